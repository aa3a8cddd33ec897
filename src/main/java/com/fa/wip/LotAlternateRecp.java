/*
 * Queries a lot with LOTQUERY_LOTINFO for its alternate recipes and the equipment available to it.
 * The show list asks for two FROM … END blocks. parseRpyMsg reads the reply as two counted
 * sections in that order: a count and six tokens per recipe, then a count and one token per
 * equipment. Each section becomes an ObjectCollection in the result map, stored only when its
 * count is above zero.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Equipment;
import com.fa.object.InstructionRecp;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAlternateRecp extends TP {
	public static final String module = LotAlternateRecp.class.getName();
	public LotAlternateRecp() {
		super();
		this.setCommand("LOTQUERY_LOTINFO");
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
			throw new ParserException(me.getErrCode(), "LotAlternateRecp.setMessage()Error!" + me.getMessage(), me);
		}
		catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotAlternateRecp.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotAlternateRecp.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	/**
	 * The SHOW order inside each block fixes the token order parseRpyMsg reads for each row, so
	 * the setter calls there must follow it.
	 */
	public void setShow() {
		tpShow += "FROM " + "ALTRECPSET" + getTPDelimiter();
		tpShow += "SHOW " + "RECPID" + getTPDelimiter();
		tpShow += "SHOW " + "RECPNAME" + getTPDelimiter();
		tpShow += "SHOW " + "CAPABILITY" + getTPDelimiter();
		tpShow += "SHOW " + "EQPTYPE" + getTPDelimiter();
        tpShow += "SHOW " + "TITLE" + getTPDelimiter();
        tpShow += "SHOW " + "ENGOWNER" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		tpShow += "FROM " + "LOTINFO_EQPAVAIL" + getTPDelimiter();
		tpShow += "SHOW " + "EQPAVAIL" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}
	/**
	 * If a count is zero or negative, its loop consumes no tokens and its key ("alterrecplist" or
	 * "avaieqplist") is absent from the map. Callers must test for the key rather than expect an
	 * empty list.
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int alterRecpNum = 0;
		Map TID = new HashMap();
		InstructionRecp alterRecpInst = null;
		int eqpAvailNum = 0;
		ObjectCollection availEqpList = new ObjectCollection();
		ObjectCollection alterRecpList = new ObjectCollection();
		try {
			// Example: the tokens 2, six recipe fields, six more, 1 and one equipment id give two
			// InstructionRecp entries and one Equipment, using fifteen tokens in all.
			alterRecpNum = Integer.valueOf(token.nextToken()).intValue();
			if (alterRecpNum > 0) {
				for (int i = 0; i < alterRecpNum; i++) {
					alterRecpInst = new InstructionRecp();
					alterRecpInst.setRecipeID(token.nextToken());
					alterRecpInst.setRecpName(token.nextToken());
					alterRecpInst.setCapability(token.nextToken());
					alterRecpInst.setEqpType(token.nextToken());
                    alterRecpInst.setTitle(token.nextToken());
                    alterRecpInst.setEngOwner(token.nextToken());
					alterRecpList.addObject(alterRecpInst);
				}
				TID.put("alterrecplist", alterRecpList);
			}

			// The position of this count depends on the recipe count. If that count disagrees with
			// the rows actually sent, the equipment count is taken from the wrong token.
			eqpAvailNum = Integer.valueOf(token.nextToken()).intValue();
			if (eqpAvailNum > 0) {
				availEqpList = new ObjectCollection();
				for (int i = 0; i < eqpAvailNum; i++) {
					Equipment eqp = new Equipment();
					eqp.setEquipmentid(token.nextToken());
					availEqpList.add(eqp);
				}
				TID.put("avaieqplist", availEqpList);
			}
			return TID;
		}
		catch (Exception e) {
			Log.logError("GWY-00004", "LotAlternateRecp.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "LotAlternateRecp.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}
}
