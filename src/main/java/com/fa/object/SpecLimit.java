/*
 * Holds one specification-limit record as strings: window and plot numbers, a start date, lower
 * and upper spec limits, a target and an individualDataCP value. No field is parsed or compared,
 * so nothing here checks that the lower limit lies below the target or the upper limit.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and member
 * edits change it.
 */
public class SpecLimit  implements Serializable
{

    private String windowNumber = null;
    /**
     * The date stays text in whatever format callers supply.
     */
    private String startDate = null;
    private String lowerSpecLimit = null;
    private String target = null;
    private String upperSpecLimit = null;
    private String plotNumber = null;


    private String individualDataCP = null;

    public SpecLimit()
    {
    }

    public String getIndividualDataCP() {
	return individualDataCP;
    }

    public String getLowerSpecLimit() {
	return lowerSpecLimit;
    }

    public String getPlotNumber() {
	return plotNumber;
    }

    public String getStartDate() {
	return startDate;
    }

    public String getTarget() {
	return target;
    }

    public String getUpperSpecLimit() {
	return upperSpecLimit;
    }

    public String getWindowNumber() {
	return windowNumber;
    }

    public void setIndividualDataCP(String individualDataCP) {
	this.individualDataCP = individualDataCP;
    }

    public void setLowerSpecLimit(String lowerSpecLimit) {
	this.lowerSpecLimit = lowerSpecLimit;
    }

    public void setPlotNumber(String plotNumber) {
	this.plotNumber = plotNumber;
    }

    public void setStartDate(String startDate) {
	this.startDate = startDate;
    }

    public void setTarget(String target) {
	this.target = target;
    }

    public void setUpperSpecLimit(String upperSpecLimit) {
	this.upperSpecLimit = upperSpecLimit;
    }

    public void setWindowNumber(String windowNumber) {
	this.windowNumber = windowNumber;
    }

}
