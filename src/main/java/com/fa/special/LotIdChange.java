/*
 * Sends a LOTCHANGE_CHLOTID request that gives a lot a new id, then reads back the four ACTL
 * values named in the show block. setMessage appends the login, current lot id, new lot id and
 * comment to tpMessage. parseRpyMsg consumes four tokens in show-block order.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotIdChange extends TP {

  public static final String module = LotIdChange.class.getName();

  public LotIdChange()
  {
    setCommand("LOTCHANGE_CHLOTID");
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    try{
      tpMessage += "USERID "+mc.getobj("username")+getTPDelimiter();
      tpMessage += "PWD "+(String)mc.getobj("password")+getTPDelimiter();
      tpMessage += "LOTID "+(String)mc.getobj("lotid")+getTPDelimiter();
      tpMessage += "NEWLOTNUM "+(String)mc.getobj("newlotid")+getTPDelimiter();

      // The comment is read directly from the map rather than through MapChecker, so a missing
      // comment key is not reported as a MapCheckException here. It is passed with the delimiter
      // to Parser.BreakCmt, and the result is appended last.
      tpMessage += Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());

    }catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "LotIdChange.setMessage()Error!"+me.getMessage(), me);
    }catch(Exception e){
      System.out.println(e.toString());
      throw new ParserException("GWY-00005", "LotIdChange.setMessage() other Error!"+e.getMessage(), e);
    }

  }

  public void setShow()
  {
    tpShow += "SHOW ACTL.LOTID"+getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.COMCLASS)"+getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
    tpShow += "SHOW ACTL.LOCATION"+getTPDelimiter();
    tpShow += "END"+getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException
  {
    try{
    Map tid = new HashMap();
      // The keys follow the SHOW lines: LOTID, COMCLASS, STATE, LOCATION. Any exception while
      // reading becomes GWY-00004.
      tid.put("lotid",token.nextToken());
      tid.put("comclass",token.nextToken());
      tid.put("state",token.nextToken());
      tid.put("location",token.nextToken());
      return tid;
    }catch(Exception e){
      throw new ParserException("GWY-00004", "LotIdChange.parseRpyMsg() other Error!"+e.getMessage(), e);
    }
  }

}
