/*
 * Holds one plot definition as five strings: variable number, plot type, plotted variable, a
 * plotAccnum value and a plotWin value. The getters return the stored strings and the setters
 * overwrite them, and even varNumber stays text with no parsing.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime computes one from the class shape, so editing
 * members makes earlier serialized plots unreadable.
 */
public class Plot  implements Serializable
{
    private String varNumber = null;
    private String plotType = null;
    private String plotVar = null;
    private String plotAccnum = null;
    private String plotWin = null;

    public Plot()
    {
    }
    
    public String getPlotAccnum()
    {
        return(plotAccnum);
    }
    
    public String getPlotWin()
    {
        return(plotWin);
    }
    
    public String getPlotType()
    {
        return(plotType);
    }
    
    public String getPlotVar()
    {
        return(plotVar);
    }
    
    public String getVarNumber()
    {
        return(varNumber);
    }
    
    public void setPlotAccnum(String plotAccnum)
    {
        this.plotAccnum=plotAccnum;
    }
    
    public void setPlotType(String plotType)
    {
        this.plotType=plotType;
    }
    
    public void setPlotVar(String plotVar)
    {
        this.plotVar=plotVar;
    }
    
    public void setVarNumber(String varNumber)
    {
        this.varNumber=varNumber;
    }
    
    public void setPlotWin(String plotWin)
    {
        this.plotWin=plotWin;
    }

}
