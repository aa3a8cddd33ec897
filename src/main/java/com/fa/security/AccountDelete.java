package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Account;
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
 * The class is used for deleting security Accounts(Users/Groups) in destination system.<br>
 * COMMAND:UAFCHANGE_DELETE
 *  * <pre>
 * Message Fields:
 *   userlist:
 *       State == mandatory, ObjectCollection
 *          This field in the message is a list of Account.
 * Message Example:
 *    Map TID = new HashMap();
 *    ObjectCollection userlist = new ObjectCollection();
 *    TID.put("userlist",userlist);
 *    Account account1 = new Account();
 *    account1.setAccountID("testb");
 *       userlist.addObject(account1);
 *
 * Return Value:
 *    Map
 *       ObjectCollection accountlist is a list of Account (only present when accounts are returned)
 * <pre>
*/

public class AccountDelete extends TP
{
    public static final String module = AccountDelete.class.getName();

    public AccountDelete()
    {
        // The command and show clause are built once, here. setShow appends to tpShow with +=, so
        // every further call would add the same FROM...END block again.
        setCommand("UAFCHANGE_DELETE");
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
           // A MapCheckException from reading userlist keeps its own error code. Any other failure
           // becomes GWY-00005, such as a ClassCastException when the value is not an
           // ObjectCollection.
           ObjectCollection userlist = (ObjectCollection)mc.getobj("userlist");
           tpMessage += Parser.packMsgbyAccountList(userlist,getTPDelimiter());
       }
       catch(MapCheckException me)
     {
        System.out.println(me.toString());
        throw new ParserException(me.getErrCode(), "AccountDelete.setMessage()Error!"+me.getMessage(), me);
     }
     catch(Exception e)
     {
        System.out.println(e.toString());
        Log.logError("GWY-00005", "AccountDelete.setMessage() other Error!"+e.getMessage(),module, e);
        throw new ParserException("GWY-00005", "AccountDelete.setMessage() other Error!"+e.getMessage(), e);
     }
    }

    /**
     * Parse show clause, which shows which fields are seen back from DS to GWY
     * @see TP#setShow()
     *
     */
    public void setShow()
    {
      // Columns are shown in the order NAME, OWNER, RECTYPE. parseRpyMsg reads each record's three
      // tokens in this same order, so the two must change together.
      tpShow+= "FROM AUTHSET" + getTPDelimiter();
      tpShow+= "SHOW NAME" + getTPDelimiter();
      tpShow+= "SHOW OWNER" + getTPDelimiter();
      tpShow+= "SHOW RECTYPE" + getTPDelimiter();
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
      int accountsetcount = 0;
      HashMap tid =new HashMap();
      ObjectCollection accountlist =null;
      try
      {
          //Receive the message
          accountsetcount = Integer.valueOf(token.nextToken()).intValue();
          // When the count is zero or negative, the "accountlist" key is never put, so the caller
          // gets an empty map and no empty collection.
          if(accountsetcount > 0 )
          {
              accountlist = new ObjectCollection();
              for(int i =0 ; i<accountsetcount ; i++ )
              {
                 Account cs = new Account();
                 cs.setAccountID(token.nextToken());   //name
                 // The description field receives the OWNER column.
                 cs.setDescription(token.nextToken());
                 cs.setAccountType(token.nextToken());   //rectype
                 accountlist.addObject(cs);
              }
              tid.put("accountlist",accountlist);
          }
      }
      catch(Exception e)
   {
      Log.logError("GWY-00004", "AccountDelete.parseRpyMsg() other Error!"+e.getMessage(),module, e);
         throw new ParserException("GWY-00004", "AccountDelete.parseRpyMsg() other Error!"+e.getMessage(), e);
   }
      return tid;
    }


}
