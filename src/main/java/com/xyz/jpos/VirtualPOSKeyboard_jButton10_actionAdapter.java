/*
 * Forwards each action event from its button to VirtualPOSKeyboard.jButton10_actionPerformed, so
 * the keyboard window handles that button's clicks.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualPOSKeyboard_jButton10_actionAdapter implements ActionListener
{
	VirtualPOSKeyboard adaptee;

	VirtualPOSKeyboard_jButton10_actionAdapter(VirtualPOSKeyboard adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton10_actionPerformed(e);
	}
}
