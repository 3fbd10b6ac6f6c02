/*
 * Passes every action event it receives, unchanged, to the VirtualPOSKeyboard given at
 * construction by calling its jButton41_actionPerformed method.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualPOSKeyboard_jButton41_actionAdapter extends Object implements ActionListener
{
  VirtualPOSKeyboard adaptee;

  VirtualPOSKeyboard_jButton41_actionAdapter(VirtualPOSKeyboard adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton41_actionPerformed(e);
  }
}
