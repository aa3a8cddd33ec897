/*
 * Queries a lot's procedure stack and turns the reply into one InstructionPrcd per stack level.
 * setShow, called once from the constructor, opens a FROM ACTL.PRCDSTACK block with nine SHOW
 * fields closed by END. The reply is read as a level count followed by nine tokens per level, in
 * the same order as those fields. setMessage sends only login and lot id, and parseRpyMsg returns
 * the levels under indexed keys along with the count.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.InstructionPrcd;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotProdStackQuery extends TP
{

    public LotProdStackQuery()
    {
        setCommand("LOTQUERY_LOTINFO");
        setShow();
    }


    /* (non-Javadoc)
     * @see com.fa.util.TP#setMessage(java.util.Map)
     */
    @Override
	public void setMessage(Map tID) throws ParserException {
        // Fields are appended to the inherited buffer, so calling this twice on one instance would
        // repeat them. A non-String value fails its cast and is logged and reported as GWY-00005.
        MapChecker mc = new MapChecker(tID);
        try
        {
            //User login info
            tpMessage = tpMessage + "USERID " + (String)mc.getobj("username") + this.getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();

            tpMessage = tpMessage + "LOTID " + (String)mc.getobj("lotid") + this.getTPDelimiter();

        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(), "LotProdStackQuery.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "LotProdStackQuery.setMessage() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "LotProdStackQuery.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setShow()
     */
    public void setShow()
    {
	//Production Stack  Info
        tpShow = tpShow + "FROM ACTL.PRCDSTACK" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKCURINSTTYPE" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKPRCDID" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKCURINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKFIRSTINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKLASTINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKNEXTINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKKIND" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKHASPPAR" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW PRCDSTACKSTAGE" + this.getTPDelimiter();
        // The nine SHOW lines between FROM and END fix the per-level token count that parseRpyMsg
        // reads. Adding or removing one here must be matched there.
        tpShow = tpShow + "END" + this.getTPDelimiter();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#parseRpyMsg(com.fa.util.DataTokenizer)
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        int stackLevelNum = 0;
        InstructionPrcd instprcd=null;

        Map tID = new HashMap();

        try
        {
            // The first token is the number of levels. A non-numeric count throws
            // NumberFormatException, which the catch below logs and wraps as GWY-00004. A count of
            // 0 yields a map holding only stacklevel "0".
            stackLevelNum = Integer.valueOf(token.nextToken());
            for (int i = 0; i < stackLevelNum; i++)
            {
                // A fresh object is made on every pass, so each stack key holds its own level.
                instprcd = new InstructionPrcd();
                instprcd.setCurInstType(token.nextToken());
                String currPrcdID = token.nextToken();
                // Spaces anywhere in the procedure id are dropped, so a token such as "PRC 01" is
                // stored as "PRC01".
                String currPrcdIDNoSpace = currPrcdID.replaceAll(" ","");
                instprcd.setCallPrcdID(currPrcdIDNoSpace);
                instprcd.setCurInstNum(token.nextToken());
                instprcd.setFirstInstNum(token.nextToken());
                instprcd.setLastInstNum(token.nextToken());
                instprcd.setNextInstNum(token.nextToken());
                instprcd.setRunKind(token.nextToken());
                instprcd.setHasPpar(token.nextToken());
                instprcd.setStageID(token.nextToken());

                // Keys are built from the level index. With a count of 2 the map gets stack0 and
                // stack1 and then stacklevel "2", so callers can loop from 0 to stacklevel minus
                // one.
                tID.put("stack" + String.valueOf(i), instprcd);
            }
            tID.put("stacklevel",String.valueOf(stackLevelNum));

            return tID;
        }
        catch(Exception e)
        {
            Log.logError("GWY-00004", "LotProdStackQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "LotProdStackQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
        }

    }

	public static final String module = LotProdStackQuery.class.getName();
    static Class cachedClass;

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the caller
     * needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
