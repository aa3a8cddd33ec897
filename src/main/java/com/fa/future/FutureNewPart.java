/*
 * Builds a LOTSPEC_FUTURENEWPART request that carries a new part id together with future and
 * pending procedure stacks, and parses a reply holding the lot's current state plus two lists of
 * future actions. The constructor sets the command and fills tpShow. The two FROM ... END blocks
 * in that list, over FUTASET and CANCELEDFUTASET, match the two counted loops in parseRpyMsg.
 * setMessage appends keyword pairs from the caller's map to tpMessage. parseRpyMsg returns a map
 * with six scalar fields, with the action lists stored under futureaction and cancelaction.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.FutureAction;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class  FutureNewPart extends TP
{
   /**
    * moduleClass is still null when this initializer runs, so the class is looked up once and its
    * name stored in module.
    */
   public static final String module = ( FutureNewPart.moduleClass == null ? ( moduleClass = classForName( "com.fa.future.FutureNewPart" )) : FutureNewPart.moduleClass).getName();
   static Class moduleClass;
   public FutureNewPart()
   {
       setCommand( "LOTSPEC_FUTURENEWPART" );
       setShow();
   }

   public void setMessage(Map TID)
       throws ParserException
   {
       // lotid, password, partid and both stacks go through the checker; stepplacement,
       // retainfutureactions and comment are read directly from TID.
       MapChecker mc = new MapChecker(TID);
       try
       {
           tpMessage += String.valueOf(String.valueOf((new StringBuffer("USERID ")).append(mc.getobj("username")).append(getTPDelimiter())));
           tpMessage += String.valueOf(String.valueOf(String.valueOf((new StringBuffer("PWD ")).append((String)mc.getobj("password")).append(getTPDelimiter()))));
           tpMessage += String.valueOf(String.valueOf(String.valueOf((new StringBuffer("LOTID ")).append((String)mc.getobj("lotid")).append(getTPDelimiter()))));
           tpMessage += Parser.packPrcdStack((ObjectCollection)mc.getobj("futureprcdstack"), "FUTUREPRCDSTACK ");
           // PARTID goes between FUTUREPRCDSTACK and PENDINGPRCDSTACK; the order of these appends
           // is the order of the request text.
           tpMessage += String.valueOf(String.valueOf(String.valueOf((new StringBuffer("PARTID ")).append((String)mc.getobj("partid")).append(getTPDelimiter()))));
           tpMessage += Parser.packPrcdStack((ObjectCollection)mc.getobj("pendingprcdstack"), "PENDINGPRCDSTACK ");
           tpMessage += Parser.packMsgbyKey("stepplacement", TID);
           tpMessage += Parser.packMsgbyKey("retainfutureactions", TID);
           tpMessage += Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
       }
       catch(MapCheckException me)
       {
           System.out.println(me.toString());
           // Keeps the checker's error code, so the caller does not get the generic GWY-00005 for
           // checker failures.
           throw new ParserException(me.getErrCode(), "FutureNewPart.setMessage()Error!".concat(me.getMessage()), me);
       }
       catch(Exception e)
       {
           System.out.println(e.toString());
           throw new ParserException("GWY-00005", "FutureNewPart.setMessage() other Error!".concat(e.getMessage()), e);
       }
   }

   public void setShow()
   {
       // The six lot fields come first; parseRpyMsg reads them as the first six tokens.
       tpShow += String.valueOf("SHOW ACTL.LOTID".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXTERN(ACTL.PARTID)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW ACTL.LOCATION".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXTERN(ACTL.CURPRCDID)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW ACTL.CURPRCDCURINSTNUM".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXTERN(ACTL.STATE)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       // Each FROM block names five fields per action and ends with its own END; the last END
       // follows both blocks.
       tpShow += String.valueOf("FROM FUTASET".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW WHENINFO".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXTERN(ACTION)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW FILETIME".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXPRESSIONLEN".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXPRESSION".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("END".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("FROM CANCELEDFUTASET".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW WHENINFO".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXTERN(ACTION)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW FILETIME".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXPRESSIONLEN".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("SHOW EXPRESSION".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("END".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
       tpShow += String.valueOf("END".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
   }

   public Map parseRpyMsg(DataTokenizer token)
       throws ParserException
   {
       // Counts start at zero and the lists start empty, so a reply count of 0 still stores an
       // empty collection under each key.
       int futuActCount = 0;
       int cancleFutuActCount = 0;
       ObjectCollection futuActList = new ObjectCollection();
       ObjectCollection cancelFutuActList = new ObjectCollection();
       try
       {
           Map tid = new HashMap();
           tid.put("lotid", token.nextToken());
           tid.put("partid", token.nextToken());
           tid.put("location", token.nextToken());
           tid.put("curprcdid", token.nextToken());
           tid.put("curprcdcurinstnum", token.nextToken());
           tid.put("state", token.nextToken());
           // The reply carries a count before each block. For a count of 2, this loop builds two
           // actions; each reads when info, action, file time and expression length as single
           // tokens, then the expression. A non-numeric count raises NumberFormatException,
           // reported as GWY-00004, and a negative count skips the loop.
           futuActCount = Integer.parseInt(token.nextToken());
           for(int i = 0; i < futuActCount; i++)
           {
               FutureAction act = new FutureAction();
               act.setWhenInfo(token.nextToken());
               act.setAction(token.nextToken());
               act.setFileTime(token.nextToken());
               act.setExpressionLen(token.nextToken());
               // The expression is read through nextExpression rather than a single nextToken, so
               // it may consume a different amount of the reply than the fields above.
               act.setExpressionContent(nextExpression(token));
               futuActList.add(act);
           }

           tid.put("futureaction", futuActList);
           // The canceled-action count is read right after the last future action, so a wrong
           // first count shifts every later token.
           cancleFutuActCount = Integer.parseInt(token.nextToken());
           for(int i = 0; i < cancleFutuActCount; i++)
           {
               FutureAction act = new FutureAction();
               act.setWhenInfo(token.nextToken());
               act.setAction(token.nextToken());
               act.setFileTime(token.nextToken());
               act.setExpressionLen(token.nextToken());
               // Canceled actions use the same five-field layout, so each one is read exactly like
               // a future action.
               act.setExpressionContent(nextExpression(token));
               cancelFutuActList.add(act);
           }

           tid.put("cancelaction", cancelFutuActList);
           return tid;
       }
       catch(Exception e)
       {
           System.out.println(e.toString());
           throw new ParserException("GWY-00004", (new StringBuffer()).append("FutureNewPart.parseRpyMsg() other Error!").append(e.getMessage()).toString(), e);
       }
   }

   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError because the static initializer above
    * cannot throw a checked exception.
    */
   static Class classForName(String s)
   {
       try
       {
           return Class.forName(s);
       }
       catch(ClassNotFoundException classnotfoundexception)
       {
           throw new NoClassDefFoundError(classnotfoundexception.getMessage());
       }
   }
}
