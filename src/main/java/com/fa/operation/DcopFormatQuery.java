/*
 * Builds the request for the TSTSHOW_INPUTFMT command and turns its reply into a map that
 * describes the input format of a data-collection operation. The constructor fixes the command and
 * fills the show list through setShow. setMessage adds the user, password, operation and lot
 * fields to the inherited request text. parseRpyMsg reads the reply tokens in an order matching
 * that show list: the header flags first, then the item, component-to-test, available-component,
 * site and chart tables, each led by its count. Failures in either step are rethrown as
 * ParserException with a GWY code.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Chart;
import com.fa.object.Dcop;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.ObjectCollection;
import com.fa.object.Site;
import com.fa.object.SiteCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class DcopFormatQuery extends TP{

    /**
     * Passed to Log.logError as the source tag for errors logged here.
     */
    public static final String module = DcopFormatQuery.class.getName();

    /**
     * setShow appends to tpShow rather than replacing it, so calling it a second time would send
     * the whole show list twice.
     */
    public DcopFormatQuery(){
		super();
		this.setCommand("TSTSHOW_INPUTFMT");
		setShow();
	}
    //************************************************************************
    //Method : setMessage
    //Input params : tid(map) -> username(String) , password(String) , operid(String) , lotid(String)
    //************************************************************************
	public void setMessage(Map TID) throws ParserException {
		MapChecker mc = new MapChecker(TID);
		// A MapCheckException keeps its own error code in the rethrown ParserException; any other
		// failure is logged and rethrown under GWY-00005.
		try{
			this.tpMessage += "USERID "+mc.getobj("username")+this.getTPDelimiter();
			this.tpMessage += "PWD "+(String)mc.getobj("password")+this.getTPDelimiter();
			this.tpMessage += "OPERID "+checkValue(mc.getobj("operid"))+this.getTPDelimiter();
			this.tpMessage += Parser.packMsgbyKey("lotid",TID);
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"DcopFormatQuery.setMessage()Error!"+ me.getMessage(),me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005","DcopFormatQuery.setMessage() other Error!"+e.getMessage(),module,e);
			throw new ParserException("GWY-00005","DcopFormatQuery.setMessage() other Error!"+e.getMessage(),e);
		}
	}
	public void setShow(){
		// Each FROM opens a table whose following SHOW lines pick its columns, and END closes it;
		// parseRpyMsg depends on this exact column order.
		tpShow += "SHOW TEST.TESTTYPE" + getTPDelimiter();
        tpShow += "SHOW TEST_ISLOTTEST" + getTPDelimiter();
        tpShow += "SHOW TEST_NONEALLOWED" + getTPDelimiter();
        tpShow += "SHOW TEST_LATERALLOWED" + getTPDelimiter();
        tpShow += "SHOW TEST_AQLEVEL" + getTPDelimiter();
        tpShow += "SHOW TEST_ISDEFECTS" + getTPDelimiter();
        tpShow += "SHOW TEST_INSPTYPE" + getTPDelimiter();
        tpShow += "FROM TEST_ITEMTABLE" + getTPDelimiter();
        tpShow += "SHOW TYPE" + getTPDelimiter();
        tpShow += "SHOW LOWLIM" + getTPDelimiter();
        tpShow += "SHOW UPRLIM" + getTPDelimiter();
        tpShow += "SHOW CLASS" + getTPDelimiter();
        tpShow += "SHOW CLASSINT" + getTPDelimiter();
        tpShow += "SHOW UNITS" + getTPDelimiter();
        tpShow += "SHOW TARGET" + getTPDelimiter();
        tpShow += "SHOW TGTPLUS" + getTPDelimiter();
        tpShow += "SHOW TGTMINUS" + getTPDelimiter();
        tpShow += "SHOW LOWSCR" + getTPDelimiter();
        tpShow += "SHOW UPRSCR" + getTPDelimiter();
        tpShow += "SHOW PROMPT" + getTPDelimiter();
        tpShow += "SHOW PICKLIST" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        tpShow += "FROM TEST_COMPTABLE" + getTPDelimiter();
        tpShow += "SHOW COMPPROMPT" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        tpShow += "FROM TEST_AVAILCOMPTABLE" + getTPDelimiter();
        tpShow += "SHOW COMPID" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        tpShow += "FROM TEST_SITETABLE" + getTPDelimiter();
        tpShow += "SHOW SITEID" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        tpShow += "FROM TEST_CHRTTABLE" + getTPDelimiter();
        tpShow += "SHOW CHARTIDS" + getTPDelimiter();
        tpShow += "SHOW SHOWCHARTS" + getTPDelimiter();
        tpShow += "SHOW CHRTEQPID" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
        tpShow += "END" + getTPDelimiter();
	}
	/**
	 * Consumes tokens strictly in sequence, so one missing or extra token shifts every later field
	 * into the wrong key.
	 */
	public Map parseRpyMsg(DataTokenizer token)throws ParserException{
		int compsCount      = 0;
		int itemCount        = 0;
		int siteCount        = 0;
		int chartCount       = 0;
		ObjectCollection tmpObjectCollection = new ObjectCollection();
		WaferCollection compsToTest         = new WaferCollection();
		ItemCollection itemList              = new ItemCollection();
		WaferCollection compsAvailList       = new WaferCollection();
		SiteCollection siteList              = new SiteCollection();
		ObjectCollection chartList           = new ObjectCollection();
		HashMap tid = new HashMap();
		Dcop dcop = new Dcop();
		DataTokenizer pickToken=null;
		String delimiter="/";
	try {
		dcop.setDcopType(token.nextToken());
		tid.put("dcoptype",dcop.getDcopType());
	    tid.put("dcoptypecategory",dcop.getDcopTypeCatagory());
	    tid.put("islottest",token.nextToken());
	    tid.put("noneallowed",token.nextToken());
	    tid.put("laterallowed",token.nextToken());
	    tid.put("aqlevel",token.nextToken());
	    tid.put("isdefects",token.nextToken());
	    tid.put("insptype",token.nextToken());

	    // Each item uses 13 tokens: type, the two limits, class, class interval, units, target,
	    // plus and minus tolerances, the two screen limits, prompt and pick list. A non-numeric
	    // count makes Integer.valueOf throw, which ends up as GWY-00004. When the count is 0 the
	    // map gets no "itemlist" key at all.
	    itemCount = Integer.valueOf(token.nextToken()).intValue();
	    if (itemCount > 0) {
	      for (int i = 0; i < itemCount; i++) {
	    	Item item = new Item();
	    	
	        String itemType     = token.nextToken();
	        String itemLowLimit = token.nextToken();
	        String itemUpLimit  = token.nextToken();
		        
	        // Only the limits of type "I" items are trimmed, so "10.0" becomes "10", while a limit
	        // of "10.0" on any other type stays as it is.
	        if (itemType.equals("I")){
				// integer items: drop a trailing ".0" from the limits
		        if(itemLowLimit.endsWith(".0")){
		        	itemLowLimit = itemLowLimit.substring(0,itemLowLimit.length()-2);
		        }
		        if(itemUpLimit.endsWith(".0")){
		        	itemUpLimit = itemUpLimit.substring(0,itemUpLimit.length()-2);
		        }
			}

	        item.setItemType(itemType);
	        item.setItemLowLimit(itemLowLimit);
	        item.setItemUpLimit(itemUpLimit);

	        item.setStrClass(token.nextToken());
	        item.setClassIni(token.nextToken());
	          
			item.setItemUnit(token.nextToken());
			
			String itemTarget = token.nextToken();			
			// drop a trailing ".0" from the target
			if(itemTarget.endsWith(".0")){
				itemTarget = itemTarget.substring(0,itemTarget.length()-2);
		    }
			item.setItemTarget(itemTarget);
	          
	        item.setTgtPlus(token.nextToken());
	        item.setTgtMinus(token.nextToken());
	          
	        item.setLowScr(token.nextToken());
	        item.setUpperScr(token.nextToken());
	          
	        // The PROMPT column is stored as the item name.
	        item.setItemName(token.nextToken());

	        // The pick list arrives as one token split on "/". For example, "A/B/C" gives three
	        // entries. When the tokenizer yields no tokens, the item keeps no pick list.
	        pickToken=new DataTokenizer( ((String)token.nextToken()).trim(), delimiter);
	        pickToken.countTokens();
	        System.out.println(pickToken.toString());
	        if (pickToken.countTokens()>0){
	        	ObjectCollection pickList = new ObjectCollection();
	        	while(pickToken.hasMoreTokens()){
	        		pickList.addObject(pickToken.nextToken());
	        	}
	        	item.setItemPickList(pickList);
	        }        	
	        
	        itemList.addItem(item);
	      }
	      tid.put("itemlist",itemList);
	    }

	    // The components to test are always stored, even when the count is 0, whereas the
	    // available-component, site and chart lists are added only when their count is positive.
	    compsCount = Integer.valueOf(token.nextToken()).intValue();
	    for (int i = 0; i < compsCount; i++) {
	    	Wafer wafer = new Wafer();
	    	wafer.setWaferid(token.nextToken());
	    	compsToTest.addWafer(wafer);  
	    }
	    tid.put("compstotest",compsToTest);
	    // compsCount is reused here for the available-component table that follows in the reply.
	    compsCount = Integer.valueOf(token.nextToken()).intValue();
	    if (compsCount > 0) {
	      for (int i = 0; i < compsCount; i++) {
	    	Wafer wafer = new Wafer();
		    wafer.setWaferid(token.nextToken());
		    compsAvailList.addWafer(wafer); 
	      }
	      tid.put("compsavaillist",compsAvailList);
	    }
	    
	    siteCount = Integer.valueOf(token.nextToken()).intValue();
	    if (siteCount > 0) {
	      for (int i = 0; i < siteCount; i++) {
	    	Site site = new Site();
	    	site.setSiteID(token.nextToken());
	    	siteList.addSite(site);
	      }
	      tid.put("sitelist",siteList);
	    }
	    
	    // This value comes from configuration, not from the reply, so it consumes no token. The
	    // result of the first call is discarded.
	    Config.getPdaEnterNone();
	    tid.put("pdaenternone",Config.getPdaEnterNone());
	    // Each chart uses three tokens in order: chart id, show flag and equipment id.
	    chartCount = Integer.valueOf(token.nextToken()).intValue();
	    if (chartCount > 0) {
	      for (int i = 0; i < chartCount; i++) {

	    	Chart chart = new Chart();
	    	chart.setChartID(token.nextToken());
	    	
	    	chart.setShowChart(token.nextToken());
	    	chart.setEqpID(token.nextToken());
	        chartList.addObject(chart);
	      }
	      tid.put("chartlist",chartList);
	    }
	    return tid;
	}catch(Exception e){
		Log.logError("GWY-00004","DcopFormatQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
		throw new ParserException("GWY-00004","DcopFormatQuery.parseRpyMsg() other Error!"+e.getMessage(),e);
	}
  } 
}
