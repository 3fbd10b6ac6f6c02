/*
 * Checks the virtual devices: the VirtualScanner service through its window, the POS keyboard
 * frame driven by a hand-built EventCallbacks, the fiscal printer factory's choice between a Swing
 * and a console printer, and Frame1's main. The factory test starts a second JVM with
 * java.awt.headless=true on the same classpath, so the factory meets a headless AWT while this JVM
 * keeps its windows, and reads that JVM's output line by line.
 */
package com.xyz.jpos;

import static com.norsarel.jpossim.Windows.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextField;

import org.junit.Test;

import jpos.BaseControl;
import jpos.JposException;
import jpos.POSKeyboard;
import jpos.Scanner;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;

public class VirtualDevicesTest
{
    @Test
    public void virtualScannerDeliversEachTypedCode() throws Exception
    {
        Scanner scanner = new Scanner();
        scanner.open("VirtualScanner");
        BlockingQueue<String> scans = new LinkedBlockingQueue<String>();
        scanner.addDataListener(e -> {
            try {
                scans.add(new String(scanner.getScanData()) + "/" + new String(scanner.getScanDataLabel()));
            } catch (JposException ex) {
                scans.add(ex.toString());
            }
        });
        try {
            Frame window = frame("Virtual Scanner");
            // Two codes in a row show that each click sends the code now typed, with scan data and
            // label both equal to it.
            for (String code : new String[] { "8001234567890", "4006381333931" }) {
                type(find(window, JTextField.class, null), code);
                click(window, "jButton1");
                assertEquals(code + "/" + code, scans.poll(5, TimeUnit.SECONDS));
            }
        } finally {
            scanner.close();
        }
    }

    @Test
    public void posKeyboardKeysFireTheirNumbers() throws Exception
    {
        final BlockingQueue<Integer> keys = new LinkedBlockingQueue<Integer>();
        final POSKeyboard source = new POSKeyboard();
        // The callbacks record only data events, whose status carries the number of the key
        // pressed; the event source is a plain POSKeyboard control that is never opened.
        VirtualPOSKeyboard keyboard = new VirtualPOSKeyboard(new EventCallbacks() {
            public void fireDataEvent(DataEvent e) { keys.add(e.getStatus()); }
            public void fireDirectIOEvent(DirectIOEvent e) { }
            public void fireErrorEvent(ErrorEvent e) { }
            public void fireOutputCompleteEvent(OutputCompleteEvent e) { }
            public void fireStatusUpdateEvent(StatusUpdateEvent e) { }
            public BaseControl getEventSource() { return source; }
        });
        try {
            click(keyboard, "7");
            // Buttons are found by their text, so "50" clicks the key labelled 50, and its data
            // event must carry 50.
            click(keyboard, "50");
            assertEquals(Integer.valueOf(7), keys.poll(5, TimeUnit.SECONDS));
            assertEquals(Integer.valueOf(50), keys.poll(5, TimeUnit.SECONDS));
        } finally {
            keyboard.dispose();
        }
    }

    @Test
    public void fiscalPrinterFactoryFallsBackToTheConsoleWithoutDisplay() throws Exception
    {
        VirtualFiscalPrinter swing = new VirtualFPFactory().createFiscalPrinter("FP1");
        assertTrue(swing instanceof SwingFP);
        // With a display available the factory returns a Swing printer titled with the name it was
        // given.
        assertEquals("FP1", ((SwingFP) swing).getTitle());
        ((SwingFP) swing).dispose();

        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        Process headless = new ProcessBuilder(java, "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), HeadlessFactory.class.getName())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(headless.getInputStream()));
        // The factory's own console printer prints this line first; the class name printed by
        // HeadlessFactory.main follows, and exit code 0 shows the child ended normally.
        assertEquals("Console fiscal printer for FP2", out.readLine());
        assertEquals(ConsoleFP.class.getName(), out.readLine());
        assertEquals(0, headless.waitFor());
    }

    /** Run in a headless JVM by the test above. */
    public static class HeadlessFactory
    {
        public static void main(String[] args)
        {
            // The class name is the only output of main itself, so the parent can compare it line
            // for line.
            System.out.println(new VirtualFPFactory().createFiscalPrinter("FP2").getClass().getName());
        }
    }

    @Test
    public void frame1MainShowsItsWindow() throws Exception
    {
        Frame1.main(new String[0]);
        final Frame[] shown = new Frame[1];
        // The window may appear after main returns, so the test waits up to five seconds for a
        // Frame1 that is showing.
        assertTrue(await(() -> {
            for (Frame f : Frame.getFrames())
                if (f instanceof Frame1 && f.isShowing())
                    shown[0] = f;
            return shown[0] != null;
        }, 5000));
        shown[0].dispose();
    }
}
