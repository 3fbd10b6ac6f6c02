package emulator.jpos;

import jpos.config.JposEntryRegistry;

/**
 * Holds the JCL entry registry that emuJposServiceInstanceFactory hands over on its first call.
 */
public class OSServiceConfiguration
{
	private static JposEntryRegistry entryRegistry;

	public static void setEntryRegistry(JposEntryRegistry registry)
	{
		entryRegistry = registry;
	}
}
