/*
 * Stand-in for TIBCO Rendezvous (not served by any registry): the error the
 * replacement transport raises.
 */
package com.tibco.tibrv;

public class TibrvException extends Exception {
    public TibrvException(String message) {
        super(message);
    }

    public TibrvException(String message, Throwable cause) {
        super(message, cause);
    }
}
