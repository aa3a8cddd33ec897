package com.fa.gwy;

import com.fa.exception.TPClientException;
import com.fa.object.Account;
import com.fa.object.Alias;
import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.ChartPoint;
import com.fa.object.Constrain;
import com.fa.object.Dcop;
import com.fa.object.Equipment;
import com.fa.object.EquipmentStatus;
import com.fa.object.FutureAction;
import com.fa.object.Instruction;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.InstructionSpecial;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.Line;
import com.fa.object.Location;
import com.fa.object.Lot;
import com.fa.object.LotEvent;
import com.fa.object.LotTimer;
import com.fa.object.LotType;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.PointComment;
import com.fa.object.ReasonCode;
import com.fa.object.RejectCode;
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

/**
 * JUnit 3 finds each public void method whose name starts with test by reflection and runs it on
 * its own instance of this class, calling setUp first; main instead builds one instance by hand
 * and calls a single test method directly.
 */
public class TPClientTest extends TestCase {

    /**
     * JUnit 3 stores this name and uses it to choose which test method runs when the framework
     * executes this instance; it has no effect on requests or results.
     */
    public TPClientTest(String arg0) {
        super(arg0);
    }

    protected void setUp() throws Exception {
        StandInFixture.start();
    }
    /**
     * Signs on as tester and asks for a single lot; unlike most tests below, the whole result map
     * is printed through its toString instead of being walked key by key.
     */
    public void testLotInfoQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            // lotid is the only operation key here; username and password ride along in the same
            // map, which is how most requests in this class carry the sign-on.
            map.put("lotid", "A537Y2.3");
			map.put("username", "tester");
            map.put("password", "<password>");
            
			Map result = td.lotInfoQuery(map); 
			// Printing the map itself shows every key and value at once; nothing is compared, so
			// the test's only outcome is what appears on the console.
			System.out.println(result );

        } catch (TPClientException e ) {
            // Both handlers print the trace and let the method return normally, so a
            // TPClientException from the client and any other exception end the test the same way,
            // without marking it failed.
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a comment to lot tester01.1 as prod01; the same lot id is later used by
     * testLotAssociateAlias and testLotDisassociateAlias.
     */
    public void testAddLotComment() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            map.put("lotid", "tester01.1");
            map.put("username", "prod01");
            map.put("password", "<password>");
			// The comment text begins with a space and ends with two newline characters, so this
			// request exercises leading whitespace and embedded line breaks inside a comment
			// value.
			map.put("comment", " jk\n\n");
            
			Map result = td.lotAddComment(map); 
			// The raw result map is printed whole; the key-by-key walk used by later tests is not
			// applied here.
			System.out.println(result );

        } catch (TPClientException e ) {
            e.printStackTrace();
        }catch (Exception e ) {
            e.printStackTrace();
        }

    }

    /**
     * Lists accounts without any username or password in the request, passing only rectype G, then
     * numbers and prints each account found under accountlist.
     */
    public void testAccountListQuery() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			// rectype is the only input key; with no credentials in the map, the request relies on
			// whatever the client does when the sign-on keys are absent.
			map.put("rectype", "G");
            
			Map result = td.accountListQuery(map); 
			System.out.println("Result is:" + result);
            // i numbers the accounts as they are printed, so the first account appears as 1 and
            // the last printed number equals how many elements the collection held.
            int i = 0;
            // The cast assumes accountlist holds an ObjectCollection; if the key were absent, get
            // would return null and the following getObjectCollection call would throw
            // NullPointerException, which the generic handler prints.
            ObjectCollection objList = (ObjectCollection)result.get("accountlist");
            // getObjectCollection hands back an Iterator over the collection's elements, and every
            // list result in this class is read through that iterator rather than by index.
            Iterator acclist = objList.getObjectCollection();
            while (acclist.hasNext()) {
                // Each element is cast to Account; an element of any other type would throw
                // ClassCastException, end the loop and land in the generic handler.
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
	/**
	 * Places an immediate hold on lot CS300K4.1 with hold code A0 and a free-text reason, then
	 * walks the result map and prints each entry.
	 */
	public void testLotImmediateHold() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "CS300K4.1");
            // holdcode and holdreason are separate keys: one carries the code value A0, the other
            // the human-readable explanation sent with it.
            map.put("holdcode", "A0");
            map.put("holdreason", "Immediate hold by tester");
			Map result = td.lotImmediateHold(map); 
			// The loop visits keys in whatever order the returned map's key set yields, so the
			// printed order of entries is not something to rely on.
			Set set = result.keySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				// Each value's class is printed twice, once as the Class object and once by name;
				// a null value would already throw NullPointerException here and end the loop
				// through the generic handler.
				System.out.println(result.get(key).getClass());
				System.out.println(result.get(key).getClass().getName());
				// String is final, so matching the class name java.lang.String picks out exactly
				// the String values; those print with their key, while any other value only has
				// its class name printed.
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
            // releasereason and comment are two independent free-text fields; the reason text here
            // repeats the wording used as the hold reason in the hold test.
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


/**
 * Scraps two named wafers of lot PMTEST2.1, each with its own reject code, by passing them as a
 * WaferCollection under the ireject key.
 */
public void testLotScrapComps() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
			map.put("lotid", "PMTEST2.1");
			// The WaferCollection is the only place the wafer ids travel; lotid names the parent
			// lot and each Wafer names one component within it.
			WaferCollection waferList = new WaferCollection();
			Wafer wafer = new Wafer();
			wafer.setWaferid("PMTEST2.8");
			// Each Wafer carries its own reject code, so the two wafers are scrapped under
			// different codes, A11E and I51Q, in one request.
			wafer.setRejectCode("A11E");
			Wafer wafer2 = new Wafer();
			wafer2.setWaferid("PMTEST2.9");
			
			wafer2.setRejectCode("I51Q");
			
			waferList.addWafer(wafer);	
			waferList.addWafer(wafer2);
			
			// The value under ireject is the collection object itself, not a string, which is why
			// the request map is a raw untyped HashMap able to mix strings and objects.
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

	/**
	 * Reverses a component scrap for two other wafers of the same lot, PMTEST2.6 and PMTEST2.7,
	 * sending them under complist with comclass COM rather than under ireject as the scrap test
	 * does.
	 */
	public void testLotUnscrapComps() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "PMTEST2.1");
			// comclass COM is a scalar key that sits beside the wafer list; the scrap request
			// above sends no such key.
			map.put("comclass", "COM");
			WaferCollection waferList = new WaferCollection();
			Wafer wafer = new Wafer();
			wafer.setWaferid("PMTEST2.6");
			// The wafers carry the same pair of reject codes, A11E and I51Q, as the wafers in
			// testLotScrapComps, but under different wafer ids.
			wafer.setRejectCode("A11E");
			Wafer wafer2 = new Wafer();
			wafer2.setWaferid("PMTEST2.7");
			
			wafer2.setRejectCode("I51Q");
			
			waferList.addWafer(wafer);	
			waferList.addWafer(wafer2);
			
			// complist is the key this request uses for its wafer collection; the same key name
			// reappears in the split, future split and unknown-source unscrap tests.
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

	/**
	 * Scraps by count instead of by named wafer: a single RejectCode pairs code A11E with a
	 * quantity of 3, and the collection goes under ureject.
	 */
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
			// Quantities travel as text, like every numeric input in these requests, so the count
			// 3 is sent as the String 3.
			rejCode.setRejectQty("3");
			rejList.add(rejCode);
			// ureject holds a plain ObjectCollection of RejectCode objects, while the component
			// scrap above uses a WaferCollection under ireject.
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

	 /**
	  * Unscraps by quantity for lot A3529P3.1, the same lot testLotScrapQuantity scraps; only a
	  * plain qty of 2 is sent, with no reject code collection.
	  */
	 public void testLotUnscrapQuantity() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "A3529P3.1");
			// qty is a bare String key, unlike the scrap side, which wraps its quantity inside a
			// RejectCode object.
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

	/**
	 * Asks for the list of hold codes with only the sign-on keys and prints each ReasonCode's code
	 * and description from holdcodelist.
	 */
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
					// Only the holdcodelist entry is unpacked; any other non-String entry stops
					// after its class name has been printed.
					if (key == "holdcodelist") {
						ObjectCollection objList = (ObjectCollection)result.get(key);
						Iterator codelist = objList.getObjectCollection();
						while (codelist.hasNext()) {
							// Each element is cast to ReasonCode; an element of another type would
							// throw ClassCastException, end the loop and be printed by the generic
							// handler.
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
	/**
	 * Looks up account GUISUP without sending credentials and unpacks four list entries from the
	 * result.
	 */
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
					// The else-if chain handles at most one of locationlist, grouplist, flaglist
					// and privlist for each key; the first three hold plain Strings and are
					// printed as they are.
					if (key == "locationlist") {
						ObjectCollection objList = (ObjectCollection)result.get(key);
						Iterator locs = objList.getObjectCollection();
						while (locs.hasNext()) {
							// Location entries in this result are cast to String, while
							// testLocationQuery reads its locationlist entries as Location
							// objects.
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
								// Flag entries are printed with the group label, so in the output
								// they read like group lines and are told apart only by order.
								System.out.println("\n group:" + flag);
							}
						}  
						else if (key == "privlist") {
								ObjectCollection objList = (ObjectCollection)result.get(key);
								Iterator privs = objList.getObjectCollection();
								while (privs.hasNext()) {
									// privlist elements are TPCommand objects, so each privilege
									// prints its command name followed by its status.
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
	/**
	 * Asks whether six named commands are allowed on lot MOFR3.1; each TPCommand is sent with only
	 * its name set, and the returned commandlist is printed with the name and status of every
	 * entry.
	 */
	public void testLotCmdAllowed() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotid", "MOFR3.1");
            ObjectCollection cmdList = new ObjectCollection();
			// One variable is pointed at a new TPCommand before each addObject, so the collection
			// receives six distinct objects in order, from LOTTRACK_INTOSTEP to LOTSPLIT_SHOWAUTO.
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
            // commandlist is used both as the input key here and as the result key read below,
            // where each entry also carries a status.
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
							// Returned commands are cast to TPCommand, and the status read from
							// each shows the answer for that command name.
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
	/**
	 * Skips lot MOFR3.1, the same lot whose commands testLotCmdAllowed checks, past a step with a
	 * comment; only the lot id and the comment accompany the sign-on.
	 */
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
	/**
	 * Moves equipment PDTEL03 to status 02-M-N with the comment test; testEqpStateTransition asks
	 * which transitions start from that same status string.
	 */
	public void testEqpStatusDown() {
        try {
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
			map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("eqpid", "PDTEL03");
            // newstatus is sent as the literal 02-M-N; the client receives the whole hyphenated
            // string as one value.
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

	/**
	 * Reads the attributes of equipment EOP5KAD and prints the whole result map at once.
	 */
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
	/**
	 * Signs on with only a username and password, so the result shows what the login call returns
	 * without any other operation key.
	 */
	public void testLogin() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			int i =0; // Dummy variable
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			// The login result is walked with the same String versus object split as the other
			// tests, but no entry is unpacked further.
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

	/**
	 * Queries location APHOTO and prints seven fields of each Location found under locationlist.
	 */
	public void testLocationQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			// location names the single location to look up; the result still arrives as a list
			// under locationlist.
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
			   		// Only locationlist is unpacked; each element is cast to Location and its
			   		// seven getters print in turn, each followed by an extra newline.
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

	/**
	 * Reads timers and future actions for lot eng44.1 under user testuser; two separate if blocks
	 * unpack futureactionlist and timerlist.
	 */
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
							// Each FutureAction prints twenty fields, from trigger type through
							// timer id, one line each, so a single action spans many output lines.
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
                    // This block reads timerlist from the map by its literal name rather than by
                    // oneKey; inside the block the two name the same entry.
                    if(oneKey == "timerlist"){
					  ObjectCollection objList=(ObjectCollection)returnmap.get("timerlist");
					  Iterator objlistIt= objList.getObjectCollection();
					  while(objlistIt.hasNext()){
							// Each LotTimer prints thirteen fields, covering its id, type, expiry,
							// clearing position, action, hold details, rework procedure, stage
							// option, cycle count and warning period.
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

	/**
	 * Asks which status changes start from 02-M-N for access category OPERATOR; no equipment id is
	 * sent, and each statelist entry prints equipment type, current status, new status and access
	 * category.
	 */
	public void testEqpStateTransition() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("oldstatus", "02-M-N");
			// accesscat narrows the transitions to one access category; together with oldstatus it
			// is the whole operation input.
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
					// statelist entries are EquipmentStatus objects, the same type
					// testEqpStateQuery reads, though this test prints the transition-related
					// getters.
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

	/**
	 * Reads the step history of one lot under user testuser, printing each step snapshot together
	 * with its test operations and events.
	 */
	public void testLotHistQuery() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "testuser");
			contextmap.put("password", "<password>");
			// lotid and histstepnum are each put twice; HashMap keeps the later value, so the
			// request asks about lot A4C9NE.1 at history step 29 and the first pair never reaches
			// the client.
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
					  // size is printed before the iterator is consumed, giving the number of Lot
					  // step snapshots that the loop below will walk.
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
							// Each step Lot carries two nested ObjectCollections: getTestList
							// yields Dcop entries and getEventList yields LotEvent entries, each
							// walked with its own iterator inside the outer loop.
							ObjectCollection testArrayList = lot.getTestList();
							Iterator testList = testArrayList.getObjectCollection();
							while(testList.hasNext()){
								// Each Dcop prints its operation id, test time and entry state,
								// showing which test operations belong to this history step.
								Dcop dcop = (Dcop)testList.next();
								System.out.println("\n getOperationid: " + dcop.getOperationid());
								System.out.println("\n getTestTime: " + dcop.getTestTime());
								System.out.println("\n getEntState: " + dcop.getEntState());
							}
							ObjectCollection evArrayList = lot.getEventList();
							Iterator evList = evArrayList.getObjectCollection();
							while(evList.hasNext()){
								// Each LotEvent prints time, type, variant, reason, main material
								// type and quantity, and sub material type and quantity.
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

	/**
	 * Checks lot LOTY03.1 against equipment ELMARK1: the request holds a one-element lotlist whose
	 * Lot has only its id set, and the returned lotlist reports whether track-in is allowed for
	 * each lot and the reason when it is not.
	 */
	public void testEqpConstrainEvaluate() {
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td  = tpd.getTPClientInstance();
			HashMap contextmap = new HashMap();
			contextmap.put("username", "prod01");
			contextmap.put("password", "<password>");
			contextmap.put("eqpid", "ELMARK1");
			ObjectCollection lotArrayList=new ObjectCollection();
			// Only the lot id is set on the request Lot; every other field is left at whatever the
			// Lot constructor gives it.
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
							// Named lot1 because lot is already declared in the enclosing try
							// block, and Java forbids redeclaring a local variable in a nested
							// scope.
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
	
	/**
	 * Looks ahead from the current step of lot LOTX6.1, printing each future step snapshot under
	 * lotsnaps and the instruction text lines under tpinfo.
	 */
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
			// nextstepnum travels as the text 3; the counter below numbers whatever snapshots come
			// back rather than assuming there are three.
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
						// i is not reset between keys, but only lotsnaps advances it, so three
						// snapshots print as step 1, 2 and 3 in iteration order.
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
					// tpinfo holds Line objects; each prints its line number and then its text, in
					// the collection's own order.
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

    /**
     * Reads the events of lot CS300K4.1 between two time bounds sent as text, and prints the
     * top-level result entries.
     */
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
    		// Both time bounds are plain strings with a month abbreviation and hundredths of a
    		// second; the client gets them exactly as written, with no date parsing in the test.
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
    
    /**
     * Corrects data collection values for one wafer of lot PMTEST3.1, identified by operation
     * PICW101ST.01, a start time and testindex 1, and prints the returned calculations.
     */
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
    		// The outer loop runs once, for w equal to 0, so the collection holds one wafer,
    		// PMTEST3.21.
    		for(int w=0; w< 1; w++){
            	Wafer wafer = new Wafer();
            		wafer.setWaferid("PMTEST3.21");
            	// The inner loop adds four items named item0 to item3; item0 gets 0.46 and the
            	// rest get 0.47, so the wafer sends the values 0.46, 0.47, 0.47 and 0.47 in that
            	// order.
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
    		// The wafer collection goes under waferlist; lotid, operid and starttime stay as
    		// separate scalar keys beside it.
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
				        // calculationlist elements are Calculation objects; each prints sequence
				        // id, calculation name, result name, unit and warning level.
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

    /**
     * Reads the aliases attached to lot CS300K4.1 and prints two values of each Alias found under
     * aliaslist.
     */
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
						// Each Alias is printed by its alias name and then its alias type, one
						// line each.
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
    
    /**
     * The reverse lookup of testLotGetAlias: given alias CASSETTE1, it lists the lots bound to it
     * and prints seven fields of each Lot in lotlist.
     */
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
							// Each Lot prints id, status, location, recipe, part, current
							// procedure and current instruction number.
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
    
    /**
     * Reads the history of equipment EWEB01B with reverse set to T; in this request the starttime
     * value is later than the endtime value.
     */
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
    		// reverse travels as the text T, the same single-letter form other flags in this class
    		// use.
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
							// eqpsteps elements are Equipment objects, each printed with id, type,
							// current and last status, serial number, last change time, last
							// employee and last comment.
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
    
    /**
     * Adds a text comment to equipment PDTEL03, the unit testEqpStatusDown moves to 02-M-N, and
     * prints only the raw result entries.
     */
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
	
    /**
     * Replaces the lot comment of PMTEST2.1 with a long text and prints the raw result entries.
     */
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
    		// The text mixes Latin words with CJK characters and repeats a long run, so the
    		// request carries characters outside ASCII and a value much longer than a short note.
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
	
	/**
	 * Changes the customer details of one lot: cr2, customer name and customer order number are
	 * set together with a comment.
	 */
	public void testLotChangeCustomer()
	{
    	try{
    		TPAdapterDelegator tpd = new TPAdapterDelegator();
    		TPClientInterface td = tpd.getTPClientInstance();
    		HashMap map = new HashMap();
    		map.put("username","prod01");
    		map.put("password","<password>");
    		map.put("lotid","jdoe03.1");
    		// cr2 is sent as a hyphenated text value; like every field here, it is passed as a
    		// String and not parsed by the test.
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
	
	/**
	 * Schedules new lots of part gui01.01: scalar keys give lot type EE, a plan start time of now,
	 * priority 3, quantity 25, a required time and customer fields, while lotlist names the lots
	 * to create.
	 */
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
			// planstarttime is the word now rather than a timestamp, so the value's meaning rests
			// on the server's interpretation of that word.
			map.put("planstarttime","now");
			map.put("priority","3");
			map.put("quantity","25");
			map.put("engineer","prod01");
			map.put("requiredtime","31-OCT-2005 9:00:00");
			map.put("cr1","WB$");
			map.put("custordernumber","MO00025");
			map.put("lotcmnt","Lot cmnt");
			map.put("comment","Schedule Lot Comment Add by Jdoe");

			
			// Eleven Lot objects are added, luwtest01 to luwtest07 and guitest09 to guitest12;
			// each has only its id set, and the single lot variable is replaced by a new Lot
			// before each add.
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
			
			// The lot list goes under lotlist, the same key name other tests use for returned
			// lots; here it is input.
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
	
	/**
	 * Queries data collection values for one test and chart; several keys are put more than once,
	 * and the last put of each key is what the client receives.
	 */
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

			
         	// After all puts the request holds the second username and password, operid
         	// D0TO2D1IT.01 (put first, replaced by MPOP1212D.01, then put again), the last of four
         	// testtime values, chartid D0TO2D101 and plotvariable 1.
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
	
	/**
	 * Lists lot types with only the sign-on keys; each LotType in lottypelist prints its id,
	 * description and four flags.
	 */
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
				        	// The four flags are whether the type is a maintenance lot, controlled
				        	// material, and whether merge and split are allowed.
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


	
	/**
	 * Lists parts and reports how many came back; for the partlist key only the collection's size
	 * is printed, not the individual parts.
	 */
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
		        // equals is called on the literal, so this match works for any String key holding
		        // partlist and cannot throw on a null key.
		        if ("partlist".equals(key)) {
		        	ObjectCollection objList = (ObjectCollection)rMap.get(key); 					        	
		        	objList.getObjectCollection();	
		        	// size gives the number of parts in the returned collection; with an empty
		        	// list the line prints 0.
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
	
	
	/**
	 * Starts new lot TESTER05.1 at location AFABSTART with quantity 25, sending one material Lot
	 * under matconlist and a comment.
	 */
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
     		// The matconlist Lot is C305291.1 with part CSMC6.01 and current main quantity 25, the
     		// same figure as the quantity requested for the new lot.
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
	
	
	/**
	 * Renames lot testerlot2.1 to newtest; testLotPriorityChange and testLotTypeChange address lot
	 * newtest.1, the new id with a .1 suffix.
	 */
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
     		// newlotid carries no .1 suffix, unlike the lotid values in this class, so only the
     		// base of the id is sent here.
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
	
	
	/**
	 * Sets priority 3 on lot newtest.1 with a comment; the priority travels as text like every
	 * other number here.
	 */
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
	
	
	/**
	 * Changes lot newtest.1 to lot type TD with a comment.
	 */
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
	
	
	/**
	 * Changes reject codes for wafers PMTEST2.10 and PMTEST2.11 of lot PMTEST2.1, sending both
	 * with reject code I51Q under ireject.
	 */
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
		        // The returned waferlist shows each wafer's id, its reject code and its new reject
		        // code, so old and new code can be compared side by side.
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
	
	
	/**
	 * Gives wafer PMTEST2.11 the new id newwafer.11; the input goes under waferlist, the same key
	 * the result uses.
	 */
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
     		// setNewWaferID carries the replacement id while setWaferid keeps the current one, so
     		// one Wafer holds both sides of the change.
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
		        		// Each returned Wafer prints its id and its status after the change.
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
	
	
	/**
	 * Continues lot gui54.1 under user tester with a comment and prints only the raw result
	 * entries.
	 */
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
	
	
	/**
	 * The reverse of testLotTerminate for the same lot TESTERLOT3.1, with its own comment.
	 */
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
	
	
	/**
	 * Cancels the schedule of lot TESTERLOT5.1 with a comment and prints the raw result entries.
	 */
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
	
	
	/**
	 * Sends lots A36FY4.2 and PMTEST4.1 with equipment MFILM01 to checkStepBatch, then prints each
	 * returned Lot's id, batch result and batch failure reason.
	 */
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
    		// The variable temLot is replaced by a fresh Lot before the second add, so the
    		// collection holds two separate objects, each with only its id set.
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
	
	
	/**
	 * Calls the two-argument loopQueryPrcdMap with an empty TreeMap first and a request naming
	 * procedure 6S045SPSM-CT01.01 second.
	 */
	public void testloopQueryPrcdMap()
	{
		// Test loopQueryPrcdMap(TreeMap srcMap, HashMap inData)
		//
		//  puts a sample of each Map result into console screen
		
		try {
			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();				
     		
     		HashMap map = new HashMap();
     		// srcmap is created empty and passed straight to the call; the test never reads it
     		// afterwards, so only the returned map is inspected.
     		TreeMap srcmap = new TreeMap();
     		map.put("username", "prod01");
     		map.put("password", "<password>");
     		map.put("prcdid", "6S045SPSM-CT01.01");

			Map rMap = td.loopQueryPrcdMap(srcmap, map);
			
		    Set set = rMap.keySet();
		    Iterator iter = set.iterator();	    
		    while(iter.hasNext()) {
		      String key = (String)iter.next();
		      // Class lines go to System.err and values to System.out; the two streams are
		      // separate, so on a console their lines can appear interleaved out of order.
		      System.err.println(rMap.get(key).getClass()); //get Class
		      System.err.println(rMap.get(key).getClass().getName()); //get Class Name
		      if (rMap.get(key).getClass().getName().equals("java.lang.String")) {
		      	System.out.println(key+":  "+rMap.get(key).toString()+"\n");	 // show value  	
		      } else {
		      	System.out.println(key+": value is Object:  "+rMap.get(key).getClass()+"\n");	 // show value  	
		        if ("prcdmap".equals(key)) {
		        	// prcdmap holds a TreeMap with String keys and Instruction values; its key set
		        	// iterates in ascending key order, so instructions print sorted by key.
		        	TreeMap prcdtree = (TreeMap)rMap.get(key);
		        	System.out.println("prcdtree:"+prcdtree+"\n");
		        	Set sets = prcdtree.keySet();
		        	Iterator prcds = sets.iterator();	        	
		        	System.out.println(prcds.toString()+"\n");
		        	System.out.println(prcds+"\n");
		        	while (prcds.hasNext())
		        	{
		        	  String tmpKey = (String)prcds.next();
		        	  // Each value is cast to Instruction and prints its class name, instruction
		        	  // type, instruction id and location.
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
	
	
	/**
	 * Queries lots by field values with only comclass WIP set beside the sign-on keys.
	 */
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


	/**
	 * Reads the product map of lot GUI59.1, walks two levels down the prcdtree TreeMap taking key
	 * 110.000 at each level, and prints every InstructionRecp found at the bottom.
	 */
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

			// TreeMap.get returns null for an absent key, so if 110.000 is missing at either level
			// the next get or keySet call throws NullPointerException and the generic handler
			// prints it.
			TreeMap tree1 = (TreeMap) prcdTree.get("110.000");
			System.out.println("tree1 result is:" + tree1);
			TreeMap tree2 = (TreeMap) tree1.get("110.000");
			System.out.println("tree2 result is:" + tree2);
			Set set = tree2.keySet();

			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				// instanceof lets only recipe instructions through; values of any other type at
				// this level are passed over without output.
				if (tree2.get(key) instanceof InstructionRecp) {
					InstructionRecp recp = (InstructionRecp) tree2.get(key);
					System.out.println("\nCurrInst:"
							+ recp.getInstructionID());
					System.out.println("RecipeID:" + recp.getRecipeID());
					System.out.println("RecipeTitle:" + recp.getTitle());
					// getSubPrcdTree is printed through string concatenation, so a nested tree
					// shows in its toString form.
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

	/**
	 * Same walk as testlotProdMapQuery for lot GUI56.1, but the second level is keyed 115.000, and
	 * the bottom level is checked for recipe, special and procedure instructions.
	 */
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

					// getAltRecpList returns an ArrayList of alternate recipes; each alternate's
					// recipe id prints after an instruction-id line, and a null list would throw
					// on the iterator call.
					ArrayList altrecplist = recp.getAltRecpList();
					Iterator altrecps = altrecplist.iterator();
					while (altrecps.hasNext()) {
						InstructionRecp alt = (InstructionRecp) altrecps.next();
						System.out.println("\nAltcurrInst :"
								+ recp.getInstructionID());
						System.out.println("alts:" + alt.getRecipeID());
					}

				}

				// The three checks are independent ifs rather than else-if, so a value prints once
				// for each of the three types it is an instance of.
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

				// Procedure instructions print their instruction id, procedure id and title.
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

	/**
	 * Updates one account's group list to the single group OPERATOR and prints the result with the
	 * same four-way unpacking as testAccountInfoQuery.
	 */
	public void testAccountUpdate() {
		try {

			TPAdapterDelegator tpd = new TPAdapterDelegator();
			TPClientInterface td = tpd.getTPClientInstance();

			HashMap map = new HashMap();

			map.put("username","prod01");
			map.put("password", "<password>");

			map.put("accountid","mira9");

			ObjectCollection groupList = new ObjectCollection();
			// The group goes in as a plain String inside an ObjectCollection, the same element
			// shape that grouplist entries have when read back in the info query.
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

	/**
	 * Corrects batch 17605's values for operation D0TO1S1IT.01 at one start time and testindex 1
	 * through correctBatchDcopItem, then prints the returned calculations.
	 */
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
			// The loop adds seven Items, each with value 1600 and no name set, so the corrected
			// values are told apart only by their position in the ItemCollection.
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

					// calculationlist is unpacked the same way as in testCorrectLotDcopComp, one
					// Calculation per element.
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

	/**
	 * Sends lot GUI54.1, part SS169A-00004.01 and a comment to makeSpecPart and prints the whole
	 * result map.
	 */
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

	/**
	 * Sends a lot, the new part MIRAPART.01 and a two-entry prcdstack to newPart, with
	 * retainfutureactions set to T.
	 */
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

			// Entries are added in order: procedure 6S045SPSM-CT01.01 at instruction 105.000
			// first, then ACOM-LOT-INS-01.01 at 100.000; one variable is reused with a fresh
			// object for each.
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

	/**
	 * Deletes by the lotnover key with value 635FM5, which has no .N suffix like the lotid values
	 * elsewhere in this class.
	 */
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

	/**
	 * Sends a one-wafer complist and a two-entry futureprcdstack to lotSplitITemporary with a
	 * comment.
	 */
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
			// The future stack lists procedure 6S045SPSM-CT01.01 at 105.000 and then
			// ACOM-LOT-INS-01.01 at 110.000, in that order.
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

	/**
	 * Unlike testLotSplitITemporary, no component list is sent; splitqty 2 gives a count instead,
	 * with the same two-entry future procedure stack.
	 */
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

	/**
	 * Reads part AAAAA.01 and prints the whole result map.
	 */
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

	/**
	 * Reads the instructions of procedure 6S045SPSM-CT01.01 and prints the whole result map.
	 */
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

	/**
	 * Lists scheduled lots of part name GUI01 and prints twelve fields of each Lot in lotlist.
	 */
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
							// The twelve fields are id, three cr values, customer name, customer
							// order number, start and current main quantity, plan start time,
							// required time, status and location.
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

     /**
      * Reads the map of procedure ACOM-PAD-DEP-01.01 and prints recipe and special instructions
      * found in prcdmap.
      */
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

            // lastKey returns the greatest key of the TreeMap and throws NoSuchElementException if
            // prcdmap is empty.
            System.out.println("The Last key is:"+prcdmap.lastKey());
            Set set=prcdmap.keySet();
            InstructionRecp recp;
            Iterator iterator=set.iterator();
            while(iterator.hasNext()){
                String key=(String)iterator.next();
                // The test compares the exact class name, so only values whose class is exactly
                // InstructionRecp print here; a subclass instance would not match, unlike an
                // instanceof test.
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

                // Special instructions print id, special comment, test condition, parameter name
                // and parameter value.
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

     /**
      * Reads procedure 6S04SPSM-CT0100IF.01 with titles and prints recipe, special and procedure
      * instructions from prcdmap.
      */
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
                    // The title query adds the recipe title line that testPrcdMapQuery does not
                    // print.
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
                // This third check uses instanceof, so unlike the two class-name comparisons above
                // it also accepts subclasses of InstructionPrcd.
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
 
    /**
     * Lists alias types with only the sign-on keys and prints the whole result.
     */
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
    
    
   /**
    * Binds alias BBBB of type CARR to lot tester01.1; testLotDisassociateAlias removes the same
    * pair but sends no aliastype.
    */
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
    
    /**
     * Removes alias BBBB from lot tester01.1; only the lot and alias name identify the binding.
     */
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
    
 /**
  * Reads the WIP lot list under user tester and prints its size and each entry.
  */
 public void testLotWipQuery(){
        try{
            TPAdapterDelegator tpd= new  TPAdapterDelegator();
			      TPClientInterface td= tpd.getTPClientInstance();

			      HashMap map = new  HashMap();
			          map.put("username","tester");
				  map.put("password","<password>");
                                   
          Map result = td.lotWipQuery(map);
          // Here lotlist elements are cast to String lot ids, whereas other tests read lotlist
          // entries as Lot objects; an absent key would make the next line throw
          // NullPointerException.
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
 
 /**
  * Lists charts whose names match the pattern p* and prints twelve values for each Chart in
  * chartlist.
  */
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
                     // For the parameter list only its size is printed; a null parameter list
                     // would throw here and end the loop.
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
 
  /**
   * Reads chart E0TNW1001 and prints seventeen values for each ChartPoint in pointlist.
   */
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
                         // Three variables each have a sample size and a value, printed as Var1 to
                         // Var3 pairs.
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
  
    /**
     * Reads comments on one chart point, identified by chart EITPF1201, test operation
     * EITPF12ST.01 and an entry time.
     */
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
                         // Each PointComment prints entity type, entity id, log entry time, user
                         // and text.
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
    
    
  /**
   * Reads operation E0CNW00ST.01 under user tester and prints the whole result map.
   */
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


                     /**
                      * Lists equipment statuses and prints each status with its description; it
                      * shares the EquipmentStatus type with testEqpStateTransition but prints
                      * different getters.
                      */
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


	/**
	 * Test lotFutureHold
	 *
	 */
	public void testLotFutureHold(){
		// Sends lotFutureHold a two-entry futureprcdstack, a step placement of 80 and a comment,
		// and prints the whole result.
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
			// prcd starts as null and is given a new InstructionPrcd before each use, so each
			// stack entry is a separate object.
			InstructionPrcd prcd = null;

			// The first entry is instruction 110.000 of 6S045SPSM-CT01.01 and the second is
			// 120.000 of ACOM-1ST-OXI-01.01, added in that order.
			prcd = new InstructionPrcd();
			prcd.setPrcdID("6S045SPSM-CT01.01");
			prcd.setInstructionID("110.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-1ST-OXI-01.01");
			prcd.setInstructionID("120.000");
			prcdStack.add(prcd);

			map.put("futureprcdstack", prcdStack);

			// stepplacement travels as the text 80; testFutureNewPart sends 85 under the same key.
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
		// Combines two stacks, a two-entry futureprcdstack and a three-entry pendingprcdstack,
		// with new part SG8K35B.01 and step placement 85.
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

			// The pending stack starts at SG8K35B-PRIMARY.01, whose name shares the part id's
			// prefix, followed by 105.000 of 6S045SPSM-CT01.01 and 110.000 of ACOM-LOT-INS-01.01.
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
		// Sends futureISplitTemporary a parameter list, inheritfutureactions T, a future stack, a
		// one-wafer component list and a rejoin stack.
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

			// Parameters carry a name, a type and a value: $THK of type REAL with value 33 and
			// $MENU of type STRING with value 02MENUGROUP; the value is text whatever the declared
			// type.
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
			// The single wafer's id sky02.1 is the same string as the lotid in this request.
			Wafer wafer = new Wafer();
			wafer.setWaferid("sky02.1");
			compList.add(wafer);

			map.put("complist", compList);

			//rejoin prcd stack
			ObjectCollection rejoinprcdstack = new ObjectCollection();

			// The rejoin stack names 115.000 of 6S045SPSM-CT01.01 and 120.000 of ACOM-NWA-PHO-01,
			// so it differs from the future stack only in its second instruction number.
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
		// Sends lotFutureNote a note and a two-entry futureprcdstack whose entries each cover a
		// range of instructions.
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
			// setEndInstructionID closes a range, so this entry spans 110.000 to 340.000 and the
			// next spans 110.000 to 120.000.
			prcd.setEndInstructionID("340.000");
			prcdStack.add(prcd);

			prcd = new InstructionPrcd();
			prcd.setPrcdID("ACOM-1ST-OXI-01.01");
			prcd.setInstructionID("110.000");
			prcd.setEndInstructionID("120.000");
			prcdStack.add(prcd);

			Note note = new Note();
			// The note text contains the two characters slash and n as well as a real newline, so
			// both forms reach the client as written.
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
		// Starts a lot from inventory with part valepart.01, lot type NN, a required date and
		// time, location ACODEBANK, newlotflag F, priority 3 and a customer order number.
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
			// newlotflag F is sent as the single letter, matching the T and F flag form used
			// across these requests.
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
		// Reads the simple product stack of lot guitest01.1 and prints the whole result.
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
		// Reads procedure ACOM-LOT-INS-01, sent without a version suffix, and prints the whole
		// result.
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
		// Sends prcdInfoQuery the same request as testPrcdInfoQuery, for procedure
		// ACOM-LOT-INS-01, and prints the whole result.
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

			// The first lotid and sign-on are replaced by the later puts, so the request goes out
			// as prod01 for lot gui35.1.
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

					// dcoplist elements are Dcop objects, each printed with twelve values covering
					// identity, description, type, state, test time and status flags, and the
					// cache repeat limits.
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
		// Reads the data behind one chart point, identified by operation D0TO1S1IT.01, a test time
		// and chart D0TO1S101.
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
						// itemlist is an ItemCollection, read through getItemIterator rather than
						// the getObjectCollection used for ObjectCollection results.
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
		// Lists finished lots with only the sign-on keys, printing the count and then seven fields
		// for each Lot.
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
						// The count is printed before iterating, so it matches the number of Lot
						// blocks that follow.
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
		// Sends lotBackup a two-entry prcdstack whose entries each carry a start and an end
		// instruction, plus a comment.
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

			// The stack holds the same two ranges as testLotFutureNote, 110.000 to 340.000 and
			// 110.000 to 120.000, but under prcdstack instead of futureprcdstack.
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

	
    /**
     * Unscraps from an unknown source into lot testlot1 with part SG8K35B.01, sending a
     * three-entry pending stack, five wafers and scheduling fields.
     */
    public void testLotUnknowSourceUnscrap() {
        try {
            
            TPAdapterDelegator tpd = new TPAdapterDelegator();
            TPClientInterface td = tpd.getTPClientInstance();
            
            HashMap map = new HashMap();
            
            map.put("username", "prod01");
            map.put("password", "<password>");
            map.put("lotnover", "testlot1");
    		map.put("partid", "SG8K35B.01");
    		
    		// The pending stack repeats the three entries of testFutureNewPart's pending stack in
    		// the same order.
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
    		
    		// Five wafers, testlot1.1 to testlot1.5, go under complist; one variable is reassigned
    		// to a fresh Wafer before each add.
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
    		
    		// Lot type, priority, engineer, required time, cr1, customer order number and lot
    		// comment match the values used in testLotSchedule.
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
    
	
	 /**
	  * Reworks lot test03.1 with part testpart.01, a two-entry prcdstack of instruction ranges and
	  * three wafers under irework.
	  */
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
			 // The ranges are 115.000 to 120.000 of 6S045SPSM-CT01.01 and 100.000 to 130.000 of
			 // ACOM-NWA-PHO-01.01.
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
			 // Each wafer carries its own rework code: TEST03.5 gets C2, while TEST03.6 and
			 // TEST03.7 get C1.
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
	    
	    
	    /**
	     * Special rework of lot test03.1 with rwkrunlot and rmvfutact both T, three procedure
	     * stacks for start, finish and resume, and the same three wafers as testLotRework.
	     */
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

	            // Each of the three stacks holds two entries and is built from the same reused
	            // prcd variable, with a new InstructionPrcd for every entry.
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
		        
		        
		        // The resume stack names 135.000 of 6S045SPSM-CT01.01 and 120.000 of
		        // ACOM-WEL-DRI-01.01.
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
		// Reads the future actions of one lot and prints each FutureAction with its placement list
		// and note.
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

			// The later puts replace the first three, so the request goes out as tester for lot
			// GUI56.1.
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
							// getWhereHappen may be null, so the placement list is walked only
							// when present; each entry is an InstructionPrcd printed with
							// procedure id and instruction id.
							if(act.getWhereHappen()!=null){
								prcdList = act.getWhereHappen().iterator();
								while(prcdList.hasNext()){
									prcd = (InstructionPrcd)prcdList.next();
									System.out.println("\n getPrcdID: "+prcd.getPrcdID());
									System.out.println("\n getInstructionID: "+prcd.getInstructionID());
								}
								

							}
							// The note text is printed only when a Note is attached, which avoids
							// a NullPointerException for actions without one.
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

	/**
	 * Cancels one future action on lot test03.1, identified by action I, procedure
	 * ACOM-NWA-ETC-02, instruction 140.000, step placement 85 and its file time.
	 */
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

			// filetime is sent as text in the same day-month-year form as the other time values in
			// this class.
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

					// The result is unpacked like testLotFutureInfoQuery, minus the real action,
					// hold reason and part id lines.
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

	/**
	 * Reads constraints for object type EQPUNIT with id PENKG61 and prints thirteen values of each
	 * Constrain in constrainlist.
	 */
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
							// Each Constrain prints id, object type and id, entry date, sequence
							// number, user, create, start and expiry dates, reject reason,
							// description, action type and expression.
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
	
	/**
	 * Runs testAccountInfoQuery alone outside JUnit; setUp is not called on this path, so
	 * StandInFixture.start does not run here.
	 */
	public static void main(String[] args) {

		TPClientTest test = new TPClientTest("test");

		test.testAccountInfoQuery();

	}
}
