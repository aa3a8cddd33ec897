package com.fa.object;

import java.io.Serializable;

/**
 * The future action object
 */

public class FutureAction implements Serializable {
    /**
     * Keep unchanged for instances serialized earlier. Serializing also writes whereHappen, note,
     * actionPrcdStack and compList, so their types decide whether an instance can be serialized.
     */
    public static final long serialVersionUID = -582964555641035453L;

    private String triggerType                      = null;//The future action type
    private String objectType                       = null;//The object type
    private String objectID                         = null;//The object ID
    private String lotID                            = null;//The lot ID   
    private String whenInfo                         = null;
    private String prcdName                         = null;//The operation name
    private String instNum                          = null;//The instNum
    private String stepPlacement                    = null;//The step placement
    /**
     * Separate from stepPlacement. Neither setter updates the other.
     */
    private String realStepPlacement                = null;//The real step placement
    /**
     * Read and written through setAction and getAction. It is separate from triggerType and
     * realAction, and none of them is kept in step with another.
     */
    private String actionType                       = null;//The trigger/action type
    private String realAction                       = null;//The trigger/real action
    private String fileTime                         = null;//The file time    
    private String prcdID                           = null;//The route + operation info
    private String partID                           = null;//The partID
    private String stageID                          = null;//The stageID
    private String userID                           = null;//The userID
    private String retainAction                     = null;//The retain action
    /**
     * Stored as a string, with no parsing or range check here.
     */
    private String performanceCount                 = null;//The performance count
    /**
     * Not checked against expressionContent. A length that differs from the content is stored as
     * given.
     */
    private String expressionLen                    = null;//The length of the expression
    private String expressionContent                = null;//The content of the expression 
    private String warnTimePeriod                   = null;//warn-time-period value
    private String holdCode                         = null;//hold code
    private String holdReason                       = null;//hold Reason
    private String timeID                           = null;//timeID
    
    /**
     * Null until setWhereHappen is called, so readers must allow for null.
     */
    private ObjectCollection whereHappen            = null;// a collection of the place where the future action should happen
    private Note note                               = null;//A note that associated with the filre action
    
    private ObjectCollection actionPrcdStack        = null;//The action process is a step of the stack.
    
    /**
     * parentLot and childLot are independent of lotID. Nothing here links them.
     */
    private String parentLot                        = null;//The parent lot
    private String childLot                         = null;//The child lot
    /**
     * Created in the constructor and has no setter, so it is never null and AddComp can add at
     * once.
     */
    private ObjectCollection compList               = null;//The component list
    
    /**
     * The FutureAction constructor.
     *
    */
    public FutureAction() {
        
          whereHappen            = null;//A collection of the place where the future action should happen
          actionPrcdStack        = null;//The action process is a step of the stack.
          holdReason             = null;//hold Reason
          parentLot              = null;//The parent lot
          childLot               = null;//The child lot
          // Only compList gets an object here. whereHappen, note and actionPrcdStack stay null
          // until set.
          compList               = new ObjectCollection();  
    }


    /**
     * Set the triggerType of the future action.
     *
     * @param triggertype the future action type
     */
    public void setTriggerType(String triggertype) {
        this.triggerType = triggertype;
    }

    /**
     * Returns the triggerType of the future action.
     *
     * @return  the type of the future action
     */
    public String getTriggerType() {
        return triggerType;
    }
    
    /**
     * Set the object type.
     *
     * @param objecttype the object type
     */
    public void setObjectType(String objecttype){
        
        objectType = objecttype;
    }

    /**
     * Returns the object type.
     *
     * @return  the object type
     */
    public String getObjectType(){
        
        return objectType;
    }
    
    /**
     * Set the object ID.
     *
     * @param objectid the object ID
     */
    public void setObjectID(String objectid){
        
        objectID = objectid;
    }
    
    /**
     * Returns the object ID.
     *
     * @return the object ID
     */
    public String getObjectID(){
        return objectID;
    }
    
    /**
     * Set the lot ID.
     *
     * @param lotid the lot ID
     */
    public void setLotID(String lotid){
        
        lotID = lotid;
    }
    
    /**
     * Returns the lot ID.
     *
     * @return the lot ID
     */
    public String getLotID(){
        
        return lotID;
    }

    /**
     * Sets the whenInfo of the future action.
     *
     * @param wheninfo
     */
    public void setWhenInfo(String wheninfo) {
        this.whenInfo = wheninfo;
    }

    /**
     * Returns the whenInfo of the future action.
     *
     * @return the whenInfo
     */
    public String getWhenInfo() {
        return whenInfo;
    }    

    /**
     * Set the operation name of the future action.
     *
     * @param prcdname the operation name
     */
    public void setPrcdName(String prcdname) {
        this.prcdName = prcdname;
    }

    /**
     * Returns the operation name of the future action.
     *
     * @return the operation name
     */
    public String getPrcdName() {
        return prcdName;
    }

    /**
     * Set the instruction name of the future action.
     *
     * @param instnum the instruction name
     */
    public void setInstNum(String instnum) {
        this.instNum = instnum;
    }

    /**
     * Returns the instruction name of the future action.
     *
     * @return the instruction name
     */
    public String getInstNum() {
        return instNum;
    }

    /**
     * Set the where step of the future action.
     *
     * @param stepplacement the where step of the future action
     */
    public void setStepPlacement(String stepplacement) {
        this.stepPlacement = stepplacement;
    }

    /**
     * Returns the where step of the future action.
     *
     * @return the where step of the future action
     */
    public String getStepPlacement() {
        return stepPlacement;
    }
    
    /**
     * Set the real where step of the future action.
     *
     * @param realStepPlacement The realStepPlacement to be set.
     */
    public void setRealStepPlacement(String realStepPlacement) {
        this.realStepPlacement = realStepPlacement;
    }

    /**
     * Get The real where step of the future action.
     *
     * @return realStepPlacement String.
     */
    public String getRealStepPlacement() {
        return realStepPlacement;
    }    

    /**
     * Set the trigger/action type of the future action.
     *
     * @param action the trigger/action type of the future action
     */
    public void setAction(String action) {
        actionType = action;
    }

    /**
     * Returns the trigger/action type of the future action.
     *
     * @return the trigger/action type of the future action
     */
    public String getAction() {
        return actionType;
    }
    
    /**
     * Set the trigger/real action.
     *
     * @param realAction The realAction to be set.
     */
    public void setRealAction(String realAction) {
        this.realAction = realAction;
    }

    /**
     * Get the trigger/real action.
     *
     * @return realAction String.
     */
    public String getRealAction() {
        return realAction;
    }    

    /**
     * Set the file time.
     *
     * @param filetime the file time
     */
    public void setFileTime(String filetime) {
        fileTime = filetime;
    }

    /**
     * Returns the file time.
     *
     * @return the file time
     */
    public String getFileTime() {
        return fileTime;
    }

    /**
     * Set the route + operation info.
     *
     * @param prcdid the route + operation info
     */
    public void setPrcdID(String prcdid) {
        this.prcdID = prcdid;
    }

    /**
     * Returns the route + operation info.
     *
     * @return the route + operation info.
     */
    public String getPrcdID() {
        return prcdID;
    }
    
    /**
     * Set the partID.
     *
     * @param partid the partID
     */
    public void setPartID(String partid) {
        this.partID = partid;
    } 

    /**
     * Returns the partID
     *
     * @return the partID.
     */
    public String getPartID() {
        return partID;
    }
    
    /**
     * Set the stagID.
     *
     * @param stageid the stageID
     */
    public void setStageID(String stageid) {
        stageID = stageid;
    }

    /**
     * Returns the stageID.
     *
     * @return the stageID
     */
    public String getStageID() {
        return stageID;
    }

     /**
     * Set the userID of the future action.
     *
     * @param userid the userID of the future action
     */
    public void setUserID(String userid) {
        userID = userid;
    }

    /**
     * Returns the userID of the future action.
     *
     * @return the userID of the future action
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Set the retain action of the future action.
     *
     * @param retainaction the retain action of the future action
     */
    public void setRetainAction(String retainaction) {
        retainAction = retainaction;
    }

    /**
     * Returns the retain action of the future action.
     *
     * @return the retain action of the future action
     */
    public String getRetainAction() {
        return retainAction;
    }

    /**
     * Set the performance count of the future action.
     *
     * @param performancecount the performance count of the future action
     */
    public void setPerformanceCount(String performancecount) {
        this.performanceCount = performancecount;
    }

    /**
     * Returns the performance count of the future action.
     *
     * @return the performance count
     */
    public String getPerformanceCount() {
        return performanceCount;
    }

    /**
     * Set the expression length of the future action.
     *
     * @param expressionlen the expression length of the future action
     */
    public void setExpressionLen(String expressionlen) {
        this.expressionLen = expressionlen;
    }

    /**
     * Returns the expression length of the future action.
     *
     * @return the expression length of the future action
     */
    public String getExpressionLen() {
        return expressionLen;
    }

    /**
     * Set the expression Content of the future action.
     *
     * @param expressioncontent the expression content of the future action
     */
    public void setExpressionContent(String expressioncontent) {
        this.expressionContent = expressioncontent;
    }

    /**
     * Returns the expression content of the future action.
     *
     * @return the expression content of the future action
     */
    public String getExpressionContent() {
        return expressionContent;
    }
    
    /**
     * Set the warnTimePeriod.
     *
     * @param warnTimePeriod The warnTimePeriod to be set.
     */
    public void setWarnTimePeriod(String warnTimePeriod) {
        this.warnTimePeriod = warnTimePeriod;
    }

    /**
     * Get the warnTimePeriod.
     *
     * @return warnTimePeriod String.
     */
    public String getWarnTimePeriod() {
        return warnTimePeriod;
    }

  /**
     * Set the holdCode.
     *
     * @param holdCode The holdCode to be set.
     */
    public void setHoldCode(String holdCode) {
        this.holdCode = holdCode;
    }

    /**
     * Get the holdCode.
     *
     * @return holdCode String.
     */
    public String getHoldCode() {
        return holdCode;
    }
    
     /**
     * Set the timeID.
     *
     * @param timeID The timeID to be set.
     */
    public void setTimeID(String timeID) {
        this.timeID = timeID;
    }

    /**
     * Get the timeID.
     *
     * @return timeID String.
     */
    public String getTimeID() {
        return timeID;
    }

   /**
     * Set the where happen collection of the future action.
     *
     * @param whereHappen object collection
     */
    public void setWhereHappen(ObjectCollection whereHappen) {
        // Keeps the caller's collection, not a copy, so later changes by the caller show here.
        this.whereHappen = whereHappen;
    }

    /**
     * Returns the where happen collection of the future action.
     *
     * @return the where happen
     */
    public ObjectCollection getWhereHappen() {
        return whereHappen;
    }    
    
    /**
     * Set the note of the future action.
     *
     * @param note the note of the future action
     */
    public void setNote(Note note) {
        // The note object is kept as passed. Passing null clears it.
        this.note = note;
    }

    /**
     * Returns the note of the future action.
     *
     * @return the note
     */
    public Note getNote() {
        return note;
    }

    /**
     * Set the holdreason of the future action.
     *
     * @param holdReason the holdreason of the future action
     */
    public void setHoldReason(String holdReason) {
        this.holdReason = holdReason;
    }

    /**
     * Returns the holdreason of the future action.
     *
     * @return the holdreason
     */
    public String getHoldReason() {
        return holdReason;
    }

    /**
     * Set the actionPrcdStack.
     *
     * @param actionPrcdStack object collection
     */
    public void setActionPrcdStack(ObjectCollection actionPrcdStack) {
        // As with whereHappen, the reference is kept, not copied.
        this.actionPrcdStack = actionPrcdStack;
    }

    /**
     * Gets the actionPrcdStack entry.
     *
     * @return actionPrcdStack object collection
     */
    public ObjectCollection getActionPrcdStack() {
        return actionPrcdStack;
    }

    /**
     * Set the parentLot.
     *
     * @param parentLot - The parentLot.
     */
    public void setParentLot(String parentLot) {
        this.parentLot = parentLot;
    }

    /**
     * Get the parentLot.
     *
     * @return parentLot String.
     */
    public String getParentLot() {
        return parentLot;
    }

    /**
     * Set the childLot.
     *
     * @param childLot - The childLot.
     */
    public void setChildLot(String childLot) {
        this.childLot = childLot;
    }

    /**
     * Get the childLot.
     *
     * @return childLot String.
     */
    public String getChildLot() {
        return childLot;
    }

    /**
     * Add the comp to the compList.
     *
     * @param comp
     */
    public void AddComp(String comp) {
        // Adds to the collection created in the constructor, which is never null here.
        compList.add(comp);
    }

    /**
     * Get the component list.
     *
     * @return compList object collection
     */
    public ObjectCollection getCompList() {
        // Returns the live collection. Changes made through it change this action.
        return compList;
    }
}
