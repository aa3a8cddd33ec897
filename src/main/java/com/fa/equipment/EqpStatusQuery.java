/*
 * Builds a LOTQUERY_TBLINFO request against the EQST table and parses the reply into a list of
 * EquipmentStatus objects. setMessage appends only the user and password plus the FROM clause to
 * the inherited tpMessage. The constructor fills tpShow once with the status and description
 * columns. parseRpyMsg reads a row count and then one status and description pair per row.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.EquipmentStatus;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpStatusQuery extends TP {

    public EqpStatusQuery()
    {
        setCommand("LOTQUERY_TBLINFO");
        setShow();
    }

    /**
     * Appends to tpMessage, so a second call repeats the request lines. Checker errors keep their
     * code; anything else is logged as GWY-00005.
     */
    public void setMessage(Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        try{
            this.tpMessage += "USERID " + (String)mc.getobj("username") + getTPDelimiter();
            this.tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
            this.tpMessage += "FROM EQST"+ getTPDelimiter();
        }catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                    "EqpStatusQuery.setMessage()Error!"+me.getMessage(), me);
        }catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                    "EqpStatusQuery.setMessage() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "EqpStatusQuery.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow()
    {
        // Each row in the reply is expected to hold these two columns in this order, matching the
        // two nextToken calls per row in parseRpyMsg.
        this.tpShow += "SHOW STATUS"+getTPDelimiter();
        this.tpShow += "SHOW DESCRIPTION"+getTPDelimiter();
        this.tpShow += "END "+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        int statusCount = 0;
        Map tid = new HashMap();
        // The list is created before parsing, so statuslist is always present in the result, empty
        // when the count is zero or negative.
        ObjectCollection statusList = new ObjectCollection();

        try {
            // A non-numeric count throws NumberFormatException and is reported as GWY-00004.
            statusCount = Integer.valueOf(token.nextToken()).intValue();
            EquipmentStatus eqpStates;
            // Two tokens per row; a count of 4 reads eight more tokens after the count.
            for(int i = 0; i < statusCount; i++){
                eqpStates = new EquipmentStatus();
                eqpStates.setEquipmentStatus(token.nextToken());
                eqpStates.setStatusDescription(token.nextToken());
                statusList.addObject(eqpStates);
            }
            tid.put("statuslist", statusList);
            return tid;
        }catch(Exception e){
            Log.logError("GWY-00004",
                         "EqpStatusQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "EqpStatusQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
        }
    }

    /**
     * Passed to Log.logError as the module name so that log entries identify this class.
     */
    public static final String module = EqpStatusQuery.class.getName();
}
