package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.KeylockFrame;

import jpos.JposConst;
import jpos.JposException;
import jpos.KeylockConst;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;
import jpos.services.KeylockService15;

/**
 * Virtual KeyLock device
 * The KeylockServiceSim provides access to the Initial Virtual Keylock Application.
 * <P>
 *
 */
public class KeylockServiceSim extends DeviceService implements KeylockService15, JposConst, KeylockConst
{
	
	/*
	 * Versrion control system revision and date
	 */
	private static final String VSS_REVISION = "$Revision: 1.1.1.1 $";
	/**
	 * Version control system revision and date
	 */
	private static final String VSS_DATE = "$Modtime:: 3.04.:1 15:54  $";
	protected int keyPosition;
	protected int positionCount;

	@Override
	public void checkHealth(int level) throws JposException {
		
	}

	/**
	 * The timeout is ignored and the claim always succeeds. getClaimed() reports the flag that
	 * claim() and release() toggle.
	 */
	@Override
	public void claim(int timeout) throws JposException {
		claimed = true;
		
	}

	@Override
	public void close() throws JposException {
		keylockFrame.closeFrame();
	}

	@Override
	public boolean getDeviceEnabled() throws JposException {
		return deviceEnabled;
	}

	@Override
	public void deleteInstance() {
		
	}

	@Override
	public void directIO(int command, int[] data, Object object)
			throws JposException {
		
	}

	public void errorOccurred(int errorCode, int errorCodeExtended, String errorText) {
		
	}

	protected void getConfigurationStrings() throws JposException {
		
	}

	@Override
	public String getDeviceServiceDescription() throws JposException {
		return "ss";
	}

	@Override
	public int getDeviceServiceVersion() throws JposException {
		// 1005000 reads as JavaPOS 1.5.0 (major*1000000 + minor*1000 + build).
		return 1005000;
	}

	@Override
	public int getKeyPosition() throws JposException {
		// Reports status, not keyPosition. Status only changes through setDeviceEnabled() and
		// changeStatus().
		return status;
	}

	@Override
	public int getPositionCount() throws JposException {
		return 0;
	}

	protected void initializeMembers() {
		
	}

	public void inputAvailable(byte[] input, int length) {
		
	}

	@Override
	public void open(String logicalName, EventCallbacks eventcallbacks)
			throws JposException {
		// The base open runs first. The callbacks are stored before the frame is created, so any
		// event fired through this service after the frame exists has a target.
		super.open(logicalName, eventcallbacks);
        this.eventcallbacks = eventcallbacks;
        keylockFrame = new KeylockFrame("KeyLock SIM",this);
		
	}

	@Override
	public void release() throws JposException {
		claimed = false;		
	}

	@Override
	public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
		this.deviceEnabled = deviceEnabled;
		// Enabling and disabling both set the reported position back to LOCK_KP_LOCK.
		status = LOCK_KP_LOCK;			
	}

	@Override
	public void setFreezeEvents(boolean freeze) throws JposException {
	}

/**
	 * This method returns the power reporting capability of the Device
	 * The Virtual Keylock does not support power reporting.
	 *
	 * @return value of setted value
	 * @exception JposException
	 */
	public int getCapPowerReporting() throws JposException {
		return JPOS_PR_NONE;
	}

	/**
	 * This method returns the setted Power Notify value of the Device
	 * The Virtual Keylock does not support power reporting.
	 *
	 * @return value of setted value
	 * @exception JposException
	 */
	public int getPowerNotify()	throws JposException 
	{ return JPOS_PN_DISABLED; }


	/**
	 * This method sets the current setting for Power Notify of the Virtual Keylock.
	 * The Virtual Keylock does not support power reporting.
	 *
	 * @exception JposException
	 */
	public void setPowerNotify(int powerNotify) throws JposException 
	{ }

	/**
	 * This method returns the setted power state value of the Device
	 *
	 * @return value of setted value
	 * @exception JposException
	 */
	public int getPowerState() throws JposException 
	{ return powerState; }
	
    /**
     * Fires the power state itself as the status of a StatusUpdateEvent. It needs the callbacks
     * stored in open().
     */
    public void setPowerState(int ps)
    {
    	this.powerState = ps;
    	EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), ps);
		e.fireStatusUpdateEvent(de);
    }

	public boolean getClaimed() throws JposException {
		return claimed;

	}

	@Override
	public void waitForKeylockChange(int keyPosition, int timeout)
			throws JposException {
		
	}

	/**
	 * Position changes are dropped while the device is disabled. The stored status is what
	 * getKeyPosition() returns, and the same value is sent as the StatusUpdateEvent status.
	 */
	public void changeStatus(int newStatus) {
		if (!deviceEnabled) return;
		this.status = newStatus;
		EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), newStatus);
		e.fireStatusUpdateEvent(de);
	}
	
	public EventCallbacks getEventcallbacks() {
		return eventcallbacks;
	}
	
	
	/**
	 * Used for Debug
	 */
	static boolean debug = Boolean.getBoolean("keylockdebug");

	/**
	 * Configuration key prefix for the service
	 */
	protected static final String serviceConfSubkey = "service.Keylock.";
	
	/**
	 * trace module for DebugFkt
	 */
	protected static final String traceModule = "DS-WNKeylock";

	// Variable contains Error Text
	protected String errorText;

	// Variable contains extended Error Text
	protected String errorTextextended;

	// Variable contains Error Code
	protected int errorCode;

	// (JPOS spec) Logical Name
	protected String logicalname;

	// Variable is set to true if device is claimed 
	protected boolean claimed;
	
    protected boolean deviceEnabled = false; // device is disabled
    // lock position
    static final int LOCK = 0; 
    // key position
    static final int WKL = 1;
	private EventCallbacks eventcallbacks;
	private int status;
	private KeylockFrame keylockFrame;
	private int powerState = JPOS_PS_UNKNOWN;
}
