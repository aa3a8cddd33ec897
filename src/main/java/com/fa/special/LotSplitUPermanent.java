/*
 * Builds the LOTSPLIT_PERMANENT request and turns its reply into a map. The constructor sets the
 * command and fills tpShow with three ACTL and three SUBLOT lines. setMessage appends the request
 * fields to tpMessage, and parseRpyMsg reads one reply token per SHOW line.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Title:LotSplitUPermanent</p>
 */
public class LotSplitUPermanent extends TP
{
    public static final String module = LotSplitUPermanent.class.getName();

    public LotSplitUPermanent()
    {
        super();
        this.setCommand("LOTSPLIT_PERMANENT");
        // setShow appends with +=, so each extra call repeats all six SHOW lines.
        this.setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            // Each field is the keyword, a space, the value and the delimiter; for lotid L1 and
            // splitqty 5 this adds LOTID L1 and QTY 5. username is not cast, so any object goes in
            // through toString, but a non-String in a cast field throws ClassCastException and
            // ends as GWY-00005.
            tpMessage += "USERID "+ mc.getobj("username") + getTPDelimiter() ;
            tpMessage += "PWD "+ (String) mc.getobj("password") + getTPDelimiter();
            tpMessage += "LOTID "+ (String) mc.getobj("lotid") + getTPDelimiter();
            tpMessage += "QTY "+ (String)mc.getobj("splitqty") + getTPDelimiter();
            // comment is taken from TID directly rather than through mc.
            tpMessage += Parser.BreakCmt((String)TID.get("comment"),getTPDelimiter());
        }catch(MapCheckException me) {
            System.out.println(me.toString());
            // The checker's own error code is passed on instead of a fixed one.
            throw new ParserException(me.getErrCode(), "LotSplitUPermanent.setMessage()Error!" + me.getMessage(),me);
        }catch(Exception e) {
            System.out.println(e.toString());
            Log.logError("GWY-00005",
                    "LotSplitUPermanent.setMessage()" +" other Error!" + e.getMessage(),module,e);
            throw new ParserException("GWY-00005",
                    "LotSplitUPermanent.setMessage()" + " other Error!" + e.getMessage(),e);
        }
    }

    public void setShow() {
        tpShow += "SHOW ACTL.LOTID"+ getTPDelimiter();
        tpShow += "SHOW ACTL.CURMAINQTY"+ getTPDelimiter();
        tpShow += "SHOW EXTERN(ACTL.COMCLASS)"+ getTPDelimiter();
        tpShow += "SHOW SUBLOT.LOTID"+ getTPDelimiter();
        tpShow += "SHOW SUBLOT.CURMAINQTY"+ getTPDelimiter();
        tpShow += "SHOW EXTERN(SUBLOT.COMCLASS)"+ getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        Map tid = new HashMap();
        try {            
            // Keys follow the SHOW lines in order, parent lot first and then the sublot, so the
            // two lists must change together; any exception from nextToken ends as GWY-00004 and
            // no partial map is returned.
            tid.put("parentlotid", token.nextToken());
            tid.put("parentcurmainqty", token.nextToken());
            tid.put("parentcomclass", token.nextToken());

            tid.put("sublotid", token.nextToken());
            tid.put("subcurmainqty", token.nextToken());
            tid.put("subcomclass", token.nextToken());
        }catch(Exception e) {
            Log.logError("GWY-00004",
                    "LotSplitUPermanent.parseRpyMsg()" + " other Error!" + e.getMessage(),module,e);
            throw new ParserException("GWY-00004",
                    "LotSplitUPermanent.parseRpyMsg()" +" other Error!" + e.getMessage(),e);
        }
        return tid;
    }
}
