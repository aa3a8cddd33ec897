package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Dcop;
import com.fa.object.EquipmentStatus;
import com.fa.object.FutureAction;
import com.fa.object.Line;
import com.fa.object.Location;
import com.fa.object.Lot;
import com.fa.object.LotEvent;
import com.fa.object.LotTimer;
import com.fa.object.ObjectCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class TPClientTest extends TestCase {
	public void testLogin() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			int i =0; // Dummy variable
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			Map returnmap = td.login(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void testLocationQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("location", "APHOTO");
			Map returnmap = td.locationQuery(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
			   		if(oneKey == "locationlist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
							Location loc = (Location)objlistIt.next();
							System.out.println(loc.getLocationID()+"\n");
							System.out.println(loc.getLocationDesc()+"\n");
							System.out.println(loc.getAcceptLot()+"\n");
							System.out.println(loc.getDispatchType()+"\n");
							System.out.println(loc.getLocationType()+"\n");
							System.out.println(loc.getPermitShip()+"\n");
							System.out.println(loc.getProdArea()+"\n");
					   } // end while objlistIt
					}					
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}

	public void testLotTimerQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			int i =0; // Dummy variable
			contextmap.put("username", "testuser");
			contextmap.put("password", "<password>");
			contextmap.put("lotid", "eng44.1");
			Map returnmap = td.lotTimerQuery(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
					//	 Deal with futureactionlist object here
			   		if(oneKey == "futureactionlist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
							FutureAction fa = (FutureAction)objlistIt.next();
							System.out.println(
								"\n TriggerType: " + fa.getTriggerType());
							System.out.println(
								"\n ObjectType: " + fa.getObjectType());
							System.out.println("\n ObjectID: " + fa.getObjectID());
							System.out.println("\n LotID: " + fa.getLotID());
							System.out.println("\n WhenInfo: " + fa.getWhenInfo());
							System.out.println("\n PrcdName: " + fa.getPrcdName());
							System.out.println("\n InstNum: " + fa.getInstNum());
							System.out.println("\n StepPlacement: " + fa.getStepPlacement());
							System.out.println("\n Action: " + fa.getAction());
							System.out.println("\n FileTime: " + fa.getFileTime());
							System.out.println("\n PrcdID: " + fa.getPrcdID());
							System.out.println("\n StageID: " + fa.getStageID());
							System.out.println("\n UserID: " + fa.getUserID());
							System.out.println("\n RetainAction: " + fa.getRetainAction());
							System.out.println(
								"\n PerformanceCount: " + fa.getPerformanceCount());
							System.out.println("\n ExpressionLen: " + fa.getExpressionLen());
							System.out.println(
								"\n ExpressionContent: " + fa.getExpressionContent());
							System.out.println(
								"\n WarnTimePeriod: " + fa.getWarnTimePeriod());
							System.out.println("\n getHoldCode: " + fa.getHoldCode());
							System.out.println("\n getTimeID: " + fa.getTimeID());
					   } // end while objlistIt
					}
                    if(oneKey == "timerlist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get("timerlist");
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
							LotTimer timer = (LotTimer)objlistIt.next();
							System.out.println("\n getTimerID: " + timer.getTimerID());
							System.out.println("\n getTimerType: " + timer.getTimerType());
							System.out.println("\n getExpiryTime: " + timer.getExpiryTime());
							System.out.println(
								"\n getClearPrcdID: " + timer.getClearPrcdID());
							System.out.println(
								"\n getTimerAction: " + timer.getTimerAction());
							System.out.println(
								"\n getClearInstNum: " + timer.getClearInstNum());
							System.out.println(
								"\n getClearStepPlacement: " + timer.getClearStepPlacement());
							System.out.println("\n getHoldCode: " + timer.getHoldCode());
							System.out.println("\n getHoldReason: " + timer.getHoldReason());
							System.out.println(
								"\n getReworkPrcdId: " + timer.getReworkPrcdId());
							System.out.println(
								"\n getStageOption: " + timer.getStageOption());
							System.out.println(
								"\n getCycleCount: " + timer.getCycleCount());
							System.out.println(
								"\n WarnTimePeriod: " + timer.getWarnTimePeriod());
					   } // end while objlistIt
					}
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void testEqpStateTransition() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("oldstatus", "02-M-N");
			contextmap.put("accesscat", "OPERATOR");
			Map returnmap = td.eqpStateTransition(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
					if(oneKey == "statelist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
						EquipmentStatus eqpstatus = (EquipmentStatus)objlistIt.next();
				   		System.out.println(eqpstatus.getEqpType()+"\n");
					   	System.out.println(eqpstatus.getEquipmentStatus()+"\n");
					   	System.out.println(eqpstatus.getNewStatus()+"\n");
					   	System.out.println(eqpstatus.getAccessCat()+"\n");
					   } // end while objlistIt
					}					
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void testLotHistQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "testuser");
			contextmap.put("password", "<password>");
			contextmap.put("lotid", "A4A6R5.1");
			contextmap.put("histstepnum", "42");
			contextmap.put("lotid", "A4C9NE.1");
			contextmap.put("histstepnum", "29");
			Map returnmap = td.lotHistQuery(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
					if(oneKey == "lotsteplist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
					  Iterator objlistIt= objList.getObjectCollection();
					  System.out.println("\n Total Steps Number: "+objList.size());
					  while(objlistIt.hasNext()){
							Lot lot = (Lot)objlistIt.next();
							System.out.println("\n CurrInstNum: " + lot.getCurrInstNum());
							System.out.println("\n CurrPrcdID: " + lot.getCurrPrcdID());
							System.out.println("\n LocationID: " + lot.getLocationID());
							System.out.println("\n StageID: " + lot.getStageID());
							System.out.println("\n RecpID: " + lot.getRecpID());
							System.out.println("\n CapabilityID: " + lot.getCapabilityID());
							System.out.println("\n EqpType: " + lot.getEqpType());
							System.out.println("\n RecpTitle: " + lot.getRecpTitle());
							System.out.println("\n AutoRecpID: " + lot.getAutoRecpID());
							ObjectCollection testArrayList = lot.getTestList();
							Iterator testList = testArrayList.getObjectCollection();
							while(testList.hasNext()){
								Dcop dcop = (Dcop)testList.next();
								System.out.println("\n getOperationid: " + dcop.getOperationid());
								System.out.println("\n getTestTime: " + dcop.getTestTime());
								System.out.println("\n getEntState: " + dcop.getEntState());
							}
							ObjectCollection evArrayList = lot.getEventList();
							Iterator evList = evArrayList.getObjectCollection();
							while(evList.hasNext()){
								LotEvent ev = (LotEvent)evList.next();
								System.out.println("\n getEvTime: " + ev.getEvTime());
								System.out.println("\n getEvType: " + ev.getEvType());
								System.out.println("\n getEvVariant: " + ev.getEvVariant());
								System.out.println("\n getEvReason: " + ev.getEvReason());
								System.out.println("\n getEvType: " + ev.getEvType());
								System.out.println("\n getEvMainMatType: " + ev.getEvMainMatType());
								System.out.println("\n getEvEndMainQty: " + ev.getEvEndMainQty());
								System.out.println("\n getEvSubMatType: " + ev.getEvSubMatType());
								System.out.println("\n getEvEndSubQty: " + ev.getEvEndSubQty());
							}
					   	} // end while objlistIt
					} // end if lotsteplist				
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void testEqpConstrainEvaluate() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("eqpid", "ELMARK1");
			ObjectCollection lotArrayList=new ObjectCollection();
			Lot lot = new Lot();
			lot.setLotid("LOTY03.1");
			lotArrayList.addObject(lot);
			contextmap.put("lotlist", lotArrayList);
			Map returnmap = td.eqpConstrainEvaluate(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
					if(oneKey == "lotlist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
							Lot lot1 = (Lot)objlistIt.next();
							System.out.println(lot1.getLotid()+"\n");
							System.out.println(lot1.getTrackInAllowed()+"\n");
							System.out.println(lot1.getTrackInUnAllowedReason()+"\n");
					   } // end while objlistIt
					} // end if lotlist					
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void testLotLookAhead() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			// Counts the look-ahead steps printed
			int i =0;
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("lotid", "LOTX6.1");
			contextmap.put("nextstepnum", "3");
			Map returnmap = td.lotLookAhead(contextmap);
			Set set = returnmap.keySet();
			Iterator it = set.iterator();
			while(it.hasNext()){
				String oneKey = (String)it.next();
				System.out.println(returnmap.get(oneKey).getClass());
				System.out.println(returnmap.get(oneKey).getClass().getName());
				if(returnmap.get(oneKey).getClass().getName().equals("java.lang.String")){
				  System.out.println("\n "+oneKey +":  "+returnmap.get(oneKey).toString());
				}else{
					System.out.println("\n"+oneKey+": value is Object:  "+returnmap.get(oneKey).getClass().getName());
			   		if(oneKey == "lotsnaps"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get("lotsnaps");
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
						Lot lot = (Lot)objlistIt.next();
						i=i+1;
						System.out.println("\n Step number from current  : "+String.valueOf(i));
						System.out.println("\n CurrInstNum: " + lot.getCurrInstNum());
						System.out.println("\n CurrPrcdID: " + lot.getCurrPrcdID());
						System.out.println("\n LocationID: " + lot.getLocationID());
						System.out.println("\n StageID: " + lot.getStageID());
						System.out.println("\n RecpID: " + lot.getRecpID());
						System.out.println("\n CapabilityID: " + lot.getCapabilityID());
						System.out.println("\n EqpType: " + lot.getEqpType());
						System.out.println("\n RecpTitle: " + lot.getRecpTitle());
						System.out.println("\n AutoRecpID: " + lot.getAutoRecpID());
					   } // end while objlistIt
					} // end if lotsnaps
					if(oneKey == "tpinfo"){
						  ObjectCollection objList=(ObjectCollection)returnmap.get(oneKey);
						  Iterator objlistIt= objList.getObjectCollection();
						  while(objlistIt.hasNext()){
						  	Line line = (Line)objlistIt.next();
						  	System.out.println("\nCurrent Step Num:"+line.getLineNum());
						  	System.out.println("\n"+ line.getText());
						   } // end while objlistIt
					} // end if tpinfo
				}					
			}
		}catch (TPClientException tpe){
			tpe.printStackTrace();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
