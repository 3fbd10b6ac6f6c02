/*
 * Forwards each action event from its button to VirtualPOSKeyboard.jButton18_actionPerformed, so
 * the keyboard window handles that button's clicks.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualPOSKeyboard_jButton18_actionAdapter implements ActionListener
{
	VirtualPOSKeyboard adaptee;

	VirtualPOSKeyboard_jButton18_actionAdapter(VirtualPOSKeyboard adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton18_actionPerformed(e);
	}
}
