/*
 * Builds the request that backs up a lot's spec, and reads the lot's identity, location, current
 * procedure and state from the reply. setShow, run once from the constructor, lists six fields,
 * and parseRpyMsg reads exactly six tokens in that same order, so the two lists must change
 * together. setMessage appends login, lot id, the packed procedure stack and the comment to the
 * inherited message buffer.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotBackup extends TP
{

    public LotBackup()
    {
        setCommand("LOTSPEC_BACKUP");
        setShow();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setMessage(java.util.Map)
     */
    @Override
	public void setMessage(Map tID) throws ParserException {

        // Fields are appended, so a second call on the same instance would send both sets. A cast
        // to String or ObjectCollection that fails falls to the general handler as GWY-00005.
        MapChecker mc = new MapChecker(tID);
        try
        {
        	//Login
            tpMessage = tpMessage + "USERID " + mc.getobj("username") + this.getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();

            //Lot info
            tpMessage = tpMessage + "LOTID " + (String)mc.getobj("lotid") + this.getTPDelimiter();
            // The stack is packed under the PRCDSTACK label in NORMAL mode.
            tpMessage = tpMessage + Parser.packPrcdStack((ObjectCollection)mc.getobj("prcdstack"), "PRCDSTACK ", "NORMAL");
            // The comment is read straight from the map, not through the checker, so a missing
            // comment does not raise a MapCheckException.
            tpMessage = tpMessage + Parser.BreakCmt((String)tID.get("comment"), this.getTPDelimiter());

        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),"LotBackup.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005", "LotBackup.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setShow()
     */
    public void setShow()
    {
        //Lot Location Info
        tpShow = tpShow + "SHOW ACTL.LOTID" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.PARTID)" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.LOCATION" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.CURPRCDID)" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW ACTL.CURPRCDCURINSTNUM" + this.getTPDelimiter();
        tpShow = tpShow + "SHOW EXTERN(ACTL.STATE)" + this.getTPDelimiter();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#parseRpyMsg(com.fa.util.DataTokenizer)
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        @SuppressWarnings("unused")
		int futuActCount = 0;
        @SuppressWarnings("unused")
		int cancleFutuActCount = 0;
        @SuppressWarnings("unused")
        ObjectCollection objectCollection = new ObjectCollection();
        ObjectCollection partInfoObjectCollection = new ObjectCollection();

        try
        {
        	// Token order mirrors setShow: lot id, part, location, current procedure, current
        	// instruction number, state. A read failure is printed and rethrown as GWY-00004.
        	Map tID = new HashMap();
            //Lot info
	        tID.put("lotid", token.nextToken());
	        tID.put("partid", token.nextToken());
	        tID.put("location", token.nextToken());
	        tID.put("curprcdid", token.nextToken());
	        tID.put("curprcdcurinstnum", token.nextToken());
	        tID.put("state", token.nextToken());

	        return tID;
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00004","LotBackup.parseRpyMsg() other Error!" + e.getMessage(), e);

        }


    }


	public static final String module = LotBackup.class.getName();
    static Class cachedClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so callers need no throws
     * clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
