package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Instruction;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import junit.framework.TestCase;

public class TPClientTest extends TestCase {

	
	public void testPartListQuery()	{
		// Test  partListQuery(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
      	 // lot partlist query
     		HashMap map = new HashMap();
     		map.put("username", "tester");
     		map.put("password", "<password>");

			Map rMap = td.partListQuery(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		        if ("partlist".equals(key)) {
		        	ObjectCollection objList = (ObjectCollection)rMap.get(key); 					        	
		        	objList.getObjectCollection();	
		        	System.out.println("\n total Part size:"+objList.size());		        	
		        }		        
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}
	
	
	public void testLotNewStart()
	{
		// Test lotNewStart(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "TESTER05.1");
     		map.put("location","AFABSTART");
     		map.put("quantity","25");
     		
     		
     		ObjectCollection lotList = new ObjectCollection();
     		Lot temLot = new Lot(); 
     		temLot.setLotid("C305291.1");
     		temLot.setPartID("CSMC6.01");
     		temLot.setCurMainQty("25");
     		lotList.addObject(temLot);
     		
     		map.put("matconlist", lotList);
     		map.put("comment", "New Start Lot Comment Add by Tester");

			Map rMap = td.lotNewStart(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}	
	
	
	public void testLotIdChange()
	{
		// Test lotIdChange(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "testerlot2.1");
     		map.put("newlotid", "newtest");
     		map.put("comment", "Comment Add by Tester");

			Map rMap = td.lotIdChange(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}		
	
	
	public void testLotPriorityChange()
	{
		// Test lotPriorityChange(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "newtest.1");
     		map.put("priority", "3");
     		map.put("comment", "Comment Add by Tester");

			Map rMap = td.lotPriorityChange(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}		
	
	
	public void testLotTypeChange()
	{
		// Test lotTypeChange(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "newtest.1"); 
     		map.put("lottype", "TD");
     		map.put("comment", "Comment Add by Tester");

			Map rMap = td.lotTypeChange(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}	
	
	
	public void testLotRejectCodeChange()
	{
		// Test lotRejectCodeChange(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "PMTEST2.1");
     		
     		WaferCollection waferList = new WaferCollection();
     		Wafer wafer = new Wafer();
     		wafer.setWaferid("PMTEST2.10");
     		wafer.setRejectCode("I51Q");
     		
     		Wafer wafer2 = new Wafer();
     		wafer2.setWaferid("PMTEST2.11");
     		wafer2.setRejectCode("I51Q");
     		
     		waferList.addWafer(wafer);
     		waferList.addWafer(wafer2);
     		map.put("ireject", waferList);
     		
     		map.put("comment", "Reject Code Change lot comment added by tester");

			Map rMap = td.lotRejectCodeChange(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		        if ("waferlist".equals(key)) {
		        	ObjectCollection objList = (ObjectCollection)rMap.get(key); 					        	
		        	Iterator lots = objList.getObjectCollection();
		        	while (lots.hasNext()) {
		        		Wafer wf = (Wafer)lots.next();
		        		System.out.println("\n getWaferid: "+wf.getWaferid()+"\n");
		        		System.out.println("\n getRejectCode: "+wf.getRejectCode()+"\n");
		        		System.out.println("\n getNewRejectCode: "+wf.getNewRejectCode()+"\n");
		        	}		        	
		        }		        
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}
	
	
	public void testLotReIdentifyChange()
	{
		// Test lotReIdentifyChange(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "PMTEST2.1");
     		
     		WaferCollection waferList = new WaferCollection();
     		Wafer wafer = new Wafer();
     		wafer.setWaferid("PMTEST2.11");
     		wafer.setNewWaferID("newwafer.11");
     		
     		waferList.addWafer(wafer);
     		map.put("waferlist", waferList);
     		
     		map.put("comment", "Reidentify Lot comment added by tester");

			Map rMap = td.lotReIdentifyChange(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		        if ("waferlist".equals(key)) {
		        	ObjectCollection objList = (ObjectCollection)rMap.get(key); 					        	
		        	Iterator lots = objList.getObjectCollection();
		        	while (lots.hasNext()) {
		        		Wafer wf = (Wafer)lots.next();
		        		System.out.println("\n getWaferid: "+wf.getWaferid()+"\n");
		        		System.out.println("\n getWaferStatus: "+wf.getWaferStatus()+"\n");
		        	}		        	
		        }		        
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}		
	
	
	public void testLotContinue()
	{
		// Test lotContinue(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "tester");
     		map.put("password", "<password>");
     		map.put("lotid", "gui54.1");
     		map.put("comment", "Continue Lot Comment Add by Tester");

			Map rMap = td.lotContinue(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}		
	
	
	public void testLotTerminate()
	{
		// Test lotTerminate(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "TESTERLOT3.1"); 
     		map.put("comment", "Terminate Lot Comment Add by Tester");

			Map rMap = td.lotTerminate(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}		
	
	
	public void testLotUnTerminate()
	{
		// Test lotUnTerminate(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "TESTERLOT3.1"); 
     		map.put("comment", "UnTerminate Lot Comment Add by Tester");

			Map rMap = td.lotUnTerminate(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}	
	
	
	public void testLotCancelSchedule()
	{
		// Test lotCancelSchedule(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("lotid", "TESTERLOT5.1"); 
     		map.put("comment", "Cancel Schedule Lot Comment Add by Tester");

			Map rMap = td.lotCancelSchedule(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}	
	
	
	public void testCheckStepBatch()
	{
		// Test checkStepBatch(HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("eqpid", "MFILM01");
     		
			ObjectCollection lotList = new ObjectCollection();
    		Lot temLot = new Lot(); 
    		
    		temLot.setLotid("A36FY4.2");
    		lotList.addObject(temLot);
    		
    		temLot = new Lot();
    		temLot.setLotid("PMTEST4.1");
    		lotList.addObject(temLot);
    		map.put("lotlist",lotList);
    		
			
			Map rMap = td.checkStepBatch(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		        if ("lotlist".equals(key)) {
		        	ObjectCollection objList = (ObjectCollection)rMap.get(key); 					        	
		        	Iterator lots = objList.getObjectCollection();	
		        	while (lots.hasNext()){
		        		Lot lot = (Lot)lots.next();
		        		System.out.println(lot.getLotid()+"\n");
		        		System.out.println(lot.getBatchResult()+"\n");
		        		System.out.println(lot.getBatchFailureReason()+"\n");
		        	}
			        	
		        }		        
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}
	
	
	public void testloopQueryPrcdMap()
	{
		// Test loopQueryPrcdMap(TreeMap srcMap, HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		TreeMap srcmap = new TreeMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("prcdid", "6S045SPSM-CT01.01");

			Map rMap = td.loopQueryPrcdMap(srcmap, map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.err.println(rMap.get(key).getClass()); //get Class
		      System.err.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println(key+":  "+rMap.get(key).toString()+"\n");	 // show value  	
		      } else {
		      	System.out.println(key+": value is Object:  "+rMap.get(key).getClass()+"\n");	 // show value  	
		        if ("prcdmap".equals(key)) {
		        	TreeMap prcdtree = (TreeMap)rMap.get(key);
		        	System.out.println("prcdtree:"+prcdtree+"\n");
		        	Set sets = prcdtree.keySet();
		        	Iterator prcds = sets.iterator();	        	
		        	System.out.println(prcds.toString()+"\n");
		        	System.out.println(prcds+"\n");
		        	while (prcds.hasNext())
		        	{
		        	  String tmpKey = (String)prcds.next();
		        	  Instruction currInst = (Instruction)prcdtree.get(tmpKey);
			          System.out.println(currInst.getClass().getName()+"\n");	 // show value
			          System.out.println(currInst.getInstType()+"\n");	
			          System.out.println(currInst.getInstructionID()+"\n");
			          System.out.println("getInstructionID:  "+currInst.getInstructionID()+"\n");
			          System.out.println(currInst.getLocation()+"\n");
		        	}
		        }		        
		      }
		    }
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}
	
	
	public void testLotsbyFieldsQuery()
	{
		// Test lotsbyFieldsQuery(HashMap inData)
		//
		//  puts a sample of each Map result into console screen		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("comclass", "WIP");
		
			
			Map rMap = td.lotsbyFieldsQuery(map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      System.out.println(rMap.get(key).getClass()); //get Class
		      System.out.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println("\n "+key+":  "+rMap.get(key).toString());	 // show value  	
		      } else {
		        System.out.println("\n"+key+": value is Object:  "+rMap.get(key).getClass().getName());	 // show value  	
		      }
		    }  
		} catch(TPClientException e) {
			e.printStackTrace();		
		} catch(Exception e) {
			e.printStackTrace();		
		}//end try
		
	}
}
