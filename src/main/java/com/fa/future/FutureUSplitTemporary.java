/*
 * Builds the request text for the LOTSPLIT_FUTURE command and turns its reply back into a map. The
 * constructor sets the command and fills tpShow with the fields the reply must return. setMessage
 * appends keyword/value segments to tpMessage from the caller's map. parseRpyMsg then reads the
 * reply tokens in the same order as the SHOW lines.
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

public class FutureUSplitTemporary extends TP {
    public static final String module = FutureUSplitTemporary.class.getName();

    public FutureUSplitTemporary() {
        setCommand("LOTSPLIT_FUTURE");
        // setShow appends with +=, so it must run only once per instance or the SHOW lines would
        // repeat.
        setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            // Username, password, lot id, quantity and both stacks are read through MapChecker.
            // Parmlist and comment are read straight from the map. The order of these appends
            // fixes the layout of the outgoing message.
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();

            tpMessage += "PWD " + (String) mc.getobj("password") +
                getTPDelimiter();

            tpMessage += "LOTID " + (String) mc.getobj("lotid") +
                getTPDelimiter();

            // A stack value that is not an ObjectCollection fails this cast with a
            // ClassCastException, which the generic handler below reports as GWY-00005.
            tpMessage += Parser.packPrcdStack((ObjectCollection) mc.getobj("futureprcdstack"), "FUTUREPRCDSTACK "); // insert vector packed in

            tpMessage += "QTY " + (String) mc.getobj("qty") +
                getTPDelimiter();

            tpMessage += Parser.packPrcdStack((ObjectCollection) mc.getobj("rejoinprcdstack"), "REJOINPRCDSTACK ");

            tpMessage += Parser.packParmList((ObjectCollection) TID.get("parmlist"));

            // packMsgbyKey is given the key and the whole map rather than a value looked up here.
            tpMessage += Parser.packMsgbyKey("inheritfutureactions", TID);

            tpMessage += Parser.packMsgbyKey("holdonerror", TID);

            tpMessage += Parser.packMsgbyKey("msgonerror", TID);

            tpMessage += Parser.BreakCmt((String) TID.get("comment"),
                                         getTPDelimiter());
        } catch (MapCheckException me) {
            // This handler comes before the generic one so the MapChecker error code is kept.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                                      "FutureUSplitTemporary.setMessage()Error!" +
                                      me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005",
                                      "FutureUSplitTemporary.setMessage() other Error!" +
                                      e.getMessage(), e);
        }
    }

    public void setShow() {
        // Each SHOW line names one reply field, and parseRpyMsg reads six tokens in this order, so
        // any change here needs the same change there.
        tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
        tpShow += "SHOW FUTA.USERID" + getTPDelimiter();

        tpShow += "SHOW EXTERN(FUTA.ACTION)" + getTPDelimiter();
        tpShow += "SHOW EXTERN(FUTA.PRCDID)" + getTPDelimiter();
        tpShow += "SHOW FUTA.INSTNUM" + getTPDelimiter();
        tpShow += "SHOW FUTA.EXPRESSION" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        try {
            Map tid = new HashMap();

            tid.put("lotid", token.nextToken());

            tid.put("userid", token.nextToken());

            tid.put("action", token.nextToken());

            tid.put("prcdid", token.nextToken());

            tid.put("instnum", token.nextToken());

            tid.put("expression", token.nextToken());

            return tid;
        } catch (Exception e) {
            // Any exception while reading tokens is rethrown as ParserException GWY-00004.
            System.out.println(e.toString());
            throw new ParserException("GWY-00004",
                                      "FutureUSplitTemporary.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
    }
}
