/*
 * Fixed constants for building and checking transport messages: single-byte markers, field
 * lengths, a maximum message size and count limits. The return-account limit is held as a string,
 * not a number.
 */
package com.fa.util;

public interface IMsgConstant {
    public static final byte TTC__TRANSPORTREV_RV = 0x33;
    public static final int TTC__TRANSPORTREV_LEN = 1;
    public static final byte TTC__COMMANDBYTE = 0x43;
    public static final int TTC_COMMADBYTELEN = 1;
    public static final int TTC__COMMANDLEN = 32;
    public static final int TTC__USERBYTELEN = 8;
    public static final int TTC__RESERVEDLEN = 6;
    public static final int TTC__MAXTRANSRECMESSAGE = 6000000;

    public static final int LIM_MAXCOMMFIELDLONG = 25;
    public static final int MAX_COMMENTS_COUNT = 15; 

    public static final int MAX_INSTRUCTION_NUM = 8; 
    public static final int MAX_DATASET_NUM = 100; 

    public static final String MAX_RETURN_ACCCOUNT_NUM = "5"; 
}
