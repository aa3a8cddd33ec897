package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Chart;
import com.fa.object.ChartPoint;
import com.fa.object.EquipmentStatus;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.InstructionSpecial;
import com.fa.object.ObjectCollection;
import com.fa.object.PointComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import junit.framework.TestCase;

public class TPClientTest extends TestCase
{
     public void testPrcdMapQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();	     
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				  map.put("password","<password>");			
				  // the second "prcdid" replaces the first
				  map.put("prcdid","MCOM-NWA-ETC-04.02");
                                  map.put("prcdid","ACOM-PAD-DEP-01.01");
			                         
            Map result = td.prcdMapQuery(map);
            System.out.println("total result is:"+result);
            TreeMap prcdmap=(TreeMap)result.get("prcdmap");

            System.out.println("The Last key is:"+prcdmap.lastKey());
            Set set=prcdmap.keySet();
            InstructionRecp recp;
            Iterator iterator=set.iterator();
            while(iterator.hasNext()){
                String key=(String)iterator.next();
                if(prcdmap.get(key).getClass().getName().equals("com.fa.object.InstructionRecp")){
                    recp=(InstructionRecp)prcdmap.get(key);
                    System.out.println("\nCurrInst :"+recp.getInstructionID());
                    System.out.println("RecipeID:"+recp.getRecipeID());
                    ArrayList altrecplist=recp.getAltRecpList();
                    Iterator aa=altrecplist.iterator();
                    while(aa.hasNext()){
                        InstructionRecp recps=(InstructionRecp)aa.next();
                        System.out.println("\nAltcurrInst :"+recp.getInstructionID());
                        System.out.println("alts:"+recps.getRecipeID());
                    }
                }

                if(prcdmap.get(key).getClass().getName().equals("com.fa.object.InstructionSpecial")){
                    InstructionSpecial spe=(InstructionSpecial)prcdmap.get(key);
                    System.out.println("\nSpecInst :"+spe.getInstructionID());
                    System.out.println("Special :"+spe.getSpecialCmt());
                    System.out.println("TestCondi :"+spe.getTestCondition());
                    System.out.println("parmname :"+spe.getTestParmName());
                    System.out.println("parmval :"+spe.getTestParmValue());
                }
             }

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }

     public void testPrcdMapTitleQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();	     
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				  map.put("password","<password>");			
				  map.put("prcdid","6S04SPSM-CT0100IF.01");
            Map result = td.prcdMapTitleQuery(map);
            System.out.println("total result is:"+result);
            TreeMap prcdmap=(TreeMap)result.get("prcdmap");

            System.out.println("The Last key is:"+prcdmap.lastKey());
            Set set=prcdmap.keySet();
            InstructionRecp recp;
            InstructionPrcd prcd;
            Iterator iterator=set.iterator();
            while(iterator.hasNext()){
                String key=(String)iterator.next();
                if(prcdmap.get(key).getClass().getName().equals("com.fa.object.InstructionRecp")){
                    recp=(InstructionRecp)prcdmap.get(key);
                    System.out.println("\nCurrInst :"+recp.getInstructionID());
                    System.out.println("RecipeID:"+recp.getRecipeID());
                    System.out.println("RecipeTitle:"+recp.getTitle());
                    ArrayList altrecplist=recp.getAltRecpList();
                    Iterator aa=altrecplist.iterator();
                    while(aa.hasNext()){
                        InstructionRecp recps=(InstructionRecp)aa.next();
                        System.out.println("\nAltcurrInst :"+recp.getInstructionID());
                        System.out.println("alts:"+recps.getRecipeID());
                    }
                }

                if(prcdmap.get(key).getClass().getName().equals("com.fa.object.InstructionSpecial")){
                    InstructionSpecial spe=(InstructionSpecial)prcdmap.get(key);
                    System.out.println("\nSpecInst :"+spe.getInstructionID());
                    System.out.println("Special :"+spe.getSpecialCmt());
                    System.out.println("TestCondi :"+spe.getTestCondition());
                    System.out.println("parmname :"+spe.getTestParmName());
                    System.out.println("parmval :"+spe.getTestParmValue());

		}
                if(prcdmap.get(key) instanceof InstructionPrcd){
                    prcd=(InstructionPrcd)prcdmap.get(key);
                    System.out.println("\nInstructionID :"+prcd.getInstructionID());
                    System.out.println("\ngetPrcdID :"+prcd.getPrcdID());
                    System.out.println("\nTitle :"+prcd.getTitle());
		}
             
      }

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
 
    public void testAliasTypeQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				  map.put("password","<password>");

            Map result = td.aliasTypeQuery(map);
            System.out.println("Result is:"+result);

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
    
    
   public void testLotAssociateAlias(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				  map.put("password","<password>");
                                   map.put("lotid","tester01.1");
                                   map.put("alias","BBBB");
                                   map.put("aliastype","CARR");

            Map result = td.lotAssociateAlias(map);
            System.out.println("Result is:"+result);

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
    
    public void testLotDisassociateAlias(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				  map.put("password","<password>");
                                   map.put("lotid","tester01.1");
                                   map.put("alias","BBBB");
                                  
            Map result = td.lotDisassociateAlias(map);
            System.out.println("Result is:"+result);

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
    
 public void testLotWipQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","tester");
				  map.put("password","<password>");
                                   
          Map result = td.lotWipQuery(map);
          ObjectCollection lotlist=(ObjectCollection)result.get("lotlist");
          Iterator lots=lotlist.getObjectCollection(); 
          System.out.println("\nTotal Lot Num: "+lotlist.size());
          while(lots.hasNext()){
              String lotid=(String)lots.next();
              System.out.println("\n"+lotid);
          }
        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
 
 public void testChartListQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","tester");
				       map.put("password","<password>");
                                    map.put("namepattern","p*");
                                   
          Map result = td.chartListQuery(map);
          Set set=result.keySet();
          Iterator iterator=set.iterator();
          while(iterator.hasNext()){
             String key=(String)iterator.next();
             System.out.println(result.get(key).getClass());
             System.out.println(result.get(key).getClass().getName());
             if(result.get(key).getClass().getName().equals("java.lang.String")){ 
               System.out.println("\n "+key+":  "+result.get(key).toString());
             }else{
               System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
               if(key=="chartlist"){
                 Chart chart; 
                 ObjectCollection  objList=(ObjectCollection)result.get(key);
                 Iterator charts = objList.getObjectCollection();
                 while(charts.hasNext()){
                   chart=(Chart)charts.next();
                     System.out.println(" getChartID:"+chart.getChartID()+"\n");
                     System.out.println(" getChartOOC:"+chart.getChartOOC()+"\n");
                     System.out.println(" getChartTitle:"+chart.getChartTitle()+"\n");
                     System.out.println(" getEngOwner:"+chart.getEngOwner()+"\n");
                     System.out.println(" getEqpID:"+chart.getEqpID()+"\n");
                     System.out.println(" getCp:"+chart.getCp()+"\n");
                     System.out.println(" getRuleCount:"+chart.getRuleCount()+"\n");
                     System.out.println(" getParmList:"+chart.getParmList().size()+"\n");
                     System.out.println(" getStrategy:"+chart.getStrategy()+"\n");
                     System.out.println(" getCpNumPoints:"+chart.getCpNumPoints()+"\n");
                     System.out.println(" getForcedDocuGroup:"+chart.getForcedDocuGroup()+"\n");
                     System.out.println(" getScreenWidth:"+chart.getScreenWidth()+"\n");
                 }  
              }
            }
          }
          
        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
 
  public void testChartInfoQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","tester");
				       map.put("password","<password>");
                                    map.put("chartid","E0TNW1001");
                                   
          Map result = td.chartInfoQuery(map);
          Set set=result.keySet();
            Iterator iterator=set.iterator();
                  while(iterator.hasNext()){
                     String key=(String)iterator.next();
                     System.out.println(result.get(key).getClass());
                     System.out.println(result.get(key).getClass().getName());
                     if(result.get(key).getClass().getName().equals("java.lang.String")){
                       System.out.println("\n "+key+":  "+result.get(key).toString());
                     }else{
                      System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
                      if(key=="pointlist"){
                         ChartPoint point;
                         ObjectCollection  objList=(ObjectCollection)result.get(key);
                         Iterator points = objList.getObjectCollection();
                         while(points.hasNext()){
                         point=(ChartPoint)points.next();
                         System.out.println(" getPointDate:"+point.getPointDate()+"\n");
                         System.out.println(" getTestOpno:"+point.getTestOpno()+"\n");
                         System.out.println(" getAltKey:"+point.getAltKey()+"\n");
                         System.out.println(" getLotID:"+point.getLotID()+"\n");
                         System.out.println(" getOperID:"+point.getOperID()+"\n");
                         System.out.println(" getTestFunction:"+point.getTestFunction()+"\n");
                         System.out.println(" getVar1Samsz:"+point.getVar1Samsz()+"\n");
                         System.out.println(" getVar2Samsz:"+point.getVar2Samsz()+"\n");
                         System.out.println(" getVar3Samsz:"+point.getVar3Samsz()+"\n");
                         System.out.println(" getVar1Value:"+point.getVar1Value()+"\n");
                         System.out.println(" getVar2Value:"+point.getVar2Value()+"\n");
                         System.out.println(" getVar3Value:"+point.getVar3Value()+"\n");
                         System.out.println(" getEvaluationBlocked:"+point.getEvaluationBlocked()+"\n");
                         System.out.println(" getPointType:"+point.getPointType()+"\n");
                         System.out.println(" getShutDowns:"+point.getShutDowns()+"\n");
                         System.out.println(" getInitOOCCount:"+point.getInitOOCCount()+"\n");
                         System.out.println(" getCurOOCCount:"+point.getCurOOCCount()+"\n");
                         }  
                     }
                  }
             }

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    } 
  
    public void testChartGetPointCmt(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				       map.put("password","<password>");
                                    map.put("chartid","EITPF1201");
                                    map.put("testopno","EITPF12ST.01");
                                    map.put("enttime","20-FEB-2004 10:09:42.00");
                                   
          Map result = td.chartGetPointCmt(map);
          Set set=result.keySet();
            Iterator iterator=set.iterator();
                  while(iterator.hasNext()){
                     String key=(String)iterator.next();
                     System.out.println(result.get(key).getClass());
                     System.out.println(result.get(key).getClass().getName());
                     if(result.get(key).getClass().getName().equals("java.lang.String")){
                       System.out.println("\n "+key+":  "+result.get(key).toString());
                     }else{
                      System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
                      if(key=="pointcmtlist"){
                         PointComment cmt;
                         ObjectCollection  objList=(ObjectCollection)result.get(key);
                         Iterator cmts = objList.getObjectCollection();
                         while(cmts.hasNext()){
                         cmt=(PointComment)cmts.next();
                         System.out.println(" getEntityType:"+cmt.getEntityType()+"\n");
                         System.out.println(" getEntityID:"+cmt.getEntityID()+"\n");
                         System.out.println(" getLogEntryTime:"+cmt.getLogEntryTime()+"\n");
                         System.out.println(" getUserID:"+cmt.getUserID()+"\n");
                         System.out.println(" getText:"+cmt.getText()+"\n");
                                         
                      }  
                     }
                  }
            }

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    } 
    
    
  public void testOperInfoQuery(){
         try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
                                 map.put("operid","E0CNW00ST.01");
				  map.put("username","tester");
			          map.put("password","<password>");
                          Map result = td.operInfoQuery(map);
	
                          System.out.println(result);
        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }

    }


                     public void testEqpStateQuery(){
          try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","prod01");
				       map.put("password","<password>");

          Map result = td.eqpStateQuery(map);
          Set set=result.keySet();
            Iterator iterator=set.iterator();
                  while(iterator.hasNext()){
                     String key=(String)iterator.next();
                     System.out.println(result.get(key).getClass());
                     System.out.println(result.get(key).getClass().getName());
                     if(result.get(key).getClass().getName().equals("java.lang.String")){
                       System.out.println("\n "+key+":  "+result.get(key).toString());
                     }else{
                      System.out.println("\n"+key+": value is Object:  "+result.get(key).getClass().getName());
                      if(key=="statelist"){
                         EquipmentStatus state;
                         ObjectCollection  objList=(ObjectCollection)result.get(key);
                         Iterator states = objList.getObjectCollection();
                         while(states.hasNext()){
                         state=(EquipmentStatus)states.next();
                         System.out.println(state.getEquipmentStatus()+"\n");
                         System.out.println(state.getStatusDescription()+"\n");

                      }
                     }
                  }
            }

        }catch(TPClientException e){
            e.printStackTrace();
        }catch(Exception e1){
            e1.printStackTrace();
        }
    }
}
