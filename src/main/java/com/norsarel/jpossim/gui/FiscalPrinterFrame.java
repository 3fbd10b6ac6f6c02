/*
 * Shows a fiscal printer's output as a receipt in a scrollable monospaced text area with a clear
 * button. When the service's JposEntry has an onoff property, an on/off panel is added too, and
 * its state is mapped to a JavaPOS power state that is pushed to the FiscalPrinterServiceSim. The
 * service calls addText for each printed line, and clear or closeFrame to empty or remove the
 * window. A java.util.Timer drives the on/off panel once a second, resetting its countdown while
 * the device is on and online and ticking it otherwise; closeFrame cancels that timer.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.FiscalPrinterServiceSim;
import com.norsarel.jpossim.utils.MiscUtils;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jpos.JposConst;
import jpos.config.JposEntry;

public class FiscalPrinterFrame extends JFrame implements ActionListener, PowerCapable {

	private JTextArea textArea;

	private FiscalPrinterServiceSim fiscalPrinterService;

	public FiscalPrinterFrame(String title, int rows, int columns, FiscalPrinterServiceSim fiscalPrinterService,
			int receiptColumn) {
		super(title);
		this.fiscalPrinterService = fiscalPrinterService;

		// Field initializers, including panelOnOff, have already run after super(title), so init
		// can use them.
		this.init(rows, columns, receiptColumn);
	}

	/**
	 * Init main frame data and widgets.
	 * 
	 */
	private void init(int rows, int columns, int receiptColumn) {
		VersionFile.writeVersionFile();
		// centerFrame later replaces this position with the right third of the screen.
		this.setLocation(650, 70);
		// Allow frame close; closing the window leaves the application running.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Create top panel.

		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		textArea = new JTextArea(rows, columns);
		textArea.setEditable(false);
		textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));

		// Width every receipt line is padded to in addText; it replaces the default of 36.
		this.rightSideLen = receiptColumn;

		JScrollPane scrollPane = new JScrollPane(textArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		c.weighty = 1;
		panel.add(scrollPane, c);

		JPanel panelButton = new JPanel();

		JButton clearScreen = new JButton("CLEAR SCREEN");
		clearScreen.setName("btn_Clear");
		clearScreen.addActionListener(this);
		panelButton.add(clearScreen);

		GridBagConstraints panelButtonConstraint = new GridBagConstraints();
		panelButtonConstraint.gridx = 0;
		panelButtonConstraint.gridy = 1;
		panel.add(panelButton, panelButtonConstraint);

		// This one-shot task fires once after a second; the repeating task scheduled further down
		// runs every second from the start.
		tictac = new Timer();
		tictac.schedule(new OptionTimeListener(), 1000);

		JposEntry entry = this.fiscalPrinterService.getJposEntry();
		for (Enumeration<?> en = entry.getPropertyNames(); en.hasMoreElements();) {
			String prop = en.nextElement().toString();
			if (prop.toLowerCase().equals("onoff")) {
				// Expects "flag,seconds", e.g. "yes,10", which makes the device on and online with
				// a countdown of 10. The accepted flags are Y, YES, 1, S, +, ON and TRUE in any
				// case; any other value starts it off and offline.
				String options[] = entry.getPropertyValue(prop).toString().split(",", 2);
				panelOnOff.setOn(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				panelOnOff.setOnline(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				timeOff = Integer.parseInt(options[1].trim());
				panelOnOff.setCountdown(timeOff);
				// Sends the starting power state to the service before the window is shown.
				powerStateChanged(true);
				panelOnOff.setContainer(this);
				GridBagConstraints panelOnOffConstraint = new GridBagConstraints();
				panelOnOffConstraint.gridx = 0;
				// Row 3 puts the on/off panel below the button row.
				panelOnOffConstraint.gridy = 3;

				panel.add(panelOnOff, panelOnOffConstraint);
			}
		}

		tictac.schedule(new OptionTimeListener(), 0, 1000);

		panel.setOpaque(true);
		this.setContentPane(panel);

		this.pack();
		this.centerFrame();
		this.setVisible(true);
	}

	/**
	 * Set the frame location.
	 * 
	 */
	private void centerFrame() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// On a 1920x1080 screen this gives x 1280, y 0 and a size of 640x810.
		this.setLocation((screenSize.width * 2) / 3, 0);
		this.setSize(screenSize.width / 3, (screenSize.height * 3) / 4);
	}

	/**
	 * Writes data on "receipt".
	 *
	 * An escape character and the three characters after it are replaced by
	 * four spaces.
	 *
	 * @param data
	 *            data to print
	 */
	public void addText(String data) {

		String s = "";
		// An escape character and the next three characters become four spaces, e.g. "AB", ESC,
		// "xyz", "C" becomes "AB    C". An escape near the end simply uses up whatever characters
		// are left.
		for (int i = 0; i < data.length(); i++) {
			if (data.charAt(i) == 27) {
				i = i + 3;
				s = s + "    ";
			} else {
				s = s + data.charAt(i);
			}
		}

		// Each line gets one leading space before it is padded to rightSideLen and appended with a
		// newline.
		s = " " + s;

		String textToDisplay = MiscUtils.padRight(s, rightSideLen, " ") + "\n";

		textArea.append(textToDisplay);

	}

	/*
	 * Timer task that ticks the on/off panel countdown.
	 */
	private class OptionTimeListener extends TimerTask {

		public void run() {
			// Runs on the Timer's own thread, not the Swing event thread.
			if (panelOnOff.isOn() && panelOnOff.isOnline()) {

				panelOnOff.setCountdown(timeOff);

			} else {
				panelOnOff.tick();
			}
		}
	}

	/**
	 * Catch action event
	 * 
	 * Clears the text area when the clear button is pressed.
	 */
	public void actionPerformed(ActionEvent e) {

		// The only button registered on this listener is the clear button.
		if (e.getSource() instanceof JButton) {
			if (((JButton) e.getSource()).getName().equals("btn_Clear")) {
				textArea.setText("");
			}
		}

	}

	public void closeFrame() {
		this.dispose();
		// Cancelling the timer stops the once-a-second panel updates.
		tictac.cancel();

	}

	public void clear() {
		textArea.setText("");

	}

	private int rightSideLen = 36;

	public PanelOnOff panelOnOff = new PanelOnOff();

	private Timer tictac;

	private int timeOff = 10;

	@Override
	public void powerStateChanged(boolean enabled) {
		int powerState;
		if (panelOnOff.isOn()) {
			if (panelOnOff.isOnline()) {
				powerState = JposConst.JPOS_PS_ONLINE;
			} else {
				powerState = JposConst.JPOS_PS_OFFLINE;
			}
		} else {
			if (panelOnOff.isOnline()) {
				powerState = JposConst.JPOS_PS_OFF;
			} else {
				powerState = JposConst.JPOS_PS_OFF_OFFLINE;
			}
		}

		fiscalPrinterService.setPowerState(powerState);

	}

}
