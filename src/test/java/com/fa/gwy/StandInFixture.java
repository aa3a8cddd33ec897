package com.fa.gwy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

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

    /** A request map signed on as prod01, with the given keys and values. */
    public static Map signedOn(Object... keysAndValues) {
        Map map = new HashMap();
        map.put("username", "prod01");
        map.put("password", "<password>");
        // Arguments come in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a repeated key, even username, replaces the earlier value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static TPClientInterface client() throws Exception {
        start();
        return new TPAdapterDelegator().getTPClientInstance();
    }
}
