package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.TPCommand;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is used for querying Account details from destination system.<br>
 * COMMAND:UAFQUERY_GETUSER
 *  * <pre>
 * Message Fields:
 *       accountid == mandatory, type:String.
 *
 * Message Example:
 *    Map TID = new HashMap();
 *       TID.put("accountid","kkk");
 *
 *
 * Return Value:
 *    Map
 *       String accountid = account name
 *       String owner     = owner
 *       String rectype   = 'User' or 'Group'
 *       ObjectCollection locationlist is a list of location             key = locationlist
 *       ObjectCollection privlist is a list of command                  key = privlist
 *       ObjectCollection grouplist is a list of group information       key = grouplist
 *       ObjectCollection flaglist is a list of flag information         key = flaglist
 *       ObjectCollection catglist is a list of category information     key = catglist
 * <pre>
 */

public class AccountInfoQuery extends TP
{
    public static final String module = AccountInfoQuery.class.getName();

    public  AccountInfoQuery()
    {
        // setShow uses += on tpShow, so it must run only once per instance.
        setCommand("UAFQUERY_GETUSER");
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
       // If MapChecker or the cast fails, the USERID and PWD parts have already been appended to
       // tpMessage.
       MapChecker mc = new MapChecker(TID);
       try
       {
           //Mandatory field , superuser ID ,no validity check now
           tpMessage += "USERID "+Config.getSuperUsername()+getTPDelimiter();
           tpMessage += "PWD "+Config.getSuperPassword()+getTPDelimiter();
           String userId= (String)mc.getobj("accountid");
           tpMessage += "USERNAME "+userId+getTPDelimiter();
       }
       catch(MapCheckException me)
     {
        System.out.println(me.toString());
        throw new ParserException(me.getErrCode(), "AccountInfoQuery.setMessage()Error!"+me.getMessage(), me);
     }
     catch(Exception e)
     {
        System.out.println(e.toString());
        Log.logError("GWY-00005", "AccountInfoQuery.setMessage() other Error!"+e.getMessage(),module, e);
        throw new ParserException("GWY-00005", "AccountInfoQuery.setMessage() other Error!"+e.getMessage(), e);
     }
    }

    /**
     * Parse show clause, which shows which fields are seen back from DS to GWY
     * @see TP#setShow()
     *
     */
    public void setShow()
    {
      // The order of this clause sets the reply layout. First come three single AUTH values (name,
      // rectype, owner). Then come five FROM...END blocks: locations, privileges, groups, flags
      // and categories. parseRpyMsg reads in exactly this order.
      tpShow+= "SHOW AUTH.NAME" + getTPDelimiter();
      tpShow+= "SHOW AUTH.RECTYPE" + getTPDelimiter();
      tpShow+= "SHOW AUTH.OWNER" + getTPDelimiter();
      tpShow+= "FROM AUTH_LOCATIONS" + getTPDelimiter();
      tpShow+= "SHOW LOCATION" + getTPDelimiter();
      tpShow+= "END"+ getTPDelimiter();
      tpShow+= "FROM AUTH_PRIMPRIVS" + getTPDelimiter();
      tpShow+= "SHOW NAME" + getTPDelimiter();
      tpShow+= "SHOW STATUS" + getTPDelimiter();
      tpShow+= "END"+ getTPDelimiter();
      tpShow+= "FROM AUTH_GROUPS" + getTPDelimiter();
      tpShow+= "SHOW GROUP" + getTPDelimiter();
      tpShow+= "END"+ getTPDelimiter();
      tpShow+= "FROM AUTH_FLAGS" + getTPDelimiter();
      tpShow+= "SHOW FLAG" + getTPDelimiter();
      tpShow+= "END"+ getTPDelimiter();
      tpShow+= "FROM AUTH_CATEGORIES" + getTPDelimiter();
      tpShow+= "SHOW CATEGORY" + getTPDelimiter();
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
      int cmdsetcount = 0;
      int locsetcount = 0;
      int grpsetcount = 0;
      int flgsetcount = 0;
      int ctgsetcount = 0;
      HashMap tid =new HashMap();
      ObjectCollection lococ =null;
      ObjectCollection grpoc =null;
      ObjectCollection flgoc =null;
      ObjectCollection ctgoc =null;
      try
      {
          //Receive the message
          tid.put("accountid",token.nextToken());
          tid.put("rectype",token.nextToken());
          tid.put("owner",token.nextToken());
          // Each block starts with a count token followed by its entries. Reading a block with the
          // wrong token width shifts every later count onto a data token. This usually ends in a
          // NumberFormatException and a GWY-00004 error.
          locsetcount = Integer.valueOf(token.nextToken()).intValue();
          // A count of zero leaves the list key out of the map. Callers must treat a missing key
          // as an empty list.
          if(locsetcount > 0 )
          {
              lococ = new ObjectCollection();
              for(int i =0 ; i<locsetcount ; i++ )
              {
                 lococ.addObject(token.nextToken());
              }
              tid.put("locationlist",lococ);
          }
          // The privilege count is read even when no locations were returned, because the block is
          // always present after the location block.
          cmdsetcount = Integer.valueOf(token.nextToken()).intValue();
          if(cmdsetcount > 0 )
          {
              // Privilege entries are two tokens wide (NAME, STATUS), while the other blocks use
              // one token per entry. For example, a count of 2 consumes 4 tokens here.
              ObjectCollection oc = new ObjectCollection();
              for(int i =0 ; i<cmdsetcount ; i++ )
              {
                 TPCommand cs = new TPCommand();
                 cs.setName(token.nextToken());
                 cs.setStatus(token.nextToken());
                 oc.addObject(cs);
              }
              tid.put("privlist",oc);
          }
          grpsetcount = Integer.valueOf(token.nextToken()).intValue();
          if(grpsetcount > 0 )
          {
              grpoc = new ObjectCollection();
              for(int i =0 ; i<grpsetcount ; i++ )
              {
                 grpoc.addObject(token.nextToken());
              }
              tid.put("grouplist",grpoc);
          }
          flgsetcount = Integer.valueOf(token.nextToken()).intValue();
          if(flgsetcount > 0 )
          {
              flgoc = new ObjectCollection();
              for(int i =0 ; i<flgsetcount ; i++ )
              {
                 flgoc.addObject(token.nextToken());
              }
              tid.put("flaglist",flgoc);
          }
          ctgsetcount = Integer.valueOf(token.nextToken()).intValue();
          if(ctgsetcount > 0 )
          {
              ctgoc = new ObjectCollection();
              for(int i =0 ; i<ctgsetcount ; i++ )
              {
                 ctgoc.addObject(token.nextToken());
              }
              tid.put("catglist",ctgoc);
          }
      }
      catch(Exception e)
   {
      Log.logError("GWY-00004", "AccountInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),module, e);
         throw new ParserException("GWY-00004", "AccountInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
   }
      return tid;
    }


}
