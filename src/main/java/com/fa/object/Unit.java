/*
 * Describes one unit with ID, type, name, description, cvtToStd and offSet values, a prefixValid
 * flag and a secsUnit, all as strings. Nothing here converts between units; callers must parse
 * cvtToStd and offSet before any arithmetic.
 */
package com.fa.object;

import java.io.Serializable;

public class Unit implements Serializable
{
    static public final long serialVersionUID = 2030612903916343009L;
	
    private String unitID = null;
    private String unitType = null;
    private String unitName = null;
    /**
     * Kept as text, so an empty or non-numeric value is stored without complaint and fails only
     * where a caller parses it.
     */
    private String cvtToStd = null;
    private String offSet = null;
    /**
     * The flag is free text; no set of allowed values is enforced.
     */
    private String prefixValid = null;
    private String secsUnit = null;
    private String unitDesc = null;

    public void setUnitID(String unitid){unitID = unitid;}
    public String getUnitID(){return(unitID);}
    
    public void setUnitType(String unittype){unitType = unittype;}
    public String getUnitType(){return(unitType);}
    
    public void setUnitName(String unitname){unitName = unitname;}
    public String getUnitName(){return(unitName);}
    
    public void setCvtToStd(String cvttostd){cvtToStd = cvttostd;}
    public String getCvtToStd(){return(cvtToStd);}
    
    public void setOffSet(String offset){offSet = offset;}
    public String getOffSet(){return(offSet);}
    
    public void setPrefixValid(String prefixvalid){prefixValid = prefixvalid;}
    public String getPrefixValid(){return(prefixValid);}

    public void setSecsUnit(String secsunit){secsUnit = secsunit;}
    public String getSecsUnit(){return(secsUnit);}
    
    public void setUnitDesc(String unitdesc){unitDesc = unitdesc;}
    public String getUnitDesc(){return(unitDesc);}
}
