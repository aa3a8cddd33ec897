package com.fa.util;

import com.fa.exception.ParserException;
import com.fa.exception.TPAdapterException;
import com.fa.exception.TPFactoryException;
import com.fa.object.Calculation;
import com.fa.object.ObjectCollection;
import com.tibco.tibrv.TibrvTransport;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class of the transactions: builds the outgoing message, sends it
 * through a TPAdapter and parses the reply.
 */


public abstract class TP extends TPTransaction {
    
	protected String tpShow = "";
	/**
	 * The message part always starts with the TP delimiter.
	 */
	protected String tpMessage = this.getTPDelimiter();
    private String tpCommand = "";
    private String tpOutString = "";
	private static final String[] logMsgKey = {"lotid","eqpid"};

	public void setCommand(String tpcmd) {
		tpCommand = tpcmd;
	}
	
	public String getCommand() {
		return tpCommand;
	}
	
    /**
     * @param message Map from caller 
     */
    public abstract void setMessage(Map message) throws ParserException;
    
    public abstract void setShow();
    
    public String getOutString(){
    	return this.tpMessage + this.tpShow;
    }
    
    /**
     * @param datatoken , message from the interface
     * @return  Map 
     */ 
    
    public abstract Map parseRpyMsg(DataTokenizer datatoken) throws ParserException;
    
	/**
	 * this method is on the subclasses of TPTransaction to build the next 
	 * linker WHERE,AND or OR.
	 * @param seqNum,where the sequence number. refer to the transaction IN tab, 
	 * not the key word's sequence
	 * @param isAnd, whether the condition is linked with AND (or WHERE for the first one). 
	 * @return linker, returns WHERE,AND or OR.
	 */
	
	public String getLinker(int seqNum, boolean isAnd) {
		String whereLinker = "WHERE ";
		String andLinker = "AND ";
		String orLinker = "OR ";
		String linker = null;		
		// Only AND-linked conditions can open with WHERE. seqNum 1 gives "WHERE " and later ones
		// "AND "; an OR link gives "OR " even for seqNum 1.
		if (isAnd) {
			if (seqNum ==1)
				linker=whereLinker;
			else
				linker=andLinker;
		} else
			linker=orLinker;
	return linker;
	}
	
    /**
     * The next expression of a reply: an "IF (" expression spans the tokens up to
     * the one holding ") ENDIF", joined by line breaks.
     */
    protected String nextExpression(DataTokenizer token) {
        String tmpContent = token.nextToken();
        StringBuffer totExpression = new StringBuffer();
        // Tokens are trimmed. If no token holds ") ENDIF", the tokenizer runs out and throws
        // NoSuchElementException. Example: "IF (A" then "B) ENDIF" give "IF (A\nB) ENDIF".
        if (tmpContent.indexOf("IF (") > -1) {
            while (tmpContent.indexOf(") ENDIF") == -1) {
                totExpression.append(tmpContent + "\n");
                tmpContent = token.nextToken();
            }
        }
        return totExpression.append(tmpContent).toString();
    }

    /**
     * Reads the calcCount CALCSET rows of a data-collection reply (sequence, function
     * name, result name, unit) and names the calculations read before them, row by row
     * in order; each calculation so named is added to named.
     */
    protected void nameCalculations(DataTokenizer token, int calcCount, ObjectCollection calculations, ObjectCollection named) {
        Iterator iterator = calculations.getObjectCollection();
        for (int i = 0; i < calcCount; i++) {
            boolean matched = iterator.hasNext();
            Calculation calcObj = matched ? (Calculation) iterator.next() : new Calculation();
            // Four tokens are read for every row, even when no calculation is left, so the
            // tokenizer stays on row boundaries; such rows fill a throwaway Calculation.
            token.nextToken(); // sequence number
            calcObj.setCalculationName(token.nextToken());
            calcObj.setCalcResName(token.nextToken());
            calcObj.setCalcUnit(token.nextToken());
            if (matched) named.add(calcObj);
        }
    }

    /**
     * A value for a line of the request: it must not hold the TP delimiter,
     * which would start another line.
     */
    protected String checkValue(Object value) {
        // Null passes through; a value that is not a String throws ClassCastException.
        String s = (String) value;
        if (s != null && s.indexOf(getTPDelimiter()) >= 0) {
            throw new IllegalArgumentException("Value contains the TP delimiter");
        }
        return s;
    }

    /**
	 * Sends the transaction through a new TPAdapter and parses the reply.
	 * @param TID - input values from client
     * @param domain - domain
     * @param service - service
     * @param network - network
     * @param daemon - daemon
     * @param replyTimeInverval - reply time
     * @param transport - Transport from Client
	 */
	public Map excute( Map TID
                                     ,String domain
                                     ,String service
                                     ,String network
                                     ,String daemon
                                     ,int replyTimeInverval
                                     ,TibrvTransport transport) throws TPFactoryException{
		Map tid = null;
        Exception e = null;
        String tpErrorMsg = null;
        String tpErrorCode = null;

		try{
            // setMessage must run first, because both the log line and getOutString use what it
            // sets.
            setMessage(TID);

            //Create a new adapter for every transaction
            TPAdapter adapter = new TPAdapter();
            Log.tpParaInfo(buildLog(TID));
			TPMessage msg = adapter.callPromis(getCommand(), getOutString(), domain, service, network, daemon, replyTimeInverval, transport);
			// Each result other than SUCCESS maps to its own GWY code; an unknown result gives
			// GWY-00022.
			if(!msg.getTPResult().equals("SUCCESS"))
			{
				//failure reported by the server
				if(msg.getTPResult().equals("FAILURE")){
					DataTokenizer errtoken = new DataTokenizer(msg.getMessage(), getTPDelimiter());

					// The first token is the error code, looked up among the system properties
					// loaded by Config; the second token is used when no such key exists. An empty
					// reply throws here and ends as GWY-00015.
					if((tpErrorCode=errtoken.nextToken())!=null)
					{
						tpErrorMsg = System.getProperty(tpErrorCode);
					}
					if (tpErrorMsg == null)
					{
						tpErrorMsg = errtoken.nextToken();
					}
					throw new TPFactoryException("GWY-00002", tpErrorCode, tpErrorMsg, e);
				} else {
                    //other failure
                    if (msg.getTPResult().equals("SECURITY"))
                    {
                        String errMsg = "没有登陆或权力不足,请联系系统管理员.";
			            throw new TPFactoryException("GWY-00019", tpCommand, errMsg, e);
                    }else if (msg.getTPResult().equals("TIMEOUT"))
                    {
                     throw new TPFactoryException("GWY-00017", tpCommand, msg.getMessage(), e);
                    }else if (msg.getTPResult().equals("PARSEERROR"))
                    {
                     throw new TPFactoryException("GWY-00020", tpCommand, msg.getMessage(), e);
                    }else if (msg.getTPResult().equals("TTCFAILURE"))
                    {
                     throw new TPFactoryException("GWY-00018", tpCommand, msg.getMessage(), e);
                    }else if (msg.getTPResult().equals("NOOBJECT"))
                    {
                     throw new TPFactoryException("GWY-00021", tpCommand, msg.getMessage(), e);
                    }else{
                     throw new TPFactoryException("GWY-00022", tpCommand, msg.getMessage(), e);
                    }
                }
			}else{
				//successful
				DataTokenizer datatoken = new DataTokenizer(msg.getMessage(),getTPDelimiter());
				tid = parseRpyMsg(datatoken);
                // parseRpyMsg must return a non-null map that accepts put. "errcode" GWY-00000
                // marks success for the caller.
                tid.put("errcode","GWY-00000");
			}
		}
		catch(ParserException pe)
		{
			// Parser errors are logged here; adapter errors below are wrapped without logging.
			Log.logError(pe.getErrCode(), pe.getMessage(),module);
			throw new TPFactoryException(pe.getErrCode(), pe.getMessage(), pe);
		}
		catch(TPAdapterException ae)
		{
			throw new TPFactoryException(ae.getErrCode(), ae.getMessage(), ae);
		}
		catch(TPFactoryException fe)
		{
			// Rethrown as is, so the general catch below does not wrap an error that is already
			// mapped.
			throw fe;
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
			Log.logError("GWY-00015", "TPFactory.callClass unexpected error" + ee.getMessage(),module, ee);
			throw new TPFactoryException("GWY-00015", "TPFactory.callClass unexpected error" + ee.getMessage(), ee);
		}
		return tid;
	}
	
	private String buildLog(Map TID){
		// Example: "tpmessage[CMD] user[u1] lotid[L1] starttime[...]". User, lotid and eqpid
		// appear only when present, in that order.
		String logMsg = "tpmessage["+ getCommand() + "]";
		if (TID.get("username") != null) 
			logMsg = logMsg + " user[" + TID.get("username") + "]";
		for (int i = 0;i<logMsgKey.length;i++){
			if(TID.get(logMsgKey[i]) != null)
				logMsg = logMsg + " " + logMsgKey[i] + "[" + TID.get(logMsgKey[i])+ "]";
		}
		logMsg = logMsg + " starttime[" + new Timestamp(System.currentTimeMillis()) + "]";
		return logMsg;
	}
}
