/*
 * Lot holds one lot's data so it can be passed around and serialized as a whole. It keeps dozens
 * of identifiers, quantities, times and flags, all as strings, and five collections: wafers,
 * operations, equipment IDs the lot may run on, test operations and lot events. The constructor
 * starts every string unset and creates every collection empty, so the add methods work on a fresh
 * lot without any setup. The accessors only store and return values. Nothing here parses, checks
 * or links one field to another, so any rule between fields has to be kept by callers.
 */
package com.fa.object;

import java.io.Serializable;
import java.util.ArrayList;

public class Lot implements Serializable{
	/**
	 * Java checks this ID when it reads a serialized Lot. Changing it makes lots written earlier
	 * fail to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 5557502682244643668L;
	private WaferCollection waferCollection;
	/**
	 * setOperationCollection replaces this reference with the caller's list, so from then on the
	 * caller and the lot share one list.
	 */
	private ObjectCollection operationCollection;
	private ObjectCollection testList; // test operations
	private ObjectCollection eventList; // lot events
	private String lotid;
	private String priority;

  /**
   * Kept apart from priority; nothing in this class keeps the two in step.
   */
  private String 	extPriority        = null;

	/**
	 * Holds equipment IDs as plain strings and has no setter. It changes only through
	 * addToAvailEqpCollection, removeEqpFromCollection or the list that getAvailEqpCollection
	 * hands out.
	 */
	private ObjectCollection availEqpCollection;
	private String locationID;
	private String locationType;
	private String currInstNum;
	private String partID;
	private String partName;
	private String partVersion;
	private String curPrcdID;
	private String eqpID;		
	private String eqpType;
	private String recpID;
	private String recpTitle;
	private String autoRecpID;
	private String capabilityID;
	private String stageID;
	private String lotType;
	private String createTime;
	private String curRunKind;
	private String statusID;
	private String comClass;
	private String prodArea;
	private String requiredTime;
	private String planStartTime;
	/**
	 * Quantities are strings like every other attribute, stored exactly as given (for example "25"
	 * or null), so callers must parse them themselves.
	 */
	private String curMainQty;
	private String curSubQty;
	private String problemReason;
	private String batchResult;
	private String batchFailureReason;
  private String recpDocuId;
	private String forceDocu;
	private String partDocuId;
	private String mainMatType;
	private String queueTime;
  /**
   * Starts null through its initializer rather than through the constructor's chain, the same as
   * extPriority.
   */
  private String altRecpCount      = null;

  // Step Batching
  private String stepBatchId;

  private String trackInAllowed;
  private String trackInUnAllowedReason;

  private String empIdTrackIn;
  private String empIdTrackOut;

  private String curPrcdInstType;
  private String trackInTime;
  private String trackInQty;
  private String trackOutTime;

  private String mainMatIdent;

  private String cr1;
  private String cr2;
  private String cr3;
  private String customerName;
  private String custOrderNumber;
  private String startMainQty;

  private String lastEvTime;
  private String lastEvUser;
	private String lastEvReason;
  private String lastEvType;
	private String testCount;

	/**
	 * The chained assignment sets each listed string to null, which Java already gives object
	 * fields. A new string field therefore needs no entry there. What the constructor must do is
	 * create the collections below.
	 */
	public Lot(){
    mainMatType = lotid = priority = currInstNum = 
    partID = partName = partVersion = curPrcdID = eqpID = eqpType = recpID = recpTitle = autoRecpID = capabilityID = stageID = lotType =
    createTime = curRunKind = statusID = comClass = prodArea = 
    requiredTime = planStartTime = curMainQty = curSubQty = problemReason = locationID = 
    locationType = recpDocuId = forceDocu = partDocuId= stepBatchId = batchResult = batchFailureReason =
    trackInAllowed = trackInUnAllowedReason = empIdTrackIn = empIdTrackOut =
    curPrcdInstType = trackInTime = trackInQty = trackOutTime = mainMatIdent =
    cr1 = cr2 = cr3 = customerName = custOrderNumber = startMainQty = lastEvTime = 
    lastEvUser = lastEvType = testCount = null;

    queueTime = null;
    // Each lot gets its own empty collections. If two lots shared one instance, an add on one lot
    // would show up on the other.
    waferCollection = new WaferCollection();
    operationCollection = new ObjectCollection();
    availEqpCollection = new ObjectCollection();
    testList = new ObjectCollection();
    eventList = new ObjectCollection();
	}

  public void setExtPriority( String extPriority ) { this.extPriority = extPriority; }
  
  public String getExtPriority() { return extPriority; }

  public void setStepBatchId( String stepbatchid ) {
		this.stepBatchId = stepbatchid;
	}

  public String getStepBatchId() {
		return this.stepBatchId;
	}

	public void setBatchResult( String batchresult ) {
		this.batchResult = batchresult;
	}

  public String getBatchResult() {
		return this.batchResult;
	}

	public void setBatchFailureReason( String batchFailureReason ) {
		this.batchFailureReason = batchFailureReason;
	}

  public String getBatchFailureReason() {
		return this.batchFailureReason;
	}

	public void setLotid( String lotidParam ) {
		this.lotid = lotidParam;
	}
	
	public String getLotid() {
		return this.lotid;
	}

  public void setAltRecpCount( String altRecpCount ) {
  	this.altRecpCount = altRecpCount;
  }

  public String getAltRecpCount() {
  	return this.altRecpCount;
  }

	public void setQueueTime( String queuetime ) {
		this.queueTime = queuetime;
	}

  public String getQueueTime() {
		return this.queueTime;
	}

	public void setMainMatType( String mainmattype ) {
		this.mainMatType = mainmattype;
	}

  public String getMainMatType() {
		return this.mainMatType;
	}

	public void setPriority( String priority ) {
		this.priority = priority;
	}
	
	public String getPriority() {
		return this.priority;
	}

	/**
	 * Null is accepted, and getWaferCollection then returns null, so code that walks the wafers
	 * must cope with a null collection.
	 */
	public void setWaferCollection( WaferCollection WaferCollectionParam ) {
		this.waferCollection = WaferCollectionParam;
	}

	public WaferCollection getWaferCollection() {
		return this.waferCollection;
	}

	public void setOperationCollection( ObjectCollection operationcollection ) {
		this.operationCollection = operationcollection;
	}

	public ObjectCollection getOperationCollection() {
		return this.operationCollection;
	}
	//Eqp Block
	public void addToAvailEqpCollection( String equipmentid ) {
		availEqpCollection.add( equipmentid );
	}

	/**
	 * ArrayList.remove(Object) drops only the first entry that is equal to the ID and does nothing
	 * if none matches, so removing an unknown ID is silent.
	 */
	public void removeEqpFromCollection( String equipmentid ) {
		availEqpCollection.remove( equipmentid );
	}

	/**
	 * Returns the lot's own list typed as ArrayList, not a copy. Adding or removing through it
	 * changes the lot's equipment list directly.
	 */
	public ArrayList getAvailEqpCollection() {
		return this.availEqpCollection;
	}

	public void setLocationID( String locationid ) {
		this.locationID = locationid;
	}

	public String getLocationID() {
		return this.locationID;
	}

  public void setLocationType( String locationType ) {
		this.locationType = locationType;
	}

	public String getLocationType() {
		return this.locationType;
	}
	public void setCurrInstNum( String currinstnum ) {
		this.currInstNum = currinstnum;
	}

	public String getCurrInstNum() {
		return this.currInstNum;
	}

	public void setPartID( String partid ) {
		this.partID = partid;
	}

	public String getPartID() {
		return this.partID;
	}

	public void setPartName( String partname ) {
		this.partName = partname;
	}

	public String getPartName() {
		return this.partName;
	}

	public void setPartVersion( String partversion ) {
		this.partVersion = partversion;
	}

	public String getPartVersion() {
		return this.partVersion;
	}

	/**
	 * The accessor names use the Curr spelling, while the value lives in the field curPrcdID.
	 */
	public void setCurrPrcdID( String currprcdid ) {
		this.curPrcdID = currprcdid;
	}
	
	public String getCurrPrcdID() {
		return this.curPrcdID;
	}

	/**
	 * Stored in eqpID. This single ID is separate from the available-equipment list and is not
	 * checked against it.
	 */
	public void setEquipmentID( String equipemnt ) {
		eqpID = equipemnt;
	}

	public String getEquipmentID() {
		return eqpID;
	}

  public void setEqpType( String eqptype ) {
		eqpType = eqptype;
	}

	public String getEqpType() {
		return eqpType;
	}

	public void setRecpID( String recpid ) {
		recpID = recpid;
	}

	public String getRecpID() {
		return recpID;
	}

	public void setRecpTitle(String recpTitle) {
		this.recpTitle = recpTitle;
	}

  public String getRecpTitle() {
		return recpTitle;
	}

	public void setAutoRecpID( String recpAutoRecpID ) {
		this.autoRecpID = recpAutoRecpID;
	}

 	public String getAutoRecpID() {
		return this.autoRecpID;
	}

  public void setCapabilityID( String capabilityid ) {
		this.capabilityID = capabilityid;
	}

	public String getCapabilityID() {
		return this.capabilityID;
	}

	public void setStageID( String stageid ) {
		this.stageID = stageid;
	}

	public String getStageID() {
		return this.stageID;
	}

	public void setLotType( String lottype ) {
		this.lotType = lottype;
	}

	public String getLotType() {
		return this.lotType;
	}

	public void setCreateTime( String createtime ) {
		this.createTime = createtime;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCurRunKind( String currunkind ) {
		this.curRunKind = currunkind;
	}

	public String getCurRunKind() {
		return this.curRunKind;
	}

	public void setStatusID( String statusid ) {
		this.statusID = statusid;
	}

	public String getStatusID() {
		return statusID;
	}

	public void setComClass( String comclass ) {
		this.comClass = comclass;
	}

	public String getComClass() {
		return this.comClass;
	}

	public void setProdArea( String prodarea ) {
		this.prodArea = prodarea;
	}

	public String getProdArea() {
		return this.prodArea;
	}

	public void setRequiredTime( String requiredtime ) {
		this.requiredTime = requiredtime;
	}

	public String getRequiredTime() {
		return this.requiredTime;
	}

  public void setPlanStartTime( String planStartTime ) {
		this.planStartTime = planStartTime;
	}

	public String getPlanStartTime() {
		return this.planStartTime;
	}

	public void setCurMainQty( String curmainqty ) {
		this.curMainQty = curmainqty;
	}

	public String getCurMainQty() {
		return this.curMainQty;
	}

	public void setCurSubQty( String cursubqty ) {
		this.curSubQty = cursubqty;
	}

	public String getCurSubQty() {
		return this.curSubQty;
	}

	public void setProblemReason( String problemreason ) {
		this.problemReason = problemreason;
	}

	public String getProblemReason() {
		return this.problemReason;
	}

	public void setRecpDocuId( String recpdocuid ) {
		this.recpDocuId = recpdocuid;
	}

  public String getRecpDocuId() {
		return this.recpDocuId;
	}

  public void setForceDocu( String forcedocu ) {
		this.forceDocu = forcedocu;
	}

	public String getForceDocu() {
		return this.forceDocu;
	}

	public void setPartDocuId( String partdocuid ) {
		this.partDocuId = partdocuid;
	}

	public String getPartDocuId() {
		return this.partDocuId;
	}

	public void setTrackInAllowed( String trackinallowed ) {
		this.trackInAllowed = trackinallowed;
	}

	public String getTrackInAllowed() {
		return this.trackInAllowed;
	}

	public void setTrackInUnAllowedReason( String trackinunallowedreason ) {
		this.trackInUnAllowedReason = trackinunallowedreason;
	}

	public String getTrackInUnAllowedReason() {
		return this.trackInUnAllowedReason;
	}

	public void setEmpIdTrackIn (String empIdTrackIn) {
		this.empIdTrackIn = empIdTrackIn;
	}

	public String getEmpIdTrackIn() {
		return this.empIdTrackIn;
	}

	public void setEmpIdTrackOut (String empIdTrackOut) {
		this.empIdTrackOut = empIdTrackOut;
	}

	/**
	 * This is the reader for the value stored by setEmpIdTrackOut, and callers must use the name
	 * as it stands.
	 */
	public String geTempIdTrackOut() {
		return this.empIdTrackOut;
	}

	public void setCurPrcdInstType (String curPrcdInstType) {
		this.curPrcdInstType = curPrcdInstType;
	}

	public String getCurPrcdInstType() {
		return this.curPrcdInstType;
	}

	public void setTrackInTime (String trackInTime) {
		this.trackInTime = trackInTime;
	}

	public String getTrackInTime() {
		return this.trackInTime;
	}

	public void setTrackOutTime (String trackOutTime) {
		this.trackOutTime = trackOutTime;
	}

	public String getTrackOutTime() {
		return this.trackOutTime;
	}

	public void setMainMatIdent (String mainMatIdent) {
		this.mainMatIdent = mainMatIdent;
	}

	public String getMainMatIdent() {
		return this.mainMatIdent;
	}

	public void setCr1 (String cr1) {
		this.cr1 = cr1;
	}

	public String getCr1() {
		return this.cr1;
	}

	public void setCr2 (String cr2) {
		this.cr2 = cr2;
	}

	public String getCr2() {
		return this.cr2;
	}

	public void setCr3 (String cr3) {
		this.cr3 = cr3;
	}

  public String getCr3() {
		return this.cr3;
	}

	public void setCustomerName (String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustOrderNumber (String custOrderNumber) {
		this.custOrderNumber = custOrderNumber;
	}

	public String getCustOrderNumber() {
		return this.custOrderNumber;
	}

	public void setStartMainQty (String startMainQty) {
		this.startMainQty = startMainQty;
	}

	public String getStartMainQty() {
		return this.startMainQty;
	}

	/**
	 * The last-event fields are set on their own and are not derived from eventList. Calling
	 * addEvent does not update them.
	 */
	public String getLastEvTime() { return this.lastEvTime; }
	public String getLastEvType() { return this.lastEvType; }
  public String getLastEvUser() { return this.lastEvUser; }
	/**
	 * testCount is a stored string, not the size of testList, and it does not change when addTest
	 * is called.
	 */
	public String getTestCount() { return this.testCount; }

  public void setLastEvTime (String value) { this.lastEvTime = value; }
	public void setLastEvType (String value) { this.lastEvType = value; }
  public void setLastEvUser (String value) { this.lastEvUser = value; }
	public void setTestCount (String value) { this.testCount = value; }

  /**
   * Appends to the test list in call order and keeps duplicates. Because getTestList exposes the
   * raw list, only this method limits entries to Operation.
   */
  public void addTest( Operation oper ) {
		testList.addObject(oper);
	}

	/**
	 * Hands out the lot's own list, so callers iterate over the live list and may change it in
	 * place.
	 */
	public ObjectCollection getTestList(){ return testList; }

  /**
   * Events are kept in the order added. Nothing sorts them by time, so their order is whatever
   * order the caller supplied.
   */
  public void addEvent( LotEvent event ) {
		eventList.addObject(event);
	}

	public ObjectCollection getEventList(){ return eventList; }

	public String getTrackInQty() { return this.trackInQty; }
  public void setTrackInQty(String value) { this.trackInQty = value; }
	public String getLastEvReason() { return this.lastEvReason; }
	public void setLastEvReason(String value) { this.lastEvReason = value; }
}
