/*
 * Holds one constraint record: the object it applies to, by type and ID, who entered it and when,
 * its start and expiry dates, a sequence number, an action type, a rejection reason, a description
 * and an expression. Every field is a string stored and returned as given; no date, number or
 * expression is parsed or checked here.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the stream identifier is derived from the class shape and
 * changes when members change.
 */
public class Constrain  implements Serializable  
{ 
  private String constraintID = null;
  private String objectType = null;
  private String objectId = null;
  private String entryDate = null;
  private String sequenceNum = null;
  private String userID = null;
  private String createDate = null;
  /**
   * The start and expiry dates are plain strings, so the class does not require start before
   * expiry, and any comparison done on them as strings is lexical.
   */
  private String startDate = null;
  private String rejectReason = null;
  private String expiryDate = null;
  private String constraintDesc = null;
  private String actionType = null;
  private String constraintExpression = null;
  
   //Default constructor
  public Constrain() {
	  //empty
}

public String getActionType() {
	return actionType;
}

public String getConstraintDesc() {
	return constraintDesc;
}

/**
 * Returned exactly as stored; the class never evaluates the expression.
 */
public String getConstraintExpression() {
	return constraintExpression;
}

public String getConstraintID() {
	return constraintID;
}

public String getCreateDate() {
	return createDate;
}

public String getEntryDate() {
	return entryDate;
}

public String getExpiryDate() {
	return expiryDate;
}

public String getObjectId() {
	return objectId;
}

public String getObjectType() {
	return objectType;
}

public String getRejectReason() {
	return rejectReason;
}

public String getSequenceNum() {
	return sequenceNum;
}

public String getStartDate() {
	return startDate;
}

public String getUserID() {
	return userID;
}

public void setActionType(String actionType) {
	this.actionType = actionType;
}

/**
 * Stores into constraintDesc even though the parameter is spelled constrainDesc.
 */
public void setConstraintDesc(String constrainDesc) {
	this.constraintDesc = constrainDesc;
}

public void setConstraintExpression(String constraintExpression) {
	this.constraintExpression = constraintExpression;
}

public void setConstraintID(String constraintID) {
	this.constraintID = constraintID;
}

public void setCreateDate(String createDate) {
	this.createDate = createDate;
}

public void setEntryDate(String entryDate) {
	this.entryDate = entryDate;
}

public void setExpiryDate(String expiryDate) {
	this.expiryDate = expiryDate;
}

public void setObjectId(String objectId) {
	this.objectId = objectId;
}

public void setObjectType(String objectType) {
	this.objectType = objectType;
}

public void setRejectReason(String rejectReason) {
	this.rejectReason = rejectReason;
}

public void setSequenceNum(String sequenceNum) {
	this.sequenceNum = sequenceNum;
}

public void setStartDate(String startDate) {
	this.startDate = startDate;
}

public void setUserID(String userID) {
	this.userID = userID;
}

}
