/*
 * Holds one control limit entry as strings: a window and plot number, a start date, a sample size,
 * and lower, central and upper limit values. Values are stored and returned unchanged; nothing
 * enforces that lower, central and upper are numeric or in ascending order.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the stream identifier is derived from the class shape and
 * changes if members are added or removed.
 */
public class ControlLimit implements Serializable {

   private String windowNumber = null;
   private String startDate = null;
   private String lowerControlLimit = null;
   private String centralLine = null;
   private String upperControlLimit = null;
   private String plotNumber = null;
   private String sampleSize = null;

  /**
   * Leaves every field null until its setter runs.
   */
  public ControlLimit() {

  }
   public String getCentralLine() {
	return centralLine;
   }
   
   public String getLowerControlLimit() {
   	return lowerControlLimit;
   }
   
   public String getPlotNumber() {
   	return plotNumber;
   }
   
   public String getSampleSize() {
   	return sampleSize;
   }
   
   public String getStartDate() {
   	return startDate;
   }
   
   public String getUpperControlLimit() {
   	return upperControlLimit;
   }
   
   public String getWindowNumber() {
   	return windowNumber;
   }
   
   public void setCentralLine(String centralLine) {
   	this.centralLine = centralLine;
   }
   
   public void setLowerControlLimit(String lowerControlLimit) {
   	this.lowerControlLimit = lowerControlLimit;
   }
   
   public void setPlotNumber(String plotNumber) {
   	this.plotNumber = plotNumber;
   }
   
   public void setSampleSize(String sampleSize) {
   	this.sampleSize = sampleSize;
   }
   
   public void setStartDate(String startDate) {
   	this.startDate = startDate;
   }
   
   public void setUpperControlLimit(String upperControlLimit) {
   	this.upperControlLimit = upperControlLimit;
   }
   
   public void setWindowNumber(String windowNumber) {
   	this.windowNumber = windowNumber;
   }
}
