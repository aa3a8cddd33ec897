/*
 * Queries a lot's details and the state of each of its components with LOTQUERY_LOTINFO, the same
 * command LotCmdAllowed uses but with different show clauses. setMessage sends the credentials and
 * the lot id. setShow asks for eight lot fields and then the component set. parseRpyMsg stores the
 * eight fields under fixed map keys and collects the components as Wafer objects in a
 * WaferCollection.
 */
package com.fa.wip;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotCompsQuery extends TP
{
//Module Name
  public static final String module = LotCompsQuery.class.getName();

  public LotCompsQuery ()
  {
    super();
    setCommand("LOTQUERY_LOTINFO");
    setShow();
  }

/**
   tpMessage =   USER(UNAME), PASSWORD(PASSWORD), LOT(LOTID)
 **/
  public void setMessage (Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    try
      {
        // Username is concatenated without a cast, so a value of any type is turned into text. A
        // non-String password or lot id instead throws ClassCastException, which is reported as
        // GWY-00005.
        tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
        tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
        tpMessage += "LOTID " + (String)mc.getobj("lotid") + getTPDelimiter();
      }
    catch(MapCheckException me)
      {
        System.out.println(me.toString());
        throw new ParserException( me.getErrCode(),"LotCompsQuery.setMessage()Error!" + me.getMessage(), me);
      }
    catch(Exception e)
      {
        System.out.println(e.toString());
        Log.logError("GWY-00005","LotCompsQuery.setMessage() other Error!"
                     + e.getMessage(), LotCompsQuery.module, e);
        throw new ParserException("GWY-00005","LotCompsQuery.setMessage() other Error!"
                     + e.getMessage(), e);
      }
  }

  /**
     SHOW ACTL.LOTID SHOW ACTL.COMCLASS SHOW ACTL.CUSTORDERNUMBER
              SHOW ACTL.STARTMAINQTY SHOW EXTERN(ACTL.RECPID)
              SHOW EXTERN(ACTL.STATE) SHOW  ACTL.CURMAINQTY
              SHOW ACTL.MAINMATIDENT FROM ACTL.COMPONENTS SHOW COMPIDS
              SHOW EXTERN(COMPSTATE) SHOW COMPREJCAT END
   **/
  public void setShow()
  {
//    No external tag for COMCLASS.
    tpShow += "SHOW ACTL.LOTID" + getTPDelimiter();
    tpShow += "SHOW ACTL.COMCLASS" + getTPDelimiter();
    tpShow += "SHOW ACTL.CUSTORDERNUMBER" + getTPDelimiter();
    tpShow += "SHOW ACTL.STARTMAINQTY" + getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.RECPID)" + getTPDelimiter();
    tpShow += "SHOW EXTERN(ACTL.STATE)" + getTPDelimiter();
    tpShow += "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
    tpShow += "SHOW ACTL.MAINMATIDENT" + getTPDelimiter();
    // The component set is read back as a count, followed by three tokens for each component: id,
    // state and rejection category.
    tpShow += "FROM ACTL.COMPONENTS" + getTPDelimiter();
    tpShow += "SHOW COMPIDS" + getTPDelimiter();
    tpShow += "SHOW EXTERN(COMPSTATE)" + getTPDelimiter();
    tpShow += "SHOW COMPREJCAT" + getTPDelimiter();
    tpShow += "END" + getTPDelimiter();
   }


    public Map parseRpyMsg (DataTokenizer token) throws ParserException
    {
        int numComps = 0;
        Map tid = new HashMap();
        Wafer wafer = null;
        try
        {
            // The first eight tokens go to fixed keys in the order the fields are shown. The
            // RECPID value is stored under the key "recipeid".
            tid.put("lotid", token.nextToken());
            tid.put("comclass", token.nextToken());
            tid.put("custordernumber", token.nextToken());
            tid.put("startmainqty", token.nextToken());
            tid.put("recipeid", token.nextToken());
            tid.put("state", token.nextToken());
            tid.put("curmainqty", token.nextToken());
            tid.put("mainmatident", token.nextToken());
            numComps = Integer.valueOf(token.nextToken()).intValue();

            // If there are zero components, no "wafercollection" key is put.
            if(numComps > 0)
            {
    		    WaferCollection waferCollection = new WaferCollection();
                for(int i = 0; i < numComps; i++)
                {
                    wafer = new Wafer();
                    wafer.setWaferid(token.nextToken());
                    String compStatus = token.nextToken();
					// A component state of "Splitting" is stored as "Split", and every other state
					// is kept as it is. For example, the tokens "2 W1 Active R0 W2 Splitting R1"
					// give wafer W2 the status "Split".
					if (compStatus.equals("Splitting")) compStatus = "Split";
                    wafer.setStatusID(compStatus);
                    wafer.setRejectCode(token.nextToken());
                    waferCollection.addWafer(wafer);
                }
                tid.put("wafercollection", waferCollection);
            }
        }
        catch(Exception e)
        {
            // Any exception while reading is logged and rethrown as GWY-00004; a non-numeric
            // component count is one example.
            Log.logError("GWY-00004",
                         "LotCompsQuery.parseRpyMsg() other Error!"+ e.getMessage(), module, e);
            throw new ParserException("GWY-00004","LotCompsQuery.parseRpyMsg() other Error!"+ e.getMessage(), e);
        }
            return tid;
    }
}
