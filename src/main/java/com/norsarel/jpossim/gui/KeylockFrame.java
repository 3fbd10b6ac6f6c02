/*
 * Keylock window that turns the simulated key: each position button carries its KeylockConst value
 * as its action command, and a click parses that back, passes it to the service's changeStatus and
 * shows the button text. The power panel and its one-second timer exist only when the JCL entry
 * has an "onoff" property. At startup and on every toggle or countdown expiry, the panel's
 * combined power state is pushed to the service through powerStateChanged.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.KeylockServiceSim;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jpos.KeylockConst;
import jpos.config.JposEntry;

/**
 * Keylock window: one button per key position, each turning the key on the service.
 */
public class KeylockFrame extends JFrame implements ActionListener, PowerCapable
{
    public KeylockFrame(String title, KeylockServiceSim service)
    {
        super(title);
        this.service = service;
        init();
    }

    private void init()
    {
        VersionFile.writeVersionFile();
        // One row each for the buttons, the position and the power panel, so that a longer text
        // does not wrap a part out of the window.
        add(panelButtons, BorderLayout.NORTH);
        // The buttons are added in this order, so they appear left to right as LOCK, NORM, SUPR.
        addPositionButton("LOCK", KeylockConst.LOCK_KP_LOCK);
        addPositionButton("NORM", KeylockConst.LOCK_KP_NORM);
        addPositionButton("SUPR", KeylockConst.LOCK_KP_SUPR);
        add(lblPosition, BorderLayout.CENTER);

        tictac = new Timer();
        // The service must already be open, since this entry is looked up by the logical name
        // given to open.
        JposEntry entry = service.getJposEntry();
        if (entry.hasPropertyWithName("onoff")) {
            // The returned seconds are kept as timeOff and used to refill the countdown while the
            // device is on and online.
            timeOff = panelOnOff.configure(entry.getPropertyValue("onoff").toString());
            // Pushes the initial state before any click, e.g. "N,30" leaves both toggles off and
            // sends JPOS_PS_OFF_OFFLINE.
            powerStateChanged(true);
            add(panelOnOff, BorderLayout.SOUTH);
            // Set before the timer starts, because both tick and a toggle click call back into the
            // container.
            panelOnOff.setContainer(this);
            // Without "onoff" no task is scheduled, but tictac still exists so closeFrame can
            // cancel it.
            tictac.schedule(new OptionTimeListener(), 0, 1000);
        }

        pack();
        setVisible(true);
    }

    private void addPositionButton(String text, int position)
    {
        JButton btn = new JButton(text);
        btn.setName("btn_" + text);
        // The position travels as text, e.g. "2" for NORM if that constant is 2, and
        // actionPerformed parses it back.
        btn.setActionCommand(String.valueOf(position));
        btn.addActionListener(this);
        panelButtons.add(btn);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Every action routed here comes from a position button, so the command always parses and
        // the source is always a JButton.
        service.changeStatus(Integer.parseInt(e.getActionCommand()));
        lblPosition.setText("Position: " + ((JButton) e.getSource()).getText());
    }

    private class OptionTimeListener extends TimerTask {
        public void run() {
            // While on and online the countdown is held at timeOff; once either toggle is off it
            // counts down, and with timeOff 10 the panel turns itself back on after ten ticks.
            if (panelOnOff.isOn() && panelOnOff.isOnline())
                panelOnOff.setCountdown(timeOff);
            else
                panelOnOff.tick();
        }
    }

    public void powerStateChanged(boolean enabled)
    {
        // The flag passed in is ignored; the state is read back from the panel's two toggles.
        service.setPowerState(panelOnOff.getPowerState());
    }

    public void closeFrame()
    {
        // The timer is cancelled first so no tick runs against a disposed window.
        tictac.cancel();
        dispose();
    }

    private KeylockServiceSim service;
    private JPanel panelButtons = new JPanel();
    private JLabel lblPosition = new JLabel("Position: ", JLabel.CENTER);
    private Timer tictac;
    public PanelOnOff panelOnOff = new PanelOnOff();
    /**
     * Used only if no "onoff" property replaces it.
     */
    private int timeOff = 10;
}
