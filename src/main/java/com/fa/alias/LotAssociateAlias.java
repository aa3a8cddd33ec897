/*
 * Builds the ALSTP_ASSOCLOT request, which carries a lot id, alias and alias type, and reads back
 * the single association the reply describes. The constructor sets the command and the
 * three-column SHOW list once. setMessage appends five fields to tpMessage in a fixed order.
 * parseRpyMsg reads three tokens into a map.
 */
package com.fa.alias;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotAssociateAlias extends TP {
	public static final String module = LotAssociateAlias.class.getName();
	
	public LotAssociateAlias() {
		super();
		this.setCommand("ALSTP_ASSOCLOT");
		this.setShow();
	}

	/**
	 * Appends the user credentials, lot, alias and alias type to the TP message.
	 *
	 * @param TID Map
	 * @throws ParserException
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		// Fields are appended in this order. A non-String value fails its cast and is reported by
		// the second catch as GWY-00005, while checker failures keep their own code.
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
			tpMessage += "ALIAS " + (String)mc.getobj("alias") + getTPDelimiter();
			tpMessage += "ALIASTYPE " + (String)mc.getobj("aliastype") + getTPDelimiter();
		} catch (MapCheckException me) {
		  	System.out.println(me.toString());
		  	throw new ParserException(me.getErrCode(),"LotAssociateAlias.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","LotAssociateAlias.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","LotAssociateAlias.setMessage() other Error!"+e.getMessage(),e);
		}

	}

	public void setShow() {
		tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
		tpShow += "SHOW ALLO.ALIAS" + getTPDelimiter();
		tpShow += "SHOW ALIA.ALIASTYPE" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		HashMap tid = new HashMap();
		try{
				// No count precedes the fields. Exactly three tokens are read, in the order of the
				// ACTL.LOTID, ALLO.ALIAS and ALIA.ALIASTYPE columns, and any exception ends as
				// GWY-00004.
				tid.put("lotid", token.nextToken());
				tid.put("alias", token.nextToken());
				tid.put("aliastype", token.nextToken());
				return tid;
		}catch(Exception e){
			Log.logError("GWY-00004","LotAssociateAlias.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","LotAssociateAlias.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}
}
