/*
 * Stand-in for TIBCO Rendezvous (not served by any registry): a transport that
 * sends a request and waits for its reply.
 */
package com.tibco.tibrv;

public abstract class TibrvTransport {
    public abstract boolean isValid();

    public abstract void destroy();

    /** Sends msg and waits up to timeout seconds for its reply; null when none came. */
    public abstract TibrvMsg sendRequest(TibrvMsg msg, double timeout) throws TibrvException;
}
