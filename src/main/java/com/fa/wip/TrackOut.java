/*
 * Builds a LOTTRACK_OUTOFSTEP request from a map of user, lot and optional reject, rework and
 * comment values, and parses the reply back into a map. The constructor sets the command and the
 * list of fields to show once. setMessage appends request fields to the inherited tpMessage.
 * parseRpyMsg then reads the reply tokens in the same order as the SHOW fields listed in setShow.
 * Errors from either direction are rethrown as ParserException with a gateway error code.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.InstructionRecp;
import com.fa.object.Line;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>TrackOut </h1>
 * <p>Description:Builds the LOTTRACK_OUTOFSTEP request and parses its reply.</p>
 *
 */
public class TrackOut extends TP {
	/**
	 * Passed to Log.logError as the source tag for errors logged by this class.
	 */
	public static final String module = TrackOut.class.getName();

	public TrackOut() {
		setCommand("LOTTRACK_OUTOFSTEP");
		// tpShow is built with +=, so each further call to setShow would append a second copy of
		// every field.
		setShow();
	}

	/**
	 * Appends user, password and lot id first, then any reject and rework blocks, then the
	 * comment. The fields are appended to whatever tpMessage already holds.
	 */
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		try {
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD " + (String) mc.getobj("password") + getTPDelimiter();
			tpMessage += "LOTID " + (String) mc.getobj("lotid") + getTPDelimiter();
			// Each reject or rework block is packed only when its lookup does not return the empty
			// string. The value is then cast to the collection type its Parser method takes, so a
			// value of another type fails here and reaches the generic catch as GWY-00005.
			if (mc.getobj("ireject", true) != "")
				tpMessage += Parser.packIReject((WaferCollection) mc.getobj("ireject", true));
			if (mc.getobj("ureject", true) != "")
				tpMessage += Parser.packUReject((ObjectCollection) mc.getobj("ureject", true));
			if (mc.getobj("irework", true) != "")
				tpMessage += Parser.packIRework((WaferCollection) mc.getobj("irework", true));
			if (mc.getobj("urework", true) != "")
				tpMessage += Parser.packURework((ObjectCollection) mc.getobj("urework", true));
			// The comment is read straight from the map rather than through MapChecker, so a
			// missing comment never raises a MapCheckException.
			tpMessage += Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());

		}
		catch (MapCheckException me) {
			System.out.println(me.toString());
			// A MapCheckException keeps its own error code. Only other failures get GWY-00005 and
			// are logged.
			throw new ParserException(me.getErrCode(),
			                          "TrackOut.setMessage()" + "Error!" + me.getMessage(), me);
		}
		catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "TrackOut.setMessage() other Error!" + e.getMessage(),
			             module, e);
			throw new ParserException("GWY-00005",
			                          "TrackOut.setMessage() other Error!" + e.getMessage(), e);
		}
	}

	/**
	 * The order here is the contract with parseRpyMsg. The 19 single-value fields map one to one
	 * to its first 19 tokens. The ALTRECPSET block's 6 fields match the 6 recipe setters, and the
	 * TPS_INFOTEXT block's 3 fields match key, block number and text.
	 */
	public void setShow() {
		tpShow += "SHOW ACTL.PARTID".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.TRACKOUTTIME".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.LOCATION".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.LOCATIONTYPE".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW EXTERN(ACTL.CURPRCDID)".concat(String.valueOf(getTPDelimiter()));
		tpShow +=
		    "SHOW ACTL.CURPRCDCURINSTNUM".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.CURMAINQTY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW EXTERN(ACTL.STATE)".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.CAPABILITY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.MAINMATIDENT".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ACTL.RECPID".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW RECP.TITLE".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW EXTERN(ACTL.COMCLASS)".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW SUBLOT.LOTID".concat(String.valueOf(getTPDelimiter()));
		tpShow +=
		    "SHOW SUBLOT.CURMAINQTY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW SUBLOT.LOCATION".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW SUBLOT.CAPABILITY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW SUBLOT.RECPID".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW EXTERN(SUBLOT.COMCLASS)".concat(String.valueOf(getTPDelimiter()));
		tpShow += "FROM ALTRECPSET".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW RECPID".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW RECPNAME".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW CAPABILITY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW EQPTYPE".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW TITLE".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW ENGOWNER".concat(String.valueOf(getTPDelimiter()));
		tpShow += "END".concat(String.valueOf(getTPDelimiter()));
		tpShow += "FROM TPS_INFOTEXT".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW KEY".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW BLOCKNUM".concat(String.valueOf(getTPDelimiter()));
		tpShow += "SHOW TEXT".concat(String.valueOf(getTPDelimiter()));
		tpShow += "END".concat(String.valueOf(getTPDelimiter()));
	}

	/**
	 * Consumes tokens strictly in sequence, so any shift in the reply misaligns every later value.
	 * The alterrecplist and linelist keys are present only when their counts are above zero.
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int lineCount = 0;
        ObjectCollection alterRecpList = new ObjectCollection();
        int alterRecpNum = 0;
		Map TID = new HashMap();
		InstructionRecp alterRecpInst = null;
        try {		
			TID.put("partid", token.nextToken());
        	TID.put("trackouttime", token.nextToken());
        	TID.put("location", token.nextToken());
        	TID.put("locationtype", token.nextToken());
        	TID.put("curprcdid", token.nextToken());
        	TID.put("curprcdcurinstnum", token.nextToken());
        	TID.put("curmainqty", token.nextToken());
        	TID.put("state", token.nextToken());
        	TID.put("capability", token.nextToken());
        	TID.put("mainmatident", token.nextToken());
        	TID.put("recpid", token.nextToken());
        	TID.put("recptitle", token.nextToken());
        	TID.put("comclass", token.nextToken());
        	TID.put("sublotid", token.nextToken());
        	TID.put("sublotcurmainqty", token.nextToken());
        	TID.put("sublotlocation", token.nextToken());
        	TID.put("sublotcapability", token.nextToken());
        	TID.put("sublotrecpid", token.nextToken());
        	TID.put("sublotcomclass", token.nextToken());

            //Alter Recipe List
            alterRecpNum = Integer.valueOf(token.nextToken()).intValue();
            // A zero or negative count reads no rows. For example, a count of 2 consumes 12
            // tokens, 6 per recipe.
            if (alterRecpNum > 0) {
            	for (int i = 0; i < alterRecpNum; i++) {
            		alterRecpInst = new InstructionRecp();
            		alterRecpInst.setRecipeID(token.nextToken());
            		alterRecpInst.setRecpName(token.nextToken());
            		alterRecpInst.setCapability(token.nextToken());
            		alterRecpInst.setEqpType(token.nextToken());
            		alterRecpInst.setTitle(token.nextToken());
            		alterRecpInst.setEngOwner(token.nextToken());

            		alterRecpList.addObject(alterRecpInst);

            	}

            	TID.put("alterrecplist", alterRecpList);
            }
            
            // The info-text count follows directly after the last recipe row.
            lineCount = Integer.parseInt(token.nextToken());
            if (lineCount > 0) {
            	ObjectCollection lineList = new ObjectCollection();
            	for (int i = 0; i < lineCount; i++) {
            		Line line = new Line();
            		// Line numbers are assigned from the loop as 1-based strings, so the third
            		// line gets "3", not a value from the reply.
            		line.setLineNum(String.valueOf(i + 1));
            		line.setKey(token.nextToken());
            		line.setBlockNum(token.nextToken());
            		line.setText(token.nextToken());

            		lineList.addObject(line);
            	}
            	TID.put("linelist", lineList);
            }
            
            return TID;			
        }
        catch (Exception e) {
            // Every failure, including running out of tokens or a bad count, is logged and
            // rethrown under the single code GWY-00004.
            Log.logError("GWY-00004",
                         "TrackOut.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                                      "TrackOut.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
	}
}
