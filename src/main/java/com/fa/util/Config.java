/*
 * Loads configuration at startup. init reads the main ini file under the working directory into
 * the system properties, copies selected keys into static fields, then loads each bundle file
 * named in BUNDLELIST the same way. Each load layers the file over the current system properties,
 * so later files win on shared keys. The getters and the two flag methods only read the static
 * fields, so init must run first; before that they return null or false.
 */
package com.fa.util;

import com.fa.exception.ConfigException;

import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

public class Config {
	public static final String module = Config.class.getName();
	
    public Log logobj;

	public static final String configFile = "/properties/gwyinfo.ini";

	public static final String propretiesDir = "/properties/";

	public static final String bundleDelimiter = ",";

	public static final String bundleTail = ".properties";

	public static final String traceDir = "TRACE.DIR";

    public static final String errorDir = "ERRLOG.DIR";

	public static final String bundleList = "BUNDLELIST";

	public static final String sysUser = "USERNAME";

	public static final String sysPWD = "PASSWORD";

	public static final String enterNone = "ENTERNONE";

	public static final String traceLevel = "TRACELEVEL";

	public static final String parseOper = "PARSEOPER";

	private static String[] dirList;

	private static String superUsername;

	private static String superPassword;

	private static String currentKey;

	private static String pdaEnterNone;

	private static String adapterTraceLevel;

	private static String parseOperDescription;
	
	/**
	 * read configure information from properties, include language to be used,
	 * directory of trace, and log file 
	 * @throws ConfigException
	 */
	public static void init() throws ConfigException {
		try{
			readProperties();
			Log logobj = new Log();
		} catch (ConfigException e){
			System.out.println("error occured while reading properties file" + e.getMessage());
			// A ConfigException is rethrown, but any other exception is only printed and init
			// returns normally.
			throw e;
		} catch (Exception e){
			System.out.println("error occured while reading properties file" + e.getMessage());
		}
	}
	
	/**
	 * read properties from configure file
	 * @throws ConfigException 
	 */
	private static void readProperties()
		throws ConfigException {
		try {
			//get all languages to be used first
			currentKey = bundleList;
			// currentKey names the key reported in the ConfigException message if a later step
			// fails.
			loadProperties(configFile);
			String propertiesList = System.getProperty(bundleList);
            // Touching Log.levels here, after the ini is loaded, runs Log's static setup, so a
            // tpconfig key from the ini is seen. The array has two slots: index 0 (Log.TRACE) for
            // the trace directory and index 1 (Log.ERROR) for the error directory.
            dirList = new String[Log.levels.length];
            //get trace directory and log file directory
			currentKey = traceDir;
			dirList[0] = System.getProperty(traceDir);
            currentKey = errorDir;
            dirList[1] = System.getProperty(errorDir);
            superUsername   = System.getProperty(sysUser);
            superPassword   = System.getProperty(sysPWD);
            pdaEnterNone = System.getProperty(enterNone);
            adapterTraceLevel = System.getProperty(traceLevel);
            parseOperDescription = System.getProperty(parseOper);
			
			//load properties represent language 
			StringTokenizer token = new StringTokenizer(propertiesList,bundleDelimiter);
			// Bundle names are comma separated. For example, "en,zh" loads
			// /properties/en.properties and then /properties/zh.properties, with zh overriding en
			// on shared keys.
			while(token.hasMoreTokens()){
				String tmpStrig = token.nextToken();
				loadProperties(propretiesDir + tmpStrig.concat(bundleTail));
			}
		} catch (Exception e){
			System.out.println("error occured while reading properties file" + e.getMessage());
			// Every failure, including a GWY-00007 raised by loadProperties, is rethrown here as
			// GWY-00006 with the last key tried.
			throw new ConfigException("GWY-00006","Check properties for key: " + currentKey, e);
		}
	}
	
	/**
	 * Loads a properties file below the working directory into the system properties.
	 * @param pfile
	 */
	private static void loadProperties(String pfile)
	throws ConfigException{
		try {
			// pfile starts with "/", so it is appended directly to the working directory path.
			FileInputStream fileInput = new FileInputStream(System.getProperty("user.dir") + pfile);
			// The current system properties become the defaults. Keys in the file take precedence,
			// and all older keys are still found through the defaults.
			Properties properties = new Properties(System.getProperties());
			properties.load(fileInput);
			System.setProperties(properties);
		} catch (Exception e) {
			System.out.println("error occured while load properties file" + e.getMessage());
			throw new ConfigException("GWY-00007","Failed to load: " + pfile, e);
		}
	}
    /**
     * @return Returns the trace and error log directories.
     */
    public static String[] getDirs() {
        // Returns the internal array itself, not a copy.
        return dirList;
    }
    /**
     * @return Returns the super user name.
     */
    public static String getSuperUsername() {
        return superUsername;
    }
    /**
     * @return Returns the super user password.
     */
    public static String getSuperPassword() {
        return superPassword;
    }

    public static String getPdaEnterNone(){
        return pdaEnterNone;
    }

	public static boolean traceLog(){
		boolean trace = false;
		// Tracing is on only when the level is exactly "2".
		if ((adapterTraceLevel != null) && (adapterTraceLevel.equals("2")))
			trace = true;
		return trace;
	}

    public static boolean parseOper(){
        boolean parse= false;
        // Any letter case of "true" turns this on.
        if((parseOperDescription != null) && parseOperDescription.toUpperCase().equals("TRUE"))
            parse = true;
        return parse;
    }

}
