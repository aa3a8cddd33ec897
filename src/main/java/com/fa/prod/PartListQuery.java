/*
 * Builds the PROPART_LIST request and turns its reply into a collection of Part objects plus
 * paging values. The constructor sets the command and appends the fixed SHOW section to tpShow
 * once. setMessage then appends the credentials, the lowid and listsize values, the PARTSET source
 * and an optional part-id condition to tpMessage. parseRpyMsg reads tokens in the same order as
 * the SHOW lines, so the two methods must change together. Any failure in either direction
 * surfaces as a ParserException.
 */
package com.fa.prod;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.Part;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class PartListQuery extends TP
{
  /**
   * Resolved once during class initialization through getModuleName, then passed as the source
   * argument to every Log.logError call here.
   */
  public final static String module = getModuleName();

  private static String getModuleName()
  {
    Class cls;
    // The first call loads the class by name and caches it in moduleClass; later calls reuse the
    // cached Class.
    cls = moduleClass == null ?
      (moduleClass = classForName("com.fa.prod.PartListQuery")) :
      (PartListQuery.moduleClass);

    return cls.getName();
  }

  public PartListQuery() {
    super();

    setCommand("PROPART_LIST");
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {
    // Counts the conditions appended so far; it becomes 1 before getLinker is called for the part
    // id.
    int linker = 0;
	MapChecker mc = new MapChecker(TID);

	try{
		// A MapCheckException from the checker is rethrown below with the checker's own error code
		// rather than a fixed one.
		tpMessage += ("USERID " + (String)mc.getobj("username") + this.getTPDelimiter());
		tpMessage += ("PWD " + (String)mc.getobj("password") + this.getTPDelimiter());

		tpMessage += Parser.packMsgbyKey("lowid",TID);
		tpMessage += Parser.packMsgbyKey("listsize",TID);
		tpMessage += ("FROM PARTSET" + this.getTPDelimiter());

		// The part-id condition is added only when the caller's map holds a non-null "partid";
		// otherwise no condition follows FROM PARTSET.
		if (TID.get("partid") != null) {
		linker++;
	    tpMessage += (getLinker(linker, true) + "PARTID"+
		mc.getCondition("partid") + this.getTPDelimiter());
		}

	}catch (MapCheckException me) {
	    System.out.println(me.toString());
	    throw new ParserException(me.getErrCode(),
		"PartListQuery.setMessage()Error!" + me.getMessage(), me);
	}
	catch(Exception e)
	{
		System.out.println(e.toString());
		// Any exception other than MapCheckException is logged and reported under GWY-00005.
		Log.logError("GWY-00005", "PartListQuery.setMessage() other Error!"+e.getMessage(), module, e);
		throw new ParserException("GWY-00005","PartListQuery.setMessage() other Error!"+e.getMessage() ,e);
	}
  }

  /**
   * The ten SHOW lines before END are read back once per record in parseRpyMsg, and MORE, NEXTID
   * and TRUNCATEREASON once after all records; because it appends with +=, a second call would
   * duplicate the block.
   */
  public void setShow()
  {
  tpShow += ("SHOW EXTERN(PARTID)" + this.getTPDelimiter());
  tpShow += ("SHOW ACTIVEFLAG" + this.getTPDelimiter());
  tpShow += ("SHOW TITLE" + this.getTPDelimiter());
  tpShow += ("SHOW PARTTYPE" + this.getTPDelimiter());
  tpShow += ("SHOW ISIDENTIFIED" + this.getTPDelimiter());
  tpShow += ("SHOW MAINMATTYPE" + this.getTPDelimiter());
  tpShow += ("SHOW SUBMATTYPE" + this.getTPDelimiter());
  tpShow += ("SHOW PROCSTATE" + this.getTPDelimiter());
  tpShow += ("SHOW EXTERN(MANPRCDID)" + this.getTPDelimiter());
  tpShow += ("SHOW RECEIVELOCATIONID" + this.getTPDelimiter());
  tpShow += ("END" + this.getTPDelimiter());
  tpShow += ("SHOW MORE" + this.getTPDelimiter());
  tpShow += ("SHOW NEXTID" + this.getTPDelimiter());
  tpShow += ("SHOW TRUNCATEREASON" + this.getTPDelimiter());
  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException
  {
	  int partNum = 0;
	  ObjectCollection partList = new ObjectCollection();
	  try{
        HashMap tid = new HashMap();
		// The first token is the record count, so a count of 2 consumes twenty field tokens before
		// the three trailing ones; a non-numeric count fails here and becomes GWY-00004.
		partNum = Integer.parseInt(token.nextToken());

		for(int i = 0; i < partNum; i++){
			Part part = new Part();
			part.setPartID(token.nextToken());
			part.setActiveFlag(token.nextToken());
			part.setPartTitle(token.nextToken());
			part.setPartType(token.nextToken());
			part.setIsIdentified(token.nextToken());
			part.setMainMatType(token.nextToken());
			part.setSubMatType(token.nextToken());
			part.setProcState(token.nextToken());
			part.setManPrcdID(token.nextToken());
			part.setReceiveLoc(token.nextToken());
            partList.addObject(part);
    	}
        tid.put("partlist", partList);
        // The paging trailers are stored as raw strings.
        tid.put("more", token.nextToken());
        tid.put("nextid", token.nextToken());
        tid.put("truncatereason", token.nextToken());

		return tid;
	   }
	   catch(Exception e)
       {
	   Log.logError("GWY-00004", "PartListQuery.parseRpyMsg() other Error!"+e.getMessage(), module, e);
	   throw new ParserException("GWY-00004","PartListQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
	   }
  }
  /**
   * Cache filled by getModuleName on first use.
   */
  static Class moduleClass;
  static Class classForName (String c) {
	try {
		return Class.forName (c);
	}
	catch (ClassNotFoundException e) {
		// Converts the checked exception into an Error, so a missing class stops class
		// initialization instead of needing a throws clause.
		throw new NoClassDefFoundError (e.getMessage ());
	}
}
}
