/*
 * Builds a new TPClient on each call from the system properties SERVICE, NETWORK, DAEMON, DOMAIN
 * and REPLYTIME. Config.init() runs before any property is read, and a ConfigException it throws
 * comes back as a TPClientException with the same error code and message.
 */
package com.fa.gwy;

import com.fa.exception.ConfigException;
import com.fa.exception.TPClientException;
import com.fa.util.Config;

/**
 * Hands out a TPClient made from the settings in properties/gwyinfo.ini:
 * SERVICE, NETWORK, DAEMON, DOMAIN and REPLYTIME.
 */
public class TPAdapterDelegator {

    public TPClientInterface getTPClientInstance() throws TPClientException {
        try {
            Config.init();
        } catch (ConfigException configException) {
            throw new TPClientException(configException.getErrCode(), configException.getMessage(), configException);
        }
        TPClient client = new TPClient(System.getProperty("SERVICE"), System.getProperty("NETWORK"), System.getProperty("DAEMON"));
        client.setDomain(System.getProperty("DOMAIN"));
        // Integer.parseInt throws NumberFormatException if REPLYTIME is unset or not a whole
        // number, and that exception leaves this method unwrapped.
        client.setReplyTimeInterval(Integer.parseInt(System.getProperty("REPLYTIME")));
        return client;
    }
}
