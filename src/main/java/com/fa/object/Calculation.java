/*
 * Carries one named calculation's sequence ID, result, result name, unit and warning level as
 * strings, filled through void setters and read back unchanged; no value is parsed, checked or
 * computed here.
 */
package com.fa.object;

import java.io.Serializable;

public class Calculation  implements Serializable  
{   
  /**
   * An explicit stream identifier, so adding or removing fields keeps older serialized Calculation
   * objects readable; changing the number breaks that.
   */
  public static final long serialVersionUID = -1547807541210726396L;	
  private String seqID = null;
  private String calculationName = null;
  private String calcResName = null;
  private String calcResult;
  private String warningLevel = null;
  private String calcUnit = null;
  
  //Default constructor
  public Calculation() {
  //empty
}
  public void setSeqID(String seqid) {
     seqID = seqid;
  }
  
  public String getSeqID() {
    return seqID;
  }
  public void setCalculationName(String calculationname) {
     calculationName = calculationname;
  }
  
   public String getCalculationName() {
     return calculationName;
   }
  public void setWarningLevel(String warningLevel) {
      this.warningLevel = warningLevel;
  }
  
  public String getWarningLevel() {
       return  warningLevel;
  }
  /**
   * Stores into calcResName; the result value itself is set separately through setCalcResult.
   */
  public void setCalcResName(String calcresult) {
     calcResName = calcresult;
  }
  
  public String getCalcResName() {
    return calcResName;
  }
  public void setCalcUnit(String calcunit) {
   calcUnit = calcunit;
  }
  
   public String getCalcUnit() {
     return calcUnit ;
   }
  public void setCalcResult(String calcresult) {
     calcResult = calcresult;
  }
  
  public String getCalcResult() {
    return calcResult;
  }

}
