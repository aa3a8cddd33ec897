/*
 * Builds a multi-step look-ahead query for one lot and turns the reply into lot snapshots plus
 * free-text lines. The constructor sets the command and the show list. setMessage appends user,
 * password, lot and step-count fields to the inherited request text. parseRpyMsg reads the reply
 * tokens in exactly the order the show list asks for them: three sections (current-step rows,
 * recipe rows, info-text rows), each led by its own count. Recipe data is joined onto the step
 * rows by recipe ID, and failures in either direction surface as ParserException with a gateway
 * error code.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LotLookAhead extends TP
{
    
    static Class moduleClass;
    /**
     * Evaluated once at class load: classForName resolves this class by its literal name, and the
     * resulting name is the module tag passed to Log.logError.
     */
    public static final String module = (moduleClass == null ? (moduleClass = classForName("com.fa.wip.LotLookAhead")) : moduleClass).getName();
    public LotLookAhead()
    {
        // The show list is built here, before any reply can be parsed, because parseRpyMsg depends
        // on its field order.
        this.setCommand("LOTQUERY_MULTISTEP");
        this.setShow();
    }


    //组建发送给主机的消息
    public void setMessage(Map TID) throws ParserException
    {
        MapChecker mc = new MapChecker(TID);
        int nextStepNumber = 0;
        try
        {
            String tmp = (String)mc.getobj("lotid");

            //组装发送消息
            tpMessage += "USERID "+ mc.getobj("username")
                            + getTPDelimiter();
            tpMessage += "PWD "+ (String)mc.getobj("password")
                            + getTPDelimiter();
            tpMessage += "LOTID "+ (String)mc.getobj("lotid")
                            + getTPDelimiter();
            // A non-numeric value raises NumberFormatException, which the generic catch logs and
            // reports as GWY-00005; only values above 100 are rejected, so "5" yields "NUMBER 5".
            nextStepNumber = (Integer.parseInt((String)mc.getobj("nextstepnum")));
            if (nextStepNumber > 100)
            {
                System.out.println(100);
                // This ParserException passes through the first catch unchanged, so it keeps code
                // GWY-00025 instead of being rewrapped as GWY-00005.
                throw (new ParserException("GWY-00025","LotLookAhead.setMessage()Error!nextstepnum is too much",(Exception) null));
            }
            tpMessage += "NUMBER "+ nextStepNumber
                            + getTPDelimiter();
        }
        catch (ParserException pe) { throw pe; }
        //定义参数检查
        catch (MapCheckException me)
        {
            System.out.println(me.toString());
            // A failure from any MapChecker lookup keeps the error code MapChecker chose, with
            // this method's name prefixed to the message.
            throw (new ParserException(me.getErrCode(),"LotLookAhead.setMessage()Error!"+me.getMessage(),me));
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005", "LotLookAhead.setMessage() other Error!" + e.getMessage(), module, e);
            throw (new ParserException("GWY-00005", "LotLookAhead.setMessage() other Error!" + e.getMessage(), e));
        }
    }

    //组装显示参数
    public void setShow()
    {
        // Three blocks, each opened with FROM and closed with END, ask for seven step fields, then
        // three recipe fields, then the info text; parseRpyMsg consumes them in this same order.
        tpShow += "FROM ACTLSET" + getTPDelimiter();
        tpShow += "SHOW CURPRCDCURINSTNUM" + getTPDelimiter();
        tpShow += "SHOW CURPRCDID" + getTPDelimiter();
        tpShow += "SHOW LOCATION" + getTPDelimiter();
        tpShow += "SHOW STAGE" + getTPDelimiter();
        tpShow += "SHOW RECPID" + getTPDelimiter();
        tpShow += "SHOW CAPABILITY" + getTPDelimiter();
        tpShow += "SHOW EQPTYPE" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        //FROM RECPSET
        tpShow += "FROM RECPSET" + getTPDelimiter();
        tpShow += "SHOW RECPID" + getTPDelimiter();
        tpShow += "SHOW TITLE" + getTPDelimiter();
        tpShow += "SHOW AUTOMATEDRECIPEID" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();

        //FROM TPS_INFOTEXT
        tpShow += "FROM TPS_INFOTEXT" + getTPDelimiter();
        tpShow += "SHOW TEXT" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    //解析消息
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {
        //TID-链表参数
        HashMap tid = new HashMap();
        int dataSetNum = 0;
        int lineCount = 0;
        int lotCount = 0;
        String tmp = null;
        HashMap actlset = new HashMap();
        ObjectCollection lotSnaps = new ObjectCollection();
        ObjectCollection tempLots = new ObjectCollection();
        Iterator lots = null;
        HashMap recpTitleMap = new HashMap();
        HashMap recpAutoRecpMap = new HashMap();
        try
        {
            // Section one is a row count followed by seven tokens per row, matching the seven
            // ACTLSET fields, so a count of 2 consumes 14 tokens.
            dataSetNum = Integer.valueOf(token.nextToken()).intValue();
            for (int i=0; i<dataSetNum; i++)
            {
                Lot lot = new Lot();
                lot.setCurrInstNum(token.nextToken());
                lot.setCurrPrcdID(token.nextToken());
                lot.setLocationID(token.nextToken());
                lot.setStageID(token.nextToken());
                lot.setRecpID(token.nextToken());
                lot.setCapabilityID(token.nextToken());
                lot.setEqpType(token.nextToken());
                tempLots.addObject(lot);
            }
            lots = tempLots.getObjectCollection();

            // Section two holds recipe rows of three tokens each; a repeated recipe ID overwrites
            // the earlier title and automated recipe ID.
            lotCount = Integer.parseInt(token.nextToken());
            if(lotCount>0)
            {
                for(int i=0;i<lotCount;i++)
                {
                    String recpID = token.nextToken();
                    recpTitleMap.put(recpID,token.nextToken());
                    recpAutoRecpMap.put(recpID,token.nextToken());
                }
            }
            while(lots.hasNext())
            {
                Lot lot = (Lot)lots.next();
                // A step whose recipe ID had no recipe row gets null for both title and automated
                // recipe ID, since HashMap.get returns null for an absent key.
                lot.setRecpTitle((String)recpTitleMap.get(lot.getRecpID()));
                lot.setAutoRecpID((String)recpAutoRecpMap.get(lot.getRecpID()));
                lotSnaps.addObject(lot);
            }

            tid.put("lotsnaps",lotSnaps);

            // Section three is a line count followed by one text token per line, numbered from 1,
            // so three lines become "1", "2", "3".
            tmp = token.nextToken();
            lineCount = Integer.parseInt(tmp);
            if (lineCount > 0)
            {
                ObjectCollection lineList = new ObjectCollection();
                for (int i=0; i<lineCount; i++)
                {
                    Line line = new Line();
                    line.setLineNum(String.valueOf(i + 1));
                    line.setText(token.nextToken());
                    lineList.addObject(line);
                }
                // "tpinfo" is present only when the count is positive, whereas "lotsnaps" is
                // always set, possibly empty.
                tid.put("tpinfo", lineList);
            }
            return tid;
        }
        catch(Exception e)
        {
            // Any failure, such as a non-numeric count, is logged and rethrown as GWY-00004.
            Log.logError("GWY-00004", "LotLookAhead.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw(new ParserException("GWY-00004", "LotLookAhead.parseRpyMsg() other Error!" + e.getMessage(), e));
        }

    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used in the
     * static field initializer.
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
