/*
 * Builds the request text for the LOTHOLD_CURCLEAR command and turns its reply into a map. The
 * constructor sets the command and appends the list of SHOW fields once. setMessage then appends
 * the USERID, PWD and LOTID pairs, plus optional reason and comment pairs, to the inherited
 * tpMessage. parseRpyMsg reads the reply tokens back into keys in the same order as the SHOW list.
 * A map lookup failure keeps its own error code, while any other failure becomes a ParserException
 * with code GWY-00005 or GWY-00004.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotRelease
        extends TP
{
    /**
     * Evaluates to "com.fa.special.LotRelease": moduleClass is still null during class
     * initialisation, so the first branch loads the Class, caches it and takes its name.
     */
    public static final String module = (LotRelease.moduleClass == null
            ? (LotRelease.moduleClass = classForName("com.fa.special.LotRelease"))
            : LotRelease.moduleClass).getName();

    static Class moduleClass;

    public LotRelease() {
        setCommand("LOTHOLD_CURCLEAR");
        // setShow appends to tpShow rather than replacing it, so it runs here once; calling it
        // again would repeat every SHOW line.
        setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);
        try {
            // Each pair is "KEY value" followed by the delimiter, so username op1 adds "USERID
            // op1" and then the delimiter. Because the method appends, a second call to setMessage
            // adds a second set of pairs.
            tpMessage = tpMessage + "USERID " + (String) mc.getobj("username") + getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String) mc.getobj(
                    "password") + getTPDelimiter();
            tpMessage = tpMessage + "LOTID " + (String) mc.getobj("lotid") + getTPDelimiter();
            // The release reason and comment are optional: the two-argument lookup is used only
            // for this test, and the pair is skipped when the test fails.
            if (mc.getobj("releasereason", true) != "") {
                tpMessage = tpMessage + "RELEASEREASON " + (String) mc.getobj(
                        "releasereason") +getTPDelimiter();
            }
            if (mc.getobj("comment", true) != "") {
                tpMessage = tpMessage + Parser.BreakCmt((String) mc.getobj("comment"),
                        getTPDelimiter());
            }

        } catch (MapCheckException me) {
            System.out.println(me.toString());
            throw new ParserException(
                    me.getErrCode(), "LotRelease.setMessage()Error!" + me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            throw new ParserException(
                    "GWY-00005", "LotRelease.setMessage() other Error!" + e.getMessage(), e);
        }
    }

    public void setShow() {
        this.tpShow +=
                "SHOW ACTL.LOTID" +getTPDelimiter();
        this.tpShow +=
                "SHOW ACTL.LOTTYPE" + getTPDelimiter();
        this.tpShow +=
                "SHOW EXTERN(ACTL.PARTID)" + getTPDelimiter();
        this.tpShow +=
                "SHOW ACTL.LOCATION" + getTPDelimiter();
        this.tpShow += "SHOW EXTERN(ACTL.STATE)" +getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        HashMap tid = new HashMap();
        try {
            // Tokens are read in the order setShow lists its five fields, so a field added there
            // needs a read at the same position here. A reply that runs short surfaces as
            // GWY-00004.
            tid.put("lotid", token.nextToken());
            tid.put("lottype", token.nextToken());
            tid.put("partid", token.nextToken());
            tid.put("location", token.nextToken());
            tid.put("state", token.nextToken());

            return tid;
        } catch (Exception e) {
            throw new ParserException(
                    "GWY-00004", "LotRelease.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is an Error, so the
     * static module initialiser can call this without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
