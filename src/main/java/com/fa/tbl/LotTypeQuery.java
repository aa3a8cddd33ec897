/*
 * Builds a LOTQUERY_TBLINFO request on table LOTT, optionally filtered by lot type id, and turns
 * the reply into a list of LotType objects. The constructor sets the command and fills the
 * inherited tpShow with six columns. setMessage appends credentials, table and filter to the
 * inherited tpMessage. parseRpyMsg then reads six tokens per record in the SHOW order.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.LotType;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotTypeQuery extends TP {
    /**
     * Resolved once during class initialisation to "com.fa.tbl.LotTypeQuery" via loadClass, with
     * the Class cached in moduleClass; it tags every Log.logError call in this class.
     */
    public static final String module = (LotTypeQuery.moduleClass == null ? (LotTypeQuery.moduleClass =
                                                                loadClass(
                        "com.fa.tbl.LotTypeQuery")) : LotTypeQuery.moduleClass).getName();

    static Class moduleClass;

    public LotTypeQuery() {
        setCommand("LOTQUERY_TBLINFO");
        this.setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        // Counts conditions written so far and is passed to getLinker as the position; with only
        // the lottypeid filter, it reaches at most 1.
        int linker = 0;
        MapChecker mc = new MapChecker(TID);
        try {
            //Create USERID keyword
            tpMessage = tpMessage + "USERID " + (String) mc.getobj("username") + getTPDelimiter();
            //Create PWD keyword
            tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") + getTPDelimiter();
            //Create FROM keyword
            tpMessage = tpMessage + "FROM LOTT" + getTPDelimiter();
            //Create Linkers And WhereClause
            if (TID.get("lottypeid") != null) {
                // The filter is added only when the map holds a non-null lottypeid; otherwise the
                // message stops after FROM LOTT.
                linker++;
                tpMessage = tpMessage +
                        getLinker(linker, true) + "LOTTYPEID" + mc.getCondition("lottypeid") + getTPDelimiter();
            }

        } catch (MapCheckException me) {
            // MapChecker errors keep their own error code and are only printed; anything else is
            // logged and wrapped as GWY-00005.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                    "LotTypeQuery.setMessage()Error!" + me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                         "LotTypeQuery.setMessage() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00005",
                    "LotTypeQuery.setMessage() other Error!" + e.getMessage(),
                    e);
        }
    }

    /**
     * Six SHOW columns, then END; parseRpyMsg assigns the six tokens of each record to LotType
     * setters in this exact order.
     */
    public void setShow() {
        tpShow = tpShow + "SHOW LOTTYPEID" + getTPDelimiter();
        tpShow = tpShow + "SHOW DESCRIPTION" + getTPDelimiter();

        tpShow = tpShow + "SHOW ISMAINTLOT" + getTPDelimiter();
        tpShow = tpShow + "SHOW ISCONTROLLEDMATERIAL" + getTPDelimiter();

        tpShow = tpShow + "SHOW ISMERGEALLOWED" + getTPDelimiter();
        tpShow = tpShow + "SHOW ISSPLITALLOWED" + getTPDelimiter();

        tpShow = tpShow + "END" + getTPDelimiter();

    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        Map tid = new HashMap();
        int lotTypeCount = 0;
        ObjectCollection lotTypeList = new ObjectCollection();
        try {
            // A count of 3 reads 1 + 3×6 = 19 tokens, and a non-numeric count throws
            // NumberFormatException, which the handler reports as GWY-00004.
            lotTypeCount = Integer.parseInt(token.nextToken());
            if (lotTypeCount > 0) {
                for (int i = 0; i < lotTypeCount; i++) {
                    LotType lotType = new LotType();
                    lotType.setLotTypeId(token.nextToken());
                    lotType.setLotTypeDesc(token.nextToken());
                    lotType.setIsMaintLot(token.nextToken());
                    lotType.setIsControlledMaterial(token.nextToken());
                    lotType.setIsMergeAllowed(token.nextToken());
                    lotType.setIsSplitAllowed(token.nextToken());

                    lotTypeList.addObject(lotType);

                }

            }
            // Present even when the count is zero or negative, in which case the list is empty.
            tid.put("lottypelist", lotTypeList);
            return tid;
        } catch (Exception e) {
            Log.logError("GWY-00004",
                         "LotTypeQuery.parseRpyMsg() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                                      "LotTypeQuery.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
    }

    /**
     * Class.forName failure becomes NoClassDefFoundError so it can run inside the static module
     * initializer, which cannot throw checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
