package com.fa.util;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class MapUtil {
 	
    /**
     * Hands out a new, empty HashMap on every call.
     */
    public static Map getDefaultMapInstance() {
        return new HashMap();
    }
    
 
}
