/*
 * Builds a query for the LOTQUERY_RPMINFO command that asks for the ids of active lots whose
 * COMCLASS field is W, sorted by lot id, and reads the reply into a list. The constructor sets the
 * command and the show request. setMessage appends the credentials and the filter, and parseRpyMsg
 * expects a count followed by that many lot ids.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotWipQuery extends TP{
 
    /**
     * Class name used as the logging source, looked up through class$ on first use and cached in
     * lotWipQueryClass.
     */
    public static final String module = LotWipQuery.lotWipQueryClass == null ? (LotWipQuery.lotWipQueryClass = LotWipQuery.class$("com.fa.wip.LotWipQuery")).getName() : LotWipQuery.lotWipQueryClass.getName();
    static Class lotWipQueryClass;
    
    public LotWipQuery(){
        this.setCommand("LOTQUERY_RPMINFO");
        this.setShow();
    }
    
    /**
     * Only username and password come from the map; the ACTIVE and WHERE lines are fixed. Each
     * call appends to tpMessage. Lookup errors keep the checker's error code, other errors are
     * logged and rethrown as GWY-00005, and both kinds are also printed to standard output.
     */
    public void setMessage(Map TID)throws ParserException{
        
        int linker= 0;
        MapChecker mc = new MapChecker(TID);
        try{
            this.tpMessage += "USERID " + ((String)mc.getobj("username")) + this.getTPDelimiter();
            this.tpMessage += "PWD " + ((String)mc.getobj("password")) + this.getTPDelimiter();
            this.tpMessage += "ACTIVE" + this.getTPDelimiter();
            this.tpMessage += "WHERE ACTLFLD('COMCLASS')='W'" + this.getTPDelimiter();
        }catch(MapCheckException me){
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(), "LotWipQuery.setMessage()Error!"+ me.getMessage(), me);
        }catch(Exception e){
            System.out.println(e.toString());
            Log.logError("GWY-00005", "LotWipQuery.setMessage() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00005", "LotWipQuery.setMessage() other Error!"+ e.getMessage(), e);
        }
        
    }
    
    public void setShow(){
        // One column, LOTID, is requested, so each reply row is a single token.
        this.tpShow += "SORT LOTID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "SHOW LOTID".concat(String.valueOf(getTPDelimiter()));
        this.tpShow += "END".concat(String.valueOf(getTPDelimiter()));
    }
    
    public Map parseRpyMsg(DataTokenizer token)throws ParserException{
        int lotNum = 0;
        HashMap tid = new HashMap();
        ObjectCollection lotList = new ObjectCollection();
        String lot;
        
        try{
            // A count of zero or less yields an empty lotlist. A non-numeric count, or any other
            // failure, is printed, logged and rethrown as a ParserException with code GWY-00004.
            lotNum = Integer.valueOf(token.nextToken());
            for(int i=0; i< lotNum; i++){
                lot = token.nextToken();
                lotList.addObject(lot);
            }
            tid.put("lotlist", lotList);
        }catch(Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();
            Log.logError("GWY-00004", "LotWipQuery.parseRpyMsg() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00004", "LotWipQuery.parseRpyMsg() other Error!"+ e.getMessage(), e);
        }
        return tid;
        
    }
    
    /**
     * Loads the named class and turns ClassNotFoundException into NoClassDefFoundError; it is used
     * once to set module.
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
