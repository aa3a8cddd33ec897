/*
 * Sends a LOTHOLD_IMMSET request that puts one lot on hold at once, then reads the lot's details
 * back. setMessage always sends the login and lot id. It adds the hold code, hold reason and
 * comment only when their checks pass. parseRpyMsg takes five single tokens in the order the show
 * block lists them.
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

public class LotImmediateHold extends TP {

  public static final String module = LotImmediateHold.class.getName();

  public LotImmediateHold()
  {
    setCommand("LOTHOLD_IMMSET");
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {

    MapChecker mc = new MapChecker(TID);
    try{
      tpMessage += "USERID "+(String)mc.getobj("username")+getTPDelimiter();
      tpMessage += "PWD "+(String)mc.getobj("password")+getTPDelimiter();
      tpMessage += "LOTID "+(String)mc.getobj("lotid")+getTPDelimiter();
      // Each optional field is first looked up with a second argument of true, and that result is
      // compared with "" before the field is appended. The value itself is then fetched with the
      // one-argument form.
      if (mc.getobj("holdcode",true) != ""){
        tpMessage += "HOLDCODE "+(String)mc.getobj("holdcode")+getTPDelimiter();
      }
      if (mc.getobj("holdreason",true) != ""){
        tpMessage += "HOLDREASON "+(String)mc.getobj("holdreason")+getTPDelimiter();
      }

      if (mc.getobj("comment",true) != ""){
        // The comment goes through Parser.BreakCmt with the delimiter, as in the lot-id change
        // request, and is appended after the hold fields.
        tpMessage += Parser.BreakCmt((String)mc.getobj("comment"), getTPDelimiter());
      }
}catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "LotImmediateHold.setMessage()Error!"+me.getMessage(), me);
    }catch(Exception e){
      System.out.println(e.toString());
      throw new ParserException("GWY-00005", "LotImmediateHold.setMessage() other Error!"+e.getMessage(), e);
    }

  }

  public void setShow()
  {
    // The list has only plain SHOW fields and no FROM section, so the reply carries five single
    // values and no counts.
    tpShow += "SHOW ACTL.LOTID"+getTPDelimiter();
    tpShow += "SHOW ACTL.LOTTYPE"+getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.PARTID)"+getTPDelimiter();
    tpShow += "SHOW ACTL.LOCATION"+getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException
  {
    HashMap tid = new HashMap();

    try{
      // The token order must match the SHOW lines above. Reordering one without the other would
      // swap values without any error.
      tid.put("lotid",token.nextToken());
      tid.put("lottype",token.nextToken());
      tid.put("partid",token.nextToken());
      tid.put("location",token.nextToken());
      tid.put("state",token.nextToken());
      return tid;

    }catch(Exception e){
      throw new ParserException("GWY-00004", "LotImmediateHold.parseRpyMsg() other Error!"+e.getMessage(), e);
    }
  }

}
