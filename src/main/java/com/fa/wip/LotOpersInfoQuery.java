/*
 * Queries one lot's header data and its list of data-collection operations, mapping the reply into
 * header strings plus a collection of Dcop objects. The constructor sets the command and show
 * list, and setMessage appends user, password and lot ID to the inherited request text.
 * parseRpyMsg reads six header tokens, an operation count, then eighteen tokens per operation in
 * the order the show list requests them. Failures are rethrown as ParserException: GWY-00004 for
 * parsing, and GWY-00005 or MapChecker's own code for the request.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Dcop;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotOpersInfoQuery extends TP
{
    
    static Class moduleClass;
    public static final String module = (moduleClass == null ? (moduleClass = classForName("com.fa.wip.LotOpersInfoQuery")) : moduleClass).getName();
    public LotOpersInfoQuery()
    {
        this.setCommand("LOTQUERY_LOTINFO");
        this.setShow();
    }


    //组建发送给主机的消息
    public void setMessage(Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        try
        {
            // Only these three inputs are used; a MapCheckException from any of these lookups
            // keeps MapChecker's error code.
            tpMessage += "USERID "+ mc.getobj("username")
                            + getTPDelimiter();
            tpMessage += "PWD "+ (String)mc.getobj("password")
                            + getTPDelimiter();
            tpMessage += "LOTID "+ (String)mc.getobj("lotid")
                            + getTPDelimiter();


        }
        //定义参数检查
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            throw (new ParserException(me.getErrCode(),"LotOpersInfoQuery.setMessage()Error!"+me.getMessage(),me));
        }
        catch (Exception e)
        {
            // Any exception other than a map-check failure is printed, logged under this class's
            // module tag and reported as GWY-00005.
            e.printStackTrace();
            Log.logError("GWY-00005", "LotOpersInfoQuery.setMessage() other Error!" + e.getMessage(), module, e);
            throw (new ParserException("GWY-00005", "LotOpersInfoQuery.setMessage() other Error!" + e.getMessage(), e));
        }
    }

    //组装显示参数
    public void setShow()
    {
        // The first six fields are single lot values; the FROM LOTINFO_OPERATIONS block up to END
        // lists eighteen per-operation fields that repeat once per row.
        tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.COMCLASS)" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.RECPID)" + getTPDelimiter();
        tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
        tpShow += "SHOW RECP.TITLE" + getTPDelimiter();
        tpShow += "FROM LOTINFO_OPERATIONS" + getTPDelimiter();
        tpShow += "SHOW OPTYPE" + getTPDelimiter();
        tpShow += "SHOW OPDESC" + getTPDelimiter();
        tpShow += "SHOW OPID" + getTPDelimiter();
        tpShow += "SHOW PLACEMARK" + getTPDelimiter();
        tpShow += "SHOW AUDITSTATUS" + getTPDelimiter();
        tpShow += "SHOW AUDITSTATUSTIME" + getTPDelimiter();
        tpShow += "SHOW TESTOPINDEX" + getTPDelimiter();
        tpShow += "SHOW ENTSTATE" + getTPDelimiter();
        tpShow += "SHOW TESTTIME" + getTPDelimiter();
        tpShow += "SHOW CACHEMINREPEATS" + getTPDelimiter();
        tpShow += "SHOW CACHEMAXREPEATS" + getTPDelimiter();
        tpShow += "SHOW TESTSENDED" + getTPDelimiter();
        tpShow += "SHOW TESTSLATERED" + getTPDelimiter();
        tpShow += "SHOW TESTSDONE" + getTPDelimiter();
        tpShow += "SHOW TESTSAUDITED" + getTPDelimiter();
        tpShow += "SHOW ALLOWENTERDATA" + getTPDelimiter();
        tpShow += "SHOW ALLOWMARK" + getTPDelimiter();
        tpShow += "SHOW ALLOWUNMARK" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    //解析消息
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        int testSetNum = 0 ;
        Dcop dcop = null;
        ObjectCollection dcopList = new ObjectCollection() ;

        try
        {
            HashMap tid=new HashMap();
            // Header values are trimmed and stored in the same order as the first six SHOW lines.
            tid.put("lotid",token.nextTokenTrimed());
            tid.put("comclass",token.nextTokenTrimed());
            tid.put("recipeid",token.nextTokenTrimed());
            tid.put("curmainqty",token.nextTokenTrimed());
            tid.put("state",token.nextTokenTrimed());
            tid.put("recipetitle",token.nextTokenTrimed());

            // The row count is read untrimmed and must parse as an integer; a count of 2 consumes
            // 36 further tokens.
            testSetNum = Integer.valueOf(token.nextToken()).intValue();

            for (int i=0; i<testSetNum; i++)
            {
                dcop = new Dcop();
                // Setter order must match the SHOW order: for example TESTSENDED fills
                // setTestEnded and TESTSLATERED fills setTestLater.
                dcop.setOperationType(token.nextTokenTrimed());
                dcop.setOperationDesc(token.nextTokenTrimed());
                dcop.setOperationid(token.nextTokenTrimed());
                dcop.setPlaceMark(token.nextTokenTrimed());
                dcop.setAuditStatus(token.nextTokenTrimed());
                dcop.setAuditStatusTime(token.nextTokenTrimed());
                dcop.setTestOpIndex(token.nextTokenTrimed());
                dcop.setEntState(token.nextTokenTrimed());
                dcop.setTestTime(token.nextTokenTrimed());
                dcop.setCacheMinRepeats(token.nextTokenTrimed());
                dcop.setCacheMaxRepeats(token.nextTokenTrimed());

                dcop.setTestEnded(token.nextTokenTrimed());
                dcop.setTestLater(token.nextTokenTrimed());
                dcop.setTestDone(token.nextTokenTrimed());
                dcop.setTestAudited(token.nextTokenTrimed());
                dcop.setAllowEnterData(token.nextTokenTrimed());
                dcop.setAllowMark(token.nextTokenTrimed());
                dcop.setAllowUnmark(token.nextTokenTrimed());

                dcopList.addObject(dcop) ;
            }

            // "dcoplist" is always set, holding an empty collection when the count is 0.
            tid.put("dcoplist",dcopList);
            return tid;
        }
        catch(Exception e)
        {
            // Any read or parse failure is logged and reported as GWY-00004.
            Log.logError("GWY-00004", "LotOpersInfoQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw(new ParserException("GWY-00004", "LotOpersInfoQuery.parseRpyMsg() other Error!" + e.getMessage(), e));
        }

    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError for use in the static module field.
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
