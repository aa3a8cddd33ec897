/*
 * Builds the LOTQUERY_GETALIAS request for one lot and parses the reply into a list of Alias
 * records holding a name and type. The constructor sets the command and the SHOW list once.
 * setMessage appends the credentials, the lot id and the FROM ALIASLIST clause. parseRpyMsg reads
 * a count and then two tokens per alias.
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

public class LotGetAlias extends TP {
	public static final String module = LotGetAlias.class.getName();
	
	public LotGetAlias() {
		super();
		this.setCommand("LOTQUERY_GETALIAS");
		this.setShow();
	}

	/**
	 * Appends the user credentials, lot and alias list source to the TP message.
	 *
	 * @param TID Map
	 * @throws ParserException
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			// A MapCheckException keeps its own error code, and any other failure, such as a
			// failed String cast, is logged and rethrown as GWY-00005.
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
			// Here the FROM clause goes into tpMessage after LOTID, while setShow holds only the
			// SHOW columns and END.
			tpMessage += "FROM ALIASLIST" + getTPDelimiter();
		} catch (MapCheckException me) {
		  	System.out.println(me.toString());
		  	throw new ParserException(me.getErrCode(),"LotGetAlias.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","LotGetAlias.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","LotGetAlias.setMessage() other Error!"+e.getMessage(),e);
		}

	}

	public void setShow() {
		tpShow += "SHOW ALIAS" + getTPDelimiter();
		tpShow += "SHOW ALIASTYPE" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int aliasCount = 0;
		Alias alias ;
		ObjectCollection aliasList = new ObjectCollection();
		HashMap tid = new HashMap();
		try{
			// A count of 3 means six more tokens, alias then alias type for each. Zero gives an
			// empty "aliaslist", and any parse or tokenizer exception becomes GWY-00004.
			aliasCount = Integer.parseInt(token.nextToken());
			for (int i=0;i<aliasCount;i++){
				alias = new Alias();
				alias.setAliasName(token.nextToken());
				alias.setAliasType(token.nextToken());
				aliasList.addObject(alias);
			}	
			tid.put("aliaslist", aliasList);
			return tid;
		}catch(Exception e){
			Log.logError("GWY-00004","LotGetAlias.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","LotGetAlias.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}
}
