/*
 * Builds a lot query request from optional filter fields, then turns the reply into a list of
 * lots. The constructor fixes the command and writes the show section once. setMessage adds
 * credentials, the ACTIVE keyword and one condition for each filter key present. parseRpyMsg reads
 * the reply fields in exactly the order setShow asks for them, so the two methods must change
 * together. A failure in either method is rethrown as a ParserException; other than a map checker
 * error, it is also logged under this class's module name.
 */
package com.fa.wip;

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

public class LotsbyFieldsQuery extends TP {
    /**
     * Passed to Log.logError as the source name for every error this class logs.
     */
    public static final String module = LotsbyFieldsQuery.class.getName();

    /**
     * The show section is built here, before any setMessage call, so one instance carries the same
     * column list for every request.
     */
    public LotsbyFieldsQuery() {
        this.setCommand("LOTQUERY_RPMINFO");
        this.setShow();

    }

    /**
     * Appends to tpMessage rather than resetting it, so each call extends whatever text is already
     * there. A filter key is used only when its map value is non-null; the other keys are ignored.
     */
    public void setMessage(Map TID) throws ParserException {
        // Counts the filters added so far; getLinker receives this count, so the first condition
        // is built with 1 and each later one with the next number.
        int linker = 0;
        MapChecker mc = new MapChecker(TID);

        try {
            //Set User ID;
            this.tpMessage += "USERID " + (String) mc.getobj("username") + this.
                    getTPDelimiter();

            //Set PWD;
            this.tpMessage += "PWD " + (String) mc.getobj("password") + this.
                    getTPDelimiter();

            //Set ACTIVE.
            this.tpMessage += "ACTIVE" + this.getTPDelimiter();

            //Set LOTID;
            if (TID.get("lotid") != null) {
                // Incremented before getLinker is called, so the first filter added, whichever key
                // it is, gets linker 1.
                linker++;
                this.tpMessage = tpMessage +
                    this.getLinker(linker, true) + "LOTID" +
                    mc.getCondition("lotid");

            }

            //Set CAPABILITY;
            if (TID.get("capability") != null) {
                linker++;
                this.tpMessage = this.tpMessage +
                                 this.getLinker(linker, true) + "CAPABILITY='" +
                                 (String) TID.get("capability") + "'";

            }

            //Set EQPID;
            if (TID.get("eqpid") != null) {
                linker++;
                this.tpMessage = this.tpMessage +
                    this.getLinker(linker, true) + "EQPID='" +
                    (String) TID.get("eqpid") + "'";

            }

            //Set STATE;
            if (TID.get("state") != null) {
                linker++;
                this.tpMessage = this.tpMessage +
                    this.getLinker(linker, true) + "STATE='" +
                    (String) TID.get("state") + "'";
            }

            //Set Location;
            if (TID.get("location") != null) {
                // Single quotes inside the value are doubled before it is quoted, so a location of
                // O'HARE is sent as LOCATION='O''HARE'.
                linker++;
                this.tpMessage = this.tpMessage +
                    this.getLinker(linker, true) + "LOCATION='" +
                    ((String) TID.get("location")).replace("'", "''") + "'";

            }

            //Set LotType;
            if (TID.get("lottype") != null) {
                // Lot type, part name and customer order number go through the same quote doubling
                // as location.
                linker++;
                this.tpMessage = this.tpMessage + this.getLinker(linker, true) +
                    "ACTLFLD('LOTTYPE')='" + ((String) TID.get("lottype")).replace("'", "''") + "'";

            }

            //Set PartName;
            if (TID.get("partname") != null) {
                linker++;
                this.tpMessage = this.tpMessage + this.getLinker(linker, true) +
                    "ACTLFLD('PARTNAME')='" + ((String) TID.get("partname")).replace("'", "''") + "'";

            }

            //Set HoldCode;
            if (TID.get("holdcode") != null) {
                linker++;
                this.tpMessage = this.tpMessage + this.getLinker(linker, true) +
                    "ACTLFLD('HOLDCODE')='" + (String) TID.get("holdcode") + "'";

            }

            //Set CustOrderNumber;
            if (TID.get("custordernumber") != null) {
                linker++;
                this.tpMessage = this.tpMessage + this.getLinker(linker, true) +
                    "ACTLFLD('CUSTORDERNUMBER')='" +
                    ((String) TID.get("custordernumber")).replace("'", "''") + "'";

            }

            //Set MainTPDelimiter;
            if (linker > 0) {
                // The closing delimiter is written only if at least one filter was added; with no
                // filters the message ends right after ACTIVE and its delimiter.
                this.tpMessage = this.tpMessage + this.getTPDelimiter();

            }

        } catch (MapCheckException me) {
            System.out.println(me.toString());
            // Keeps the map checker's own error code so the caller sees why the credentials or lot
            // condition were rejected.
            throw new ParserException(me.getErrCode(),
                                      "LotsbyFieldsQuery.setMessage()Error!" +
                                      me.getMessage(), me);

        } catch (Exception e) {
            System.out.println(e.toString());
            // Any other failure, such as a filter value that is not a String, is logged and
            // rethrown under the fixed code GWY-00005.
            Log.logError("GWY-00005",
                         "LotsbyFieldsQuery.setMessage() other Error!" +
                         e.getMessage(), this.module, e);

            throw new ParserException("GWY-00005",
                                      "LotsbyFieldsQuery.setMessage() other Error!" +
                                      e.getMessage(), e);

        }
    }

    /**
     * Each SHOW column ends with '//' so the reply row for one lot splits on "//" in parseRpyMsg.
     * The 24 columns, from LOTID through CURPRCDKIND, are read back one setter each in the same
     * order.
     */
    public void setShow() {
        // Rows come back sorted by lot id, so the lot list keeps that order.
        this.tpShow = this.tpShow + "SORT LOTID" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW LOTID//'//'" + this.getTPDelimiter();

        // The second column, read back as the external priority.
        this.tpShow = this.tpShow + "SHOW FMT_I(ACTLFLD('EXTERNALPRIORITY'),2)//'//'" +
                      this.getTPDelimiter();
        this.tpShow = this.tpShow + "SHOW ACTLFLD('COMCLASS')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('STARTMAINQTY')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('LOTTYPE')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('QUEUETIME')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('PARTNAME')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('TRACKINTIME')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('STAGE')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW ACTLFLD('CAPABILITY')//'//'" +
                      this.getTPDelimiter();

        //Recipe docu id and force docu.
        this.tpShow = this.tpShow + "SHOW RECPFLD('DOCUID')//'//'" +
                      this.getTPDelimiter();
        this.tpShow = this.tpShow + "SHOW RECPFLD('FORCEDOCU')//'//'" +
                      this.getTPDelimiter();

        //Part docu id.
        this.tpShow = this.tpShow + "SHOW PARTFLD('DOCUID')//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW LOCATION//'//'" + this.
                      getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW EQPID//'//'" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW STATE//'//'" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW PRIORITY//'//'" +
                      this.getTPDelimiter();

        this.tpShow = this.tpShow +
                      "SHOW FMT_I(CURMAINQTY,3)//'//'" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW PARTID//'//'" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "SHOW RECPID//'//'" + this.getTPDelimiter();
        this.tpShow = this.tpShow + "SHOW ACTLFLD('REQDTIME')//'//'" +
                      this.getTPDelimiter();
        
        this.tpShow = this.tpShow + "SHOW ACTLFLD('PLANSTARTTIME')//'//'" +
                      this.getTPDelimiter();
        // This column becomes the lot's alternate recipe count in parseRpyMsg.
        this.tpShow = this.tpShow + "SHOW FMT_I(ACTLFLD('CACHEPINSPIARCOUNT'),1)//'//'" +
        this.getTPDelimiter();
        
        // The last column has no '//' after it, so the final token of a row is this value alone.
        this.tpShow = this.tpShow + "SHOW CURPRCDKIND"  + this.getTPDelimiter();

        // Two END lines close the show section.
        this.tpShow = this.tpShow + "END" + this.getTPDelimiter();

        this.tpShow = this.tpShow + "END" + this.getTPDelimiter();


    }

    /**
     * The first token is the number of lots; each later token is one lot row, cut into fields on
     * "//" and trimmed. For a reply of "2" followed by two rows, two Lot objects are built in
     * reply order. A count of zero or less returns an empty map with no "lotlist" key.
     */
    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        // in some case, may have multi lots, so just return a list of lots.
        int lotNum = 0;
        HashMap tid = new HashMap();
        String delimiter = new String("//");
        DataTokenizer lotToken = null;
        Lot lot = null;
        ObjectCollection lotList = null;
        StringBuffer preset = new StringBuffer();
        String tmpString = new String();

        try {
            // A count that is not an integer throws NumberFormatException, which the catch below
            // turns into GWY-00004.
            lotNum = Integer.valueOf(token.nextToken()).intValue();

            if (lotNum > 0) {
                lotList = new ObjectCollection();

                for (int i = 0; i < lotNum; i++) {
                    // A new tokenizer per row keeps one lot's fields from running into the next
                    // row.
                    lotToken = new DataTokenizer(token.nextToken(), delimiter);
                    lot = new Lot();
                    // The reads from here on follow the SHOW order in setShow; adding or moving a
                    // column there shifts every later field here.
                    lot.setLotid(lotToken.nextTokenTrimed());
                    lot.setExtPriority(lotToken.nextTokenTrimed());
                    lot.setComClass(lotToken.nextTokenTrimed());
                    lot.setStartMainQty(lotToken.nextTokenTrimed());
                    lot.setLotType(lotToken.nextTokenTrimed());
                    lot.setQueueTime(lotToken.nextTokenTrimed());
                    lot.setPartName(lotToken.nextTokenTrimed());
                    lot.setTrackInTime(lotToken.nextTokenTrimed());
                    lot.setStageID(lotToken.nextTokenTrimed());
                    lot.setCapabilityID(lotToken.nextTokenTrimed());

                    //Recipe docu id and force docu.
                    tmpString = lotToken.nextTokenTrimed();
                    // replaceAll removes every space, not just the ends: a value of "D 12 A" is
                    // stored as "D12A".
                    tmpString = tmpString.replaceAll(" ", "");
                    lot.setRecpDocuId(tmpString);
                    lot.setForceDocu(lotToken.nextTokenTrimed());
                    //Part docu id, spaces removed like the recipe docu id.
                    tmpString = lotToken.nextTokenTrimed();
                    tmpString = tmpString.replaceAll(" ", "");
                    lot.setPartDocuId(tmpString);

                    lot.setLocationID(lotToken.nextTokenTrimed());
                    lot.setEquipmentID(lotToken.nextTokenTrimed());
                    lot.setStatusID(lotToken.nextTokenTrimed());
                    lot.setPriority(lotToken.nextTokenTrimed());
                    // Current quantity is stored as returned, without removing spaces.
                    tmpString = lotToken.nextTokenTrimed();
                    lot.setCurMainQty(tmpString);

                    tmpString = lotToken.nextTokenTrimed();
                    // Part id loses all its spaces, like the docu ids and the recipe id.
                    tmpString = tmpString.replaceAll(" ", "");
                    lot.setPartID(tmpString);

                    //Clear empty spaces in RecpID.
                    tmpString = lotToken.nextTokenTrimed();
                    tmpString = tmpString.replaceAll(" ", "");
                    lot.setRecpID(tmpString);
                    lot.setRequiredTime(lotToken.nextTokenTrimed());
                    lot.setPlanStartTime(lotToken.nextTokenTrimed());
                    // Reads the CACHEPINSPIARCOUNT column into the alternate recipe count.
                    lot.setAltRecpCount(lotToken.nextTokenTrimed());

                    
                    lot.setCurRunKind(lotToken.nextTokenTrimed());
                   
                    
                    lotList.addObject(lot);

                }

                // The key is set only when the count is positive, so callers must handle a map
                // without "lotlist".
                tid.put("lotlist", lotList);
            }

            return tid;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            Log.logError("GWY-00004",
                         "LotsbyFieldsQuery.parseRpyMsg() other Error!" +
                         e.getMessage(), this.module, e);

            // Too few rows or fields for the stated count end up here as well and are rethrown as
            // GWY-00004.
            throw new ParserException("GWY-00004",
                                      "LotsbyFieldsQuery.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
    }

}
