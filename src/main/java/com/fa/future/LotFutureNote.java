/*
 * Builds the request text for the LOTSPEC_FUTURENOTE command and turns its reply tokens into a
 * map. The constructor sets the command and fills the SHOW list once. setMessage appends the
 * login, the lot, the procedure stack, the note text, the repeatable flag and an optional comment
 * to tpMessage. parseRpyMsg reads the reply fields in the same order as the SHOW lines. Failures
 * in either method are rethrown as ParserException.
 */
package com.fa.future;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.Parser;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class LotFutureNote extends TP {
  public static final String module = LotFutureNote.class.getName();

  public LotFutureNote() {
    // setShow runs here, and because it appends to tpShow, calling it a second time would list
    // every field twice.
    setCommand("LOTSPEC_FUTURENOTE");
    setShow();
  }

  /**
   * Reads the keys username, password, lotid, futureprcdstack (cast to ObjectCollection), note
   * (cast to Note) and comment, and passes the whole map on for the repeatable key. Each piece is
   * appended to tpMessage, so the order of these steps is the order of fields in the request.
   */
  public void setMessage(Map TID) throws ParserException {
    MapChecker mc = new MapChecker(TID);
    try {
      tpMessage = tpMessage + "USERID " + mc.getobj("username") + getTPDelimiter();
      tpMessage = tpMessage + "PWD " + ( (String) mc.getobj("password")) + getTPDelimiter();
      tpMessage = tpMessage + "LOTID " + ( (String) mc.getobj("lotid")) + getTPDelimiter();
      tpMessage = tpMessage + Parser.packPrcdStack( (ObjectCollection) mc.getobj(
          "futureprcdstack"), "FUTUREPRCDSTACK ");
      Note note = (Note) mc.getobj("note");
      tpMessage = tpMessage + Parser.BreakNote(note.getNoteText(), getTPDelimiter());
      tpMessage = tpMessage + Parser.packMsgbyKey("repeatable", TID);
      // The comment block is added only when this check passes; the key is then read a second
      // time, this time without the extra argument, for the actual text.
      if (mc.getobj("comment", true) != "") {
        tpMessage = tpMessage + Parser.BreakCmt( (String) mc.getobj("comment"),
            getTPDelimiter());
      }
    }
    catch (MapCheckException me) {
      // MapChecker errors keep their own error code, while anything else, such as a failed cast or
      // a null note, is turned into GWY-00005 below.
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "LotFutureNote.setMessage()Error!" +
                                me.getMessage(), me);
    }
    catch (Exception e) {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005", "LotFutureNote.setMessage() other Error!" +
                                e.getMessage(), e);
    }
  }

  public void setShow() {
    // Each SHOW line names one reply field, and parseRpyMsg reads tokens by position, so adding,
    // removing or reordering a line here needs the same change there; END closes the list.
    tpShow = tpShow + "SHOW ACTL.LOTID" + getTPDelimiter();
    tpShow = tpShow + "SHOW ACTL.LOCATION" + getTPDelimiter();
    tpShow = tpShow + "SHOW ACTL.RECPID" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.TRIGGERTYPE" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.OBJECTTYPE" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.OBJECTID" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.LOTID" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.WHENINFO" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.PRCDNAME" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.INSTNUM" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.STEPPLACEMENT" + getTPDelimiter();
    tpShow = tpShow + "SHOW EXTERN(FUTA.ACTION)" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.FILETIME" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.PRCDID" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.STAGE" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.USERID" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.RETAINACTION" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.PERFORMANCECOUNT" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.EXPRESSIONLEN" + getTPDelimiter();
    tpShow = tpShow + "SHOW FUTA.EXPRESSION" + getTPDelimiter();
    tpShow = tpShow + "END" + getTPDelimiter();
  }

  /**
   * Reads twenty values in SHOW order, three ACTL fields and then seventeen FUTA fields, taking
   * the last one through nextExpression instead of nextToken. Any exception, including running out
   * of tokens, is rethrown as GWY-00004.
   */
  public Map parseRpyMsg(DataTokenizer token) throws ParserException {
    int futuActCount = 0;
    int cancleFutuActCount = 0;
    ObjectCollection futureAction = new ObjectCollection();
    ObjectCollection cancleFutureAction = new ObjectCollection();
    try {
      Map tid = new HashMap();
      tid.put("lotid", token.nextToken());
      tid.put("location", token.nextToken());
      tid.put("recpid", token.nextToken());
      tid.put("triggertype", token.nextToken());
      tid.put("objecttype", token.nextToken());
      tid.put("objectid", token.nextToken());
      tid.put("lotid", token.nextToken());
      tid.put("wheninfo", token.nextToken());
      tid.put("prcdname", token.nextToken());
      tid.put("instnum", token.nextToken());
      tid.put("stepplacement", token.nextToken());
      tid.put("action", token.nextToken());
      tid.put("filetime", token.nextToken());
      tid.put("prcdid", token.nextToken());
      tid.put("stage", token.nextToken());
      tid.put("userid", token.nextToken());
      tid.put("retainaction", token.nextToken());
      tid.put("performancecount", token.nextToken());
      tid.put("expressionlen", token.nextToken());
      tid.put("expression", nextExpression(token));
      return tid;

    }
    catch (Exception e) {
      System.out.println(e.toString());
      throw new ParserException("GWY-00004", "LotFutureNote.parseRpyMsg() other Error!" +
                                e.getMessage(), e);
    }

  }

}
