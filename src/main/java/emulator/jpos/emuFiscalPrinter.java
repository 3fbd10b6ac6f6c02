/*
 * Emulates a JavaPOS fiscal printer service so that a JavaPOS application can drive it without a
 * real device. open() fills the capability and property fields through setOpenProperty(). It then
 * creates an in-memory pipe: its write end is wrapped in dout, and its read end is handed to a
 * newly started FiscalPrinterThread. printRecItem() is the only method that sends data, writing
 * one fixed-layout record per call to dout for that thread to consume. Most other service methods
 * do nothing, and most getters return fixed literals rather than the fields. claim() and
 * setDeviceEnabled() only set their flags after their protected property hooks return. Because
 * dout is null until open() runs, open() must come before any printRecItem() call.
 */
package emulator.jpos;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import jpos.FiscalPrinterConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.services.EventCallbacks;
import jpos.services.FiscalPrinterService17;

/**
 * Implementing JposConst and FiscalPrinterConst lets the code use constants such as JPOS_PR_NONE,
 * FPTR_PS_MONITOR and FPTR_CC_ITALY without qualifying them.
 */
public class emuFiscalPrinter 
		extends emuBaseService
		implements FiscalPrinterService17, JposConst, FiscalPrinterConst
{

	/**
	 * Write end of the pipe that open() creates. It stays null until open() runs, and each open()
	 * call replaces it with a new stream. printRecItem() writes its records here, and they reach
	 * the FiscalPrinterThread started in the same open() call.
	 */
	public DataOutputStream dout;
	
	private static final String VSS_REVISION = "$Revision: 1.1.1.1 $";
    private static final String VSS_DATE = "$Modtime:: 2.10.:3 11:11    $";
    private static final int CP_OFF = 0;
    private static final int CP_OEM = 1;
    private static final int CP_ON = 2;
    protected String checkHealthText;
    protected boolean claimed;
    protected boolean deviceEnabled;
    protected boolean freezeEvents;
    protected int outputID;
    protected String physicalDeviceDescription;
    protected String physicalDeviceName;
    protected int state;
    protected int capPowerReporting;
    protected int powerNotify;
    protected int powerState;
    protected boolean capAdditionalHeader;
    protected boolean capAdditionalLines;
    protected boolean capAdditionalTrailer;
    protected boolean capAmountAdjustment;
    protected boolean capAmountNotPaid;
    protected boolean capChangeDue;
    protected boolean capCheckTotal;
    protected boolean capCoverSensor;
    protected boolean capDoubleWidth;
    protected boolean capDuplicateReceipt;
    protected boolean capEmptyReceiptIsVoidable;
    protected boolean capFiscalReceiptStation;
    protected boolean capFiscalReceiptType;
    protected boolean capFixedOutput;
    protected boolean capHasVatTable;
    protected boolean capIndependentHeader;
    protected boolean capItemList;
    protected boolean capJrnEmptySensor;
    protected boolean capJrnNearEndSensor;
    protected boolean capJrnPresent;
    protected boolean capMultiContractor;
    protected boolean capNonFiscalMode;
    protected boolean capOnlyVoidLastItem;
    protected boolean capOrderAdjustmentFirst;
    protected boolean capPackageAdjustment;
    protected boolean capPercentAdjustment;
    protected boolean capPositiveAdjustment;
    protected boolean capPostPreLine;
    protected boolean capPowerLossReport;
    protected boolean capPredefinedPaymentLines;
    protected boolean capReceiptNotPaid;
    protected boolean capRecEmptySensor;
    protected boolean capRecNearEndSensor;
    protected boolean capRecPresent;  
    protected boolean capRemainingFiscalMemory;
    protected boolean capReservedWord;
    protected boolean capSetCurrency;
    protected boolean capSetHeader;
    protected boolean capSetPOSID;
    protected boolean capSetStoreFiscalID;
    protected boolean capSetTrailer;
    protected boolean capSetVatTable;
    protected boolean capSlpEmptySensor;
    protected boolean capSlpFiscalDocument;
    protected boolean capSlpFullSlip;
    protected boolean capSlpNearEndSensor;
    protected boolean capSlpPresent;
    protected boolean capSlpValidation;
    protected boolean capSubAmountAdjustment;
    protected boolean capSubPercentAdjustment;
    protected boolean capSubtotal;
    protected boolean capTotalizerType;
    protected boolean capTrainingMode;
    protected boolean capValidateJournal;
    protected boolean capXReport;
    protected int actualCurrency;
    protected String additionalHeader;
    protected String additionalTrailer;
    protected int amountDecimalPlace;
    protected boolean asyncMode;
    protected String changeDue;
    protected boolean checkTotal;
    protected int contractorId;
    protected int countryCode;
    protected boolean coverOpen;
    protected int dateType;
    protected boolean dayOpened;
    protected int descriptionLength;
    protected boolean duplicateReceipt;
    protected int errorLevel;
    protected int errorOutID;
    protected int errorState;
    protected int errorStation;
    protected String errorString;
    protected int fiscalReceiptStation;
    protected int fiscalReceiptType;
    protected boolean flagWhenIdle;
    protected boolean jrnEmpty;
    protected boolean jrnNearEnd;
    protected int messageLength;
    protected int messageType;
    protected int numHeaderLines;
    protected int numTrailerLines;
    protected int numVatRates;
    protected String postLine;
    protected String predefinedPaymentLines;
    protected String preLine;
    protected int printerState;
    protected int quantityDecimalPlaces;
    protected int quantityLength;
    protected boolean recEmpty;
    protected boolean recNearEnd;
    protected int remainingFiscalMemory;
    protected String reservedWord;
    protected boolean slpEmpty;
    protected boolean slpNearEnd;
    protected int slipSelection;
    protected int totalizerType;
    protected boolean trainingModeActive;
    /**
     * Boolean.getBoolean reads the named system property once, when the class loads. The flag is
     * true only if that property is set to "true", ignoring case. Any other value, or no property
     * at all, gives false.
     */
    static boolean debug = Boolean.getBoolean("WNJavaPOS.debug.ds.FiscalPrinterItaly");
    final String serviceConfSubkey = "service.FiscalPrinter.";
    protected String traceModule;
    protected EventCallbacks callbacks;
    protected OSServiceConfiguration serviceConfiguration;
    protected String logicalname;
    protected String errorText;
    protected String errorTextextended;
    protected int errorCode;
    protected String printErrStr;
    protected int extErrCode;
    protected byte[] ASBBuff;
    protected byte[] ESCsBuff;
    protected byte[] ESCmBuff;
    protected int ESCsLen;
    protected int ESCmLen;
    protected boolean ESCsFlag;
    protected boolean NAReset;
    protected int actualStation;
    protected byte GS_ENQStatus;
    protected boolean beginInsertion;
    protected boolean endInsertion;
    protected boolean beginRemoval;
    protected boolean endRemoval;
    protected int SUE_Power;
    protected int SUE_Cover;
    protected int SUE_Receipt;
    protected int SUE_Journal;
    protected int SUE_Slip;
    protected boolean offlineFlag;
    protected boolean mechErr;
    protected boolean afterErrInitFlag;
    protected boolean freezeEventFlag;
    protected String propQueuingMode;
    protected int propWaitDocStart;
    protected String propCodePageMapping;
    protected int propSpacePage;
    protected String propFiscalCounty;
    protected String propPrinterType;
    protected boolean queuingMode;
    protected boolean slipPresent;
    protected int codePageMapping;
    protected int COMPort;
    protected boolean recVoidFirst;
    protected int mfcFiscalDocumentType;
    protected int mfcDocumentAmount;
    protected byte[] cuBuff;
    protected byte[] tpBuff;
    protected long totalPayment;
    protected long totalToBePaid;
    protected int textLen1;
    protected int textLen2;
    protected int textLen3;
    protected int textLen4;
    protected int textLen5;
    protected byte[] headerLine1;
    protected byte[] headerLine2;
    protected byte[] headerLine3;
    protected byte[] headerLine4;
    protected byte[] headerLine5;
    protected boolean mfcCancel;
    protected boolean setEnablePropertyInit;
    protected int AdditionalHeaderTrailer_Len;
    Object Sync;
    /**
     * These byte constants carry the standard ASCII values of the control characters they are
     * named after, for example LF = 10, CR = 13 and ESC = 27.
     */
    static final byte NUL = 0;
    static final byte ENQ = 5;
    static final byte LF = 10;
    static final byte FF = 12;
    static final byte CR = 13;
    static final byte DLE = 16;
    static final byte ESC = 27;
    static final byte GS = 29;
    static final byte BLANK = 32;
    static final int MFB = 128;
    static final int MFB1 = 129;
    static final int MFB2 = 130;
    static final int MFE = 131;
    static final int TIMER1 = 1000;
    static final int TIMER2 = 6000;
    static final int interval = 30;
    static final int tryNr = 300;
    static final int ArticleSell_Len = 28;
    static final int StornoComment_Len = 18;
    static final int AdjustmentComment_Len = 22;
    static final int ResoComment_Len = 24;
    static final int RecNotPaid_Len = 1;
    static final int TaxIdLen_Len = 18;
    static final int SetHeader_Num = 5;
    static final int PrintLine_Len = 31;
    static final int FreePrintRestricted_Len = 34;
    static final int Message_Len = 34;
    static final int PrePostLine_Len = 34;
    static final int ChangeDue_Len = 34;
    static final int FreePrintNormal_Len_ND77 = 240;
    static final int FreePrintNormal_Len_THF = 40;
    static final int GET_END_OF_DAY_DATE = 2;
    static final int SET_FISCAL_DOCUMENT_TYPE = 3;
    static final int INIT_HWDATA = 2081950;
    static final int INIT_FORMAT_MFMEM = 2081951;
    static final int INIT_FORMAT_MFMEM_FULLY = 2081952;
    static final int INIT_WRITE_SNO_BL = 2081953;
    static final int SET_CURRENCY_CHANGE_DATE = 2081954;
    static final long L0 = 0L;
    static final long L50 = 50L;
    static final long L100 = 100L;
    static final long L5000 = 5000L;
    static final long L10000 = 10000L;
    static final long _I64_MAX = 1000000000L;
    static final long _I64_MIN = -1000000001L;

    public emuFiscalPrinter()
    {
        // Only passes the service name and the flag true to emuBaseService; no field of this class
        // is set here.
        super("emuFiscalPrinter", true);
    }

    /**
     * Prints a fixed debug line to standard output on every call. It returns 2 whatever
     * amountDecimalPlace holds, even though setOpenProperty sets that field to 0.
     */
    public int getAmountDecimalPlaces()
        throws JposException
    {
    	System.out.println("kjhgkjh");
        return 2;
    }

    /**
     * Accepts any document type and returns without changing state or throwing.
     */
    public void beginFiscalDocument(int i)
        throws JposException
    {
    }

    /**
     * Ignores the flag and prints the same text as beginNonFiscal(), so console output alone
     * cannot tell these two calls apart.
     */
    public void beginFiscalReceipt(boolean flag)
        throws JposException
    {
    	System.out.println("begin non fiscal");
    	
    }

    /**
     * Accepts any station and document type and leaves all state unchanged.
     */
    public void beginFixedOutput(int i, int j)
        throws JposException
    {
    }

    public void beginInsertion(int i)
        throws JposException
    {
    }

    public void beginItemList(int i)
        throws JposException
    {
    }

    /**
     * Only prints to standard output. No printerState or other field changes, so getPrinterState()
     * is unaffected.
     */
    public void beginNonFiscal()
        throws JposException
    {
    	System.out.println("begin non fiscal");
    }

    public void beginRemoval(int i)
        throws JposException
    {
    }

    public void beginTraining()
        throws JposException
    {
    }

    /**
     * Prints a line and ignores the level argument. checkHealthText is not updated, and
     * getCheckHealthText() keeps returning its fixed literal.
     */
    public void checkHealth(int i)
        throws JposException
    {
    	System.out.println("check healt");
    }

    /**
     * The timeout argument is ignored. If setClaimProperty() throws, claimed stays at its previous
     * value, because it is assigned last.
     */
    public void claim(int i)
        throws JposException
    {
    	System.out.println("claim FP");
    	// beginNonFiscal() here only prints, so it does not change printerState or any other field
    	// before the claim hook runs.
    	beginNonFiscal();
    	setClaimProperty();
    	// getClaimed() does not read this field, so callers still see false after a successful
    	// claim.
    	claimed=true;
    	
    }

    public void clearError()
        throws JposException
    {
    }

    public void clearOutput()
        throws JposException
    {
    }

    /**
     * Does nothing. deviceEnabled, claimed, dout and the thread started by open() all keep their
     * state after this returns.
     */
    public void close()
        throws JposException
    {
    }

    public void deleteInstance()
    {
    }

    /**
     * Ignores the command, the data array and the object. Any values the caller placed in them
     * come back unchanged.
     */
    public void directIO(int i, int ai[], Object obj)
        throws JposException
    {
    }

    public void endFiscalDocument()
        throws JposException
    {
    }

    public void endFiscalReceipt(boolean flag)
        throws JposException
    {
    }

    public void endFixedOutput()
        throws JposException
    {
    }

    public void endInsertion()
        throws JposException
    {
    }

    public void endItemList()
        throws JposException
    {
    }

    public void endNonFiscal()
        throws JposException
    {
    }

    public void endRemoval()
        throws JposException
    {
    }

    public void endTraining()
        throws JposException
    {
    }

    /**
     * Receives error notifications but records nothing; errorLevel, errorState and errorString are
     * untouched.
     */
    public void errorOccurred(int i, int j, String s)
    {
    }

    /**
     * From here on, the property getters return literals and do not read the fields of the same
     * name. Changing a value that callers see therefore means editing the getter, not the field.
     */
    public int getActualCurrency()
        throws JposException
    {
        return 0;
    }

    public String getAdditionalHeader()
        throws JposException
    {
        // Returns null rather than an empty string, so callers that dereference the result must
        // check for null first.
        return null;
    }

    public String getAdditionalTrailer()
        throws JposException
    {
        return "sss";
    }

    public int getAmountDecimalPlace()
        throws JposException
    {
        return 2;
    }

    public boolean getAsyncMode()
        throws JposException
    {
        return false;
    }

    /**
     * Among the boolean capability getters, only getCapJrnPresent() and getCapRecPresent() return
     * true. For example, getCapNonFiscalMode() returns false even after setOpenProperty() has set
     * capNonFiscalMode to true.
     */
    public boolean getCapAdditionalHeader()
        throws JposException
    {
        return false;
    }

    public boolean getCapAdditionalLines()
        throws JposException
    {
        return false;
    }

    public boolean getCapAdditionalTrailer()
        throws JposException
    {
        return false;
    }

    public boolean getCapAmountAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapAmountNotPaid()
        throws JposException
    {
        return false;
    }

    public boolean getCapChangeDue()
        throws JposException
    {
        return false;
    }

    public boolean getCapCheckTotal()
        throws JposException
    {
        return false;
    }

    public boolean getCapCoverSensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapDoubleWidth()
        throws JposException
    {
        return false;
    }

    public boolean getCapDuplicateReceipt()
        throws JposException
    {
        return false;
    }

    public boolean getCapEmptyReceiptIsVoidable()
        throws JposException
    {
        return false;
    }

    public boolean getCapFiscalReceiptStation()
        throws JposException
    {
        return false;
    }

    public boolean getCapFiscalReceiptType()
        throws JposException
    {
        return false;
    }

    public boolean getCapFixedOutput()
        throws JposException
    {
        return false;
    }

    public boolean getCapHasVatTable()
        throws JposException
    {
        return false;
    }

    public boolean getCapIndependentHeader()
        throws JposException
    {
        return false;
    }

    public boolean getCapItemList()
        throws JposException
    {
        return false;
    }

    public boolean getCapJrnEmptySensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapJrnNearEndSensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapJrnPresent()
        throws JposException
    {
        return true;
    }

    public boolean getCapMultiContractor()
        throws JposException
    {
        return false;
    }

    public boolean getCapNonFiscalMode()
        throws JposException
    {
        return false;
    }

    public boolean getCapOnlyVoidLastItem()
        throws JposException
    {
        return false;
    }

    public boolean getCapOrderAdjustmentFirst()
        throws JposException
    {
        return false;
    }

    public boolean getCapPackageAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapPercentAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapPositiveAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapPostPreLine()
        throws JposException
    {
        return false;
    }

    public boolean getCapPowerLossReport()
        throws JposException
    {
        return false;
    }

    public int getCapPowerReporting()
        throws JposException
    {
        // Matches the capPowerReporting value that setOpenProperty() assigns, so power reporting
        // looks disabled both before and after open().
        return JPOS_PR_NONE;
    }

    public boolean getCapPredefinedPaymentLines()
        throws JposException
    {
        return false;
    }

    public boolean getCapRecEmptySensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapRecNearEndSensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapRecPresent()
        throws JposException
    {
        return true;
    }

    public boolean getCapReceiptNotPaid()
        throws JposException
    {
        return false;
    }

    public boolean getCapRemainingFiscalMemory()
        throws JposException
    {
        return false;
    }

    public boolean getCapReservedWord()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetCurrency()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetHeader()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetPOSID()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetStoreFiscalID()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetTrailer()
        throws JposException
    {
        return false;
    }

    public boolean getCapSetVatTable()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpEmptySensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpFiscalDocument()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpFullSlip()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpNearEndSensor()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpPresent()
        throws JposException
    {
        return false;
    }

    public boolean getCapSlpValidation()
        throws JposException
    {
        return false;
    }

    public boolean getCapSubAmountAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapSubPercentAdjustment()
        throws JposException
    {
        return false;
    }

    public boolean getCapSubtotal()
        throws JposException
    {
        return false;
    }

    public boolean getCapTotalizerType()
        throws JposException
    {
        return false;
    }

    public boolean getCapTrainingMode()
        throws JposException
    {
        return false;
    }

    public boolean getCapValidateJournal()
        throws JposException
    {
        return false;
    }

    public boolean getCapXReport()
        throws JposException
    {
        return false;
    }

    public String getChangeDue()
        throws JposException
    {
        return "QQQ";
    }

    public String getCheckHealthText()
        throws JposException
    {
        return "QQQ";
    }

    public boolean getCheckTotal()
        throws JposException
    {
        return false;
    }

    /**
     * Always false, independent of the claimed field that claim() sets to true.
     */
    public boolean getClaimed()
        throws JposException
    {
        return false;
    }

    public int getContractorId()
        throws JposException
    {
        return 0;
    }

    public int getCountryCode()
        throws JposException
    {
        return 0;
    }

    public boolean getCoverOpen()
        throws JposException
    {
        return false;
    }

    /**
     * Leaves both output arrays untouched, so the caller reads back whatever its arrays already
     * held.
     */
    public void getData(int i, int ai[], String as[])
        throws JposException
    {
    }

    /**
     * Writes nothing into the array, so any date element the caller passed keeps its old contents.
     */
    public void getDate(String as[])
        throws JposException
    {
    }

    public int getDateType()
        throws JposException
    {
        return 0;
    }

    public boolean getDayOpened()
        throws JposException
    {
        return false;
    }

    public int getDescriptionLength()
        throws JposException
    {
        return 0;
    }

    /**
     * The only getter here that reads a field. It reports the value setDeviceEnabled() stored,
     * which is false until that method has succeeded with true.
     */
    public boolean getDeviceEnabled()
        throws JposException
    {
        return deviceEnabled;
    }

    public String getDeviceServiceDescription()
        throws JposException
    {
        return "sss";
    }

    public int getDeviceServiceVersion()
        throws JposException
    {
        // In JavaPOS version encoding (major × 1,000,000 + minor × 1,000 + build), 1007000 is
        // 1.7.0, the level of the FiscalPrinterService17 interface implemented here.
        return 1007000;
    }

    public boolean getDuplicateReceipt()
        throws JposException
    {
        return false;
    }

    public int getErrorLevel()
        throws JposException
    {
        return 0;
    }

    public int getErrorOutID()
        throws JposException
    {
        return 0;
    }

    public int getErrorState()
        throws JposException
    {
        return 0;
    }

    public int getErrorStation()
        throws JposException
    {
        return 0;
    }

    public String getErrorString()
        throws JposException
    {
        return "WWW";
    }

    public int getFiscalReceiptStation()
        throws JposException
    {
        return 0;
    }

    public int getFiscalReceiptType()
        throws JposException
    {
        return 0;
    }

    public boolean getFlagWhenIdle()
        throws JposException
    {
        return false;
    }

    /**
     * Always false, since setFreezeEvents() stores nothing.
     */
    public boolean getFreezeEvents()
        throws JposException
    {
        return false;
    }

    public boolean getJrnEmpty()
        throws JposException
    {
        return false;
    }

    public boolean getJrnNearEnd()
        throws JposException
    {
        return false;
    }

    public int getMessageLength()
        throws JposException
    {
        return 0;
    }

    public int getMessageType()
        throws JposException
    {
        return 0;
    }

    public int getNumHeaderLines()
        throws JposException
    {
        return 0;
    }

    public int getNumTrailerLines()
        throws JposException
    {
        return 0;
    }

    public int getNumVatRates()
        throws JposException
    {
        return 0;
    }

    public int getOutputID()
        throws JposException
    {
        return 0;
    }

    public String getPhysicalDeviceDescription()
        throws JposException
    {
        return "physicalDeviceDescription";
    }

    public String getPhysicalDeviceName()
        throws JposException
    {
        // Returns a fixed literal, so the name that open() assigns to physicalDeviceName is never
        // reported here.
        return "physicalDeviceName";
    }

    public String getPostLine()
        throws JposException
    {
        return "postLine";
    }

    public int getPowerNotify()
        throws JposException
    {
        // Same value setOpenProperty() assigns to powerNotify. setPowerNotify() cannot change it,
        // because that setter stores nothing.
        return JPOS_PN_DISABLED;
    }

    public int getPowerState()
        throws JposException
    {
        return 0;
    }

    public String getPreLine()
        throws JposException
    {
        return "preLine";
    }

    public String getPredefinedPaymentLines()
        throws JposException
    {
        return "sssss";
    }

    public int getPrinterState()
        throws JposException
    {
        // Returns 0 whatever printerState holds, including the FPTR_PS_MONITOR value that open()
        // leaves in it.
        return 0;
    }

    public int getQuantityDecimalPlaces()
        throws JposException
    {
        // Returns 2 even though setOpenProperty() sets quantityDecimalPlaces to 0.
        return 2;
    }

    public int getQuantityLength()
        throws JposException
    {
        return 0;
    }

    public boolean getRecEmpty()
        throws JposException
    {
        return false;
    }

    public boolean getRecNearEnd()
        throws JposException
    {
        return false;
    }

    public int getRemainingFiscalMemory()
        throws JposException
    {
        return 0;
    }

    public String getReservedWord()
        throws JposException
    {
        return "reservedWord";
    }

    public int getSlipSelection()
        throws JposException
    {
        return 0;
    }

    public boolean getSlpEmpty()
        throws JposException
    {
        return false;
    }

    public boolean getSlpNearEnd()
        throws JposException
    {
        return false;
    }

    public int getState()
        throws JposException
    {
        // Returns 0 regardless of the state field, which initializeMembers() sets to
        // JPOS_S_CLOSED.
        return 0;
    }

    /**
     * Leaves the result array unchanged for any totalizer and type, so no total is ever reported.
     */
    public void getTotalizer(int i, int j, String as[])
        throws JposException
    {
    }

    public int getTotalizerType()
        throws JposException
    {
        return 0;
    }

    public boolean getTrainingModeActive()
        throws JposException
    {
        return false;
    }

    /**
     * The output array comes back as passed, so a caller gets no VAT rate from it.
     */
    public void getVatEntry(int i, int j, int ai[])
        throws JposException
    {
    }

    /**
     * Puts every field it lists back to a neutral start value and allocates fresh byte buffers, so
     * earlier buffer contents are dropped. Its capability values differ from setOpenProperty();
     * for example, capNonFiscalMode is false here but true after open(). Whichever method ran last
     * decides the field values. It leaves dout, outputID, traceModule, Sync and the three power
     * fields unchanged.
     */
    protected void initializeMembers()
    {
        checkHealthText = "";
        claimed = false;
        deviceEnabled = false;
        freezeEvents = false;
        physicalDeviceDescription = "[physicalDeviceDescription]";
        physicalDeviceName = "[physicalDeviceName]";
        state = JPOS_S_CLOSED;
        capAdditionalHeader = false;
        capAdditionalLines = false;
        capAdditionalTrailer = false;
        capAmountAdjustment = false;
        capAmountNotPaid = false;
        capChangeDue = false;
        capCheckTotal = false;
        capCoverSensor = false;
        capDoubleWidth = false;
        capDuplicateReceipt = false;
        capEmptyReceiptIsVoidable = false;
        capFiscalReceiptStation = false;
        capFiscalReceiptType = false;
        capFixedOutput = false;
        capHasVatTable = false;
        capIndependentHeader = false;
        capItemList = false;
        capJrnEmptySensor = false;
        capJrnNearEndSensor = false;
        capJrnPresent = true;
        capMultiContractor = false;
        capNonFiscalMode = false;
        capOnlyVoidLastItem = false;
        capOrderAdjustmentFirst = false;
        capPackageAdjustment = false;
        capPercentAdjustment = false;
        capPositiveAdjustment = false;
        capPostPreLine = false;
        capPowerLossReport = false;
        capPredefinedPaymentLines = false;
        capReceiptNotPaid = false;
        capRecEmptySensor = false;
        capRecNearEndSensor = false;
        capRecPresent = true;
        capRemainingFiscalMemory = false;
        capReservedWord = false;
        capSetCurrency = false;
        capSetHeader = false;
        capSetPOSID = false;
        capSetStoreFiscalID = false;
        capSetTrailer = false;
        capSetVatTable = false;
        capSlpEmptySensor = false;
        capSlpFiscalDocument = false;
        capSlpFullSlip = false;
        capSlpNearEndSensor = false;
        capSlpPresent = false;
        capSlpValidation = false;
        capSubAmountAdjustment = false;
        capSubPercentAdjustment = false;
        capSubtotal = false;
        capTotalizerType = false;
        capTrainingMode = false;
        capValidateJournal = false;
        capXReport = false;
        actualCurrency = 0;
        additionalHeader = "";
        additionalTrailer = "";
        amountDecimalPlace = 0;
        asyncMode = false;
        changeDue = "";
        checkTotal = false;
        contractorId = 0;
        countryCode = 0;
        coverOpen = false;
        dateType = 0;
        dayOpened = false;
        descriptionLength = 0;
        duplicateReceipt = false;
        errorLevel = 0;
        errorOutID = 0;
        errorState = 0;
        errorStation = 0;
        errorString = "";
        fiscalReceiptStation = 0;
        fiscalReceiptType = 0;
        flagWhenIdle = false;
        jrnEmpty = false;
        jrnNearEnd = false;
        messageLength = 0;
        messageType = 0;
        numHeaderLines = 0;
        numTrailerLines = 0;
        numVatRates = 0;
        postLine = "";
        predefinedPaymentLines = "";
        preLine = "";
        printerState = 0;
        quantityDecimalPlaces = 0;
        quantityLength = 0;
        recEmpty = false;
        recNearEnd = false;
        remainingFiscalMemory = 0;
        reservedWord = "";
        slpEmpty = false;
        slpNearEnd = false;
        slipSelection = 0;
        totalizerType = 0;
        trainingModeActive = false;
        // With callbacks null, nothing in this class can deliver events; open() does not store the
        // EventCallbacks it receives either.
        callbacks = null;
        serviceConfiguration = null;
        logicalname = "";
        errorText = "";
        errorTextextended = "";
        errorCode = 0;
        printErrStr = "";
        extErrCode = 0;
        // Each call allocates new arrays: 4 bytes, 260 bytes and 7 bytes here, then 50 bytes for
        // each of the five header lines below. All bytes start at zero.
        ASBBuff = new byte[4];
        ESCsBuff = new byte[260];
        ESCmBuff = new byte[7];
        ESCsLen = 0;
        ESCmLen = 0;
        ESCsFlag = false;
        NAReset = false;
        actualStation = 0;
        GS_ENQStatus = 0;
        beginInsertion = false;
        endInsertion = false;
        beginRemoval = false;
        endRemoval = false;
        SUE_Power = 0;
        SUE_Cover = 0;
        SUE_Receipt = 0;
        SUE_Journal = 0;
        SUE_Slip = 0;
        offlineFlag = false;
        mechErr = false;
        afterErrInitFlag = false;
        freezeEventFlag = false;
        propQueuingMode = "";
        propWaitDocStart = 0;
        propCodePageMapping = "";
        propSpacePage = 0;
        propFiscalCounty = "";
        propPrinterType = "";
        queuingMode = false;
        slipPresent = false;
        codePageMapping = 0;
        COMPort = 0;
        recVoidFirst = false;
        mfcFiscalDocumentType = 48;
        mfcDocumentAmount = 0;
        cuBuff = null;
        tpBuff = null;
        totalPayment = 0L;
        totalToBePaid = 0L;
        textLen1 = 0;
        textLen2 = 0;
        textLen3 = 0;
        textLen4 = 0;
        textLen5 = 0;
        headerLine1 = new byte[50];
        headerLine2 = new byte[50];
        headerLine3 = new byte[50];
        headerLine4 = new byte[50];
        headerLine5 = new byte[50];
        mfcCancel = false;
        setEnablePropertyInit = false;
        AdditionalHeaderTrailer_Len = 0;
    }

    /**
     * Ignores incoming bytes and their count. No status field is updated from them.
     */
    public void inputAvailable(byte abyte0[], int i)
    {
    }
    
    
    public void open(String deviceName, EventCallbacks eventCallbacks)
            throws JposException
        {
    		// The device name and the EventCallbacks argument are not used anywhere in this
    		// method.
    		System.out.println("open FP");
    	 	// Runs first, so the capability and property fields are set before the pipe and thread
    	 	// exist. If it throws, no pipe is created and dout keeps its previous value.
    	 	setOpenProperty();
    	 	
    	 	
    	 	// setOpenProperty() does not touch this field, so this value survives.
    	 	// getPhysicalDeviceName() still returns its own literal.
    	 	this.physicalDeviceName="Fiscal printer Italy";
            // A fresh pipe is made on every open(). A second open() replaces dout, while the
            // earlier thread keeps reading the old pipe.
            PipedOutputStream out = new PipedOutputStream();
            dout = new DataOutputStream(out);
        
            
        
            // Connecting the input stream to out is what lets data written to dout reach the
            // thread. If the constructor throws IOException, the exception is swallowed, no thread
            // starts, and later writes to dout fail with IOException.
            try  {
              // The PipedInputStream buffer holds 1024 bytes by default. Once it is full, a write
              // to dout blocks until FiscalPrinterThread reads, so that thread must keep draining
              // the pipe.
              PipedInputStream in = new PipedInputStream(out);
              FiscalPrinterThread fpserverthread =
                 new FiscalPrinterThread(in);
              // Started before open() returns, so the reader is already running when the first
              // printRecItem() writes.
              fpserverthread.start();
            } catch(IOException e) {}
            
        }
    
   
	
	
    public void printDuplicateReceipt()
        throws JposException
    {
    }

    public void printFiscalDocumentLine(String s)
        throws JposException
    {
    }

    public void printFixedOutput(int i, int j, String s)
        throws JposException
    {
    }

    /**
     * Ignores its buffer, offset, length and flag and reports 0.
     */
    protected int printHelper(byte abyte0[], int i, int j, boolean flag)
    {
        return 0;
    }

    public void printNormal(int i, String s)
        throws JposException
    {
    	// Uses print rather than println, so the next console output continues on the same line.
    	// The station and text arguments are ignored.
    	System.out.print("print normqal");
    }

    public void printPeriodicTotalsReport(String s, String s1)
        throws JposException
    {
    }

    public void printPowerLossReport()
        throws JposException
    {
    }

    public void printRecCash(long l)
        throws JposException
    {
    }

    /**
     * Sends one 48-byte record to FiscalPrinterThread through dout: a 4-byte big-endian type, a
     * 40-byte description, and a 4-byte big-endian price. The reader must read the fields in this
     * same order. Quantity, VAT info, unit price and unit name are not sent. A null description
     * throws NullPointerException at getBytes(). Nothing locks around the three writes, so
     * concurrent calls must not share dout.
     */
    public void printRecItem(String description, long price, int quantity, int vatInfo, long unitPrice,
                             String unitName)
        throws JposException
    {
    	// This value is written as the first int of each record.
    	int type=20;
    	// the description is sent as a fixed 40-byte field
    	byte[] descriptionBytes= new byte[40];
    	// getBytes() uses the platform default charset, so a character can take more than one
    	// byte. For example, "MILK" gives 4 bytes, which are copied and followed by 36 zero bytes.
    	// A 50-byte result is cut to its first 40 bytes, and the cut may split a multi-byte
    	// character.
    	byte[] text=description.getBytes();
    	System.arraycopy(text,0,descriptionBytes,0,Math.min(text.length,40));
    	
    	try {
    		// If open() has not run yet, dout is null here and this call throws
    		// NullPointerException. That exception is not caught by the IOException handler below.
    		dout.writeInt(type);
    		dout.write(descriptionBytes,0,40);
    		// The cast keeps only the low 32 bits of the long. A price of 1250 is sent as 1250,
    		// but 5,000,000,000 is sent as 705,032,704 (5,000,000,000 − 4,294,967,296).
    		dout.writeInt((int)price);
    		// Concatenating a byte array prints its default toString, a type and hash code, not
    		// the description text.
    		System.out.println("printrecitem:"+type+","+descriptionBytes+","+price);
    		
    		
    		} 
    	catch (IOException ex)
          {
            // The IOException is reported only on the console. The method then returns normally,
            // so the caller gets no JposException and cannot tell that the record was lost.
            System.out.println(ex.getMessage());
           }
   
    }

    public void printRecItemAdjustment(int i, String s, long l, int j)
        throws JposException
    {
    }

    public void printRecItemFuel(String s, long l, int i, int j, long l1, String s1, long l2, String s2)
        throws JposException
    {
    }

    public void printRecItemFuelVoid(String s, long l, int i, long l1)
        throws JposException
    {
    }

    public void printRecMessage(String s)
        throws JposException
    {
    }

    public void printRecNotPaid(String s, long l)
        throws JposException
    {
    }

    public void printRecPackageAdjustVoid(int i, String s)
        throws JposException
    {
    }

    public void printRecPackageAdjustment(int i, String s, String s1)
        throws JposException
    {
    }

    public void printRecRefund(String s, long l, int i)
        throws JposException
    {
    }

    public void printRecRefundVoid(String s, long l, int i)
        throws JposException
    {
    }

    /**
     * Takes the subtotal amount and does nothing with it; nothing is written to dout.
     */
    public void printRecSubtotal(long l)
        throws JposException
    {
    }

    public void printRecSubtotalAdjustVoid(int i, long l)
        throws JposException
    {
    }

    public void printRecSubtotalAdjustment(int i, String s, long l)
        throws JposException
    {
    }

    public void printRecTaxID(String s)
        throws JposException
    {
    }

    /**
     * Ignores total, payment and description, so nothing is sent to the pipe and printerState is
     * not changed.
     */
    public void printRecTotal(long l, long l1, String s)
        throws JposException
    {
    }

    public void printRecVoid(String s)
        throws JposException
    {
    }

    public void printRecVoidItem(String s, long l, int i, int j, long l1, int k)
        throws JposException
    {
    }

    public void printReport(int i, String s, String s1)
        throws JposException
    {
    }

    public void printXReport()
        throws JposException
    {
    }

    /**
     * Accepts the call and returns without any report output or state change.
     */
    public void printZReport()
        throws JposException
    {
    }

    protected void prtResetInit()
        throws JposException
    {
    }

    public void release()
        throws JposException
    {
    }

    public void resetPrinter()
        throws JposException
    {
    }

    /**
     * Reports 0 for any input and sends nothing, not even through dout.
     */
    protected int sendData(int i, byte abyte0[], int j, boolean flag)
    {
        return 0;
    }

    public void setAdditionalHeader(String s)
        throws JposException
    {
    }

    public void setAdditionalTrailer(String s)
        throws JposException
    {
    }

    public void setAsyncMode(boolean flag)
        throws JposException
    {
    }

    public void setChangeDue(String s)
        throws JposException
    {
    }

    public void setCheckTotal(boolean flag)
        throws JposException
    {
    }

    /**
     * Empty, so claim() succeeds after its two prints and never throws from this step.
     */
    protected void setClaimProperty()
        throws JposException
    {
    }

    public void setContractorId(int i)
        throws JposException
    {
    }

    public void setCurrency(int i)
        throws JposException
    {
    }

    public void setDate(String s)
        throws JposException
    {
    }

    public void setDateType(int i)
        throws JposException
    {
    }

    /**
     * deviceEnabled takes the flag only after setEnabledProperty returns without throwing. It is
     * the field getDeviceEnabled reports.
     */
    public void setDeviceEnabled(boolean flag)
        throws JposException
    {
    	System.out.println("enable FP");
    	setEnabledProperty();
    	deviceEnabled=flag;
    	
    }

    public void setDuplicateReceipt(boolean flag)
        throws JposException
    {
    }

    /**
     * Empty, so setDeviceEnabled() always stores its flag. Any check added here that throws would
     * leave deviceEnabled at its previous value.
     */
    protected void setEnabledProperty()
        throws JposException
    {
    }

    public void setFiscalReceiptStation(int i)
        throws JposException
    {
    }

    public void setFiscalReceiptType(int i)
        throws JposException
    {
    }

    public void setFlagWhenIdle(boolean flag)
        throws JposException
    {
    }

    /**
     * The flag is not stored. freezeEvents and freezeEventFlag keep their values, and
     * getFreezeEvents() still returns false.
     */
    public void setFreezeEvents(boolean flag)
        throws JposException
    {
    }

    /**
     * The line number, text and double-width flag are all ignored. headerLine1 to headerLine5 and
     * textLen1 to textLen5 stay as they are.
     */
    public void setHeaderLine(int i, String s, boolean flag)
        throws JposException
    {
    }

    public void setMessageType(int i)
        throws JposException
    {
    }

    /**
     * Sets the power, capability and property fields in one pass when open() calls it. It does not
     * read any parameter; its only input is slipPresent. It allocates nothing, so the byte buffers
     * keep their current references, which are null unless initializeMembers() ran.
     */
    protected void setOpenProperty()
        throws JposException
    {
        capPowerReporting = JPOS_PR_NONE;
        powerNotify = JPOS_PN_DISABLED;
        // Unknown, matching no power reporting.
        powerState = JPOS_PS_UNKNOWN;
        capAdditionalHeader = false;
        capAdditionalLines = true;
        capAdditionalTrailer = true;
        capAmountAdjustment = true;
        capAmountNotPaid = true;
        capChangeDue = true;
        capCheckTotal = true;
        capCoverSensor = true;
        capDoubleWidth = true;
        capDuplicateReceipt = false;
        capEmptyReceiptIsVoidable = true;
        capFiscalReceiptStation = false;
        capFiscalReceiptType = false;
        capFixedOutput = false;
        capHasVatTable = false;
        capIndependentHeader = false;
        capItemList = false;
        capJrnEmptySensor = true;
        capJrnNearEndSensor = true;
        capJrnPresent = true;
        capMultiContractor = false;
        capNonFiscalMode = true;
        capOnlyVoidLastItem = false;
        capOrderAdjustmentFirst = false;
        capPackageAdjustment = false;
        capPercentAdjustment = false;
        capPositiveAdjustment = false;
        capPostPreLine = true;
        capPowerLossReport = false;
        capPredefinedPaymentLines = false;
        capReceiptNotPaid = true;
        capRecEmptySensor = true;
        capRecNearEndSensor = true;
        capRecPresent = true;
        capRemainingFiscalMemory = false;
        capReservedWord = true;
        capSetCurrency = true;
        capSetHeader = true;
        capSetPOSID = false;
        capSetStoreFiscalID = false;
        capSetTrailer = false;
        capSetVatTable = false;
        // All six slip capabilities copy slipPresent, which open() does not set. If it is still
        // false, for example, every slip capability becomes false.
        capSlpPresent = slipPresent;
        capSlpEmptySensor = slipPresent;
        capSlpFiscalDocument = slipPresent;
        capSlpFullSlip = slipPresent;
        capSlpNearEndSensor = slipPresent;
        capSlpValidation = slipPresent;
        capSubAmountAdjustment = true;
        capSubPercentAdjustment = false;
        capSubtotal = true;
        capTotalizerType = true;
        capTrainingMode = true;
        capValidateJournal = false;
        capXReport = false;
        amountDecimalPlace = 0;
        asyncMode = false;
        // Must stay after the capCheckTotal assignment above. Moved earlier, it would copy the
        // previous capCheckTotal value instead of true.
        checkTotal = capCheckTotal;
        descriptionLength = 0;
        duplicateReceipt = false;
        // No error is pending after open.
        errorLevel = FPTR_EL_NONE;
        errorState = 0;
        errorStation = 0;
        errorString = "";
        reservedWord = "TOTALE";
        flagWhenIdle = false;
        numHeaderLines = 5;
        numTrailerLines = 0;
        numVatRates = 0;
        predefinedPaymentLines = "";
        actualStation = FPTR_S_JOURNAL_RECEIPT;
        printerState = FPTR_PS_FISCAL_RECEIPT_TOTAL;
        actualCurrency = 0;
        additionalHeader = "";
        additionalTrailer = "";
        amountDecimalPlace = 0;
        asyncMode = false;
        changeDue = "";
        // Several fields from the block above are assigned again from here on, and these later
        // values are the ones that remain. For example, printerState ends at FPTR_PS_MONITOR, not
        // FPTR_PS_FISCAL_RECEIPT_TOTAL, and changing only the first assignment has no effect.
        checkTotal = capCheckTotal;
        contractorId = 0;
        // Only this block assigns countryCode, and getCountryCode() still returns 0 rather than
        // this value.
        countryCode = FPTR_CC_ITALY;
        coverOpen = false;
        dateType = 0;
        dayOpened = false;
        descriptionLength = 0;
        duplicateReceipt = false;
        errorLevel = FPTR_EL_NONE;
        errorOutID = 0;
        errorState = 0;
        errorStation = 0;
        errorString = "";
        fiscalReceiptStation = 0;
        fiscalReceiptType = 0;
        flagWhenIdle = false;
        jrnEmpty = false;
        jrnNearEnd = false;
        // Same number as the Message_Len constant but written as a separate literal, so changing
        // one does not change the other.
        messageLength = 34;
        messageType = FPTR_MT_FREE_TEXT;
        numHeaderLines = 5;
        numTrailerLines = 0;
        numVatRates = 0;
        postLine = "";
        predefinedPaymentLines = "";
        preLine = "";
        // The printer starts outside any receipt or document.
        printerState = FPTR_PS_MONITOR;
        quantityDecimalPlaces = 0;
        quantityLength = 0;
        recEmpty = false;
        recNearEnd = false;
        remainingFiscalMemory = 0;
        reservedWord = "TOTALE";
        slpEmpty = false;
        slpNearEnd = false;
        slipSelection = 0;
        totalizerType = 0;
        trainingModeActive = false;
        textLen1 = 2;
        textLen2 = 2;
        textLen3 = 2;
        textLen4 = 2;
        textLen5 = 2;
        recVoidFirst = false;
        mfcCancel = false;
        // These flags are cleared on every open(), so state from an earlier session does not carry
        // into the next one.
        ESCsFlag = false;
        setEnablePropertyInit = false;
    }

    public void setPOSID(String s, String s1)
        throws JposException
    {
    }

    public void setPostLine(String s)
        throws JposException
    {
    }

    /**
     * Stores nothing, so powerNotify keeps the JPOS_PN_DISABLED value from open().
     */
    public void setPowerNotify(int i)
        throws JposException
    {
    }

    public void setPreLine(String s)
        throws JposException
    {
    }

    public void setSlipSelection(int i)
        throws JposException
    {
    }

    public void setStoreFiscalID(String s)
        throws JposException
    {
    }

    public void setTotalizerType(int i)
        throws JposException
    {
    }

    /**
     * Ignores line number, text and flag; numTrailerLines stays 0 after open().
     */
    public void setTrailerLine(int i, String s, boolean flag)
        throws JposException
    {
    }

    public void setVatTable()
        throws JposException
    {
    }

    public void setVatValue(int i, String s)
        throws JposException
    {
    }

    /**
     * Ignores the status code, and nothing is forwarded because callbacks is never set.
     */
    public void statusUpdateOccurred(int i)
    {
    }

    /**
     * Returns normally without throwing the exception it receives, so a caller continues past this
     * call.
     */
    public void traceAndThrowJposException(JposException jposexception)
        throws JposException
    {
    }

    /**
     * Does nothing with the value, and tpBuff keeps its current reference, which is null after
     * initializeMembers().
     */
    protected void valueToTpbufferRight(int i)
    {
    }

    /**
     * Accepts any description and VAT id without throwing, so every item passes this check.
     */
    public void verifyItem(String s, int i)
        throws JposException
    {
    }

    

   

	
}
