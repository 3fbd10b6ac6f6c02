/*
 * Simulates a magnetic stripe reader: open builds an MSRFrame tied to this service, and the frame
 * hands swipes to generateDataEvent. A swipe is stored in three string fields and announced by a
 * data event, and the application then reads it through the track and surname getters. Power
 * changes come in through setPowerState and go out as status update events. Most other
 * MSRService17 members return fixed values, and their setters discard what they are given.
 */
package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.MSRFrame;

import jpos.JposConst;
import jpos.JposException;
import jpos.events.DataEvent;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;
import jpos.services.MSRService17;

/**
 * Magnetic stripe reader simulator. A swipe comes in from MSRFrame through generateDataEvent;
 * claim, release and enable are the base ones, as MSRFrame has no error options.
 */
public class MSRServiceSim extends DeviceService implements MSRService17 {
	/**
	 * Built in open and disposed in close, so close needs a prior open to have set it.
	 */
	private MSRFrame vMSR;
	private boolean dataEventEnabled;
	private String track1 = "";
	private String track2 = "";
	private String surname = "";
	/**
	 * Stays UNKNOWN until setPowerState is first called.
	 */
	private int powerState = JposConst.JPOS_PS_UNKNOWN;

	public void open(String logicalName, EventCallbacks cb) throws JposException {
		// The base open runs first so the logical name and callbacks are in place before the
		// MSRFrame, which is handed this service, is constructed.
		super.open(logicalName, cb);
		// 1007000 encodes version 1.7.0, matching MSRService17.
		deviceServiceVersion = 1007000;
		// The window is 400 by 220 and gets this service so it can deliver swipes back into
		// generateDataEvent.
		vMSR = new MSRFrame("MSR SIM", 400, 220, this);
	}

	public void close() throws JposException {
		// The window goes before super.close clears the logical name.
		vMSR.closeFrame();
		super.close();
	}

	/**
	 * Swipes made while the device or its data events are disabled are dropped. The event carries status 0; listeners
	 * read the tracks through the getters.
	 */
	public void generateDataEvent(String track1, String track2, String surname) {
		// Both flags must be true; while either is false the stored tracks keep the previous
		// swipe's values, or stay empty if no swipe got through yet.
		if (!deviceEnabled || !dataEventEnabled)
			return;
		// The fields are written before the event fires so that a listener reading the getters
		// from inside its handler sees this swipe, not the last one.
		this.track1 = track1;
		this.track2 = track2;
		this.surname = surname;
		// Status 0 is used, not a length or a track mask; eventCallbacks is only set after open.
		eventCallbacks.fireDataEvent(new DataEvent(eventCallbacks.getEventSource(), 0));
	}

	/**
	 * Fires a StatusUpdateEvent whose status is the power state itself.
	 */
	public void setPowerState(int state) {
		powerState = state;
		// Fired whatever the enable, claim or power-notify settings are, so listeners see every
		// change, e.g. setPowerState(JPOS_PS_OFF) yields a status of JPOS_PS_OFF.
		eventCallbacks.fireStatusUpdateEvent(new StatusUpdateEvent(eventCallbacks.getEventSource(), state));
	}

	public int getPowerState() throws JposException {
		return powerState;
	}

	public byte[] getTrack1Data() throws JposException {
		// Encoded with the platform default charset; before any accepted swipe the empty initial
		// value gives a zero-length array.
		return track1.getBytes();
	}

	public byte[] getTrack2Data() throws JposException {
		return track2.getBytes();
	}

	public String getSurname() throws JposException {
		return surname;
	}

	public boolean getDataEventEnabled() throws JposException {
		return dataEventEnabled;
	}

	public void setDataEventEnabled(boolean dataEventEnabled) throws JposException {
		this.dataEventEnabled = dataEventEnabled;
	}

	/**
	 * The members from here down are fixed: getters return false, 0, empty strings or empty
	 * arrays, and setters keep nothing, so e.g. setTracksToRead(7) still leaves getTracksToRead at
	 * 0.
	 */
	public boolean getCapISO() throws JposException { return false; }
	public boolean getCapJISOne() throws JposException { return false; }
	public boolean getCapJISTwo() throws JposException { return false; }
	public String getAccountNumber() throws JposException { return ""; }
	public boolean getAutoDisable() throws JposException { return false; }
	public void setAutoDisable(boolean autoDisable) throws JposException { }
	public int getDataCount() throws JposException { return 0; }
	public boolean getDecodeData() throws JposException { return false; }
	public void setDecodeData(boolean decodeData) throws JposException { }
	public int getErrorReportingType() throws JposException { return 0; }
	public void setErrorReportingType(int type) throws JposException { }
	public String getExpirationDate() throws JposException { return ""; }
	public String getFirstName() throws JposException { return ""; }
	public String getMiddleInitial() throws JposException { return ""; }
	public boolean getParseDecodeData() throws JposException { return false; }
	public void setParseDecodeData(boolean parseDecodeData) throws JposException { }
	public String getServiceCode() throws JposException { return ""; }
	public String getSuffix() throws JposException { return ""; }
	public String getTitle() throws JposException { return ""; }
	public byte[] getTrack1DiscretionaryData() throws JposException { return new byte[0]; }
	public byte[] getTrack2DiscretionaryData() throws JposException { return new byte[0]; }
	public byte[] getTrack3Data() throws JposException { return new byte[0]; }
	public byte[] getTrack4Data() throws JposException { return new byte[0]; }
	public int getTracksToRead() throws JposException { return 0; }
	public void setTracksToRead(int tracksToRead) throws JposException { }
	public void clearInput() throws JposException { }
	/**
	 * No power reporting is claimed, and setPowerNotify has no effect on that.
	 */
	public int getCapPowerReporting() throws JposException { return JposConst.JPOS_PR_NONE; }
	public int getPowerNotify() throws JposException { return JposConst.JPOS_PN_DISABLED; }
	public void setPowerNotify(int powerNotify) throws JposException { }
	public boolean getCapTransmitSentinels() throws JposException { return false; }
	public boolean getTransmitSentinels() throws JposException { return false; }
	public void setTransmitSentinels(boolean transmitSentinels) throws JposException { }
}
