/*
 * Builds outgoing request frames and splits incoming replies, both laid out as a 48-character
 * header followed by the message body. The two-argument fmtTPMsg writes two fixed bytes, six
 * filler bytes, a 32-byte command field and 8 user bytes, then stores header plus body in
 * tpMessage. The one-argument fmtTPMsg reads the same offsets from a reply into separate fields.
 * The getters return what those calls stored and give null before the matching call has run.
 */
package com.fa.util;

import com.fa.exception.TPMessageException;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/* -----------------------------------------------------
   TPMessage.java - Class to asseble incoming and
   out going message.
 --------------------------------------------------------*/

public class TPMessage implements IMsgConstant, IRVMsgConstant{
    public static final String module = TPMessage.class.getName();
    private String msgVersion = null;
    private String msgByte = null;
    private String tpCommand = null;
    private String tpResult = null;
    private String msgUserByte = null;
    private String msgReserved = null;
    private String msgBody = null;
    private String tpDelimiter ;
    private String tpMessage = null;
    
    public TPMessage(){
    	// default constructor
    	
    	tpDelimiter = null;
    }
      
    
    // message formatting methds.
    protected String fmtTPMsg ( String cmdparm, String msgparm )
        throws TPMessageException {
        
        int cnt = -1;
        String pattern = new String("00000000");
        String srtTmp = null;
		DecimalFormat format = null;
        byte [] userbytes = new byte [8];
        byte [] cmd = null ;
        byte [] Command = new byte [32];
  	    byte [] messageStr = null;
        String s = null;

        try {         	
                	
            // cnt is local and starts at -1, so this runs on every call; the number formatted next
            // is 0, which gives the user bytes "00000000".
            if (cnt == -1) {
                 format = (DecimalFormat)NumberFormat.getInstance();
				 format.applyPattern( pattern );
				 cnt++;
            }

			String userbyteStr = new String( format.format( cnt++ ) );
        	userbytes = userbyteStr.getBytes();
        
        	int len, i;

            cmd  = cmdparm.getBytes();
            																						
            //initialize command and result fields.
            for(i = 0; i < 32; i++) {
                Command[i] = 32;
            }
			// The command field starts as 32 copies of byte 32. A command shorter than 32
			// characters is copied to its left, and one of 32 or more leaves the field untouched.
			if ((len = cmdparm.length()) < 32) {
				for(i = 0; i < len; i++) {
					Command[i] = (byte)cmd[i];
			    }
			 }
			 

            //construct message byte array
            //Message size shall not be more than 6000000 characters.
            if ( msgparm.length() > 6000000 ) {
                System.out.print("TP message too long");
				Exception e=null;
				
				Log.logError(
                    "GWY-00001", 
					"TP Message is too long:".concat(String.valueOf(msgparm.length())),
					module);
					
				s=LanguageHandler.getMessageByKey("GWY-00001");
				System.out.print(s);
                throw (new TPMessageException(
                    "GWY-00001", 
					"TP Message is too long:".concat(String.valueOf(msgparm.length())), 
					e, msgparm.length()));
            } 
             messageStr = msgparm.getBytes();
             int size = 48;
	         byte[] tpcmd = new byte[size];

            //set mandatory header info
            tpcmd[0] = 51;
		    tpcmd[1] = 67;
            for(i=0; i<6; i++) tpcmd[2+i] = 42;
            //setup command and result
            for(i=0; i<32; i++) tpcmd[8+i] = (byte)Command[i];
            //setup user control data bytes - 8 bytes
            for(i=0; i<8; i++) tpcmd[40+i] = (byte)userbytes[i];
            
            srtTmp = new String(tpcmd);

             // The stored frame is header plus body, while the return value is the header alone;
             // callPromis reads the frame through getTPMessage.
             tpMessage = srtTmp + msgparm;

		} catch(TPMessageException me) {
			throw me;
        } catch (Exception te) {
            System.err.println(te.getMessage());
            Log.logError("GWY-00016", module + ".fmtTPMsg() error: "+te.getMessage(),module,te);
            throw new TPMessageException("GWY-00016", module + ".fmtTPMsg() error!"+te.getMessage(), te);
        }
        
        return srtTmp;

    }

	/**
     * 格式化来自TP的信息.
     *
     * @param msgparm " message "
     */
    protected void fmtTPMsg ( String msgparm )
    {
       msgVersion = msgparm.substring(0,1);
       msgByte = msgparm.substring(1,2);
       msgReserved = msgparm.substring(2,8);
       // The result field shares offsets 8 to 39 with the outgoing command field and is trimmed; a
       // reply under 48 characters makes substring throw.
       tpResult = msgparm.substring(8, 40).trim();
       msgUserByte = msgparm.substring(40, 48);
       msgBody = msgparm.substring(48);       
    }
    
    
    // --------------------------------- getting methods.
    public String getTPcommand() {
        return tpCommand;
    }
    
    public String getMessage() {
        return msgBody;
    }

    public String getTPMessage() {
        return tpMessage;
    }
    
    public String getTPResult() {
        return tpResult;
    } 
    
    /**
     * Returns a one-character string holding char 10.
     */
    public static String getTPDelimiter() {
        char c1=(char)13;
        char c2=(char)10;
        char [] ss ={c2};
        String delimiter = new String(ss);
		return delimiter;
    }

}
