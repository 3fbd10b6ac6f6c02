/*
 * Simulates a JavaPOS tone indicator. open records the callbacks and the service version; claim,
 * release and setDeviceEnabled only flip flags; and the tone properties are plain fields returned
 * as last set. The only audible output is soundImmediate, which rings the system beep through the
 * AWT Toolkit, while sound just records its cycle count. Apart from open and close, which call the
 * base class, no method here checks the device state or throws.
 */
package com.norsarel.jpossim;

import java.awt.Toolkit;

import jpos.JposConst;
import jpos.JposException;
import jpos.services.EventCallbacks;
import jpos.services.ToneIndicatorService17;

public class ToneIndicatorServiceSim extends DeviceService implements
		ToneIndicatorService17 {
	private EventCallbacks eventcallbacks;

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getCapPowerReporting()
	 */
	public int getCapPowerReporting() throws JposException {
		// Power reporting is not offered: getPowerNotify stays disabled and setPowerNotify keeps
		// nothing.
		return JposConst.JPOS_PR_NONE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getPowerNotify()
	 */
	public int getPowerNotify() throws JposException {
		return JposConst.JPOS_PN_DISABLED;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setPowerNotify(int)
	 */
	public void setPowerNotify(int powerNotify) throws JposException {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getPowerState()
	 */
	public int getPowerState() throws JposException {
		// Always 0, whatever power setting was made.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getCapPitch()
	 */
	public boolean getCapPitch() throws JposException {
		// Pitch and volume are reported as not adjustable, though the setters below still store
		// values for them.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getCapVolume()
	 */
	public boolean getCapVolume() throws JposException {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getAsyncMode()
	 */
	public boolean getAsyncMode() throws JposException {
		// Asynchronous mode always reads false, and setAsyncMode stores nothing.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#
	 * setAsyncMode(boolean)
	 */
	public void setAsyncMode(boolean asyncMode) throws JposException {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#getInterToneWait()
	 */
	public int getInterToneWait() throws JposException {
		return interToneWait;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setInterToneWait(int
	 * )
	 */
	public void setInterToneWait(int interToneWait) throws JposException {
		// Stored as given with no range check, so negative values are kept too.
		this.interToneWait = interToneWait;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getOutputID()
	 */
	public int getOutputID() throws JposException {
		// Always 0, since nothing in this class assigns outputID.
		return outputID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#getTone1Duration()
	 */
	public int getTone1Duration() throws JposException {
		return tone1Duration;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone1Duration(int
	 * )
	 */
	public void setTone1Duration(int tone1Duration) throws JposException {
		// Durations, pitches and volumes are kept separately for each tone and have no effect on
		// soundImmediate.
		this.tone1Duration = tone1Duration;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getTone1Pitch()
	 */
	public int getTone1Pitch() throws JposException {
		return tone1Pitch;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone1Pitch(int)
	 */
	public void setTone1Pitch(int tone1Pitch) throws JposException {
		this.tone1Pitch = tone1Pitch;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getTone1Volume()
	 */
	public int getTone1Volume() throws JposException {
		return tone1Volume;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone1Volume(int)
	 */
	public void setTone1Volume(int tone1Volume) throws JposException {
		this.tone1Volume = tone1Volume;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#getTone2Duration()
	 */
	public int getTone2Duration() throws JposException {
		return tone2Duration;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone2Duration(int
	 * )
	 */
	public void setTone2Duration(int tone2Duration) throws JposException {
		this.tone2Duration = tone2Duration;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getTone2Pitch()
	 */
	public int getTone2Pitch() throws JposException {
		return tone2Pitch;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone2Pitch(int)
	 */
	public void setTone2Pitch(int tone2Pitch) throws JposException {
		this.tone2Pitch = tone2Pitch;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#getTone2Volume()
	 */
	public int getTone2Volume() throws JposException {
		return tone2Volume;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#setTone2Volume(int)
	 */
	public void setTone2Volume(int tone2Volume) throws JposException {
		this.tone2Volume = tone2Volume;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#clearOutput()
	 */
	public void clearOutput() throws JposException {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * jpos.services.ToneIndicatorService17#sound(int, int)
	 */
	public void sound(int numberOfCycles, int interSoundWait)
			throws JposException {
		// Only the cycle count is kept: interSoundWait is dropped, and no sound is produced.
		this.numberOfCycles = numberOfCycles;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.ToneIndicatorService17#soundImmediate
	 * ()
	 */
	public void soundImmediate() throws JposException {
		// Rings the platform beep once and ignores every tone property.
		Toolkit.getDefaultToolkit().beep();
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
		// 1007000 is JavaPOS 1.7.0 in the major*1000000 + minor*1000 + build form.
		deviceServiceVersion = 1007000;
		eventcallbacks = cb;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#claim(int)
	 */
	public void claim(int timeout) throws JposException {
		// The timeout is unused, so claiming always succeeds at once.
		claimed = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#setDeviceEnabled
	 * (boolean)
	 */
	public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
		// Stores the flag only; getDeviceEnabled is the only reader.
		this.deviceEnabled = deviceEnabled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#release()
	 */
	public void release() throws JposException {
		claimed = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#close()
	 */
	public void close() throws JposException {
		// The claimed and enabled flags keep their values across close.
		super.close();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#getClaimed()
	 */
	public boolean getClaimed() throws JposException {
		return claimed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see jpos.services.BaseService17#getDeviceEnabled()
	 */
	public boolean getDeviceEnabled() throws JposException {
		return deviceEnabled;
	}

	/**
	 * Defaults: every timing, pitch and the output ID start at 0, and both volumes at 100.
	 */
	private int interToneWait = 0;
	private int outputID = 0;
	private int tone1Duration = 0;
	private int tone1Pitch = 0;
	private int tone1Volume = 100;
	private int tone2Duration = 0;
	private int tone2Pitch = 0;
	private int tone2Volume = 100;
	/**
	 * Written by sound and not read anywhere in this class.
	 */
	private int numberOfCycles = 0;
	private boolean claimed = false;
	private boolean deviceEnabled = false;

}
