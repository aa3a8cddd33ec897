/*
 * Holds one special instruction as a mutable bean. It keeps a free-text comment and a special
 * location alongside identity, location, test, stage, parent, join, next-instruction and procedure
 * fields. Every field starts null, and each setter stores its argument unchanged without
 * validation, so a getter returns null for anything a caller has not set.
 */
package com.fa.object;

/**
 * This class contains the data for each special instruction.
 *
 */
public class InstructionSpecial extends Instruction {
    private String specialCmt = null; //special comment
    /**
     * These fields are declared in this class, so their values live here and not in Instruction.
     */
    private String instructionID;
    private String instType;
    private String locationID;
    private String testParmName; //test name
    private String testCondition; //test operation
    private String testParmValue; //test value 
    private String stageID;
    private String specialLocation = null;
    private Instruction parentInst;
    /**
     * Holds the joined instruction as a string id, unlike parentInst, which is an object
     * reference.
     */
    private String joinInst;
    private String nextInstNum;
    private String callPrcdID;
    private String prcdID;

    /**
     * Reassigns null to two fields that already start null. All other fields also default to null.
     */
    public InstructionSpecial() {
        specialCmt = null;
        specialLocation = null;
    }

    public void setSpecialCmt(String SpecialCmt) {
        this.specialCmt = SpecialCmt;
    }

    public String getSpecialCmt() {
        return specialCmt;
    }

    public void setInstructionID(String instructionID) {
        this.instructionID = instructionID;
    }

    public String getInstructionID() {
        return instructionID;
    }

    public void setInstType(String instuctionType) {
        this.instType = instuctionType;
    }

    public String getInstType() {
        return instType;
    }

    /**
     * Writes locationID, so getLocation returns the same string.
     */
    public void setLocation(String location) {
        this.locationID = location;
    }

    public String getLocation() {
        return locationID;
    }

    public void setTestParmName(String testParmName) {
        this.testParmName = testParmName;
    }

    public String getTestParmName() {
        return testParmName;
    }

    public void setTestCondition(String testCondition) {
        this.testCondition = testCondition;
    }

    public String getTestCondition() {
        return testCondition;
    }

    public void setTestParmValue(String TestParmValue) {
        this.testParmValue = TestParmValue;
    }

    public String getTestParmValue() {
        return testParmValue;
    }

    public void setStageID(String stageid) {
        this.stageID = stageid;
    }

    public String getStageID() {
        return stageID;
    }

    public void setJoinInst(String JoinInst) {
        this.joinInst = JoinInst;
    }

    public String getJoinInst() {
        return joinInst;
    }

    /**
     * A back-reference to the enclosing instruction, stored as given, including null.
     */
    public void setParentInst(Instruction parentInst) {
        this.parentInst = parentInst;
    }

    public Instruction getParentInst() {
        return parentInst;
    }

    /**
     * Kept as a string, with no numeric parsing or range check.
     */
    public void setNextInstNum(String nextinstnum) {
        this.nextInstNum = nextinstnum;
    }

    public String getNextInstNum() {
        return nextInstNum;
    }

    public void setCallPrcdID(String callprcdid) {
        this.callPrcdID = callprcdid;
    }

    public String getCallPrcdID() {
        return callPrcdID;
    }

    /**
     * Stored as given. A call of getPrcdID before this one returns null.
     */
    public void setPrcdID(String prcdid) {
        this.prcdID = prcdid;
    }

    public String getPrcdID() {
        return prcdID;
    }
}
