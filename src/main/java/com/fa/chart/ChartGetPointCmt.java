/*
 * Builds the request for a chart query that fetches the comments on one chart point and unpacks
 * the reply into a map. The constructor fixes the command and appends a long SHOW specification to
 * tpShow, and setMessage appends user, password, chart id, test operation number and entry time
 * lines to tpMessage. parseRpyMsg must read tokens in exactly the order that specification lists
 * them: seventeen header fields, then counted blocks for comment lines, rules tested, rules
 * violated, equipment status changes and recipes shut down. Adjacent comment lines sharing entity
 * type, entity id and entry time are merged into one PointComment.
 */
package com.fa.chart;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.object.PointComment;
import com.fa.util.DataTokenizer;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class ChartGetPointCmt extends TP
{
  /**
   * Lazily caches the Class in moduleClass; module is the fully qualified class name.
   */
  public static final String module = (ChartGetPointCmt.moduleClass == null ? (ChartGetPointCmt.moduleClass = classForName("com.fa.chart.ChartGetPointCmt")) : ChartGetPointCmt.moduleClass).getName();
  static Class moduleClass;

  public ChartGetPointCmt()
  {
    setCommand("CHTQUERY_GETCOMMENTS");
    // Because setShow appends to tpShow, calling it a second time would duplicate the whole
    // specification.
    setShow();
  }


  public void setMessage(Map TID) throws ParserException
  {

    MapChecker mc = new MapChecker(TID);
    // MapChecker failures keep their own error code; any other exception, such as a non-String
    // value failing the cast, maps to GWY-00005.
    try {
      this.tpMessage += String.valueOf(String.valueOf(new StringBuffer("USERID ").append((String)mc.getobj("username")).append(getTPDelimiter())));
      this.tpMessage += String.valueOf(String.valueOf(String.valueOf(new StringBuffer("PWD ").append((String)mc.getobj("password")).append(getTPDelimiter()))));
      this.tpMessage += String.valueOf(String.valueOf(String.valueOf(new StringBuffer("CHARTID ").append((String)mc.getobj("chartid")).append(getTPDelimiter()))));
      this.tpMessage += String.valueOf(new StringBuffer("TESTOPNO ").append((String)mc.getobj("testopno")).append(getTPDelimiter()));
      this.tpMessage += String.valueOf(new StringBuffer("ENTTIME ").append((String)mc.getobj("enttime")).append(getTPDelimiter()));

    }catch(MapCheckException me)
    {
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(),
                                new StringBuffer().append("ChartGetPointCmt.setMessage()Error!").append(me.getMessage()).toString(),me);
    }
    catch(Exception e)
    {
      System.out.println(e.toString());
      throw new ParserException("GWY-00005",
                                new StringBuffer().append("ChartGetPointCmt.setMessage() other Error!").append(e.getMessage()).toString(),e);
    }

  }

  public void setShow()
  {

    // Seventeen scalar header fields; parseRpyMsg reads exactly this many tokens, in this order,
    // before the first count, so adding or moving a line here needs the matching change there.
    this.tpShow += String.valueOf("SHOW CLOH.CHRTID".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.TESTOPNO".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.REVDATE ".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.ALTERNATEKEY".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.LOTID".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.ENTTIME".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.EQPSTATUS".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.USERID".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.CREATETIME".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.CORRECTIVEACTION".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.NUMRULESTESTED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.NUMRULESVIOLATED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.NUMEQPSTATUSCHANGED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.NUMRECIPESSHUTDOWN".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.PROCEDURESHUTDOWN".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.ARCHIVEFLAG".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW CLOH.RTIALARM".concat(String.valueOf(getTPDelimiter())));

    // Each FROM ... END block comes back as a count token followed by that many rows; in this
    // block each row carries the six fields listed below.
    this.tpShow += String.valueOf("FROM POINT_COMMENTS".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW ENTITYTYPE".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW ENTITYID".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW LOGENTRYTIME".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW USERID".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW TEXTLINENUMBER".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW TEXTLINE".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

    // Single-column blocks: each row is one token, collected unchanged into its own list.
    this.tpShow += String.valueOf("FROM CLOH.RULESTESTED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW RULEIDSTESTED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

    this.tpShow += String.valueOf("FROM CLOH.RULESVIOLATED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW RULEIDSVIOLATED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

    this.tpShow += String.valueOf("FROM CLOH.EQPSTATUSCHANGED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW LISTEQPSTATUSCHANGED".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

    this.tpShow += String.valueOf("FROM CLOH.RECIPESSHUTDOWN".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("SHOW LISTRECIPESSHUTDOWN".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

    this.tpShow += String.valueOf("SHOW NEXTCOMTIME".concat(String.valueOf(getTPDelimiter())));
    this.tpShow += String.valueOf("END".concat(String.valueOf(getTPDelimiter())));

  }


  public Map parseRpyMsg(DataTokenizer token)
         throws ParserException
  {

    // Each block's count is read from the reply just before the block, not taken from the NUM
    // header fields.
    int pointCmt = 0, ruleTested = 0, ruleViolated = 0, eqpStatusChanged = 0, recpShutdown = 0;
    String  preEntityType = null, preEntityID = null, preEntryTime = null;
    PointComment cmt = new PointComment(), preCmt = null;
    ObjectCollection pointCmtList = new ObjectCollection();
    ObjectCollection ruleTestedList = new ObjectCollection();
    ObjectCollection ruleViolatedList = new ObjectCollection();
    ObjectCollection eqpChangedList = new ObjectCollection();
    ObjectCollection recpDownList = new ObjectCollection();

    try
    {

      Map tid = new HashMap();

      // Header values are stored as raw strings; the NUM counts here are not parsed or checked
      // against the blocks.
      tid.put("chartid",token.nextToken());
      tid.put("testopno",token.nextToken());
      tid.put("revdate",token.nextToken());
      tid.put("alternatekey",token.nextToken());
      tid.put("lotid",token.nextToken());
      tid.put("enttime",token.nextToken());
      tid.put("eqpstatus",token.nextToken());
      tid.put("userid",token.nextToken());
      tid.put("createtime",token.nextToken());
      tid.put("correctiveaction",token.nextToken());
      tid.put("numrulestested",token.nextToken());
      tid.put("numrulesviolated",token.nextToken());
      tid.put("numeqpstatuschanged",token.nextToken());
      tid.put("numrecipesshutdown",token.nextToken());
      tid.put("procedureshutdown",token.nextToken());
      tid.put("archiveflag",token.nextToken());
      tid.put("rtialarm",token.nextToken());

      //总共有几组comment
      pointCmt = Integer.parseInt(token.nextToken());

      //将Comment放入ObjectCollection

      for (int i = 0;i < pointCmt;i ++)
      {
           // Merges adjacent rows of the same comment: rows (A,1,t1,"x"), (A,1,t1,"y"),
           // (B,2,t2,"z") give two PointComments with texts x,y and z. Only adjacent rows merge,
           // so a key that reappears after a different key starts a new entry.
           String entityType, entityID, entryTime, userID, currText;

           entityType = token.nextToken();
           entityID = token.nextToken();
           entryTime = token.nextToken();
           userID = token.nextToken();
           // 跳过行号
           token.nextToken();
           // The text-line number token was just discarded, so lines are added in the order the
           // reply sends them.
           currText = token.nextToken();

           //代表同一组comment
           if (entityType.equals(preEntityType) && (entityID.equals(preEntityID)) && entryTime.equals(preEntryTime))
           {
               // Same key as the previous row: only the text is new, and userID is overwritten
               // with this row's value.
               preCmt.setEntityType(entityType);
               preCmt.setEntityID(entityID);
               preCmt.setLogEntryTime(entryTime);
               preCmt.setUserID(userID);
               preCmt.addText(currText);
           }
           else
           {
               // On the first row the previous keys are null, so equals fails and this branch runs
               // with preCmt still null.
               cmt = new PointComment();
               cmt.setEntityType(entityType);
               cmt.setEntityID(entityID);
               cmt.setLogEntryTime(entryTime);
               cmt.setUserID(userID);
               cmt.addText(currText);

               // A finished group is stored only when the next one begins; the group still open at
               // the end is added after the loop.
               if (preCmt != null) pointCmtList.addObject(preCmt);
               preCmt = cmt;
           }

           preEntityType = entityType;
           preEntityID = entityID;
           preEntryTime = entryTime;
      }

      // Flushes the last open group, which would otherwise be lost; with zero comment rows preCmt
      // stays null and the list stays empty.
      if (preCmt != null) pointCmtList.addObject(preCmt);
      tid.put("pointcmtlist",pointCmtList);

      //Rules Tested
      ruleTested = Integer.parseInt(token.nextToken());
      // A count of zero or less adds nothing; a non-numeric count fails Integer.parseInt and ends
      // in GWY-00004.
      for (int i = 0; i < ruleTested;i ++) ruleTestedList.addObject(token.nextToken());
      tid.put("ruletestedlist",ruleTestedList);

      //Rules Violated
      ruleViolated = Integer.parseInt(token.nextToken());
      for (int i = 0; i < ruleViolated;i ++) ruleViolatedList.addObject(token.nextToken());
      tid.put("ruleviolatedlist",ruleViolatedList);

      //Equipment Status Changed
      eqpStatusChanged = Integer.parseInt(token.nextToken());
      for (int i = 0; i < eqpStatusChanged;i ++) eqpChangedList.addObject(token.nextToken());
      tid.put("eqpchangedlist",eqpChangedList);

      //Recipes Shutdown
      recpShutdown = Integer.parseInt(token.nextToken());
      for (int i = 0; i < recpShutdown;i ++) recpDownList.addObject(token.nextToken());
      tid.put("recpdownlist",recpDownList);

      // Result keys are the seventeen header names plus pointcmtlist, ruletestedlist,
      // ruleviolatedlist, eqpchangedlist and recpdownlist.
      return tid;
    }
    catch (Exception e) {
      // Any failure, including running out of tokens, is printed and rethrown as GWY-00004 with
      // the cause attached.
      e.printStackTrace();
      throw new ParserException("GWY-00004",
              new StringBuffer().append("ChartGetPointCmt.parseRpyMsg() other Error!").append(e.getMessage()).toString(),e);
    }

  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes NoClassDefFoundError, an Error, so the static initializer declares
      // no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
