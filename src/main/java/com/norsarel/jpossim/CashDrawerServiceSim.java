package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.CashDrawerFrame;
import com.norsarel.jpossim.utils.Reminder;

import java.util.logging.Logger;

import jpos.CashDrawerConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.events.StatusUpdateEvent;
import jpos.services.CashDrawerService15;
import jpos.services.EventCallbacks;

/**
 * Virtual Cash Drawer device
 * <P> This CashDrawerServiceSim opens an VCashDrawer and have some functions such as close() ,
 * openDrawer(),getDeviceEnabled(),getPowerState() and setDeviceEnabled(boolean) etc.
 *
 */
public class CashDrawerServiceSim extends DeviceService implements CashDrawerService15, JposConst, CashDrawerConst
{
    /**
     * Version control system revision and date
     */
    private static final String VSS_REVISION = "$Revision: 1.1.1.1 $";
    /**
     * Version control system revision and date
     */
    private static final String VSS_DATE = "$Modtime:: 3.04.:1 17:11  $";
    
    private static final String serviceConfSubkey = "service.CashDrawer.";

    /**
     * Creates a new JavaPOS Cash Drawer Service Simulator.
     */
    public CashDrawerServiceSim()
    {
        logger = Logger.getLogger("CashDrawerServiceSim");
    }

    /**
     * checkHealth throws an exception if the VirtualCashDrawer is closed,
     * has no hardware or failed.
     * @param level int (InternalTest, InteractiveTest, External Test, Stress Test)
     * @exception jpos.JposException
     */
    public void checkHealth(int level) throws JposException
    {
        handleErrors();
    }
    /**
     * claim returns without exceptions.
     * @param timeout int
     * @exception jpos.JposException
     */
    public void claim(int timeout) throws JposException
    {
    }
    /**
     * close closes the cash drawer frame.
     * @exception jpos.JposException
     */
    public void close() throws JposException
    {
    	cashDrawerFrame.closeFrame();
    }
    /**
     * getState returns the state of the device.
     * @exception jpos.JposException
     */
    public int getState() throws JposException
    {
        handleErrors();
        return 0;
    }
    /**
     * deleteInstance returns without exceptions.
     */
    public void deleteInstance()
    {
    }
    /**
     * directIO returns without exceptions.
     * @exception jpos.JposException
     */
    public void directIO(int command, int[] intdata, Object obj) throws JposException
    {
        handleErrors();
    }
    /**
     * errorOccurred returns without exceptions.
     */
    public void errorOccurred(int errorCode, int errorCodeExtended, String errorText)
    {
    }
    /**
     * Getter for capStatus
     *
     * @return device status reporting capability
     */
    public boolean getCapStatus() throws JposException
    {
        handleErrors();
        return false;
    }
    /**
     * Getter for capStatusMultiDrawerDetect
     *
     * @return is multiple drawer detect capability supported
     */
    public boolean getCapStatusMultiDrawerDetect() throws JposException
    {
        handleErrors();
        return false;
    }
    /**
     * @return device service description
     */
    public String getDeviceServiceDescription() throws JposException
    {
        handleErrors();
        return "sss";
    }
    /**
     * @return Jpos Version
     */
    public int getDeviceServiceVersion() throws JposException
    {
        // JavaPOS encodes versions as major*1000000 + minor*1000 + build, so 1005000 reads as
        // 1.5.0, the version of CashDrawerService15.
        handleErrors();
        return 1005000;
    }
    /**
     * Getter for drawerOpened
     *
     * @return true if the drawer is open
     */
    public boolean getDrawerOpened() throws JposException
    {
        handleErrors();
        return drawerOpened;
    }
    /**
     * input not available for a cashdrawer.
     */
    public void inputAvailable(byte[] input, int length)
    {
    }
    /**
     * Opens the cash drawer frame.
     * @exception jpos.JposException
     */
    public void open(String logicalName, EventCallbacks cb) throws JposException
    {
        // The callbacks are stored before the frame is built, because the frame receives this
        // service and events fired through it need a target.
        super.open(logicalName, cb);
        this.eventcallbacks = cb;
        cashDrawerFrame = new CashDrawerFrame("CashDrawer SIM",this);
       
    }
    
    /**
     * @exception jpos.JposException
     */
    public void release() throws JposException
    {
        handleErrors();
    }
    /**
     * Sets the device enabled state and marks the drawer as closed.
     * @exception jpos.JposException
     */
    public void setDeviceEnabled(boolean enabled) throws JposException
    {
        // Enabling and disabling both reset drawerOpened to false, and no CASH_SUE_DRAWERCLOSED
        // event is fired for it.
        handleErrors();
        this.deviceEnabled = enabled;
        drawerOpened = false;
    }
    /**
     * @return true if the device is enabled
     * @exception jpos.JposException
     */
    public boolean getDeviceEnabled() throws JposException
    {
        handleErrors();
        return deviceEnabled;
    }
    /**
     * setFreezeEvents returns without exceptions.
     * @exception jpos.JposException
     */
    public void setFreezeEvents(boolean freeze) throws JposException
    {
        handleErrors();
    }
    /**
     * This method returns the power reporting capability of the Device
     * The Virtual Cash Drawer does not support power reporting.
     *
     * @return value of setted value
     * @exception JposException
     */
    public int getCapPowerReporting() throws JposException
    {
        handleErrors();
        return JPOS_PR_NONE;
    }
    /**
     * This method returns the setted Power Notify value of the Device
     * The Virtual Cash Drawer does not support power reporting
     *
     * @return value of setted value
     * @exception JposException
     */
    public int getPowerNotify() throws JposException
    {
        handleErrors();
        return JPOS_PN_DISABLED;
    }
    /**
     * This method sets the current setting for Power Notify of the Virtual Cash Drawer
     * The Virtual Cash Drawer does not support power reporting
     *
     * @exception JposException
     */
    public void setPowerNotify(int powerNotify) throws JposException
    {
        handleErrors();
    }
    /**
     * This method returns the setted power state value of the Device
     *
     * @return value of setted value
     * @exception JposException
     */
    public int getPowerState() throws JposException
    {
        handleErrors();
        return powerState;
    }
    
    /**
     * Fires a StatusUpdateEvent whose status is the new power state itself. Call this only after
     * open(), which supplies the callbacks.
     */
    public void setPowerState(int ps)
    {
    	this.powerState = ps;
    	EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), ps);
		e.fireStatusUpdateEvent(de);
    }
    
    /**
     * Method from the CashDrawerService11 JOPOS interface.
     * Opens the Virtual Cash Drawer and, if a TimeOut is configured,
     * schedules a reminder.
     * @throws JposException
     */
    public void openDrawer() throws JposException
    {
        // The error check comes first, so a failing call leaves drawerOpened untouched. No
        // StatusUpdateEvent is fired here, and a later openDrawerWithKey() returns early because
        // drawerOpened is already true.
        handleErrors();
    	drawerOpened = true;
    	cashDrawerFrame.openDrawer();
		// Only the exact string "0" turns the reminder off. Any other value goes to
		// Integer.parseInt, so a non-numeric TimeOut throws NumberFormatException after the drawer
		// is already marked open.
		JposEntry entry = getJposEntry();
		String timeOut = (String)entry.getPropertyValue("TimeOut");
		if (timeOut.equals("0"))
			return;
		new Reminder(Integer.parseInt(timeOut), this);	                   // Wait for close		                                                                
	}
    
    /**
     * Method from the CashDrawerService11 JOPOS interface.
     * Returns without waiting.
     * @throws JposException
     */
    public void waitForDrawerClose
        (int beepTimeout, int beepFrequency, int beepDuration, int beepDelay)
        throws JposException
    {
        handleErrors();
    }
    
    
    /**
     * Methode is called if drawer is opened with key.
     */
    public void openDrawerWithKey()
    {
        // The guard stops a repeated key action from firing a second CASH_SUE_DRAWEROPEN event.
        // The flag is set before firing, so a listener reading getDrawerOpened() sees true.
        if (drawerOpened)
            {
                return;
            }
        System.out.println("Drawer open!! fire Event Drawer Open");
        drawerOpened = true;
        EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), CASH_SUE_DRAWEROPEN);
		e.fireStatusUpdateEvent(de);    
    }			
    
    /**
     * Methode is called if drawer is closed with key.
     */
    public void closeDrawer()
    {
        // This mirrors openDrawerWithKey(). Closing an already closed drawer fires nothing, and
        // the flag is cleared before listeners are told.
        if (!drawerOpened)
            {
                return;
            }
        System.out.println("Drawer close!! fire Event Drawer Closed");
        drawerOpened = false;
        EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), CASH_SUE_DRAWERCLOSED);
		e.fireStatusUpdateEvent(de);    
    }
    
    private EventCallbacks getEventcallbacks()
    {
    	return eventcallbacks;
    }
    /**
     * getLogger returns an instance of the logger.
     */
    public Logger getLogger()
    {
    	return logger;
    }
    
    /**
     * Checks run in a fixed order. A missing frame means open() has not run, so JPOS_E_CLOSED is
     * thrown before any frame option is read. When both options are ticked, ERR_NOHARDWARE wins
     * over ERR_FAILURE. The result is always false, and no caller uses it.
     */
    private boolean handleErrors() throws JposException
    {
    	if(cashDrawerFrame == null)
        	throw new JposException(JposConst.JPOS_E_CLOSED);
        if(cashDrawerFrame.getBoolOption("ERR_NOHARDWARE"))
        	throw new JposException(JposConst.JPOS_E_NOHARDWARE);
        if(cashDrawerFrame.getBoolOption("ERR_FAILURE"))
        	throw new JposException(JposConst.JPOS_E_FAILURE);
        return false;
    }

    /**
     * Used for Debug
     */
    static boolean debug = Boolean.getBoolean("debug");
    /**
     * trace module for DebugFkt
     */
    protected static final String traceModule = "DS-WNCashDrawer";
    boolean capStatus;
    boolean capStatusMultiDrawerDetect;
    /**
     * Contains Port Name
     */
    String portName;
    
    private EventCallbacks  eventcallbacks;
    private boolean drawerOpened = false;
    private CashDrawerFrame cashDrawerFrame;
    private boolean deviceEnabled = false; // device is disabled
    private Logger logger;
    private int powerState = JPOS_PS_UNKNOWN;
}
