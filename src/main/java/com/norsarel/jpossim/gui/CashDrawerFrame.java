/*
 * Runs the cash drawer simulator window for a CashDrawerServiceSim. init reads the service's
 * JposEntry properties: each "button_" entry becomes a timed error toggle whose state is mirrored
 * in optionMap, and an "onoff" entry configures and shows the power panel. Clicks go through
 * actionPerformed to the service (open with key, close) or into optionMap, while the service calls
 * openDrawer and getBoolOption back. A java.util.Timer task runs every second until closeFrame
 * cancels it.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.CashDrawerServiceSim;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jpos.JposException;
import jpos.config.JposEntry;

/**
 * Cash drawer window: shows whether the drawer is open, opens it with the key and closes it. It
 * also holds the error-option buttons that the service reads through getBoolOption.
 */
public class CashDrawerFrame extends JFrame implements ActionListener, PowerCapable
{
    public CashDrawerFrame(String title, CashDrawerServiceSim service)
    {
        super(title);
        this.service = service;
        init();
    }

    private void init()
    {
        VersionFile.writeVersionFile();
        // One row each for the drawer, the error conditions and the power panel, so that the
        // wider OFF and OFFLINE toggles do not wrap a part out of the window.
        add(panelDrawer, BorderLayout.NORTH);
        panelDrawer.add(lblDrawer);
        btnKey.setName("btn_Key");
        btnKey.addActionListener(this);
        panelDrawer.add(btnKey);
        btnClose.setName("btn_Close");
        btnClose.addActionListener(this);
        panelDrawer.add(btnClose);
        panelErrors.setBorder(BorderFactory.createTitledBorder(" Error conditions "));

        tictac = new Timer();
        JposEntry entry = service.getJposEntry();
        for (Enumeration<?> en = entry.getPropertyNames(); en.hasMoreElements();) {
            String prop = en.nextElement().toString();
            // "button_N" is "KEY,Label,default,seconds" and "onoff" is "state,seconds", as for the
            // other simulators.
            if (prop.toLowerCase().startsWith("button_")) {
                // The limit of 4 makes the fourth part hold the rest of the value. For example,
                // "PAPER,No paper,yes,5" gives the key PAPER, the label "No paper", a start state
                // of true and 5 seconds. Fewer than four parts or a non-numeric seconds value
                // throws, and the catch below logs it.
                String options[] = entry.getPropertyValue(prop).toString().split(",", 4);
                try {
                    addBoolOption(options[0].trim(), options[1].trim(),
                            options[2].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"),
                            Integer.parseInt(options[3].trim()));
                } catch (Exception e) {
                    service.getLogger().warning("Wrong error condition format in properties file (PROP = " + prop + ")");
                }
            } else if (prop.toLowerCase().equals("onoff")) {
                // The returned seconds become timeOff, the value the power countdown is held at
                // while the device is on and online.
                timeOff = panelOnOff.configure(entry.getPropertyValue(prop).toString());
                // Pushes the configured power state to the service right away, before the first
                // tick.
                powerStateChanged(true);
                add(panelOnOff, BorderLayout.SOUTH);
                // The panel needs its container before any toggle click or countdown end, because
                // both call back into it.
                panelOnOff.setContainer(this);
            }
        }
        // The error panel is only shown when at least one "button_" entry parsed.
        if (panelErrors.getComponentCount() > 0)
            add(panelErrors, BorderLayout.CENTER);

        tictac.schedule(new OptionTimeListener(), 0, 1000);
        pack();
        setVisible(true);
    }

    private void addBoolOption(String key, String text, boolean startvalue, int ttl)
    {
        POSOptionButton btnErr = new POSOptionButton(key, text);
        btnErr.setName("btn_" + key);
        btnErr.setCountdown(ttl);
        btnErr.addActionListener(this);
        // The listener is already attached, so doClick both selects the toggle and records true in
        // optionMap through actionPerformed.
        if (startvalue)
            btnErr.doClick();
        panelErrors.add(btnErr);
        optionMap.put(key, startvalue);
    }

    public boolean getBoolOption(String key)
    {
        // An unknown key gives false instead of unboxing a null.
        return optionMap.containsKey(key) && optionMap.get(key);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() instanceof POSOptionButton) {
            POSOptionButton btn = (POSOptionButton) e.getSource();
            // This also receives the click a POSOptionButton makes on itself when its countdown
            // ends, which resets the option to false.
            optionMap.put(btn.getKey(), btn.isSelected());
        } else if (e.getSource() == btnKey) {
            service.openDrawerWithKey();
            showDrawer(true);
        } else if (e.getSource() == btnClose) {
            service.closeDrawer();
            showDrawer(false);
        }
    }

    /**
     * Called by the service when the application opens the drawer.
     */
    public void openDrawer()
    {
        showDrawer(true);
    }

    private void showDrawer(boolean open)
    {
        lblDrawer.setText(open ? "Drawer OPEN" : "Drawer CLOSED");
    }

    /**
     * Every second: the option countdowns, the power countdown, and the drawer state, which the
     * TimeOut reminder may have changed.
     */
    private class OptionTimeListener extends TimerTask {
        public void run() {
            // Every child of panelErrors is a POSOptionButton, since addBoolOption is the only
            // code that adds to it.
            for (Component optbtn : panelErrors.getComponents())
                ((POSOptionButton) optbtn).tick();
            // While on and online, the count is held at timeOff, so a later switch-off counts from
            // the full value. With 10, the tenth tick reaches 0 and the panel restores itself.
            if (panelOnOff.isOn() && panelOnOff.isOnline())
                panelOnOff.setCountdown(timeOff);
            else
                panelOnOff.tick();
            try {
                // Reread each second because the service side can close the drawer without this
                // frame. On a JposException the label keeps its last text.
                showDrawer(service.getDrawerOpened());
            } catch (JposException e) {
            }
        }
    }

    public void powerStateChanged(boolean enabled)
    {
        // The service gets the four-way JavaPOS state from the panel's toggles.
        service.setPowerState(panelOnOff.getPowerState());
    }

    public void closeFrame()
    {
        // Stops the ticks before the components are disposed.
        tictac.cancel();
        dispose();
    }

    private CashDrawerServiceSim service;
    private JPanel panelDrawer = new JPanel();
    private JLabel lblDrawer = new JLabel("Drawer CLOSED");
    private JButton btnKey = new JButton("OPEN WITH KEY");
    private JButton btnClose = new JButton("CLOSE");
    private JPanel panelErrors = new JPanel();
    private Map<String, Boolean> optionMap = new HashMap<String, Boolean>();
    private Timer tictac;
    public PanelOnOff panelOnOff = new PanelOnOff();
    /**
     * Used as the hold value when no "onoff" property is present.
     */
    private int timeOff = 10;
}
