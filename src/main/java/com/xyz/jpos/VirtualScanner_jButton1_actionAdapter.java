/*
 * Registered on the scanner's jButton1 in jbInit, it passes every action event unchanged to
 * VirtualScanner.jButton1_actionPerformed, which fires the data event.
 */
package com.xyz.jpos;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VirtualScanner_jButton1_actionAdapter extends Object implements ActionListener
{
  VirtualScanner adaptee;

  VirtualScanner_jButton1_actionAdapter(VirtualScanner adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
