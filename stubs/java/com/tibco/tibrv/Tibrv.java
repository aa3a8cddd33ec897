/*
 * Stand-in for TIBCO Rendezvous (not served by any registry): a small working
 * replacement of the members this project calls. It needs no native library,
 * so there is no environment to open or close.
 */
package com.tibco.tibrv;

public class Tibrv {
    /**
     * This does nothing here, unlike Rendezvous, which opens its environment and can throw.
     */
    public static void open(int implementation) throws TibrvException {
    }

    public static void close() throws TibrvException {
    }
}
