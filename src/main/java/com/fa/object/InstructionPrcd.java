package com.fa.object;

/**
 * The tool process instruction object.
 *
 */
public class InstructionPrcd extends Instruction {
    
    public static final long serialVersionUID = 6342480879424903014L;

    /**
     * Backs getPrcdID and setPrcdID from Instruction.
     */
    private String prcdID         = null;//   ID of the operation
    private String prcdVersion    = null;//the version of the operation
    private String callPrcdID     = null;//the ID of the call operation
    private String title          = null;//the title of the operation
    /**
     * curInstNum and curInstType are separate from instructionID and instType. No setter here
     * copies one into the other.
     */
    private String curInstNum     = null;//the instruction name
    private String curInstType    = null;//the instruction type
    /**
     * First, last and next instruction names are plain strings. Nothing here checks that they
     * exist or fit together.
     */
    private String firstInstNum   = null;//the fisrt instruction of the operation
    private String lastInstNum    = null;//the last instruction of the operation
    private String nextInstNum    = null;//the next instruction of the operation
    private String  runKind       = null;//the run kind of the operation
    private String  hasPpar       = null;//has ppar of the operation
    
    private String instructionID         = null;//the instructionID 
    /**
     * Independent of instructionID. Setting one leaves the other as it was.
     */
    private String endInstructionID      = null;// the end instruction ID 
    private String instType              = null;//the instType of the instruction
    private String locationID            = null;//the locationID of the instruction
    private String testParmName          = null;//the instruction parameter name
    private String testCondition         = null;//the operation test condition
    private String testParmValue         = null;//the instruction parameter value
    /**
     * stageOption exists only on this class, not on Instruction, so code holding an Instruction
     * cannot reach it without a cast.
     */
    private String stageID               = null; ///the operation StageID
    private String stageOption           = null;///the operation Stage Option
    
    /**
     * Holds the parent as an object reference. Any Instruction is accepted, this one included, and
     * no cycle check is made.
     */
    private Instruction parentInst       = null;//the parent instruction of that is a Instruction class object;    
    /**
     * Has no counterpart in Instruction and is reached only through this class.
     */
    private String joinInst              = null;
    
    /**
     * Sets the operation ID.
     *
     * @param prcdid the operation ID to be set
     */
    public void setPrcdID(String prcdid) {
        prcdID = prcdid;
    }
    
    /**
     * Returns the operation ID.
     *
     * @return  the prcdid that is the operation ID
     */
    public String getPrcdID() {
        return prcdID;
    }
    
    /**
     * Sets the title.
     *
     * @param Title the title to be set
     */
    public void setTitle(String Title) {
        title = Title;
    }
    
    /**
     * Returns the title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * Sets the join instruction.
     *
     * @param JoinInst the join instruction to be set
     */
    public void setJoinInst(String JoinInst) {
        joinInst = JoinInst;
    }
    
    /**
     * Returns the join instruction.
     *
     * @return the join instruction
     */
    public String getJoinInst() {
        return joinInst;
    }
    
    /**
     * Set the parentInst that is the parent instruction of that object.
     *
     * @param parentInst - the parent instruction of that object 
     */
    public void setParentInst(Instruction parentInst) {
        // Stores the reference as given, so later changes to the parent object show through
        // getParentInst.
        this.parentInst = parentInst;
    }
    
    /**
     * Returns the parentInst that is the parent instruction of that object
     *
     * @return the parentInst 
     */
    public Instruction getParentInst() {
        
        return parentInst;
    }
    
    /**
     * Sets the the prcdversion.
     *
     * @param prcdversion - field the prcdversion to be set
     */
    public void setPrcdVersion(String prcdversion) {
       
         prcdVersion = prcdversion;
    }
    
    /**
     * Returns the prcdversion.
     *
     * @return  the prcdversion
     */
    public String getPrcdVersion() {
        return prcdVersion;
    }
    
    /**
     * Sets the call operationID.
     *
     * @param callprcdid the call operationID to be set
     */
    public void setCallPrcdID(String callprcdid) {
        callPrcdID = callprcdid;
    }
    
    /**
     * Returns the call operationID.
     *
     * @return  the prcdid that is the call operationID
     */
    public String getCallPrcdID() {
        return callPrcdID;
    }
    
    /**
     * Sets the currunt instruction name .
     *
     * @param curinstnum the currunt instruction name to be set
     */
    public void setCurInstNum(String curinstnum) {
        curInstNum = curinstnum;
    }
    
    /**
     * Returns the  currunt instruction name.
     *
     * @return  the currunt instruction name
     */
    public String getCurInstNum() {
        return curInstNum;
    }
    
    /**
     * Sets the currunt instruction type.
     *
     * @param curinsttype - the currunt instruction type to be set
     */
    public void setCurInstType(String curinsttype) {
        curInstType = curinsttype;
    }
    
    /**
     * Returns the currunt instruction type.
     *
     * @return the currunt instruction type
     */
    public String getCurInstType() {
        return curInstType;
    }
    
    /**
     * Sets the first instruction name of the operation.
     *
     * @param firstinstnum - the fisrt instruction name of the operation to be set
     */
    public void setFirstInstNum(String firstinstnum) {
        firstInstNum = firstinstnum;
    }
    
    /**
     *Returns the  first instruction name of the operation.
     *
     * @return  the first instruction name of the operation
     */
    public String getFirstInstNum() {
        return firstInstNum;
    }
    
    /**
     * Sets the last instruction name of the operation.
     *
     * @param lastinstnum - the last instruction name to be set
     */
    public void setLastInstNum(String lastinstnum) {
        lastInstNum = lastinstnum;
    }
    
    /**
     *Returns the  last instruction name of the operation.
     *
     * @return  the last instruction name of the operation
     */
    public String getLastInstNum() {
       return lastInstNum;
    }
    
    /**
     * Sets the next instruction name of the operation.
     *
     * @param nextinstnum - the next instruction name,that is the next step
     */
    public void setNextInstNum(String nextinstnum) {
        // The value is a name, not a link to an Instruction object.
        nextInstNum = nextinstnum;
    }
    
    /**
     *Returns the  next instruction name of the operation.
     *
     * @return  the next instruction name of the operation
     */
    public String getNextInstNum() {
       return nextInstNum;
    }   
    
    /**
     * Sets the run kind of the operation.
     *
     * @param runkind - the run kind of the operation
     */
    public void setRunKind(String runkind) {
        runKind = runkind;
    }
    
    /**
     *Returns the run kind of the operation.
     *
     * @return  the run kind of the operation
     */
    public String getRunKind() {
       return runKind;
    }  
    
    /**
     * Sets the hasPpar of the operation.
     *
     * @param hasppar - if hasppar of the operation
     */
    public void setHasPpar(String hasppar) {
        hasPpar = hasppar;
    }
    
    /**
     *Returns the hasPpar of the operation.
     *
     * @return  the hasPpar of the operation
     */
    public String getHasPpar() {
       return hasPpar;
    }   
    
    
    
    /**
     * Set the instructionID.
     *
     * @param instructionID The instructionID to be set.
     */
    public void setInstructionID(String instructionID) {
        this.instructionID = instructionID;
    }

    /**
     * Get the instructionID.
     *
     * @return instructionID String.
     */
    public String getInstructionID() {
        return instructionID;
    }    
    
    /**
     * Set the instType.
     *
     * @param instructionType The instructionType to be set.
     */
    public void setInstType(String instructionType){
        
        // Sets instType only. curInstType is left unchanged.
        instType = instructionType;
    }
    
    /**
     * Get the instType
     *
     * @return instructionType.
     */
    public String getInstType(){
        
        return instType;
    }    
    
    /**
     * Set the locationID.
     *
     * @param location The locationID to be set.
     */
    public void setLocation(String location) {
        // The location property is kept in the field locationID.
        locationID = location;
    }

    /**
     * Get the locationID.
     *
     * @return locationID String.
     */
    public String getLocation() {
        return locationID;
    }    

    /**
     * Set the testParmName.
     *
     * @param testParmName The testParmName to be set.
     */
    public void setTestParmName(String testParmName) {
        this.testParmName = testParmName;
    }

    /**
     * Get the testParmName.
     *
     * @return testParmName String.
     */
    public String getTestParmName() {
        return testParmName;
    }

    /**
     * Set the testCondition .
     *
     * @param  testCondition  The testCondition  to be set.
     */
    public void setTestCondition(String  testCondition ) {
        this.testCondition = testCondition ;
    }

    /**
     * Get the testCondition.
     *
     * @return testCondition String.
     */
    public String getTestCondition() {
        return testCondition;
    }    
    
    /**
     * Set the testParmValue.
     *
     * @param TestParmValue The testParmValue to be set.
     */
    public void setTestParmValue(String TestParmValue) {
        testParmValue = TestParmValue;
    }

    /**
     * Get the testParmValue.
     *
     * @return testParmValue String.
     */
    public String getTestParmValue() {
        return testParmValue;
    }
    
    /**
     * Set the stageID.
     *
     * @param stageid The stageID to be set.
     */
    public void setStageID(String stageid) {
        this.stageID = stageid;
    }

    /**
     * Get the stageID.
     *
     * @return stageID String.
     */
    public String getStageID() {
        return stageID;
    }    
    
    /**
     * Set the stageOption.
     *
     * @param stageOption The stageOption to be set.
     */
    public void setStageOption(String stageOption) {
        this.stageOption = stageOption;
    }

    /**
     * Get the stageOption.
     *
     * @return stageOption String.
     */
    public String getStageOption() {
        return stageOption;
    }
    
    /**
     * get the end instruction ID
     */
    public String getEndInstructionID(){
        
        return this.endInstructionID;
    }
    
    /**
     * set the end Instruction ID 
     */
    public void setEndInstructionID(String string){
        
        this.endInstructionID = string;
    }
}
