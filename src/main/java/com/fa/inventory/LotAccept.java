/*
 * Builds the LOTINV_ACCEPT request for a lot and turns its reply into a map. The constructor sets
 * the command and fills the inherited tpShow with the reply fields to return. setMessage then
 * appends user, password, lot id and comment from the caller's map to the inherited tpMessage.
 * parseRpyMsg reads the reply tokens back into a map in the same order as the SHOW lines. Failures
 * in either direction surface as ParserException with a GWY error code.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAccept extends TP {

		public static final String module = LotAccept.class.getName();

    public LotAccept() {
        setCommand("LOTINV_ACCEPT");

        // setShow appends to tpShow rather than replacing it, so it runs once here; a second call
        // would repeat every SHOW line.
        setShow();
    }

    /**
     * Fields go onto tpMessage in a fixed order, and because it appends, calling this twice on one
     * instance sends every field twice. The comment is read straight from TID, not through the
     * checker, and handed to Parser.BreakCmt with the delimiter.
     */
    public void setMessage(Map TID)
    throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            //Field 1: Body-User ID
            tpMessage = tpMessage+"USERID "+mc.getobj("username")+getTPDelimiter();
            
            //Field 2: Body-PWD
            tpMessage = tpMessage+("PWD "+(String)mc.getobj("password")+getTPDelimiter());
            
            //Field 3 Lot id
						tpMessage=tpMessage+("LOTID "+(String)mc.getobj("lotid")+getTPDelimiter());
            //Field 4 Comment
						tpMessage = tpMessage+Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
        } catch(MapCheckException me) {
						System.out.println(me.toString());
            // A checker failure keeps the checker's own error code in the new ParserException.
            throw new ParserException(me.getErrCode(), "LotAccept.setMessage()"+"Error!"+me.getMessage(), me);
        } catch(Exception e) {
        	System.out.println(e.toString());
            // Any other failure, such as a ClassCastException when password or lotid is not a
            // String, is logged to Log and then rethrown as GWY-00005.
            Log.logError("GWY-00005","LotAccept.setMessage() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00005","LotAccept.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow() {
        tpShow = tpShow+"SHOW ACTL.LOTID"+getTPDelimiter();
        tpShow = tpShow+"SHOW EXTERN(ACTL.PARTID)"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOCATION"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOCATIONTYPE"+getTPDelimiter();
        tpShow = tpShow+"SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
				tpShow = tpShow+"SHOW EXTERN(ACTL.COMCLASS)"+getTPDelimiter();
        tpShow = tpShow+"SHOW FMT_I(ACTL.CURMAINQTY,3)"+getTPDelimiter();
    }

    /**
     * Reads seven tokens in the order of the SHOW lines in setShow, so the two lists must change
     * together; any exception from the tokenizer is logged and rethrown as GWY-00004.
     */
    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException {
        Map tid = new HashMap();

        try {
            tid.put("lotid", token.nextToken());
            tid.put("partid", token.nextToken());
            tid.put("location", token.nextToken());
            tid.put("locationtype", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("comclass", token.nextToken());
            tid.put("curmainqty", token.nextToken());
        } catch(Exception e) {
            Log.logError("GWY-00004","LotAccept.parseRpyMsg() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00004","L.parseRpyMsg() other Error!"+e.getMessage(), e);
        }

        return tid;
    }
    
}
