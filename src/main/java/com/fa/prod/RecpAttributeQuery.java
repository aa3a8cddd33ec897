/*
 * Builds a single-recipe attribute request from user, password and recipe id, and declares 17
 * recipe columns to show. The reply is read back into a flat map with one token per column, in the
 * same order. Each key is the lowercased column name, and the EXTERN-wrapped document id is stored
 * under "docuid".
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * This class delivers one query command including its message format, show format, and parsing method.
 */
public class RecpAttributeQuery extends TP
{
	/**
	 * Source name passed to Log.logError.
	 */
	public static final String module = com.fa.prod.RecpAttributeQuery.class.getName();
	/**
	 * Represents the message format of the PRORECP_GETRECP command.
	 */
	public RecpAttributeQuery() 
	{
		setCommand( "PRORECP_GETRECP" );
		// The column list is built once, when the object is constructed.
		setShow();
	}

	/**
	 * Set the message of PRORECP_GETRECP based upon user input.
	 * @param TID user's input parameters stored in a Map
	 * @exception ParserException 
	 */
	public void setMessage ( Map TID ) throws ParserException
	{
		MapChecker mc   = new MapChecker( TID );

		try {
			// The user name is concatenated without a String cast, so any object type is accepted
			// here.
			tpMessage += ("USERID " + mc.getobj( "username" ) + getTPDelimiter());
			tpMessage += ("PWD " + ( String )mc.getobj( "password" ) + getTPDelimiter());
			tpMessage += ("RECPID " + ( String )mc.getobj( "recpid" ) + getTPDelimiter());			
		}catch ( MapCheckException me ){
			System.out.println( me.toString() );
			// Keeps the checker's own error code; any other failure is logged and reported as
			// GWY-00005.
			throw new ParserException (me.getErrCode(), "RecpAttributeQuery.setMessage()" +"Error!"+me.getMessage(), me);
		}catch ( Exception e ){
			System.out.println( e.toString() );			
			Log.logError( "GWY-00005", "RecpAttributeQuery.setMessage() other Error!"+e.getMessage(), module, e);			
			throw new ParserException ("GWY-00005", "RecpAttributeQuery.setMessage() other Error!"+e.getMessage(), e);
		}
	}
	
	/**
	 * The order here must match the token order read in parseRpyMsg, since tokens are consumed by
	 * position only.
	 */
	public void setShow()
	{
//Recipe(s)
		tpShow += ("SHOW RECP.ACTIVEFLAG"+getTPDelimiter());
		tpShow += ("SHOW RECP.RECPID"+getTPDelimiter());
		tpShow += ("SHOW RECP.PRODSTATUS"+getTPDelimiter());
		tpShow += ("SHOW RECP.ENGOWNER"+getTPDelimiter());
		tpShow += ("SHOW RECP.TITLE"+getTPDelimiter());
		tpShow += ("SHOW RECP.GRPDOCUID"+getTPDelimiter());
		tpShow += ("SHOW RECP.DOCUGROUP"+getTPDelimiter());
		tpShow += ("SHOW EXTERN(RECP.DOCUID)"+getTPDelimiter());
		tpShow += ("SHOW RECP.DOCUNAME"+getTPDelimiter());
		tpShow += ("SHOW RECP.DOCUVERSION"+getTPDelimiter());
		tpShow += ("SHOW RECP.FORCEDOCU"+getTPDelimiter());
		tpShow += ("SHOW RECP.ECN"+getTPDelimiter());
		tpShow += ("SHOW RECP.FROZEN"+getTPDelimiter());
		tpShow += ("SHOW RECP.EQPTYPE"+getTPDelimiter());
		tpShow += ("SHOW RECP.CAPABILITY"+getTPDelimiter());
		tpShow += ("SHOW RECP.EQUIPPARMSOVERRIDE"+getTPDelimiter());
		tpShow += ("SHOW RECP.INTERVAL"+getTPDelimiter());					
	}
	
	/**
	 * Reads exactly 17 tokens into named entries; a short reply throws inside the try and is
	 * reported as GWY-00004.
	 */
	public Map parseRpyMsg( DataTokenizer token )throws ParserException
	{

		int unitSetNum=0;
		ObjectCollection oc=new ObjectCollection();
		HashMap tid = new HashMap();

		try {
//Recipe(s)
		    tid.put("activeflag",token.nextToken() );
		    tid.put("recpid",token.nextToken() );
		    tid.put("prodstatus",token.nextToken() );
		    tid.put("engowner",token.nextToken() );		
		    tid.put("title",token.nextToken() );
		    tid.put("grpdocuid",token.nextToken() );
		    tid.put("docugroup",token.nextToken() );
		    // Holds the value returned for the EXTERN(RECP.DOCUID) column.
		    tid.put("docuid",token.nextToken() );
		    tid.put("docuname",token.nextToken() );
		    tid.put("docuversion",token.nextToken() );
		    tid.put("forcedocu",token.nextToken() );
		    tid.put("ecn",token.nextToken() );
		    tid.put("frozen",token.nextToken() );
		    tid.put("eqptype",token.nextToken() );
		    tid.put("capability",token.nextToken() );
		    tid.put("equipparmsoverride",token.nextToken() );
		    tid.put("interval",token.nextToken() );
			
			return tid;
		}catch ( Exception e ){
			Log.logError( "GWY-00004", "RecpAttributeQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException ("GWY-00004", "RecpAttributeQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
		}		
	}

}
