/*
 * Updates an account's record type, groups and primary privileges through the UAFCHANGE_UPDATE
 * command, authenticating as the configured super account. The constructor sets the command and
 * the show list. setMessage appends fields from the caller's map to the inherited tpMessage.
 * parseRpyMsg reads the account's groups, name, owner and record type back in setShow's order.
 */
package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/***********
account.update
USERID <application_user>
PWD <password>
USERNAME <accountid>
RECORDTYPE <accounttype> (optional)
group list
PRIMPRIVLIST (optional)
************/


public class AccountUpdate extends TP {

	public static final String module = AccountUpdate.class
			.getName();

	public AccountUpdate() {
		// setShow runs once here; it appends with +=, so a second call would repeat every show
		// entry.
		setCommand("UAFCHANGE_UPDATE");
		setShow();
	}

	public void setMessage (Map TID) throws ParserException {
		int linker = 0;
		MapChecker mc = new MapChecker(TID);


		try {
			tpMessage += "USERID " + Config.getSuperUsername() + getTPDelimiter();
			tpMessage += "PWD " + Config.getSuperPassword() + getTPDelimiter();
			tpMessage += "USERNAME "
					+ (String)mc.getobj("accountid") + getTPDelimiter();

			/*
			 * RecordType
			 */
			String account_type =(String)mc.getobj("accounttype",true);
			// RECORDTYPE is optional, and an empty accounttype leaves the line out; accountid and
			// grouplist are read without the optional flag.
			if(!account_type.equals("")){
				tpMessage += "RECORDTYPE "
					+ (String)mc.getobj("accounttype") + getTPDelimiter();
			}

			/*
			 * Group List
			 */
            tpMessage += Parser.packMsgbyGroupList((ObjectCollection) mc.getobj("grouplist"),getTPDelimiter());
             /*
			Grant Privileges
			*/
			if(mc.getobj("privlist",true) != ""){
				tpMessage += Parser.packMsgbyCommandList((ObjectCollection) mc.getobj("privlist",true), "PRIMPRIVLIST ");
			}

		} catch (MapCheckException me) {
			System.out.println(me.toString());
			// MapChecker failures keep their own error code; other exceptions are logged and
			// wrapped as GWY-00005.
			throw new ParserException(me.getErrCode(),"AccountUpdate.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005",
					"AccountUpdate.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005",
					"Accou.setMessage() other Error!"+e.getMessage(),e);
		}

	}



	public void setShow() {
		tpShow += "FROM AUTH_GROUPS" + getTPDelimiter();
        tpShow += "SHOW GROUP" +  getTPDelimiter();
		tpShow += "END" +  getTPDelimiter();
		tpShow += "SHOW AUTH.NAME" +  getTPDelimiter();
		tpShow += "SHOW AUTH.OWNER" +  getTPDelimiter();
		tpShow += "SHOW AUTH.RECTYPE" +  getTPDelimiter();

		tpShow += "END" +  getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		HashMap tid = new HashMap();	
        int grpSetCount=0;
        ObjectCollection grpList=null;
		try {
            // The count gives how many group tokens follow, before name, owner and record type.
            // For example, tokens 2, ADMIN, OPS, jdoe, X, U give grouplist [ADMIN, OPS], name
            // jdoe, description X and rectype U. A count of zero or below adds no grouplist key,
            // and a non-numeric count or a short reply ends in GWY-00004.
            grpSetCount=Integer.valueOf(token.nextToken()).intValue();
            if (grpSetCount >0) {
                grpList=new ObjectCollection();
                for (int i=0;i<grpSetCount;i++) {
                    grpList.addObject(token.nextToken());
                }
                tid.put("grouplist",grpList);
            }
            tid.put("name", token.nextToken());
            tid.put("description", token.nextToken());
            tid.put("rectype", token.nextToken());           
			return tid;
		} catch(Exception e) {
			Log.logError("GWY-00004",
					"LoginUs.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004",
					"LoginUserL.parseRpyMsg() other Error!"+e.getMessage(),e);
		}
	}

}
