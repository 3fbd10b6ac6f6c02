/*
 * Simulates a JavaPOS scanner whose device is a ScannerFrame window. open creates the frame and an
 * optional log file, and most accessors first run handleErrors, which throws while the service is
 * closed or while the frame's ERR_NOHARDWARE or ERR_FAILURE option is set. A scan enters through
 * generateDataEvent, which stores its bytes and fires a DataEvent to the callbacks captured in
 * open; the application then reads the bytes back with getScanData or getScanDataLabel.
 * setPowerState passes a power change on as a StatusUpdateEvent. open must come first, because
 * handleErrors needs the frame, and close disposes the frame so that later accessors fail as
 * closed.
 */
package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.ScannerFrame;

import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import jpos.JposConst;
import jpos.JposException;
import jpos.ScannerConst;
import jpos.config.JposEntry;
import jpos.events.DataEvent;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;
import jpos.services.ScannerService17;

public class ScannerServiceSim extends DeviceService implements ScannerService17 {
	/**
	 * Changed only by setDataEventEnabled; while it is false, generateDataEvent drops every scan.
	 */
	protected boolean dataEventEnabled;
	/**
	 * Selects what getScanDataLabel returns: the scan bytes when true, the bytes of "0" when
	 * false.
	 */
	protected boolean decodeData;

	/**
	 * Set in open and cleared in close; handleErrors treats null as the closed state and reads the
	 * error options from it.
	 */
	private ScannerFrame vScanner;
	/**
	 * Captured in open; generateDataEvent and setPowerState fire their events through it, so both
	 * need open to have run.
	 */
	private EventCallbacks eventcallbacks;

	/**
	 * Constructor
	 */
	public ScannerServiceSim() {
		// Logger.getLogger returns the same named logger each time, so every instance shares this
		// Logger and any handlers added to it.
		logger = Logger.getLogger("ScannerServiceSim");
	}

	/**
	 * The method fires DataEvent after supplied string is converted to
	 * byte[].
	 *
	 * @param scanData
	 *            scan data to be passed with Data Event
	 */
	public void generateDataEvent(final String scanData) {
		// Scans made while the device or its data events are disabled are dropped, and scanData
		// keeps the previous scan.
		if (!deviceEnabled || !dataEventEnabled)
			return;
		// getBytes uses the platform default charset, e.g. "123" gives the bytes 49, 50, 51, which
		// the loop below logs one per line.
		this.scanData = scanData.getBytes();
		System.out.println(this.scanData);
		for (int i = 0; i < this.scanData.length; i++) {
			System.out.println("CHAR IN POS:" + i + ": VALUE=" + this.scanData[i]);
			logger.info("CHAR IN POS:" + i + ": VALUE=" + this.scanData[i]);
		}

		EventCallbacks e = getEventcallbacks();
		System.out.println("e.getEventSource() == " + e.getEventSource());
		logger.info("e.getEventSource() == " + e.getEventSource());
		// The event carries status 0; the scan itself is read back through getScanData.
		DataEvent de = new DataEvent(e.getEventSource(), 0);
		e.fireDataEvent(de);

	}

	private EventCallbacks getEventcallbacks() {
		return eventcallbacks;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getAutoDisable()
	 */
	public boolean getAutoDisable() throws JposException {
		// Auto-disable is not supported: the value is always false, and setAutoDisable keeps
		// nothing.
		handleErrors();
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#setAutoDisable(boolean)
	 */
	public void setAutoDisable(boolean autoDisable) throws JposException {
		handleErrors();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getDataCount()
	 */
	public int getDataCount() throws JposException {
		// No queue of scans is kept, so the count is always 0.
		handleErrors();
		return 0;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getDataEventEnabled()
	 */
	public boolean getDataEventEnabled() throws JposException {
		handleErrors();
		return dataEventEnabled;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#setDataEventEnabled(boolean)
	 */
	public void setDataEventEnabled(boolean dataEventEnabled)
			throws JposException {
		handleErrors();
		this.dataEventEnabled = dataEventEnabled;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getDecodeData()
	 */
	public boolean getDecodeData() throws JposException {
		handleErrors();
		return decodeData;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#setDecodeData(boolean)
	 */
	public void setDecodeData(boolean decodeData) throws JposException {
		handleErrors();
		this.decodeData = decodeData;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getScanData()
	 */
	public byte[] getScanData() throws JposException {
		handleErrors();
		// Null until the first accepted scan; each later scan replaces it.
		return scanData;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getScanDataLabel()
	 */
	public byte[] getScanDataLabel() throws JposException {
		handleErrors();
		// With decodeData true a scan of "123" comes back as those same three bytes; with it false
		// the label is the single byte of "0".
		if (decodeData) {
			return scanData;
		} else
			return "0".getBytes();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getScanDataType()
	 */
	public int getScanDataType() throws JposException {
		handleErrors();
		// Every scan is reported as EAN-13, whatever its content.
		return ScannerConst.SCAN_SDT_EAN13;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getPowerNotify()
	 */
	public int getPowerNotify() throws JposException {
		handleErrors();
		// Power notification always reads disabled; setPowerNotify stores nothing.
		return JposConst.JPOS_PN_DISABLED;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#setPowerNotify(int)
	 */
	public void setPowerNotify(int powerNotify) throws JposException {
		handleErrors();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getPowerState()
	 */
	public int getPowerState() throws JposException {
		handleErrors();
		return powerState;
	}

	/**
	 * Runs without handleErrors, so the error options do not block it. It stores the state and
	 * fires a StatusUpdateEvent whose status is that state, using the callbacks from open.
	 */
	public void setPowerState(int state) {
		powerState = state;
		EventCallbacks e = getEventcallbacks();
		StatusUpdateEvent de = new StatusUpdateEvent(e.getEventSource(), powerState);
		e.fireStatusUpdateEvent(de);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#getCapPowerReporting()
	 */
	public int getCapPowerReporting() throws JposException {
		handleErrors();
		return JposConst.JPOS_PR_NONE;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.ScannerService17#clearInput()
	 */
	public void clearInput() throws JposException {
		handleErrors();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#open(java.lang.String,
	 * jpos.services.EventCallbacks)
	 */
	public void open(String logicalName, EventCallbacks cb)
			throws JposException {
		super.open(logicalName, cb);
		// 1007000 encodes JavaPOS 1.7.0 as major*1000000 + minor*1000 + build.
		deviceServiceVersion = 1007000;
		eventcallbacks = cb;

		JposEntry entry = getJposEntry();
		if (entry.hasPropertyWithName("logfile")) {
			try {
				// The logfile property names the file. loglevel, if present, is upper-cased for
				// Level.parse, so "fine" becomes FINE. Any exception here is caught and open
				// carries on without the file.
				fh = new FileHandler(entry.getPropertyValue("logfile").toString());
				fh.setFormatter(new SimpleFormatter());
				logger.addHandler(fh);
				if (entry.hasPropertyWithName("loglevel"))
					logger.setLevel(Level.parse(entry.getPropertyValue("loglevel").toString().toUpperCase()));
			} catch (Exception e) {
			}
		}

		try {
			// If the frame cannot be built, vScanner stays null and open fails with
			// JPOS_E_FAILURE.
			vScanner = new ScannerFrame(this);
		} catch (Exception e) {
		}
		if (vScanner == null) {
			logger.warning("Could not create VirtualScannerServiceSim");
			throw new JposException(JposConst.JPOS_E_FAILURE, "Could not create VirtualScannerServiceSim");
		}

		logger.info("Scanner simulator opened with logical name = " + logicalName);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#claim(int)
	 */
	public void claim(int timeout) throws JposException {
		// The timeout is not used; claiming succeeds at once unless handleErrors throws.
		handleErrors();
		claimed = true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#setDeviceEnabled(boolean)
	 */
	public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
		// Logged before the error check, so a refused call still leaves a log line.
		logger.info("setDeviceEnabled  deviceEnabled<" + deviceEnabled + ">");
		System.out.println("setDeviceEnabled  deviceEnabled<" + deviceEnabled + ">");
		handleErrors();
		this.deviceEnabled = deviceEnabled;

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#release()
	 */
	public void release() throws JposException {
		handleErrors();
		claimed = false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#close()
	 */
	public void close() throws JposException {
		// Once vScanner is null, every accessor guarded by handleErrors throws JPOS_E_CLOSED. The
		// file handler is removed from the shared logger before it is closed, so it receives no
		// further records.
		vScanner.closeFrame();
		vScanner = null;
		if (fh != null) {
			logger.removeHandler(fh);
			fh.close();
		}
		super.close();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#getDeviceEnabled()
	 */
	public boolean getDeviceEnabled() throws JposException {
		handleErrors();
		return deviceEnabled;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see jpos.services.BaseService17#getClaimed()
	 */
	public boolean getClaimed() throws JposException {
		handleErrors();
		return claimed;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * The null check comes first, so the option lookups never run on a closed service. NOHARDWARE
	 * is tested before FAILURE, so with both set the caller sees JPOS_E_NOHARDWARE. Returns false
	 * whenever it does not throw.
	 */
	private boolean handleErrors() throws JposException {
		if (vScanner == null)
			throw new JposException(JposConst.JPOS_E_CLOSED);
		
		if (vScanner.getBoolOption("ERR_NOHARDWARE"))
			throw new JposException(JposConst.JPOS_E_NOHARDWARE);
		if (vScanner.getBoolOption("ERR_FAILURE"))
			throw new JposException(JposConst.JPOS_E_FAILURE);

		return false;
	}

	/**
	 * Only setDeviceEnabled changes it, and generateDataEvent needs it true.
	 */
	private boolean deviceEnabled = false;
	private boolean claimed = false;
	private Logger logger;
	/**
	 * The log file handler that open added to the shared logger, removed and closed by close.
	 */
	private Handler fh;

	private byte[] scanData;

	/**
	 * Stays unknown until setPowerState is first called.
	 */
	private int powerState = JposConst.JPOS_PS_UNKNOWN;
}
