/*
 * Lists the capabilities recorded for one equipment in table EQUC through the LOTQUERY_TBLINFO
 * command. setMessage appends credentials and a WHERE filter on the quoted equipment id. The SHOW
 * list from the constructor asks for capability, priority and first category per row. parseRpyMsg
 * reads a row count and then three tokens per row, building a collection of Capability objects.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Capability;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpCapabilityQuery  extends TP{

  public static final String module = EqpCapabilityQuery.class.getName();
  public EqpCapabilityQuery() {
    setCommand("LOTQUERY_TBLINFO");
   setShow();

  }

 /**
  * A MapCheckException keeps its code when rethrown; any other exception is logged and wrapped as
  * GWY-00005.
  */
 public void setMessage(Map TID)throws ParserException{

    MapChecker mc = new MapChecker(TID);

    try{
      /*USERID <user> PWD <password> FROM EQUC WHERE EQPID='<eqpid>'
      SHOW CAPABILITY SHOW PRIORITY SHOW EQPCATEGORY1 END
      */

    tpMessage += "USERID "+(String)mc.getobj("username")+this.getTPDelimiter();
    tpMessage += "PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
    tpMessage += "FROM EQUC"+this.getTPDelimiter();
    tpMessage += "WHERE EQPID='"+quoteLiteral((String)mc.getobj("eqpid"))+"'"+this.getTPDelimiter();

  }catch(MapCheckException me){
    System.out.println(me.toString());
    throw new ParserException(me.getErrCode(),"EqpCapabilityQuery.setMessage()Error!" + me.getMessage(),me);
  }catch(Exception e){
    System.out.println(e.toString());
    Log.logError("GWY-00005","EqpCapabilityQuery.setMessage() other Error!" + e.getMessage(),module,e);
    throw new ParserException("GWY-00005","EqpCapabilityQuery.setMessage() other Error!" + e.getMessage(),e);
  }

  }

  /**
   * Doubles each single quote so the id stays one literal, so X'Y becomes X''Y; null passes
   * through as null.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  public void setShow(){

 tpShow += "SHOW  CAPABILITY"+ this.getTPDelimiter()  ;
 tpShow += "SHOW  PRIORITY" + this.getTPDelimiter() ;
 tpShow += "SHOW  EQPCATEGORY1" + this.getTPDelimiter() ;
 tpShow +="END "+ this.getTPDelimiter() ;

 }

 public Map parseRpyMsg(DataTokenizer token)throws ParserException{
   int capaNum = 0;
   Map tid = new HashMap();
   ObjectCollection capaList = new ObjectCollection();
   try{
     capaNum = Integer.parseInt(token.nextToken());
    Capability capa;
    // Every row must consume all three of its tokens, including the two that are discarded, so the
    // next row starts on its capability token.
    for(int i=0;i<capaNum;i++){
    capa = new Capability();
    capa.setCapablity((String)token.nextToken());
    // priority and category are read but not kept
    token.nextToken();
    token.nextToken();
    capaList.addObject(capa);
    }
    // capalist is put even when the count is 0 or negative, so callers get an empty collection
    // instead of a missing key.
    tid.put("capalist",capaList);
   }catch(Exception e){
     Log.logError("GWY-00004","EqpCapabilityQuery.parseRpyMsg() other Error!" + e.getMessage(),module,e);
     throw new ParserException("GWY-00004","EqpCapabilityQuery.parseRpyMsg() other Error!" + e.getMessage(),e);
   }
   return tid;
 }

}
