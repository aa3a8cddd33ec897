/*
 * Builds a LOTSPLIT_FUTURE request that sends a quantity instead of a component list or rejoin
 * stack, and parses a reply of six single-token fields. The constructor sets the command and
 * appends the SHOW list to tpShow. setMessage appends USERID, PWD, LOTID, the future procedure
 * stack, QTY, parameters, three flags and the comment to tpMessage, in that order. parseRpyMsg
 * reads the reply into a map in SHOW order. Failures are printed and rethrown as ParserException,
 * using a MapCheckException's own code, otherwise GWY-00005 when building or GWY-00004 when
 * parsing.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class FutureUSplitPermanent extends TP
{
    /**
     * moduleClass has no value yet when this runs, so classForName always resolves the class here
     * and module becomes its fully qualified name.
     */
    public static final String module =  ( FutureUSplitPermanent.moduleClass == null ? ( moduleClass = classForName( "com.fa.future.FutureUSplitPermanent" )) : FutureUSplitPermanent.moduleClass).getName();
    static Class moduleClass;

    public FutureUSplitPermanent()
    {
        setCommand( "LOTSPLIT_FUTURE" );
        // tpShow is filled once per instance here; its fields must line up with the tokens
        // parseRpyMsg reads.
        setShow();
    }

    public void setMessage(Map TID)
        throws ParserException
    {
        // Keys read through mc keep the checker's error code on failure; parmlist, the flags and
        // comment are taken from TID directly.
        MapChecker mc = new MapChecker(TID);
        try
        {

              tpMessage += String.valueOf( String.valueOf((new StringBuffer("USERID ")).append(mc.getobj("username")).append(getTPDelimiter())));
              tpMessage += String.valueOf( String.valueOf(String.valueOf((new StringBuffer("PWD ")).append((String)mc.getobj("password")).append(getTPDelimiter()))));
              tpMessage += String.valueOf( String.valueOf( String.valueOf((new StringBuffer("LOTID ")).append((String)mc.getobj("lotid")).append(getTPDelimiter()))));
              tpMessage += Parser.packPrcdStack((ObjectCollection)mc.getobj("futureprcdstack"), "FUTUREPRCDSTACK ");
              // qty is cast to String, so a quantity stored as any other type throws
              // ClassCastException and is reported as GWY-00005.
              tpMessage += String.valueOf(String.valueOf(String.valueOf((new StringBuffer("QTY ")).append((String)mc.getobj("qty")).append(getTPDelimiter()))));
              tpMessage += Parser.packParmList((ObjectCollection)TID.get("parmlist"));
              tpMessage += Parser.packMsgbyKey("inheritfutureactions", TID);
              tpMessage += Parser.packMsgbyKey("holdonerror", TID);
              tpMessage += Parser.packMsgbyKey("msgonerror", TID);
              tpMessage += Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
        }
         catch (MapCheckException me)
        {
            System.out.println(me.toString());
            // The checker's code and message pass through, with the checker exception kept as the
            // cause.
            throw new ParserException(me.getErrCode(),  "FutureUSplitPermanent.setMessage()Error!".concat(me.getMessage()),me);

        }
         catch (Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005", "FutureUSplitPermanent.setMessage() other Error!".concat(e.getMessage()), e);

        }
    }

    public void setShow()
    {
         // Six SHOW lines then END; each names one value of the reply, in the order parseRpyMsg
         // reads them.
         tpShow +=   String.valueOf("SHOW ACTL.LOTID".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("SHOW FUTA.USERID".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("SHOW EXTERN(FUTA.ACTION)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("SHOW EXTERN(FUTA.PRCDID)".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("SHOW FUTA.INSTNUM".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("SHOW FUTA.EXPRESSION".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
         tpShow +=   String.valueOf("END".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
    }

   public Map parseRpyMsg(DataTokenizer token)
       throws ParserException
   {
        try
        {
              Map  tid = new HashMap();
              // The map keys follow the SHOW order exactly; reordering either side would put
              // values under the wrong keys.
              tid.put("lotid", token.nextToken());
              tid.put("userid", token.nextToken());
              tid.put("action", token.nextToken());
              tid.put("prcdid", token.nextToken());
              tid.put("instnum", token.nextToken());
              tid.put("expression", token.nextToken());
             return tid;
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
             // Any tokenizer exception, such as running out of tokens, is wrapped as GWY-00004
             // with the original as its cause.
             throw new ParserException("GWY-00004", (new StringBuffer()).append("FutureUSplitPermanent.parseRpyMsg() other Error!").append(e.getMessage()).toString(), e);
        }
   }

    static Class classForName(String s)
       {
           // obj is returned only when Class.forName succeeds; a missing class becomes a
           // NoClassDefFoundError, which a static initializer is allowed to throw.
           Class obj = null;
           try
           {
               obj = Class.forName(s);
           }
          catch(ClassNotFoundException ex)
         {
              throw new NoClassDefFoundError(ex.getMessage());
          }
          return obj;
       }

}
