/*
 * Builds a LOTQUERY_TBLINFO request against EQUN that lists equipment matching any mix of optional
 * filters, and turns the reply into Equipment objects with five fields each. setMessage appends
 * login fields and up to five quoted filters to tpMessage. setShow fixes the reply columns, and
 * parseRpyMsg reads the reply as a flat token stream, five tokens per record in show order.
 * Failures in either direction come out as ParserException.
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

public class EqpListbyFieldsQuery extends TP{
    public final static String module;
    static Class moduleClass;

/**
 *  Constructor create a LOTQUERY_TBLINFO TP
 */
    public EqpListbyFieldsQuery(){
        // specify command
        setCommand("LOTQUERY_TBLINFO");
        setShow();
    }

    public void setMessage(Map TID) throws ParserException{

        MapChecker mc=new MapChecker(TID);
        // linker counts filters appended so far and is handed to getLinker before each one;
        // filters are always written in the fixed order below, whatever order the map holds.
        int linker = 0;
        try {
          // A MapCheckException from getobj is rethrown with its own error code, while any other
          // failure becomes GWY-00005.
          tpMessage+="USERID "+ (String)mc.getobj("username")+getTPDelimiter();
          tpMessage+="PWD "+ (String)mc.getobj("password")+getTPDelimiter();
          tpMessage+="FROM EQUN"+getTPDelimiter();
          // Filters read the map directly, so an absent or null key just skips that condition;
          // each value is cast to String and passed through escapeQuotes before quoting.
          if (TID.get("location") != null) {
              linker++;
              tpMessage += getLinker(linker, true) + "LOCATIONID='" +escapeQuotes((String) TID.get("location")) + "'";
          }
          if (TID.get("eqptype") != null) {
              linker++;
              tpMessage += getLinker(linker, true) + "EQPTYPE='" +escapeQuotes((String) TID.get("eqptype")) + "'";
          }
          if (TID.get("eqpcategory1") != null) {
              linker++;
              tpMessage += getLinker(linker, true) + "EQPCATEGORY1='" +
                    escapeQuotes((String) TID.get("eqpcategory1")) + "'";
          }
          if (TID.get("eqpid") != null) {
              linker++;
              tpMessage += getLinker(linker, true) + "EQPID='" +escapeQuotes((String) TID.get("eqpid")) + "'";
          }
          if (TID.get("parenteqpid") != null) {
              linker++;
              tpMessage += getLinker(linker, true) + "PARENTEQPID='" +escapeQuotes((String)TID.get("parenteqpid")) + "'";
          }
          // The closing delimiter is added only when at least one filter was written, so a request
          // with no filters ends after the FROM line.
          if (linker > 0) {
              tpMessage += getTPDelimiter();
          }
        }  catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),"EqpListbyFieldsQuery.setMessage()Error!"+me.getMessage(),me);
        } catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005","EqpListbyFieldsQuery.setMessage() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00005","EqpListbyFieldsQuery.setMessage() other Error!"+e.getMessage(),e);
        }
    }

    private static String escapeQuotes(String value){
        return value==null? null : value.replace("'","''");
    }

    public void setShow(){

        // Each SHOW line matches one setter call in parseRpyMsg, in the same order.
        tpShow+="SHOW  EQPID"+getTPDelimiter();
        tpShow+="SHOW  DESCRIPTION"+getTPDelimiter();
        tpShow+="SHOW  LOCATIONID"+getTPDelimiter();
        tpShow+="SHOW  EQPTYPE"+getTPDelimiter();
        tpShow+="SHOW  EQPCATEGORY1"+getTPDelimiter();
        tpShow += "END " + getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException{
        int eqpListCount=0;

        HashMap tid=new HashMap();

        /**TID definition*/
        ObjectCollection eqpList = new ObjectCollection();
       // The collection exists before the count is read, so a count of zero returns an empty
       // collection under "eqplist", not null.
       try{
            eqpListCount=Integer.valueOf(token.nextToken()).intValue();
            // Each record takes five consecutive tokens of the outer reply; a count of 3 consumes
            // 1 + 15 tokens.
            for(int i=0;i<eqpListCount;i++){

              Equipment eqp=new Equipment();
              eqp.setEquipmentid(token.nextToken());
              eqp.setDescription(token.nextToken());
              eqp.setLocation(token.nextToken());
              eqp.setType(token.nextToken());
              eqp.setEqpCategory1(token.nextToken());
              eqpList.addObject(eqp);
            }
            tid.put("eqplist",eqpList);
            return tid;
        }  catch(Exception e){
            // Any exception while parsing, such as a non-numeric count, is logged under module and
            // rethrown as GWY-00004.
            Log.logError("GWY-00004","EqpListbyFieldsQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00004","EqpListbyFieldsQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
        }
    }

 static{moduleClass    = EqpListbyFieldsQuery.moduleClass==null? (EqpListbyFieldsQuery.moduleClass=loadClass("com.fa.equipment.EqpListbyFieldsQuery")):EqpListbyFieldsQuery.moduleClass;
 module         =moduleClass.getName();
 }
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so the static block that sets module
   * needs no checked handler.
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
