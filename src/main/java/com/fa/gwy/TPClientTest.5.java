package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Calculation;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.InstructionSpecial;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.object.TPCommand;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import junit.framework.TestCase;

public class TPClientTest extends TestCase {

	public void testlotProdMapQuery() {

		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username", "mira");
			map.put("password", "<password>");
			map.put("lotid", "GUI59.1");

			Map result = td.lotProdMapQuery(map);

			System.out.println("total result is:" + result);

			TreeMap prcdTree = (TreeMap) result.get("prcdtree");

			TreeMap tree1 = (TreeMap) prcdTree.get("110.000");
			System.out.println("tree1 result is:" + tree1);
			TreeMap tree2 = (TreeMap) tree1.get("110.000");
			System.out.println("tree2 result is:" + tree2);
			Set set = tree2.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (tree2.get(key) instanceof InstructionRecp) {
					InstructionRecp recp = (InstructionRecp) tree2.get(key);
					System.out.println("\nCurrInst:"
							+ recp.getInstructionID());
					System.out.println("RecipeID:" + recp.getRecipeID());
					System.out.println("RecipeTitle:" + recp.getTitle());
					System.out.println("SubPrcdTree:" + recp.getSubPrcdTree());

				}

			}

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testLotProdMapTitleQuery() {

		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username", "mira");
			map.put("password", "<password>");
			map.put("lotid", "GUI56.1");

			Map result = td.lotProdMapTitleQuery (map);

			System.out.println("total result is:" + result);

			TreeMap prcdTree = (TreeMap) result.get("prcdtree");

			prcdTree = (TreeMap) prcdTree.get("110.000");

			prcdTree = (TreeMap) prcdTree.get("115.000");

			Set set = prcdTree.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (prcdTree.get(key) instanceof InstructionRecp) {
					InstructionRecp recp = (InstructionRecp) prcdTree.get(key);
					System.out.println("\nCurrInst :" + recp.getInstructionID());
					System.out.println("RecipeID:" + recp.getRecipeID());
					System.out.println("RecipeTitle:" + recp.getTitle());
					System.out.println("SubPrcdTree:" + recp.getSubPrcdTree());

					ArrayList altrecplist = recp.getAltRecpList();
					Iterator altrecps = altrecplist.iterator();
					while (altrecps.hasNext()) {
						InstructionRecp alt = (InstructionRecp) altrecps.next();
						System.out.println("\nAltcurrInst :"
								+ recp.getInstructionID());
						System.out.println("alts:" + alt.getRecipeID());
					}

				}

				if (prcdTree.get(key) instanceof InstructionSpecial) {
					InstructionSpecial spe = (InstructionSpecial) prcdTree
							.get(key);
					System.out.println("\nSpecInst :"
							+ spe.getInstructionID());
					System.out.println("Special :"
							+ spe.getSpecialCmt());
					System.out.println("TestCondi :"
							+ spe.getTestCondition());
					System.out.println("parmname :"
							+ spe.getTestParmName());
					System.out.println("parmval :"
							+ spe.getTestParmValue());
				}

				if (prcdTree.get(key) instanceof InstructionPrcd) {
					InstructionPrcd prcd = (InstructionPrcd) prcdTree.get(key);
					System.out.println("\nInstructionID :"
							+ prcd.getInstructionID());
					System.out.println("\ngetPrcdID :"
							+ prcd.getPrcdID());
					System.out.println("\nTitle :"
							+ prcd.getTitle());

				}

			}

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testAccountUpdate() {
		try {

			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("accountid","mira9");

			ObjectCollection groupList = new ObjectCollection();
			groupList.addObject("OPERATOR");
			map.put("grouplist",groupList);

			Map result = td.accountUpdate (map);

			Set set = result.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());

				}
				else {
					System.out.println("\n" + key
							+ ": value is Object:  "
							+ result.get(key).getClass().getName());

					if (key == "locationlist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator locs = objList.getObjectCollection();
						while (locs.hasNext()) {
							String loc = (String) locs.next();

							System.out.println("\n Location:" + loc);

						}

					} else if (key == "grouplist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator grps = objList.getObjectCollection();
						while (grps.hasNext()) {
							String grp = (String) grps.next();

							System.out.println("\n group:" + grp);

						}

					} else if (key == "flaglist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator flags = objList.getObjectCollection();
						while (flags.hasNext()) {
							String flag = (String) flags.next();

							System.out.println("\n group:" + flag);

						}
					} else if (key == "privlist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator privs = objList.getObjectCollection();
						while (privs.hasNext()) {
							TPCommand priv = (TPCommand) privs.next();

							System.out.println("\n TP:" + priv.getName());
							System.out.println("\n Status:"
									+ priv.getStatus());
						}

					}

				}
			}

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testCorrectBatchDcop() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("operid", "D0TO1S1IT.01");
			map.put("starttime", "14-OCT-2004 15:43:40.00");
			map.put("batchid", "17605");
			map.put("testindex","1");

			ItemCollection itemc = new ItemCollection();
			for (int i = 0; i < 7; i++) {
				Item item = new Item();
				item.setItemValue("1600");
				itemc.addItem(item);
			}

			map.put("itemlist",itemc);

			Map result = td.correctBatchDcopItem (map);

			Set set = result.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());

				}
				else {
					System.out.println("\n" + key
							+ ": value is Object:  "
							+ result.get(key).getClass().getName());

					if (key == "calculationlist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator items = objList.getObjectCollection();
						while (items.hasNext()) {

							Calculation item = (Calculation) items.next();

							System.out.println("\n SeqID:  "
									+ item.getSeqID());
							System.out.println("\n CalculationName:  "
									+ item.getCalculationName());
							System.out.println("\n CalcResName:  "
									+ item.getCalcResName());
							System.out.println("\n CalcUnit:  "
									+ item.getCalcUnit());

							System.out.println("\n WarningLevel:  "
									+ item.getWarningLevel());

						}

					}

				}
			}

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void testMakeSpecPart() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("lotid", "GUI54.1");
			map.put("username", "mira");
			map.put("password", "<password>");
			map.put("partid", "SS169A-00004.01");
			map.put("comment", "make spec. part");

			Map result = td.makeSpecPart (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testNewPart() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("lotid", "MIRALOT7.1");
			map.put("username", "prod01");
			map.put("password", "<password>");
			map.put("partid", "MIRAPART.01");
			map.put("retainfutureactions", "T");

			ObjectCollection prcdStack = new ObjectCollection ();
			InstructionPrcd prcd = null;
			prcd = new InstructionPrcd ();

			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("105.000");
			prcdStack.add (prcd);

			prcd = new InstructionPrcd ();
			prcd.setPrcdID("ACOM-LOT-INS-01.01");
			prcd.setInstructionID("100.000");
			prcdStack.add (prcd);
			map.put("prcdstack", prcdStack);
			map.put("comment", "New Part tested by Mira");

			Map result = td.newPart (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testLotDelete() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("lotnover", "635FM5");
			map.put("username", "prod01");
			map.put("password", "<password>");

			Map result = td.lotDelete (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testLotSplitITemporary() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("lotid", "mira03.1");
			map.put("username", "prod01");
			map.put("password", "<password>");
			WaferCollection compList = new WaferCollection ();

			Wafer wafer = new Wafer ();
			wafer.setWaferid("mira03.2");
			compList.add (wafer);

			map.put("complist", compList);
			ObjectCollection futurePrcdStack = new ObjectCollection ();
			InstructionPrcd prcd = null;
			prcd = new InstructionPrcd ();

			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("105.000");
			futurePrcdStack.add (prcd);

			prcd = new InstructionPrcd ();
			prcd.setPrcdID("ACOM-LOT-INS-01.01");
			prcd.setInstructionID("110.000");
			futurePrcdStack.add (prcd);
			map.put("futureprcdstack", futurePrcdStack);
			map.put("comment", "Lot Temporary Split tested by Mira");

			Map result = td.lotSplitITemporary (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testLotSplitUTemporary() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("lotid", "mira05.1");
			map.put("username", "prod01");
			map.put("password", "<password>");
			map.put("splitqty", "2");

			ObjectCollection futurePrcdStack  = new ObjectCollection ();
			InstructionPrcd prcd = null;
			prcd = new InstructionPrcd ();

			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("105.000");
			futurePrcdStack.add (prcd);

			prcd = new InstructionPrcd ();
			prcd.setPrcdID("ACOM-LOT-INS-01.01");
			prcd.setInstructionID("110.000");
			futurePrcdStack.add (prcd);
			map.put("futureprcdstack",futurePrcdStack);

			map.put("comment", "Lot Temporary Split tested by Mira");

			Map result = td.lotSplitUTemporary (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testPartInfoQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("partid", "AAAAA.01");

			map.put("username", "prod01");
			map.put("password", "<password>");

			Map result = td.partInfoQuery (map);

			System.out.println(result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testPrcdInstQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username", "prod01");
			map.put("password", "<password>");

			map.put("prcdid", "6S045SPSM-CT01.01");

			Map result = td.prcdInstQuery (map);

			System.out.println("total result is:" + result);

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testLotsScheduleQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username", "prod01");
			map.put("password", "<password>");
			map.put("partname", "GUI01");

			Map result = td.lotsScheduleQuery (map);

			Set set = result.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());

				}
				else {
					System.out.println("\n" + key
							+ ": value is Object:  "
							+ result.get(key).getClass().getName());

					if (key == "lotlist") {
						ObjectCollection objList = (ObjectCollection) result
								.get(key);
						Iterator lots = objList.getObjectCollection();
						while (lots.hasNext()) {
							Lot lot = (Lot) lots.next();
							System.out.println(" getLotid:"
									+ lot.getLotid() + "\n");

							System.out.println(" getCr1:" + lot.getCr1()
									+ "\n");

							System.out.println(" getCr2:" + lot.getCr2()
									+ "\n");

							System.out.println(" getCr3:" + lot.getCr3()
									+ "\n");

							System.out.println(" getCustomerName:"
									+ lot.getCustomerName() + "\n");
							System.out
									.println(" getCustOrderNumber:"
											+ lot.getCustOrderNumber()
											+ "\n");

							System.out.println(" getStartMainQty:"
									+ lot.getStartMainQty() + "\n");

							System.out.println(" getCurMainQty:"
									+ lot.getCurMainQty() + "\n");

							System.out.println(" getPlanStartTime:"
									+ lot.getPlanStartTime() + "\n");

							System.out.println(" getRequiredTime:"
									+ lot.getRequiredTime() + "\n");

							System.out.println(" getStatusID:"
									+ lot.getStatusID() + "\n");

							System.out.println(" getLocationID:"
									+ lot.getLocationID() + "\n");

						}
					}

				}
			}

		}
		catch (TPClientException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

}
