/*
 * Holds the settings and state of one chart as a flat set of string fields plus a list of
 * parameter objects, with serialization support. Every scalar value, counts, limits and flags
 * included, is stored as text exactly as given and returned unchanged. Nothing is parsed,
 * range-checked or derived from other fields, so callers own any conversion and consistency.
 * Parameters accumulate through addParm in call order and are read back through getParmList, which
 * hands out the same list the chart holds.
 */
package com.fa.object;

import java.io.Serializable;
import java.util.ArrayList;

public class Chart  implements Serializable  
{ 
	/**
	 * An explicit stream identifier, so fields may be added compatibly; changing the number stops
	 * earlier serialized charts from deserializing.
	 */
	public static final long serialVersionUID = 4143682263382576904L;
	private String chartID = null;
	private String chartTitle = null;
	private String eqpID = null;
	private String showChart = null;
	private String chartOOC = null;
	private String isFrozen = null;
	private String prodStatus = null;
	private String enabled = null;
	/**
	 * Count-like values such as these are strings, so a value like "12" must be converted by the
	 * reader, and a non-numeric value is kept without complaint.
	 */
	private String maxShowTests = null;
	private String screenWidth = null;
	private String warnLevel = null; 
	private String numVariables = null;
	private String numWindows = null;
	private String numPlots = null;
	private String pointCount = null;
	private String sampleRate = null;
	private String testCount = null;
	private String strategy = null;
	/**
	 * Fields ending in 1 and 2 come in pairs with matching accessor names; the class does not tie
	 * either member of a pair to any other field.
	 */
	private String numContlims1 = null;
	private String numContlims2 = null;
	private String frozenControlLimits1 = null;
	private String frozenControlLimits2 = null;
	private String numSpecLims1 = null;
	private String numSpecLims2 = null;
	/**
	 * The cp-prefixed fields are independent strings; none is computed from the others, so
	 * updating one leaves the rest as they were.
	 */
	private String cpNumPoints = null;
	private String cpNumDays = null;
	private String cpMeanVariable = null;
    private String cpSigmaVariable = null;
    private String cpUpperSpecLimit = null;
    private String cpLowerSpecLimit = null;
    private String cpTarget = null;
    private String cp = null;
    private String cpu = null;
    private String cpl = null;
    private String cpk = null;
    private String ruleCount = null;
    private String engOwner = null;
    private String capsRecognized = null;
    private String sendAlarm = null;
    private String manCapComments = null;
    private String equipmentChange = null;
    private String eqpStatus = null;
    private String activityID = null;
    private String scheduleTask = null;
    /**
     * The field starts with a lowercase g; its accessors are getGTaskname and setGTaskname.
     */
    private String gTaskname = null;
    private String currPrcdShutdown = null;
    private String currRecpShutdown = null;
    private String forcedDocuGroup = null;
    private String forcedDocuid = null;
    private String commandFile = null;
    private String hasCaux = null;
    /**
     * Created at construction and never reassigned by any method here, so getParmList returns a
     * non-null list for a chart built by the constructor. Being a raw ArrayList, it can hold
     * elements of any type if they are added through the returned list.
     */
    private ArrayList parameterList = new ArrayList();
  
    //Default constructor
    public Chart() {
		//empty
    }
      
    /**
     * A plain assignment with no null or blank check; a later call overwrites the earlier value.
     */
    public void setChartID(String chartid)
    {
      chartID = chartid;
    }
    
    public String getChartID()
    {
      return chartID;
    }
    
    /**
     * Stored as given; the class attaches no meaning to the value.
     */
    public void setChartOOC(String chartooc)
    {
    chartOOC = chartooc;
    }
    
    public String getChartOOC()
    {
      return chartOOC;
    }
   
    public void setChartTitle(String charttitle)
    {
     chartTitle = charttitle;
    }
  
    public String getChartTitle()
    {
      return chartTitle;
    }
  
  
	 
     /**
      * Independent of eqpStatus and equipmentChange; setting one leaves the other two as they
      * were.
      */
     public void setEqpID(String eqpID) {
		this.eqpID = eqpID;
	}
    
     public String getEqpID() {
		return eqpID;
	}



	/**
	 * Any string, including null, is accepted; callers decide which text means the chart is shown.
	 */
	public void setShowChart(String showChart) {
		this.showChart = showChart;
	}



	public String getShowChart() {
		return showChart;
	}



	/**
	 * The getters from here on return the stored reference directly and yield null until the
	 * matching setter runs.
	 */
	public String getActivityID() {
		return activityID;
	}



	public String getCapsRecognized() {
		return capsRecognized;
	}



	public String getCommandFile() {
		return commandFile;
	}



	public String getCp() {
		return cp;
	}



	public String getCpk() {
		return cpk;
	}



	public String getCpl() {
		return cpl;
	}



	public String getCpLowerSpecLimit() {
		return cpLowerSpecLimit;
	}



	public String getCpMeanVariable() {
		return cpMeanVariable;
	}



	public String getCpNumDays() {
		return cpNumDays;
	}



	public String getCpNumPoints() {
		return cpNumPoints;
	}



	public String getCpSigmaVariable() {
		return cpSigmaVariable;
	}



	public String getCpTarget() {
		return cpTarget;
	}



	public String getCpu() {
		return cpu;
	}



	public String getCpUpperSpecLimit() {
		return cpUpperSpecLimit;
	}



	public String getCurrPrcdShutdown() {
		return currPrcdShutdown;
	}



	public String getCurrRecpShutdown() {
		return currRecpShutdown;
	}



	public String getEnabled() {
		return enabled;
	}



	public String getEngOwner() {
		return engOwner;
	}



	public String getEqpStatus() {
		return eqpStatus;
	}



	public String getEquipmentChange() {
		return equipmentChange;
	}



	public String getForcedDocuGroup() {
		return forcedDocuGroup;
	}



	public String getForcedDocuid() {
		return forcedDocuid;
	}



	/**
	 * The frozen control limit values are held apart from isFrozen; the class does not check that
	 * they agree.
	 */
	public String getFrozenControlLimits1() {
		return frozenControlLimits1;
	}



	public String getFrozenControlLimits2() {
		return frozenControlLimits2;
	}



	public String getGTaskname() {
		return gTaskname;
	}



	public String getHasCaux() {
		return hasCaux;
	}



	/**
	 * Returns the text of the flag, not a boolean, so tests must compare strings, and a value that
	 * was never set is null.
	 */
	public String getIsFrozen() {
		return isFrozen;
	}



	public String getManCapComments() {
		return manCapComments;
	}



	/**
	 * Held as text with no upper or lower bound, so zero, negative or empty values pass through.
	 */
	public String getMaxShowTests() {
		return maxShowTests;
	}



	public String getNumContlims1() {
		return numContlims1;
	}



	public String getNumContlims2() {
		return numContlims2;
	}



	public String getNumPlots() {
		return numPlots;
	}



	public String getNumSpecLims1() {
		return numSpecLims1;
	}



	public String getNumSpecLims2() {
		return numSpecLims2;
	}



	public String getNumVariables() {
		return numVariables;
	}



	public String getNumWindows() {
		return numWindows;
	}



	public String getPointCount() {
		return pointCount;
	}



	public String getProdStatus() {
		return prodStatus;
	}



	public String getRuleCount() {
		return ruleCount;
	}



	public String getSampleRate() {
		return sampleRate;
	}



	public String getScheduleTask() {
		return scheduleTask;
	}



	public String getScreenWidth() {
		return screenWidth;
	}



	public String getSendAlarm() {
		return sendAlarm;
	}



	public String getStrategy() {
		return strategy;
	}



	public String getTestCount() {
		return testCount;
	}



	public String getWarnLevel() {
		return warnLevel;
	}



	/**
	 * The setters from here on assign the argument as is; null is allowed and returns the field to
	 * its initial state.
	 */
	public void setActivityID(String activityID) {
		this.activityID = activityID;
	}



	public void setCapsRecognized(String capsRecognized) {
		this.capsRecognized = capsRecognized;
	}



	public void setCommandFile(String commandFile) {
		this.commandFile = commandFile;
	}



	public void setCp(String cp) {
		this.cp = cp;
	}



	public void setCpk(String cpk) {
		this.cpk = cpk;
	}



	public void setCpl(String cpl) {
		this.cpl = cpl;
	}



	public void setCpLowerSpecLimit(String cpLowerSpecLimit) {
		this.cpLowerSpecLimit = cpLowerSpecLimit;
	}



	public void setCpMeanVariable(String cpMeanVariable) {
		this.cpMeanVariable = cpMeanVariable;
	}



	public void setCpNumDays(String cpNumDays) {
		this.cpNumDays = cpNumDays;
	}



	public void setCpNumPoints(String cpNumPoints) {
		this.cpNumPoints = cpNumPoints;
	}



	public void setCpSigmaVariable(String cpSigmaVariable) {
		this.cpSigmaVariable = cpSigmaVariable;
	}



	public void setCpTarget(String cpTarget) {
		this.cpTarget = cpTarget;
	}



	public void setCpu(String cpu) {
		this.cpu = cpu;
	}



	public void setCpUpperSpecLimit(String cpUpperSpecLimit) {
		this.cpUpperSpecLimit = cpUpperSpecLimit;
	}



	public void setCurrPrcdShutdown(String currPrcdShutdown) {
		this.currPrcdShutdown = currPrcdShutdown;
	}



	public void setCurrRecpShutdown(String currRecpShutdown) {
		this.currRecpShutdown = currRecpShutdown;
	}



	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}



	public void setEngOwner(String engOwner) {
		this.engOwner = engOwner;
	}



	public void setEqpStatus(String eqpStatus) {
		this.eqpStatus = eqpStatus;
	}



	public void setEquipmentChange(String equipmentChange) {
		this.equipmentChange = equipmentChange;
	}



	public void setForcedDocuGroup(String forcedDocuGroup) {
		this.forcedDocuGroup = forcedDocuGroup;
	}



	public void setForcedDocuid(String forcedDocuid) {
		this.forcedDocuid = forcedDocuid;
	}



	public void setFrozenControlLimits1(String frozenControlLimits1) {
		this.frozenControlLimits1 = frozenControlLimits1;
	}



	public void setFrozenControlLimits2(String frozenControlLimits2) {
		this.frozenControlLimits2 = frozenControlLimits2;
	}



	/**
	 * Assigns without this., since the parameter name taskname differs from the field gTaskname.
	 */
	public void setGTaskname(String taskname) {
		gTaskname = taskname;
	}



	public void setHasCaux(String hasCaux) {
		this.hasCaux = hasCaux;
	}



	/**
	 * Only a string is accepted, so a caller holding a boolean must convert it before calling.
	 */
	public void setIsFrozen(String isFrozen) {
		this.isFrozen = isFrozen;
	}



	public void setManCapComments(String manCapComments) {
		this.manCapComments = manCapComments;
	}



	public void setMaxShowTests(String maxShowTests) {
		this.maxShowTests = maxShowTests;
	}



	public void setNumContlims1(String numContlims1) {
		this.numContlims1 = numContlims1;
	}



	public void setNumContlims2(String numContlims2) {
		this.numContlims2 = numContlims2;
	}



	public void setNumPlots(String numPlots) {
		this.numPlots = numPlots;
	}



	public void setNumSpecLims1(String numSpecLims1) {
		this.numSpecLims1 = numSpecLims1;
	}



	public void setNumSpecLims2(String numSpecLims2) {
		this.numSpecLims2 = numSpecLims2;
	}



	public void setNumVariables(String numVariables) {
		this.numVariables = numVariables;
	}



	public void setNumWindows(String numWindows) {
		this.numWindows = numWindows;
	}



	public void setPointCount(String pointCount) {
		this.pointCount = pointCount;
	}



	public void setProdStatus(String prodStatus) {
		this.prodStatus = prodStatus;
	}



	public void setRuleCount(String ruleCount) {
		this.ruleCount = ruleCount;
	}



	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}



	public void setScheduleTask(String scheduleTask) {
		this.scheduleTask = scheduleTask;
	}



	public void setScreenWidth(String screenWidth) {
		this.screenWidth = screenWidth;
	}



	public void setSendAlarm(String sendAlarm) {
		this.sendAlarm = sendAlarm;
	}



	public void setStrategy(String strategy) {
		this.strategy = strategy;
	}



	public void setTestCount(String testCount) {
		this.testCount = testCount;
	}



	public void setWarnLevel(String warnLevel) {
		this.warnLevel = warnLevel;
	}



	/**
	 * Appends to the end of the list; duplicates and null are kept, and element order follows the
	 * order of calls.
	 */
	public void addParm(Parameter parm) {
		parameterList.add(parm);
	}

	/**
	 * @return Returns the parameterList.
	 */
	public ArrayList getParmList() {
		// Returns the list held by the chart, not a copy, so a caller that adds or removes items
		// changes this chart's parameters directly.
		return parameterList;
	}

 }
