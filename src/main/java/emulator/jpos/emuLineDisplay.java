/*
 * A JavaPOS 1.5 line display service built around a table of LDWindow objects. The constructor
 * calls initializeMembers, which sets up a 2-row, 20-column device and places its window in slot
 * 0. Window getters read from windowList[currentWindow], and every getter passes its value through
 * the base class's returnGet*Properties helpers. checkHealth depends on the deviceEnabled flag
 * that setDeviceEnabled stores. The description and version strings are derived by parsing the
 * VSS_REVISION and VSS_DATE keyword strings. Most display commands have empty bodies.
 */
package emulator.jpos;

import jpos.JposConst;
import jpos.JposException;
import jpos.LineDisplayConst;
import jpos.services.EventCallbacks;
import jpos.services.LineDisplayService15;

public class emuLineDisplay extends emuBaseService implements  LineDisplayService15, JposConst, LineDisplayConst {

	private final static String VSS_REVISION = "$Revision: 1.1.1.1 $";
	private final static String VSS_DATE = "$Modtime:: 16.11.:0 16:10 $";

	private static boolean debug = false;

	static {
		// A SecurityException keeps debug false, so showProps stays silent when system properties
		// cannot be read.
		try {
			debug = Boolean.getBoolean("WNJavaPOS.debug.ds.LineDisplay");
		} catch (SecurityException e) {
		}
	}

	/**
	 * Holds the state of one display window: the character buffer, the viewport position and size,
	 * the virtual viewport origin, the cursor, and the marquee and teletype timing. It implements
	 * Runnable so it can be run on myThread, but run has an empty body.
	 */
	private final class LDWindow implements Runnable {
		/**
		 * clearWindow indexes this as [column][row], so the outer array must be at least columns
		 * long and each inner array at least rows long before clearing.
		 */
		byte[][]  window;

		int viewportRow;
		int viewportColumn;
		int viewportHeight;
		int viewportWidth;

		int viewportVRow;
		int viewportVColumn;

		int rows;
		int columns;

		int cursorRow;
		int cursorColumn;
		boolean cursorUpdate;
		
		int marqueeType;
		int marqueeFormat;

		int marqueeUnitWait;
		int marqueeRepeatWait;
		int interCharacterWait;


		Thread myThread;

		void clearWindow() {
			for( int r = 0; r < rows; r++ )
				for( int c = 0; c < columns; c++ )
					window[ c ][ r ] = (byte)32;
		}


		/**
		 * Exactly one of isImmediate, isMarquee and isTeleType is true for any settings. Marquee
		 * wins whenever marqueeType is not DISP_MT_NONE; otherwise interCharacterWait picks
		 * immediate (0) or teletype (nonzero).
		 */
		boolean isImmediate() {
			return marqueeType == DISP_MT_NONE && interCharacterWait == 0;
		}
		boolean isMarquee() {
			return marqueeType != DISP_MT_NONE;
		}

		boolean isTeleType() {
			return marqueeType == DISP_MT_NONE && interCharacterWait != 0;
		}

		public void run() {
		}
		private char[] linie;


		private byte[] col;
		private byte[] row;

		@SuppressWarnings("unused")
		private int startx,starty,endex,endey;

		/**
		 * volatile makes a write from one thread visible to a thread reading the flag without
		 * holding a lock.
		 */
		private volatile boolean pleaseFinish;

		// Writes the decimal digits of val into the field between ';' and 'H', widening it if needed
		private StringBuffer setX( StringBuffer buf, int val) {
			// h is the first digit position after ';' and l the last one before 'H'. Digits are
			// written from right to left. Example: "x;00H" with val 7 becomes "x;07H", and with
			// val 123 the slots give "23" and the leftover 1 is inserted at h, giving "x;123H".
			int h = buf.toString().indexOf(";")+1;
			int l = buf.toString().indexOf("H")-1;
			for( int i = l; i >= h; i--) {
				// Adding 0x30, the code of '0', turns the digit 0 to 9 into its character.
				buf.setCharAt( i, (char)(val % 10 + 0x30));
				val = val / 10;
			}
			while(val != 0) {
				buf.insert( h, (char)(val % 10 + 0x30));
				val = val / 10;
			}
			return buf;
		}

		void showWindow() {
		}

		void showProps() {
			// Prints nothing unless the LineDisplay debug property is set, so it can be called
			// freely.
			if( !debug) return;
			System.out.println( "Show all window properties");
			System.out.println( "myThread           = " + myThread);
			System.out.println( "rows               = " + rows);
			System.out.println( "columns            = " + columns);
			System.out.println( "viewportVRow       = " + viewportVRow);
			System.out.println( "viewportVColumn    = " + viewportVColumn);
			System.out.println( "viewportRow        = " + viewportRow);
			System.out.println( "viewportColumn     = " + viewportColumn);
			System.out.println( "viewportHeight     = " + viewportHeight);
			System.out.println( "viewportWidth      = " + viewportWidth);
			System.out.println( "cursorRow          = " + cursorRow);
			System.out.println( "cursorColumn       = " + cursorColumn);
			System.out.println( "cursorUpdate       = " + cursorUpdate);
			System.out.println( "marqueeType        = " + marqueeType);
			System.out.println( "marqueeFormat      = " + marqueeFormat);
			System.out.println( "marqueeUnitWait    = " + marqueeUnitWait);
			System.out.println( "marqueeRepeatWait  = " + marqueeRepeatWait);
			System.out.println( "interCharacterWait = " + interCharacterWait);
		}

		/**
		 * Synchronized on the LDWindow instance, so starting and stopping the marquee of one
		 * window exclude each other.
		 */
		synchronized void startMarquee(){
		}

		synchronized void stopMarquee() {
		}
	}

	protected int  WRITETIMEOUT = 1000;

	protected static final String traceModule = "DS-WNLineDisplay";
	protected Object Sync = new Object();


	/**
	 * Has MAX_WINDOW + 1 slots because slot 0 is reserved for the device window.
	 */
	private LDWindow[] windowList;
	private static final int MAX_WINDOW = 40;

	protected int     capBlink;
	protected boolean capBrightness;
	protected int     capCharacterSet;
	protected boolean capDescriptors;
	protected boolean capHMarquee;
	protected boolean capICharWait;
	protected boolean capVMarquee;
	protected int     characterSet;
	protected String  characterSetList;
	protected int[]   characterSetListInternal;
	protected int     currentWindow;
	protected int     deviceBrightness;
	protected int     deviceColumns;
	protected int     deviceDescriptors;
	protected int     deviceRows;
	protected int     deviceWindows;


	public emuLineDisplay(){
		super( traceModule, true );
		initializeMembers();
	}

	/**
	 * The device must be enabled first. Only JPOS_CH_INTERNAL succeeds: it sets checkHealthText
	 * and returns. The external and interactive levels throw JPOS_E_ILLEGAL as not supported, and
	 * every other value throws JPOS_E_ILLEGAL as an unknown level.
	 */
	public void checkHealth(int level) throws JposException	{
		if (!deviceEnabled) {
			traceAndThrowJposException(new JposException(JPOS_E_DISABLED, "device not enabled"));
		}

		switch(level) {
		case JPOS_CH_INTERNAL :
			checkHealthText = "internal test for LineDisplay: successful";
			break;
		case JPOS_CH_EXTERNAL :
		case JPOS_CH_INTERACTIVE :
			checkHealthText = "this health check level for LineDisplay is not supported";
			traceAndThrowJposException(new JposException(JPOS_E_ILLEGAL, "level not supported"));
		default :
			checkHealthText = "unknown level for health check";
			traceAndThrowJposException(new JposException(JPOS_E_ILLEGAL, "unknown level"));
		}
	}

	public void claim(int timeout) throws JposException {

	}

	public void clearDescriptors() throws JposException 	{

	}


	public void clearText() throws JposException {

	}


	public void close() throws JposException	{

	}

	public void createWindow(int viewportRow, int viewportColumn,
		  						     int viewportHeight, int viewportWidth,
									 int rows, int columns)
		  						throws JposException {

	}

	public void deleteInstance() {

	}

	public void destroyWindow() throws JposException{

	}

	public void directIO(int command, int[] data, Object object) throws JposException {
	}

	public void displayText( final String data, final int attr ) throws JposException {

	}

  private void displayText0( String data, int attr ) throws JposException {

  }

	public void displayTextAt( int row, int column, final String data, int attr ) throws JposException {

	}

	public void errorOccurred(int errorCode, int errorCodeExtended, String errorLocus) {

	}


	public int getCapBlink() throws JposException {
		return 0;
	}

	public boolean getCapBrightness() throws JposException {
		return returnGetBooleanProperties("getCapBrightness()", capBrightness);
	}

	public int getCapCharacterSet() throws JposException {
		return returnGetIntProperties("getCapCharacterSet()", capCharacterSet);
	}

	public boolean getCapDescriptors() throws JposException {
		return returnGetBooleanProperties("getCapDescriptors()", capDescriptors);
	}

	public boolean getCapHMarquee() throws JposException {
		return returnGetBooleanProperties("getCapHMarquee()", capHMarquee);
	}

	public boolean getCapICharWait() throws JposException {
		return returnGetBooleanProperties("getCapICharWait()", capICharWait);
	}

	public boolean getCapVMarquee() throws JposException {
		return returnGetBooleanProperties("getCapVMarquee()", capVMarquee);
	}


	public int getCharacterSet() throws JposException {
		return returnGetIntProperties("getCharacterSet()", characterSet);
	}

	public String getCharacterSetList() throws JposException{
		return returnGetStringProperties("getCharacterSetList()", characterSetList);
	}


	public int getColumns() throws JposException {
		// currentWindow is 0 after initializeMembers and setCurrentWindow does not change it, so
		// this getter and its siblings report window 0. For example, getRows returns 2 and
		// getColumns returns 20.
		return returnGetIntProperties("getColumns()", windowList[currentWindow].columns);
	}

	public int getCurrentWindow() throws JposException{
		return returnGetIntProperties("getCurrentWindow()", currentWindow);
	}


	public int getCursorColumn() throws JposException{
		return returnGetIntProperties("getCursorColumn()", windowList[currentWindow].cursorColumn);
	}

	public int getCursorRow() throws JposException{
		return returnGetIntProperties("getCursorRow()", windowList[currentWindow].cursorRow);
	}

	public boolean getCursorUpdate() throws JposException{
		return returnGetBooleanProperties("getCursorUpdate()", windowList[currentWindow].cursorUpdate);
	}

	public int getDeviceBrightness() throws JposException{
		return returnGetIntProperties("getDeviceBrightness()", deviceBrightness);
	}

	public int getDeviceColumns() throws JposException{
		return returnGetIntProperties("getDeviceColumns()", deviceColumns);
	}

	public int getDeviceDescriptors() throws JposException{
		return returnGetIntProperties("getDeviceDescriptors()", deviceDescriptors);
	}

	public int getDeviceRows() throws JposException{
		return returnGetIntProperties("getDeviceRows()", deviceRows);
	}

	public String getDeviceServiceDescription() throws JposException{
		String desc = "Acme Retail JavaPOS LineDisplay Device Service,";
		int s = VSS_REVISION.indexOf(' ');
		int e = VSS_REVISION.lastIndexOf(' ');
		if(s >= 0 && e > s) {
			desc += "version 1.5." + VSS_REVISION.substring(s,e).trim();
		}
		s = VSS_DATE.indexOf(' ');
		e = VSS_DATE.lastIndexOf(' ');
		if(s >= 0 && e > s) {
			// Any ".:" in the date text becomes ".0", so a field stored as ".:0" gets its leading
			// zero back before it is appended.
			String d = VSS_DATE.substring(s,e).trim();
			s = d.indexOf(".:");
			if(s>=0)d = d.substring(0,s) + ".0" + d.substring(s+2);
			desc += " from " + d;
		}
		desc +=", \u00a9 Acme Retail 1998,1999,2000";
		return desc;
	}


	public int getDeviceServiceVersion() throws JposException{
		// 1005000 is version 1.5.0. The last number of the revision found between the spaces is
		// added to it.
		int res = 1005000;
		int s = VSS_REVISION.indexOf(' ');
		int e = VSS_REVISION.lastIndexOf(' ');
		if(s >= 0 && e > s) {
			String revision = VSS_REVISION.substring(s,e).trim();
			res += Integer.parseInt(revision.substring(revision.lastIndexOf('.') + 1));
		}
		return res;
	}


	public int getDeviceWindows() 	throws JposException{
		return returnGetIntProperties("getDeviceWindows()", deviceWindows);
	}


	public int getInterCharacterWait() 	throws JposException{
		return returnGetIntProperties("getInterCharacterWait()", windowList[currentWindow].interCharacterWait);
	}

	public int getMarqueeFormat() 	throws JposException{
		return returnGetIntProperties("getMarqueeFormat()", windowList[currentWindow].marqueeFormat);
	}

	public int getMarqueeRepeatWait() 	throws JposException{
		return returnGetIntProperties("getMarqueeRepeatWait()", windowList[currentWindow].marqueeRepeatWait);
	}

	public int getMarqueeType() 	throws JposException{
		return returnGetIntProperties("getMarqueeType()", windowList[currentWindow].marqueeType);
	}

	public int getMarqueeUnitWait() 	throws JposException{
		return returnGetIntProperties("getMarqueeUnitWait()", windowList[currentWindow].marqueeUnitWait);
	}

	public int getRows() 	throws JposException{
		return returnGetIntProperties("getRows()", windowList[currentWindow].rows);
	}

	/**
	 * Resets both the base-class fields and this class's capabilities. It runs from the
	 * constructor, so a new instance is closed, unclaimed and disabled.
	 */
	protected void initializeMembers(){
		checkHealthText 		= "";
		claimed					= false;
		deviceEnabled			= false;
		freezeEvents			= false;
		physicalDeviceDescription	= "";
		physicalDeviceName		= "";
		state					= JPOS_S_CLOSED;

		capBlink 			= 0;
		capBrightness		= false;
		capCharacterSet		= DISP_CCS_ASCII;
		capDescriptors 		= false;
		capHMarquee			= true;
		capICharWait		= true;
		capVMarquee			= true;
		characterSet		= DISP_CS_ASCII;
		// The string and characterSetListInternal list the same four codes in the same order, so a
		// change to one must be made to the other.
		characterSetList	= "101,437,998,999";
		characterSetListInternal = new int[4];
		characterSetListInternal[0] = 101;
		characterSetListInternal[1] = 437;
		characterSetListInternal[2] = 998;
		characterSetListInternal[3] = 999;
		currentWindow 		= 0;
		deviceBrightness	= 100;
		deviceColumns 		= 20;
		deviceDescriptors 	= 0;
		deviceRows 			= 2;
		deviceWindows 		= MAX_WINDOW;

		// Window 0 is the device itself; windows 1 to MAX_WINDOW are left to createWindow.
		windowList = new LDWindow[MAX_WINDOW + 1];
		windowList[0] = new LDWindow();
		// Window 0 takes the device dimensions, so the window getters report the 2 by 20 size
		// until another window becomes current.
		windowList[0].rows = deviceRows;
		windowList[0].columns = deviceColumns;

		capPowerReporting 	= 0;
		powerNotify 		= 0;
		powerState 			= JPOS_PS_UNKNOWN;

		callbacks		= null;
	}

	public void inputAvailable(byte[] data, int status) {

	}

	public void open(String logicalName, EventCallbacks cb) throws JposException{
		// Only prints a marker. The logical name and the callbacks are not kept, so callbacks
		// stays null as initializeMembers set it.
		System.out.println("open ld");
	}

	public void refreshWindow(int window) throws JposException{

	}

	public void release() throws JposException{

	}

	public void scrollText(int direction, int units) throws JposException{

	}

	public void setCharacterSet(int charSet) throws JposException{

	}

	public void setCurrentWindow(int window) throws JposException{

	}

	public void setCursorColumn(int column) throws JposException{

	}

	public void setCursorRow(int row) throws JposException{

	}

	public void setCursorUpdate(boolean bUpdate) throws JposException{

	}

	public void setDescriptor(int descriptor, int state) throws JposException{

	}

	public void setDeviceBrightness(int brightness) throws JposException{

	}

	public void setDeviceEnabled(boolean deviceEnabled) throws JposException{
		// Only stores the flag. checkHealth reads it to decide whether to throw JPOS_E_DISABLED.
		this.deviceEnabled = deviceEnabled;
	}

	public void setFreezeEvents(boolean freezeEvents) throws JposException{

	}

	public void setInterCharacterWait(int interCharacterWait) throws JposException{

	}

	public void setMarqueeFormat(int format) throws JposException{

	}

	public void setMarqueeRepeatWait(int repeatWait) throws JposException{

	}

	/**
	 * Synchronized on the service instance, so calls to it from different threads run one at a
	 * time.
	 */
	public synchronized void setMarqueeType(int marqueeType) throws JposException{

	}

	public void setMarqueeUnitWait(int timeout) throws JposException{

	}

	public void setPowerNotify(int powerNotification) throws JposException{


	}
}
