/*
 * Builds a request that moves one lot to a given location and reads back the lot's resulting
 * summary. setMessage appends user, password, lot ID and location, then any cancel-merge data, to
 * the inherited request text. parseRpyMsg reads six reply tokens in the order of the six SHOW
 * fields the constructor registered. Errors in either step are rethrown as ParserException.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotMoveToLocation extends TP
{
    
    static Class moduleClass;
    public static final String module = (moduleClass == null ? (moduleClass = classForName("com.fa.wip.LotMoveToLocation")) : moduleClass).getName();
    public LotMoveToLocation()
    {
        this.setCommand("LOTINV_MOVETOLOC");
        this.setShow();
    }


    //组建发送给主机的消息
    public void setMessage(Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        try
        {
            tpMessage += "USERID "+ (String)mc.getobj("username")
                            + getTPDelimiter();
            tpMessage += "PWD "+ (String)mc.getobj("password")
                            + getTPDelimiter();
            tpMessage += "LOTID "+ (String)mc.getobj("lotid")
                            + getTPDelimiter();

            // After LOCATION, Parser.packMsgbyKey appends a fragment built from the "cancelmerge"
            // entry of the same TID map.
            tpMessage += "LOCATION "+ (String)mc.getobj("location")
                            + getTPDelimiter();
            //附加取消合批参数
            tpMessage = tpMessage + Parser.packMsgbyKey("cancelmerge", TID);
        }
        //定义参数检查
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            // Keeps MapChecker's own error code; any other exception becomes GWY-00005.
            throw (new ParserException(me.getErrCode(),"LotMoveToLocation.setMessage()Error!"+me.getMessage(),me));
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            throw (new ParserException("GWY-00005", "LotMoveToLocation.setMessage() other Error!" + e.getMessage(), e));
        }
    }

    //组装显示参数
    public void setShow()
    {
        // These six fields come back as six tokens read by parseRpyMsg in this exact order, so
        // adding or reordering a SHOW line needs the same change there.
        tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
        tpShow += "SHOW ACTL.LOTTYPE" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + getTPDelimiter();
        tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
        tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
    }

    //解析消息
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        try
        {
            HashMap tid = new HashMap();
            // Tokens are stored untrimmed under fixed lowercase keys; any exception while reading
            // is reported as GWY-00004 without a Log.logError call.
            tid.put("lotid",token.nextToken());
            tid.put("lottype",token.nextToken());
            tid.put("comclass",token.nextToken());
            tid.put("curmainqty",token.nextToken());
            tid.put("location",token.nextToken());
            tid.put("state",token.nextToken());

            return tid;
        }
        catch(Exception e)
        {
            throw(new ParserException("GWY-00004", "LotMoveToLocation.parseRpyMsg() other Error!" + e.getMessage(), e));
        }
    }

    /**
     * Converts the checked lookup failure into an Error so the static module initializer needs no
     * try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
