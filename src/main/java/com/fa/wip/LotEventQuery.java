/*
 * Builds a lot event-history request on the inherited TP fields and turns the reply into LotEvent
 * objects. The constructor sets the command and fills tpShow once. setMessage then appends the
 * user, lot and time-window fields to tpMessage. parseRpyMsg reads the reply tokens in the same
 * order as the SHOW entries, and failures in either step surface as ParserException.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.LotEvent;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotEventQuery extends TP{
	// The fully qualified name of this class.
	public static final String module = loadClass("com.fa.wip.LotEventQuery").getName();
	  
	/**
	 * setShow runs here so the show list is ready before any message is built; calling it again
	 * would append a second copy, since it only uses +=.
	 */
	public LotEventQuery(){
		this.setCommand("LOTQUERY_HISTLIST");
		this.setShow();
	}
	  
	/**
	 * Every value except username is cast to String, so a non-String there throws
	 * ClassCastException and lands in the generic branch; fields are appended, so a second call
	 * adds a second set.
	 */
	public void setMessage(Map TID) throws ParserException {
		String tmp = null;
		MapChecker mc = new MapChecker(TID);
		try {
			tmp = (String)mc.getobj("lotid");
			tpMessage += "USERID " + mc.getobj("username") + this.getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + this.getTPDelimiter();
			tpMessage += "STRTIMEKEY " + (String)mc.getobj("starttime") + this.getTPDelimiter();
			tpMessage += "ENDTIMEKEY " + (String)mc.getobj("endtime") + this.getTPDelimiter();
			tpMessage += "REVERSE F" + this.getTPDelimiter();
		} catch (MapCheckException me) {
			// Map-check failures keep their own error code and are only printed, not passed to
			// Log.
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "LotEventQuery.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotEventQuery.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotEventQuery.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	  
	public void setShow(){
		// The SHOW order here fixes the token order parseRpyMsg expects: ten fields per event.
		tpShow += ("FROM HIST.EVENTS" + this.getTPDelimiter());
		tpShow += ("SHOW EVTIME" + this.getTPDelimiter());
		tpShow += ("SHOW EVUSER" + this.getTPDelimiter());
		tpShow += ("SHOW EVSTATE" + this.getTPDelimiter());
		tpShow += ("SHOW EVVARIANT" + this.getTPDelimiter());
		tpShow += ("SHOW EVREASON" + this.getTPDelimiter());
		tpShow += ("SHOW EXTERN(EVTYPE)" + this.getTPDelimiter());
		tpShow += ("SHOW EVMAINMATTYPE" + this.getTPDelimiter());
		tpShow += ("SHOW EVENDMAINQTY" + this.getTPDelimiter());
		tpShow += ("SHOW EVSUBMATTYPE" + this.getTPDelimiter());
		tpShow += ("SHOW EVENDSUBQTY" + this.getTPDelimiter());
		tpShow += ("END" + this.getTPDelimiter());
	}
	  
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		HashMap <String, Object> tid = new HashMap <String, Object>();
		int evSetNum = 0;
		ObjectCollection lotEvents = new ObjectCollection();
		try{
			// The reply starts with the event count; a count of 2 consumes 1 + 2 × 10 = 21 tokens,
			// and zero or a negative count leaves the collection empty, still stored under
			// lotevents.
			evSetNum = Integer.parseInt(token.nextToken());
			for(int i=0;i<evSetNum;i++){
				LotEvent lotEvent = new LotEvent();
				lotEvent.setEvTime(token.nextToken());
				lotEvent.setEvUser(token.nextToken());
				lotEvent.setEvState(token.nextToken());
				lotEvent.setEvVariant(token.nextToken());
				lotEvent.setEvReason(token.nextToken());
				lotEvent.setEvType(token.nextToken());
				lotEvent.setEvMainMatType(token.nextToken());
				lotEvent.setEvEndMainQty(token.nextToken());
				lotEvent.setEvSubMatType(token.nextToken());
				lotEvent.setEvEndSubQty(token.nextToken());
				lotEvents.addObject(lotEvent);
			}
			tid.put("lotevents", lotEvents);
		}catch(Exception e){
		    // Any failure, such as NumberFormatException from a non-numeric count, is logged and
		    // rethrown as GWY-00004.
		    Log.logError("GWY-00004", "LotEventQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
		    throw new ParserException("GWY-00004", "LotEventQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
		return tid;
	}

	  
	// Loads a class by name, failing with NoClassDefFoundError if it is missing.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turning the checked exception into an Error lets the static module initializer call
			// this method.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
