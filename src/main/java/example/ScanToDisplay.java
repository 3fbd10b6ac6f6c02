/*
 * Opens and enables the line display, then registers the data listener before the scanner is
 * opened, so a listener is in place by the time events are enabled. Each scan is printed, the
 * display is cleared and the code is written at row 0, column 0. Enter on the console closes both
 * devices and ends the JVM.
 */
package example;

import jpos.JposException;
import jpos.LineDisplay;
import jpos.LineDisplayConst;
import jpos.Scanner;
import jpos.events.DataEvent;
import jpos.events.DataListener;

/**
 * A POS application's part: every code scanned on the scanner simulator is printed and shown on
 * the line display simulator. Enter on the console closes both.
 */
public class ScanToDisplay
{
    public static void main(String[] args) throws Exception
    {
        final Scanner scanner = new Scanner();
        final LineDisplay display = new LineDisplay();

        display.open("LineDisplaySim");
        display.claim(1000);
        display.setDeviceEnabled(true);

        scanner.addDataListener(new DataListener() {
            public void dataOccurred(DataEvent e) {
                try {
                    String code = new String(scanner.getScanData());
                    System.out.println("Scanned: " + code);
                    display.clearText();
                    display.displayTextAt(0, 0, code, LineDisplayConst.DISP_DT_NORMAL);
                    // A JavaPOS device clears DataEventEnabled after it delivers each data event,
                    // so without this line only the first scan would ever reach the display.
                    scanner.setDataEventEnabled(true);
                } catch (JposException ex) {
                    System.out.println("Scan not shown: " + ex.getMessage());
                }
            }
        });
        scanner.open("ScannerSim");
        scanner.claim(1000);
        scanner.setDeviceEnabled(true);
        scanner.setDataEventEnabled(true);

        System.out.println("Scan codes in the Scanner SIM window; press Enter to quit.");
        // Blocks until a byte arrives on standard input; scans keep arriving on the event thread
        // meanwhile.
        System.in.read();

        scanner.close();
        display.close();
        System.exit(0);
    }
}
