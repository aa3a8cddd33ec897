/*
 * Builds the ALSTP_DISASSOCLOT request for a lot and alias and parses the reply into a list of
 * Alias records. The constructor sets the command and the ASSOCLIST column list once. setMessage
 * appends user id, password, lot id and alias to tpMessage. parseRpyMsg reads a count and then
 * three columns per record, in the SHOW order.
 */
package com.fa.alias;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Alias;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotDisassociateAlias extends TP {
	public static final String module = LotDisassociateAlias.class.getName();
	
	public LotDisassociateAlias() {
		super();
		this.setCommand("ALSTP_DISASSOCLOT");
		this.setShow();
	}

	/**
	 * Appends the user credentials, lot and alias to the TP message.
	 *
	 * @param TID Map
	 * @throws ParserException
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		// Appends rather than replaces, so each call adds these four fields again. A cast failure
		// on a non-String value is reported as GWY-00005, and checker failures keep their own
		// code.
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
			tpMessage += "ALIAS " + (String)mc.getobj("alias") + getTPDelimiter();
		} catch (MapCheckException me) {
		  	System.out.println(me.toString());
		  	throw new ParserException(me.getErrCode(),"LotDisassociateAlias.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","LotDisassociateAlias.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","LotDisassociateAlias.setMessage() other Error!"+e.getMessage(),e);
		}

	}

	public void setShow() {
		tpShow += "FROM ASSOCLIST" + getTPDelimiter();
		tpShow += "SHOW LOTID" + getTPDelimiter();
		tpShow += "SHOW ALIAS" + getTPDelimiter();
		tpShow += "SHOW ASSOCIATIONSTATUS" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int aliasCount = 0;
		Alias alias ;
		ObjectCollection aliasList = new ObjectCollection();
		HashMap tid = new HashMap();
		try{
			// With a count of 2 the loop takes six tokens, and the ASSOCIATIONSTATUS column is
			// stored through setActionStatus. A zero or negative count yields an empty
			// "aliaslist". A non-numeric count throws NumberFormatException, which is logged and
			// rethrown as GWY-00004.
			aliasCount = Integer.parseInt(token.nextToken());
			for (int i=0;i<aliasCount;i++){
				alias = new Alias();
				alias.setLotId(token.nextToken());
				alias.setAliasName(token.nextToken());
				alias.setActionStatus(token.nextToken());
				aliasList.addObject(alias);
			}	
			tid.put("aliaslist", aliasList);
			return tid;
		}catch(Exception e){
			Log.logError("GWY-00004","LotDisassociateAlias.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","LotDisassociateAlias.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}
}
