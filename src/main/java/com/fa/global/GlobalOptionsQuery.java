/*
 * Asks the TPSQUERY_CHECKOPTN command for option values and returns them as a name-to-value map.
 * The request carries the login fields plus an option list packed by Parser.packMsgbyOptionList.
 * The reply from the OPTION table is read as a count followed by that many name/value pairs.
 */
package com.fa.global;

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

public class GlobalOptionsQuery extends TP {
  public static final String module = GlobalOptionsQuery.class.getName();

  public GlobalOptionsQuery() {
    setCommand("TPSQUERY_CHECKOPTN");
    setShow();

  }

  public void setMessage(Map TID) throws ParserException {

    MapChecker mc = new MapChecker(TID);

    try {
      tpMessage = tpMessage + "USERID " + mc.getobj("username") + getTPDelimiter();
      tpMessage = tpMessage + "PWD " + ( (String) mc.getobj("password")) + getTPDelimiter();
      // optionlist must be an ObjectCollection; any other type fails the cast and is reported as
      // GWY-00005.
      tpMessage = tpMessage +
          Parser.packMsgbyOptionList( (ObjectCollection) mc.getobj("optionlist"),
                                     getTPDelimiter());

    }
    catch (MapCheckException me) {
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "GlobalOptionsQuery.setMessage()" + "Error!" +
                                me.getMessage(), me);
    }
    catch (Exception e) {
      // Only this branch writes to Log; MapChecker errors are printed and then rethrown with their
      // own code.
      System.out.println(e.toString());
      Log.logError("GWY-00005", "GlobalOptionsQuery." + "setMessage() other Error!" +
                   e.getMessage(), module, e);
      throw new ParserException("GWY-00005", "GlobalOptionsQuery." + "setMessage() other Error!" +
                                e.getMessage(), e);

    }
  }

  public void setShow() {

    tpShow = tpShow + "FROM OPTION" + getTPDelimiter();
    tpShow = tpShow + "SHOW OPTION_NAME" + getTPDelimiter();
    tpShow = tpShow + "SHOW VALUE" + getTPDelimiter();
    tpShow = tpShow + "END" + getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    HashMap tid = new HashMap();
    int optionCount = 0;
    try {
      // Example: the tokens 2, A, X, B, Y give {A=X, B=Y}. A count of 0 gives an empty map, and a
      // count that is not a number throws and is reported as GWY-00004.
      optionCount = Integer.parseInt(token.nextToken());
      for (int i = 0; i < optionCount; i++) {
        // Java evaluates arguments left to right, so the name is read before its value; a repeated
        // name keeps the later value.
        tid.put(token.nextToken(), token.nextToken());
      }
      return tid;
    }
    catch (Exception e) {
      Log.logError("GWY-00004", "GlobalOptionsQuery.parseRpyMsg() other Error!" +
                   e.getMessage(), module, e);
      throw new ParserException("GWY-00004", "GlobalOptionsQuery.parseRpyMsg() other Error!" +
                                e.getMessage(), e);}
  }
}
