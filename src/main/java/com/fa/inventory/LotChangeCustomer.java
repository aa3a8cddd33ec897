/*
 * Builds the LOTCHANGE_CUSTINFO request that updates customer fields on a lot, and maps its reply.
 * setMessage appends the checked user, password and lot id, then six customer keys taken straight
 * from the map through Parser.packMsgbyKey, and finally the comment. parseRpyMsg reads seven reply
 * tokens in the order of the SHOW lines.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotChangeCustomer extends TP {

		public static final String module = LotChangeCustomer.class.getName();

    public LotChangeCustomer() {
        setCommand("LOTCHANGE_CUSTINFO");

        setShow();
      
    }

    public void setMessage(Map TID)
    throws ParserException {
        MapChecker mc = new MapChecker(TID);

        try {
            //Field 1: Body-User ID
            tpMessage = tpMessage+"USERID "+mc.getobj("username")+getTPDelimiter();
            
            //Field 2: Body-PWD
            tpMessage = tpMessage+("PWD "+(String)mc.getobj("password")+getTPDelimiter());
            
            //Field 3 Lot id
						tpMessage = tpMessage+("LOTID "+(String)mc.getobj("lotid")+getTPDelimiter());
						// These keys are passed with the raw map rather than through the checker,
						// so MapChecker does not validate them here. They appear in tpMessage in
						// the order of these lines.
						tpMessage = tpMessage+Parser.packMsgbyKey("cr1", TID);
						tpMessage = tpMessage+Parser.packMsgbyKey("cr2", TID);
						tpMessage = tpMessage+Parser.packMsgbyKey("cr3", TID);
						tpMessage = tpMessage+Parser.packMsgbyKey("customername", TID);
						tpMessage = tpMessage+Parser.packMsgbyKey("custordernumber", TID);
            // ignorealiasflag is sent but has no SHOW line, so it does not come back in the reply
            // map.
            tpMessage = tpMessage+Parser.packMsgbyKey("ignorealiasflag", TID);
            //Field 4 Comment
						tpMessage = tpMessage+Parser.BreakCmt((String)TID.get("comment"), getTPDelimiter());
        } catch(MapCheckException me) {
						System.out.println(me.toString());
            // A checker failure keeps its own error code; any other exception, such as a
            // ClassCastException from a non-String password or lotid, becomes GWY-00005.
            throw new ParserException(me.getErrCode(), "LotChangeCustomer.setMessage()"+"Error!"+me.getMessage(), me);
        } catch(Exception e) {
						System.out.println(e.toString());
            throw new ParserException("GWY-00005","LotChangeCustomer.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow() {
        tpShow = tpShow+"SHOW ACTL.LOTID"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.CR1"+getTPDelimiter();
				tpShow = tpShow+"SHOW ACTL.CR2"+getTPDelimiter();
				tpShow = tpShow+"SHOW ACTL.CR3"+getTPDelimiter();
				tpShow = tpShow+"SHOW ACTL.CUSTOMERNAME"+getTPDelimiter();
				tpShow = tpShow+"SHOW ACTL.CUSTORDERNUMBER"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOTCMNT"+getTPDelimiter();
        // END closes the list, and the seven SHOW lines above it map one to one onto the seven
        // tokens parseRpyMsg reads.
        tpShow = tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException {
        Map tid = null;

        try {
        	 tid = new HashMap();
           tid.put("lotid", token.nextToken());
           tid.put("cr1", token.nextToken());
           tid.put("cr2", token.nextToken());
           tid.put("cr3", token.nextToken());
           tid.put("customername", token.nextToken());
           tid.put("custordernumber", token.nextToken());
           // The lot comment is stored under lotcmt. Changing setShow without changing this
           // sequence would shift every later key onto the wrong value.
           tid.put("lotcmt", token.nextToken());
        } catch(Exception e) {
            throw new ParserException("GWY-00004","LotChangeCustomer.parseRpyMsg() other Error!"+e.getMessage(), e);
        }

        return tid;
    }
}
