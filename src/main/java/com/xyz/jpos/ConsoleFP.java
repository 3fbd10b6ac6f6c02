package com.xyz.jpos;

/**
 * Virtual fiscal printer that writes to the console.
 */
public class ConsoleFP implements VirtualFiscalPrinter
{
	public ConsoleFP(String logicalName)
	{
		System.out.println("Console fiscal printer for " + logicalName);
	}
}
