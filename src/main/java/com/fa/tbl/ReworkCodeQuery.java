/*
 * Builds a rework code table query and parses its reply into ReworkCode objects. The constructor
 * sets the command and the column list in tpShow. setMessage adds the login fields, the REWK table
 * and optional location and equipment type filters to tpMessage. parseRpyMsg reads a count and
 * then six tokens per record, in the column order that setShow lists.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.ReworkCode;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class ReworkCodeQuery extends TP {

    /**
     * Class name used as the module tag in Log.logError.
     */
    public static final String module = ReworkCodeQuery.class.getName();

    /**
     * setShow appends to tpShow, so it is run only once, here.
     */
    public ReworkCodeQuery() {
        setCommand("LOTQUERY_TBLINFO");
        this.setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        // Incremented before each filter, so getLinker gets 1 for the first filter and 2 for the
        // second.
        int linker = 0;
        MapChecker mc = new MapChecker(TID);
        try {

            //用户名
            tpMessage = tpMessage + "USERID " + (String) mc.getobj(
                    "username") + this.
                        getTPDelimiter();

            //用户密码
            tpMessage = tpMessage + "PWD " + (String) mc.getobj(
                    "password") + this.
                        getTPDelimiter();

            //固定语句
            tpMessage = tpMessage + "FROM REWK" + this.getTPDelimiter();

            //地点钥、设备类型钥
            if (TID.get("locationid") != null) {
                // Filters are read straight from TID, so a missing key just skips its condition.
                linker++;
                tpMessage += this.getLinker(linker, true) + "LOCATIONID=" +
                             quoteValue((String) TID.get("locationid"));
            }
            if (TID.get("eqptype") != null) {
                linker++;
                tpMessage += this.getLinker(linker, true) + "EQPTYPE=" +
                             quoteValue((String) TID.get("eqptype"));
            }
            // With no filter, the message ends right after the FROM REWK clause.
            if (linker > 0) {
                tpMessage = tpMessage + this.getTPDelimiter();
            }
        } catch (MapCheckException me) {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                                      "ReworkCodeQuery.setMessage()Error!" +
                                      me.getMessage(), me);
        } catch (Exception e) {
            // Also catches the IllegalArgumentException from quoteValue and failed casts, and
            // reports them as GWY-00005. Text already appended to tpMessage stays there.
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                         "ReworkCodeQuery.setMessage() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00005",
                                      "ReworkCodeQuery.setMessage() other Error!" +
                                      e.getMessage(), e);
        }
    }

    /**
     * Rejects a value that holds a single quote or the delimiter text, then wraps it in quotes:
     * FAB1 becomes 'FAB1'.
     */
    private String quoteValue(String value) {
        String delimiter = String.valueOf(this.getTPDelimiter());
        // The length test stops an empty delimiter from matching every value.
        if (value.indexOf('\'') >= 0 ||
            (delimiter.length() > 0 && value.indexOf(delimiter) >= 0)) {
            throw new IllegalArgumentException("Invalid condition value: " +
                                               value);
        }
        return "'" + value + "'";
    }

    /**
     * SHOW lines must stay in the order parseRpyMsg reads tokens, so moving or adding one means
     * changing both methods.
     */
    public void setShow() {
        tpShow = tpShow + "SHOW REWORKCODE" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW MATTYPECODE" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW LOCATIONID" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EQPTYPE" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW DESCRIPTION" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW OBSOLETEFLAG" + this.getTPDelimiter();
        tpShow = tpShow + "END" + this.getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)
            throws ParserException {
        int codeCount = 0;
        Map tid = new HashMap();
        ObjectCollection reworkCodeList = new ObjectCollection();
        try {
            ReworkCode reworkcode;
            // The first token is the record count. A non-numeric one ends as GWY-00004.
            codeCount = ( (Integer) Integer.valueOf(token.nextToken())).
                        intValue();
            // Each record takes six tokens, so a count of 2 reads 13 tokens in all, and a count of
            // 0 stores an empty list.
            for (int i = 0; i < codeCount; i++) {
                reworkcode = new ReworkCode();
                reworkcode.setCode(token.nextToken());
                reworkcode.setMatTypeCode(token.nextToken());
                reworkcode.setLocationID(token.nextToken());
                reworkcode.setEqpType(token.nextToken());
                reworkcode.setCodeDescription(token.nextToken());
                reworkcode.setObsoleteFlag(token.nextToken());
                reworkCodeList.add(reworkcode);
            }
            tid.put("reworkcodelist", reworkCodeList);

        } catch (Exception e) {
            Log.logError("GWY-00004",
                         "ReworkCodeQuery.parseRpyMsg() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                                      "ReworkCodeQuery.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
        return tid;
    }
}
