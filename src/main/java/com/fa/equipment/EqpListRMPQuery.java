/*
 * Builds a LOTQUERY_RPMINFO equipment query and turns the reply into Equipment objects. The
 * constructor fixes the command and the reply columns in tpShow. setMessage appends login fields
 * and optional filters to tpMessage. parseRpyMsg splits each reply record on backslashes and reads
 * its fields by position, so the SHOW order and the setter order must stay in step.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Equipment;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpListRMPQuery extends TP {
    public static final String module;
    static Class moduleClass;

    public EqpListRMPQuery() {
      // specify command
      setCommand("LOTQUERY_RPMINFO");
      setShow();
    }

    /**
     * set tpMessage
     * @param TID Map
     * @throws ParserException
     */
    public void setMessage(Map TID) throws ParserException {
      MapChecker mc = new MapChecker(TID);
      // linker counts the filters appended so far, and getLinker receives that running count
      // before each filter; a count above zero at the end adds the closing delimiter.
      int linker = 0;
      try {
        // A MapCheckException from getobj or getCondition is rethrown below with the checker's own
        // error code, while any other failure becomes GWY-00005.
        tpMessage += "USERID " + (String) mc.getobj("username") +
            getTPDelimiter();
        tpMessage += "PWD " + (String) mc.getobj("password") +
            getTPDelimiter();
        tpMessage += "EQP" + getTPDelimiter();
        if (TID.get("eqpid") != null) {
          linker++;
          // Unlike the other filters, the whole EQPID condition text comes from mc.getCondition,
          // so escapeQuotes plays no part in it.
          tpMessage += getLinker(linker, true) + "EQPID" +
              mc.getCondition("eqpid");
        }
        if (TID.get("location") != null) {
          linker++;
          // The value is cast to String, so a non-String entry such as an Integer location raises
          // ClassCastException and ends as GWY-00005.
          tpMessage += getLinker(linker, true) + "LOCATIONID='" +
              escapeQuotes((String) TID.get("location")) + "'";
        }
        if (TID.get("eqptype") != null) {
          linker++;
          tpMessage += getLinker(linker, true) + "EQPTYPE='" +
              escapeQuotes((String) TID.get("eqptype")) + "'";
        }
        if (TID.get("status") != null) {
          linker++;
          tpMessage += getLinker(linker, true) + "STATUS='" +
              escapeQuotes((String) TID.get("status")) + "'";
        }
        // With no filters the message stops after the EQP line and its delimiter.
        if (linker > 0) {
          tpMessage += getTPDelimiter();
        }
      }
      catch (MapCheckException me) {
        System.out.println(me.toString());
        throw new ParserException(me.getErrCode(), "EqpListRMPQuery.setMessage()Error!"+me.getMessage(),me);
      }
      catch (Exception e) {
        System.out.println(e.toString());
        Log.logError("GWY-00005", "EqpListRMPQuery.setMessage() other Error!" + e.getMessage(),module,e);
        throw new ParserException("GWY-00005", "EqpListRMPQuery.setMessage() other Error!" + e.getMessage(),e);
      }
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, e.g. A'B becomes
     * A''B; null is returned as null.
     */
    private static String escapeQuotes(String value) {
      return value == null ? null : value.replace("'", "''");
    }

    public void setShow() {
      tpShow += "SORT EQPID" + getTPDelimiter();
      // Each column except the final RUNSIZE carries a //'\' suffix holding a backslash, matching
      // the backslash that parseRpyMsg splits each record on.
      tpShow += "SHOW EQPID//'\\'" + getTPDelimiter();
      tpShow += "SHOW DESCRIPTION//'\\'" + getTPDelimiter();
      tpShow += "SHOW PRODAREA//'\\'" + getTPDelimiter();
      tpShow += "SHOW LOCATIONID//'\\'" + getTPDelimiter();
      tpShow += "SHOW STATUS//'\\'" + getTPDelimiter();
      tpShow += "SHOW EQPTYPE//'\\'" + getTPDelimiter();
      tpShow += "SHOW LASTCHANGEDT//'\\'" + getTPDelimiter();
      tpShow += "SHOW LASTEMPID//'\\'" + getTPDelimiter();
      tpShow += "SHOW LASTCOMMENT//'\\'" + getTPDelimiter();

      tpShow += "SHOW RUNCOUNT//'\\'" + getTPDelimiter();
      tpShow += "SHOW RUNSIZE" + getTPDelimiter();
      tpShow += "END" + getTPDelimiter();
    }

    /**
     * @param token DataTokenizer
     * @return Map
     * @throws ParserException
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
      int eqpListCount = 0;
      HashMap tid = new HashMap();

      /**TID definition*/
      ObjectCollection eqpList = null;

      /**context/support definition*/
      String delimiter = "\\"; /**the field delimiter of the response*/
      DataTokenizer eqpToken = null; /**the tokenizer of eqpList field*/
      StringBuffer showString = new StringBuffer();
      try {
        // The first reply token is the record count; a non-numeric token throws
        // NumberFormatException, which the catch below turns into GWY-00004.
        eqpListCount = Integer.valueOf(token.nextToken()).intValue();
        // For a count of zero or less the collection stays null, so the returned map holds
        // "eqplist" mapped to null, not an empty collection.
        if (eqpListCount > 0) {
          eqpList = new ObjectCollection();
        }
        for (int i = 0; i < eqpListCount; i++) {
          // Each record is one token of the outer reply, split again on a single backslash (the
          // Java literal "\\"); three records consume four outer tokens.
          eqpToken = new DataTokenizer(token.nextToken(), delimiter);

          Equipment eqp = new Equipment();
          // Fields are read in the order of the SHOW lines; reordering either side shifts values
          // into the wrong properties.
          eqp.setEquipmentid(eqpToken.nextTokenTrimed());
          eqp.setDescription(eqpToken.nextTokenTrimed());
          eqp.setProdArea(eqpToken.nextTokenTrimed());
          eqp.setLocation(eqpToken.nextTokenTrimed());
          eqp.setStatus(eqpToken.nextTokenTrimed());
          eqp.setType(eqpToken.nextTokenTrimed());
          eqp.setLastChangeDT(eqpToken.nextTokenTrimed());
          eqp.setLastEmpid(eqpToken.nextTokenTrimed());
          eqp.setLastComment(eqpToken.nextTokenTrimed());
          eqp.setRunCount(eqpToken.nextTokenTrimed());
          eqp.setRunSize(eqpToken.nextTokenTrimed());
          eqpList.addObject(eqp);
        }
        tid.put("eqplist", eqpList);

        return tid;
      }
      catch (Exception e) {
        Log.logError("GWY-00004", "EqpListRMPQuery.parseRpyMsg() other Error!" + e.getMessage(),module,e);
        throw new ParserException("GWY-00004", "EqpListRMPQuery.parseRpyMsg() other Error!" + e.getMessage(),e);
      }
    }

static{moduleClass       = EqpListRMPQuery.moduleClass    ==null? (EqpListRMPQuery.moduleClass    =loadClass("com.fa.equipment.EqpListRMPQuery"))    :EqpListRMPQuery.moduleClass;
module     =moduleClass.getName();
}
/**
 * Wraps ClassNotFoundException in NoClassDefFoundError so the static block that sets module needs
 * no checked handler.
 */
static Class loadClass(String className){
   try{
    return Class.forName(className);
}
   catch(ClassNotFoundException e){
     throw new NoClassDefFoundError(e.getMessage());
   }
}
}
