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
 * This class builds a PROOPER_GETOPER request for one operation and maps its fixed-order reply
 * into a HashMap.
 */
public class OperInfoQuery extends TP
{
    public static final String module                       = OperInfoQuery.class.getName();

	/**
	 * The constructor, sets the command "PROOPER_GETOPER" and the show information.
	 */
	public OperInfoQuery()
	{
		// Call the super constructor first.
		super();
		super.setCommand("PROOPER_GETOPER");
		setShow();
	}

	/**
	 *The input message parse method. It will process the input message to generate the message need to be send to GW.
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
			// operid goes through checkValue, while username and password are cast to String. A
			// non-String password therefore fails with a ClassCastException and ends as GWY-00005.
			tpMessage += "OPERID "+ checkValue(mc.getobj("operid"))
                                    + getTPDelimiter();
		}
		catch (MapCheckException me)
		{
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"OperInfoQuery.setMessage()Error!"+me.getMessage(),me);
		}// endof catch(MapCheckException me)
		catch (Exception e)
		{
			System.out.println(e.toString());
			// Only this path logs through Log. A MapCheckException is printed and rethrown with
			// its own error code.
			Log.logError("GWY-00005","OperInfoQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","OperInfoQuery.setMessage() other Error!"+e.getMessage(),e);
		}// endof catch (Exception e)
	}//endof setMessage(Map TID)

	/**
	 * Set up the language and show information.
	 */
	public void setShow()
	{
		// parseRpyMsg reads one token per SHOW line in this order, ten in all, so the two lists
		// must change together.
		tpShow += "SHOW OPER.OPNO" + getTPDelimiter();
		tpShow += "SHOW OPER.DESCRIPTION" + getTPDelimiter();
		tpShow += "SHOW OPER.TYPE" + getTPDelimiter();
		tpShow += "SHOW OPER.GRPDOCUID" + getTPDelimiter();
		tpShow += "SHOW OPER.DOCUGROUP" + getTPDelimiter();
		tpShow += "SHOW OPER.DOCUID" + getTPDelimiter();
		tpShow += "SHOW OPER.DOCUNAME" + getTPDelimiter();
		tpShow += "SHOW OPER.FROZEN" + getTPDelimiter();
		tpShow += "SHOW OPER.PRODSTATUS" + getTPDelimiter();
		tpShow += "SHOW OPER.ENGOWNER" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	}

	/**
	 * method of getting the returned message. It will parse
	 * a message and return a Map.
	 * the result Map formate is :
     * key;                   value;
	 * opno                   The OPNO
	 * description            The OPERDESC
	 * type                   The OPER type
	 * grpdocuid              the DOCUMENTID for the document group.
	 * docugroup              the the name of the document group.
	 * docuid                 the ID of the document.
     * docuname               the name of the document.
	 * frozen                 the frozen flag of the oper.
	 * prodstatus             The status of the oper.
	 * engowner               The owner of the oper.
	 * @param token DataTokenizer the DataTokenizer that return from
	 * 			  the GW
	 * @exception ParserException the exception occurred when parse the parameter
	 * 			  in the TID
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException
	{
		try
		{
			// Every value is kept as the raw token string; frozen, for instance, is not turned
			// into a boolean.
			HashMap tid = new HashMap();
			tid.put("opno" ,token.nextToken());
			tid.put("description",token.nextToken());
			tid.put("type" ,token.nextToken());
			tid.put("grpdocuid",token.nextToken());
			tid.put("docugroup",token.nextToken());
			tid.put("docuid" ,token.nextToken());
			tid.put("docuname",token.nextToken());
			tid.put("frozen" ,token.nextToken());
			tid.put("prodstatus",token.nextToken());
			tid.put("engowner",token.nextToken());
			return tid;

		}
		catch (Exception e)
		{
			// Reply failures are logged and rethrown as GWY-00004, kept apart from the GWY-00005
			// used while building the request.
			Log.logError("GWY-00004","OperInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00004","OperInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
		}

	}//endof parseRpyMsg(DataTokenizer token)


}//endof class OperInfoQuery
