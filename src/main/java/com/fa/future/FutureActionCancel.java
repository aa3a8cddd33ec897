/*
 * Builds the LOTSPEC_CANCELFUTURE request and reads its reply. The constructor sets the command
 * and fills the show list once. setMessage then appends request fields from the caller's map to
 * the inherited tpMessage. parseRpyMsg turns the reply tokens into a map whose entries follow the
 * show list: six lot fields, a count, then that many future-action records gathered into an
 * ObjectCollection under "futureactionlist". Failures in either step surface as ParserException.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.FutureAction;
import com.fa.object.ObjectCollection;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/***********************************************************************

This Object Defines the Future Action Cancel TP definition.

***************************************************************************/
public class FutureActionCancel extends TP {

	/**
	 * Set inside the initializer of module, so module holds this class's fully qualified name; a
	 * missing class surfaces as NoClassDefFoundError from loadClass.
	 */
	private static Class moduleClass;
	public static final String module = ((moduleClass == null)
    	? (moduleClass = loadClass("com.fa.future.FutureActionCancel"))
		: moduleClass
	).getName();

	// Construct Method
	public FutureActionCancel() {
		super();
		setCommand("LOTSPEC_CANCELFUTURE");
		// setShow appends to tpShow, so it runs here once per instance; calling it a second time
		// would repeat every SHOW line.
		setShow();	
	}

	// Set Message
	/***************************************************************************

	Method to set message for TP FutureActionCancel
	
	@param1 Frame of Argument 
	@return 		
	
	***************************************************************************/

	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		// Each step assigns tpMessage at once, so if a later step throws, the fields already added
		// stay in tpMessage when the exception leaves.
		try {
			tpMessage = tpMessage + "USERID " +mc.getobj("username")+this.getTPDelimiter();
			tpMessage=tpMessage+"PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
			tpMessage = tpMessage + "LOTID "  + (String)mc.getobj("lotid") +this.getTPDelimiter();
			tpMessage = tpMessage + "ACTION " + (String)mc.getobj("action")+this.getTPDelimiter();
			// These keys are packed by Parser.packMsgbyKey straight from the raw map, not through
			// the checker; the fixed fields around them are written here as name, space, value and
			// delimiter.
			tpMessage = tpMessage + Parser.packMsgbyKey("triggertype",TID);
			tpMessage = tpMessage + Parser.packMsgbyKey("objecttype",TID);
			tpMessage = tpMessage + "PRCDID " + (String)mc.getobj("prcdid") +this.getTPDelimiter();
			tpMessage = tpMessage + "INSTNUM " + (String)mc.getobj("instnum")+this.getTPDelimiter();
			tpMessage = tpMessage + Parser.packMsgbyKey("stepplacement",TID);
			tpMessage = tpMessage + Parser.packMsgbyKey("filetime",TID);
			// When the two-argument lookup yields the empty string no comment is added; otherwise
			// the comment is fetched again and split by Parser.BreakCmt using the TP delimiter.
			tpMessage = tpMessage + ("".equals(mc.getobj("comment", true)) ? "" : Parser.BreakCmt((String)mc.getobj("comment"),this.getTPDelimiter()));

		} catch (MapCheckException me) {
			System.out.println(me.toString());
			// The MapCheckException's own error code is carried into the ParserException; any
			// other exception gets the fixed code GWY-00005 below.
			throw new ParserException(me.getErrCode(), "FutureActionCancel.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			throw new ParserException("GWY-00005", "FutureActionCancel.setMessage() other Error!" + e.getMessage(), e);
		}
	}

	//=========================================================================
	//
	//  Name:		setShow
	//        
	//  Decription:	Set TP show parameter.
	//        
	//  Params:		none
	//
	//  Return:		none
	//        
	//=========================================================================
	public void setShow() {
		// The order here is the order parseRpyMsg reads tokens back: the six ACTL fields before
		// FROM FUTASET, then the 17 per-record fields after it.
		tpShow = tpShow + "SHOW ACTL.LOCATION"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW ACTL.RECPID"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXTERN(ACTL.PARTID)"			+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW FMT_I(ACTL.CURMAINQTY,3)"		+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW ACTL.ENGINEER"  				+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW ACTL.EXTERNALPRIORITY"			+ this.getTPDelimiter();
		tpShow = tpShow + "FROM FUTASET" 						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRIGGERTYPE"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW OBJECTTYPE"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW OBJECTID"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW LOTID"							+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW WHENINFO"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW PRCDNAME"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW INSTNUM"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXTERN(STEPPLACEMENT)"			+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXTERN(ACTION)"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW FILETIME"						+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW PRCDID"							+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW STAGE"							+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW USERID"							+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW RETAINACTION"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW PERFORMANCECOUNT" 				+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXPRESSIONLEN"					+ this.getTPDelimiter();
		tpShow = tpShow + "SHOW EXPRESSION"						+ this.getTPDelimiter();
		tpShow = tpShow + "END"									+ this.getTPDelimiter();
	}
	

/***************************************************************************

Method to parse TP FutureActionCancel return message

@param1 Frame of tp return message
@return Map of the reply values

***************************************************************************/

public Map parseRpyMsg(DataTokenizer token) throws ParserException{
	Map tid = null;
	int futureSetCount = 0;
	ObjectCollection futureActionList = null;
	
	try {
		tid = new HashMap();
		tid.put("location" , token.nextToken());
		tid.put("recipeid" , token.nextToken());
		tid.put("partid"   , token.nextToken());
		tid.put("curmainqty" , token.nextToken());
		tid.put("engineer" , token.nextToken());
		tid.put("externalpriority" , token.nextToken());
		
		// parseRpyMsg expects a record count between the lot fields and the records. A non-numeric
		// token makes Integer.valueOf throw NumberFormatException, reported as GWY-00004; zero or
		// a negative count skips the loop and stores an empty list.
		futureSetCount = Integer.valueOf(token.nextToken()).intValue();
		futureActionList = new ObjectCollection();
		
		for(int i = 0; i < futureSetCount; i++) {
			FutureAction futureAction = new FutureAction();
		
		    futureAction.setTriggerType(token.nextToken());
		    futureAction.setObjectType(token.nextToken());
		    futureAction.setObjectID(token.nextToken());
		    futureAction.setLotID(token.nextToken());
		    futureAction.setWhenInfo(token.nextToken());
		    futureAction.setPrcdName(token.nextToken());
		    futureAction.setInstNum(token.nextToken());
		    futureAction.setStepPlacement(token.nextToken());
		    futureAction.setAction(token.nextToken());
		    futureAction.setFileTime(token.nextToken());
		    futureAction.setPrcdID(token.nextToken());
		    futureAction.setStageID(token.nextToken());  
		    futureAction.setUserID(token.nextToken());
		    futureAction.setRetainAction(token.nextToken());
		    futureAction.setPerformanceCount(token.nextToken()); 
		    
		    String expLenString = token.nextToken();
		    futureAction.setExpressionLen(expLenString);
		    String tmpContent = token.nextToken();
		    if (Config.traceLog())
		    	System.out.println("Length: " + tmpContent.length());
		    // a multi-line "IF (...) ENDIF" expression spans several tokens
		    StringBuffer totExpression = new StringBuffer();
		    // An expression containing "IF (" spans several tokens, which are joined with newlines
		    // until one contains ") ENDIF". For example, tokens "IF (A", "B", "C) ENDIF" become
		    // "IF (A\nB\nC) ENDIF". A first token already holding ") ENDIF" is used as is.
		    if (tmpContent.indexOf("IF (") > -1) {
		    	while (tmpContent.indexOf(") ENDIF")==-1) {
		    		totExpression.append(tmpContent + "\n");
		    		tmpContent = token.nextToken();
		    	}
		    	totExpression.append(tmpContent);
		    }
			else {
			    totExpression.append(tmpContent);
			}
		    
		    futureAction.setExpressionContent(totExpression.toString());
			    
		    futureActionList.addObject(futureAction);
		}
		
		tid.put("futureactionlist", futureActionList);
		
		return tid;
	} catch (Exception e) {
		System.out.println(e.toString());
		// Every failure while reading, whatever its type, is wrapped with code GWY-00004, and the
		// partly filled map is not returned.
		throw new ParserException("GWY-00004", "FutureActionCancel.parseRpyMsg() other Error!" + e.getMessage(), e);
	}

}

    /**
     * Used only by the module initializer. It rethrows ClassNotFoundException as
     * NoClassDefFoundError, so the static field needs no checked-exception handling.
     */
    private static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }	
}
