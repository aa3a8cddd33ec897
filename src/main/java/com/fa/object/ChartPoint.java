/*
 * Represents a single chart point: date, operation and lot keys, three numbered Value and Samsz
 * pairs, evaluation and OOC-count text, plus a batched flag. All values except the flag are
 * strings, stored and returned unchanged with no parsing, and the class computes nothing from
 * them.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so Java derives the stream identifier from the class
 * shape; adding or removing members changes it and breaks reads of previously serialized points.
 */
public class ChartPoint  implements Serializable  
{
  private String pointDate = null;
  private String testOpno = null;
  private String altKey = null; 
  private String lotID = null;
  private String operID = null;
  private String testFunction = null;
  private String var1Samsz = null;
  private String var2Samsz = null;
  private String var3Samsz = null;
  private String var1Value = null;
  private String var2Value = null;
  private String var3Value = null;
  private String evaluationBlocked = null;
  private String pointType = null;
  private String shutDowns = null;
  private String initOOCCount = null;
  private String curOOCCount = null;
  /**
   * The only primitive field; it starts false and, unlike the others, is never null.
   */
  private boolean isBatched = false;

  /**
   * Resets every string field to null, which the initializers already did, so a new point has the
   * same state either way; isBatched is not touched and keeps its false start.
   */
  public ChartPoint()
    {
      pointDate = null;
      testOpno = null;
      altKey = null; 
      lotID = null;
      operID = null;
      testFunction = null;
      var1Samsz = null;
      var2Samsz = null;
      var3Samsz = null;
      var1Value = null;
      var2Value = null;
      var3Value = null;
      evaluationBlocked = null;
      pointType = null;
      shutDowns = null;
      initOOCCount = null;
      curOOCCount = null;
    }

public String getAltKey() {
	return altKey;
}

/**
 * The two OOC counts are strings with no link between them, so the class does not keep the current
 * count relative to the initial one.
 */
public String getCurOOCCount() {
	return curOOCCount;
}

public String getEvaluationBlocked() {
	return evaluationBlocked;
}

public String getInitOOCCount() {
	return initOOCCount;
}

public String getLotID() {
	return lotID;
}

public String getOperID() {
	return operID;
}

public String getPointDate() {
	return pointDate;
}

public String getPointType() {
	return pointType;
}

public String getShutDowns() {
	return shutDowns;
}

public String getTestFunction() {
	return testFunction;
}

public String getTestOpno() {
	return testOpno;
}

/**
 * The VarN accessors come in Samsz and Value pairs for N from 1 to 3; each field is set on its
 * own, so a value can exist without its partner.
 */
public String getVar1Samsz() {
	return var1Samsz;
}

public String getVar1Value() {
	return var1Value;
}

public String getVar2Samsz() {
	return var2Samsz;
}

public String getVar2Value() {
	return var2Value;
}

public String getVar3Samsz() {
	return var3Samsz;
}

public String getVar3Value() {
	return var3Value;
}

public void setAltKey(String altKey) {
	this.altKey = altKey;
}

public void setCurOOCCount(String curOOCCount) {
	this.curOOCCount = curOOCCount;
}

public void setEvaluationBlocked(String evaluationBlocked) {
	this.evaluationBlocked = evaluationBlocked;
}

public void setInitOOCCount(String initOOCCount) {
	this.initOOCCount = initOOCCount;
}

public void setLotID(String lotID) {
	this.lotID = lotID;
}

public void setOperID(String operID) {
	this.operID = operID;
}

public void setPointDate(String pointDate) {
	this.pointDate = pointDate;
}

public void setPointType(String pointType) {
	this.pointType = pointType;
}

public void setShutDowns(String shutDowns) {
	this.shutDowns = shutDowns;
}

public void setTestFunction(String testFunction) {
	this.testFunction = testFunction;
}

public void setTestOpno(String testOpno) {
	this.testOpno = testOpno;
}

public void setVar1Samsz(String var1Samsz) {
	this.var1Samsz = var1Samsz;
}

public void setVar1Value(String var1Value) {
	this.var1Value = var1Value;
}

public void setVar2Samsz(String var2Samsz) {
	this.var2Samsz = var2Samsz;
}

public void setVar2Value(String var2Value) {
	this.var2Value = var2Value;
}

public void setVar3Samsz(String var3Samsz) {
	this.var3Samsz = var3Samsz;
}

public void setVar3Value(String var3Value) {
	this.var3Value = var3Value;
}

/**
 * @return Returns the isBatched.
 */
public boolean isBatched() {
  return isBatched;
}

/**
 * @param isBatched The isBatched to set.
 */
public void setBatched(boolean isBatched) {
  // Named setBatched to pair with isBatched under the bean naming pattern, so bean tools see one
  // boolean property named batched.
  this.isBatched = isBatched;
}
 
}
