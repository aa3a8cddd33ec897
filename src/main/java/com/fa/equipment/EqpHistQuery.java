/*
 * Builds an equipment-list request for one equipment id and time range, and turns the tokenized
 * reply into a collection of Equipment records. The constructor sets the command and the
 * field-selection text once. setMessage then appends the login, equipment id, count, time window
 * and reverse flag from the caller's map to the inherited message text. parseRpyMsg reads reply
 * tokens in the same order the show text requests the fields, so the two must change together. A
 * failure in either step surfaces as a ParserException.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Capability;
import com.fa.object.Equipment;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpHistQuery extends TP
{
    public static final String module = EqpHistQuery.class.getName();
    
    public EqpHistQuery()
    {
        this.setCommand("EQPSTATUS_EQPSLIST");
        // The show text is built when the instance is created, so the field order parseRpyMsg
        // expects is fixed before any message is set.
        this.setShow();
    }
    
    public void setMessage(Map TID)
    throws ParserException
    {
        MapChecker mc=new MapChecker(TID);
        try
        {
            // Each key and value pair is followed by the TP delimiter. tpMessage is appended to
            // and never reset, so each call adds another full set of fields.
            this.tpMessage+="USERID " + mc.getobj("username") + getTPDelimiter();
            this.tpMessage+="PWD " + (String) mc.getobj("password") + getTPDelimiter();
            this.tpMessage+="EQPID " + (String) mc.getobj("eqpid") + getTPDelimiter();
            // numeqps, starttime and endtime are packed by Parser straight from the map rather
            // than read through the MapChecker.
            this.tpMessage +=Parser.packMsgbyKey("numeqps",TID);
            this.tpMessage +=Parser.packMsgbyKey("starttime",TID);
            this.tpMessage +=Parser.packMsgbyKey("endtime",TID);
            this.tpMessage +="REVERSE " + (String) mc.getobj("reverse") + getTPDelimiter();
        }
        catch(MapCheckException me)
        {
            System.out.println(me.toString());
            // Map-check failures keep their own error code; any other exception is logged and
            // reported as GWY-00005.
            throw new ParserException(me.getErrCode(),"EqpHistQuery.setMessage()Error!"+me.getMessage(),me);
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005","EqpHistQuery.setMessage() other Error!" +e.getMessage(), module,e);
            throw new ParserException("GWY-00005","EqpHistQuery.setMessage() other Error!"+e.getMessage(),e);
        }
    }
    
    public void setShow()
    {
        // FROM ... END blocks select repeated sub-records. The comment block and the capability
        // block each come back preceded by a count, and parseRpyMsg depends on that count.
        this.tpShow+="SHOW EQPS.EQPID"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.EQPTYP"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.STATUS"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.LASTSTATUS"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.SERIALNO"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.CHANGEDT"+getTPDelimiter();
        this.tpShow+="SHOW EQPS.EMPID"+getTPDelimiter();
        this.tpShow+="FROM EQPS.COMMENTS"+getTPDelimiter();
        this.tpShow+="SHOW EQPSCOMMENT"+getTPDelimiter();
        this.tpShow+="END"+getTPDelimiter();
        this.tpShow+="FROM EQPCSET"+getTPDelimiter();
        this.tpShow+="SHOW CAPABILITY"+getTPDelimiter();
        this.tpShow+="SHOW ISAVAIL"+getTPDelimiter();
        this.tpShow+="END"+getTPDelimiter();
    }

   
    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException
    {
        int i=0;
        int eqpCapaNum=0;
        int parmSetNum=0;
        int cmtLineNum=0;
        
        HashMap tid=new HashMap();
        ObjectCollection job=new ObjectCollection();
        ObjectCollection rule=new ObjectCollection();
        ObjectCollection eqpSteps=new ObjectCollection();
        try
        {
            // One pass consumes one equipment record: seven fixed fields, then a comment count and
            // its lines, then a capability count and its pairs.
            while(token.hasMoreTokens())
            {
                Equipment eqp=new Equipment();
                eqp.setEquipmentid(token.nextToken());
                eqp.setType(token.nextToken());
                eqp.setStatus(token.nextToken());
                eqp.setLastStatus(token.nextToken());
                eqp.setSerialNO(token.nextToken());
                eqp.setLastChangeDT(token.nextToken());
                eqp.setLastEmpid(token.nextToken());
              
                // comment and capability sections are each prefixed by their entry count
                cmtLineNum=Integer.valueOf(token.nextToken()).intValue();
                if(cmtLineNum>0)
                {
                    StringBuffer cmt=new StringBuffer();
                    for(i = 0; i < cmtLineNum; i++)
                        cmt.append(token.nextToken()).append(getTPDelimiter());
                    // With count 2 and lines a and b, the buffer holds a, delimiter, b, delimiter.
                    // Dropping the last character leaves the two lines joined by one delimiter. A
                    // count of 0 leaves the comment unset.
                    eqp.setLastComment(cmt.deleteCharAt(cmt.length()-1).toString());
                }
                
                eqpCapaNum=Integer.valueOf(token.nextToken()).intValue();
                // Each capability takes two tokens, name then availability, so a count of 3
                // consumes six tokens.
                for(i = 0; i < eqpCapaNum; i++)
                {
                    Capability eqpCapability=new Capability();
                    eqpCapability.setCapablity(token.nextToken());
                    eqpCapability.setStatus(token.nextToken());
                    eqp.addToCapaList(eqpCapability);
                }
            
                eqpSteps.addObject(eqp);
            }
           
            // The result map holds only this collection. It is stored after the loop, so an empty
            // reply yields an empty collection.
            tid.put("eqpsteps",eqpSteps);
        }
        catch(Exception e)
        {
            // A non-numeric count or any other exception is logged and rethrown as GWY-00004, so
            // the caller gets no partial map.
            Log.logError("GWY-00004","EqpHistQuery.parseRpyMsg() other Error!" +e.getMessage(), module,e);
            throw new ParserException("GWY-00004","EqpHistQuery.parseRpyMsg() other Error!" +e.getMessage(),e);
        }
        return tid;
    }
  
}
