/*
 * Builds the request for the LOTSPEC_UNKUNSCRAP command from a map of fields and returns five
 * values describing the resulting lot. The constructor sets the command and the SHOW list.
 * setMessage appends keyword–value pairs to tpMessage, with a pending procedure stack and a wafer
 * component list packed by Parser helpers. parseRpyMsg reads the reply tokens in SHOW order.
 * Errors on either side become a ParserException.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotUnknowSourceUnscrap extends TP {

  public static final String module = LotUnknowSourceUnscrap.class.getName();

  public LotUnknowSourceUnscrap() {
	  this.setCommand("LOTSPEC_UNKUNSCRAP");
	  this.setShow();
  }

  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    // Several map keys differ from the keywords they fill: lotnover is sent as LOTNUM,
    // requiredtime as REQUIREDDATETIME, priority as LOTPRIORITY, engineer as ENGINEERID and
    // lotcmnt as LOTCOMMENT. pendingprcdstack and complist are read through MapChecker on every
    // call, without any condition.
    try {
      //parser map
      //username
      tpMessage += "USERID " + ((String) mc.getobj("username")) + getTPDelimiter();

      //password
      tpMessage += "PWD " + ((String) mc.getobj("password")) + getTPDelimiter();
  
			  //LotNum
      tpMessage += "LOTNUM " + ((String) mc.getobj("lotnover")) + getTPDelimiter();
      
      			  //PartID
      tpMessage += "PARTID " + ((String) mc.getobj("partid")) + getTPDelimiter();
      
      			  //PendingPrcdStack
      tpMessage += Parser.packPrcdStack(((ObjectCollection)mc.getobj("pendingprcdstack")), "PENDINGPRCDSTACK ");
      
      //lottype
      tpMessage += "LOTTYPE " + ((String) mc.getobj("lottype")) + getTPDelimiter();
      
      
      //RequiredDateTime
      tpMessage += "REQUIREDDATETIME " + ((String) mc.getobj("requiredtime")) + getTPDelimiter();

      //complist
      tpMessage += Parser.packMsgbyComponentList((WaferCollection)mc.getobj("complist"), getTPDelimiter());
      
      //LOTPRIORITY
      tpMessage += "LOTPRIORITY " + ((String) mc.getobj("priority")) + getTPDelimiter();
      
      //ENGINEERID
      tpMessage += "ENGINEERID " + ((String) mc.getobj("engineer")) + getTPDelimiter();
      
      //cr1
      if(mc.getobj("cr1", true) != ""){
      	// cr1 to cr3, customername, custordernumber and lotcmnt are optional. Each is probed with
      	// getobj(key, true) before being read and appended, in this fixed order.
      	tpMessage += "CR1 " + ( (String) mc.getobj("cr1")) + getTPDelimiter();
      }
      // cr2
      if(mc.getobj("cr2", true) != "") {
      	tpMessage += "CR2 " + ( (String) mc.getobj("cr2")) + getTPDelimiter();
      }
      //cr3
      if(mc.getobj("cr3", true) != ""){
      	tpMessage += "CR3 " + ( (String) mc.getobj("cr3")) + getTPDelimiter();
      }
      //customername
      if(mc.getobj("customername", true) != ""){
      	tpMessage += "CUSTOMERNAME " + ( (String) mc.getobj("customername")) + getTPDelimiter();
      }
      //custordernumber
      if(mc.getobj("custordernumber", true) != ""){
      	tpMessage += "CUSTORDERNUMBER " + ( (String) mc.getobj("custordernumber")) + getTPDelimiter();
      }
      //lotcmnt
      if(mc.getobj("lotcmnt", true) != ""){
      	tpMessage += "LOTCOMMENT " + ( (String) mc.getobj("lotcmnt")) + getTPDelimiter();
      }
	  //COMMENT
	  tpMessage += Parser.BreakCmt(((String) mc.getobj("comment")), getTPDelimiter());
	  
    } catch (MapCheckException me) {
      System.out.println(me.toString());
      // A MapCheckException keeps its own error code, and any other exception, such as a failed
      // cast of pendingprcdstack or complist, becomes GWY-00005.
      throw new ParserException(me.getErrCode(),
                                "LotUnknowSourceUnscrap.setMessage()Error!" +
                                me.getMessage(), me);
    } catch (Exception e) {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005",
                                "LotUnknowSourceUnscrap.setMessage() other Error!" +
                                e.getMessage(), e);
    }
  }

  public void setShow() {
	// Five columns are requested: lot ID, external part ID, external state, location and current
	// main quantity. parseRpyMsg depends on exactly this order and count.
	tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.PARTID)" + getTPDelimiter();
	tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
	tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
	tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
    tpShow += "END"  + getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    try {
      HashMap tid = new HashMap();
      // The tokens are stored one each as lotid, partid, state, locationid and curmainqty. Any
      // exception while reading them becomes GWY-00004.
      tid.put("lotid", token.nextToken());
      tid.put("partid", token.nextToken());
      tid.put("state", token.nextToken());
      tid.put("locationid", token.nextToken());
      tid.put("curmainqty", token.nextToken());
      return tid;
    } catch (Exception e) {
      throw new ParserException("GWY-00004",
                                "Lot.parseRpyMsg() other Error!" +
                                e.getMessage(), e);
    }
  }
}
