/*
 * Pairs a variable name with its unit, both strings that start null. No serialVersionUID is
 * declared, so the runtime computes one.
 */
package com.fa.object;

import java.io.Serializable;

public class Variable  implements Serializable
{
    public Variable()
    {
    }

    private String varName = null;
    private String varUnit = null;
    
    public String getVarName()
    {
        return(varName);
    }
    
    public String getVarUnit()
    {
        return(varUnit);
    }
    
    public void setVarName(String varName)
    {
        this.varName=varName;
    }
    
    public void setVarUnit(String varUnit)
    {
        this.varUnit=varUnit;
    }
}
