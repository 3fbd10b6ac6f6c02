/*
 * Builds JavaPOS device service objects for the loader. createInstance first requires a
 * "serviceClass" property in the entry. On the first call it fetches the loader's service manager,
 * keeps it in a static field and passes its entry registry to OSServiceConfiguration. It then
 * loads the named class by reflection and creates it through its public no-argument constructor.
 * Every failure in that step is reported as JPOS_E_NOSERVICE.
 */
package emulator.jpos;

import java.lang.reflect.Constructor;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceInstanceFactory;
import jpos.loader.JposServiceLoader;
import jpos.loader.JposServiceManager;

public final class emuJposServiceInstanceFactory implements JposServiceInstanceFactory
{
	private static boolean		debug  = true;
	private static final String	NAME   = "emuJposServiceInstanceFactory:";

	private static JposServiceManager	jposServiceManager = null;


	static
	{
		// A SecurityException leaves debug at its initial value true, so tracing stays on when
		// property access is denied.
		try
		{
			debug  =  Boolean.getBoolean("WNJavaPOS.debug");
		}
		catch (SecurityException  e)
		{ }
	}


	public  emuJposServiceInstanceFactory()
	{
		if (debug)
		{
			System.out.println("WNJposServiceInstanceFactory"
						   + ": ctor called");
		}
	
	}  // emuJposServiceInstanceFactory()


	public  JposServiceInstance  createInstance(String  logicalDeviceName, JposEntry  jposEntry) throws JposException
	{
		if (!  jposEntry.hasPropertyWithName("serviceClass"))
		{
			throw  new JposException(JposConst.JPOS_E_NOSERVICE,
						     "The JposEntry does not "
							   + "contain the 'serviceClass' property");
		}

		// The manager is fetched only once per class load. Later calls reuse it, and the registry
		// is never handed to OSServiceConfiguration again.
		if (jposServiceManager  ==  null)
		{
			if (debug)
			{
				System.out.println("WNJposServiceInstanceFactory"
							   + ": first call of createInstance()");
			}

			jposServiceManager = JposServiceLoader.getManager();
			
			OSServiceConfiguration.setEntryRegistry(jposServiceManager.getEntryRegistry());
		}

		JposServiceInstance  deviceService = null;
		String classname = "";

		try
		{
			
			classname = (String)jposEntry.getPropertyValue("serviceClass");

			Class deviceClass     = Class.forName(classname);
			// This empty array serves as both the constructor signature and the argument list, so
			// only a public no-argument constructor is matched and called with no arguments.
			Class[] ctorParms     = new Class[0];
			Constructor ctor      = deviceClass.getConstructor(ctorParms);

			deviceService =	(JposServiceInstance)ctor.newInstance(ctorParms);
		}
		catch (Exception e)
		{
			String errMsg = "Could not create the service instance with logicalName="
							+ logicalDeviceName + ", deviceServiceClassName="
							+ classname;
			if (debug)
			{
				System.out.println("WNJposServiceInstanceFactory: Exception, " + errMsg);
			}
			// A missing class, a missing public no-argument constructor, an exception from the
			// constructor and a failed cast to JposServiceInstance all end here, with the cause
			// kept. classname is still "" if reading the property itself threw.
			throw  new JposException(JposConst.JPOS_E_NOSERVICE, errMsg, e);
		}

		return  deviceService;

	}  // createInstance()

}  // class emuJposServiceInstanceFactory
