/*
 * Builds the LOTCOMMENT_CHLOTCMNT request that sets a lot's comment text, and maps its reply.
 * setMessage appends user, password and lot id to tpMessage, then rejects a lot comment of 25 or
 * more characters before appending it. parseRpyMsg reads lot id, state and comment in the order of
 * the SHOW lines.
 */
package com.fa.inventory;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotChangeCmt extends TP {

		public static final String module = LotChangeCmt.class.getName();

    public LotChangeCmt() {
        setCommand("LOTCOMMENT_CHLOTCMNT");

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
						// String.valueOf turns a null value from the checker into the four
						// characters of null, so the length test itself never throws. A
						// 24-character comment passes, and a 25-character one is rejected with
						// GWY-00026.
						if(String.valueOf(mc.getobj("lotcmnt")).length()>=25){
							System.out.println(100);
							Exception e=null;
							throw new ParserException("GWY-00026", 
                  "LotChangeCmt.setMessage()" + "Error!" + 
                  "lotcmnt too long,should less than 25",e);
						}
						// Appended only once the length check has passed. The ParserException
						// catch that follows rethrows the length error unchanged; without it the
						// generic catch would rewrap it as GWY-00005.
						tpMessage = tpMessage+("LOTCMNT "+(String)mc.getobj("lotcmnt")+getTPDelimiter());
        } catch(ParserException pe) { throw pe;
        } catch(MapCheckException me) {
						System.out.println(me.toString());
            throw new ParserException(me.getErrCode(), "LotChangeCmt.setMessage()"+"Error!"+me.getMessage(), me);
        } catch(Exception e) {
        	System.out.println(e.toString());
            throw new ParserException("GWY-00005","LotChangeCmt.setMessage() other Error!"+e.getMessage(), e);
        }
    }

    public void setShow() {
        tpShow = tpShow+"SHOW ACTL.LOTID"+getTPDelimiter();
				tpShow = tpShow+"SHOW EXTERN(ACTL.STATE)"+getTPDelimiter();
        tpShow = tpShow+"SHOW ACTL.LOTCMNT"+getTPDelimiter();
        tpShow = tpShow+"END"+getTPDelimiter();
    }

    public Map parseRpyMsg(DataTokenizer token)
    throws ParserException {
        Map tid = null;

        try {
        		tid = new HashMap();
            tid.put("lotid", token.nextToken());
            tid.put("state", token.nextToken());
            // The reply comment is stored under the key lotcmt, not the request key lotcmnt.
            tid.put("lotcmt", token.nextToken());
        } catch(Exception e) {
            throw new ParserException("GWY-00004","LotChangeCmt.parseRpyMsg() other Error!"+e.getMessage(), e);
        }

        return tid;
    }
}
