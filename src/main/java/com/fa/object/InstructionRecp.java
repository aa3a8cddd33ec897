/*
 * Holds one recipe step of a procedure as a mutable bean. It keeps plain string attributes for
 * identity, location, test condition, stage, equipment and ownership, plus links to a parent
 * instruction, alternate recipes, rework procedures and an optional sub-procedure map. The
 * constructor creates both lists empty, so add and get calls work on a new object without setup,
 * while the parent and the sub-procedure map stay null until set. Getters hand back the live list
 * and map objects, so changes made through them show up in this recipe. The version accessors keep
 * no state.
 */
package com.fa.object;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 *
 * This class contains recipe information
 *
 */
public class InstructionRecp extends Instruction {
    /**
     * Read and written through setRecipeID and getRecipeID, not through accessors named after this
     * field.
     */
    private String recpID = null;
    private String instructionID = null;
    private String instType = null;
    private String locationID = null;
    private String testParmName = null; //test name
    /**
     * The three test fields are stored separately, and nothing here checks that name, condition
     * and value are set together.
     */
    private String testCondition = null; //test operation
    private String testParmValue = null; //test value
    private String stageID = null;
    private String stageOption = null;
    private String callPrcdID = null;
    private String eqpType = null;
    private String capability = null;
    /**
     * Exposed through setTitle and getTitle.
     */
    private String tiTle = null;
    private String recpName = null;
    private String engOwner = null;
    /**
     * Raw ArrayList. addAltRecp only accepts InstructionRecp, but getAltRecpList returns this same
     * list, so callers can put anything into it.
     */
    private ArrayList altRecpList; // alternate recipes for this recipe
    /**
     * Raw ArrayList. addRwkPrcd takes InstructionPrcd, and getRwkPrcdList returns this same list
     * unguarded.
     */
    private ArrayList rwkPrcdList; // rework procedures for this recipe
    /**
     * Kept as an unparsed string, and null until set because it has no initializer.
     */
    private String nextInstNum;
    private Instruction parentInst = null;
    private String prcdID;
    public static final long serialVersionUID = -3141559890189644408L;
    /**
     * Raw TreeMap with keys kept in natural order. The constructor leaves it null, so callers must
     * check for null before use.
     */
    private TreeMap subPrcdTree;

    /**
     * The lists are created here so that addAltRecp and addRwkPrcd never meet a null list. The
     * explicit nulls only repeat the field defaults.
     */
    public InstructionRecp() {
        callPrcdID = null;
        altRecpList = new ArrayList();
        rwkPrcdList = new ArrayList();
        subPrcdTree = null;

    }

    public void setPrcdID(String prcdID) {
        this.prcdID = prcdID;
    }

    public String getPrcdID() {
        return prcdID;
    }

    public void setSubPrcdTree(TreeMap subPrcdTree) {
        this.subPrcdTree = subPrcdTree;
    }

    public TreeMap getSubPrcdTree() {
        return subPrcdTree;
    }

    /**
     * method for adding an alternate recipe for this recipe
     * @param recipeid alternate recipe
     */
    public void addAltRecp(InstructionRecp recipeid) {
        // Appends to the end of the list with no check, so duplicates and null entries are kept.
        altRecpList.add(recipeid);
    }

    /**
     * method for retrieving the alternate recipes of this recipe
     * @return list of alternate recipes
     */
    public ArrayList getAltRecpList() {
        // Returns the internal list itself, not a copy.
        return altRecpList;
    }

    /**
     * method for adding a rework procedure for this recipe
     * @param rwkPrcd rework procedure
     */
    public void addRwkPrcd(InstructionPrcd rwkPrcd) {
        // Appends with no duplicate or null check.
        rwkPrcdList.add(rwkPrcd);
    }

    public ArrayList getRwkPrcdList() {
        return rwkPrcdList;
    }

    public void setRecipeID(String recipeid) {
        recpID = recipeid;
    }

    public String getRecipeID() {
        return recpID;
    }

    /**
     * Stored as given, and nothing prevents a chain of parents from looping back.
     */
    public void setParentInst(Instruction parentInst) {
        this.parentInst = parentInst;
    }

    public Instruction getParentInst() {
        return parentInst;
    }

    public void setInstructionID(String instructionID) {
        this.instructionID = instructionID;
    }

    public String getInstructionID() {
        return instructionID;
    }

    public void setInstType(String instructionType) {
        this.instType = instructionType;
    }

    public String getInstType() {
        return instType;
    }

    /**
     * Writes locationID, so getLocation returns exactly the string passed here.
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

    public void setStageOption(String stageOption) {
        this.stageOption = stageOption;
    }


    public String getStageOption() {
        return stageOption;
    }

    public void setEqpType(String eqptype) {
        this.eqpType = eqptype;
    }

    public String getEqpType() {
        return eqpType;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getCapability() {
        return capability;
    }

    public void setTitle(String tiTle) {
        this.tiTle = tiTle;
    }

    public String getTitle() {
        return tiTle;
    }

    public void setEngOwner(String engOwner) {
        this.engOwner = engOwner;
    }

    public String getEngOwner() {
        return engOwner;
    }

    public void setRecpName(String recpname) {
        this.recpName = recpname;
    }

    public String getRecpName() {
        return recpName;
    }

    /**
     * Ignores its argument, because no field in this class holds a version.
     */
    public void setPrcdVersion(String prcdversion) {

    }

    public String getPrcdVersion() {
        // Returns a new empty string on each call, never null, whatever was passed to
        // setPrcdVersion.
        return new String();
    }

    /**
     * Null until set. The constructor also assigns null explicitly.
     */
    public void setCallPrcdID(String callprcdid) {
        this.callPrcdID = callprcdid;
    }

    public String getCallPrcdID() {
        return callPrcdID;
    }

    public void setNextInstNum(String nextinstnum) {
        this.nextInstNum = nextinstnum;
    }

    public String getNextInstNum() {
        return nextInstNum;
    }


}
