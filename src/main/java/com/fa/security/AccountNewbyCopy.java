package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is used for Copy security Accounts(Users/Groups) in destination system.<br>
 * COMMAND:UAFCHANGE_COPY
 *  * <pre>
 * Message Fields:
 *       name        == mandatory, type:String.
 *       newname     == mandatory, type:String.
 *       newpassword == mandatory, type:String.
 *
 * Message Example:
 *    Map TID = new HashMap();
 *       TID.put("name","kkk");
 *       TID.put("newname","hhh");
 *       TID.put("newpassword","ttt");
 *
 * Return Value:
 *    Map
 *       String name        = account name
 *       String description = owner
 *       String rectype     = account type
 * <pre>
 */

public class AccountNewbyCopy extends TP
{
    public static final String module = AccountNewbyCopy.class.getName();

    public  AccountNewbyCopy()
    {
        // The show clause is appended once here. Another setShow call would duplicate it.
        setCommand("UAFCHANGE_COPY");
        setShow();
    }

    /**
     * Parse the message field.
     *
     * @param TID  The field container of message.
     * @see TP#setMessage(Map)
     * @exception ParserException, get this Exception when parser the message.
     */

    public void setMessage(Map TID) throws ParserException
    {
       int linker = 0;
       MapChecker mc = new MapChecker(TID);
       try
       {
           //Mandatory field , superuser ID ,no validity check now
           tpMessage += "USERID "+Config.getSuperUsername()+getTPDelimiter();
           tpMessage += "PWD "+Config.getSuperPassword()+getTPDelimiter();
           // All three fields are mandatory and are fetched in order. If any of them fails, the
           // earlier USERID, PWD and NAME parts are already in tpMessage.
           String name= (String)mc.getobj("name");
           tpMessage += "NAME "+name+getTPDelimiter();
           String newname = (String)mc.getobj("newname");
           tpMessage += "NEWNAME "+newname+getTPDelimiter();
           String newpassword = (String)mc.getobj("newpassword");
           tpMessage += "NEWPASSWORD "+newpassword+getTPDelimiter();
       }
       catch(MapCheckException me)
     {
        System.out.println(me.toString());
        throw new ParserException(me.getErrCode(), "AccountNewbyCopy.setMessage()Error!"+me.getMessage(), me);
     }
     catch(Exception e)
     {
        System.out.println(e.toString());
        Log.logError("GWY-00005", "AccountNewbyCopy.setMessage() other Error!"+e.getMessage(),module, e);
        throw new ParserException("GWY-00005", "AccountNewbyCopy.setMessage() other Error!"+e.getMessage(), e);
     }
    }

    /**
     * Parse show clause, which shows which fields are seen back from DS to GWY
     * @see TP#setShow()
     *
     */
    public void setShow()
    {
      // The columns NAME, OWNER and RECTYPE must stay in the order that parseRpyMsg reads them as
      // name, description and rectype.
      tpShow+= "SHOW AUTH.NAME" + getTPDelimiter();
      tpShow+= "SHOW AUTH.OWNER" + getTPDelimiter();
      tpShow+= "SHOW AUTH.RECTYPE" + getTPDelimiter();
      tpShow+= "END"+ getTPDelimiter();
    }

    /**
     * Parse the response message from DS;
     *
     * @param token  The parser for response message..
     * @return Map   The field container.
     * @see TP#parseRpyMsg(DataTokenizer)
     * @exception ParserException, get this Exception when parser the response message .
     */

    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
      HashMap tid =new HashMap();
      try
      {
          //Receive the message
          tid.put("name",token.nextToken());
          // The description key receives the OWNER column.
          tid.put("description",token.nextToken());
          tid.put("rectype",token.nextToken());
      }
      catch(Exception e)
   {
      // A short reply or a tokenizer failure is wrapped as GWY-00004. No partial map is returned.
      Log.logError("GWY-00004", "AccountNewbyCopy.parseRpyMsg() other Error!"+e.getMessage(),module, e);
         throw new ParserException("GWY-00004", "AccountNewbyCopy.parseRpyMsg() other Error!"+e.getMessage(), e);
   }
      return tid;
    }
}
