/*
 * Builds the TSTSHOW_DATA request for one chart point's test result, then turns the reply into a
 * map. The constructor sets the command and fills the inherited tpShow with an ordered field list
 * through setShow. setMessage adds login, operator, start time, chart id and plot variable to the
 * inherited tpMessage. parseRpyMsg reads reply tokens in exactly the order setShow requested them,
 * so adding, removing or moving a SHOW line means changing the parser at the same position.
 */
package com.fa.chart;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Dcop;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.SiteCollection;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 *  TestProxy transaction that queries the test result data of a chart point
 */
public class ChartPointData extends TP
{
	/**
	 * Passed to Log.logError as the source name, so logged errors name this class.
	 */
	public static final String module = ChartPointData.class.getName();
	
	public ChartPointData(){
		super();
		// setShow appends to tpShow with +=, so calling it again after construction would list
		// every field twice.
		setCommand("TSTSHOW_DATA");
		setShow();
	}
		
	/**
	 *  Access the user input data and covert it into protocol string
	 *  @param  aMap        the user input parameter map
	 */
	public void setMessage(Map aMap) throws ParserException{
		// Any MapCheckException from the checker is turned into a ParserException below, with its
		// error code kept.
		MapChecker mc = new MapChecker(aMap);
		
		try{
				
			//add the required fields
			tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
			// The String casts mean a non-String value for password or testtime raises
			// ClassCastException, which the general catch reports as GWY-00005.
			tpMessage += "PWD " + (String) mc.getobj("password") + getTPDelimiter();
			tpMessage += "OPERID " + checkValue(mc.getobj("operid")) + getTPDelimiter();
			tpMessage += "STARTTIME " + (String) mc.getobj("testtime") + getTPDelimiter();
			
			//Chartid
			tpMessage += Parser.packMsgbyKey("chartid", aMap);
			
			//plotvariable
			tpMessage += Parser.packMsgbyKey("plotvariable", aMap);
	
		}catch (MapCheckException me){
			System.out.println(me.toString());
			// Keeps the checker's own error code and chains the original exception as the cause.
			throw new ParserException(me.getErrCode(), "ChartPointData.setMessage()Error!" + me.getMessage(), me);
			
		}catch(Exception e){
			System.out.println(e.toString());
			// Every other failure is logged and rethrown under the fixed code GWY-00005, so
			// callers only ever see ParserException.
			Log.logError("GWY-00005", "ChartPointData.setMessage() other Error!" + e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "ChartPointData.setMessage() other Error!" + e.getMessage(), e);
		}
		return;
	}
	
	
	public void setShow() {
			
		// Header fields come first; each one is a single reply token, read in this order by
		// parseRpyMsg starting with operationid and dcoptype.
		tpShow += "SHOW TRES.TESTOPNO" + getTPDelimiter();
		tpShow += "SHOW TRES.TESTTYPE" + getTPDelimiter();
		
		tpShow += "SHOW TRES.LOTID" + getTPDelimiter();
		tpShow += "SHOW TRES.TESTBATCHID" + getTPDelimiter();
		tpShow += "SHOW TRES.REVDATE" + getTPDelimiter();
		tpShow += "SHOW TRES.SEQNOBYTE" + getTPDelimiter();
		
		tpShow += "SHOW TRES.SEQNO" + getTPDelimiter();
		tpShow += "SHOW TRES.SEQNO2" + getTPDelimiter();
		tpShow += "SHOW TRES.SEQNO3" + getTPDelimiter();
		
		tpShow += "SHOW TRES.EQPID" + getTPDelimiter();
		tpShow += "SHOW TRES.ENTTIME" + getTPDelimiter();
		
		tpShow += "SHOW TRES.PARTID" + getTPDelimiter();
		tpShow += "SHOW TRES.PARTNAME" + getTPDelimiter();
		tpShow += "SHOW TRES.PARTVERSION" + getTPDelimiter();
		
		tpShow += "SHOW TRES.PRCDKEY" + getTPDelimiter();
		tpShow += "SHOW TRES.CURPRCDID" + getTPDelimiter();
		tpShow += "SHOW TRES.CURPRCDNAME" + getTPDelimiter();
		tpShow += "SHOW TRES.CURPRCDVERSION" + getTPDelimiter();
		tpShow += "SHOW TRES.CURPRCDCURINSTNUM" + getTPDelimiter();
		tpShow += "SHOW TRES.CURPRCDKIND" + getTPDelimiter();
		
		tpShow += "SHOW TRES.RECPID" + getTPDelimiter();
		tpShow += "SHOW TRES.RECPNAME" + getTPDelimiter();
		tpShow += "SHOW TRES.RECPVERSION" + getTPDelimiter();
		tpShow += "SHOW TRES.TESTINDEX" + getTPDelimiter();
		
		tpShow += "SHOW TRES.PRODAREA" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID1" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID2" + getTPDelimiter();
		tpShow += "SHOW TRES.OTHEREQPID3" + getTPDelimiter();
		tpShow += "SHOW TRES.EMPIDENTERTEST" + getTPDelimiter();
		tpShow += "SHOW TRES.INPUTTYPE" + getTPDelimiter();
		tpShow += "SHOW TRES.CONVRATE" + getTPDelimiter();
		tpShow += "SHOW TRES.STARTPARTS" + getTPDelimiter();
		tpShow += "SHOW TRES.MAINMATIDENT" + getTPDelimiter();
		// The SHOW lines here are read as 45 consecutive header tokens (stepstartmainmattype
		// through archiveid), except COMPCOUNT, which is parsed as an int.
		tpShow += "SHOW TRES.STEPSTARTMAINMATTYPE" + getTPDelimiter();
		
		tpShow += "SHOW TRES.TESTFUNCTION" + getTPDelimiter();
		tpShow += "SHOW TRES.ENTSTATE" + getTPDelimiter();
		tpShow += "SHOW TRES.VALID" + getTPDelimiter();
		tpShow += "SHOW TRES.DATAWHERE" + getTPDelimiter();
		tpShow += "SHOW TRES.NUMRESULTS" + getTPDelimiter();
		tpShow += "SHOW TRES.MAXSEQNO" + getTPDelimiter();
		tpShow += "SHOW TRES.RESULTSPERREC" + getTPDelimiter();
		
		tpShow += "SHOW TRES.SIFILEID" + getTPDelimiter();
		tpShow += "SHOW TRES.SIFILEPATH" + getTPDelimiter();
		tpShow += "SHOW TRES.SIFILENAME" + getTPDelimiter();
		tpShow += "SHOW TRES.ARCHIVEID" + getTPDelimiter();
		
		tpShow += "SHOW TRES.COMPCOUNT" + getTPDelimiter();
		tpShow += "SHOW TRES.COMPSTOTEST" + getTPDelimiter();
		tpShow += "SHOW TRES.ARCHIVEFLAG" + getTPDelimiter();
		tpShow += "SHOW TRES.AUDITED" + getTPDelimiter();
		tpShow += "SHOW TRES.CHANGEID" + getTPDelimiter();
		tpShow += "SHOW TRES.CHANGETIME" + getTPDelimiter();
		tpShow += "SHOW TRES.REVISIONS" + getTPDelimiter();
		tpShow += "SHOW TRES.NUMDIMS" + getTPDelimiter();
		
		tpShow += "SHOW TRES.NOCALC" + getTPDelimiter();
		tpShow += "SHOW TRES.NOTESTDI" + getTPDelimiter();
		tpShow += "SHOW TRES.WARNLEVELVALID" + getTPDelimiter();
		tpShow += "SHOW TRES.MAXWARNLEVEL" + getTPDelimiter();
		tpShow += "SHOW TRES.MAXDRESWARNLEVEL" + getTPDelimiter();
		tpShow += "SHOW TRES.MAXCHRTWARNLEVEL" + getTPDelimiter();
		tpShow += "SHOW TRES.ALARMTRIGGERLEVEL" + getTPDelimiter();
		tpShow += "SHOW TRES.RECRESCNT" + getTPDelimiter();
		
		// These six status fields are the last header tokens, read just before the component row
		// count.
		tpShow += "SHOW TRES_ENTSTATEDATA" + getTPDelimiter();
		tpShow += "SHOW TRES_ENTSTATEREDO" + getTPDelimiter();
		tpShow += "SHOW TRES_ENTSTATESTATUS" + getTPDelimiter();
		tpShow += "SHOW TRES_ENTSTATETYPE" + getTPDelimiter();
		tpShow += "SHOW TRES_ENTSTATEWARN" + getTPDelimiter();
		tpShow += "SHOW TRES_ENTSTATEWHEN" + getTPDelimiter();
		
		// Each FROM ... END block asks for one sub-table; the reply gives a row count followed by
		// the shown columns for each row, here one prompt per component.
		tpShow += "FROM TEST_COMPTABLE" + getTPDelimiter();
		tpShow += "SHOW COMPPROMPT" + getTPDelimiter();
		tpShow += "END " + getTPDelimiter();
		
		// One SITEID token per site row, stored in siteArray.
		tpShow += "FROM TEST_SITETABLE" + getTPDelimiter();
		tpShow += "SHOW SITEID" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		
		// Item rows carry every column shown up to PROMPT; the parser drops the leading ones and
		// keeps only the last token it reads per row.
		tpShow += "FROM TEST_ITEMTABLE" + getTPDelimiter();
		tpShow += "SHOW TYPE" + getTPDelimiter();
		tpShow += "SHOW BYTELEN" + getTPDelimiter();
			
		tpShow += "SHOW CLASS" + getTPDelimiter();
		tpShow += "SHOW CLASSINT" + getTPDelimiter();
		tpShow += "SHOW PICKLIST" + getTPDelimiter();
		tpShow += "SHOW UNITS" + getTPDelimiter();
		tpShow += "SHOW TARGET" + getTPDelimiter();
		tpShow += "SHOW TGTPLUS" + getTPDelimiter();
		tpShow += "SHOW TGTMINUS" + getTPDelimiter();
		tpShow += "SHOW LOWLIM" + getTPDelimiter();
		tpShow += "SHOW UPRLIM" + getTPDelimiter();
		tpShow += "SHOW LOWSCR" + getTPDelimiter();
		tpShow += "SHOW UPRSCR" + getTPDelimiter();
		
		tpShow += "SHOW PROMPT" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
	
		// Data rows have four tokens: three row numbers that the parser reads as ints, then the
		// result value that becomes an Item.
		tpShow += "FROM TRES_DATATABLE" + getTPDelimiter();
		tpShow += "SHOW COMPNO" + getTPDelimiter();
		tpShow += "SHOW SITENO" + getTPDelimiter();
		tpShow += "SHOW ITEMNO" + getTPDelimiter();
		tpShow += "SHOW ITEM" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		
		// Three tokens per row, mapped in order onto a Calculation's sequence id, result and
		// warning level.
		tpShow += "FROM TRES_DRESTABLE" + getTPDelimiter();	
		tpShow += "SHOW SEQNO" + getTPDelimiter();
		tpShow += "SHOW DERIVRES" + getTPDelimiter();
		tpShow += "SHOW DRESWARNLEVEL" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();

		// Three tokens per row, mapped in order onto a Parameter's name, value and type.
		tpShow += "FROM TEST_PARMTABLE" + getTPDelimiter();	
		tpShow += "SHOW PARMNAME" + getTPDelimiter();					
		tpShow += "SHOW PARMVAL" + getTPDelimiter();
		tpShow += "SHOW PARMTYPE" + getTPDelimiter();
		tpShow += "END" + getTPDelimiter();
		
		// Closes the whole show list opened by the header fields.
		tpShow += "END" + getTPDelimiter();
						
		return ;				
	}
	
	/**
	 *  Parse the protocol string and put the result into a Map
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException{
		
		// All counts start at zero, so the arrays below start empty and are replaced only when the
		// reply gives a positive count.
		int compCount = 0;
		int waferCount = 0;
		int itemCount = 0;
		int siteCount = 0;
		int dataCount = 0;
		int dresCount =0;
		int parmCount = 0;
		int compTestedCount = 0;
		
		int compSeq = 0;
		int siteSeq = 0;
		int itemSeq = 0;
		
		String[] compArray = new String[compCount];
			
		String[] waferArray = new String[waferCount];
		String[] siteArray = new String[siteCount];
		String[] itemArray = new String[itemCount];
		
		WaferCollection waferList = new WaferCollection();
		ItemCollection itemList = new ItemCollection();
		WaferCollection cwaferList = new WaferCollection();
		SiteCollection siteList = new SiteCollection();
		HashMap tid = new HashMap();
		Dcop dcop = new Dcop();
		DataTokenizer pickToken = null;
		 
		String delimiter = "/";
		
	try
		{
			// The first two tokens fill the Dcop; its category is then read from the Dcop, not
			// from the reply.
			dcop.setOperationid(token.nextToken());
			dcop.setDcopType(token.nextToken());
			tid.put("dcoptype", dcop.getDcopType());
			tid.put("dcoptypecategory", dcop.getDcopTypeCatagory());
			
			tid.put("lotid", token.nextToken());
			tid.put("testbatchid", token.nextToken());
			tid.put("revdate", token.nextToken());
			tid.put("seqnobyte", token.nextToken());
			
			tid.put("seqno", token.nextToken());
			tid.put("seqno2", token.nextToken());
			tid.put("seqno3", token.nextToken());
			
			tid.put("eqpid", token.nextToken());
			tid.put("enttime", token.nextToken());
			
			tid.put("partid", token.nextToken());
			tid.put("partname", token.nextToken());	
			tid.put("partversion", token.nextToken());
					
			tid.put("prcdkey", token.nextToken());
			tid.put("curprcdid", token.nextToken());
			tid.put("curprcdname", token.nextToken());
			tid.put("curprcdversion", token.nextToken());	
			tid.put("curprcdcurinstnum", token.nextToken());
			tid.put("curprcdkind", token.nextToken());
						
			tid.put("recpid", token.nextToken());
			tid.put("recpname", token.nextToken());
			tid.put("recpversion", token.nextToken());
			tid.put("testindex", token.nextToken());
					
			tid.put("prodarea", token.nextToken());
			tid.put("othereqpid1", token.nextToken());
			tid.put("othereqpid2", token.nextToken());
			tid.put("othereqpid3", token.nextToken());
			tid.put("empidentertest", token.nextToken());	
			tid.put("inputtype", token.nextToken());
			tid.put("convrate", token.nextToken());
			tid.put("startparts", token.nextToken());	
			tid.put("mainmatident", token.nextToken());
			
			tid.put("stepstartmainmattype", token.nextToken());
			
			tid.put("testfunction", token.nextToken());		
			tid.put("entstate", token.nextToken());						
			tid.put("valid", token.nextToken());
			tid.put("datawhere", token.nextToken());
			tid.put("numresults", token.nextToken());
			tid.put("maxseqno", token.nextToken());
			tid.put("resultsperrec", token.nextToken());
					
			tid.put("sifileid", token.nextToken());
			tid.put("sifilepath", token.nextToken());
			tid.put("sifilename", token.nextToken());
			tid.put("archiveid", token.nextToken());
			
			// The count is parsed and written back as text, so "007" is stored as "7"; a
			// non-numeric token throws and ends parsing as GWY-00004.
			compTestedCount = ((Integer.parseInt(token.nextToken())));
			tid.put("compcount", String.valueOf(compTestedCount));
			tid.put("compstotest", token.nextToken());
			
			tid.put("archiveflag", token.nextToken());
			tid.put("audited", token.nextToken());
			tid.put("changeid", token.nextToken());
			tid.put("changetime", token.nextToken());
			tid.put("revisions", token.nextToken());	
			tid.put("numdims", token.nextToken());
			tid.put("nocalc", token.nextToken());
			
			tid.put("notestdi", token.nextToken());	
			tid.put("warnlevelvalid", token.nextToken());	
			tid.put("maxwarnlevel", token.nextToken());	
			tid.put("maxdreswarnlevel", token.nextToken());	
			tid.put("maxchrtwarnlevel", token.nextToken());	
			tid.put("alarmtriggerlevel", token.nextToken());	
						
			tid.put("recrescnt", token.nextToken());			
			tid.put("entstatedata", token.nextToken());
			tid.put("entstateredo", token.nextToken());	
			tid.put("entstatestatus", token.nextToken());	
			tid.put("entstatetype", token.nextToken());	
			tid.put("entstatewarn", token.nextToken());	
			tid.put("entstatewhen", token.nextToken());		
			
			// compArray is sized by compTestedCount, not by the row count. With 5 rows and a
			// tested count of 3, rows 0 to 2 are stored and rows 3 and 4 are read and dropped,
			// which keeps later tokens aligned. With 2 rows and a tested count of 3, the last slot
			// stays null.
			compCount = ((Integer.parseInt(token.nextToken())));
			if (compCount > 0){
				compArray = new String[compTestedCount];
				for (int i = 0; i < compCount; ++i){
					if (i < compTestedCount)
						compArray[i] = token.nextToken();
					else
						token.nextToken();
				}	
			}			
			
			// A count of zero or less reads no site tokens and leaves siteArray empty.
			siteCount=((Integer.parseInt(token.nextToken())));
			if (siteCount > 0){
				siteArray = new String[siteCount];
				for (int i = 0; i < siteCount; ++i){	
					siteArray[i] = token.nextToken();
				}
			}
			
			itemCount=((Integer.parseInt(token.nextToken())));
			if (itemCount > 0){
				itemArray = new String[itemCount];
				for (int i = 0; i < itemCount; ++i){		
					// nextToken(11) and the following nextToken() must together consume exactly
					// the columns before the kept one, or every later field in the reply is read
					// from the wrong position.
					token.nextToken(11);
					token.nextToken();
					itemArray[i] = token.nextToken();
				}
			}
			
			dataCount=((Integer.parseInt(token.nextToken())));
			
			// The three row numbers must be valid ints or parsing fails, but only the fourth token
			// is kept on the Item. Items are added in reply order.
			for (int k= 0; k<dataCount; ++k){ 
				Item item = new Item();
				
				compSeq = ((Integer.parseInt(token.nextToken())));
				siteSeq = ((Integer.parseInt(token.nextToken())));
				itemSeq = ((Integer.parseInt(token.nextToken())));
				
				item.setItemValue(token.nextToken());
				itemList.addItem(item);
			}
			// itemlist is always present, even as an empty collection when dataCount is zero.
			tid.put("itemlist",itemList); 
			
			// calculationlist is only put in the map when at least one row exists, so callers must
			// allow for the key being absent.
			dresCount=((Integer.parseInt(token.nextToken())));
			if (dresCount > 0){
				ObjectCollection calcList = new ObjectCollection();
				for (int i = 0; i < dresCount; ++i){	
					Calculation calc = new Calculation();					
					
					calc.setSeqID(token.nextToken());
					calc.setCalcResult(token.nextToken());
					calc.setWarningLevel(token.nextToken());
					calcList.addObject(calc);
				}
				tid.put("calculationlist", calcList);
			}	
			
			// parameterlist likewise appears only when parmCount is positive.
			parmCount=((Integer.parseInt(token.nextToken())));
			if (parmCount > 0){
				ObjectCollection parmList = new ObjectCollection();
				for (int i = 0; i < parmCount; ++i){
					Parameter parm = new Parameter();
					parm.setParameterName(token.nextToken());
					parm.setParameterVal(token.nextToken());
					parm.setParameterType(token.nextToken());
					parmList.addObject(parm);
				}
				tid.put("parameterlist", parmList);
			}	
	
		} catch (Exception e) {
			Log.logError( "GWY-00004", "ChartPointData.parseRpyMsg() other Error!" + e.getMessage(),module, e);
			throw new ParserException("GWY-00004", "ChartPointData.parseRpyMsg() other Error!" + e.getMessage(), e);
		}
	
	// Header values are returned as Strings under lower-case keys, with the collections added
	// under their own keys.
	return tid;
	}
	
}
