/*
 * Builds the LOTSPLIT_MERGEIMM request for a batch of lots and turns its reply into a list of Lot
 * objects. The constructor fixes the command name and the reply field list. setMessage then
 * appends user, password, lot list and comment to the inherited message text. parseRpyMsg reads
 * the reply tokens in the order setShow asks for them. Both the message and the show text grow by
 * appending, so each method is meant to run once per instance.
 */
package com.fa.special;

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
 * 功能:
 * LOT批量合并并立即执行。命令为:LOTSPLIT_MERGEIMM</p>
 */

public class LotMergeImmediate extends TP {

    public LotMergeImmediate() {
        setCommand("LOTSPLIT_MERGEIMM");
        // setShow appends to tpShow rather than replacing it, so calling it a second time would
        // repeat the whole field list.
        setShow();
    }

    public void setMessage(Map TID) throws ParserException
    {
        //将信息存入message部分。
        MapChecker mc = new MapChecker(TID);
        try
        {

            tpMessage = tpMessage + "USERID " + mc.getobj("username") + getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String)mc.getobj("password") + getTPDelimiter();
            tpMessage = tpMessage +
                        Parser.packMsgbyLotList((ObjectCollection)mc.getobj("lotlist"),
                                                getTPDelimiter(),"LOTIDLIST" );
            // The comment is taken straight from the map rather than through the checker, so a
            // missing comment reaches Parser.BreakCmt as null.
            tpMessage = tpMessage + Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());
        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            // Text appended before the failure stays in tpMessage, and the checker's own error
            // code is carried over to the wrapped exception.
            throw new ParserException(me.getErrCode(),
                "LotMergeImmediate.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005","LotMergeImmediate.setMessage() other Error!" + e.getMessage(),module,e);
            // A non-MapCheckException failure, such as a lotlist entry that is not an
            // ObjectCollection, is logged under module and rethrown as GWY-00005.
            throw new ParserException("GWY-00005","LotMergeImmediate.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    public void setShow()
    {
        tpShow = tpShow + "FROM ACTLSET" + getTPDelimiter();
        tpShow = tpShow + "SHOW LOTID" + getTPDelimiter();
        tpShow = tpShow + "SHOW CURMAINQTY"  + getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(COMCLASS)"  + getTPDelimiter();
        tpShow = tpShow + "SHOW STATE" + getTPDelimiter();
        tpShow=tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        Map tid=new HashMap();
        int     lotMergedCount = 0;
        ObjectCollection    lotlist = new ObjectCollection();
        try
        {
            // The reply is a lot count followed by four tokens per lot in setShow order: id, main
            // quantity, comclass, state. A count of 2 consumes 1 + 8 tokens. A zero or negative
            // count yields an empty lotlist. A non-numeric count or a short reply ends in
            // GWY-00004, and no partial map is returned.
            lotMergedCount = Integer.parseInt(token.nextToken());
            for(int i = 0;i<lotMergedCount;i++){
                Lot lot=new Lot();
                lot.setLotid(token.nextToken());
                lot.setCurMainQty(token.nextToken());
                lot.setComClass(token.nextToken());
                lot.setStatusID(token.nextToken());
                lotlist.addObject(lot);
            }
            tid.put("lotlist",lotlist);
          }
          catch (Exception e)
          {
              Log.logError("GWY-00004","LotMergeImmediate.parseRpyMsg() other Error!"+e.getMessage(), module,e);
              throw new ParserException("GWY-00004", "LotMergeImmediate.parseRpyMsg() other Error!"+e.getMessage(), e);
          }
          return tid;

    }

    /**
     * Holds the fully qualified class name, used as the log module above; evaluating it also
     * caches the Class object in moduleClass.
     */
    public static final String module = (LotMergeImmediate.moduleClass == null ?
                                        (LotMergeImmediate.moduleClass = classForName("com.fa.special.LotMergeImmediate")) :
                                        LotMergeImmediate.moduleClass).getName();
    static Class moduleClass;
    static  Class  classForName(String className){
         try
        {
          return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
