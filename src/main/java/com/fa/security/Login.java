/*
 * Sends a user's own ID and password with the TPSQUERY_CHECKPRIV command and returns only the
 * default area from the reply. setMessage reads the "user" and "pwd" keys, setShow asks for
 * AUTH_DEFAULTAREA alone, and parseRpyMsg maps the first reply token to "defaultarea".
 */
package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/* Used to check user's privilege
 * */
public class Login extends TP {

	public static final String module = Login.class
			.getName();

	public Login() {
		setCommand("TPSQUERY_CHECKPRIV");
		setShow();
	}


	public void setMessage (Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);

		try {
			tpMessage += "USERID " + mc.getobj("user")+ getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("pwd") + getTPDelimiter();
		} catch (MapCheckException me) {
			System.out.println(me.toString());
			// Lookup failures reported by MapChecker keep their own error code; anything else is
			// logged and rethrown as GWY-00005.
			throw new ParserException(me.getErrCode(),"Login.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005",
					"Login.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005",
					"Login.setMessage() other Error!"+e.getMessage(),e);
		}
	}


	public void setShow() {
		tpShow += "SHOW AUTH_DEFAULTAREA"+getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		int cmdSetCount=0;
		HashMap tid = new HashMap();
		try {
			// Only one token is consumed, so any further reply tokens are left unread.
			tid.put("defaultarea",token.nextToken());
			return tid;
		} catch(Exception e) {
			Log.logError("GWY-00004",
					"Login.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004",
					"Login.parseRpyMsg() other Error!"+e.getMessage(),e);
		}
	}

}
