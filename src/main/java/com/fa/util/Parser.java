/*
 * Builds the text of delimited protocol messages from collections of wafers, lots, reject and
 * rework codes, procedures, parameters, commands and other objects, and splits free text into
 * counted comment or note lines. Each list packer writes a header, then one entry or one BEGIN…END
 * block per element, and only after the loop inserts the element count right behind the header,
 * because the count is not written until the body is built. Most packers use the delimiter from
 * getTPDelimiter(), inherited from TPMessage, while others take the delimiter from the caller.
 * packCompData and packSiteData call packItemData to nest item values inside each block.
 * getValByLineNum and PackMap work the other way, reading values back out of line-feed-separated
 * text.
 */
package com.fa.util;

import com.fa.exception.ParserException;
import com.fa.object.Account;
import com.fa.object.InstructionPrcd;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.RejectCode;
import com.fa.object.ReworkCode;
import com.fa.object.Site;
import com.fa.object.TPCommand;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A static-only helper that holds no state of its own. Every method either returns a finished
 * message fragment or an empty string. Callers concatenate the fragments into a full message.
 * Packers that have a try block log any exception through Log.logError and rethrow it wrapped in a
 * ParserException, so a null collection surfaces as a ParserException rather than a bare
 * NullPointerException.
 */
public final class Parser extends TPMessage implements IMsgConstant{
    /**
     * Turns free text into a counted COMMENT section. The text is split into lines on the
     * delimiter, any line longer than 25 characters is cut into 25-character pieces, and the final
     * line count goes in the header. Example with delimiter ";" and comment "abc;" followed by 30
     * characters: the 30-character token gives one 25-character piece and a 5-character rest, so
     * the result is "COMMENT 3;abc;<25 chars>;<5 chars>;".
     */
    public static String BreakCmt(String comment, String delimiter) throws ParserException {
        int cmtLineCount = 0;
        String outComment = "";
        int lineLong = 0;
        try {
            // Null, empty and whitespace-only comments all return "" with no header, so callers
            // can append the result unconditionally.
            if((comment == null) || (comment.trim().equals(""))){
                outComment = "";
            }else {
                StringBuffer subCmt = new StringBuffer();
                StringBuffer totalCmt = new StringBuffer();
                // Carriage returns are stripped before tokenizing, so text with CRLF line ends
                // split on a line-feed delimiter leaves no stray CR at the end of each line.
                comment = comment.replaceAll("\r","");
                DataTokenizer cmtToken = new DataTokenizer(comment.trim(), delimiter);
                while (cmtToken.hasMoreTokens())
                {
                    // Each token counts as one line before any splitting, and each extra piece cut
                    // off below adds one more.
                    cmtLineCount++;
                    StringBuffer tmpLine = new StringBuffer(cmtToken.nextToken());
                    // split lines longer than 25 characters
                    while (tmpLine.length() > 25) {
                        // A token of exactly 25 characters stays whole. A 60-character token is
                        // emitted as 25, 25 and 10 characters and counts as three lines in total.
                        cmtLineCount++;
                        subCmt.append(tmpLine.substring(0, 25));
                        tmpLine.delete(0, 25);
                        System.out.println(tmpLine);
                        totalCmt.append(subCmt).append(delimiter);
                        // The piece buffer is emptied after every append, so the next 25-character
                        // piece does not carry the previous one with it.
                        subCmt.delete(0, subCmt.length());
                    }
                    // The remainder, which is at most 25 characters, becomes the last line of the
                    // token and is followed by the delimiter like every other line.
                    totalCmt.append(tmpLine).append(delimiter);
                }
                // Removes the final character, which is the trailing delimiter when the delimiter
                // is one character long. The delimiter is then appended again after the header is
                // inserted.
                totalCmt.delete(totalCmt.length() - 1, totalCmt.length());
                // The header is "COMMENT", a space, the line count and the delimiter. The count
                // can only be written here because splitting decides it.
                outComment = totalCmt.insert(0, "COMMENT " + String.valueOf(cmtLineCount) + delimiter)
                                                            .append(delimiter)
                                                            .toString();
            }
            return outComment;
        } catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
    }
    
    /**
     * Builds a counted section with a caller-chosen header from text that is already broken into
     * lines. It does no 25-character splitting; the count is the number of delimiter-separated
     * segments. Example with header "CMT", comment "a|b" and delimiter "|": the result is "CMT
     * 2|a|b|".
     */
    public static String BreakCmt(String cmtHeader, String comment, String delimiter) throws ParserException {
        int cmtLineCount = 1;
        String outComment = "";
        int lineLong = 0;
        try {
            // Only null or an exactly empty string returns "". A whitespace-only comment trims to
            // "" and still produces a header with count 1 followed by two delimiters.
            if((comment == null) || (comment.equals(""))){
                //do nothing
            }else {
                StringBuffer subCmt = new StringBuffer();
                StringBuffer totalCmt = new StringBuffer();
                totalCmt.append(comment.trim());
                // getOccurCount on the trimmed text yields the number of segments, which replaces
                // the initial value of 1.
                cmtLineCount = getOccurCount(comment.trim(),delimiter);
                outComment = totalCmt.insert(0, cmtHeader + " " + String.valueOf(cmtLineCount) + delimiter)
                                                            .append(delimiter)
                                                            .toString();
            }
            return outComment;
        } catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
    }
    /**
     * Same algorithm as the first BreakCmt but with the header "NOTE". Example with delimiter ";"
     * and text "x;y": the result is "NOTE 2;x;y;". A line of 26 characters would become a
     * 25-character line plus a 1-character line, counted as 2.
     */
    public static String BreakNote(String noteText, String delimiter) throws ParserException {
        int noteLineCount = 0;
        String outText = "";
        int lineLong = 0;
        try {
            // Blank or null note text returns "" with no header.
            if((noteText == null) || (noteText.trim().equals(""))){
                outText = "";
            }else {
                StringBuffer subTxt = new StringBuffer();
                StringBuffer totalTxt = new StringBuffer();
                noteText = noteText.replaceAll("\r","");
                DataTokenizer txtToken = new DataTokenizer(noteText.trim(), delimiter);
                while (txtToken.hasMoreTokens())
                {
                    noteLineCount++;
                    StringBuffer tmpLine = new StringBuffer(txtToken.nextToken());
                    // split lines longer than 25 characters
                    while (tmpLine.length() > 25) {
                        // Each 25-character piece cut from an over-long line raises the line count
                        // that the header will report.
                        noteLineCount++;
                        subTxt.append(tmpLine.substring(0, 25));
                        tmpLine.delete(0, 25);
                        System.out.println(tmpLine);
                        totalTxt.append(subTxt).append(delimiter);
                        subTxt.delete(0, subTxt.length());
                    }
                    totalTxt.append(tmpLine).append(delimiter);
                }
                // Drops the trailing one-character delimiter before the header is inserted and a
                // single delimiter is appended at the end.
                totalTxt.delete(totalTxt.length() - 1, totalTxt.length());
                outText = totalTxt.insert(0, "NOTE " + String.valueOf(noteLineCount) + delimiter)
                                                            .append(delimiter)
                                                            .toString();
            }
            return outText;
        } catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
    }
    /**
     * Returns the number of segments the delimiter divides the text into, which is the number of
     * delimiter occurrences plus one. Example: "a;b;c" with ";" finds two delimiters and returns
     * 3.
     */
    public static int getOccurCount(String comment, String delimiter){
        int count = 0;
        String tmpComment = comment;
        // Each pass cuts the string just past the found delimiter, so matches never overlap. "aaa"
        // with delimiter "aa" finds one occurrence and returns 2.
        while (tmpComment.indexOf(delimiter)>= 0){
            count++;
            tmpComment = tmpComment.substring(tmpComment.indexOf(delimiter)+delimiter.length());
        }
        // Adding one turns the delimiter count into a segment count, so text with no delimiter, or
        // an empty string, counts as 1.
        count++;
        return count;
    }
    /**
     * Packs the IREJECTLIST message with one BEGIN/COMPID/REJCAT/END block per wafer. If the TP
     * delimiter were ";", two wafers would give "IREJECTLIST 2;BEGIN;COMPID W1;REJCAT
     * R1;END;BEGIN;COMPID W2;REJCAT R2;END;".
     */
    public static String packIReject(WaferCollection wafercollection) throws ParserException {
        StringBuffer rejMessage = new StringBuffer();
        Wafer wafer =  null;
        String rejHeader = "IREJECTLIST ";
        int wafersCount = 0;
        try{
                // An empty collection yields "". A null collection throws here and leaves as a
                // ParserException.
                if(wafercollection.size() <= 0){
                    return "";
                }
                Iterator wafers = wafercollection.getWaferIterator();
                if (wafers != null){
                    rejMessage.append(rejHeader);             
                    while (wafers.hasNext()){
                        wafer = (Wafer)wafers.next();   
                        wafersCount += 1;                
                        // Each field goes on its own delimited line, with BEGIN and END on
                        // separate lines.
                        rejMessage.append("BEGIN").append(getTPDelimiter());
                        rejMessage.append("COMPID ").append(wafer.getWaferid()).append(getTPDelimiter());
                        rejMessage.append("REJCAT ").append(wafer.getRejectCode()).append(getTPDelimiter());
                        rejMessage.append("END").append(getTPDelimiter());                    
                    }
                    // The count is placed directly after "IREJECTLIST " and followed by the
                    // delimiter, ahead of the first BEGIN.
                    rejMessage.insert(rejHeader.length(), wafersCount + getTPDelimiter());              
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return rejMessage.toString();
    }
    
    /**
     * Packs wafer re-identification pairs under a caller header. Each block is "BEGIN OLDCOMPID
     * old", "NEWCOMPID new" and "END", each followed by the caller's delimiter.
     */
    public static String packMsgbyReIdentify(WaferCollection waferList,
                                                                        String delimiter, String msgHeader) throws ParserException {
        String outMsg = "";
        int waferCount = 0;
        String messageHeader = msgHeader;
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            // A null list is tolerated: the count stays 0 and the method returns "".
            if (waferList!=null)
                waferCount = waferList.size();
            if (waferCount > 0 ) {
                Iterator iterator = waferList.getWaferIterator();
                while (iterator.hasNext()) {  
                    Wafer wafer = (Wafer)iterator.next();    
                    tmpBuffer.append("BEGIN OLDCOMPID " + wafer.getWaferid()).append(delimiter);
                    tmpBuffer.append("NEWCOMPID " + wafer.getNewWaferID()).append(delimiter);
                    tmpBuffer.append("END").append(delimiter);
                }
                // The count is inserted with its own leading space, so the header should not end
                // in a space. Header "H", one wafer and ";" give "H 1;BEGIN OLDCOMPID A;NEWCOMPID
                // B;END;".
                tmpBuffer.insert(messageHeader.length(), " " + waferCount + delimiter);
                outMsg = tmpBuffer.toString();
            }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    }
    
    /**
     * Same IREJECTLIST layout as packIReject, except that BEGIN and COMPID share one line, as in
     * "BEGIN COMPID W1", before the REJCAT and END lines.
     */
    public static String packIRejectChange(WaferCollection wafercollection)
                                                        throws ParserException{
        StringBuffer rejMessage = new StringBuffer();
        Wafer wafer =  null;
        String rejHeader = "IREJECTLIST ";
        int wafersCount = 0;
        try{
                if(wafercollection.size() <= 0){
                    return "";
                }
                Iterator wafers = wafercollection.getWaferIterator();
                if (wafers != null){
                    rejMessage.append(rejHeader);             
                    while (wafers.hasNext()){
                        wafer = (Wafer)wafers.next();   
                        wafersCount += 1;                
                        rejMessage.append("BEGIN COMPID ").append(wafer.getWaferid()).append(getTPDelimiter());
                        rejMessage.append("REJCAT ").append(wafer.getRejectCode()).append(getTPDelimiter());
                        rejMessage.append("END").append(getTPDelimiter());                    
                    }
                    // The wafer count is inserted right after "IREJECTLIST " once every block has
                    // been written.
                    rejMessage.insert(rejHeader.length(), wafersCount + getTPDelimiter());                    
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return rejMessage.toString();                                        
    }
    
    /**
     * Packs reject-code quantities as UREJECTLIST blocks of REJCAT and QTY. The collection
     * elements must be RejectCode objects, or the cast fails and is rethrown as a ParserException.
     */
    public static String packUReject(ObjectCollection objList)
                                                        throws ParserException{
        StringBuffer rejMessage = new StringBuffer();
        RejectCode rejCode =  null;
        String rejHeader = "UREJECTLIST ";
        int rejCodeCount = 0;
        try{
            if(objList.size() <= 0){
                return "";
            }
            Iterator rejList = objList.getObjectCollection();
            if (rejList != null){
                rejMessage.append(rejHeader);             
                while (rejList.hasNext()){
                    rejCode = (RejectCode)rejList.next();   
                    rejCodeCount += 1;                  
                    rejMessage.append("BEGIN").append(getTPDelimiter());
                    rejMessage.append("REJCAT ").append(rejCode.getCode()).append(getTPDelimiter());
                    rejMessage.append("QTY ").append(rejCode.getRejectQty()).append(getTPDelimiter());
                    rejMessage.append("END").append(getTPDelimiter());                    
                }
                // The number of codes packed goes after "UREJECTLIST " and is followed by the TP
                // delimiter.
                rejMessage.insert(rejHeader.length(), rejCodeCount + getTPDelimiter());
            }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return rejMessage.toString();
    }
    
    /**
     * Packs per-wafer rework codes as IREWORKLIST blocks of COMPID and REWKCODE. The Wafer created
     * at the start is replaced by the first element before it is read.
     */
    public static String packIRework(WaferCollection wafercollection)
                                                        throws ParserException{
        StringBuffer rwkMessage = new StringBuffer();
        Wafer wafer =  new Wafer();
        String rwkHeader = "IREWORKLIST ";
        int wafersCount = 0;
        try{
                if(wafercollection.size() <= 0){
                    return "";
                }
                Iterator wafers = wafercollection.getWaferIterator();
                if (wafers != null){
                    rwkMessage.append(rwkHeader);             
                    while (wafers.hasNext()){
                        wafer = (Wafer)wafers.next();      
                        wafersCount += 1;           
                        rwkMessage.append("BEGIN").append(getTPDelimiter());
                        rwkMessage.append("COMPID ").append(wafer.getWaferid()).append(getTPDelimiter());
                        rwkMessage.append("REWKCODE ").append(wafer.getReworkCode()).append(getTPDelimiter());
                        rwkMessage.append("END").append(getTPDelimiter());                    
                    }
                    // The number of wafers seen is inserted behind the "IREWORKLIST " header.
                    rwkMessage.insert(rwkHeader.length(), wafersCount + getTPDelimiter());              
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return rwkMessage.toString();                                        
    }   
    
    
    /**
     * Packs rework-code quantities as UREWORKLIST blocks of REWKCODE and QTY. The collection
     * elements must be ReworkCode objects.
     */
    public static String packURework(ObjectCollection objList)
                                                        throws ParserException{
        StringBuffer rwkMessage = new StringBuffer();
        ReworkCode rwkCode =  null;
        String rwkHeader = "UREWORKLIST ";
        int rwkCodeCount = 0;
        try{
            if(objList.size() <= 0){
                return "";
            }
            Iterator rwkList = objList.getObjectCollection();
            if (rwkList != null){
                rwkMessage.append(rwkHeader);             
                while (rwkList.hasNext()){
                    rwkCode = (ReworkCode)rwkList.next();  
                    rwkCodeCount += 1;    
                    rwkMessage.append("BEGIN").append(getTPDelimiter());
                    rwkMessage.append("REWKCODE ").append(rwkCode.getCode()).append(getTPDelimiter());
                    rwkMessage.append("QTY ").append(rwkCode.getReworkQty()).append(getTPDelimiter());
                    rwkMessage.append("END").append(getTPDelimiter());            
                }
                // The count of codes goes right after "UREWORKLIST ".
                rwkMessage.insert(rwkHeader.length(), rwkCodeCount + getTPDelimiter());      
            }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return rwkMessage.toString();
    }  
        
    
    /**
     * Packs item values as a DATA section: "DATA", the item count, then each value followed by the
     * TP delimiter, with no keys. Two items "1.5" and "2.0", with ";" as the delimiter, give "DATA
     * 2;1.5;2.0;".
     */
    public static String packItemData(ItemCollection itemcollection) throws ParserException{
        StringBuffer itemMessage = new StringBuffer();
        Item item =  null;
        String dataHeader = "DATA ";
        int itemsCount = 0;
        try{
                if(itemcollection.size() <= 0){
                    return "";
                }
                Iterator items = itemcollection.getItemIterator();
                if (items != null){
                    itemMessage.append(dataHeader);
                    // The count comes from the collection size, not from counting iterations, so
                    // it assumes the iterator visits exactly size() items.
                    itemsCount = itemcollection.size();
                    while (items.hasNext()){
                        item = (Item)items.next();               
                        itemMessage.append(item.getItemValue()).append(getTPDelimiter());              
                    }
                    itemMessage.insert(dataHeader.length(), itemsCount + getTPDelimiter());              
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return itemMessage.toString();                                        
    }    
    
    /**
     * Packs one COMPDATA section that nests each wafer's DATA section inside a BEGIN/COMPID/END
     * block. The result looks like "COMPDATA 1;BEGIN;COMPID W1;DATA 2;a;b;END;".
     */
    public static String packCompData(WaferCollection complist) throws ParserException{
        StringBuffer compMessage = new StringBuffer();
        Wafer wafer =  null;
        String dataHeader = "COMPDATA ";
        // The block opener and closer are built once, outside the loop, because they are the same
        // for every wafer.
        String dataSubHeader = new StringBuffer().append("BEGIN").append(getTPDelimiter()).append("COMPID ").toString();
        String dataTail =  new StringBuffer().append("END").append(getTPDelimiter()).toString();
        int compsCount = 0;  
        try{
                compsCount = complist.size();
                if(complist.size() <= 0){
                    return "";
                }
                Iterator comps = complist.getWaferIterator();
                if (comps != null){
                    compMessage.append(dataHeader);                   
                    while (comps.hasNext()){
                        wafer = (Wafer)comps.next();                
                        // A wafer whose item collection is empty contributes "", so its block
                        // holds only the COMPID line. A null item collection throws and aborts the
                        // whole message.
                        String dataList = packItemData(wafer.getItemCollection());
                        compMessage.append(dataSubHeader)
                                   .append(wafer.getWaferid())
                                   .append(getTPDelimiter())
                                   .append(dataList)
                                   .append(dataTail);              
                    }
                    // The count inserted after "COMPDATA " is the wafer count taken from the
                    // collection size.
                    compMessage.insert(dataHeader.length(), compsCount + getTPDelimiter());              
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return compMessage.toString();                                        
    }
    
    /**
     * Packs a SITEDATA section with one block per site. Each block carries the wafer's COMPID, the
     * site's position number and the site's DATA section from packItemData.
     */
    public static String packSiteData(WaferCollection waferlist) throws ParserException{
        StringBuffer siteMessage = new StringBuffer();
        Wafer wafer =  null;
        Site site = null;
        String dataHeader = "SITEDATA ";
        String dataSubHeader = new StringBuffer().append("BEGIN").append(getTPDelimiter())
                                                 .append("COMPID ").toString();
        String dataTail =  new StringBuffer().append("END").append(getTPDelimiter()).toString();
        int wafersCount = 0;
        int sitesCount = 0;
        try{                
                wafersCount = waferlist.size();
                if(wafersCount <= 0){
                    return "";
                }
                Iterator wafers = waferlist.getWaferIterator();
                if (wafers != null){
                    siteMessage.append(dataHeader);               
                    while (wafers.hasNext()){
                        wafer = (Wafer)wafers.next();   
                        Iterator sites = wafer.getSiteCollection().getSiteIterator();
                        // The header count is the total number of sites over all wafers, not the
                        // number of wafers. Wafer W1 with two sites and W2 with one give a count
                        // of 3.
                        sitesCount += wafer.getSiteCollection().size();
                        // Site numbering restarts at 1 for each wafer, so the example above emits
                        // NUMBER 1 and 2 for W1 and NUMBER 1 for W2.
                        int siteSeq = 0;
                        while (sites.hasNext()){
                            site = (Site)sites.next();        
                            siteSeq += 1;    
                            String siteHeader =  String.valueOf(new StringBuffer("NUMBER ")
                                                                .append(siteSeq)
                                                                .append(getTPDelimiter()));
                            String dataList = packItemData(site.getItemCollection());
                            // Every site block repeats its wafer's id, so a wafer with no sites
                            // produces no block at all.
                            siteMessage.append(dataSubHeader)
                                       .append(wafer.getWaferid())
                                       .append(getTPDelimiter())
                                       .append(siteHeader)
                                       .append(dataList)
                                       .append(dataTail);      
                        }         
                    }
                    // The summed site count is inserted behind "SITEDATA ".
                    siteMessage.insert(dataHeader.length(), sitesCount + getTPDelimiter());              
                }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return siteMessage.toString();                                        
    }
   
    /**
     * Reads one line from line-feed-separated text. It skips linenum lines, then returns the next
     * line without its first character. Example: "Xab\nYcd\nZef\n" with linenum 1 returns "cd". A
     * null comment returns null.
     */
    public static String getValByLineNum(String comment,int linenum) {
	char carriageReturn = 0x0D;
	char lineFeed       = 0x0A;
	char[] lineFeedChars = { lineFeed };
	
	String DELIMITER = new String(lineFeedChars);

	String tmpString=comment;
	String retString=new String();
	if(tmpString!=null){
	// Each pass drops everything up to and including the first line feed. If no line feed is left,
	// indexOf gives -1, substring(0) keeps the whole string, and the text stays unchanged.
	for (int i=0;i<linenum;i++){
		tmpString.indexOf(lineFeed);
		DELIMITER.length();
		tmpString=tmpString.substring(tmpString.indexOf(DELIMITER)+DELIMITER.length());
		}
	
	}
	if (tmpString!=null){
		// The result runs from the second character of the remaining text up to the next line
		// feed. The line must therefore be followed by a line feed and be at least one character
		// long.
		retString=tmpString.substring(1,tmpString.indexOf(DELIMITER));		
		}
	else retString=null;
	return retString;
	}

    /**
     * Collects setNum values from text into a map keyed mapKeyBase plus the set index. Each value
     * is read through getValByLineNum.
     */
    public static HashMap PackMap(String comment,String mapKeyBase,int setNum,int lineNum,int baseLinePos,int lastLinePos){
        HashMap ObjMap=new HashMap();
        for(int i=0;i<setNum;i++){
            String tmpString=getValByLineNum(comment,baseLinePos+i*lineNum-lastLinePos);
            ObjMap.put(mapKeyBase+i, tmpString);
       }
    return ObjMap;
    }
      

    /**
     * Emits "KEY value" followed by the TP delimiter, with the key upper-cased. Key "lotid" mapped
     * to "L1" gives "LOTID L1" plus the delimiter.
     */
    public static String packMsgbyKey(String key, Map tid) {
        String outMsg = null;
        // A missing key, a null value or an empty string yields "", so optional fields drop out of
        // the message. A non-String value would fail the cast.
        if ( (tid.get(key) != null) && (!"".equals(tid.get(key)))) {
            outMsg = new StringBuffer().append(key.toUpperCase()).append(" ")
                                                               .append((String)tid.get(key))
                                                               .append(getTPDelimiter())
                                                               .toString();
        } else {
            outMsg = ""; 
        }
        return outMsg;
    }
    /**
     * Emits the header followed by the value in single quotes and the TP delimiter. Header "X "
     * and value "v" give "X 'v'" plus the delimiter. This method adds no space of its own.
     */
    public static String packMsgbyKey(String header, String key, HashMap tid) {
        String outMsg = header;
        if ( (tid.get(key) != null) && (!"".equals(tid.get(key)))) {
            outMsg  = new StringBuffer().append(outMsg).append("'")
                                                                .append((String)tid.get(key))
                                                                .append("'")
                                                                .append(getTPDelimiter())
                                                               .toString();
        } else {
            // When the value is missing or empty the header is dropped as well, and the method
            // returns "".
            outMsg = "";
        }
        return outMsg;
    }  
    /**
     * Lists command names after the header. The count plus the TP delimiter is inserted directly
     * after the header, so any space must be part of msgHeader. A null list throws and is rethrown
     * as a ParserException.
     */
    public static String packMsgbyCommandList(ObjectCollection cmdList,
                                                                           String msgHeader) throws ParserException {
        String outMsg = null;
        int cmdCount = 0;
        String messageHeader = msgHeader;
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            cmdCount = cmdList.size();
            if (cmdCount > 0 ) {
                Iterator iterator = cmdList.getObjectCollection();
                while (iterator.hasNext()) {  
                    TPCommand cmd = (TPCommand)iterator.next();    
                    tmpBuffer.append(cmd.getName()).append(getTPDelimiter());
                }
                // With header "CMDS " and two commands the result starts "CMDS 2" followed by the
                // delimiter, then each name followed by the delimiter.
                tmpBuffer.insert(messageHeader.length(), cmdCount + getTPDelimiter());
                outMsg = tmpBuffer.toString();
            }  else {
                outMsg = ""; 
            }
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    }    
    
    /**
     * Packs each Lot as a BEGIN LOTID / PARTID / QTY / UOM / END block, using the caller's
     * delimiter. An empty list returns "".
     */
    public static String packMsgbyMatConList(ObjectCollection lotList, String delimiter,
                                                                         String msgHeader) throws ParserException {
        String outMsg = null;
        int lotCount = 0;
        String messageHeader = msgHeader;
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            lotCount = lotList.size();
            if (lotCount > 0 ) {
                Iterator iterator = lotList.getObjectCollection();
                while (iterator.hasNext()) {  
                    Lot lot = (Lot)iterator.next();  
                    tmpBuffer.append("BEGIN LOTID " + lot.getLotid()).append(delimiter);
                    tmpBuffer.append("PARTID " + lot.getPartID() ).append(delimiter);
                    tmpBuffer.append("QTY " + lot.getCurMainQty()).append(delimiter);
                    // The UOM line is the fixed text "UOM #" for every lot, whatever the lot
                    // holds.
                    tmpBuffer.append("UOM #").append(delimiter);
                    tmpBuffer.append("END").append(delimiter);
                }
                // The lot count is inserted with a leading space, so a header given without a
                // trailing space still reads "HEADER 2" followed by the delimiter.
                tmpBuffer.insert(messageHeader.length(), " " + lotCount + delimiter);
                outMsg = tmpBuffer.toString();
            } else {
               outMsg = ""; 
            }            
        }catch (Exception e) {
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    
    /**
     * Lists lot ids after a caller header, separated by the caller's delimiter. It inserts "
     * count" with a leading space, unlike the two-argument packMsgbyLotList, which puts the count
     * directly after its header.
     */
    public static String packMsgbyLotList(ObjectCollection lotList, String delimiter,
                                                                     String msgHeader) throws ParserException {
        String outMsg = null;
        int lotCount = 0;
        String messageHeader = msgHeader;
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            lotCount = lotList.size();
            if (lotCount > 0 ) {
                Iterator iterator = lotList.getObjectCollection();
                while (iterator.hasNext()) {  
                    Lot lot = (Lot)iterator.next();       
                    tmpBuffer.append(lot.getLotid()).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), " " + lotCount + delimiter);
                outMsg = tmpBuffer.toString();
            } 
            else {
                outMsg = "";
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    
    /**
     * Splits a lot list into a lead lot and the rest. The first lot is written as "LOTID id" ahead
     * of the header, and the other lots are listed and counted after it. Lots A, B and C with
     * header "H " and ";" give "LOTID A;H 2;B;C;".
     */
    public static String packBatchLotList(ObjectCollection lotList, String delimiter, String msgHeader) throws ParserException {
        String outMsg = null;
        int lotCount = 0;
        String messageHeader = msgHeader;
        String firstLotId = null;
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            lotCount = lotList.size();
            if (lotCount > 0 ) {
                Iterator iterator = lotList.iterator();
                // The first iterator step is consumed here, so the loop below sees only the second
                // lot onwards.
                if (iterator.hasNext()) {
                    Lot lot = (Lot)iterator.next(); 
                    firstLotId = new StringBuffer().append("LOTID ").append(lot.getLotid()).append(delimiter).toString();
                }
                while (iterator.hasNext()) {
                    Lot lot = (Lot)iterator.next();     
                    tmpBuffer.append(lot.getLotid()).append(delimiter);
                }
                
                // The count inserted is lotCount - 1 because the lead lot is not part of the list.
                // A single lot gives "LOTID A;H 0;". Unlike packMsgbyLotList, no space is added
                // before the count.
                tmpBuffer.insert(messageHeader.length(), "" + (lotCount-1) + delimiter);
                String lotIdList = tmpBuffer.toString();
                // The lead-lot line is prepended to the finished header and list, so it is the
                // very first thing in the output.
                outMsg = new StringBuffer().append(firstLotId).append(lotIdList).toString();
            } 
            else {
                outMsg = "";
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    }
    
    /**
     * Produces "COMPIDLIST n" followed by each wafer id, each item followed by the caller's
     * delimiter. An empty collection returns "".
     */
    public static String packMsgbyComponentList(WaferCollection complist, String delimiter) throws ParserException {
        String outMsg = null;
        int compCount = 0;
        String messageHeader = "COMPIDLIST ";
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            compCount = complist.size();
            if (compCount > 0 ) {
                Iterator iterator = complist.getWaferIterator();
                while (iterator.hasNext()) {  
                    Wafer comp = (Wafer)iterator.next();    
                    tmpBuffer.append(comp.getWaferid()).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), compCount + delimiter);
                outMsg = tmpBuffer.toString();
            } 
            else {
                outMsg = ""; 
            }
        }catch (Exception e) {
            e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    }
        
    /**
     * Packs a procedure stack as BEGIN/PRCDID/<key>/END blocks, one per InstructionPrcd. The count
     * goes right after the header, and the second field's key depends on the header.
     */
    public static String packPrcdStack(ObjectCollection prcdList, String msgHeader) 
        throws ParserException{
        StringBuffer prcdStack = new StringBuffer();
        InstructionPrcd curPrcd = null;
        String startInst = null;
        int prcdLevel = 0;
        try{                    
            // The header must match exactly, trailing space included. PRCDSTACK and
            // PENDINGPRCDSTACK use the key STARTINST, while FUTURE, REJOIN, START, FINISH and
            // RESUMEPRCDSTACK use INSTNUM.
            if (msgHeader.equals("PRCDSTACK ")){
                startInst = "STARTINST ";
            }
            if (msgHeader.equals("PENDINGPRCDSTACK ")){
                startInst = "STARTINST ";
            }            
            if (msgHeader.equals("FUTUREPRCDSTACK ")){
                startInst = "INSTNUM ";
            }
            if (msgHeader.equals("REJOINPRCDSTACK ")){
                startInst = "INSTNUM ";
            }  
            if (msgHeader.equals("STARTPRCDSTACK ")){
                startInst = "INSTNUM ";
            }
            if (msgHeader.equals("FINISHPRCDSTACK ")){
                startInst = "INSTNUM ";
            }            
            if (msgHeader.equals("RESUMEPRCDSTACK ")){
                startInst = "INSTNUM ";
            }                                                    
            // The header checks run before the empty check, so a null header throws even when the
            // list is empty, while a null or empty list returns "".
            if(prcdList == null || prcdList.size() <= 0){
                return "";
            }
            Iterator prcds = prcdList.getObjectCollection();
            if (prcds != null){
                prcdStack.append(msgHeader);             
                while (prcds.hasNext()){
                    curPrcd = (InstructionPrcd)prcds.next();          
                    prcdLevel += 1;                
                    prcdStack.append("BEGIN").append(getTPDelimiter());
                    prcdStack.append("PRCDID ").append(curPrcd.getPrcdID()).append(getTPDelimiter());
                    prcdStack.append(startInst).append(curPrcd.getInstructionID()).append(getTPDelimiter());
                    prcdStack.append("END").append(getTPDelimiter());                    
                }
                // The count inserted is the number of procedures written, which is also the number
                // of BEGIN…END blocks.
                prcdStack.insert(msgHeader.length(), prcdLevel + getTPDelimiter());              
            }
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return prcdStack.toString();                                        
    }
    
    /**
     * Packs procedure ranges under the caller's header. Each block tags the procedure with the
     * caller's kind and carries both its start and its end instruction.
     */
    public static String packPrcdStack(ObjectCollection prcdList, String prcdHeader, String prcdKind) 
        throws ParserException{
        StringBuffer prcdStack = new StringBuffer();
        InstructionPrcd curPrcd = null;
        String msgHeader = "PRCDSTACK ";
        msgHeader = prcdHeader;
        int prcdLevel = 0;
        try{                                     
            if(prcdList == null || prcdList.size() <= 0){
                return "";
            }
            Iterator prcds = prcdList.getObjectCollection();
            if (prcds != null){
                prcdStack.append(msgHeader);             
                while (prcds.hasNext()){
                    curPrcd = (InstructionPrcd)prcds.next();          
                    prcdLevel += 1;                
                    // PRCDKIND shares a line with BEGIN, and every block gets the same prcdKind
                    // value.
                    prcdStack.append("BEGIN PRCDKIND ").append(prcdKind).append(getTPDelimiter());
                    prcdStack.append("PRCDID ").append(curPrcd.getPrcdID()).append(getTPDelimiter());
                    prcdStack.append("STARTINST ").append(curPrcd.getInstructionID()).append(getTPDelimiter());
                    prcdStack.append("ENDINST ").append(curPrcd.getEndInstructionID()).append(getTPDelimiter());                    
                    prcdStack.append("END").append(getTPDelimiter());                    
                }
                // The number of blocks is inserted after prcdHeader, and prcdHeader must supply
                // its own trailing space.
                prcdStack.insert(msgHeader.length(), prcdLevel + getTPDelimiter());              
            }            
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return prcdStack.toString();                                        
    }
    
    /**
     * Produces "OPTIONLIST n" followed by each option and the caller's delimiter. Elements must be
     * Strings, or the cast fails and is rethrown as a ParserException.
     */
    public static String packMsgbyOptionList(ObjectCollection optionlist,
                                                              String delimiter) throws ParserException {
        String outMsg = null;
        int optionCount = 0;
        String messageHeader = "OPTIONLIST ";
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            optionCount = optionlist.size();
            if (optionCount > 0 ) {
                Iterator iterator = optionlist.getObjectCollection();
                while (iterator.hasNext()) {  
                    String option = (String)iterator.next();    
                    tmpBuffer.append(option).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), optionCount + delimiter);
                outMsg = tmpBuffer.toString();
            } else {
                outMsg = "";
            }
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    
    
    /**
     * Produces "LOTNUMLIST n" followed by each lot id and the caller's delimiter. The count goes
     * straight after the fixed header, which already ends in a space.
     */
    public static String packMsgbyLotList(ObjectCollection lotlist,
                                                               String delimiter) throws ParserException {
        String outMsg = null;
        int lotCount = 0;
        String messageHeader = "LOTNUMLIST ";
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            lotCount = lotlist.size();
            if (lotCount > 0 ) {
                Iterator iterator = lotlist.getObjectCollection();
                while (iterator.hasNext()) {  
                    Lot lot = (Lot)iterator.next();    
                    tmpBuffer.append(lot.getLotid()).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), lotCount + delimiter);
                outMsg = tmpBuffer.toString();
            } else {
                outMsg = "";
            }
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    
    /**
     * Produces "USERLIST n" followed by each account id and the caller's delimiter. Elements must
     * be Account objects.
     */
    public static String packMsgbyAccountList(ObjectCollection Accountlist,
                                                               String delimiter) throws ParserException {
        String outMsg = null;
        int accountCount = 0;
        String messageHeader = "USERLIST ";
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            accountCount = Accountlist.size();
            if (accountCount > 0 ) {
                Iterator iterator = Accountlist.getObjectCollection();
                while (iterator.hasNext()) {  
                    Account account = (Account)iterator.next();    
                    tmpBuffer.append(account.getAccountID()).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), accountCount + delimiter);
                outMsg = tmpBuffer.toString();
            } else {
                outMsg = "";
            }
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    
    /**
     * Produces "GROUPLIST n" followed by each group name and the caller's delimiter.
     */
    public static String packMsgbyGroupList(ObjectCollection Accountlist,
                                                               String delimiter) throws ParserException {
        String outMsg = null;
        int accountCount = 0;
        String messageHeader = "GROUPLIST ";
        StringBuffer tmpBuffer = new StringBuffer(messageHeader);
        try {
            accountCount = Accountlist.size();
            if (accountCount > 0 ) {
                Iterator iterator = Accountlist.getObjectCollection();
                while (iterator.hasNext()) {  
                    // The elements are cast to String, not to Account, so the list must hold plain
                    // group names.
                    String account = (String)iterator.next();    
                    tmpBuffer.append(account.toString()).append(delimiter);
                }
                tmpBuffer.insert(messageHeader.length(), accountCount + delimiter);
                outMsg = tmpBuffer.toString();
            } else {
                outMsg = "";
            }
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return outMsg;
    } 
    /**
     * Packs parameters as PARMLIST blocks of PARMNAME, PARMTYPE and PARMVAL. A null or empty list
     * returns "".
     */
    public static String packParmList(ObjectCollection parmList) 
        throws ParserException{
        StringBuffer parmStack = new StringBuffer();
        Parameter parm = null;
        String msgHeader = "PARMLIST ";
        int parmCount = 0;
        try{                                     
            if(parmList == null || parmList.size() <= 0){
                return "";
            }
            Iterator parms = parmList.getObjectCollection();
            if (parms != null){
                parmStack.append(msgHeader);
                while (parms.hasNext()){
                    parm = (Parameter)parms.next();          
                    parmCount += 1;                
                    // BEGIN and PARMNAME share a line, and each following field sits on its own
                    // TP-delimited line up to END.
                    parmStack.append("BEGIN PARMNAME ").append(parm.getParameterName()).append(getTPDelimiter());
                    parmStack.append("PARMTYPE ").append(parm.getParameterType()).append(getTPDelimiter());
                    parmStack.append("PARMVAL ").append(parm.getParameterVal()).append(getTPDelimiter());
                    parmStack.append("END").append(getTPDelimiter());                    
                }
                parmStack.insert(msgHeader.length(), parmCount + getTPDelimiter());              
            }            
        }catch (Exception e) {
        	e.printStackTrace();
            Log.logError(e.getMessage(), e.getCause());
            throw new ParserException(e.getMessage(), e);
        }
        return parmStack.toString();                                        
    }
    
}
