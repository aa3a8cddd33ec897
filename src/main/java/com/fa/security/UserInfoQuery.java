/*
 * Builds a UAFQUERY_GETUSER request that looks up one user with the super-user credentials from
 * Config, then turns the token reply into a map. The constructor sets the command and appends the
 * SHOW and FROM block to the inherited tpShow. setMessage appends the login and the target
 * username to tpMessage. parseRpyMsg reads the reply in the order the show block lists its fields:
 * three single AUTH values, then counted lists of locations, name/status pairs, groups and flags.
 */
package com.fa.security;

import com.fa.exception.MapCheckException;
import com.fa.exception.ParserException;
import com.fa.object.ObjectCollection;
import com.fa.util.Config;
import com.fa.util.DataTokenizer;
import com.fa.util.Log;
import com.fa.util.MapChecker;
import com.fa.util.TP;

import java.util.HashMap;
import java.util.Map;

public class UserInfoQuery extends TP {

  public static final String module = UserInfoQuery.class.getName();


  public UserInfoQuery()
  {
    setCommand("UAFQUERY_GETUSER");
    setShow();
  }

  public void setMessage(Map TID) throws ParserException
  {
    MapChecker mc = new MapChecker(TID);
    // Only the username comes from the input map; the login is the configured super-user. A
    // MapCheckException keeps its own error code, and any other failure is logged and rethrown as
    // GWY-00005.
    try{
      tpMessage += "USERID "+Config.getSuperUsername()+getTPDelimiter();
      tpMessage += "PWD "+Config.getSuperPassword()+getTPDelimiter();
      tpMessage += "USERNAME "+(String)mc.getobj("username")+getTPDelimiter();

    }catch(MapCheckException me){
      System.out.println(me.toString());
      throw new ParserException(me.getErrCode(), "LoginUserInfoQuery.setMessage()Error!"+me.getMessage(), me);
    }catch(Exception e){
      System.out.println(e.toString());
      Log.logError("GWY-00005", "LoginUserInfoQuery.setMessage() other Error!"+e.getMessage(),module,e);
      throw new ParserException("GWY-00005", "LoginUserInfoQuery.setMessage() other Error!"+e.getMessage(), e);
    }

  }

  public void setShow()
  {
    // Each FROM to END group names a repeating sub-table. parseRpyMsg reads a count token before
    // the rows of each group, so the order of these groups must match the order of the parsing
    // sections below.
    tpShow += "SHOW AUTH.NAME"+getTPDelimiter();
    tpShow += "SHOW AUTH.RECTYPE"+getTPDelimiter();
    tpShow += "SHOW AUTH.OWNER"+getTPDelimiter();
    tpShow += "FROM AUTH_LOCATIONS"+getTPDelimiter();
    tpShow += "SHOW LOCATION"+getTPDelimiter();
    tpShow += "END"+getTPDelimiter();
    tpShow += "FROM AUTH_PRIMPRIVS"+getTPDelimiter();
    tpShow += "SHOW NAME"+getTPDelimiter();
    tpShow += "SHOW STATUS"+getTPDelimiter();
    tpShow += "END"+getTPDelimiter();
    tpShow += "FROM AUTH_GROUPS"+getTPDelimiter();
    tpShow += "SHOW GROUP"+getTPDelimiter();
    tpShow += "END"+getTPDelimiter();
    tpShow += "FROM AUTH_FLAGS"+getTPDelimiter();
    tpShow += "SHOW FLAG"+getTPDelimiter();
    tpShow += "END"+getTPDelimiter();


  }

  public Map parseRpyMsg(DataTokenizer token) throws ParserException
  {
    int cnt1 = 0;
    int cnt2 = 0;
    int cnt3 = 0;
    int cnt4 = 0;

    HashMap tid = new HashMap();
    ObjectCollection occopy1 = null;
    ObjectCollection occopy2 = null;
    ObjectCollection occopy3 = null;

    try{

      // These three tokens follow the three AUTH SHOW lines. Any exception while reading,
      // including a non-numeric count passed to Integer.valueOf, is logged and wrapped as
      // GWY-00004.
      tid.put("username",token.nextToken());
      tid.put("rectype",token.nextToken());
      tid.put("owner",token.nextToken());

      // Locationlist
      cnt1 = Integer.valueOf(token.nextToken()).intValue();
      // A count of zero or less leaves the locationlist key out of the map rather than storing an
      // empty collection, so callers must treat a missing key as an empty list.
      if (cnt1 > 0){
        occopy1 = new ObjectCollection();
        for (int i = 0; i < cnt1; i++){
          occopy1.addObject(token.nextToken());
        }
        tid.put("locationlist", occopy1);
      }

      // Permission: name/status pairs stored directly in the result map
      cnt2 = Integer.valueOf(token.nextToken()).intValue();
      // Each row takes two tokens, so a count of 2 consumes four. The privilege name becomes the
      // key and its status the value, in the same map as the fixed fields, and a repeated name
      // keeps the later status.
      for (int i = 0; i < cnt2; i++){
            tid.put(token.nextToken(), token.nextToken());
      }

      // grouplist
      cnt3 = Integer.valueOf(token.nextToken()).intValue();
      // As with locations, grouplist is present only when the count is positive.
      if (cnt3 > 0){
        occopy2 = new ObjectCollection();
        for (int i = 0; i < cnt3; i++){
          occopy2.addObject(token.nextToken());
        }
        tid.put("grouplist", occopy2);
      }

      // flaglist
      cnt4 = Integer.valueOf(token.nextToken()).intValue();
      // The flag section is read last, matching the final FROM block of the show list.
      if (cnt4 > 0){
        occopy3 = new ObjectCollection();
        for (int i = 0; i < cnt4; i++){
          occopy3.addObject(token.nextToken());
        }
        tid.put("flaglist", occopy3);
      }

      return tid;

    }catch(Exception e){
      Log.logError("GWY-00004", "LoginUserInfoQuery.parseRpyMsg() other Error!"+e.getMessage(),module,e);
      throw new ParserException("GWY-00004", "LoginUserInfoQuery.parseRpyMsg() other Error!"+e.getMessage(), e);
    }

  }

}
