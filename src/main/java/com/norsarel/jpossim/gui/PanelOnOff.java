package com.norsarel.jpossim.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import jpos.JposConst;

/**
 * Power panel of a simulated device: a power toggle, a line toggle and the seconds left before the
 * device comes back on and online by itself. A new panel is on and online.
 */
public class PanelOnOff extends JPanel implements ActionListener
{
    private JToggleButton btnOn = new JToggleButton("ON", true);
    private JToggleButton btnOnline = new JToggleButton("ONLINE", true);
    private JLabel lblCountdown = new JLabel();
    private PowerCapable container;
    private int countdown;

    public PanelOnOff()
    {
        btnOn.setName("btn_On");
        btnOnline.setName("btn_Online");
        btnOn.addActionListener(this);
        btnOnline.addActionListener(this);
        add(btnOn);
        add(btnOnline);
        add(lblCountdown);
    }

    /**
     * A flipped toggle is passed on to the container.
     */
    public void actionPerformed(ActionEvent e)
    {
        showState();
        container.powerStateChanged(isOn() && isOnline());
    }

    public void setOn(boolean on)
    {
        btnOn.setSelected(on);
        showState();
    }

    public void setOnline(boolean online)
    {
        btnOnline.setSelected(online);
        showState();
    }

    public boolean isOn()
    {
        return btnOn.isSelected();
    }

    public boolean isOnline()
    {
        return btnOnline.isSelected();
    }

    /**
     * The JavaPOS power state: on and online give ONLINE, on only OFFLINE, online only OFF, and
     * neither OFF_OFFLINE.
     */
    public int getPowerState()
    {
        if (isOn())
            return isOnline() ? JposConst.JPOS_PS_ONLINE : JposConst.JPOS_PS_OFFLINE;
        return isOnline() ? JposConst.JPOS_PS_OFF : JposConst.JPOS_PS_OFF_OFFLINE;
    }

    /**
     * Sets the panel from an "onoff" property, "state,seconds": a state of Y, YES, 1, S, +, ON or
     * TRUE starts it on and online. Returns the seconds.
     */
    public int configure(String onoff)
    {
        String options[] = onoff.split(",", 2);
        boolean on = options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE");
        setOn(on);
        setOnline(on);
        setCountdown(Integer.parseInt(options[1].trim()));
        return countdown;
    }

    public void setCountdown(int seconds)
    {
        countdown = seconds;
        lblCountdown.setText(countdown + " sec.");
    }

    /**
     * Counts one second down; at zero the panel puts itself back on and online and tells the
     * container.
     */
    public void tick()
    {
        setCountdown(countdown - 1);
        if (countdown <= 0)
        {
            setOn(true);
            setOnline(true);
            container.powerStateChanged(true);
        }
    }

    public void setContainer(PowerCapable container)
    {
        this.container = container;
    }

    private void showState()
    {
        btnOn.setText(isOn() ? "ON" : "OFF");
        btnOnline.setText(isOnline() ? "ONLINE" : "OFFLINE");
    }
}
