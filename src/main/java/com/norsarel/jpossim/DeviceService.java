/*
 * Shared base for the JavaPOS simulators: open stores the logical name and callbacks, and close
 * clears only the name. The name is the single piece of state that drives both getState and the
 * JCL lookup in getJposEntry. The claimed, enabled and frozen flags are plain stores with no
 * checks between them, so any call order is accepted. Subclasses set deviceServiceVersion and fire
 * their events through eventCallbacks, which is only usable once open has run.
 */
package com.norsarel.jpossim;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceLoader;
import jpos.services.BaseService;
import jpos.services.EventCallbacks;

/**
 * Common base of the simulators. It keeps the logical name and the callbacks given to open, so a
 * subclass can read its JCL entry through getJposEntry, and gives plain defaults for the
 * BaseService members a subclass does not write.
 */
public abstract class DeviceService implements BaseService, JposServiceInstance
{
    /**
     * Stays 0 until a subclass assigns it, as MSRServiceSim does in its open.
     */
    protected int deviceServiceVersion;
    protected EventCallbacks eventCallbacks;
    /**
     * Set by claim and cleared by release; nothing here reads it before enabling, so a device can
     * be enabled unclaimed.
     */
    protected boolean claimed;

    private String logicalName;
    protected boolean deviceEnabled;
    private boolean freezeEvents;

    public void open(String logicalName, EventCallbacks cb) throws JposException
    {
        this.logicalName = logicalName;
        eventCallbacks = cb;
    }

    /**
     * The JCL entry of the logical name given to open, or null before open.
     */
    public JposEntry getJposEntry()
    {
        return JposServiceLoader.getManager().getEntryRegistry().getJposEntry(logicalName);
    }

    public void close() throws JposException
    {
        // Clearing the name is what makes getState report CLOSED again; eventCallbacks is left as
        // it was.
        logicalName = null;
    }

    public void claim(int timeout) throws JposException
    {
        // The timeout is ignored and the claim always succeeds, even if already claimed.
        claimed = true;
    }

    public void release() throws JposException
    {
        claimed = false;
    }

    public boolean getClaimed() throws JposException
    {
        return claimed;
    }

    public boolean getDeviceEnabled() throws JposException
    {
        return deviceEnabled;
    }

    public void setDeviceEnabled(boolean deviceEnabled) throws JposException
    {
        this.deviceEnabled = deviceEnabled;
    }

    public boolean getFreezeEvents() throws JposException
    {
        return freezeEvents;
    }

    public void setFreezeEvents(boolean freezeEvents) throws JposException
    {
        this.freezeEvents = freezeEvents;
    }

    public int getState() throws JposException
    {
        // Only two states come out of this: CLOSED when no name is held, otherwise IDLE, never
        // BUSY or ERROR.
        return logicalName == null ? JposConst.JPOS_S_CLOSED : JposConst.JPOS_S_IDLE;
    }

    public void checkHealth(int level) throws JposException
    {
    }

    public String getCheckHealthText() throws JposException
    {
        return "";
    }

    public void directIO(int command, int[] data, Object object) throws JposException
    {
    }

    public String getDeviceServiceDescription() throws JposException
    {
        // The full class name, e.g. "com.norsarel.jpossim.MSRServiceSim", while the two
        // physical-device getters below give only the simple name, e.g. "MSRServiceSim".
        return getClass().getName();
    }

    public int getDeviceServiceVersion() throws JposException
    {
        return deviceServiceVersion;
    }

    public String getPhysicalDeviceDescription() throws JposException
    {
        return getClass().getSimpleName();
    }

    public String getPhysicalDeviceName() throws JposException
    {
        return getClass().getSimpleName();
    }

    public void deleteInstance() throws JposException
    {
    }
}
