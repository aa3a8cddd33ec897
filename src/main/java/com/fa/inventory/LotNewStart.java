/*
 * Builds the LOTSTART_NEW request for a new lot and maps its reply. setMessage takes user,
 * password, lot id, the material list and the comment through the checker, and location and
 * quantity from the raw map via Parser.packMsgbyKey. It appends them all to tpMessage in that
 * order. parseRpyMsg reads seven tokens matching the SHOW lines set by the constructor.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotNewStart extends TP {

    public static final String module = LotNewStart.class.getName();

    public LotNewStart() {
        setCommand("LOTSTART_NEW");

        setShow();
    }

    public void setMessage(Map TID)
    throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            tpMessage = tpMessage+"USERID "+(String)mc.getobj("username")+getTPDelimiter();
            tpMessage = tpMessage+("PWD "+(String)mc.getobj("password")+getTPDelimiter());
            tpMessage = tpMessage+("LOTID "+(String)mc.getobj("lotid")+getTPDelimiter());
            tpMessage = tpMessage+Parser.packMsgbyKey("location", TID);
            tpMessage = tpMessage+Parser.packMsgbyKey("quantity", TID);
            // matconlist must hold an ObjectCollection, since any other type raises a
            // ClassCastException that the generic catch turns into GWY-00005.
            // Parser.packMsgbyMatConList writes the collection under the MATCONLIST prefix.
            tpMessage = tpMessage+Parser.packMsgbyMatConList((ObjectCollection)mc.getobj("matconlist"), getTPDelimiter(), "MATCONLIST ");
            // The comment goes through the checker here, so a checker failure on it is handled
            // like one on the required fields and keeps the checker's error code.
            tpMessage = tpMessage+Parser.BreakCmt((String)mc.getobj("comment"), getTPDelimiter());
        } catch(MapCheckException me) {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(), "LotNewStart.setMessage()"+"Error!"+me.getMessage(), me);
        } catch(Exception e) {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005","LotNewStart.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow() {
        tpShow = tpShow+"SHOW ACTL.LOTID"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOCATION"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.EQPTYPE"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.CAPABILITY"+getTPDelimiter();
        tpShow = tpShow+"SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
				tpShow = tpShow+"SHOW EXTERN(ACTL.COMCLASS)"+getTPDelimiter();
        // CURMAINQTY is shown raw here, whereas LotAccept formats it through FMT_I with 3.
        tpShow = tpShow+"SHOW ACTL.CURMAINQTY"+getTPDelimiter();
        tpShow = tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException {
        Map tid = new HashMap();

        try {
            tid.put("lotid", token.nextToken());
            tid.put("location", token.nextToken());
            tid.put("eqptype", token.nextToken());
            tid.put("capability", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("comclass", token.nextToken());
            tid.put("curmainqty", token.nextToken());
        } catch(Exception e) {
            // Any tokenizer exception becomes GWY-00004, and the caller gets no partial map.
            throw new ParserException("GWY-00004","Lot.parseRpyMsg() other Error!"+e.getMessage(), e);
        }

        return tid;
    }
}
