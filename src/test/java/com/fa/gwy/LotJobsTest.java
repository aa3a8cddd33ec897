package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.exception.TPClientException;
import com.fa.object.Dcop;
import com.fa.object.FutureAction;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.LotEvent;
import com.fa.object.LotTimer;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.TPCommand;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.util.Map;

import junit.framework.TestCase;

/**
 * Lot queries, history, track in and out, moves and inventory, start and
 * schedule, lot changes, hold and release, on the lots LJnnn.n of stubs/data/lotjobs.tbl
 * (each test changes lots of its own; LJ101.1 and LJ190.1 are never changed).
 */
public class LotJobsTest extends TestCase {

    /**
     * Set before each test by setUp; every call in this class goes through it.
     */
    private TPClientInterface client;

    protected void setUp() throws Exception {
        client = StandInFixture.client();
    }

    /**
     * Reads back the lot's current fields with a signed-on lotInfoQuery, so a test can check the
     * stored state and not just the job's reply.
     */
    private Map lot(String lotid) throws Exception {
        return client.lotInfoQuery(signedOn("lotid", lotid));
    }

    /**
     * Each Lot carries only its id, which is enough for calls that take a lotlist, such as
     * checkStepBatch and lotSchedule.
     */
    private static ObjectCollection lots(String... ids) {
        ObjectCollection lots = new ObjectCollection();
        for (String id : ids) {
            Lot lot = new Lot();
            lot.setLotid(id);
            lots.add(lot);
        }
        return lots;
    }

    /** Wafers from ids each followed by a value, its reject code (or new id, for a re-identify). */
    private static WaferCollection wafers(String... idsAndValues) {
        WaferCollection wafers = new WaferCollection();
        // Arguments are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
        // Each value is set both as reject code and as new wafer id, so one builder serves rejects
        // and re-identify; for example, wafers("LJ403-02", "LJ403-12") gives one wafer whose new
        // id is LJ403-12.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            Wafer wafer = new Wafer();
            wafer.setWaferid(idsAndValues[i]);
            wafer.setRejectCode(idsAndValues[i + 1]);
            wafer.setNewWaferID(idsAndValues[i + 1]);
            wafers.add(wafer);
        }
        return wafers;
    }

    /**
     * A single InstructionPrcd with procedure id and instruction number, wrapped in a collection
     * for the pendingprcdstack or futureprcdstack field.
     */
    private static ObjectCollection stack(String prcdid, String instnum) {
        InstructionPrcd prcd = new InstructionPrcd();
        prcd.setPrcdID(prcdid);
        prcd.setInstructionID(instnum);
        ObjectCollection stack = new ObjectCollection();
        stack.add(prcd);
        return stack;
    }

    /**
     * Returns element 0 of a list-valued reply field; a query that matched nothing leaves the key
     * out, so this throws NullPointerException instead of returning null.
     */
    private static Object first(Map reply, String key) {
        return ((java.util.List) reply.get(key)).get(0);
    }

    // ------------------------------------------------------------------ the jobs

    public void testLotQueriesShowTheLotItsComponentsTimersAndNextSteps() throws Exception {
        assertEquals("Dry oxide 1000A", lot("LJ101.1").get("recipetitle"));
        WaferCollection comps = (WaferCollection) client.lotCompsQuery(signedOn("lotid", "LJ101.1")).get("wafercollection");
        assertEquals(3, comps.size());
        // The lot has three components, and the third has status Split.
        assertEquals("Split", ((Wafer) comps.get(2)).getStatusID());
        ObjectCollection wip = (ObjectCollection) client.lotWipQuery(signedOn()).get("lotlist");
        // The WIP list holds the waiting lot but not LJ190.1, which checkStepBatch later reports
        // as finished.
        assertTrue(wip.contains("LJ101.1"));
        assertFalse(wip.contains("LJ190.1"));
        Map byFields = client.lotsbyFieldsQuery(signedOn("lotid", "LJ101.1", "lottype", "P", "partname", "LJ200"));
        Lot found = (Lot) first(byFields, "lotlist");
        assertEquals("OXIDATION", found.getCapabilityID());
        assertEquals("", found.getEquipmentID());
        assertEquals("DOC.OX.0001", found.getRecpDocuId());
        // With no filters the query returns every active lot, and each one has a non-empty current
        // run kind.
        for (Object active : (ObjectCollection) client.lotsbyFieldsQuery(signedOn()).get("lotlist")) {
            assertTrue(((Lot) active).getCurRunKind().length() > 0);
        }
        // The empty commandlist goes into the map first; the loop then adds to that same
        // collection through the map.
        Map commands = signedOn("lotid", "LJ101.1", "commandlist", new ObjectCollection());
        for (String name : new String[] {"LOTTRACK_INTOSTEP", "LOTTRACK_OUTOFSTEP"}) {
            TPCommand command = new TPCommand();
            command.setName(name);
            ((ObjectCollection) commands.get("commandlist")).add(command);
        }
        // The reply maps each command name to its verdict, so a WAIT lot may track in but gets
        // "LOT NOT RUNNING" for track out.
        Map allowed = client.lotCmdAllowed(commands);
        assertEquals("ALLOWED", allowed.get("LOTTRACK_INTOSTEP"));
        assertEquals("LOT NOT RUNNING", allowed.get("LOTTRACK_OUTOFSTEP"));
        Map timers = client.lotTimerQuery(signedOn("lotid", "LJ101.1"));
        assertEquals("WAIT", timers.get("state"));
        assertEquals("QTHOLD", ((FutureAction) first(timers, "futureactionlist")).getHoldCode());
        assertEquals("60", ((LotTimer) first(timers, "timerlist")).getWarnTimePeriod());
        // nextstepnum 2 gives two snapshots; the second is at instruction 0030 with its own recipe
        // title, and tpinfo carries the Q-time line.
        Map ahead = client.lotLookAhead(signedOn("lotid", "LJ101.1", "nextstepnum", "2"));
        ObjectCollection snaps = (ObjectCollection) ahead.get("lotsnaps");
        assertEquals(2, snaps.size());
        assertEquals("0030", ((Lot) snaps.get(1)).getCurrInstNum());
        assertEquals("Dry oxide 1200A", ((Lot) snaps.get(1)).getRecpTitle());
        assertEquals("Q-time QT-OX runs to DIFF.01 0030", ((Line) first(ahead, "tpinfo")).getText());
    }

    public void testLotHistoryGivesStepsWithTheirTestsAndEvents() throws Exception {
        // The history of this lot holds two steps; the second step bundles its equipment, recipe
        // title, tests and events.
        ObjectCollection steps = (ObjectCollection) client.lotHistQuery(signedOn("lotid", "LJ101.1", "histstepnum", "5")).get("lotsteplist");
        assertEquals(2, steps.size());
        Lot diffusion = (Lot) steps.get(1);
        assertEquals("FUR001", diffusion.getEquipmentID());
        assertEquals("Dry oxide 1000A", diffusion.getRecpTitle());
        assertEquals("OXTHK.01", ((Dcop) diffusion.getTestList().get(0)).getOperationid());
        assertEquals(2, diffusion.getEventList().size());   // the comment event (reason 34) is left out
        assertEquals(1, ((ObjectCollection) client.lotHistQuery(signedOn("lotid", "LJ101.1", "histstepnum", "1")).get("lotsteplist")).size());
        // The event query is limited by start and end time. Unlike the step history, it keeps the
        // comment event with reason 34.
        ObjectCollection events = (ObjectCollection) client.lotEventQuery(
                signedOn("lotid", "LJ101.1", "starttime", "2026-12-09 09:00:00", "endtime", "2026-12-09 23:59:59")).get("lotevents");
        assertEquals(2, events.size());
        assertEquals("TRACKIN", ((LotEvent) events.get(0)).getEvType());
        assertEquals("34", ((LotEvent) events.get(1)).getEvReason());
    }

    public void testTrackInAndTrackOutAreSeenInTheLot() throws Exception {
        // Tracking in moves LJ102.1 to RUN, and the reply gives the recipe title and both wafers.
        // The lot then holds the equipment and the signed-on user as tracking-in employee.
        Map in = client.trackIn(signedOn("lotid", "LJ102.1", "eqpid", "FUR001", "recpname", "OXID.120.01"));
        assertEquals("RUN", in.get("state"));
        assertEquals("Dry oxide 1200A", in.get("recptitle"));
        assertEquals(2, ((WaferCollection) in.get("wafercollection")).size());
        Map running = lot("LJ102.1");
        assertEquals("RUN", running.get("state"));
        assertEquals("FUR001", running.get("equipmentid"));
        assertEquals("prod01", running.get("empidtrackin"));
        // Track out returns the lot to WAIT with a next-step line, and the trackouttime in the
        // reply equals the one the lot stores.
        Map out = client.trackOut(signedOn("lotid", "LJ102.1"));
        assertEquals("WAIT", out.get("state"));
        assertEquals("Next step DIFF.01 0030 at 2KB1", ((Line) first(out, "linelist")).getText());
        assertEquals(out.get("trackouttime"), lot("LJ102.1").get("trackouttime"));
        // Aborting the step on LJ103.1 returns it to WAIT and clears its equipment id to an empty
        // string.
        assertEquals("WAIT", client.lotAbortStep(signedOn("lotid", "LJ103.1")).get("state"));
        assertEquals("", lot("LJ103.1").get("equipmentid"));
        Map alternates = client.lotAlternateRecp(signedOn("lotid", "LJ101.1"));
        assertEquals("OXID.120", ((InstructionRecp) first(alternates, "alterrecplist")).getRecpName());
        assertEquals(2, ((ObjectCollection) client.lotAltRecpEqpStatus(signedOn("lotid", "LJ101.1")).get("avaieqplist")).size());
        // Results come back per lot in request order: LJ101.1 passes, and LJ190.1 fails with the
        // reason that it is finished.
        Map batch = client.checkStepBatch(signedOn("eqpid", "FUR001", "lotlist", lots("LJ101.1", "LJ190.1")));
        assertEquals("PASS", ((Lot) first(batch, "lotlist")).getBatchResult());
        assertEquals("Lot is finished", ((Lot) ((ObjectCollection) batch.get("lotlist")).get(1)).getBatchFailureReason());
    }

    public void testMovesAndInventoryStartsAreSeenInTheLot() throws Exception {
        // The move puts the lot INTRANSIT, the reroute changes its destination to 3PH1, and
        // lotAccept lands it there in WAIT.
        assertEquals("INTRANSIT", client.lotMoveToLocation(signedOn("lotid", "LJ104.1", "location", "1KB3")).get("state"));
        assertEquals("3PH1", client.lotReroute(signedOn("lotid", "LJ104.1", "location", "3PH1")).get("location"));
        Map accepted = client.lotAccept(signedOn("lotid", "LJ104.1"));
        assertEquals("PN-LJ200", accepted.get("partid"));
        assertEquals("WAIT", accepted.get("state"));
        assertEquals("3PH1", lot("LJ104.1").get("location"));
        // A new-lot start with two wafers and empty reject codes gives INVENTORY with quantity 2.
        // lotContinue then moves the lot to WAIT, and it keeps the priority 4 set at start.
        Map start = client.lotStartInventory(signedOn("lotid", "LJ601.1", "partid", "PN-LJ200", "lottype", "P", "priority", "4",
                "newlotflag", "T", "complist", wafers("LJ601-01", "", "LJ601-02", "")));
        assertEquals("INVENTORY", start.get("state"));
        assertEquals("2", start.get("curmainqty"));
        assertEquals("WAIT", client.lotContinue(signedOn("lotid", "LJ601.1")).get("state"));
        assertEquals("4", lot("LJ601.1").get("priority"));
        // The finished-lot query filters by location and part and returns LJ190.1 with its
        // quantity 23.
        Lot finished = (Lot) first(client.lotsFinishedQuery(signedOn("location", "FGS1", "partname", "LJ200")), "lotlist");
        assertEquals("LJ190.1", finished.getLotid());
        assertEquals("23", finished.getCurMainQty());
    }

    public void testScheduledLotsAreStartedOrCancelled() throws Exception {
        // One call schedules both lots under the same order fields, and the pattern LJ30% then
        // matches them.
        Map scheduled = client.lotSchedule(signedOn("partid", "PN-LJ200", "lottype", "P", "planstarttime", "2026-12-15 08:00:00",
                "priority", "4", "requiredtime", "2027-01-10 18:00:00", "quantity", "25", "engineer", "jlee",
                "comment", "Order PO-2250", "lotlist", lots("LJ301.1", "LJ302.1")));
        assertEquals(2, ((ObjectCollection) scheduled.get("lotlist")).size());
        Map query = signedOn("lotid", "LJ30%");
        Lot first = (Lot) first(client.lotsScheduleQuery(query), "lotlist");
        assertEquals("SCHED", first.getStatusID());
        assertEquals("2027-01-10 18:00:00", first.getRequiredTime());
        // A Lot object stands for the source material in matconlist, with its own id and quantity.
        Lot material = new Lot();
        material.setLotid("WB-7001");
        material.setCurMainQty("25");
        ObjectCollection matcon = new ObjectCollection();
        matcon.add(material);
        // Starting scheduled LJ301.1 with quantity 7 takes it to WAIT at location 1CL1.
        Map started = client.lotNewStart(signedOn("lotid", "LJ301.1", "location", "1CL1", "quantity", "7", "comment", "From the wafer bank", "matconlist", matcon));
        assertEquals("WAIT", started.get("state"));
        assertEquals("7", started.get("curmainqty"));
        assertEquals("1CL1", lot("LJ301.1").get("location"));
        // Once one lot has started and the other is cancelled, no scheduled lot matches, so the
        // lotlist key is left out.
        assertEquals("CANCELLED", client.lotCancelSchedule(signedOn("lotid", "LJ302.1")).get("state"));
        assertNull(client.lotsScheduleQuery(query).get("lotlist"));
        // The unscrap takes the new id under lotnover, a pending procedure stack and three wafers,
        // and the new lot's quantity is that wafer count, 3.
        Map unscrap = signedOn("lotnover", "LJ310.1", "partid", "PN-LJ200", "lottype", "P", "requiredtime", "2027-01-20 18:00:00",
                "priority", "6", "engineer", "jlee", "comment", "Found in the rework rack", "pendingprcdstack", stack("DIFF.01", "0020"),
                "complist", wafers("LJ310-01", "", "LJ310-02", "", "LJ310-03", ""));
        assertEquals("3", client.lotUnknowSourceUnscrap(unscrap).get("curmainqty"));
        assertEquals("6", lot("LJ310.1").get("priority"));
    }

    public void testLotChangesAreSeenInTheLot() throws Exception {
        // Each change call echoes its new value, the comment under lotcmt. The lotInfoQuery after
        // the four calls shows all of them, the comment under lotcmnt.
        assertEquals("rush for Nova", client.lotChangeCmt(signedOn("lotid", "LJ401.1", "lotcmnt", "rush for Nova")).get("lotcmt"));
        client.lotChangeCustomer(signedOn("lotid", "LJ401.1", "customername", "Orion Labs", "cr1", "Y-02"));
        assertEquals("1", client.lotPriorityChange(signedOn("lotid", "LJ401.1", "priority", "1")).get("priority"));
        assertEquals("E", client.lotTypeChange(signedOn("lotid", "LJ401.1", "lottype", "E")).get("lottype"));
        Map changed = lot("LJ401.1");
        assertEquals("rush for Nova", changed.get("lotcmnt"));
        assertEquals("Orion Labs", changed.get("customername"));
        assertEquals("Y-02", changed.get("cr1"));
        assertEquals("1", changed.get("priority"));
        assertEquals("E", changed.get("lottype"));
        // After the rename, the lot's location and two components are found under LJ499.1.
        assertEquals("LJ499.1", client.lotIdChange(signedOn("lotid", "LJ402.1", "newlotid", "LJ499.1")).get("lotid"));
        assertEquals("2KB1", lot("LJ499.1").get("location"));
        assertEquals(2, ((WaferCollection) client.lotCompsQuery(signedOn("lotid", "LJ499.1")).get("wafercollection")).size());
        // The reply lists the lot's wafers, with the second now named LJ403-12.
        ObjectCollection renamed = (ObjectCollection) client.lotReIdentifyChange(
                signedOn("lotid", "LJ403.1", "waferlist", wafers("LJ403-02", "LJ403-12"))).get("waferlist");
        assertEquals("LJ403-12", ((Wafer) renamed.get(1)).getWaferid());
        // For the first wafer, the reject change reports the old code SCRATCH and the new code
        // PARTICLE side by side.
        ObjectCollection recoded = (ObjectCollection) client.lotRejectCodeChange(
                signedOn("lotid", "LJ403.1", "ireject", wafers("LJ403-01", "PARTICLE"))).get("waferlist");
        assertEquals("SCRATCH", ((Wafer) recoded.get(0)).getRejectCode());
        assertEquals("PARTICLE", ((Wafer) recoded.get(0)).getNewRejectCode());
    }

    public void testHoldAndReleaseAreSeenInTheLot() throws Exception {
        // The hold stores its code and reason on the lot. The release returns it to WAIT and
        // leaves holdcode as an empty string.
        assertEquals("HOLD", client.lotImmediateHold(signedOn("lotid", "LJ501.1", "holdcode", "ENGHOLD",
                "holdreason", "Thickness out of spec", "comment", "Hold for engineering review")).get("state"));
        Map held = lot("LJ501.1");
        assertEquals("HOLD", held.get("state"));
        assertEquals("ENGHOLD", held.get("holdcode"));
        assertEquals("Thickness out of spec", held.get("holdreason"));
        assertEquals("WAIT", client.lotRelease(signedOn("lotid", "LJ501.1", "releasereason", "Review done")).get("state"));
        assertEquals("", lot("LJ501.1").get("holdcode"));
        // The future hold replies with action HOLD_LOT, and lotFutureInfoQuery lists it with the
        // procedure and instruction from the stack.
        Map future = client.lotFutureHold(signedOn("lotid", "LJ502.1", "holdcode", "ENGHOLD", "holdreason", "Check resist",
                "repeatable", "N", "futureprcdstack", stack("PHOTO.01", "0010")));
        assertEquals("HOLD_LOT", future.get("action"));
        FutureAction action = (FutureAction) first(client.lotFutureInfoQuery(signedOn("lotid", "LJ502.1")), "futureactionlist");
        assertEquals("PHOTO.01", action.getPrcdID());
        assertEquals("0010", action.getInstNum());
        assertEquals("ENGHOLD", action.getHoldCode());
        // This request has no holdreason, and the stored action shows an empty string for it, not
        // null.
        client.lotFutureHold(signedOn("lotid", "LJ501.1", "holdcode", "ENGHOLD", "repeatable", "N",
                "futureprcdstack", stack("PHOTO.01", "0010")));
        action = (FutureAction) first(client.lotFutureInfoQuery(signedOn("lotid", "LJ501.1")), "futureactionlist");
        assertEquals("", action.getHoldReason());
    }

    // ------------------------------------------------------------------ branches and error paths

    public void testACommentLongerThanALineIsSplitAndReachesTheLotWhole() throws Exception {
        // The comment has an inner newline. The note stored on the lot is the whole text with one
        // newline in front, tagged with the signed-on user.
        String comment = "Furnace tube checked and cleaned before loading\nOK to run";
        client.lotAddComment(signedOn("lotid", "LJ404.1", "comment", comment));
        Note note = (Note) first(lot("LJ404.1"), "notelist");
        assertEquals("\n" + comment, note.getNoteText());
        assertEquals("prod01", note.getUserID());
    }

    public void testATrackOutWithRejectedComponentsLowersTheQuantity() throws Exception {
        // Rejecting one of the lot's wafers lowers the quantity to 2. Only that wafer gets the
        // code; the first keeps an empty reject code.
        assertEquals("2", client.trackOut(signedOn("lotid", "LJ108.1", "ireject", wafers("LJ108-02", "SCRATCH"))).get("curmainqty"));
        assertEquals("2", lot("LJ108.1").get("curmainqty"));
        WaferCollection comps = (WaferCollection) client.lotCompsQuery(signedOn("lotid", "LJ108.1")).get("wafercollection");
        assertEquals("SCRATCH", ((Wafer) comps.get(1)).getRejectCode());
        assertEquals("", ((Wafer) comps.get(0)).getRejectCode());
    }

    public void testAnInventoryStartWithoutQuantityOrNewLotFlagIsSent() throws Exception {
        // There is no complist, quantity or newlotflag, yet the start succeeds and the lot stores
        // type E.
        Map start = client.lotStartInventory(signedOn("lotid", "LJ602.1", "partid", "PN-LJ200", "lottype", "E", "priority", "5"));
        assertEquals("LJ602.1", start.get("lotid"));
        assertEquals("E", lot("LJ602.1").get("lottype"));
    }

    public void testListsThatMatchNothingAreLeftOut() throws Exception {
        // A query that matches nothing leaves its list key out, so get returns null instead of an
        // empty collection.
        assertNull(client.lotsbyFieldsQuery(signedOn("lotid", "LJ101.1", "state", "HOLD")).get("lotlist"));
        Map none = client.lotAlternateRecp(signedOn("lotid", "LJ190.1"));
        assertNull(none.get("alterrecplist"));
        assertNull(none.get("avaieqplist"));
    }

    public void testTooLongInputsAreRefusedWithTheirOwnCodes() throws Exception {
        try {
            // The comment is 25 characters long and is refused with GWY-00026. A look-ahead of 101
            // steps is refused with GWY-00025, so each field has its own code.
            client.lotChangeCmt(signedOn("lotid", "LJ101.1", "lotcmnt", "a lot comment of 25 chars"));
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00026", e.getErrCode());
        }
        try {
            client.lotLookAhead(signedOn("lotid", "LJ101.1", "nextstepnum", "101"));
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00025", e.getErrCode());
        }
    }
}
