/*
 * Builds one ALSTP_GETLOTS request for an alias and reads its reply into a map. The constructor
 * sets the command and fills the inherited tpShow buffer once. setMessage then appends the user
 * id, password and alias to the inherited tpMessage buffer. parseRpyMsg turns the reply tokens
 * into an alias type and a collection of Lot objects, in the order the SHOW lines list them.
 */
package com.fa.alias;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class AliasGetLots extends TP {
	public static final String module = AliasGetLots.class.getName();
	public AliasGetLots() {
		super();
		this.setCommand("ALSTP_GETLOTS");
		// setShow appends with +=, so it runs here once; another call would add the column list a
		// second time.
		this.setShow();
	}

	/**
	 * Appends the user credentials and the alias to the TP message.
	 *
	 * @param TID Map
	 * @throws ParserException
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			// The String casts throw ClassCastException for a non-string value, which the second
			// catch logs and rethrows as GWY-00005; a MapCheckException keeps its own error code.
			tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
			tpMessage += "ALIAS " + (String)mc.getobj("alias") + getTPDelimiter();
		} catch (MapCheckException me) {
		  	System.out.println(me.toString());
		  	throw new ParserException(me.getErrCode(),"AliasGetLots.setMessage()Error!"+me.getMessage(),me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005","AliasGetLots.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","AliasGetLots.setMessage() other Error!"+e.getMessage(),e);
		}

	}

	public void setShow() {
		tpShow += "SHOW ALIA.ALIASTYPE" + getTPDelimiter();
		tpShow += "FROM ACTLSET" + getTPDelimiter();
		tpShow += "SHOW LOTID" + getTPDelimiter();
		tpShow += "SHOW EXTERN(STATE)" + getTPDelimiter();
		tpShow += "SHOW LOCATION" + getTPDelimiter();
		tpShow += "SHOW EXTERN(RECPID)" + getTPDelimiter();
		tpShow += "SHOW EXTERN(PARTID)" + getTPDelimiter();
		tpShow += "SHOW EXTERN(CURPRCDID)" + getTPDelimiter();
		tpShow += "SHOW CURPRCDCURINSTNUM" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token)  throws ParserException{
		int lotCount = 0;
		Lot lot;
		ObjectCollection lotList = new ObjectCollection();
		HashMap tid = new HashMap();
		try{
			tid.put("aliastype",token.nextToken());
			// The alias type comes first, then the count. A count of 2 means 14 more tokens, seven
			// per lot, matching LOTID through CURPRCDCURINSTNUM. A zero or negative count leaves
			// the list empty, and a non-numeric one throws and ends as GWY-00004.
			lotCount = Integer.parseInt(token.nextToken());
			for (int j=0;j<lotCount;j++){
				lot = new Lot();
				lot.setLotid(token.nextToken());
				lot.setStatusID(token.nextToken());
				lot.setLocationID(token.nextToken());
				lot.setRecpID(token.nextToken());
				lot.setPartID(token.nextToken());
				lot.setCurrPrcdID(token.nextToken());
				lot.setCurrInstNum(token.nextToken());
				lotList.addObject(lot);
			}
			// Both keys are present even when no lots were read.
			tid.put("lotlist", lotList);
			return tid;
		}catch(Exception e){
			Log.logError("GWY-00004","AliasGetLots.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","AliasGetLots.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}
}
