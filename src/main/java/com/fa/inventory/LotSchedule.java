/*
 * Builds the request for the LOTSTART_SCHEDULE command from a map of named string fields, and
 * turns the reply into a list of lots. The constructor fixes the command and fills tpShow with the
 * columns the reply must carry. setMessage then appends keyword–value fields to tpMessage, each
 * ended by the TP delimiter. parseRpyMsg reads the reply tokens in the same column order that
 * setShow requested. Failures in either direction surface as a ParserException with a gateway
 * error code.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotSchedule extends TP {
  public static final String module = LotSchedule.class.getName();

  public LotSchedule() {
    // setShow appends to tpShow rather than replacing it, so it must run only once per instance or
    // the SHOW list would be repeated.
    this.setCommand("LOTSTART_SCHEDULE");
    this.setShow();
  }

  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    // Mandatory fields, username through engineer, are read through MapChecker and written in a
    // fixed order. The keys planable, lotcmnt, customername, custordernumber and cr1 to cr3 are
    // first probed with getobj(key, true) and only then read and appended. lotlist and comment
    // always go last, packed by the Parser helpers.
    try {
      //parser map
      //username
      tpMessage += "USERID " + ((String) mc.getobj("username")) + getTPDelimiter();
      //password
      tpMessage += "PWD " + ( (String) mc.getobj("password")) + getTPDelimiter();
      //partid
      tpMessage += "PARTID " + ( (String) mc.getobj("partid")) + getTPDelimiter();
      //lottype
      tpMessage += "LOTTYPE " + ( (String) mc.getobj("lottype")) + getTPDelimiter();
      //planstarttime
      tpMessage += "PLANSTARTTIME " + ( (String) mc.getobj("planstarttime")) + getTPDelimiter();
      //priority
      tpMessage += "PRIORITY " + ( (String) mc.getobj("priority")) + getTPDelimiter();
      //requiredtime
      tpMessage += "REQUIREDTIME " + ( (String) mc.getobj("requiredtime")) + getTPDelimiter();
      //quantity
      tpMessage += "QUANTITY " + ( (String) mc.getobj("quantity")) + getTPDelimiter();
      //engineer
      tpMessage += "ENGINEER " + ( (String) mc.getobj("engineer")) + getTPDelimiter();
      //planable
      if (mc.getobj("planable", true) != ""){
        tpMessage += "PLANABLE "+ ((String) mc.getobj("planable")) + getTPDelimiter();
      }
      //lot comment
      if (mc.getobj("lotcmnt", true) != "") {
        tpMessage += "LOTCMNT " + ( (String) mc.getobj("lotcmnt")) + getTPDelimiter();
      }
      //customername
      if (mc.getobj("customername", true) != "") {
        tpMessage += "CUSTOMERNAME " + ( (String) mc.getobj("customername")) + getTPDelimiter();
      }
      //custordernumber
      if(mc.getobj("custordernumber", true) != ""){
      	tpMessage += "CUSTORDERNUMBER " + ( (String) mc.getobj("custordernumber")) + getTPDelimiter();
      }
      //cr1
      if (mc.getobj("cr1", true) != "") {
        tpMessage += "CR1 " + ( (String) mc.getobj("cr1")) + getTPDelimiter();
      }
      //cr2
      if (mc.getobj("cr2", true) != "") {
        tpMessage += "CR2 " + ( (String) mc.getobj("cr2")) + getTPDelimiter();
      }
      //cr3
      if (mc.getobj("cr3", true) != "") {
        tpMessage += "CR3 " + ( (String) mc.getobj("cr3")) + getTPDelimiter();
      }
      //lotlist
      tpMessage += Parser.packMsgbyLotList( (ObjectCollection) mc.getobj("lotlist"), getTPDelimiter(), "LOTNUMLIST ");
      //comment
      tpMessage += Parser.BreakCmt((String) mc.getobj("comment"), getTPDelimiter());
    }
    catch (MapCheckException me) {
      System.out.println(me.toString());
      // A MapCheckException keeps its own error code. Anything else, such as a ClassCastException
      // from a non-String value, becomes GWY-00005. Fields appended before the failure stay in
      // tpMessage.
      throw new ParserException(me.getErrCode(), "LotSchedule.setMessage()Error!" + me.getMessage(), me);
    }
    catch (Exception e) {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005", "LotSchedule.setMessage() other Error!" + e.getMessage(), e);
    }
  }

  public void setShow() {
    // The per-lot columns are requested in the order LOTID, PARTID, LOCATION, which is the order
    // parseRpyMsg consumes each lot's tokens, so changing one requires changing the other.
    tpShow += "FROM ACTLSET" + getTPDelimiter();
    tpShow += "SHOW LOTID" + getTPDelimiter();
    tpShow += "SHOW EXTERN(PARTID)" + getTPDelimiter();
    tpShow += "SHOW LOCATION"+ getTPDelimiter();
    tpShow += "END" + getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    int lotCount = 0;
    ObjectCollection lotList = new ObjectCollection();
    try {
      // The first token is the lot count, followed by three tokens per lot. For example, "2 L1 P1
      // A L2 P2 B" yields two Lot objects, L1 at A and L2 at B, and a count of 0 yields an empty
      // list. Any exception while reading, such as a non-numeric count, becomes GWY-00004.
      HashMap tid = new HashMap();
      //number of lots
      lotCount = Integer.parseInt(token.nextToken());
      //for each lot
      for (int i = 0; i < lotCount; i++) {
        Lot lot = new Lot();
        lot.setLotid(token.nextToken());
        lot.setPartID(token.nextToken());
        lot.setLocationID(token.nextToken());
        lotList.addObject(lot);
      }
      // The result is returned under the key lotlist, the same key setMessage reads its input lot
      // list from.
      tid.put("lotlist", lotList);
      return tid;
    }
    catch (Exception e) {
      throw new ParserException("GWY-00004", "Lot.parseRpyMsg() other Error!" + e.getMessage(), e);
    }
  }
}
