/*
 * Fifty-key POS keyboard window: the constructor stores the callbacks and builds a 5 by 10 grid of
 * numbered buttons, each wired to its own adapter. Each jButtonN_actionPerformed handler passes
 * its number N to fireKey, which wraps it as the status of a DataEvent and fires it through the
 * stored callbacks. The callbacks field is the only state the handlers share, and it must be set
 * before any key can be clicked.
 */
package com.xyz.jpos;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import jpos.events.DataEvent;
import jpos.services.EventCallbacks;

/**
 * Window of fifty POS keys. Each key fires a JavaPOS data event whose status is the key's number
 * through the callbacks given at construction.
 */
public class VirtualPOSKeyboard extends JFrame
{
	/**
	 * Package-private, assigned once in the constructor and read by fireKey on each key press.
	 */
	EventCallbacks eventcallback;

	/**
	 * ec must be non-null, since clicks call it. A failure in jbInit is only printed, and the
	 * partly built frame is still returned.
	 */
	public VirtualPOSKeyboard(EventCallbacks ec)
	{   eventcallback= ec;
		try
		{
			// Builds, sizes and shows the window; an exception partway leaves whatever keys were
			// already added.
			jbInit();
		}
		catch (Exception e)
		{
			// Nothing is rethrown, so the caller cannot tell a failed build from a good one.
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		// The array order is the key order: adapters[i] is attached to the key labelled i + 1 in
		// the loop below, so reordering entries reassigns keys.
		ActionListener[] adapters = {
			new VirtualPOSKeyboard_jButton1_actionAdapter(this), new VirtualPOSKeyboard_jButton2_actionAdapter(this),
			new VirtualPOSKeyboard_jButton3_actionAdapter(this), new VirtualPOSKeyboard_jButton4_actionAdapter(this),
			new VirtualPOSKeyboard_jButton5_actionAdapter(this), new VirtualPOSKeyboard_jButton6_actionAdapter(this),
			new VirtualPOSKeyboard_jButton7_actionAdapter(this), new VirtualPOSKeyboard_jButton8_actionAdapter(this),
			new VirtualPOSKeyboard_jButton9_actionAdapter(this), new VirtualPOSKeyboard_jButton10_actionAdapter(this),
			new VirtualPOSKeyboard_jButton11_actionAdapter(this), new VirtualPOSKeyboard_jButton12_actionAdapter(this),
			new VirtualPOSKeyboard_jButton13_actionAdapter(this), new VirtualPOSKeyboard_jButton14_actionAdapter(this),
			new VirtualPOSKeyboard_jButton15_actionAdapter(this), new VirtualPOSKeyboard_jButton16_actionAdapter(this),
			new VirtualPOSKeyboard_jButton17_actionAdapter(this), new VirtualPOSKeyboard_jButton18_actionAdapter(this),
			new VirtualPOSKeyboard_jButton19_actionAdapter(this), new VirtualPOSKeyboard_jButton20_actionAdapter(this),
			new VirtualPOSKeyboard_jButton21_actionAdapter(this), new VirtualPOSKeyboard_jButton22_actionAdapter(this),
			new VirtualPOSKeyboard_jButton23_actionAdapter(this), new VirtualPOSKeyboard_jButton24_actionAdapter(this),
			new VirtualPOSKeyboard_jButton25_actionAdapter(this), new VirtualPOSKeyboard_jButton26_actionAdapter(this),
			new VirtualPOSKeyboard_jButton27_actionAdapter(this), new VirtualPOSKeyboard_jButton28_actionAdapter(this),
			new VirtualPOSKeyboard_jButton29_actionAdapter(this), new VirtualPOSKeyboard_jButton30_actionAdapter(this),
			new VirtualPOSKeyboard_jButton31_actionAdapter(this), new VirtualPOSKeyboard_jButton32_actionAdapter(this),
			new VirtualPOSKeyboard_jButton33_actionAdapter(this), new VirtualPOSKeyboard_jButton34_actionAdapter(this),
			new VirtualPOSKeyboard_jButton35_actionAdapter(this), new VirtualPOSKeyboard_jButton36_actionAdapter(this),
			new VirtualPOSKeyboard_jButton37_actionAdapter(this), new VirtualPOSKeyboard_jButton38_actionAdapter(this),
			new VirtualPOSKeyboard_jButton39_actionAdapter(this), new VirtualPOSKeyboard_jButton40_actionAdapter(this),
			new VirtualPOSKeyboard_jButton41_actionAdapter(this), new VirtualPOSKeyboard_jButton42_actionAdapter(this),
			new VirtualPOSKeyboard_jButton43_actionAdapter(this), new VirtualPOSKeyboard_jButton44_actionAdapter(this),
			new VirtualPOSKeyboard_jButton45_actionAdapter(this), new VirtualPOSKeyboard_jButton46_actionAdapter(this),
			new VirtualPOSKeyboard_jButton47_actionAdapter(this), new VirtualPOSKeyboard_jButton48_actionAdapter(this),
			new VirtualPOSKeyboard_jButton49_actionAdapter(this), new VirtualPOSKeyboard_jButton50_actionAdapter(this)
		};
		// Five rows of ten give exactly fifty cells, one per adapter; GridLayout fills row by row,
		// so keys 1 to 10 form the top row and key 11 starts the second.
		this.getContentPane().setLayout(new GridLayout(5, 10));
		// Key N is named jButtonN, labelled N and served by its own adapter.
		for (int i = 0; i < adapters.length; i++)
		{
			// The label is the 1-based number, e.g. i = 0 gives "1" and i = 49 gives "50".
			JButton key = new JButton(String.valueOf(i + 1));
			// Names follow the same numbering, e.g. "jButton50" for the last key, so a key can be
			// found by name.
			key.setName("jButton" + (i + 1));
			key.addActionListener(adapters[i]);
			this.getContentPane().add(key);
		}

		// 600 by 300 over a 10 by 5 grid gives each key roughly 60 by 60 pixels, less the frame's
		// borders and title.
		setSize(new Dimension(600, 300));
		this.setTitle("Virtual POS Keyboard");
		// Made visible only after all keys are added, so the window appears complete.
		this.setVisible(true);
	}

	private void fireKey(int key)
	{   DataEvent de = new DataEvent(eventcallback.getEventSource(), key);
	eventcallback.fireDataEvent(de);
	}

	/**
	 * Package-private so the adapters in this package can call it; each handler below passes its
	 * own number, so handler N must match key N.
	 */
	void jButton1_actionPerformed(ActionEvent e)
	{   fireKey(1);
	}

	void jButton2_actionPerformed(ActionEvent e)
	{   fireKey(2);
	}

	void jButton3_actionPerformed(ActionEvent e)
	{   fireKey(3);
	}

	void jButton4_actionPerformed(ActionEvent e)
	{   fireKey(4);
	}

	void jButton5_actionPerformed(ActionEvent e)
	{   fireKey(5);
	}

	void jButton6_actionPerformed(ActionEvent e)
	{   fireKey(6);
	}

	void jButton7_actionPerformed(ActionEvent e)
	{   fireKey(7);
	}

	void jButton8_actionPerformed(ActionEvent e)
	{   fireKey(8);
	}

	void jButton9_actionPerformed(ActionEvent e)
	{   fireKey(9);
	}

	/**
	 * Key 10 ends the first row of the grid.
	 */
	void jButton10_actionPerformed(ActionEvent e)
	{   fireKey(10);
	}

	void jButton11_actionPerformed(ActionEvent e)
	{   fireKey(11);
	}

	void jButton12_actionPerformed(ActionEvent e)
	{   fireKey(12);
	}

	void jButton13_actionPerformed(ActionEvent e)
	{   fireKey(13);
	}

	void jButton14_actionPerformed(ActionEvent e)
	{   fireKey(14);
	}

	void jButton15_actionPerformed(ActionEvent e)
	{   fireKey(15);
	}

	void jButton16_actionPerformed(ActionEvent e)
	{   fireKey(16);
	}

	void jButton17_actionPerformed(ActionEvent e)
	{   fireKey(17);
	}

	void jButton18_actionPerformed(ActionEvent e)
	{   fireKey(18);
	}

	void jButton19_actionPerformed(ActionEvent e)
	{   fireKey(19);
	}

	/**
	 * Key 20 ends the second row.
	 */
	void jButton20_actionPerformed(ActionEvent e)
	{   fireKey(20);
	}

	void jButton21_actionPerformed(ActionEvent e)
	{   fireKey(21);
	}

	void jButton22_actionPerformed(ActionEvent e)
	{   fireKey(22);
	}

	void jButton23_actionPerformed(ActionEvent e)
	{   fireKey(23);
	}

	void jButton24_actionPerformed(ActionEvent e)
	{   fireKey(24);
	}

	void jButton25_actionPerformed(ActionEvent e)
	{   fireKey(25);
	}

	void jButton26_actionPerformed(ActionEvent e)
	{   fireKey(26);
	}

	void jButton27_actionPerformed(ActionEvent e)
	{   fireKey(27);
	}

	void jButton28_actionPerformed(ActionEvent e)
	{   fireKey(28);
	}

	void jButton29_actionPerformed(ActionEvent e)
	{   fireKey(29);
	}

	/**
	 * Key 30 ends the third row.
	 */
	void jButton30_actionPerformed(ActionEvent e)
	{   fireKey(30);
	}

	void jButton31_actionPerformed(ActionEvent e)
	{   fireKey(31);
	}

	void jButton32_actionPerformed(ActionEvent e)
	{   fireKey(32);
	}

	void jButton33_actionPerformed(ActionEvent e)
	{   fireKey(33);
	}

	void jButton34_actionPerformed(ActionEvent e)
	{   fireKey(34);
	}

	void jButton35_actionPerformed(ActionEvent e)
	{   fireKey(35);
	}

	void jButton36_actionPerformed(ActionEvent e)
	{   fireKey(36);
	}

	void jButton37_actionPerformed(ActionEvent e)
	{   fireKey(37);
	}

	void jButton38_actionPerformed(ActionEvent e)
	{   fireKey(38);
	}

	void jButton39_actionPerformed(ActionEvent e)
	{   fireKey(39);
	}

	/**
	 * Key 40 ends the fourth row.
	 */
	void jButton40_actionPerformed(ActionEvent e)
	{   fireKey(40);
	}

	void jButton41_actionPerformed(ActionEvent e)
	{   fireKey(41);
	}

	void jButton42_actionPerformed(ActionEvent e)
	{   fireKey(42);
	}

	void jButton43_actionPerformed(ActionEvent e)
	{   fireKey(43);
	}

	void jButton44_actionPerformed(ActionEvent e)
	{   fireKey(44);
	}

	void jButton45_actionPerformed(ActionEvent e)
	{   fireKey(45);
	}

	void jButton46_actionPerformed(ActionEvent e)
	{   fireKey(46);
	}

	void jButton47_actionPerformed(ActionEvent e)
	{   fireKey(47);
	}

	void jButton48_actionPerformed(ActionEvent e)
	{   fireKey(48);
	}

	void jButton49_actionPerformed(ActionEvent e)
	{   fireKey(49);
	}

	/**
	 * The last key, ending the fifth row; the fifty handlers, the fifty adapters and the 5 by 10
	 * grid must stay in step.
	 */
	void jButton50_actionPerformed(ActionEvent e)
	{   fireKey(50);
	}
}
