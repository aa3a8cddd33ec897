/*
 * Builds the LOTQUERY_LOTINFO request for one lot and turns the reply into a map of lot attributes
 * plus a list of FutureAction objects. The constructor sets the command and fills the inherited
 * tpShow field with the requested columns. setMessage appends user, password and lot ID to the
 * inherited tpMessage. parseRpyMsg reads reply tokens back in exactly the order the SHOW lines
 * were written. For procedure ("P") and time ("T") triggers, the expression text is tokenized
 * again to fill in where the action happens and action-specific details such as hold codes, notes,
 * procedure stacks, merge partners or split components.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.FutureAction;
import com.fa.object.InstructionPrcd;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is using to query the all necessary future condition of a lot.
 */

public class LotFutureInfoQuery extends TP{

    /**
     * Passed to Log.logError as the module name for the errors logged in this class.
     */
    public static final String module = LotFutureInfoQuery.class.getName();

    /**
     * setShow appends to tpShow, so it is called once here; calling it again would repeat every
     * SHOW line.
     */
    public LotFutureInfoQuery(){
        super();
        this.setCommand("LOTQUERY_LOTINFO");
        this.setShow();
    }

    /**
     * Each field is appended to tpMessage rather than replacing it, so a second call adds a second
     * USERID/PWD/LOTID set. A MapCheckException from MapChecker keeps its own error code. Any
     * other exception, such as a ClassCastException when password or lotid is not a String, is
     * logged and rethrown as GWY-00005.
     */
    public void setMessage(Map TID) throws ParserException{

        // Construct Message
        MapChecker mc = new MapChecker(TID);

        try{
            // Username
            tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();

            // Password
            tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();

            // Lot ID
            tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
        }catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotFutureInfoQuery.setMessage()Error!" + me.getMessage(), me);
        }catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                "LotFutureInfoQuery.setMessage() other Error!" + e.getMessage(),
                module, e);
            throw new ParserException("GWY-00005",
                "LotFutureInfoQuery.setMessage() other Error!" + e.getMessage(),e);
        }

    }

    /**
     * The order of these lines is a contract with parseRpyMsg, which reads one token per SHOW in
     * this sequence. Adding, removing or reordering a line here needs the same change there.
     */
    public void setShow(){
        tpShow += "SHOW ACTL.LOCATION" + getTPDelimiter();
        tpShow += "SHOW ACTL.RECPID" + getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.PARTID)" + getTPDelimiter();
        tpShow += "SHOW FMT_I(ACTL.CURMAINQTY,3)" + getTPDelimiter();
        tpShow += "SHOW ACTL.ENGINEER" + getTPDelimiter();
        tpShow += "SHOW RECP.AUTOMATEDRECIPEID" + getTPDelimiter();
        tpShow += "SHOW ACTL.EXTERNALPRIORITY" + getTPDelimiter();
        // Columns above are read once per lot, while columns after FROM FUTASET repeat for each
        // future action. parseRpyMsg expects a row count token between the two groups.
        tpShow += "FROM FUTASET" + getTPDelimiter();
        tpShow += "SHOW TRIGGERTYPE" + getTPDelimiter();
        tpShow += "SHOW OBJECTTYPE" + getTPDelimiter();
        tpShow += "SHOW OBJECTID" + getTPDelimiter();
        tpShow += "SHOW LOTID" + getTPDelimiter();
        tpShow += "SHOW WHENINFO" + getTPDelimiter();
        tpShow += "SHOW PRCDNAME" + getTPDelimiter();
        tpShow += "SHOW INSTNUM" + getTPDelimiter();
        tpShow += "SHOW EXTERN(STEPPLACEMENT)" + getTPDelimiter();
        tpShow += "SHOW STEPPLACEMENT" + getTPDelimiter();
        // The EXTERN(ACTION) value becomes FutureAction.action, which parseRpyMsg compares against
        // HOLD_LOT, NOTE, NEW_PRCD, NEW_PART, MERGE and SPLIT; the plain ACTION column goes to
        // realAction.
        tpShow += "SHOW EXTERN(ACTION)" + getTPDelimiter();
        tpShow += "SHOW ACTION" + getTPDelimiter();
        tpShow += "SHOW FILETIME" + getTPDelimiter();
        tpShow += "SHOW EXTERN(PRCDID)" + getTPDelimiter();
        tpShow += "SHOW STAGE" + getTPDelimiter();
        tpShow += "SHOW USERID" + getTPDelimiter();
        tpShow += "SHOW RETAINACTION" + getTPDelimiter();
        tpShow += "SHOW PERFORMANCECOUNT" + getTPDelimiter();
        tpShow += "SHOW EXPRESSIONLEN" + getTPDelimiter();
        tpShow += "SHOW EXPRESSION" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
    }

    /**
     * The returned map holds the seven lot-level strings under lower-case keys plus
     * "futureactionlist", an ObjectCollection with one FutureAction per row. No partial map is
     * returned: any exception from a missing token, a bad number or a short substring is logged
     * and rethrown as GWY-00004.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException{
        int FutureSetCount = 0;

        HashMap TID = new HashMap();
        ObjectCollection FutureActionList = null;

        try{
            TID.put("location", token.nextToken());
            TID.put("recipeid", token.nextToken());
            TID.put("partid", token.nextToken());
            TID.put("curmainqty", token.nextToken());
            TID.put("engineer", token.nextToken());
            TID.put("automatedrecipeid", token.nextToken());
            TID.put("externalpriority", token.nextToken());
            // A non-numeric count throws here, and a count of zero yields an empty
            // futureactionlist.
            FutureSetCount = Integer.valueOf(token.nextToken()).intValue();
            FutureActionList = new ObjectCollection();
            //Loop for each Future Action
            for (int i = 0;i < FutureSetCount;i++){
                FutureAction futureAction = new FutureAction();
                futureAction.setTriggerType(token.nextToken());
                futureAction.setObjectType(token.nextToken());
                futureAction.setObjectID(token.nextToken());
                futureAction.setLotID(token.nextToken());
                futureAction.setWhenInfo(token.nextToken());
                futureAction.setPrcdName(token.nextToken());
                futureAction.setInstNum(token.nextToken());
                futureAction.setStepPlacement(token.nextToken());
                // Where setShow asks for both forms, the EXTERN form comes first, so stepPlacement
                // gets the EXTERN value and realStepPlacement the plain one.
                futureAction.setRealStepPlacement(token.nextToken());
                futureAction.setAction(token.nextToken());
                futureAction.setRealAction(token.nextToken());
                futureAction.setFileTime(token.nextToken());
                futureAction.setPrcdID(token.nextToken());
                futureAction.setStageID(token.nextToken());
                futureAction.setUserID(token.nextToken());
                futureAction.setRetainAction(token.nextToken());
                futureAction.setPerformanceCount(token.nextToken());
                // The length is stored as text only; the expression itself is taken by
                // nextExpression rather than by counting characters.
                String expLenString = token.nextToken();
                futureAction.setExpressionLen(expLenString);
                // the text up to ") ENDIF" for an "IF" statement
                futureAction.setExpressionContent(nextExpression(token));

                /**
                * Handling for Trigger Type = "P"(Procedure)
                *   skip the first token
                *   Stack Level = int(expToken.nextToken());
                *   Loop : Stack Level times
                *       read procedure id and instruction id into an InstructionPrcd
                *
                *   the collected stack is put in futureAction.setWhereHappen( prcdStack );
                */

                if( futureAction.getTriggerType().equals("P") )
                {
                    // The expression is split again with its own tokenizer, local to this branch,
                    // so actions not handled below simply leave the rest of it unread. The first
                    // token is skipped and the next must be an integer stack depth, or parseInt
                    // throws.
                    String expText = futureAction.getExpressionContent();
                    DataTokenizer expToken = new DataTokenizer(expText,"','");
                    expToken.nextToken(); // skip

                    // parse where happen section
                    int stackLevel = Integer.parseInt( expToken.nextToken() );
                    ObjectCollection prcdStack = new ObjectCollection();

                    for( int j = 0; j < stackLevel; j++ )
                    {
                        InstructionPrcd inst = new InstructionPrcd();
                        // strip the version part after '.' from the procedure name
                        String tmpPrcd = expToken.nextToken();
                        // Each procedure token must contain a '.'; for example "ETCH01.3" becomes
                        // "ETCH01". Without a '.', indexOf returns -1 and substring throws,
                        // failing the whole reply.
                        String currPrcdNoVer = tmpPrcd.substring(0, tmpPrcd.indexOf("."));
                        inst.setPrcdID( currPrcdNoVer );
                        inst.setInstructionID( expToken.nextToken() );
                        prcdStack.addObject( inst );
                    }

                    // The action sections below continue reading from the token right after the
                    // last instruction ID of this stack.
                    futureAction.setWhereHappen( prcdStack );

                    // parse action section
                    // if action = "HOLD_LOT"
                    if( futureAction.getAction().equals( "HOLD_LOT" ) )
                    {
                        // HOLD_LOT: after one skipped token comes the hold code, then the reason
                        // tokens up to the end of the expression. Any token containing ") ENDIF"
                        // is dropped and the rest are rejoined with commas.
                        String tmpString = (String)expToken.nextToken(); // skip
                        futureAction.setHoldCode( expToken.nextToken() ); // hold code
                        StringBuffer holdReason = new StringBuffer(); // hold reason
                        while( expToken.hasMoreTokens() )
                        {
                            tmpString = (String)expToken.nextToken();
                            if( tmpString.indexOf( ") ENDIF" ) == -1 )
                                holdReason.append( tmpString + "," );
                        }
                        // Drops the trailing comma. For example, tokens "tool", "down", ") ENDIF"
                        // give "tool,down," and then "tool,down". Math.max keeps an empty reason
                        // as "" instead of calling substring(0, -1).
                        futureAction.setHoldReason( holdReason.substring(0,Math.max(0, holdReason.length() - 1)).toString() );
                    }
                    else if( futureAction.getAction().equals( "NOTE" ) ) // if action = "Note"
                    {
                        // NOTE: the second token is itself split on newlines. Its first line must
                        // be an integer counter, and each later line becomes one note text, so
                        // "2\nfirst\nsecond" yields notes "first" and "second". One more token is
                        // consumed afterwards.
                        String tmpString = (String)expToken.nextToken(); // skip
                        DataTokenizer noteToken = new DataTokenizer( expToken.nextToken(),"\n" );
                        int noteCounter = Integer.parseInt( noteToken.nextToken().trim() ); // counter
                        Note note = new Note();
                        while( noteToken.hasMoreTokens() ) // to get all notes
                            note.addNoteText( noteToken.nextToken() );
                        futureAction.setNote( note );
                        tmpString = (String)expToken.nextToken(); // skip )
                    }
                    else if( futureAction.getAction().equals( "NEW_PRCD" ) ) // if action = "New Procedure"
                    {
                        // NEW_PRCD: a trimmed stack depth followed by that many
                        // procedure/instruction pairs. Unlike the where-happen stack, procedure
                        // IDs here keep any version suffix.
                        String tmpString = (String)expToken.nextToken(); // skip
                        // parse stack level
                        int actionStackLevel = Integer.parseInt( expToken.nextToken().trim() );
                        ObjectCollection actionPrcdStack = new ObjectCollection();
                        for( int j = 0; j < actionStackLevel; j++ )
                        {
                            InstructionPrcd inst = new InstructionPrcd();
                            inst.setPrcdID( expToken.nextToken() );
                            inst.setInstructionID( expToken.nextToken() );
                            actionPrcdStack.addObject( inst );
                        }
                        futureAction.setActionPrcdStack( actionPrcdStack );
                        tmpString = (String)expToken.nextToken(); // skip )
                    }
                    else if( futureAction.getAction().equals( "NEW_PART" ) ) // if action = "New Part"
                    {
                        // NEW_PART: same layout as NEW_PRCD, except the part ID comes before the
                        // stack depth and two tokens are consumed afterwards instead of one.
                        String tmpString = (String)expToken.nextToken(); // skip
                        futureAction.setPartID( expToken.nextToken() ); // set PartID
                        // parse stack level
                        int actionStackLevel = Integer.parseInt( expToken.nextToken().trim() );
                        ObjectCollection actionPrcdStack = new ObjectCollection();
                        for( int j = 0; j < actionStackLevel; j++ )
                        {
                            InstructionPrcd inst = new InstructionPrcd();
                            inst.setPrcdID( expToken.nextToken() );
                            inst.setInstructionID( expToken.nextToken() );
                            actionPrcdStack.addObject( inst );
                        }
                        futureAction.setActionPrcdStack( actionPrcdStack );
                        tmpString = (String)expToken.nextToken(); // skip
                        tmpString = (String)expToken.nextToken(); // skip )
                    }
                    else if( futureAction.getAction().equals( "MERGE" ) ) // if action = "Merge"
                    {
                        // MERGE: the merge info token starts with a one-letter role, and the lot
                        // ID runs from index 2 to one before the end, so "P(LOT7)" gives role "P"
                        // and lot "LOT7". The token needs at least three characters or substring
                        // throws.
                        String tmpString = (String)expToken.nextToken(); // skip
                        String mergeInfo = (String)expToken.nextToken(); // merge info
                        String lotRole = mergeInfo.substring( 0, 1 ); // 1st position: Role
                        String lotID = mergeInfo.substring( 2, mergeInfo.length() - 1 ); // LotID

                        // Roles other than "P" and "S" set neither parent nor child lot.
                        if( lotRole.equals( "P" ) ) // parent lot
                            futureAction.setParentLot( lotID );
                        else if( lotRole.equals( "S" ) ) // child lot
                            futureAction.setChildLot( lotID );

                        tmpString = (String)expToken.nextToken(); // skip )
                    }
                    else if( futureAction.getAction().equals( "SPLIT" ) ) // if action = "Split"
                    {
                        // SPLIT: two tokens are skipped, then a count, then exactly that many
                        // component tokens. A count of zero or less reads none, and two more
                        // tokens are consumed at the end.
                        String tmpString = (String)expToken.nextToken(); // skip
                        tmpString = (String)expToken.nextToken(); // skip
                        // counter
                        int splitOutQty = Integer.parseInt( expToken.nextToken().trim() );
                        if( splitOutQty > 0 ){ // if split
                            for( int k = 0; k < splitOutQty; k++ )
                                futureAction.AddComp( expToken.nextToken() ); // get components
                        }
                        tmpString = (String)expToken.nextToken(); // skip
                        tmpString = (String)expToken.nextToken(); // skip )
                    }
                }
                // end handling for trigger type = "P" --------------------------

                /**
                * Handling for Trigger Type = "T"(Time)
                *   skip the first token
                *   Stack Level = int(expToken.nextToken());
                *   Loop : Stack Level times
                *       read procedure id and instruction id into an InstructionPrcd
                *
                *   the collected stack is put in futureAction.setWhereHappen( prcdStack );
                *   futureAction.setTimeID( expToken.nextToken() );
                *   futureAction.setWarnTimePeriod( expToken.nextToken() );
                *   skip one token
                *   futureAction.setHoldCode( expToken.nextToken() );
                *   skip two tokens
                */

                if( futureAction.getTriggerType().equals("T") )
                {
                    // A fresh tokenizer is built, independent of the "P" branch; since the trigger
                    // type cannot equal both strings, at most one branch runs per row. Trigger
                    // types other than "P" and "T" keep only the flat fields and the raw
                    // expression.
                    String expText = futureAction.getExpressionContent();
                    DataTokenizer expToken = new DataTokenizer(expText,"','");
                    expToken.nextToken(); // skip

                    // parse where happen section
                    int stackLevel = Integer.parseInt( expToken.nextToken() );
                    ObjectCollection prcdStack = new ObjectCollection();

                    for( int j = 0; j < stackLevel; j++ )
                    {
                        InstructionPrcd inst = new InstructionPrcd();
                        // strip the version part after '.' from the procedure name
                        String tmpPrcd = expToken.nextToken();
                        String currPrcdNoVer = tmpPrcd.substring(0, tmpPrcd.indexOf("."));
                        inst.setPrcdID( currPrcdNoVer );
                        inst.setInstructionID( expToken.nextToken() );
                        prcdStack.addObject( inst );
                    }
                    futureAction.setWhereHappen( prcdStack );

                    // get TimeID
                    futureAction.setTimeID( expToken.nextToken() );

                    // get Warn Time Period
                    String warnTimePeriod = expToken.nextToken();
                    // The warning period is stored as the raw token text with no numeric check.
                    futureAction.setWarnTimePeriod( warnTimePeriod );

                    // get parameters
                    String tmpString = (String)expToken.nextToken(); // skip

                    // hold code
                    futureAction.setHoldCode( expToken.nextToken() );

                    tmpString = (String)expToken.nextToken(); // skip
                    tmpString = (String)expToken.nextToken(); // skip
                }


                // Added after both branches, so every row is kept whatever its trigger type.
                FutureActionList.addObject(futureAction);
            } // end for

            // Stored only after all rows parse; on an exception this map is never returned.
            TID.put("futureactionlist", FutureActionList);

        }catch(Exception e){
            Log.logError("GWY-00004",
                "LotFutureInfoQuery.parseRpyMsg() other Error!" + e.getMessage(),
                module, e);
            throw new ParserException("GWY-00004",
                "LotFutureInfoQuery.parseRpyMsg() other Error!" + e.getMessage(),e);
        }

        return TID;
    }

}
