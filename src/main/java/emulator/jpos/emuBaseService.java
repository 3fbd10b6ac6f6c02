/*
 * Gives the emulated services one shared set of BaseService and power properties, held in
 * protected fields that subclasses may set and that the getters here only read. Each getter passes
 * its value through a return helper, which traces the property's name and value and hands the
 * value back unchanged, so tracing never alters a result. traceAndThrowJposException traces an
 * exception's code and message, then rethrows it. A trace line prints only when the class-wide
 * debug flag and the instance's own traceEnabled flag are both true.
 */
package emulator.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.loader.JposServiceInstance;
import jpos.services.EventCallbacks;

/**
 * Common base of the emulated services: the BaseService properties, the power properties and the
 * trace helpers. Tracing prints only when the WNJavaPOS.debug system property is true.
 */
public abstract class emuBaseService implements JposServiceInstance
{
	/**
	 * Read once, when the class loads: Boolean.getBoolean is true only for the text "true" in any
	 * case, so setting the property after that has no effect on tracing.
	 */
	private static final boolean debug = Boolean.getBoolean("WNJavaPOS.debug");

	private final String traceModule;
	private final boolean traceEnabled;

	protected String checkHealthText = "";
	protected boolean claimed;
	protected boolean deviceEnabled;
	protected boolean freezeEvents;
	protected String physicalDeviceDescription = "";
	protected String physicalDeviceName = "";
	/**
	 * A new service reports closed and an unknown power state; the other flags, numbers and
	 * callbacks keep Java's defaults of false, zero and null until something assigns them.
	 */
	protected int state = JposConst.JPOS_S_CLOSED;
	protected int capPowerReporting;
	protected int powerNotify;
	protected int powerState = JposConst.JPOS_PS_UNKNOWN;
	protected EventCallbacks callbacks;

	/**
	 * traceModule prefixes every trace line; traceEnabled lets a single service keep silent even
	 * while the debug property is on.
	 */
	protected emuBaseService(String traceModule, boolean traceEnabled)
	{
		this.traceModule = traceModule;
		this.traceEnabled = traceEnabled;
	}

	private void trace(String text)
	{
		if (debug && traceEnabled)
			System.out.println(traceModule + ": " + text);
	}

	protected int returnGetIntProperties(String name, int value)
	{
		trace(name + " = " + value);
		return value;
	}

	protected boolean returnGetBooleanProperties(String name, boolean value)
	{
		trace(name + " = " + value);
		return value;
	}

	protected String returnGetStringProperties(String name, String value)
	{
		trace(name + " = " + value);
		return value;
	}

	/**
	 * Never returns normally: it throws the very exception it was given after tracing it, so a
	 * caller can end any failing path with it.
	 */
	public void traceAndThrowJposException(JposException e) throws JposException
	{
		trace("JposException " + e.getErrorCode() + ": " + e.getMessage());
		throw e;
	}

	public String getCheckHealthText() throws JposException
	{
		return returnGetStringProperties("getCheckHealthText()", checkHealthText);
	}

	public boolean getClaimed() throws JposException
	{
		return returnGetBooleanProperties("getClaimed()", claimed);
	}

	public boolean getDeviceEnabled() throws JposException
	{
		return returnGetBooleanProperties("getDeviceEnabled()", deviceEnabled);
	}

	public boolean getFreezeEvents() throws JposException
	{
		return returnGetBooleanProperties("getFreezeEvents()", freezeEvents);
	}

	public String getPhysicalDeviceDescription() throws JposException
	{
		return returnGetStringProperties("getPhysicalDeviceDescription()", physicalDeviceDescription);
	}

	public String getPhysicalDeviceName() throws JposException
	{
		return returnGetStringProperties("getPhysicalDeviceName()", physicalDeviceName);
	}

	public int getState() throws JposException
	{
		return returnGetIntProperties("getState()", state);
	}

	public int getCapPowerReporting() throws JposException
	{
		return returnGetIntProperties("getCapPowerReporting()", capPowerReporting);
	}

	public int getPowerNotify() throws JposException
	{
		return returnGetIntProperties("getPowerNotify()", powerNotify);
	}

	public int getPowerState() throws JposException
	{
		return returnGetIntProperties("getPowerState()", powerState);
	}
}
