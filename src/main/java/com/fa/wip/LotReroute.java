/*
 * Builds the request for the LOTINV_REROUTE command and reads its reply. The constructor sets the
 * command and fills tpShow with three SHOW fields; setMessage appends user, password, lot and
 * location fields to tpMessage; parseRpyMsg reads the reply tokens back into a map.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * LotReroute: sends a lot to another location, as LotMoveToLocation does.
 */
public class LotReroute extends TP
{
    public static final String module = LotReroute.class.getName();

    public LotReroute()
    {
        this.setCommand("LOTINV_REROUTE");
        // setShow appends with +=, so calling it again would list each SHOW field twice; the
        // constructor is its one caller here.
        this.setShow();
    }

    //组建发送给主机的消息
    public void setMessage(Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        try
        {
            // Each field is appended to tpMessage, not assigned, so a second setMessage call on
            // the same object adds all four fields again.
            tpMessage += "USERID "+ (String)mc.getobj("username") + getTPDelimiter();
            tpMessage += "PWD "+ (String)mc.getobj("password") + getTPDelimiter();
            tpMessage += "LOTID "+ (String)mc.getobj("lotid") + getTPDelimiter();
            tpMessage += "LOCATION "+ (String)mc.getobj("location") + getTPDelimiter();
        }
        catch (MapCheckException me)
        {
            throw (new ParserException(me.getErrCode(),"LotReroute.setMessage()Error!"+me.getMessage(),me));
        }
        catch (Exception e)
        {
            // A MapCheckException keeps its own error code above, while every other failure is
            // reported as GWY-00005.
            throw (new ParserException("GWY-00005", "LotReroute.setMessage() other Error!" + e.getMessage(), e));
        }
    }

    //组装显示参数
    public void setShow()
    {
        tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
        tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
    }

    //解析消息
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        try
        {
            HashMap tid = new HashMap();
            // Tokens are read in the order of the SHOW list in setShow: lot id, location, then
            // state, so the two must be changed together.
            tid.put("lotid",token.nextToken());
            tid.put("location",token.nextToken());
            tid.put("state",token.nextToken());
            return tid;
        }
        catch(Exception e)
        {
            throw(new ParserException("GWY-00004", "LotReroute.parseRpyMsg() other Error!" + e.getMessage(), e));
        }
    }
}
