/*
 * Builds a TSTSHOW_DATA request for one test result and turns the token reply into a map. The
 * constructor fixes the command and appends the show list of header fields and nested FROM…END
 * table blocks. setMessage appends the login and selection fields to the request. parseRpyMsg then
 * consumes reply tokens in exactly the order setShow lists them: header values, then component,
 * wafer, site and item tables, then data rows, derived results and parameters. The result is a
 * HashMap of lowercase string keys, plus collection objects for the tables that had rows.
 * tpMessage and tpShow come from TP and are only ever appended to.
 */
package com.fa.operation;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Calculation;
import com.fa.object.Dcop;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.Site;
import com.fa.object.SiteCollection;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor fixes the command and field list for each instance, and setShow and setMessage
 * only append, so calling either a second time on the same instance adds a second copy of its
 * fields.
 */
public class DcopDataQuery extends TP {
	/**
	 * Passed as the source name to Log.logError when a failure is logged.
	 */
	public static final String module = DcopDataQuery.class.getName();

	public DcopDataQuery() {
		super();
		this.setCommand("TSTSHOW_DATA");
		// setShow runs once here, so the show list is complete before any reply is parsed.
		this.setShow();

	}

	/**
	 * Reads username, password, operid and testtime through MapChecker and appends them to
	 * tpMessage as USERID, PWD, OPERID and STARTTIME, each followed by the TP delimiter.
	 */
	public void setMessage(Map TID) throws com.fa.exception.ParserException {
		MapChecker mc = new com.fa.util.MapChecker(TID);

		try {

			tpMessage += "USERID " + mc.getobj("username") +
					this.getTPDelimiter();

			// The cast to String means a non-String password or testtime throws
			// ClassCastException, which falls to the generic catch and becomes GWY-00005.
			tpMessage += "PWD " + (String) (mc.getobj("password")) +
					this.getTPDelimiter();
			tpMessage += "OPERID " + checkValue(mc.getobj("operid")) +
					this.getTPDelimiter();
			tpMessage += "STARTTIME " + ((String) mc.getobj("testtime")) +
					this.getTPDelimiter();

		}

		catch (MapCheckException me) {
			System.out.println(me.toString());
			// Keeps the MapCheckException's own error code instead of GWY-00005, and this path
			// only prints the exception rather than calling Log.logError.
			throw new ParserException(me.getErrCode(),

									  "DcopDataQuery.setMessage()" + "Error!" +
									  me.getMessage(),
									  me);
		}

		catch (Exception e) {
			System.out.println(e.toString());
			// Any other failure is logged and rethrown under the fixed code GWY-00005 with the
			// cause attached.
			Log.logError("GWY-00005", "DcopDataQuery.setMessage() other Error!" +
						 e.getMessage(),
						 module, e);
			throw new ParserException("GWY-00005",
									  "DcopDataQuery.setMessage() other Error!" +
									  e.getMessage(),
									  e);
		}

	}

	/**
	 * The order of these lines is a contract with parseRpyMsg, which reads reply tokens
	 * positionally, so adding, removing or reordering a SHOW line means changing the matching
	 * nextToken calls.
	 */
	public void setShow() {

		// The first two header values become the Dcop operation id and type, and each later header
		// field lands under its own lowercase name in the result map.
		tpShow = tpShow + "SHOW TRES.TESTOPNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.TESTTYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.LOTID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.TESTBATCHID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.REVDATE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SEQNOBYTE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SEQNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SEQNO2" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SEQNO3" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.EQPID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.ENTTIME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.PARTID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.PARTNAME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.PARTVERSION" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.PRCDKEY" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CURPRCDID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CURPRCDNAME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CURPRCDVERSION" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CURPRCDCURINSTNUM" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CURPRCDKIND" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.RECPID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.RECPNAME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.RECPVERSION" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.TESTINDEX" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.PRODAREA" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.OTHEREQPID1" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.OTHEREQPID2" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.OTHEREQPID3" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.EMPIDENTERTEST" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.INPUTTYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CONVRATE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.STARTPARTS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.MAINMATIDENT" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.STEPSTARTMAINMATTYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.TESTFUNCTION" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.ENTSTATE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.VALID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.DATAWHERE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.NUMRESULTS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.MAXSEQNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.RESULTSPERREC" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SIFILEID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SIFILEPATH" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.SIFILENAME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.ARCHIVEID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.COMPCOUNT" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.COMPSTOTEST" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.ARCHIVEFLAG" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.AUDITED" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CHANGEID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.CHANGETIME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.REVISIONS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.NUMDIMS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.NOCALC" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.NOTESTDI" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.WARNLEVELVALID" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.MAXWARNLEVEL" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.MAXDRESWARNLEVEL" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.MAXCHRTWARNLEVEL" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.ALARMTRIGGERLEVEL" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES.RECRESCNT" +
				this.getTPDelimiter();
		// These six TRES_ENTSTATE values are the last header tokens, read into entstatedata
		// through entstatewhen just before the component count.
		tpShow = tpShow + "SHOW TRES_ENTSTATEDATA" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES_ENTSTATEREDO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES_ENTSTATESTATUS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES_ENTSTATETYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES_ENTSTATEWARN" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TRES_ENTSTATEWHEN" +
				this.getTPDelimiter();

		// Each FROM…END block comes back as a row count followed by that many rows of its SHOW
		// columns. Here there is one column per row, which parseRpyMsg stores as the component id.
		tpShow = tpShow + "FROM TEST_COMPTABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW COMPPROMPT" +
				this.getTPDelimiter();
		tpShow = tpShow + "END "+
				this.getTPDelimiter();
		// Each row has two columns; the parser discards the COMP1STFREEITEM value and keeps
		// COMPIDS as the wafer id.
		tpShow = tpShow + "FROM TRES.COMPONENTS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW COMP1STFREEITEM" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW COMPIDS" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();
		tpShow = tpShow + "FROM TEST_SITETABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW SITEID" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

		// Each item row carries these fourteen columns, but parseRpyMsg keeps only one of them, as
		// the item name used by the data rows.
		tpShow = tpShow + "FROM TEST_ITEMTABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW BYTELEN" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW CLASS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW CLASSINT" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW PICKLIST" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW UNITS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TARGET" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TGTPLUS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW TGTMINUS" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW LOWLIM" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW UPRLIM" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW LOWSCR" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW UPRSCR" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW PROMPT" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

		// Each data row has four tokens: 1-based component, site and item numbers, then the
		// measured value.
		tpShow = tpShow + "FROM TRES_DATATABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW COMPNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW SITENO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW ITEMNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW ITEM" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

		// Each derived-result row has three tokens, which become one Calculation.
		tpShow = tpShow + "FROM TRES_DRESTABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW SEQNO" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW DERIVRES" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW DRESWARNLEVEL" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

		// Each parameter row has three tokens, which become one Parameter.
		tpShow = tpShow + "FROM TEST_PARMTABLE" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW PARMNAME" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW PARMVAL" +
				this.getTPDelimiter();
		tpShow = tpShow + "SHOW PARMTYPE" +
				this.getTPDelimiter();
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

		// This final END has no FROM of its own and closes the whole show list after the nested
		// blocks.
		tpShow = tpShow + "END" +
				this.getTPDelimiter();

	}

	/**
	 * Reads the reply strictly in show-list order, so one missing or extra token shifts every
	 * later field. Tables are read first, then data rows, which refer back to them by 1-based
	 * index. Any failure is wrapped in ParserException, and no partial map is returned.
	 */
	public Map parseRpyMsg(DataTokenizer token) throws
			com.fa.exception.ParserException {
		int compCount = 0;
		int waferCount = 0;
		int itemCount = 0;
		int siteCount = 0;
		int dataCount = 0;
		int dresCount = 0;
		int parmCount = 0;
		int compSeq = 0;
		int siteSeq = 0;
		int itemSeq = 0;
		// Arrays start at length zero, so a table with no rows leaves a non-null empty array.
		String[] compArray = new String[compCount];
		String[] waferArray = new String[waferCount];
		String[] siteArray = new String[siteCount];
		String[] itemArray = new String[itemCount];

		WaferCollection waferList = new WaferCollection();
		ItemCollection itemList = new ItemCollection();
		WaferCollection compList = new WaferCollection();
		SiteCollection siteList = new SiteCollection();

		HashMap tid = new HashMap();
		Dcop dcop = new Dcop();
		DataTokenizer pickToken = null;

		String delimiter = new String("/");

		try {
			// These first two tokens answer TESTOPNO and TESTTYPE.
			dcop.setOperationid(token.nextToken());
			dcop.setDcopType(token.nextToken());

			tid.put("dcoptype", dcop.getDcopType());
			// The category is read back from dcop after its type is set, and the same value later
			// chooses between the SITE, COMP and ITEM data layouts.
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
			tid.put("compcount", token.nextToken());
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

			// A count of zero or less reads no component tokens and leaves compArray empty.
			compCount = Integer.parseInt(token.nextToken());
			if (compCount > 0) {
				compArray = new String[compCount];
				for (int i = 0; i < compCount; i++) {
					compArray[i] = token.nextToken();

				}
			}

			// The array is sized by compCount, not waferCount, and slots with no wafer row get
			// "NONE". For example, compCount 3 and waferCount 1 reads one two-token row, giving
			// [id, "NONE", "NONE"].
			waferCount = Integer.parseInt(token.nextToken());
			if (waferCount >= 0) {
				// components without a wafer id are marked "NONE"
				waferArray = new String[compCount];
				for (int i = 0; i < compCount; i++) {
					if (i < waferCount) {
						// Drops the COMP1STFREEITEM column of the row.
						token.nextToken();
						waferArray[i] = token.nextToken();

					}
					else {
						String tmpString = new String("NONE");
						waferArray[i] = tmpString;
					}
				}
			}

			siteCount = Integer.parseInt(token.nextToken());
			if (siteCount > 0) {
				siteArray = new String[siteCount];
				for (int i = 0; i < siteCount; i++) {
					siteArray[i] = token.nextToken();

				}
			}

			itemCount = Integer.parseInt(token.nextToken());
			if (itemCount > 0) {
				itemArray = new String[itemCount];
				for (int i = 0; i < itemCount; i++) {
					// Passes over the leading item columns, so only the token read on the next
					// line is kept as the item name.
					token.nextToken(11);
					token.nextToken();
					itemArray[i] = token.nextToken();

				}
			}

			// dataCount only decides whether data rows are read at all. How many rows are consumed
			// comes from the category and the table counts.
			dataCount = Integer.parseInt(token.nextToken());

			if (dataCount > 0) {
				// SITE reads compCount × siteCount × itemCount rows, assumed grouped by component
				// and then by site. For example, 2 components, 3 sites and 4 items means 24 rows,
				// or 96 tokens.
				if (dcop.getDcopTypeCatagory().equals("SITE")) {
					for (int i = 0; i < compCount; i++) {
						Wafer wafer = new Wafer();
						for (int j = 0; j < siteCount; j++) {
							Site site = new Site();
							for (int k = 0; k < itemCount; k++) {
								Item item = new Item();
								compSeq = Integer.parseInt(token.nextToken());
								siteSeq = Integer.parseInt(token.nextToken());
								itemSeq = Integer.parseInt(token.nextToken());
								// The sequence numbers are 1-based. A 0 or a number beyond the
								// table size throws ArrayIndexOutOfBoundsException, which the
								// outer catch reports as GWY-00004.
								item.setItemName(itemArray[itemSeq - 1]);
								String itemVal = token.nextToken();

								item.setItemValue(itemVal);
								site.addItem(item);

							}
							site.setSiteID(siteArray[siteSeq - 1]);
							wafer.add(site);

						}
						wafer.setCompID(compArray[compSeq - 1]);
						wafer.setWaferid(waferArray[compSeq - 1]);
						waferList.addWafer(wafer);
					}

					tid.put("waferlist", waferList);

				}
				else if (dcop.getDcopTypeCatagory().equals("COMP")) {

					// COMP reads compCount × itemCount rows and attaches items straight to the
					// wafer; siteSeq is read only to consume its token.
					for (int i = 0; i < compCount; i++) {
						Wafer wafer = new Wafer();

						for (int k = 0; k < itemCount; k++) {
							Item item = new Item();
							compSeq = Integer.parseInt(token.nextToken());
							siteSeq = Integer.parseInt(token.nextToken());
							itemSeq = Integer.parseInt(token.nextToken());
							item.setItemName(itemArray[itemSeq - 1]);
							item.setItemValue(token.nextToken());
							wafer.addItem(item);

						}
						wafer.setCompID(compArray[compSeq - 1]);
						wafer.setWaferid(waferArray[compSeq - 1]);
						waferList.addWafer(wafer);
					}

					tid.put("waferlist", waferList);

				}
				else if (dcop.getDcopTypeCatagory().equals("ITEM")) {

					// ITEM reads one row per item into a flat list, and the component and site
					// numbers are consumed but not used.
					for (int k = 0; k < itemCount; k++) {
						Item item = new Item();
						compSeq = Integer.parseInt(token.nextToken());
						siteSeq = Integer.parseInt(token.nextToken());
						itemSeq = Integer.parseInt(token.nextToken());
						item.setItemName(itemArray[itemSeq - 1]);
						item.setItemValue(token.nextToken());
						itemList.addItem(item);
					}
					// Any other category value reads none of the data rows and adds neither
					// waferlist nor itemlist.
					tid.put("itemlist", itemList);

				}
			}

			// When dresCount is zero, "calculationlist" is absent from the map rather than present
			// as an empty list.
			dresCount = Integer.parseInt(token.nextToken());
			if (dresCount > 0) {
				ObjectCollection calcList = new ObjectCollection();
				for (int i = 0; i < dresCount; i++) {
					Calculation calc = new Calculation();
					calc.setSeqID(token.nextToken());
					calc.setCalcResult(token.nextToken());
					calc.setWarningLevel(token.nextToken());
					calcList.addObject(calc);
				}
				tid.put("calculationlist", calcList);
			}

			// The same holds for parameters: "parameterlist" is put only when parmCount is
			// positive.
			parmCount = Integer.parseInt(token.nextToken());
			if (parmCount > 0) {
				ObjectCollection parmList = new ObjectCollection();
				for (int i = 0; i < parmCount; i++) {
					Parameter parm = new Parameter();
					parm.setParameterName(token.nextToken());
					parm.setParameterVal(token.nextToken());
					parm.setParameterType(token.nextToken());
					parmList.addObject(parm);
				}
				tid.put("parameterlist", parmList);
			}

		}
		catch (Exception e) {
			// This covers non-numeric counts, bad sequence indexes and any exception from the
			// tokenizer, all logged and rethrown as GWY-00004.
			Log.logError("GWY-00004",
						 "DcopDataQuery.parseRpyMsg() other Error!" +
						 e.getMessage(),
						 module, e);
			throw new ParserException("GWY-00004",
									  "DcopDataQuery.parseRpyMsg() other Error!" +
									  e.getMessage(),
									  e);
		}

		// Callers must expect waferlist or itemlist, calculationlist and parameterlist to be
		// missing when their counts were zero.
		return tid;
	}

}
