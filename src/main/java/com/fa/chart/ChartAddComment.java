/*
 * Builds the request text for a chart-track command that attaches a comment to a chart, and reads
 * back the reply's identifying fields. The constructor fixes the command and appends the SHOW list
 * to the inherited tpShow buffer. setMessage then appends "KEY value" lines to tpMessage from a
 * request map. parseRpyMsg consumes reply tokens in the same order as that SHOW list. Missing map
 * keys and any other failure surface as ParserException.
 */
package com.fa.chart;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class ChartAddComment extends TP
{
  /**
   * Resolves the Class on first use and caches it in moduleClass, so module holds the fully
   * qualified class name.
   */
  public static final String module = (ChartAddComment.moduleClass == null ? (ChartAddComment.moduleClass = classForName("com.fa.chart.ChartAddComment")) : ChartAddComment.moduleClass).getName();
  static Class moduleClass;

  public ChartAddComment()
  {
    setCommand("CHTTRACK_PUTCOMMCAP");
    // setShow appends to tpShow rather than assigning it, so each further call adds another copy
    // of the SHOW lines.
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {

    MapChecker mc = new MapChecker(TID);
    try {
      // Each field is appended as key, space, value and delimiter; MapChecker failures keep their
      // own error code, while anything else, such as a non-String value failing the cast, becomes
      // GWY-00005.
      this.tpMessage += String.valueOf(String.valueOf(new StringBuffer("USERID ").append((String)mc.getobj("username")).append(getTPDelimiter())));
      this.tpMessage += String.valueOf(String.valueOf(String.valueOf(new StringBuffer("PWD ").append((String)mc.getobj("password")).append(getTPDelimiter()))));
      this.tpMessage += String.valueOf(String.valueOf(String.valueOf(new StringBuffer("CHARTID ").append((String)mc.getobj("chartid")).append(getTPDelimiter()))));
      this.tpMessage += String.valueOf(String.valueOf(String.valueOf(new StringBuffer("ACTION COMMENT").append(getTPDelimiter()))));
      // The comment text is handed to Parser.BreakCmt under the COMMENTTEXT key instead of being
      // appended as one line like the other fields.
      this.tpMessage += Parser.BreakCmt("COMMENTTEXT",(String)mc.getobj("comment"),getTPDelimiter());
      this.tpMessage += String.valueOf(new StringBuffer("TESTOPNO ").append((String)mc.getobj("testopno")).append(getTPDelimiter()));
      this.tpMessage += String.valueOf(new StringBuffer("ENTTIME ").append((String)mc.getobj("enttime")).append(getTPDelimiter()));

    }catch(MapCheckException me)
    {
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),
                                new StringBuffer().append("ChartAddComment.setMessage()Error!").append(me.getMessage()).toString(),me);
    }
    catch(Exception e)
    {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005",
                                new StringBuffer().append("ChartAddComment.setMessage() other Error!").append(e.getMessage()).toString(),e);
    }

  }

  public void setShow()
  {

    this.tpShow += String.valueOf("SHOW CLOH.ChrtId".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
    this.tpShow += String.valueOf("SHOW CLOH.testOpNo".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
    this.tpShow += String.valueOf("SHOW CLOH.entTime".concat(String.valueOf(String.valueOf(getTPDelimiter()))));
    this.tpShow += String.valueOf("END".concat(String.valueOf(String.valueOf(getTPDelimiter()))));


  }

  public Map parseRpyMsg(DataTokenizer token)
         throws ParserException
  {

    try
    {
      Map tid = new HashMap();

      // Tokens are taken in the SHOW order: chart id, test operation number, entry time; a short
      // reply or tokenizer failure is rethrown as GWY-00004.
      tid.put("chartid",token.nextToken());
      tid.put("testopno",token.nextToken());
      tid.put("enttime",token.nextToken());
      return tid;
    }
    catch (Exception e) {
      throw new ParserException("GWY-00004",
              new StringBuffer().append("ChartAd.parseRpyMsg() other Error!").append(e.getMessage()).toString(),e);
    }

  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
