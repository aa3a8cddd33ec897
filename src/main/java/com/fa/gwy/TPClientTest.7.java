package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.InstructionPrcd;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class TPClientTest extends TestCase{

	/**
	 * Test lotFutureHold
	 *
	 */
	public void testLotFutureHold(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("lotid","vale03.1");
			map.put("username", "prod01");
			map.put("password", "<password>");

			//Add Future Prcd Stack
			ObjectCollection prcdStack = new ObjectCollection();
			InstructionPrcd prcd = null;

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("110.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-1ST-OXI-01.01");
			prcd.setInstructionID("120.000");
			prcdStack.add(prcd);

			map.put("futureprcdstack", prcdStack);

			map.put("stepplacement", "80");
			map.put("comment", "Add Future Hold lot tested by Vale");

			Map result = td.lotFutureHold(map);

			System.out.println(result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test futureNewPart
	 *
	 */
	public void testFutureNewPart(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("lotid","vale03.1");
			map.put("username", "prod01");
			map.put("password", "<password>");

			//Add Future Prcd Stack
			ObjectCollection prcdStack = new ObjectCollection();
			InstructionPrcd prcd = null;

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("115.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-NWA-PHO-01");
			prcd.setInstructionID("110.000");
			prcdStack.add(prcd);

			map.put("futureprcdstack", prcdStack);
			map.put("partid", "SG8K35B.01");

			//pending Prcd Stack
			ObjectCollection pendingPrcdStack = new ObjectCollection();

			prcd = new InstructionPrcd();
			prcd.setPrcdID("SG8K35B-PRIMARY.01");
			prcd.setInstructionID("100.000");
			pendingPrcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("105.000");
			pendingPrcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-LOT-INS-01.01");
			prcd.setInstructionID("110.000");
			pendingPrcdStack.add(prcd);

			map.put("pendingprcdstack", pendingPrcdStack);

			map.put("stepplacement", "85");
			map.put("comment", "Add Future New Part lot tested by Vale");

			Map result = td.futureNewPart(map);

			System.out.println(result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Test futureISplitTemporary
	 *
	 */
	public void testFutureISplitTemporary(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("lotid","sky02.1");
			map.put("username", "prod01");
			map.put("password", "<password>");

			//Add Future Parm List
			ObjectCollection parmList = new ObjectCollection();
			Parameter parm = null;

			parm = new Parameter();
			parm.setParameterName("$THK");
			parm.setParameterType("REAL");
			parm.setParameterVal("33");
			parmList.add(parm);

			parm = new Parameter();
			parm.setParameterName("$MENU");
			parm.setParameterType("STRING");
			parm.setParameterVal("02MENUGROUP");
			parmList.add(parm);

			map.put("parmlist", parmList);

			map.put("inheritfutureactions", "T");

			//Add Future Prcd Stack
			ObjectCollection prcdStack = new ObjectCollection();
			InstructionPrcd prcd = null;

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("115.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-NWA-PHO-01");
			prcd.setInstructionID("110.000");
			prcdStack.add(prcd);

			map.put("futureprcdstack", prcdStack);

			//add component list
			WaferCollection compList = new WaferCollection();
			Wafer wafer = new Wafer();
			wafer.setWaferid("sky02.1");
			compList.add(wafer);

			map.put("complist", compList);

			//rejoin prcd stack
			ObjectCollection rejoinprcdstack = new ObjectCollection();

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("115.000");
			rejoinprcdstack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-NWA-PHO-01");
			prcd.setInstructionID("120.000");
			rejoinprcdstack.add(prcd);

			map.put("rejoinprcdstack", rejoinprcdstack);

			map.put("comment", "Add Future Split lot tested by Vale");

			Map result = td.futureISplitTemporary(map);

			System.out.println(result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Test lotFutureNote
	 *
	 */
	public void testLotFutureNote(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("lotid","vale03.1");
			map.put("username", "prod01");
			map.put("password", "<password>");

			//Add Future Prcd Stack
			ObjectCollection prcdStack = new ObjectCollection();
			InstructionPrcd prcd = null;

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("110.000");
			prcd.setEndInstructionID("340.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-1ST-OXI-01.01");
			prcd.setInstructionID("110.000");
			prcd.setEndInstructionID("120.000");
			prcdStack.add(prcd);

			Note note = new Note();
			note.setNoteText("Note 1 /n\n  Test by Vale");
			map.put("note", note);

			map.put("futureprcdstack", prcdStack);
			map.put("comment", "Add Future Hold lot tested by Vale");

			Map result = td.lotFutureNote(map);

			System.out.println(result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test lotStartInventory
	 *
	 */
	public void testLotStartInventory(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("lotid", "LIAOBSW.4");
			map.put("partid", "valepart.01");
			map.put("lottype","NN");
			map.put("requireddatetime","18-dec-2005 10:00");
			map.put("location", "ACODEBANK");
			map.put("newlotflag", "F");
			map.put("priority", "3");
			map.put("engineer", "vale6");
			map.put("custordernumber", "2222");
			map.put("comment", "Start Inventory Lot Comment Add by Vale");

			Map result = td.lotStartInventory(map);

			Set set = result.keySet();
			Iterator i = set.iterator();

			while (i.hasNext()) {
				String ky = (String) i.next();

				// The system will first test if its a string or not, if its a string, then print it.
				// Otherwise it will print one pre-defined message
				System.out.println(result.get(ky).getClass());
				System.out.println(result.get(ky).getClass().getName());
				if (result.get(ky).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + ky + ":  " + result.get(ky).toString());

				} else {
					System.out.println("\n" + ky + ": value is Object:  "+ result.get(ky).getClass().getName());
				}
			}
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Test lotProdStackSimpleQuery
	 *
	 */
	public void testLotProdStackSimpleQuery(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("lotid", "guitest01.1");

			Map result = td.lotProdStackSimpleQuery(map);

			System.out.println("total result is:"+result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test prcdInfoQuery
	 *
	 */
	public void testPrcdInfoQuery(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("prcdid", "ACOM-LOT-INS-01");

			Map result = td.prcdInfoQuery(map);

			System.out.println("Total result is:"+result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test characterSetSwitch
	 *
	 */
	public void testCharacterSetSwitch(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("prcdid", "ACOM-LOT-INS-01");

			Map result = td.prcdInfoQuery(map);

			System.out.println("Total result is:"+result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test lotOpersInfoQuery
	 *
	 */
	public void testLotOpersInfoQuery(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","vale");
			map.put("password", "<password>");

			map.put("lotid", ".1");

			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("lotid", "gui35.1");

			Map result = td.lotOpersInfoQuery(map);

			Set set = result.keySet();
			Iterator i = set.iterator();

			while (i.hasNext()) {
				String ky = (String) i.next();

				// The system will first test if its a string or not, if its a string, then print it.
				// Otherwise it will print one pre-defined message
				System.out.println(result.get(ky).getClass());
				System.out.println(result.get(ky).getClass().getName());
				if (result.get(ky).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + ky + ":  " + result.get(ky).toString());

				} else {
					System.out.println("\n" + ky + ": value is Object:  "+ result.get(ky).getClass().getName());

					if(ky == "dcoplist") {
						com.fa.object.ObjectCollection objList = (com.fa.object.ObjectCollection)result.get(ky);
						java.util.Iterator operList = objList.getObjectCollection();

						while (operList.hasNext()){
							com.fa.object.Dcop dcop = (com.fa.object.Dcop)operList.next();
							System.out.println("\n Opeid: "+ dcop.getOperationid());
							System.out.println("\n TestOpIndex:  "+ dcop.getTestOpIndex());
							System.out.println("\n OperationDesc:  "+ dcop.getOperationDesc());
							System.out.println("\n OperationType:  "+ dcop.getOperationType());
							System.out.println("\n EntState:  "+ dcop.getEntState());
							System.out.println("\n TestTime:  "+ dcop.getTestTime());
							System.out.println("\n TestDone:  "+ dcop.getTestDone());
							System.out.println("\n TestEnded:  "+ dcop.getTestEnded());
							System.out.println("\n TestLater:  "+ dcop.getTestLater());
							System.out.println("\n AllowEnterData:  "+ dcop.getAllowEnterData());
							System.out.println("\n CacheMaxRepeats:  "+ dcop.getCacheMaxRepeats());
							System.out.println("\n CacheMinRepeats:  "+ dcop.getCacheMinRepeats());
						}
					}
				}
			}

		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Test chartPointData
	 *
	 */
	public void testChartPointData(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","vale");
			map.put("password", "<password>");

			map.put("operid", "D0TO1S1IT.01");
			map.put("testtime", "30-MAR-2005 14:41:59.00");
			map.put("chartid", "D0TO1S101");

			Map result = td.chartPointData(map);

			Set set = result.keySet();
			Iterator i = set.iterator();

			while (i.hasNext()) {
				String ky = (String) i.next();

				// The system will first test if its a string or not, if its a string, then print it.
				// Otherwise it will print one pre-defined message
				System.out.println(result.get(ky).getClass());
				System.out.println(result.get(ky).getClass().getName());
				if (result.get(ky).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + ky + ":  " + result.get(ky).toString());

				} else {
					System.out.println("\n" + ky + ": value is Object:  "+ result.get(ky).getClass().getName());
					if(ky == "itemlist") {
						com.fa.object.ItemCollection objList = (com.fa.object.ItemCollection)result.get(ky);
						java.util.Iterator itemList = objList.getItemIterator();

						while (itemList.hasNext()){
							com.fa.object.Item item = (com.fa.object.Item)itemList.next();
							System.out.println("\n ItemName: "+ item.getItemName());
							System.out.println("\n ItemValue:  "+ item.getItemValue());
						}
					}
				}
			}

		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test lotsFinishedQuery
	 *
	 */
	public void testLotsFinishedQuery(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("username","prod01");
			map.put("password", "<password>");

			Map result = td.lotsFinishedQuery(map);

			Set set = result.keySet();
			Iterator i = set.iterator();

			while (i.hasNext()) {
				String ky = (String) i.next();

				// The system will first test if its a string or not, if its a string, then print it.
				// Otherwise it will print one pre-defined message
				System.out.println(result.get(ky).getClass());
				System.out.println(result.get(ky).getClass().getName());
				if (result.get(ky).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + ky + ":  " + result.get(ky).toString());

				} else {
					System.out.println("\n" + ky + ": value is Object:  "+ result.get(ky).getClass().getName());

					if(ky == "lotlist") {
						com.fa.object.ObjectCollection objList = (com.fa.object.ObjectCollection)result.get("lotlist");
						System.out.println("\n Lot count: "+ objList.size());
						java.util.Iterator lotList = objList.getObjectCollection();

						while (lotList.hasNext()){
							com.fa.object.Lot lot = (com.fa.object.Lot)lotList.next();
							System.out.println("\n getLotid: "+ lot.getLotid());
							System.out.println("\n getStatusID: "+ lot.getStatusID());
							System.out.println("\n getLocationID: "+ lot.getLocationID());
							System.out.println("\n getRecpID: "+ lot.getRecpID());
							System.out.println("\n getPartID: "+ lot.getPartID());
							System.out.println("\n getCurrPrcdID: "+ lot.getCurrPrcdID());
							System.out.println("\n getCurrInstNum: "+ lot.getCurrInstNum());

					 	}
					}
				}
			}

		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Test lotBackup
	 *
	 */
	public void testLotBackup(){
		try{
			// Get the TPClientInstance and then execute transaction
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new java.util.HashMap();
			map.put("lotid","vale03.1");
			map.put("username", "prod01");
			map.put("password", "<password>");

			//Add prcd Stack
			ObjectCollection prcdStack = new ObjectCollection();
			InstructionPrcd prcd = null;

			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("110.000");
			prcd.setEndInstructionID("340.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-1ST-OXI-01.01");
			prcd.setInstructionID("110.000");
			prcd.setEndInstructionID("120.000");
			prcdStack.add(prcd);

			map.put("prcdstack", prcdStack);

			map.put("comment", "Backup lot tested by Vale");

			Map result = td.lotBackup(map);

			System.out.println(result);
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
