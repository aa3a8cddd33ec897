package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * This class builds a PROPART_GETPART request for one part id and maps the reply fields into a
 * HashMap.
 */
public class PartInfoQuery extends TP
{
    public static final String module                       = PartInfoQuery.class.getName();
	/**
	 * The constructor, sets the command "PROPART_GETPART" and the show information.
	 */
	public PartInfoQuery()
	{
		// Call the super constructor first.
		super();
		super.setCommand("PROPART_GETPART");
		// setShow appends to tpShow, so it runs once per instance. Calling it again would repeat
		// every SHOW line.
		setShow();
	}

	/**
	 *The input message parse method. It will process the input message to generate the message need to be send to GW.
     * The formate of the input message is a Map
	 * key;                			   //value
	 * username:					   //the GWY logon user name
	 * password:					   //the GWY logon password
	 * partid:						   //the part id you want to query
	 * @param TID Map the input message
	 * @exception ParserException the exception occurred when process the parameter
	 * 			  in the TID
	 */
	public void setMessage(Map TID) throws ParserException
	{
		int linker = 0;
        MapChecker mc = new MapChecker(TID);
		try
		{
			tpMessage += "USERID "+ (String)mc.getobj("username")
                                + getTPDelimiter();
			tpMessage += "PWD "+ (String)mc.getobj("password")
                                + getTPDelimiter();
			// A MapCheckException from any of the three reads is rethrown with that exception's
			// own error code. A value that is not a String fails the cast and becomes GWY-00005.
			tpMessage += "PARTID "+ (String)mc.getobj("partid")
                                + getTPDelimiter();

		}
		catch (MapCheckException me)
		{
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),
                                      "PartInfoQuery.setMessage()Error!"+
                                      me.getMessage(),me);
		}// endof catch(MapCheckException me)
		catch (Exception e)
		{
			System.out.println(e.toString());
			Log.logError("GWY-00005",
                         "PartInfoQuery.setMessage() other Error!"+e.getMessage(),
                         module,e);
			throw new ParserException("GWY-00005",
                                      "PartInfoQuery.setMessage() other Error!"+e.getMessage(),
                                      e);
		}// endof catch (Exception e)
	}//endof setMessage(Map TID)

	/**
	 * Set up the language and show information.
	 */
	public void setShow()
	{
		// parseRpyMsg reads seven tokens in this order, activeflag through title, so a field moved
		// here must be moved there too.
		tpShow += "SHOW PART.ACTIVEFLAG" + getTPDelimiter();
		tpShow += "SHOW EXTERN(PART.PARTID)" + getTPDelimiter();
		tpShow += "SHOW PART.PRODSTATUS" + getTPDelimiter();
		tpShow += "SHOW PART.ENGOWNER" + getTPDelimiter();
		tpShow += "SHOW PART.PARTTYPE" + getTPDelimiter();
		tpShow += "SHOW EXTERN(PART.MANPRCDID)" + getTPDelimiter();
		tpShow += "SHOW PART.TITLE" + getTPDelimiter();
	}

	/**
	 * method of getting the returned message. It will parse
	 * a message and return a Map.
	 * the result Map formate is :
	 * key:                   //value
	 * activeflag             //The status of the active flag.
	 * partid                 //Part ID
	 * prodstatus             //Product status
	 * engowner               //The enginer owner of the parts.
	 * parttype               //The type of the part.
	 * manprcdid              //the Process ID of the part.
	 * title                  //the title of the part.
	 * @param token DataTokenizer the DataTokenizer that return from
	 * 			  the GW
	 * @exception ParserException the exception occurred when parse the parameter
	 * 			  in the TID
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException
	{
		int  partNum= 0;
		try
		{
			HashMap tid = new HashMap();
			// Values stay as the raw token strings under the keys listed above. Tokens are
			// consumed one by one, so the key order must match the SHOW order.
			tid.put("activeflag",token.nextToken());
			tid.put("partid"    ,token.nextToken());
			tid.put("prodstatus",token.nextToken());
			tid.put("engowner"  ,token.nextToken());
			tid.put("parttype" ,token.nextToken());
			tid.put("manprcdid",token.nextToken());
			tid.put("title"   ,token.nextToken());
			return tid;
		}
		catch (Exception e)
		{
			// Parse failures are logged and rethrown as GWY-00004, separate from the GWY-00005
			// used while building the request.
			Log.logError("GWY-00004",
                         "PartInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),
                         module,e);
			throw new ParserException("GWY-00004",
                                      "PartInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}//endof parseRpyMsg(DataTokenizer token)


}//endof class PartInfoQuery
