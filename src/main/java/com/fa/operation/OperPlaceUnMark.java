/*
 * Builds the request that unmarks a lot's placement between two operation indexes, and reads the
 * lot id back from the reply. The constructor sets the command and fills the show list once.
 * setMessage appends login, lot id and the first and last index to the inherited message buffer,
 * each field followed by the delimiter, and parseRpyMsg turns the reply tokens into a map.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class OperPlaceUnMark extends TP
{

    public OperPlaceUnMark()
    {
        setCommand("LOTAUDIT_PLACEMARK_UNMARK");
        setShow();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setMessage(java.util.Map)
     */
    @Override
	public void setMessage(Map tID) throws ParserException {

        // Each field is fetched through the checker. A value that is not a String fails its cast
        // and ends in the general handler as GWY-00005, because only the username is appended
        // without a cast.
        MapChecker mc = new MapChecker(tID);
        try
        {
            //Login
            tpMessage = tpMessage + "USERID " + mc.getobj("username");
            tpMessage = tpMessage + this.getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String)mc.getobj("password") + this.getTPDelimiter();

            //LotID
            tpMessage = tpMessage + "LOTID  " + (String)mc.getobj("lotid") + this.getTPDelimiter();
            tpMessage = tpMessage + "FIRSTOPERINDEX  " + (String)mc.getobj("firstoperindex") + this.getTPDelimiter();
            tpMessage = tpMessage + "LASTOPERINDEX  " + (String)mc.getobj("lastoperindex") + this.getTPDelimiter();
        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            // Checker failures keep the error code carried by the checker's exception rather than
            // GWY-00005.
            throw new ParserException(me.getErrCode(),"OperPlaceUnMark.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "OperPlaceUnMark.setMessage() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "OperPlaceUnMark.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#setShow()
     */
    public void setShow()
    {
        //Lot Location Info
        tpShow = tpShow + "SHOW ACTL.LOTID" + this.getTPDelimiter();
    }

    /* (non-Javadoc)
     * @see com.fa.util.TP#parseRpyMsg(com.fa.util.DataTokenizer)
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        // The reply carries one value, matching the single SHOW line, so one token is read into
        // lotid. Any read failure is logged and rethrown as GWY-00004.
        Map tID = new HashMap();
        try
        {
            //Lot Location Info
            tID.put("lotid", token.nextToken());
        }
        catch(Exception e)
        {
            Log.logError("GWY-00004", "OperPlaceUnMark.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "OperPlaceUnMark.parseRpyMsg() other Error!" + e.getMessage(), e);

        }

        return tID;
    }

    /**
     * Static fields initialise in declaration order, so cachedClass is still null here. The class
     * is loaded by name and cached, and its name becomes the module tag used in log calls.
     */
    public static final String module = OperPlaceUnMark.cachedClass== null ? ( cachedClass=loadClass("com.fa.operation.OperPlaceUnMark")).getName() : OperPlaceUnMark.cachedClass.getName();

    static Class cachedClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
