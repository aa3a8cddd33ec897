/*
 * Builds a LOTSPLIT_SHOWAUTO request for one lot and turns the reply into a map of auto-merge
 * results. The constructor sets the command and fills tpShow once. setMessage appends the user,
 * password and lot id to tpMessage. parseRpyMsg then reads the reply tokens in the order the show
 * clauses were appended: result lot, wait lot, the problem set, then the merge report. A failure
 * in either step is rethrown as a ParserException with a GWY error code.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.MergeAction;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

//This class is responsible for getting auto merge lot not complete
//and react with auto merge action.
public class LotAutoMergeQuery extends TP
{
    //Module Name
    public static final String module = LotAutoMergeQuery.class.getName();

    /**
     * Constructor of LotAutoMergeQuery
     */
    public LotAutoMergeQuery ()
    {
        super();
        setCommand("LOTSPLIT_SHOWAUTO");
        // setShow appends to tpShow rather than replacing it, so it is called here once; calling
        // it again would add every clause a second time.
        setShow();
    }

    /**
       tpMessage =   USER(UNAME),
                     PASSWORD(PASSWORD),
                     LOT(LOTID) ;
     **/
    public void setMessage (Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        try
        {
            // Each field is written as a keyword, its value and the delimiter. The fields are
            // appended one at a time, so if a later key fails, the earlier fields are already in
            // tpMessage.
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
            tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
        }
        catch(MapCheckException me)
        {
			// A MapChecker error keeps its own error code and is only printed. Any other exception
			// is also logged and is reported as GWY-00005.
			System.out.println(me.toString());
            throw new ParserException( me.getErrCode(),"LotAutoMergeQuery.setMessage()Error!" + me.getMessage(), me);
        }
        catch(Exception e)
        {
			System.out.println(e.toString());
            Log.logError("GWY-00005","LotAutoMergeQuery.setMessage() other Error!"
                            + e.getMessage(), LotAutoMergeQuery.module, e);
            throw new ParserException("GWY-00005","LotAutoMergeQuery.setMessage() other Error!"
                            + e.getMessage(), e);
        }
     }

     /**
     tpShow = FROM LOTSPLIT_MERGEREPORT SHOW PARENT SHOW RESULT
                    SHOW CHILD SHOW SIZE SHOW MOVE END;
              FROM LOTSPLIT_PROBLEMS SHOW LOTID SHOW REASONTOKEN END;
              SHOW RESULTLOT.LOTID
              SHOW WAITLOT.LOTID
     **/
    public void setShow()
    {
       tpShow += "SHOW RESULTLOT.LOTID" + getTPDelimiter();
       tpShow += "SHOW WAITLOT.LOTID" + getTPDelimiter();
       // parseRpyMsg reads this set as a count, followed by a lot id and a reason token for each
       // lot.
       tpShow += "FROM LOTSPLIT_PROBLEMS" + getTPDelimiter();
       tpShow += "SHOW LOTID" + getTPDelimiter();
       tpShow += "SHOW REASONTOKEN" + getTPDelimiter();
       tpShow += "END" + getTPDelimiter();
       // Each merge report entry is read back as five tokens, in the order these clauses request
       // them: parent, result, child, size, move.
       tpShow += "FROM LOTSPLIT_MERGEREPORT" + getTPDelimiter();
       tpShow += "SHOW PARENT" + getTPDelimiter();
       tpShow += "SHOW RESULT" + getTPDelimiter();
       tpShow += "SHOW CHILD" + getTPDelimiter();
       tpShow += "SHOW SIZE" + getTPDelimiter();
       tpShow += "SHOW MOVE" + getTPDelimiter();
       tpShow += "END" + getTPDelimiter();
     }

    /**
       return tid = resultlot, waitlot, problemlotlist, automergenum, mergeactionlist;
     **/
     public Map parseRpyMsg (DataTokenizer token) throws ParserException
     {
        Map tid = new HashMap();
        int problemSetNum = 0;
        int mergeNum = 0;
        ObjectCollection list = null;
        Lot lot = null;
        ObjectCollection mergeActionList = null;
        MergeAction merge = null;
        try
        {
            tid.put("resultlot", token.nextToken());
            tid.put("waitlot", token.nextToken());
            problemSetNum = Integer.parseInt(token.nextToken());

            // If the count is zero or less, no "problemlotlist" key is put, so callers must allow
            // for that key being absent.
            if(problemSetNum > 0)
            {
                list = new ObjectCollection();
                for(int i = 0; i < problemSetNum; i++)
                {
                   lot = new Lot();
                   lot.setLotid(token.nextToken());
                   lot.setProblemReason(token.nextToken());
                   list.addObject(lot);
                }
                tid.put("problemlotlist", list);
            }
            // The merge count is read even when there were no problem lots. For example, the
            // tokens "R W 0 1 P 10 C 5 5" give one merge action with parent P, parent qty 10,
            // child C, child qty 5 and move qty 5.
            mergeNum = Integer.parseInt(token.nextToken());
            // automergenum is stored as a String and is present even when it is zero, unlike
            // mergeactionlist.
            tid.put("automergenum", String.valueOf(mergeNum));

            if(mergeNum > 0)
            {
                mergeActionList = new ObjectCollection();
                for(int i = 0; i < mergeNum; i++)
                {
                    merge = new MergeAction();
                    merge.setLotParent(token.nextToken());
                    merge.setParentQty(token.nextToken());
                    merge.setLotChild(token.nextToken());
                    merge.setChildQty(token.nextToken());
                    merge.setMoveQty(token.nextToken());
                    mergeActionList.addObject(merge);
                }
                tid.put("mergeactionlist", mergeActionList);
            }
        }
        catch(Exception e)
        {
            // Any failure while reading is logged and rethrown as GWY-00004, so a partly filled
            // map is never returned. A non-numeric count is one such failure.
            Log.logError("GWY-00004","LotAutoMergeQuery.parseRpyMsg() other Error!"
                         + e.getMessage(), module, e);
            throw new ParserException("GWY-00004","LotAutoMergeQuery.parseRpyMsg() other Error!"
                         + e.getMessage(), e);
        }
        return tid;
     }
}
