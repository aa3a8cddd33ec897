/*
 * Holds a window's windowLowScr and windowUprScr values, units and reference as strings. Nothing
 * parses them or checks that the lower value lies below the upper.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime derives one from the class structure, so adding
 * or renaming members changes it.
 */
public class Window  implements Serializable
{

    private String windowLowScr = null;
    private String windowUprScr = null;
    private String windowUnits = null;
    private String windowRef = null;

    public Window()
    {
    }

    public String getWindowLowScr() {
	return windowLowScr;
    }

    public String getWindowRef() {
	return windowRef;
    }

    public String getWindowUnits() {
	return windowUnits;
    }

    public String getWindowUprScr() {
	return windowUprScr;
    }

    public void setWindowLowScr(String windowLowScr)
    {
        this.windowLowScr = windowLowScr;
    }

    public void setWindowRef(String windowRef)
    {
        this.windowRef = windowRef;
    }

    public void setWindowUnits(String windowUnits)
    {
        this.windowUnits = windowUnits;
    }

    public void setWindowUprScr(String windowUprScr)
    {
        this.windowUprScr = windowUprScr;
    }

}
