/*
 * Forwards each request map to a handler class named by a string in the calling method. callClass
 * loads that class, creates a fresh instance and runs it with the map plus this client's domain,
 * service, network, daemon, reply interval and Tibrv transport. The three-argument constructor has
 * to run first, since it initializes Config, opens Tibrv and creates the transport that all calls
 * share; closeTp destroys the transport and closes Tibrv when the client is finished. Most public
 * methods are a single callClass call that turns a TPFactoryException into a TPClientException
 * carrying the handler name. A smaller group pages through replies by resending the same map with
 * continuation keys and merging the pages, or adds text, titles or parameter values from further
 * queries, and many of these write keys into the caller's map as they go.
 */
package com.fa.gwy;

import com.fa.exception.ConfigException;
import com.fa.exception.TPClientException;
import com.fa.exception.TPFactoryException;
import com.fa.object.Account;
import com.fa.object.Chart;
import com.fa.object.Dcop;
import com.fa.object.Docu;
import com.fa.object.Instruction;
import com.fa.object.InstructionLink;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.util.Config;
import com.fa.util.LanguageHandler;
import com.fa.util.Log;
import com.fa.util.Pattern;
import com.fa.util.TP;
import com.tibco.tibrv.Tibrv;
import com.tibco.tibrv.TibrvException;
import com.tibco.tibrv.TibrvRvdTransport;
import com.tibco.tibrv.TibrvTransport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Instances keep no per-request state in fields: all request data travels in the maps, and the
 * fields hold only connection settings and the shared transport.
 */
public class TPClient implements TPClientInterface{
    /**
     * Passed as the source tag to Log.logError in callClass, so reflective loading failures are
     * logged under this class's fully qualified name.
     */
    public static final String module = TPClient.class.getName();
  //customization
    private Config configObj;
    private LanguageHandler langHandler;

/**
 * Global Parameter
 */
    private String service;
    /**
     * network and daemon, with service declared above, go to TibrvRvdTransport in the constructor
     * and then to every handler through callClass; a setter called later changes only what
     * handlers receive, not the transport already built.
     */
    private String network;
    private String daemon;
    /**
     * userName and password are only read and written through the accessors below; callClass does
     * not send them, and the methods here that need credentials take "username" and "password"
     * from the request map instead.
     */
    private String userName;
    private String password;
    /**
     * No constructor sets domain, so it stays null, and is passed as null to every handler, until
     * setDomain is called.
     */
    private String domain;
    /**
     * Stays null under the no-argument constructor; closeTp and every handler call use it as is,
     * so a client meant to send requests has to be built with the three-argument constructor.
     */
    private TibrvTransport transport = null;
    /**
     * Defaults to 0 until setReplyTimeInterval is called, and is passed unchanged to each
     * handler's excute call.
     */
    private int replyTimeInterval;

    /**
     * Builds an instance without initializing Config, opening Tibrv or creating a transport; all
     * connection fields keep their defaults until the setters fill them.
     */
    public TPClient() {
    }

  /**
   * Order matters here: Config is initialized before any Tibrv resource is opened, so a
   * configuration failure surfaces as a TPClientException with the ConfigException's code and
   * message without touching the messaging library.
   */
  public TPClient(String ServiceParm, String NetworkParm, String DaemonParm) throws TPClientException {
    service = ServiceParm;
    network = NetworkParm;
    daemon  = DaemonParm;

    try{
      Config.init();
    } catch (ConfigException configException) {
        throw new TPClientException(configException.getErrCode(), configException.getMessage(), configException);
    }

    try {

      // Tibrv.open has to succeed before a TibrvRvdTransport can be created; the transport built
      // from the three connection strings is then shared by every request this instance sends.
      Tibrv.open(2);
      transport = new TibrvRvdTransport(service, network, daemon);
    }
    catch (TibrvException tibrvException) {
      tibrvException.printStackTrace();
      throw new TPClientException("GWY-00012", "TPTransaction.init() error!" + tibrvException.getMessage(), tibrvException);
    }

    return;
  }

    /**
     * Destroys the transport and then closes Tibrv, the reverse of the order the constructor set
     * them up in; a Tibrv.close failure is reported as GWY-00012. The field keeps the destroyed
     * transport, so later handler calls on this instance still receive it.
     */
    public void closeTp() throws TPClientException {
        transport.destroy();
        try{
            Tibrv.close();
        }catch (TibrvException e){
            throw new TPClientException("GWY-00012", "TPTransaction.destory error!" + e.getMessage(), e);
        }
    }

    /**
     * Typical wrapper shape used by most public methods below: the handler class name goes to
     * callClass together with the unchanged request map, and the reply map is returned as is. A
     * TPFactoryException is logged with its gateway and TP error codes and rethrown as a
     * TPClientException that also names the handler class; runtime exceptions from the handler are
     * not caught.
     */
    public Map chartAddComment(Map TID) throws TPClientException {
        String sClassName = "com.fa.chart.ChartAddComment";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    /**
     * Sends one add-comment request per chart in the request's "chartlist" collection, through the
     * same handler as chartAddComment. Only the reply to the last chart is returned; with no
     * "chartlist" key the loop is skipped and an empty map comes back. The first failing chart
     * stops the loop, after the earlier charts' requests have already gone out.
     */
    public Map chartsAddComment(Map TID) throws TPClientException {
        String sClassName = "com.fa.chart.ChartAddComment";  /*java 类名称*/
        String sMechod = "chartsAddComment(Map)";
        Map tmpTID = TID;
        Map outTID  = new HashMap();
    //call ChartAddComment for each chartid
    if((tmpTID.get("chartlist")) != null && tmpTID.get("chartlist")!="" ){
        ObjectCollection objList =(ObjectCollection)tmpTID.get("chartlist");
        Iterator charts = objList.getObjectCollection();
        while(charts.hasNext()){
        Chart chart =(Chart)charts.next();
        // tmpTID is the caller's map itself, so "chartid" is overwritten in place before each call
        // and ends holding the last chart's id; for charts A then B, two requests are sent and the
        // caller's map is left with B.
        tmpTID.put("chartid",chart.getChartID());
          try{
              outTID = callClass(sClassName,TID);
          }catch (TPFactoryException fe) {
              Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
              throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
          }
        }
    }
    return outTID;
    }

    public Map dcopFormatQuery(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.DcopFormatQuery";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

  /**
   * Fetches the document through OperDocuQuery and, when the returned docu's last-page value is
   * "F", pulls the remaining pages through documentContentQuery and joins them with the first
   * page's text. The caller's map is reused as the follow-up request, so it comes back holding
   * "docugroup", "docuid" and "docuseqnumber". Only a TPFactoryException from the first call is
   * converted here; a TPClientException from documentContentQuery propagates unchanged.
   */
  public Map operDocuQuery(Map TID) throws TPClientException {
      String sClassName = "com.fa.document.OperDocuQuery";  /*java 类名称*/
      Map tmpTID = new HashMap();
      Map inTID = TID;
      Map outTID = new HashMap();
      Docu docu =new Docu();
    try{
        tmpTID = callClass(sClassName,TID);
        // outTID keeps a reference to the first reply so its page text is still reachable after
        // tmpTID is replaced by the follow-up reply.
        outTID = tmpTID;
        docu = (Docu)tmpTID.get("docu");
        if(docu.getLastPage().equals("F")){
            inTID.put("docugroup",docu.getDocuGroup());
            inTID.put("docuid",docu.getDocuID());
            // The follow-up starts at sequence "0002" because the first page's text is already in
            // the first reply's docu.
            inTID.put("docuseqnumber","0002");
            tmpTID = documentContentQuery(inTID);
            docu = (Docu)tmpTID.get("docu");
            // The first reply's text plus a newline is handed to insertToDocuText on the docu
            // gathered from the follow-up pages, and that docu goes into the returned map, which
            // is the follow-up reply rather than the first one.
            docu.insertToDocuText(((Docu)outTID.get("docu")).getDocuText()+"\n");
            tmpTID.put("docu",docu);
        }
        // When the last-page value is anything other than "F", the first reply is returned
        // untouched.
        return tmpTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Reads a document page by page: the first request uses the caller's "docuseqnumber", and while
   * the latest reply's docu does not report "T" as its last-page value, the number is raised by
   * one and the request resent, each page's text being appended to the docu from the first reply.
   * The caller's map is updated in place, so "docuseqnumber" ends at the last page requested. The
   * final reply map is returned with "docu" replaced by the accumulated document.
   */
  public Map documentContentQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.document.DocumentContentQuery";  /*java 类名称*/
    Map tmpTID = new HashMap();
    Map inTID = TID;
    String seqPattern = "0000";
    Docu docu =new Docu();
    Docu outDocu = new Docu();
    int pageNum=0;
    try {
      tmpTID = callClass(sClassName,TID);
      docu = (Docu)tmpTID.get("docu");
      // docu and outDocu start as the same object; docu is then repointed at each new page, while
      // outDocu stays on the first page's docu and gathers the text.
      outDocu = (Docu)tmpTID.get("docu");
      while(!docu.getLastPage().equals("T")){
         // The sequence number is re-read from the request each round, so it must be a decimal
         // string; e.g. "0001" parses to 1 and becomes 2, which is written back through the "0000"
         // pattern before the next call. A missing or non-numeric value raises an exception that
         // the generic catch below turns into GWY-00017.
         pageNum = Integer.valueOf((String)inTID.get("docuseqnumber")).intValue();
         pageNum = pageNum + 1 ;
         inTID.put("docuseqnumber", new Pattern(seqPattern).getPatternVal(pageNum));
         tmpTID = callClass(sClassName,inTID);
         docu = (Docu)tmpTID.get("docu");
         // Example: replies with last-page values "F", "F", "T" for sequences 1, 2 and 3 mean
         // three calls and a text of page 1, then page 2, then page 3.
         outDocu.appendToDocuText(docu.getDocuText());
      }
      tmpTID.put("docu",outDocu);
      return tmpTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }catch (Exception e) {
      System.err.println(e.getCause());
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }
/**
 * Dcop
 */
    public Map enterGenDcopComp(Map TID) throws TPClientException {
        // The EnterGen, EnterLot and EnterBatch Dcop methods, and the Correct methods further
        // down, all follow the single-call shape described at chartAddComment and differ only in
        // the handler class.
        String sClassName = "com.fa.operation.EnterGenDcopComp";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map enterGenDcopItem(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.EnterGenDcopItem";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map enterGenDcopSite(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.EnterGenDcopSite";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map enterLotDcopComp(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.EnterLotDcopComp";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map enterLotDcopItem(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.EnterLotDcopItem";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map enterLotDcopSite(Map TID) throws TPClientException {
        String sClassName = "com.fa.operation.EnterLotDcopSite";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

    public Map eqpCapabilityQuery(Map TID) throws TPClientException {
        String sClassName = "com.fa.equipment.EqpCapabilityQuery";  /*java 类名称*/
        try{
            return callClass(sClassName,TID);
        }catch (TPFactoryException fe){
            Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
            throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
        }
    }

  public Map eqpInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpInfoQuery";  /*java 类名称*/
    try{
        return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
        Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
        throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpListbyFieldsQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpListbyFieldsQuery";  /*java 类名称*/
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpListRMPQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpListRMPQuery";  /*java 类名称*/
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStatusChange(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpStatusChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStatusQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpStatusQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Uses the same handler class as eqpStateTransition further down, so the two methods send
   * identical requests.
   */
  public Map eqpStatusTransition(Map TID) throws TPClientException {
    String sClassName = "com.fa.tbl.EqpStateTransition";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map loginCheckPrivilege(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.LoginCheckPrivilege";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotFutureInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.future.LotFutureInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotFutureMergeInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.future.LotFutureMergeInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotMoveToLocation(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotMoveToLocation";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map trackOut(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.TrackOut";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map rejectCodeQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.tbl.RejectCodeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map reworkCodeQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.tbl.ReworkCodeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map trackIn(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.TrackIn";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpListbyCapaQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpListbyCapaQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAlternateRecp(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotAlternateRecp";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Sends the request to the same handler as lotAlternateRecp; the only difference is that a
   * failure is reported with the method label "TPClient.lotAltRecpEqpStatus" in place of the
   * handler class name.
   */
  public Map lotAltRecpEqpStatus(Map TID) throws TPClientException {
    String methodName = "TPClient.lotAltRecpEqpStatus";
    String sClassName = "com.fa.wip.LotAlternateRecp";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), methodName, fe.getMessage(), fe);
    }
  }

  /**
   * Also used by getLotParameter, which calls it with a reduced request holding only the lot id
   * and the credentials.
   */
  public Map lotInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotCompsQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotCompsQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAutoMerge(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotAutoMerge";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSplitUPermanent(Map TID) throws TPClientException {
    String sClassName = "com.fa.special.LotSplitUPermanent";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSplitIPermanent(Map TID) throws TPClientException {
    String sClassName = "com.fa.special.LotSplitIPermanent";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAbortStep(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotAbortStep";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotMergeImmediate(Map TID) throws TPClientException {
    String sClassName = "com.fa.special.LotMergeImmediate";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Collects every page of a procedure's instructions: while the latest reply's "morefollows" is
   * "-1", the request is resent from that reply's "nextinstructionnumber" and each page's
   * InstructionLink is appended to the first one. The caller's map is changed in place. The
   * returned map is the last reply with "instructionlink" holding all pages and
   * "instructiontotalnum" the combined count; e.g. pages of 3, 3 and 2 instructions give "8".
   */
  public Map prcdInstQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.PrcdInstQuery";
    Map inTID = TID;
    Map outTID = new HashMap();
    InstructionLink instlink = new InstructionLink();
    InstructionLink tmpinstlink = new InstructionLink();
    try{
      outTID = callClass(sClassName,inTID);
      //trace
      instlink = (InstructionLink)outTID.get("instructionlink");
         // Prints each first-page instruction's text, id and location to standard output; later
         // pages are not printed.
         Iterator iterator = instlink.getInstructionList();
         while (iterator.hasNext()){
           Instruction currInst=(Instruction)iterator.next();
           System.out.println(currInst.toString());
           System.out.println(currInst.getInstructionID());
           System.out.println(currInst.getLocation());
         }
      // A reply without "morefollows" makes this test throw, which the generic catch turns into
      // GWY-00017.
      while(outTID.get("morefollows").equals("-1")){
        // Dropping "nextinstnumfromcurr" means only the first request carries the caller's value;
        // continuation requests are positioned by "nextinstructionnumber" alone.
        inTID.remove("nextinstnumfromcurr");
        inTID.remove("nextinstructionnumber");
        inTID.put("nextinstructionnumber",outTID.get("nextinstructionnumber"));
        outTID = callClass(sClassName,inTID);
        tmpinstlink = (InstructionLink)outTID.get("instructionlink");
        instlink.addAll(tmpinstlink);
      }
      // The merged link replaces the last page's link, so the total below counts all pages, not
      // just the final one.
      outTID.remove("instructionlink");
      outTID.put("instructionlink",instlink);
      outTID.put("instructiontotalnum",String.valueOf(instlink.size()));
      return outTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }catch (Exception e) {
      System.err.println(e.getCause());
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }

  /**
   * Fetches all instruction pages through the recursive loopQueryPrcdInst, starting from an empty
   * link so the result holds only this request's instructions. A TPFactoryException raised there
   * is wrapped with this method's label rather than a handler class name.
   */
  public Map prodInstQuery(Map TID) throws TPClientException {
    String sMethod = "TPClient.prodInstQuery";
    try{
      return loopQueryPrcdInst(new InstructionLink(),TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sMethod, fe.getMessage(), fe);
    }
  }

  /**
   * Reads the lot's procedure stack and, for each stack entry not yet at its last instruction,
   * gathers the instructions still ahead of it through loopQueryProdInst. Entries are visited from
   * index stacklevel-1 down to 1, so "stack0" is never expanded; with a stacklevel of 3, only
   * "stack2" and then "stack1" are examined. The stack reply is returned with the gathered
   * instructions under "instructionlinkleft" and their count plus one under
   * "instructiontotalnumleft"; the caller's map is reused for every nested request.
   */
  public Map lotProdStackQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.LotProdStackQuery";
    Map inTID = TID;
    Map outTID = new HashMap();
    Map tmpTID = new HashMap();
    InstructionPrcd instPrcd = new InstructionPrcd();
    InstructionLink outInstLink = new InstructionLink();
    InstructionLink inInstLink = new InstructionLink();
    int nextInstNumFromCurr = 0;
    try{
      outTID = callClass(sClassName,TID);

      // "stacklevel" has to be present as a decimal string; otherwise the parse fails and the
      // generic catch reports GWY-00017.
      int stackLevel = Integer.parseInt((String)outTID.get("stacklevel"));
      //test code
      Set set = outTID.keySet();
      // Prints every reply key and its value's class name; a null value in the reply would throw
      // here and abort the whole query as GWY-00017.
      Iterator iterator = set.iterator();
      while (iterator.hasNext()){
        String key = (String) iterator.next();
        System.out.println(key);
        System.out.println(outTID.get(key).getClass().getName());
      }

      for(int i = stackLevel-1; i > 0; i--){
          instPrcd = (InstructionPrcd)outTID.get("stack"+String.valueOf(i));
          String currInstNum = instPrcd.getCurInstNum();
          String nextInstNum = instPrcd.getNextInstNum();
          String callPRCD  = instPrcd.getCallPrcdID();

          // Entries already on their last instruction add nothing; for the others, the offset sent
          // as "nextinstnumfromcurr" is 0 when the current and next instruction numbers are equal
          // and 1 when they differ.
          if(!instPrcd.getCurInstNum().equals(instPrcd.getLastInstNum())){
              if(instPrcd.getCurInstNum().equals(instPrcd.getNextInstNum())){
                nextInstNumFromCurr = 0;
              }else{
                nextInstNumFromCurr = 1;
              }
            //prcdInstQuery
            inTID.put("nextinstnumfromcurr",String.valueOf(nextInstNumFromCurr));
            // A fresh single-entry link holding just this stack entry is sent as the request's
            // "instructionlink", which is where loopQueryProdInst reads its starting point from.
            inInstLink = new InstructionLink();
            inInstLink.addInstruction(instPrcd);
            inTID.put("instructionlink",inInstLink);
            // This changes the stack entry itself, the same object held in the reply and in the
            // new link, so loopQueryProdInst sends the current instruction number as
            // "nextinstructionnumber".
            instPrcd.setNextInstNum(instPrcd.getCurInstNum());
            inTID.put("prcdid",instPrcd.getCallPrcdID());
            // loopQueryPrcdInst, reached through loopQueryProdInst, removes "nextinstnumfromcurr"
            // after its first call, so the offset set above applies only to the first page of this
            // entry.
            tmpTID = loopQueryProdInst(inInstLink,inTID);
            // loopQueryProdInst can return a map without "instructionlink", for instance when the
            // expanded procedure has no instructions, and such entries add nothing.
            if((InstructionLink)tmpTID.get("instructionlink")!=null)
            outInstLink.addAll((InstructionLink)tmpTID.get("instructionlink"));
          }
      }
      outTID.put("instructionlinkleft",outInstLink);
      // The count is the gathered size plus one, e.g. 5 gathered instructions give "6".
      outTID.put("instructiontotalnumleft",String.valueOf(outInstLink.size()+1));
      return outTID;
    }catch (TPFactoryException fe){
      // Unlike most wrappers, only the error code of a TPFactoryException is printed here, with no
      // Log.logError call, before it is wrapped.
      System.out.println(fe.getErrCode());
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(),fe);
    }catch (Exception e){
        // Any other exception reaching this catch is printed and rewrapped as GWY-00017 with the
        // stack handler's class name.
        System.err.println(e.getCause());
        System.err.println(e.getMessage());
        e.printStackTrace();
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }

    /**
     * Builds one nested procedure map for the lot's whole stack. Entries are visited from "stack"
     * plus (stacklevel-1) down to "stack0"; each fetches its called procedure's full map through
     * loopQueryPrcdMap, and the tree built in the previous round is attached at the current
     * instruction number. The stack reply is returned with "prcdtree" set to the tree built for
     * "stack0", which holds the trees of the higher entries nested inside it.
     */
    public Map lotProdMapQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.LotProdStackQuery";
    Map inTID = TID;
    Map outTID = new HashMap();
    Map tmpTID = new HashMap();
    TreeMap tmpTree = new TreeMap();
    TreeMap prcdTree = null;
    TreeMap preTree = null;
    InstructionPrcd instPrcd = new InstructionPrcd();
    String prePrcdKind=null;
    try{
      outTID = callClass(sClassName,TID);
      int stackLevel = Integer.parseInt((String)outTID.get("stacklevel"));
      for(int i = stackLevel-1; i > -1; i--){
          instPrcd = (InstructionPrcd)outTID.get("stack"+String.valueOf(i));
          String currInstNum = instPrcd.getCurInstNum();
          String nextInstNum = instPrcd.getNextInstNum();
          String callPRCD  = instPrcd.getCallPrcdID();
          String prcdKind = instPrcd.getRunKind();
          String firstInstNum = instPrcd.getFirstInstNum();
          String lastInstNum = instPrcd.getLastInstNum();
          String curInstType = instPrcd.getCurInstType();
            //prcdMapQuery
            inTID.put("prcdid",callPRCD);
            // Removing "nextinstructionnumber" makes each procedure map start from the beginning
            // rather than from a position that loopQueryPrcdMap left in the caller's map during an
            // earlier round.
            inTID.remove("nextinstructionnumber");
            // A fresh TreeMap per entry keeps the procedures from merging into one another; all
            // pages of this procedure are accumulated into it.
            tmpTID =loopQueryPrcdMap(new TreeMap(),inTID);
            prcdTree = new TreeMap();
            prcdTree = (TreeMap)tmpTID.get("prcdmap");
            if (Config.traceLog()){System.out.println("prcdtree: "+ prcdTree);}
            // These bookkeeping keys go into the same TreeMap as the instruction entries and are
            // sorted among them by string order.
            prcdTree.put("currinstnum",currInstNum);
            prcdTree.put("currprcd",callPRCD);
            // preTree is null only in the first round, which is also the only round where
            // prePrcdKind is null, so the run-kind test below is reached only once both are set.
            if (preTree!=null){
              if (Config.traceLog()){System.out.println("preTree: "+ preTree);}
              // When the current instruction type is "ER" and the previous entry's run kind is not
              // "N", the previous tree is attached to the InstructionRecp stored at the current
              // instruction number; otherwise that tree replaces whatever value the key held.
              if(curInstType.equals("ER") && !prePrcdKind.equals("N")){
                InstructionRecp currRecp =(InstructionRecp)prcdTree.get(currInstNum);
                currRecp.setSubPrcdTree(preTree);
                prcdTree.put(currInstNum,currRecp);
                System.out.println("SubPrcdTree---:"+((InstructionRecp)prcdTree.get(currInstNum)).getSubPrcdTree());
              }else{
              prcdTree.put(currInstNum,preTree);
            }
            }
              // For a run kind other than "N", only the keys up to and including lastInstNum, in
              // ascending string order, are handed on to the next round; with kind "N" the whole
              // tree is. Example: keys "0010", "0020", "0030" and lastInstNum "0020" pass on
              // "0010" and "0020". If lastInstNum is not a key, everything is copied, and the
              // bookkeeping keys survive the cut only when they sort at or before lastInstNum.
              if(!prcdKind.equals("N")){
                boolean noValidVal = false;
                Iterator keys = prcdTree.keySet().iterator();
                tmpTree = new TreeMap();
                while(keys.hasNext()&& !noValidVal) {
                 String curKey = (String)keys.next();
                 if(lastInstNum.equals(curKey)){noValidVal = true;}
                  tmpTree.put(curKey,prcdTree.get(curKey));
                }
                preTree = tmpTree;
              }else{
                preTree = prcdTree;
              }
              prePrcdKind = prcdKind;
      }
      // prcdTree holds the tree from the final round, that of "stack0".
      outTID.put("prcdtree",prcdTree);
      return outTID;
    }catch (TPFactoryException fe){
      System.out.println(fe.getErrCode());
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(),fe);
    }catch (Exception e){
        System.err.println(e.getCause());
        System.err.println(e.getMessage());
        e.printStackTrace();
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }

    /**
     * Same stack walk as lotProdMapQuery with three additions: each procedure request also carries
     * the entry's "lastinstnum", every procedure and recipe entry at each level gets its id and
     * title refreshed through prcdInfoQuery or recpAttributeQuery, and each level records its own
     * procedure's title under "currprcdtitle". That costs one extra request per procedure or
     * recipe entry per level, plus one per level for the title.
     */
    public Map lotProdMapTitleQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.LotProdStackQuery";
    Map inTID = TID;
    Map outTID = new HashMap();
    Map tmpTID = new HashMap();
    TreeMap tmpTree = new TreeMap();
    TreeMap prcdTree = null;
    TreeMap preTree = null;
    InstructionPrcd instPrcd = new InstructionPrcd();
    String prePrcdKind=null;
    try{
      outTID = callClass(sClassName,TID);
      int stackLevel = Integer.parseInt((String)outTID.get("stacklevel"));
      for(int i = stackLevel-1; i > -1; i--){
          instPrcd = (InstructionPrcd)outTID.get("stack"+String.valueOf(i));
          String currInstNum = instPrcd.getCurInstNum();
          String nextInstNum = instPrcd.getNextInstNum();
          String callPRCD  = instPrcd.getCallPrcdID();
          String prcdKind = instPrcd.getRunKind();
          String firstInstNum = instPrcd.getFirstInstNum();
          String lastInstNum = instPrcd.getLastInstNum();
          String curInstType = instPrcd.getCurInstType();

          //prcdMapQuery
          inTID.put("prcdid",callPRCD);
          inTID.remove("nextinstructionnumber");
          inTID.put("lastinstnum",lastInstNum);
          tmpTID =loopQueryPrcdMap(new TreeMap(),inTID);
          prcdTree = new TreeMap();
          prcdTree = (TreeMap)tmpTID.get("prcdmap");
          if (preTree!=null){
              if (Config.traceLog()){System.out.println("preTree: "+ preTree);}
              if(curInstType.equals("ER") && !prePrcdKind.equals("N")){
                InstructionRecp currRecp =(InstructionRecp)prcdTree.get(currInstNum);
                currRecp.setSubPrcdTree(preTree);
                prcdTree.put(currInstNum,currRecp);
              }else{
                prcdTree.put(currInstNum,preTree);
              }
          }
        // fill in procedure and recipe titles
        TreeMap tmpMap = new TreeMap();
        // Titles are filled before the bookkeeping keys are added, so only instruction entries are
        // visited; the tree attached from the previous round is a TreeMap, matches neither type
        // and is copied unchanged, having been titled in its own round, while an "ER" recipe
        // carrying a sub tree gets its title like any other recipe.
        Set instSet = prcdTree.keySet();
        Iterator instList = instSet.iterator();
        while(instList.hasNext()){
          String instKey = (String)instList.next();
          Object obj = prcdTree.get(instKey);
          if(obj instanceof InstructionPrcd){
            InstructionPrcd currPrcd =(InstructionPrcd)obj;
            String currPrcdId = currPrcd.getPrcdID();
            inTID.put("prcdid",currPrcdId);
            Map prcdMap = prcdInfoQuery(inTID);
            currPrcd.setPrcdID((String)prcdMap.get("prcdid"));
            currPrcd.setTitle((String)prcdMap.get("title"));
            obj = currPrcd;
          }
          if(obj instanceof InstructionRecp){
            InstructionRecp currRecp =(InstructionRecp)obj;
            String currRecpId = currRecp.getRecipeID();
            inTID.put("recpid",currRecpId);
            Map prcdMap = recpAttributeQuery(inTID);
            currRecp.setRecipeID((String)prcdMap.get("recpid"));
            currRecp.setTitle((String)prcdMap.get("title"));
            obj = currRecp;
          }
          tmpMap.put(instKey,obj);
        }
        prcdTree=tmpMap;
              if (Config.traceLog()){System.out.println("prcdtree: "+ prcdTree);}
              prcdTree.put("currinstnum",currInstNum);
              prcdTree.put("currprcd",callPRCD);
            // The title loop left "prcdid" holding the last procedure it looked up, so it is reset
            // to this level's procedure before fetching "currprcdtitle".
            inTID.put("prcdid",callPRCD);
            Map prcdMap = prcdInfoQuery(inTID);
            prcdTree.put("currprcdtitle",(String)prcdMap.get("title"));

              if(!prcdKind.equals("N")){
                boolean noValidVal = false;
                Iterator keys = prcdTree.keySet().iterator();
                tmpTree = new TreeMap();
                while(keys.hasNext()&& !noValidVal) {
                 String curKey = (String)keys.next();
                 if(lastInstNum.equals(curKey)){noValidVal = true;}
                  tmpTree.put(curKey,prcdTree.get(curKey));
                  // Unlike lotProdMapQuery, the three bookkeeping keys are written again on every
                  // step of the cut, so they survive in the handed-on tree even when they sort
                  // after lastInstNum, as long as at least one key is copied.
                  tmpTree.put("currinstnum",currInstNum);
                  tmpTree.put("currprcd",callPRCD);
                  tmpTree.put("currprcdtitle",(String)prcdMap.get("title"));
                }
                preTree = tmpTree;
              }else{
                preTree = prcdTree;
              }
              prePrcdKind = prcdKind;
      }
      outTID.put("prcdtree",prcdTree);
      return outTID;
    }catch (TPFactoryException fe){
      System.out.println(fe.getErrCode());
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(),fe);
    }catch (Exception e){
        System.err.println(e.getCause());
        System.err.println(e.getMessage());
        e.printStackTrace();
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }



  public Map lotLookAhead(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotLookAhead";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotsbyFieldsQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotsbyFieldsQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAutoMergeQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotAutoMergeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Fetches a whole procedure map and then refreshes every procedure and recipe entry's id and
   * title through prcdInfoQuery and recpAttributeQuery, one request per entry; other values are
   * copied unchanged into the result. The returned map carries the titled entries under "prcdmap",
   * their count under "instructiontotalnum", and no "morefollows" key.
   */
  public Map prcdMapTitleQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.PrcdMapQuery";
    Map inTID = TID;
    Map outTID = new TreeMap();
    Map srcMap = new TreeMap();
    Map toMap = new TreeMap();
    TreeMap tmpMap =null;
    try{
      outTID = callClass(sClassName,TID);
      // Only the first request carries the caller's "nextinstnumfromcurr"; removing it here keeps
      // it out of the continuation requests.
      inTID.remove("nextinstnumfromcurr");
      // When the first reply says more follows, its page seeds the accumulator and
      // loopQueryPrcdMap requests the rest from "nextinstructionnumber", returning a map whose
      // "prcdmap" is that same accumulator with all pages merged; a later page overwrites an
      // earlier entry with the same key.
      if(outTID.get("morefollows").equals("-1")){
        inTID.put("nextinstructionnumber",outTID.get("nextinstructionnumber"));
        tmpMap = (TreeMap)outTID.get("prcdmap");
        srcMap.putAll(tmpMap);
        outTID = loopQueryPrcdMap(srcMap,inTID);
        outTID.remove("nextinstructionnumber");
      }else{
        outTID.remove("nextinstructionnumber");
        tmpMap = (TreeMap)outTID.get("prcdmap");
        if(Config.traceLog()){System.out.println(tmpMap);}
        srcMap.putAll(tmpMap);
      }
        // fill in procedure and recipe titles
        Set instSet = srcMap.keySet();
        Iterator instList = instSet.iterator();
        while(instList.hasNext()){
          String instKey = (String)instList.next();
          Object obj = srcMap.get(instKey);
          if(obj instanceof InstructionPrcd){
            InstructionPrcd currPrcd =(InstructionPrcd)obj;
            String currPrcdId = currPrcd.getPrcdID();
            // The caller's "prcdid" and "recpid" are overwritten entry by entry and end holding
            // the last ones looked up.
            inTID.put("prcdid",currPrcdId);
            Map prcdMap = prcdInfoQuery(inTID);
            currPrcd.setPrcdID((String)prcdMap.get("prcdid"));
            currPrcd.setTitle((String)prcdMap.get("title"));
            obj = currPrcd;
          }
          if(obj instanceof InstructionRecp){
            InstructionRecp currRecp =(InstructionRecp)obj;
            String currRecpId = currRecp.getRecipeID();
            inTID.put("recpid",currRecpId);
            Map prcdMap = recpAttributeQuery(inTID);
            currRecp.setRecipeID((String)prcdMap.get("recpid"));
            currRecp.setTitle((String)prcdMap.get("title"));
            obj = currRecp;
          }
          toMap.put(instKey,obj);
        }
      outTID.put("prcdmap",toMap);
      outTID.remove("morefollows");
      outTID.put("instructiontotalnum",String.valueOf(toMap.size()));
      return outTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Same paging as prcdMapTitleQuery without the title lookups. In the single-page branch the
   * reply is tidied here; in the multi-page branch the map comes from loopQueryPrcdMap, which sets
   * "prcdmap" and "instructiontotalnum" itself but leaves "morefollows" in place, and only
   * "nextinstructionnumber" is removed here.
   */
  public Map prcdMapQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.PrcdMapQuery";
    Map inTID = TID;
    Map outTID = new TreeMap();
    Map srcMap = new TreeMap();
    TreeMap tmpMap =null;
    try{
      outTID = callClass(sClassName,TID);
      inTID.remove("nextinstnumfromcurr");
      if(outTID.get("morefollows").equals("-1")){
        inTID.put("nextinstructionnumber",outTID.get("nextinstructionnumber"));
        tmpMap = (TreeMap)outTID.get("prcdmap");
        srcMap.putAll(tmpMap);
        outTID = loopQueryPrcdMap(srcMap,inTID);
        outTID.remove("nextinstructionnumber");
      }else{
        outTID.remove("nextinstructionnumber");
        tmpMap = (TreeMap)outTID.get("prcdmap");
        if(Config.traceLog()){System.out.println(tmpMap);}
        srcMap.putAll(tmpMap);
        outTID.put("prcdmap",srcMap);
        outTID.remove("morefollows");
        outTID.put("instructiontotalnum",String.valueOf(srcMap.size()));
      }
      return outTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Recursive pager: each call sends the request, and while the reply's "morefollows" is "-1" it
   * merges that page into srcTreeMap, sets "nextinstructionnumber" from the reply and calls
   * itself. The innermost call merges the last page and puts the full accumulator and its size
   * into its reply, which every outer call returns after removing "nextinstructionnumber".
   * Example: pages of 10, 10 and 4 distinct keys mean three requests, recursion three deep, and an
   * "instructiontotalnum" of "24". srcTreeMap and the caller's map are both updated in place.
   */
  public Map loopQueryPrcdMap(Map srcTreeMap,Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.PrcdMapQuery";
    Map inTID = TID;
    Map outTID =new TreeMap();
    Map srcMap = srcTreeMap;
    TreeMap tmpMap =null;
    try{
      // Dereferences srcTreeMap before any request is sent, so a null accumulator fails at once
      // and is reported as GWY-00017.
      srcMap.size();
      outTID = callClass(sClassName,inTID);
      // Every reply, and in the final round the last page as well, is printed to standard output.
      System.out.println(outTID);
      inTID.remove("nextinstnumfromcurr");
      if(outTID.get("morefollows").equals("-1")){
        inTID.put("nextinstructionnumber",outTID.get("nextinstructionnumber"));
        tmpMap = (TreeMap)outTID.get("prcdmap");
        srcMap.putAll(tmpMap);
        outTID = loopQueryPrcdMap(srcMap,inTID);
        outTID.remove("nextinstructionnumber");
      }else{
        outTID.remove("nextinstructionnumber");
        tmpMap = (TreeMap)outTID.get("prcdmap");
        System.out.println(tmpMap);
        srcMap.putAll(tmpMap);
        outTID.put("prcdmap",srcMap);
        outTID.put("instructiontotalnum",String.valueOf(srcMap.size()));
      }
      return outTID;
    }catch (Exception e) {
      System.err.println(e.getCause());
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }

  /**
   * Recursive pager over instruction pages, the InstructionLink counterpart of loopQueryPrcdMap:
   * pages are appended to srcInstLink in order, each "-1" in "morefollows" leads to one more call
   * positioned by "nextinstructionnumber", and the innermost call stores the full link and its
   * size in its reply, which is returned outward. Example: pages of 4, 4 and 1 instructions mean
   * three requests and an "instructiontotalnum" of "9".
   */
  public Map loopQueryPrcdInst(InstructionLink srcInstLink,Map TID) throws TPFactoryException, TPClientException {
    String sClassName = "com.fa.prod.PrcdInstQuery";
    Map inTID = TID;
    Map outTID =new HashMap();
    InstructionLink instlink = srcInstLink;
    InstructionLink tmpinstlink = null;
    Iterator iterator = null;
    try{
      // Touching srcInstLink first means a null link fails before any request is sent, as
      // GWY-00017 from the generic catch.
      instlink.size();
      outTID = callClass(sClassName,inTID);
      // Removed after the first request, so only that request uses the caller's
      // "nextinstnumfromcurr".
      inTID.remove("nextinstnumfromcurr");
      if(outTID.get("morefollows").equals("-1")){
          inTID.put("nextinstructionnumber",outTID.get("nextinstructionnumber"));
          tmpinstlink = (InstructionLink)outTID.get("instructionlink");
          instlink.addAll(tmpinstlink);
          outTID = loopQueryPrcdInst(instlink,inTID);
          // The request map keeps the last "nextinstructionnumber" sent; only the returned reply
          // has it removed.
          outTID.remove("nextinstructionnumber");
      }else{
          outTID.remove("nextinstructionnumber");
          tmpinstlink = (InstructionLink)outTID.get("instructionlink");
          instlink.addAll(tmpinstlink);
          outTID.put("instructionlink",instlink);
          outTID.put("instructiontotalnum",String.valueOf(instlink.size()));
      }
      return outTID;
    }catch (TPFactoryException fe){
      // Handler failures are logged and rethrown unchanged, leaving callers such as prodInstQuery
      // to wrap them with their own context; the catch below handles the other exceptions.
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw fe;
    }catch (Exception e) {
      System.err.println(e.getCause());
      throw new TPClientException("GWY-00017", sClassName, e.getMessage(), e);
    }
  }

  /**
   * Expands the request's "instructionlink" into a flat list of recipe instructions. Each
   * InstructionPrcd entry is replaced by all instructions of the procedure it calls, fetched
   * through loopQueryPrcdInst, and the gathered list is fed back into this method so procedure
   * calls found inside are expanded in turn; InstructionRecp entries are kept as found. Entry
   * types are matched by exact class name, so instances of subclasses of either class are skipped.
   */
  public Map loopQueryProdInst(InstructionLink srcInstLink,Map TID) throws TPFactoryException, TPClientException {
    String sMethodName = "com.fa.prod.loopQueryProdInst";
    Map inTID = TID;
    Map outTID =new HashMap();
    Map outInnerTID =new HashMap();
    InstructionLink instLink = srcInstLink;
    InstructionLink totInstLink = new InstructionLink();
    InstructionLink tmpInstLink = null;
    Iterator iterator = null;
    try{
        // The link to expand is taken from the request map, not from srcInstLink, whose value is
        // replaced here.
        instLink = (InstructionLink)TID.get("instructionlink");
        Iterator iteratorLink = instLink.getInstructionList();
        while (iteratorLink.hasNext()){
            Instruction currInst=(Instruction)iteratorLink.next();
            if(currInst.getClass().getName().equals("com.fa.object.InstructionPrcd")){
              // In the caller's map, "prcdid" becomes the called procedure and
              // "nextinstructionnumber" the entry's next instruction number, or is removed when
              // the entry has none.
              inTID.put("prcdid",currInst.getCallPrcdID());
              if (currInst.getNextInstNum()!=null){
                inTID.put("nextinstructionnumber",currInst.getNextInstNum());
              }else{
                inTID.remove("nextinstructionnumber");
              }

              outInnerTID = loopQueryPrcdInst(new InstructionLink(),inTID);
              totInstLink.addAll((InstructionLink)outInnerTID.get("instructionlink"));
              inTID.put("instructionlink",totInstLink);
              // Example: a link [P1] whose procedure returns [R1, P2, R2], where P2's returns
              // [R3]: the gathered [R1, P2, R2] is put back into the request and expanded; R1 is
              // kept, P2 becomes [R3] and that list is expanded again, then R2 is appended, giving
              // [R1, R3, R2].
              outTID = loopQueryProdInst(instLink,inTID);
            }else if(currInst.getClass().getName().equals("com.fa.object.InstructionRecp")){
                // A recipe entry is appended, and the running list and count are written into
                // whichever map this call will return, which after a procedure expansion is the
                // map returned by the nested call.
                totInstLink.add(currInst);
                outTID.put("instructionlink",totInstLink);
                outTID.put("instructiontotalnum",String.valueOf(totInstLink.size()));
            }
        }
      // An empty link returns an empty map with no "instructionlink" key.
      return outTID;
    }catch (Exception e) {
      // Any exception during the expansion, including handler failures from the nested paging, is
      // wrapped as GWY-00017 with the method label.
      System.err.println(e.getCause());
      throw new TPClientException("GWY-00017", sMethodName, e.getMessage(), e);
    }
  }

  public Map unitAllQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.tbl.UnitAllQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Looks up a document and then reads its full text: the lookup reply, with the caller's
   * "username" and "password" and a starting "docuseqnumber" of "0001" added, becomes the request
   * for documentContentQuery, and the combined text goes into that same reply under "text". The
   * returned map therefore also carries the credentials and the last sequence number requested.
   */
  public Map documentQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.document.DocumentQuery";
    Docu docu = new Docu();
    Map outTID = new HashMap();
    Map tmpTID = new HashMap();
    try{
      outTID = callClass(sClassName,TID);
      // A reply without "docuid" counts as a missing document: it is logged and thrown as
      // GWY-00023 naming the requested id, and this TPClientException is not caught by the
      // handler-failure catch below.
      if(outTID.get("docuid")==null){
          Log.logError("GWY-00023",(String)TID.get("docuid") + " :This Document does not exist!");
          throw new TPClientException("GWY-00023",(String)TID.get("docuid") + "This Document does not exist!");
      }
      outTID.put("username",TID.get("username"));
      outTID.put("password",TID.get("password"));
      outTID.put("docuseqnumber","0001");
      tmpTID = documentContentQuery(outTID);
      docu = (Docu)tmpTID.get("docu");
      outTID.put("text",docu.getDocuText());
      return outTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map globalOptionsQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.global.GlobalOptionsQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map globalParameter(Map TID) throws TPClientException {
    String sClassName = "com.fa.global.GlobalParameter";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map userInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.UserInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map operPlaceMark(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.OperPlaceMark";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map operPlaceUnMark(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.OperPlaceUnMark";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpAttributeQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpAttributeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * The title fillers read "recpid" and "title" from this reply.
   */
  public Map recpAttributeQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.prod.RecpAttributeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Returns the lot's operation list, with the description of each operation of type "T" rewritten
   * so its "$" tokens show this lot's parameter values. The lot parameters are fetched first,
   * through lotInfoQuery, so that request is made, and can fail, even when Config.parseOper()
   * turns the rewriting off. Each rewritten operation costs one operInfoQuery. The rebuilt list
   * keeps the original order and replaces "dcoplist" in the reply.
   */
  public Map lotOpersInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotOpersInfoQuery";
    Map tmpTID = null;
    ObjectCollection tmpDcopList = new ObjectCollection();
    try{
        //get LotInfo parameter list
        Map parmMap = getLotParameter(TID);
        tmpTID = callClass(sClassName,TID);
        // With parsing turned off, the reply is returned as the handler sent it, after the
        // parameter lookup has already run.
        if(!Config.parseOper()){return tmpTID;}
        ObjectCollection dcopList = (ObjectCollection)tmpTID.get("dcoplist");
        Iterator dcops = dcopList.getObjectCollection();
        while(dcops.hasNext()){
            Dcop dcop = (Dcop)dcops.next();
            String dcopType = dcop.getOperationType();
            // Only type "T" operations are rewritten; the rest are copied into the new list
            // unchanged.
            if(dcopType.equals("T")){
                String dcopID = dcop.getOperationid();
                // operInfoQuery is called with the caller's map, so "operid" ends holding the last
                // rewritten operation's id.
                TID.put("operid",dcopID);
                Map operInfoMap = operInfoQuery(TID);
                String dcopDesc = (String)operInfoMap.get("description");
                String newDesc = fmtOperDesc(parmMap,dcopDesc);
                dcop.setOperationDesc(newDesc);
            }
            tmpDcopList.addObject(dcop);
        }
        tmpTID.put("dcoplist",tmpDcopList);
        return tmpTID;
    }catch(TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }catch (TPClientException ee){
        // A TPClientException from the nested queries is printed and rewrapped with this method's
        // handler class name, keeping its error codes.
        ee.printStackTrace();
      throw new TPClientException(ee.getErrCode(), ee.getTPErrorCode(), sClassName, ee.getMessage(), ee);
    }catch (Exception ee){
        // Other failures, such as a reply without "dcoplist", are wrapped using only the
        // exception's message.
        ee.printStackTrace();
      throw new TPClientException(ee.getMessage(), ee);
    }
  }

    /**
     * Builds a name-to-value map of the lot's parameters. A new request carrying only "lotid",
     * "username" and "password" from the caller goes through lotInfoQuery, so no other caller keys
     * reach that handler and the caller's map is left untouched. Parameters are entered in the
     * reply's order, a repeated name keeping its last value; a reply without "parameterlist" fails
     * as a wrapped TPClientException.
     */
    private Map getLotParameter(Map TID) throws TPClientException {
        String sMethod = "com.fa.gwy.TPClient.getLotParameter";
        Map parmMap = new HashMap();
        try{
          HashMap lotInfoTID = new HashMap();
          lotInfoTID.put("lotid",TID.get("lotid"));
          lotInfoTID.put("username",TID.get("username"));
          lotInfoTID.put("password",TID.get("password"));
          Map lotInfoResult = lotInfoQuery(lotInfoTID);
          ObjectCollection parmList = (ObjectCollection)lotInfoResult.get("parameterlist");
          Iterator parms = parmList.getObjectCollection();
          while(parms.hasNext()){
            Parameter parm = (Parameter)parms.next();
            // fmtOperDesc looks these names up with the whole seven-character token, "$" included,
            // so a name only matches when it is stored in that form.
            parmMap.put(parm.getParameterName(),parm.getParameterVal());
            if(Config.traceLog()){System.out.println(parmMap);}
          }
          return parmMap;
        }catch (TPClientException ee){
          ee.printStackTrace();
          throw new TPClientException(ee.getErrCode(),ee.getTPErrorCode(), sMethod, ee.getMessage(), ee);
        }catch (Exception ee){
          ee.printStackTrace();
          throw new TPClientException(ee.getMessage(), ee);
        }
    }


    // replaces each 7-character "$" parameter token in the description with the lot's parameter value
    private String fmtOperDesc(Map parmMap, String dcopDesc) throws TPClientException{
        // Worked example: with "Temp $TEMP01 C" and a map from "$TEMP01" to "25", the loop appends
        // "Temp ", cuts the text to "$TEMP01 C", takes the token "$TEMP01", remembers "25" and
        // keeps " C"; with no "$" left, the final append gives "Temp 25 C".
        String formatedDesc = null;
        try{
          String parmVal="";
          String tmpStr="";
          StringBuffer newDesc= new StringBuffer();
          while(dcopDesc.indexOf("$")>-1){
            tmpStr = dcopDesc.substring(0,dcopDesc.indexOf("$"));
            // Each replacement is held in parmVal and written only together with the literal text
            // that follows it, which is why the first append starts with an empty value and the
            // append after the loop adds the last replacement.
            newDesc.append(parmVal+tmpStr);
            dcopDesc = dcopDesc.substring(dcopDesc.indexOf("$"));
            // A "$" with fewer than seven characters from it to the end of the text makes
            // substring throw, and the catch below turns that into a TPClientException; a null
            // description fails the same way.
            String parm = dcopDesc.substring(0,7);
            if(parmMap.get(parm)!=null){
              parmVal = (String)parmMap.get(parm);
            }else{
              // An unknown token is kept as written, so "$XYZ123" with no matching parameter stays
              // "$XYZ123".
              parmVal = parm;
            }
            // Replacement values go into the output buffer, not back into the text being scanned,
            // so a "$" inside a parameter value is not replaced again.
            dcopDesc=dcopDesc.substring(7);
          }
          newDesc.append(parmVal+dcopDesc);
            if(Config.traceLog()){System.out.println("Oper Desc:"+newDesc);}
          return newDesc.toString();
        }catch (Exception ee){
          ee.printStackTrace();
          throw new TPClientException(ee.getMessage(), ee);
        }
    }
  public Map dcopDataQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.DcopDataQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Looks up each key of the request map as a Java system property and returns a map from that key
   * to the property's value, or to null when the property is unset; the request's values are
   * ignored. An empty request yields an empty map. A null or empty key makes System.getProperty
   * throw and a non-String key fails the cast; both are logged and wrapped as GWY-00024.
   */
  public Map getTPErrorMessage(Map TID) throws TPClientException {
      String sMethod = "TPClient.getTPErrorMessage";
      HashMap tmpTID = new HashMap();
      try{
            Set set = TID.keySet();
            Iterator tpList = set.iterator();
            while(tpList.hasNext()){
                String tpErrCode = (String)tpList.next();
                tmpTID.put(tpErrCode,System.getProperty(tpErrCode));
            }
            return tmpTID;
      }catch(Exception fe){
          Log.logError(fe.getMessage(),fe);
          throw new TPClientException("GWY-00024", sMethod, fe.getMessage(), fe);
      }
  }

  public Map locationDetailQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.tbl.LocationDetailQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotReroute(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotReroute";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpCostCenterQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EQPCostCenterQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAccept(Map TID) throws TPClientException {
    String sClassName = "com.fa.inventory.LotAccept";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotsFinishedQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.inventory.LotsFinishedQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      // Unlike the other wrappers, this one wraps a TPFactoryException without calling
      // Log.logError first.
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Every handler call passes through here: the class named by sClassName is loaded, a new
   * instance is created for each call and cast to TP, then run with the request map and the
   * connection fields. The class must be on the classpath and have an accessible no-argument
   * constructor; a missing or non-instantiable class is printed, logged under module and raised as
   * GWY-00015. A loaded class that is not a TP fails the cast with a ClassCastException, which is
   * not caught here.
   */
  private Map callClass(String sClassName, Map TID) throws TPFactoryException{
    try {
      TP tp = (TP)Class.forName(sClassName).newInstance();
      // The arguments after the request map are read from the fields at call time, so setter
      // changes take effect on the next call, while the transport object stays the one the
      // constructor built.
      return tp.excute(TID,domain,service,network,daemon,replyTimeInterval,transport);
    }
    catch(InstantiationException e) {
      System.err.println(e.getMessage());
      Log.logError("GWY-00015","TPFactory.callClass unexpected error"+e.getMessage(), module, e);
      throw new TPFactoryException("GWY-00015","TPFactory.callClass unexpected error"+e.getMessage(), e);
    }
    catch(IllegalAccessException ee) {
      System.err.println(ee.getMessage());
      Log.logError("GWY-00015","TPFactory.callClass unexpected error"+ee.getMessage(), module,ee);
      throw new TPFactoryException("GWY-00015","TPFactory.callClass unexpected error"+ee.getMessage(), ee);
    }
    catch(ClassNotFoundException ee) {
      System.err.println(ee.getMessage());
      Log.logError("GWY-00015","TPFactory.callClass unexpected error"+ee.getMessage(), module,ee);
      throw new TPFactoryException("GWY-00015","TPFactory.callClass unexpected error"+ee.getMessage(), ee);
    }
  }

  public String getDaemon() {
    return daemon;
  }
  public String getDomain() {
    return domain;
  }
  public String getNetwork() {
    return network;
  }
  public String getPassword() {
    return password;
  }
  public int getReplyTimeInterval() {
    return replyTimeInterval;
  }
  public String getService() {
    return service;
  }
  /**
   * The super-user credentials come from Config rather than from this instance's fields.
   */
  public String getSuperUsername() {
    return Config.getSuperUsername();
  }
  public String getSuperPassword() {
    return Config.getSuperPassword();
  }
  public String getUserName() {
    return userName;
  }

  public void setDaemon(String value) {
    daemon = value;
  }

  public void setDomain(String value) {
    domain = value;
  }

  public void setNetwork(String value) {
    network = value;
  }

  public void setPassword(String value) {
    password = value;
  }

  public void setReplyTimeInterval(int interval) {
    replyTimeInterval = interval;
  }

  public void setService(String value) {
    service = value;
  }

  public void setUserName(String value) {
    userName = value;
  }

  public Map lotAddComment(Map TID) throws TPClientException {
    String sClassName = "com.fa.wip.LotAddComment";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStartRun(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpStartRun";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpEndRun(Map TID) throws TPClientException {
    String sClassName = "com.fa.equipment.EqpEndRun";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map accountInfoQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.AccountInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map accountDelete(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.AccountDelete";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map accountNewbyCopy(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.AccountNewbyCopy";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map accountUpdate(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.AccountUpdate";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map userChangePassword(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.UserChangePassword";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Collects accounts of the requested "rectype" into an ObjectCollection of Account objects. Type
   * "U" is requested with a "listsize" of "25" and re-requested from each reply's "lastaccount";
   * any other type is read with "lowid" "A" and "highid" "R", and type "G" adds a second range
   * from "TD" to "Z". Replies map account ids to descriptions next to "accountnum", "lastaccount"
   * and "errcode"; they are merged by key, the control keys stripped, and each remaining entry
   * becomes an Account. The caller's map is changed in place.
   */
  public Map accountListQuery(Map TID) throws TPClientException {
    String sClassName = "com.fa.security.AccountListQuery";
    HashMap outAccountList = new HashMap();
    HashMap outTID = new HashMap();
    HashMap tmpAccountList = new HashMap();
    String MAX_ACCOUNT_SET_NUM = "25";
    try{
        // A request without "rectype" throws here and is reported through the generic catch with
        // only the exception's message.
        if(TID.get("rectype").equals("U")){
            TID.put("listsize",MAX_ACCOUNT_SET_NUM);
        }else{
            TID.put("lowid","A");
            TID.put("highid","R");
        }
        // The reply must be a HashMap; any other map type fails this cast and ends in the generic
        // catch.
        tmpAccountList = (HashMap)callClass(sClassName,TID);
        outAccountList.putAll(tmpAccountList);
        if(TID.get("rectype").equals("U")){
            // Paging continues while the latest reply reports more than one account; e.g. replies
            // with "accountnum" 25, 25 and 1 mean three requests. A missing count fails the parse
            // and ends in the generic catch.
            while(Integer.parseInt((String)tmpAccountList.get("accountnum"))>1){
                // The next request starts at the last account returned, and because merged entries
                // are keyed by account id, an account returned twice appears only once.
                TID.put("lowid",tmpAccountList.get("lastaccount"));
                tmpAccountList = (HashMap)callClass(sClassName,TID);
                outAccountList.putAll(tmpAccountList);
            }
        }
        if(TID.get("rectype").equals("G")){
            TID.put("lowid","TD");
            TID.put("highid","Z");
            tmpAccountList = (HashMap)callClass(sClassName,TID);
            outAccountList.putAll(tmpAccountList);
        }
        // The "errcode" kept is the one from the last reply merged, since putAll overwrites
        // earlier values.
        String errCode = (String)outAccountList.get("errcode");
        outAccountList.remove("accountnum");
        outAccountList.remove("lastaccount");
        outAccountList.remove("errcode");

        ObjectCollection accountList = new ObjectCollection();
        Set set = outAccountList.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()){
            // The list follows HashMap iteration order, not account id order.
            String accountID = (String) iterator.next();
            Account account = new Account();
            account.setAccountID(accountID);
            account.setDescription((String)outAccountList.get(accountID));
            // Every Account gets the request's "rectype" as its type, including the entries from
            // the second "G" range.
            account.setAccountType((String)TID.get("rectype"));
            accountList.add(account);
        }
        outTID.put("accountlist",accountList);
        outTID.put("errcode",errCode);
      return outTID;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }catch (Exception e){
        e.printStackTrace();
        throw new TPClientException(e.getMessage(), e);
    }
  }

    public Map enterBatchDcopComp(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.EnterBatchDcopComp";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
    }

    public Map enterBatchDcopItem(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.EnterBatchDcopItem";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
    }

    public Map enterBatchDcopSite(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.EnterBatchDcopSite";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
    }

    public Map createDcopBatch(Map TID) throws TPClientException {
    String sClassName = "com.fa.operation.CreateDcopBatch";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
    }

  public Map lotSchedule(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotSchedule";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map holdCodeQuery(Map TID)  throws TPClientException{
    String sClassName = "com.fa.tbl.HoldCodeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map checkStepBatch(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CheckStepBatch";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotRelease(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotRelease";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotScrapComps(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotScrapComps";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotScrapQuantity(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotScrapQuantity";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotImmediateHold(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotImmediateHold";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSkipStep(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.LotSkipStep";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotCmdAllowed(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotCmdAllowed";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStatusDown(Map TID) throws TPClientException{
    String sClassName = "com.fa.equipment.EqpStatusDown";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpConstrainEvaluate(Map TID) throws TPClientException{
    String sClassName = "com.fa.equipment.EqpConstrainEvaluate";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map locationQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.tbl.LocationQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotUnscrapComps(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotUnscrapComps";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotUnscrapQuantity(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotUnscrapQuantity";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStateTransition(Map TID) throws TPClientException{
    String sClassName = "com.fa.tbl.EqpStateTransition";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotTimerQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotTimerQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map login(Map TID) throws TPClientException{
    String sClassName = "com.fa.security.Login";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotHistQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotHistQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotEventQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotEventQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctLotDcopSite(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectLotDcopSite";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctLotDcopComp(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectLotDcopComp";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctLotDcopItem(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectLotDcopItem";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctBatchDcopItem(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectBatchDcopItem";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctBatchDcopSite(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectBatchDcopSite";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map correctBatchDcopComp(Map TID) throws TPClientException{
    String sClassName = "com.fa.operation.CorrectBatchDcopComp";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map aliasGetLots(Map TID) throws TPClientException{
    String sClassName = "com.fa.alias.AliasGetLots";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotGetAlias(Map TID) throws TPClientException{
    String sClassName = "com.fa.alias.LotGetAlias";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpHistQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.equipment.EqpHistQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpAddComment(Map TID) throws TPClientException{
    String sClassName = "com.fa.equipment.EqpAddComment";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotChangeCmt(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotChangeCmt";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotChangeCustomer(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotChangeCustomer";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotTypeQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.tbl.LotTypeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Reads the complete part list in chunks of "50": while the latest reply's "more" is "-1", the
   * request is resent from that reply's "nextid" and its "partlist" is appended to the first
   * reply's collection. inMap is the caller's map, which keeps the last "lowid" and "listsize".
   * Only "partlist" is returned; other reply keys are dropped. Example: 120 parts with at most 50
   * per reply take three requests.
   */
  public Map partListQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.PartListQuery";
    String MAX_LIST_SIZE = "50";
    Map inMap = TID;
    Map outMap = new HashMap();
    Map tmpMap = null;
    try{
        TID.put("listsize",MAX_LIST_SIZE);
        tmpMap = callClass(sClassName,TID);
        ObjectCollection totPartList = (ObjectCollection)tmpMap.get("partlist");
        // A reply without "more" makes this comparison throw, and the generic catch wraps it with
        // only its message.
        while(tmpMap.get("more").equals("-1")){
            inMap.put("lowid",tmpMap.get("nextid"));
            inMap.put("listsize",MAX_LIST_SIZE);
            tmpMap = callClass(sClassName,inMap);
            ObjectCollection partList = (ObjectCollection)tmpMap.get("partlist");
            totPartList.addObjectList(partList);
            if(Config.traceLog()){System.out.println(" Total Part Num:"+totPartList.size());}
        }
        outMap.put("partlist",totPartList);
        return outMap;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }catch (Exception e){
        e.printStackTrace();
        throw new TPClientException(e.getMessage(), e);
    }
  }

  public Map lotNewStart(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotNewStart";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotIdChange(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotIdChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotPriorityChange(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotPriorityChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotTypeChange(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotTypeChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotReIdentifyChange(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotReIdentifyChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotRejectCodeChange(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotRejectCodeChange";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotTerminate(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotTerminate";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotUnTerminate(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotUnTerminate";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotContinue(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotContinue";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotCancelSchedule(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotCancelSchedule";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map makeSpecPart(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.MakeSpecPart";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map newPart(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.NewPart";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotDelete(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotDelete";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSplitITemporary(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotSplitITemporary";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSplitUTemporary(Map TID) throws TPClientException{
    String sClassName = "com.fa.special.LotSplitUTemporary";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Returns the part reply and, when its "manprcdid" is not empty, also that procedure's title
   * under "manprcdtitle", fetched through prcdInfoQuery with the caller's "prcdid" overwritten.
   * The reply must be a HashMap containing "manprcdid"; otherwise the cast or the comparison
   * throws a runtime exception that is not converted to TPClientException here.
   */
  public Map partInfoQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.PartInfoQuery";
    Map inTID = TID;
    HashMap outMap = new HashMap();
    try{
        outMap = (HashMap)callClass(sClassName,TID);
        if(!outMap.get("manprcdid").equals("")){
            inTID.put("prcdid",(String)outMap.get("manprcdid"));
            Map tmpMap = prcdInfoQuery(inTID);
            outMap.put("manprcdtitle",(String)tmpMap.get("title"));
        }
        return outMap;
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotsScheduleQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotsScheduleQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotAssociateAlias(Map TID) throws TPClientException{
    String sClassName = "com.fa.alias.LotAssociateAlias";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotDisassociateAlias(Map TID) throws TPClientException{
    String sClassName = "com.fa.alias.LotDisassociateAlias";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map aliasTypeQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.alias.AliasTypeQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map chartListQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.chart.ChartListQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map chartInfoQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.chart.ChartInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map chartGetPointCmt(Map TID) throws TPClientException{
    String sClassName = "com.fa.chart.ChartGetPointCmt";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      // Like lotsFinishedQuery, this wrapper skips Log.logError before wrapping the
      // TPFactoryException.
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotWipQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.wip.LotWipQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * lotOpersInfoQuery reads the "description" key of this reply when it rewrites operation
   * descriptions.
   */
  public Map operInfoQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.OperInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpStateQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.tbl.EqpStateQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map chartPointData(Map TID) throws TPClientException{
    String sClassName = "com.fa.chart.ChartPointData";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotBackup(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.LotBackup";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotFutureNote(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.LotFutureNote";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotFutureHold(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.LotFutureHold";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureNewPart(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureNewPart";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotStartInventory(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotStartInventory";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Same handler as lotProdStackQuery, lotProdMapQuery and lotProdMapTitleQuery, but the stack
   * reply is returned raw, with no instruction or procedure expansion.
   */
  public Map lotProdStackSimpleQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.LotProdStackQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  /**
   * Also called by partInfoQuery, prcdMapTitleQuery and lotProdMapTitleQuery, which read "title"
   * from this reply; the two map fillers also read "prcdid".
   */
  public Map prcdInfoQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.PrcdInfoQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureISplitPermanent(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureISplitPermanent";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureISplitTemporary(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureISplitTemporary";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureUSplitPermanent(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureUSplitPermanent";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureUSplitTemporary(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureUSplitTemporary";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotRework(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.LotRework";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotSpecialRework(Map TID) throws TPClientException{
    String sClassName = "com.fa.prod.LotSpecialRework";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map lotUnknowSourceUnscrap(Map TID) throws TPClientException{
    String sClassName = "com.fa.inventory.LotUnknowSourceUnscrap";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map futureActionCancel(Map TID) throws TPClientException{
    String sClassName = "com.fa.future.FutureActionCancel";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

  public Map eqpConstrainQuery(Map TID) throws TPClientException{
    String sClassName = "com.fa.equipment.EqpConstrainQuery";
    try{
      return callClass(sClassName,TID);
    }catch (TPFactoryException fe){
      Log.logError(fe.getErrCode(), fe.getTPErrorCode(), fe);
      throw new TPClientException(fe.getErrCode(), fe.getTPErrorCode(), sClassName, fe.getMessage(), fe);
    }
  }

}
