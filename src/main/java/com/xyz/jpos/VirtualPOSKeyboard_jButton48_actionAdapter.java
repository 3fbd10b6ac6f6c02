/*
 * Passes every action event it receives, unchanged, to the VirtualPOSKeyboard given at
 * construction by calling its jButton48_actionPerformed method.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualPOSKeyboard_jButton48_actionAdapter extends Object implements ActionListener
{
  VirtualPOSKeyboard adaptee;

  VirtualPOSKeyboard_jButton48_actionAdapter(VirtualPOSKeyboard adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton48_actionPerformed(e);
  }
}
