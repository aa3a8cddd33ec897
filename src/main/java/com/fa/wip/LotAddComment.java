/*
 * Sends a LOTCOMMENT_ADD request for one lot and reads back its lot id and state. The constructor
 * fixes the command and show list, setMessage fills tpMessage from the input map, and parseRpyMsg
 * turns the reply tokens into a map.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAddComment extends TP {
	public static final String module = LotAddComment.class.getName();
	public LotAddComment() {
		super();
		this.setCommand("LOTCOMMENT_ADD");
		this.setShow();
	}
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
			// The comment goes through MapChecker like the other keys, so a MapCheckException it
			// raises keeps the checker's own error code.
			tpMessage += Parser.BreakCmt((String)mc.getobj("comment"), getTPDelimiter());
		}
		catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "LotAddComment.setMessage()Error!" + me.getMessage(), me);
		}
		catch (Exception e) {
			// Other errors get code GWY-00005 but, in this class, are not written to Log.
			System.out.println(e.toString());
			throw new ParserException("GWY-00005", "LotAddComment.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	public void setShow() {
		tpShow += "SHOW " + "ACTL." + "LOTID" + getTPDelimiter();

        tpShow += "SHOW " + "ACTL." + "STATE" + getTPDelimiter();
        // parseRpyMsg reads one token per SHOW entry: lot id first, then state.
        tpShow += "END" + getTPDelimiter();
	}
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		try {
			Map TID = new HashMap();
			TID.put("lotid", token.nextToken());

            TID.put("state", token.nextToken());
			return TID;
		}
		catch (Exception e) {
			throw new ParserException("GWY-00004", "LotAddComment.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}
}
