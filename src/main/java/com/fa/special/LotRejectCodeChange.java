/*
 * Builds the LOTCHANGE_SECONDREJCODE request for one lot, optionally carrying per-wafer reject
 * code changes, and parses the lot fields and wafer reject codes returned. setMessage appends
 * user, password, lot id, the ireject block when present and the comment to the inherited message
 * text. setShow lists four lot fields and a component block with IDs and two reject categories.
 * parseRpyMsg reads the reply back in exactly that order into a map with a waferlist.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>功能:
 * LOT的Change RejectCode命令为:LOTCHANGE_SECONDREJCODE,
 * CHANGE SECOND REJECTCODE RELATED WITH INDIVIDUAL WAFER 。</p>
 */

public class LotRejectCodeChange extends TP {
    public LotRejectCodeChange() {
        setCommand("LOTCHANGE_SECONDREJCODE");
        setShow();
    }

    //设定命令内容
    public void setMessage(Map TID) throws ParserException
    {
        //将信息存入message部分。
        MapChecker mc = new MapChecker(TID);
        try
        {

            tpMessage = tpMessage+"USERID " + mc.getobj("username") + getTPDelimiter();
            tpMessage = tpMessage +"PWD " + (String)mc.getobj("password") + getTPDelimiter();;
            tpMessage = tpMessage +"LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();;
            // The ireject entry is read with the two-argument getobj and packed only past this
            // check. When it is packed, it must be a WaferCollection, or the cast fails and is
            // reported as GWY-00005.
            if(mc.getobj("ireject",true)!=""){
                tpMessage =  tpMessage +
                    Parser.packIRejectChange((WaferCollection)mc.getobj("ireject",true));
            }
            // The comment bypasses the checker and is handed to Parser.BreakCmt as read, null
            // included.
            tpMessage = tpMessage + Parser.BreakCmt((String) TID.get("comment"), getTPDelimiter());
        }
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotRejectCodeChange.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            throw new ParserException("GWY-00005","LotRejectCodeChange.setMessage() other Error!" + e.getMessage(), e);
        }

    }

    public void setShow()
    {
       tpShow = tpShow + "SHOW ACTL.LOTID"  + getTPDelimiter();
       tpShow = tpShow + "SHOW EXTERN(ACTL.COMCLASS)"  + getTPDelimiter();
       tpShow = tpShow + "SHOW EXTERN(ACTL.STATE)"  + getTPDelimiter();
       tpShow = tpShow + "SHOW ACTL.LOCATION"  + getTPDelimiter();
       tpShow = tpShow + "FROM ACTL.COMPONENTS"+ getTPDelimiter();
       tpShow = tpShow + "SHOW COMPIDS"+ getTPDelimiter();
       // COMPREJCAT and COMPREJCAT2 come back in this order, and parseRpyMsg stores them as each
       // wafer's reject code and new reject code respectively.
       tpShow = tpShow + "SHOW COMPREJCAT" + getTPDelimiter();
       tpShow = tpShow +  "SHOW COMPREJCAT2" + getTPDelimiter();
       tpShow=tpShow+"END"+getTPDelimiter();
       tpShow=tpShow+"END"+getTPDelimiter();
    }

    //解析返回命令内容
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        int compCount = 0;
        ObjectCollection waferList =  new ObjectCollection();
       try{
            Map tid=new HashMap();
            tid.put("lotid",token.nextToken());
            tid.put("comclass",token.nextToken());
            tid.put("state",token.nextToken());
            tid.put("location",token.nextToken());
            // Count, then three tokens per wafer: ID, reject code, new reject code. A count of 2
            // reads 6 more tokens. Zero or a negative count gives an empty waferlist. A
            // non-numeric count or a short reply becomes GWY-00004 with no partial map.
            compCount = Integer.parseInt(token.nextToken());
            for(int i = 0;i<compCount;i++){
                Wafer   wafer = new Wafer();
                wafer.setWaferid(token.nextToken());
                wafer.setRejectCode(token.nextToken());
                wafer.setNewRejectCode(token.nextToken());
                waferList.addObject(wafer);
              }
            tid.put("waferlist",waferList);
            return tid;
          }
          catch (Exception e)
          {
              throw new ParserException("GWY-00004", "LotRejectCodeChange.parseRpyMsg() other Error!"+e.getMessage(), e);
          }

    }
    //类定义
    public static final String module = (LotRejectCodeChange.moduleClass == null ?
                                        (LotRejectCodeChange.moduleClass = classForName("com.fa.special.LotRejectCodeChange")) :
                                        LotRejectCodeChange.moduleClass).getName();
    /**
     * Stays at its default null until the module initializer above stores the loaded class here.
     */
    static Class moduleClass;
    static  Class  classForName(String className){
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
