package com.xyz.jpos;

/**
 * This class is the default the factory for all 
 * Virtual Fiscal Printers. It may be overwritten by another
 * factory for some specific need.
 */
public class VirtualFPFactory {
public VirtualFPFactory() {
  }

  public VirtualFiscalPrinter createSwingFiscalPrinter(String logicalName){
    return new SwingFP(logicalName);
  }

    public VirtualFiscalPrinter createConsoleFiscalPrinter(String logicalName){
    return new ConsoleFP(logicalName);
  }


/**
 * Uses the Swing printer when JFrame can be loaded. Any exception, including one thrown while
 * creating the Swing printer, falls back to the console printer.
 */
public VirtualFiscalPrinter createFiscalPrinter(String logicalName){
    VirtualFiscalPrinter vFP = null;
    	try
     	{
  			 Class.forName("javax.swing.JFrame");
  			 vFP = createSwingFiscalPrinter(logicalName);
  		}catch(Exception e){
  			 vFP = createConsoleFiscalPrinter(logicalName);
  	    }
    return vFP;
  }

}
