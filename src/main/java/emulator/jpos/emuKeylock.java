/*
 * A JavaPOS 1.5 keylock service whose commands are all empty, so open, claim, enable and the rest
 * succeed without doing anything. The query methods return constants: the key is always reported
 * at the normal position, the position count is 0 and the version is 1005000. The fields for
 * configuration, errors and key positions are neither set nor read by the methods here. The base
 * service is built with this class's trace module name.
 */
package emulator.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.KeylockConst;
import jpos.services.EventCallbacks;
import jpos.services.KeylockService15;

public class emuKeylock extends emuBaseService implements KeylockService15, JposConst, KeylockConst {
  private static final String VSS_REVISION = "$Revision: 1.1.1.1 $";
  private static final String VSS_DATE = "$Modtime:: 3.04.:1 15:54  $";

  /**
   * True only when the system property "keylockdebug" equals "true", ignoring case.
   */
  static boolean debug = Boolean.getBoolean( "keylockdebug");

  protected static final String serviceConfSubkey = "service.Keylock.";

  protected String logicalname;
  protected int keyPosition;
  protected int positionCount;

  protected static final String traceModule = "DS-WNKeylock";

  protected int errorCode;
  protected String errorText;
  protected String errorTextextended;

  protected OSServiceConfiguration serviceConfiguration;

  private int keylockType;
  private int kl_ActKeyPos;
  private int kl_ActWklPos;
  
  static final int LOCK= 0;
  static final int WKL = 1;
  public emuKeylock()	{
  	super(traceModule, true);
  }

  /**
   * Does nothing and throws nothing, so subclasses that call it get no configuration loaded.
   */
  protected void getConfigurationStrings() throws JposException {
  	
  }

  public String getDeviceServiceDescription() throws JposException {
    return "ss";
  }

  public int getDeviceServiceVersion() throws JposException {
    // 1005000 encodes version 1.5.0 in the JavaPOS major*1000000 + minor*1000 + build form.
    return 1005000;
  }

  /**
   * Always LOCK_KP_NORM, ignoring the keyPosition field.
   */
  public int getKeyPosition() throws JposException {
    return LOCK_KP_NORM;
  }

  public int getPositionCount() throws JposException {
    // Returns 0 whatever the positionCount field holds.
    return 0;
  }

  protected void initializeMembers() {
  }

  /**
   * Returns at once, so the caller neither waits for timeOut nor checks keyPosition.
   */
  public void waitForKeylockChange(int keyPosition, int timeOut) throws JposException {
  }

  public void checkHealth(int healthLevel) throws jpos.JposException {
  }

  public void claim(int timeout) throws jpos.JposException {
  }

  public void close() throws jpos.JposException {
  }

  public void deleteInstance() {
  }

  public void directIO(int command, int[] data, Object object) throws jpos.JposException {
  }

  public void errorOccurred(int errorCode, int errorCodeExtended, String errorLocus) {
  }

  public void inputAvailable(byte[] data, int status) {
  }

  public void open(String logicalName, EventCallbacks cb) throws jpos.JposException {
  }

  public void release() throws jpos.JposException {
  }

  public void setDeviceEnabled(boolean deviceEnabled) throws jpos.JposException {
  }

  public void setFreezeEvents(boolean freezeEvents) throws jpos.JposException {
  }

  public void setPowerNotify(int powerNotification) throws jpos.JposException {
  }
}
