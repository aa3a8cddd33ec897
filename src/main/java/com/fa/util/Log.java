package com.fa.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

public class Log {
	public static final String module = Log.class.getName();

    /** id for trace log */
    public static final int TRACE = 0;

    /** id for error log */
    public static final int ERROR = 1;

    /**
     * Indexed by TRACE and ERROR: trace messages go out at INFO, error messages at FATAL.
     */
    public static final Level[] levels = {Level.INFO, Level.FATAL};
    static{
    	
    	
    	// A name ending in ".xml", in any case, is read as XML, any other as a properties file;
    	// when "tpconfig" is unset nothing is configured here.
    	String logFile = System.getProperty("tpconfig");
		if (logFile != null) {
			if (logFile.toString().toLowerCase().endsWith(".xml")) {
				DOMConfigurator.configure(logFile);
			} else {
				PropertyConfigurator.configure(logFile);
			}
		}
		
    }
    
    /**
     * error log message 
     * @param msg 
     * @param model 
     */
    public static void logError(String msg, String model) {
    	// The model argument is not used; every error message goes to the logger named "errorlog".
    	log(ERROR, null, msg, "errorlog");
    }

    /**
     * error log message 
     * @param errCode
     * @param msg
     * @param model
     */
    public static void logError(String errCode, String msg, String model) {
        // errCode must not be null; the text becomes "code: message".
        log(ERROR, null, errCode.concat(": ").concat(msg), "errorlog");
    }

    /**
     * error log message 
     * @param t
     * @param model
     */
    public static void logError(Throwable t, String model) {
        log(ERROR, t, null, "errorlog");
    }

    /**
     * error log message 
     * @param errCode
     * @param msg
     * @param model
     * @param t
     */
    public static void logError(String errCode, String msg, String model, Throwable t) {
        log(ERROR, t, errCode.concat(": ").concat(msg), "errorlog");
    }

    /**
     * error log message 
     * @param msg
     * @param model
     * @param t
     */
    public static void logError(String msg, String model, Throwable t) {
        log(ERROR, t, msg, "errorlog");
    }

    /**
     * error log message 
     * @param msg
     * @param t
     */
    public static void logError(String msg, Throwable t) {
        log(ERROR, t, msg, "errorlog");
    }

    /**
     * track log message 
     * @param msg
     */
    public static void TraceInfo(String msg) {
        log(TRACE, null, msg, "tracklog");
    }

    public static void TraceInfo(Throwable t) {
        log(TRACE, t, null, "tracklog");
    }

    /**
     * track log message 
     * @param t
     * @param msg
     */
    public static void TraceInfo(Throwable t, String msg) {
        log(TRACE, t, msg, "tracklog");
    }

    /**
     * track log message 
     * @param msg
     * @param module
     */
    public static void TraceInfo(String msg, String module) {
        log(TRACE, null, msg, "tracklog");
    }

    public static void tpInfo(String msg, String module) {
        log(TRACE, null, msg, "tpinfolog");
    }

    public static void tpParaInfo(String msg) {
        log(TRACE, null, msg, "tpparameterlog");
    }

    /**
     * log message 
     * @param level
     * @param t
     * @param msg
     * @param module
     */
    public static void log(int level, Throwable t, String msg, String module) {
    	// Passing this class name lets log4j report the caller of Log as the location, not Log
    	// itself.
    	log(level, t, msg, module, "com.fa.util.Log");
    }

    /**
     * log message
     * @param level
     * @param t
     * @param msg
     * @param module
     * @param callingClass
     */
    public static void log(int level, Throwable t, String msg, String module,
        String callingClass) {       
        Logger logger = getLogger(module);
        // level must be TRACE or ERROR, the only indexes of levels.
        logger.log(callingClass, Log.levels[level], msg, t);
    }

   public static Logger getLogger(String name) {
        return Logger.getLogger(name);

    }

}
