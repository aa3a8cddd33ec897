package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.FutureAction;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class NewPart extends TP
{
    public static final String module                       = NewPart.class.getName();

	/**
	 * The constructor, sets the command "LOTSPEC_NEWPART" and the show information.
	 */
	public NewPart()
	{
		// Call the super constructor first.
		super();
		// setShow appends to tpShow, so it runs once here. Calling it again would repeat the whole
		// show list.
		super.setCommand("LOTSPEC_NEWPART");
		setShow();
	}

	/**
	 * method of setting the message.
	 * It will process the input message to generate the message need to be send to GW.
	 * The formate of the input message is a Map
	 * key;										//value
	 * username;								//the GWY logon user name
	 * password:								//the GWY logon password
	 * lotid:									//the lot id need to be created
	 * partid:									//the part id need to be created
	 * prcdstack:								//ObjectCollection contains the item below
	 *                                          //seqnum:	int  			//the process sequence number
	 *                                          //prcdid:	String			//the process id
	 *                                          //prcdcurinstnum:	int		//the process current instance number
	 * retainfutureactions:						//whether the future actions are retained
	 * comment:									//the comment for LastAction
	 *
	 * @param TID Map the input message
	 * @exception ParserException the exception occurred when process the parameter
	 * 			  in the TID
	 */
	public void setMessage(Map TID) throws ParserException
	{
	    MapChecker mc = new MapChecker(TID);
		try
		{
			// Fields are appended to tpMessage rather than replacing it, so calling setMessage
			// twice on one instance sends them twice. username is concatenated without a cast,
			// while the other fields are cast to String.
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			tpMessage += "PWD "+ (String)mc.getobj("password")+ getTPDelimiter();
			tpMessage += "LOTID "+ (String)mc.getobj("lotid")+ getTPDelimiter();
			tpMessage += "PARTID "+ (String)mc.getobj("partid")+ getTPDelimiter();
			// No delimiter is added after the stack; it is appended exactly as
			// Parser.packPrcdStack returns it.
			tpMessage += Parser.packPrcdStack((ObjectCollection)mc.getobj("prcdstack"),"PRCDSTACK ");
		    // retainfutureactions and comment are read straight from TID, not through the
		    // MapChecker, so their absence raises no MapCheckException here.
		    tpMessage += Parser.packMsgbyKey("retainfutureactions",TID);
		    tpMessage += Parser.BreakCmt((String)TID.get("comment"),getTPDelimiter());
		}
		catch (MapCheckException me)
		{
			System.out.println(me.toString());
			// MapCheckException is caught first so it keeps its own error code. Anything else,
			// such as a ClassCastException from a non-String value, becomes GWY-00005.
			throw new ParserException(me.getErrCode(),"NewPart.setMessage()Error!"+me.getMessage(),me);
		}// endof catch(MapCheckException me)
		catch (Exception e)
		{
			System.out.println(e.toString());
			throw new ParserException("GWY-00005","NewPart.setMessage() other Error!"+e.getMessage(),e);
		}// endof catch (Exception e)
	}//endof setMessage(Map TID)

	/**
	 * Set up the language and show information.
	 */
	public void setShow()
	{
		// The reply is read by position. parseRpyMsg takes lotid, partid, parttype, location,
		// curprcdid, curprcdcurinstnum and state in exactly this order, so any field added,
		// removed or moved here must be changed there too.
		tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTL.PARTID)" + getTPDelimiter();
		tpShow += "SHOW PART.PARTTYPE" + getTPDelimiter();
		tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTL.CURPRCDID)" + getTPDelimiter();
		tpShow += "SHOW ACTL.CURPRCDCURINSTNUM" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
		// Each FROM ... END block gives a row count followed by five tokens per row. The first
		// loop in parseRpyMsg reads them in the order WHENINFO, ACTION, FILETIME, EXPRESSIONLEN,
		// EXPRESSION.
		tpShow += "FROM FUTASET" + getTPDelimiter();
		tpShow += "SHOW WHENINFO" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTION)" + getTPDelimiter();
		tpShow += "SHOW FILETIME" + getTPDelimiter();
		tpShow += "SHOW EXPRESSIONLEN" + getTPDelimiter();
		tpShow += "SHOW EXPRESSION" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		// This block carries the same five fields as the FUTASET block and is read by the second
		// loop in parseRpyMsg. It must stay after FUTASET because the two counts are read in that
		// order.
		tpShow += "FROM CANCELEDFUTASET" + getTPDelimiter();
		tpShow += "SHOW WHENINFO" + getTPDelimiter();
		tpShow += "SHOW EXTERN(ACTION)" + getTPDelimiter();
		tpShow += "SHOW FILETIME" + getTPDelimiter();
		tpShow += "SHOW EXPRESSIONLEN" + getTPDelimiter();
		tpShow += "SHOW EXPRESSION" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		// There are two ENDs here. The first closes CANCELEDFUTASET and the second closes the
		// whole show list.
		tpShow += "END" + getTPDelimiter();
	}

	/**
	 * method of getting the returned message. It will parse
	 * a message and return a Map.
	 * the result Map formate is :
	 * key:								//value
	 * lotid:							//the real name of the new lot.
	 * partid:							//the real name of the new part.
	 * parttype:						//the part type of the new part.
	 * location:						//location of the newpart
	 * curprcdid:						//the current process ID of the newpart
	 * curprcdcurinstnum:				//the process current instance number of the newpart
	 * state:							//the state of the newpart
	 * futureaction:					//the ObjectCollection which contains the futureaction start next line.
	 * whenInfo:						//the time for setting the futureaction up
	 * filetime:						//the time when the futureaction was created
	 * action:							//the futureaction content
	 * expressionLen:					//the size of the futureaction
	 * expressionContent:				//content of the futureaction
	 * cancelaction:					//the ObjectCollection which contains the cancleaction start next line.
	 * whenInfo:						//the time for setting the canfutureaction up
	 * filetime:						//the time when the canfutureaction was created
	 * action:							//the canfutureaction content
	 * expressionLen:					//the size of the canfutureaction
	 * expressionContent:				//content of the canfutureaction
	 * @param token DataTokenizer the DataTokenizer that return from
	 * 			  the GW
	 * @exception ParserException the exception occurred when parse the parameter
	 * 			  in the TID
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException
	{
        int futuActCount = 0;
        int cancleFutuActCount = 0;
        ObjectCollection futuActList = new ObjectCollection();
        ObjectCollection cancelFutuActList =  new ObjectCollection();
		try
		{
			Map tid = new HashMap();
			tid.put("lotid",token.nextToken());
			tid.put("partid",token.nextToken());
			tid.put("parttype",token.nextToken());
			tid.put("location",token.nextToken());
			tid.put("curprcdid",token.nextToken());
			tid.put("curprcdcurinstnum",token.nextToken());
			tid.put("state",token.nextToken());
            // A non-numeric count makes parseInt throw, and the error is reported as GWY-00004. A
            // count of 0 or less skips the loop and stores an empty collection.
            futuActCount = Integer.parseInt(token.nextToken());
			for (int i = 0; i < futuActCount; i++)
			{
                FutureAction act =  new FutureAction();
                act.setWhenInfo(token.nextToken());
                act.setAction(token.nextToken());
                act.setFileTime(token.nextToken());
                // The length is stored as the raw token and is not used to bound the read. The
                // expression itself is taken with nextExpression.
                act.setExpressionLen(token.nextToken());
                act.setExpressionContent(nextExpression(token));
                futuActList.add(act);
            }
            // The key is always present, even when no future actions come back.
            tid.put("futureaction",futuActList);
            cancleFutuActCount = Integer.parseInt(token.nextToken());
            for (int i = 0; i < cancleFutuActCount; i++)
            {
                FutureAction act =  new FutureAction();
                act.setWhenInfo(token.nextToken());
                act.setAction(token.nextToken());
                act.setFileTime(token.nextToken());
                act.setExpressionLen(token.nextToken());
                act.setExpressionContent(nextExpression(token));
                cancelFutuActList.add(act);
            }
            tid.put("cancelaction",cancelFutuActList);
			return tid;
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
			throw new ParserException("GWY-00004","NewPart.parseRpyMsg() other Error!" + e.getMessage(),e);
		}

	}//endof parseRpyMsg(DataTokenizer token)


}//endof class NewPart
