/*
 * Sends a track-in request for one lot on one piece of equipment and reads back the equipment,
 * state, recipe and docu fields plus the ids of the lot's components. setMessage writes the
 * request, setShow fixes the reply layout and parseRpyMsg reads the reply in that layout. Errors
 * in either direction are logged, except map checker errors on the request side, and rethrown as
 * ParserException.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class TrackIn extends TP {
    public static final String module = TrackIn.class.getName();

    /**
     * The show section is written once per instance, before any message is set.
     */
    public TrackIn() {
        this.setCommand("LOTTRACK_INTOSTEP");
        this.setShow();
    }


    /**
     * User name, password, lot id and equipment id are always written, in that order; recipe and
     * location follow only when present, and the comment text is added last.
     */
    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            //Set User ID;
            this.tpMessage += "USERID " + mc.getobj("username") + this.
                    getTPDelimiter();

            //Set PWD;
            this.tpMessage += "PWD " + (String) mc.getobj("password") + this.
                    getTPDelimiter();

            //Set LOTID;
            this.tpMessage += "LOTID " + (String) mc.getobj("lotid") + this.
                    getTPDelimiter();

            //Set EQPID;
            this.tpMessage += "EQPID " + (String) mc.getobj("eqpid") + this.
                    getTPDelimiter();

            //Set Recipe; a name containing '.' is sent as a recipe id.
            if ((mc.getobj("recpname", true)) != "") 
            {
            	String recpName = (String)mc.getobj("recpname");
            	// indexOf(".") > 0 needs a dot after the first character: "A.B" is sent as RECPID,
            	// while ".AB" and "AB" are sent as RECPNAME.
            	if( recpName.indexOf(".") > 0 )
            	{
                    this.tpMessage += "RECPID " + (String) mc.getobj("recpname") + this.getTPDelimiter();
            	}
         		else
         		{
                    this.tpMessage += "RECPNAME " + (String) mc.getobj("recpname") + this.getTPDelimiter();
         		}
            }
            // Location is added only when the lookup does not return "".
            if ((mc.getobj("location", true)) != "") 
            {
            	 this.tpMessage += "LOCATION " + (String) mc.getobj("location", true) + this.getTPDelimiter();
            }	
            

            //Set Comment
            this.tpMessage += Parser.BreakCmt((String) TID.get(
                    "comment"), this.getTPDelimiter());

        } catch (MapCheckException me) {
            System.out.println(me.toString());

            // Keeps the map checker's error code for the caller.
            throw new ParserException(me.getErrCode(),
                                      "TrackIn.setMessage()" + "Error!" +
                                      me.getMessage(), me);

        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                         "TrackIn.setMessage() other Error!" + e.getMessage(),
                         this.module, e);

            throw new ParserException("GWY-00005",
                                      "TrackIn.setMessage() other Error!" +
                                      e.getMessage(), e);
        }
    }

    /**
     * The nine SHOW lines before the FROM block give the nine single values read at the start of
     * parseRpyMsg, in the same order.
     */
    public void setShow() {
        this.tpShow = this.tpShow + "SHOW ACTL.EQPID" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW EXTERN(ACTL.STATE)" + this.
                      getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTL.TRACKINTIME" + this.
                      getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW RECP.RECPID" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW RECP.TITLE" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW EXTERN(RECP.FORCEDOCU)" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW EXTERN(RECP.DOCUID)" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW RECP.DOCUGROUP" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTL.MAINMATIDENT" +
                      this.getTPDelimiter();
        
        // Switches to the lot's components, so the reply gives a count and then one COMPIDS value
        // for each component; the END closes that block.
        this.tpShow = this.tpShow + "FROM ACTL.COMPONENTS" + this.getTPDelimiter();
        this.tpShow = this.tpShow + "SHOW COMPIDS" + this.getTPDelimiter();
        this.tpShow = this.tpShow + "END" + this.getTPDelimiter();
    }


    /**
     * Fields are taken straight from the reply tokenizer in setShow order and stored as untrimmed
     * strings under fixed keys.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    	WaferCollection waferCollection = null;
    	int numComps = 0;
        try {

            HashMap tid = new HashMap();

            tid.put("eqpid", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("trackintime", token.nextToken());
            tid.put("recpid", token.nextToken());
            tid.put("recptitle", token.nextToken());
            tid.put("forcedocu", token.nextToken());
            tid.put("recpdocuid", token.nextToken());
            tid.put("recpdocugroup", token.nextToken());
            tid.put("mainmatident", token.nextToken());
            // The component count follows the nine fields; a non-numeric value throws and is
            // rethrown as GWY-00004.
            numComps = Integer.valueOf(token.nextToken()).intValue();
           
            
            // With a count of 3, the next three tokens become three Wafer objects holding only
            // their ids, kept in reply order.
            if (numComps > 0) {
                waferCollection = new WaferCollection();

         	    for (int i = 0; i < numComps; i++) {
         	    	Wafer wafer = new Wafer();
         	    	wafer.setWaferid(token.nextToken());   
         	    	
         	        waferCollection.addWafer(wafer);
         	    }               
                
        	    // Set only when the count is positive, so a lot without components yields no
        	    // "wafercollection" key.
        	    tid.put("wafercollection", waferCollection);   
            }
            
            return tid;

        } catch (Exception e) {
            Log.logError("GWY-00004",
                         "TrackIn.parseRpyMsg()" + "other Error!" +
                         e.getMessage(), this.module,
                         e);

            // A reply shorter than the layout expects also ends here, logged and rethrown as
            // GWY-00004.
            throw new ParserException("GWY-00004",
                                      "TrackIn.parseRpyMsg()" + "other Error!" +
                                      e.getMessage(), e);
        }
    }
}
