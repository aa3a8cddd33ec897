/*
 * Builds a procedure-instruction query request and turns its reply into an ordered map of
 * instruction objects keyed by instruction number. setMessage must run before parseRpyMsg on the
 * same instance, because it stores the procedure id, the optional last instruction and the skip
 * count that parseRpyMsg then reads. The reply is read strictly in the column order that setShow
 * declares. That order is the instruction rows, then the alternate-recipe rows and rework rows
 * attached to them, then the paging trailer.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.InstructionSpecial;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class delivers one query command including its message format, show format, and parsing method.
 */
public class PrcdMapQuery extends TP
{
	/**
	 * Count of leading instruction rows to skip in the next reply; parseRpyMsg resets it to 0
	 * after the first skip.
	 */
	private int nextInstNumFromCurr;
	/**
	 * Procedure id and optional last instruction number copied from the request map; a null
	 * lastInst means the reply is not trimmed.
	 */
	private String callByPrcdID, lastInst=null;

	/**
	 * Source name passed to Log.logError.
	 */
	public  static final String module = com.fa.prod.PrcdMapQuery.class.getName();

	public PrcdMapQuery() {
		setCommand( "PROPRCD_GETPRCD_INSTRUCTIONS" );
		setShow();
		nextInstNumFromCurr=0;callByPrcdID=null;
	}

	/**
	 * Appends user, password, procedure id, a fixed request for 8 instructions and an optional
	 * start instruction to tpMessage.
	 */
	public void setMessage ( Map TID ) throws ParserException{
		MapChecker mc   = new MapChecker( TID );
		String nextInstNum=null;
		// Read straight from the map rather than through MapChecker, so either may be null without
		// raising an error.
		callByPrcdID = (String)TID.get("prcdid");
		lastInst = (String)TID.get("lastinstnum");

		try
		{
		     tpMessage += ("USERID " + ( String )mc.getobj( "username" ) + getTPDelimiter());
		     tpMessage += ("PWD " + ( String )mc.getobj( "password" ) + getTPDelimiter());
		     tpMessage += ("PRCDID " + ( String )mc.getobj( "prcdid" ) + getTPDelimiter());
		     tpMessage += ("NUMBERINSTRUCTIONS " + 8 + getTPDelimiter());
		     nextInstNum = (String)mc.getobj( "nextinstructionnumber", true ) ;
		     if (nextInstNum!="")	tpMessage += ("INSTNUM " + nextInstNum + getTPDelimiter());
                 // A non-numeric value throws NumberFormatException, which the generic catch below
                 // reports as GWY-00005.
                 nextInstNumFromCurr = setNextInstNumFromCurr( (String)TID.get("nextinstnumfromcurr") );

		}catch ( MapCheckException me ){
			System.out.println( me.toString() );
			// Keeps the checker's own error code instead of GWY-00005.
			throw new ParserException (me.getErrCode(), "PrcdMapQuery.setMessage()" +"Error!"+me.getMessage(), me);
		}catch ( Exception e ){
			System.out.println( e.toString() );
			Log.logError( "GWY-00005", "PrcdMapQuery.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException ("GWY-00005", "PrcdMapQuery.setMessage() other Error!"+e.getMessage(), e);
		}
	}

	/**
	 * The column order here is the exact token order parseRpyMsg consumes, so adding, removing or
	 * reordering a SHOW line requires the same change there.
	 */
	public void setShow()
	{
		// Each PINSSET row yields ten tokens, one per SHOW column up to END.
		tpShow += ("FROM PINSSET"+getTPDelimiter());
		tpShow += ("WHERE INSTTYPE != 'EI'"+getTPDelimiter());
		tpShow += ("SHOW INSTTYPE"+getTPDelimiter());
		tpShow += ("SHOW PINSINSTNUM"+getTPDelimiter());
		tpShow += ("SHOW CALLPRCDID"+getTPDelimiter());
		tpShow += ("SHOW EXECUTERECPID"+getTPDelimiter());
		tpShow += ("SHOW LOCATIONID"+getTPDelimiter());
		tpShow += ("SHOW STAGE"+getTPDelimiter());
		tpShow += ("SHOW STAGEOPTION"+getTPDelimiter());
		tpShow += ("SHOW TESTPARMNAME"+getTPDelimiter());
		tpShow += ("SHOW TESTCONDITION"+getTPDelimiter());
		tpShow += ("SHOW TESTPARMVALUE"+getTPDelimiter());
		tpShow += ("END"+getTPDelimiter());
		tpShow += ("FROM PIARSET"+getTPDelimiter());
		tpShow += ("SHOW PINSINSTNUM"+getTPDelimiter());
		tpShow += ("SHOW PIARSEQNUM"+getTPDelimiter());
		tpShow += ("SHOW ALTRECPID"+getTPDelimiter());
		tpShow += ("END"+getTPDelimiter());
		tpShow += ("FROM PIRWSET"+getTPDelimiter());
		tpShow += ("SHOW PINSINSTNUM"+getTPDelimiter());
		tpShow += ("SHOW PIRWSEQNUM"+getTPDelimiter());
		tpShow += ("SHOW REWKPRCDID"+getTPDelimiter());
		tpShow += ("SHOW REWKJOINPINSINSTNUM"+getTPDelimiter());
		tpShow += ("END"+getTPDelimiter());
		tpShow += ("SHOW MOREFOLLOWS"+getTPDelimiter());
		tpShow += ("SHOW NEXTINSTRUCTIONNUMBER"+getTPDelimiter());
		tpShow += ("SHOW TRUNCATEREASON"+getTPDelimiter());
		
	}

	/**
	 * The first token is the instruction row count; each row's type token selects which
	 * instruction class is built and which columns are kept.
	 */
	public Map parseRpyMsg( DataTokenizer token )throws ParserException
	{

		int prcdSetNum=0,altRecpNum=0,rwkNum=0;
		String instType=null;
		HashMap tid = new HashMap();
		String currInst=null;

		try
		{
              // TreeMap with String keys orders instructions by string comparison, so "10" sorts
              // before "9" unless numbers are zero-padded.
              TreeMap prcdMap = new TreeMap();

              prcdSetNum = (Integer.valueOf(token.nextToken())).intValue();

		    for (int i=0;i  < prcdSetNum; i++)
		    {
			 if (nextInstNumFromCurr!=0)
			 {
				// skip the instructions before the requested one
				token.nextToken( nextInstNumFromCurr*10 - 1 );
				// Advances the counter so the skipped rows count against prcdSetNum; with
				// nextInstNumFromCurr=3, i becomes 2 and the loop step makes it 3.
				i += nextInstNumFromCurr - 1;
				nextInstNumFromCurr=0;
			 }else{
		        	    instType = token.nextToken();
		        	    System.out.println( instType );
				    if (instType.equals("CP"))
				    {
				        InstructionPrcd instPrcd = new InstructionPrcd();
					  instPrcd.setInstType(instType);

					  currInst = token.nextToken();
					  instPrcd.setInstructionID(currInst);
					  String currPrcdID = token.nextToken();
					  currPrcdID = currPrcdID.replaceAll(" ","");
					  instPrcd.setCallPrcdID(currPrcdID);
					  // Drops the EXECUTERECPID column, which a call-procedure row does not use.
					  token.nextToken();
					  instPrcd.setLocation(token.nextToken());
					  instPrcd.setStageID(token.nextToken());
					  instPrcd.setStageOption(token.nextToken());
					  instPrcd.setTestParmName(token.nextToken());
					  instPrcd.setTestCondition(token.nextToken());
					  instPrcd.setTestParmValue(token.nextToken());
					  // The called procedure id, with spaces removed, is stored as both call id
					  // and procedure id.
					  instPrcd.setPrcdID(currPrcdID);

					  prcdMap.put(currInst,instPrcd);
				    }else if (instType.equals("ER")) {
					  InstructionRecp instRecp = new InstructionRecp();
					  instRecp.setInstType(instType);

					  currInst = token.nextToken();
					  instRecp.setInstructionID(currInst);
					  // Drops CALLPRCDID for an execute-recipe row.
					  token.nextToken();
					  instRecp.setRecipeID(token.nextToken());
					  instRecp.setLocation(token.nextToken());
					  instRecp.setStageID(token.nextToken());
					  instRecp.setStageOption(token.nextToken());
					  instRecp.setTestParmName(token.nextToken());
					  instRecp.setTestCondition(token.nextToken());
					  instRecp.setTestParmValue(token.nextToken());

					  prcdMap.put(currInst,instRecp);
				    }else{
					  InstructionSpecial instSpecial = new InstructionSpecial();
					  instSpecial.setInstType(instType);

					  currInst = token.nextToken();
					  instSpecial.setInstructionID(currInst);
					  // Special rows keep only number, location and test fields; CALLPRCDID,
					  // EXECUTERECPID, STAGE and STAGEOPTION are discarded.
					  token.nextToken();
					  token.nextToken();
					  instSpecial.setLocation(token.nextToken());
					  token.nextToken();
					  token.nextToken();
					  instSpecial.setTestParmName(token.nextToken());
					  instSpecial.setTestCondition(token.nextToken());
					  instSpecial.setTestParmValue(token.nextToken());

					  // set special comment
					  if (instType.equals("SM")) instSpecial.setSpecialCmt("Starting Material");
					  if (instType.equals("CF")) instSpecial.setSpecialCmt("Continue From "+instSpecial.getLocation());
					  if (instType.equals("ML")) instSpecial.setSpecialCmt("Move to Location "+instSpecial.getLocation());
					  if (instType.equals("TR")) instSpecial.setSpecialCmt("Transfer Lot");
					  if (instType.equals("IF")) instSpecial.setSpecialCmt("IF");
					  if (instType.equals("EI")) instSpecial.setSpecialCmt("ELSE_IF");
					  if (instType.equals("EL")) instSpecial.setSpecialCmt("ELSE");
					  if (instType.equals("EN")) instSpecial.setSpecialCmt("END_IF");

					  prcdMap.put(currInst,instSpecial);

				   }
			 }
		    }

		    // Each alternate-recipe row is instruction number, sequence number (dropped) and
		    // recipe id, attached to the ER instruction already in the map.
		    altRecpNum = (Integer.valueOf(token.nextToken())).intValue();
		    for (int i=0;i<altRecpNum; i++)
		    {
			  InstructionRecp altRecp = new InstructionRecp();
			  currInst = token.nextToken();
			  altRecp.setInstructionID(currInst);
			  token.nextToken();
			  altRecp.setRecipeID(token.nextToken());

			  // If the number is missing or is not an ER instruction, the cast or call throws, and
			  // the error is reported as GWY-00004.
			  InstructionRecp recp = (InstructionRecp)prcdMap.get(currInst);
			  recp.addAltRecp(altRecp);
			  prcdMap.put(currInst,recp);
		    }

		    // Rework rows carry instruction number, sequence (dropped), rework procedure and join
		    // instruction.
		    rwkNum = (Integer.valueOf(token.nextToken())).intValue();
		    for (int i=0;i<rwkNum; i++)
		    {
			  InstructionPrcd rwkPrcd = new InstructionPrcd();
			  currInst = token.nextToken();
			  rwkPrcd.setInstructionID(currInst);
			  token.nextToken();
			  rwkPrcd.setPrcdID(token.nextToken());
			  rwkPrcd.setJoinInst(token.nextToken());

			  InstructionRecp recp = (InstructionRecp)prcdMap.get(currInst);
			  recp.addRwkPrcd(rwkPrcd);
			  prcdMap.put(currInst,recp);
		    }

		    // Uses the procedure id captured in setMessage.
		    tid.put("parentprcdid",callByPrcdID);
		    String tmpInst=token.nextToken();
		    tid.put("morefollows",tmpInst );
		    tmpInst = token.nextToken();
		    tid.put("nextinstructionnumber",tmpInst  );
              
            // keep only the instructions up to and including lastInst
            if(lastInst!=null)
            {
                  // Copies keys in sorted order up to and including lastInst; with keys
                  // "1","2","3" and lastInst "2", the result holds "1" and "2" and morefollows
                  // becomes "0". If lastInst is absent, everything is copied and morefollows is
                  // unchanged.
                  Iterator insts = prcdMap.keySet().iterator();
	                  TreeMap tmpPrcdMap = new TreeMap();
                   boolean noValidVal = false;
                  while (insts.hasNext()&&noValidVal==false){
		              String currKey = ( String )insts.next();
                          if (lastInst.equals(currKey)){
				            	  noValidVal = true;
                              tid.put("morefollows","0");
                          }
			           tmpPrcdMap.put(currKey, prcdMap.get(currKey));
                  }
                  tid.put("prcdmap",tmpPrcdMap);
			}else{
		           tid.put("prcdmap",prcdMap);
            }
			return tid;
		}catch ( Exception e ){
			Log.logError( "GWY-00004", "PrcdMapQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException ("GWY-00004", "PrcdMapQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
	}

     /**
      * A null value gives 0, meaning no skip; the result is stored in the field and also returned.
      */
     private int setNextInstNumFromCurr( String nextInstNum ){
		if (nextInstNum != null){
			nextInstNumFromCurr=( Integer.valueOf( nextInstNum )).intValue();
		}else{
			nextInstNumFromCurr=0;
		}
		return nextInstNumFromCurr;
	}

	}
