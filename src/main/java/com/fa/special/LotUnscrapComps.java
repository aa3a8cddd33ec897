/*
 * Builds the request to unscrap selected components of a lot and reads back its three-field reply,
 * on top of the TP base. The constructor fixes the default command and the SHOW paragraph.
 * setMessage then appends the request fields to tpMessage and may switch the command. parseRpyMsg
 * reads the reply tokens in the same order as the SHOW lines name them.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotUnscrapComps extends TP
{
    public static final String module = LotUnscrapComps.class.getName();


    public LotUnscrapComps()
    {
        //command and paragraph(show)
        setCommand("LOTSPEC_UNSCRPEXI");
        setShow();
    }


    public void setMessage(Map TID) throws ParserException
    {
        //set message of TP format
        MapChecker tp = new MapChecker(TID);

        try
        {
            // The command set in the constructor stays in place unless comclass equals exactly
            // "COM"; only then is it replaced by LOTSPEC_UNSCRPCOM.
            if (tp.getobj("comclass").equals("COM"))
                setCommand("LOTSPEC_UNSCRPCOM");

            // Fields are appended with +=, so tpMessage keeps whatever it already held. Each field
            // ends with the TP delimiter.
            tpMessage += "USERID " + tp.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " + (String) tp.getobj("password") + getTPDelimiter();
            tpMessage += "LOTID " + (String) tp.getobj("lotid") + getTPDelimiter();
            // complist must hold a WaferCollection. Any other type fails this cast and leads to
            // the GWY-00005 branch.
            tpMessage += Parser.packMsgbyComponentList((WaferCollection)tp.getobj("complist"), getTPDelimiter());
            // comment is read straight from the map rather than through MapChecker, so it skips
            // the checker's lookup.
            tpMessage += Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());
        }
        catch(MapCheckException me)
        {
            //detect application error and throw parser error
            System.out.println(me.toString());
            // Checker failures keep the checker's own error code and are not logged here, unlike
            // the branch below.
            throw new ParserException(me.getErrCode(), "LotUnscrapComps.setMessage()" + "Error!" + me.getMessage(), me);
        }
        catch(Exception e)
        {
            //handle others error and throw parser error
            System.out.println(e.toString());
            // Every other failure, including a failed cast, is logged and rethrown under the fixed
            // code GWY-00005.
            Log.logError("GWY-00005", "LotUnscrapComps.setMessage() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "LotUnscrapComps.setMessage() other Error!" + e.getMessage(), e);
        }
    }



    public void setShow()
    {
        //set paragraph(show) of the file
        tpShow += "SHOW ACTL.LOTID" + String.valueOf(getTPDelimiter());
        tpShow += "SHOW ACTL.CURMAINQTY" + String.valueOf(getTPDelimiter());
        tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + String.valueOf(getTPDelimiter());
    }



    /**
     * Reads exactly three tokens, in setShow's order: lot id, current main quantity, then
     * component class. Any tokenizer or other failure is logged and rethrown as GWY-00004.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        //set map of the data object
        HashMap tid = new HashMap();

        try
        {
            tid.put("lotid", token.nextToken());
            tid.put("curmainqty", token.nextToken());
            tid.put("comclass", token.nextToken());
        }
        catch(Exception e)
        {
            //handle others error
            Log.logError("GWY-00004", "LotUnscrapComps.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "LotUnscrapComps.parseRpyMsg() other Error!" + e.getMessage(), e);
        }

        return tid;
    }
}
