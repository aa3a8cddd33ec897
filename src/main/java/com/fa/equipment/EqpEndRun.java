/*
 * Sends EQPSTATUS_ENDRUN to end a run on one equipment and returns the equipment status fields
 * from the reply as a flat map. The constructor sets the command and fills the inherited tpShow
 * through setShow. setMessage appends the request fields to the inherited tpMessage, and
 * parseRpyMsg reads one token per SHOW column in the same order.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * EqpEndRun reponse the function to end a run on an equipment that for gui module
 */
public class EqpEndRun extends TP {
  public static final String module = EqpEndRun.class.getName();
  public EqpEndRun() {
    super();
    setCommand("EQPSTATUS_ENDRUN");
    setShow();
  }

  /**
   * get the EqpEndRun command's Message
   * @param TID HashMap
   * @throws ParserException error occer in handle message
   */
  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    try {
      // Fields are appended in the order USERID, PWD, EQPID, RUNID, UPDATETASKRUNTALLY, each as
      // keyword, value and delimiter, with the comment text last.
      tpMessage += "USERID ".concat(String.valueOf(mc.getobj("username"))).
          concat(String.valueOf(getTPDelimiter()));

      tpMessage += "PWD ".concat(String.valueOf( (String) mc.getobj(
          "password"))).concat(String.valueOf(String.valueOf(getTPDelimiter())));

      tpMessage += "EQPID  ".concat(String.valueOf( (String) mc.getobj("eqpid"))).
          concat(String.valueOf(String.valueOf(getTPDelimiter())));

      tpMessage += "RUNID ".concat(String.valueOf( (String) mc.getobj("runid"))).
          concat(String.valueOf(String.valueOf(getTPDelimiter())));

      tpMessage += "UPDATETASKRUNTALLY ".concat(String.valueOf( (String) mc.
          getobj("updatetaskruntally"))).concat(String.valueOf(String.valueOf(
              getTPDelimiter())));

      // The comment is read from the map directly, bypassing the checker, and is passed with the
      // delimiter to Parser.BreakCmt, whose output is appended.
      tpMessage += Parser.BreakCmt( (String) TID.get("comment"),
                                   getTPDelimiter());

    }
    catch (MapCheckException me) {
      System.out.println(me.toString());
      // A checker failure keeps its own error code and is printed rather than sent to Log.
      throw new ParserException(me.getErrCode(),
                                "EqpEndRun.setMessage()Error!" + me.getMessage(), me);
    }
    catch (Exception e) {
      System.out.println(e.toString());
      Log.logError("GWY-00005",
                   "EqpEndRun.setMessage() other Error!" + e.getMessage(),
                   module, e);
      // Any other failure, such as a cast to String of a non-String value, is logged and rethrown
      // as GWY-00005.
      throw new ParserException("GWY-00005",
                                "EqpEndRun.setMessage() other Error!" +
                                e.getMessage(), e);
    }
  }

  /**
   * set 10TP Command Show Info,for supper class parseRpyMsg() to split Tokens
   */
  public void setShow() {
    // Unlike the list commands, this show has no FROM or END line; it names seven EQPS columns,
    // and parseRpyMsg follows their order.
    tpShow += "SHOW EQPS.EVREASON".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.RUNID".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.EQPID".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.STATUS".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.SERIALNO".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.CHANGEDT".concat(String.valueOf(getTPDelimiter()));
    tpShow += "SHOW EQPS.LASTSTATUS".concat(String.valueOf(getTPDelimiter()));
  }

  /**
   * 将MTS返回的TP消息中的主机回复RPY消息Body部分的Token解析成HashMap.
   * @param token RPY消息Body部分的Token
   * @throws ParserException 报文内容解析错误异常
   * @return Map 返回的TID对象
   */
  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    HashMap tid = null;

    tid = new HashMap();
    try
    {

      // Exactly seven tokens are read, one per SHOW column, and stored under lower-case keys;
      // unlike the list commands there is no leading row count.
      tid.put("evreason", token.nextToken());
      tid.put("runid", token.nextToken());
      tid.put("eqpid", token.nextToken());
      tid.put("status", token.nextToken());
      tid.put("serialno", token.nextToken());
      tid.put("changedt", token.nextToken());
      tid.put("laststatus", token.nextToken());
    }
    catch (Exception e) {
      Log.logError("GWY-00004",
                   "EqpEndRun.parseRpyMsg() other Error!" + e.getMessage(),
                   module, e);
      // Any failure while reading is logged and rethrown as GWY-00004, so no partly filled map is
      // returned.
      throw new ParserException("GWY-00004",
                                "E.parseRpyMsg() other Error!" + e.getMessage(),
                                e);
    }

    return (Map) tid;
  }
}
