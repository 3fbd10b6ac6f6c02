/*
 * Shows a 400 by 300 window with a text field at the top and one button at the bottom; pressing
 * that button fires a JavaPOS data event with status 0 through the callbacks given to the
 * constructor. The event carries none of the typed text, which can be read only through GetCode.
 * The frame is made visible inside the constructor, and any exception during setup is printed
 * rather than thrown.
 */
package com.xyz.jpos;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import jpos.events.DataEvent;
import jpos.services.EventCallbacks;

public class VirtualScanner extends JFrame
{
	JButton jButton1 = new JButton();
	JTextField code = new JTextField();
	JButton jButton2 = new JButton();
	JButton jButton3 = new JButton();
	EventCallbacks eventcallback;
	
	
	public VirtualScanner(EventCallbacks ec)
	{   eventcallback= ec;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception
	{
		jButton1.setText("jButton1");
		jButton1.addActionListener(new VirtualScanner_jButton1_actionAdapter(this));
		jButton2.setText("jButton2");
		
		this.getContentPane().add(code, BorderLayout.NORTH);
		this.getContentPane().add(jButton1, BorderLayout.SOUTH);
		
		setSize(new Dimension(400, 300));
		this.setTitle("Virtual Scanner");
		this.setVisible(true);
	}
	
	void jButton1_actionPerformed(ActionEvent e)
	{   DataEvent de = new DataEvent(eventcallback.getEventSource(), 0);
	eventcallback.fireDataEvent(de);
	}
	
	String GetCode()
	{   return code.getText();
	}
}
