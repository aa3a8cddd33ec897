package com.fa.util;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * extenstion to Java's String Tokenizer. 
 *
 */
public class DataTokenizer extends StringTokenizer {
    private boolean bFlag = false;
    private int startPos, intEnd, listNum;
    private String sComp;
    private int[] setArray;

    public DataTokenizer(String message){
        super(message);
    }
    public DataTokenizer(String message, String delimiter){
        super(message, delimiter);
    }
    public DataTokenizer(String message, String delimiter, boolean returnTokens){
        super(message, delimiter, returnTokens);
    }
    /**
     * When flag is set, the message starts with a field count followed by
     * the width of each field; later records are split by these widths.
     */
    public DataTokenizer(boolean flag, String message, String delimiter){
    	this(message, delimiter);
        bFlag = flag;
        if(flag) {
            listNum = Integer.valueOf(super.nextToken()).intValue();
            setArray = new int[listNum];
            for(int i=0; i<listNum; i++){
                setArray[i] = Integer.valueOf(super.nextToken()).intValue();
            }
            // -1 makes the first nextToken(boolean) call return the next token whole, before
            // fixed-width splitting starts.
            intEnd = -1;
        }
    }

    public String nextToken(boolean bl){
        String tmpString = null;
        if(!bFlag){
            tmpString = super.nextToken();
        }
        else if(intEnd==-1) {
            tmpString = super.nextToken();
            intEnd = 0;
        }
        else {
            // cut the next fixed-width field out of the current record
            if(intEnd==0) {
                sComp = super.nextToken();
                startPos=0;
            }
            try{
                tmpString = sComp.substring(startPos, startPos + setArray[intEnd]);
                // Fields are separated by one character, so the next field starts one past this
                // width. Example: widths 2 and 4 on "AB CDEF" give "AB", then "CDEF" from position
                // 3.
                startPos += setArray[intEnd]+1;
                intEnd++ ;
                // After the last field the index returns to 0, so the next call reads a new
                // record.
                if(intEnd==listNum)
                    intEnd = 0;
            }catch(StringIndexOutOfBoundsException e){
                // A record shorter than its widths ends the tokens.
                throw new NoSuchElementException();
            }
        }
        return (bl)? tmpString.trim(): tmpString;
    }
        /**
    	 * Skips the given number of tokens and returns the next one
         */
    public String nextToken(int i) {
        // Skipped tokens come straight from StringTokenizer and are not trimmed.
        for(int x=0; x<i; x++)
            super.nextToken();
    	return super.nextToken();
    }

        /**
     * get the next value and take out spaces before and after the string
     * @return the trimmed token
     */
    public String nextTokenTrimed()	{
      String tmpString=super.nextToken();
      tmpString=tmpString.trim();
      return tmpString;
    }
    public String nextToken(){
    	 String tmpString=super.nextToken();
      tmpString=tmpString.trim();
       return tmpString;
    }
}
