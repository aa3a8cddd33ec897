/*
 * Builds the LOTSPLIT_SHOWMERGE request for one lot and parses the reply into a list of planned
 * merges. The constructor sets the command and the LOTMERGE show columns, and setMessage appends
 * user, password and lot ID. parseRpyMsg reads a count followed by four tokens per merge, in the
 * same order as the SHOW lines.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.MergeAction;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is using to query the future condition of a lot which will merge to other child lot.
 */

public class LotFutureMergeInfoQuery extends TP{

    public static final String module = LotFutureMergeInfoQuery.class.getName();

    public LotFutureMergeInfoQuery(){
        super();
        this.setCommand("LOTSPLIT_SHOWMERGE");
        this.setShow();
    }

    /**
     * Fields are appended to tpMessage, so repeated calls add repeated fields. A MapCheckException
     * keeps its code, while other failures, such as a non-String password, are logged and become
     * GWY-00005.
     */
    public void setMessage(Map TID) throws ParserException{

        // Construct Message
        MapChecker mc = new MapChecker(TID);

        try{
            // Username
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();

            // Password
            tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();

            // Lot ID
            tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
        }catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotFutureMergeInfoQuery.setMessage()Error!" + me.getMessage(), me);
        }catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                "LotFutureMergeInfoQuery.setMessage() other Error!" + e.getMessage(),
                module, e);
            throw new ParserException("GWY-00005",
                "LotFutureMergeInfoQuery.setMessage() other Error!" + e.getMessage(),e);
        }

    }

    /**
     * parseRpyMsg reads one token per SHOW column below in this order, so any change here must be
     * mirrored there.
     */
    public void setShow(){
        tpShow += "FROM LOTMERGE" + getTPDelimiter();
        tpShow += "SHOW PARENT" + getTPDelimiter();
        tpShow += "SHOW CHILD" + getTPDelimiter();
        tpShow += "SHOW PROCEDURE" + getTPDelimiter();
        tpShow += "SHOW INSTRUCTION" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    /**
     * Returns a map with the single key "mergeactionlist". A non-numeric count or a missing token
     * is logged and rethrown as GWY-00004, and a count of zero gives an empty list.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException{
        int MergeSetCount = 0;
        HashMap TID = new HashMap();
        ObjectCollection MergeActionList = null;

        try{
            // Number of Merge Action count
            MergeSetCount = Integer.valueOf(token.nextToken()).intValue();
            MergeActionList = new ObjectCollection();
            //Loop for each Merge Action
            for (int i = 0;i < MergeSetCount;i++){
                MergeAction mergeAction = new MergeAction();
                mergeAction.setLotParent(token.nextToken());
                mergeAction.setLotChild(token.nextToken());
                mergeAction.setPrcdID(token.nextToken());
                // The INSTRUCTION column is stored through setInstNum.
                mergeAction.setInstNum(token.nextToken());

                MergeActionList.addObject(mergeAction);
            } // end for

            TID.put("mergeactionlist", MergeActionList);
        }catch(Exception e){
            Log.logError("GWY-00004",
                "LotFutureMergeInfoQuery.parseRpyMsg() other Error!" + e.getMessage(),
                module, e);
            throw new ParserException("GWY-00004",
                "LotFutureMergeInfoQuery.parseRpyMsg() other Error!" + e.getMessage(),e);
        }

        return TID;
    }

}
