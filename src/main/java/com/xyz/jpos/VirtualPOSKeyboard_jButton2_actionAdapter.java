/*
 * Forwards each action event from its button to VirtualPOSKeyboard.jButton2_actionPerformed, so
 * the keyboard window handles that button's clicks.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualPOSKeyboard_jButton2_actionAdapter implements ActionListener
{
	VirtualPOSKeyboard adaptee;

	VirtualPOSKeyboard_jButton2_actionAdapter(VirtualPOSKeyboard adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
