/*
 * Builds the PROPRCD_GETPRCD_HEADER request for one procedure id and turns the reply into a flat
 * map of header fields plus a list of categories. The constructor sets the command and the SHOW
 * section. setMessage appends the user, password and prcdid taken from the caller's map to
 * tpMessage. parseRpyMsg reads fourteen header tokens in the order of the PRCD SHOW lines, then a
 * count, then that many category number and name pairs. Any failure is rethrown as a
 * ParserException.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Category;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class PrcdInfoQuery extends TP
{
	/**
	 * Holds the class name used as the log source; computed once at class initialization.
	 */
	public final static String module = getModuleName();

	private static String getModuleName()
	{
		Class cls;
		// Loads the class on first use and caches it in moduleClass for later calls.
		cls = moduleClass == null ?
		(moduleClass = classForName("com.fa.prod.PrcdInfoQuery")) :
		(PrcdInfoQuery.moduleClass);

		return cls.getName();
	}

  public PrcdInfoQuery() {
    super();

    setCommand("PROPRCD_GETPRCD_HEADER");
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {
	MapChecker mc = new MapChecker(TID);
	try{
		tpMessage += ("USERID " + (String)mc.getobj("username") + this.getTPDelimiter());
		tpMessage += ("PWD " + (String)mc.getobj("password") + this.getTPDelimiter());
		// Unlike the part list query, the procedure id is a plain required field, so there is no
		// FROM clause and no linker condition in this request.
		tpMessage += ("PRCDID " + (String)mc.getobj("prcdid") + this.getTPDelimiter());
	}catch (MapCheckException me) {
		System.out.println(me.toString());
		// Keeps the checker's error code; only other exceptions fall through to GWY-00005.
		throw new ParserException(me.getErrCode(),
			"PrcdInfoQuery.setMessage()Error!" + me.getMessage(), me);
	}
	catch(Exception e)
	{
		System.out.println(e.toString());
		Log.logError("GWY-00005", "PrcdInfoQuery.setMessage() other Error!"+e.getMessage(), module, e);
		throw new ParserException("GWY-00005","PrcdInfoQuery.setMessage() other Error!"+e.getMessage() ,e);
	}
  }

  /**
   * Fourteen PRCD fields are followed by a CATGSET block of two fields per entry closed by END,
   * and parseRpyMsg depends on exactly this order.
   */
  public void setShow()
  {
      tpShow += ("SHOW PRCD.ACTIVEFLAG" + this.getTPDelimiter());
      tpShow += ("SHOW EXTERN(PRCD.PRCDID)" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.PRCDVERSION" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.TITLE" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.MAINPRODAREA" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.DOCUNAME" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.DOCUVERSION" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.CREATEDATE" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.ACTIVEDATE" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.ECN" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.INSTCOUNT" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.CATEGORYCOUNT" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.PRODSTATUS" + this.getTPDelimiter());
	  tpShow += ("SHOW PRCD.ENGOWNER" + this.getTPDelimiter());
	  tpShow += ("FROM CATGSET" + this.getTPDelimiter());
      tpShow += ("SHOW CATGNUMBER" + this.getTPDelimiter());
	  tpShow += ("SHOW CATEGORY" + this.getTPDelimiter());
	  tpShow += ("END" + this.getTPDelimiter());
   }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException
  {
	  int categorySetNum = 0;
	  ObjectCollection categoryList = new ObjectCollection();
	  try{
        HashMap tid = new HashMap();
		// Each key receives the token at the matching position of the SHOW list, so reordering
		// either side shifts every later value.
		tid.put("activeflag", token.nextToken());
		tid.put("prcdid", token.nextToken());
		tid.put("prcdversion", token.nextToken());
		tid.put("title", token.nextToken());
		tid.put("mainprodarea", token.nextToken());
		tid.put("docuname", token.nextToken());
		tid.put("docuversion", token.nextToken());
		tid.put("createdate", token.nextToken());
		tid.put("activedate", token.nextToken());
		tid.put("ecn", token.nextToken());
		tid.put("instcount", token.nextToken());
		tid.put("categorycount", token.nextToken());
		tid.put("prodstatus", token.nextToken());
		tid.put("engowner", token.nextToken());
		// Read after the fourteen header values; a count of 3 consumes six more tokens, while a
		// non-numeric count fails and becomes GWY-00004.
		categorySetNum = Integer.valueOf(token.nextToken()).intValue();

		for(int i = 0; i < categorySetNum; i++){
			Category category = new Category();
			category.setCatgnumber(token.nextToken());
			category.setCategory(token.nextToken());
			categoryList.add(category);
    	}

		// With a count of zero the map still holds an empty collection under "categorylist", never
		// null.
		tid.put("categorylist", categoryList);
		return tid;
	   }catch(Exception e)
       {
	   	// Every failure while reading the reply is logged and rethrown under the single code
	   	// GWY-00004.
	   	Log.logError("GWY-00004", "PrcdInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
	   	throw new ParserException("GWY-00004","PrcdInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
	   }
  }
  	/**
  	 * Cache used by getModuleName.
  	 */
  	static Class moduleClass;

	static Class classForName (String c) {
		try {
			return Class.forName (c);
		}
		catch (ClassNotFoundException e) {
			// Wraps the checked exception as an Error, so a missing class aborts static
			// initialization of the module field.
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
