/*
 * Builds the LOTREWORK_SBR request for one lot and reads back the lot's state, procedure, recipe
 * and location. Construction sets the command and five SHOW fields. setMessage appends the
 * following to tpMessage in this fixed order: credentials and lot, two keyed entries, the optional
 * irework and urework collections, the start, finish and resume procedure stacks, and the comment.
 * parseRpyMsg maps the reply tokens to keys in SHOW order. Failures surface as ParserException,
 * with GWY-00005 while building and GWY-00004 while parsing.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotSpecialRework extends TP {
    // class name, used as the module tag in log entries
    public static final String module
            = (moduleClass = loadClass("com.fa.prod.LotSpecialRework"))
                    .getName();

    public LotSpecialRework() {
        setCommand("LOTREWORK_SBR");
        setShow();
        
    }
     
    public void setMessage(Map TID) throws ParserException{
        MapChecker mc=new MapChecker(TID);

        try {
            tpMessage+=  (new StringBuffer("USERID ").append(mc.getobj("username")).append(this.getTPDelimiter())).toString();
		  	tpMessage+=  (new StringBuffer("PWD ").append((String) mc.getobj("password")).append(this.getTPDelimiter())).toString();
	   		tpMessage+=  (new StringBuffer("LOTID ").append((String) mc.getobj("lotid")).append(this.getTPDelimiter())).toString();
            // Both entries are handed to Parser by key together with the raw map, so they are not
            // read through the MapChecker here.
            tpMessage+=Parser.packMsgbyKey("rwkrunlot",TID);
            tpMessage+=Parser.packMsgbyKey("rmvfutact",TID);            
            // The irework and urework sections are appended only when the lookup with the second
            // argument true gives something other than the empty string literal. irework is cast
            // to WaferCollection and urework to ObjectCollection, so a value of another type
            // throws ClassCastException, reported as GWY-00005.
            if(mc.getobj("irework",true)!=""){
            tpMessage+=Parser.packIRework((WaferCollection)mc.getobj("irework",true));
            }
            if(mc.getobj("urework",true)!=""){
            tpMessage+=Parser.packURework((ObjectCollection)mc.getobj("urework",true));
            }
            // The three stacks are looked up without the true flag and cast to ObjectCollection.
            // Each is packed under its own label, and they appear in tpMessage in start, finish,
            // resume order.
            tpMessage+=Parser.packPrcdStack((ObjectCollection)mc.getobj("startprcdstack"),"STARTPRCDSTACK ");
            tpMessage+=Parser.packPrcdStack((ObjectCollection)mc.getobj("finishprcdstack"),"FINISHPRCDSTACK ");
            tpMessage+=Parser.packPrcdStack((ObjectCollection)mc.getobj("resumeprcdstack"),"RESUMEPRCDSTACK ");
		  	tpMessage+=  (Parser.BreakCmt((String) TID.get("comment"),this.getTPDelimiter()));
		}
   		catch(MapCheckException me){
			// Unlike LotSkipStep, this class never calls Log; both error paths only print and
			// rethrow.
			System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotSpecialRework.setMessage()Error!"+me.getMessage(),me);
   		}
   		catch(Exception e){
			System.out.println(e.toString());
            throw new ParserException("GWY-00005",
                "LotSpecialRework.setMessage() other Error!"+e.getMessage(),e);
   		}
   }
    public void setShow()
	{

		tpShow += new String("SHOW EXTERN(ACTL.STATE)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW EXTERN(ACTL.CURPRCDID)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.CURPRCDCURINSTNUM").concat(this.getTPDelimiter());
		tpShow += new String("SHOW EXTERN(ACTL.RECPID)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.LOCATION").concat(this.getTPDelimiter());
	} 
    // reply tokens come in the order of the SHOW fields above
    public Map parseRpyMsg(DataTokenizer token) throws ParserException	{
 		// The map is created inside the try, so if any of the five nextToken calls throws, nothing
 		// partial escapes and the caller gets GWY-00004.
 		try{
          	Map tid=new HashMap();
          	tid.put("state",token.nextToken());
		  	tid.put("curprcdid", token.nextToken());
	   		tid.put("curprcdcurinstnum", token.nextToken());
		  	tid.put("recpid", token.nextToken());
		  	tid.put("location", token.nextToken());	   	
          	return  tid;
		}
   		catch(Exception e){
			System.out.println(e.toString());
            throw new ParserException("GWY-00004",
                "LotSpecialRework.parseRpyMsg() other Error!"+e.getMessage(),e);
  		}
	} 
    /**
     * This field is declared after module and has no initializer, so it keeps the class stored
     * while module was initialized.
     */
    static Class moduleClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
