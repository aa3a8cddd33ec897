/*
 * Builds an EQPSTATUS_ADDCMMNT request that attaches a comment to one equipment, and parses the
 * reply into a map. setMessage appends user, password and equipment id to tpMessage, followed by
 * whatever Parser.BreakCmt returns for the comment and delimiter. The SHOW list set in the
 * constructor asks for four equipment fields followed by rows from TPS_INFOTEXT. parseRpyMsg reads
 * tokens in that same order: four fixed fields, a row count, then three tokens per row.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Line;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpAddComment
    extends TP {
  public static final String module = EqpAddComment.class.getName();

public EqpAddComment()
  {
    setCommand("EQPSTATUS_ADDCMMNT");
    setShow();
  }
  /**
   * A MapCheckException keeps its error code when rethrown; any other exception is logged and
   * wrapped as GWY-00005.
   */
  public void setMessage(Map TID)throws ParserException{
    MapChecker mc = new MapChecker(TID);
    try{
      tpMessage += "USERID "+mc.getobj("username")+this.getTPDelimiter();
      tpMessage += "PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
      tpMessage += "EQPID  "+(String)mc.getobj("eqpid")+this.getTPDelimiter();
      tpMessage += Parser.BreakCmt((String)mc.getobj("comment"),this.getTPDelimiter());
    }catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),"EqpAddComment.setMessage()Error!" + me.getMessage(),me);
    }catch(Exception e){
      System.out.println(e.toString());
      Log.logError("GWY-00005","EqpAddComment.setMessage() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00005","EqpAddComment.setMessage() other Error!" + e.getMessage(),e);
    }
  }
  public void setShow(){
    tpShow += "SHOW EQPS.EQPID" + this.getTPDelimiter();
    tpShow += "SHOW EQPS.STATUS" + this.getTPDelimiter();
    tpShow += "SHOW EQPS.CHANGEDT" + this.getTPDelimiter();
    tpShow += "SHOW EQPS.LOTIDCOUNT" + this.getTPDelimiter();
    tpShow += "FROM TPS_INFOTEXT" + this.getTPDelimiter();
    tpShow += "SHOW KEY" + this.getTPDelimiter();
    tpShow += "SHOW BLOCKNUM" + this.getTPDelimiter();
    tpShow += "SHOW TEXT" + this.getTPDelimiter();
    tpShow += "END" + this.getTPDelimiter();
  }
  public Map parseRpyMsg(DataTokenizer token)throws ParserException{
    Map tid = new HashMap();
    int lineCount = 0;
    try{
      tid.put("eqpid",token.nextToken());
      tid.put("status",token.nextToken());
      tid.put("changedtime",token.nextToken());
      tid.put("lotcount",token.nextToken());

      // The row count comes right after the four fixed fields; when it is 0 or less, no linelist
      // key is put in the map.
      lineCount = Integer.parseInt(token.nextToken());
      if(lineCount > 0){
        ObjectCollection lineList = new ObjectCollection();
        Line line;
        for(int i=0;i<lineCount;i++){
          line = new Line();
          // Line numbers are 1-based and set from the loop index, so a count of 2 gives rows "1"
          // and "2" whatever the KEY and BLOCKNUM tokens say.
          line.setLineNum(String.valueOf(i + 1));
          // Each row consumes exactly three tokens in SHOW order (key, block number, text), so the
          // next row starts on its own key token.
          line.setKey(token.nextToken());
          line.setBlockNum(token.nextToken());
          line.setText(token.nextToken());
          lineList.addObject(line);
        }
        tid.put("linelist",lineList);
      }
    }catch(Exception e){
      // Any exception while reading, including one from an unparsable count, is logged and
      // rethrown as GWY-00004, and no partial map is returned.
      Log.logError("GWY-00004","EqpAddComment.parseRpyMsg() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00004","EqpAddComment.parseRpyMsg() other Error!" + e.getMessage(),e);
    }
    return tid;
  }
}
