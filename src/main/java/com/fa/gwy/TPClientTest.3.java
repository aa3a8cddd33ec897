package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Alias;
import com.fa.object.Calculation;
import com.fa.object.Equipment;
import com.fa.object.Item;
import com.fa.object.Lot;
import com.fa.object.LotType;
import com.fa.object.ObjectCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

/**
 * JUnit test methods that call the TP client interface with sample parameters
 * and print the results returned.
 */
public class TPClientTest extends TestCase
{
    public void testLotEventQuery()
    {
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hash map
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("lotid" , "CS300K4.1");
    		map.put("starttime" , "5-JUL-2004 14:53:24.00");
    		map.put("endtime" , "5-JUL-2004 16:10:40.00");
    		//call lotEventQuery api
    		Map result = td.lotEventQuery(map);
     		//parsing the result 
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String"))
				{
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}
				//else will parsing the Object
				else
				{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to lotevents
					//The Object will be an ObjectCollection
					if (key =="lotevents"){
						ObjectCollection objList = (ObjectCollection)result.get("lotevents");
						//getObjectCollection will return an iterator
						Iterator aList = objList.getObjectCollection();
					}
				}
			}
    	}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
    
    public void testCorrectLotDcopComp()
    {
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hashmp
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("operid","PICW101ST.01");
    		map.put("starttime","18-OCT-2004 11:30:53.00");
    		map.put("lotid","PMTEST3.1");
    		map.put("testindex","1");
    		WaferCollection waferList = new WaferCollection();
    		for(int w=0; w< 1; w++){
            	Wafer wafer = new Wafer();
            		wafer.setWaferid("PMTEST3.21");
            	for (int i=0 ; i < 4 ; i++)
				{
            		Item item = new Item();
            		item.setItemName("item"+i);
            		if(i==0){
            			item.setItemValue("0.46");	
            		}else{            		
            			item.setItemValue("0.47");
            		}
            		wafer.addItem(item);
				}
            	waferList.addWafer(wafer);          
            }   	
    		map.put("waferlist",waferList);
    		//call correct Lot Dcop comp API
    		Map result = td.correctLotDcopComp(map);
			//parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to calculationlist
					if (key =="calculationlist"){
				        ObjectCollection objList = (ObjectCollection) result.get(key);
				        Iterator items = objList.getObjectCollection();
				        while(items.hasNext()){
				        	Calculation item = (Calculation) items.next();
				        	System.out.println("\n SeqID:  "+item.getSeqID());
				        	System.out.println("\n CalculationName:  "+ item.getCalculationName());
				        	System.out.println("\n CalcResName:  "+ item.getCalcResName());
				        	System.out.println("\n CalcUnit:  "+ item.getCalcUnit());
				        	System.out.println("\n WarningLevel:  "+ item.getWarningLevel());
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

    public void testLotGetAlias()
    {
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hashmp
    		int i = 0;
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("lotid","CS300K4.1");
    		Map result = td.lotGetAlias(map);
     		//parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to aliaslist
					if (key =="aliaslist"){
						ObjectCollection objList = (ObjectCollection)result.get("aliaslist");
						//getObjectCollection will return an iterator
						Iterator aliaslist = objList.getObjectCollection();
						while(aliaslist.hasNext()){
							Alias alias =(Alias) aliaslist.next();
							System.out.println("\n getTimerID: "+ alias.getAliasName());
							System.out.println("\n getTimerType: "+alias.getAliasType());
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
    
    public void testAliasGetLots(){
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hashmp
    		int i = 0;
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("alias","CASSETTE1");
    		Map result = td.aliasGetLots(map);
    		 //parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to lotlist
					if (key =="lotlist"){
						ObjectCollection objList = (ObjectCollection)result.get("lotlist");
						//getObjectCollection will return an iterator
						Iterator lots = objList.getObjectCollection();
						while(lots.hasNext()){
							Lot lot = (Lot) lots.next();
							System.out.println("\n getLotid: "+lot.getLotid());
							System.out.println("\n getStatusID: "+ lot.getStatusID());
							System.out.println("\n getLocationID: "+lot.getLocationID());
							System.out.println("\n getRecpID: "+lot.getRecpID());
							System.out.println("\n getPartID: "+lot.getPartID());
                            System.out.println("\n getCurrPrcdID: "+lot.getCurrPrcdID());
							System.out.println("\n getCurrInstNum: "+lot.getCurrInstNum());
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
    
    public void testEqpHistQuery()
    {
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hash map
    		map.put("username","jdoe");
    		map.put("password","<password>");
    		map.put("eqpid","EWEB01B");
    		map.put("reverse","T");
    		map.put("starttime","18-Jan-2005 00:00:00.00");
    		map.put("endtime","01-Jan-2005 00:00:00.00");
    		//call eqpHistQuery api 
    		Map result = td.eqpHistQuery(map);
    		//parsing the result 			
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to eqpsteps
					if (key =="eqpsteps"){
						ObjectCollection objList = (ObjectCollection)result.get("eqpsteps");
						//getObjectCollection will return an iterator
						Iterator eqps = objList.getObjectCollection();
						while(eqps.hasNext()){
							Equipment eqp = (Equipment) eqps.next();
							System.out.println("\n getEquipmentid: "+eqp.getEquipmentid());
							System.out.println("\n getType: "+eqp.getType());
							System.out.println("\n getStatus: "+eqp.getStatus());
							System.out.println("\n getLastStatus: "+eqp.getLastStatus());
							System.out.println("\n getSerialNO: "+eqp.getSerialNO());
							System.out.println("\n getLastChangeDT: "+eqp.getLastChangeDT());
							System.out.println("\n getLastEmpid: "+eqp.getLastEmpid());
							System.out.println("\n getLastComment: "+eqp.getLastComment());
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
    
    public void testEqpAddComment(){
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hashmp
    		 map.put("username","prod01");
    		 map.put("password","<password>");
			 map.put("eqpid","PDTEL03");
			 map.put("comment","Down EQP for Testing ");
    		Map result = td.eqpAddComment(map);
     		//parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				}
			}
    		
    	}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
	
    public void testLotChangeCmt(){
    	try{
    		//initial TPAdapterDelegator Class
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		//initial TP client instance object,
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		//put the api parameters into hashmp
    		
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("lotid","PMTEST2.1");
    		map.put("lotcmnt","One Two Three 壹二三四五六七八九十壹二三四五六七八九十壹二三四五One Two Three 壹二三四五六七八九十壹二三四五六七八九十壹二三四五");
    		
    		Map result = td.lotChangeCmt(map);
    		//parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				}
				
			}
    	}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
	
	public void testLotChangeCustomer()
	{
    	try{
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("lotid","jdoe03.1");
    		map.put("cr2","2005-09-1");
    		map.put("customername","acmecorp");
    		map.put("custordernumber","MO0001");
    		map.put("comment","Change Customer Comment added by jdoe");
    		
    		Map result = td.lotChangeCustomer(map);
    		//parsing the result
    		Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				}
				
			}
    	}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
    }
	
	public void testLotSchedule(){
		try{
			//initial TPAdapterDelegator Class
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			//initial TP client instance object,
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new HashMap();
			//put the api parameters into hashmp
			
			map.put("username","prod01");
			map.put("password","<password>");
			map.put("partid","gui01.01");
			map.put("lottype","EE");
			map.put("planstarttime","now");
			map.put("priority","3");
			map.put("quantity","25");
			map.put("engineer","prod01");
			map.put("requiredtime","31-OCT-2005 9:00:00");
			map.put("cr1","WB$");
			map.put("custordernumber","MO00025");
			map.put("lotcmnt","Lot cmnt");
			map.put("comment","Schedule Lot Comment Add by Jdoe");

			
			ObjectCollection lotList = new ObjectCollection();
			Lot lot = new Lot();
			lot.setLotid("luwtest01");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest02");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest03");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest04");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest05");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest06");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("luwtest07");
			lotList.addObject(lot);			
			lot = new Lot();
			lot.setLotid("guitest09");
			lotList.addObject(lot);
			lot = new Lot();
			lot.setLotid("guitest10");
			lotList.addObject(lot);			
			lot = new Lot();
			lot.setLotid("guitest11");
			lotList.addObject(lot);			
			lot = new Lot();
			lot.setLotid("guitest12");
			lotList.addObject(lot);		
			
			map.put("lotlist",lotList);
			
			Map result = td.lotSchedule(map);
			//parsing the result
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				}
				
			}
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void testDcopDataQuery(){
		try{
			//initial TPAdapterDelegator Class
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			//initial TP client instance object,
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new HashMap();
			//put the api parameters into hashmp
			
			map.put("username","prod01");
			map.put("password","<password>");
			map.put("operid","D0TO2D1IT.01");
			map.put("testtime","15-OCT-2004 16:24:42.00");

			
         	map.put("testtime","15-OCT-2004 16:24:42.00");
			map.put("username","jdoe");
			map.put("password","<password>");
			map.put("operid","MPOP1212D.01");
         	map.put("testtime","22-NOV-2004 11:31:23.00");
         	map.put("operid","D0TO2D1IT.01");
         	map.put("testtime","24-NOV-2004 13:48:56.00");
         	map.put("chartid","D0TO2D101");
         	map.put("plotvariable","1");
			Map result = td.dcopDataQuery(map);
			//parsing the result
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
				}
				
			}
		}catch(TPClientException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void testLotTypeQuery(){
		try{
			//initial TPAdapterDelegator Class
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			//initial TP client instance object,
			TPClientInterface td = tpd.getTPClientInstance();
			HashMap map = new HashMap();
			//put the api parameters into hashmp
			
			map.put("username","prod01");
			map.put("password","<password>"); 
         	
			Map result = td.lotTypeQuery(map);
			//parsing the result
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				//if the object is instance of String class. just print it
				if(result.get(key).getClass().getName().equals("java.lang.String")){
				    System.out.println("\n "+key+":  "+result.get(key).toString());
				}else{
					System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
					//if the key is equal to lottypelist
					if (key =="lottypelist"){
				        ObjectCollection objList = (ObjectCollection) result.get(key);
				        Iterator typs = objList.getObjectCollection();
				        while(typs.hasNext()){
				        	LotType typ = (LotType) typs.next();
				        	System.out.println( typ.getLotTypeId()+"\n");
				        	System.out.println( typ.getLotTypeDesc() +"\n");
				        	System.out.println( typ.getIsMaintLot() +"\n");
				        	System.out.println( typ.getIsControlledMaterial() +"\n");
				        	System.out.println( typ.getIsMergeAllowed() +"\n");
				        	System.out.println( typ.getIsSplitAllowed() +"\n");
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
}
