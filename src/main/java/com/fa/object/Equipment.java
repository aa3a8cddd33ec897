package com.fa.object;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *   The Equipment object.
 *
 */
public class Equipment implements Serializable {

    /**
     * Keep unchanged so Equipment objects serialized earlier still read back. Serializing also
     * writes every element of capaList.
     */
    public static final long serialVersionUID = 5132564336422124133L;
    
    private String equipmentID = null;//the equipmentID of the equipment
    private String serialNO    = null;//the serial number of the equipment
    /**
     * Raw list. addToCapaList only takes Capability, but the list returned by getCapaList accepts
     * any object.
     */
    private ArrayList capaList = new ArrayList();//the capability list of the equipment
    private String locationID  = null;//the location of the equipment
    private String eqpType     = null;//the type of the equipment
    private String statusID    = null;//the status of the equipment
    private String description = null;//the description of the equipment
    private String eqpCategory1= null;//the eqpCategory1 of the equipment
    private String prodArea    = null;//the prodArea of the equipment   
    /**
     * Kept as a string. No date format is enforced here.
     */
    private String lastChangeDT= null;//the lastChangeDT of the equipment 
    private String lastEmpid   = null;//the lastEmpid of the equipment    
    private String lastComment = null;//the lastComment of the equipment    
    /**
     * runCount and runSize are strings with no parsing or range check here.
     */
    private String runCount    = null;
    private String runSize     = null;
    private String lastStatus  =null;
    
    /**
     *   The Equipment constructor.
     *
     */
    public Equipment() {

        equipmentID   = null;//the equipmentID of the equipment
        locationID    = null;//the location of the equipment
        eqpType       = null;//the type of the equipment
        statusID      = null;//the status of the equipment
        description   = null;//the description of the equipment
        eqpCategory1  = null;//the eqpCategory1 of the equipment
        prodArea      = null;//the prodArea of the equipment         
        lastChangeDT  = null;//the lastChangeDT of the equipment
        lastEmpid     = null;//the lastEmpid of the equipment
        lastComment   = null;//the lastComment of the equipment
        runCount      = null;
        runSize       = null;
        lastStatus    = null; 
    }
    
    /**
     * sets the equipmentid.
     *
     * @param EquipmentidParam - the equipmentid name
     */
    public void setEquipmentid(String EquipmentidParam) {
        equipmentID = EquipmentidParam;
    }

    /**
     * Returns the equipmentid of the equipment.
     *
     * @return the equipmentid of the equipment
     */
    public String getEquipmentid() {
        return equipmentID;
    }
    
    /**
     * sets the serialNO.
     *
     * @param serialNOParam - the serialNO
     */
    public void setSerialNO(String serialNOParam) {
        serialNO = serialNOParam;
    }
    
    /**
     * Returns the serialNO of the equipment.
     *
     * @return the serialNO of the equipment
     */
    public String getSerialNO(){
        return serialNO;
    }


    /**
     * Adds an element to the equipment capability list.
     *
     * @param capability - the capability that shold be added and is a Capability 
     */
    public void addToCapaList(Capability capability) {
        // No duplicate check, so the same capability can be added more than once.
        capaList.add(capability);
    }

    /**
     * Removes an element from the equipment capability list.
     *
     * @param capability - the capability that should be removed
     */
    public void removeCapaFromList(Capability capability) {
        // Matches by equals(), removes only the first match, and does nothing if the capability is
        // absent.
        capaList.remove(capability);
    }

    /**
     * Returns the result capability list.
     *
     * @return  the capaList that associated with the equipment
     */
    public ArrayList getCapaList() {
        // Returns the live list, not a copy. Changes made through it change this equipment.
        return capaList;
    }

    /**
     * set the location of the equipment.
     *
     * @param location - the location of the equipment
     */
    public void setLocation(String location) {
        // The location property is kept in the field locationID.
        locationID = location;
    }

    /**
     * Returns the location of the equipment.
     *
     * @return  the location of the equipment
     */
    public String getLocation() {
        return locationID;
    }

    /**
     * set the type of the equipment.
     *
     * @param type - the type of the equipment
     */
    public void setType(String type) {
        eqpType = type;
    }

    /**
     * Returns the type of the equipment.
     *
     * @return  the type of the equipment
     */
    public String getType() {
        return eqpType;
    }

    /**
     * set the status of the equipment.
     *
     * @param status - the status of the equipment
     */
    public void setStatus(String status) {
        // Only statusID changes. lastStatus is set separately and is not updated here.
        statusID = status;
    }

    /**
     * Returns the status of the equipment.
     *
     * @return  the status of the equipment
     */
    public String getStatus() {
        return statusID;
    }
     
    /**
     * set the description of the equipment.
     *
     * @param descriptionparm - the description of the equipment
     */
    public void setDescription(String descriptionparm) {
    
        description = descriptionparm;        
    }
    
    /**
     * Returns the description of the equipment.
     *
     * @return  the description of the equipment
     */
    public String getDescription() {
    
        return description;
    } 
    
    /**
     * set the eqpCategory1 of the equipment.
     *
     * @param eqpCategory1parm - the eqpCategory1 of the equipment
     */
    public void setEqpCategory1(String eqpCategory1parm) {
    
        eqpCategory1 = eqpCategory1parm;        
    }
    
    /**
     * Returns the eqpCategory1 of the equipment.
     *
     * @return  the eqpCategory1 of the equipment
     */
    public String getEqpCategory1() {
    
        return eqpCategory1;
    }    
    
    /**
     * set the prodArea of the equipment.
     *
     * @param prodarea - the prodArea of the equipment
     */
    public void setProdArea(String prodarea) {
    
        prodArea = prodarea;        
    }
    
    /**
     * Returns the prodArea of the equipment.
     *
     * @return  the prodArea of the equipment
     */
    public String getProdArea() {
    
        return prodArea;
    } 

    
    /**
     * Set lastChangeDT of the equipment.
     *
     * @param  lastchangedt - the lastChangeDT of the equipment
     */
    public void setLastChangeDT(String lastchangedt) {
    
        lastChangeDT = lastchangedt;        
    }
    
    /**
     * Returns lastChangeDT of the  equipment.
     *
     * @return  the lastChangeDT of the equipment
     */
    public String getLastChangeDT() {
    
        return lastChangeDT;
    }        
    
    /**
     * Set the lastEmpid of the equipment.
     *
     * @param lastempid - the lastEmpid of the equipment
     */
    public void setLastEmpid(String lastempid) {
    
        lastEmpid = lastempid;        
    }
    
    /**
     * Returns lastEmpid of the  equipment.
     *
     * @return  the lastEmpid of the equipment
     */
    public String getLastEmpid() {
    
        return lastEmpid;
    }       
    
    /**
     * Set the lastComment of the equipment.
     *
     * @param lastcomment - the lastComment of the equipment
     */
    public void setLastComment(String lastcomment) {
    
        lastComment = lastcomment;        
    }
    
    /**
     * Returns lastComment of the  equipment.
     *
     * @return  the lastComment of the equipment
     */
    public String getLastComment() {
    
        return lastComment;
    }    

    /**
     * Set lastStatus.
     *
     * @param lastStatus The lastStatus to be set.
     */
    public void setLastStatus(String lastStatus) {
        this.lastStatus = lastStatus;
    }

    /**
     * Get lastStatus.
     *
     * @return lastStatus String.
     */
    public String getLastStatus() {
        return lastStatus;
    }

    
    /**
     * Set the runCount of the equipment.
     *
     * @param runcount - the runCount of the equipment
     */
    public void setRunCount(String runcount) {
    
        runCount = runcount;        
    }
    
    /**
     * Returns runCount of the  equipment.
     *
     * @return  the runCount of the equipment
     */
    public String getRunCount() {
    
        return runCount;
    }        
    
        /**
     * Set the runSize of the equipment.
     *
     * @param runsize - the runSize of the equipment
     */
    public void setRunSize(String runsize) {
    
        runSize = runsize;        
    }
    
    /**
     * Returns runSize of the  equipment.
     *
     * @return  the runSize of the equipment
     */
    public String getRunSize() {
    
        return runSize;
    }     
}
