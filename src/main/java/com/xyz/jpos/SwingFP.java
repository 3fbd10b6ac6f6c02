package com.xyz.jpos;

import javax.swing.JFrame;

/**
 * Virtual fiscal printer shown as a Swing window titled with its logical name. Without a display
 * the constructor throws, and VirtualFPFactory falls back to ConsoleFP.
 */
public class SwingFP extends JFrame implements VirtualFiscalPrinter
{
	public SwingFP(String logicalName)
	{
		super(logicalName);
		setSize(300, 400);
		setVisible(true);
	}
}
