/*
 * Asks LOTQUERY_LOTINFO which commands in a given list are allowed for one lot, and returns the
 * status of each command. setMessage appends the credentials, the lot id and the command list
 * packed by Parser. The show clauses request NAME and STATUS from LOTINFO_CMDALLOWED, and
 * parseRpyMsg turns each pair into a map entry keyed by command name.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotCmdAllowed extends TP
{
//Module Name
  public static final String module = LotCmdAllowed.class.getName();

  public LotCmdAllowed ()
  {
    super();
    setCommand("LOTQUERY_LOTINFO");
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
        tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
        tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
        tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();

        // The command list is cast without a check, so a value of another type fails with
        // ClassCastException and is reported as GWY-00005.
        ObjectCollection cmdList = (ObjectCollection)mc.getobj("commandlist");

        tpMessage += Parser.packMsgbyCommandList(cmdList, "COMMANDLIST ");
      }
    catch(MapCheckException me)
      {
        System.out.println(me.toString());
        throw new ParserException( me.getErrCode(),"LotCmdAllowed.setMessage()Error!" + me.getMessage(), me);
      }
    catch(Exception e)
      {
        System.out.println(e.toString());
        Log.logError("GWY-00005","LotCmdAllowed.setMessage() other Error!"
                     + e.getMessage(), LotCmdAllowed.module, e);
        throw new ParserException("GWY-00005","LotCmdAllowed.setMessage() other Error!"
                     + e.getMessage(), e);
      }
  }



  public void setShow()
  {

    tpShow += "FROM LOTINFO_CMDALLOWED" + getTPDelimiter();
    tpShow += "SHOW NAME" + getTPDelimiter();
    tpShow += "SHOW STATUS" + getTPDelimiter();
    tpShow += "END" + getTPDelimiter();
   }

  public Map parseRpyMsg (DataTokenizer token) throws ParserException
   {
      int cmdSetCount = 0;
      Map tid = new HashMap();
      try
      {
          // A count of zero returns an empty map. A non-numeric count goes to the catch block and
          // becomes GWY-00004.
          cmdSetCount = Integer.valueOf(token.nextToken()).intValue();

          // each entry is a command name followed by its status
          for(int i = 0; i < cmdSetCount; i++)
          {
              // Java evaluates arguments left to right, so the first token is the key (the name)
              // and the second is its status. For example, "2 MOVE Y HOLD N" gives {MOVE=Y,
              // HOLD=N}. If a name repeats, only its last status is kept.
              tid.put(token.nextToken(), token.nextToken());
          }
      }
     catch(Exception e)
      {
          Log.logError("GWY-00004",
                       "LotCmdAllowed.parseRpyMsg() other Error!"+ e.getMessage(), module, e);
          throw new ParserException("GWY-00004","LotCmdAllowed.parseRpyMsg() other Error!"+ e.getMessage(), e);

      }
      return tid;
   }
}
