/*
 * Builds a request for the EQPSTATUS_EQPSLIST command that asks for one equipment's cost center
 * parameter, then reads the reply back into a map. The constructor sets the command and appends
 * the three SHOW columns once. setMessage appends login, equipment id and a filter on the
 * $COST_CENTER parameter to tpMessage. parseRpyMsg then consumes the reply tokens in the same
 * column order that setShow declares.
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

public class EQPCostCenterQuery
    extends TP {
  public static final String module = EQPCostCenterQuery.class.getName();

public EQPCostCenterQuery()
  {
    setCommand("EQPSTATUS_EQPSLIST");
    setShow();
  }

  /**
   * A MapCheckException keeps its own error code in the rethrown ParserException; any other
   * exception is logged and wrapped under GWY-00005.
   */
  public void setMessage(Map TID)throws ParserException{
  //USERID <user> PWD <password> EQPID <eqpid>
  //NUMEQPS 1 FROM EQPRSET WHERE PARMNAME='$COST_CENTER'
      MapChecker mc = new MapChecker(TID);
    try{

      tpMessage += "USERID "+mc.getobj("username")+this.getTPDelimiter();
      tpMessage += "PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
      tpMessage += "EQPID "+(String)mc.getobj("eqpid")+this.getTPDelimiter();
      tpMessage += "NUMEQPS 1"+this.getTPDelimiter();
      tpMessage += "FROM EQPRSET"+this.getTPDelimiter();
      tpMessage += "WHERE PARMNAME='$COST_CENTER'"+this.getTPDelimiter();
    }catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),"EQPCostCenterQuery.setMessage()Error!" + me.getMessage(),me);
    }catch(Exception e){
      System.out.println(e.toString());
      Log.logError("GWY-00005","EQPCostCenterQuery.setMessage() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00005","EQPCostCenterQuery.setMessage() other Error!" + e.getMessage(),e);
    }
  }
  /**
   * The column order here fixes the token order parseRpyMsg reads: name, type, then value.
   */
  public void setShow(){
    //PARMNAME PARMTYPE PARMVAL END
    tpShow += "SHOW PARMNAME" + this.getTPDelimiter();
    tpShow += "SHOW PARMTYPE" + this.getTPDelimiter();
    tpShow += "SHOW PARMVAL" +this.getTPDelimiter();
    tpShow += "END" + this.getTPDelimiter();
  }
  public Map parseRpyMsg(DataTokenizer token)throws ParserException{
    int eqpCostNum = 0;
    Map tid = new HashMap();
    try{

      // The first token is a row count; a non-numeric token makes parseInt throw, and that is
      // rethrown as GWY-00004.
      eqpCostNum = Integer.parseInt(token.nextToken());
      // Only the first row is read, and a count of 0 leaves the map empty; the third column,
      // PARMVAL, is stored under costcenter.
      if (eqpCostNum > 0) {
        tid.put("parmname",token.nextToken());
        tid.put("parmtype",token.nextToken());
        tid.put("costcenter",token.nextToken());
      }

    }catch(Exception e){
      Log.logError("GWY-00004","EQPCostCenterQuery.parseRpyMsg() other Error!" + e.getMessage(),module,e);
      throw new ParserException("GWY-00004","EQPCostCen.parseRpyMsg() other Error!" + e.getMessage(),e);
    }
    return tid;
  }
}
