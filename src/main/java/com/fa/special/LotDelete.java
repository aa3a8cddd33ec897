/*
 * Sends a LOTSPEC_DELETE request for one lot using the caller's own credentials, then parses the
 * reply into a lot-id list and a list of numbered text lines. The constructor sets the command and
 * the show block, and setMessage appends the login and lot number to tpMessage. parseRpyMsg reads
 * two counted sections in show-block order: ACTLSET lot ids first, then TPS_INFOTEXT rows of key,
 * block number and text.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotDelete  extends TP{

  public static final String module = LotDelete.class.getName();

  public LotDelete(){
    setCommand("LOTSPEC_DELETE");
    setShow();
  }


  public void setMessage(Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    try{

      // The lot number is taken from the lotnover key. A MapCheckException keeps its error code,
      // and other failures become GWY-00005.
      tpMessage += "USERID "+mc.getobj("username") + getTPDelimiter();
      tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
      tpMessage += "LOTNUM "+ (String)mc.getobj("lotnover")+getTPDelimiter();

    }catch(MapCheckException me){

      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "LotDelete.setMessage()Error!"+me.getMessage(), me);

    }catch(Exception e){
      System.out.println(e.toString());
      throw new ParserException("GWY-00005", "LotDelete.setMessage() other Error!"+e.getMessage(), e);
    }
  }

  public void setShow()
  {
    tpShow += "FROM ACTLSET" + String.valueOf(getTPDelimiter());
    tpShow += "SHOW LOTID" + String.valueOf(getTPDelimiter());
    tpShow += "END" + String.valueOf(getTPDelimiter());
    tpShow += "FROM TPS_INFOTEXT" + getTPDelimiter();
    tpShow += "SHOW KEY" + getTPDelimiter();
    tpShow += "SHOW BLOCKNUM" + getTPDelimiter();
    tpShow += "SHOW TEXT" + getTPDelimiter();
    tpShow += "END" + getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException{
    int lotCount = 0;
    int lineCount = 0;
    Map tid = new HashMap();
    try {
      lotCount = Integer.parseInt(token.nextToken());
      // With a count of zero the lotlist key is absent, not empty; the same holds for linelist
      // below.
      if (lotCount>0){
        ObjectCollection lotList = new ObjectCollection();
        Lot lot;
        for (int i=0; i<lotCount; i++){
          lot = new Lot();
          lot.setLotid(token.nextToken());
          lotList.add(lot);
        }
        tid.put("lotlist", lotList);
      }

      lineCount = Integer.parseInt(token.nextToken());
      if (lineCount>0){
        ObjectCollection lineList = new ObjectCollection();
        Line line;
        for (int i=0; i<lineCount; i++){
          line = new Line();
          // The reply carries no line numbers, so they are assigned 1-based from the row position;
          // the third row gets "3".
          line.setLineNum(String.valueOf(i+1));
          // Each row consumes three tokens in show-block order: KEY, BLOCKNUM, TEXT.
          line.setKey(token.nextToken());
          line.setBlockNum(token.nextToken());
          line.setText(token.nextToken());

          lineList.addObject(line);
        }
        tid.put("linelist", lineList);
      }
      return tid;
    }catch(Exception e){

      throw new ParserException("GWY-00004", "LotDelete.parseRpyMsg() other Error!"+ e.getMessage(), e);
    }
  }
}
