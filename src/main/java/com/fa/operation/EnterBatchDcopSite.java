/*
 * Builds the request for the TSTENTER_BATCHDATA command and turns its reply into a map. The
 * constructor sets the command and the show clause once. setMessage then appends the user, batch,
 * test index, final status and per-site wafer data from a caller map. parseRpyMsg reads the reply
 * tokens in the same order as the show blocks and returns calculations, charts, warnings and lots
 * under fixed keys.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EnterBatchDcopSite extends TP {

	public static final String module =
	EnterBatchDcopSite.class.getName();

	public EnterBatchDcopSite() {

		// Request Message Setting
		setCommand("TSTENTER_BATCHDATA");
		setShow();

	}

	/**
	 * Appends to whatever tpMessage already holds. A missing key keeps the MapCheckException error
	 * code. Any other failure, such as a value that is not a String or a waferlist that is not a
	 * WaferCollection, becomes GWY-00005.
	 */
	public void setMessage(Map TID)	throws ParserException {

		MapChecker mc = new MapChecker(TID);
		try {

			// username is not cast, so any object passes through its toString; the next three
			// values must be Strings.
			tpMessage = tpMessage + ("USERID "+mc.getobj("username")+getTPDelimiter());
			tpMessage = tpMessage +("PWD "+(String)mc.getobj("password")+getTPDelimiter());
			tpMessage = tpMessage +("BATCHID "+(String)mc.getobj("batchid")+getTPDelimiter());
			tpMessage = tpMessage +("TESTINDEX "+(String)mc.getobj("testindex")+getTPDelimiter());
			tpMessage = tpMessage + Parser.packMsgbyKey("finalstatus", TID);
			
			tpMessage = tpMessage + Parser.packSiteData((WaferCollection)mc.getobj("waferlist"));
		} catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "EnterBatchDcopSite.setMessage()"+"Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","EnterBatchDcopSite.setMessage()"+
			" other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005", "EnterBatchDcopSite.setMessage()"+" other Error!"+
			e.getMessage(),e);
		}

	}

	/**
	 * Each FROM block lists columns and closes with END. parseRpyMsg reads tokens in this block
	 * and column order, so changing a column here without changing the parser shifts every later
	 * token.
	 */
	public void setShow(){
//		FROM TRES_DRESTABLE
		
		tpShow = tpShow + ("SHOW TRES.TESTOPNO"+getTPDelimiter());
		tpShow = tpShow + ("SHOW TRES.ENTTIME"+getTPDelimiter());
		tpShow = tpShow + ("FROM TRES_DRESTABLE"+getTPDelimiter());
		tpShow = tpShow + ("SHOW SEQNO"+getTPDelimiter());
		tpShow = tpShow + ("SHOW DERIVRES"+getTPDelimiter());
		tpShow = tpShow + ("SHOW DRESWARNLEVEL"+getTPDelimiter());
		tpShow = tpShow + ("END"+getTPDelimiter());
//		FROM CALCSET
		tpShow = tpShow + ("FROM CALCSET"+getTPDelimiter());
		tpShow = tpShow + ("SHOW SEQNO"+getTPDelimiter());
		tpShow = tpShow + ("SHOW FUNCTIONNAME"+getTPDelimiter());
		tpShow = tpShow + ("SHOW DRESNAME"+getTPDelimiter());
		tpShow = tpShow + ("SHOW CALCUNITS"+getTPDelimiter());
		tpShow = tpShow + ("END"+getTPDelimiter());
//		FROM ENTERDATA_CHRTTABLE
		tpShow = tpShow + ("FROM ENTERDATA_CHRTTABLE"+getTPDelimiter());
		tpShow = tpShow + ("SHOW CHRTID"+getTPDelimiter());
		tpShow = tpShow + ("SHOW CHRTOOC"+getTPDelimiter());
		tpShow = tpShow + ("END"+getTPDelimiter());
//		FROM ENTERDATA_WARNINGS
		tpShow = tpShow + ("FROM ENTERDATA_WARNINGS"+getTPDelimiter());
		tpShow = tpShow + ("SHOW MSGTEXT"+getTPDelimiter());
		tpShow = tpShow + ("END"+getTPDelimiter());
//       FROM ACTLSET	
		tpShow = tpShow + ("FROM ACTLSET"+getTPDelimiter());
	    tpShow = tpShow + ("SHOW TESTBATCHID"+getTPDelimiter());
		tpShow = tpShow + ("SHOW LOTID"+getTPDelimiter());
		tpShow = tpShow + ("SHOW STATE"+getTPDelimiter());
		tpShow = tpShow + ("END"+getTPDelimiter());


	}

	/**
	 * Each section is a count token followed by that many fixed-width rows. For example, OP7 T1 2
	 * a b c d e f is read as operid, enttime, a count of 2 and two calculation triples. A count
	 * that is not an integer, or any other exception, becomes GWY-00004.
	 */
	public Map parseRpyMsg(DataTokenizer token)
		throws ParserException {

		int i=0;
		int calcCount=0;
		int warnMsgCount=0;
		int lotCountInBatch=0;
		int chartCount=0;
		ObjectCollection calculationList=new ObjectCollection();
		ObjectCollection calculationListUpdated=new ObjectCollection();
		Calculation calcObj=null;
		Map tid = new HashMap();

		try {
			tid.put("operid",token.nextToken());
			tid.put("enttime",token.nextToken());
			
			// Get Calculation list from TP
			calcCount=Integer.valueOf(token.nextToken()).intValue();
			for(i=0;i<calcCount;i++){
			  calcObj=new Calculation();
			  calcObj.setSeqID(token.nextToken());				
			  calcObj.setCalcResult(token.nextToken());
			  calcObj.setWarningLevel(token.nextToken());
			  calculationList.addObject(calcObj);
			}
			// Get Calculation details
			calcCount=Integer.valueOf(token.nextToken()).intValue();
			
			// The second count covers the CALCSET rows, which nameCalculations reads from the same
			// tokenizer to fill calculationListUpdated; only that list is returned.
			nameCalculations(token, calcCount, calculationList, calculationListUpdated);
			tid.put("calculationlist",calculationListUpdated);
		   
		   // Get Chart list
		    chartCount=Integer.valueOf(token.nextToken()).intValue();
		   // Charts, warnings and lots are stored only for a count above zero, so 0 or a negative
		   // count leaves the key absent, while calculationlist is always present.
		   if(chartCount>0) {
			  ObjectCollection chartList=new ObjectCollection();
			  for(i=0;i<chartCount;i++){
			      Chart chart=new Chart();
				  chart.setChartID(token.nextToken());
				  chart.setChartOOC(token.nextToken());
				  chartList.addObject(chart);
			  }
			  tid.put("chartlist",chartList);
		    }
		   
		   // Get message
		    warnMsgCount=Integer.valueOf(token.nextToken()).intValue();
		
		   if(warnMsgCount>0) {
			  ObjectCollection warningList=new ObjectCollection();
			  for(i=0;i<warnMsgCount;i++){
			      warningList.addObject(token.nextToken());       
			  }
			  tid.put("warnmessage",warningList);
		   }
		   
		// Get Lot list
		   
		   lotCountInBatch=Integer.valueOf(token.nextToken()).intValue();

		   if(lotCountInBatch>0) {
			  ObjectCollection lotList=new ObjectCollection();
			  for(i=0;i<lotCountInBatch;i++){
				  Lot lot=new Lot();
				  lot.setStepBatchId(token.nextToken());
	   			  lot.setLotid(token.nextToken());
	   			  lot.setStatusID(token.nextToken());
	   			  lotList.addObject(lot);         
			  }
			  tid.put("lotlist",lotList);
		   }
		   
		   

		} catch (Exception e) {
			Log.logError("GWY-00004","EnterBatchDcopSite.parseRpyMsg()"+
				" other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004", "EnterBatch.parseRpyMsg()"+" other Error!"+
				e.getMessage(),e);
		}
		return tid;
	} //parseRpyMsg
}
