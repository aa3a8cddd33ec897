/*
 * Exercises the client calls that change lots: splits and merges, scrap and terminate, future
 * actions, rework and route moves, and lot aliases. Helpers build a request map for one lot,
 * procedure stacks of InstructionPrcd levels and wafer collections, and read lots and their future
 * actions back. Most tests make a change and then query the same lot to see it; several chain
 * changes, so each reply depends on the calls before it in the same method. A missing object is
 * recognised by the pair of codes GWY-00002 and PRM-00001.
 */
package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.exception.TPClientException;
import com.fa.object.Alias;
import com.fa.object.AliasType;
import com.fa.object.FutureAction;
import com.fa.object.InstructionPrcd;
import com.fa.object.Line;
import com.fa.object.Lot;
import com.fa.object.MergeAction;
import com.fa.object.Note;
import com.fa.object.ObjectCollection;
import com.fa.object.RejectCode;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Split and merge, scrap and terminate, future actions, rework and
 * route, lot aliases. Each test changes lots of its own (stubs/data/splitscrap.tbl,
 * future.tbl, route.tbl, alias.tbl) and looks for the change in a following query.
 */
public class SplitScrapFutureAliasTest extends TestCase {

    /**
     * Request map for one lot; callers put the call's other keys on the returned map.
     */
    private static Map lot(String lotid) {
        Map map = signedOn();
        map.put("lotid", lotid);
        return map;
    }

    /** Procedure stack levels, outermost first: prcdid, instruction, prcdid, instruction, ... */
    private static ObjectCollection stack(String... levels) {
        ObjectCollection stack = new ObjectCollection();
        // Arguments are taken in pairs, so stack("C210MAIN.03", "0400", "ETCH.01", "0050") gives
        // two levels; an odd count throws ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < levels.length; i += 2) {
            InstructionPrcd level = new InstructionPrcd();
            level.setPrcdID(levels[i]);
            level.setInstructionID(levels[i + 1]);
            // Every level gets the same end instruction "0900", whatever instructions are passed.
            level.setEndInstructionID("0900");
            stack.add(level);
        }
        return stack;
    }

    private static WaferCollection wafers(String... ids) {
        WaferCollection wafers = new WaferCollection();
        for (String id : ids) {
            Wafer wafer = new Wafer();
            wafer.setWaferid(id);
            // Every wafer carries reject code BRK; the same helper feeds split, scrap and unscrap
            // lists.
            wafer.setRejectCode("BRK");
            wafers.add(wafer);
        }
        return wafers;
    }

    private static Map info(String lotid) throws Exception {
        return StandInFixture.client().lotInfoQuery(lot(lotid));
    }

    private static List futureActions(String lotid) throws Exception {
        return (List) StandInFixture.client().lotFutureInfoQuery(lot(lotid)).get("futureactionlist");
    }

    /**
     * Both the gateway code and the TP code must match, so a different failure is not taken for a
     * missing object.
     */
    private static void assertObjectMissing(TPClientException e) {
        assertEquals("GWY-00002", e.getErrCode());
        assertEquals("PRM-00001", e.getTPErrorCode());
    }

    // ------------------------------------------------------------------ split and merge

    public void testSplitByQuantityMakesAChildLotSeenInLotInfoQuery() throws Exception {
        Map map = lot("C210S1.1");
        map.put("splitqty", "5");
        // Splitting 5 from C210S1.1 names the child C210S1.2 and leaves the parent at 20.
        Map split = StandInFixture.client().lotSplitUPermanent(map);

        assertEquals("C210S1.1", split.get("parentlotid"));
        assertEquals("20", split.get("parentcurmainqty"));
        assertEquals("C210S1.2", split.get("sublotid"));
        assertEquals("5", split.get("subcurmainqty"));
        Map child = info("C210S1.2");
        assertEquals("5", child.get("curmainqty"));
        assertEquals("PN-C210", child.get("partid"));
        // The stored parent quantity must match what the split reply reported.
        assertEquals("20", info("C210S1.1").get("curmainqty"));
    }

    public void testSplitByWaferListGivesTheChildOneWaferPerComponent() throws Exception {
        Map map = lot("C210S2.1");
        // Splitting by wafer list gives the child one unit per wafer: three wafers, child quantity
        // 3, parent 22.
        map.put("complist", wafers("C210S2-01", "C210S2-02", "C210S2-03"));
        Map split = StandInFixture.client().lotSplitIPermanent(map);

        assertEquals("22", split.get("parentcurmainqty"));
        assertEquals("C210S2.2", split.get("sublotid"));
        assertEquals("3", split.get("subcurmainqty"));
        assertEquals("3", info("C210S2.2").get("curmainqty"));
    }

    public void testTemporarySplitLeavesAMergeThatAutoMergeCarriesOut() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map map = lot("C210S3.1");
        map.put("splitqty", "4");
        // The future stack sets where the child merges back: procedure C210MAIN.03 at instruction
        // 0700.
        map.put("futureprcdstack", stack("C210MAIN.03", "0700"));
        assertEquals("C210S3.2", client.lotSplitUTemporary(map).get("sublotid"));

        // The pending merge is read from the child's side and names its parent.
        MergeAction pending = (MergeAction) ((List) client.lotFutureMergeInfoQuery(lot("C210S3.2")).get("mergeactionlist")).get(0);
        assertEquals("C210S3.1", pending.getLotParent());
        assertEquals("C210MAIN.03", pending.getPrcdID());
        assertEquals("0700", pending.getInstNum());
        Map query = client.lotAutoMergeQuery(lot("C210S3.1"));
        // The count is a string; planned quantities 24 and 4 show the parent's and child's sizes
        // at merge time.
        assertEquals("1", query.get("automergenum"));
        MergeAction planned = (MergeAction) ((List) query.get("mergeactionlist")).get(0);
        assertEquals("C210S3.2", planned.getLotChild());
        assertEquals("24", planned.getParentQty());
        assertEquals("4", planned.getChildQty());

        Map merged = client.lotAutoMerge(lot("C210S3.1"));
        assertEquals("C210S3.1", merged.get("resultlot"));
        assertEquals("WAFER", ((MergeAction) ((List) merged.get("mergeresultlist")).get(0)).getQtyUnits());
        // After the merge the parent holds 24 and the child is MERGED, so a second auto merge
        // fails as missing.
        assertEquals("24", info("C210S3.1").get("curmainqty"));
        assertEquals("MERGED", info("C210S3.2").get("state"));
        assertEquals("0", client.lotAutoMergeQuery(lot("C210S3.1")).get("automergenum"));
        try {
            client.lotAutoMerge(lot("C210S3.1"));
            fail("nothing left to merge");
        } catch (TPClientException e) {
            assertObjectMissing(e);
        }
    }

    public void testAutoMergeQueryNamesTheLotsThatCannotMerge() throws Exception {
        Map query = StandInFixture.client().lotAutoMergeQuery(lot("C210W1.1"));

        // A parent on hold is listed as a problem lot with reason LOTONHOLD while its merge action
        // is still listed.
        Lot problem = (Lot) ((List) query.get("problemlotlist")).get(0);
        assertEquals("C210W1.1", problem.getLotid());
        assertEquals("LOTONHOLD", problem.getProblemReason());
        assertEquals("C210W1.2", ((MergeAction) ((List) query.get("mergeactionlist")).get(0)).getLotChild());
    }

    public void testMergeImmediateAddsTheOtherLotsIntoTheFirst() throws Exception {
        ObjectCollection lots = new ObjectCollection();
        for (String id : new String[] {"C210M1.1", "C210M1.2"}) {
            Lot lot = new Lot();
            lot.setLotid(id);
            lots.add(lot);
        }
        Map map = signedOn();
        map.put("lotlist", lots);
        // The first lot in the list receives the others: it reports 25, the second becomes MERGED
        // and queries at 0.
        List merged = (List) StandInFixture.client().lotMergeImmediate(map).get("lotlist");

        assertEquals("25", ((Lot) merged.get(0)).getCurMainQty());
        assertEquals("MERGED", ((Lot) merged.get(1)).getStatusID());
        assertEquals("25", info("C210M1.1").get("curmainqty"));
        assertEquals("0", info("C210M1.2").get("curmainqty"));
    }

    // ------------------------------------------------------------------ scrap and terminate

    public void testScrappedQuantityIsSeenInLotInfoQuery() throws Exception {
        ObjectCollection rejects = new ObjectCollection();
        for (String[] code : new String[][] {{"BRK", "3"}, {"SCR", "1"}}) {
            RejectCode reject = new RejectCode();
            reject.setCode(code[0]);
            reject.setRejectQty(code[1]);
            rejects.add(reject);
        }
        Map map = lot("C210X1.1");
        // Rejects of 3 BRK and 1 SCR remove 4 units, and both the reply and the later query give
        // 21.
        map.put("ureject", rejects);

        assertEquals("21", StandInFixture.client().lotScrapQuantity(map).get("curmainqty"));
        assertEquals("21", info("C210X1.1").get("curmainqty"));
    }

    public void testScrapByWafersAndUnscrapByWafersOrByQuantity() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map scrap = lot("C210X2.1");
        // Each step builds on the one before: two wafers scrapped give 23, one wafer unscrapped
        // 24, one unit unscrapped 25.
        scrap.put("ireject", wafers("C210X2-01", "C210X2-02"));
        assertEquals("23", client.lotScrapComps(scrap).get("curmainqty"));

        Map comps = lot("C210X2.1");
        // Wafer unscrap uses component class COM, quantity unscrap uses W.
        comps.put("comclass", "COM");
        comps.put("complist", wafers("C210X2-01"));
        assertEquals("24", client.lotUnscrapComps(comps).get("curmainqty"));
        Map quantity = lot("C210X2.1");
        quantity.put("comclass", "W");
        quantity.put("qty", "1");
        assertEquals("25", client.lotUnscrapQuantity(quantity).get("curmainqty"));
        assertEquals("25", info("C210X2.1").get("curmainqty"));
    }

    public void testTerminateAndUnterminateChangeTheLotsState() throws Exception {
        TPClientInterface client = StandInFixture.client();
        assertEquals("TERMINATED", client.lotTerminate(lot("C210T1.1")).get("state"));
        assertEquals("TERMINATED", info("C210T1.1").get("state"));
        // Unterminating returns the lot to WAIT.
        assertEquals("WAIT", client.lotUnTerminate(lot("C210T1.1")).get("state"));
        assertEquals("WAIT", info("C210T1.1").get("state"));
    }

    public void testADeletedLotNoLongerExists() throws Exception {
        Map map = signedOn();
        // Deletion takes the lot under the key lotnover, not lotid.
        map.put("lotnover", "C210D1.1");
        Map deleted = StandInFixture.client().lotDelete(map);

        // The reply carries no lot list, only a line of text confirming the deletion.
        assertNull(deleted.get("lotlist"));
        assertEquals("Lot C210D1.1 deleted", ((Line) ((List) deleted.get("linelist")).get(0)).getText());
        try {
            info("C210D1.1");
            fail("the lot is still there");
        } catch (TPClientException e) {
            assertObjectMissing(e);
        }
    }

    // ------------------------------------------------------------------ future actions

    public void testFutureNoteIsSeenInLotFutureInfoQuery() throws Exception {
        Note note = new Note();
        note.addNoteText("Inspect poly edge");
        note.addNoteText("under the SEM");
        Map map = lot("C210F3.1");
        // With two levels the note is attached at the inner one, so the reply reports instruction
        // 0050.
        map.put("futureprcdstack", stack("C210MAIN.03", "0400", "ETCH.01", "0050"));
        map.put("note", note);
        Map noted = StandInFixture.client().lotFutureNote(map);
        assertEquals("NOTE", noted.get("action"));
        assertEquals("0050", noted.get("instnum"));

        FutureAction action = (FutureAction) futureActions("C210F3.1").get(0);
        assertEquals("NOTE", action.getAction());
        assertEquals("ETCH.01", action.getPrcdID());
        assertEquals("prod01", action.getUserID());
        // The stored note text begins with a newline and joins the added lines with newlines.
        assertEquals("\nInspect poly edge\nunder the SEM", action.getNote().getNoteText());
        // The where-happen level shows ETCH while the action's own procedure id is ETCH.01.
        assertEquals("ETCH", ((InstructionPrcd) action.getWhereHappen().get(1)).getPrcdID());
        // the note's expression spans lines: each reply gives it whole
        assertEquals(action.getExpressionContent(), noted.get("expression"));
        // The same map is reused to add a new-part action; its reply lists the earlier note first.
        map.put("futureprcdstack", stack("C210MAIN.03", "0900"));
        map.put("partid", "PN-C220");
        map.put("pendingprcdstack", stack("C220MAIN.01", "0100"));
        FutureAction listed = (FutureAction) ((List) StandInFixture.client().futureNewPart(map).get("futureaction")).get(0);
        assertEquals(noted.get("expression"), listed.getExpressionContent());
    }

    public void testFutureActionExpressionsAreParsedIntoTheirParts() throws Exception {
        List actions = futureActions("C210F1.1");
        // The lot holds five actions in order: hold, note, timer, child split, component split.
        assertEquals(5, actions.size());

        FutureAction hold = (FutureAction) actions.get(0);
        assertEquals("QA01", hold.getHoldCode());
        assertEquals("Check CD after poly etch", hold.getHoldReason());
        assertEquals(2, hold.getWhereHappen().size());
        InstructionPrcd outer = (InstructionPrcd) hold.getWhereHappen().get(0);
        // The outer level reads C210MAIN at 0400, without the .03 given in requests elsewhere.
        assertEquals("C210MAIN", outer.getPrcdID());
        assertEquals("0400", outer.getInstructionID());
        FutureAction note = (FutureAction) actions.get(1);
        assertEquals("\nMeasure sheet resistance\non monitor wafers", note.getNote().getNoteText());
        FutureAction timer = (FutureAction) actions.get(2);
        assertEquals("QT01", timer.getTimeID());
        assertEquals("120", timer.getWarnTimePeriod());
        assertEquals("QA02", timer.getHoldCode());
        assertEquals("C210F1.2", ((FutureAction) actions.get(3)).getChildLot());
        assertEquals("C210F1-08", ((FutureAction) actions.get(4)).getCompList().get(1));
    }

    public void testCancellingAFutureActionThatExistsAndOneThatDoesNot() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map map = lot("C210F2.1");
        // An action is picked by its type, procedure and instruction number; the reply lists what
        // remains.
        map.put("action", "HOLD_LOT");
        map.put("prcdid", "ETCH.01");
        map.put("instnum", "0030");
        List remaining = (List) client.futureActionCancel(map).get("futureactionlist");
        assertEquals(1, remaining.size());
        assertEquals("0500", ((FutureAction) remaining.get(0)).getInstNum());
        List left = futureActions("C210F2.1");
        assertEquals(1, left.size());
        assertEquals("0500", ((FutureAction) left.get(0)).getInstNum());

        // An instruction with no action fails as missing and leaves the list unchanged.
        map.put("instnum", "0999");
        try {
            client.futureActionCancel(map);
            fail("cancelled an action that does not exist");
        } catch (TPClientException e) {
            assertObjectMissing(e);
        }
        assertEquals(1, futureActions("C210F2.1").size());
    }

    public void testFutureSplitsAndNewPartAreParsedBackFromTheirExpressions() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map wafers = lot("C210F4.1");
        wafers.put("futureprcdstack", stack("C210MAIN.03", "0600"));
        wafers.put("complist", wafers("C210F4-03", "C210F4-04"));
        assertEquals("SPLIT", client.futureISplitPermanent(wafers).get("action"));
        Map quantity = lot("C210F4.1");
        quantity.put("futureprcdstack", stack("C210MAIN.03", "0700"));
        quantity.put("qty", "3");
        quantity.put("rejoinprcdstack", stack("C210MAIN.03", "0800"));
        // A quantity split is recorded with a rejoin stack and reports its instruction 0700.
        assertEquals("0700", client.futureUSplitTemporary(quantity).get("instnum"));
        Map part = lot("C210F4.1");
        part.put("futureprcdstack", stack("C210MAIN.03", "0900"));
        part.put("partid", "PN-C220");
        part.put("pendingprcdstack", stack("C220MAIN.01", "0100"));
        Map recorded = client.futureNewPart(part);
        // The new part is only a future action, so the reply and the lot keep PN-C210; the list
        // holds one earlier action plus the three just added.
        assertEquals("PN-C210", recorded.get("partid"));
        assertEquals(4, ((List) recorded.get("futureaction")).size());

        List actions = futureActions("C210F4.1");
        assertEquals("C210F4-04", ((FutureAction) actions.get(1)).getCompList().get(1));
        // The quantity split carries an empty component list, unlike the wafer split before it.
        assertEquals(0, ((FutureAction) actions.get(2)).getCompList().size());
        FutureAction newPart = (FutureAction) actions.get(3);
        assertEquals("PN-C220", newPart.getPartID());
        assertEquals("C220MAIN.01", ((InstructionPrcd) newPart.getActionPrcdStack().get(0)).getPrcdID());
        assertEquals("PN-C210", info("C210F4.1").get("partid"));
    }

    // ------------------------------------------------------------------ rework and route

    public void testReworkPutsTheLotIntoTheReworkProcedure() throws Exception {
        Map map = lot("C210R1.1");
        // The lot moves to the inner level of the given stack, RWK.02 at 0010.
        map.put("prcdstack", stack("C210MAIN.03", "0400", "RWK.02", "0010"));
        Map rework = StandInFixture.client().lotRework(map);

        assertEquals("RWK.02", rework.get("curprcdid"));
        assertEquals("0010", rework.get("curprcdcurinstnum"));
        assertEquals("RWK.02", info("C210R1.1").get("curprcdid"));
    }

    public void testSkipStepBackupAndSpecialReworkMoveTheLot() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // Skipping a step replies with the recipe title of the step reached; the lot then stands
        // at 0600.
        assertEquals("Boron implant 5E15", client.lotSkipStep(lot("C210R2.1")).get("recptitle"));
        assertEquals("0600", info("C210R2.1").get("curprcdcurinstnum"));
        Map backup = lot("C210R2.1");
        // Backing up takes a stack naming the step to return to.
        backup.put("prcdstack", stack("C210MAIN.03", "0400"));
        assertEquals("0400", client.lotBackup(backup).get("curprcdcurinstnum"));

        Map special = lot("C210R3.1");
        // The lot starts at the start stack; finish and resume stacks set where it ends and goes
        // back to.
        special.put("startprcdstack", stack("RWK.05", "0020"));
        special.put("finishprcdstack", stack("RWK.05", "0090"));
        special.put("resumeprcdstack", stack("C210MAIN.03", "0400"));
        assertEquals("RWK.05", client.lotSpecialRework(special).get("curprcdid"));
        assertEquals("0020", info("C210R3.1").get("curprcdcurinstnum"));
    }

    public void testSpecialPartKeepsTheProcedureANewPartTakesTheGivenOne() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map special = lot("C210P1.1");
        special.put("partid", "PN-C210S");
        // A special part keeps the current procedure; newPart then moves the lot to the given
        // stack.
        Map made = client.makeSpecPart(special);
        assertEquals("SPEC", made.get("parttype"));
        assertEquals("C210MAIN.03", made.get("curprcdid"));

        Map part = lot("C210P1.1");
        part.put("partid", "PN-C220");
        part.put("prcdstack", stack("C220MAIN.01", "0100"));
        part.put("retainfutureactions", "Y");
        assertEquals("PROD", client.newPart(part).get("parttype"));
        Map lot = info("C210P1.1");
        assertEquals("C220 power MOSFET", lot.get("parttitle"));
        assertEquals("C220MAIN.01", lot.get("curprcdid"));
        assertEquals("0100", lot.get("curprcdcurinstnum"));
    }

    // ------------------------------------------------------------------ lot aliases

    public void testAssociatedAliasIsSeenInLotGetAliasAndAliasGetLots() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map map = lot("C210A1.1");
        map.put("alias", "CUST-7781");
        map.put("aliastype", "CUSTLOT");
        assertEquals("CUST-7781", client.lotAssociateAlias(map).get("alias"));

        Alias alias = (Alias) ((List) client.lotGetAlias(lot("C210A1.1")).get("aliaslist")).get(0);
        assertEquals("CUST-7781", alias.getAliasName());
        assertEquals("CUSTLOT", alias.getAliasType());
        // Without lotid the same map looks the alias up by name and type.
        map.remove("lotid");
        Map lots = client.aliasGetLots(map);
        assertEquals("CUSTLOT", lots.get("aliastype"));
        assertEquals("C210A1.1", ((Lot) ((List) lots.get("lotlist")).get(0)).getLotid());
    }

    public void testAliasTypesAndTheLotsOfAnAliasComeFromTheData() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map map = signedOn();
        // The second alias type, CARRIER, allows four lots per alias.
        AliasType carrier = (AliasType) ((List) client.aliasTypeQuery(map).get("aliastypelist")).get(1);
        assertEquals("CARRIER", carrier.getAliasTypeName());
        assertEquals("4", carrier.getLotSperAlias());

        map.put("alias", "PRJ-NOVA");
        // An alias given without type yields both of its lots.
        List lots = (List) client.aliasGetLots(map).get("lotlist");
        assertEquals(2, lots.size());
        Lot running = (Lot) lots.get(1);
        assertEquals("C210A3.2", running.getLotid());
        assertEquals("RUN", running.getStatusID());
        assertEquals("IMPL.050.02", running.getRecpID());
    }

    public void testDisassociatedAliasLeavesLotGetAliasAndAliasGetLots() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map map = lot("C210A2.1");
        map.put("alias", "FOUP-0042");
        Alias ended = (Alias) ((List) client.lotDisassociateAlias(map).get("aliaslist")).get(0);
        // The reply marks the ended alias DISASSOCIATED; afterwards both lookups are empty and a
        // repeat fails as missing.
        assertEquals("DISASSOCIATED", ended.getActionStatus());

        assertEquals(0, ((List) client.lotGetAlias(lot("C210A2.1")).get("aliaslist")).size());
        assertEquals(0, ((List) client.aliasGetLots(map).get("lotlist")).size());
        try {
            client.lotDisassociateAlias(map);
            fail("disassociated twice");
        } catch (TPClientException e) {
            assertObjectMissing(e);
        }
    }
}
