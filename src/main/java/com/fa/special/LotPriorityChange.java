/*
 * Builds the LOTCHANGE_CHLOTPRIO request that sets one lot's priority, and maps the reply into a
 * flat map of strings. The constructor fixes the command and the show list. setMessage appends
 * user, password, lot id, priority and comment to the inherited message text. parseRpyMsg reads
 * five reply tokens back in the order setShow lists them.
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

/**
 * 功能:
 * LOT的Priority Change命令为:LOTCHANGE_CHLOTPRIO</p>
 */
public class LotPriorityChange extends TP{
  public LotPriorityChange()
  {
        setCommand("LOTCHANGE_CHLOTPRIO");
        setShow();
  }

    public void setMessage(Map TID) throws ParserException
    {
        //将信息存入message部分。
        MapChecker mc = new MapChecker(TID);
        try
        {

            // Appending means a second call would add a second set of fields. A failure partway
            // leaves the fields already appended in place.
            tpMessage = tpMessage+"USERID "+ mc.getobj("username")+ getTPDelimiter();
            tpMessage = tpMessage +"PWD " + (String)mc.getobj("password") + getTPDelimiter();
            tpMessage = tpMessage +"LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
            tpMessage = tpMessage +"PRIORITY " + (String)mc.getobj("priority") + getTPDelimiter();
            tpMessage = tpMessage + Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());
        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotPriorityChange.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            // Any other failure, such as a priority value that is not a String failing the cast,
            // becomes GWY-00005; unlike LotMergeImmediate, nothing is logged here.
            throw new ParserException("GWY-00005","LotPriorityChange.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    public void setShow()
    {
        // This order fixes the reply token order that parseRpyMsg relies on: lotid, comclass,
        // state, location, priority.
        tpShow = tpShow + "SHOW ACTL.LOTID"  + getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.COMCLASS)"  + getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.STATE)"  + getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.LOCATION"  + getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.PRIORITY"  + getTPDelimiter();
        tpShow=tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        try{
            Map tid=new HashMap();
            // Each key takes the next token in sequence, so changing the order here without
            // changing setShow would mislabel fields. A reply with fewer than five tokens throws
            // and is wrapped as GWY-00004.
            tid.put("lotid",token.nextToken());
            tid.put("comclass",token.nextToken());
            tid.put("state",token.nextToken());
            tid.put("location",token.nextToken());
            tid.put("priority",token.nextToken());
            return tid;
          }
          catch (Exception e)
          {
              throw new ParserException("GWY-00004", "LotPriorityChange.parseRpyMsg() other Error!"+e.getMessage(), e);
          }

    }

    public static final String module = (LotPriorityChange.moduleClass == null ?
                                        (LotPriorityChange.moduleClass = classForName("com.fa.special.LotPriorityChange")) :
                                        LotPriorityChange.moduleClass).getName();
    /**
     * Left null by its declaration, so the module initializer above fills it the first time it
     * runs.
     */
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
