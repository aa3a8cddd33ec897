/*
 * Builds the LOTSPLIT_FUTURE request and reads its one-record reply. The constructor sets the
 * command and show list. setMessage appends user, password, lot, the future procedure stack, the
 * component list, the parameter list, three keyed flags and the comment to tpMessage. parseRpyMsg
 * maps the six reply tokens, in show-list order, to keys lotid through expression.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/***********************************************************************

This Object Defines the Future Insert Split Permanent definition.

***************************************************************************/
public class FutureISplitPermanent extends TP {

	/**
	 * Follows the same pattern as FutureActionCancel: module ends up as this class's fully
	 * qualified name.
	 */
	private static Class moduleClass;
	public static final String module = ((moduleClass == null)
    	? (moduleClass = loadClass("com.fa.future.FutureISplitPermanent"))
		: moduleClass
	).getName();

	// Construct Method
	public FutureISplitPermanent() {
		super();
		setCommand("LOTSPLIT_FUTURE");
		setShow();	
	}

	// Set Message
	/***************************************************************************

	Method to set message for TP FutureISplitPermanent
	
	@param1 Frame of Argument 
	@return 		
	
	***************************************************************************/

	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage = tpMessage + "USERID " +mc.getobj("username")+this.getTPDelimiter();
			tpMessage=tpMessage+"PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
			tpMessage = tpMessage + "LOTID "  + (String)mc.getobj("lotid") +this.getTPDelimiter();
			// The map values must already be an ObjectCollection and a WaferCollection; a value of
			// another type fails the cast and is reported as GWY-00005.
			tpMessage = tpMessage + Parser.packPrcdStack((ObjectCollection)mc.getobj("futureprcdstack"), "FUTUREPRCDSTACK ");
			tpMessage = tpMessage + Parser.packMsgbyComponentList((WaferCollection)mc.getobj("complist"), this.getTPDelimiter());
			// parmlist and comment are read from TID directly, bypassing the checker, so their
			// absence raises no MapCheckException at this point.
			tpMessage = tpMessage + Parser.packParmList((ObjectCollection)TID.get("parmlist"));
			tpMessage = tpMessage + Parser.packMsgbyKey("inheritfutureactions", TID);
			tpMessage = tpMessage + Parser.packMsgbyKey("holdonerror",TID);
			tpMessage = tpMessage + Parser.packMsgbyKey("msgonerror",TID);
			tpMessage = tpMessage + Parser.BreakCmt((String)TID.get("comment"), this.getTPDelimiter());

		} catch (MapCheckException me) {
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "FutureISplitPermanent.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			throw new ParserException("GWY-00005", "FutureISplitPermanent.setMessage() other Error!" + e.getMessage(), e);
		}
	}

	public void setShow() {
		// There is no FROM clause, so parseRpyMsg reads the reply as one flat record of these six
		// values, in this order.
		tpShow = tpShow + "SHOW ACTL.LOTID" 					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW FUTA.USERID"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXTERN(FUTA.ACTION)"			+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXTERN(FUTA.PRCDID)"			+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW FUTA.INSTNUM"			  		+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW FUTA.EXPRESSION"				+ this.getTPDelimiter();
		tpShow = tpShow + "END"     							+ this.getTPDelimiter();
	}

	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		try {
			Map tid = new HashMap();
			tid.put("lotid" , token.nextToken());
			tid.put("userid" , token.nextToken());
			tid.put("action"   , token.nextToken());
			tid.put("prcdid" , token.nextToken());
			tid.put("instnum" , token.nextToken());
			// The expression is taken as a single token, with none of the multi-token IF joining
			// done in FutureActionCancel.
			tid.put("expression" , token.nextToken());
			
			return tid;
		} catch (Exception e) {
			System.out.println(e.toString());
			throw new ParserException("GWY-00004", "FutureISplitPermanent.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError so the static module initializer
     * compiles without checked-exception handling.
     */
    private static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }	
}
