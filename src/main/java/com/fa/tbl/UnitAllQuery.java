/*
 * Builds a unit table query and parses the reply into Unit objects. The FROM UNIT clause sits in
 * tpShow, written by setShow from the constructor. setMessage adds only the login fields, so the
 * query carries no filters. parseRpyMsg reads a count and then eight tokens per unit, in the
 * column order that setShow lists.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.Unit;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class UnitAllQuery
    extends TP {
  public static final String module = UnitAllQuery.class.getName();

  /**
   * tpShow is built once here. Another setShow call would append the whole column list again.
   */
  public UnitAllQuery() {
    setCommand("LOTQUERY_TBLINFO");
    this.setShow();
  }

  /**
   * Only username and password are sent. Both are taken through the checker, and a checker failure
   * keeps its own error code.
   */
  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    try {
      //用户名
      tpMessage = tpMessage + "USERID " + mc.getobj("username") +
          this.getTPDelimiter();

      //用户密码
      tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") +
          this.getTPDelimiter();

    }
    catch (MapCheckException me) {
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),
                                "UnitAllQuery.setMessage()Error!" +
                                me.getMessage(), me);
    }
    catch (Exception e) {
      System.out.println(e.toString());
      Log.logError("GWY-00005",
                   "UnitAllQuery.setMessage() other Error!" + e.getMessage(),
                   this.module, e);
      throw new ParserException("GWY-00005",
                                "UnitAllQuery.setMessage() other Error!" +
                                e.getMessage(), e);
    }
  }

  /**
   * The table clause comes before the SHOW lines. The SHOW order must match the setter order in
   * parseRpyMsg.
   */
  public void setShow() {
    //固定语句
    tpShow = tpShow + "FROM UNIT" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW UNITID" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW UNITTYPE" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW UNITNAME" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW CVTTOSTD" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW OFFSET" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW PREFIXVALID" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW SECSUNIT" + this.getTPDelimiter();
    tpShow = tpShow + "SHOW UNITDESC" + this.getTPDelimiter();
    tpShow = tpShow + "END" + this.getTPDelimiter();
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    int unitSetNum = 0; //单位数

    ObjectCollection unitList=new ObjectCollection();
    try {
      Map tid = new HashMap();
      // A non-numeric count token fails here and is reported as GWY-00004.
      unitSetNum = ( (Integer) Integer.valueOf(token.nextToken())).intValue();

      // Each unit takes eight tokens, so a count of 3 reads 25 tokens in all, and a count of 0
      // returns an empty unitlist.
      for (int i = 0; i < unitSetNum; i++) {
        Unit unit=new Unit();
        unit.setUnitID(token.nextToken());
        unit.setUnitType(token.nextToken());
        unit.setUnitName(token.nextToken());
        unit.setCvtToStd(token.nextToken());
        unit.setOffSet(token.nextToken());
        unit.setPrefixValid(token.nextToken());
        unit.setSecsUnit(token.nextToken());
        unit.setUnitDesc(token.nextToken());
        unitList.addObject(unit);
        }
      tid.put("unitlist", unitList);
      return tid;
    }
    catch (Exception e) {
      Log.logError("GWY-00004",
                   "UnitAllQuery.parseRpyMsg() other Error!" + e.getMessage(),
                   this.module, e);
      throw new ParserException("GWY-00004",
                                "UnitAllQuery.parseRpyMsg() other Error!" +
                                e.getMessage(), e);
    }
  }

}
