/*
 * Holds one line of text as a serializable bean: its line number, block number, key and text. All
 * four are strings that start null and are stored exactly as given.
 */
package com.fa.object;

import java.io.Serializable;

/**
 * This class contains the information for Line
 *
 */
public class Line  implements Serializable {
    private String lineNum = null;
    private String key=null;
    private String blockNum = null;
    private String text = null;
    /**
     * Serialized Line data stays readable while this value is unchanged. Altering it makes older
     * serialized data fail to load.
     */
    public static final long serialVersionUID = -5419437355875439923L;

    public void setLineNum(String linenum) {
        this.lineNum = linenum;
    }

    public String getLineNum() {
        return lineNum;
    }


    public void setKey(String key){
       this.key=key;
    }
    public String getKey(){
        return key;
    }
    /**
     * The parameter named seqnum is stored into blockNum.
     */
    public void setBlockNum(String seqnum) {
        this.blockNum = seqnum;
    }

    public String getBlockNum() {
        return blockNum;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
