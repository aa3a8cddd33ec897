/*
 * Builds a LOTQUERY_TBLINFO request on table LOCC, optionally filtered by location, and turns the
 * reply into a list of Location objects. The constructor sets the command and fills the inherited
 * tpShow with seven columns. setMessage appends credentials, table and filter to the inherited
 * tpMessage. parseRpyMsg then reads seven tokens per record in that SHOW order.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Location;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LocationQuery extends TP {
    /**
     * Evaluated once at class initialisation: moduleClass is null then, so loadClass yields the
     * Class for "com.fa.tbl.LocationQuery", which is cached and whose name becomes the log source.
     */
    public static final String module = (LocationQuery.moduleClass == null ? (LocationQuery.moduleClass =
                                                                loadClass(
                        "com.fa.tbl.LocationQuery")) : LocationQuery.moduleClass).getName();

    static Class moduleClass;

    public LocationQuery() {
        setCommand("LOTQUERY_TBLINFO");
        this.setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        // Position of the next condition, handed to getLinker; with a single optional filter it
        // only ever reaches 1.
        int linker = 0;
        MapChecker mc = new MapChecker(TID);
        try {
            //Create USERID keyword
            tpMessage = tpMessage + "USERID " + (String) mc.getobj("username") + getTPDelimiter();
            //Create PWD keyword
            tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") + getTPDelimiter();
            //Create FROM keyword
            tpMessage = tpMessage + "FROM LOCC" + getTPDelimiter();
            //Create Linkers And WhereClause
            if (TID.get("location") != null) {
                // Without a location key, no condition is added and the message ends after FROM
                // LOCC.
                linker++;
                tpMessage = tpMessage +
                        getLinker(linker, true) + "LOCATIONID" + mc.getCondition("location") + getTPDelimiter();
            }

        } catch (MapCheckException me) {
            // MapCheckException is caught before the general handler so its error code survives;
            // it is printed but not logged, while other exceptions are logged and re-coded as
            // GWY-00005.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                    "LocationQuery.setMessage()Error!" + me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                         "LocationQuery.setMessage() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00005",
                    "LocationQuery.setMessage() other Error!" + e.getMessage(),
                    e);
        }
    }

    /**
     * ISCONTROLLEDREJECTDEST is not requested here, which is why each record parsed below is seven
     * tokens long; keep this list and the setters in parseRpyMsg in step.
     */
    public void setShow() {
        tpShow = tpShow + "SHOW LOCATIONID" + getTPDelimiter();
        tpShow = tpShow + "SHOW DESCRIPTION" + getTPDelimiter();

        tpShow = tpShow + "SHOW PRODAREA" + getTPDelimiter();
        tpShow = tpShow + "SHOW LOCATIONTYPE" + getTPDelimiter();


        tpShow = tpShow + "SHOW PERMITSHIP" + getTPDelimiter();

        tpShow = tpShow + "SHOW ACCEPTLOT" + getTPDelimiter();
        tpShow = tpShow + "SHOW DISPATCHTYPE" + getTPDelimiter();

        tpShow = tpShow + "END" + getTPDelimiter();

    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {

        Map tid = new HashMap();
        int locationCount = 0;
        ObjectCollection locationList = new ObjectCollection();
        try {
            // The first token is the record count. A count of 2 consumes 1 + 2×7 = 15 tokens, and
            // a non-numeric count throws NumberFormatException, reported as GWY-00004.
            locationCount = Integer.parseInt(token.nextToken());
            if (locationCount > 0) {
                for (int i = 0; i < locationCount; i++) {
                    Location location = new Location();
                    location.setLocationID(token.nextToken());
                    location.setLocationDesc(token.nextToken());
                    location.setProdArea(token.nextToken());
                    location.setLocationType(token.nextToken());
                    location.setPermitShip(token.nextToken());
                    location.setAcceptLot(token.nextToken());
                    location.setDispatchType(token.nextToken());
                    locationList.addObject(location);

                }

            }
            // Zero or negative counts leave this list empty, so the map always carries a
            // locationlist entry on success.
            tid.put("locationlist", locationList);
            return tid;
        } catch (Exception e) {
            Log.logError("GWY-00004",
                         "LocationQuery.parseRpyMsg() other Error!" +
                         e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                                      "LocationQuery.parseRpyMsg() other Error!" +
                                      e.getMessage(), e);
        }
    }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError so the static module
     * initializer can call it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
