/*
 * Builds the ALSTP_GETALIASTYPES request and parses its reply into a list of AliasType objects.
 * The constructor sets the command and appends the FROM ALIASTYPES column list to the inherited
 * tpShow once. setMessage adds only the user id and password to tpMessage. parseRpyMsg reads a
 * count and then the columns in SHOW order.
 */
package com.fa.alias;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.AliasType;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class AliasTypeQuery extends TP {
	public static final String module = AliasTypeQuery.class.getName();
	public AliasTypeQuery() {
		super();
		this.setCommand("ALSTP_GETALIASTYPES");
		this.setShow();
	}

	/**
	 * Appends the user credentials to the TP message.
	 *
	 * @param TID Map
	 * @throws ParserException
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
		} catch (MapCheckException me) {
		  	System.out.println(me.toString());
		  	throw new ParserException(me.getErrCode(),"AliasTypeQuery.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","AliasTypeQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","AliasTypeQuery.setMessage() other Error!"+e.getMessage(),e);
		}

	}

	public void setShow() {
		tpShow += "FROM ALIASTYPES" + getTPDelimiter();
		tpShow += "SHOW ALIASTYPE" + getTPDelimiter();
		tpShow += "SHOW LOTSPERALIAS" + getTPDelimiter();
		tpShow += "SHOW ALIASESPERLOT" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int aliasTypeCount = 0;
		AliasType aliasType;
		ObjectCollection aliasTypeList = new ObjectCollection();
		HashMap tid = new HashMap();
		try{
			// The first token is the number of alias types. With "3" the loop reads nine tokens:
			// name, lots per alias and aliases per lot for each. Zero gives an empty list under
			// "aliastypelist".
			aliasTypeCount = Integer.parseInt(token.nextToken());
			for (int i=0;i<aliasTypeCount;i++){
				aliasType = new AliasType();
				aliasType.setAliasTypeName(token.nextToken());
				aliasType.setLotSperAlias(token.nextToken());
				aliasType.setAliasesPerLot(token.nextToken());
				aliasTypeList.addObject(aliasType);
			}	
			tid.put("aliastypelist", aliasTypeList);
			return tid;
		}catch(Exception e){
			Log.logError("GWY-00004","AliasTypeQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","AliasTypeQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}
}
