/*
 * Builds a request for the PROPRCD_GETPRCD_INSTRUCTIONS command and turns the reply into
 * instruction objects. The constructor fixes the command and the show clauses. setMessage appends
 * credentials, the procedure id and paging fields to tpMessage, and stores the calling procedure
 * id and a record skip count in fields. parseRpyMsg then reads the reply tokens into an
 * InstructionLink plus paging values, relying on that stored state. So setMessage must run before
 * parseRpyMsg on the same instance.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Instruction;
import com.fa.object.InstructionLink;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class PrcdInstQuery extends TP
{

  public final static String module = PrcdInstQuery.class.getName();
  /**
   * Count of leading instruction records parseRpyMsg jumps over instead of parsing; set by
   * setMessage and cleared to 0 once the skip is done.
   */
  private int nextInstNumFromCurr;
  /**
   * The prcdid from the request map, which becomes the parent procedure id of every parsed
   * instruction; it stays null if the map has no prcdid.
   */
  private String callByPrcdID;
  public PrcdInstQuery() //constructor
  {
    super();
    this.setCommand("PROPRCD_GETPRCD_INSTRUCTIONS");
    // The order of the PINSSET show fields fixes the token order that parseRpyMsg reads, seven
    // tokens per instruction record.
    this.setShow(); //setShow will set the fileds wanted to show from dbserver;
    nextInstNumFromCurr = 0;
    callByPrcdID = null;
  }
  public void setMessage(java.util.Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    String nextInstNum = null;
    callByPrcdID = (String)TID.get("prcdid");;

    try
    {
      tpMessage += (String)"USERID ".concat( String.valueOf((String)(mc.getobj("username")))).concat(String.valueOf(getTPDelimiter()) );
      tpMessage += (String)"PWD ".concat( String.valueOf(String.valueOf((String)mc.getobj("password") ))) .concat( String.valueOf(getTPDelimiter()) );
      tpMessage += (String)"PRCDID ".concat( String.valueOf(String.valueOf((String)mc.getobj("prcdid") ))) .concat( String.valueOf(getTPDelimiter()) );
      // The request always asks for eight instructions per reply.
      tpMessage += (String)"NUMBERINSTRUCTIONS ".concat( String.valueOf(8)).concat(String.valueOf(getTPDelimiter())); //hardcoded as 8
      nextInstNum = (String)mc.getobj("nextinstructionnumber", true);
      // An empty value leaves INSTNUM out of the message entirely.
      if( !"".equals(nextInstNum))
      {
          tpMessage += (String)"INSTNUM ".concat(String.valueOf(String.valueOf(nextInstNum))).concat(String.valueOf(getTPDelimiter()));
      }

      // A non-numeric value throws NumberFormatException, which the generic handler below reports
      // as GWY-00005.
      nextInstNumFromCurr = setNextInstNumFromCurr(
                       (String)TID.get("nextinstnumfromcurr"));
    }
    catch(MapCheckException me)
    {
      System.out.println(me.toString());
      // Keeps the MapCheckException's own error code rather than the generic GWY-00005.
      throw new ParserException(me.getErrCode(),
          "PrcdInstQuery.setMessage()Error!"+me.getMessage(),me);
    }
    catch( Exception e)
    {
      System.out.println(e.toString());
      Log.logError("GWY-00005","PrcdInstQuery.setMessage() other Error!"+e.getMessage(),module,e);
      throw new ParserException("GWY-00005","PrcdInstQuery.setMessage() other Error!"+e.getMessage(),e);
    }
  }



  public void setShow()
  {
    //for PINSSXXX
    tpShow += (String)"FROM PINSSET".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    // Records of type EI are filtered out of the reply.
    tpShow += (String)"WHERE INSTTYPE != 'EI'".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW INSTTYPE".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW PINSINSTNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW CALLPRCDID".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW EXECUTERECPID".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW LOCATIONID".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW TESTPARMNAME".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW TESTCONDITION".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"END".concat( String.valueOf(String.valueOf(getTPDelimiter())));
	//for PIARSXXX
    tpShow += (String)"FROM PIARSET".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW PINSINSTNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW PIARSEQNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW ALTRECPID".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"END".concat( String.valueOf(String.valueOf(getTPDelimiter())));
	//for PIRWSXXX
    tpShow += (String)"FROM PIRWSET".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW PINSINSTNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW PIRWSEQNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW REWKPRCDID".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW REWKJOINPINSINSTNUM".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"END".concat( String.valueOf(String.valueOf(getTPDelimiter())));
	//Global show
    tpShow += (String)"SHOW MOREFOLLOWS".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW NEXTINSTRUCTIONNUMBER".concat( String.valueOf(String.valueOf(getTPDelimiter())));
    tpShow += (String)"SHOW TRUNCATEREASON".concat( String.valueOf(String.valueOf(getTPDelimiter())));
  }
  public Map parseRpyMsg(DataTokenizer tk) throws ParserException
  {
    int prcdSetNum = 0;
    String instType = null;
    try
    {
      HashMap tid = new HashMap();
      InstructionLink instlink = new InstructionLink();

      // The first reply token is the record count; a non-numeric count fails the parse with
      // GWY-00004.
      prcdSetNum = Integer.valueOf(tk.nextToken());
      for( int i=0; i<prcdSetNum; i++)
      {
        // The skip runs at most once per reply, on the first pass. The argument counts seven
        // tokens per skipped record, so a skip of 2 gives 13. i is advanced so that it still
        // counts records.
        if( nextInstNumFromCurr != 0)
        {
           tk.nextToken(nextInstNumFromCurr * 7 - 1);
           i += nextInstNumFromCurr - 1;
           nextInstNumFromCurr = 0;
        }
        else
        {
            //parse rpy msg for insttype
            instType = tk.nextToken();
            // Record layout is INSTTYPE, PINSINSTNUM, CALLPRCDID, EXECUTERECPID, LOCATIONID,
            // TESTPARMNAME, TESTCONDITION.
            System.out.println(instType);
            //CP for call procedure
            if( instType.equals("CP"))
            {
                InstructionPrcd instPrcd = new InstructionPrcd();
                //fill the instPrcd table
                instPrcd.setInstType(instType);
                String currInst = tk.nextToken();
                instPrcd.setInstructionID(currInst);
                String currPrcdID = tk.nextToken();
                // Blanks inside the called procedure id are stripped before it is used as both the
                // call target and this instruction's procedure id.
                currPrcdID = currPrcdID.replaceAll(" ","");
                instPrcd.setCallPrcdID(currPrcdID);
                // Discards the EXECUTERECPID token, which call-procedure records do not use.
                tk.nextToken();
                instPrcd.setLocation(tk.nextToken());
                instPrcd.setTestParmName(tk.nextToken());
                instPrcd.setTestCondition(tk.nextToken());
                //we have build the object in curr level,set curr prcd id.
                instPrcd.setPrcdID(currPrcdID);
                //set parent inst.
                Instruction inst = new InstructionPrcd();
                inst.setPrcdID(callByPrcdID);
                inst.setInstructionID(currInst);
                instPrcd.setParentInst(inst);
                //add Instruction obj to the instlink
                instlink.addInstruction(instPrcd);
            }
            else if( instType.equals("ER"))
            {
                InstructionRecp instRecp = new InstructionRecp();
                //fill the instRecp table
                instRecp.setInstType(instType);
                String currInst = tk.nextToken();
                instRecp.setInstructionID(currInst);
                // Discards the CALLPRCDID token; for recipe records the next token, EXECUTERECPID,
                // supplies the recipe id.
                tk.nextToken();
                instRecp.setRecipeID(tk.nextToken());
                instRecp.setLocation(tk.nextToken());
                instRecp.setTestParmName(tk.nextToken());
                instRecp.setTestCondition(tk.nextToken());
                //all these have set will set callPrcdID with callByPrcdID.
                instRecp.setCallPrcdID(callByPrcdID);
                //set parent inst.
                Instruction inst = new InstructionPrcd();
                inst.setPrcdID(callByPrcdID);
                inst.setInstructionID(currInst);
                instRecp.setParentInst(inst);
                //add Instruction obj to the instlink
                //set the hashTable key
                System.out.println(instRecp.getCallPrcdID());
                instlink.addInstruction(instRecp);
            }
            else //other types: skip the remaining fields
            {
                // Skips the rest of the seven-token record; only CP and ER records produce
                // objects.
                tk.nextToken(5);
            }
        }
      }

      tid.put("instructionlink",(Object)instlink);
      // After the records, the reply ends with MOREFOLLOWS, NEXTINSTRUCTIONNUMBER and
      // TRUNCATEREASON. The argument is aimed at the third-from-last token, so morefollows holds
      // MOREFOLLOWS and the following read gets the next instruction number. TRUNCATEREASON is
      // left unread.
      String tmpInst = tk.nextToken(tk.countTokens() - 3);
      tid.put("morefollows", (Object)tmpInst);
      tmpInst = tk.nextToken();
      tid.put("nextinstructionnumber",(Object) tmpInst);
      return tid;
    }
    catch(Exception e)
    {
      // Any failure, including a short reply or a bad count, is logged and rethrown under
      // GWY-00004.
      Log.logError("GWY-00004","PrcdInstQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
      throw new ParserException("GWY-00004","PrcdInstQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
    }
  }
  //parses nextInstNum into nextInstNumFromCurr, or resets it to 0 when absent
  private int setNextInstNumFromCurr(String nextInstNum)
  {
    // Also writes the field directly, so the field and the return value match. A non-numeric
    // string throws NumberFormatException.
    if( nextInstNum != null) {
        nextInstNumFromCurr = Integer.valueOf(nextInstNum).intValue();
    } else {
        nextInstNumFromCurr = 0;
    }
    return nextInstNumFromCurr;
  }
}
