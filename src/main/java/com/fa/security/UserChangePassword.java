/*
 * Changes an account's password with the UAFCHANGE_PASSWORD command, authenticating as the
 * configured super account rather than as the account itself. setMessage appends the super
 * credentials first, then the target "accountid" and "newpassword" from the caller's map. setShow
 * requests the account's name, owner and record type, and parseRpyMsg reads those three tokens
 * back.
 */
package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/*
 * This class is used to change account's password
 * using the configured super account
 */
public class UserChangePassword extends TP {

	public static final String module = UserChangePassword.class
			.getName();

	public UserChangePassword() {
		setCommand("UAFCHANGE_PASSWORD");
		setShow();
	}

	public void setMessage (Map TID) throws ParserException {
		int linker = 0;
		MapChecker mc = new MapChecker(TID);

		try {
			tpMessage += "USERID " + Config.getSuperUsername() + getTPDelimiter();
			tpMessage += "PWD " + Config.getSuperPassword() + getTPDelimiter();

			/*
			 * Username
			 */
			tpMessage += "USERNAME "
					+ (String)mc.getobj("accountid") + getTPDelimiter();

			/*
			 * New password
			 */
			tpMessage += "NEWPASSWORD " + (String)mc.getobj("newpassword") + getTPDelimiter();

		} catch (MapCheckException me) {
			System.out.println(me.toString());
			// Lookup failures for accountid or newpassword reported by MapChecker surface here
			// with its own error code; other failures are logged and wrapped as GWY-00005.
			throw new ParserException(me.getErrCode(),"UserChangePassword.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005",
					"UserChangePassword.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005",
					"UserChangePassword.setMessage() other Error!"+e.getMessage(),e);
		}

	}


	public void setShow() {
		tpShow += "SHOW AUTH.NAME" + getTPDelimiter();
		tpShow += "SHOW AUTH.OWNER" + getTPDelimiter();
		tpShow += "SHOW AUTH.RECTYPE" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		HashMap tid = new HashMap();

		try {
			// These reads follow the setShow order of name, owner, rectype, with the owner value
			// stored under "description", so changing one order means changing the other. A reply
			// with fewer than three tokens ends in GWY-00004.
			tid.put("name", token.nextToken());
			tid.put("description", token.nextToken());
			tid.put("rectype", token.nextToken());
			return tid;
		} catch(Exception e) {
			Log.logError("GWY-00004",
					"UserChangePassword.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004",
					"UserChangePassword.parseRpyMsg() other Error!"+e.getMessage(),e);
		}
	}

}
