/*
 * Checks which commands a user may run. It uses the same TPSQUERY_CHECKPRIV command as Login, but
 * with the "username" and "password" keys and an optional command list. setShow asks for each
 * command's name and allowed flag, then the default area and location names. parseRpyMsg reads the
 * command pairs and the default area into one flat map.
 */
package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/* Used to check user's privilege
 * */
public class LoginCheckPrivilege extends TP {

	public static final String module = LoginCheckPrivilege.class
			.getName();

	public LoginCheckPrivilege() {
		setCommand("TPSQUERY_CHECKPRIV");
		setShow();
	}


	public void setMessage (Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);

		try {
			tpMessage += "USERID " + mc.getobj("username")+ getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			// The command list goes out under the COMMANDLIST prefix only when the optional lookup
			// does not give the empty string.
			if(mc.getobj("commandlist",true) != ""){
				tpMessage += Parser.packMsgbyCommandList((ObjectCollection) mc.getobj("commandlist"), "COMMANDLIST ");
			}
		} catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"LoginCheckPrivilege.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005",
					"LoginCheckPrivilege.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005",
					"LoginCheckPrivilege.setMessage() other Error!"+e.getMessage(),e);
		}
	}


	public void setShow() {
		tpShow += "FROM CMDALLOWED" + getTPDelimiter();
        tpShow += "SHOW COMMAND_NAME" + getTPDelimiter();
		tpShow += "SHOW ALLOWED" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		tpShow += "SHOW AUTH_DEFAULTAREA"+getTPDelimiter();

		tpShow += "FROM AUTH_LOCATIONS"+getTPDelimiter();
		tpShow += "SHOW NAME"+getTPDelimiter();
		tpShow += "END"+getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		int cmdSetCount=0;
		HashMap tid = new HashMap();

		try {
			// Tokens after the count come in name and flag pairs, and Java evaluates the key
			// argument before the value. For example, 2, ADD, Y, DEL, N, HOME yields {ADD=Y,
			// DEL=N, defaultarea=HOME}. A repeated command name keeps its last flag, and a command
			// named defaultarea is overwritten by the area.
			cmdSetCount=Integer.valueOf(token.nextToken()).intValue();
			for (int i=0;i<cmdSetCount;i++) {
				tid.put(token.nextToken(), token.nextToken());
			}
			tid.put("defaultarea",token.nextToken());
			return tid;
		} catch(Exception e) {
			Log.logError("GWY-00004",
					"LoginCheckPrivilege.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004",
					"LoginCheckPrivilege.parseRpyMsg() other Error!"+e.getMessage(),e);
		}
	}

}
