/*
 * Builds the LOTSTART_CANCSCHED request for a lot and maps its reply. The constructor fixes the
 * command and the four SHOW fields, closed by END. setMessage adds user, password, lot id and a
 * comment to tpMessage. parseRpyMsg reads lotid, comclass, state and location back in that order.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotCancelSchedule extends TP {

		public static final String module = LotCancelSchedule.class.getName();

    public LotCancelSchedule() {
        setCommand("LOTSTART_CANCSCHED");

        setShow();
      
    }

    public void setMessage(Map TID)
    throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            //Field 1: Body-User ID
            tpMessage = tpMessage+"USERID "+mc.getobj("username")+getTPDelimiter();
            
            //Field 2: Body-PWD
            tpMessage = tpMessage+("PWD "+(String)mc.getobj("password")+getTPDelimiter());
            
            //Field 3 Lot id
						tpMessage = tpMessage+("LOTID "+(String)mc.getobj("lotid")+getTPDelimiter());
            //Field 4 Comment
            tpMessage = tpMessage+Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
        } catch(MapCheckException me) {
						System.out.println(me.toString());
            // A checker failure keeps its own error code, while anything else, for example a
            // ClassCastException from a non-String password or lotid, becomes GWY-00005. Nothing
            // is written to Log here, only to standard output.
            throw new ParserException(me.getErrCode(), "LotCancelSchedule.setMessage()"+"Error!"+me.getMessage(), me);
        } catch(Exception e) {
						System.out.println(e.toString());
            throw new ParserException("GWY-00005","LotCancelSchedule.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow() {
        tpShow = tpShow+"SHOW ACTL.LOTID"+getTPDelimiter();
        tpShow = tpShow+"SHOW EXTERN(ACTL.COMCLASS)"+getTPDelimiter();
        tpShow = tpShow+"SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOCATION"+getTPDelimiter();
        // parseRpyMsg reads exactly four tokens, one for each SHOW line above, so adding or
        // reordering a line here means changing that method too.
        tpShow = tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException {
        Map tid = null;

        try {
        		tid = new HashMap();
            tid.put("lotid", token.nextToken());
            tid.put("comclass", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("location", token.nextToken());
        } catch(Exception e) {
            // Any exception while reading tokens is rethrown as GWY-00004, so the caller gets no
            // partial map.
            throw new ParserException("GWY-00004","LotCancelSchedule.parseRpyMsg() other Error!"+e.getMessage(), e);
        }

        return tid;
    }
}
