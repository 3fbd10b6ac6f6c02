package com.xyz.jpos;

/**
 * A virtual fiscal printer as VirtualFPFactory makes it.
 */
public interface VirtualFiscalPrinter
{
}
