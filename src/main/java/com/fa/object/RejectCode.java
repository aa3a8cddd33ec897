/*
 * Extends ReasonCode, so a reject code carries the inherited code and description plus material
 * type, location, equipment type, an obsolete flag and a reject quantity. All are plain strings
 * set and read without checks.
 */
package com.fa.object;

public class RejectCode extends ReasonCode {
    /**
     * Declares its own serialVersionUID; serialization checks it separately from the one in
     * ReasonCode.
     */
    static public final long serialVersionUID = -5839894453352500037L;
    private String matTypeCode = null;
    private String locationID = null;
    private String eqpType = null;
    private String obsoleteFlag = null;
    /**
     * The quantity is text; callers must parse it, and nothing rejects non-numeric or negative
     * values.
     */
    private String rejectQty = null;

    public void setMatTypeCode(String mattypecode){matTypeCode = mattypecode;}
    public String getMatTypeCode(){return(matTypeCode);}

    public void setLocationID(String locationid){locationID = locationid;}
    public String getLocationID(){return(locationID);}

    public void setEqpType(String eqptype){eqpType = eqptype;}
    public String getEqpType(){return(eqpType);}

    public void setObsoleteFlag(String obsoleteflag){obsoleteFlag = obsoleteflag;}
    public String getObsoleteFlag(){return(obsoleteFlag);}

    public void setRejectQty(String rejectQty){this.rejectQty = rejectQty;}
    public String getRejectQty(){return(rejectQty);}
}
