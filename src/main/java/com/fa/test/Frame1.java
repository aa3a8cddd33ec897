/*
 * Shows a Swing test window where each button runs one operation of a TPClientInterface client
 * with fixed sample inputs and lists the reply. Every handler fills a HashMap with string keys,
 * passes it to the matching tp method and takes the returned map in its place. It then walks that
 * map, writing String values as they are and unpacking known collection types into the shared text
 * area. The constructor lays out the window before it creates tp, so handlers rely on both steps
 * having worked. dcopFmtQry fills the item iterator and counts that enterLotDcopItem and
 * enterLotDcopComp read, so it has to run first.
 */
package com.fa.test;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.fa.exception.TPClientException;
import com.fa.exception.TPFactoryException;
import com.fa.gwy.TPAdapterDelegator;
import com.fa.gwy.TPClientInterface;
import com.fa.object.Calculation;
import com.fa.object.Capability;
import com.fa.object.Chart;
import com.fa.object.Dcop;
import com.fa.object.Docu;
import com.fa.object.Equipment;
import com.fa.object.EquipmentStatus;
import com.fa.object.FutureAction;
import com.fa.object.Instruction;
import com.fa.object.InstructionLink;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.MergeAction;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.RejectCode;
import com.fa.object.ReworkCode;
import com.fa.object.Site;
import com.fa.object.SiteCollection;
import com.fa.object.TPCommand;
import com.fa.object.Unit;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Extends JFrame so that window events reach the processWindowEvent override. Every handler method
 * is package-private and is entered through the action adapter that jbInit registers on its
 * button, so all of them run on the AWT event dispatch thread. Each tp call therefore holds up
 * repainting and other clicks until it returns.
 */
public class Frame1 extends JFrame {
  /**
   * Set only by dcopFmtQry when its reply holds an "itemlist", and used up by enterLotDcopItem.
   * Once that loop has walked it to the end, later clicks find hasNext false and send an empty
   * item list until dcopFmtQry runs again.
   */
  Iterator itemIterator = null;
  /**
   * Number of wafers in the "compstotest" collection of the last dcopFmtQry reply. It sets the
   * outer loop bound in enterLotDcopComp, so it stays 0 and that handler sends no wafers until
   * dcopFmtQry has been run.
   */
  int waferCountToTest = 0;
  int siteCountToTest = 0;
  /**
   * Size of the "itemlist" collection from the last dcopFmtQry reply. It sets how many items
   * enterLotDcopComp puts on each wafer, named item0 up to item(n-1).
   */
  int itemCountToTest = 0;
  /**
   * Receives the whole reply map of lotInfoQuery, lotLookAhead, lotFutureInfoQuery,
   * lotFutureMergeInfoQuery, lotOpersInfoQuery, getTPErrorMessage and locationDetailQuery. Each of
   * these replaces the map the previous one stored.
   */
  Map globleTID = new HashMap();

  JPanel contentPane;
  XYLayout xYLayout1 = new XYLayout();
  /**
   * Single output area shared by every handler. Text is only ever appended to it and never
   * cleared, so the results of successive clicks pile up one after another.
   */
  TextArea textOut = new TextArea();
  Button TrackIn = new Button();
  Button TrackOut = new Button();
  Button lotInfoQuery = new Button();
  /**
   * Assigned once in the constructor, after jbInit has built the window. If jbInit or client
   * creation throws, the exception is only printed and tp stays null. Every handler below calls
   * through tp with no null check.
   */
  TPClientInterface tp;
  Button lotLookAhead = new Button();
  Button lotProdStackQuery = new Button();
  Button prcdinstQuery = new Button();
  Button loopQryPrcd = new Button();
  Button loopQryProd = new Button();
  Button altRecpList = new Button();
  Button eqplistbyCapa = new Button();
  Button lotAutoMergeQry = new Button();
  Button LotsbyFieldsQuery = new Button();
  Button capaListbyEQP = new Button();
  Button dcopFmtQry = new Button();
  Button eqpStatusChange = new Button();
  Button LoginCheckPriv = new Button();
  Button eqpStatusQuery = new Button();
  Button eqpInfoQuery = new Button();
  Button rejectCodeQuery = new Button();
  Button reworkCodeQuery = new Button();
  Button enterLotDcopItem = new Button();
  Button enterLotDcopSite = new Button();
  Button enterLotDcopComp = new Button();
  Button UnitAllQuery = new Button();
  Button lotAutoMerge = new Button();
  Button operDocuQuery = new Button();
  Button docuContentQuery = new Button();
  Button documentQuery = new Button();
  Button globalOptionQuery = new Button();
  Button globalParameterQuery = new Button();
  Button eqpListbyFieldsQuery = new Button();
  Button lotCompsQuery = new Button();
  Button lotSplitUPermanent = new Button();
  Button lotSplitIPermanent = new Button();
  Button lotMergeImmediate = new Button();
  Button lotFutureInfoQuery = new Button();
  Button lotFutureMergeInfoQuery = new Button();
  Button lotMoveToLocation = new Button();
  Button lotAbortStep = new Button();
  Button userInfoQuery = new Button();
  Button operPlaceMark = new Button();
  Button operPlaceUnMark = new Button();
  Button eqpListRPMQuery = new Button();
  Button eqpAttributeQuery = new Button();
  Button recpAttributeQuery = new Button();
  Button dcopDataQuery = new Button();
  Button lotOpersInfoQuery = new Button();
  Button getTPErrorMessage = new Button();
  Button locationDetailQuery = new Button();
  Button lotReroute = new Button();
  Button eqpCostCenterQuery = new Button();
  Button lotAccept = new Button();
  Button lotsFinishedQuery = new Button();
  Button chartAddCmt = new Button();
  Button chartsAddCmt = new Button();

  //Construct the frame
  public Frame1() {
    // Turning on window events lets processWindowEvent see WINDOW_CLOSING even though no
    // WindowListener is added anywhere in the code.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // Runs before the client is created, so the buttons and their listeners exist even if
      // getTPClientInstance fails afterwards.
      jbInit();
      tp = new TPAdapterDelegator().getTPClientInstance();

      // The domain and the reply interval are set straight after creation, before any button can
      // send a request through tp.
      tp.setDomain("PSC.TRAIN57.RV6");
      tp.setReplyTimeInterval(30);

    } catch (TPClientException e) {
      System.out.println(e.getErrCode());
      System.out.println(e.getMessage());
      System.out.println(e.getClass().getName());
      e.printStackTrace();
    }

    catch (Exception e) {

      System.out.println(e.getMessage());
      System.out.println(e.getClass().getName());
      e.printStackTrace();
    }

  }
  //Component initialization
  private void jbInit() throws Exception  {

    // The content pane is cast to JPanel, which is what JFrame supplies by default, so that
    // XYLayout can be set on it.
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(xYLayout1);
    // The 700 by 550 frame has to hold the right-hand button column, which starts at x 586 and is
    // about 106 wide, so it ends near x 692.
    this.setSize(new Dimension(700, 550));
    this.setTitle("Test Function Window");
    TrackIn.setLabel("TrackIn");
    // Each button is tied to an adapter object built around this frame. Labels are set before the
    // listener, and some labels are shorter than the field names, such as "lotProdStackQry" below.
    TrackIn.addActionListener(new Frame1_TrackIn_actionAdapter(this));
    TrackOut.setLabel("TrackOut");
    TrackOut.addActionListener(new Frame1_TrackOut_actionAdapter(this));
    lotInfoQuery.setLabel("lotInfoQuery");
    lotInfoQuery.addActionListener(new Frame1_lotInfoQuery_actionAdapter(this));
    lotLookAhead.setLabel("lotLookAhead");
    lotLookAhead.addActionListener(new Frame1_lotLookAhead_actionAdapter(this));
    lotProdStackQuery.setLabel("lotProdStackQry");
    lotProdStackQuery.addActionListener(new
                                        Frame1_lotProdStackQuery_actionAdapter(this));
    prcdinstQuery.setLabel("prcdinstQuery");
    prcdinstQuery.addActionListener(new Frame1_prcdinstQuery_actionAdapter(this));
    loopQryPrcd.setLabel("loopQryPrcd");
    loopQryPrcd.addActionListener(new Frame1_loopQryPrcd_actionAdapter(this));
    loopQryProd.setLabel("loopQryProd");
    loopQryProd.addActionListener(new Frame1_loopQryProd_actionAdapter(this));
    altRecpList.setLabel("altRecpList");
    altRecpList.addActionListener(new Frame1_altRecpList_actionAdapter(this));
    eqplistbyCapa.setLabel("eqpListbyCapa");
    eqplistbyCapa.addActionListener(new Frame1_eqplistbyCapa_actionAdapter(this));
    lotAutoMergeQry.setLabel("lotAutoMergeQry");
    lotAutoMergeQry.addActionListener(new
                                      Frame1_lotAutoMergeQry_actionAdapter(this));
    LotsbyFieldsQuery.setLabel("LotsbyFieldsQry");
    LotsbyFieldsQuery.addActionListener(new
                                        Frame1_LotsbyFieldsQuery_actionAdapter(this));
    capaListbyEQP.setLabel("capaListbyEQP");
    capaListbyEQP.addActionListener(new Frame1_capaListbyEQP_actionAdapter(this));
    dcopFmtQry.setLabel("dcopFmtQry");
    dcopFmtQry.addActionListener(new Frame1_dcopFmtQry_actionAdapter(this));
    UnitAllQuery.setLabel("UnitAllQry");
    UnitAllQuery.addActionListener(new Frame1_UnitAllQuery_actionAdapter(this));
    eqpStatusChange.setLabel("eqpStatusChange");
    eqpStatusChange.addActionListener(new
                                      Frame1_eqpStatusChange_actionAdapter(this));
    LoginCheckPriv.setLabel("LoginCheckPriv");
    LoginCheckPriv.addActionListener(new
                                     Frame1_LoginCheckPriv_actionAdapter(this));
    eqpStatusQuery.setLabel("eqpStatusQry");
    eqpStatusQuery.addActionListener(new Frame1_eqpStatusQuery_actionAdapter(this));
    eqpInfoQuery.setLabel("eqpInfoQuery");
    eqpInfoQuery.addActionListener(new Frame1_eqpInfoQuery_actionAdapter(this));
    rejectCodeQuery.setLabel("rejectCodeQry");
    rejectCodeQuery.addActionListener(new Frame1_rejectCodeQuery_actionAdapter(this));
    reworkCodeQuery.setLabel("rwkCodeQry");
    reworkCodeQuery.addActionListener(new Frame1_reworkCodeQuery_actionAdapter(this));
    enterLotDcopItem.setLabel("enterLotItem");
    enterLotDcopItem.addActionListener(new
                                       Frame1_enterLotDcopItem_actionAdapter(this));
    enterLotDcopSite.setLabel("enterLotSite");
    enterLotDcopSite.addActionListener(new
                                       Frame1_enterLotDcopSite_actionAdapter(this));
    enterLotDcopComp.setLabel("enterLotComp");
    enterLotDcopComp.addActionListener(new
                                       Frame1_enterLotDcopComp_actionAdapter(this));
    lotAutoMerge.setLabel("lotAutoMerge");
    lotAutoMerge.addActionListener(new Frame1_lotAutoMerge_actionAdapter(this));
    operDocuQuery.setLabel("operDocuQry");
    operDocuQuery.addActionListener(new Frame1_operDocuQuery_actionAdapter(this));
    docuContentQuery.setLabel("docuContentQry");
    docuContentQuery.addActionListener(new
                                       Frame1_docuContentQuery_actionAdapter(this));
    documentQuery.setLabel("documentQry");
    documentQuery.addActionListener(new Frame1_documentQuery_actionAdapter(this));
    globalOptionQuery.setLabel("globalOptionQry");
    globalOptionQuery.addActionListener(new
                                        Frame1_globalOptionQuery_actionAdapter(this));
    globalParameterQuery.setLabel("globalParmQry");
    globalParameterQuery.addActionListener(new Frame1_globalParameterQuery_actionAdapter(this));
    eqpListbyFieldsQuery.setLabel("eqpListbyFields");
    eqpListbyFieldsQuery.addActionListener(new Frame1_eqpListbyFieldsQuery_actionAdapter(this));
    lotCompsQuery.setLabel("lotCompsQry");
    lotCompsQuery.addActionListener(new Frame1_lotCompsQuery_actionAdapter(this));
    lotSplitUPermanent.setLabel("lotSplitUPerm");
    lotSplitUPermanent.addActionListener(new
                                         Frame1_lotSplitUPermanent_actionAdapter(this));
    lotSplitIPermanent.setLabel("lotSplitIPerm");
    lotSplitIPermanent.addActionListener(new
                                         Frame1_lotSplitIPermanent_actionAdapter(this));
    lotMergeImmediate.setLabel("lotMergePerm");
    lotMergeImmediate.addActionListener(new
                                        Frame1_lotMergeImmediate_actionAdapter(this));
    lotFutureInfoQuery.setLabel("lotFutuInfoQry");
    lotFutureInfoQuery.addActionListener(new
                                         Frame1_lotFutureInfoQuery_actionAdapter(this));
    lotFutureMergeInfoQuery.setLabel("lotFutuMergeQry");
    lotFutureMergeInfoQuery.addActionListener(new
        Frame1_lotFutureMergeInfoQuery_actionAdapter(this));
    lotMoveToLocation.setLabel("lotMoveToLoc");
    lotMoveToLocation.addActionListener(new
                                        Frame1_lotMoveToLocation_actionAdapter(this));
    lotAbortStep.setLabel("lotAbortStep");
    lotAbortStep.addActionListener(new Frame1_lotAbortStep_actionAdapter(this));
    userInfoQuery.setLabel("userInfoQry");
    userInfoQuery.addActionListener(new Frame1_userInfoQuery_actionAdapter(this));
    operPlaceMark.setLabel("operPlaceMark");
    operPlaceMark.addActionListener(new Frame1_operPlaceMark_actionAdapter(this));
    operPlaceUnMark.setLabel("operPlaceUnMark");
    operPlaceUnMark.addActionListener(new
                                      Frame1_operPlaceUnMark_actionAdapter(this));
    eqpListRPMQuery.setLabel("eqpListRPTQry");
    eqpListRPMQuery.addActionListener(new Frame1_eqpListRPMQuery_actionAdapter(this));
    eqpAttributeQuery.setLabel("eqpAttributeqry");
    eqpAttributeQuery.addActionListener(new
                                        Frame1_eqpAttributeQuery_actionAdapter(this));
    recpAttributeQuery.setLabel("recpAttriQry");
    recpAttributeQuery.addActionListener(new
                                         Frame1_recpAttributeQuery_actionAdapter(this));
    dcopDataQuery.setLabel("dcopDataQry");
    dcopDataQuery.addActionListener(new Frame1_dcopDataQuery_actionAdapter(this));
    lotOpersInfoQuery.setForeground(Color.black);
    lotOpersInfoQuery.setLabel("lotOpersInfo");
    lotOpersInfoQuery.addActionListener(new
                                        Frame1_lotOpersInfoQuery_actionAdapter(this));
    getTPErrorMessage.setLabel("getTPErrMsg");
    getTPErrorMessage.addActionListener(new
                                        Frame1_getTPErrorMessage_actionAdapter(this));
    locationDetailQuery.setLabel("locDetailQry");
    locationDetailQuery.addActionListener(new
                                          Frame1_locationDetailQuery_actionAdapter(this));
    // Buttons are enabled and visible by default, so these two calls leave the button as it would
    // have been anyway.
    lotReroute.setEnabled(true);
    lotReroute.setLabel("lotReroute");
    lotReroute.setVisible(true);
    lotReroute.addActionListener(new Frame1_lotReroute_actionAdapter(this));
    eqpCostCenterQuery.setLabel("eqpCostQry");
    eqpCostCenterQuery.addActionListener(new
                                         Frame1_eqpCostCenterQuery_actionAdapter(this));
    lotAccept.setLabel("lotAccept");
    lotAccept.addActionListener(new Frame1_lotAccept_actionAdapter(this));
    lotsFinishedQuery.setLabel("lotsFinQry");
    lotsFinishedQuery.addActionListener(new
                                        Frame1_lotsFinishedQuery_actionAdapter(this));
    chartAddCmt.setLabel("chartAddCmt");
    chartAddCmt.addActionListener(new Frame1_chartAddCmt_actionAdapter(this));
    chartsAddCmt.setLabel("chartsAddCmt");
    chartsAddCmt.addActionListener(new Frame1_chartsAddCmt_actionAdapter(this));
    // XYConstraints take x, y, width and height in pixels. The text area therefore covers x 8 to
    // 397 and y 47 to 228, and the buttons are placed in columns near x 8, 160, 413 and 586.
    contentPane.add(textOut, new XYConstraints(8, 47, 389, 181));
    contentPane.add(LoginCheckPriv, new XYConstraints(413, 11, 119, 17));
    contentPane.add(TrackIn, new XYConstraints(586, 9, 106, 17));
    contentPane.add(loopQryProd, new XYConstraints(586, 169, 106, 17));
    contentPane.add(eqpStatusQuery, new XYConstraints(586, 193, 106, 17));
    contentPane.add(rejectCodeQuery, new XYConstraints(586, 214, 106, 17));
    contentPane.add(reworkCodeQuery, new XYConstraints(586, 235, 106, 17));
    contentPane.add(eqpInfoQuery, new XYConstraints(586, 257, 106, 17));
    contentPane.add(eqpStatusChange, new XYConstraints(586, 278, 106, 17));
    contentPane.add(UnitAllQuery, new XYConstraints(586, 301, 106, 17));
    // The left column stacks the data-collection buttons below the text area. The y values of 284,
    // 267 and 251 put them in the reverse of the order in which they are added.
    contentPane.add(enterLotDcopComp, new XYConstraints(8, 284, 108, 17));
    contentPane.add(enterLotDcopSite, new XYConstraints(8, 267, 109, 17));
    contentPane.add(enterLotDcopItem, new XYConstraints(8, 251, 109, 17));
    contentPane.add(docuContentQuery, new XYConstraints(413, 182, 118, 17));
    contentPane.add(documentQuery, new XYConstraints(413, 200, 118, 17));
    contentPane.add(globalOptionQuery, new XYConstraints(586, 318, 106, 17));
    contentPane.add(globalParameterQuery, new XYConstraints(587, 338, 105, 17));
    contentPane.add(dcopFmtQry, new XYConstraints(8, 234, 109, 17));
    contentPane.add(eqpListbyFieldsQuery, new XYConstraints(587, 357, 106, 17));
    contentPane.add(lotCompsQuery, new XYConstraints(587, 376, 106, 14));
    contentPane.add(lotSplitUPermanent, new XYConstraints(413, 217, 118, 17));
    contentPane.add(lotSplitIPermanent, new XYConstraints(413, 236, 118, 17));
    contentPane.add(lotMergeImmediate, new XYConstraints(413, 255, 118, 17));
    contentPane.add(lotFutureInfoQuery, new XYConstraints(413, 274, 118, 17));
    contentPane.add(lotFutureMergeInfoQuery, new XYConstraints(413, 294, 118, 17));
    contentPane.add(lotMoveToLocation, new XYConstraints(413, 311, 118, 18));
    // The add order does not matter here, because each component has absolute coordinates. The
    // right-hand lot buttons are added out of order but still appear by y value.
    contentPane.add(lotInfoQuery, new XYConstraints(586, 44, 106, 17));
    contentPane.add(TrackOut, new XYConstraints(585, 26, 106, 17));
    contentPane.add(prcdinstQuery, new XYConstraints(586, 131, 106, 17));
    contentPane.add(loopQryPrcd, new XYConstraints(586, 151, 106, 17));
    contentPane.add(lotProdStackQuery, new XYConstraints(585, 113, 106, 17));
    contentPane.add(lotLookAhead, new XYConstraints(584, 95, 107, 17));
    contentPane.add(lotAbortStep, new XYConstraints(586, 61, 106, 17));
    contentPane.add(operDocuQuery, new XYConstraints(413, 164, 118, 17));
    contentPane.add(LotsbyFieldsQuery, new XYConstraints(413, 146, 118, 17));
    contentPane.add(lotAutoMerge, new XYConstraints(413, 128, 118, 17));
    contentPane.add(lotAutoMergeQry, new XYConstraints(413, 111, 118, 17));
    contentPane.add(capaListbyEQP, new XYConstraints(413, 93, 118, 17));
    contentPane.add(eqplistbyCapa, new XYConstraints(413, 75, 118, 17));
    contentPane.add(altRecpList, new XYConstraints(413, 57, 118, 17));
    contentPane.add(userInfoQuery, new XYConstraints(413, 30, 119, 17));
    contentPane.add(operPlaceMark, new XYConstraints(413, 330, 118, 14));
    contentPane.add(operPlaceUnMark, new XYConstraints(413, 345, 118, 14));
    contentPane.add(eqpListRPMQuery, new XYConstraints(413, 360, 118, 13));
    contentPane.add(eqpAttributeQuery, new XYConstraints(413, 373, 119, 13));
    contentPane.add(recpAttributeQuery, new XYConstraints(413, 388, 118, 16));
    contentPane.add(dcopDataQuery, new XYConstraints(8, 301, 109, 15));
    contentPane.add(lotOpersInfoQuery, new XYConstraints(8, 316, 109, 16));
    contentPane.add(getTPErrorMessage, new XYConstraints(588, 390, 105, 15));
    contentPane.add(locationDetailQuery, new XYConstraints(414, 403, 119, 15));
    contentPane.add(lotReroute, new XYConstraints(413, 420, 118, 15));
    contentPane.add(eqpCostCenterQuery, new XYConstraints(587, 406, 107, 16));
    contentPane.add(lotAccept, new XYConstraints(587, 422, 108, 14));
    contentPane.add(lotsFinishedQuery, new XYConstraints(587, 436, 109, 15));
    // The two chart comment buttons sit in their own column at x 160, next to dcopFmtQry and
    // enterLotItem.
    contentPane.add(chartAddCmt, new XYConstraints(160, 235, 110, 16));
    contentPane.add(chartsAddCmt, new XYConstraints(160, 253, 110, 16));
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      // Closing the window ends the whole JVM with status 0, including any request that may still
      // be waiting on tp.
      System.exit(0);
    }
  }

  /**
   * Sends a track-in request naming a lot, a user, an equipment id, a location and a comment with
   * embedded newlines, then lists every entry of the reply. A failed call only writes the
   * exception's codes to the text area and to standard output.
   */
  void TrackIn_actionPerformed(ActionEvent e) {
    char c1 = '\r';
    char c2 = '\n';
    char ss[] = { c2 };
    String s = new String(ss);

    // The keys are plain lower-case strings that the client reads by name. Changing a key's
    // spelling changes the request, because the map has no schema of its own.
    Map TID = new HashMap();

    TID.put("lotid", "MOFR03.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid", "MTE003");
    TID.put("location", "1KB3");
    TID.put("comment", "Test\ntest2 line\ntest3 line\n");
    String comment = "Test\ntest2 line\ntest3 line\n";

    try {
      // The reply replaces the request map, so the loop below lists only what tp returned and not
      // the inputs.
      TID = tp.trackIn(TID);

      // HashMap gives no fixed key order, so the order of lines in the output can change from one
      // run to the next.
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        // Every value is assumed to be non-null; a null value would throw NullPointerException
        // from getClass. Nothing catches that, since only TPClientException is handled.
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        // The class name test is the same as an instanceof String check, because String is final
        // and no subclass can match. Other values show only their class name.
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          // Here each line starts with a newline, while most other handlers end the line with one
          // instead. Output from different buttons can therefore run together on one line.
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
        }

      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());


    }

  }

  /**
   * Asks for the components of one lot and lists them. A WaferCollection under "wafercollection"
   * is expanded into one block per wafer, showing id, status and reject and rework codes.
   */
  void lotCompsQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "PDALOT02.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotCompsQuery(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");

          Wafer wafer;
          // Only this key is expanded. Other non-String values stop after the class-name line
          // written just above.
          if (key == "wafercollection") {

            WaferCollection compcoll;
            compcoll = (WaferCollection) TID.get(key);
            Iterator wafers = compcoll.getWaferIterator();
            textOut.append("\nwafercollection");
            // The count comes from the collection's size, before the wafers are walked. A lot with
            // no components shows "wafernum:0" and nothing after it.
            textOut.append("\nwafernum:" + compcoll.size() + "\n");
            while (wafers.hasNext()) {
              wafer = (Wafer) wafers.next();
              textOut.append("\n Waferid:" + wafer.getWaferid());
              textOut.append("\n StatusID:" + wafer.getStatusID());
              textOut.append("\n RejectCode:" + wafer.getRejectCode());
              textOut.append("\n ReworkCode:" + wafer.getReworkCode());
            }
          }

        }

      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Asks for one lot's details and shows four known lists inside them: data collection operations,
   * lot parameters, available equipment and notes. The whole reply is kept in globleTID.
   */
  void lotInfoQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("lotid", "gui10.1");

    try {
      TID = tp.lotInfoQuery(TID);
      // Reads "automatedrecipeid" before anything is shown. If the reply lacks that key, toString
      // on null throws NullPointerException, which nothing catches, so the text area gets no
      // output for that click.
      System.err.println(TID.get("automatedrecipeid").toString().length());
      // The shared field points at the same map the loop walks, so whatever a later handler stores
      // there takes its place.
      globleTID = TID;
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");

          // Each branch casts to the collection type it expects, so a value of any other type
          // under one of these keys would throw ClassCastException.
          if (key == "dcoplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator operList = objList.getObjectCollection();
            while (operList.hasNext()) {
              // Each element is cast to Dcop, and its twelve fields are written one after another
              // with no blank line between operations.
              Dcop dcop = (Dcop) operList.next();
              textOut.append("\n Opeid: " + dcop.getOperationid());
              textOut.append("\n TestOpIndex:  " + dcop.getTestOpIndex());
              textOut.append("\n OperationDesc:  " + dcop.getOperationDesc());
              textOut.append("\n OperationType:  " + dcop.getOperationType());
              textOut.append("\n EntState:  " + dcop.getEntState());
              textOut.append("\n TestTime:  " + dcop.getTestTime());
              textOut.append("\n TestDone:  " + dcop.getTestDone());
              textOut.append("\n TestEnded:  " + dcop.getTestEnded());
              textOut.append("\n TestLater:  " + dcop.getTestLater());
              textOut.append("\n AllowEnterData:  " + dcop.getAllowEnterData());
              textOut.append("\n CacheMaxRepeats:  " + dcop.getCacheMaxRepeats());
              textOut.append("\n CacheMinRepeats:  " + dcop.getCacheMinRepeats());
            }
          }
          else if (key == "lotparameterlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator eqpList = objList.getObjectCollection();
            while (eqpList.hasNext()) {
              // The loop variable is named eqpList, but it walks the lot parameter collection, and
              // each element is cast to Parameter.
              Parameter parm = (Parameter) eqpList.next();

              textOut.append("Parm Name :" + parm.getParameterName() + "\n");
              textOut.append("Parm Type :" + parm.getParameterType() + "\n");
              textOut.append("Parm val :" + parm.getParameterVal() + "\n");
            }

          }
          else if (key == "avaieqplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator eqpList = objList.getObjectCollection();
            while (eqpList.hasNext()) {
              Equipment eqp = (Equipment) eqpList.next();

              textOut.append("Avail EQP :" + eqp.getEquipmentid() + "\n");
            }

          }

          else if (key == "notelist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator noteList = objList.getObjectCollection();
            while (noteList.hasNext()) {
              // Notes are listed one field per line in the order the collection's iterator gives
              // them, with no numbering.
              Note note = (Note) noteList.next();

              textOut.append("noteText :" + note.getNoteText() + "\n");
              textOut.append("userid :" + note.getUserID() + "\n");
              textOut.append("noteTime :" + note.getNoteTime() + "\n");
              textOut.append("StepPlacement :" + note.getStepPlacement() + "\n");
            }

          }

        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

  /**
   * Tracks a lot out with a comment and two rework entries. It then lists the reply, expanding an
   * alternate recipe list and a line list if either comes back.
   */
  void TrackOut_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    TID.put("lotid", "mofr03.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    TID.put("comment", "Test Rework By Alex ");

    // Builds the rework payload as ReworkCode objects, with code and quantity given as strings.
    // Two entries are added, one with quantity 3 and one with 4, and they go under "urework".
    ObjectCollection rwkList = new ObjectCollection();
    ReworkCode rwkCode = new ReworkCode();
    rwkCode.setCode("E1");
    rwkCode.setReworkQty("3");
    rwkList.add(rwkCode);

    ReworkCode rwkCode2 = new ReworkCode();
    rwkCode2.setCode("CO");
    rwkCode2.setReworkQty("4");
    rwkList.add(rwkCode2);

    // The collection itself is put into the map as a value, so this request mixes String and
    // object values under separate keys.
    TID.put("urework", rwkList);

    try {
      TID = tp.trackOut(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          // The alternate recipe branch writes five bare values per recipe with no labels. The
          // order is recipe id, name, equipment type, capability and title.
          if (key == "alterrecplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator alterRecpList = objList.getObjectCollection();
            while (alterRecpList.hasNext()) {
              InstructionRecp alterRecp = (InstructionRecp) alterRecpList.next();
              textOut.append(alterRecp.getRecipeID() + "\n");
              textOut.append(alterRecp.getRecpName() + "\n");
              textOut.append(alterRecp.getEqpType() + "\n");
              textOut.append(alterRecp.getCapability() + "\n");
              textOut.append(alterRecp.getTitle() + "\n");
            }
          }
          else if (key == "linelist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator lines = objList.getObjectCollection();

            while (lines.hasNext()) {
              // Each Line is shown with its number, key, block number and text, each on a line of
              // its own.
              Line line = (Line) lines.next();
              textOut.append("\n getLineNum: " + line.getLineNum());
              textOut.append("\n getKey: " + line.getKey());
              textOut.append("\n getBlockNum: " + line.getBlockNum());
              textOut.append("\n getText: " + line.getText());
            }

          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

  /**
   * Asks the client to look ahead along the lot's route by the step count in "nextstepnum" and
   * lists each returned snapshot. The reply is kept in globleTID.
   */
  void lotLookAhead_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    // Counter used to number the snapshots. It is declared outside the key loop, so it does not
    // reset between keys, but only "lotsnaps" increases it.
    int i = 0;

    TID.put("lotid", "PDALOT.1");
    // The step count goes in as the string "3", not as a number, like every other scalar input in
    // this window.
    TID.put("nextstepnum", "3");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotLookAhead(TID);
      globleTID = TID;
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");

          if (key == "lotsnaps") {
            ObjectCollection objList = (ObjectCollection) TID.get("lotsnaps");
            Iterator lots = objList.getObjectCollection();
            while (lots.hasNext()) {
              Lot lot = (Lot) lots.next();

              // Counts up before printing, so the first Lot in the collection is shown as step 1,
              // the second as step 2, and so on.
              i++;
              textOut.append("\n Step number from current  : " + String.valueOf(i));
              textOut.append("\n CurrInstNum: " + lot.getCurrInstNum());
              textOut.append("\n CurrPrcdID: " + lot.getCurrPrcdID());
              textOut.append("\n LocationID: " + lot.getLocationID());
              textOut.append("\n StageID: " + lot.getStageID());
              textOut.append("\n RecpID: " + lot.getRecpID());
              textOut.append("\n CapabilityID: " + lot.getCapabilityID());
              textOut.append("\n EqpType: " + lot.getEqpType());

            }
          }

        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Asks for the lot's product stack. Any InstructionLink value in the reply is walked, and only
   * the instruction ids are printed to standard output, not to the text area.
   */
  void lotProdStackQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("lotid", "demolot4.1");

    try {
      TID = tp.lotProdStackQuery(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
          // The type is checked by its full class name before casting, so values of other classes
          // are left at the class-name line.
          if (TID.get(key).getClass().getName().equals(
            "com.fa.object.InstructionLink")) {
            InstructionLink instLink = (InstructionLink) TID.get(key);
            Iterator iteratorLink = instLink.getInstructionList();
            Instruction currInst;
            while (iteratorLink.hasNext()) {
              currInst = (Instruction) iteratorLink.next();
              System.out.println(currInst.getInstructionID());

            }

          }

        }
      }
    } catch (TPClientException te) {
      System.err.println(te.getMessage());

    }
  }

  /**
   * Queries the instructions of a procedure and prints each instruction's details to standard
   * output. Each instruction ID must begin with three digits for the parse step below to succeed.
   */
  void prcdinstQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("prcdid", "CZ6_DBX8_D1");
    // A HashMap keeps one value per key, so this put replaces the procedure id set on the line
    // above, and only this one is sent.
    TID.put("prcdid", "ACOM-LOT-INS-01.01");
    TID.put("nextInstNumFromCurr", "0");

    try {
      TID = tp.prcdInstQuery(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");
          // Every non-String value is cast to InstructionLink with no type check, so a reply
          // holding another object type would throw ClassCastException, which is not caught.
          InstructionLink instLink = (InstructionLink) TID.get(key);
          Iterator iteratorLink = instLink.getInstructionList();
          Instruction currInst;
          while (iteratorLink.hasNext()) {
            currInst = (Instruction) iteratorLink.next();
            System.out.println(currInst.getClass().getName() + "\n");
            System.out.println(currInst.getInstType() + "\n");
            System.out.println(currInst.getInstructionID() + "\n");
            // Takes the first three characters of the instruction ID as an int. For example
            // "012ABC" gives 12. An ID shorter than three characters throws
            // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException; neither
            // is caught.
            int x = Integer.parseInt(currInst.getInstructionID().substring(0, 3));
            System.out.println("x: " +
                               currInst.getInstructionID().substring(0, 3) + "\n");

            // getParentInst is assumed to return non-null for every instruction, because its
            // procedure id is read directly.
            System.out.println("getParentInst: " +
                               currInst.getParentInst().getPrcdID() + "\n");
            System.out.println(currInst.getCallPrcdID() + "\n");
            System.out.println(currInst.getLocation() + "\n");

          }

        }
      }
    } catch (TPClientException te) {
      System.err.println(te.getMessage());

    }

  }

  /**
   * Runs the looping procedure instruction query, starting from an empty InstructionLink and a map
   * that holds a procedure id. It then lists every instruction in each returned link together with
   * its parent's procedure and instruction id.
   */
  void loopQryPrcd_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("prcdid", "6S045SPSM-CT01.01");

    try {
      // The empty link is passed as a separate argument next to the map. The caller keeps no
      // reference to it, so only the returned map is examined.
      TID = tp.loopQueryPrcdInst(new InstructionLink(), TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");
          // As in prcdinstQuery, every non-String value is taken to be an InstructionLink.
          InstructionLink instLink = (InstructionLink) TID.get(key);
          Iterator iteratorLink = instLink.getInstructionList();
          Instruction currInst;
          while (iteratorLink.hasNext()) {
            currInst = (Instruction) iteratorLink.next();
            textOut.append(currInst.getInstType() + "\n");

            textOut.append(currInst.getInstructionID() + "\n");
            textOut.append("getInstructionID:  " + currInst.getInstructionID() + "\n");
            textOut.append("getCallPrcdID:  " + currInst.getCallPrcdID() + "\n");

            // Both the parent's procedure id and its instruction id are read, so an instruction
            // without a parent would throw NullPointerException, which nothing catches.
            textOut.append("getParentInst:  " +
                           currInst.getParentInst().getPrcdID() + "\n");
            textOut.append("getParentInst: Inst:  " +
                           currInst.getParentInst().getInstructionID() + "\n");
            textOut.append(currInst.getLocation() + "\n");

          }

        }
      }
    } catch (TPFactoryException te) {
      System.err.println(te.getMessage());

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }
  }
  /**
   * Runs the looping product instruction query, starting from a link that holds one
   * InstructionPrcd whose call procedure id is set. It then lists each instruction in the returned
   * links.
   */
  void loopQryProd_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      // The starting link is built by hand: one InstructionPrcd with only its call procedure id
      // set, added as the single instruction.
      InstructionLink testInstLink = new InstructionLink();

      InstructionPrcd testPrcd = new InstructionPrcd();
      testPrcd.setCallPrcdID("6S045SPSM-CT01.01");
      testInstLink.addInstruction(testPrcd);

      // The same link object goes both into the map under "instructionlink" and in as the first
      // argument to the query.
      TID.put("instructionlink", testInstLink);

      TID = tp.loopQueryProdInst(testInstLink, TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " + TID.get(key).getClass() +
                         "\n");
          InstructionLink instLink = (InstructionLink) TID.get(key);
          Iterator iteratorLink = instLink.getInstructionList();
          Instruction currInst;
          while (iteratorLink.hasNext()) {
            currInst = (Instruction) iteratorLink.next();
            textOut.append(currInst.getClass().getName() + "\n");
            textOut.append(currInst.getInstType() + "\n");
            textOut.append(currInst.getInstructionID() + "\n");
            textOut.append("getCallPrcdID: " + currInst.getCallPrcdID() + "\n");
            textOut.append("getParentInst: prcdid:  " +
                           currInst.getParentInst().getPrcdID() + "\n");
            textOut.append(currInst.getLocation() + "\n");

          }

        }
      }
    } catch (TPFactoryException te) {
      System.err.println(te.getMessage());

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }
  }

  /**
   * Asks for alternate recipes for one lot. It lists each returned recipe's five fields and any
   * available equipment ids.
   */
  void altRecpList_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("lotid", "pdalot05.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotAlternateRecp(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "alterrecplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator alterRecpList = objList.getObjectCollection();
            while (alterRecpList.hasNext()) {
              InstructionRecp alterRecp = (InstructionRecp) alterRecpList.next();
              textOut.append(alterRecp.getRecipeID() + "\n");
              textOut.append(alterRecp.getRecpName() + "\n");
              textOut.append(alterRecp.getEqpType() + "\n");
              textOut.append(alterRecp.getCapability() + "\n");
              textOut.append(alterRecp.getTitle() + "\n");
            }
          }
          else if (key == "avaieqplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator eqpList = objList.getObjectCollection();
            while (eqpList.hasNext()) {
              Equipment eqp = (Equipment) eqpList.next();
              textOut.append("Avail EQP :" + eqp.getEquipmentid() + "\n");
            }
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Lists the equipment that has the capability in "capability", showing each equipment id and its
   * first category.
   */
  void eqplistbyCapa_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("capability", "DRES-W");

    try {
      TID = tp.eqpListbyCapaQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "eqplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {
              Equipment eqp = (Equipment) items.next();
              textOut.append("\n Equipmentid:  " + eqp.getEquipmentid());
              textOut.append("\n EqpCategory1:  " + eqp.getEqpCategory1());

            }
          }
        }
      }

    } catch (TPClientException te) {
      // This handler and several others use a shorter error format on three lines: the error code
      // with the message, then the TP error code, then the TP class.
      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");
    }

  }
  /**
   * Asks how the lot would be merged automatically without merging it. It lists the problem lots
   * with their reasons and the proposed merge actions with parent, child and move quantities.
   */
  void lotAutoMergeQry_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "pdatest13.2");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotAutoMergeQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          // Here the newline comes first, so each class-name line starts on a fresh line and the
          // line before it stays open.
          textOut.append("\n" + key + ": value is Object:  " +
                         TID.get(key).getClass().getName());

          if (key == "problemlotlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator lotList = objList.getObjectCollection();
            while (lotList.hasNext()) {
              Lot lot = (Lot) lotList.next();
              textOut.append("\n Lotid:  " + lot.getLotid());
              textOut.append("\n ProblemReason:  " + lot.getProblemReason());
            }
          }

          else if (key == "mergeactionlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator mergeList = objList.getObjectCollection();
            while (mergeList.hasNext()) {
              MergeAction merge = (MergeAction) mergeList.next();
              textOut.append("\n LotParent:  " + merge.getLotParent());
              textOut.append("\n ParentQty:  " + merge.getParentQty());
              textOut.append("\n LotChild:  " + merge.getLotChild());
              textOut.append("\n ChildQty:  " + merge.getChildQty());
              textOut.append("\n MoveQty:  " + merge.getMoveQty());
            }
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");

    }

  }

  /**
   * Searches for lots by field values; here only "lotid" is given. Every Lot in "lotlist" is
   * expanded into eighteen labelled fields.
   */
  void LotsbyFieldsQuery_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("lotid", "PDA001.1");

    try {
      TID = tp.lotsbyFieldsQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
          if (key == "lotlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {
              Lot lot = (Lot) items.next();
              textOut.append("\n Lotid is :  " + lot.getLotid());
              textOut.append("\n RecpDocuId is :  " + lot.getRecpDocuId());
              textOut.append("\n ForceDocu is :  " + lot.getForceDocu());
              textOut.append("\nPartDocuId is :  " + lot.getPartDocuId());
              textOut.append("\nPriority is :  " + lot.getPriority());
              textOut.append("\nLotType is :  " + lot.getLotType());
              textOut.append("\nCapability is :  " + lot.getCapabilityID());
              textOut.append("\nCurMainQty is :  " + lot.getCurMainQty());
              textOut.append("\n EquipmentID is :  " + lot.getEquipmentID());
              textOut.append("\nComClass is :  " + lot.getComClass());
              textOut.append("\nRecpID is :  " + lot.getRecpID());
              textOut.append("\nCurRunKind is :  " + lot.getCurRunKind());
              textOut.append("\nPartID is :  " + lot.getPartID());
              textOut.append("\nPartName is :  " + lot.getPartName());
              textOut.append("\nPartVersion is:  " + lot.getPartVersion());
              textOut.append("\nRequiredTime is :  " + lot.getRequiredTime());
              textOut.append("\nStatus is :  " + lot.getStatusID());
              textOut.append("\nAltRecpCount is :  " + lot.getAltRecpCount());
            }
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Lists the capabilities of one equipment id.
   */
  void capaListbyEQP_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid", "ATC001");

    try {
      TID = tp.eqpCapabilityQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          // Reads "capalist" directly instead of the current key. Each non-String entry in the
          // reply therefore lists the whole capability collection, labelled with that entry's key,
          // and throws NullPointerException if "capalist" is absent.
          ObjectCollection objList = (ObjectCollection) TID.get("capalist");
          Iterator capaList = objList.getObjectCollection();
          while (capaList.hasNext()) {
            Capability capa = (Capability) capaList.next();
            textOut.append(key + ": value is :  " + capa.getCapablity() + "\n");
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Fetches the data collection format of one operation, lists its items, components, sites and
   * charts, and records the item iterator and counts that the data entry handlers later reuse.
   */
  void dcopFmtQry_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    // The second put for each of username, password and operid replaces the first. The request
    // therefore carries only these later values.
    TID.put("username", "jdoe");
    TID.put("password", "<password>");
    TID.put("operid", "E0HSP02IT.01");
    TID.put("operid", "D9PFNF2IT.01");

    try {
      TID = tp.dcopFormatQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append("\n" + key + ":object is:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "itemlist") {
            ItemCollection objList = (ItemCollection) TID.get(key);
            Iterator items = objList.getItemIterator();

            // remembered for the enterLotDcopItem / enterLotDcopComp tests
            itemIterator = objList.getItemIterator();
            // If a later reply has no "itemlist", these values are left over from an earlier query
            // rather than reset.
            itemCountToTest = objList.size();

            while (items.hasNext()) {

              Item item = (Item) items.next();
              textOut.append("\n ItemName:  " + item.getItemName());
              textOut.append("\n ItemType:  " + item.getItemType());
              textOut.append("\n ItemValue:  " + item.getItemValue());
              textOut.append("\n UpLimit:  " + item.getItemUpLimit());
              textOut.append("\n LowLimit:  " + item.getItemLowLimit());
              textOut.append("\n Unit:  " + item.getItemUnit());
              textOut.append("\n Target:  " + item.getItemTarget());

              ObjectCollection objPickList = item.getItemPickList();
              // An item may have no pick list, so null is skipped. Entries that do come back are
              // cast to String before they are shown.
              if(objPickList!= null) {
                Iterator pickList = objPickList.getObjectCollection();
                while (pickList.hasNext()) {
                                     textOut.append("\n PickList :  " + (String) pickList.next());
                  }
              }
            }
          }

          else if (key == "compstotest") {

            WaferCollection objList = (WaferCollection) TID.get(key);
            Iterator comps = objList.getWaferIterator();
            // The wafer count from this query is what sets how many wafers enterLotDcopComp
            // builds. Only the ids are shown here.
            waferCountToTest = objList.size();

            while (comps.hasNext()) {

              Wafer comp = (Wafer) comps.next();
              textOut.append("\ncomp:  " + comp.getWaferid());
            }
          }

          else if (key == "compsavaillist") {
            WaferCollection objList = (WaferCollection) TID.get(key);
            Iterator comps = objList.getWaferIterator();
            while (comps.hasNext()) {

              Wafer comp = (Wafer) comps.next();
              textOut.append("\ncomp:  " + comp.getWaferid());
            }
          }
          else if (key == "sitelist") {
            SiteCollection objList = (SiteCollection) TID.get(key);
            Iterator sites = objList.getSiteIterator();

            // Stores the site count in the same way as the wafer and item counts above.
            siteCountToTest = objList.size();

            while (sites.hasNext()) {

              Site site = (Site) sites.next();
              textOut.append("\nsite id:  " + site.getSiteID());

            }
          }

          else if (key == "chartlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator charts = objList.getObjectCollection();

            while (charts.hasNext()) {

              Chart chart = (Chart) charts.next();
              textOut.append("\n chart id:  " + chart.getChartID());
              textOut.append("\n Show chart:  " + chart.getShowChart());
              textOut.append("\n EQP id:  " + chart.getEqpID());

            }
          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Lists every unit definition. Only "unitlist" among the non-String values is expanded. Other
   * object values, unlike in most handlers, write nothing at all, not even their class name.
   */
  void UnitAllQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.unitAllQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          if (key == "unitlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator unitList = objList.getObjectCollection();
            while (unitList.hasNext()) {
              Unit unit = (Unit) unitList.next();
              // Eight unit fields are written per unit, one per line and unlabelled. The order is
              // id, type, name, conversion to standard, offset, prefix flag, SECS unit and
              // description.
              textOut.append(unit.getUnitID() + "\n");
              textOut.append(unit.getUnitType() + "\n");
              textOut.append(unit.getUnitName() + "\n");
              textOut.append(unit.getCvtToStd() + "\n");
              textOut.append(unit.getOffSet() + "\n");
              textOut.append(unit.getPrefixValid() + "\n");
              textOut.append(unit.getSecsUnit() + "\n");
              textOut.append(unit.getUnitDesc() + "\n");

            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Asks to change one equipment's status to the value in "newstatus", with an empty comment, and
   * shows the reply.
   */
  void eqpStatusChange_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid", "ATC001");
    TID.put("newstatus", "RUNNING");
    TID.put("comment", "");

    try {
      TID = tp.eqpStatusChange(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          // Every non-String value in the reply is cast to Capability, so any other object type
          // throws ClassCastException, which is not caught.
          Capability capa = (Capability) TID.get(key);

          textOut.append(key + ": value is :  " + capa.getCapablity() + "\n");
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Logs the user in and asks which of six named commands the user may run. It then shows the name
   * and status the reply gives for each command.
   */
  void LoginCheckPriv_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");

    ObjectCollection cmdList = new ObjectCollection();

    TPCommand cmd = new TPCommand();
    cmd.setName("LOTTRACK_INTOSTEP");
    cmdList.addObject(cmd);

    // The variable is pointed at a new TPCommand each time. The list keeps a reference to each
    // earlier object, so all six entries stay different.
    cmd = new TPCommand();
    cmd.setName("LOTTRACK_OUTOFSTEP");
    cmdList.addObject(cmd);

    cmd = new TPCommand();
    cmd.setName("DOCQUERY_SHOWPAGE");
    cmdList.addObject(cmd);

    cmd = new TPCommand();
    cmd.setName("TSTENTER_LOTDATA");
    cmdList.addObject(cmd);

    cmd = new TPCommand();
    cmd.setName("EQPSTATUS_UPDATE");
    cmdList.addObject(cmd);

    cmd = new TPCommand();
    cmd.setName("LOTSPLIT_SHOWAUTO");
    cmdList.addObject(cmd);

    // The command list is sent under the same key, "commandlist", that the reply is then searched
    // for.
    TID.put("commandlist", cmdList);

    try {
      TID = tp.loginCheckPrivilege(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "commandlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator cmds = objList.getObjectCollection();
            while (cmds.hasNext()) {
              TPCommand mycmd = (TPCommand) cmds.next();

              textOut.append(mycmd.getName() + "\n");
              textOut.append(mycmd.getStatus() + "\n");
            }
          }

        }
      }

    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");
    }

  }

  /**
   * Lists the statuses returned for one equipment id, each with its description.
   */
  void eqpStatusQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid", "ATC001");

    try {
      TID = tp.eqpStatusQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "statuslist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator statuslist = objList.getObjectCollection();
            while (statuslist.hasNext()) {
              EquipmentStatus status = (EquipmentStatus) statuslist.next();

              textOut.append("\n Status: " + status.getEquipmentStatus());
              textOut.append("\n Description: " + status.getStatusDescription());

            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Fetches details for one equipment id, expanding its capability list (name and status) and its
   * parameter list (name, type and value).
   */
  void eqpInfoQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid", "VLN021");

    try {
      TID = tp.eqpInfoQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "capalist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator capalist = objList.getObjectCollection();
            while (capalist.hasNext()) {
              Capability capa = (Capability) capalist.next();

              textOut.append(capa.getCapablity() + "\n");
              textOut.append(capa.getStatus() + "\n");
            }

          }
          else if (key == "parmlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator iter = objList.getObjectCollection();
            while (iter.hasNext()) {
              Parameter parm = (Parameter) iter.next();

              textOut.append(parm.getParameterName() + "\n");
              textOut.append(parm.getParameterType() + "\n");
              textOut.append(parm.getParameterVal() + "\n");
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

  /**
   * Lists the reject codes for a location id, each with its description. The location is given
   * here in lower case, while the other handlers use upper case.
   */
  void rejectCodeQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("locationid", "1ka2");

    try {
      TID = tp.rejectCodeQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "rejectcodelist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator iter = objList.getObjectCollection();
            while (iter.hasNext()) {
              RejectCode code = (RejectCode) iter.next();

              textOut.append(code.getCode() + "\n");
              textOut.append(code.getCodeDescription() + "\n");
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

  /**
   * Lists the rework codes for a location id, each with its description, in the same way as the
   * reject code query.
   */
  void reworkCodeQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("locationid", "1KA3");

    try {
      TID = tp.reworkCodeQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "reworkcodelist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator iter = objList.getObjectCollection();
            while (iter.hasNext()) {
              ReworkCode code = (ReworkCode) iter.next();

              textOut.append(code.getCode() + "\n");
              textOut.append(code.getCodeDescription() + "\n");
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Enters item-level data for one lot with test index 1 and final status DONE, using the items
   * fetched by the last dcopFmtQry. It then lists any calculation results the reply returns.
   */
  void enterLotDcopItem_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "pdatest01.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("testindex", "1");

    TID.put("finalstatus", "DONE");

    // reuses the items fetched by the last dcopFmtQry call
    if(itemIterator!=null) {
      ItemCollection items = new ItemCollection();

      // Walks the shared iterator to its end, so a second click without a new dcopFmtQry builds an
      // empty ItemCollection and sends it.
      while(itemIterator.hasNext()) {
        Item item = (Item) itemIterator.next();
        // Sets the value on the Item objects the iterator returns, so every item is sent with the
        // string "0.1" whatever its type or limits.
        item.setItemValue("0.1");
        items.addItem(item);
      }
      TID.put("itemlist",items);
    }

    try {
      TID = tp.enterLotDcopItem(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          // Only "calculationlist" is expanded; each Calculation shows its sequence id, name,
          // result name, unit and warning level.
          Calculation item ;
          if (key == "calculationlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {

              item =  (Calculation) items.next();
              textOut.append("\n SeqID:  " + item.getSeqID());
              textOut.append("\n CalculationName:  " + item.getCalculationName());
              textOut.append("\n CalcResName:  " + item.getCalcResName());
              textOut.append("\n CalcUnit:  " + item.getCalcUnit());
              textOut.append("\n WarningLevel:  " + item.getWarningLevel());
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Enters site-level data for a lot from a grid of values built in the code. It sends two wafers
   * with five sites each and one item per site, then lists any calculations that come back.
   */
  void enterLotDcopSite_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "demo01.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("testindex", "1");

    TID.put("finalstatus", "DONE");

    WaferCollection waferList = new WaferCollection();
    // Builds wafers with suffixes .1 and .2 on the lot's base id, each holding sites site0 to
    // site4. That makes 2 × 5 = 10 sites in all.
    for(int w=0; w < 2;w++) {
      Wafer wafer = new Wafer();
      wafer.setWaferid("demo01." + (w+1));
      for(int s = 0; s < 5; s++) {
        Site site = new Site();
        site.setSiteID("site" + s);
        // The bound of 1 makes this loop run once, so every site carries a single item, "item0",
        // with value ".56".
        for(int i=0;i<1;i++) {
          Item item = new Item();
           item.setItemName("item" + i);
             item.setItemValue(".56");
           site.addItem(item);
        }
        wafer.add(site);
      }
      waferList.addWafer(wafer);
    }
    TID.put("waferlist",waferList);

    try {

      TID = tp.enterLotDcopSite(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          Calculation item ;
          if (key == "calculationlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {

              item =  (Calculation) items.next();
              textOut.append("\n SeqID:  " + item.getSeqID());
              textOut.append("\n CalculationName:  " + item.getCalculationName());
              textOut.append("\n CalcResName:  " + item.getCalcResName());
              textOut.append("\n CalcUnit:  " + item.getCalcUnit());
              textOut.append("\n WarningLevel:  " + item.getWarningLevel());
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Enters component-level data for a lot, with sizes taken from the last dcopFmtQry. The number
   * of wafers comes from its component count and the number of items per wafer from its item
   * count.
   */
  void enterLotDcopComp_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "pdatest01.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("testindex", "1");

    TID.put("finalstatus", "DONE");

    WaferCollection waferList = new WaferCollection();
    // With waferCountToTest 2 and itemCountToTest 3, this builds wafers ending .1 and .2. Each
    // holds item0 with 1.7 and item1 and item2 with 3. With both counts still 0, an empty
    // collection is sent.
    for(int w=0; w < waferCountToTest;w++) {
      Wafer wafer = new Wafer();
      wafer.setWaferid("pdatest01." + (w+1));
      for(int i=0;i<itemCountToTest;i++) {
        Item item = new Item();
         item.setItemName("item" + i);
         // Only the first item gets 1.7; every later index gets 3.
         if(i == 0) {
           item.setItemValue("1.7");
         } else {
           item.setItemValue("3");
         }
         wafer.addItem(item);
      }
      waferList.addWafer(wafer);
    }
    TID.put("waferlist",waferList);


    try {

      TID = tp.enterLotDcopComp(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          Calculation item ;
          if (key == "calculationlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {

              item =  (Calculation) items.next();
              textOut.append("\n SeqID:  " + item.getSeqID());
              textOut.append("\n CalculationName:  " + item.getCalculationName());
              textOut.append("\n CalcResName:  " + item.getCalcResName());
              textOut.append("\n CalcUnit:  " + item.getCalcUnit());
              textOut.append("\n WarningLevel:  " + item.getWarningLevel());
            }

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Performs the automatic merge for a lot. It lists the problem lots and merge actions in the
   * same layout as lotAutoMergeQry, so the two can be compared.
   */
  void lotAutoMerge_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "PT040422.2");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotAutoMerge(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append("\n" + key + ": value is Object:  " +
                         TID.get(key).getClass().getName());

          if (key == "problemlotlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator lotList = objList.getObjectCollection();
            while (lotList.hasNext()) {
              Lot lot = (Lot) lotList.next();
              textOut.append("\n Lotid:  " + lot.getLotid());
              textOut.append("\n ProblemReason:  " + lot.getProblemReason());
            }
          }

          else if (key == "mergeactionlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator mergeList = objList.getObjectCollection();
            while (mergeList.hasNext()) {
              MergeAction merge = (MergeAction) mergeList.next();
              textOut.append("\n LotParent:  " + merge.getLotParent());
              textOut.append("\n ParentQty:  " + merge.getParentQty());
              textOut.append("\n LotChild:  " + merge.getLotChild());
              textOut.append("\n ChildQty:  " + merge.getChildQty());
              textOut.append("\n MoveQty:  " + merge.getMoveQty());
            }
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Fetches the document attached to an operation id and shows the "docu" entry's nine fields,
   * including the full document text.
   */
  void operDocuQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("operid", "PDARECP10.01");

    try {
      TID = tp.operDocuQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          // The value is read again by its fixed key rather than through the loop variable, which
          // here points to the same entry.
          if (key == "docu") {
            Docu docu = (Docu) TID.get("docu");
            textOut.append("\n activeFlag:  " + docu.getActiveFlag());
            textOut.append("\n DocuID:  " + docu.getDocuID());
            textOut.append("\n DocuName:  " + docu.getDocuName());
            textOut.append("\n DocuVersion:  " + docu.getDocuVersion());
            textOut.append("\n LastPage:  " + docu.getLastPage());
            textOut.append("\n DocuForzen:  " + docu.getDocuForzen());
            textOut.append("\n Title:  " + docu.getTitle());
            textOut.append("\n DocuOwner:  " + docu.getDocuOwner());
            textOut.append("\n Text:  " + docu.getDocuText());

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Fetches one page of a document by group, document id and sequence number, and shows it in the
   * same way as operDocuQuery.
   */
  void docuContentQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("docugroup", "TESTDOCGR2");
    TID.put("docuid", "TESTDOCNA1.01");
    // The sequence number is sent as the string "0001", so its leading zeros reach the client as
    // they are.
    TID.put("docuseqnumber", "0001");

    try {
      TID = tp.documentContentQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append("\n" + key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "docu") {
            Docu docu = (Docu) TID.get("docu");
            textOut.append("\n activeFlag:  " + docu.getActiveFlag());
            textOut.append("\n DocuID:  " + docu.getDocuID());
            textOut.append("\n DocuName:  " + docu.getDocuName());
            textOut.append("\n DocuVersion:  " + docu.getDocuVersion());
            textOut.append("\n LastPage:  " + docu.getLastPage());
            textOut.append("\n DocuForzen:  " + docu.getDocuForzen());
            textOut.append("\n Title:  " + docu.getTitle());
            textOut.append("\n DocuOwner:  " + docu.getDocuOwner());
            textOut.append("\n Text:  " + docu.getDocuText());

          }

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Asks for a document by id and lists only top-level entries. Object values show their class
   * name and are not expanded.
   */
  void documentQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("docuid", "PDA_PART1");

    try {
      TID = tp.documentQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Asks for the values of three global options named in a list. Unlike the other request lists,
   * the option names are added as plain strings rather than wrapped objects.
   */
  void globalOptionQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    ObjectCollection optionList = new ObjectCollection();
    optionList.addObject("PARTVERSEPARATOR");
    optionList.addObject("HILOTNUM");
    optionList.addObject("INVALIDOPTION");

    TID.put("optionlist", optionList);

    try {
      TID = tp.globalOptionsQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");

    }

  }
  /**
   * Sends only the credentials to the global parameter call and lists the top-level entries of the
   * reply.
   */
  void globalParameterQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.globalParameter(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {

          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Searches equipment by location. Each Equipment in "eqplist" shows its id, type, location and
   * first category.
   */
  void eqpListbyFieldsQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("location", "1KA3");

    try {
      TID = tp.eqpListbyFieldsQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if (key == "eqplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {
              Equipment eqp = (Equipment) items.next();
              textOut.append("\n Equipmentid:  " + eqp.getEquipmentid());
              textOut.append("\n Type:  " + eqp.getType());
              textOut.append("\n Location:  " + eqp.getLocation());
              textOut.append("\n EqpCategory1:  " + eqp.getEqpCategory1());

            }
          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Splits a lot by quantity, with the count in "splitqty" given as the string "5", and lists the
   * top-level reply.
   */
  void lotSplitUPermanent_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("lotid", "pdalot11.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("splitqty","5");
    TID.put("comment","Comment test for Split");

    try {
      TID = tp.lotSplitUPermanent(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Splits named components out of a lot. A WaferCollection with two wafer ids goes under
   * "complist", and the top-level reply is listed.
   */
  void lotSplitIPermanent_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("lotid", "pdalot11.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("comment","Comment test for Split out identified wafer");

      // The same variable is reused for the second Wafer once the first has been added, so the
      // collection holds two different objects.
      WaferCollection complist = new WaferCollection();

      Wafer comp = new Wafer();
      comp.setWaferid("pdalot11.2");

      complist.addWafer(comp);
      comp = new Wafer();
      comp.setWaferid("pdalot11.3");
      complist.addWafer(comp);
      TID.put("complist",complist);


    try {
      TID = tp.lotSplitIPermanent(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Merges the lots named in "lotlist" with the lot in "lotid", then lists each lot returned with
   * its quantity, class and status.
   */
  void lotMergeImmediate_actionPerformed(ActionEvent e) {

    Map TID = new HashMap();

    TID.put("lotid", "pdalot11.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("comment","Comment test for Split out identified wafer");

      ObjectCollection lotlist = new ObjectCollection();

      Lot lot = new Lot();
      lot.setLotid("pdalot11.1");
      // The first listed lot has the same id as "lotid", so the lot being merged into also appears
      // in the list.
      lotlist.addObject(lot);
      lot = new Lot();
      lot.setLotid("pdatest01.1");
      lotlist.addObject(lot);
      TID.put("lotlist",lotlist);

    try {
      TID = tp.lotMergeImmediate(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

           if(key == "lotlist") {
                                             ObjectCollection objList = (ObjectCollection) TID.get(key);
                                             Iterator items = objList.getObjectCollection();
                                             while(items.hasNext()) {
            // Reuses the request-building variable for each returned Lot. It has no further use
            // once the request has been sent.
            lot = (Lot) items.next();
            textOut.append("\n Lotid:  "+ lot.getLotid());
            textOut.append("\n CurMainQty:  "+ lot.getCurMainQty());
            textOut.append("\n ComClass:  "+ lot.getComClass());
            textOut.append("\n StatusID:  "+ lot.getStatusID());

                                             }
      }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Asks for the future actions planned for a lot and shows about twenty fields for each. Where an
   * action says where it happens, the procedure and instruction ids go to standard output. The
   * reply is kept in globleTID.
   */
  void lotFutureInfoQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "A44J23.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotFutureInfoQuery(TID);
      globleTID = TID;
       Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass() +
                         "\n");

          if(key == "futureactionlist") {
                     ObjectCollection objList = (ObjectCollection) TID.get(key);
                     Iterator operList = objList.getObjectCollection();
                     while(operList.hasNext()) {
             FutureAction act = (FutureAction)operList.next();
             textOut.append("\n TriggerType: " + act.getTriggerType());
             textOut.append("\n ObjectType: " + act.getObjectType());
             textOut.append("\n ObjectID: " + act.getObjectID());
             textOut.append("\n LotID: " + act.getLotID());
             textOut.append("\n WhenInfo: " + act.getWhenInfo());
             textOut.append("\n PrcdName: " + act.getPrcdName());
             textOut.append("\n InstNum: " + act.getInstNum());
             textOut.append("\n StepPlacement: " + act.getStepPlacement());
             textOut.append("\n Action: " + act.getAction());
             textOut.append("\n FileTime: " + act.getFileTime());
             textOut.append("\n PrcdID: " + act.getPrcdID());
             textOut.append("\n StageID: " + act.getStageID());
             textOut.append("\n UserID: " + act.getUserID());
             textOut.append("\n RetainAction: " + act.getRetainAction());
             textOut.append("\n PerformanceCount: " + act.getPerformanceCount());
             textOut.append("\n ExpressionLen: " + act.getExpressionLen());
             textOut.append("\n ExpressionContent: " + act.getExpressionContent());
             textOut.append("\n WarnTimePeriod: " + act.getWarnTimePeriod());
             textOut.append("\n getHoldCode: " + act.getHoldCode());
             textOut.append("\n getTimeID: " + act.getTimeID());
             System.out.println("\n getWhereHappen: " + act.getWhereHappen());
             // getWhereHappen may be null, so it is checked before iterating. Its elements are
             // cast to InstructionPrcd.
             if(act.getWhereHappen() != null) {
                 Iterator prcdList = act.getWhereHappen().iterator();
                 while(prcdList.hasNext()) {
                     InstructionPrcd prcd = (InstructionPrcd)prcdList.next();
                      System.out.println("\n getPrcdID: " +
                                          prcd.getPrcdID());
                     System.out.println("\n getInstructionID: " +
                                          prcd.getInstructionID());
                 }
             }
               }
          }

        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

/**
 * Asks for future merges planned for a lot and shows each action's parent and child lots,
 * procedure id and instruction number. The reply is kept in globleTID.
 */
void lotFutureMergeInfoQuery_actionPerformed(ActionEvent e) {
   Map TID = new HashMap();

   TID.put("lotid", "pdalot11.1");
   TID.put("username", "prod01");
   TID.put("password", "<password>");

   try {
     TID = tp.lotFutureMergeInfoQuery(TID);
    globleTID = TID;
      Set set = TID.keySet();
     Iterator iterator = set.iterator();
     while (iterator.hasNext()) {
       String key = (String) iterator.next();
       System.err.println(TID.get(key).getClass());
       System.err.println(TID.get(key).getClass().getName());
       if (TID.get(key).getClass().getName().equals("java.lang.String")) {
         textOut.append(key + ":  " + TID.get(key).toString() + "\n");
       }
       else {
         textOut.append(key + ": value is Object:  " +
                        TID.get(key).getClass() +
                        "\n");

         if(key == "mergeactionlist") {
                    ObjectCollection objList = (ObjectCollection) TID.get(key);
                    Iterator operList = objList.getObjectCollection();
                    while(operList.hasNext()) {
            MergeAction act = (MergeAction)operList.next();
            textOut.append("\n LotParent: " + act.getLotParent());
            textOut.append("\n LotChild: " + act.getLotChild());
            textOut.append("\n PrcdID: " + act.getPrcdID());
            textOut.append("\n InstNum: " + act.getInstNum());
                   }
         }

       }
     }
   } catch (TPClientException te) {

     System.out.println(te.getMessage());
     textOut.append("\n ErrCode: " + te.getErrCode() );
     textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
     textOut.append("\n Message: " + te.getMessage() );
     textOut.append("\n Class: " + te.getClass());

   }
}


  /**
   * Moves a lot to the location in "location" and lists the top-level reply without expanding
   * objects.
   */
  void lotMoveToLocation_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "pdalot01.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("location","1KA2");

    try {
      TID = tp.lotMoveToLocation(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }
  /**
   * Aborts the lot's current step and lists the top-level reply.
   */
  void lotAbortStep_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("lotid", "pdalot01.1");
    TID.put("username", "prod01");
    TID.put("password", "<password>");

    try {
      TID = tp.lotAbortStep(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Asks for a user's details using only "username", with no password. It lists the user's
   * locations, groups and flags, each of which comes back as a collection of plain strings.
   */
  void userInfoQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "eap0001");


    try {
      TID = tp.userInfoQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n "+ key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append("\n" + key + ": value is Object:  " +
                         TID.get(key).getClass().getName());

          if(key == "locationlist") {
                 ObjectCollection objList = (ObjectCollection) TID.get(key);
                      Iterator locs = objList.getObjectCollection();
                      while(locs.hasNext()) {
              // Elements are cast straight to String, so a collection holding other objects would
              // throw ClassCastException.
              String loc = (String)locs.next();
              textOut.append("\n Location:" + loc);
                 }
          }else if( key == "grouplist"){
                 ObjectCollection objList = (ObjectCollection) TID.get(key);
                      Iterator grps = objList.getObjectCollection();
                      while(grps.hasNext()) {
              String grp = (String)grps.next();
              textOut.append("\n group:" + grp);
                 }
          }else if( key == "flaglist"){
                 ObjectCollection objList = (ObjectCollection) TID.get(key);
                      Iterator flags = objList.getObjectCollection();
                      while(flags.hasNext()) {
              String flag = (String)flags.next();
              textOut.append("\n group:" + flag);
                 }

          }
        }
      }

    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");
    }

  }

  /**
   * Marks a lot's operations with both "firstoperindex" and "lastoperindex" set to "1", then lists
   * the top-level reply.
   */
  void operPlaceMark_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("lotid","pdalot01.1");
    TID.put("firstoperindex","1");
    TID.put("lastoperindex","1");


    try {
      TID = tp.operPlaceMark(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n "+ key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append("\n" + key + ": value is Object:  " +
                         TID.get(key).getClass().getName());

        }
      }

    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");
    }

  }

  /**
   * Takes the same inputs as operPlaceMark but calls the unmark operation, so running the two in
   * turn covers both actions.
   */
  void operPlaceUnMark_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("lotid","pdalot01.1");
    TID.put("firstoperindex","1");
    TID.put("lastoperindex","1");


    try {
      TID = tp.operPlaceUnMark(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n "+ key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append("\n" + key + ": value is Object:  " +
                         TID.get(key).getClass().getName());

        }
      }

    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
      textOut.append("" + te.getTPErrorCode() + "\n");
      textOut.append("" + te.getTPClass() + "\n");
    }

  }
  /**
   * Lists equipment at the location in "location" through eqpListRMPQuery, expanding each
   * Equipment into eleven labelled fields. These include its last change time, last employee id
   * and run count and size.
   */
  void eqpListRPMQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("location", "ACOMM");

    try {
      TID = tp.eqpListRMPQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

          if(key == "eqplist") {
                                             ObjectCollection objList = (ObjectCollection) TID.get(key);
                                             Iterator items = objList.getObjectCollection();
                                             while(items.hasNext()) {
            Equipment eqp = (Equipment) items.next();
            textOut.append("\n Equipmentid:  "+ eqp.getEquipmentid());
            textOut.append("\n Description:  "+ eqp.getDescription());
            textOut.append("\n ProdArea:  "+ eqp.getProdArea());
            textOut.append("\n Location:  "+ eqp.getLocation());
            textOut.append("\n Status:  "+ eqp.getStatus());
            textOut.append("\n Type:  "+ eqp.getType());
            textOut.append("\n LastChangeDT:  "+ eqp.getLastChangeDT());
            textOut.append("\n LastEmpid:  "+ eqp.getLastEmpid());
            textOut.append("\n LastComment:  "+ eqp.getLastComment());
            textOut.append("\n RunCount:  "+ eqp.getRunCount());
            textOut.append("\n RunSize:  "+ eqp.getRunSize());

                                             }
                          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Fetches attributes of one equipment id and shows only its String values. Any other value types
   * in the reply are skipped without output.
   */
  void eqpAttributeQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid","ATC001");

    try {
      TID = tp.eqpAttributeQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }

      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Fetches attributes of one recipe id. As in eqpAttributeQuery, only String values are written.
   */
  void recpAttributeQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");

    TID.put("recpid","PDARECP1.01");

    try {
      TID = tp.recpAttributeQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }

      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }

  }

  /**
   * Reads back data that was collected for an operation at the time given in "testtime". The
   * "waferlist" entry is expanded according to the reply's "dcoptypecategory" value, and an
   * "itemlist" is listed item by item.
   */
  void dcopDataQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("testtime", "29-APR-2004 15:40:34.00");
    TID.put("operid", "JM720000D.01");

    try {
      TID = tp.dcopDataQuery(TID);

      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          if (key == "waferlist") {
            WaferCollection objList = (WaferCollection) TID.get(key);
            Iterator waferList = objList.getWaferIterator();
            while (waferList.hasNext()) {

              Wafer wafer = (Wafer) waferList.next();
              textOut.append("\n getCompID: " + wafer.getCompID());
              textOut.append("\n getWaferid:  " + wafer.getWaferid());
              // Calling equals on the looked-up value means a reply with "waferlist" but no
              // "dcoptypecategory" throws NullPointerException. With "SITE" it walks wafer, site
              // and item; with "COMP" it walks wafer and item; any other value shows only the
              // wafer ids.
              if (TID.get("dcoptypecategory").equals("SITE")) {
                SiteCollection siteList = wafer.getSiteCollection();
                Iterator sites = siteList.getSiteIterator();
                while (sites.hasNext()) {
                  Site site = (Site) sites.next();
                  textOut.append("\n getSiteID:  " + site.getSiteID());
                  ItemCollection objsList = site.getItemCollection();
                  Iterator items = objsList.getItemIterator();
                  while (items.hasNext()) {
                    Item item = (Item) items.next();
                    textOut.append("\n getItemName:  " + item.getItemName());
                    textOut.append("\n getItemValue:  " + item.getItemValue());

                  }
                }
              }

              else if (TID.get("dcoptypecategory").equals("COMP")) {
                ItemCollection objsList = wafer.getItemCollection();
                Iterator items = objsList.getItemIterator();
                while (items.hasNext()) {
                  Item item = (Item) items.next();
                  textOut.append("\n getItemName:  " + item.getItemName());
                  textOut.append("\n getItemValue:  " + item.getItemValue());

                }
              }
            }
          } else if (key == "itemlist") {
            // Lot-level results come back as a plain item list, with no wafer or site layer.
            ItemCollection objsList = (ItemCollection) TID.get(key);
            Iterator items = objsList.getItemIterator();
            while (items.hasNext()) {
              Item item = (Item) items.next();

              textOut.append("\n getItemName:  " + item.getItemName());
              textOut.append("\n getItemValue:  " + item.getItemValue());

            }

          }
        }
      }

    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }

  }

  /**
   * Asks for the data collection operations of a lot and expands "dcoplist" with the same twelve
   * Dcop fields as lotInfoQuery. The reply is kept in globleTID.
   */
  void lotOpersInfoQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "jdoe");
    TID.put("password", "<password>");
    TID.put("lotid", "eng46.1");

    try {
      TID = tp.lotOpersInfoQuery(TID);
      globleTID = TID;
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass() +
                         "\n");

          if (key == "dcoplist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator operList = objList.getObjectCollection();
            while (operList.hasNext()) {
              Dcop dcop = (Dcop) operList.next();
              textOut.append("\n Opeid: " + dcop.getOperationid());
              textOut.append("\n TestOpIndex:  " + dcop.getTestOpIndex());
              textOut.append("\n OperationDesc:  " + dcop.getOperationDesc());
              textOut.append("\n OperationType:  " + dcop.getOperationType());
              textOut.append("\n EntState:  " + dcop.getEntState());
              textOut.append("\n TestTime:  " + dcop.getTestTime());
              textOut.append("\n TestDone:  " + dcop.getTestDone());
              textOut.append("\n TestEnded:  " + dcop.getTestEnded());
              textOut.append("\n TestLater:  " + dcop.getTestLater());
              textOut.append("\n AllowEnterData:  " + dcop.getAllowEnterData());
              textOut.append("\n CacheMaxRepeats:  " + dcop.getCacheMaxRepeats());
              textOut.append("\n CacheMinRepeats:  " + dcop.getCacheMinRepeats());
            }
          }
        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }

  /**
   * Looks up error message text for two error code names. Each name is used as both key and value,
   * and no credentials are sent. The reply is listed and kept in globleTID.
   */
  void getTPErrorMessage_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("LOTUTIL_NEEDSDCOP", "LOTUTIL_NEEDSDCOP");
    TID.put("LOTUTIL_NEEDSMATCON", "LOTUTIL_NEEDSMATCON");

    try {
      TID = tp.getTPErrorMessage(TID);
      globleTID = TID;
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass() +
                         "\n");

        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Fetches details of one location, lists the top-level reply and keeps it in globleTID.
   */
  void locationDetailQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("location", "1KA36");

    try {
      TID = tp.locationDetailQuery(TID);
      globleTID = TID;
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.err.println(TID.get(key).getClass());
        System.err.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass() +
                         "\n");

        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());

    }
  }
  /**
   * Reroutes a lot to the location in "location" and lists the top-level reply.
   */
  void lotReroute_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    TID.put("lotid", "pt040005.2");
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("location", "1KB2");

    try {
      TID = tp.lotReroute(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append("\n" + key + ":  " + TID.get(key).toString());
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");

        }
      }
    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }
  }

 /**
  * Asks for the cost center of one equipment id and lists the top-level reply.
  */
 void eqpCostCenterQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();
    TID.put("username", "prod01");
    TID.put("password", "<password>");
    TID.put("eqpid","VLN021");
    try {
      TID = tp.eqpCostCenterQuery(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
        }
      }
    } catch (TPClientException te) {
      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }
  }

 /**
  * Accepts a lot with a comment and lists the top-level reply.
  */
 void lotAccept_actionPerformed(ActionEvent e) {
   Map TID = new HashMap();
   TID.put("username", "prod01");
   TID.put("password", "<password>");
   TID.put("lotid", "pda009.12");
   TID.put("comment", "Test by Alex");

   try {
     TID = tp.lotAccept(TID);
     Set set = TID.keySet();
     Iterator iterator = set.iterator();
     while (iterator.hasNext()) {
       String key = (String) iterator.next();
       System.out.println(TID.get(key).getClass());
       System.out.println(TID.get(key).getClass().getName());
       if (TID.get(key).getClass().getName().equals("java.lang.String")) {
         textOut.append(key + ":  " + TID.get(key).toString() + "\n");
       }
       else {
         textOut.append(key + ": value is Object:  " +
                        TID.get(key).getClass().getName() + "\n");
       }
     }
   } catch (TPClientException te) {
     System.out.println(te.getMessage());
     textOut.append("\n ErrCode: " + te.getErrCode() );
     textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
     textOut.append("\n Message: " + te.getMessage() );
     textOut.append("\n Class: " + te.getClass());
   }
 }

 /**
  * Asks for finished lots with only credentials as input, and lists each Lot in "lotlist" with
  * seven fields, including location and required time.
  */
 void lotsFinishedQuery_actionPerformed(ActionEvent e) {
    Map TID = new HashMap();

    TID.put("username", "user0001");
    TID.put("password", "<password>");

    try {
      TID = tp.lotsFinishedQuery(TID);
      Set set = TID.keySet();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        System.out.println(TID.get(key).getClass());
        System.out.println(TID.get(key).getClass().getName());
        if (TID.get(key).getClass().getName().equals("java.lang.String")) {
          textOut.append(key + ":  " + TID.get(key).toString() + "\n");
        }
        else {
          textOut.append(key + ": value is Object:  " +
                         TID.get(key).getClass().getName() + "\n");
          if (key == "lotlist") {
            ObjectCollection objList = (ObjectCollection) TID.get(key);
            Iterator items = objList.getObjectCollection();
            while (items.hasNext()) {
              Lot lot = (Lot) items.next();
              textOut.append("\n Lotid is :  " + lot.getLotid());
              textOut.append("\n LocationID is :  " + lot.getLocationID());
              textOut.append("\nLotType is :  " + lot.getLotType());
              textOut.append("\nCurMainQty is :  " + lot.getCurMainQty());
              textOut.append("\nPartID is :  " + lot.getPartID());
              textOut.append("\nRequiredTime is :  " + lot.getRequiredTime());
              textOut.append("\nStatus is :  " + lot.getStatusID());
            }
          }
        }
      }
    } catch (TPClientException te) {

      System.out.println(te.getMessage());
      textOut.append("\n ErrCode: " + te.getErrCode() );
      textOut.append("\n TPErrorCode: " +  te.getTPErrorCode());
      textOut.append("\n Message: " + te.getMessage() );
      textOut.append("\n Class: " + te.getClass());
    }

  }
 /**
  * Adds a comment to one chart, named by chart id together with a test operation and an entry
  * time, and lists the top-level reply.
  */
 void chartAddCmt_actionPerformed(ActionEvent e) {
   Map TID = new HashMap();
   TID.put("username", "prod01");
   TID.put("password", "<password>");
   TID.put("chartid", "YV1DSA051RA");
   TID.put("testopno", "YV1DSA051.01");
   // The entry time goes in as a formatted string, not a date object, so its text format has to be
   // one the client accepts.
   TID.put("enttime", "19-MAY-2004 18:24:10");
   TID.put("comment", "Add comment to chart Test by Alex Doe");

   try {
     TID = tp.chartAddComment(TID);
     Set set = TID.keySet();
     Iterator iterator = set.iterator();
     while (iterator.hasNext()) {
       String key = (String) iterator.next();
       System.out.println(TID.get(key).getClass());
       System.out.println(TID.get(key).getClass().getName());
       if (TID.get(key).getClass().getName().equals("java.lang.String")) {
         textOut.append("\n " + key + ":  " + TID.get(key).toString());
       }
       else {
         textOut.append("\n" + key + ": value is Object:  " +
                        TID.get(key).getClass().getName());
       }
     }
   } catch (TPClientException te) {
     System.out.println(te.getMessage());
     textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
     textOut.append("" + te.getTPErrorCode() + "\n");
     textOut.append("" + te.getTPClass() + "\n");
   }
 }

 /**
  * Adds one comment to five charts in a single call. Chart objects with only their ids set go
  * under "chartlist", and no single "chartid" key is sent.
  */
 void chartsAddCmt_actionPerformed(ActionEvent e) {
   Map TID = new HashMap();
   TID.put("username", "prod01");
   TID.put("password", "<password>");
   TID.put("testopno", "YV1DSA051.01");
   TID.put("enttime", "19-MAY-2004 18:24:10");
   TID.put("comment", "Add comment to chart list test by Alex Doe");
   ObjectCollection chartlist = new ObjectCollection() ;

   // Each Chart gets its own variable and is added straight away, so the list keeps the five ids
   // in this order.
   Chart chart1 = new Chart() ;
    chart1.setChartID("YV1DSA051FS");
    chartlist.addObject(chart1);
   Chart chart2 = new Chart() ;
    chart2.setChartID("YV1DSA051FA");
    chartlist.addObject(chart2);
   Chart chart3 = new Chart() ;
    chart3.setChartID("YV1DSA051FB");
    chartlist.addObject(chart3);
   Chart chart4 = new Chart() ;
    chart4.setChartID("YV1DSA051RS");
    chartlist.addObject(chart4);
   Chart chart5 = new Chart() ;
    chart5.setChartID("YV1DSA051RB");
    chartlist.addObject(chart5);

   TID.put("chartlist", chartlist);

   try {
     TID = tp.chartsAddComment(TID);
     Set set = TID.keySet();
     Iterator iterator = set.iterator();
     while (iterator.hasNext()) {
       String key = (String) iterator.next();
       System.out.println(TID.get(key).getClass());
       System.out.println(TID.get(key).getClass().getName());
       if (TID.get(key).getClass().getName().equals("java.lang.String")) {
         textOut.append("\n " + key + ":  " + TID.get(key).toString());
       }
       else {
         textOut.append("\n" + key + ": value is Object:  " +
                        TID.get(key).getClass().getName());
       }
     }
   } catch (TPClientException te) {
     System.out.println(te.getMessage());
     textOut.append(te.getErrCode() + ": " + te.getMessage() + "\n");
     textOut.append("" + te.getTPErrorCode() + "\n");
     textOut.append("" + te.getTPClass() + "\n");
   }
 }
}
