/*
 * Provides a JavaPOS ScannerService17 implementation on top of DeviceService that reads its scan
 * data from a VirtualScanner. open() sets the reported service version and creates the virtual
 * scanner with the event callbacks, so open must come before any scan data is read. Only
 * DataEventEnabled and DecodeData keep the values set on them; the other properties return fixed
 * values and their setters do nothing.
 */
package com.xyz.jpos;

import com.norsarel.jpossim.DeviceService;

import jpos.JposConst;
import jpos.JposException;
import jpos.ScannerConst;
import jpos.services.EventCallbacks;
import jpos.services.ScannerService17;

public class ScannerService extends DeviceService	implements ScannerService17
{
	/**
	 * Created in open() and null before that, so scan data can be read only after open.
	 */
	VirtualScanner		vScanner;
	protected boolean	DataEventEnabled;
	protected boolean	DecodeData;

	public boolean getAutoDisable() throws JposException
	{
		return false;
	}

	public void setAutoDisable(boolean autoDisable) throws JposException
	{
	}

	public int getDataCount() throws JposException
	{
		return 0;
	}

	public boolean getDataEventEnabled() throws JposException
	{
		return DataEventEnabled;
	}

	public void setDataEventEnabled(boolean dataEventEnabled)
			throws JposException
	{
		DataEventEnabled = dataEventEnabled;

	}

	public boolean getDecodeData() throws JposException
	{
		return DecodeData;
	}

	public void setDecodeData(boolean decodeData) throws JposException
	{
		DecodeData = decodeData;
	}

	public byte[] getScanData() throws JposException
	{
		String code = vScanner.GetCode();
		// getBytes uses the platform default charset, so a 13-digit numeric code becomes 13 bytes.
		return code.getBytes();
	}

	/**
	 * The scanned code, as getScanData gives it.
	 */
	public byte[] getScanDataLabel() throws JposException
	{
		return getScanData();
	}

	public int getScanDataType() throws JposException
	{
		// The type is always reported as EAN-13, whatever code the virtual scanner currently
		// holds.
		return ScannerConst.SCAN_SDT_EAN13;
	}

	public int getPowerNotify() throws JposException
	{
		return JposConst.JPOS_PN_DISABLED;
	}

	public void setPowerNotify(int powerNotify) throws JposException
	{
	}

	public int getPowerState() throws JposException
	{
		return 0;
	}

	public int getCapPowerReporting() throws JposException
	{
		return JposConst.JPOS_PR_NONE;
	}

	public void clearInput() throws JposException
	{
	}

	public void open(String logicalName, EventCallbacks cb)
			throws JposException
	{
		super.open(logicalName, cb);
		// 1007000 follows the JavaPOS version scheme major*1000000 + minor*1000 + build, giving
		// 1.7.0, which matches the ScannerService17 interface.
		deviceServiceVersion = 1007000;
		// Created after super.open, passing the eventCallbacks field inherited from DeviceService
		// so the virtual scanner can deliver events.
		vScanner = new VirtualScanner(eventCallbacks);
	}

	public void close() throws JposException
	{
		super.close();
	}
}
