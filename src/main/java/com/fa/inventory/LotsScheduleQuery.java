/*
 * Builds a query command for active lots in the SCHED state and turns the server's reply into Lot
 * objects. The constructor sets the command name and fills the inherited tpShow with nineteen
 * columns. setMessage appends credentials, a fixed state condition and optional filters to the
 * inherited tpMessage. parseRpyMsg reads a lot count and then one //-separated record per lot,
 * reading fields in the order the SHOW columns were written.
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

public class LotsScheduleQuery extends TP{
	/**
	 * Class name used as the logging module tag, resolved once through class$ and cached in the
	 * static field below.
	 */
	public static final String module = (LotsScheduleQuery.class$com$fa$inventory$LotsScheduleQuery == null
			? (LotsScheduleQuery.class$com$fa$inventory$LotsScheduleQuery = class$("com.fa.inventory.LotsScheduleQuery"))
					: LotsScheduleQuery.class$com$fa$inventory$LotsScheduleQuery).getName();
	/**
	 * Cache for the class object used by the module initializer; null until first use.
	 */
	static Class class$com$fa$inventory$LotsScheduleQuery;
	/**
	 * Command name and show list are fixed here, leaving setMessage to supply only credentials and
	 * filters.
	 */
	public LotsScheduleQuery(){
		setCommand("LOTQUERY_RPMINFO");
		setShow();
	}
	
	/*
	 * TID : username,password,lotid,partname,lottype,custordernumber
	 * 
	 */
	public void setMessage(Map TID) throws ParserException{
		// Starts at 1 because the fixed state condition already counts as the first clause, so the
		// first optional filter is passed to getLinker as 2.
		int linker = 1;
		MapChecker mc = new MapChecker(TID);
		try{
			// userID，passwd
			tpMessage += "USERID "+(String)mc.getobj("username")+getTPDelimiter();
			tpMessage += ""+"PWD "+(String)mc.getobj("password")+getTPDelimiter();
			// Selects active lots; the WHERE clause below narrows them to the scheduled state.
			tpMessage +="ACTIVE"+getTPDelimiter();   // 指定查询在制品
			// 指定Lot的State 
			tpMessage +="WHERE STATE='SCHED'";
			if (TID.get("lotid")!=null){
				linker++;
				// The lot id condition text comes from MapChecker.getCondition instead of being
				// quoted here like the other filters.
				tpMessage +=""+getLinker(linker,true)+"LOTID"+mc.getCondition("lotid");
			}
			if (TID.get("partname")!=null){
				linker++;
				// Single quotes in the value are doubled, e.g. A'B is sent as 'A''B', so the
				// literal stays closed.
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('PARTNAME')='"+((String)TID.get("partname")).replace("'","''")+"'";
			}	
			if (TID.get("lottype")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('LOTTYPE')='"+((String)TID.get("lottype")).replace("'","''")+"'";
			}			
			if (TID.get("custordernumber")!=null){
				linker++;
				tpMessage +=""+getLinker(linker,true)+"ACTLFLD('CUSTORDERNUMBER')='"+((String)TID.get("custordernumber")).replace("'","''")+"'";
			}	
			// linker is at least 1 here, so the closing delimiter is always written, ending the
			// WHERE clause even when no optional filter was given.
			if (linker>0) tpMessage += getTPDelimiter();
		}
		catch(MapCheckException me){
			System.out.println(me.toString());
			// MapChecker errors keep their own error code; any other error, including a failed
			// String cast, is logged and rethrown as GWY-00005.
			throw new ParserException(me.getErrCode(), "LotsScheduleQuery.setMessage()" + "Error!" + me.getMessage(), me);
		}
		catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005", "LotsScheduleQuery.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "LotsScheduleQuery.setMessage() other Error!" + e.getMessage(), e);
		}
	}
	
	public void setShow(){
		// The parser reads fields strictly in this order; adding, removing or moving a SHOW line
		// requires the same change in parseRpyMsg.
		tpShow += "SORT LOTID".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW LOTID//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW FMT_I(ACTLFLD('EXTERNALPRIORITY'),2)//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('LOTTYPE')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('MAINMATIDENT')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('CR1')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('CR2')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('CR3')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));		
		tpShow += "SHOW ACTLFLD('CUSTOMERNAME')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('CUSTORDERNUMBER')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));	
		tpShow += "SHOW ACTLFLD('STARTMAINQTY')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));		
		// This column is the one stored through setPartDocuId after its spaces are stripped.
		tpShow += "SHOW PARTFLD('DOCUID')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));	
		tpShow += "SHOW LOCATION//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW STATE//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW PRIORITY//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW FMT_I(CURMAINQTY,3)//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW PARTID//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));	
		tpShow += "SHOW ACTLFLD('REQDTIME')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "SHOW ACTLFLD('PLANSTARTTIME')//'//'".concat(String.valueOf(String.valueOf(getTPDelimiter())));	
		tpShow += "END".concat(String.valueOf(String.valueOf(getTPDelimiter())));
		tpShow += "END".concat(String.valueOf(String.valueOf(getTPDelimiter())));
	}
	
	/*
	 *  利用DataTokenizer类解析服务器返回的字符串，并生成和HashMap返回给调用程序
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		int lotNum = 0;
		HashMap tid = new HashMap();
		String delimiter = "//"; 
		DataTokenizer lotToken = null;
		
		StringBuffer buffer=new StringBuffer();
		String tmpString =new String();
		
		try {
			// First reply token is the lot count; a count of zero or less leaves the returned map
			// empty, without a "lotlist" key.
			lotNum = Integer.valueOf(token.nextToken()).intValue();	
			if ((lotNum)>0) {
				ObjectCollection lotList = new ObjectCollection();
				for (int i=0;i<lotNum;i++)
				{
					// One token per lot, split on // into the nineteen columns in setShow order.
					lotToken = new DataTokenizer(token.nextToken(),delimiter);
					Lot lot = new Lot();
					lot.setLotid(lotToken.nextTokenTrimed());	
					lot.setExtPriority(lotToken.nextTokenTrimed()); // 优先级
					lot.setLotType(lotToken.nextTokenTrimed());   // Lot属性
					lot.setMainMatIdent(lotToken.nextTokenTrimed());
					lot.setCr1(lotToken.nextTokenTrimed());
					lot.setCr2(lotToken.nextTokenTrimed());
					lot.setCr3(lotToken.nextTokenTrimed());
					lot.setCustomerName(lotToken.nextTokenTrimed()); // 客户名称
					lot.setCustOrderNumber(lotToken.nextTokenTrimed());
					lot.setStartMainQty(lotToken.nextTokenTrimed());
					// Spaces are removed throughout the value, not only trimmed, e.g. "D 01"
					// becomes "D01".
					tmpString = lotToken.nextTokenTrimed();
					tmpString = tmpString.replaceAll(" ", "");
					lot.setPartDocuId(tmpString);
					lot.setLocationID(lotToken.nextTokenTrimed());
					lot.setStatusID(lotToken.nextTokenTrimed());
					lot.setPriority(lotToken.nextTokenTrimed());
					// Current quantity is stored as returned, trimmed but with inner spaces kept.
					tmpString = lotToken.nextTokenTrimed();
					lot.setCurMainQty(tmpString);
					tmpString = lotToken.nextTokenTrimed();
					tmpString = tmpString.replaceAll(" ", "");
					lot.setPartID(tmpString);
					lot.setRequiredTime(lotToken.nextTokenTrimed()); //完成日期
					lot.setPlanStartTime(lotToken.nextTokenTrimed()); //计划开始时间
					lotList.addObject(lot);
				}
				// Stored only when every record parsed; any exception in the loop discards all
				// lots and becomes a GWY-00004 ParserException.
				tid.put("lotlist", lotList);
			}	       
   
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			Log.logError("GWY-00004", "LotsScheduleQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "LotsScheduleQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
		return tid;
	}
	

	/**
	 * Looks up a class by name, converting ClassNotFoundException into NoClassDefFoundError; used
	 * only to set the module field.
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

}
