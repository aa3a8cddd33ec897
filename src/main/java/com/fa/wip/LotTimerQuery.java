/*
 * Builds a lot-information query for the LOTQUERY_LOTINFO command and turns its tokenized reply
 * into a map. The constructor sets the command and builds the show request once. setMessage then
 * appends the user, password and lot id to the inherited message text. parseRpyMsg reads the reply
 * tokens in exactly the order the SHOW lines request them: the lot fields, then a counted set of
 * future actions, then a counted set of timers. A timer takes its warning period from a future
 * action whose expression names the same timer, so the future actions must be parsed before the
 * timers.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.FutureAction;
import com.fa.object.InstructionPrcd;
import com.fa.object.LotTimer;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LotTimerQuery extends TP{
    
    /**
     * Class name used as the logging source; the Class object is looked up through class$ on first
     * use and cached in lotTimerQueryClass.
     */
    public static final String module = LotTimerQuery.lotTimerQueryClass == null ? (LotTimerQuery.lotTimerQueryClass = LotTimerQuery.class$("com.fa.wip.LotTimerQuery")).getName() : LotTimerQuery.lotTimerQueryClass.getName();
    static Class lotTimerQueryClass;
    
    /**
     * Sets the command and then fills the show request; setShow appends to tpShow, so a second
     * call would add another copy of every line.
     */
    public LotTimerQuery(){
        this.setCommand("LOTQUERY_LOTINFO");
        this.setShow();
    }
    
    /**
     * Appends three KEY value lines, each ended by the TP delimiter, to tpMessage, adding to
     * whatever it already holds rather than replacing it. A MapCheckException from a lookup is
     * rethrown as a ParserException that keeps the checker's own error code. Any other exception,
     * such as a failed String cast on password or lotid, is logged and rethrown under GWY-00005.
     */
    public void setMessage(Map TID)throws ParserException {
        MapChecker mc = new MapChecker(TID);
        try {
            this.tpMessage += "USERID " + mc.getobj("username") + this.getTPDelimiter();
            this.tpMessage += "PWD " + ((String) mc.getobj("password")) + this.getTPDelimiter();
            this.tpMessage += "LOTID " + ((String) mc.getobj("lotid")) + this.getTPDelimiter();

        } catch (MapCheckException me) {
            throw new ParserException(me.getErrCode(), "LotTimerQuery.setMessage()Error!"+ me.getMessage(), me);
        } catch (Exception e) {
            Log.logError("GWY-00005", "LotTimerQuery.setMessage() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "LotTimerQuery.setMessage() other Error!"+ e.getMessage(), e);
        }
    }
    
    /**
     * Lists the reply columns in three blocks: eighteen lot fields, then a FROM FUTASET block and
     * a FROM LOTINFO_TIMERS block, each closed by END. parseRpyMsg consumes tokens by position, so
     * adding, removing or reordering a SHOW line here needs the matching change there.
     */
    public void setShow(){
        this.tpShow += "SHOW ACTL.LOTID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.REWORKCYCLECOUNT".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW EXTERN(ACTL.PARTID)".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.LOTTYPE".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.STAGE".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.LOCATION".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.CAPABILITY".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.REQDTIME".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW EXTERN(ACTL.RECPID)".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.QUEUETIME".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW FMT_I(ACTL.CURMAINQTY,3)".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW EXTERN(ACTL.STATE)".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.ENGINEER".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.PRIORITY".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW FMT_I(ACTL.EXTERNALPRIORITY,3)".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW ACTL.EQPID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW RECP.TITLE".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW RECP.AUTOMATEDRECIPEID".concat(String.valueOf(getTPDelimiter()));

        // Future-action rows have seventeen columns, and parseRpyMsg reads each row into one
        // FutureAction; the last column, EXPRESSION, may span several tokens.
        this.tpShow += "FROM FUTASET".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW TRIGGERTYPE".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW OBJECTTYPE".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW OBJECTID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW LOTID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW WHENINFO".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW PRCDNAME".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW INSTNUM".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW STEPPLACEMENT".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW EXTERN(ACTION)".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW FILETIME".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW PRCDID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW STAGE".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW USERID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW RETAINACTION".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW PERFORMANCECOUNT".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW EXPRESSIONLEN".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "SHOW EXPRESSION".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        this.tpShow += "END".concat(String.valueOf(String.valueOf(getTPDelimiter())));
        
        // Timer rows have twelve columns, and parseRpyMsg reads each row into one LotTimer.
        this.tpShow += "FROM LOTINFO_TIMERS".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW TIMERID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW TIMERTYPE".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW EXPIRYTIME".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW CLEARPRCDID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW TIMERACTION".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW CLEARINSTNUM".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW CLEARSTEPPLACEMENT".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW HOLDCODE".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW HOLDREASON".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW REWORKPRCDID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW STAGEOPTION".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW CYCLECOUNT".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "END".concat(String.valueOf(getTPDelimiter()));
        
    }
    
    /**
     * Returns a map holding the eighteen lot values as strings under lower-case keys, plus the
     * futureactionlist and timerlist collections. Any exception while parsing, including a count
     * that is not a number, is logged and rethrown as a ParserException with code GWY-00004, so
     * the caller gets either the whole map or an exception.
     */
    public Map parseRpyMsg(DataTokenizer token)throws ParserException{
        int timerCount = 0;
        int futureSetCount = 0;
        String tmpContent;
        ObjectCollection timerList = new ObjectCollection();
        ObjectCollection futureActionList = new ObjectCollection();
        
        HashMap tid = new HashMap();
        try {
            // Lot fields, read in the order of the first SHOW block.
            tid.put("lotid", token.nextToken());
            tid.put("reworkcyclecount", token.nextToken());
            tid.put("partid", token.nextToken());
            tid.put("lottype", token.nextToken());
            tid.put("stage", token.nextToken());
            tid.put("location", token.nextToken());
            tid.put("capability", token.nextToken());
            tid.put("reqdtime", token.nextToken());
            tid.put("recpid", token.nextToken());
            tid.put("queuetime", token.nextToken());
            tid.put("curmainqty", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("engineer", token.nextToken());
            tid.put("priority", token.nextToken());
            tid.put("externalpriority", token.nextToken());
            tid.put("eqpid", token.nextToken());
            tid.put("recptitle", token.nextToken());
            tid.put("automatedrecipeid", token.nextToken());
            
            // Number of future-action rows that follow; zero or a negative count leaves the list
            // empty.
            futureSetCount = Integer.valueOf(token.nextToken());
            futureActionList  = new ObjectCollection();
            for(int i=0; i < futureSetCount; i++){
                FutureAction futureAction = new FutureAction();
                futureAction.setTriggerType(token.nextToken());
                futureAction.setObjectType(token.nextToken());
                futureAction.setObjectID(token.nextToken());
                futureAction.setLotID(token.nextToken());
                futureAction.setWhenInfo(token.nextToken());
                futureAction.setPrcdName(token.nextToken());
                futureAction.setInstNum(token.nextToken());
                futureAction.setStepPlacement(token.nextToken());
                String action = token.nextToken();    
                futureAction.setAction(action);
                futureAction.setFileTime(token.nextToken());
                futureAction.setPrcdID(token.nextToken());
                futureAction.setStageID(token.nextToken());
                futureAction.setUserID(token.nextToken());
                futureAction.setRetainAction(token.nextToken());
                futureAction.setPerformanceCount(token.nextToken());
                
                // The stated expression length is stored as text only; the expression itself is
                // gathered by looking for the IF and ENDIF markers, not by counting characters.
                String expLenString = token.nextToken();
                futureAction.setExpressionLen(expLenString);
                tmpContent = token.nextToken();
                StringBuffer totExpression = new StringBuffer();
                // an IF expression may span several tokens, up to the one holding ") ENDIF"
                if(tmpContent.indexOf("IF (") > -1){
                    // Tokens are joined with no separator, so the delimiter between them is
                    // dropped: the pieces IF ('A' and 'B') ENDIF become IF ('A''B') ENDIF. An
                    // expression without IF ( is taken as a single token.
                    while(tmpContent.indexOf(") ENDIF") == -1){
                        totExpression.append(tmpContent);
                        tmpContent = token.nextToken();
                    }
                    totExpression.append(tmpContent);
                }else{
                    totExpression.append(tmpContent);
                }
                futureAction.setExpressionContent(totExpression.toString());
                
                // Only timer-triggered actions (type T) are decoded further; their expression is
                // split on ',' and walked by position.
                if(futureAction.getTriggerType().equals("T")){
                    String expText = futureAction.getExpressionContent();
                    DataTokenizer expToken = new DataTokenizer(expText,"','");
                    expToken.nextToken();//skip "IF ("
                    // The level says how many procedure and instruction pairs come next, and each
                    // pair is consumed so that the timer id is read from the right place; for
                    // example, a level of 2 consumes four pieces before the timer id.
                    int stackLevel = Integer.parseInt(expToken.nextToken());//stack level
                    for(int j=0; j< stackLevel; j++){
                        InstructionPrcd inst = new InstructionPrcd();
                        inst.setPrcdID(expToken.nextToken());
                        inst.setInstructionID(expToken.nextToken());
                    }
                    // Timer id and warning period are kept for matching against the timer rows
                    // below, while end time, hold reason and rework procedure are skipped over.
                    futureAction.setTimeID(expToken.nextToken());
                    String warnTimePeriod = expToken.nextToken();
                    futureAction.setWarnTimePeriod(warnTimePeriod);//warn time
                    expToken.nextToken();// ending time
                    futureAction.setHoldCode(expToken.nextToken());//holdcode
                    expToken.nextToken();//holdreason
                    expToken.nextToken();//reworkprcdid
                    
                    
                }
                futureActionList.addObject(futureAction);
            }
            tid.put("futureactionlist", futureActionList);
            
            
            // Number of timer rows; parseInt throws on non-numeric text, and the catch turns that
            // into GWY-00004. A count of zero or less leaves timerlist empty.
            timerCount = Integer.parseInt(token.nextToken());
            if(timerCount > 0){
                for(int i=0; i< timerCount; i++){
                    LotTimer timer=new LotTimer();
                    timer.setTimerID(token.nextToken());
                    timer.setTimerType(token.nextToken());
                    
                    timer.setExpiryTime(token.nextToken());
                    timer.setClearPrcdID(token.nextToken());
                    timer.setTimerAction(token.nextToken());
                    timer.setClearInstNum(token.nextToken());
                    timer.setClearStepPlacement(token.nextToken());
                    timer.setHoldCode(token.nextToken());
                    timer.setHoldReason(token.nextToken());
                    timer.setReworkPrcdId(token.nextToken());
                    timer.setStageOption(token.nextToken());
                    timer.setCycleCount(token.nextToken());
                    
                    // Every future action is checked, so if more than one carries this timer id,
                    // the last one in the list sets the warning period. Actions with no time id
                    // are passed over by the null check.
                    Iterator acts = futureActionList.getObjectCollection();
                    while(acts.hasNext()){
                        FutureAction act = (FutureAction)acts.next();
                        if(act.getTimeID()!=null && act.getTimeID().equals(timer.getTimerID())){
                            timer.setWarnTimePeriod(act.getWarnTimePeriod());
                        }
                    }
                    timerList.addObject(timer);
                }
            }
            tid.put("timerlist", timerList);
        } catch (Exception e) {
            Log.logError("GWY-00004", "LotTimerQuery.parseRpyMsg() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "LotTimerQuery.parseRpyMsg() other Error!"+ e.getMessage(), e);
        }

        return tid;
    }
    
    /**
     * Loads a class by its fully qualified name and turns ClassNotFoundException into the
     * unchecked NoClassDefFoundError, so it can be called while initializing the static module
     * field.
     */
    static Class class$(String s)
    {
    
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }
}
