package com.norsarel.jpossim.gui;

import javax.swing.JToggleButton;

/**
 * Toggle for one error condition. While selected it counts its seconds down and then clears
 * itself through doClick, so its listeners see the change.
 */
public class POSOptionButton extends JToggleButton
{
    private String key;
    private int countdown;
    private int left;

    public POSOptionButton(String key, String text)
    {
        super(text);
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public void setCountdown(int seconds)
    {
        countdown = seconds;
        left = seconds;
    }

    public void tick()
    {
        if (!isSelected())
            left = countdown;
        else if (--left <= 0)
        {
            left = countdown;
            doClick();
        }
    }
}
