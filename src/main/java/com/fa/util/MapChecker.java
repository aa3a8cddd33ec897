package com.fa.util;

import com.fa.exception.MapCheckException;

import java.util.HashMap;
import java.util.Map;

/** 
 * Generic class that wraps up all the things you would traditionally
 * want to do when accessing a HashMap. (NOT beyond the methods required
 * by the Map interface. 
 */
public class MapChecker extends HashMap {
	public static final String module = MapChecker.class.getName();
	Object obj;

	boolean bl;

	 public MapChecker(){
        obj=null;
    }

	public MapChecker(Map m) {
        super(m);
	}

	/**
     * this method will get the value for key. if the key does not exist on
	 * this list, automatically take action for error page. 
     * @param key 
     * @return 
     * @throws MapCheckException -MapCheckException
     */
    public Object getobj(Object key) throws MapCheckException {
    	obj = super.get(key);
		if (super.containsKey(key))
        {
			// A key present with a null value returns null; only an absent key throws.
			obj=super.get(key);
			return obj;
		} else {
            Exception mapException = null;
			Log.logError("GWY-00003", "Value required for :"
				+ key.toString(), module);
			throw new MapCheckException("GWY-00003","Value required for " + key.toString(),mapException);
		}
    }
	/**
     * this method will get the value for key. if the key does not exist, if there value is null ,
	 * set "" for this value, and return "". 
     * @param key  
     * @return  
     * @throws MapCheckException -MapCheckException 
     */
    public Object getobj(Object key, boolean returnBlank) throws MapCheckException  {
        // With returnBlank, an absent key and a null value both give ""; without it an absent key
        // gives null.
        if (returnBlank) {
            //Are we going to return a value?
            if (super.containsKey(key)) {
                obj = super.get(key);
                if(obj==null){
                    obj = "";
                }
            } else {
                obj = "";
            }
        } else {
            //Are we going to return a reqcord or null?
            if (super.containsKey(key)) {
                obj = super.get(key);
	
			} else {
                obj = null;
			}
		}
        return obj;
	}
	
	/**
     * get the condition for key.
	 * @param key 
     * @return  
     * @throws MapCheckException -MapCheckException
	 */    
    public String getCondition(String key) throws MapCheckException{		
    	String conditionVal = null;
    	String outStr = null;
    	// The key must map to a non-null String.
    	conditionVal = (String)super.get(key);
    	
    	// A "%" anywhere selects LIKE, and single quotes are doubled, e.g. "O'B%" gives " LIKE
    	// 'O''B%'".
    	if (conditionVal.indexOf("%")>-1) {
    		outStr = " LIKE '" + conditionVal.replace("'", "''") + "'";
    	} else {
    		outStr = " = '" + conditionVal.replace("'", "''") + "'";
    	}
    	return outStr;
    }
}
