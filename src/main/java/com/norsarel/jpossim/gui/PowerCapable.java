package com.norsarel.jpossim.gui;

/**
 * A window whose PanelOnOff tells it when the power or line state changes.
 */
public interface PowerCapable
{
    void powerStateChanged(boolean enabled);
}
