/*
 * A JavaPOS 1.5 cash drawer service that drives no hardware. claim, close, open, openDrawer,
 * setDeviceEnabled, getDrawerOpened and waitForDrawerClose each print a fixed marker line to
 * standard output so a test run can see which calls arrived. The other query methods return
 * constants and the other commands do nothing. The base service is built with this class's trace
 * module name.
 */
package emulator.jpos;

import jpos.CashDrawerConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.services.CashDrawerService15;
import jpos.services.EventCallbacks;

public class emuCashDrawer extends emuBaseService implements CashDrawerService15,
											    JposConst,
											    CashDrawerConst
{
    private static final String VSS_REVISION    = "$Revision: 1.1.1.1 $";      
    private static final String VSS_DATE        = "$Modtime:: 3.04.:1 17:11  $";

    private static final String serviceConfSubkey = "service.CashDrawer.";

    public emuCashDrawer()
    	{
    		// traceModule is a static constant, so it can be handed to the superclass constructor
    		// before any instance field exists.
    		super(traceModule, true);
    	}

    public void checkHealth(int level)
    						throws JposException { }

    public void claim(int timeout)
    						throws JposException { 
    	System.out.println("claimDrawer");
    	}

    public void close()
    						throws JposException { 
    	System.out.println("closeDrawer");
    	}

    public int getState()
    						throws JposException { return 0; }

    public void deleteInstance() 
    					{ }

    
    public void directIO(int command, int[] data, Object object)
    						throws JposException { }

    
    public void errorOccurred(int errorCode, int errorCodeExtended, String originator)
    					{ }

    
    public boolean getCapStatus()
    						throws JposException { return false; }

    
    public boolean getCapStatusMultiDrawerDetect()
    						throws JposException { return false; }

    
    public String getDeviceServiceDescription()
    						throws JposException { return "sss"; }

    
    /**
     * 1005000 follows the JavaPOS major*1000000 + minor*1000 + build encoding, which gives 1.5.0.
     */
    public int getDeviceServiceVersion()
    						throws JposException { return 1005000; }

    	/**
    	 * The drawer is always reported closed, so a caller polling for the drawer to open never
    	 * sees it open.
    	 */
    	public boolean getDrawerOpened() throws JposException {
    		System.out.println("getDrawer");
    		return false;
    	}

    public void inputAvailable(byte[] arg0, int arg1) 
    					{ }

    public void open(String logicalName, EventCallbacks cb)
    						throws JposException { 
    	System.out.println("openDrawer");
    	}

    
    public void openDrawer()
    						throws JposException { 
    	System.out.println("xxxxxxxxxxxxxxxxxxxxopenDrawerDrawer");
    	}

    public void release()
    						throws JposException { }

    
    public void setDeviceEnabled(boolean deviceEnabled)
    						throws JposException {
    	System.out.println("enableDrawer");
    	}

    
    public void setFreezeEvents(boolean freezeEvents)
    						throws JposException { }

    
    public void setPowerNotify(int powerNotify)
    						throws JposException { }

    
    /**
     * Returns right after printing and ignores all four beep arguments, so a caller never blocks
     * here.
     */
    public void waitForDrawerClose(int beepTimeout, int beepFrequency, int beepDuration,
    								int beepDelay)
    						throws JposException {  
    	System.out.println("waitfordrawercloseDrawer");
    	}

    /**
     * Boolean.getBoolean is true only when the system property "debug" exists and equals "true",
     * ignoring case.
     */
    static boolean debug = Boolean.getBoolean("debug");
    
    
    /**
     * Static so the constructor can pass it to the superclass before the instance is set up.
     */
    protected static final String traceModule = "DS-WNCashDrawer";
    
    boolean     capStatus;
    	
    boolean capStatusMultiDrawerDetect;
    
    boolean     drawerOpened;
   	String 			portName;
}
