/*
 * Builds the request and decodes the reply for the LOTSPEC_ABORTSTEP command on one lot. The
 * constructor sets the command and fills the inherited tpShow list once. setMessage then appends
 * user, password, lot id and comment to the inherited tpMessage, and parseRpyMsg reads the reply
 * tokens into a map with lower-case keys. Failures on either side are rethrown as ParserException.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAbortStep extends TP {
	public static final String module = LotAbortStep.class.getName();
	public LotAbortStep() {
		super();
		this.setCommand("LOTSPEC_ABORTSTEP");
		this.setShow();
	}
	/**
	 * The comment is read straight from the map rather than through MapChecker, so a missing
	 * comment never raises MapCheckException; whatever the map holds goes to Parser.BreakCmt.
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
			tpMessage += Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
		}
		catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "LotAbortStep.setMessage()Error!" + me.getMessage(), me);
		}
		catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotAbortStep.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotAbortStep.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	/**
	 * parseRpyMsg reads one token per SHOW entry in this exact order, so adding, removing or
	 * reordering a line here needs the same change there.
	 */
	public void setShow() {
		tpShow += "SHOW " + "EXTERN" + "(" + "ACTL." + "CURPRCDID)" + getTPDelimiter();
		tpShow += "SHOW " + "ACTL." + "CURPRCDCURINSTNUM" + getTPDelimiter();
		tpShow += "SHOW " + "ACTL." + "RECPID" + getTPDelimiter();
        tpShow += "SHOW " + "EXTERN" + "(" + "ACTL." + "STATE)" + getTPDelimiter();
	}
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		Map TID = new HashMap();
		try 
		{
			
		    TID.put("curprcdid", token.nextToken());
            TID.put("curprcdcurinstnum", token.nextToken());
            TID.put("recpid", token.nextToken());
            TID.put("state", token.nextToken());
		}
		catch (Exception e) {
			Log.logError("GWY-00004", "LotAbortStep.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "LotAbortStep.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
		return TID;
	}
}
