/*
 * Sends LOTINV_CONTINUE for one lot with an optional comment, and reads back the lot's id, class,
 * state, location and current quantity. setShow lists five plain fields with no FROM block, so
 * parseRpyMsg reads exactly five tokens.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotContinue extends TP
{
//Module Name 
  public static final String module = LotContinue.class.getName();

  public LotContinue ()
  {
    super();
    setCommand("LOTINV_CONTINUE");
    setShow();
  }

/**
   tpMessage =   USER(UNAME), PASSWORD(PASSWORD), LOT(LOTID)
 **/
  public void setMessage (Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    try
      {
        tpMessage += "USERID " + ((String)mc.getobj("username")) + getTPDelimiter();
        tpMessage += "PWD " + ((String)mc.getobj("password")) + getTPDelimiter();
        tpMessage += "LOTID " + ((String)mc.getobj("lotid")) + getTPDelimiter();
        // The comment is read straight from the map rather than through MapChecker. If the
        // "comment" key is missing, null is passed to Parser.BreakCmt instead of a
        // MapCheckException being raised.
        tpMessage += Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
      }
    catch(MapCheckException me)
    {
        System.out.println(me.toString());
        throw new ParserException( me.getErrCode(),"LotContinue.setMessage()Error!" + me.getMessage(), me);
    }
    catch(Exception e)
    {
        System.out.println(e.toString());
        // Neither failure path writes a Log entry; the error reaches the caller only through the
        // ParserException.
        throw new ParserException("GWY-00005","LotContinue.setMessage() other Error!"
                     + e.getMessage(), e);
    }
  }

  /**
     SHOW ACTL.LOTID EXTERN(ACTL.COMCLASS)
     EXTERN(ACTL.STATE) ACTL.LOCATION ACTL.CURMAINQTY
   **/
  public void setShow()
  {
    tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
    tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
    tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
   }

    public Map parseRpyMsg (DataTokenizer token) throws ParserException
    {
        Map tid = new HashMap();
        try
        {
            // Keys are assigned in the order setShow appends the fields, so if one side is
            // reordered, the other must be changed to match.
            tid.put("lotid", token.nextToken());
            tid.put("comclass", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("location", token.nextToken());
            tid.put("curmainqty", token.nextToken());
        }
        catch(Exception e)
        {
            throw new ParserException("GWY-00004","LotContinue.parseRpyMsg() other Error!"+ e.getMessage(), e);
        }
            return tid;
    }
}
