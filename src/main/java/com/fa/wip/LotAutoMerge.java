/*
 * Runs an automatic merge with LOTSPLIT_MERGEAUTO for one lot and decodes its report. The reply is
 * read as two lot ids, then a counted list of problem lots with two tokens each, then a counted
 * list of merge actions with five tokens each. This follows the SHOW order built in setShow. Each
 * list is put in the map only when its count is positive.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.MergeAction;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAutoMerge extends TP {
	public static final String module = LotAutoMerge.class.getName();
	public LotAutoMerge() {
		super();
		this.setCommand("LOTSPLIT_MERGEAUTO");
		this.setShow();
	}
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
		}
		catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "LotAutoMerge.setMessage()Error!" + me.getMessage(), me);
		}
		catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotAutoMerge.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotAutoMerge.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	/**
	 * The two scalar SHOW lines come before any FROM block, so their values are the first two
	 * reply tokens.
	 */
	public void setShow() {
		tpShow += "SHOW " + "RESULTLOT" + ".LOTID" + getTPDelimiter();
		tpShow += "SHOW " + "WAITLOT" + ".LOTID" + getTPDelimiter();

		tpShow += "FROM " + "LOTSPLIT_PROBLEMS" + getTPDelimiter();
		tpShow += "SHOW " + "LOTID" + getTPDelimiter();
		tpShow += "SHOW " + "REASONTOKEN" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		tpShow += "FROM " + "LOTSPLIT_MERGEREPORT" + getTPDelimiter();
		tpShow += "SHOW " + "PARENT" + getTPDelimiter();
		tpShow += "SHOW " + "RESULT" + getTPDelimiter();
		tpShow += "SHOW " + "CHILD" + getTPDelimiter();
		tpShow += "SHOW " + "QTYDESC" + getTPDelimiter();
		tpShow += "SHOW " + "MOVE" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		Map TID = new HashMap();
		int problemSetNum = 0;
		int mergeNum = 0;
		try {
			TID.put("resultlot", token.nextToken());
			TID.put("waitlot", token.nextToken());

			// Integer.parseInt throws on a non-numeric or empty token, and the catch below reports
			// that as GWY-00004.
			problemSetNum = Integer.parseInt(token.nextToken());
			if (problemSetNum > 0) {
				ObjectCollection lotList = new ObjectCollection();
				for (int i = 0; i < problemSetNum; i++) {
					Lot lot = new Lot();
					lot.setLotid(token.nextToken());
					lot.setProblemReason(token.nextToken());
					lotList.addObject(lot);
				}
				TID.put("problemlotlist", lotList);
			}
			// Example: a problem count of 1 and a merge count of 2 consume 2 + 1 + 2 + 1 + 10 = 16
			// tokens.
			mergeNum = Integer.parseInt(token.nextToken());
			if (mergeNum > 0) {
				ObjectCollection mergeActionList = new ObjectCollection();
				// Tokens map by position to PARENT, RESULT, CHILD, QTYDESC and MOVE. Given A, B,
				// C, D, E, the action gets parent A, parentQty B, child C, qtyUnits D, and E for
				// both childQty and moveQty.
				for (int i = 0; i < mergeNum; i++) {

					MergeAction merge = new MergeAction();
					merge.setLotParent(token.nextToken());
					merge.setParentQty(token.nextToken());
					merge.setLotChild(token.nextToken());
					merge.setQtyUnits(token.nextToken());
					// The MOVE token is read once into a local so the same value feeds both
					// setters below without consuming a second token.
					String moveQty = token.nextToken();
					merge.setChildQty(moveQty);
					merge.setMoveQty(moveQty);
					mergeActionList.addObject(merge);
				}
				TID.put("mergeresultlist", mergeActionList);
			}
			return TID;
		}
		catch (Exception e) {
			Log.logError("GWY-00004", "LotAutoMerge.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "LotAutoMerge.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}
}
