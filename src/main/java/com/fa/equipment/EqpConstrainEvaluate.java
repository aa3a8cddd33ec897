/*
 * Builds the EQPCONST_TEST request for one equipment and a list of lots, and turns the reply into
 * one Lot per returned row. The constructor sets the command name and fills the inherited tpShow
 * through setShow. setMessage appends the login, equipment and lot-list fields to the inherited
 * tpMessage. parseRpyMsg reads the reply tokens in the same column order that setShow names.
 */
package com.fa.equipment;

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

/**
 * EqpConstrainEvaluate reponse the function to evaluate the movein constrain that for gui module
 */
public class EqpConstrainEvaluate extends TP{
    public static final String module = EqpConstrainEvaluate.class.getName();

    public EqpConstrainEvaluate(){
        super();
        setCommand("EQPCONST_TEST");
        // setShow appends with +=, so it is called once here; a second call would add the whole
        // field list again.
        setShow();
    }

    /**
     * get the EqpConstrainEvaluate command's Message
     * @param TID              HashMap
     * @throws ParserException  error occer in handle message
     */
    public void setMessage(Map TID) throws ParserException{
        MapChecker mc = new MapChecker(TID);
        String MAX_LOT_LIST_NUM = "100";

        try {
            // Each field is keyword, value and delimiter, in the order USERID, PWD, EQPID, then
            // the packed lot list; String.valueOf turns a null value into the text null.
            tpMessage += "USERID ".concat(String.valueOf(mc.getobj("username"))).concat(
                    String.valueOf(getTPDelimiter()));

            tpMessage += "PWD ".concat(String.valueOf((String) mc.getobj("password"))).concat(
                    String.valueOf(String.valueOf(getTPDelimiter())));

            tpMessage += "EQPID  ".concat(String.valueOf((String) mc.getobj("eqpid"))).concat(
                    String.valueOf(String.valueOf(getTPDelimiter())));

            // The lot collection, the delimiter and the LOTIDLIST keyword go to
            // Parser.packMsgbyLotList, and its result is appended last.
            tpMessage += Parser.packMsgbyLotList((ObjectCollection)  mc.getobj("lotlist"),
                    getTPDelimiter(), "LOTIDLIST ");

        } catch (MapCheckException me) {
            System.out.println(me.toString());
            // A checker failure keeps its own error code and is only printed, not sent to Log.
            throw new ParserException(me.getErrCode(), "EqpConstrainEvaluate.setMessage()Error!"+me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "EqpConstrainEvaluate.setMessage() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "EqpConstrainEvaluate.setMessage() other Error!"+e.getMessage(), e);
        }
    }
    /**
     * set 10TP Command Show Info,for supper class parseRpyMsg() to split Tokens
     */
    public void setShow(){
        tpShow += "FROM TEST_RESULTS".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW LOTID".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW RESULT".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW FAILREASON".concat(String.valueOf(getTPDelimiter()));
        tpShow += "END".concat(String.valueOf(getTPDelimiter()));
    }

    /**
     * 将MTS返回的TP消息中的主机回复RPY消息Body部分的Token解析成HashMap.
     * @param  token           RPY消息Body部分的Token
     * @return Map             返回的TID对象
     * @throws ParserException 报文内容解析错误异常
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException{
        HashMap tid = null;
        int lotCount =0;
        tid = new HashMap();
        ObjectCollection lotList = new ObjectCollection();
        Lot lot = null;
        try {
            // The first token is the row count, and each row then takes three tokens (lot id,
            // allowed flag, reason), so a count of 2 consumes 7 tokens in all.
            lotCount = Integer.parseInt(token.nextToken());
            if (lotCount > 0) {
                for (int i = 0; i < lotCount; i++) {
                    lot = new Lot();
                    lot.setLotid(token.nextToken());
                    lot.setTrackInAllowed(token.nextToken());
                    lot.setTrackInUnAllowedReason(token.nextToken());
                    lotList.addObject(lot);
                }
            }
            // With a count of zero or less the loop is skipped, and an empty collection is still
            // stored under lotlist.
            tid.put("lotlist", lotList);
        } catch (Exception e){
            // A non-numeric count or a failure while reading a row is logged and rethrown as
            // GWY-00004, so the caller gets no partial map.
            Log.logError("GWY-00004", "EqpConstrainEvaluate.parseRpyMsg() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "EqpConstrainEvaluate.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
        return tid;
    }


}
