/*
 * Builds the same TSTENTER_GENDATA request as the item variant, but for site data taken from a
 * WaferCollection, and decodes the reply. The constructor sets the command and appends the show
 * clause once. setMessage appends login fields, equipment id, final status and packed site data to
 * tpMessage. parseRpyMsg reads the reply tokens in the order the show clause lists them. Unlike
 * the item variant, the calculationlist entry is always put in the result map.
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

public class EnterGenDcopSite extends TP
{
    public static final String module = EnterGenDcopSite.class.getName();

    public EnterGenDcopSite()
    {
        // The show clause is built here, once, because setShow appends to tpShow rather than
        // replacing it.
        setCommand("TSTENTER_GENDATA");
        setShow();
    }

	//  Create TPM
	public void setMessage(Map TID) throws ParserException
	{
		// convert Map to MapChecker
		MapChecker mc = new MapChecker(TID);

		try
		{
			// Login fields go first, each followed by the TP delimiter; a password or location
			// that is not a String fails the cast and is reported as GWY-00005.
			tpMessage += "USERID "+mc.getobj("username")+getTPDelimiter();
			tpMessage += "PWD " +(String)mc.getobj("password")+getTPDelimiter();
			// Only the operator id passes through the inherited checkValue.
			tpMessage += "OPERID " +checkValue(mc.getobj("operid"))+getTPDelimiter();
			tpMessage += "LOCATION " +(String)mc.getobj("location")+getTPDelimiter();

			tpMessage += Parser.packMsgbyKey("eqpid",TID);

			tpMessage += Parser.packMsgbyKey("finalstatus",TID);

			// Site values come from waferlist and are packed by Parser.packSiteData; a value of
			// any other type fails the cast and ends in the GWY-00005 branch.
			tpMessage += Parser.packSiteData((WaferCollection)mc.getobj("waferlist"));
		}
		catch (MapCheckException me)
		{
			System.out.println(me.toString());
			// Lookup failures keep the MapChecker's error code rather than GWY-00005.
			throw new ParserException(me.getErrCode(), "EnterGenDcopSite.setMessage()"+"Error!"+me.getMessage(), me);
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
			Log.logError("GWY-00005", "EnterGenDcopSite.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "EnterGenDcopSite.setMessage() other Error!"+e.getMessage(), e);
		}
	}

    public void setShow()
    {
		// parseRpyMsg reads the reply in the order of these SHOW fields and FROM ... END blocks,
		// so any change here must be matched there.
		tpShow += ("SHOW TRES.TESTOPNO" + getTPDelimiter());
		tpShow += ("SHOW TRES.ENTTIME" + getTPDelimiter());
		tpShow += ("FROM TRES_DRESTABLE" + getTPDelimiter());
		tpShow += ("SHOW SEQNO" + getTPDelimiter());
		tpShow += ("SHOW DERIVRES" + getTPDelimiter());
		tpShow += ("SHOW DRESWARNLEVEL" + getTPDelimiter());
		tpShow += ("END" + getTPDelimiter());
		tpShow += ("FROM CALCSET" + getTPDelimiter());
        tpShow += ("SHOW SEQNO" + getTPDelimiter());
        tpShow += ("SHOW FUNCTIONNAME" + getTPDelimiter());
		tpShow += ("SHOW DRESNAME" + getTPDelimiter());
		tpShow += ("SHOW CALCUNITS" + getTPDelimiter());
        tpShow += ("END" + getTPDelimiter());
        tpShow += ("FROM ENTERDATA_CHRTTABLE" + getTPDelimiter());
        tpShow += ("SHOW CHRTID" + getTPDelimiter());
        tpShow += ("SHOW CHRTOOC" + getTPDelimiter());
        tpShow += ("END" + getTPDelimiter());
        tpShow += ("FROM ENTERDATA_WARNINGS" + getTPDelimiter());
        tpShow += ("SHOW MSGTEXT" + getTPDelimiter());
        tpShow += ("END" + getTPDelimiter());
    }

    /**
     * Each table arrives as a count followed by its rows, read strictly in sequence. Example:
     * tokens OP1 T1 1 1 R1 W1 0 0 0 give operid OP1, enttime T1, one calculation (1,R1,W1), then
     * zero CALCSET rows, charts and warnings.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        int calcCount        = 0;
        int warnMsgCount     = 0;
        int chartCount       = 0;
        ObjectCollection calculationList = new ObjectCollection();
        ObjectCollection calculationListUpdated = new ObjectCollection();
        Calculation calcObj  = null;
        Map tid              = new HashMap();
        try
        {
            tid.put("operid", token.nextToken());
            tid.put("enttime", token.nextToken());

            // A non-numeric count throws and is reported as GWY-00004; zero or a negative count
            // reads no rows.
            calcCount = Integer.valueOf(token.nextToken()).intValue();
            for(int i=0; i<calcCount; i++){
                calcObj  = new Calculation();
                calcObj.setSeqID(token.nextToken());
                calcObj.setCalcResult(token.nextToken());
                calcObj.setWarningLevel(token.nextToken());
                calculationList.addObject(calcObj);
            }

             // nameCalculations runs and calculationlist is stored whatever the count, so the key
             // is present even when no CALCSET rows came back.
             calcCount = Integer.valueOf(token.nextToken()).intValue();
             nameCalculations(token, calcCount, calculationList, calculationListUpdated);
             tid.put("calculationlist", calculationListUpdated);

             // Each chart row is two tokens, id then OOC value, and chartlist is only put when the
             // count is positive.
             chartCount = Integer.valueOf(token.nextToken()).intValue();
            if(chartCount > 0){
                ObjectCollection chartList = new ObjectCollection();
                 for (int i = 0; i < chartCount; i++)
                 {
                     Chart chart = new Chart();
                     chart.setChartID(token.nextToken());
                     chart.setChartOOC(token.nextToken());
                     chartList.addObject(chart);
                 }
                tid.put("chartlist", chartList);
            }

             // Warnings are one token each; warnmessage is absent from the result when the count
             // is zero.
             warnMsgCount = Integer.valueOf(token.nextToken()).intValue();
            if(warnMsgCount > 0){
                ObjectCollection warningList = new ObjectCollection();
                for (int i = 0; i < warnMsgCount; i++)
                 {
                     warningList.addObject(token.nextToken());
                 }
                tid.put("warnmessage", warningList);
            }
            return tid;

        }
        catch (Exception e)
        {
            // Any parse failure is logged and rethrown as GWY-00004 with the cause kept.
            Log.logError("GWY-00004", "EnterGenDcopSite.parseRpyMsg() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "EnterGenDcopSite.parseRpyMsg() other Error!"+ e.getMessage(), e);
        }
    }
}
