/*
 * Exercises the client's sign-on, account, equipment and reference-table calls through
 * StandInFixture.client(), checking the keys of each reply map and the typed objects inside its
 * ObjectCollections. Small helpers build request maps, commands, lots and collections, turn
 * account lists into id-to-text maps, and pick list items by a getter named at run time. Several
 * tests change accounts or equipment and then read the change back with a later query in the same
 * method, so the order of calls inside those methods matters. Replies carry values as strings, so
 * counts and flags are compared as text such as "0" or "Y".
 */
package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.exception.TPClientException;
import com.fa.object.Account;
import com.fa.object.Capability;
import com.fa.object.Constrain;
import com.fa.object.Equipment;
import com.fa.object.EquipmentStatus;
import com.fa.object.Location;
import com.fa.object.Lot;
import com.fa.object.LotType;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.RejectCode;
import com.fa.object.ReworkCode;
import com.fa.object.ReasonCode;
import com.fa.object.Unit;
import com.fa.object.TPCommand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Sign-on, accounts, equipment status, equipment lookup and
 * reference tables, against the stand-in's data (stubs/data/accounts.tbl, equipment.tbl,
 * tables.tbl). Changes use objects of this class's own: accounts op07, op08, op09 and
 * eng05, equipment FUR008 and FUR009.
 */
public class SignOnAccountsEquipmentTest extends TestCase {

    /**
     * Wraps the client's login, which takes its credentials under the keys "user" and "pwd"; a
     * rejected password comes back as a TPClientException whose error code is GWY-00019, as the
     * account test shows.
     */
    private static Map login(String user, String password) throws Exception {
        Map map = new HashMap();
        map.put("user", user);
        map.put("pwd", password);
        return StandInFixture.client().login(map);
    }

    /**
     * Adds the items in argument order; tests compare the result with reply lists through equals,
     * so the order given must match the order the reply holds.
     */
    private static ObjectCollection collection(Object... items) {
        ObjectCollection collection = new ObjectCollection();
        for (int i = 0; i < items.length; i++) {
            collection.addObject(items[i]);
        }
        return collection;
    }

    /**
     * Only the name is set, which is all the privilege check and account update read from each
     * command in these tests.
     */
    private static TPCommand command(String name) {
        TPCommand command = new TPCommand();
        command.setName(name);
        return command;
    }

    /**
     * A lot carrying only its id, enough for run start and constraint evaluation requests.
     */
    private static Lot lot(String lotid) {
        Lot lot = new Lot();
        lot.setLotid(lotid);
        return lot;
    }

    /**
     * Keys each account id to its description and type joined by one space, so "sysmgr" maps to
     * "System Manager U"; a repeated id keeps the last entry.
     */
    private static Map accountNames(Map result) {
        Map names = new HashMap();
        for (Iterator i = ((ObjectCollection) result.get("accountlist")).iterator(); i.hasNext(); ) {
            Account account = (Account) i.next();
            names.put(account.getAccountID(), account.getDescription() + " " + account.getAccountType());
        }
        return names;
    }

    /** The item of a list whose getter gives the value. */
    private static Object find(ObjectCollection list, String getter, String value) throws Exception {
        // The getter must be public and take no arguments; calling equals on the wanted value
        // means an item whose getter returns null simply does not match.
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Object item = i.next();
            if (value.equals(item.getClass().getMethod(getter).invoke(item))) {
                return item;
            }
        }
        // fail throws, so the return below is never reached and only satisfies the compiler.
        fail("no " + value);
        return null;
    }

    /**
     * Calls a TPClientInterface method by name with one Map argument and expects it to fail with
     * the missing-object code PRM-00001.
     */
    private static void assertFailsAsMissing(String call, Map map) throws Exception {
        try {
            // Reflection wraps whatever the call throws in InvocationTargetException; the
            // AssertionFailedError from fail below is not wrapped and passes through.
            TPClientInterface.class.getMethod(call, Map.class).invoke(StandInFixture.client(), map);
            fail("no failure");
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A cause that is not a TPClientException ends the test with ClassCastException rather
            // than a failed assertion.
            assertEquals("PRM-00001", ((TPClientException) e.getCause()).getTPErrorCode());
        }
    }

    // ------------------------------------------------------------------ sign-on

    public void testSignOnGivesTheDefaultAreaThePrivilegesAndTheUsersRecord() throws Exception {
        // Signing on as prod01 gives FAB1; later queries made with signedOn() report prod01 as the
        // acting user.
        assertEquals("FAB1", login("prod01", "<password>").get("defaultarea"));

        Map check = signedOn();
        // Only the named commands are checked: the reply carries one Y or N entry per requested
        // command and none for others.
        check.put("commandlist", collection(command("LOTQUERY_LOTINFO"), command("EQPSTATUS_UPDATE")));
        Map privileges = StandInFixture.client().loginCheckPrivilege(check);
        assertEquals("Y", privileges.get("LOTQUERY_LOTINFO"));
        assertEquals("N", privileges.get("EQPSTATUS_UPDATE"));
        assertFalse(privileges.containsKey("WIPTRACK_TRACKIN"));
        assertEquals("FAB1", privileges.get("defaultarea"));

        // Privilege flags such as WIPTRACK_TRACKIN come back as top-level keys next to the record
        // fields, while locations, groups and flags come as collections.
        Map user = StandInFixture.client().userInfoQuery(signedOn());
        assertEquals("prod01", user.get("username"));
        assertEquals("Production Op 01", user.get("owner"));
        assertEquals("U", user.get("rectype"));
        assertEquals("Y", user.get("WIPTRACK_TRACKIN"));
        assertEquals(collection("1KB3", "1KA3"), user.get("locationlist"));
        assertEquals(collection("OPERATOR"), user.get("grouplist"));
        assertEquals(collection("TRACKIN"), user.get("flaglist"));
    }

    // ------------------------------------------------------------------ accounts

    public void testAccountListPagesThroughTheUsersAndAccountInfoGivesAnAccount() throws Exception {
        // rectype U lists user accounts only, so the group OPERATOR must be missing from the
        // result.
        Map users = accountNames(StandInFixture.client().accountListQuery(signedOn("rectype", "U")));
        assertEquals("GUI support U", users.get("GUISUP"));
        assertEquals("System Manager U", users.get("sysmgr"));
        assertEquals("Test Engineer U", users.get("tester"));
        assertFalse(users.containsKey("OPERATOR"));

        Map account = StandInFixture.client().accountInfoQuery(signedOn("accountid", "eng02"));
        assertEquals("eng02", account.get("accountid"));
        assertEquals("Process Engineer 02", account.get("owner"));
        assertEquals(collection("ENGINEER", "OPERATOR"), account.get("grouplist"));
        assertEquals(collection("ENGINEER"), account.get("catglist"));
        // The second privilege entry is checked for both its command name and its Y status.
        TPCommand privilege = (TPCommand) ((ObjectCollection) account.get("privlist")).get(1);
        assertEquals("EQPSTATUS_UPDATE", privilege.getName());
        assertEquals("Y", privilege.getStatus());
    }

    public void testGroupListsBothNameRangesAndANameThatMatchesNothingGivesNoAccount() throws Exception {
        // rectype G lists groups, so a user id such as prod01 is absent.
        Map groups = accountNames(StandInFixture.client().accountListQuery(signedOn("rectype", "G")));
        assertEquals("Process engineers G", groups.get("ENGINEER"));
        assertEquals("Equipment technicians G", groups.get("TECHNICIAN"));
        assertFalse(groups.containsKey("prod01"));

        // namelike takes a % wildcard: op% matches op09 but not prod01.
        Map operators = accountNames(StandInFixture.client().accountListQuery(signedOn("rectype", "U", "namelike", "op%")));
        assertEquals("Operator 09 U", operators.get("op09"));
        assertFalse(operators.containsKey("prod01"));

        // A pattern matching nothing still returns the accountlist key, holding an empty
        // collection.
        Map none = StandInFixture.client().accountListQuery(signedOn("rectype", "U", "namelike", "zz%"));
        assertEquals(0, ((ObjectCollection) none.get("accountlist")).size());
    }

    public void testAccountChangesAreSeenInFollowingQueries() throws Exception {
        // Copying eng02 to eng05 carries the description and groups over, while the new password
        // given here is the one that signs eng05 on.
        Map copy = StandInFixture.client().accountNewbyCopy(signedOn("name", "eng02", "newname", "eng05", "newpassword", "n3w5"));
        assertEquals("eng05", copy.get("name"));
        assertEquals("Process Engineer 02", copy.get("description"));
        assertEquals("FAB1", login("eng05", "n3w5").get("defaultarea"));
        assertEquals(collection("ENGINEER", "OPERATOR"), StandInFixture.client().accountInfoQuery(signedOn("accountid", "eng05")).get("grouplist"));

        Map groups = signedOn("accountid", "op09");
        // Replacing op09's groups with TECHNICIAN leaves it without any privileges of its own, so
        // privlist is absent afterwards.
        groups.put("grouplist", collection("TECHNICIAN"));
        assertEquals(collection("TECHNICIAN"), StandInFixture.client().accountUpdate(groups).get("grouplist"));
        assertFalse(StandInFixture.client().accountInfoQuery(signedOn("accountid", "op09")).containsKey("privlist"));
        Map privileges = signedOn("accountid", "op09");
        // An empty grouplist sent with a privlist leaves the groups as they were, which is why
        // TECHNICIAN is still seen below.
        privileges.put("grouplist", collection());
        privileges.put("privlist", collection(command("EQPSTATUS_DOWNEQP")));
        StandInFixture.client().accountUpdate(privileges);
        Map op09 = StandInFixture.client().accountInfoQuery(signedOn("accountid", "op09"));
        assertEquals(collection("TECHNICIAN"), op09.get("grouplist"));
        assertEquals("EQPSTATUS_DOWNEQP", ((TPCommand) ((ObjectCollection) op09.get("privlist")).get(0)).getName());

        // The password change replies with the account name; after it only the new password signs
        // on.
        assertEquals("op08", StandInFixture.client().userChangePassword(signedOn("accountid", "op08", "newpassword", "night8")).get("name"));
        assertEquals("FAB2", login("op08", "night8").get("defaultarea"));
        try {
            login("op08", "shift8");
            fail("the old password still signs on");
        } catch (TPClientException e) {
            // GWY-00019 is the code the client gives for a sign-on that is refused.
            assertEquals("GWY-00019", e.getErrCode());
        }

        // Deleting needs only the account id; the reply is the list of accounts that remain.
        Account op07 = new Account();
        op07.setAccountID("op07");
        Map delete = signedOn();
        delete.put("userlist", collection(op07));
        Map left = accountNames(StandInFixture.client().accountDelete(delete));
        assertFalse(left.containsKey("op07"));
        assertEquals("System Manager U", left.get("sysmgr"));
        // Once deleted, the account's info query fails as a missing object.
        assertFailsAsMissing("accountInfoQuery", signedOn("accountid", "op07"));
    }

    // ------------------------------------------------------------------ equipment status

    public void testEqpStatusChangeIsSeenInEqpInfoQuery() throws Exception {
        // The status before the change is read first so it can be matched against laststatus
        // afterwards.
        String before = (String) StandInFixture.client().eqpInfoQuery(signedOn("eqpid", "FUR009")).get("status");
        Map change = StandInFixture.client().eqpStatusChange(
                signedOn("eqpid", "FUR009", "newstatus", "02-M-S", "comment", "Quarterly PM"));
        assertEquals("FUR009", change.get("eqpid"));
        assertEquals("02-M-S", change.get("status"));
        // No lots are on FUR009, so the change reports a lot count of "0".
        assertEquals("0", change.get("lotcount"));

        Map info = StandInFixture.client().eqpInfoQuery(signedOn("eqpid", "FUR009"));
        assertEquals("02-M-S", info.get("status"));
        assertEquals(before, info.get("laststatus"));
        // The change time returned by the status change reappears in the info query as changedt.
        assertEquals(change.get("changedtime"), info.get("changedt"));
        assertEquals("prod01", info.get("empid"));
        assertEquals("Quarterly PM", info.get("eqpscomment"));

        Map noComment = StandInFixture.client().eqpStatusChange(
                signedOn("eqpid", "FUR009", "newstatus", "IDLE", "comment", ""));
        assertEquals("FUR009", noComment.get("eqpid"));
        assertEquals("IDLE", noComment.get("status"));
    }

    public void testRunsCommentsAndDownAreSeenInEqpHistQuery() throws Exception {
        // Starting the run with two lots is what makes the later comment reply report a lot count
        // of "2".
        Map start = signedOn("eqpid", "FUR008", "runid", "R-FUR008-0013", "updatetaskruntally", "Y");
        start.put("lotlist", collection(lot("A537Y2.3"), lot("A537Y2.4")));
        Map run = StandInFixture.client().eqpStartRun(start);
        assertEquals("STARTRUN", run.get("evreason"));
        assertEquals("R-FUR008-0013", run.get("runid"));
        assertEquals("FUR008", run.get("eqpid"));

        Map comment = StandInFixture.client().eqpAddComment(
                signedOn("eqpid", "FUR008", "comment", "Boat 2 cracked, replaced with spare boat"));
        assertEquals("2", comment.get("lotcount"));

        Map end = StandInFixture.client().eqpEndRun(
                signedOn("eqpid", "FUR008", "runid", "R-FUR008-0013", "updatetaskruntally", "Y"));
        assertEquals("ENDRUN", end.get("evreason"));

        // The status left by ending the run becomes the laststatus of the down event.
        String before = (String) end.get("status");
        Map down = StandInFixture.client().eqpStatusDown(
                signedOn("eqpid", "FUR008", "newstatus", "DOWN", "comment", "Heater zone 3 failed"));
        assertEquals("DOWN", down.get("status"));
        assertEquals(before, down.get("laststatus"));

        // With reverse Y the history yields one record for FUR008, the down event.
        ObjectCollection steps = (ObjectCollection) StandInFixture.client().eqpHistQuery(
                signedOn("eqpid", "FUR008", "reverse", "Y")).get("eqpsteps");
        assertEquals(1, steps.size());
        Equipment record = (Equipment) steps.get(0);
        assertEquals("DOWN", record.getStatus());
        assertEquals(before, record.getLastStatus());
        // The down record joins the earlier added comment and the down comment with a newline.
        assertEquals("Boat 2 cracked, replaced with spare boat\nHeater zone 3 failed", record.getLastComment());
        assertEquals("ANNEAL", ((Capability) record.getCapaList().get(0)).getCapablity());
    }

    public void testStatusTablesAndTransitionsByExactValueAndPattern() throws Exception {
        ObjectCollection statuses = (ObjectCollection) StandInFixture.client().eqpStatusQuery(signedOn()).get("statuslist");
        // Six status rows are listed; the state query must give the same number of rows.
        assertEquals(6, statuses.size());
        assertEquals("Unscheduled maintenance", ((EquipmentStatus) statuses.get(3)).getStatusDescription());
        assertEquals(statuses.size(), ((ObjectCollection) StandInFixture.client().eqpStateQuery(signedOn()).get("statelist")).size());

        ObjectCollection exact = (ObjectCollection) StandInFixture.client().eqpStateTransition(
                signedOn("oldstatus", "02-M-N", "accesscat", "OPERATOR")).get("statelist");
        assertEquals(1, exact.size());
        EquipmentStatus transition = (EquipmentStatus) exact.get(0);
        assertEquals("ETCH", transition.getEqpType());
        assertEquals("02-M-N", transition.getEquipmentStatus());
        assertEquals("DOWN", transition.getNewStatus());
        assertEquals("OPERATOR", transition.getAccessCat());

        ObjectCollection like = (ObjectCollection) StandInFixture.client().eqpStatusTransition(
                signedOn("oldstatus", "%-N")).get("statelist");
        assertEquals(3, like.size());
    }

    // ------------------------------------------------------------------ equipment lookup

    public void testEqpInfoQueryGivesTheStatusRecordCommentsCapabilitiesAndParameters() throws Exception {
        Map info = StandInFixture.client().eqpInfoQuery(signedOn("eqpid", "FUR001"));
        assertEquals("FUR001", info.get("eqpid"));
        assertEquals("FURNACE", info.get("eqptype"));
        assertEquals("1042", info.get("serialno"));
        // A comment of several lines comes back as one string joined with newlines.
        assertEquals("Tube 2 paddle replaced\nqualified by jlee", info.get("eqpscomment"));
        Capability capability = (Capability) ((ObjectCollection) info.get("capalist")).get(0);
        assertEquals("OXIDATION", capability.getCapablity());
        assertEquals("Y", capability.getStatus());
        // The parameter at index 1 is checked, not the first.
        Parameter parameter = (Parameter) ((ObjectCollection) info.get("parmlist")).get(1);
        assertEquals("$MAXLOTS", parameter.getParameterName());
        assertEquals("6", parameter.getParameterVal());

        assertFailsAsMissing("eqpInfoQuery", signedOn("eqpid", "NOSUCH"));
    }

    public void testEqpListsByFieldsRpmInfoAndCapability() throws Exception {
        ObjectCollection byFields = (ObjectCollection) StandInFixture.client().eqpListbyFieldsQuery(
                signedOn("location", "1KB3", "parenteqpid", "FUR001")).get("eqplist");
        assertEquals(1, byFields.size());
        Equipment tube = (Equipment) byFields.get(0);
        assertEquals("FUR001A", tube.getEquipmentid());
        assertEquals("Furnace 1 tube A", tube.getDescription());
        assertEquals("DIFFUSION", tube.getEqpCategory1());

        ObjectCollection rpm = (ObjectCollection) StandInFixture.client().eqpListRMPQuery(
                signedOn("eqpid", "PDT%", "location", "1KA3")).get("eqplist");
        assertEquals(1, rpm.size());
        Equipment etcher = (Equipment) rpm.get(0);
        assertEquals("PDTEL03", etcher.getEquipmentid());
        assertEquals("Poly etcher 3", etcher.getDescription());
        assertEquals("1KA3", etcher.getLocation());
        assertEquals("ETCH", etcher.getType());
        assertEquals("501", etcher.getRunCount());
        assertEquals("1", etcher.getRunSize());

        ObjectCollection byCapability = (ObjectCollection) StandInFixture.client().eqpListbyCapaQuery(
                signedOn("capability", "OXIDATION")).get("eqplist");
        // FUR002 is expected second among the equipment having OXIDATION.
        assertEquals("FUR002", ((Equipment) byCapability.get(1)).getEquipmentid());
        ObjectCollection capabilities = (ObjectCollection) StandInFixture.client().eqpCapabilityQuery(
                signedOn("eqpid", "FUR002")).get("capalist");
        assertEquals("ANNEAL", ((Capability) capabilities.get(1)).getCapablity());
    }

    public void testEqpAttributesCostCenterAndConstraints() throws Exception {
        Map attributes = StandInFixture.client().eqpAttributeQuery(signedOn("eqpid", "FUR001"));
        assertEquals("Y", attributes.get("isparent"));
        assertEquals("TEL", attributes.get("brandcode"));
        assertEquals("4 tubes", attributes.get("attribute3"));
        assertEquals("HOT", attributes.get("eqpcategory3"));

        assertEquals("CC-4110", StandInFixture.client().eqpCostCenterQuery(signedOn("eqpid", "FUR001")).get("costcenter"));

        ObjectCollection constraints = (ObjectCollection) StandInFixture.client().eqpConstrainQuery(
                signedOn("objid", "FUR001")).get("constrainlist");
        // Two constraints are listed for FUR001; the first is checked in detail.
        assertEquals(2, constraints.size());
        Constrain constraint = (Constrain) constraints.get(0);
        assertEquals("C-FUR001-01", constraint.getConstraintID());
        assertEquals("eng02", constraint.getUserID());
        assertEquals("LOTTYPE = 'E'", constraint.getConstraintExpression());

        Map evaluate = signedOn("eqpid", "ATC001");
        evaluate.put("lotlist", collection(lot("A537Y2.3")));
        // Evaluating a lot against ATC001 returns the lot marked not allowed, with the reason
        // text.
        Lot judged = (Lot) ((ObjectCollection) StandInFixture.client().eqpConstrainEvaluate(evaluate).get("lotlist")).get(0);
        assertEquals("A537Y2.3", judged.getLotid());
        assertEquals("N", judged.getTrackInAllowed());
        assertEquals("Capability OXIDATION missing", judged.getTrackInUnAllowedReason());
    }

    public void testLookupsThatMatchNoEquipment() throws Exception {
        // Each lookup answers an unknown id differently: one entry only, a present but null
        // eqplist, a missing key, an empty collection or a null constrainlist, so callers must
        // handle each shape.
        assertEquals(1, StandInFixture.client().eqpAttributeQuery(signedOn("eqpid", "NOSUCH")).size());
        Map rpm = StandInFixture.client().eqpListRMPQuery(signedOn("eqpid", "NOSUCH"));
        assertTrue(rpm.containsKey("eqplist"));
        assertNull(rpm.get("eqplist"));
        assertFalse(StandInFixture.client().eqpListbyCapaQuery(signedOn("capability", "NONE")).containsKey("eqplist"));
        assertEquals(0, ((ObjectCollection) StandInFixture.client().eqpListbyFieldsQuery(
                signedOn("location", "NOWHERE")).get("eqplist")).size());
        assertNull(StandInFixture.client().eqpConstrainQuery(signedOn("objid", "NOSUCH")).get("constrainlist"));
    }

    // ------------------------------------------------------------------ reference tables

    public void testReferenceTablesListTheirRowsAndFilterByTheGivenFields() throws Exception {
        ObjectCollection lotTypes = (ObjectCollection) StandInFixture.client().lotTypeQuery(signedOn()).get("lottypelist");
        // find is used because the position of lot type M in the list is not fixed by this test.
        assertEquals("Monitor wafers", ((LotType) find(lotTypes, "getLotTypeId", "M")).getLotTypeDesc());
        // Giving lottypeid narrows the list to that one type.
        LotType engineering = (LotType) ((ObjectCollection) StandInFixture.client().lotTypeQuery(
                signedOn("lottypeid", "E")).get("lottypelist")).get(0);
        assertEquals("Engineering", engineering.getLotTypeDesc());
        assertEquals("Y", engineering.getIsSplitAllowed());

        ObjectCollection rejects = (ObjectCollection) StandInFixture.client().rejectCodeQuery(
                signedOn("locationid", "1KA3", "eqptype", "ETCH")).get("rejectcodelist");
        assertEquals(2, rejects.size());
        assertEquals("Y", ((RejectCode) rejects.get(1)).getObsoleteFlag());
        ObjectCollection reworks = (ObjectCollection) StandInFixture.client().reworkCodeQuery(
                signedOn("locationid", "1KB3")).get("reworkcodelist");
        assertEquals(1, reworks.size());
        assertEquals("W-REOX", ((ReworkCode) reworks.get(0)).getCode());
        ObjectCollection holdCodes = (ObjectCollection) StandInFixture.client().holdCodeQuery(signedOn()).get("holdcodelist");
        assertEquals("Quality hold", ((ReasonCode) find(holdCodes, "getCode", "QA")).getCodeDescription());
        // Unit fields come back as strings, so the offset is compared as "273.15".
        Unit celsius = (Unit) find((ObjectCollection) StandInFixture.client().unitAllQuery(signedOn()).get("unitlist"), "getUnitID", "DEGC");
        assertEquals("273.15", celsius.getOffSet());
        assertEquals("degree Celsius", celsius.getUnitName());

        ObjectCollection bays = (ObjectCollection) StandInFixture.client().locationQuery(
                signedOn("location", "1KA%")).get("locationlist");
        assertEquals(3, bays.size());
        assertEquals("Etch bay A3", ((Location) bays.get(1)).getLocationDesc());
        Map detail = StandInFixture.client().locationDetailQuery(signedOn("location", "ACODEBANK"));
        assertEquals("1", detail.get("locationnumber"));
        assertEquals("Y", detail.get("iscontrolledrejectdest"));
        assertEquals("BANK", detail.get("locationtype"));
        // An unknown location gives locationnumber "0" and no location key rather than a failure.
        Map nowhere = StandInFixture.client().locationDetailQuery(signedOn("location", "NOWHERE"));
        assertEquals("0", nowhere.get("locationnumber"));
        assertFalse(nowhere.containsKey("location"));
    }

    public void testGlobalOptionsAndParametersByName() throws Exception {
        Map query = signedOn();
        // Unknown option names are left out of the reply, and options not asked for, such as
        // AUTOMERGE, are not returned.
        query.put("optionlist", collection("PARTVERSEPARATOR", "HILOTNUM", "INVALIDOPTION"));
        Map options = StandInFixture.client().globalOptionsQuery(query);
        assertEquals(".", options.get("PARTVERSEPARATOR"));
        assertEquals("999999", options.get("HILOTNUM"));
        assertFalse(options.containsKey("INVALIDOPTION"));
        assertFalse(options.containsKey("AUTOMERGE"));

        Map parameters = StandInFixture.client().globalParameter(signedOn());
        // The global parameter reply holds exactly seven entries.
        assertEquals(7, parameters.size());
        assertEquals("500", parameters.get("SBD__MAXROWS"));
        assertEquals("64", parameters.get("GUT_QUICKSORTDEF_MAXSTRINGSZ"));
    }
}
