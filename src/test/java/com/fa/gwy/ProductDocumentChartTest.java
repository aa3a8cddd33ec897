package com.fa.gwy;

import static com.fa.gwy.StandInFixture.signedOn;

import com.fa.exception.TPClientException;
import com.fa.object.Calculation;
import com.fa.object.Category;
import com.fa.object.Chart;
import com.fa.object.ChartPoint;
import com.fa.object.ControlLimit;
import com.fa.object.Dcop;
import com.fa.object.Docu;
import com.fa.object.Instruction;
import com.fa.object.InstructionPrcd;
import com.fa.object.InstructionRecp;
import com.fa.object.InstructionSpecial;
import com.fa.object.Item;
import com.fa.object.ObjectCollection;
import com.fa.object.Parameter;
import com.fa.object.Part;
import com.fa.object.PointComment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import junit.framework.TestCase;

/**
 * Product definitions, procedure trees, documents and SPC
 * charts, against stubs/data/procedures.tbl, documents.tbl and charts.tbl.
 */
public class ProductDocumentChartTest extends TestCase {

    /** "procedure instruction recipe" of each instruction of a list. */
    private static List steps(List instructions) {
        // The recipe id is appended only for an InstructionRecp; a procedure call gives just the
        // procedure and instruction number.
        List steps = new ArrayList();
        for (Object each : instructions) {
            Instruction inst = (Instruction) each;
            steps.add(inst.getCallPrcdID() + " " + inst.getInstructionID()
                    + (inst instanceof InstructionRecp ? " " + ((InstructionRecp) inst).getRecipeID() : ""));
        }
        return steps;
    }

    // ------------------------------------------------------------ product definitions

    public void testAPartAndItsMainProcedureAsTheDataHoldsThem() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // The part names its main procedure and title; prcdInfoQuery on that procedure gives the
        // instruction count 10 and a category list whose second entry is number 2.
        Map part = client.partInfoQuery(signedOn("partid", "PN-A401"));
        assertEquals("A4 test chip, mask rev 01", part.get("title"));
        assertEquals("A4-MAIN.01", part.get("manprcdid"));
        assertEquals("A4 main flow", part.get("manprcdtitle"));

        Map prcd = client.prcdInfoQuery(signedOn("prcdid", "A4-MAIN.01"));
        assertEquals("A4 main flow", prcd.get("title"));
        assertEquals("10", prcd.get("instcount"));
        Category second = (Category) ((ObjectCollection) prcd.get("categorylist")).get(1);
        assertEquals("2", second.getCatgnumber());
        assertEquals("LOGIC", second.getCategory());
    }

    public void testPartListQueryFollowsThePagesPastFiftyParts() throws Exception {
        // The pattern matches 51 parts, PN-A400 to PN-A450, one past fifty, so the last part with
        // its title and main procedure must come from a further page.
        ObjectCollection parts = (ObjectCollection) StandInFixture.client()
                .partListQuery(signedOn("partid", "PN-A4%")).get("partlist");
        assertEquals(51, parts.size());
        assertEquals("PN-A400", ((Part) parts.get(0)).getPartID());
        Part last = (Part) parts.get(50);
        assertEquals("PN-A450", last.getPartID());
        assertEquals("A4 test chip, mask rev 50", last.getPartTitle());
        assertEquals("A4-MAIN.01", last.getManPrcdID());
    }

    public void testOperationAndRecipeDefinitionsAndAProcedureTheDataLacks() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // The operation description keeps the $GOXTGT placeholder; lotOpersInfoQuery later shows
        // it replaced by the lot's value.
        Map oper = client.operInfoQuery(signedOn("operid", "GOXTHK.01"));
        assertEquals("Oxide thickness, target $GOXTGT", oper.get("description"));
        assertEquals("DOC.GOX.0001", oper.get("docuid"));
        Map recp = client.recpAttributeQuery(signedOn("recpid", "PHOTO.EXPO.01"));
        assertEquals("Gate layer exposure", recp.get("title"));
        assertEquals("STEPPER", recp.get("eqptype"));
        // A procedure the data lacks gives TP code PRM-00001, as a missing lot does.
        try {
            client.prcdInfoQuery(signedOn("prcdid", "A4-NONE.01"));
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("PRM-00001", e.getTPErrorCode());
        }
    }

    // ------------------------------------------------------------ procedure trees

    public void testLotProdStackQueryListsTheNestedProceduresInstructionsInOrder() throws Exception {
        // The remaining instructions appear in run order: the rework procedure, the rest of
        // A4-GOX.01, then A4-GATE.01 with A4-PHOTO.01 nested inside it. The list has 9 entries
        // while instructiontotalnumleft reports 10.
        Map left = StandInFixture.client().lotProdStackQuery(signedOn("lotid", "A401Y4.1"));
        assertEquals(Arrays.asList(
                "A4-RWK.01 0010 STRIP.OX.01", "A4-RWK.01 0020 CLEAN.RCA.01", "A4-RWK.01 0030 MEAS.THK.01",
                "A4-GOX.01 0030 MEAS.THK.01", "A4-GATE.01 0030 DEP.POLY.01",
                "A4-PHOTO.01 0010 PHOTO.COAT.01", "A4-PHOTO.01 0020 PHOTO.EXPO.01", "A4-PHOTO.01 0030 PHOTO.DEV.01",
                "A4-GATE.01 0050 ETCH.POLY.01"), steps((List) left.get("instructionlinkleft")));
        assertEquals("10", left.get("instructiontotalnumleft"));
    }

    public void testProcedureInstructionsFollowThePagesAndSkipTheOtherBlocks() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // Index 1 is the call to A4-GATE.01, so this list mixes procedure calls with recipe
        // instructions.
        List main = (List) client.prodInstQuery(signedOn("prcdid", "A4-MAIN.01")).get("instructionlink");
        assertEquals(9, main.size());
        assertEquals("A4-GATE.01", ((InstructionPrcd) main.get(1)).getCallPrcdID());
        assertEquals("A4-MAIN.01 0060 IMPL.SD.01", steps(main).get(4));
        assertEquals("A4-MAIN.01 0100 MEAS.THK.01", steps(main).get(8));

        Map gox = client.prcdInstQuery(signedOn("prcdid", "A4-GOX.01"));
        assertEquals("A4-GOX.01 0030 MEAS.THK.01", steps((List) gox.get("instructionlink")).get(2));
        // morefollows "0" marks the last page of the reply.
        assertEquals("0", gox.get("morefollows"));
        assertEquals("9", client.prcdInstQuery(signedOn("prcdid", "A4-MAIN.01")).get("instructiontotalnum"));
        // nextinstnumfromcurr 1 lowers the total from 9 to 8. On prcdMapQuery below, the same
        // field drops key 0010 from A4-GATE.01.
        assertEquals("8", client.prcdInstQuery(signedOn("prcdid", "A4-MAIN.01", "nextinstnumfromcurr", "1")).get("instructiontotalnum"));
    }

    public void testProcedureMapsGatherThePagesWithSpecialsAlternatesAndTitles() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map main = client.prcdMapQuery(signedOn("prcdid", "A4-MAIN.01"));
        // The map is keyed by four-digit instruction numbers in sorted order, so lastEntry gives
        // the highest one, a MEAS.THK.01 recipe.
        TreeMap instructions = (TreeMap) main.get("prcdmap");
        assertEquals("10", main.get("instructiontotalnum"));
        assertEquals("Move to Location 1KB3", ((InstructionSpecial) instructions.get("0050")).getSpecialCmt());
        assertEquals("MEAS.THK.01", ((InstructionRecp) instructions.lastEntry().getValue()).getRecipeID());

        // loopQueryPrcdMap is given a new empty TreeMap as its first argument and still returns a
        // prcdmap. There, instruction 0020 carries an alternate recipe and a rework call that
        // joins at 0020.
        Map gox = client.loopQueryPrcdMap(new TreeMap(), signedOn("prcdid", "A4-GOX.01"));
        InstructionRecp oxidation = (InstructionRecp) ((TreeMap) gox.get("prcdmap")).get("0020");
        assertEquals("OXID.100.02", ((InstructionRecp) oxidation.getAltRecpList().get(0)).getRecipeID());
        InstructionPrcd rework = (InstructionPrcd) oxidation.getRwkPrcdList().get(0);
        assertEquals("A4-RWK.01 0020", rework.getPrcdID() + " " + rework.getJoinInst());

        TreeMap fromSecond = (TreeMap) client.prcdMapQuery(signedOn("prcdid", "A4-GATE.01", "nextinstnumfromcurr", "1")).get("prcdmap");
        assertEquals("[0020, 0030, 0040, 0050]", fromSecond.keySet().toString());

        // The title variant fills titles for procedure calls and recipe instructions alike.
        TreeMap gate = (TreeMap) client.prcdMapTitleQuery(signedOn("prcdid", "A4-GATE.01")).get("prcdmap");
        assertEquals("Gate photo", ((InstructionPrcd) gate.get("0040")).getTitle());
        assertEquals("Gate poly deposition", ((InstructionRecp) gate.get("0030")).getTitle());
    }

    public void testLotProdMapsNestEachStackLevelAtItsCurrentInstruction() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // Four stack levels come back under keys such as stack3. That fourth level is the rework
        // procedure at 0010 with run kind R.
        Map stack = client.lotProdStackSimpleQuery(signedOn("lotid", "A401Y4.1"));
        assertEquals("4", stack.get("stacklevel"));
        InstructionPrcd inner = (InstructionPrcd) stack.get("stack3");
        assertEquals("A4-RWK.01 0010 R", inner.getCallPrcdID() + " " + inner.getCurInstNum() + " " + inner.getRunKind());

        // prcdtree nests by instruction: main 0020 holds A4-GATE.01's TreeMap, whose 0020 holds
        // A4-GOX.01's map with currprcd. That map's recipe at 0020 carries the rework tree with
        // keys 0010 and 0020.
        TreeMap main = (TreeMap) client.lotProdMapQuery(signedOn("lotid", "A401Y4.1")).get("prcdtree");
        assertTrue(main.get("0100") instanceof InstructionRecp);
        TreeMap gox = (TreeMap) ((TreeMap) main.get("0020")).get("0020");
        assertEquals("A4-GOX.01", gox.get("currprcd"));
        TreeMap rework = ((InstructionRecp) gox.get("0020")).getSubPrcdTree();
        assertEquals("[0010, 0020]", rework.keySet().toString());

        // The title variant adds currprcdtitle at every level, including the nested rework tree,
        // and titles on recipe instructions.
        main = (TreeMap) client.lotProdMapTitleQuery(signedOn("lotid", "A401Y4.1")).get("prcdtree");
        assertEquals("A4 main flow", main.get("currprcdtitle"));
        gox = (TreeMap) ((TreeMap) main.get("0020")).get("0020");
        InstructionRecp oxidation = (InstructionRecp) gox.get("0020");
        assertEquals("Dry oxide 1000A", oxidation.getTitle());
        assertEquals("Gate oxide rework", oxidation.getSubPrcdTree().get("currprcdtitle"));
        assertEquals("Oxide strip", ((InstructionRecp) oxidation.getSubPrcdTree().get("0010")).getTitle());
    }

    public void testLotOpersInfoQueryPutsTheLotParameterIntoTheOperationText() throws Exception {
        ObjectCollection operations = (ObjectCollection) StandInFixture.client()
                .lotOpersInfoQuery(signedOn("lotid", "A401Y4.1")).get("dcoplist");
        // The $GOXTGT placeholder from the operation's description is replaced by the lot's value
        // 65A; text without a placeholder is unchanged.
        assertEquals("Oxide thickness, target 65A", ((Dcop) operations.get(0)).getOperationDesc());
        assertEquals("Visual after strip", ((Dcop) operations.get(1)).getOperationDesc());
    }

    // ------------------------------------------------------------ documents

    private static final String SPEC = "Gate oxide thickness measurement, rev 02\n"
            + "Measure center and edge of each wafer on the ellipsometer.\n"
            + "Target 65A, hold the lot outside 62A to 68A.\n";

    public void testDocumentQueryGivesTheWholeTextOfATwoPageDocument() throws Exception {
        // The two pages are joined into one text, and each line keeps its trailing newline.
        Map document = StandInFixture.client().documentQuery(signedOn("docuid", "DOC.GOX.0001"));
        assertEquals("Gate oxide thickness measurement", document.get("title"));
        assertEquals(SPEC, document.get("text"));
    }

    public void testOperDocuQueryKeepsTheFirstPageAndFollowsTheOthers() throws Exception {
        // operDocuQuery resolves the operation's document id and returns the same joined text
        // inside a Docu.
        Docu docu = (Docu) StandInFixture.client().operDocuQuery(signedOn("operid", "GOXTHK.01")).get("docu");
        assertEquals("DOC.GOX.0001", docu.getDocuID());
        assertEquals(SPEC, docu.getDocuText());
    }

    public void testDocumentsByNameFromALaterPageAndOneTheDataLacks() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // A document can be asked for by name; GOXSPEC resolves to DOC.GOX.0001.
        assertEquals("DOC.GOX.0001", client.documentQuery(signedOn("docuid", "GOXSPEC")).get("docuid"));

        // docugroup and docuseqnumber ask for page 0002 alone. It is marked last page T, and its
        // text is SPEC without its first line.
        Map page = signedOn("docuid", "DOC.GOX.0001");
        page.put("docugroup", "PROCSPEC");
        page.put("docuseqnumber", "0002");
        Docu docu = (Docu) client.documentContentQuery(page).get("docu");
        assertEquals("T", docu.getLastPage());
        assertEquals(SPEC.substring(SPEC.indexOf('\n') + 1), docu.getDocuText());
        // A document the data lacks gives GWY-00023, not the TP code used for missing lots.
        try {
            client.documentQuery(signedOn("docuid", "NOSPEC"));
            fail("no failure");
        } catch (TPClientException e) {
            assertEquals("GWY-00023", e.getErrCode());
        }
    }

    // ------------------------------------------------------------ SPC charts

    private static Map point(String chartid, String testopno, String enttime) {
        // chartid may be null, as for chartsAddComment, which takes its charts from chartlist.
        Map map = signedOn("chartid", chartid);
        map.put("testopno", testopno);
        map.put("enttime", enttime);
        return map;
    }

    /** The texts of the comments on a chart's point. */
    private static List comments(TPClientInterface client, Map point) throws Exception {
        List texts = new ArrayList();
        // The loop needs pointcmtlist to be present; the first check of the next test shows it
        // comes back empty, not missing, for a point with no comments.
        for (Object each : (ObjectCollection) client.chartGetPointCmt(point).get("pointcmtlist")) {
            texts.add(((PointComment) each).getText());
        }
        return texts;
    }

    public void testAChartCommentIsSeenInChartGetPointCmt() throws Exception {
        TPClientInterface client = StandInFixture.client();
        Map point = point("A4GOX1001", "A4GOX01ST.12", "2026-12-09 09:40:00");
        assertEquals(0, comments(client, point).size());
        // Each stored comment gains a trailing newline. A comment with an inner newline is kept as
        // two lines, and the newest is last in the list.
        point.put("comment", "Tube 3 checked, no drift");
        assertEquals("A4GOX01ST.12", client.chartAddComment(point).get("testopno"));
        assertTrue(comments(client, point).contains("Tube 3 checked, no drift\n"));
        point.put("comment", "Tube 3 checked\nno drift");
        client.chartAddComment(point);
        List texts = comments(client, point);
        assertTrue(((String) texts.get(texts.size() - 1)).endsWith("Tube 3 checked\nno drift\n"));
    }

    public void testChartsAddCommentCommentsEachChartOfTheList() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // The pattern A4GOX* matches two charts; the first chart's parameter list holds the target
        // with type R and expression 65.
        ObjectCollection charts = (ObjectCollection) client.chartListQuery(signedOn("namepattern", "A4GOX*")).get("chartlist");
        assertEquals(2, charts.size());
        Parameter target = (Parameter) ((Chart) charts.get(0)).getParmList().get(0);
        assertEquals("$GOXTGT R 65", target.getParameterName() + " " + target.getParameterType() + " "
                + target.getParameterExpression());

        // chartid starts as null; the loop below sets it to each chart in turn to read that
        // chart's comments back.
        Map point = point(null, "A4GOX01ST.13", "2026-12-09 14:30:00");
        point.put("chartlist", charts);
        point.put("comment", "Both charts: lot A403Y1.1 on hold");
        client.chartsAddComment(point);
        for (String chart : new String[] {"A4GOX1001", "A4GOX1002"}) {
            point.put("chartid", chart);
            assertTrue(chart, comments(client, point).contains("Both charts: lot A403Y1.1 on hold\n"));
        }
        // Adding a chart the data lacks makes the whole call fail with GWY-00002.
        Chart missing = new Chart();
        missing.setChartID("NOSUCHCHART");
        charts.addObject(missing);
        try {
            client.chartsAddComment(point);
            fail("a chart that does not exist is not commented");
        } catch (TPClientException expected) {
            assertEquals("GWY-00002", expected.getErrCode());
        }
    }

    public void testAPointsCommentsRulesAndDataAndTheChartsDefinition() throws Exception {
        TPClientInterface client = StandInFixture.client();
        // The point reply gives its revision time, the rule it violated, and the comments with
        // text and user id.
        Map point = client.chartGetPointCmt(point("A4GOX1001", "A4GOX01ST.11", "2026-12-08 10:05:00"));
        assertEquals("2026-12-08 10:06:00", point.get("revdate"));
        assertEquals(Arrays.asList("WE1"), point.get("ruleviolatedlist"));
        PointComment first = (PointComment) ((ObjectCollection) point.get("pointcmtlist")).get(0);
        assertEquals("Above UCL after tube 3 clean\nTube 3 requalified, lot to rework\n", first.getText());
        assertEquals("kpark", first.getUserID());

        // chartInfoQuery returns the chart's definition, control limits and points; the first
        // point's value, 68.4, is the calculation result checked below.
        Map chart = client.chartInfoQuery(signedOn("chartid", "A4GOX1001"));
        assertEquals("Gate oxide thickness mean", ((Chart) chart.get("chart")).getChartTitle());
        assertEquals("65.1", ((ControlLimit) ((ObjectCollection) chart.get("controlLimitlist")).get(0)).getCentralLine());
        assertEquals("68.4", ((ChartPoint) ((ObjectCollection) chart.get("pointlist")).get(0)).getVar1Value());

        // Operation, test time and chart select one test. Its four item values 68.1, 68.9, 68.0
        // and 68.6 sum to 273.6, and 273.6 / 4 = 68.4, the calculation result.
        Map data = signedOn("operid", "GOXTHK.01");
        data.put("testtime", "2026-12-08 10:05:00");
        data.put("chartid", "A4GOX1001");
        List values = new ArrayList();
        for (Object item : (List) client.chartPointData(data).get("itemlist")) {
            values.add(((Item) item).getItemValue());
        }
        assertEquals(Arrays.asList("68.1", "68.9", "68.0", "68.6"), values);
        assertEquals("68.4", ((Calculation) ((List) client.chartPointData(data).get("calculationlist")).get(0)).getCalcResult());
    }
}
