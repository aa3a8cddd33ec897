/*
 * Exercises TPClient's lot query, its error codes and its constructor checks, mostly through
 * StandInFixture, which supplies a signed-on request map and a ready client. Each query test takes
 * the signed-on map, adds a lot id and calls lotInfoQuery. It then reads either the returned map
 * or the TPClientException's gateway code, TP code and message. The timeout and no-daemon tests
 * build their own TPClient against local sockets so the transport itself fails. The settings test
 * moves user.dir for one constructor call and restores it afterwards.
 */
package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.exception.TPClientException;
import com.fa.object.Dcop;
import com.fa.object.Equipment;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.tibco.tibrv.TibrvException;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import promis.StandIn;

/**
 * The gateway: settings, connect, a call through the Rendezvous replacement,
 * and the error paths of TP.excute and the transport.
 */
public class GatewayTest extends TestCase {

    /**
     * Scalar fields all come back as strings, quantity included ("24"), while the list fields come
     * back as ObjectCollections of Dcop, Parameter, Equipment and Note objects.
     */
    public void testLotInfoQueryReturnsTheLotAsTheDataHoldsIt() throws Exception {
        Map map = signedOn();
        map.put("lotid", "A537Y2.3");
        Map lot = StandInFixture.client().lotInfoQuery(map);

        assertEquals("GWY-00000", lot.get("errcode"));
        assertEquals("A537Y2.3", lot.get("lotid"));
        assertEquals("PN-A537", lot.get("partid"));
        assertEquals("WAIT", lot.get("state"));
        assertEquals("24", lot.get("curmainqty"));
        assertEquals("Dry oxide 1000A", lot.get("recipetitle"));
        assertEquals("A537 logic wafer", lot.get("parttitle"));
        // cr2 must come back as an empty string rather than null.
        assertEquals("", lot.get("cr2"));
        assertEquals("RWK.01", lot.get("reworkprcdid"));
        ObjectCollection operations = (ObjectCollection) lot.get("dcoplist");
        assertEquals(2, operations.size());
        assertEquals("OXTHK.01", ((Dcop) operations.get(0)).getOperationid());
        assertEquals("Visual inspection", ((Dcop) operations.get(1)).getOperationDesc());
        Parameter parameter = (Parameter) ((ObjectCollection) lot.get("parameterlist")).get(0);
        assertEquals("$THKTGT", parameter.getParameterName());
        assertEquals("1200A", parameter.getParameterVal());
        assertEquals(2, ((ObjectCollection) lot.get("lotparameterlist")).size());
        assertEquals("FUR002", ((Equipment) ((ObjectCollection) lot.get("avaieqplist")).get(1)).getEquipmentid());
        ObjectCollection notes = (ObjectCollection) lot.get("notelist");
        assertEquals(1, notes.size());
        // The note text keeps its leading newline and the newline between its two lines.
        assertEquals("\nCheck furnace tube before\nloading this lot", ((Note) notes.get(0)).getNoteText());
    }

    public void testALotTheDataLacksGivesTheTPCodeAndTheBundleMessage() throws Exception {
        Map map = signedOn();
        map.put("lotid", "NOSUCH.1");
        try {
            StandInFixture.client().lotInfoQuery(map);
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00002", e.getErrCode());
            assertEquals("PRM-00001", e.getTPErrorCode());
            assertEquals("The object does not exist", e.getMessage());
        }
    }

    public void testAWrongPasswordIsASecurityFailure() throws Exception {
        Map map = signedOn("password", "wrong");
        map.put("lotid", "A537Y2.3");
        try {
            StandInFixture.client().lotInfoQuery(map);
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00019", e.getErrCode());
        }
    }

    /**
     * No lotid is added here, so the request lacks a field lotInfoQuery requires and must fail
     * with GWY-00003.
     */
    public void testAMissingRequiredFieldIsRefusedBeforeSending() throws Exception {
        try {
            StandInFixture.client().lotInfoQuery(signedOn());
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00003", e.getErrCode());
        }
    }

    public void testNoReplyWithinTheReplyTimeGivesTheTransportsTimeout() throws Exception {
        // Port 0 lets the system pick a free port; this socket is never read or written, so the
        // call has to wait out the reply time.
        ServerSocket silent = new ServerSocket(0);
        try {
            TPClient client = new TPClient("7500", "", "tcp:127.0.0.1:" + silent.getLocalPort());
            client.setDomain("PSC.TRAIN57.RV6");
            // A reply time of 1 keeps the wait in this test short.
            client.setReplyTimeInterval(1);
            Map map = signedOn();
            map.put("lotid", "A537Y2.3");
            client.lotInfoQuery(map);
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00017", e.getErrCode());
            // Passing the message as the assertion text shows it if the check fails.
            assertTrue(e.getMessage(), e.getMessage().contains("Timeout"));
        } finally {
            silent.close();
        }
    }

    public void testNoDaemonListeningFailsTheConstructor() throws Exception {
        // Opening then closing a socket yields a port with nothing listening on it, so the
        // constructor's connect is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        try {
            new TPClient("7500", "", "tcp:127.0.0.1:" + closed.getLocalPort());
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00012", e.getErrCode());
            Throwable cause = e;
            // Walks the cause chain, since the TibrvException may be wrapped at any depth below
            // the TPClientException.
            while (cause != null && !(cause instanceof TibrvException)) {
                cause = cause.getCause();
            }
            assertNotNull("the transport's failure is kept as the cause", cause);
        }
    }

    public void testMissingSettingsFailTheConstructor() throws Exception {
        StandInFixture.start();
        String daemon = "tcp:127.0.0.1:" + StandIn.daemonPort();
        String workingDirectory = System.getProperty("user.dir");
        // Pointing user.dir at the temp directory makes the constructor look for its settings
        // there; the finally block restores it because the property is shared by the whole JVM.
        System.setProperty("user.dir", System.getProperty("java.io.tmpdir"));
        try {
            new TPClient("7500", "", daemon);
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00006", e.getErrCode());
        } finally {
            System.setProperty("user.dir", workingDirectory);
        }
    }

    public void testGetTPErrorMessageGivesTheBundleTexts() throws Exception {
        // Only the keys matter as input; the returned map gives the bundle text for each code.
        Map codes = new HashMap();
        codes.put("GWY-00017", null);
        codes.put("PRM-00001", null);
        Map messages = StandInFixture.client().getTPErrorMessage(codes);
        assertEquals("No reply within the reply time", messages.get("GWY-00017"));
        assertEquals("The object does not exist", messages.get("PRM-00001"));
    }
}
