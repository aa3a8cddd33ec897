/*
 * Builds a LOTSPLIT_PERMANENT request from the lot id, a required component list and a comment,
 * and maps the six-field reply into parent and sublot entries. The constructor sets the command
 * and appends six SHOW lines, three for ACTL and three for SUBLOT. setMessage appends its pairs to
 * the inherited tpMessage. parseRpyMsg reads the tokens in exactly that SHOW order, first the
 * parent triple and then the sublot triple. A map lookup failure is rethrown with its own code,
 * and other failures are logged through Log before being rethrown.
 */
package com.fa.special;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.WaferCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotSplitIPermanent
        extends TP
{
    /**
     * Evaluates to "com.fa.special.LotSplitIPermanent", loading and caching the Class the first
     * time it is read.
     */
    public static final String module = (LotSplitIPermanent.moduleClass == null
            ? (LotSplitIPermanent.moduleClass = classForName(
            "com.fa.special.LotSplitIPermanent"))
            : LotSplitIPermanent.moduleClass).getName();

    static Class moduleClass;

    public LotSplitIPermanent() {
        setCommand("LOTSPLIT_PERMANENT");
        // Appends the SHOW lines once; calling setShow again would duplicate all six of them.
        setShow();
    }

    public void setMessage(Map TID) throws ParserException {
        MapChecker mc = new MapChecker(TID);
        try {
            tpMessage = tpMessage + "USERID " + mc.getobj("username") + getTPDelimiter();
            tpMessage += "PWD " + (String) mc.getobj("password") +getTPDelimiter();
            tpMessage = tpMessage + "LOTID " + (String) mc.getobj("lotid") + getTPDelimiter();
            // Unlike the optional entries in the scrap requests, complist is fetched with the
            // one-argument lookup, so it is mandatory. Its value must be a WaferCollection, which
            // Parser packs using the same delimiter as the other pairs.
            tpMessage += Parser.packMsgbyComponentList((WaferCollection) mc.getobj("complist"),getTPDelimiter());
            // The comment is read straight from the map, so its absence produces no
            // MapCheckException.
            tpMessage += Parser.BreakCmt((String) TID.get("comment"),getTPDelimiter());
        } catch (MapCheckException me) {
            System.out.println(me.toString());
            throw new ParserException(me.getErrCode(),
                    "LotSplitIPermanent.setMessage()Error!" + me.getMessage(), me);
        } catch (Exception e) {
            System.out.println(e.toString());
            Log.logError(
                    "GWY-00005",
                    "LotSplitIPermanent.setMessage() other Error!" + e.getMessage(),
                    module, e);
            throw new ParserException(
                    "GWY-00005",
                    "LotSplitIPermanent.setMessage() other Error!" + e.getMessage(), e);
        }
    }

    public void setShow() {
        this.tpShow +=
                "SHOW ACTL.LOTID" + getTPDelimiter();
        this.tpShow +=
                "SHOW ACTL.CURMAINQTY" + getTPDelimiter();
        this.tpShow  +=
                "SHOW EXTERN(ACTL.COMCLASS)" +getTPDelimiter();
        this.tpShow  +=
                "SHOW SUBLOT.LOTID" + getTPDelimiter();
        this.tpShow +=
                "SHOW SUBLOT.CURMAINQTY" + getTPDelimiter();
        this.tpShow +=
                "SHOW EXTERN(SUBLOT.COMCLASS)" + getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token) throws ParserException {
        HashMap tid = new HashMap();
        try {
            // The first three tokens answer the ACTL lines, so they are stored under parent keys.
            tid.put("parentlotid", token.nextToken());
            tid.put("parentcurmainqty", token.nextToken());
            tid.put("parentcomclass", token.nextToken());

            // The next three answer the SUBLOT lines. Reordering the SHOW lines without changing
            // these reads would file values under the wrong keys.
            tid.put("sublotid", token.nextToken());
            tid.put("subcurmainqty", token.nextToken());
            tid.put("subcomclass", token.nextToken());
            return tid;
        } catch (Exception e) {
            // Parse failures are logged with module as the source before being rethrown with code
            // GWY-00004.
            Log.logError(
                    "GWY-00004",
                    "LotSplitIPermanent.parseRpyMsg() other Error!" + e.getMessage(),
                    module, e);
            throw new ParserException(
                    "GWY-00004",
                    "LotSplitIPermanent.parseRpyMsg() other Error!" + e.getMessage(), e);
        }
    }

    /**
     * Converts the checked exception into an Error, so the static module initialiser needs no try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
