/*
 * Pairs a code with its description as strings, and is the base that RejectCode and ReworkCode
 * extend.
 */
package com.fa.object;

import java.io.Serializable;

public class ReasonCode implements Serializable
{
    static public final long serialVersionUID = -5332325993689908303L;
	
    private String codeID = null;
    private String descriptionID = null;

    /**
     * The accessors use the names code and codeDescription, though the fields are codeID and
     * descriptionID.
     */
    public void setCode(String codeID){this.codeID = codeID;}
    public String getCode(){return(codeID);}

    public void setCodeDescription(String description){descriptionID = description;}
    public String getCodeDescription(){return(descriptionID);}

}
