package com.fa.gwy;

import java.io.File;

import promis.StandIn;

/**
 * Starts the PROMIS stand-in once for all tests, on the port of DAEMON in
 * properties/gwyinfo.ini, and hands out clients as a caller makes them.
 */
public final class StandInFixture {
    private static StandIn standIn;

    public static synchronized void start() throws Exception {
        if (standIn == null) {
            standIn = StandIn.start(StandIn.daemonPort(), new File("stubs/data"));
        }
    }

    static TPClientInterface client() throws Exception {
        start();
        return new TPAdapterDelegator().getTPClientInstance();
    }
}
