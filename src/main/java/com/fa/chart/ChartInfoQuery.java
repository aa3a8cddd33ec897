/*
 * Builds the request for the CHTQUERY_READCHART transaction and turns its tokenized reply into a
 * map of chart objects. The constructor sets the command name and fills the inherited show-list
 * (tpShow) with the fields to return. setMessage appends the login and chart ID fields to the
 * inherited tpMessage. parseRpyMsg then reads the reply tokens in exactly the order the show-list
 * names them. Both methods wrap failures in ParserException, using code GWY-00005 for request
 * building and GWY-00004 for parsing, so callers see one exception type.
 */
package com.fa.chart;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Chart;
import com.fa.object.ChartPoint;
import com.fa.object.ControlLimit;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.Plot;
import com.fa.object.Rule;
import com.fa.object.SpecLimit;
import com.fa.object.Variable;
import com.fa.object.Window;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits tpMessage, tpShow, getTPDelimiter and setCommand from TP; this class fills those
 * strings and decodes the reply built from them.
 */
public class ChartInfoQuery extends TP {

  /**
   * Calling setShow here means every new instance already holds the full field list before
   * setMessage adds the user and chart fields.
   */
  public ChartInfoQuery() {
    super();
    this.setCommand("CHTQUERY_READCHART");
    this.setShow();
  }

  /**
   * Appends three keyword-value pairs, each ended by the delimiter; with username u1, password p,
   * chartid C7 and delimiter d, tpMessage gains "USERID u1dPWD pdCHARTID C7d". Because it appends
   * with +=, a second call on the same instance adds the three fields again.
   */
  public void setMessage(Map TID) throws ParserException{
    // Values are looked up by the keys "username", "password" and "chartid" in the caller's map
    // through MapChecker.
    MapChecker mc = new MapChecker(TID);
    try {
      //Get Header
      tpMessage+="USERID "+mc.getobj("username")+getTPDelimiter();
      //Get Identifiers
      tpMessage+="PWD "+(String)mc.getobj("password")+getTPDelimiter();
      //Get Tail
      tpMessage+="CHARTID "+(String)mc.getobj("chartid")+getTPDelimiter();
    } catch (MapCheckException me) {
      // A MapCheckException keeps its own error code when rewrapped; this path prints to standard
      // output but does not write through Log.
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "ChartInfoQuery.setMessage()Error!"+me.getMessage(),me);

    } catch (Exception e) {
        // Any other failure gets the fixed code GWY-00005, for example a ClassCastException when
        // the password or chartid value is not a String. It is logged before being rethrown.
        System.out.println(e.toString());
        Log.logError("GWY-00005", "ChartInfoQuery.setMessage() other Error!"+e.getMessage(), ChartInfoQuery.module, e);
        throw new ParserException("GWY-00005", "ChartInfoQuery.setMessage() other Error!"+e.getMessage(), e);
      } //catch

    } //setMessage

  /**
   * Field order here is a contract with parseRpyMsg. The 48 CHRT header fields come first, then
   * one FROM ... END block per repeated record type. Adding, removing or reordering an entry
   * without the matching nextToken change shifts every later value into the wrong setter.
   */
  public void setShow(){
    tpShow+="SHOW CHRT.CHRTID"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.FROZEN"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.PRODSTATUS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.ENABLED"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.MAXSHOWTESTS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.SCREENWIDTH"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.WARNLEVEL"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.TITLE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMVARIABLES"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMWINDOWS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMPLOTS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.POINTCOUNT"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.SAMPLERATE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.TESTCOUNT"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.STRATEGY"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMCONTLIMS1"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMCONTLIMS2"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.FROZENCONTROLLIMITS1"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.FROZENCONTROLLIMITS2"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMSPECLIMS1"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.NUMSPECLIMS2"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPNUMPOINTS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPNUMDAYS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPMEANVARIABLE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPSIGMAVARIABLE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPUPPERSPECLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPLOWERSPECLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPTARGET"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CP"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPU"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPL"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CPK"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.RULECOUNT"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.ENGOWNER"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CAPSRECOGNIZED"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.SENDALARM"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.MANCAPCOMMENTS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.EQUIPMENTCHANGE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.EQPSTATUS"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.ACTIVITYID"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.SCHEDULETASK"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.GTASKNAME"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CURRPRCDSHUTDOWN"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.CURRRECPSHUTDOWN"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.FORCEDDOCUGROUP"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.FORCEDDOCUID"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.COMMANDFILE"+this.getTPDelimiter();
    tpShow+="SHOW CHRT.HASCAUX"+this.getTPDelimiter();
    // Each FROM block lists the fields of one record. In the reply, every block is read as a count
    // token followed by that many records of these fields.
    tpShow+="FROM CAUX.PARAMETERS"+this.getTPDelimiter();
    tpShow+="SHOW PARMNAME"+this.getTPDelimiter();
    tpShow+="SHOW PARMTYPE"+this.getTPDelimiter();
    tpShow+="SHOW PARAMSETEXPRESSION"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM CHRT.WINDOWS"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWLOWSCR"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWUPRSCR"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWUNITS"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWREF"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM PLOTS"+this.getTPDelimiter();
    tpShow+="SHOW PLOTWINDOW"+this.getTPDelimiter();
    tpShow+="SHOW VARIABLENUMBER"+this.getTPDelimiter();
    tpShow+="SHOW PLOTTYPE"+this.getTPDelimiter();
    tpShow+="SHOW PLOTVARIABLE"+this.getTPDelimiter();
    tpShow+="SHOW PLOTACCNUM"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM SPECLIMITS"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWNUMBER"+this.getTPDelimiter();
    tpShow+="SHOW STARTDATE"+this.getTPDelimiter();
    tpShow+="SHOW LOWERSPECLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW TARGET"+this.getTPDelimiter();
    tpShow+="SHOW UPPERSPECLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW PLOTNUMBER"+this.getTPDelimiter();
    tpShow+="SHOW INDIVIDUALDATACP"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM CONTROLLIMITS"+this.getTPDelimiter();
    tpShow+="SHOW WINDOWNUMBER"+this.getTPDelimiter();
    tpShow+="SHOW STARTDATE"+this.getTPDelimiter();
    tpShow+="SHOW LOWERCONTROLLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW CENTRALLINE"+this.getTPDelimiter();
    tpShow+="SHOW UPPERCONTROLLIMIT"+this.getTPDelimiter();
    tpShow+="SHOW PLOTNUMBER"+this.getTPDelimiter();
    tpShow+="SHOW SAMPLESIZE"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM CHRT.VARIABLES"+this.getTPDelimiter();
    tpShow+="SHOW VARIABLENAME"+this.getTPDelimiter();
    tpShow+="SHOW VARIABLEUNITS"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM CHRT.RULES"+this.getTPDelimiter();
    tpShow+="SHOW RULEIDS"+this.getTPDelimiter();
    tpShow+="SHOW RULEACTIONS"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    // This block has a single field, so the parser stores one plain string per recipient.
    tpShow+="FROM MSGRECIPIENTS"+this.getTPDelimiter();
    tpShow+="SHOW MSGLIST"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    tpShow+="FROM CHRT.POINTS"+this.getTPDelimiter();
    tpShow+="SHOW POINTDATE"+this.getTPDelimiter();
    tpShow+="SHOW TESTOPNO"+this.getTPDelimiter();
    tpShow+="SHOW ALTERNATEKEY"+this.getTPDelimiter();
    tpShow+="SHOW LOTID"+this.getTPDelimiter();
    tpShow+="SHOW OPERID"+this.getTPDelimiter();
    tpShow+="SHOW TESTFUNCTION"+this.getTPDelimiter();
    tpShow+="SHOW VAR1SAMSZ"+this.getTPDelimiter();
    tpShow+="SHOW VAR2SAMSZ"+this.getTPDelimiter();
    tpShow+="SHOW VAR3SAMSZ"+this.getTPDelimiter();
    tpShow+="SHOW VAR1VALUE"+this.getTPDelimiter();
    tpShow+="SHOW VAR2VALUE"+this.getTPDelimiter();
    tpShow+="SHOW VAR3VALUE"+this.getTPDelimiter();
    tpShow+="SHOW EVALUATIONBLOCKED"+this.getTPDelimiter();
    // The trailing space inside this keyword is part of the string sent with the request.
    tpShow+="SHOW POINTTYPE "+this.getTPDelimiter();
    tpShow+="SHOW SHUTDOWNS"+this.getTPDelimiter();
    tpShow+="SHOW INITOOCCOUNT"+this.getTPDelimiter();
    tpShow+="SHOW CUROOCCOUNT"+this.getTPDelimiter();
    tpShow+="END"+this.getTPDelimiter();
    // The second END closes the outer request after the points block's own END.
    tpShow+="END"+this.getTPDelimiter();
  } //setShow

   /**
    * Consumes tokens strictly in sequence: 48 header values, then for each list a count and count
    * × field-width values. The widths are 3 for parameters, 4 for windows, 5 for plots, 7 for spec
    * and control limits, 2 for variables and rules, 1 for recipients and 17 for points. There is
    * no lookahead or resynchronization, so one missing token misaligns everything after it. The
    * map is returned only if every section parses.
    */
   public Map parseRpyMsg(DataTokenizer token) throws ParserException {
     // Variables to keep track of show counts
     int chartCount=0;
     int parmCount=0;
     int winCount=0;
     int plotCount=0;
     int specLimitCount=0;
     int controlLimitCount=0;
     int variableCount=0;
     int ruleCount=0;
     int msgRecipientCount=0;
     int pointCount=0;

     // The result map uses the keys chart, parmlist, winlist, plotlist, specLimitlist,
     // controlLimitlist, variablelist, rulelist, msgrecipientlist and pointlist. Casing differs
     // between keys, so callers must match them exactly.
     HashMap tid = new HashMap();
     ObjectCollection parmList = new  ObjectCollection();
     ObjectCollection plotList = new  ObjectCollection();
     ObjectCollection winList = new  ObjectCollection();
     ObjectCollection specLimitList = new  ObjectCollection();
     ObjectCollection controlLimitList = new  ObjectCollection();
     ObjectCollection variableList = new  ObjectCollection();
     ObjectCollection ruleList = new  ObjectCollection();
     ObjectCollection msgRecipientList = new  ObjectCollection();
     ObjectCollection pointList = new  ObjectCollection();

     try{

       // The 48 setters below follow the SHOW CHRT entries one for one and store the raw token
       // text.
       Chart chart = new Chart();
       //Go inside <chartlist>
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
         tid.put("chart",chart);
         //Exit <chartlist>

       //Go inside <parmlist>
       parmCount = (Integer.parseInt(token.nextToken()));
       // A count of 0 skips the loop, but an empty collection is still put into the map, so each
       // list key is present after a successful parse.
       for (int j=0; j<parmCount;j++) {
         //Go inside <parminfo>
         Parameter parm = new Parameter();
         parm.setParameterName(token.nextToken());
         parm.setParameterType(token.nextToken());
         parm.setParameterExpression(token.nextToken());
         parmList.addObject(parm);
         //Exit <parminfo>
       } //for
       tid.put("parmlist",parmList);
       //Exit <parmlist>

      winCount = (Integer.parseInt(token.nextToken()));
      // With a window count token of "2", this loop reads 8 tokens: low scale, upper scale, units
      // and reference for each window.
      for(int j=0;j<winCount;j++){
        //Go inside <wininfo>
        Window win = new Window();
        win.setWindowLowScr(token.nextToken());
        win.setWindowUprScr(token.nextToken());
        win.setWindowUnits(token.nextToken());
        win.setWindowRef(token.nextToken());
        winList.addObject(win);
        //Exit <wininfo>
      } //for
      tid.put("winlist",winList);

      //Go inside <plotlist>
      plotCount = (Integer.parseInt(token.nextToken()));
      for (int j=0; j<plotCount; j++) {
        //Go inside <plotinfo>
        Plot plot = new Plot();
        plot.setPlotWin(token.nextToken());
        plot.setVarNumber(token.nextToken());
        plot.setPlotType(token.nextToken());
        plot.setPlotVar(token.nextToken());
        plot.setPlotAccnum(token.nextToken());
        plotList.addObject(plot);
      } //for
      tid.put("plotlist",plotList);
      //Exit <plotlist>

      //Go inside <speclimitlist>
      specLimitCount = (Integer.parseInt(token.nextToken()));
      //Go inside <speclimitinfo>
      for (int j=0; j<specLimitCount; j++){
      // Each spec limit consumes 7 tokens in the order of the SPECLIMITS block, ending with the
      // individual-data CP flag.
      SpecLimit specLimit = new SpecLimit();
      specLimit.setWindowNumber(token.nextToken());
      specLimit.setStartDate(token.nextToken());
      specLimit.setLowerSpecLimit(token.nextToken());
      specLimit.setTarget(token.nextToken());
      specLimit.setUpperSpecLimit(token.nextToken());
      specLimit.setPlotNumber(token.nextToken());
      specLimit.setIndividualDataCP(token.nextToken());
      specLimitList.addObject(specLimit);
      } //for
      tid.put("specLimitlist",specLimitList);

      //Go inside <controlLimitlist>
      controlLimitCount = (Integer.parseInt(token.nextToken()));
      //Go inside <controlLimitinfo>
      for (int j=0; j<controlLimitCount; j++){
        // Control limits use the same 7-token layout as spec limits, with central line in the
        // middle and sample size last.
        ControlLimit controlLimit = new ControlLimit();
        controlLimit.setWindowNumber(token.nextToken());
        controlLimit.setStartDate(token.nextToken());
        controlLimit.setLowerControlLimit(token.nextToken());
        controlLimit.setCentralLine(token.nextToken());
        controlLimit.setUpperControlLimit(token.nextToken());
        controlLimit.setPlotNumber(token.nextToken());
        controlLimit.setSampleSize(token.nextToken());
        controlLimitList.addObject(controlLimit);
      } //for
      tid.put("controlLimitlist",controlLimitList);

      //Go inside <variablelist>
      variableCount = (Integer.parseInt(token.nextToken()));
      //Go inside <variableinfo>
      for (int j=0; j<variableCount; j++){
        // Each variable consumes 2 tokens, its name then its units.
        Variable variable = new Variable();
        variable.setVarName(token.nextToken());
        variable.setVarUnit(token.nextToken());
        variableList.addObject(variable);
      } //for
      tid.put("variablelist",variableList);

      //Go inside <rulelist>
      ruleCount = (Integer.parseInt(token.nextToken()));
      //Go inside <ruleinfo>
      for (int j=0; j<ruleCount; j++){
        // Each rule consumes 2 tokens, its ID then its action.
        Rule rule = new Rule();
        rule.setRuleID(token.nextToken());
        rule.setRuleAction(token.nextToken());
        ruleList.addObject(rule);
      } //for
      tid.put("rulelist",ruleList);

      //Go inside <msgrecipientlist>
      msgRecipientCount = (Integer.parseInt(token.nextToken()));
      // Recipients are added as bare token strings rather than wrapped objects, so readers of
      // msgrecipientlist get String elements.
      for (int j=0; j<msgRecipientCount; j++){
        msgRecipientList.addObject(token.nextToken());
      } //for
      tid.put("msgrecipientlist",msgRecipientList);

     //Go inside <pointlist>
     pointCount = (Integer.parseInt(token.nextToken()));
     // Each point consumes 17 tokens. With a count of 3, this loop reads 51 tokens, covering three
     // variables' sample sizes and values plus the status and out-of-control counters.
     for (int j=0; j<pointCount;j++){
     //Go inside <pointinfo>
      ChartPoint point =  new ChartPoint();
      point.setPointDate(token.nextToken());
      point.setTestOpno(token.nextToken());
      point.setAltKey(token.nextToken());
      point.setLotID(token.nextToken());
      point.setOperID(token.nextToken());
      point.setTestFunction(token.nextToken());
      point.setVar1Samsz(token.nextToken());
      point.setVar2Samsz(token.nextToken());
      point.setVar3Samsz(token.nextToken());
      point.setVar1Value(token.nextToken());
      point.setVar2Value(token.nextToken());
      point.setVar3Value(token.nextToken());
      point.setEvaluationBlocked(token.nextToken());
      point.setPointType(token.nextToken());
      point.setShutDowns(token.nextToken());
      point.setInitOOCCount(token.nextToken());
      point.setCurOOCCount(token.nextToken());
      pointList.addObject(point);
      } //for
      tid.put("pointlist",pointList);

      //return map with the chart info and its lists
       return tid;
  } catch (Exception e) {
    // Catches every exception, including NumberFormatException when a count token is not a decimal
    // integer. The partly filled map is dropped, and the error is logged and rethrown as
    // GWY-00004.
    Log.logError("GWY-00004", "ChartInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), ChartInfoQuery.module, e);
    throw new ParserException("GWY-00004", "ChartInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
  } //catch

 } //parseRpyMsg
  /**
   * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError. It is
   * used once, to resolve this class for the module name.
   */
  static Class class$(String s){
    try{
      return Class.forName(s);
    }catch(ClassNotFoundException classnotfoundexception){
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
  /**
   * Caches the resolved Class, so the lookup in the static initializer runs only when it is still
   * null.
   */
  static Class moduleClass;
  /**
   * Fully qualified name of this class, passed to Log.logError as the module argument.
   */
  public static final String module;
  static {
    // Runs once at class initialization. It resolves com.fa.chart.ChartInfoQuery and stores its
    // name.
    module = (moduleClass != null ? moduleClass : (moduleClass = class$("com.fa.chart.ChartInfoQuery"))).getName();
  }
}
