package com.fa.security;

import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is used for querying Account List information in destination system.<br>
 * COMMAND:UAFQUERY_LIST
 *  * <pre>
 * Message Fields:
 *       lowid == optional, type:String.
 *       highid == optional, type:String.
 *       listsize == optional, type:String.
 *       rectype == optional, type:String.
 *       namelike == optional, type:String.
 *
 * Message Example:
 *    Map TID = new HashMap();
 *
 * Return Value:
 *    Map
 *       String accountnum = number of Accounts
 *       String lastaccount = last account name returned
 *       each returned account name is a key whose value is the account owner
 * <pre>
 */

public class AccountListQuery extends TP
{
    public static final String module = AccountListQuery.class.getName();

    public  AccountListQuery()
    {
        setCommand("UAFQUERY_LIST");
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
       new MapChecker(TID);
       try
       {
           //Mandatory field , superuser ID ,no validity check now
           tpMessage += "USERID "+Config.getSuperUsername()+getTPDelimiter();
           tpMessage += "PWD "+Config.getSuperPassword()+getTPDelimiter();
           // The three optional keys go before the FROM AUTHSET line. The filter conditions follow
           // it.
           tpMessage +=Parser.packMsgbyKey("lowid",TID);
           tpMessage +=Parser.packMsgbyKey("highid",TID);
           tpMessage +=Parser.packMsgbyKey("listsize",TID);
           tpMessage += "FROM AUTHSET " + getTPDelimiter();
           // linker counts the conditions written so far and is passed to getLinker to choose the
           // text placed before each one.
           if(TID.get("rectype")!=null)
           {
               linker ++;
               // Single quotes are doubled so that a value keeps to its quoted literal. For
               // example, O'Neil becomes 'O''Neil'.
               tpMessage += getLinker(linker,true) + "RECTYPE='" + checkValue(TID.get("rectype")).replace("'","''")+ "'" ;
           }
           if(TID.get("namelike")!=null)
           {
               linker ++;
               tpMessage += getLinker(linker,true) + "NAME LIKE '" + checkValue(TID.get("namelike")).replace("'","''")+ "'" ;
           }
           // The delimiter that ends the filter line is written only when at least one condition
           // was added.
           if(linker>0)
              tpMessage += getTPDelimiter();
       }
     catch(Exception e)
     {
        System.out.println(e.toString());
        Log.logError("GWY-00005", "AccountListQuery.setMessage() other Error!"+e.getMessage(),module, e);
        throw new ParserException("GWY-00005", "AccountListQuery.setMessage() other Error!"+e.getMessage(), e);
     }
    }

    /**
     * Parse show clause, which shows which fields are seen back from DS to GWY
     * @see TP#setShow()
     *
     */
    public void setShow()
    {
      tpShow+= "SHOW NAME" + getTPDelimiter() ;
      tpShow+= "SHOW OWNER" + getTPDelimiter();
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
      String tk;
      int accountsetcount = 0;
      HashMap tid =new HashMap();
      ObjectCollection accountlist =null;
      String lastaccount = null;
      try
      {
          // The count is returned as the original string under "accountnum". Parsing it to int
          // still makes a non-numeric count fail with GWY-00004.
          tk = token.nextToken();
          String accountnum = tk;
          //Receive the message
          accountsetcount = Integer.valueOf(tk).intValue();
          // The remaining tokens are read as name/owner pairs until the tokenizer is exhausted,
          // not up to the count. Each account name becomes its own map key, with the owner as its
          // value.
          while (token.hasMoreTokens())
          {
              lastaccount = token.nextToken();
              tid.put(lastaccount, token.nextToken());
          }
          // When the reply holds no pairs, lastaccount stays null. HashMap stores the key with a
          // null value.
          tid.put("lastaccount", lastaccount);
          tid.put("accountnum",accountnum);
      }
      catch(Exception e)
   {
      Log.logError("GWY-00004", "AccountListQuery.parseRpyMsg() other Error!"+e.getMessage(),module, e);
         throw new ParserException("GWY-00004", "AccountListQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
   }
      return tid;
    }
}
