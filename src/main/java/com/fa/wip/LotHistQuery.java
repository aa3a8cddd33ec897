/*
 * Builds a lot step-history request and parses the reply into one Lot per history step, each
 * carrying its test records as Dcop objects and its events as LotEvent objects. The constructor
 * sets the same command that LotEventQuery uses and builds a nested show list once. That list
 * holds the step columns, then a HIST.TEST block and a HIST.EVENTS block, each closed by END.
 * setMessage appends credentials, the lot id and the number of history steps to tpMessage.
 * parseRpyMsg must read tokens in exactly the order the show list names them, with a count before
 * each repeated group.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Dcop;
import com.fa.object.Lot;
import com.fa.object.LotEvent;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotHistQuery extends TP{
	// The fully qualified name of this class.
	public static final String module = loadClass("com.fa.wip.LotHistQuery").getName();

	/**
	 * The show list is built once here; setShow only appends, so another call would duplicate
	 * every column.
	 */
	public LotHistQuery(){
		this.setCommand("LOTQUERY_HISTLIST");
		this.setShow();
	}
	
	/**
	 * histstepnum is sent as given after NUMHIST, with no numeric check here; non-String values
	 * for any key except username raise ClassCastException, which the generic branch handles.
	 */
	public void setMessage(Map TID) throws ParserException {
		String tmp = null;
		MapChecker mc = new MapChecker(TID);
		try {
            tmp = (String)mc.getobj("lotid");
			tpMessage += "USERID " + mc.getobj("username") + this.getTPDelimiter();
			tpMessage += "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();
			tpMessage += "LOTID " + (String)mc.getobj("lotid") + this.getTPDelimiter();
			tpMessage += "NUMHIST " + (String)mc.getobj("histstepnum") + this.getTPDelimiter();
		} catch (MapCheckException me) {
			// Map-check failures keep their own error code and are only printed, while other
			// failures also go to Log as GWY-00005.
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(), "LotHistQuery.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotHistQuery.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotHistQuery.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	
	public void setShow(){
		// These twenty-eight step columns are matched one-to-one, in order, by the setters in
		// parseRpyMsg; HIST.CURMAINQTY appears twice, and both of its tokens are passed to
		// setCurMainQty in turn.
		tpShow += ("SHOW HIST.LOTID" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.STAGE" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.LOCATION" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.COMCLASS" + this.getTPDelimiter());
		tpShow += ("SHOW EXTERN(HIST.PARTID)" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.MAINMATIDENT" + this.getTPDelimiter());		
		tpShow += ("SHOW HIST.EQPTYPE" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.EQPID" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.EMPIDTRACKIN" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.EMPIDTRACKOUT" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.CURPRCDINSTTYPE" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.CURPRCDKIND" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.CURMAINQTY" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.QUEUETIME" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.TRACKINTIME" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.TRACKINMAINQTY" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.TRACKOUTTIME" + this.getTPDelimiter());
		tpShow += ("SHOW EXTERN(HIST.RECPID)" + this.getTPDelimiter());
		tpShow += ("SHOW RECP.CAPABILITY" + this.getTPDelimiter());
		tpShow += ("SHOW RECP.TITLE" + this.getTPDelimiter());
		tpShow += ("SHOW RECP.AUTOMATEDRECIPEID" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.CURPRCDID" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.LASTEVTIME" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.LASTEVUSER" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.LASTEVREASON" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.LASTEVTYPE" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.CURMAINQTY" + this.getTPDelimiter());
		tpShow += ("SHOW HIST.TESTCOUNT" + this.getTPDelimiter());
		// Test records of each history step.
		tpShow += ("FROM HIST.TEST" + this.getTPDelimiter());
		tpShow += ("SHOW TESTOPNO" + this.getTPDelimiter());
		tpShow += ("SHOW ENTSTATE" + this.getTPDelimiter());
		tpShow += ("SHOW TESTTIME" + this.getTPDelimiter());
		tpShow += ("END" + this.getTPDelimiter());
		// The WHERE line leaves events whose reason is '34' out of each step's event list.
		tpShow += ("FROM HIST.EVENTS" + this.getTPDelimiter());
		tpShow += ("WHERE EVREASON NOT IN ('34')" + this.getTPDelimiter());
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
		int stepNum = 0;
		int evSetNum = 0;
		int testNum = 0;
		ObjectCollection lotSteps = new ObjectCollection();
		try{
			// Each step holds 28 fields, a test count with three tokens per test, and an event
			// count with ten tokens per event; one step with 2 tests and 1 event consumes 1 + 28 +
			// 1 + 6 + 1 + 10 = 47 tokens.
			stepNum = Integer.parseInt(token.nextToken());
			for(int i=0;i<stepNum;i++){
				Lot lot = new Lot();
				lot.setLotid(token.nextToken());
				lot.setStageID(token.nextToken());
				lot.setLocationID(token.nextToken());
				lot.setComClass(token.nextToken());
				lot.setPartID(token.nextToken());
				lot.setMainMatIdent(token.nextToken());
				lot.setEqpType(token.nextToken());
				lot.setEquipmentID(token.nextToken());
				lot.setEmpIdTrackIn(token.nextToken());
				lot.setEmpIdTrackOut(token.nextToken());
				lot.setCurPrcdInstType(token.nextToken());
				lot.setCurRunKind(token.nextToken());
				lot.setCurMainQty(token.nextToken());
				lot.setQueueTime(token.nextToken());
				lot.setTrackInTime(token.nextToken());
				lot.setTrackInQty(token.nextToken());
				lot.setTrackOutTime(token.nextToken());
				lot.setRecpID(token.nextToken());
				lot.setCapabilityID(token.nextToken());
				lot.setRecpTitle(token.nextToken());
				lot.setAutoRecpID(token.nextToken());
				lot.setCurrPrcdID(token.nextToken());
				lot.setLastEvTime(token.nextToken());
				lot.setLastEvUser(token.nextToken());
				lot.setLastEvReason(token.nextToken());
				lot.setLastEvType(token.nextToken());
				// This reads the second CURMAINQTY column and keeps the token position aligned
				// with the show list.
				lot.setCurMainQty(token.nextToken());
				lot.setTestCount(token.nextToken());
				// Test records of this step.
				testNum = Integer.parseInt(token.nextToken());
				for(int j=0;j<testNum;j++){
					Dcop dcop = new Dcop();
					// The tokens come in operation, state and time order, matching the SHOW lines
					// of the TEST block.
					String operId = token.nextToken();
					String entState = token.nextToken();
					String testTime = token.nextToken();
					dcop.setOperationid(operId);
					dcop.setEntState(entState);
					dcop.setTestTime(testTime);
					lot.addTest(dcop);
				}
				
				// The event count follows the last test record directly; a zero count adds no
				// events, but the Lot is still added.
				evSetNum = Integer.parseInt(token.nextToken());
				for(int k=0;k<evSetNum;k++){
					LotEvent lotEvent = new LotEvent();
					lotEvent.setEvTime(token.nextToken());
					lotEvent.setEvUser(token.nextToken());
					lotEvent.setEvState(token.nextToken());
					
					String tmpEvvariant = token.nextToken();
					lotEvent.setEvVariant(tmpEvvariant);

					lotEvent.setEvReason(token.nextToken());
					lotEvent.setEvType(token.nextToken());
					lotEvent.setEvMainMatType(token.nextToken());
					lotEvent.setEvEndMainQty(token.nextToken());
					lotEvent.setEvSubMatType(token.nextToken());
					lotEvent.setEvEndSubQty(token.nextToken());
					lot.addEvent(lotEvent);
				}
				lotSteps.addObject(lot);
			}
			// The list is stored even when stepNum is zero or negative, so callers get an empty
			// collection rather than a missing key.
			tid.put("lotsteplist", lotSteps);
		}catch(Exception e){
		    // Any failure, such as NumberFormatException from a non-numeric count, is logged and
		    // rethrown as GWY-00004.
		    Log.logError("GWY-00004", "LotHistQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
		    throw new ParserException("GWY-00004", "LotHistQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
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
