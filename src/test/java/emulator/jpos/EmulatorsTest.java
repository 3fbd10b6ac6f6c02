/*
 * Exercises the emulated services by name from jpos.xml through the JavaPOS controls, plus the
 * service factory directly with a hand-made entry. The tests cover the factory refusing an entry
 * with no serviceClass, the line display's size and health text, the cash drawer's console trace,
 * the keylock's position, and fiscal printer items reaching the printer's paper window, including
 * items written from a thread that has ended.
 */
package emulator.jpos;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import com.norsarel.jpossim.Windows;

import jpos.CashDrawer;
import jpos.FiscalPrinter;
import jpos.JposConst;
import jpos.JposException;
import jpos.Keylock;
import jpos.LineDisplay;
import jpos.config.simple.SimpleEntry;

/**
 * The emulated services of jpos.xml, opened through the JavaPOS controls.
 */
public class EmulatorsTest
{
    @Test
    public void factoryRefusesAnEntryWithoutServiceClass() throws Exception
    {
        SimpleEntry entry = new SimpleEntry();
        // The entry names a factory class but no serviceClass, which must end in JPOS_E_NOSERVICE.
        entry.addProperty("factoryClass", emuJposServiceInstanceFactory.class.getName());
        try {
            new emuJposServiceInstanceFactory().createInstance("NoService", entry);
            fail("an entry without serviceClass was accepted");
        } catch (JposException e) {
            assertEquals(JposConst.JPOS_E_NOSERVICE, e.getErrorCode());
        }
    }

    @Test
    public void lineDisplayAnswersItsSizeAndHealth() throws Exception
    {
        LineDisplay display = new LineDisplay();
        display.open("LineDisplayEmu");
        try {
            display.claim(1000);
            display.setDeviceEnabled(true);
            assertEquals(20, display.getColumns());
            assertEquals(2, display.getRows());
            // An internal check succeeds and sets the health text; an external check must be
            // refused with JPOS_E_ILLEGAL.
            display.checkHealth(JposConst.JPOS_CH_INTERNAL);
            assertEquals("internal test for LineDisplay: successful", display.getCheckHealthText());
            try {
                display.checkHealth(JposConst.JPOS_CH_EXTERNAL);
                fail("external health check accepted");
            } catch (JposException e) {
                assertEquals(JposConst.JPOS_E_ILLEGAL, e.getErrorCode());
            }
        } finally {
            display.close();
        }
    }

    @Test
    public void cashDrawerOpenDrawerPrintsItsTrace() throws Exception
    {
        CashDrawer drawer = new CashDrawer();
        drawer.open("CashDrawerEmu");
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Standard output is captured only around openDrawer and restored in finally before
            // close, so the assertion reads just that call's trace.
            System.setOut(new PrintStream(printed, true));
            drawer.openDrawer();
        } finally {
            System.setOut(console);
            drawer.close();
        }
        assertTrue(printed.toString(), printed.toString().contains("openDrawerDrawer"));
    }

    @Test
    public void keylockAnswersItsPosition() throws Exception
    {
        Keylock keylock = new Keylock();
        keylock.open("KeylockEmu");
        try {
            assertEquals(2, keylock.getKeyPosition());
        } finally {
            keylock.close();
        }
    }

    @Test
    public void fiscalPrinterItemsAppearOnItsPaperAndItDisables() throws Exception
    {
        FiscalPrinter printer = new FiscalPrinter();
        printer.open("FiscalPrinterEmu");
        try {
            // The first item comes from a thread that has ended before the second is printed.
            Thread worker = new Thread(() -> {
                try {
                    printer.printRecItem("Pane", 250, 1000, 1, 250, "");
                } catch (JposException e) {
                }
            });
            worker.start();
            // join makes sure the writing thread has ended before anything else is written.
            worker.join();
            FiscalPrinterFrame paper = (FiscalPrinterFrame) Windows.frame("fiscalprinterz");
            assertTrue(Windows.await(() -> paper.list1.getItemCount() == 1, 5000));
            // The reader, finding the pipe empty after that thread's end, fails a read and retries
            // every 100 ms; this pause lets such a retry happen before the next write, so the test
            // covers that path.
            Thread.sleep(300);
            printer.printRecItem("Latte", 120, 1000, 1, 120, "");
            assertTrue(Windows.await(() -> paper.list1.getItemCount() == 2, 5000));
            // Each line is the description and the raw integer amount, in the order printed.
            assertEquals(Arrays.asList("Pane 250", "Latte 120"), Arrays.asList(paper.list1.getItems()));

            printer.setDeviceEnabled(true);
            // Enabling and then disabling must leave the printer reporting disabled.
            printer.setDeviceEnabled(false);
            assertFalse(printer.getDeviceEnabled());
        } finally {
            printer.close();
        }
    }
}
