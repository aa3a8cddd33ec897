/*
 * Prepares the same TSTENTER_BATCHDATA request and reply handling as a batch-entry operation, with
 * its own class name used as the log module. The constructor fixes the command and fills tpShow.
 * setMessage appends the input map's fields to tpMessage in a fixed order, and FINALSTATUS is
 * always NOTEST. parseRpyMsg consumes the reply's warning, lot and info-text blocks in the order
 * that setShow lists them and returns them as collections in a HashMap.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class CreateDcopBatch extends TP {
	public static final String module = CreateDcopBatch.class.getName();

	/**
	 * tpShow is built only here, because each setShow call adds another copy of all three blocks.
	 */
	public CreateDcopBatch() {
		super.setCommand("TSTENTER_BATCHDATA");
		this.setShow();
	}


	/**
	 * tpMessage is appended to, never cleared, so a second call would send the fields twice.
	 * Fields go out as USERID, PWD, BATCHID, LOTIDLIST, TESTINDEX, then FINALSTATUS.
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage = tpMessage + "USERID " + mc.getobj("username") + super.getTPDelimiter();
			tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") + super.getTPDelimiter();
			tpMessage = tpMessage + "BATCHID " + (String) mc.getobj("batchid") + super.getTPDelimiter();
			tpMessage = tpMessage
					+ Parser.packBatchLotList((ObjectCollection) mc.getobj("lotlist"), super.getTPDelimiter(),
							"LOTIDLIST ");
			tpMessage = tpMessage + "TESTINDEX " + (String) mc.getobj("testindex") + super.getTPDelimiter();
			// NOTES：定义规章FINAL_STATUS参数的默认值
			tpMessage = tpMessage + "FINALSTATUS NOTEST" + super.getTPDelimiter();

		} catch (MapCheckException me) {
			// The MapCheckException error code is carried into the ParserException. Other
			// exceptions are logged and wrapped with code GWY-00005.
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "CreateBatch.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "CreateDcopBatch.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "CreateBatch.setMessage() other Error!" + e.getMessage(), e);
		}
	}

	/**
	 * Each FROM block names the columns returned per row. Reordering SHOW lines here also requires
	 * reordering the reads in parseRpyMsg.
	 */
	public void setShow() {
		tpShow += "FROM ENTERDATA_WARNINGS" + super.getTPDelimiter();
		tpShow += "SHOW MSGTEXT" + super.getTPDelimiter();
		tpShow += "END" + super.getTPDelimiter();

		tpShow += "FROM ACTLSET" + super.getTPDelimiter();
		tpShow += "SHOW TESTBATCHID" + super.getTPDelimiter();
		tpShow += "SHOW LOTID" + super.getTPDelimiter();
		tpShow += "SHOW STATE" + super.getTPDelimiter();
		tpShow += "END" + super.getTPDelimiter();

		tpShow += "FROM TPS_INFOTEXT" + super.getTPDelimiter();
		tpShow += "SHOW KEY" + super.getTPDelimiter();
		tpShow += "SHOW BLOCKNUM" + super.getTPDelimiter();
		tpShow += "SHOW TEXT" + super.getTPDelimiter();
		tpShow += "END" + super.getTPDelimiter();

	}

	/**
	 * The reply holds three count-prefixed groups. For example, tokens 0, 1, B, L1, S1, 1, K, 3, T
	 * give no warnmessage key, one lot, and one line numbered 1 with key K, block 3 and text T.
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int warnMsgCount = 0;
		int lotCountInBatch = 0;
		int lineCount = 0;
		Map tid = new HashMap();
		try {

			warnMsgCount = Integer.valueOf(token.nextToken()).intValue();
			if (warnMsgCount > 0) {
				ObjectCollection warningList = new ObjectCollection();
				for (int i = 0; i < warnMsgCount; i++) {
					warningList.addObject(token.nextToken());
				}
				tid.put("warnmessage", warningList);
			}
			lotCountInBatch = Integer.valueOf(token.nextToken()).intValue();
			// Each lot takes exactly three tokens, so a wrong count shifts every later token into
			// the wrong field.
			if (lotCountInBatch > 0) {
				ObjectCollection lotList = new ObjectCollection();
				for (int i = 0; i < lotCountInBatch; i++) {
					Lot lot = new Lot();
					lot.setStepBatchId(token.nextToken());
					lot.setLotid(token.nextToken());
					lot.setStatusID(token.nextToken());
					lotList.addObject(lot);
				}
				tid.put("lotlist", lotList);
			}
			lineCount = Integer.parseInt(token.nextToken());
			if (lineCount > 0) {
				ObjectCollection lineList = new ObjectCollection();
				for (int i = 0; i < lineCount; i++) {
					Line line = new Line();
					// The line number is a 1-based position in this list, not a value taken from
					// the reply.
					line.setLineNum(String.valueOf(i + 1));
					line.setKey(token.nextToken());
					line.setBlockNum(token.nextToken());
					line.setText(token.nextToken());
					lineList.addObject(line);
				}
				tid.put("linelist", lineList);
			}
			return tid;
		} catch (Exception e) {
			Log.logError("GWY-00004", "CreateDcopBatch.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "CreateDcopBatch.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}

}
