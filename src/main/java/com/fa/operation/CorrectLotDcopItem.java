/*
 * Builds the TSTCORRECT_LOTDATA request that corrects a lot's data with per-item values, and turns
 * the server's reply into a Map. The constructor fixes the command and fills the show list.
 * setMessage appends the login, operator, start time, lot, test index and packed item data to
 * tpMessage. parseRpyMsg reads the reply tokens in the same order as the FROM blocks in the show
 * list. Both methods log and wrap failures in a ParserException that carries a gateway error code.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.ItemCollection;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Function:  Correct Lot Data Dcop Item for DcopServer
 * </P>
 */

public class CorrectLotDcopItem extends TP {

	/**
	 * Passed to Log.logError as the source name of errors logged by this class.
	 */
	public static final String module = CorrectLotDcopItem.class.getName();

	/**
     * construction method, initialize the strings
     */

    public CorrectLotDcopItem()
    {
    	super();
        setCommand("TSTCORRECT_LOTDATA");
        // The command is set before setShow runs, so every new instance carries the full show
        // list; calling setShow again would append a second copy.
        setShow();
    }

    /**
     * Appends to whatever tpMessage already holds, so repeated calls duplicate the request. The
     * username, password, operid, starttime and itemlist values come through MapChecker, while
     * lotid and testindex are packed straight from TID by Parser.
     */
    public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);

		try {
			tpMessage += "USERID " + mc.getobj("username") + this.getTPDelimiter();
			tpMessage += "PWD " + (String) mc.getobj("password") + this.getTPDelimiter();
			tpMessage += "OPERID " + checkValue(mc.getobj("operid")) + this.getTPDelimiter();
			tpMessage += "STARTTIME " + (String)mc.getobj("starttime") + this.getTPDelimiter();
			tpMessage += Parser.packMsgbyKey("lotid", TID);
			tpMessage += Parser.packMsgbyKey("testindex", TID);
			tpMessage += Parser.packItemData((ItemCollection)mc.getobj("itemlist"));

		} catch (MapCheckException me) {
			System.out.println(me.toString());
			// A MapCheckException keeps its own error code; any other exception, such as a
			// ClassCastException when itemlist is not an ItemCollection, is logged and reported as
			// GWY-00005.
			throw new ParserException(me.getErrCode(), "CorrectLotDcopItem.setMessage()Error!" + me.getMessage(), me);
		} catch (Exception e) {
			System.out.println(e.toString());
			Log.logError("GWY-00005", "CorrectLotDcopItem.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "CorrectLotDcopItem.setMessage() other Error!" + e.getMessage(), e);
		}
	}
    public void setShow()
    {
    	// The two scalar fields come first, then four FROM ... END blocks; parseRpyMsg reads
    	// counts and rows in exactly this block order, so reordering here means reordering the
    	// parser too.
    	tpShow 		+= 	"SHOW TRES.TESTOPNO"		  +	getTPDelimiter();
        tpShow 		+= 	"SHOW TRES.ENTTIME"  		  +	getTPDelimiter();
        tpShow 		+= 	"FROM TRES_DRESTABLE"  	 	  +	getTPDelimiter();
        tpShow 		+= 	"SHOW SEQNO"				  +	getTPDelimiter();
        tpShow 		+= 	"SHOW DERIVRES"				  +	getTPDelimiter();
        tpShow 		+= 	"SHOW DRESWARNLEVEL"		  +	getTPDelimiter();
        tpShow 		+= 	"END" 						  +	getTPDelimiter();
        tpShow 		+= 	"FROM CALCSET"	 			  +	getTPDelimiter();
        tpShow 		+= 	"SHOW SEQNO"				  +	getTPDelimiter();
        tpShow 		+= 	"SHOW FUNCTIONNAME"		 	  +	getTPDelimiter();
        tpShow 		+= 	"SHOW DRESNAME"				  +	getTPDelimiter();
        tpShow 		+= 	"SHOW CALCUNITS"			  +	getTPDelimiter();
        tpShow 		+= 	"END" 						  +	getTPDelimiter();
        tpShow 		+= 	"FROM ENTERDATA_CHRTTABLE"	  +	getTPDelimiter();
        tpShow 		+= 	"SHOW CHRTID"				  +	getTPDelimiter();
        tpShow 		+= 	"SHOW CHRTOOC"				  +	getTPDelimiter();
        tpShow 		+= 	"END" 						  +	getTPDelimiter();
        tpShow 		+= 	"FROM ENTERDATA_WARNINGS"	  +	getTPDelimiter();
        tpShow 		+= 	"SHOW MSGTEXT"				  +	getTPDelimiter();
        tpShow 		+= 	"END" 						  +	getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        int calcCount = 0 ;
        int warnMsgCount = 0 ;
        int chartCount = 0 ;
        ObjectCollection calculationList = new ObjectCollection();
        ObjectCollection calculationListUpdated = new ObjectCollection();
        Calculation calcObj = new Calculation();
        Map tid = new HashMap();

		try {

			tid.put("operid", 	token.nextToken());
			tid.put("enttime", 	token.nextToken());

			// A non-numeric count throws NumberFormatException, which lands in the catch as
			// GWY-00004. Each row consumes three tokens, so a count of 2 reads six tokens: seq,
			// result, level, then seq, result, level.
			calcCount = Integer.valueOf(token.nextToken()).intValue();

			if (calcCount > 0)
			{
				for (int i = 0; i < calcCount; i++) {

					calcObj = new Calculation();
					calcObj.setSeqID(token.nextToken());     //Sequence ID
					calcObj.setCalcResult(token.nextToken()); //Calc Result
					calcObj.setWarningLevel(token.nextToken()); //Warning Level
					calculationList.addObject(calcObj);
				}
			}

			// fill in name and units of each calculation read above
			calcCount = Integer.valueOf(token.nextToken()).intValue();
			// When this second count is zero or negative, nameCalculations is skipped and no
			// calculationlist key is put, even if the first section had rows, so callers must
			// treat the key as optional.
			if (calcCount > 0)
			{
				nameCalculations(token, calcCount, calculationList, calculationListUpdated);
				tid.put("calculationlist", calculationListUpdated);
			}

            //processing chartlist
			chartCount = Integer.valueOf(token.nextToken()).intValue();
		  	// Each chart row takes two tokens, id then OOC value; with a count of 0 no chartlist
		  	// key is added and the very next token is read as the warning count.
		  	if (chartCount > 0) {

			   ObjectCollection chartList = new ObjectCollection();
			   for (int i = 0; i < chartCount; i++) {
				   Chart chart = new Chart();
				   chart.setChartID(token.nextToken()); //chart id
				   chart.setChartOOC(token.nextToken()); //chart OOC
				   chartList.addObject(chart);
			    } // end of for loop
			    tid.put("chartlist", chartList);
			} // end if charts_count > 0

            //Message list
			warnMsgCount = Integer.valueOf(token.nextToken()).intValue();
			// Each warning is a single token stored as a plain string, and the warnmessage key
			// appears only for a positive count.
			if (warnMsgCount > 0) {

                ObjectCollection warningList = new ObjectCollection();
                for (int i = 0; i < warnMsgCount; i++) {
                   warningList.addObject(token.nextToken());
                } // end of for loop

                tid.put("warnmessage", warningList);
            } // end if warningMsgCount > 0
            // On success operid and enttime are always present; the other keys exist only when
            // their section had rows.
            return tid;

        } catch (Exception e) {
			// Any failure while reading tokens or counts is logged and rethrown as a
			// ParserException with code GWY-00004.
			Log.logError("GWY-00004", "CorrectLotDcopItem.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "CorrectLotDcopItem.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	}

}
