/*
 * Sends LOTAUDIT_PLACEMARK_MARK for a lot with a first and a last operation index, and returns the
 * lot ID given back in the reply. The constructor sets the command and the single SHOW column.
 * setMessage appends the credentials, the lot and both indexes to tpMessage, and parseRpyMsg reads
 * one token.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class OperPlaceMark extends TP
{
	public static final String module = OperPlaceMark.class.getName();
	
	public OperPlaceMark() {
		super();
		setCommand("LOTAUDIT_PLACEMARK_MARK");
		setShow();
	}


	/**
	 * Build the TP request message from the request map
	 * @param TID hash map of request parameters
	 */
	public void setMessage(Map TID) throws ParserException
	{
		MapChecker mc= new MapChecker(TID);	
		// A MapCheckException keeps its own code; other failures, such as a non-String value in
		// one of the cast fields, are logged and become GWY-00005.
		try{
			tpMessage += "USERID "+mc.getobj("username")+getTPDelimiter();
			tpMessage += "PWD "+(String)mc.getobj("password")+getTPDelimiter();
			tpMessage += "LOTID  "+(String)mc.getobj("lotid")+getTPDelimiter();
			tpMessage += "FIRSTOPERINDEX  "+(String)mc.getobj("firstoperindex")+getTPDelimiter();
			tpMessage += "LASTOPERINDEX  "+(String)mc.getobj("lastoperindex")+getTPDelimiter();
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"OperPlaceMark.setMessage()Error!"+me.getMessage(),me);	
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","OperPlaceMark.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005","OperPlaceMark.setMessage() other Error!"+e.getMessage(), e);
		}
	}
	
	/**
	 * show entity for return
	 */
	public void setShow()
	{
		// Only ACTL.LOTID is requested, so parseRpyMsg reads exactly one token.
		tpShow+="SHOW ACTL.LOTID"+getTPDelimiter();	
	}
	
	/**
	 * Parse contents of Reply into hash map
	 * @param token tokenizer of MAP message
	 * @return hash map of parse
	 */
	public Map parseRpyMsg(DataTokenizer token)throws ParserException
	{
		Map tid = new HashMap(); 
		try{
			// The single token is stored under lotid; any failure while reading it is logged and
			// rethrown as GWY-00004.
			tid.put("lotid",token.nextToken());
		}catch(Exception e){
			Log.logError("GWY-00004","OperPlaceMark.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004","OperPlaceMark.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
		return tid;
	}
}
