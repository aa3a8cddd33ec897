/*
 * Builds the request that recovers a lot from rework, and reads its state, current procedure,
 * instruction number, recpid and location from the reply. The constructor sets the command and
 * runs setShow once. setMessage appends login, lot id, the optional wafer and lot rework blocks,
 * the procedure stack and the comment to the inherited buffer, in that order. parseRpyMsg reads
 * five tokens in the order setShow lists them.
 */
package com.fa.prod;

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

public class LotRework extends TP
{

    public LotRework()
    {
        setCommand("LOTREWORK_RECOVER");
        setShow();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setMessage(java.util.Map)
     */
    @Override
	public void setMessage(Map tID) throws ParserException {

        MapChecker mc = new MapChecker(tID);
        try
        {
        	//Login
            tpMessage = tpMessage + "USERID " + mc.getobj("username") + this.getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();

            //Lot info
            tpMessage = tpMessage + "LOTID " + (String)mc.getobj("lotid") + this.getTPDelimiter();

            //WaferReWork (optional; skipped when the checker yields "")
            if (mc.getobj("irework", true) != "")
            	tpMessage = tpMessage + Parser.packIRework((WaferCollection)mc.getobj("irework", true));

            //LotReWork (optional; skipped when the checker yields "")
            if (mc.getobj("urework", true) != "")
            	tpMessage = tpMessage + Parser.packURework((ObjectCollection)mc.getobj("urework", true));


        	//ProductStack
            tpMessage = tpMessage + Parser.packPrcdStack((ObjectCollection)mc.getobj("prcdstack"), "PRCDSTACK ", "RECOVER");
            // The comment bypasses the checker and is read straight from the map, so a missing
            // comment raises no MapCheckException.
            tpMessage = tpMessage + Parser.BreakCmt((String)tID.get("comment"), this.getTPDelimiter());

        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),"LotRework.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005", "LotRework.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setShow()
     */
    public void setShow()
    {
        //Lot Location Info
        tpShow = tpShow + "SHOW EXTERN(ACTL.STATE)" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.CURPRCDID)" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.CURPRCDCURINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.RECPID)" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.LOCATION" + this.getTPDelimiter();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#parseRpyMsg(com.fa.util.DataTokenizer)
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        try
        {
        	// Five tokens are read in the exact order of the SHOW lines, and reordering either
        	// side would store values under the wrong keys. Failures are printed and rethrown as
        	// GWY-00004.
        	Map tID = new HashMap();
            //Lot Location info
            tID.put("state", token.nextToken());
            tID.put("curprcdid", token.nextToken());
            tID.put("curprcdcurinstnum", token.nextToken());
            tID.put("recpid", token.nextToken());
            tID.put("location", token.nextToken());
            return tID;

        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00004","LotRework.parseRpyMsg() other Error!" + e.getMessage(), e);

        }


    }

	public static final String module = LotRework.class.getName();
    static Class cachedClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
