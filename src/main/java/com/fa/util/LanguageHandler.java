package com.fa.util;

import com.fa.exception.LanguageException;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class used to read the languages from disk
 * to retrieve the messages which will be shown to 
 * top layer. 
 * 
 *
 */
public class LanguageHandler {
	public static final String module = LanguageHandler.class.getName();
	Locale locLocal;
	/**
	 * Static, so each new handler replaces the bundle for every instance.
	 */
	static ResourceBundle resVocabulary;

	/**
	 * Constructor
	 * @param lang
	 * @param county
	 * @param bundle
	 * @throws LanguageException
	 */
	public LanguageHandler(String lang, String county, String bundle)
		throws LanguageException {
		resourceBondle(lang, county, null, bundle);
	}

	public LanguageHandler(String lang, String county, String variant, String bundle)
	throws LanguageException {
	resourceBondle(lang, county, variant, bundle);
}
	/**
	 * get resource bundle handler with specific language
	 * @param lang 
	 * @param country
	 * @param variant
	 * @param bundle
	 * @throws LanguageException
	 */
	private void resourceBondle(String lang, String country, String variant,String bundle)
		throws LanguageException {
		try {
            if(variant == null)
                locLocal = new Locale(lang, country);
            else
    			locLocal = new Locale(lang, country, variant);
			resVocabulary = ResourceBundle.getBundle(bundle, locLocal);
		} catch (Exception e) {
            // Names the file that failed, e.g. bundle "msg", language "en" and country "US" give
            // "msg_en_US.properties"; a variant is not included.
            StringBuffer msgBuffer = new StringBuffer();
            msgBuffer.append("Failed to read language properties:")
            .append(bundle)
            .append("_")
            .append(lang)
            .append("_")
            .append(country)
            .append(".properties");
			Log.logError("GWY-00007", msgBuffer.toString(), module, e);
			System.out.println(e.getMessage());
			throw new LanguageException("GWY-00007",msgBuffer.toString(), e);
		}
	}
	
	
	/**
	 * get the message by using key
	 * @param strcode
	 * @return the message, or null if the key is not defined
	 */
	public static String getMessageByKey(String strcode) {
		String msg = null;

		try {
			// Reads the system properties filled by Config, not the resource bundle loaded above.
			msg = System.getProperty(strcode);
            // A missing key is logged and null is returned; nothing is thrown.
            if (msg == null) {

                Log.logError(
                    "GWY-00006",
                    "Check properties for key: " + strcode, module);
            }
		} catch (Exception e) {
			Log.logError(e.getMessage(), module, e);
			System.out.println(e.getMessage());
		}
		return msg;
	}
}
