/*
 * LotTimer holds one lot timer as thirteen string fields. These are its ID and type, when it
 * expires, where it is cleared (procedure, instance number, step placement), the action it takes,
 * a hold code and reason, a rework procedure, a stage option, a cycle count and a warning period.
 * It only stores values. Nothing here compares times, counts cycles or acts on expiry.
 */
package com.fa.object;

import java.io.Serializable;

public class LotTimer implements Serializable{

  /**
   * Fixed serialization ID. Changing it makes timers serialized earlier unreadable.
   */
  public static final long serialVersionUID = -8630606028492180785L;
  private String timerID             = null;
  private String timerType           = null;
  /**
   * Expiry is a string, so any time comparison has to parse it first; the class does no
   * conversion.
   */
  private String expiryTime          = null;
  private String clearPrcdID         = null;
  private String timerAction         = null;
  private String clearInstNum        = null;
  private String clearStepPlacement  = null;
  private String holdCode            = null;
  private String holdReason          = null;
  private String reworkPrcdId        = null;
  private String stageOption         = null;
  /**
   * A count held as a string, so callers must parse it before doing arithmetic.
   */
  private String cycleCount          = null;
	private String warnTimePeriod      = null;

  public LotTimer(){
  }

  /**
   * Like every setter here except setWarnTimePeriod, this returns the value it stored, so it can
   * be used inside an expression.
   */
  public String setTimerID( String timerID ) { this.timerID = timerID; return timerID; }

  public String getTimerID() { return this.timerID; }

  public String setTimerType( String timerType ) { this.timerType = timerType; return timerType; }

  public String getTimerType() { return this.timerType; }

  public String setExpiryTime( String expiryTime ) { this.expiryTime = expiryTime; return expiryTime; }

  public String getExpiryTime() { return this.expiryTime; }

  public String setClearPrcdID( String clearPrcdID ) { this.clearPrcdID = clearPrcdID; return clearPrcdID;}

  public String getClearPrcdID() { return this.clearPrcdID; }

  public String setTimerAction( String timerAction ) { this.timerAction = timerAction; return timerAction; }

  public String getTimerAction() { return this.timerAction; }

  public String setClearInstNum( String clearInstNum ) { this.clearInstNum = clearInstNum; return clearInstNum; }

  public String getClearInstNum() { return this.clearInstNum; }

  public String setClearStepPlacement( String clearStepPlacement ) { this.clearStepPlacement = clearStepPlacement; return clearStepPlacement; }

  public String getClearStepPlacement() { return this.clearStepPlacement; }

  public String setHoldCode( String holdCode ) { this.holdCode = holdCode; return holdCode; }

  public String getHoldCode() { return this.holdCode; }

  public String setHoldReason( String holdReason ) { this.holdReason = holdReason; return holdReason; }

  public String getHoldReason() { return this.holdReason; }

  public String setReworkPrcdId( String reworkPrcdId ) { this.reworkPrcdId = reworkPrcdId; return reworkPrcdId; }

  public String getReworkPrcdId() { return this.reworkPrcdId; }

  public String setStageOption( String stageOption ) { this.stageOption = stageOption; return stageOption; }

  public String getStageOption() { return this.stageOption; }

	public String setCycleCount( String cycleCount ) { this.cycleCount = cycleCount; return cycleCount; }

  public String getCycleCount() { return this.cycleCount; }

	/**
	 * Returns nothing, unlike the other setters, so it cannot be used inside an expression.
	 */
	public void setWarnTimePeriod( String warnTimePeriod) { this.warnTimePeriod = warnTimePeriod; }

  public String getWarnTimePeriod() { return this.warnTimePeriod; }
}
