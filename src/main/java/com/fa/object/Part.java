/*
 * Holds the attributes of one part as strings: ID, active flag, title, type, identification flag,
 * main and sub material types, processing state, a procedure ID and a receive location. Each
 * setter stores its argument and also returns it, so a set can sit inside an expression. No field
 * is validated or converted.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure, and any change to members alters it.
 */
public class Part implements Serializable {

    private String partID = null;
    private String activeFlag = null;
    private String partTitle = null;
    private String partType = null;
    private String isIdentified = null;
    private String mainMatType = null;
    private String subMatType = null;
    private String procState = null;
    private String manPrcdID = null;
    private String receiveLoc = null;
    private String PartDesc;
    private String prodArea;
    private String PartType;
    private String permitShip;
    private String acceptLot;
    private String dispatchType;



    /**
     * Leaves every field null; callers fill in only the attributes they have.
     */
    public Part() {
    }

    /**
     * Returns the argument, which equals the new field value: String id = part.setPartID("P1")
     * gives "P1", and passing null stores and returns null.
     */
    public String setPartID(String PartID)
    {
        partID = PartID;
        return(PartID);
    }

    public String getPartID()
    {
	return(partID);
    }

    /**
     * The flag is free text; any string, including null, is accepted.
     */
    public String setActiveFlag(String activeFlag)
    {
        this.activeFlag = activeFlag;
        return(activeFlag);

    }

    public String getActiveFlag()
    {
        return(activeFlag);
    }

    public String setPartTitle(String PartTitle)
    {
        partTitle = PartTitle;
        return(PartTitle);
    }

    public String getPartTitle()
    {
        return(partTitle);
    }

    public String setPartType(String partType)
    {
        this.partType = partType;
        return(partType);
    }

    public String getPartType()
    {
        return(partType);
    }

    public String setIsIdentified(String isIdentified)
    {
        this.isIdentified = isIdentified;
        return(isIdentified);
    }

    public String getIsIdentified()
    {
        return(isIdentified);
    }

    public String setMainMatType(String mainMatType)
    {
        this.mainMatType = mainMatType;
        return(mainMatType);
    }

    public String getMainMatType()
    {
        return(mainMatType);
    }

    public String setSubMatType(String subMatType)
    {
        this.subMatType = subMatType;
        return(subMatType);
    }

    public String getSubMatType()
    {
        return(subMatType);
    }

    public String setProcState(String procState)
    {
        this.procState = procState;
        return(procState);
    }

    public String getProcState()
    {
        return(procState);
    }

    public String setManPrcdID(String manPrcdID)
    {
        this.manPrcdID = manPrcdID;
        return(manPrcdID);
    }

    public String getManPrcdID()
    {
        return(manPrcdID);
    }

    public String setReceiveLoc(String receiveLoc)
    {
        this.receiveLoc = receiveLoc;
        return(receiveLoc);
    }

    public String getReceiveLoc()
    {
        return(receiveLoc);
    }

}
