/*
 * Builds the request for the LOTQUERY_LOTINFO command and turns its reply into a map of lot
 * details. The constructor sets the command and fills the inherited tpShow text with single SHOW
 * fields and FROM ... END row groups. setMessage appends user, password and lot id to the
 * inherited tpMessage, and parseRpyMsg then reads reply tokens strictly in the same positional
 * order as those SHOW entries. Single fields become String values under lowercase keys, and each
 * row group becomes an ObjectCollection of Dcop, Parameter, Equipment or Note objects. Both
 * setShow and setMessage append to their text, and failures in either direction are wrapped in
 * ParserException with an error code.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Dcop;
import com.fa.object.Equipment;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
* LotInfoQuery
*/
public class LotInfoQuery extends TP {
	/**
	 * Class name passed as the source tag to Log.logError in both catch blocks.
	 */
	public static final String module = LotInfoQuery.class.getName();

	/**
	 * setShow runs here once per instance; because it appends to tpShow rather than replacing it,
	 * a second call would duplicate every SHOW and FROM entry.
	 */
	public LotInfoQuery() {
		setCommand("LOTQUERY_LOTINFO");
		setShow();
	}

	/**
	 * set argument into message body
	 * @param Map TID
	 */
	public void setMessage(Map TID) throws ParserException {
		// Reads the three inputs through MapChecker, so its failures arrive as MapCheckException,
		// whose error code is kept in the ParserException. Each argument is written as keyword,
		// space, value and delimiter, e.g. a lotid of "L1" adds "LOTID L1" followed by the
		// delimiter, in the order USERID, PWD, LOTID.
		MapChecker mc = new MapChecker(TID);
		try {
			// The username value is concatenated without a cast, while password and lotid are cast
			// to String; a non-String value for those two throws ClassCastException, which lands
			// in the generic catch.
			tpMessage = tpMessage + ("USERID " + mc.getobj("username")+getTPDelimiter());
			tpMessage = tpMessage + ("PWD " + (String)mc.getobj("password")+getTPDelimiter());
			tpMessage = tpMessage + ("LOTID " + (String)mc.getobj("lotid")+getTPDelimiter());
		}catch (MapCheckException me) {
			// The exception text is printed to standard output, and its error code is reused
			// unchanged in the rethrown ParserException.
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),"LotInfoQuery.setMessage()Error!" +me.getMessage(), me);
		}catch(Exception e) {
			System.out.println(e.toString());
			// Any other exception is both logged and wrapped under code GWY-00005.
			Log.logError("GWY-00005","LotInfoQuery.setMessage() other Error!"+e.getMessage(),module, e);
			throw new ParserException("GWY-00005","LotInfoQuery.setMessage() other Error!"+e.getMessage(), e);
		}
	}
	
	/**
	 * set show fields into message body
	 */
	public void setShow() {
		// Each entry is the keyword text plus the TP delimiter. The 56 single SHOW entries before
		// the first FROM come back as 56 reply tokens that parseRpyMsg reads by position, so
		// inserting, removing or reordering one here needs the same change at the matching tid.put
		// line.
		tpShow = tpShow +("SHOW ACTL.LOTID".concat(String.valueOf(getTPDelimiter())));			//lotid
		tpShow = tpShow +("SHOW ACTL.CR1".concat(String.valueOf(getTPDelimiter())));			//cr1
		tpShow = tpShow +("SHOW ACTL.CR2".concat(String.valueOf(getTPDelimiter())));			//cr2
		tpShow = tpShow +("SHOW ACTL.CR3".concat(String.valueOf(getTPDelimiter())));			//cr3
		tpShow = tpShow +("SHOW ACTL.CUSTOMERNAME".concat(String.valueOf(getTPDelimiter())));	//customername
		tpShow = tpShow +("SHOW ACTL.CUSTORDERNUMBER".concat(String.valueOf(getTPDelimiter())));//custordernumber
		tpShow = tpShow +("SHOW ACTL.LOTCMNT".concat(String.valueOf(getTPDelimiter())));		//lotcmnt
		tpShow = tpShow +("SHOW EXTERN(ACTL.COMCLASS)".concat(String.valueOf(getTPDelimiter())));//comclass
		tpShow = tpShow +("SHOW EXTERN(ACTL.PARTID)".concat(String.valueOf(getTPDelimiter())));  //partid
		tpShow = tpShow +("SHOW ACTL.PARTNAME".concat(String.valueOf(getTPDelimiter())));		  //partname
		tpShow = tpShow +("SHOW ACTL.LOTTYPE".concat(String.valueOf(getTPDelimiter())));		  //lottype
		tpShow = tpShow +("SHOW ACTL.STARTMAINQTY".concat(String.valueOf(getTPDelimiter())));	  //startmainqty
		tpShow = tpShow +("SHOW ACTL.PLANSTARTTIME".concat(String.valueOf(getTPDelimiter())));	  //planstarttime
		tpShow = tpShow +("SHOW ACTL.REQDTIME".concat(String.valueOf(getTPDelimiter())));		  //reqdtime
		tpShow = tpShow +("SHOW ACTL.LASTEVTIME".concat(String.valueOf(getTPDelimiter())));		  //lastevtime
		tpShow = tpShow +("SHOW ACTL.LASTEVUSER".concat(String.valueOf(getTPDelimiter())));		  //lastevuser
		tpShow = tpShow +("SHOW ACTL.LOCATION".concat(String.valueOf(getTPDelimiter())));		  //location
		tpShow = tpShow +("SHOW ACTL.TRACKINTIME".concat(String.valueOf(getTPDelimiter())));	  //trackintime
		tpShow = tpShow +("SHOW ACTL.EMPIDTRACKIN".concat(String.valueOf(getTPDelimiter())));	  //empidtrackin
		tpShow = tpShow +("SHOW ACTL.TRACKOUTTIME".concat(String.valueOf(getTPDelimiter())));	  //trackouttime
		tpShow = tpShow +("SHOW ACTL.STAGE".concat(String.valueOf(getTPDelimiter())));			  //stage
		tpShow = tpShow +("SHOW ACTL.QUEUETIME".concat(String.valueOf(getTPDelimiter())));		  //queuetime
		tpShow = tpShow +("SHOW ACTL.CURPRCDCURINSTNUM".concat(String.valueOf(getTPDelimiter())));//curprcdcurinstnum
		tpShow = tpShow +("SHOW EXTERN(ACTL.CURPRCDID)".concat(String.valueOf(getTPDelimiter())));//curprcdid
		tpShow = tpShow +("SHOW EXTERN(ACTL.CURPRCDKIND)".concat(String.valueOf(getTPDelimiter())));//curprcdkind
		tpShow = tpShow +("SHOW EXTERN(ACTL.RECPID)".concat(String.valueOf(getTPDelimiter())));  //recipeid
		// The reply token for this formatted field is stored as text under curmainqty; parseRpyMsg
		// does not convert it to a number.
		tpShow = tpShow +("SHOW FMT_I(ACTL.CURMAINQTY,3)".concat(String.valueOf(getTPDelimiter())));  //curmainqty
		tpShow = tpShow +("SHOW EXTERN(ACTL.STATE)".concat(String.valueOf(getTPDelimiter())));    //state
		tpShow = tpShow +("SHOW ACTL.ENGINEER".concat(String.valueOf(getTPDelimiter())));         //engineer
		tpShow = tpShow +("SHOW ACTL.PRIORITY".concat(String.valueOf(getTPDelimiter())));		  //priority
		tpShow = tpShow +("SHOW FMT_I(ACTL.EXTERNALPRIORITY,3)".concat(String.valueOf(getTPDelimiter())));//externalpriority
		tpShow = tpShow +("SHOW RECP.TITLE".concat(String.valueOf(getTPDelimiter()))); 			  //recipetitle
		tpShow = tpShow +("SHOW RECP.AUTOMATEDRECIPEID".concat(String.valueOf(getTPDelimiter())));//automatedrecipeid
		tpShow = tpShow +("SHOW EXTERN(RECP.DOCUID)".concat(String.valueOf(getTPDelimiter())));  //recipedocuid
		tpShow = tpShow +("SHOW RECP.FORCEDOCU".concat(String.valueOf(getTPDelimiter())));        //forcedocu
		tpShow = tpShow +("SHOW PART.TITLE".concat(String.valueOf(getTPDelimiter())));			  //parttitle
		tpShow = tpShow +("SHOW EXTERN(PART.DOCUID)".concat(String.valueOf(getTPDelimiter())));  //partdocuid
		tpShow = tpShow +("SHOW ACTL.CAPABILITY".concat(String.valueOf(getTPDelimiter())));  //capability
		tpShow = tpShow +("SHOW ACTL.EQPID".concat(String.valueOf(getTPDelimiter())));  	  //equipmentid
		tpShow = tpShow +("SHOW ACTL.EQPTYPE".concat(String.valueOf(getTPDelimiter())));  	  //eqptype
		tpShow = tpShow +("SHOW ACTL.MAINMATIDENT".concat(String.valueOf(getTPDelimiter()))); 	  //mainmatident
		tpShow = tpShow +("SHOW ACTL.PROCSTATE".concat(String.valueOf(getTPDelimiter())));  			//procstate
		tpShow = tpShow +("SHOW ACTL.HOLDREAS".concat(String.valueOf(getTPDelimiter())));  	  		//holdreason
		tpShow = tpShow +("SHOW ACTL.HOLDCODE".concat(String.valueOf(getTPDelimiter())));    	  		//holdcode
		tpShow = tpShow +("SHOW ACTL.HOLDUSER".concat(String.valueOf(getTPDelimiter())));  	      		//holduser
		tpShow = tpShow +("SHOW ACTL.STATEENTRYTIME".concat(String.valueOf(getTPDelimiter())));  	  //stateentrytime
		//single validations:
		tpShow = tpShow +("SHOW LOTINFO_REPEATALLPOSSIBLE".concat(String.valueOf(getTPDelimiter())));//repeatallpossible
		// These LOTINFO_ entries close the single-value fields; their tokens fill the keys from
		// repeatallpossible onward in parseRpyMsg.
		tpShow = tpShow +("SHOW LOTINFO_REPEATSPLITPOSSIBLE".concat(String.valueOf(getTPDelimiter())));//repeatsplitpossible
		tpShow = tpShow +("SHOW LOTINFO_TEMPSPLITPOSSIBLE".concat(String.valueOf(getTPDelimiter())));//tempsplitpossible
		tpShow = tpShow +("SHOW LOTINFO_TESTREWORKREQUIRED".concat(String.valueOf(getTPDelimiter())));//testreworkrequired
		tpShow = tpShow +("SHOW LOTINFO_AUDITREWORKREQUIRED".concat(String.valueOf(getTPDelimiter())));//auditreworkrequired
		tpShow = tpShow +("SHOW LOTINFO_REWORKALLPOSSIBLE".concat(String.valueOf(getTPDelimiter())));//reworkallpossible
		tpShow = tpShow +("SHOW LOTINFO_REWORKSPLITPOSSIBLE".concat(String.valueOf(getTPDelimiter())));//reworksplitpossible
		tpShow = tpShow +("SHOW LOTINFO_REWORKPRCDID".concat(String.valueOf(getTPDelimiter())));     //reworkprcdid
		tpShow = tpShow +("SHOW LOTINFO_REWORKMAXCYCLE".concat(String.valueOf(getTPDelimiter())));	  //reworkmaxcycle
		// This is the 56th single entry, so its reply token is the one parseRpyMsg stores under
		// altrecpcount.
		tpShow = tpShow +("SHOW FMT_I(ACTL.CACHEPINSPIARCOUNT,1)".concat(String.valueOf(getTPDelimiter())));	  //CACHEPINSPIARCOUNT 
		
		
		//FROM LOTINFO_OPERATIONS
		tpShow = tpShow +("FROM LOTINFO_OPERATIONS".concat(String.valueOf(getTPDelimiter())));	
		// Columns of the LOTINFO_OPERATIONS group: 18 SHOW entries between FROM and END. In the
		// reply the group is read as a row count followed by 18 tokens per row, each row filling
		// one Dcop in this column order.
		tpShow = tpShow +("SHOW OPTYPE".concat(String.valueOf(getTPDelimiter())));	
		tpShow = tpShow +("SHOW OPDESC".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW OPID".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW PLACEMARK".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW AUDITSTATUS".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW AUDITSTATUSTIME".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTOPINDEX".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW ENTSTATE".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTTIME".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW CACHEMINREPEATS".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW CACHEMAXREPEATS".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTSENDED".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTSLATERED".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTSDONE".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW TESTSAUDITED".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW ALLOWENTERDATA".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW ALLOWMARK".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW ALLOWUNMARK".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("END".concat(String.valueOf(getTPDelimiter()))); 
		
		//FROM LOTINFO_TEMPPARMS
		tpShow = tpShow +("FROM LOTINFO_TEMPPARMS".concat(String.valueOf(getTPDelimiter())));	
		// Three columns per row, read back into Parameter objects stored under parameterlist.
		tpShow = tpShow +("SHOW PARMNAME".concat(String.valueOf(getTPDelimiter())));	
		tpShow = tpShow +("SHOW PARMTYPE".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW PARMVAL".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("END".concat(String.valueOf(getTPDelimiter()))); 
		
		//FROM LOTINFO_LOTPARMS
		tpShow = tpShow +("FROM LOTINFO_LOTPARMS".concat(String.valueOf(getTPDelimiter())));	
		// Same three columns as the temporary group, but read into a separate collection under
		// lotparameterlist; the two groups are told apart only by their position in the reply.
		tpShow = tpShow +("SHOW PARMNAME".concat(String.valueOf(getTPDelimiter())));	
		tpShow = tpShow +("SHOW PARMTYPE".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW PARMVAL".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("END".concat(String.valueOf(getTPDelimiter()))); 
		
		//FROM LOTINFO_EQPAVAIL
		tpShow = tpShow +("FROM LOTINFO_EQPAVAIL".concat(String.valueOf(getTPDelimiter())));	
		// One column per row, each becoming the id of one Equipment in avaieqplist.
		tpShow = tpShow +("SHOW EQPAVAIL".concat(String.valueOf(getTPDelimiter())));	
		tpShow = tpShow +("END".concat(String.valueOf(getTPDelimiter()))); 
		
		//FROM LOTINFO_STEPNOTES
		tpShow = tpShow +("FROM LOTINFO_STEPNOTES".concat(String.valueOf(getTPDelimiter())));	
		// Five columns per row; NOTENUMBER repeats across lines of the same note, which
		// parseRpyMsg uses to join consecutive lines into one Note.
		tpShow = tpShow +("SHOW NOTENUMBER".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW USERID".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW FILETIME".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW NOTElINE".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("SHOW STEPPLACEMENT".concat(String.valueOf(getTPDelimiter())));
		tpShow = tpShow +("END".concat(String.valueOf(getTPDelimiter()))); 
	}
	
	/**
	 * parse the reply message and return a map include the messsage 'body' object
	 * @param DataTokenizer token
	 * @return Map TID
	 */
	public Map parseRpyMsg(DataTokenizer token) throws ParserException {
		//初始化变量
		int testSetNum = 0;
		int parmSetNum = 0;
		int eqpAvailNum = 0;
		int noteTotLine = 0;
		// notePreSeq starts null, so String.equals returns false on the first note line and that
		// line always opens a new Note.
		String noteSeq = null;
		String notePreSeq = null;
		// One collection per FROM group; a group whose count is zero leaves its collection empty,
		// and it is still put into the map.
		ObjectCollection dcopList = new ObjectCollection();
		ObjectCollection parmList = new ObjectCollection();
		ObjectCollection availEqpList = new ObjectCollection();
		ObjectCollection noteList = new ObjectCollection();
	
		try {
		
			// Each value is the trimmed next token; the order must match the SHOW order from
			// setShow exactly, since no field names are checked here.
			HashMap tid = new HashMap();
			//lot information
			tid.put("lotid", token.nextTokenTrimed());  //LotID
			tid.put("cr1", token.nextTokenTrimed());    //Cross Reference string1
			tid.put("cr2", token.nextTokenTrimed());    //Cross Reference string2
			tid.put("cr3", token.nextTokenTrimed());    //Cross Reference string3
			tid.put("customername", token.nextTokenTrimed());     //Customer Name
			tid.put("custordernumber", token.nextTokenTrimed());  //Customer Order Number
			tid.put("lotcmnt", token.nextTokenTrimed()); //Lot Comment
			tid.put("comclass", token.nextTokenTrimed()); //Commodity Class
			tid.put("partid", token.nextTokenTrimed()); //Part ID
			tid.put("partname", token.nextTokenTrimed()); //Part Name
			tid.put("lottype", token.nextTokenTrimed()); //Lot Type
			tid.put("startmainqty", token.nextTokenTrimed()); //Start Main Quantity
			tid.put("planstarttime", token.nextTokenTrimed());//Plan Start Time
			tid.put("reqdtime", token.nextTokenTrimed()); //Required Base Time
			tid.put("lastevtime", token.nextTokenTrimed()); //Last Event Time
			tid.put("lastevuser", token.nextTokenTrimed()); //Last Event User
			tid.put("location", token.nextTokenTrimed()); //Location
			tid.put("trackintime", token.nextTokenTrimed()); //Track In Time
			tid.put("empidtrackin", token.nextTokenTrimed()); //Track In Employee ID
			tid.put("trackouttime", token.nextTokenTrimed()); //Track Out Time
			tid.put("stage", token.nextTokenTrimed()); //Stage
			tid.put("queuetime", token.nextTokenTrimed()); //Queue Time
			tid.put("curprcdcurinstnum", token.nextTokenTrimed());//Current Procedure Current Instance Number
			tid.put("curprcdid", token.nextTokenTrimed()); //Current Procedure ID
			tid.put("curprcdkind", token.nextTokenTrimed());//Current Procedure Kind
			tid.put("recipeid", token.nextTokenTrimed());//Recipe ID
			tid.put("curmainqty", token.nextTokenTrimed());//Current Main Quantity
			tid.put("state", token.nextTokenTrimed());//State
			tid.put("engineer", token.nextTokenTrimed());//Engineer
			tid.put("priority", token.nextTokenTrimed());//Priority
			tid.put("externalpriority", token.nextTokenTrimed());//External Priority
			tid.put("recipetitle", token.nextTokenTrimed());//Recipe Title
			tid.put("automatedrecipeid", token.nextTokenTrimed());//Automated Recipe ID
			tid.put("recipedocuid", token.nextTokenTrimed());//Document UID
			tid.put("forcedocu", token.nextTokenTrimed());//forcedocu
			tid.put("parttitle", token.nextTokenTrimed());//Part Title
			tid.put("partdocuid", token.nextTokenTrimed());//Part Document UID
			tid.put("capability", token.nextTokenTrimed());//Capability
			tid.put("equipmentid", token.nextTokenTrimed());//Equipment ID
			tid.put("eqptype", token.nextTokenTrimed());//Equipment Type
			tid.put("mainmatident", token.nextTokenTrimed());//Main Material Ident
			tid.put("procstate", token.nextTokenTrimed());//Procedure State
			tid.put("holdreason", token.nextTokenTrimed());//Hold Reason
			tid.put("holdcode", token.nextTokenTrimed());//HoldCode
			tid.put("holduser", token.nextTokenTrimed());//Hold User
			tid.put("stateentrytime", token.nextTokenTrimed());//State Entry Time
			//Validations
			tid.put("repeatallpossible", token.nextTokenTrimed());//RepeatAllPossible
			tid.put("repeatsplitpossible", token.nextTokenTrimed());//RepeatSplitPossible
			tid.put("tempsplitpossible", token.nextTokenTrimed());//TempSplitPossible
			tid.put("testreworkrequired", token.nextTokenTrimed());//TestReworkRequired
			tid.put("auditreworkrequired", token.nextTokenTrimed());//AuditReworkRequired
			tid.put("reworkallpossible", token.nextTokenTrimed());//ReworkAllPossible
			tid.put("reworksplitpossible", token.nextTokenTrimed());//ReworkSplitPossible
			tid.put("reworkprcdid", token.nextTokenTrimed());//ReworkReturnProcedureIDs
			tid.put("reworkmaxcycle", token.nextTokenTrimed());//ReworkMaxCycle
			tid.put("altrecpcount", token.nextTokenTrimed());//Alternative Recipes Count
			
			//Operation DCOPs Iterator
			testSetNum = Integer.valueOf(token.nextToken()).intValue();
			// The count token is read with nextToken, not nextTokenTrimed, and goes straight to
			// Integer.valueOf; a non-numeric token raises NumberFormatException and ends parsing
			// in the catch. Each iteration consumes exactly 18 tokens, so a count of 2 uses 1 + 36
			// tokens before the parameter count.
			for(int i = 0; i < testSetNum; i++){
				Dcop dcop = new Dcop(); 
				dcop.setOperationType(token.nextTokenTrimed());
				dcop.setOperationDesc(token.nextTokenTrimed());
				dcop.setOperationid(token.nextTokenTrimed());
				dcop.setPlaceMark(token.nextTokenTrimed());
				dcop.setAuditStatus(token.nextTokenTrimed());
				dcop.setAuditStatusTime(token.nextTokenTrimed());
				dcop.setTestOpIndex(token.nextTokenTrimed());
				dcop.setEntState(token.nextTokenTrimed());
				dcop.setTestTime(token.nextTokenTrimed());
				dcop.setCacheMinRepeats(token.nextTokenTrimed());
				dcop.setCacheMaxRepeats(token.nextTokenTrimed());
				dcop.setTestEnded(token.nextTokenTrimed());
				dcop.setTestLater(token.nextTokenTrimed());
				dcop.setTestDone(token.nextTokenTrimed());
				dcop.setTestAudited(token.nextTokenTrimed());
				dcop.setAllowEnterData(token.nextTokenTrimed());
				dcop.setAllowMark(token.nextTokenTrimed());
				dcop.setAllowUnmark(token.nextTokenTrimed());
				dcopList.addObject(dcop);
				
			}
			tid.put("dcoplist",dcopList);
			//Parameter Groups
			parmSetNum = Integer.valueOf(token.nextToken()).intValue();
			// Three tokens per parameter: name, type, value.
			for(int i = 0; i < parmSetNum; i++){
				Parameter parameter = new Parameter(); 
				parameter.setParameterName(token.nextTokenTrimed());
				parameter.setParameterType(token.nextTokenTrimed());
				parameter.setParameterVal(token.nextTokenTrimed());
				parmList.addObject(parameter);
			}
			
			tid.put("parameterlist",parmList);
			
			//Lot Parameter Groups
			parmList = new ObjectCollection();
			parmSetNum = Integer.valueOf(token.nextToken()).intValue();
			for(int i = 0; i < parmSetNum; i++){
				Parameter parameter = new Parameter(); 
				parameter.setParameterName(token.nextTokenTrimed());
				parameter.setParameterType(token.nextTokenTrimed());
				parameter.setParameterVal(token.nextTokenTrimed());
				parmList.addObject(parameter);
			}
			
			tid.put("lotparameterlist",parmList);
			//Equipment Available
			eqpAvailNum = Integer.valueOf(token.nextToken()).intValue();
			// Each row is a single equipment id token.
			for(int i = 0; i < eqpAvailNum; i++){
				Equipment eqp = new Equipment();
				eqp.setEquipmentid(token.nextTokenTrimed());
				availEqpList.add(eqp);
			}
			tid.put("avaieqplist",availEqpList);
			//STEPNOTES
			
			noteTotLine = Integer.valueOf(token.nextToken()).intValue();
			if(noteTotLine > 0){
				Note note = new Note();
				for(int i = 0; i < noteTotLine; i++){
					noteSeq = token.nextToken();
					// The comparison uses the raw, untrimmed number token and only the previous
					// line's number, so a number that reappears after a different one starts
					// another Note.
					if(noteSeq.equals(notePreSeq)){
						// continuation line of the same note: skip user and time, append text, skip placement
						token.nextToken();
						token.nextToken();
						note.addNoteText(token.nextTokenTrimed());
						token.nextToken();
					}else{
						// The current Note is filed only when getNoteText() passes this != test
						// against ""; on the first line the current Note is the one created before
						// the loop.
						if(note.getNoteText() != ""){
							noteList.addObject(note);
						}
						note = new Note();
						note.setUserID(token.nextTokenTrimed());
						note.setNoteTime(token.nextTokenTrimed());
						note.addNoteText(token.nextTokenTrimed());
						note.setStepPlacement(token.nextTokenTrimed());
					}
					notePreSeq = noteSeq;
				}
				// The last Note is filed after the loop because no following line closes it.
				noteList.addObject(note);
			}
			tid.put("notelist",noteList);
			// The map holds Strings for the single fields and ObjectCollections under dcoplist,
			// parameterlist, lotparameterlist, avaieqplist and notelist.
			return tid;

		}catch (Exception e) {
			// Any exception from the tokenizer, a count conversion or a setter is logged and
			// rethrown under GWY-00004, so the caller never receives a partly filled map.
			Log.logError("GWY-00004","LotInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),module, e);
			throw new ParserException("GWY-00004","LotInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
	}
}
