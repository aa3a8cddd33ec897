package com.fa.test;

import com.fa.gwy.StandInFixture;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

/**
 * The Test Function Window: started as Application1 starts it, its buttons pressed
 * through their listeners against the stand-in (stubs/data/window.tbl), its text area read.
 * Needs a display (the README's test command runs under Xvfb). Changes touch only the
 * window's own lots MOFR03.1 and pdatest01.1.
 */
public class FunctionWindowTest extends TestCase {
    private Frame1 window;

    /**
     * The window is found among the process's frames rather than taken from the Application1
     * object, which is not kept.
     */
    protected void setUp() throws Exception {
        StandInFixture.start();
        new Application1();
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            // Only a visible one counts, because windows that earlier tests disposed can still be
            // listed by getFrames.
            if (frames[i] instanceof Frame1 && frames[i].isVisible()) {
                window = (Frame1) frames[i];
            }
        }
        assertNotNull(window);
    }

    protected void tearDown() {
        window.dispose();
    }

    /** Presses the button as a click does and gives what its handler appended to the text area. */
    private String press(Button button) {
        // Only the text after the old length is given back, so each check sees just this press;
        // this works only while handlers append rather than replace.
        int before = window.textOut.getText().length();
        // dispatchEvent runs the button's listeners on this thread before it returns, so the text
        // is complete when read.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
        return window.textOut.getText().substring(before);
    }

    private static void assertShows(String text, String... values) {
        for (int i = 0; i < values.length; i++) {
            assertTrue("no '" + values[i] + "' in:\n" + text, text.indexOf(values[i]) >= 0);
        }
    }

    public void testTrackInAndLotInfoQueryPrintTheLotsOfTheirHandlers() throws Exception {
        assertEquals("Test Function Window", window.getTitle());
        assertShows(press(window.TrackIn), "eqpid:  MTE003", "state:  RUN", "recpid:  THK.MON.01",
                "recptitle:  Film thickness monitor");
        assertEquals("MTE003", window.tp.lotInfoQuery(StandInFixture.signedOn("lotid", "MOFR03.1")).get("equipmentid"));

        assertShows(press(window.lotInfoQuery), "lotid:  gui10.1", "partid:  PN-PDA100", "automatedrecipeid:  PDACLN1",
                "recipetitle:  Pre-clean for contacts", " Opeid: PDARECP10.01", "Avail EQP :EWEB01B",
                "Use fresh SC1 bath for\nthis lot");
    }

    public void testListQueriesPrintEachRow() {
        assertShows(press(window.eqpListRPMQuery), " Equipmentid:  AOI001", " Equipmentid:  MVI002",
                " Location:  ACOMM", " RunCount:  412", " LastComment:  Lamp replaced");
        assertShows(press(window.LoginCheckPriv), "LOTTRACK_INTOSTEP:  Y", "LOTSPLIT_SHOWAUTO:  N", "defaultarea:  FAB1");
        assertShows(press(window.lotLookAhead), " Step number from current  : 3", " CurrPrcdID: ACOM-LOT-INS-01.01",
                " RecpID: THK.MON.01");
    }

    public void testItemEntryNeedsTheItemsOfTheFormatQueryBeforeIt() throws Exception {
        // Before the format query has run, the item list is empty and entry fails with GWY-00003,
        // so these presses must stay in this order.
        assertShows(press(window.enterLotDcopItem), " ErrCode: GWY-00003", "Value required for itemlist");
        assertShows(press(window.dcopFmtQry), "dcoptype:  WAFER", " ItemName:  Defect density", " ItemName:  Haze");
        assertShows(press(window.enterLotDcopItem), "errcode:  GWY-00000", "lotid:  pdatest01.1", "state:  WAIT");

        // the wafers to test come from the format query too: one value set each
        String entered = press(window.enterLotDcopComp);
        // 10 is the length of the label "enttime:" with its two following spaces; the value runs
        // to the end of its line.
        int enttime = entered.indexOf("enttime:  ") + 10;
        Map data = StandInFixture.signedOn("operid", "D9PFNF2IT.01", "testtime", entered.substring(enttime, entered.indexOf('\n', enttime)));
        // The entered result is found by its operation and entry time; it holds one value set per
        // wafer of the format query, two here.
        assertEquals(2, ((List) window.tp.dcopDataQuery(data).get("waferlist")).size());
    }
}
