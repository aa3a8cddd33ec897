/*
 * Builds a request for the TSTCORRECT_BatchDATA command and turns its reply into a map. The
 * constructor sets the command and fills the inherited tpShow through setShow. setMessage appends
 * login fields, the batch id, the test index and packed site data to the inherited tpMessage.
 * parseRpyMsg reads the reply tokens in the order of the blocks setShow lists, and any failure
 * becomes a ParserException.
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

public class CorrectBatchDcopSite extends TP {
	
	/**
	 * Class name given to Log.logError as the source of each logged error.
	 */
	public static final String module = CorrectBatchDcopSite.class.getName();

	public CorrectBatchDcopSite()
	{
		this.setCommand("TSTCORRECT_BatchDATA");
		
		this.setShow();
	}
	
	/**
	 * Appends to whatever tpMessage already holds, with the TP delimiter after each field.
	 */
	public void setMessage(Map TID) throws ParserException 
	{		
		MapChecker mc = new MapChecker(TID);

		try
		{
			tpMessage = tpMessage+("USERID "+mc.getobj("username") + this.getTPDelimiter());
			tpMessage = tpMessage+("PWD "+(String)mc.getobj("password") + this.getTPDelimiter());
			tpMessage = tpMessage+("OPERID "+checkValue(mc.getobj("operid")) + this.getTPDelimiter());
			tpMessage = tpMessage+("STARTTIME "+(String)mc.getobj("starttime") + this.getTPDelimiter());

			tpMessage = tpMessage+(Parser.packMsgbyKey("batchid", TID));
			tpMessage = tpMessage+(Parser.packMsgbyKey("testindex", TID));
			// The waferlist entry must be a WaferCollection; any other type fails the cast and
			// reaches the general catch.
			tpMessage = tpMessage+(Parser.packSiteData((WaferCollection)mc.getobj("waferlist")));
		}
		catch(MapCheckException me)
		{
			// Lookup failures keep the MapChecker error code and are rethrown without being
			// logged.
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "CorrectBatchDcopSite.setMessage()Error!"+me.getMessage(),me);
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			Log.logError("GWY-00005","CorrectBatchDcopSite.setMessage() other Error!"+e.getMessage(),module, e);
			
			throw new ParserException("GWY-00005", "CorrectBatchDcopSite.setMessage() other Error!"+e.getMessage(), e);
		}
	}
	public void setShow()
	{
		
		// Each FROM ... END block names the columns of one repeating section of the reply; the two
		// TRES fields come first and are read as single values.
		tpShow = tpShow+("SHOW TRES.TESTOPNO"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW TRES.ENTTIME"+ (this.getTPDelimiter()));
		tpShow = tpShow+("FROM TRES_DRESTABLE"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW SEQNO"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW DERIVRES"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW DRESWARNLEVEL"+ (this.getTPDelimiter()));
		tpShow = tpShow+("END"+ (this.getTPDelimiter()));
		tpShow = tpShow+("FROM CALCSET"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW SEQNO"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW FUNCTIONNAME"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW DRESNAME"+ (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW CALCUNITS"+ (this.getTPDelimiter()));
		tpShow = tpShow+("END"+ (this.getTPDelimiter()));
		tpShow = tpShow+("FROM ENTERDATA_CHRTTABLE" + (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW CHRTID" + (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW CHRTOOC" + (this.getTPDelimiter()));
		tpShow = tpShow+("END"+ (this.getTPDelimiter()));
		tpShow = tpShow+("FROM ENTERDATA_WARNINGS" + (this.getTPDelimiter()));
		tpShow = tpShow+("SHOW MSGTEXT" + (this.getTPDelimiter()));
		tpShow = tpShow+("END"+ (this.getTPDelimiter()));
		
	}
	
	  public Map parseRpyMsg(DataTokenizer token)
		throws ParserException 
	  {
	    int calcCount = 0, warnMsgCount = 0, chartCount = 0;
	    ObjectCollection calculationList = new ObjectCollection(), calculationListUpdated = new ObjectCollection();
	        Calculation calcObj = null;
	        HashMap tid = new HashMap();
	        
	    try
	    {
	    	tid.put("operid", token.nextToken());
	    	tid.put("enttime", token.nextToken());
	        
	        // With a count of 2 the loop reads six tokens: sequence number, result and warning
	        // level for each row. A non-numeric count throws and is reported as GWY-00004.
	        calcCount =  Integer.valueOf(token.nextToken()).intValue();
	        for ( int i=0; i<calcCount; i++ )
	        {
	        	calcObj = new Calculation();
	        	calcObj.setSeqID(token.nextToken());
	        	calcObj.setCalcResult(token.nextToken());
	        	calcObj.setWarningLevel(token.nextToken());
	        	
	            calculationList.addObject(calcObj);
	        }
	        
	        // nameCalculations gets the tokenizer, the CALCSET row count and both lists; the next
	        // token read after it is taken as the chart count, and only calculationListUpdated is
	        // stored.
	        calcCount =  Integer.valueOf(token.nextToken()).intValue();
	        nameCalculations(token, calcCount, calculationList, calculationListUpdated);
	        tid.put("calculationlist", calculationListUpdated);
	        
	        chartCount =  Integer.valueOf(token.nextToken()).intValue();
	        // The chartlist key is put only when the count is positive, so callers must allow it
	        // to be absent.
	        if(chartCount > 0)
	        {
		        ObjectCollection chartList = new ObjectCollection();
		        for ( int i=0; i<chartCount; i++ )
		        {
		        	Chart chart = new Chart();
		        	
		        	chart.setChartID(token.nextToken());
		        	chart.setChartOOC(token.nextToken());
		        	
		            chartList.addObject(chart);
		        }
		        tid.put("chartlist", chartList);
	        }
	        
	        warnMsgCount =  Integer.valueOf(token.nextToken()).intValue();
	        // Likewise, warnmessage is present only for a positive count and holds plain strings.
	        if(warnMsgCount > 0)
	        {
		        ObjectCollection warningList = new ObjectCollection();
		        for ( int i=0; i<warnMsgCount; i++ )
		        {
		        	warningList.addObject(token.nextToken());
		        }
		        tid.put("warnmessage",warningList);
	        }   	    	        
	    }
		catch ( Exception e )
		{	
			Log.logError("GWY-00004","CorrectBatchDcopSite.parseRpyMsg() other Error!"+e.getMessage(),module, e);
			
			throw new ParserException("GWY-00004", "CorrectBatchDcopSite.parseRpyMsg() other Error!"+e.getMessage(), e);
		}

	    return tid;
	  }
}
