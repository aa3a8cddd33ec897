/*
 * Queries one equipment record by ID with the LOTQUERY_TBLINFO command and returns its attributes
 * as a map. The constructor sets the command and appends twenty SHOW columns to tpShow. setMessage
 * appends the credentials and a FROM EQUN ... WHERE EQPID clause to tpMessage. parseRpyMsg then
 * reads the reply back in the same column order.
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

public class EqpAttributeQuery extends TP
{
	public static final String module = EqpAttributeQuery.class.getName();
	
	public EqpAttributeQuery() {
		super();
		setCommand("LOTQUERY_TBLINFO");
		setShow();
	}


	/**
	 * Build the TP request message from the request map
	 * @param TID hash map of request parameters
	 */
	public void setMessage(Map TID) throws ParserException
	{
		// A MapCheckException keeps its own error code; anything else, including the eqpid
		// rejected below, is logged and rethrown as GWY-00005.
		MapChecker mc= new MapChecker(TID);	
		try{
			tpMessage += "USERID "+(String)mc.getobj("username")+getTPDelimiter();
			tpMessage += "PWD "+(String)mc.getobj("password")+getTPDelimiter();
	
			tpMessage += "FROM EQUN"+getTPDelimiter();
			String eqpid = (String)mc.getobj("eqpid");
			// The ID is placed inside single quotes in the WHERE clause, so an ID that holds a
			// quote is refused before it can end the literal early; a null ID passes this check
			// and Java concatenates it as the text null.
			if (eqpid != null && eqpid.indexOf('\'') >= 0) {
				throw new IllegalArgumentException("invalid eqpid: " + eqpid);
			}
			tpMessage += "WHERE EQPID = '"+eqpid+"'"+getTPDelimiter();

		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"EqpAttributeQuery.setMessage()Error!"+me.getMessage(),me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","EqpAttributeQuery.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005","EqpAttributeQuery.setMessage() other Error!"+e.getMessage(), e);
		}
	}
	
	/**
	 * show entity
	 */
	public void setShow()
	{
		// parseRpyMsg depends on this exact order, so adding, removing or moving a SHOW line means
		// changing the matching put there as well.
		tpShow+="SHOW EQPID"+getTPDelimiter();
		tpShow+="SHOW EQPTYPE"+getTPDelimiter();
		tpShow+="SHOW DESCRIPTION"+getTPDelimiter();
		tpShow+="SHOW LOCATIONID"+getTPDelimiter();
		tpShow+="SHOW ISPARENT"+getTPDelimiter();
		tpShow+="SHOW PARENTEQPID"+getTPDelimiter();
		tpShow+="SHOW CHANGEPARENT"+getTPDelimiter();
		tpShow+="SHOW ISCHILD"+getTPDelimiter();
		tpShow+="SHOW CHANGECHILD"+getTPDelimiter();
		tpShow+="SHOW BRANDCODE"+getTPDelimiter();
		tpShow+="SHOW ATTRIBUTE"+getTPDelimiter();
		tpShow+="SHOW ATTRIBUTE2"+getTPDelimiter();
		tpShow+="SHOW ATTRIBUTE3"+getTPDelimiter();
		tpShow+="SHOW ATTRIBUTE4"+getTPDelimiter();
		tpShow+="SHOW ATTRIBUTE5"+getTPDelimiter();
		tpShow+="SHOW EQPCATEGORY1"+getTPDelimiter();
		tpShow+="SHOW EQPCATEGORY2"+getTPDelimiter();
		tpShow+="SHOW EQPCATEGORY3"+getTPDelimiter();
		tpShow+="SHOW EQPCATEGORY4"+getTPDelimiter();
		tpShow+="SHOW EQPCATEGORY5"+getTPDelimiter();
		tpShow+="END"+getTPDelimiter();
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
		  	// The first reply token is read and discarded before the twenty column values; each
		  	// value goes under its lower-case column name, so the sixth value after the discarded
		  	// token (PARENTEQPID) is stored as parenteqpid.
		  	token.nextToken();
			tid.put("eqpid",token.nextToken());
			tid.put("eqptype",token.nextToken());
			tid.put("description",token.nextToken());
			tid.put("locationid",token.nextToken());
			tid.put("isparent",token.nextToken());
			tid.put("parenteqpid",token.nextToken());
			tid.put("changeparent",token.nextToken());
			tid.put("ischild",token.nextToken());
			tid.put("changechild",token.nextToken());
			tid.put("brandcode",token.nextToken());
			tid.put("attribute",token.nextToken());
			tid.put("attribute2",token.nextToken());
			tid.put("attribute3",token.nextToken());
			tid.put("attribute4",token.nextToken());
			tid.put("attribute5",token.nextToken());
			tid.put("eqpcategory1",token.nextToken());
			tid.put("eqpcategory2",token.nextToken());
			tid.put("eqpcategory3",token.nextToken());
			tid.put("eqpcategory4",token.nextToken());
			tid.put("eqpcategory5",token.nextToken());
		}catch(Exception e){
			// Any exception while reading is logged and rethrown as GWY-00004, so callers never
			// receive a partly filled map.
			Log.logError("GWY-00004","EqpAttributeQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004","EqpAttributeQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
		return tid;
	}
}
