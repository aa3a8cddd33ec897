/*
 * Builds the request text for the LOTHOLD_FUTURE command and turns its reply back into a map. The
 * constructor sets the command and appends twenty SHOW lines plus END to tpShow. setMessage writes
 * the credentials, lot id, hold settings, future procedure stack, step placement and an optional
 * comment to tpMessage. parseRpyMsg reads twenty tokens, one for each SHOW line and in the same
 * order, into a new HashMap.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotFutureHold extends TP {
    public static final String module = LotFutureHold.class.getName();

    public LotFutureHold() {
        setCommand("LOTHOLD_FUTURE");
        // setShow appends to tpShow rather than replacing it, so this single call in the
        // constructor is what keeps the SHOW list from repeating.
        setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            // Credentials and lot id are fetched through MapChecker. The hold code, reason and
            // repeatable flag are handed to packMsgbyKey together with the whole map.
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();

            tpMessage += "PWD " + (String) mc.getobj("password") +
                getTPDelimiter();

            tpMessage += "LOTID " + (String) mc.getobj("lotid") +
                getTPDelimiter();

            tpMessage += Parser.packMsgbyKey("holdcode", TID);

            tpMessage += Parser.packMsgbyKey("holdreason", TID);

            tpMessage += Parser.packMsgbyKey("repeatable", TID);

            // The stack must be an ObjectCollection. Any other type throws ClassCastException,
            // which the generic handler reports as GWY-00005.
            tpMessage += Parser.packPrcdStack((ObjectCollection) mc.getobj(
                "futureprcdstack"), "FUTUREPRCDSTACK "); // insert vector packed in

            tpMessage += Parser.packMsgbyKey("stepplacement", TID);
            // The comment is read with an extra flag passed to getobj, and that result decides
            // whether BreakCmt appends the comment split with the delimiter.
            if (mc.getobj("comment", true) != "")
                tpMessage += Parser.BreakCmt( (String) mc.getobj("comment"),
                                             getTPDelimiter());
        } catch (MapCheckException me) {
            // Placed ahead of the generic handler so a MapChecker failure keeps its own error code
            // instead of GWY-00005.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                                      "LotFutureHold.setMessage()Error!" +
                                      me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005",
                                      "LotFutureHold.setMessage() other Error!" +
                                      e.getMessage(), e);
        }
    }

    public void setShow() {
        // The first three fields are ACTL fields and the remaining seventeen are FUTA fields.
        // parseRpyMsg depends on this exact sequence, so reordering or adding a line here means
        // changing the token reads there too.
        tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
        tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
        tpShow += "SHOW ACTL.RECPID" + getTPDelimiter();
        tpShow += "SHOW FUTA.TRIGGERTYPE" + getTPDelimiter();
        tpShow += "SHOW FUTA.OBJECTTYPE" + getTPDelimiter();
        tpShow += "SHOW FUTA.OBJECTID" + getTPDelimiter();
        tpShow += "SHOW FUTA.LOTID" + getTPDelimiter();
        tpShow += "SHOW FUTA.WHENINFO" + getTPDelimiter();
        tpShow += "SHOW FUTA.PRCDNAME" + getTPDelimiter();
        tpShow += "SHOW FUTA.INSTNUM" + getTPDelimiter();
        tpShow += "SHOW FUTA.STEPPLACEMENT" + getTPDelimiter();
        tpShow += "SHOW EXTERN(FUTA.ACTION)" + getTPDelimiter();
        tpShow += "SHOW FUTA.FILETIME" + getTPDelimiter();
        tpShow += "SHOW FUTA.PRCDID" + getTPDelimiter();
        tpShow += "SHOW FUTA.STAGE" + getTPDelimiter();
        tpShow += "SHOW FUTA.USERID" + getTPDelimiter();
        tpShow += "SHOW FUTA.RETAINACTION" + getTPDelimiter();
        tpShow += "SHOW FUTA.PERFORMANCECOUNT" + getTPDelimiter();
        tpShow += "SHOW FUTA.EXPRESSIONLEN" + getTPDelimiter();
        tpShow += "SHOW FUTA.EXPRESSION" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        int futuActCount = 0;
        int cancleFutuActCount = 0;
        ObjectCollection futPrcdStacks =new ObjectCollection();
        ObjectCollection retainact =new ObjectCollection();

        try {
            Map tid = new HashMap();

            // Tokens are taken strictly by position, one per SHOW line, and the END line is not
            // read. Each key is the lowercase field name, so the reply must carry exactly this
            // field order.
            tid.put("lotid", token.nextToken());

            tid.put("location", token.nextToken());

            tid.put("recpid", token.nextToken());

            tid.put("triggertype", token.nextToken());

            tid.put("objecttype", token.nextToken());

            tid.put("objectid", token.nextToken());

            tid.put("lotid", token.nextToken());

            tid.put("wheninfo", token.nextToken());

            tid.put("prcdname", token.nextToken());

            tid.put("instnum", token.nextToken());

            tid.put("stepplacement", token.nextToken());

            tid.put("action", token.nextToken());

            tid.put("filetime", token.nextToken());

            tid.put("prcdid", token.nextToken());

            tid.put("stage", token.nextToken());

            tid.put("userid", token.nextToken());

            tid.put("retainaction", token.nextToken());

            tid.put("performancecount", token.nextToken());

            tid.put("expressionlen", token.nextToken());

            tid.put("expression", token.nextToken());

            return tid;
        } catch (Exception e) {
            // Any exception raised while reading the tokens is wrapped as ParserException
            // GWY-00004, with its message and cause kept.
            System.out.println(e.toString());
            throw new ParserException("GWY-00004",
                                      "LotFutureHold.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
    }
}
