/*
 * Builds a single-equipment status request and unpacks its reply into a flat map of fields plus
 * capability and parameter lists. The constructor sets the command and the field-selection text.
 * setMessage appends the login, the equipment id and a fixed count of one to the inherited message
 * text. parseRpyMsg then reads tokens in exactly the order the show text asks for them: seven
 * scalar fields, then comment lines, capabilities and parameters, with each list preceded by its
 * entry count.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Capability;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class EqpInfoQuery extends TP
{
    public static final String module = EqpInfoQuery.class.getName();
    
    public EqpInfoQuery()
    {
        this.setCommand("EQPSTATUS_EQPSLIST");
        this.setShow();
    }
    
    public void setMessage(Map TID)
    throws ParserException
    {
        MapChecker mc=new MapChecker(TID);
        try
        {           
            this.tpMessage+="USERID " + mc.getobj("username") + getTPDelimiter();
            this.tpMessage+="PWD " + (String) mc.getobj("password") + getTPDelimiter();
            this.tpMessage+="EQPID " + (String) mc.getobj("eqpid") + getTPDelimiter();
            // The count is fixed at one because the reply is parsed as a single record, with no
            // loop over records.
            this.tpMessage+="NUMEQPS 1" + getTPDelimiter();
        }
        catch(MapCheckException me)
        {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),"EqpInfoQuery.setMessage()Error!"+me.getMessage(),me);
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005","EqpInfoQuery.setMessage() other Error!" +e.getMessage(), module,e);
            throw new ParserException("GWY-00005","EqpInfoQuery.setMessage() other Error!"+e.getMessage(),e);
        }
    }
    
    public void setShow()
    {
        // The text is cleared first, so it holds exactly one copy of the field list even if
        // setShow runs again.
        this.tpShow="";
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
        // This parameter block of name, type and value is read as the last section of the reply.
        this.tpShow+="FROM EQPRSET"+getTPDelimiter();
        this.tpShow+="SHOW PARMNAME"+getTPDelimiter();
        this.tpShow+="SHOW PARMTYPE"+getTPDelimiter();
        this.tpShow+="SHOW PARMVAL"+getTPDelimiter();
        this.tpShow+="END"+getTPDelimiter();
    }

   
    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException
    {
        int i = 0;
        int eqpCapaNum = 0;
        int parmSetNum = 0;
        int cmtLineNum = 0;
        HashMap tid = new HashMap();
        ObjectCollection capaList = new ObjectCollection();
        ObjectCollection parmList = new ObjectCollection();
        try {
			// The first seven tokens map one-to-one onto eqpid through empid, in show order.
			tid.put("eqpid", token.nextToken());
			tid.put("eqptype", token.nextToken());
			tid.put("status", token.nextToken());
			tid.put("laststatus", token.nextToken());
			tid.put("serialno", token.nextToken());
			tid.put("changedt", token.nextToken());
			tid.put("empid", token.nextToken());
			// comment, capability and parameter sections are each prefixed by their entry count
			cmtLineNum = Integer.valueOf(token.nextToken()).intValue();
			// With no comment lines, the eqpscomment key is absent from the map rather than set to
			// an empty string.
			if(cmtLineNum > 0) {
				StringBuffer cmt = new StringBuffer();
				for(i = 0; i < cmtLineNum; i++)
					cmt.append(token.nextToken()).append(getTPDelimiter());

				// Dropping the final character removes the delimiter appended after the last line.
				// For example, lines x and y become x, delimiter, y.
				tid.put("eqpscomment", cmt.deleteCharAt(cmt.length() - 1).toString());
			}
			eqpCapaNum = Integer.valueOf(token.nextToken()).intValue();
			for(i = 0; i < eqpCapaNum; i++) {
				Capability eqpCapability = new Capability();
				eqpCapability.setCapablity(token.nextToken());
				eqpCapability.setStatus(token.nextToken());
				capaList.add(eqpCapability);
			}

			tid.put("capalist", capaList);
			// Each parameter consumes three tokens, so a count of 2 reads six tokens in name,
			// type, value order.
			parmSetNum = Integer.valueOf(token.nextToken()).intValue();
			for(i = 0; i < parmSetNum; i++) {
				Parameter parameter = new Parameter();
				parameter.setParameterName(token.nextToken());
				parameter.setParameterType(token.nextToken());
				parameter.setParameterVal(token.nextToken());
				parmList.add(parameter);
			}

			// Once parsing reaches this point, capalist and parmlist are both present, and each is
			// empty when its count is 0.
			tid.put("parmlist", parmList);
		} catch(Exception e) {
			// A non-numeric count or any other exception is logged and rethrown as GWY-00004, so
			// no partially filled map is returned.
			Log.logError("GWY-00004", (new StringBuffer()).append("EqpInfoQuery.parseRpyMsg() other Error!").append(e.getMessage()).toString(), module, e);
			throw new ParserException("GWY-00004", (new StringBuffer()).append("EqpInfoQuery.parseRpyMsg() other Error!").append(e.getMessage()).toString(), e);
		}
        return tid;
    }
  
}
