/*
 * Drives the simulators named in jpos.xml end to end: each test opens a device through its JavaPOS
 * control, works the device's window with the Windows helpers as a user would, and checks events,
 * properties or window text. Listener callbacks push into blocking queues, so a poll with a
 * timeout both waits for an event that arrives on another thread and, by returning null, shows
 * that none came. Each test closes its device in a finally block, so a failed assertion still
 * releases the device.
 */
package com.norsarel.jpossim;

import static com.norsarel.jpossim.Windows.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import jpos.CashDrawer;
import jpos.CashDrawerConst;
import jpos.FiscalPrinter;
import jpos.JposConst;
import jpos.JposException;
import jpos.Keylock;
import jpos.KeylockConst;
import jpos.LineDisplay;
import jpos.LineDisplayConst;
import jpos.MSR;
import jpos.Scanner;
import jpos.ToneIndicator;

/**
 * The simulators of jpos.xml, opened through the JavaPOS controls and worked through their windows.
 */
public class SimulatorsTest
{
    @Test
    public void scannerWindowSendDeliversOneDataEvent() throws Exception
    {
        Scanner scanner = new Scanner();
        scanner.open("ScannerSim");
        BlockingQueue<String> scans = new LinkedBlockingQueue<String>();
        scanner.addDataListener(e -> {
            try {
                scans.add(new String(scanner.getScanData()));
            } catch (JposException ex) {
                scans.add(ex.toString());
            }
        });
        try {
            scanner.claim(1000);
            scanner.setDeviceEnabled(true);
            Frame window = frame("Scanner SIM");
            type(find(window, JTextField.class, null), "8001234567890");
            // The first send happens while DataEventEnabled is still false, so the listener must
            // see nothing within one second.
            click(window, "SEND DATAy");
            assertNull("delivered with data events disabled", scans.poll(1, TimeUnit.SECONDS));
            // Enabling data events must not replay the earlier send; the field is typed again so
            // the second click carries its own code.
            scanner.setDataEventEnabled(true);
            type(find(window, JTextField.class, null), "8001234567890");
            click(window, "SEND DATAy");
            assertEquals("8001234567890", scans.poll(5, TimeUnit.SECONDS));
            // A further empty poll shows that one click produced exactly one data event.
            assertNull(scans.poll(1, TimeUnit.SECONDS));
        } finally {
            scanner.close();
        }
    }

    @Test
    public void lineDisplayShowsTextInItsWindow() throws Exception
    {
        LineDisplay display = new LineDisplay();
        display.open("LineDisplaySim");
        try {
            display.claim(1000);
            display.setDeviceEnabled(true);
            // Row 1, column 0: the text goes on the second line and the first stays blank.
            display.displayTextAt(1, 0, "TOTAL 12.50", LineDisplayConst.DISP_DT_NORMAL);
            JTextArea screen = find(frame("LineDisplaySim"), JTextArea.class, null);
            // The window is expected to hold two 20-column rows joined by a newline: "%20s" of an
            // empty string gives 20 spaces, and "%-20s" pads "TOTAL 12.50", 11 characters, with 9
            // trailing spaces.
            assertEquals(String.format("%20s\n%-20s", "", "TOTAL 12.50"), screen.getText());
        } finally {
            display.close();
        }
    }

    @Test
    public void keylockButtonsTurnTheKeyOnlyWhileEnabled() throws Exception
    {
        Keylock keylock = new Keylock();
        // Keylock is a sharable device in JavaPOS, so the test enables it without a claim.
        keylock.open("KeylockSim");
        BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();
        keylock.addStatusUpdateListener(e -> statuses.add(e.getStatus()));
        try {
            Frame window = frame("KeyLock SIM");
            click(window, "SUPR");
            // Before setDeviceEnabled the button must fire no status event; half a second of
            // silence is taken as proof.
            assertNull(statuses.poll(500, TimeUnit.MILLISECONDS));

            keylock.setDeviceEnabled(true);
            click(window, "SUPR");
            // Each button fires one status update carrying its position, and getKeyPosition agrees
            // once the event is seen.
            assertEquals(Integer.valueOf(KeylockConst.LOCK_KP_SUPR), statuses.poll(5, TimeUnit.SECONDS));
            assertEquals(KeylockConst.LOCK_KP_SUPR, keylock.getKeyPosition());
            click(window, "LOCK");
            assertEquals(Integer.valueOf(KeylockConst.LOCK_KP_LOCK), statuses.poll(5, TimeUnit.SECONDS));
            assertEquals(KeylockConst.LOCK_KP_LOCK, keylock.getKeyPosition());
        } finally {
            keylock.close();
        }
    }

    @Test
    public void powerPanelSwitchesOffAndComesBackOn() throws Exception
    {
        Keylock keylock = new Keylock();
        keylock.open("KeylockSim");
        BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();
        keylock.addStatusUpdateListener(e -> statuses.add(e.getStatus()));
        try {
            // The first click on this button takes the power off, which arrives as a status update
            // and shows in getPowerState.
            click(frame("KeyLock SIM"), "btn_On");
            assertEquals(Integer.valueOf(JposConst.JPOS_PS_OFF), statuses.poll(5, TimeUnit.SECONDS));
            assertEquals(JposConst.JPOS_PS_OFF, keylock.getPowerState());
            // jpos.xml gives KeylockSim "onoff" = "Y,5".
            assertEquals(Integer.valueOf(JposConst.JPOS_PS_ONLINE), statuses.poll(8, TimeUnit.SECONDS));
            assertEquals(JposConst.JPOS_PS_ONLINE, keylock.getPowerState());
        } finally {
            keylock.close();
        }
    }

    @Test
    public void cashDrawerOpensAndTheReminderClosesIt() throws Exception
    {
        CashDrawer drawer = new CashDrawer();
        drawer.open("CashDrawerSim");
        BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();
        drawer.addStatusUpdateListener(e -> statuses.add(e.getStatus()));
        try {
            drawer.claim(1000);
            drawer.setDeviceEnabled(true);
            // The window's first label shows the drawer's state as text.
            JLabel shown = find(frame("CashDrawer SIM"), JLabel.class, null);
            drawer.openDrawer();
            // openDrawer sets the property at once, before any status event.
            assertTrue(drawer.getDrawerOpened());
            assertEquals("Drawer OPEN", shown.getText());
            // jpos.xml gives CashDrawerSim a TimeOut of 3 seconds.
            assertEquals(Integer.valueOf(CashDrawerConst.CASH_SUE_DRAWERCLOSED), statuses.poll(6, TimeUnit.SECONDS));
            assertFalse(drawer.getDrawerOpened());
            // The label is polled rather than read once, so the test does not depend on it
            // changing before the status event is delivered.
            assertTrue(await(() -> shown.getText().equals("Drawer CLOSED"), 3000));
        } finally {
            drawer.close();
        }
    }

    @Test
    public void cashDrawerKeyButtonsAndErrorOption() throws Exception
    {
        CashDrawer drawer = new CashDrawer();
        drawer.open("CashDrawerSim");
        BlockingQueue<Integer> statuses = new LinkedBlockingQueue<Integer>();
        drawer.addStatusUpdateListener(e -> statuses.add(e.getStatus()));
        try {
            Frame window = frame("CashDrawer SIM");
            // These buttons work without claim or enable: each fires its own status update.
            click(window, "btn_Key");
            assertEquals(Integer.valueOf(CashDrawerConst.CASH_SUE_DRAWEROPEN), statuses.poll(5, TimeUnit.SECONDS));
            click(window, "btn_Close");
            assertEquals(Integer.valueOf(CashDrawerConst.CASH_SUE_DRAWERCLOSED), statuses.poll(5, TimeUnit.SECONDS));

            // This option makes the next openDrawer fail with JPOS_E_NOHARDWARE until it clears.
            click(window, "btn_ERR_NOHARDWARE");
            try {
                drawer.openDrawer();
                fail("openDrawer with ERR_NOHARDWARE set");
            } catch (JposException e) {
                assertEquals(JposConst.JPOS_E_NOHARDWARE, e.getErrorCode());
            }
            // The option's seconds in jpos.xml are 5; then it clears itself.
            assertTrue(await(() -> {
                try {
                    // While the option holds, getDrawerOpened may throw; returning false then
                    // keeps await waiting, and the 8-second limit covers the 5 seconds the option
                    // lasts.
                    return !drawer.getDrawerOpened();
                } catch (JposException e) {
                    return false;
                }
            }, 8000));
        } finally {
            drawer.close();
        }
    }

    @Test
    public void keylockAndCashDrawerWindowsKeepEveryPartInView() throws Exception
    {
        Keylock keylock = new Keylock();
        keylock.open("KeylockSim");
        CashDrawer drawer = new CashDrawer();
        drawer.open("CashDrawerSim");
        try {
            Frame keys = frame("KeyLock SIM");
            // These clicks change what the windows show; inView then checks after the resulting
            // layout that every visible component still lies within its window's bounds.
            click(keys, "SUPR");
            click(keys, "btn_On");
            click(keys, "btn_Online");
            assertTrue(inView(keys));
            Frame drawerWindow = frame("CashDrawer SIM");
            click(drawerWindow, "btn_On");
            click(drawerWindow, "btn_Online");
            assertTrue(inView(drawerWindow));
        } finally {
            keylock.close();
            drawer.close();
        }
    }

    @Test
    public void msrWindowSendDeliversTheTracks() throws Exception
    {
        MSR msr = new MSR();
        msr.open("MSRSim");
        BlockingQueue<String> swipes = new LinkedBlockingQueue<String>();
        msr.addDataListener(e -> {
            try {
                swipes.add(new String(msr.getTrack1Data()) + "|" + new String(msr.getTrack2Data()) + "|" + msr.getSurname());
            } catch (JposException ex) {
                swipes.add(ex.toString());
            }
        });
        try {
            msr.claim(1000);
            msr.setDeviceEnabled(true);
            msr.setDataEventEnabled(true);
            Frame window = frame("MSR SIM");
            JTextField track1 = find(window, JTextField.class, null);
            type(track1, "B4111111111111111^ROSSI/MARIO^2512");
            // Track 2 and surname have no names to search by, so they are taken by position as
            // components 3 and 5 of the panel holding track 1.
            type((JTextField) track1.getParent().getComponent(3), "4111111111111111=2512");
            type((JTextField) track1.getParent().getComponent(5), "ROSSI");
            click(window, "SEND DATAx");
            // Track 1, track 2 and surname, joined by "|", must come back exactly as typed.
            assertEquals("B4111111111111111^ROSSI/MARIO^2512|4111111111111111=2512|ROSSI", swipes.poll(5, TimeUnit.SECONDS));
            msr.setDataEventEnabled(false);
            click(window, "SEND DATAx");
            // After DataEventEnabled is set false, a second send must produce nothing within a
            // second.
            assertNull("delivered with data events disabled", swipes.poll(1, TimeUnit.SECONDS));
            // Closing the window by hand closes only the window, not the application.
            closeByHand(window);
            assertTrue(msr.getDeviceEnabled());
        } finally {
            msr.close();
        }
    }

    @Test
    public void fiscalPrinterPrintsAReceiptAndDisables() throws Exception
    {
        FiscalPrinter printer = new FiscalPrinter();
        printer.open("FiscalPrinterSim");
        try {
            printer.claim(1000);
            printer.setDeviceEnabled(true);
            printer.beginFiscalReceipt(true);
            // Amounts are in hundredths on paper: 250 prints as 2.50 beside the item and the
            // total.
            printer.printRecItem("Pane", 250, 1000, 1, 250, "");
            printer.printRecTotal(250, 0, "");
            printer.endFiscalReceipt(false);
            printer.printZReport();
            String paper = find(frame("Fiscal Printer"), JTextArea.class, null).getText();
            // "(?s)" lets "." match newlines, so the header, item, total, separator line and Z
            // report must appear in this order anywhere on the paper.
            assertTrue(paper, paper.matches("(?s).*HEADER.*Pane\\s+2\\.50.*TOTALE.*2\\.50.*____.*printZReport.*"));

            printer.setDeviceEnabled(false);
            assertFalse(printer.getDeviceEnabled());
        } finally {
            printer.close();
        }
    }

    @Test
    public void fiscalPrinterSignedAmountsKeepADigitBeforeThePoint() throws Exception
    {
        FiscalPrinter printer = new FiscalPrinter();
        printer.open("FiscalPrinterSim");
        try {
            printer.claim(1000);
            printer.setDeviceEnabled(true);
            // Adjustment type 1 prints with a minus sign and type 2 with a plus sign; void items
            // and refunds print negative.
            printer.printRecItemAdjustment(1, "Sconto", 30, 1);
            printer.printRecItemAdjustment(2, "Servizio", 5, 1);
            printer.printRecVoidItem("Caramella", 7, 1, 0, 0, 1);
            printer.printRecVoidItem("Uova", 300, 2, 0, 0, 1);
            printer.printRecRefund("Reso", 120, 1);
            Frame window = frame("Fiscal Printer");
            String paper = find(window, JTextArea.class, null).getText();
            // Every amount below 1.00 keeps a leading zero: 30 prints as -0.30, 5 as +0.05 and 7
            // as -0.07, while 300 and 120 give -3.00 and -1.20; a tab separates each description
            // from its amount.
            assertTrue(paper, paper.matches("(?s).*Sconto\t-0\\.30.*Servizio\t\\+0\\.05.*Caramella\t-0\\.07.*Uova\t-3\\.00.*Reso\t-1\\.20.*"));
            closeByHand(window);
            assertTrue(printer.getDeviceEnabled());
        } finally {
            printer.close();
        }
    }

    @Test
    public void toneIndicatorSounds() throws Exception
    {
        ToneIndicator tone = new ToneIndicator();
        tone.open("ToneIndicatorSim");
        try {
            tone.claim(1000);
            tone.setDeviceEnabled(true);
            // Only a normal return and the device still being enabled are checked; the sound
            // itself is not observed.
            tone.soundImmediate();
            assertTrue(tone.getDeviceEnabled());
        } finally {
            tone.close();
        }
    }
}
