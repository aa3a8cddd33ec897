/*
 * Builds a LOTQUERY_TBLINFO request against table LOCC for one location and turns the reply into a
 * flat map of that location's columns. The constructor sets the command and fills the inherited
 * tpShow with the column list. setMessage appends user, password, table and location condition to
 * the inherited tpMessage. parseRpyMsg then reads reply tokens in the same order as the SHOW
 * lines.
 */
package com.fa.tbl;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LocationDetailQuery extends TP{
    	/**
    	 * Resolves to "com.fa.tbl.LocationDetailQuery" during class initialisation, when
    	 * moduleClass is still null, so loadClass runs once and its Class is cached in
    	 * moduleClass; the name is passed to Log.logError as the source.
    	 */
    	public static final String
		module = (LocationDetailQuery.moduleClass == null ? (LocationDetailQuery.moduleClass = loadClass("com.fa.tbl.LocationDetailQuery")) : LocationDetailQuery.moduleClass).getName();

	static Class moduleClass;

    public LocationDetailQuery()
    {
        setCommand("LOTQUERY_TBLINFO");
        this.setShow();
    }
    public void setMessage(Map TID) throws ParserException
    {

        MapChecker mc = new MapChecker(TID);
        try
        {
            tpMessage = tpMessage + "USERID " + (String) mc.getobj("username") + getTPDelimiter();
            tpMessage = tpMessage + "PWD " + (String) mc.getobj("password") + getTPDelimiter();
            // The WHERE clause is written with no presence check and no linker, unlike the list
            // queries, so every request filters on LOCATIONID with the condition MapChecker builds
            // from the location key.
            tpMessage = tpMessage + "FROM LOCC" + getTPDelimiter();
            //add location condition
            tpMessage = tpMessage + "WHERE LOCATIONID" + mc.getCondition("location") +
                               getTPDelimiter();

        }
        catch (MapCheckException me)
        {
            // A MapCheckException keeps its own error code in the ParserException and is only
            // printed, while every other exception is also logged and re-coded as GWY-00005.
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                       "LocationDetailQuery.setMessage()Error!" + me.getMessage(), me);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                               "LocationDetailQuery.setMessage() other Error!" + e.getMessage(),module, e);
            throw new ParserException("GWY-00005",
                       "LocationDetailQuery.setMessage() other Error!" + e.getMessage(), e);
        }
    }
    /**
     * Each SHOW line names one reply column and END closes the list; parseRpyMsg reads eight
     * tokens in exactly this order, so any column change must be mirrored there.
     */
    public void setShow()
    {
        tpShow = tpShow + "SHOW LOCATIONID" + getTPDelimiter();
        tpShow = tpShow + "SHOW DESCRIPTION" + getTPDelimiter();

        tpShow = tpShow + "SHOW PRODAREA" + getTPDelimiter();
        tpShow = tpShow + "SHOW LOCATIONTYPE" + getTPDelimiter();

        tpShow = tpShow + "SHOW ISCONTROLLEDREJECTDEST" + getTPDelimiter();
        tpShow = tpShow + "SHOW PERMITSHIP" + getTPDelimiter();

        tpShow = tpShow + "SHOW ACCEPTLOT" + getTPDelimiter();
        tpShow = tpShow + "SHOW DISPATCHTYPE" + getTPDelimiter();

        tpShow = tpShow + "END" + getTPDelimiter();

    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException
    {

        Map tid = new HashMap();
        int locationCount = 0;
        try
        {
            locationCount = Integer.parseInt(token.nextToken());
            // Only the first record is read even when the count is larger: a count of 3 yields one
            // location's fields plus locationnumber "3". For zero or a negative count, the map
            // holds only locationnumber.
            if (locationCount > 0)
            {
                tid.put("location", token.nextToken());
                tid.put("description", token.nextToken());

                tid.put("prodarea", token.nextToken());
                tid.put("locationtype", token.nextToken());

                tid.put("iscontrolledrejectdest", token.nextToken());
                tid.put("permitship", token.nextToken());

                tid.put("acceptlot", token.nextToken());
                tid.put("dispatchtype", token.nextToken());

            }

            tid.put("locationnumber", String.valueOf(locationCount));
            return tid;
        }
        catch (Exception e)
        {
            Log.logError("GWY-00004",
                               "LocationDetailQuery.parseRpyMsg() other Error!" + e.getMessage(), module, e);
            throw new ParserException("GWY-00004",
                       "LocationDetailQuery.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
    }

    	/**
    	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError because a static field
    	 * initializer such as module may not throw checked exceptions.
    	 */
    	static Class loadClass(String className) {
    		try {
    			return Class.forName(className);
    		}
    		catch (ClassNotFoundException ex) {
    			throw new NoClassDefFoundError(ex.getMessage());
		}
    	}
}
