/*
 * Builds a lot step-batch check request and decodes its reply for the LOTQUERY_CHECKSTEPBATCH
 * command, as one message type on top of the inherited TP buffers. The constructor sets the
 * command and fills the reply field list once. setMessage then appends the user credentials, the
 * packed lot list and the equipment id to tpMessage. parseRpyMsg reads the reply tokens in the
 * same order as the SHOW fields. Failures in either step surface as ParserException: the checker's
 * own code or GWY-00005 when building, and GWY-00004 when parsing.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class CheckStepBatch extends TP{
    /**
     * Evaluates to this class's fully qualified name and is the module tag passed to Log. While
     * this initializer runs, moduleClass still holds its default null, so loadClass is called.
     */
    public static final String module = (CheckStepBatch.moduleClass == null ? (CheckStepBatch.moduleClass = loadClass("com.fa.operation.CheckStepBatch")) : CheckStepBatch.moduleClass).getName();

    static Class moduleClass;

    public CheckStepBatch() {
        setCommand("LOTQUERY_CHECKSTEPBATCH");
        setShow();
    }

    /**
     * 根据传进来的要转换的参数哈希表，封装TP文的固定头和包一个动态文体
     * @param TID HashMap
     * @throws ParserException
     */
    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);
        try {
            // Every line is appended to tpMessage, so calling setMessage twice on one instance
            // adds a second header instead of replacing the first.
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " + (String) mc.getobj("password") + getTPDelimiter();

            tpMessage += Parser.packMsgbyLotList((ObjectCollection) mc.getobj("lotlist"), getTPDelimiter(), "LOTIDLIST ");

            tpMessage += "EQPID " + (String) mc.getobj("eqpid") + getTPDelimiter();
        } catch (MapCheckException me) {
            System.out.println(me.toString());
            // A checker failure keeps its own error code and is not logged here; only the generic
            // branch below writes to Log.
            throw new ParserException(me.getErrCode(), "CheckStepBatch.setMessage()Error!" + me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "CheckStepBatch.setMessage() other Error!" + e.getMessage(), module, e);
            // Any other failure, such as a ClassCastException when lotlist is not an
            // ObjectCollection, is logged and rewrapped under GWY-00005.
            throw new ParserException("GWY-00005", "CheckStepBatch.setMessage() other Error!" + e.getMessage(), e);

        }

    }

    /**
     * 指定取回参数的列表
     */
    public void setShow() {
        tpShow += "FROM STEPBATCH_CONSTCHECK" + getTPDelimiter();
        tpShow += "SHOW LOTID" + getTPDelimiter();
        tpShow += "SHOW RESULT" + getTPDelimiter();
        tpShow += "SHOW FAILREASON" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();

    }

    /**
     * 根据TP文返回的顺序建立参数哈希表
     * @param token DataTokenizer
     * @return HashMap Map
     * @throws ParserException
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        int lotCountInBatch = 0;
        Map tid = new HashMap();
        try {
            // The first token is the lot count. A non-numeric token throws NumberFormatException,
            // which the catch below turns into GWY-00004.
            lotCountInBatch = Integer.valueOf(token.nextToken()).intValue(); //集合里具体的批次个数
            // With a count of zero or less, no lot tokens are read and the returned map has no
            // lotlist key at all, rather than an empty list.
            if (lotCountInBatch > 0) {
                ObjectCollection lotList = new ObjectCollection();
                Lot lot = null;
                // Each lot consumes three tokens in SHOW order: LOTID, RESULT, FAILREASON. A count
                // of 2 reads six more tokens, so "2 L1 OK x L2 NG y" yields two Lot objects.
                for (int i = 0; i < lotCountInBatch; i++) {
                    lot = new Lot();
                    lot.setLotid(token.nextToken());
                    lot.setBatchResult(token.nextToken());
                    lot.setBatchFailureReason(token.nextToken());
                    lotList.addObject(lot);
                }
                tid.put("lotlist", lotList);
            }
        } catch (Exception e) {
            Log.logError("GWY-00004", "CheckStepBatch.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "CheckStepBatch.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
        return tid;

    }

    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, an unchecked Error. The static
            // initializer of module then fails instead of leaving it null.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
