/*
 * Builds a query command for lots in the FINISHED state and turns the server's reply into Lot
 * objects. The constructor fixes the command name and fills the inherited tpShow with the sort and
 * column list. setMessage then appends credentials and optional filters to the inherited
 * tpMessage. parseRpyMsg reads the reply: a lot count, then one record per lot whose fields are
 * read in the same order as the SHOW columns. Any failure in either method is rethrown as a
 * ParserException.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotsFinishedQuery extends TP{
	
	/**
	 * Class name used as the logging module tag; the class object is looked up once through class$
	 * and cached in the static field at the bottom.
	 */
	public static final String module = (LotsFinishedQuery.class$com$fa$inventory$LotsFinishedQuery == null
	        ? (LotsFinishedQuery.class$com$fa$inventory$LotsFinishedQuery = class$("com.fa.inventory.LotsFinishedQuery"))
	        : LotsFinishedQuery.class$com$fa$inventory$LotsFinishedQuery).getName();

	/**
	 * The command name and the show list are both set at construction, so a caller only needs to
	 * supply the filters through setMessage.
	 */
	public LotsFinishedQuery() {	
		setCommand("LOTQUERY_RPMINFO");
		setShow();
	}
	
	/*
	 * TID : username, password,custordernumber,partname,lottype,location
	 * 
	 */
	public void setMessage(Map TID) throws ParserException{
		// Counts the optional filters added so far and is passed to getLinker for each one; it
		// stays 0 when the map has none of the four keys.
		int linker = 0;
		MapChecker mc = new MapChecker(TID);
		try{
			
			// userID，passwd
			tpMessage += "USERID "+(String)mc.getobj("username")+getTPDelimiter();
			tpMessage += ""+"PWD "+(String)mc.getobj("password")+getTPDelimiter();
			// Fixed state keyword, so this query always covers finished lots whatever filters
			// follow.
			tpMessage +="FINISHED"+getTPDelimiter(); //指定Lot的State 
		    
			// Each optional value is quoted and its single quotes doubled, e.g. O'Neil becomes
			// 'O''Neil', so the quote cannot end the literal early.
			if (TID.get("location")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"LOCATION='"+((String)TID.get("location")).replace("'","''")+"'";
				
			}
			if (TID.get("lottype")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('LOTTYPE')='"+((String)TID.get("lottype")).replace("'","''")+"'";
			}	
			if (TID.get("partname")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('PARTNAME')='"+((String)TID.get("partname")).replace("'","''")+"'";
			}	
			if (TID.get("custordernumber")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('CUSTORDERNUMBER')='"+((String)TID.get("custordernumber")).replace("'","''")+"'";
			}	
			// The closing delimiter is written only when at least one filter was added, so a query
			// with no filters ends right after the state keyword.
			if (linker>0) tpMessage += getTPDelimiter();
			
		}
		catch(MapCheckException me){
			System.out.println(me.toString());
			// Errors from MapChecker keep their own error code; the catch below also covers a
			// non-String map value failing its cast.
			throw new ParserException(me.getErrCode(), "LotsFinishedQuery.setMessage()" + "Error!" + me.getMessage(), me);
		}
		catch(Exception e){
			System.out.println(e.toString());
			// Any other error is logged and rethrown with the fixed code GWY-00005.
			Log.logError("GWY-00005", "LotsFinishedQuery.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotsFinishedQuery.setMessage() other Error!" + e.getMessage(), e);
		}
	}

	/*生成TP Message语句*/
	public void setShow(){
		// Column order here must match the order parseRpyMsg reads fields; each SHOW column is
		// followed by the text // that the parser splits records on.
		tpShow += "SORT LOTID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW LOTID//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW LOTTYPE//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW LOCATION//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('LOCATIONTYPE')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW PRODAREA//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW STATE//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW MAINMATTYPE//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW FMT_I(CURMAINQTY,5)//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW PARTID//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));	
		tpShow += "SHOW STAGE//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW QUEUETIME//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('REQDTIME')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "END".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "END".concat(String.valueOf(String.valueOf(getTPDelimiter())));
	}

	/*
	 *  利用DataTokenizer类解析服务器返回的字符串，并生成Map返回给调用程序
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int lotNum = 0;
		HashMap tid = new HashMap();
		String delimiter = "//"; 
		DataTokenizer lotToken = null;

		StringBuffer buffer=new StringBuffer();

		String tmpString =new String();
		
		try {
			// The first reply token is the lot count; a non-numeric token throws and ends up as a
			// GWY-00004 ParserException.
			lotNum = Integer.valueOf(token.nextToken()).intValue();	
			// With a count of zero or less the returned map is empty and has no "lotlist" key.
			if ((lotNum)>0) {
				ObjectCollection lotList = new ObjectCollection();
				// 查询结果
				for (int i=0;i<lotNum;i++)
				{
					// Each following token is one lot record, split on // into the twelve columns
					// listed in setShow.
					lotToken = new DataTokenizer(token.nextToken(),delimiter);
					Lot lot = new Lot();
					lot.setLotid(lotToken.nextTokenTrimed());
					lot.setLotType(lotToken.nextTokenTrimed());
					lot.setLocationID(lotToken.nextTokenTrimed());
					lot.setLocationType(lotToken.nextTokenTrimed());
					lot.setProdArea(lotToken.nextTokenTrimed());
					lot.setStatusID(lotToken.nextTokenTrimed());
					lot.setMainMatType(lotToken.nextTokenTrimed());
					lot.setCurMainQty(lotToken.nextTokenTrimed());
					// Spaces are removed from inside the part id as well as at its ends, e.g. "AB
					// 12" becomes "AB12".
					tmpString = lotToken.nextTokenTrimed();
					tmpString = tmpString.replaceAll(" ", "");
					lot.setPartID(tmpString);
					lot.setStageID(lotToken.nextTokenTrimed());
					lot.setQueueTime(lotToken.nextTokenTrimed());
					lot.setRequiredTime(lotToken.nextTokenTrimed());
					lotList.addObject(lot);
				}
				// The collection is stored only after every record has parsed; an error in any
				// record discards the whole list.
				tid.put("lotlist", lotList);
			}	 
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Log.logError("GWY-00004", "LotsFinishedQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "LotsFinis.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
		// Holds either nothing or the single entry "lotlist".
		return tid;
	}
	

	/**
	 * Resolves a class by name and turns a missing class into a NoClassDefFoundError, so the
	 * failure surfaces while the module field is being set up.
	 */
	static Class class$(String class1){
		Class class2;
		try
		{
			class2 = Class.forName(class1);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
		return class2;
	} // end class$()

	/**
	 * Cache for the class object used by the module initializer; null until first use.
	 */
	static Class class$com$fa$inventory$LotsFinishedQuery;
}
