package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.LineDisplayFrame;

import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import jpos.JposConst;
import jpos.JposException;
import jpos.LineDisplayConst;
import jpos.config.JposEntry;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;
import jpos.services.LineDisplayService14;

public class LineDisplayServiceSim extends DeviceService implements LineDisplayService14 
{

    /**
     * set of private member variables to hold information about the virtual
     * LineDisplay
     */
    private int characterSet = 0;
    private String characterSetList = "";
    private int columns = 0;
    private int currentWindow = 0;
    private int cursorColumn = 0;
    private int cursorRow = 0;
    private boolean cursorUpdate = false;
    private int deviceBrightness = 0;
    /**
     * The only non-zero geometry is a 2-row by 20-column device. The columns and rows fields stay
     * 0.
     */
    private int deviceColumns = 20;
    private int deviceDescriptors = 0;
    private int deviceRows = 2;
    private int deviceWindows = 0;
    private int interCharacterWait = 0;
    private int marqueeFormat = 0;
    private int marqueeRepeatWait = 0;
    private int marqueeType = 0;
    private int marqueeUnitWait = 0;
    private int rows = 0;
    private boolean deviceEnabled = false;
    private int powerState = JposConst.JPOS_PS_UNKNOWN;
	private int powerNotify = JposConst.JPOS_PN_DISABLED;
	
    private EventCallbacks  eventcallbacks;
    /**
     * Creates a new instance of LineDisplayServiceSim
     */
    public LineDisplayServiceSim() throws jpos.JposException 
    {

    }

    /** Getter for property CapPowerReporting.
     * @return Value of property CapPowerReporting.
     */
    public int getCapPowerReporting()
	throws JposException 
    {
	handleErrors();
	return JposConst.JPOS_PR_NONE;
    }
    
    /** Getter for property CapBlink.
     * @return Value of property CapBlink.
     *
     */
    public int getCapBlink()
	throws JposException 
	{
    	handleErrors();
	    return 0;
	}
    
    /** Getter for property CapBrightness.
     * @return Value of property CapBrightness.
     *
     */
    public boolean getCapBrightness()
	throws JposException 
	{
    	handleErrors();
	    return false;
	}
    
    /** Getter for property CapCharacterSet.
     * @return Value of property CapCharacterSet.
     *
     */
    public int getCapCharacterSet()
	throws JposException 
	{
    	handleErrors();
    	return LineDisplayConst.DISP_CCS_ASCII;
	}
    
    /** Getter for property CapDescriptors.
     * @return Value of property CapDescriptors.
     *
     */
    public boolean getCapDescriptors()
	throws JposException 
	{
    	handleErrors();
    	return false;
	}
    
    /** Getter for property CapHMarquee.
     * @return Value of property CapHMarquee.
     *
     */
    public boolean getCapHMarquee()
	throws JposException 
	{
    	handleErrors();
	    return false;
	}
    
    /** Getter for property CapICharWait.
     * @return Value of property CapICharWait.
     *
     */
    public boolean getCapICharWait()
	throws JposException 
    {
    	handleErrors();
	    return false;
	}
    
    /** Getter for property CapVMarquee.
     * @return Value of property CapVMarquee.
     *
     */
    public boolean getCapVMarquee()
	throws JposException 
    {
    	handleErrors();
	    return false;
	}
    
    /** Getter for property DeviceEnabled.
     * @return Value of property DeviceEnabled.
     *
     */
    public boolean getDeviceEnabled()
	throws JposException 
    {
    	handleErrors();
	    return deviceEnabled;
	}

    /** Setter for property DeviceEnabled.
     * @param deviceEnabled New value of property DeviceEnabled.
     *
     */
    public void setDeviceEnabled(boolean deviceEnabled)
	throws JposException 
    {
    	// Errors are checked before anything changes. Then the base class, the frame and the local
    	// flag are updated in turn. Enabling with power notification enabled then fires a
    	// JPOS_PS_ONLINE StatusUpdateEvent.
    	handleErrors();
    	super.setDeviceEnabled(deviceEnabled);
    	vLD.setDeviceEnabled(deviceEnabled);
    	this.deviceEnabled = deviceEnabled;
    	if (deviceEnabled && powerNotify == JposConst.JPOS_PN_ENABLED)
	    	setPowerState(JposConst.JPOS_PS_ONLINE);
	}
    
    /**
     * claim marks the device as claimed.
     * @param timeOut
     * @throws jpos.JposException
     */
    public void claim(int timeOut)
	throws JposException 
    {
	// The timeout is ignored and no error check runs, so the claim always succeeds, even before
	// open().
	claimed=true;
    } 
    
    /**
     * release marks the device as not claimed.
     * @throws jpos.JposException
     */
    public void release()
	throws JposException 
    {
	claimed=false;
    }
    
	/**
	 * This method returns the setted Power Notify value of the Device
	 * The Virtual Line Display does not support power reporting
	 *
	 * @return value of setted value
	 * @exception JposException
	 */
	public int getPowerNotify()	
	throws JposException 
	{
		handleErrors();
		return powerNotify;
	}
	
	/**
	 * This method sets the current setting for Power Notify of the Virtual LIne Display
	 * The Virtual Line Display does not support power reporting
	 */
	public void setPowerNotify(int pn) 
	{
		// The value is stored without the error check, so this works before open().
		// getPowerNotify() returns it, but setPowerState() fires its event regardless of it.
		powerNotify = pn;
	}
	
	/**
	 * This method returns the setted power state value of the Device
	 *
	 * @return value of setted value
	 * @exception JposException
	 */
	public int getPowerState() 
	throws JposException 
	{ 
		handleErrors();
		return powerState;
	}
	
    /**
     * Fires the power state itself as the StatusUpdateEvent status. It needs the callbacks stored
     * in open().
     */
    public void setPowerState(int ps)
    {
    	this.powerState = ps;
    	EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent  (e.getEventSource(), ps);
		e.fireStatusUpdateEvent(de);
    }
	
    /** Getter for property CharacterSet.
     * @return Value of property CharacterSet.
     *
     */
    public int getCharacterSet()
	throws JposException 
    {
    	handleErrors();
	    return characterSet;
	}
    
    /** Setter for property CharacterSet.
     * @param characterSet New value of property CharacterSet.
     *
     */
    public void setCharacterSet(int characterSet)
	throws JposException 
	{
    	// Only the error check runs. The argument is not stored, so getCharacterSet() keeps
    	// returning 0.
    	handleErrors();
	}
    
    /** Getter for property CharacterSetList.
     * @return Value of property CharacterSetList.
     *
     */
    public String getCharacterSetList()
	throws JposException 
    {
	handleErrors();
	return characterSetList;
    }
    
    /** Getter for property Columns.
     * @return Value of property Columns.
     *
     */
    public int getColumns()
	throws JposException 
	{
    	handleErrors();
	    return columns;
	}
    
    /** Getter for property CurrentWindow.
     * @return Value of property CurrentWindow.
     *
     */
    public int getCurrentWindow()
	throws JposException 
    {
    	handleErrors();
	    return currentWindow;
	}
    
    /** Setter for property CurrentWindow.
     * @param currentWindow New value of property CurrentWindow.
     *
     */
    public void setCurrentWindow(int currentWindow)
	throws JposException 
    {
    	// The argument is discarded, so getCurrentWindow() stays 0.
    	handleErrors();
	}
    
    /** Getter for property CursorColumn.
     * @return Value of property CursorColumn.
     *
     */
    public int getCursorColumn()
	throws JposException 
    {
    	handleErrors();
	    return cursorColumn;
	}
    
    /** Setter for property CursorColumn.
     * @param cursorColumn New value of property CursorColumn.
     *
     */
    public void setCursorColumn(int cursorColumn)
	throws JposException 
	{
    	// The cursor position is not stored. getCursorColumn() and getCursorRow() keep returning
    	// 0.
    	handleErrors();
	}
    
    /** Getter for property CursorRow.
     * @return Value of property CursorRow.
     *
     */
    public int getCursorRow()
	throws JposException 
    {
    	handleErrors();
	    return cursorRow;
	}
    
    /** Setter for property CursorRow.
     * @param cursorRow New value of property CursorRow.
     *
     */
    public void setCursorRow(int cursorRow)
	throws JposException 
	{
    	handleErrors();
	}
    
    /** Getter for property CursorUpdate.
     * @return Value of property CursorUpdate.
     *
     */
    public boolean getCursorUpdate()
	throws JposException 
    {
    	handleErrors();
	    return cursorUpdate;
	}
    
    /** Setter for property CursorUpdate.
     * @param cursorUpdate New value of property CursorUpdate.
     *
     */
    public void setCursorUpdate(boolean cursorUpdate)
	throws JposException 
    {
    	// The argument is discarded, so getCursorUpdate() stays false.
    	handleErrors();
	}
    
    /** Getter for property DeviceBrightness.
     * @return Value of property DeviceBrightness.
     *
     */
    public int getDeviceBrightness()
	throws JposException 
    {
    	handleErrors();
	    return deviceBrightness;
	}
    
    /** Setter for property DeviceBrightness.
     * @param deviceBrightness New value of property DeviceBrightness.
     *
     */
    public void setDeviceBrightness(int deviceBrightness)
	throws JposException 
    {
    	// The argument is discarded, so getDeviceBrightness() stays 0.
    	handleErrors();
	}
    
    /** Getter for property DeviceColumns.
     * @return Value of property DeviceColumns.
     *
     */
    public int getDeviceColumns()
	throws JposException 
    {
    	handleErrors();
	    return deviceColumns;
	}

    
    /** Getter for property DeviceDescriptors.
     * @return Value of property DeviceDescriptors.
     *
     */
    public int getDeviceDescriptors()
	throws JposException 
    {
    	handleErrors();
	    return deviceDescriptors;
	}
    
    /** Getter for property DeviceRows.
     * @return Value of property DeviceRows.
     *
     */
    public int getDeviceRows()
	throws JposException 
	{
    	handleErrors();
	    return deviceRows;
	}
    
    /** Getter for property DeviceWindows.
     * @return Value of property DeviceWindows.
     *
     */
    public int getDeviceWindows()
	throws JposException 
    {
    	handleErrors();
	    return deviceWindows;
	}
    
    /** Getter for property InterCharacterWait.
     * @return Value of property InterCharacterWait.
     *
     */
    public int getInterCharacterWait()
	throws JposException 
    {
    	handleErrors();
	    return interCharacterWait;
	}
    
    /** Setter for property InterCharacterWait.
     * @param interCharacterWait New value of property InterCharacterWait.
     *
     */
    public void setInterCharacterWait(int interCharacterWait)
	throws JposException 
    {
    	// The argument is discarded, so getInterCharacterWait() stays 0.
    	handleErrors();
	}
    
    /** Getter for property MarqueeFormat.
     * @return Value of property MarqueeFormat.
     *
     */
    public int getMarqueeFormat()
	throws JposException 
    {
	// Marquee properties are unsupported. After the error check, every marquee getter and setter
	// throws JPOS_E_ILLEGAL, so a closed or failed device reports that error first.
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Setter for property MarqueeFormat.
     * @param marqueeFormat New value of property MarqueeFormat.
     *
     */
    public void setMarqueeFormat(int marqueeFormat)
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Getter for property MarqueeRepeatWait.
     * @return Value of property MarqueeRepeatWait.
     *
     */
    public int getMarqueeRepeatWait()
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Setter for property MarqueeRepeatWait.
     * @param marqueeRepeatWait New value of property MarqueeRepeatWait.
     *
     */
    public void setMarqueeRepeatWait(int marqueeRepeatWait)
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Getter for property MarqueeType.
     * @return Value of property MarqueeType.
     *
     */
    public int getMarqueeType()
    throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Setter for property MarqueeType.
     * @param marqueeType New value of property MarqueeType.
     *
     */
    public void setMarqueeType(int marqueeType)
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeType is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Getter for property MarqueeUnitWait.
     * @return Value of property MarqueeUnitWait.
     *
     */
    public int getMarqueeUnitWait()
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeUnitWait is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Setter for property MarqueeUnitWait.
     * @param marqueeUnitWait New value of property MarqueeUnitWait.
     *
     */
    public void setMarqueeUnitWait(int marqueeUnitWait)
	throws JposException 
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "MarqeeUnitWait is not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /** Getter for property Rows.
     * @return Value of property Rows.
     *
     */
    public int getRows()
	throws JposException 
    {
    	handleErrors();
	    return rows;
	}
    
    public void open(String logicalName, EventCallbacks cb) throws jpos.JposException
    {
        // The base open runs first, and the callbacks are stored here before setDeviceEnabled() or
        // setPowerState() can fire through them.
        super.open(logicalName, cb);
   		eventcallbacks = cb;
        // Under JavaPOS version encoding (major*1000000 + minor*1000 + build), 1004000 reads as
        // 1.4.0.
        deviceServiceVersion = 1004000; 
        JposEntry entry = getJposEntry();
        // Logging setup is optional. A logfile entry adds a FileHandler with a SimpleFormatter.
        // Any exception here, such as an unwritable path or an unknown level name, is swallowed,
        // so a broken log configuration never stops open(). The loglevel is applied only once the
        // handler was added, and it is upper-cased before Level.parse, so "fine" becomes FINE.
        if(entry.hasPropertyWithName("logfile"))
        {
            try
            {
                fh = new FileHandler(entry.getPropertyValue("logfile").toString());
                fh.setFormatter(new SimpleFormatter());
                logger.addHandler(fh);
                if(entry.hasPropertyWithName("loglevel"))
                    logger.setLevel(Level.parse(entry.getPropertyValue("loglevel").toString().toUpperCase()));    
            }
            catch(Exception e)
            {
            }
        }
        // Any failure while building the frame is swallowed. The null check below turns it into a
        // single JposException with JPOS_E_FAILURE, so vLD stays null and later calls report
        // JPOS_E_CLOSED.
        try {
            vLD = new LineDisplayFrame(logicalName, this);
        } catch(Exception e) {}
        if(this.vLD == null)
        {
            logger.warning("Could not create VirtualLineDisplay");
            throw new JposException(JposConst.JPOS_E_FAILURE, "Could not create VirtualLineDisplay");
        }
        logger.info("Line display simulator opened with logical name = "+logicalName);
    }
    
    public void close() throws JposException
    {
    	vLD.closeFrame();
    	vLD = null;
    	if (fh != null) {
    		logger.removeHandler(fh);
    		fh.close();
    	}
    	super.close();
    }
    
    /**
     * Descriptors are unsupported. This throws JPOS_E_ILLEGAL once the error check passes.
     */
    public void clearDescriptors() throws jpos.JposException
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "Descriptors are not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    public void clearText() throws jpos.JposException
    {
	handleErrors();
	vLD.clearText();
    }
    
    /**
     * Windows are unsupported. This throws JPOS_E_ILLEGAL once the error check passes;
     * destroyWindow() and refreshWindow() behave the same way.
     */
    public void createWindow(int viewportRow, int viewportColumn, int viewportHeight, int viewportWidth, int windowHeight, int windowWidth) throws jpos.JposException
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "Windows are not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    public void destroyWindow() throws jpos.JposException
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "Windows are not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    public void displayText(String data, int attribute) throws jpos.JposException
    {
	handleErrors();
	vLD.displayText(data, attribute);
    }
    
    public void displayTextAt(int row, int column, String data, int attribute) throws jpos.JposException
    {
	handleErrors();
	vLD.displayTextAt(row, column, data, attribute);
    }
    
    public void refreshWindow(int window) throws jpos.JposException
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "Windows are not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /**
     * Only the error check runs, and the frame is not asked to scroll.
     */
    public void scrollText(int direction, int units) throws jpos.JposException
    {
    	handleErrors();
    }
    
    public void setDescriptor(int descriptor, int attribute) throws jpos.JposException
    {
	handleErrors();
	throw new JposException(JposConst.JPOS_E_ILLEGAL, "Descriptors are not supported by the com.xxx.jpossim.LineDisplayServiceSim");
    }
    
    /**
     * <P>Method returns an instance of the logger.
     */
    public Logger getLogger()
    {
	return logger;
    }
    /**
     * Field initializers run before any constructor body, so the logger exists by the time open()
     * adds handlers to it.
     */
    private Logger logger = Logger.getLogger("LineDisplayServiceSim");
    /**
    * handleErrors handles necessary JPOS errors, according to the overlaying 
    * POS SW.<P> 
    *
    * @return boolean indicating if an error was to be handled
    * @throws jpos.JposException if the display is closed or an error option
    *		is set in the display frame
    */
    private boolean handleErrors() throws JposException
    {
        // Same order as the other simulators. A missing frame means open() has not succeeded, so
        // JPOS_E_CLOSED is thrown before the frame options are read. ERR_NOHARDWARE takes
        // precedence over ERR_FAILURE. The result is always false.
        if(vLD == null)
        	throw new JposException(JposConst.JPOS_E_CLOSED);
        if(vLD.getBoolOption("ERR_NOHARDWARE"))
        	throw new JposException(JposConst.JPOS_E_NOHARDWARE);
        if(vLD.getBoolOption("ERR_FAILURE"))
        	throw new JposException(JposConst.JPOS_E_FAILURE);
        return false;
    }
    /**
     * Virtual Line Display variable
     */
    private LineDisplayFrame vLD = null;
    /**
     * The log file handler that open added to the shared logger, removed and closed by close.
     */
    private Handler fh;
	  private EventCallbacks getEventcallbacks() {
		return eventcallbacks;
	  }
}
