/*
 * Queries the EQUN table through the LOTQUERY_TBLINFO command for one equipment's attribute row,
 * and maps the twenty returned columns to lower-case keys. The constructor sets the command and
 * appends the twenty SHOW columns once. setMessage appends credentials, the FROM table and a WHERE
 * filter on the quoted equipment id. parseRpyMsg reads a row count and then, for a non-empty
 * reply, exactly twenty tokens in SHOW order. Adding, removing or reordering a SHOW line requires
 * the matching change in parseRpyMsg, or every later key gets the wrong value.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpAttributeQuery
    extends TP {
  public static final String module = EqpAttributeQuery.class.getName();

public EqpAttributeQuery()
  {
    setCommand("LOTQUERY_TBLINFO");
    setShow();
  }
  /**
   * A MapCheckException keeps its error code when rethrown; any other exception is logged and
   * wrapped as GWY-00005.
   */
  public void setMessage(Map TID)throws ParserException{
    MapChecker mc = new MapChecker(TID);
    try{
      /*USERID <user> PWD <password> FROM EQUN WHERE EQPID = '<eqpid>'
      SHOW EQPID SHOW EQPTYPE SHOW DESCRIPTION SHOW LOCATIONID
      SHOW EXTERN(ISPARENT) SHOW PARENTEQPID SHOW CHANGEPARENT
      SHOW EXTERN(ISCHILD) SHOW EXTERN(CHANGECHILD)  SHOW BRANDCODE
      SHOW ATTRIBUTE SHOW ATTRIBUTE2 SHOW ATTRIBUTE3 SHOW ATTRIBUTE4
      SHOW ATTRIBUTE5 SHOW EQPCATEGORY1 SHOW EQPCATEGORY2 SHOW EQPCATEGORY3
      SHOW EQPCATEGORY4 SHOW EQPCATEGORY5 END
      */
      tpMessage += "USERID "+(String)mc.getobj("username")+this.getTPDelimiter();
      tpMessage += "PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
      tpMessage += "FROM EQUN"+this.getTPDelimiter();
      // The id sits inside single quotes, so quoteLiteral doubles any quote in it: A'1 becomes
      // A''1, and the clause reads WHERE EQPID = 'A''1'.
      tpMessage += "WHERE EQPID = '"+quoteLiteral((String)mc.getobj("eqpid")) +"'"+this.getTPDelimiter();
    }catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),"EqpAttributeQuery.setMessage()Error!" + me.getMessage(),me);
    }catch(Exception e){
      System.out.println(e.toString());
      Log.logError("GWY-00005","EqpAttributeQuery.setMessage() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00005","EqpAttributeQuery.setMessage() other Error!" + e.getMessage(),e);
    }
  }
  /**
   * Returns null for null input instead of throwing; otherwise each single quote is doubled.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }
  public void setShow(){
    tpShow += "SHOW EQPID" + this.getTPDelimiter();
    tpShow += "SHOW EQPTYPE" + this.getTPDelimiter();
    tpShow += "SHOW DESCRIPTION" + this.getTPDelimiter();
    tpShow += "SHOW LOCATIONID" + this.getTPDelimiter();
    // The EXTERN(...) columns come back under the plain keys isparent, ischild and changechild in
    // parseRpyMsg.
    tpShow += "SHOW EXTERN(ISPARENT)" + this.getTPDelimiter();
    tpShow += "SHOW PARENTEQPID" + this.getTPDelimiter();
    tpShow += "SHOW CHANGEPARENT" + this.getTPDelimiter();
    tpShow += "SHOW EXTERN(ISCHILD)" + this.getTPDelimiter();
    tpShow += "SHOW EXTERN(CHANGECHILD)" + this.getTPDelimiter();
    tpShow += "SHOW BRANDCODE" + this.getTPDelimiter();
    tpShow += "SHOW ATTRIBUTE" + this.getTPDelimiter();
    tpShow += "SHOW ATTRIBUTE2" + this.getTPDelimiter();
    tpShow += "SHOW ATTRIBUTE3" + this.getTPDelimiter();
    tpShow += "SHOW ATTRIBUTE4" + this.getTPDelimiter();
    tpShow += "SHOW ATTRIBUTE5" + this.getTPDelimiter();
    tpShow += "SHOW EQPCATEGORY1" + this.getTPDelimiter();
    tpShow += "SHOW EQPCATEGORY2" + this.getTPDelimiter();
    tpShow += "SHOW EQPCATEGORY3" + this.getTPDelimiter();
    tpShow += "SHOW EQPCATEGORY4" + this.getTPDelimiter();
    tpShow += "SHOW EQPCATEGORY5" + this.getTPDelimiter();
    tpShow += "END" + this.getTPDelimiter();
  }
  public Map parseRpyMsg(DataTokenizer token)throws ParserException{
    Map tid = new HashMap();
    try{
      // Only the first row is read, even if the count is larger; a count of 0 returns an empty
      // map, and a non-numeric count is rethrown as GWY-00004.
      int eqpCount = Integer.parseInt(token.nextToken());
      if(eqpCount>0){
        // These twenty puts must stay in the exact order of setShow, since each one takes the next
        // token by position.
        tid.put("eqpid",token.nextToken());
        tid.put("eqptype",token.nextToken());
        tid.put("description",token.nextToken());
        tid.put("locationid",token.nextToken());
        tid.put("isparent",token.nextToken());
        tid.put("parenteqpid",token.nextToken());
        tid.put("changeparent",token.nextToken());
        tid.put("ischild",token.nextToken());
        tid.put("changechild",token.nextToken());
        tid.put("brandcode",token.nextToken());
        tid.put("attribute",token.nextToken());
        tid.put("attribute2",token.nextToken());
        tid.put("attribute3",token.nextToken());
        tid.put("attribute4",token.nextToken());
        tid.put("attribute5",token.nextToken());
        tid.put("eqpcategory1",token.nextToken());
        tid.put("eqpcategory2",token.nextToken());
        tid.put("eqpcategory3",token.nextToken());
        tid.put("eqpcategory4",token.nextToken());
        tid.put("eqpcategory5",token.nextToken());
      }
    }catch(Exception e){
      Log.logError("GWY-00004","EqpAttributeQuery.parseRpyMsg() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00004","EqpAttributeQuery.parseRpyMsg() other Error!" + e.getMessage(),e);
    }
    return tid;
  }
}
