/*
 * Builds a chart-list request for the TP base class and turns its reply into chart objects. The
 * constructor sets the command and the SHOW field list, and setMessage adds the user, password and
 * name pattern taken from a map. parseRpyMsg reads the reply tokens in the same order as the SHOW
 * list, building one Chart per record with its nested Parameters. It returns them in a map under
 * "chartlist". Failures are logged and rethrown as ParserException with a GWY error code.
 */
package com.fa.chart;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Chart;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class ChartListQuery extends TP {

	/**
	 * Holds the Class looked up for module. It is still null when module's initializer runs, so
	 * classForName runs once, and module holds the fully qualified class name passed to
	 * Log.logError.
	 */
	static Class moduleClass;
	public static final String module = (moduleClass == null ? (moduleClass =
			classForName("com.fa.chart.ChartListQuery")) : moduleClass).getName();

  /**
   * setShow appends to tpShow, so it must run only once per instance or the field list would
   * repeat.
   */
  public ChartListQuery() {
	super();
	setCommand("CHTQUERY_LISTCHARTS");
   setShow();
  }

  /**
   * Appends three keyword/value pairs to tpMessage, each ended by the TP delimiter; a second call
   * appends them again. username is joined through string concatenation, while password and
   * namepattern are cast to String, so a non-String value there fails with ClassCastException and
   * is wrapped under GWY-00005. A MapCheckException keeps its own error code.
   */
  public void setMessage(Map TID) throws ParserException{
		MapChecker mc=new MapChecker(TID);
		try{
			tpMessage+="USERID "+mc.getobj("username")+getTPDelimiter();
			tpMessage+="PWD "+(String)mc.getobj("password")+getTPDelimiter();
			tpMessage+="NAMEPATTERN "+(String)mc.getobj("namepattern")+getTPDelimiter();
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"ChartListQuery.setMessage()Error!"+me.getMessage(),me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","ChartListQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","ChartListQuery.setMessage() other Error!"+e.getMessage(),e);
		}
  }

  /**
   * The order of these SHOW lines is the order in which parseRpyMsg reads reply tokens. There are
   * 48 chart fields, from CHRTID through HASCAUX, then a nested FROM block for parameters, so any
   * field added here needs a matching nextToken call at the same position there.
   */
  public void setShow(){
	tpShow+="SHOW CHRT.CHRTID"+getTPDelimiter();
	tpShow+="SHOW CHRT.FROZEN"+getTPDelimiter();
	tpShow+="SHOW CHRT.PRODSTATUS"+getTPDelimiter();
	tpShow+="SHOW CHRT.ENABLED"+getTPDelimiter();
	tpShow+="SHOW CHRT.MAXSHOWTESTS"+getTPDelimiter();
	tpShow+="SHOW CHRT.SCREENWIDTH"+getTPDelimiter();
	tpShow+="SHOW CHRT.WARNLEVEL"+getTPDelimiter();
	tpShow+="SHOW CHRT.TITLE"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMVARIABLES"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMWINDOWS"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMPLOTS"+getTPDelimiter();
	tpShow+="SHOW CHRT.POINTCOUNT"+getTPDelimiter();
	tpShow+="SHOW CHRT.SAMPLERATE"+getTPDelimiter();
	tpShow+="SHOW CHRT.TESTCOUNT"+getTPDelimiter();
	tpShow+="SHOW CHRT.STRATEGY"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMCONTLIMS1"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMCONTLIMS2"+getTPDelimiter();
	tpShow+="SHOW CHRT.FROZENCONTROLLIMITS1"+getTPDelimiter();
	tpShow+="SHOW CHRT.FROZENCONTROLLIMITS2"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMSPECLIMS1"+getTPDelimiter();
	tpShow+="SHOW CHRT.NUMSPECLIMS2"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPNUMPOINTS"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPNUMDAYS"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPMEANVARIABLE"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPSIGMAVARIABLE"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPUPPERSPECLIMIT"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPLOWERSPECLIMIT"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPTARGET"+getTPDelimiter();
	tpShow+="SHOW CHRT.CP"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPU"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPL"+getTPDelimiter();
	tpShow+="SHOW CHRT.CPK"+getTPDelimiter();
	tpShow+="SHOW CHRT.RULECOUNT"+getTPDelimiter();
	tpShow+="SHOW CHRT.ENGOWNER"+getTPDelimiter();
	tpShow+="SHOW CHRT.CAPSRECOGNIZED"+getTPDelimiter();
	tpShow+="SHOW CHRT.SENDALARM"+getTPDelimiter();
	tpShow+="SHOW CHRT.MANCAPCOMMENTS"+getTPDelimiter();
	tpShow+="SHOW CHRT.EQUIPMENTCHANGE"+getTPDelimiter();
	tpShow+="SHOW CHRT.EQPSTATUS"+getTPDelimiter();
	tpShow+="SHOW CHRT.ACTIVITYID"+getTPDelimiter();
	tpShow+="SHOW CHRT.SCHEDULETASK"+getTPDelimiter();
	tpShow+="SHOW CHRT.GTASKNAME"+getTPDelimiter();
	tpShow+="SHOW CHRT.CURRPRCDSHUTDOWN"+getTPDelimiter();
	tpShow+="SHOW CHRT.CURRRECPSHUTDOWN"+getTPDelimiter();
	tpShow+="SHOW CHRT.FORCEDDOCUGROUP"+getTPDelimiter();
	tpShow+="SHOW CHRT.FORCEDDOCUID"+getTPDelimiter();
	tpShow+="SHOW CHRT.COMMANDFILE"+getTPDelimiter();
	tpShow+="SHOW CHRT.HASCAUX"+getTPDelimiter();
	// Nested per-chart block with three columns per parameter, matching the inner loop of
	// parseRpyMsg. Two END lines follow it.
	tpShow+="FROM CAUX.PARAMETERS"+getTPDelimiter();
	tpShow+="SHOW PARMNAME"+getTPDelimiter();
	tpShow+="SHOW PARMTYPE"+getTPDelimiter();
	tpShow+="SHOW PARAMSETEXPRESSION"+getTPDelimiter();
	tpShow+="END"+getTPDelimiter();
	tpShow+="END"+getTPDelimiter();
  }

  /**
   * Tokens are consumed strictly in sequence: a chart count, then for each chart 48 fields, a
   * parameter count and three tokens per parameter. For example, a count of 1, 48 fields, a
   * parameter count of 2 and 6 parameter tokens use 56 tokens and yield one Chart holding two
   * Parameters.
   */
  public Map parseRpyMsg(DataTokenizer token) throws ParserException{
	int chartCount=0;
	int parmCount=0;
	HashMap tid=new HashMap();
	ObjectCollection chartList=new ObjectCollection();

	try{
		// A non-numeric count throws NumberFormatException, caught below. A count of zero or less
		// skips the loop and returns an empty collection.
		chartCount=Integer.parseInt(token.nextToken());
		for(int i=0;i<chartCount;i++){
			Chart chart=new Chart();
			chart.setChartID(token.nextToken());
			chart.setIsFrozen(token.nextToken());
			chart.setProdStatus(token.nextToken());
			chart.setEnabled(token.nextToken());
			chart.setMaxShowTests(token.nextToken());
			chart.setScreenWidth(token.nextToken());
			chart.setWarnLevel(token.nextToken());
			chart.setChartTitle(token.nextToken());
			chart.setNumVariables(token.nextToken());
			chart.setNumWindows(token.nextToken());
			chart.setNumPlots(token.nextToken());
			chart.setPointCount(token.nextToken());
			chart.setSampleRate(token.nextToken());
			chart.setTestCount(token.nextToken());
			chart.setStrategy(token.nextToken());
			chart.setNumContlims1(token.nextToken());
			chart.setNumContlims2(token.nextToken());
			chart.setFrozenControlLimits1(token.nextToken());
			chart.setFrozenControlLimits2(token.nextToken());
			chart.setNumSpecLims1(token.nextToken());
			chart.setNumSpecLims2(token.nextToken());
			chart.setCpNumPoints(token.nextToken());
			chart.setCpNumDays(token.nextToken());
			chart.setCpMeanVariable(token.nextToken());
			chart.setCpSigmaVariable(token.nextToken());
			chart.setCpUpperSpecLimit(token.nextToken());
			chart.setCpLowerSpecLimit(token.nextToken());
			chart.setCpTarget(token.nextToken());
			chart.setCp(token.nextToken());
			chart.setCpu(token.nextToken());
			chart.setCpl(token.nextToken());
			chart.setCpk(token.nextToken());
			chart.setRuleCount(token.nextToken());
			chart.setEngOwner(token.nextToken());
			chart.setCapsRecognized(token.nextToken());
			chart.setSendAlarm(token.nextToken());
			chart.setManCapComments(token.nextToken());
			chart.setEquipmentChange(token.nextToken());
			chart.setEqpStatus(token.nextToken());
			chart.setActivityID(token.nextToken());
			chart.setScheduleTask(token.nextToken());
			chart.setGTaskname(token.nextToken());
			chart.setCurrPrcdShutdown(token.nextToken());
			chart.setCurrRecpShutdown(token.nextToken());
			chart.setForcedDocuGroup(token.nextToken());
			chart.setForcedDocuid(token.nextToken());
			chart.setCommandFile(token.nextToken());
			chart.setHasCaux(token.nextToken());

			// The parameter count must directly follow the HASCAUX value. With a count of 0, no
			// Parameters are added and the next token starts the next chart.
			parmCount=Integer.parseInt(token.nextToken());
			for(int j=0;j<parmCount;j++){
				Parameter parm=new Parameter();
				parm.setParameterName(token.nextToken());
				parm.setParameterType(token.nextToken());
				parm.setParameterExpression(token.nextToken());
				chart.addParm(parm);
			}

			chartList.addObject(chart);
		}
		// The returned map always has just the one key, "chartlist".
		tid.put("chartlist",(ObjectCollection)chartList);
		return tid;
	}catch (Exception e) {
		Log.logError("GWY-00004","ChartListQuery.parseRpyMsg() other Error!"+
								e.getMessage(), module, e);
				throw new ParserException("GWY-00004",
																	"ChartListQuery.parseRpyMsg() other Error!"+
																	e.getMessage(), e);
	}

  }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can be used
    * inside the static field initializer of module.
    */
   static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	 }


}
