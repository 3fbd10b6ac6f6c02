package com.norsarel.jpossim.utils;

import com.norsarel.jpossim.CashDrawerServiceSim;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Closes the simulated cash drawer once the given seconds have passed.
 */
public class Reminder
{
    private Timer timer = new Timer();

    public Reminder(int seconds, final CashDrawerServiceSim drawer)
    {
        timer.schedule(new TimerTask() {
            public void run() {
                drawer.closeDrawer();
                timer.cancel();
            }
        }, seconds * 1000L);
    }
}
