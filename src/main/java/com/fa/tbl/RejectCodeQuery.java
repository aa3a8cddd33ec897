/*
 * Builds a LOTQUERY_TBLINFO request on table REJC, optionally filtered by location id and
 * equipment type, and turns the reply into a list of RejectCode objects. The constructor sets the
 * command and fills the inherited tpShow with six columns. setMessage appends credentials, table
 * and up to two conditions to the inherited tpMessage. parseRpyMsg then reads six tokens per
 * record in the SHOW order.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.RejectCode;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class RejectCodeQuery extends TP {
    /**
     * Resolved once at class initialisation to "com.fa.tbl.RejectCodeQuery" through loadClass,
     * caching the Class in moduleClass, and used as the log source.
     */
    public static final String module = (RejectCodeQuery.moduleClass == null ? (RejectCodeQuery.moduleClass =
                                                                loadClass(
                        "com.fa.tbl.RejectCodeQuery")) : RejectCodeQuery.moduleClass).getName();

    static Class moduleClass;
    public RejectCodeQuery() {

        setCommand("LOTQUERY_TBLINFO");
        this.setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        // Number of conditions written, 0 to 2; each is passed to getLinker as its position, and
        // the count decides whether a closing delimiter is needed.
        int linker = 0;
        MapChecker mc = new MapChecker(TID);
        try {


            tpMessage = tpMessage + "USERID " + (String) mc.getobj("username") + getTPDelimiter();

            tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") + getTPDelimiter();

            tpMessage = tpMessage + "FROM REJC" + getTPDelimiter();

            if (TID.get("locationid") != null) {
                // Conditions are joined with no delimiter between them. With both keys present,
                // the text is getLinker(1, true) + LOCATIONID + condition, then getLinker(2, true)
                // + EQPTYPE + condition, then one delimiter.
                linker++;
                tpMessage = tpMessage + getLinker(linker, true) +
                                  "LOCATIONID" +
                                  mc.getCondition("locationid");
            }
            if (TID.get("eqptype") != null) {
                linker++;
                tpMessage = tpMessage + getLinker(linker, true) + "EQPTYPE" +
                                  mc.getCondition("eqptype");
            }
            // one delimiter closes the whole where clause
            if (linker > 0) {
                // With neither key present, nothing follows FROM REJC and no extra delimiter is
                // written.
                tpMessage = tpMessage + getTPDelimiter();
            }
        } catch (MapCheckException me) {
            // MapCheckException keeps its own code and is only printed, while other exceptions are
            // logged and re-coded as GWY-00005.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                                      "RejectCodeQuery.setMessage()Error!" +
                                      me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());            
            Log.logError("GWY-00005",
                         "RejectCodeQuery.setMessage() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00005",
                                      "RejectCodeQuery.setMessage() other Error!" +
                                      e.getMessage(), e);
        }
    }

    public void setShow() {

        // REJCAT is the first reply column and is stored through setCode; the six SHOW lines match
        // the six tokens read per record in parseRpyMsg.
        tpShow = tpShow + "SHOW REJCAT" + getTPDelimiter();
        tpShow = tpShow + "SHOW MATTYPECODE" + getTPDelimiter();

        tpShow = tpShow + "SHOW LOCATIONID" + getTPDelimiter();
        tpShow = tpShow + "SHOW EQPTYPE" + getTPDelimiter();

        tpShow = tpShow + "SHOW DESCRIPTION" + getTPDelimiter();
        tpShow = tpShow + "SHOW OBSOLETEFLAG" + getTPDelimiter();

        tpShow = tpShow + "END" + getTPDelimiter();

    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {


        int codeCount = 0;
        Map tid = new HashMap();

        ObjectCollection rejectCodeList = new ObjectCollection();

        try {

            // No positive-count check is needed because the loop does not run for zero or negative
            // counts, leaving an empty list. A count of 3 reads 1 + 3×6 = 19 tokens, and a
            // non-numeric count ends in ParserException GWY-00004.
            codeCount = Integer.valueOf(token.nextToken()).intValue();
            for (int i = 0; i < codeCount; i++) {
                RejectCode rejectcode = new RejectCode();
                rejectcode.setCode(token.nextToken());
                rejectcode.setMatTypeCode(token.nextToken());
                rejectcode.setLocationID(token.nextToken());
                rejectcode.setEqpType(token.nextToken());
                rejectcode.setCodeDescription(token.nextToken());
                rejectcode.setObsoleteFlag(token.nextToken());
                rejectCodeList.add(rejectcode);
            }

            tid.put("rejectcodelist", rejectCodeList);
            return tid;
        } catch (Exception e) {
            Log.logError("GWY-00004",
                         "RejectCodeQuery.parseRpyMsg() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                                      "RejectCodeQuery.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }


    }

    /**
     * Converts ClassNotFoundException to NoClassDefFoundError so the static module initializer,
     * which may not throw checked exceptions, can call it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
