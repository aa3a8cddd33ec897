/*
 * Runs the client's data-collection calls from start to finish. Each test builds a request map on
 * a signedOn() base, sends an enter, correct, batch or mark call through StandInFixture.client(),
 * then reads the stored result back with dcopDataQuery or lotInfoQuery and checks single values.
 * The helpers build ItemCollection and WaferCollection arguments from string arrays and pull
 * wafers, site values and calculation results out of reply maps. A freshly entered result is found
 * again by its operation id plus the enttime the entry call returned, so the queries within a test
 * depend on the calls made before them.
 */
package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.object.Calculation;
import com.fa.object.Chart;
import com.fa.object.Dcop;
import com.fa.object.Item;
import com.fa.object.ItemCollection;
import com.fa.object.Lot;
import com.fa.object.ObjectCollection;
import com.fa.object.Site;
import com.fa.object.Wafer;
import com.fa.object.WaferCollection;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import junit.framework.TestCase;

/**
 * Data collection: the formats and results of test operations
 * (stubs/data/dcop.tbl), entering data for a lot, an operation or a batch, by item,
 * site or component, correcting it, and marking a lot's test operations.
 */
public class DataCollectionTest extends TestCase {

    /**
     * Tests pass either a fixed time or the enttime an entry call returned, and that time is what
     * locates a just-entered or just-corrected result.
     */
    private static Map data(String operid, String testtime) throws Exception {
        Map map = signedOn();
        map.put("operid", operid);
        map.put("testtime", testtime);
        return StandInFixture.client().dcopDataQuery(map);
    }

    /**
     * Makes one Item per value, in argument order, with only the value set; position ties a value
     * to the operation's item list, e.g. items("1512", "HAZE") gives item 0 the value 1512 and
     * item 1 the value HAZE, and the later query names item 1 Film appearance.
     */
    private static ItemCollection items(String... values) {
        ItemCollection items = new ItemCollection();
        for (int i = 0; i < values.length; i++) {
            Item item = new Item();
            item.setItemValue(values[i]);
            items.addItem(item);
        }
        return items;
    }

    /** Wafers with their items, or with sites whose items a value holds (separated by blanks). */
    private static WaferCollection wafers(String[] waferids, String[][] values, boolean sites) {
        // With sites true, each string becomes one Site whose items come from splitting it on
        // single blanks: {"1002.0 CLEAR", "1003.5 HAZE"} gives two sites holding [1002.0, CLEAR]
        // and [1003.5, HAZE], and the wafer's own item list stays empty. With sites false,
        // values[w] becomes the wafer's items and the loop below adds no site. values needs at
        // least as many rows as waferids.
        WaferCollection wafers = new WaferCollection();
        for (int w = 0; w < waferids.length; w++) {
            Wafer wafer = new Wafer();
            wafer.setWaferid(waferids[w]);
            wafer.setItemCollection(sites ? new ItemCollection() : items(values[w]));
            for (int s = 0; sites && s < values[w].length; s++) {
                Site site = new Site();
                site.setItemCollection(items(values[w][s].split(" ")));
                wafer.add(site);
            }
            wafers.addWafer(wafer);
        }
        return wafers;
    }

    private static Wafer wafer(Map data, int w) {
        // Takes wafer w by position; a reply without a waferlist entry ends in a
        // NullPointerException here.
        return (Wafer) ((WaferCollection) data.get("waferlist")).get(w);
    }

    private static Item item(List items, int i) {
        return (Item) items.get(i);
    }

    private static String siteValue(Map data, int w, int s) {
        // Gives the value of the first item of site s on wafer w, so siteValue(reply, 1, 1) reads
        // the second wafer's second site.
        return item(((Site) wafer(data, w).getSiteCollection().get(s)).getItemCollection(), 0).getItemValue();
    }

    /** The values of the derived results (calculations) of a reply. */
    private static List results(Map reply) {
        // Keeps the reply's calculation order, so in the site tests index 0 is the mean and index
        // 1 the range, the latter named RANGE in the correction test.
        List results = new ArrayList();
        for (Object calculation : (List) reply.get("calculationlist")) {
            results.add(((Calculation) calculation).getCalcResult());
        }
        return results;
    }

    public void testDcopFormatQueryAndDcopDataQueryGiveTheFormatAndAResult() throws Exception {
        Map map = signedOn();
        map.put("operid", "OXSITE.01");
        map.put("lotid", "DCA001.1");
        Map format = StandInFixture.client().dcopFormatQuery(map);

        assertEquals("SITE", format.get("dcoptype"));
        assertEquals("SITE", format.get("dcoptypecategory"));
        assertEquals("T", format.get("laterallowed"));
        Item thickness = item((List) format.get("itemlist"), 0);
        assertEquals("Oxide thickness", thickness.getItemName());
        assertEquals("950.0", thickness.getItemLowLimit());
        assertEquals("1050.0", thickness.getItemUpLimit());
        assertEquals("1000", thickness.getItemTarget());
        assertEquals(Arrays.asList("CLEAR", "HAZE", "PARTICLES"), item((List) format.get("itemlist"), 1).getItemPickList());
        assertEquals("Wafer 2", ((Wafer) ((List) format.get("compstotest")).get(1)).getWaferid());
        assertEquals("DCA001.02", ((Wafer) ((List) format.get("compsavaillist")).get(1)).getWaferid());
        assertEquals("EDGE", ((Site) ((List) format.get("sitelist")).get(1)).getSiteID());
        assertEquals("OXTHK-AVG", ((Chart) ((List) format.get("chartlist")).get(0)).getChartID());
        // The expected pdaenternone comes from properties/gwyinfo.ini, a path relative to the
        // working directory, so the test has to run from the directory that holds properties/.
        Properties settings = new Properties();
        FileInputStream in = new FileInputStream("properties/gwyinfo.ini");
        settings.load(in);
        in.close();
        assertEquals(settings.getProperty("ENTERNONE"), format.get("pdaenternone"));

        // A fixed test time is used, so this result must already be stored under OXSITE.01 at
        // exactly that time before any entry is made.
        Map result = data("OXSITE.01", "2026-12-08 10:15:30.00");
        assertEquals("DCA001.1", result.get("lotid"));
        assertEquals("FUR001", result.get("eqpid"));
        assertEquals("SITE", result.get("dcoptypecategory"));
        Wafer second = wafer(result, 1);
        assertEquals("DCA001.02", second.getWaferid());
        assertEquals("Wafer 2", second.getCompID());
        Site edge = (Site) second.getSiteCollection().get(1);
        assertEquals("EDGE", edge.getSiteID());
        assertEquals("989.3", item(edge.getItemCollection(), 0).getItemValue());
        assertEquals("Surface", item(edge.getItemCollection(), 1).getItemName());
        assertEquals("20.9", ((Calculation) ((List) result.get("calculationlist")).get(1)).getCalcResult());
        assertEquals(1, ((List) result.get("parameterlist")).size());
    }

    public void testEnteredLotItemsAreReturnedByDcopDataQuery() throws Exception {
        Map map = signedOn();
        map.put("lotid", "DCA002.1");
        map.put("testindex", "1");
        map.put("finalstatus", "DONE");
        map.put("itemlist", items("1512", "HAZE"));
        Map entered = StandInFixture.client().enterLotDcopItem(map);

        assertEquals("DCA002.1", entered.get("lotid"));
        assertEquals("WAIT", entered.get("state"));
        assertNull(entered.get("warnmessage"));
        // The enttime of the entry becomes the testtime of the query, which is how the values just
        // entered are found again.
        String testtime = (String) entered.get("enttime");
        Map result = data("FILMTHK.01", testtime);
        assertEquals("ITEM", result.get("dcoptypecategory"));
        assertEquals("DCA002.1", result.get("lotid"));
        List items = (List) result.get("itemlist");
        assertEquals("1512", item(items, 0).getItemValue());
        assertEquals("Film appearance", item(items, 1).getItemName());
        assertEquals("HAZE", item(items, 1).getItemValue());
        map = signedOn();
        map.put("lotid", "DCA002.1");
        // The first dcop of the lot must carry the same time and the DONE final status that the
        // entry sent.
        Dcop test = (Dcop) ((List) StandInFixture.client().lotInfoQuery(map).get("dcoplist")).get(0);
        assertEquals(testtime, test.getTestTime());
        assertEquals("DONE", test.getEntState());
    }

    public void testSiteAndComponentEntriesComeBackPerWaferSiteAndComponent() throws Exception {
        String[] waferids = {"DCA002.01", "DCA002.02"};
        Map map = signedOn();
        map.put("lotid", "DCA002.1");
        // Test index 2 of lot DCA002.1 is queried as RSMAP.01 and index 3 below as PARTCNT.01,
        // pairing each index with the operation whose format it fits.
        map.put("testindex", "2");
        map.put("waferlist", wafers(waferids, new String[][] {{"50.1", "49.7"}, {"51.2", "48.8"}}, true));
        Map bySite = data("RSMAP.01", (String) StandInFixture.client().enterLotDcopSite(map).get("enttime"));
        assertEquals("SITE", bySite.get("dcoptypecategory"));
        assertEquals("DCA002.02", wafer(bySite, 1).getWaferid());
        assertEquals("EDGE", ((Site) wafer(bySite, 1).getSiteCollection().get(1)).getSiteID());
        // siteValue(bySite, 0, 1) is the first wafer's second site, entered as 49.7; the second
        // wafer's second site was 48.8.
        assertEquals("49.7", siteValue(bySite, 0, 1));
        assertEquals("48.8", siteValue(bySite, 1, 1));

        map = signedOn();
        map.put("lotid", "DCA002.1");
        map.put("testindex", "3");
        map.put("waferlist", wafers(waferids, new String[][] {{"4"}, {"12"}}, false));
        Map byComponent = data("PARTCNT.01", (String) StandInFixture.client().enterLotDcopComp(map).get("enttime"));
        assertEquals("COMP", byComponent.get("dcoptypecategory"));
        assertEquals("DCA002.02", wafer(byComponent, 1).getWaferid());
        assertEquals("Wafer 2", wafer(byComponent, 1).getCompID());
        // A component entry carries its value on the wafer itself and no site at all.
        assertEquals(0, wafer(byComponent, 1).getSiteCollection().size());
        assertEquals("12", item(wafer(byComponent, 1).getItemCollection(), 0).getItemValue());
    }

    public void testAValueOutsideItsLimitsIsAnsweredWithTheItemsWarning() throws Exception {
        Map map = signedOn();
        map.put("operid", "RSMAP.01");
        map.put("location", "1KB3");
        // This entry goes by operation and location with no lot, and only 56.3 lies outside the 45
        // to 55 limit named in the warning.
        map.put("waferlist", wafers(new String[] {"MON01", "MON02"}, new String[][] {{"50.0", "50.5"}, {"49.0", "56.3"}}, true));
        Map entered = StandInFixture.client().enterGenDcopSite(map);

        assertEquals(Arrays.asList("Sheet resistance outside 45 to 55 ohm"), entered.get("warnmessage"));
        // The value outside the limits is still stored, since the query by enttime returns 56.3.
        assertEquals("56.3", siteValue(data("RSMAP.01", (String) entered.get("enttime")), 1, 1));
    }

    public void testCorrectionsReplaceTheValuesOfAResult() throws Exception {
        Map map = signedOn();
        map.put("operid", "OXSITE.01");
        map.put("starttime", "2026-12-08 11:40:05.00");
        map.put("lotid", "DCA003.1");
        // Each string holds one site's two items, a thickness and an appearance, which the blank
        // split in wafers() separates.
        map.put("waferlist", wafers(new String[] {"DCA003.01", "DCA003.02"},
                new String[][] {{"1002.0 CLEAR", "1003.5 HAZE"}, {"1001.0 CLEAR", "999.0 CLEAR"}}, true));
        Map reply = StandInFixture.client().correctLotDcopSite(map);
        Calculation range = (Calculation) ((List) reply.get("calculationlist")).get(1);
        assertEquals("RANGE", range.getCalculationName());
        assertEquals("Oxide range", range.getCalcResName());
        // The range is the largest minus the smallest thickness: 1003.5 - 999.0 = 4.5; the
        // appearance items take no part.
        assertEquals("4.5", range.getCalcResult());
        Map result = data("OXSITE.01", "2026-12-08 11:40:05.00");
        assertEquals("1003.5", siteValue(result, 0, 1));
        assertEquals("HAZE", item(((Site) wafer(result, 0).getSiteCollection().get(1)).getItemCollection(), 1).getItemValue());
        assertEquals("prod01", result.get("changeid"));

        map = signedOn();
        map.put("operid", "FILMTHK.01");
        map.put("location", "1KB3");
        map.put("itemlist", items("1480", "CLEAR"));
        // The same map is reused: operid and location stay, starttime takes the enttime of the
        // first entry, and only itemlist is replaced before the correction.
        map.put("starttime", StandInFixture.client().enterGenDcopItem(map).get("enttime"));
        map.put("itemlist", items("1485", "PARTICLES"));
        StandInFixture.client().correctLotDcopItem(map);
        List items = (List) data("FILMTHK.01", (String) map.get("starttime")).get("itemlist");
        // Both items are replaced, 1480 by 1485 and CLEAR by PARTICLES, under the original
        // starttime.
        assertEquals("1485", item(items, 0).getItemValue());
        assertEquals("PARTICLES", item(items, 1).getItemValue());

        map = signedOn();
        map.put("operid", "PARTCNT.01");
        map.put("location", "1KB3");
        map.put("waferlist", wafers(new String[] {"MON03", "MON04"}, new String[][] {{"2"}, {"7"}}, false));
        map.put("starttime", StandInFixture.client().enterGenDcopComp(map).get("enttime"));
        map.put("waferlist", wafers(new String[] {"MON03", "MON04"}, new String[][] {{"2"}, {"8"}}, false));
        // Only MON04 changes, from 7 to 8, and the query under the same starttime shows the new
        // value.
        StandInFixture.client().correctLotDcopComp(map);
        Map byComponent = data("PARTCNT.01", (String) map.get("starttime"));
        assertEquals("MON04", wafer(byComponent, 1).getWaferid());
        assertEquals("8", item(wafer(byComponent, 1).getItemCollection(), 0).getItemValue());
    }

    public void testTheMeanAndRangeOfEnteredSiteValuesAreComputedAndACorrectionChangesThem() throws Exception {
        String[] waferids = {"DCA001.01", "DCA001.02"};
        // This overload of signedOn takes key and value pairs, here the lot id and the test index.
        Map map = signedOn("lotid", "DCA001.1", "testindex", "1");
        map.put("waferlist", wafers(waferids, new String[][] {{"1001.0 CLEAR", "997.0 CLEAR"}, {"1012.0 HAZE", "994.0 CLEAR"}}, true));
        Map entered = StandInFixture.client().enterLotDcopSite(map);
        // Only the first item of each site counts: mean (1001.0 + 997.0 + 1012.0 + 994.0) / 4 =
        // 1001.0, range 1012.0 - 994.0 = 18.0.
        assertEquals(Arrays.asList("1001.0", "18.0"), results(entered));
        map = signedOn("operid", "OXSITE.01", "lotid", "DCA001.1", "starttime", entered.get("enttime"));
        map.put("waferlist", wafers(waferids, new String[][] {{"1001.0 CLEAR", "997.0 CLEAR"}, {"1008.0 HAZE", "994.0 CLEAR"}}, true));
        // Changing 1012.0 to 1008.0 gives mean 4000 / 4 = 1000.0 and range 1008.0 - 994.0 = 14.0;
        // the correction reply and the later query both show the new pair, so the stored results
        // are recomputed too.
        assertEquals(Arrays.asList("1000.0", "14.0"), results(StandInFixture.client().correctLotDcopSite(map)));
        assertEquals(Arrays.asList("1000.0", "14.0"), results(data("OXSITE.01", (String) entered.get("enttime"))));
    }

    public void testABatchsDataAreEnteredAndCorrected() throws Exception {
        TPClientInterface client = StandInFixture.client();
        String[] batches = {"18800", "18801", "18802"};
        // Three batches, 18800 to 18802, are built from the same two lots, each batch with test
        // index b + 1, and are used in that order below for item, site and component entries.
        for (int b = 0; b < 3; b++) {
            Map map = signedOn();
            map.put("batchid", batches[b]);
            map.put("testindex", String.valueOf(b + 1));
            ObjectCollection lots = new ObjectCollection();
            for (String lotid : new String[] {"DCA004.1", "DCA005.1"}) {
                Lot lot = new Lot();
                lot.setLotid(lotid);
                lots.addObject(lot);
            }
            map.put("lotlist", lots);
            List batched = (List) client.createDcopBatch(map).get("lotlist");
            // Only the first batch's reply is checked: the second lot comes back with the batch id
            // as its step batch id and in state WAIT.
            if (b == 0) {
                assertEquals("DCA005.1", ((Lot) batched.get(1)).getLotid());
                assertEquals("18800", ((Lot) batched.get(1)).getStepBatchId());
                assertEquals("WAIT", ((Lot) batched.get(1)).getStatusID());
            }
        }

        Map map = signedOn();
        map.put("batchid", "18800");
        map.put("testindex", "1");
        map.put("itemlist", items("1490", "CLEAR"));
        Map entered = client.enterBatchDcopItem(map);
        // One batch entry returns both lots of the batch in lotlist.
        assertEquals(2, ((List) entered.get("lotlist")).size());
        // operid and starttime are added to the same map, so the correction keeps the batch id and
        // test index of the entry.
        map.put("operid", "FILMTHK.01");
        map.put("starttime", entered.get("enttime"));
        map.put("itemlist", items("1495", "CLEAR"));
        client.correctBatchDcopItem(map);
        Map result = data("FILMTHK.01", (String) map.get("starttime"));
        assertEquals("18800", result.get("testbatchid"));
        assertEquals("1495", item((List) result.get("itemlist"), 0).getItemValue());

        String[] waferids = {"DCA004.01", "DCA005.01"};
        map = signedOn();
        map.put("batchid", "18801");
        map.put("testindex", "2");
        map.put("waferlist", wafers(waferids, new String[][] {{"50.2", "50.4"}, {"49.9", "50.1"}}, true));
        map.put("operid", "RSMAP.01");
        map.put("starttime", client.enterBatchDcopSite(map).get("enttime"));
        // siteValue(..., 1, 1) is the second wafer's second site, 50.1 as entered, then 50.0 after
        // the correction.
        assertEquals("50.1", siteValue(data("RSMAP.01", (String) map.get("starttime")), 1, 1));
        map.put("waferlist", wafers(waferids, new String[][] {{"50.2", "50.4"}, {"49.9", "50.0"}}, true));
        client.correctBatchDcopSite(map);
        assertEquals("50.0", siteValue(data("RSMAP.01", (String) map.get("starttime")), 1, 1));

        map = signedOn();
        map.put("batchid", "18802");
        map.put("testindex", "3");
        map.put("waferlist", wafers(waferids, new String[][] {{"3"}, {"5"}}, false));
        map.put("operid", "PARTCNT.01");
        map.put("starttime", client.enterBatchDcopComp(map).get("enttime"));
        // The second wafer holds 5 as entered, and the correction below changes it to 6.
        assertEquals("5", item(wafer(data("PARTCNT.01", (String) map.get("starttime")), 1).getItemCollection(), 0).getItemValue());
        map.put("waferlist", wafers(waferids, new String[][] {{"3"}, {"6"}}, false));
        client.correctBatchDcopComp(map);
        assertEquals("6", item(wafer(data("PARTCNT.01", (String) map.get("starttime")), 1).getItemCollection(), 0).getItemValue());
    }

    public void testPlaceMarkAndUnMarkChangeTheMarksOfTheLotsTestOperations() throws Exception {
        Map map = signedOn();
        map.put("lotid", "DCA005.1");
        map.put("firstoperindex", "1");
        // The mark covers indexes 1 to 2 including both ends, so of the lot's three tests the
        // first two read Y and the third N.
        map.put("lastoperindex", "2");
        assertEquals("DCA005.1", StandInFixture.client().operPlaceMark(map).get("lotid"));
        assertEquals(Arrays.asList("Y", "Y", "N"), marks("DCA005.1"));

        // Only firstoperindex changes, lastoperindex stays 2, so unmarking clears just the second
        // test.
        map.put("firstoperindex", "2");
        StandInFixture.client().operPlaceUnMark(map);
        assertEquals(Arrays.asList("Y", "N", "N"), marks("DCA005.1"));
    }

    private static List marks(String lotid) throws Exception {
        Map map = signedOn();
        map.put("lotid", lotid);
        // Marks come in dcoplist order, so list position i holds test index i + 1 in the numbering
        // used by the mark and unmark calls.
        List tests = (List) StandInFixture.client().lotInfoQuery(map).get("dcoplist");
        Object[] marks = new Object[tests.size()];
        for (int i = 0; i < marks.length; i++) {
            marks[i] = ((Dcop) tests.get(i)).getPlaceMark();
        }
        return Arrays.asList(marks);
    }
}
