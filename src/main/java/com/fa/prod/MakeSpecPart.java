/*
 * Builds the LOTSPEC_SPECPART request that carries a lot ID and a part ID, and reads back the
 * lot's identity, part type, location, procedure and state. The constructor fixes the command and
 * the SHOW list. setMessage appends credentials, lot, part ID and comment to tpMessage.
 * parseRpyMsg maps the reply tokens, in SHOW order, to seven keys.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class MakeSpecPart extends TP {
	
	public MakeSpecPart() {
		setCommand("LOTSPEC_SPECPART");
		setShow();
	}
	
    public void setMessage(Map TID) throws ParserException {
    	
    	MapChecker mc=new MapChecker(TID);
    	
       
        try {    
            
        	   tpMessage+=  (new StringBuffer("USERID ").append(mc.getobj("username")).append(this.getTPDelimiter())).toString();
		  	tpMessage+=  (new StringBuffer("PWD ").append((String) mc.getobj("password")).append(this.getTPDelimiter())).toString();
	   		tpMessage+=  (new StringBuffer("LOTID ").append((String) mc.getobj("lotid")).append(this.getTPDelimiter())).toString();
        	// partid goes through the checker with a String cast just like lotid, so a non-String
        	// value throws ClassCastException and is reported as GWY-00005.
        	tpMessage+=  (new StringBuffer("PARTID ").append((String) mc.getobj("partid")).append(this.getTPDelimiter())).toString();
		  	tpMessage+=  (Parser.BreakCmt((String) TID.get("comment"),this.getTPDelimiter()));
		}
		catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"MakeSpecPart.setMessage()Error!"+me.getMessage(),me);
		}
		catch(Exception e){
			System.out.println(e.toString());
			throw new ParserException("GWY-00005","MakeSpecPart.setMessage() other Error!"+e.getMessage(),e);
		}
    }
    
	public void setShow() {
		
		// Seven SHOW fields are followed by an END entry. parseRpyMsg reads one token per SHOW
		// field, in this order, and reads none for END.
		tpShow += new String("SHOW ACTL.LOTID").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW ACTL.PARTID").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW PART.PARTTYPE").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW ACTL.LOCATION").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW ACTL.CURPRCDID").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW ACTL.CURPRCDCURINSTNUM").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("SHOW ACTL.STATE").concat(String.valueOf(getTPDelimiter()));
		tpShow += new String("END").concat(String.valueOf(getTPDelimiter()));
	}
	    
    /**
     * parse reply message
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException	{
    	
		try	{
          	Map tid = new HashMap();
		  	// Exactly seven tokens are consumed; any tokens after the seventh stay unread in the
		  	// tokenizer.
		  	tid.put("lotid",		                 token.nextToken());
		  	tid.put("partid",		                 token.nextToken());
		  	tid.put("parttype",	                 token.nextToken());
		  	tid.put("location",	                 token.nextToken());
		  	tid.put("curprcdid",	                 token.nextToken());
		  	tid.put("curprcdcurinstnum",	       token.nextToken());
		  	tid.put("state",	                     token.nextToken());
	        
          	return tid;
		}
		catch(Exception exp) {
			// Any nextToken failure becomes GWY-00004 without being logged.
			System.out.println(exp.toString());
			throw new ParserException("GWY-00004","MakeSpecPart.parseRpyMsg() other Error!"+exp.getMessage(),exp);
		}
	}
	/**
	 * Here the declaration comes before module, and it has no initializer, so the class stored
	 * while module is computed is kept.
	 */
	static Class moduleClass;
	// class name, used as the module tag in log entries
	public static final String module = (moduleClass = loadClass("com.fa.prod.MakeSpecPart")).getName();
	/**
	 * Resolves this class by name; a ClassNotFoundException becomes NoClassDefFoundError, which a
	 * static initializer may throw.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
