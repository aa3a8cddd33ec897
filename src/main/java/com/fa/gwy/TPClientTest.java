package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Account;
import com.fa.object.ObjectCollection;
import com.fa.object.ReasonCode;
import com.fa.object.RejectCode;
import com.fa.object.TPCommand;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;

public class TPClientTest extends TestCase {

    public TPClientTest(String arg0) {
        super(arg0);
    }
    public void testLotInfoQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            map.put("lotid", "A537Y2.3");
			map.put("username", "tester");
            map.put("password", "<password>");
            
			Map result = td.lotInfoQuery(map); 
			System.out.println(result );

        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

    public void testAddLotComment() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            map.put("lotid", "tester01.1");
            map.put("username", "prod01");
            map.put("password", "<password>");
			map.put("comment", " jk\n\n");
            
			Map result = td.lotAddComment(map); 
			System.out.println(result );

        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

    public void testAccountListQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("rectype", "G");
            
			Map result = td.accountListQuery(map); 
			System.out.println("Result is:" + result);
            int i = 0;
            ObjectCollection objList = (ObjectCollection)result.get("accountlist");
            Iterator acclist = objList.getObjectCollection();
            while (acclist.hasNext()) {
                Account account = (Account) acclist.next();
                i++;
                System.out.println("\n" + i + " account"
                                   + ":  " + account.getAccountID());
                System.out.println("\n Description:  " + account.getAccountType());

            }
			
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }
	public void testLotImmediateHold() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "CS300K4.1");
            map.put("holdcode", "A0");
            map.put("holdreason", "Immediate hold by tester");
			Map result = td.lotImmediateHold(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	public void testLotRelease() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "CS300K4.1");
            map.put("releasereason", "Immediate hold by tester");
			map.put("comment", "Release hold lot comment added by tester");
			Map result = td.lotRelease(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }


public void testLotScrapComps() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
			map.put("lotid", "PMTEST2.1");
			WaferCollection waferList = new WaferCollection();
			Wafer wafer = new Wafer();
			wafer.setWaferid("PMTEST2.8");
			wafer.setRejectCode("A11E");
			Wafer wafer2 = new Wafer();
			wafer2.setWaferid("PMTEST2.9");
			
			wafer2.setRejectCode("I51Q");
			
			waferList.addWafer(wafer);	
			waferList.addWafer(wafer2);
			
			map.put("ireject", waferList);
	
            map.put("comment", "scrap lot comment added by tester");
			Map result = td.lotScrapComps(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	public void testLotUnscrapComps() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "PMTEST2.1");
			map.put("comclass", "COM");
			WaferCollection waferList = new WaferCollection();
			Wafer wafer = new Wafer();
			wafer.setWaferid("PMTEST2.6");
			wafer.setRejectCode("A11E");
			Wafer wafer2 = new Wafer();
			wafer2.setWaferid("PMTEST2.7");
			
			wafer2.setRejectCode("I51Q");
			
			waferList.addWafer(wafer);	
			waferList.addWafer(wafer2);
			
			map.put("complist", waferList);
            map.put("comment", "Unscrap lot comment added by tester");
            
			Map result = td.lotUnscrapComps(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
			
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	public void testLotScrapQuantity() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "A3529P3.1");
			ObjectCollection rejList = new ObjectCollection();
			RejectCode rejCode = new RejectCode();
			rejCode.setCode("A11E");
			rejCode.setRejectQty("3");
			rejList.add(rejCode);
			map.put("ureject", rejList);
            map.put("comment", "scrap by Qty lot comment added by tester");

			Map result = td.lotScrapQuantity(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
			
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	 public void testLotUnscrapQuantity() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "A3529P3.1");
			map.put("qty", "2");
            map.put("comment", "Unscrap by Qty lot comment added by tester");
            
			Map result = td.lotUnscrapQuantity(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
			
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	public void testHoldCodeQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "tester");
            map.put("password", "<password>");
            
			Map result = td.holdCodeQuery(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					if (key == "holdcodelist") {
						ObjectCollection objList = (ObjectCollection)result.get(key);
						Iterator codelist = objList.getObjectCollection();
						while (codelist.hasNext()) {
							ReasonCode code = (ReasonCode) codelist.next();
							System.out.println("\n HoldCode:  "+ code.getCode());
							System.out.println("\n Description:  "+code.getCodeDescription());
						}
					} 
					
				}
			}

        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }
	public void testAccountInfoQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("accountid", "GUISUP");
            
			Map result = td.accountInfoQuery(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					if (key == "locationlist") {
						ObjectCollection objList = (ObjectCollection)result.get(key);
						Iterator locs = objList.getObjectCollection();
						while (locs.hasNext()) {
							String loc = (String) locs.next();
							System.out.println("\n Location:" + loc);
							}
						}  
					else if (key == "grouplist") {
							ObjectCollection objList = (ObjectCollection)result.get(key);
							Iterator grps = objList.getObjectCollection();
							while (grps.hasNext()) {
								String grp = (String) grps.next();
								System.out.println("\n group:" + grp);
							}
						} 
					else if (key == "flaglist") {
							ObjectCollection objList = (ObjectCollection)result.get(key);
							Iterator flags = objList.getObjectCollection();
							while (flags.hasNext()) {
								String flag = (String) flags.next();
								System.out.println("\n group:" + flag);
							}
						}  
						else if (key == "privlist") {
								ObjectCollection objList = (ObjectCollection)result.get(key);
								Iterator privs = objList.getObjectCollection();
								while (privs.hasNext()) {
									TPCommand priv = (TPCommand) privs.next();
									System.out.println("\n TP:"+ priv.getName());
									System.out.println("\n Status:"+ priv.getStatus());
									}
								}  
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }
	public void testLotCmdAllowed() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "MOFR3.1");
            ObjectCollection cmdList = new ObjectCollection();
			TPCommand cmd = new TPCommand();
			cmd.setName("LOTTRACK_INTOSTEP");
			cmdList.addObject(cmd);
			cmd = new TPCommand();
			cmd.setName("LOTTRACK_OUTOFSTEP");
			cmdList.addObject(cmd);
			cmd = new TPCommand();
			cmd.setName("DOCQUERY_SHOWPAGE");
			cmdList.addObject(cmd);
			cmd = new TPCommand();
			cmd.setName("TSTENTER_LOTDATA");
			cmdList.addObject(cmd);
			cmd = new TPCommand();
			cmd.setName("EQPSTATUS_UPDATE");
			cmdList.addObject(cmd);
			cmd = new TPCommand();
			cmd.setName("LOTSPLIT_SHOWAUTO");
			cmdList.addObject(cmd);
            map.put("commandlist", cmdList);
            
			Map result = td.lotCmdAllowed(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					if (key == "commandlist") {
						ObjectCollection objList = (ObjectCollection)result.get(key);
						Iterator cmds = objList.getObjectCollection();
						while (cmds.hasNext()) {
							TPCommand mycmd = (TPCommand) cmds.next();
							System.out.println(mycmd.getName()+ "\n");
							System.out.println(mycmd.getStatus()+ "\n");
						} 
					} 
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }
	public void testLotSkipStep() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "MOFR3.1");
            map.put("comment", "Skip lot comment added by prod01");
            
			Map result = td.lotSkipStep(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }
	public void testEqpStatusDown() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("eqpid", "PDTEL03");
            map.put("newstatus", "02-M-N");
			map.put("comment", "test");
            
			Map result = td.eqpStatusDown(map); 
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				if (result.get(key).getClass().getName().equals("java.lang.String")) {
					System.out.println("\n " + key + ":  "+ ((String) result.get(key)).toString());
				}
				else
				{
					System.out.println("\n" + key + ": value is Object:  " + result.get(key).getClass().getName());
					
				}
			}
        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

	public void testEqpAttributeQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("eqpid", "EOP5KAD");
            
			Map result = td.eqpAttributeQuery(map); 
			System.out.println(result );

        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

}
