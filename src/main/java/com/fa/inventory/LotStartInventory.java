/*
 * Builds the request for the LOTSTART_INVENTORY command from a map of fields and maps the reply
 * onto seven named values. The constructor sets the command and the SHOW list. setMessage appends
 * fields to tpMessage in the order the command expects, mixing required fields read through
 * MapChecker with optional ones packed by Parser.packMsgbyKey straight from the map. parseRpyMsg
 * then reads one token per SHOW column.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotStartInventory extends TP {

  public static final String module = LotStartInventory.class.getName();

  public LotStartInventory() {
	  this.setCommand("LOTSTART_INVENTORY");
	  this.setShow();
  }

  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    // username, password, lotid, partid, lottype and priority are read as required fields through
    // MapChecker. The other keys are handed to packMsgbyKey together with the raw map. comment is
    // taken directly from the map rather than through MapChecker.
    try {
      //parser map
      //username
      tpMessage += "USERID " + ((String) mc.getobj("username")) + getTPDelimiter();

      //password
      tpMessage += "PWD " + ((String) mc.getobj("password")) + getTPDelimiter();
  
	  //LOTID
      tpMessage += "LOTID " + ((String) mc.getobj("lotid")) + getTPDelimiter();
      
      //partid
      tpMessage += "PARTID " + ((String) mc.getobj("partid")) + getTPDelimiter();
      
      //lottype
      tpMessage += "LOTTYPE " + ((String) mc.getobj("lottype")) + getTPDelimiter();
      
      //PLANNABLE
      tpMessage += Parser.packMsgbyKey("plannable", TID);

      //REQUIREDDATETIME
      tpMessage += Parser.packMsgbyKey("requireddatetime", TID);
      
      //NEWLOTFLAG
      tpMessage += Parser.packMsgbyKey("newlotflag", TID);
      
      //FULLQTYFLAG
      tpMessage += Parser.packMsgbyKey("fullqtyflag", TID);
      
      //QTY
      tpMessage += Parser.packMsgbyKey("qty", TID);

      //complist
      if (TID.get("qty") == null && ("T".equals(TID.get("newlotflag")))) {
        // The wafer component list is sent only when the map has no qty key and newlotflag is
        // exactly "T". For example, a new lot given qty 25 sends QTY and no list, while a new lot
        // without qty has its complist read through MapChecker and packed here.
        tpMessage += Parser.packMsgbyComponentList( (WaferCollection) mc.getobj("complist"), getTPDelimiter());
      }

      //PRIORITY
      tpMessage += "PRIORITY " + ((String) mc.getobj("priority")) + getTPDelimiter();
      
      //ENGINEER
      tpMessage += Parser.packMsgbyKey("engineer", TID);

      //CUSTOMERNAME
      tpMessage += Parser.packMsgbyKey("customername", TID);
   
      //CUSTORDERNUMBER
      tpMessage += Parser.packMsgbyKey("custordernumber", TID);
      
      //cr1
      tpMessage += Parser.packMsgbyKey("cr1", TID);
      
      //cr2
      tpMessage += Parser.packMsgbyKey("cr2", TID);

      //cr3
      tpMessage += Parser.packMsgbyKey("cr3", TID);
      
	  //COMMENT
	  tpMessage += Parser.BreakCmt(((String) TID.get("comment")), getTPDelimiter());
	  
    } catch (MapCheckException me) {
      System.out.println(me.toString());
      // A MapCheckException keeps its own error code, and any other exception becomes GWY-00005.
      // Fields already appended remain in tpMessage.
      throw new ParserException(me.getErrCode(),
                                "LotStartInventory.setMessage()Error!" +
                                me.getMessage(), me);
    } catch (Exception e) {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005",
                                "LotStartInventory.setMessage() other Error!" +
                                e.getMessage(), e);
    }
  }

  public void setShow() {
    // Seven columns are requested, and parseRpyMsg reads exactly seven tokens in this same order,
    // so the two lists must change together.
    tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
    tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter() ;
    tpShow += "SHOW ACTL.EQPTYPE" + getTPDelimiter() ;
	tpShow += "SHOW ACTL.CAPABILITY" + getTPDelimiter();
	tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
	tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + getTPDelimiter() ;
	tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
    tpShow += "END" + getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    try {
      HashMap tid = new HashMap();
      // Each token is stored under a lowercase key matching its column, for example
      // EXTERN(ACTL.STATE) under state. Any exception while reading becomes GWY-00004.
      tid.put("lotid", token.nextToken());
      tid.put("location", token.nextToken());
      tid.put("eqptype", token.nextToken());
      tid.put("capability", token.nextToken());
      tid.put("state", token.nextToken());
      tid.put("comclass", token.nextToken());
      tid.put("curmainqty", token.nextToken());
      return tid;
    } catch (Exception e) {
      throw new ParserException("GWY-00004",
                                "Lot.parseRpyMsg() other Error!" +
                                e.getMessage(), e);
    }
  }
}
