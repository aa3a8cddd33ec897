/*
 * Builds the request to unscrap a lot by a plain quantity, and reads back the same three-field
 * reply as the component variant. The constructor sets the default command and the SHOW paragraph.
 * setMessage appends user, lot, quantity and comment fields to tpMessage and may switch the
 * command. parseRpyMsg reads tokens in the order setShow lists them.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotUnscrapQuantity extends TP
{
    public static final String module = LotUnscrapQuantity.class.getName();
    public LotUnscrapQuantity()
    {
        //command and paragraph(show)
        setCommand("LOTSPEC_UNSCRPEXI");
        setShow();
    }


    public void setMessage(Map TID) throws ParserException
    {
        //set the message of the file
        MapChecker tp = new MapChecker(TID);
        try
        {
            // The command stays LOTSPEC_UNSCRPEXI unless comclass equals exactly "COM", which
            // switches it to LOTSPEC_UNSCRPCOM.
            if (tp.getobj("comclass").equals("COM"))
                setCommand("LOTSPEC_UNSCRPCOM");

            // Each field is appended to whatever tpMessage already holds and closed with the TP
            // delimiter.
            tpMessage += "USERID " + tp.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " + (String) tp.getobj("password") + getTPDelimiter();
            tpMessage += "LOTID " + (String) tp.getobj("lotid") + getTPDelimiter();
            // qty must be a String. A different type fails the cast and ends in the GWY-00005
            // branch.
            tpMessage += "QTY " + (String) tp.getobj("qty") + getTPDelimiter();
            // comment comes straight from the map, bypassing MapChecker.
            tpMessage += Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());
        }
        catch(MapCheckException me)
        {
            //detect the exception of the map and throw parser error
            System.out.println(me.toString());
            // Map-check failures pass on their own error code without being logged here.
            throw new ParserException(me.getErrCode(), "LotUnscrapQuantity.setMessage()" + "Error!" + me.getMessage(), me);
        }
        catch(Exception e)
        {
            //handle the exception
            System.out.println(e.toString());
            // Every other failure is logged, then rethrown as GWY-00005.
            Log.logError("GWY-00005", "LotUnscrapQuantity.setMessage() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "LotUnscrapQuantity.setMessage() other Error!" + e.getMessage(), e);
        }
    }



    public void setShow()
    {
        tpShow += "SHOW ACTL.LOTID" + String.valueOf(getTPDelimiter());
        tpShow += "SHOW ACTL.CURMAINQTY" + String.valueOf(getTPDelimiter());
        tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + String.valueOf(getTPDelimiter());
    }



    /**
     * Expects exactly three reply tokens, in setShow's order: lot id, current main quantity,
     * component class. A short reply or other failure becomes GWY-00004.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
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
            Log.logError("GWY-00004", "LotUnscrapQuantity.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "LotUnscrapQuantity.parseRpyMsg() other Error!" + e.getMessage(), e);
        }

        return tid;
    }
}
