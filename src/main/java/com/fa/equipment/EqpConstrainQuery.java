/*
 * Builds the EQPCONST_LIST request that asks for the constraints set on one object, and parses
 * each returned row into a Constrain. The constructor sets the command and fills the inherited
 * tpShow with thirteen SHOW columns from CEXPSET. setMessage appends the login, object type and
 * object id to tpMessage. parseRpyMsg must read the tokens in exactly that column order, and
 * errors in either direction are logged or printed and rethrown as ParserException.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Constrain;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * EqpConstrainQuery reponse the function to query the constrain that for gui module
 */
public class EqpConstrainQuery extends TP{
    public static final String module = EqpConstrainQuery.class.getName();

    public EqpConstrainQuery(){
        super();
        setCommand("EQPCONST_LIST");
        setShow();
    }

    /**
     * get the EqpConstrainQuery command's Message
     * @param TID              HashMap
     * @throws ParserException  error occer in handle message
     */
    public void setMessage(Map TID) throws ParserException{
        MapChecker mc = new MapChecker(TID);
        String objType = null;
        int linker=0;

        // The object type is optional and is read straight from the map rather than through the
        // checker; when the key is absent or maps to null it defaults to EQPUNIT.
        if (TID.get("objtyp")!=null){
            objType = (String) TID.get("objtyp");
        } else {
            objType ="EQPUNIT" ;
        }

        try {
            // Fields are appended as keyword, value and delimiter, in the order USERID, PWD,
            // COBJTYP, COBJID.
            tpMessage += "USERID ".concat(String.valueOf((String)mc.getobj("username"))).concat(
                    String.valueOf(getTPDelimiter()));

            tpMessage += "PWD ".concat(String.valueOf((String) mc.getobj("password"))).concat(
                    String.valueOf(String.valueOf(getTPDelimiter())));

            tpMessage += "COBJTYP ".concat(String.valueOf(objType)).concat(
                    String.valueOf(getTPDelimiter()));

            tpMessage += "COBJID ".concat(String.valueOf((String) mc.getobj("objid"))).concat(
                    String.valueOf(String.valueOf(getTPDelimiter())));

        } catch (MapCheckException me) {
            System.out.println(me.toString());
            // A checker failure keeps its own error code; it is printed but not sent to Log.
            throw new ParserException(me.getErrCode(), "EqpConstrainQuery.setMessage()Error!"+me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "EqpConstrainQuery.setMessage() other Error!"+e.getMessage(), module, e);
            // Any other failure, such as a value of the wrong type under a cast key, becomes
            // GWY-00005 and is logged.
            throw new ParserException("GWY-00005", "EqpConstrainQuery.setMessage() other Error!"+e.getMessage(), e);
        }
    }
    /**
     * set 10TP Command Show Info,for supper class parseRpyMsg() to split Tokens
     */
    public void setShow(){
        // The thirteen SHOW lines between FROM CEXPSET and END match, one for one and in order,
        // the thirteen setters called per row in parseRpyMsg, so adding or moving a column here
        // needs the same change there.
        tpShow += "FROM CEXPSET".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW CONSTRAINTID".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW OBJECTTYPE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW OBJECTID".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW ENTRYDATE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW SEQUENCENUM".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW USERID".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW CREATEDATE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW STARTDATE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW REJECTREASON".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW EXPIRYDATE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW CONSTRAINTDESC".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW ACTIONTYPE".concat(String.valueOf(getTPDelimiter()));
        tpShow += "SHOW CONSTRAINTEXPRESSION".concat(String.valueOf(getTPDelimiter()));
        tpShow += "END".concat(String.valueOf(getTPDelimiter()));
    }

    /**
     * 将MTS返回的TP消息中的主机回复RPY消息Body部分的Token解析成HashMap.
     * @param  token           RPY消息Body部分的Token
     * @return Map             返回的TID对象
     * @throws ParserException 报文内容解析错误异常
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        int eqpConstrainCount = 0;
        HashMap tid = new HashMap();
        Constrain cons = null;
        ObjectCollection constrainList = null;

        try {
            // The first token is the row count, and each row consumes thirteen tokens, so a count
            // of 2 reads 1 + 26 = 27 tokens.
            eqpConstrainCount = Integer.valueOf(token.nextToken()).intValue();
            // The collection is only created when the count is positive, so for a count of zero or
            // less the map holds null under constrainlist rather than an empty collection.
            if (eqpConstrainCount > 0) {
                constrainList = new ObjectCollection();
                for (int i = 0; i < eqpConstrainCount; i++) {
                    cons = new Constrain();
                    cons.setConstraintID(token.nextToken());
                    cons.setObjectType(token.nextToken());
                    cons.setObjectId(token.nextToken());
                    cons.setEntryDate(token.nextToken());
                    cons.setSequenceNum(token.nextToken());
                    cons.setUserID(token.nextToken());
                    cons.setCreateDate(token.nextToken());
                    cons.setStartDate(token.nextToken());
                    cons.setRejectReason(token.nextToken());
                    cons.setExpiryDate(token.nextToken());
                    cons.setConstraintDesc(token.nextToken());
                    cons.setActionType(token.nextToken());
                    cons.setConstraintExpression(token.nextToken());
                    constrainList.addObject(cons);
                }
            }
            tid.put("constrainlist",  constrainList);
        } catch (Exception e){
            Log.logError("GWY-00004", "EqpConstrainQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
            // A non-numeric count or any failure while reading rows is logged and rethrown as
            // GWY-00004, with no partial result returned.
            throw new ParserException("GWY-00004", "EqpConstrainQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
        return tid;
    }
}
