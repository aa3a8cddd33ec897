package com.fa.object;

/**
 * The tool process instruction base object
 *
 */
public abstract class Instruction {

       
    /**
     * This abstract class keeps no state. Every value lives in the subclass, so null handling and
     * defaults are decided there. The parent is held as an Instruction object, while the next
     * instruction is named by a string through setNextInstNum.
     */
    public abstract void setInstructionID(String instructionID);    
    /**
     * Each subclass returns its own stored ID. InstructionPrcd returns the value last set, or null
     * if none was set.
     */
    public abstract String getInstructionID();
    
    /**
     * Sets the the instruction type.
     *
     * @param instType - field the instType to be set
     */
    public abstract void setInstType(String instType);
    
    /**
     * Returns the type of the instruction.
     *
     * @return  the type of the instruction
     */
    public abstract String getInstType();

    /**
     * Sets the parent instruction.
     *
     * @param parentInst
     */
    public abstract void setParentInst(Instruction parentInst);
    /**
     * Returns the parentInst.
     *
     * @return the parent instruction
     */
    public abstract Instruction getParentInst();
    
    /**
     * Sets the the location.
     *
     * @param location - field the location to be set
     */
    public abstract void setLocation(String location);
    
    /**
     * Returns the location.
     *
     * @return  the location.
     */
    public abstract String getLocation();
    
    /**
     * Sets the  test parameter name.
     *
     * @param testParmName - field testParmName the parameter name to be set
     */
    public abstract void setTestParmName(String testParmName);
    
    /**
     * Returns the test parameter name.
     *
     * @return  testParmName the parameter
     */
    public abstract String getTestParmName();
    
   
    /**
     * Sets the  test condition.
     *
     * @param testCondition the test condition to be set
     */
    public abstract void setTestCondition(String  testCondition);
    
    /**
     * Returns the test condition.
     *
     * @return  testCondition the test condition
     */
    public abstract String getTestCondition();
    
    /**
     * Gets the  test parameter value.
     *
     * @return  testParmValue the test parameter value
     */
    public abstract String getTestParmValue();
    
    /**
     * Sets the  test parameter value.
     *
     * @param testParmValue the test parameter value
     */
    public abstract void setTestParmValue(String testParmValue);
    
    /**
     * Sets the the stage ID.
     *
     * @param stageID - field the stage ID to be set
     */
    public abstract void setStageID(String stageID);
    
     /**
     * Returns thestage ID.
     *
     * @return  the stageID
     */
    public abstract String getStageID();
    
    /**
     * Sets the the call process ID.
     *
     * @param callPrcdID - field the call process ID to be set
     */
    public abstract void setCallPrcdID(String callPrcdID);
    
    /**
     * Returns the call process ID.
     *
     * @return  the callPrcdID
     */
    public abstract String getCallPrcdID();
    
    /**
     * Sets the the next instruction name.
     *
     * @param nextInstNum - field the next instruction name to be set
     */
    public abstract void setNextInstNum(String nextInstNum);
    
    /**
     * Returns the next instruction name.
     *
     * @return  the nextInstNum
     */
    public abstract String getNextInstNum();
    
    /**
     * Sets the operation ID.
     *
     * @param prcdID the operation ID to be set
     */
    public abstract void setPrcdID(String prcdID);
    
     /**
     * Returns the operationID.
     *
     * @return  the prcdID
     */
    public abstract String getPrcdID();
}
