package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.ReasonCode;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
  *Description: file for table inquery
 */
public class HoldCodeQuery extends TP
{
	/**
	 * Inquiry on the hold code table. The request has no conditions, and the reply lists code and
	 * description pairs.
	 */
	public static final String module = HoldCodeQuery.class.getName();
    /**
     * constructure function
     */
	public HoldCodeQuery()
	{
		 //get set the command of the file and collect paragraph
		setCommand("LOTQUERY_TBLINFO");
        setShow();
	}

	 /**
	  * set the message of the file and make the element combined
	  * @param TID some parameters that are needed before
	  * @throws ParserException
	  */
	public void setMessage(Map TID) throws ParserException
	{
		int linker = 0;

        //create the object of mapChecker and check some infomation
        MapChecker tp = new MapChecker(TID);
        //get the element of USERID, PWD, FROM and make them combined to original string
        try
        {
            tpMessage += "USERID " +(String)tp.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " +(String)tp.getobj("password") + getTPDelimiter();
            // "HLDC" selects the hold code table.
            tpMessage += "FROM " + "HLDC"+ getTPDelimiter();
        }
        catch (MapCheckException me)
        {
            //handle the exception
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(), "HoldCodeQuery.setMessage()" + "Error!" + me.getMessage(), me);
        }
        catch(Exception e)
        {
            System.out.println(e.toString());
             //handle the other exception
             Log.logError("GWY-00005", "HoldCodeQuery.setMessage() other Error!" + e.getMessage(), module, e);
             throw new ParserException("GWY-00005", "HoldCodeQuery.setMessage() other Error!" + e.getMessage(), e);
        }

	}

    /**
     * add the paragraph of the file and make them combined
     */
	public void setShow()
	{
		tpShow += "SHOW " + "HOLDCODE"+ String.valueOf(getTPDelimiter());
        tpShow += "SHOW " + "DESCRIPTION"+ String.valueOf(getTPDelimiter());
        // END closes the SHOW list. Each reply row gives HOLDCODE then DESCRIPTION, the order
        // parseRpyMsg reads.
        tpShow += "END" + String.valueOf(getTPDelimiter());
	}


	/**
	 * parse the reply message of the agruments of tokeniner
	 * @param token some parameters need to be parsed
	 * @return HashMap tid
	 * @throws ParserException
	 */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {

        int count;
        HashMap tid = new HashMap();
        ObjectCollection holdCodeList = new ObjectCollection();
        try
        {
            //  DATA.HOLDCODE -- 扣留代码
            //  DATA.DESCRIPTION -- 扣留代码准确描述
            count = Integer.valueOf(token.nextToken());
            // With a zero or negative count the loop never runs, and an empty list is still
            // stored.
            for (int i = 0; i < count; i++)
            {

                    ReasonCode holdcode = new ReasonCode();
                    holdcode.setCode(token.nextToken());
                    holdcode.setCodeDescription(token.nextToken());
                    holdCodeList.add(holdcode);
            }
            // Stored under "holdcodelist", not the "statelist" key used by the equipment state
            // queries.
            tid.put("holdcodelist", holdCodeList);


        }
        catch(Exception e)
        {
             //handle the other exception
             Log.logError("GWY-00004", "HoldCodeQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
             // Reply parsing errors use GWY-00004, while request building in setMessage uses
             // GWY-00005.
             throw new ParserException("GWY-00004", "HoldCodeQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
        }

        return tid;
    }

}
