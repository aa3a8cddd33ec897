package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Constrain;
import com.fa.object.FutureAction;
import com.fa.object.InstructionPrcd;
import com.fa.object.ObjectCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class TPClientTest extends TestCase {
	
    public void testLotUnknowSourceUnscrap() {
        try {
            
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            
            map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotnover", "testlot1");
    		map.put("partid", "SG8K35B.01");
    		
    		ObjectCollection pendingPrcdStack = new ObjectCollection();        
            InstructionPrcd prcd = null;
            prcd = new InstructionPrcd();
            prcd.setPrcdID("SG8K35B-PRIMARY.01");
            prcd.setInstructionID("100.000");//instructionNum
            pendingPrcdStack.add(prcd);
            prcd = new InstructionPrcd();
            prcd.setPrcdID("6S045SPSM-CT01.01");
            prcd.setInstructionID("105.000");
            pendingPrcdStack.add(prcd);
            prcd = new InstructionPrcd();
            prcd.setPrcdID("ACOM-LOT-INS-01.01");
            prcd.setInstructionID("110.000");//instructionNum
            pendingPrcdStack.add(prcd);

    		
    		map.put("pendingprcdstack", pendingPrcdStack);
    		
    		WaferCollection compList = new WaferCollection();
            Wafer wafer = new Wafer();
            wafer.setWaferid("testlot1.1");
            compList.add(wafer);
            wafer = new Wafer();
            wafer.setWaferid("testlot1.2");
            compList.add(wafer);
            wafer = new Wafer();
            wafer.setWaferid("testlot1.3");
            compList.add(wafer);
            wafer = new Wafer();
            wafer.setWaferid("testlot1.4");
            compList.add(wafer);
            wafer = new Wafer();
            wafer.setWaferid("testlot1.5");
            compList.add(wafer);
            
    		map.put("complist", compList);
    		
    		map.put("lottype", "EE");
    		map.put("priority", "3");
    		map.put("engineer", "prod01");
            
    		map.put("requiredtime", "31-OCT-2005 9:00:00");
    		
    		map.put("cr1", "WB$");
            map.put("custordernumber", "MO00025");
            map.put("lotcmnt", "Lot cmnt");
            map.put("comment", "Unknow Source Unscrap Comment Add by Tester");
    		

            Map result = td.lotUnknowSourceUnscrap(map);

            Set set = result.keySet();
            Iterator ite = set.iterator();
            String key = null;
            while(ite.hasNext()){
                key = (String)ite.next();
                System.out.println(result.get(key).getClass());
                System.out.println(result.get(key).getClass().getName());
                if(result.get(key).getClass().getName().equals("java.lang.String")){
                    System.out.println("\n "+key+":  "+result.get(key).toString());
                }
                else{
                	System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
                }


            }



            
        } catch (TPClientException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    
	
	 public void testLotRework() {
		 
		 try {
			 

			 TPAdapterDelegator tpd = new TPAdapterDelegator();
			 TPClientInterface td = tpd.getTPClientInstance();

			 HashMap map = new HashMap();
			 map.put("username", "prod01");
			 map.put("password", "<password>");
			 map.put("lotid", "test03.1");
			 map.put("partid", "testpart.01");
			 
			 ObjectCollection prcdstack = new ObjectCollection();
			 InstructionPrcd prcd = null;
			 prcd = new InstructionPrcd();
			 prcd.setPrcdID("6S045SPSM-CT01.01");
			 prcd.setInstructionID("115.000");//instructionNum
			 prcd.setEndInstructionID("120.000");//endinstructionid
			 prcdstack.add(prcd);
			 prcd = new InstructionPrcd();
			 prcd.setPrcdID("ACOM-NWA-PHO-01.01");
			 prcd.setInstructionID("100.000");//instructionNum
			 prcd.setEndInstructionID("130.000");//endinstructionid
			 prcdstack.add(prcd);
			 
			 
			 map.put("prcdstack",prcdstack);//prcdstack
			 
			 
			 WaferCollection compList = new WaferCollection();
			 Wafer wafer = new Wafer();
			 wafer.setWaferid("TEST03.5");
			 wafer.setReworkCode("C2");//reworkcode
			 compList.add(wafer);
			 wafer = new Wafer();
			 wafer.setWaferid("TEST03.6");
			 wafer.setReworkCode("C1");
			 compList.add(wafer);
			wafer = new Wafer();
			wafer.setWaferid("TEST03.7");
			wafer.setReworkCode("C1");
			 compList.add(wafer);
			 map.put("irework", compList);//rework
			 
			 map.put("comment", "Rework Comment Add by Tester");//comment
			 
			 
			 
			 
			 Map result = td.lotRework(map);

			 Set set = result.keySet();
			 Iterator ite = set.iterator();
			 String key = null;
			 while(ite.hasNext()){
				 key = (String)ite.next();
				 System.out.println(result.get(key).getClass());
				 System.out.println(result.get(key).getClass().getName());
				 if(result.get(key).getClass().getName().equals("java.lang.String")){
					 System.out.println("\n "+key+":  "+result.get(key).toString());
				 }
				 else{
					 System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				 }



			 }




		 } catch (TPClientException e) {
			 e.printStackTrace();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }


	 }
	    
	    
	    public void testLotSpecialRework() {

	        try {

	            TPAdapterDelegator tpd = new TPAdapterDelegator();
	            TPClientInterface td = tpd.getTPClientInstance();

	            HashMap map = new HashMap();
	            map.put("username", "prod01");
	            map.put("password", "<password>");
	            map.put("lotid", "test03.1");
	            map.put("rwkrunlot","T");
	            map.put("rmvfutact","T");//futureactionremoveflag

	            ObjectCollection startprcdstack = new ObjectCollection();        
		        InstructionPrcd prcd = null;
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("6S045SPSM-CT01.01");
		        prcd.setInstructionID("115.000");//instructionNum
		        startprcdstack.add(prcd);
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("ACOM-NWA-PHO-01.01");
		        prcd.setInstructionID("100.000");//instructionNum
		        startprcdstack.add(prcd);
	            
	            
	            map.put("startprcdstack", startprcdstack);
	            
	            ObjectCollection finishprcdstack = new ObjectCollection();        
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("6S045SPSM-CT01.01");
		        prcd.setInstructionID("120.000");//instructionNum
		        finishprcdstack.add(prcd);
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("ACOM-NWA-ETC-02.01");
		        prcd.setInstructionID("140.000");//instructionNum
		        finishprcdstack.add(prcd);
	            

		        map.put("finishprcdstack", finishprcdstack);
		        
		        
		        ObjectCollection resumeprcdstack = new ObjectCollection();        
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("6S045SPSM-CT01.01");
		        prcd.setInstructionID("135.000");//instructionNum
		        resumeprcdstack.add(prcd);
		        prcd = new InstructionPrcd();
		        prcd.setPrcdID("ACOM-WEL-DRI-01.01");
		        prcd.setInstructionID("120.000");//instructionNum
		        resumeprcdstack.add(prcd);
	            
	          

		        map.put("resumeprcdstack", resumeprcdstack);
	            
	            WaferCollection compList = new WaferCollection();
	            Wafer wafer = new Wafer();
	            wafer.setWaferid("TEST03.5");
	            wafer.setReworkCode("C2");//reworkcode
	            compList.add(wafer);
	            wafer = new Wafer();
		        wafer.setWaferid("TEST03.6");
		        wafer.setReworkCode("C1");
		        compList.add(wafer);
	    		wafer = new Wafer();
	            wafer.setWaferid("TEST03.7");
	            wafer.setReworkCode("C1");
	            compList.add(wafer);
	            map.put("irework", compList);//rework
	            
	            map.put("comment", "Special Rework Comment Add by Tester");//comment
	            

	            Map result = td.lotSpecialRework(map);

	            Set set = result.keySet();
	            Iterator ite = set.iterator();
	            String key = null;
	            while(ite.hasNext()){
	                key = (String)ite.next();
	                System.out.println(result.get(key).getClass());
	                System.out.println(result.get(key).getClass().getName());
	                if(result.get(key).getClass().getName().equals("java.lang.String")){
	                    System.out.println("\n "+key+":  "+result.get(key).toString());
	                }
	                else{
	                	System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
	                }


	            }




	        } catch (TPClientException e) {
	            e.printStackTrace();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }


	    }
	

	/**
	 * @test TPClient-- lotFutureInfoQuery interface
	 */

	public void testLotFutureInfoQuery(){
		try{
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new HashMap();
			int i = 0;

			ObjectCollection objList;
			Iterator operList;
			FutureAction act;
			InstructionPrcd prcd;
			Iterator prcdList;


			map.put("username","prod01");
			map.put("password","<password>");
			map.put("lotid","ENG02.1");

			map.put("username", "tester");
			map.put("password", "<password>");
			map.put("lotid", "GUI56.1");
			Map result = td.lotFutureInfoQuery(map);
			Set set = result.keySet();
			Iterator ite = set.iterator();
			String key = null;
			while (ite.hasNext()) {
				key = (String) ite.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());
				}

				else {
					System.out.println("\n" + key + ": value is Object:  "
							+ result.get(key).getClass().getName());

					if("futureactionlist".equals(key)){

						objList =(ObjectCollection)result.get(key);
						operList = objList.getObjectCollection();
						while(operList.hasNext()){
							act = (FutureAction)operList.next();
							System.out.println("\n TriggerType: "+act.getTriggerType());
							System.out.println("\n ObjectType: "+act.getObjectType());
							System.out.println("\n ObjectID: "+act.getObjectID());
							System.out.println("\n LotID: "+act.getLotID());
							System.out.println("\n WhenInfo: "+act.getWhenInfo());
							System.out.println("\n PrcdName: "+act.getPrcdName());
							System.out.println("\n InstNum: "+act.getInstNum());
							System.out.println("\n StepPlacement: "+act.getStepPlacement());
							System.out.println("\n Action: "+act.getAction());
							System.out.println("\n RealAction: "+act.getRealAction());
							System.out.println("\n FileTime: "+act.getFileTime());
							System.out.println("\n PrcdID---: "+act.getPrcdID());
							System.out.println("\n StageID: "+act.getStageID());
							System.out.println("\n UserID: "+act.getUserID());
							System.out.println("\n RetainAction: "+act.getRetainAction());
							System.out.println("\n PerformanceCount: "+act.getPerformanceCount());
							System.out.println("\n ExpressionLen: "+act.getExpressionLen());
							System.out.println("\n ExpressionContent: "+act.getExpressionContent());
							System.out.println("\n WarnTimePeriod: "+act.getWarnTimePeriod());
							System.out.println("\n getHoldCode: "+act.getHoldCode());
							System.out.println("\n getHoldReason: "+act.getHoldReason());
							System.out.println("\n getTimeID: "+act.getTimeID());
							System.out.println("\n getPartID: "+act.getPartID());
							if(act.getWhereHappen()!=null){
								prcdList = act.getWhereHappen().iterator();
								while(prcdList.hasNext()){
									prcd = (InstructionPrcd)prcdList.next();
									System.out.println("\n getPrcdID: "+prcd.getPrcdID());
									System.out.println("\n getInstructionID: "+prcd.getInstructionID());
								}
								

							}
							if(act.getNote()!=null)
							System.out.println("\n NoteText: "+act.getNote().getNoteText());
						}
					}
				
				}

			}
		} catch (TPClientException e) {
			e.printStackTrace();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testFutureActionCancel(){
		try{
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new HashMap();
			int i = 0;

			ObjectCollection objList;
			Iterator operList;
			FutureAction act;
			InstructionPrcd prcd;
			Iterator prcdList;


			map.put("username","prod01");
			map.put("password","<password>");
			map.put("lotid","test03.1");

			map.put("action","I");
			map.put("prcdid","ACOM-NWA-ETC-02");
			map.put("instnum","140.000");
			map.put("stepplacement","85");

			map.put("filetime", "30-DEC-2004 15:34:49.00");

			Map result = td.futureActionCancel(map);
			Set set = result.keySet();
			Iterator ite = set.iterator();
			String key = null;
			while (ite.hasNext()) {
				key = (String) ite.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());
				}

				else {
					System.out.println("\n" + key + ": value is Object:  "
							+ result.get(key).getClass().getName());

					if("futureactionlist".equals(key)){

						objList =(ObjectCollection)result.get(key);
						operList = objList.getObjectCollection();
						while(operList.hasNext()){
							act = (FutureAction)operList.next();
							System.out.println("\n TriggerType: "+act.getTriggerType());
							System.out.println("\n ObjectType: "+act.getObjectType());
							System.out.println("\n ObjectID: "+act.getObjectID());
							System.out.println("\n LotID: "+act.getLotID());
							System.out.println("\n WhenInfo: "+act.getWhenInfo());
							System.out.println("\n PrcdName: "+act.getPrcdName());
							System.out.println("\n InstNum: "+act.getInstNum());
							System.out.println("\n StepPlacement: "+act.getStepPlacement());
							System.out.println("\n Action: "+act.getAction());
							System.out.println("\n FileTime: "+act.getFileTime());
							System.out.println("\n PrcdID: "+act.getPrcdID());
							System.out.println("\n StageID: "+act.getStageID());
							System.out.println("\n UserID: "+act.getUserID());
							System.out.println("\n RetainAction: "+act.getRetainAction());
							System.out.println("\n PerformanceCount: "+act.getPerformanceCount());
							System.out.println("\n ExpressionLen: "+act.getExpressionLen());
							System.out.println("\n ExpressionContent: "+act.getExpressionContent());
							System.out.println("\n WarnTimePeriod: "+act.getWarnTimePeriod());
							System.out.println("\n getHoldCode: "+act.getHoldCode());
							System.out.println("\n getTimeID: "+act.getTimeID());
							if(act.getWhereHappen()!=null){
								prcdList = act.getWhereHappen().iterator();
								while(prcdList.hasNext()){
									prcd = (InstructionPrcd)prcdList.next();
									System.out.println("\n getPrcdID: "+prcd.getPrcdID());
									System.out.println("\n getInstructionID: "+prcd.getInstructionID());
								}


							}
							if(act.getNote()!=null)
								System.out.println("\n NoteText: "+act.getNote().getNoteText());
						}
					}

				}

			}
		} catch (TPClientException e) {
			e.printStackTrace();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void testEqpConstrainQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();
			map.put("username", "tester");
			map.put("password", "<password>");
			map.put("objtyp", "EQPUNIT");
			map.put("objid", "PENKG61");

			Map result = td.eqpConstrainQuery(map);

			Set set = result.keySet();
			Iterator ite = set.iterator();
			String key = null;
			while (ite.hasNext()) {
				key = (String) ite.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());

				if (result.get(key).getClass().getName().equals(
						"java.lang.String")) {
					System.out.println("\n " + key + ":  "
							+ result.get(key).toString());
				}

				else {
					System.out.println("\n" + key + ": value is Object:  "
							+ result.get(key).getClass().getName());
					
					
					
					if("constrainlist".equals(key)){
						
						//返回的确定是ObjectCollection
						ObjectCollection  objList =(ObjectCollection)result.get(key);
						Iterator ites = objList.getObjectCollection();
						Constrain cons = null;
						while(ites.hasNext()){
							cons = (Constrain)ites.next();
							
							System.out.println("ConstraintID:  "+cons.getConstraintID()+"\n");
							System.out.println("ObjectType:  "+cons.getObjectType()+"\n");
							System.out.println("ObjectId:  "+cons.getObjectId()+"\n");
							System.out.println("EntryDate:  "+cons.getEntryDate()+"\n");
							System.out.println("SequenceNum:  "+cons.getSequenceNum()+"\n");
							System.out.println("UserID:  "+cons.getUserID()+"\n");
							System.out.println("CreateDate:  "+cons.getCreateDate()+"\n");
							System.out.println("StartDate:  "+cons.getStartDate()+"\n");
							System.out.println("RejectReason:  "+cons.getRejectReason()+"\n");
							System.out.println("ExpiryDate:  "+cons.getExpiryDate()+"\n");
							System.out.println("ConstraintDesc:  "+cons.getConstraintDesc()+"\n");
							System.out.println("ActionType:  "+cons.getActionType()+"\n");
							System.out.println("ConstraintExpression:  "+cons.getConstraintExpression()+"\n");
							
							
						}
						
					}
				
				}

			}
		} catch (TPClientException e) {
			e.printStackTrace();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static void main(String[] args) {

		TPClientTest test = new TPClientTest("test");

		test.testAccountInfoQuery();

	}

}
