/*
 * Simulates a two-line, 20-column customer display in a window that the LineDisplayServiceSim
 * drives through displayText, displayTextAt, clearText, setDeviceEnabled and closeFrame. At
 * start-up it reads the service's JposEntry. Each button_ property adds a toggle for an error
 * condition, whose state is kept in optionMap and read through getBoolOption. An onoff property
 * sets up the on/off panel, whose state powerStateChanged turns into a JavaPOS power state for the
 * service. A java.util.Timer ticks every error button and the on/off panel each second until
 * closeFrame cancels it.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.LineDisplayServiceSim;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;

public class LineDisplayFrame extends JFrame implements ActionListener, PowerCapable {

	public LineDisplayFrame(String title, LineDisplayServiceSim service) {
		super(title);
		this.service = service;
		// Built before init, which adds it to the content pane.
		ldTextArea = new LDTextArea();

		this.init();

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof POSOptionButton) {
			POSOptionButton btn = (POSOptionButton) e.getSource();
			// Records each toggle under the button's key so that getBoolOption sees the new state.
			optionMap.put(btn.getKey(), btn.isSelected());
			service.getLogger().finest(String.format("Option changed: %s->%b", btn.getKey(), btn.isSelected()));
		}

		else if (e.getSource() instanceof JButton) {

		}
	}

	private void init() {
		VersionFile.writeVersionFile();
		// Both lines start as 20 spaces, the display width that displayTextAt keeps.
		l1 = "                    ";
		l2 = "                    ";
		// Static count of frames created so far; setFramePosition multiplies the frame height by
		// it to stack the windows.
		counter++;
		getContentPane().setLayout(new FlowLayout());
		getContentPane().add(ldTextArea);
		// The window's close box does nothing, so closeFrame is the only way to remove the window.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				requestFocus();
			}

			@Override
			public void focusLost(FocusEvent e) {}

		});
		panelErrors = new JPanel();
		TitledBorder title = BorderFactory.createTitledBorder(" Error conditions ");
		title.setTitlePosition(TitledBorder.TOP);
		panelErrors.setBorder(title);

		tictac = new Timer();
		JposEntry entry = service.getJposEntry();
		for (Enumeration<?> en = entry.getPropertyNames(); en.hasMoreElements();) {
			String prop = en.nextElement().toString();
			if (prop.toLowerCase().startsWith("button_")) {
				// Expects "key,label,default,seconds", e.g. "ERR_FAILURE,Failure,no,30". The split
				// keeps at most four parts, so any extra commas end up in the seconds field, which
				// then fails to parse.
				String options[] = entry.getPropertyValue(prop).toString().split(",", 4);
				if (options.length == 4)
					try {
						String key = options[0].trim();
						String name = options[1].trim();
						boolean defstate = options[2].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE");
						int ttl = Integer.parseInt(options[3].trim());
						addBoolOption(key, name, defstate, ttl);
					} catch (Exception e) {
						service.getLogger()
								.warning("Wrong error condition format in properties file (PROP = " + prop + ")");
					}
				else
					service.getLogger()
							.warning("WARNING: Wrong number of parameters in properties file (PROP = " + prop + ")");
			} else if (prop.toLowerCase().equals("onoff")) {
				String options[] = entry.getPropertyValue(prop).toString().split(",", 2);
				// Same "flag,seconds" form and accepted flags as the button default state;
				// powerStateChanged then reports the starting state to the service.
				panelOnOff.setOn(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				panelOnOff.setOnline(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				timeOff = Integer.parseInt(options[1].trim());
				panelOnOff.setCountdown(timeOff);
				powerStateChanged(true);
			}
		}

		// The error panel appears only if at least one button was created; the on/off panel is
		// added in every case.
		if (panelErrors.getComponentCount() > 0)
			this.add(panelErrors);
		this.add(panelOnOff);
		panelOnOff.setContainer(this);

		tictac.schedule(new OptionTimeListener(), 0, 1000);

		this.pack();
		this.setFramePosition();
		this.setVisible(true);
	}

	private void setFramePosition() {
		Rectangle screenSize = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		// Right-aligned at the bottom, one frame-height higher for each frame: with bounds height
		// 1040 and a frame 200 high, the second frame's top sits at y 640.
		setLocation(screenSize.width - this.getSize().width, screenSize.height - this.getSize().height * counter);
	}

	private static int counter = 0;

	/*
	 * Listener counts SwitchComponents (Options).
	 */
	private class OptionTimeListener extends TimerTask {

		public void run() {
			
			// Runs on the Timer's own thread, not the Swing event thread.
			for (Component optbtn : panelErrors.getComponents()) {
				if (optbtn instanceof POSOptionButton)
					((POSOptionButton) optbtn).tick();
			}
			if (panelOnOff.isOn() && panelOnOff.isOnline()) {
				panelOnOff.setCountdown(timeOff);
			} else {
				panelOnOff.tick();
			}

		}

	}

	private class LDTextArea extends JTextArea {
		public LDTextArea() {
			setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
			setBackground(Color.white);
			setForeground(Color.black);
			setBorder(BorderFactory.createLineBorder(Color.black));
			setEnabled(true);
			setEditable(false);

		}
	}

	private JPanel panelErrors;
	public PanelOnOff panelOnOff = new PanelOnOff();
	private int timeOff = 10;

	private void addBoolOption(String key, String text, boolean startvalue, int ttl) {
		// The listener is attached before doClick, so a true start value passes through
		// actionPerformed; the map is then set to startvalue directly. A repeated key adds a
		// second button and overwrites the map entry.
		POSOptionButton btnErr = new POSOptionButton(key, text);
		btnErr.setName("btn_" + key);
		btnErr.setCountdown(ttl);
		btnErr.addActionListener(this);
		if (startvalue)
			btnErr.doClick();
		panelErrors.add(btnErr);
		optionMap.put(key, startvalue);
		service.getLogger()
				.fine(String.format("Added option [%s]: text=%s, start=%b, ttl=%d", key, text, startvalue, ttl));
	}

	public boolean getBoolOption(String key) {
		// An unknown key reads as false; the containsKey test avoids unboxing a missing value.
		return optionMap.containsKey(key) && optionMap.get(key);
	}

	LDTextArea ldTextArea;
	protected String l1;
	protected String l2;

	private void log(String txt) {
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream("c:\\log.txt", true));
			out.write(txt + "\n");
			out.close();
		} catch (Exception exception) {
		}

	}

	public void setDeviceEnabled(boolean enabled) throws JposException {
		// Enabling shows the window and disabling hides it.
		setVisible(enabled);
	}

	public void closeFrame() throws JposException {
		ldTextArea.setText("");
		setVisible(false);
		dispose();
		tictac.cancel();
	}

	public void clearText() throws JposException {
		// The lines become empty rather than 20 spaces, so after a later displayTextAt on one row
		// the other row shows as blank.
		l1 = "";
		l2 = "";
		ldTextArea.setText("");
	}



	public void displayText(String data, int attribute) throws JposException {
		// Appends raw text without touching l1 or l2, so the next displayTextAt writes over it.
		ldTextArea.append(data);
	}

	public synchronized void displayTextAt(int row, int column, String data, int attribute) throws JposException {
		// Only rows 0 and 1 are stored, each cut or space-padded to exactly 20 characters; e.g.
		// "TOTAL 12.50" (11 characters) gains 9 spaces. Column and attribute are not used, and any
		// other row just redraws the current two lines.
		if (row == 0) {
			l1 = data;
			if (l1.length() > 20)
				l1 = l1.substring(0, 20);
			else if (l1.length() < 20)
				while (l1.length() < 20)
					l1 = l1 + " ";
		}
		if (row == 1) {
			l2 = data;
			if (l2.length() > 20)
				l2 = l2.substring(0, 20);
			else if (l2.length() < 20)
				while (l2.length() < 20)
					l2 = l2 + " ";

		}

		// The whole area is rebuilt from l1 and l2, replacing anything that displayText appended.
		this.ldTextArea.setText("");
		ldTextArea.append(l1 + "\n" + l2);
	}

	private LineDisplayServiceSim service;
	/**
	 * Error-option states by key, filled by addBoolOption and by the button toggles.
	 */
	private Map<String, Boolean> optionMap = new HashMap<String, Boolean>();

	private Timer tictac;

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
		service.setPowerState(powerState);

	}

}
