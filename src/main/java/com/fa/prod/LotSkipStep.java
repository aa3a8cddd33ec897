/*
 * Builds the LOTSPEC_SKIPSTEP request for one lot and reads back the lot fields that the reply
 * reports. The constructor sets the command and fills tpShow once. setMessage appends user,
 * password, lot and comment entries from the caller's map to tpMessage. parseRpyMsg maps the reply
 * tokens to keys in the same order as the SHOW fields.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotSkipStep extends TP {
    // class name, used as the module tag in log entries
    public static final String module
            = (moduleClass = loadClass("com.fa.prod.LotSkipStep"))
                    .getName();

    /**
     * setShow runs only here, so the SHOW list is fixed at construction; because it appends to
     * tpShow, a second call would repeat all nine fields.
     */
    public LotSkipStep() {
        setCommand("LOTSPEC_SKIPSTEP");
        setShow();
    }
    
    public void setMessage(Map TID) throws ParserException{

        MapChecker mc=new MapChecker(TID);

        try {
            // username is appended as an Object, while password and lotid are cast to String, so a
            // non-String value for either of those throws ClassCastException and lands in the
            // GWY-00005 branch. Each call appends to tpMessage rather than replacing it.
            tpMessage+=  (new StringBuffer("USERID ").append(mc.getobj("username")).append(this.getTPDelimiter())).toString();
		  	tpMessage+=  (new StringBuffer("PWD ").append((String) mc.getobj("password")).append(this.getTPDelimiter())).toString();
	   		tpMessage+=  (new StringBuffer("LOTID ").append((String) mc.getobj("lotid")).append(this.getTPDelimiter())).toString();
		  	// comment is read straight from the map, so its lookup does not go through the
		  	// MapChecker.
		  	tpMessage+=  (Parser.BreakCmt((String) TID.get("comment"),this.getTPDelimiter()));
		}
   		catch(MapCheckException me){
			// Checker failures keep their own error code; only other exceptions are logged and
			// given GWY-00005.
			System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                "LotSkipStep.setMessage()Error!"+me.getMessage(),me);
   		}
   		catch(Exception e){
			System.out.println(e.toString());
            Log.logError("GWY-00005",
                "LotSkipStep.setMessage() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00005",
                "LotSkipStep.setMessage() other Error!"+e.getMessage(),e);
   		}
  }
  public void setShow()
	{

		tpShow += new String("SHOW ACTL.LOCATION").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.EQPTYPE").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.CAPABILITY").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.STAGE").concat(this.getTPDelimiter());
		tpShow += new String("SHOW ACTL.CURMAINQTY").concat(this.getTPDelimiter());
		tpShow += new String("SHOW EXTERN(ACTL.CURPRCDID)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW EXTERN(ACTL.PARTID)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW EXTERN(ACTL.RECPID)").concat(this.getTPDelimiter());
		tpShow += new String("SHOW RECP.TITLE").concat(this.getTPDelimiter());
	} 
    // reply tokens come in the order of the SHOW fields above
    public Map parseRpyMsg(DataTokenizer token) throws ParserException	{
        Map tid=new HashMap();
  		try{
          	tid.put("location",token.nextToken());
		  	tid.put("eqptype", token.nextToken());
	   		tid.put("capability", token.nextToken());
		  	tid.put("stage", token.nextToken());
		  	tid.put("curmainqty", token.nextToken());
		  	tid.put("curprcdid", token.nextToken());
	   		tid.put("partid", token.nextToken());
		  	tid.put("recpid", token.nextToken());
		  	tid.put("recptitle", token.nextToken());
          	return  tid;
		}
   		catch(Exception e){
        	// If any nextToken call throws, the map is dropped, the error is logged, and it is
        	// rethrown as GWY-00004, so a partial map is never returned.
        	Log.logError("GWY-00004",
                "LotSkipStep.parseRpyMsg() other Error!"+e.getMessage(),module,e);
            throw new ParserException("GWY-00004",
                "LotSkipStep.parseRpyMsg() other Error!"+e.getMessage(),e);
  		}
	} 
    /**
     * moduleClass has no initializer, so the class stored while module is initialized above is not
     * reset when this later declaration is reached.
     */
    static Class moduleClass;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error that a static
     * field initializer may throw.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
