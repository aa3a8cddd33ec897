/*
 * Builds a LOTQUERY_TBLINFO request against EQUC that lists equipment with one given capability,
 * and reads the reply into Equipment objects holding only an ID and a category. setMessage
 * requires username, password and capability. setShow fixes four reply columns, and parseRpyMsg
 * reads the reply as a flat run of tokens, four per record in that column order.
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

public class EqpListbyCapaQuery extends TP{
    public final static String module;
    static Class moduleClass;

/**
 *  Constructor create a LOTQUERY_TBLINFO TP
 */
    public EqpListbyCapaQuery(){
        // specify command
        setCommand("LOTQUERY_TBLINFO");
        setShow();
    }

    public void setMessage(Map TID) throws ParserException{
        MapChecker mc=new MapChecker(TID);
        try {
          tpMessage+="USERID "+ (String)mc.getobj("username")+getTPDelimiter();
          tpMessage+="PWD "+ (String)mc.getobj("password")+getTPDelimiter();
          tpMessage+="FROM EQUC"+getTPDelimiter();
          // The capability value is quoted after escapeQuotes doubles any single quote, so A'B is
          // sent as CAPABILITY='A''B'.
          tpMessage+="WHERE CAPABILITY='"+escapeQuotes((String)mc.getobj("capability"))+"'"+getTPDelimiter();
        }  catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),"EqpListbyCapaQuery.setMessage()Error!"+me.getMessage(),me);
        } catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005","EqpListbyCapaQuery.setMessage() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00005","EqpListbyCapaQuery.setMessage() other Error!"+e.getMessage(),e);
        }
    }

    private static String escapeQuotes(String value){
        return value==null? null : value.replace("'","''");
    }

    /**
     * parseRpyMsg consumes exactly these four columns per record, so adding or removing a SHOW
     * line needs a matching token read there.
     */
    public void setShow(){
        tpShow+="SHOW EQPID"+getTPDelimiter();
        tpShow+="SHOW CAPABILITY"+getTPDelimiter();
        tpShow+="SHOW PRIORITY"+getTPDelimiter();
        tpShow+="SHOW EQPCATEGORY1"+getTPDelimiter();
        tpShow+="END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException{
        int eqpListCount=0;
        HashMap tid=new HashMap();

        /**TID definition*/
        ObjectCollection eqpList = null;

       try{
            eqpListCount=Integer.valueOf(token.nextToken()).intValue();
            // When the count is zero or less nothing is put under "eqplist", so callers get an
            // empty map rather than a null entry.
            if(eqpListCount>0){
              eqpList = new ObjectCollection();
              // Records are not split separately; every field is its own token of the outer reply,
              // so a count of 2 consumes 1 + 8 tokens.
              for(int i=0;i<eqpListCount;i++){

                Equipment eqp=new Equipment();
                eqp.setEquipmentid(token.nextToken());
                // The two middle columns are still read so the tokenizer stays aligned with the
                // next record.
                token.nextToken(); // CAPABILITY, skipped
                token.nextToken(); // PRIORITY, skipped
                eqp.setEqpCategory1(token.nextToken());
                eqpList.addObject(eqp);
            }
            tid.put("eqplist",eqpList);
            }
            return tid;
        }  catch(Exception e){
            // Any exception while parsing, such as a non-numeric count, is logged under module and
            // rethrown as GWY-00004.
            Log.logError("GWY-00004","EqpListbyCapaQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00004","EqpListbyCapaQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
        }
    }

 static{moduleClass       = EqpListbyCapaQuery.moduleClass    ==null? (EqpListbyCapaQuery.moduleClass    =loadClass("com.fa.equipment.EqpListbyCapaQuery"))    :EqpListbyCapaQuery.moduleClass;
 module     =moduleClass.getName();
 }
  static Class loadClass(String className){
     try{
      return Class.forName(className);
  }
     catch(ClassNotFoundException e){
       throw new NoClassDefFoundError(e.getMessage());
     }
  }
}
