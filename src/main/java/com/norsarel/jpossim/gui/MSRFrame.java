/*
 * Swing window that sends two card-track values and a surname to an MSRServiceSim, which builds
 * the data event. The send button sends the trimmed fields and CLEAR empties them. When the
 * service's JposEntry has an onoff property, a PanelOnOff is added and a once-per-second Timer
 * drives its countdown. powerStateChanged turns the panel's two flags into a JavaPOS power state
 * and passes it to the service. The frame only disposes itself on window close; closeFrame is the
 * one path that also cancels the timer.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.MSRServiceSim;
import com.norsarel.jpossim.utils.SpringUtilities;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import jpos.JposConst;
import jpos.config.JposEntry;

public class MSRFrame extends JFrame implements ActionListener,PowerCapable
{
    private JTextField track1Field;
    private JTextField track2Field;
    private Container contentPane;
    private MSRServiceSim msr;
    private JTextField surnameField;
	private Timer tictac;

    public MSRFrame(String titolo, int width, int height, MSRServiceSim msr)
    {
        super(titolo);
        this.msr=msr;
        init(width, height);
    }

    /**
     * Every action except CLEAR counts as a send, so the send button's text need not match
     * anything here. Fields left blank are sent as empty strings.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getActionCommand().equals("CLEAR"))
        {
            this.clearTextField();
        }
        else
        {
            String track1 = track1Field.getText().trim();
            String track2 = track2Field.getText().trim();
            String surname = surnameField.getText().trim();
            msr.generateDataEvent(track1,track2,surname);
        }
    }

    private void init(int width, int height)
    {
    	VersionFile.writeVersionFile();
        
    	this.setLocation(600,550);
        this.setSize(width, height);
        // Closing the window this way disposes the frame but leaves tictac running; closeFrame
        // cancels both.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JPanel mainPanel = new JPanel(new BorderLayout());

        //Add the supporting components to the input pane.
        mainPanel.add(createEntryFields(),"North");
        mainPanel.add(createButton("SEND DATAx"),"West");
        mainPanel.add(createButton("CLEAR"),"East");
        
        // The timer is created even when there is no onoff property, so closeFrame can always
        // cancel it.
        tictac = new Timer(); // Instantiate Timer Object
        
		JposEntry entry = msr.getJposEntry();
		// List properties
		Enumeration en = entry.getPropertyNames();
		while (en.hasMoreElements()) {
			String prop = en.nextElement().toString();
			// The value has the form flag,seconds. For example "yes,15" uppercases to YES, which
			// the pattern matches, so the panel starts on and online with a countdown of 15. A
			// value with no comma, or a non-integer second part, throws out of init.
			if (prop.toLowerCase().equals("onoff")) {
				// get property options
				String options[] = entry.getPropertyValue(prop).toString().split(",", 2);
				panelOnOff.setOn(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				panelOnOff.setOnline(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				timeOff = Integer.parseInt(options[1].trim());
				panelOnOff.setCountdown(timeOff);
				// Pushes the starting state so the service matches the panel before any user
				// change.
				powerStateChanged(true);
				mainPanel.add(panelOnOff,BorderLayout.SOUTH);
				// Set parent for Power State Changed management
				panelOnOff.setContainer(this);
				// The first run is immediate, then one run every 1000 ms on the timer's own
				// thread.
				tictac.schedule(new OptionTimeListener(), 0, 1000);
			}
		}
        

        contentPane = this.getContentPane();
        contentPane.add(mainPanel);
        this.setVisible(true);

    }

    private JComponent createButton(String buttonString)
    {
        JPanel button = new JPanel();

        JButton Buttonobject = new JButton(buttonString);

        Buttonobject.addActionListener(this);
        button.add(Buttonobject);

        return button;

    }

    /**
     * Builds three label and field rows in a 3x2 SpringLayout grid. Label i is bound to field i,
     * so both arrays must keep the same length and order, and the row count passed to
     * makeCompactGrid must match it.
     */
    private JComponent createEntryFields()
    {
        JPanel panel = new JPanel(new SpringLayout());
        //create text fields and corresponding labels.
        String[] labelStrings = {"Track 1: ", "Track 2: ", "Surname: "};
        JLabel[] labels = new JLabel[labelStrings.length];
        JComponent[] fields = new JComponent[labelStrings.length];
        int fieldNum = 0;
        //create the text fields.
        track1Field = new JTextField();
        track1Field.setColumns(20);
        fields[fieldNum++] = track1Field;
        track2Field = new JTextField();
        track2Field.setColumns(20);
        fields[fieldNum++] = track2Field;
        surnameField = new JTextField();
        surnameField.setColumns(20);
        fields[fieldNum++] = surnameField;
        //create the field labels and add labels and fields to the panel.
        for (int i = 0; i < labelStrings.length; i++)
        {
            labels[i] = new JLabel(labelStrings[i],JLabel.TRAILING);
            labels[i].setLabelFor(fields[i]);
            panel.add(labels[i]);
            panel.add(fields[i]);
        }

        //Lay out the panel.
        SpringUtilities.makeCompactGrid(panel, //parent
                3, 2, //rows, cols
                5, 5, //initX, initY
                4, 4); //xPad, yPad
        return panel;
    }

    private void clearTextField()
    {
        track1Field.setText("");
        track2Field.setText("");
        surnameField.setText("");
    }
    
    private class OptionTimeListener extends TimerTask {
		/**
		 * While the panel is both on and online, the countdown is held at timeOff each second; in
		 * any other state tick is called each second instead.
		 */
		public void run() {
			// Update status
			if(panelOnOff.isOn() && panelOnOff.isOnline())
				panelOnOff.setCountdown(timeOff);
			else 
				panelOnOff.tick();
		}
	}

	/**
	 * Maps the flags: on and online gives ONLINE, on only gives OFFLINE, online only gives OFF,
	 * and neither gives OFF_OFFLINE.
	 */
	public void powerStateChanged(boolean escape) {
		int powerState;
		if(panelOnOff.isOn())
	        if(panelOnOff.isOnline()) 
	        	powerState = JposConst.JPOS_PS_ONLINE;
	        else
	        	powerState = JposConst.JPOS_PS_OFFLINE;
		else
			if(panelOnOff.isOnline())
	        	powerState = JposConst.JPOS_PS_OFF;
			else
	        	powerState = JposConst.JPOS_PS_OFF_OFFLINE;
		
		msr.setPowerState(powerState);
	}

	public void closeFrame() {
		tictac.cancel();
		dispose();
	}
    
    public PanelOnOff panelOnOff = new PanelOnOff();
    /**
     * Stays at 10 unless an onoff property sets it.
     */
    private int timeOff = 10;
}
