/*
 * Builds the EQPSTATUS_UPDATE request and parses its reply, which carries an optional list of text
 * lines. setMessage appends the user, equipment, new status and comment fields to the inherited
 * tpMessage, substituting a fixed comment when the formatted one is empty, and then adds whatever
 * Parser.packMsgbyKey builds from the changechild entry. setShow, called once from the
 * constructor, asks for four equipment fields followed by a TPS_INFOTEXT block of key, block
 * number and text. parseRpyMsg reads the reply tokens back in that same order.
 */
package com.fa.equipment;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Line;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for EQPSTATUS_UPDATE
 */
public class EqpStatusChange extends TP
{
    public EqpStatusChange()
    {
        // tpShow is filled once here, since setShow only appends.
        setCommand("EQPSTATUS_UPDATE");
        setShow();
    }

    /**
     * Each call appends to tpMessage, so reusing an object repeats the fields. Checker errors keep
     * their own code; any other exception is logged and rethrown as GWY-00005.
     */
    public void setMessage(Map TID)throws ParserException
    {
		MapChecker mc = new MapChecker(TID);
		try{
            this.tpMessage += "USERID " + mc.getobj("username") + getTPDelimiter();
            this.tpMessage += "PWD " + (String)mc.getobj("password") + getTPDelimiter();
            this.tpMessage += "EQPID "+" " + (String)mc.getobj("eqpid") + getTPDelimiter();
            this.tpMessage += "EQPSTAT " + (String)mc.getobj("newstatus")+ getTPDelimiter();
            // Unlike EqpStartRun, the comment here goes through the checker, so the comment key is
            // handled like the other required keys.
            String tmpCmt = Parser.BreakCmt((String)mc.getobj("comment"), getTPDelimiter());
            // an empty comment is replaced by a default one
            this.tpMessage += (tmpCmt.equals("")?"COMMENT 1\nChangeStatus\n":tmpCmt);
            // Unlike the other fields, this one is packed from the raw map, not through the
            // checker.
            this.tpMessage += Parser.packMsgbyKey("changechild",TID);
		}catch(MapCheckException me){
			System.out.println(me.toString());
			throw new ParserException(me.getErrCode(),
									  "EqpStatusChange.setMessage()Error!"+me.getMessage(), me);
		}catch(Exception e){
			System.out.println(e.toString());
			Log.logError("GWY-00005",
                         "EqpStatusChange.setMessage() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00005", "EqpStatusChange.setMessage() other Error!"+e.getMessage(), e);
		}
    }

    /**
     * The last five lines request a repeating sub-block; parseRpyMsg expects a row count and then
     * three tokens per row in KEY, BLOCKNUM, TEXT order.
     */
    public void setShow()
    {
        this.tpShow += "SHOW EQPS.EQPID"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.STATUS"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.CHANGEDT"+getTPDelimiter();
        this.tpShow += "SHOW EQPS.LOTIDCOUNT"+getTPDelimiter();
        this.tpShow += "FROM TPS_INFOTEXT"+getTPDelimiter();
        this.tpShow += "SHOW KEY"+getTPDelimiter();
        this.tpShow += "SHOW BLOCKNUM"+getTPDelimiter();
        this.tpShow += "SHOW TEXT"+getTPDelimiter();
        this.tpShow += "END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)throws ParserException
    {
		Map tid = new HashMap();
        int lineCount = 0;

		try {
			tid.put("eqpid", token.nextToken());
            tid.put("status", token.nextToken());
			tid.put("changedtime", token.nextToken());
            tid.put("lotcount", token.nextToken());

            // A count that is not an integer throws NumberFormatException, which the catch below
            // turns into GWY-00004.
            lineCount = Integer.parseInt(token.nextToken());
            // With a count of zero or less, no linelist key is put, so callers must allow for it
            // being absent rather than empty.
            if (lineCount > 0){
                ObjectCollection lineList = new ObjectCollection();
                Line line;
                // Each row consumes three tokens; a count of 2 reads six more tokens and numbers
                // the lines "1" and "2", counting from one rather than zero.
                for (int i = 0; i < lineCount; i++){
                    line = new Line();
                    line.setLineNum(String.valueOf(i + 1));
                    line.setKey(token.nextToken());
                    line.setBlockNum(token.nextToken());
                    line.setText(token.nextToken());
                    lineList.addObject(line);
                }
                tid.put("linelist", lineList);
            }

			return tid;
        }catch(Exception e){
            Log.logError("GWY-00004",
                         "EqpStatusChange.parseRpyMsg() other Error!"+e.getMessage(), module, e);
			throw new ParserException("GWY-00004", "EqpStatusChange.parseRpyMsg() other Error!"+e.getMessage(), e);
		}
    }
    public static final String module = EqpStatusChange.class.getName();
}
