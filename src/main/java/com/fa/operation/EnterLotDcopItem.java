/*
 * Builds and parses the TSTENTER_LOTDATA exchange for data collected item by item. The constructor
 * sets the command and fills tpShow once. setMessage appends the login, lot, test index, optional
 * keys and the packed item list to tpMessage. parseRpyMsg consumes reply tokens in the same order
 * as the SHOW lines in setShow, so the two must change together. The reply layout matches the
 * compressed variant, except that calculationlist is stored only when the CALCSET count is
 * positive.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.ItemCollection;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * TSTENTER_LOTDATA (FOR DC OP Type Data Collect By Item). Input the message
 * to TP or Output the Message from Tp. <p>Key Name can't be modified, otherwise
 * it may raise Exception, because this class will do this while packaging or
 * packaging sending message.</p>
 */
public class EnterLotDcopItem extends TP {
	/**
	 * Used as the source name in Log.logError calls.
	 */
	public static final String module = EnterLotDcopItem.class.getName();

	/**
	 * setShow appends to tpShow, so each extra call repeats every request line.
	 */
	public EnterLotDcopItem() {
		setCommand("TSTENTER_LOTDATA");
		setShow();
	}

	/**
	 * The itemlist value must be an ItemCollection packed by Parser.packItemData. Any other type
	 * fails the cast and is reported as GWY-00005.
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			// username is concatenated without a cast. The password, lotid and testindex values
			// are cast to String and throw on other types.
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") +
				getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") +
				getTPDelimiter();
			tpMessage += "TESTINDEX " + (String)mc.getobj("testindex") +
				getTPDelimiter();
			tpMessage += Parser.packMsgbyKey("repeatnumber", TID);
			tpMessage += Parser.packMsgbyKey("finalstatus", TID);
			tpMessage += Parser.packItemData((ItemCollection)mc.getobj(
				"itemlist"));
		} catch(MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),
				"EnterLotDcopItem.setMessage()Error!" + me.getMessage(), me);
		} catch(Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005",
				"EnterLotDcopItem.setMessage() other Error!" +
				e.getMessage(), module, e);
			throw new ParserException("GWY-00005",
				"EnterLotDcopItem.setMessage() other Error!" +
				e.getMessage(), e);
		}
	}

	public void setShow() {
		// Every FROM ... END block returns a count token followed by rows of the named columns,
		// which parseRpyMsg reads in this order.
		tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
		tpShow += "SHOW ACTL.EQPID" + getTPDelimiter();
		tpShow += "SHOW ACTL.HOLDCODE" + getTPDelimiter();
		tpShow += "SHOW ACTL.HOLDREAS" + getTPDelimiter();
		tpShow += "SHOW ACTL.HOLDUSER" + getTPDelimiter();
		tpShow += "SHOW ACTL.STATEENTRYTIME" + getTPDelimiter();
		tpShow += "SHOW TRES.TESTOPNO" + getTPDelimiter();
		tpShow += "SHOW TRES.ENTTIME" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID1" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID2" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID3" + getTPDelimiter();
		tpShow += "FROM TRES_DRESTABLE" + getTPDelimiter();
		tpShow += "SHOW SEQNO" + getTPDelimiter();
		tpShow += "SHOW DERIVRES" + getTPDelimiter();
		tpShow += "SHOW DRESWARNLEVEL" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		tpShow += "FROM CALCSET" + getTPDelimiter();
		tpShow += "SHOW SEQNO" + getTPDelimiter();
		tpShow += "SHOW FUNCTIONNAME" + getTPDelimiter();
		tpShow += "SHOW DRESNAME" + getTPDelimiter();
		tpShow += "SHOW CALCUNITS" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		tpShow += "FROM ENTERDATA_CHRTTABLE" + getTPDelimiter();
		tpShow += "SHOW CHRTID" + getTPDelimiter();
		tpShow += "SHOW CHRTOOC" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		tpShow += "FROM ENTERDATA_WARNINGS" + getTPDelimiter();
		tpShow += "SHOW MSGTEXT" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	/**
	 * Returns a map of twelve scalar fields plus list keys. A list key is absent whenever its
	 * count is zero, so callers must handle missing calculationlist, chartlist and warnmessage.
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int calcCount = 0;
		int warnMsgCount = 0;
		int chartCount = 0;
		ObjectCollection calculationList = new ObjectCollection();
		ObjectCollection calculationListUpdated = new ObjectCollection();
		Calculation calcObj = new Calculation();
		Map tid = new HashMap();
		try {
			tid.put("lotid", token.nextToken());
			tid.put("state", token.nextToken());
			tid.put("eqpid", token.nextToken());
			tid.put("holdcode", token.nextToken());
			tid.put("holdreason", token.nextToken());
			tid.put("holduser", token.nextToken());
			tid.put("stateentrytime", token.nextToken());
			// The TRES.TESTOPNO value is stored under operid.
			tid.put("operid", token.nextToken());
			tid.put("enttime", token.nextToken());
			tid.put("othereqpid1", token.nextToken());
			tid.put("othereqpid2", token.nextToken());
			tid.put("othereqpid3", token.nextToken());
			// Each counted row takes three tokens. For example, a count of 3 consumes nine tokens
			// before the CALCSET count.
			calcCount = new Integer(token.nextToken()).intValue();
			if(calcCount > 0) {
				for(int i = 0; i < calcCount; i++) {
					calcObj = new Calculation();
					calcObj.setSeqID(token.nextToken());
					calcObj.setCalcResult(token.nextToken());
					calcObj.setWarningLevel(token.nextToken());
					calculationList.addObject(calcObj);
				}
			}
			// Unlike the compressed variant, a zero CALCSET count skips nameCalculations entirely
			// and leaves calculationlist out of the map.
			calcCount = new Integer(token.nextToken()).intValue();
			if(calcCount > 0) {
				nameCalculations(token, calcCount, calculationList, calculationListUpdated);
				tid.put("calculationlist", calculationListUpdated);
			}
			// Each chart row takes two tokens: the ID and the out-of-control value.
			chartCount = new Integer(token.nextToken()).intValue();
			if(chartCount > 0) {
				ObjectCollection chartList = new ObjectCollection();
				for(int i = 0; i < chartCount; i++) {
					Chart chart = new Chart();
					chart.setChartID(token.nextToken());
					chart.setChartOOC(token.nextToken());
					chartList.addObject(chart);
				}
				tid.put("chartlist", chartList);
			}
			// Each warning is a single token stored as a plain string.
			warnMsgCount = new Integer(token.nextToken()).intValue();
			if(warnMsgCount > 0) {
				ObjectCollection warningList = new ObjectCollection();
				for(int i = 0; i < warnMsgCount; i++) {
					warningList.addObject(token.nextToken());
				}
				tid.put("warnmessage", warningList);
			}
		} catch(Exception e) {
			Log.logError("GWY-00004",
				"EnterLotDcopItem.parseRpyMsg() other Error!" +
				e.getMessage(), module, e);
			throw new ParserException("GWY-00004",
				"EnterLotDcopItem.parseRpyMsg() other Error!" +
				e.getMessage(), e);
		}
		return tid;
	}
}
