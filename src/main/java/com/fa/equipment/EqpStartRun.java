/*
 * Builds the EQPSTATUS_STARTRUN request and reads its reply, as a TP subclass. The constructor
 * sets the command and fills the inherited tpShow field once. setMessage then appends the user,
 * equipment, run, lot list, tally and comment fields to tpMessage, each followed by the TP
 * delimiter. parseRpyMsg turns seven reply tokens into a map keyed by lower-case field names, in
 * the order the SHOW lines are listed.
 */
package com.fa.equipment;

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

public class EqpStartRun extends TP
{
    /**
     * setShow runs here so tpShow is ready before any message is built; it only concatenates, so
     * calling it again would append every SHOW line a second time.
     */
    public EqpStartRun()
    {
        setCommand("EQPSTATUS_STARTRUN");
        setShow();
    }

    /**
     * Appends to tpMessage rather than replacing it, so a second call on the same object repeats
     * every field. A MapCheckException from the checker is rethrown with its own error code; any
     * other failure, such as a ClassCastException from the String casts, is logged and rethrown as
     * GWY-00005.
     */
    public void setMessage(Map TID)throws ParserException
    {
		MapChecker mc = new MapChecker(TID);
		try{
            this.tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
            this.tpMessage += "PWD " + (String)mc.getobj("password")+ getTPDelimiter();
            this.tpMessage += "EQPID "+" " + (String)mc.getobj("eqpid")+ getTPDelimiter();
            this.tpMessage += "RUNID " + (String)mc.getobj("runid")+ getTPDelimiter();
            // The lotlist value has to be an ObjectCollection, and it is packed with the same
            // delimiter under the LOTIDLIST prefix.
            this.tpMessage += Parser.packMsgbyLotList((ObjectCollection)mc.getobj("lotlist"), getTPDelimiter(), "LOTIDLIST ");
			this.tpMessage += "UPDATETASKRUNTALLY " + (String)mc.getobj("updatetaskruntally") + getTPDelimiter();
            // The comment is read straight from the map rather than through the checker, unlike
            // the other keys.
            this.tpMessage += Parser.BreakCmt((String)TID.get("comment"),getTPDelimiter());
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),
									  "EqpStartRun.setMessage()Error!"+me.getMessage(), me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005",
                         "EqpStartRun.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "EqpStartRun.setMessage() other Error!"+e.getMessage(), e);
		}
    }

    /**
     * These fields are in the order parseRpyMsg reads them back. Moving a line here without moving
     * the matching put there would file values under the wrong keys.
     */
    public void setShow()
    {
        this.tpShow += "SHOW EQPS.EVREASON"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.RUNID"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.EQPID"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.STATUS"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.SERIALNO"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.CHANGEDT" + getTPDelimiter();
        this.tpShow += "SHOW EQPS.LASTSTATUS"+getTPDelimiter();
    }

    /**
     * Any failure, including running out of tokens, is logged and rethrown as GWY-00004, so
     * callers never receive a partly filled map.
     */
    public Map parseRpyMsg(DataTokenizer token)throws ParserException
    {
		Map tid = new HashMap();

		try {
			tid.put("evreason", token.nextToken());
			tid.put("runid", token.nextToken());
			tid.put("eqpid", token.nextToken());
            tid.put("status", token.nextToken());
            tid.put("serialno", token.nextToken());
            tid.put("changedt", token.nextToken());
            tid.put("laststatus", token.nextToken());

			return tid;
        }catch(Exception e){
            Log.logError("GWY-00004",
                         "EqpStartRun.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "EqpStartRun.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
    }
    public static final String module = EqpStartRun.class.getName();
}
