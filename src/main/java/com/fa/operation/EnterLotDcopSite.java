/*
 * Builds the TSTENTER_LOTDATA request, which enters a lot's test data along with site data packed
 * from a wafer collection, and turns the reply into a map. The constructor sets the command and
 * appends the field list with setShow. setMessage then appends the login, lot and test fields and
 * the packed wafer data to the inherited tpMessage. parseRpyMsg reads the reply tokens strictly in
 * the order that the SHOW and FROM blocks name them. Header fields go straight into the map, while
 * each FROM block comes back as a count followed by that many rows.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EnterLotDcopSite extends TP
{
	public static final String module = EnterLotDcopSite.class.getName();
	
	/**
	 * setShow runs here so that tpShow is filled before any message is built; because it appends
	 * with +=, calling it again would add the same list a second time.
	 */
	public EnterLotDcopSite() {
		super();
		this.setCommand("TSTENTER_LOTDATA");
		this.setShow();
	}


	/**
	 * Build the TP request message from the request map
	 * @param TID hash map of request parameters
	 */
	public void setMessage(Map TID) throws ParserException
	{
		MapChecker mc= new MapChecker(TID);	
		// A MapCheckException keeps its own error code when it is rewrapped; any other failure,
		// such as waferlist not being a WaferCollection, is logged and reported as GWY-00005.
		try{
	
			tpMessage += "USERID "+mc.getobj("username")+getTPDelimiter();
			tpMessage += "PWD "+(String)mc.getobj("password")+getTPDelimiter();
	
			tpMessage += "LOTID "+(String)mc.getobj("lotid")+getTPDelimiter();
			tpMessage += "TESTINDEX "+(String)mc.getobj("testindex")+getTPDelimiter();

			tpMessage += Parser.packMsgbyKey("repeatnumber",TID);
			tpMessage += Parser.packMsgbyKey("finalstatus",TID);
			tpMessage += Parser.packSiteData((WaferCollection)mc.getobj("waferlist"));
	
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"EnterLotDcopSite.setMessage()Error!"+me.getMessage(),me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","EnterLotDcopSite.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005","EnterLotDcopSite.setMessage() other Error!"+e.getMessage(), e);
		}
		return ;
	}
	
	/**
	 * Build the list of fields requested in the reply
	 */
	public void setShow()
	{
		// The order of the SHOW lines fixes the order of the tokens that parseRpyMsg reads: the
		// seven ACTL and five TRES fields map one-to-one onto the twelve header puts, so
		// TRES.TESTOPNO ends up under the key operid.
		tpShow+="SHOW ACTL.LOTID"+getTPDelimiter();
		tpShow+="SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
		tpShow+="SHOW ACTL.EQPID"+getTPDelimiter();
		tpShow+="SHOW ACTL.HOLDCODE"+getTPDelimiter();
		tpShow+="SHOW ACTL.HOLDREAS"+getTPDelimiter();
		tpShow+="SHOW ACTL.HOLDUSER"+getTPDelimiter();
		tpShow+="SHOW ACTL.STATEENTRYTIME"+getTPDelimiter();
		tpShow+="SHOW TRES.TESTOPNO"+getTPDelimiter();
		tpShow+="SHOW TRES.ENTTIME"+getTPDelimiter();
		tpShow+="SHOW TRES.OTHEREQPID1"+getTPDelimiter();
		tpShow+="SHOW TRES.OTHEREQPID2"+getTPDelimiter();
		tpShow+="SHOW TRES.OTHEREQPID3"+getTPDelimiter();
		// Each FROM ... END block comes back as a row count followed by its SHOW columns for each
		// row; here that is three per row, read as the sequence, result and warning level of one
		// Calculation.
		tpShow+="FROM TRES_DRESTABLE"+getTPDelimiter();
		tpShow+="SHOW SEQNO"+getTPDelimiter();
		tpShow+="SHOW DERIVRES"+getTPDelimiter();
		tpShow+="SHOW DRESWARNLEVEL"+getTPDelimiter();
		tpShow+="END"+getTPDelimiter();
		tpShow+="FROM CALCSET"+getTPDelimiter();
		tpShow+="SHOW SEQNO"+getTPDelimiter();
		tpShow+="SHOW FUNCTIONNAME"+getTPDelimiter();
		tpShow+="SHOW DRESNAME"+getTPDelimiter();
		tpShow+="SHOW CALCUNITS"+getTPDelimiter();
		tpShow+="END"+getTPDelimiter();
		tpShow+="FROM ENTERDATA_CHRTTABLE"+getTPDelimiter();
		tpShow+="SHOW CHRTID"+getTPDelimiter();
		tpShow+="SHOW CHRTOOC"+getTPDelimiter();
		tpShow+="END"+getTPDelimiter();
		tpShow+="FROM ENTERDATA_WARNINGS"+getTPDelimiter(); 
		tpShow+="SHOW MSGTEXT"+getTPDelimiter();
		tpShow+="END"+getTPDelimiter();

		return ;
	}
	
	/**
	 * Parse contents of Reply into hash map
	 * @param token tokenizer of MAP message
	 * @return hash map of parse
	 */
	public Map parseRpyMsg(DataTokenizer token)throws ParserException
	{
		Map tid = new HashMap(); 
		// j is reused as the loop index for every block, k holds each block's row count, and m
		// holds the warning count.
		int j=0,k=0,m=0;
		
		ObjectCollection calculationList= new ObjectCollection();
		ObjectCollection calculationListUpdated= new ObjectCollection();
		Calculation calcObj=null ;
		try{
			// lot header fields
			tid.put("lotid",token.nextToken());
			tid.put("state",token.nextToken());
			tid.put("eqpid",token.nextToken());
			tid.put("holdcode",token.nextToken());
			tid.put("holdreason",token.nextToken());
			tid.put("holduser",token.nextToken());
			tid.put("stateentrytime",token.nextToken());
			tid.put("operid",token.nextToken());
			tid.put("enttime",token.nextToken());
			tid.put("othereqpid1",token.nextToken());
			tid.put("othereqpid2",token.nextToken());
			tid.put("othereqpid3",token.nextToken());
			// A non-numeric count makes Integer.valueOf throw NumberFormatException, which the
			// catch below turns into GWY-00004; a count of 0 skips the loop and leaves
			// calculationList empty.
			k= Integer.valueOf(token.nextToken()).intValue(); // count of calculation results
			for(j=0;j<k;j++){
				calcObj=new Calculation();
				calcObj.setSeqID(token.nextToken());
				calcObj.setCalcResult(token.nextToken());
				calcObj.setWarningLevel(token.nextToken());
				calculationList.addObject(calcObj);
			}
			k= Integer.valueOf(token.nextToken()).intValue(); // count of calculation set entries, matched to results in order
			// nameCalculations receives the tokenizer, this row count and the raw results; only
			// calculationListUpdated is stored, and it is stored even when both counts are 0.
			nameCalculations(token, k, calculationList, calculationListUpdated);
			tid.put("calculationlist",calculationListUpdated);
			
			k= Integer.valueOf(token.nextToken()).intValue(); // calc charts
			// chartlist is put in the map only when the count is positive, so callers must treat a
			// missing key as no charts; with 2 charts, four tokens are read as ID, OOC, ID, OOC.
			if(k>0)
			{
				ObjectCollection chartList= new ObjectCollection();
				Chart chart=null;
				for( j=0 ; j < k; j++){
					chart =new Chart();
					chart.setChartID(token.nextToken());
					chart.setChartOOC(token.nextToken());
					chartList.addObject(chart);
				}
				tid.put("chartlist",chartList);
			}
			
			m = Integer.valueOf(token.nextToken()).intValue();
			// In the same way, warnmessage is absent when there are no warnings; each warning is a
			// single MSGTEXT token stored as a String.
			if(m>0)
			{
				ObjectCollection warningList= new ObjectCollection();
				for( j=0 ; j < m; j++){
					warningList.addObject(token.nextToken());
				}
				tid.put("warnmessage",warningList);
			}
		}catch(Exception e){
			// Any failure while reading is logged and rethrown as GWY-00004, so a partly filled
			// map is never returned.
			Log.logError("GWY-00004","EnterLotDcopSite.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004","EnterLotDcopSite.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
		return tid;
	}

}
