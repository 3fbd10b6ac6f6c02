/*
 * Simulates a JavaPOS fiscal printer service by writing receipt output as text lines to a
 * FiscalPrinterFrame window. open sets the service version, creates the frame, resets the shared
 * header lines and loads defaults through setOpenProperty. Every method that writes to the frame
 * therefore needs open to have run first, and close disposes of the frame. Receipt lines are
 * fitted to 40 characters by formatLine, and amounts are rendered by formatAmountLine as
 * two-decimal text, treating the long amounts as hundredths. Many interface methods have empty
 * bodies or only print their own name, and directIO command 4 answers counter queries with fixed
 * values.
 */
package com.norsarel.jpossim;

import com.norsarel.jpossim.gui.FiscalPrinterFrame;

import jpos.FiscalPrinterConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.events.StatusUpdateEvent;
import jpos.services.EventCallbacks;
import jpos.services.FiscalPrinterService17;

/**
 * Implements FiscalPrinterService17, so each method of that interface has a body here, even if
 * empty; open and setDeviceEnabled also pass their work on to DeviceService after their own steps.
 */
public class FiscalPrinterServiceSim extends DeviceService implements FiscalPrinterService17 {
    
    /**
     * Frame that receives every printed line. It stays null until open assigns it, so close and
     * every output method throw NullPointerException if they are called before open.
     */
    private FiscalPrinterFrame vFP = null;
    
    private static final String VSS_REVISION = "$Revision: 1.1.1.1 $";
    private static final String VSS_DATE     = "$Modtime:: 2.10.:3 11:11    $";

    private static final int   CP_OFF        = 0;
    private static final int   CP_OEM        = 1;
    private static final int   CP_ON         = 2;

    static final long L0     = 0L;
    static final long L50    = 50L;
    static final long L100   = 100L;
    static final long L5000  = 5000L;
    static final long L10000 = 10000L;
    static final long _I64_MAX = 1000000000;
    static final long _I64_MIN = -1000000001;

    /**
     * Backing fields for the standard properties. Among the getters of this class, only
     * getDeviceEnabled, getNumHeaderLines and getPowerState read one of these fields; the others
     * return literals.
     */
    protected String checkHealthText;
    /**
     * Set to true by claim; release does not change it back.
     */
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

    /**
     * Capability flags. initializeMembers and setOpenProperty give many of them different values,
     * for example capChangeDue is false in the first and true in the second. The getCap methods
     * return literals rather than these flags, so the only value that reads one of them is
     * checkTotal, which setOpenProperty copies from capCheckTotal.
     */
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

    protected String traceModule;
    /**
     * Separate from eventCallbacks, which open stores and setPowerState uses; initializeMembers
     * clears only this field.
     */
    protected EventCallbacks callbacks;
    protected String logicalname;
    protected String errorText;
    protected String errorTextextended;
    protected int errorCode;
    protected String printErrStr;
    protected int extErrCode;
    /**
     * Allocated by initializeMembers with 4, 260 and 7 bytes; they are null until that method
     * runs.
     */
    protected byte[] ASBBuff;
    protected byte[] ESCsBuff;
    protected byte[] ESCmBuff;

    protected int    ESCsLen;
    protected int    ESCmLen;
    protected boolean  ESCsFlag;
    protected boolean  NAReset;
    protected int    actualStation;
    protected byte   GS_ENQStatus;
    
    protected boolean  beginInsertion;
    protected boolean  endInsertion;
    protected boolean  beginRemoval;
    protected boolean  endRemoval;

    /**
     * Zeroed together in initializeMembers.
     */
    protected int SUE_Power;
    protected int SUE_Cover;
    protected int SUE_Receipt;
    protected int SUE_Journal;
    protected int SUE_Slip;

    protected boolean mfcCancel; 
    protected boolean setEnablePropertyInit;

    protected int   AdditionalHeaderTrailer_Len;

    Object Sync;

    /**
     * Receipt width applied by formatLine. Every line that passes through formatLine comes out
     * exactly this many characters long.
     */
    private final int defaultRecLineChars = 40;

    
    /**
     * Fixed at 2, the same scale formatAmountLine assumes when it treats amounts as hundredths.
     */
    public int getAmountDecimalPlace() throws JposException
    {
        return 2;
    }

    /**
     * Same fixed value as getAmountDecimalPlace.
     */
    public int getAmountDecimalPlaces() throws JposException
    {
        return 2;
    }
    
    /**
     * Has an empty body, like the begin and end methods for fixed output, insertion, item lists,
     * removal and training. Among the begin and end pairs, only the fiscal receipt and non-fiscal
     * pairs write to the frame.
     */
    public void beginFiscalDocument(int documentAmount) throws JposException
    {
    }    
        
            
    /**
     * Writes a three-line banner, each line padded to 40 characters by formatLine. printHeader is
     * not read, so the banner appears either way, and the lines stored by setHeaderLine are not
     * printed here.
     */
    public void beginFiscalReceipt(boolean printHeader) throws JposException
    {
            String strng = "************************************";
            strng = formatLine(strng);
            vFP.addText(strng);
            strng = "           HEADER      ";
            strng = formatLine(strng);
            vFP.addText(strng);
            strng = "************************************";
            strng = formatLine(strng);
            vFP.addText(strng);
    }
 
    public void beginFixedOutput(int station, int data) throws JposException
    {
    }

    public void beginInsertion(int timeout) throws JposException
    {
    }    

    public void beginItemList(int vType) throws JposException
    {
    }

    /**
     * Writes the same three-line banner shape as beginFiscalReceipt, with the INTESTAZIONE
     * caption; endNonFiscal closes it with a single rule.
     */
    public void beginNonFiscal() throws JposException
    {
                String strng = "************************************";
                strng = formatLine(strng);
                vFP.addText(strng);
                strng = "           INTESTAZIONE";
                strng = formatLine(strng);
                vFP.addText(strng);
                strng = "************************************";
                strng = formatLine(strng);
                vFP.addText(strng);
    }

    
    public void beginRemoval(int timeout) throws JposException
    {
    }    

    public void beginTraining() throws JposException
    {
    }    

   /**
    * Does nothing at any level; getCheckHealthText returns a fixed literal.
    */
   public void checkHealth(int level) throws JposException
   {
   }
    
        
   /**
    * setClaimProperty runs first, so if it throws, claimed stays false. The timeout is not used,
    * and a repeated call just sets claimed to true again.
    */
   public void claim(int timeout) throws JposException
   {
       setClaimProperty();
       claimed = true;
   }
    
   public void clearError() throws JposException
   {
   }
    
    public void clearOutput() throws JposException
    {
    }    

    /**
     * Closes only the frame. The fields and the static header lines keep their values, and the
     * next open builds a new frame.
     */
    public void close() throws JposException
    {
        vFP.closeFrame();
    }    

    public void deleteInstance()
    {
    }    

    /**
     * Command 4 answers a counter query with a fixed simulated value in data[0]. Any other command
     * prints the object's text as one receipt line. For command 4, data must hold at least one
     * element; for other commands object must not be null.
     */
    public void directIO(int cmd, int [] data, Object object) throws JposException
    {
       String strng=""; 
        if (cmd == 4)
        {
            // the query code follows a two-character prefix and is given in hex
            int query;
            // Example: "0x38" loses its first two characters, "38" parses as hex 56, and the
            // switch selects RECEIPT_LINES_COUNTER, which writes 1602 to data[0].
            try {
                query = Integer.parseInt(((String)object).substring(2), 16);
            } catch (Exception e) {
                // A null object, a non-String object, a string shorter than two characters or
                // non-hex digits all end up here. No case matches 0, so the default branch writes
                // 0 to data[0].
                query = 0;
            }
            switch (query)
            {
            // Each case is one of the code constants declared at the end of the class and writes
            // its fixed value to data[0]. This one is reached with "0x04".
            case SENSOR_STATUS: 
                data[0]=11111111;
                strng="SENSOR_STATUS = 11111111";
                break;   
             case TOTAL_AMOUNT_REGULAR_ITEM: 
                data[0]=0;
                strng="TOTAL_AMOUNT_REGULAR_ITEM = 0";
                break;    
             case TOTAL_AMOUNT_DISCOUNTS  : 
                data[0]=0;
                strng="TOTAL_AMOUNT_DISCOUNTS = 0";
                break;    
              case TOTAL_AMOUNT_VOID_ITEMS  : 
                data[0]=0;
                strng="TOTAL_AMOUNT_VOID_ITEMS = 0";
                break;    
               case TOTAL_AMOUNT_RETURNED_ITEMS  : 
                data[0]=0;
                strng="TOTAL_AMOUNT_RETURNED_ITEMS = 0";
                break;    
            case TOTAL_AMOUNT_CASHED  : 
                data[0]=0;
                strng="TOTAL_AMOUNT_CASHED = 0";
                break;    
            case TOTAL_AMOUNT_NOT_CASHED  : 
                data[0]=0;
                strng="TOTAL_AMOUNT_NOT_CASHED = 0";
                break;    
            case TOTAL_AMOUNT  : 
                data[0]=0;
                strng="TOTAL_AMOUNT = 0";
                break;    
            // PREVIOUS_GRAND_TOTAL and CURRENT_GRAND_TOTAL report the same 13373, so their
            // difference is 0.
            case PREVIOUS_GRAND_TOTAL  : 
                data[0]=13373;
                strng="PREVIOUS_GRAND_TOTAL = 13373";
                break;  
           case CURRENT_GRAND_TOTAL  :
                data[0]=13373;
                strng="CURRENT_GRAND_TOTAL = 13373";
                break; 
           case VOID_TRANSACTIONS_COUNTER  : 
                data[0]=0;
                strng="VOID_TRANSACTIONS_COUNTER = 0";
                break;
           case VOID_TRANSACTIONS_TOTAL_AMOUNT  : 
                data[0]=0;
                strng="VOID_TRANSACTIONS_TOTAL_AMOUNT = 0";
                break;
            case INVOICES_TOTAL_AMOUNT  : 
                data[0]=0;
                strng="INVOICES_TOTAL_AMOUNT = 0";
                break; 
             case INVOICES_COUNTER  : 
                data[0]=0;
                strng="INVOICES_COUNTER = 0";
                break; 
             case RECEIPTS_TOTAL_AMOUNT  : 
                data[0]=0;
                strng="RECEIPTS_TOTAL_AMOUNT = 0";
                break; 
             case RECEIPTS_COUNTER  : 
                data[0]=0;
                strng="RECEIPTS_COUNTER = 0";
                break; 
             case DELIVERY_NOTE_COUNTER  : 
                data[0]=0;
                strng="DELIVERY_NOTE_COUNTER = 0";
                break; 
             case A_CLASS_DOCUMENTS_COUNTER  : 
                data[0]=0;
                strng="A_CLASS_DOCUMENTS_COUNTER = 0";
                break; 
             case C_CLASS_DOCUMENTS_COUNTER  : 
                data[0]=0;
                strng="C_CLASS_DOCUMENTS_COUNTER = 0";
                break; 
             case FREE_RECORDS_COUNTER  : 
                data[0]=2985;
                strng="FREE_RECORDS_COUNTER = 2985";
                break; 
             case FAULT_RECORDS_COUNTER  : 
                data[0]=0;
                strng="FAULT_RECORDS_COUNTER = 0";
                break; 
             case LAST_FISCAL_TICKET_NUMBER  : 
                data[0]=0;
                strng="LAST_FISCAL_TICKET_NUMBER = 0";
                break; 
             case LAST_DAY_CLOSURE_NUMBER  : 
                data[0]=15;
                strng="LAST_DAY_CLOSURE_NUMBER = 15";
                break; 
             case HARD_RESETS_COUNTER  : 
                data[0]=1;
                strng="HARD_RESETS_COUNTER = 1";
                break;
            case PRINTER_LINES_COUNTER  : 
                data[0]=0;
                strng="PRINTER_LINES_COUNTER = 0";
                break;  
            case RECEIPT_LINES_COUNTER : 
                data[0]=1602;
                strng="RECEIPT_LINES_COUNTER = 1602";
                break;  
            case JOURNAL_LINES_COUNTER  : 
                data[0]=28;
                strng="JOURNAL_LINES_COUNTER = 28";
                break; 
            case LINES_FEED_COUNTER  : 
                data[0]=0;
                strng="LINES_FEED_COUNTER = 0";
                break; 
             case PAPER_JAM_COUNTER  : 
                data[0]=0;
                strng="PAPER_JAM_COUNTER = 0";
                break; 
             case POWER_DOWN_COUNTER  : 
                data[0]=11;
                strng="POWER_DOWN_COUNTER = 11";
                break; 
             case PAPER_CUT_COUNTER  : 
                data[0]=75;
                strng="PAPER_CUT_COUNTER = 75";
                break; 
             case FISCAL_NUMBER  :
                data[0]=53079932; 
                strng="FISCAL_NUMBER = 53079932";
                break; 
             case FPU_INTERNAL_STATUS  : 
                data[0]=1;
                strng="FPU_INTERNAL_STATUS = 1";
                break; 
             case FIRMWARE_LEVEL  : 
                data[0]=10154;
                strng="FIRMWARE_LEVEL = 10154";
                break; 
             case LAST_RESET_DATE  : 
                data[0]=2032;
                strng="LAST_RESET_DATE = 2032";
                break; 
             case EURO_STATUS  : 
                data[0]=203230001;
                strng="EURO_STATUS = 203230001";
                break; 
                
             // Codes 65 and 66, which have no named constant, and any value outside 4 and 32 to 68
             // land here.
             default:
               data[0]=0;
               break;
            }
        }
        else
        {
            // data is not touched on this path. The text is cut or padded to 40 characters, so a
            // 50-character text prints only its first 40.
            strng = object.toString();
            strng = formatLine(strng);
            vFP.addText(strng);
        }
    }        
    

    /**
     * Closes a receipt with a rule between two blank lines, each made 40 characters wide by
     * formatLine. print is not read.
     */
    public void endFiscalReceipt(boolean print) throws JposException
    {
                  String strng=" ";    
                  strng = formatLine(strng);
                  vFP.addText(strng);
                  strng="____________________________________";
                  strng = formatLine(strng);
                  vFP.addText(strng);
                  strng=" ";
                  strng = formatLine(strng);
                  vFP.addText(strng);
    }    

       
    public void endFiscalDocument() throws JposException
    {
    }    


    public void endFixedOutput() throws JposException
    {
    }

    public void endInsertion() throws JposException
    {
    }

    public void endItemList() throws JposException
    {
    }

    /**
     * Writes one rule, the same width as the rule endFiscalReceipt prints, but without the blank
     * lines around it.
     */
    public void endNonFiscal() throws JposException
    {
                  String strng="____________________________________";
                  strng = formatLine(strng);
                  vFP.addText(strng);
    }

    public void endRemoval() throws JposException
    {
    }

    public void endTraining() throws JposException
    {
    }

    public void errorOccurred(int errorCode, int operOutID, String errorText)
    {
    }


  public int getActualCurrency() throws JposException
  {
        return 0;
  }

    /**
     * Returns null rather than an empty string, so a caller that concatenates it or calls a method
     * on it must allow for null.
     */
    public String getAdditionalHeader() throws JposException
    {
        return null;    
    }

    /**
     * Returns a fixed literal; setAdditionalTrailer stores nothing, so this value never changes.
     */
    public String getAdditionalTrailer() throws JposException
    {
        return "sss";
    }

    public boolean getAsyncMode() throws JposException
    {
        return false;
    }

    public boolean getCapAdditionalHeader() throws JposException
    {
        return false;
    }

    public boolean getCapAdditionalLines() throws JposException
    {
        return false;
    }

    public boolean getCapAdditionalTrailer() throws JposException
    {
        return false;
    }

    public boolean getCapAmountAdjustment() throws JposException
    {
        return false;
    }

    public boolean getCapAmountNotPaid() throws JposException
    {
       return false;
    }

    public boolean getCapChangeDue() throws JposException
    {
        return false;
    }

    public boolean getCapCheckTotal() throws JposException
    {
        return false;
    }

    public boolean getCapCoverSensor() throws JposException
    {
        return false;
    }

    public boolean getCapDoubleWidth() throws JposException
    {
        return false;
    }

    public boolean getCapDuplicateReceipt() throws JposException
    {
        return false;
    }

    public boolean getCapEmptyReceiptIsVoidable() throws JposException
    {
        return false;
    }

    public boolean getCapFiscalReceiptStation() throws JposException
    {
        return false;
    }

    public boolean getCapFiscalReceiptType() throws JposException
    {
        return false;
    }

    public boolean getCapFixedOutput() throws JposException
    {
        return false;
    }

    public boolean getCapHasVatTable() throws JposException
    {
        return false;
    }

    public boolean getCapIndependentHeader() throws JposException
    {
        return false;
    }

    public boolean getCapItemList() throws JposException
    {
        return false;
    }

    public boolean getCapJrnEmptySensor() throws JposException
    {
        return false;
    }

    public boolean getCapJrnNearEndSensor() throws JposException
    {
        return false;
    }

    /**
     * One of only two boolean getCap methods that return true; the other is getCapRecPresent.
     */
    public boolean getCapJrnPresent() throws JposException
    {
        return true;
    }

    public boolean getCapMultiContractor() throws JposException
    {
        return false;
    }

    public boolean getCapNonFiscalMode() throws JposException
    {
        return false;
    }

    public boolean getCapOnlyVoidLastItem() throws JposException
    {
        return false;
    }

    public boolean getCapOrderAdjustmentFirst() throws JposException
    {
        return false;
    }

    public boolean getCapPackageAdjustment() throws JposException
    {
        return false;
    }

    public boolean getCapPercentAdjustment() throws JposException
    {
       return false;
    }

    public boolean getCapPositiveAdjustment() throws JposException
    {
        return false;
    }

    public boolean getCapPostPreLine() throws JposException
    {
        return false;
    }

    public boolean getCapPowerLossReport() throws JposException
    {
        return false;
    }

    /**
     * Reports JPOS_PR_NONE. setPowerState still fires status update events whatever this value is.
     */
    public int getCapPowerReporting() throws JposException
    {
        return JposConst.JPOS_PR_NONE;
    }

    public boolean getCapPredefinedPaymentLines() throws JposException
    {
        return false;
    }

    public boolean getCapRecEmptySensor() throws JposException
    {
        return false;
    }

    public boolean getCapRecNearEndSensor() throws JposException
    {
        return false;
    }

    public boolean getCapRecPresent() throws JposException
    {
        return true;
    }

    public boolean getCapReceiptNotPaid() throws JposException
    {
        return false;
    }

    public boolean getCapRemainingFiscalMemory() throws JposException
    {
        return false;
    }

    public boolean getCapReservedWord() throws JposException
    {
        return false;
    }

    public boolean getCapSetCurrency() throws JposException
    {
        return false;
    }

    public boolean getCapSetHeader() throws JposException
    {
        return false;
    }

    public boolean getCapSetPOSID() throws JposException
    {
        return false;
    }

    public boolean getCapSetStoreFiscalID() throws JposException
    {
        return false;
    }

    public boolean getCapSetTrailer() throws JposException
    {
        return false;
    }

    public boolean getCapSetVatTable() throws JposException
    {
        return false;
    }

    public boolean getCapSlpEmptySensor() throws JposException
    {
        return false;
    }

    public boolean getCapSlpFiscalDocument() throws JposException
    {
        return false;
    }

    public boolean getCapSlpFullSlip() throws JposException
    {
        return false;
    }

    public boolean getCapSlpNearEndSensor() throws JposException
    {
        return false;
    }

    public boolean getCapSlpPresent() throws JposException
    {
        return false;
    }

    public boolean getCapSlpValidation() throws JposException
    {
        return false;
    }

    public boolean getCapSubAmountAdjustment() throws JposException
    {
        return false;
    }

    public boolean getCapSubPercentAdjustment() throws JposException
    {
        return false;
    }

    public boolean getCapSubtotal() throws JposException
    {
        return false;
    }

    public boolean getCapTotalizerType() throws JposException
    {
        return false;
    }

    public boolean getCapTrainingMode() throws JposException
    {
        return false;
    }

    public boolean getCapValidateJournal() throws JposException
    {
        return false;
    }

    public boolean getCapXReport() throws JposException
    {
        return false;
    }

    public String getChangeDue() throws JposException
    {
        return "QQQ";
    }

    public String getCheckHealthText() throws JposException
    {
        return "QQQ";
    }

    public boolean getCheckTotal() throws JposException
    {
        return false;
    }

    public boolean getClaimed() throws JposException
    {
        return false;
    }

    public int getContractorId() throws JposException
    {
        return 0;
    }

    public int getCountryCode() throws JposException
    {
        return 0;
    }

    public boolean getCoverOpen() throws JposException
    {
        return false;
    }

    /**
     * Leaves data as the caller passed it, so the array keeps whatever it held before the call.
     */
    public void getData(int dataItem, int [] optArgs, String [] data) throws JposException
    {
    }

    
    /**
     * Writes nothing to date[0]; the caller's array is unchanged.
     */
    public void getDate(String [] date) throws JposException
    {
    }


    public int getDateType() throws JposException
    {
        return 0;
    }

    public boolean getDayOpened() throws JposException
    {
        return false;
    }

    public int getDescriptionLength() throws JposException
    {
        return 0;
    }    

    /**
     * Returns the value last stored by setDeviceEnabled, which is false before the first call.
     */
    public boolean getDeviceEnabled() throws JposException
    {
       return deviceEnabled;
    }    

    
    public String getDeviceServiceDescription() throws JposException
    {
        return "sss";
    }

    
    /**
     * Returns 1007000 once open has set it.
     */
    public int getDeviceServiceVersion() throws JposException
    {
        return deviceServiceVersion;    
    }
    
    
    public boolean getDuplicateReceipt() throws JposException
    {
        return false;
    }

    public int getErrorLevel() throws JposException
    {
        return 0;
    }

    public int getErrorOutID() throws JposException
    {
        return 0;
    }

    public int getErrorState() throws JposException
    {
        return 0;
    }

    public int getErrorStation() throws JposException
    {
        return 0;
    }

    public String getErrorString() throws JposException
    {
        return "WWW";
    }

    public int getFiscalReceiptStation() throws JposException
    {
        return 0;
    }

    public int getFiscalReceiptType() throws JposException
    {
        return 0;
    }


    public boolean getFlagWhenIdle() throws JposException
    {
        return false;
    }

    public boolean getFreezeEvents() throws JposException
    {
        return false;
    }

    public boolean getJrnEmpty() throws JposException
    {
        return false;
    }

    public boolean getJrnNearEnd() throws JposException
    {
        return false;
    }

    public int getMessageLength() throws JposException
    {
        return 0;
    }

    public int getMessageType() throws JposException
    {
        return 0;
    }

    /**
     * Returns 5 after open, the same count as the headerLines slots that setHeaderLine accepts.
     */
    public int getNumHeaderLines() throws JposException
    {
        return numHeaderLines;
    }

    public int getNumTrailerLines() throws JposException
    {
        return 0;
    }

    public int getNumVatRates() throws JposException
    {
        return 0;
    }

    public int getOutputID() throws JposException
    {
        return 0;
    }

    
    public String getPhysicalDeviceDescription() throws JposException
    {
        return "physicalDeviceDescription";
    }

    
    public String getPhysicalDeviceName() throws JposException
    {
        return "physicalDeviceName";
    }

    public String getPostLine() throws JposException
    {
        return "postLine";
    }

    public int getPowerNotify() throws JposException
    {
        return JposConst.JPOS_PN_DISABLED;
    }

    /**
     * Returns the value last written by setPowerState or setOpenProperty.
     */
    public int getPowerState() throws JposException
    {
        return powerState;
    }

    /**
     * Stores the state before firing, so a listener that reads getPowerState while it handles the
     * event already sees newState. The event carries newState as its status. eventCallbacks is set
     * by open; without it the getEventSource call throws NullPointerException.
     */
    public void setPowerState(int newState)
    {
        powerState = newState;
        EventCallbacks cb = eventCallbacks;
        StatusUpdateEvent de = new StatusUpdateEvent(cb.getEventSource(), newState);
        cb.fireStatusUpdateEvent(de);        
    }
    
    public String getPreLine() throws JposException
    {
        return "preLine";
    }

    public String getPredefinedPaymentLines() throws JposException
    {
        return "sssss";
    }

    
    public int getPrinterState() throws JposException
    {
        return 0;
    }

    
    /**
     * Fixed at 2. Quantities are not printed by any method here, so this value does not affect
     * output.
     */
    public int getQuantityDecimalPlaces() throws JposException
    {
        return 2;     
    }

    
    public int getQuantityLength() throws JposException
    {
        return 0;
    }

    public boolean getRecEmpty() throws JposException
    {
        return false;
    }

    public boolean getRecNearEnd() throws JposException
    {
        return false;
    }

    public int getRemainingFiscalMemory() throws JposException
    {
        return 0;
    }

    public String getReservedWord() throws JposException
    {
        return "reservedWord";
    }

    public int getSlipSelection() throws JposException
    {
        return 0;
    }

    public boolean getSlpEmpty() throws JposException
    {
        return false;
    }

    public boolean getSlpNearEnd() throws JposException
    {
        return false;
    }

    
    public int getState() throws JposException
    {
        return 0;
    }

    
    /**
     * Leaves data unchanged; no totalizer value is produced for any vatID.
     */
    public void getTotalizer(int vatID, int optArgs, String [] data) throws JposException
    {
    }

    public int getTotalizerType() throws JposException
    {
        return 0;
    }

    public boolean getTrainingModeActive() throws JposException
    {
        return false;
    }

    /**
     * vatRate is left as passed, so callers read back their own initial contents.
     */
    public void getVatEntry(int vatID, int optArgs, int [] vatRate) throws JposException
    {
    }

    /**
     * Resets every field to a neutral value and allocates the fixed-size byte buffers. Its values
     * differ from those of setOpenProperty in many places (capJrnNearEndSensor is false here and
     * true there), so whichever of the two runs last decides the field values.
     */
    protected void initializeMembers()
    {
    	checkHealthText = "";
    	claimed = false;
    	deviceEnabled = false;
    	freezeEvents = false;
        
    	physicalDeviceDescription = "[physicalDeviceDescription]";
    	physicalDeviceName = "[physicalDeviceName]";
    	state = JposConst.JPOS_S_CLOSED;
    	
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
        
        callbacks = null;
    	logicalname = "";
    	errorText = "";
    	errorTextextended = "";
    	errorCode = 0;
    	printErrStr = "";
    	extErrCode = 0;
    	
    	// Each call allocates new arrays, so earlier buffer contents are discarded rather than
    	// cleared in place.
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
        mfcFiscalDocumentType = 0x30;
        mfcDocumentAmount = 0;
        
        cuBuff = null;
        tpBuff = null;
        
        totalPayment = 0;
        totalToBePaid = 0;
        textLen1 = 0;
        textLen2 = 0;
        textLen3 = 0;
        textLen4 = 0;
        textLen5 = 0;
        // Five 50-byte header buffers, separate from the static headerLines strings that
        // setHeaderLine writes and prints.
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
     * Boolean.getBoolean returns true only when the named system property exists and equals
     * "true", ignoring case. Being static, it is read once, when the class is loaded.
     */
    static boolean debug = Boolean.getBoolean("WNJavaPOS.debug.ds.FiscalPrinterItaly");
      
    final String serviceConfSubkey = "service.FiscalPrinter.";
      
    public void inputAvailable(byte[] vReceivedData, int vNbrBytes)
    {      
    }

   
    /**
     * Order matters here: the version is set, DeviceService opens with the callbacks, the
     * callbacks are kept for setPowerState, and then the frame is built. The header reset and
     * setOpenProperty follow, so every open starts with the same header text and property values.
     */
    public void open(String logicalName, EventCallbacks eventcallbacks) throws JposException
    {
        // JavaPOS encodes versions as major*1000000 + minor*1000 + build, so 1007000 is 1.7.0,
        // matching the FiscalPrinterService17 interface.
        deviceServiceVersion = 1007000;
        super.open(logicalName, eventcallbacks);
        eventCallbacks = eventcallbacks;
        
        // The frame is given this service instance along with its title.
        vFP = new FiscalPrinterFrame("Fiscal Printer", 40,  60, this, 32);
        if (vFP == null) {
            throw new JposException(JposConst.JPOS_E_FAILURE, "Could not create VirtualFiscalPrinter");
        }
        // headerLines is static, so this loop also overwrites header lines set through any other
        // instance; each of the 5 slots becomes a row of asterisks.
        for(int k=0; k<headerLines.length; k++) {
            headerLines[k]="***********************************";
        }

        // Runs after the frame is created, so it overrides the defaults that initializeMembers
        // sets.
        setOpenProperty();
        
        physicalDeviceName = "ItalianFiscalPrinterSimulator(in JPos)";
    }
    
    /**
     * Prints only the operation name, and the name is not padded by formatLine. Several methods
     * below follow the same pattern and ignore all their arguments.
     */
    public void printDuplicateReceipt() throws JposException
    {
        vFP.addText("printDuplicateReceipt");
    }

    
    public void printFiscalDocumentLine(String documentLine) throws JposException
    {
        vFP.addText("printFiscalDocumentLine");
    }

    
    public void printFixedOutput(int documentType, int lineNumber, String data) throws JposException
    {
        vFP.addText("printFixedOutput");
    }

    
    /**
     * Returns 0 for any buffer, retry count, time unit or flag.
     */
    protected int printHelper(byte[] theBuffer,
                                       int nTries,
                                       int nTimeOutUnit,
                                       boolean showOfflineError)
    {
        return 0;
    }

    
    /**
     * station is not read, so receipt, journal and slip output all go to the same frame. data
     * passes through formatLine, so a null data throws NullPointerException.
     */
    public void printNormal(int station, String data) throws JposException
    {
        String strng = data;
            strng = formatLine(strng);
      vFP.addText(strng);
    }

    
    public void printPeriodicTotalsReport(String DtFrom, String DtTo) throws JposException
    {
        vFP.addText("printPeriodicTotalsReport");
    }

    
    public void printPowerLossReport() throws JposException
    {
        vFP.addText("printPowerLossReport");
    }

    
    public void printRecCash(long amount) throws JposException
    {
        vFP.addText("printRecCash");
    }

    /**
     * Only description and price are printed; quantity, vatInfo, unitPrice and unitName are not
     * read. price is in hundredths, so 1999 prints as the description, a tab and "19.99", and -300
     * prints as "-3.00". A null description prints as "null".
     */
    public void printRecItem(String description, long price, int quantity,
                             int vatInfo, long unitPrice, String unitName)
        throws JposException
    {
        String strng = description;
        String price_ = price+"";   
        strng = formatAmountLine(strng, price_);

       vFP.addText(strng);
    }

    
    /**
     * adjustmentType decides only the sign, and vatInfo is not read; the amount is shown in
     * hundredths by formatAmountLine.
     */
    public void printRecItemAdjustment(int adjustmentType, String description,
                                       long amount, int vatInfo)
        throws JposException
    {
        String strng = description;
        String price;
        // FPTR_AT_AMOUNT_DISCOUNT prints as a deduction with a minus sign; every other type prints
        // with a plus sign. For example, amount 150 with that type shows "-1.50".
        if (adjustmentType==FiscalPrinterConst.FPTR_AT_AMOUNT_DISCOUNT) {
            price = "-" + amount;
        } else {
            price = "+" + amount;
        }
        strng = formatAmountLine(strng, price);
        vFP.addText(strng);
    }
    
    /**
     * Joins text and amount with a tab. The result is not passed through formatLine, so it is not
     * cut or padded to 40 characters.
     */
    public String formatAmountLine(String text, String amountText) {
        // The amount is only padded, never shortened, so "123456" yields "1234.56". A leading sign
        // is kept in front of the padded digits, so "-7" prints as "-0.07" and "-150" as "-1.50".
        // A null amountText throws NullPointerException.
        String sign = amountText.matches("[-+].*") ? amountText.substring(0,1) : "";
        // Keeps only the digits after the sign. An empty amountText stays empty here, and the loop
        // below turns it into "000", so it prints "0.00".
        amountText = amountText.substring(sign.length());
        // Padding to at least three characters keeps length-2 at 1 or more, so the split below
        // never uses a negative index and always leaves at least one digit before the point.
        while (amountText.length()<3) {
            amountText = '0'+amountText;
        }
        // Example: "1999" splits into "19" and "99", giving the text, a tab and "19.99"; "+150"
        // gives "+1.50".
        return text + "\t" + sign + amountText.substring(0,amountText.length()-2) + '.' + amountText.substring(amountText.length()-2);
    }
    

    public void printRecItemFuel(String description, long unitAmount,
                                     int quantity, int vatInfo,
                                     long unitPrice, String unitName,
                                     long specialTax, String specialTaxName)
        throws JposException
    {
        vFP.addText("printRecItemFuel");
    }
    
    
    public void printRecItemFuelVoid(String description, long amount,
                                         int vatInfo, long specialTax)
        throws JposException
    {
        vFP.addText("printRecItemFuelVoid");
    }

    
    /**
     * Prints the message exactly as given, neither padded nor cut, unlike printNormal, which uses
     * formatLine.
     */
    public void printRecMessage(String message) throws JposException
    {
        vFP.addText(message);
    }

    
    public void printRecNotPaid(String description, long amount)
        throws JposException
    {
        vFP.addText("printRecNotPaid");
    }

    
    public void printRecPackageAdjustVoid(int adjustmentType,
                                          String vatAdjustment)
        throws JposException
    {
        vFP.addText("printRecPackageAdjustVoid");
    }

    
    public void printRecPackageAdjustment(int adjustmentType,
                                          String description,
                                          String vatAdjustment)
        throws JposException
    {
        vFP.addText("printRecPackageAdjustment");
    }

    
    /**
     * The amount always gets a leading minus, so 250 prints as the description, a tab and "-2.50".
     * vatInfo is not read.
     */
    public void printRecRefund(String description, long amount,
                               int vatInfo)
        throws JposException
    {
        String strng = description;
        String price = "-" + amount;
        strng = formatAmountLine(strng, price);
        vFP.addText(strng);        
    }

   
    public void printRecRefundVoid(String description, long amount,
                                   int vatInfo)
        throws JposException
    {
        vFP.addText("printRecRefundVoid");
    }

    
    /**
     * The amount is in hundredths and gets no added sign: 4550 prints as "SUBTOTALE €", a tab and
     * "45.50". Wrapping the amount in empty strings only turns the long into text.
     */
    public void printRecSubtotal(long amount)
        throws JposException
    {
        String strng = "SUBTOTALE €";
        strng = formatAmountLine(strng, ""+amount+"");
        vFP.addText(strng);
    }

   
    public void printRecSubtotalAdjustVoid(int destinationType,
                                           long amount)
        throws JposException
    {
        vFP.addText("printRecSubtotalAdjustVoid");
    }

  
    /**
     * Unlike the other amount lines, adjAmount is appended raw, without formatAmountLine:
     * description "X" with 150 gives "saX150". destinationType is not read.
     */
    public void printRecSubtotalAdjustment(int destinationType,
                                           String description,
                                           long adjAmount)
        throws JposException
    {
        String strng = "sa" + description + adjAmount;
        vFP.addText(strng);
    }

   
    public void printRecTaxID(String taxID)
        throws JposException
    {
        vFP.addText("printRecTaxID");
    }


    /**
     * A payment of 0 selects the total line: a rule of dashes, then "TOTALE €" with total, so
     * total 1250 prints "TOTALE €", a tab and "12.50". Any other payment prints description with
     * the payment amount, and total is not printed.
     */
    public void printRecTotal(long total, long payment,
                              String description)
        throws JposException
    {
        String strng = description;
        String price_ = ""+payment;

        // A zero payment replaces both the caption and the amount, so description never appears on
        // this path.
        if (payment==0){
            strng = "TOTALE €";
            price_ = ""+total;
            // The dashed rule is printed before the total line and is not passed through
            // formatLine.
            vFP.addText("------------------------------------");
        }

        strng = formatAmountLine(strng, price_);
        
        vFP.addText(strng);
    }

    
    /**
     * description is not read; only the fixed cancellation text is printed, and it is not padded.
     */
    public void printRecVoid(String description)
        throws JposException
    {
	    	vFP.addText("TRANSAZIONE ANNULLATA");
    }

   
    /**
     * The amount is shown in hundredths, so quantity 1 with amount 300 prints the description, a
     * tab and "-3.00". adjustment, adjustAmount and vatInfo are not read.
     */
    public void printRecVoidItem(String description, long amount,
                                 int quantity, int adjustment,
                                 long adjustAmount, int vatInfo)
        throws JposException
    {
        String strng = description;
        String price;
        // A positive quantity, whatever its size, prints a minus sign; 0 and negatives print a
        // plus sign.
        if (quantity>0) {
            price = "-" + amount;
        } else {
            price = "+" + amount;
        }
        strng = formatAmountLine(strng, price);

        vFP.addText(strng);
    }

    
    /**
     * Prints only its name; reportType and the range bounds are not read.
     */
    public void printReport(int reportType, String startNum,
                            String endNum)
        throws JposException
    {
        vFP.addText("printReport");
    }

    
    public void printXReport()
        throws JposException
    {
      vFP.addText("printXReport");
    }

    
    public void printZReport()
        throws JposException
    {
     vFP.addText("printZReport");
    }

    
    /**
     * Prints its own name to the frame; nothing is reset.
     */
    protected void prtResetInit()
        throws JposException
    {
        vFP.addText("prtResetInit");
    }
   
    
    /**
     * Only prints its name: claimed stays true and the frame stays open.
     */
    public void release() throws JposException
    {
        vFP.addText("release");
    }

    
    public void resetPrinter() throws JposException
    {
             vFP.addText("resetPrinter");
    }    
    

    /**
     * Returns 0 for any function id, buffer, length or flag.
     */
    protected int sendData(int sFuncId, byte[] ucData, int sLen, boolean fetchReturn)
    {
        return 0;
    }

    
    /**
     * Stores nothing, so getAdditionalHeader keeps returning null.
     */
    public void setAdditionalHeader(String fiscalAdditionalHeader)
        throws JposException
    {
    }

    
    public void setAdditionalTrailer(String fiscalAdditionalTrailer)
        throws JposException
    {
    }

    
    public void setAsyncMode(boolean mode)
        throws JposException
    {
    }

    
    public void setChangeDue(String messageLines)
        throws JposException
    {
   }

    
    public void setCheckTotal(boolean mode)
        throws JposException
    {
    }

    /**
     * Hook that claim calls before claimed is set; an override that throws stops the claim.
     */
    protected void setClaimProperty()
        throws JposException
    {
    } 

    
    public void setContractorId(int contractor)
        throws JposException
    {
    }

    
    public void setCurrency(int newCurrency)
        throws JposException
    {
    }
    
    /**
     * The date string is not stored or checked, and getDate returns nothing.
     */
    public void setDate(String date)
        throws JposException
    {
    }
    
    public void setDateType(int dateType)
        throws JposException
    {
    }
    
    /**
     * setEnabledProperty runs first, so if it throws, deviceEnabled keeps its old value and
     * DeviceService is not called.
     */
    public void setDeviceEnabled(boolean enable) throws JposException
    {
         setEnabledProperty();
        deviceEnabled = enable;     
        super.setDeviceEnabled(deviceEnabled);
    }    

    
    public void setDuplicateReceipt(boolean mode)
        throws JposException
    {
    }

   
    /**
     * Hook called at the start of setDeviceEnabled; an override that throws blocks both the field
     * update and the call to DeviceService.
     */
    protected void setEnabledProperty()
        throws JposException
    {           
    }

    
    public void setFiscalReceiptStation(int station)
        throws JposException
    {
    }

   
    public void setFiscalReceiptType(int type)
        throws JposException
    {
    }

    
    public void setFlagWhenIdle(boolean flag)
        throws JposException
    {
    }

    
    public void setFreezeEvents(boolean mode)
        throws JposException
    {
    }

    /**
     * Always prints a rule and the new data. Within range it then prints the slot's previous text
     * and the data again before storing it. doubleWidth is not read.
     */
    public void setHeaderLine(int lineNumber, String data, boolean doubleWidth)
        throws JposException
    {
        vFP.addText("*******************************");
        vFP.addText(data);
        // Only line numbers 1 to 5 map to slots 0 to 4. For 0, negative numbers and 6 or more,
        // only the rule and the data are printed and nothing is stored, which also keeps the index
        // in range.
        if(lineNumber>0 && lineNumber<6) {
            // Example: setHeaderLine(2, "ABC", false) right after open prints the rule, "ABC", the
            // row of asterisks, then "ABC" again, and stores "ABC" in slot 1.
            vFP.addText(headerLines[lineNumber-1]);
            vFP.addText(data);
            // headerLines is static, so the new text is shared by every instance until the next
            // open resets it.
            headerLines[lineNumber-1]=data;
        }
   }

    
    public void setMessageType(int type)
        throws JposException
    {
   }

    /**
     * Defaults applied at open. Several fields are assigned twice, and the later assignment wins;
     * for example, printerState ends as FPTR_PS_MONITOR, not FPTR_PS_FISCAL_RECEIPT_TOTAL. Most
     * getters return constants, so these values show mainly through getNumHeaderLines and
     * getPowerState.
     */
    protected void setOpenProperty()
        throws JposException
    {
        // Power reporting is off and notification is disabled, which agrees with
        // getCapPowerReporting and getPowerNotify.
        capPowerReporting=JposConst.JPOS_PR_NONE; 
         powerNotify=JposConst.JPOS_PN_DISABLED;
         // Unknown until setPowerState replaces it.
         powerState=JposConst.JPOS_PS_UNKNOWN;
         capAdditionalHeader=false;
         capAdditionalLines=true;
         capAdditionalTrailer=true;
         capAmountAdjustment=true;
         capAmountNotPaid=true;
         capChangeDue=true;
         capCheckTotal=true;
         capCoverSensor=true;
         capDoubleWidth=true;
         capDuplicateReceipt=false;
         capEmptyReceiptIsVoidable=true;
         capFiscalReceiptStation=false;
         capFiscalReceiptType=false;
         capFixedOutput=false;
         capHasVatTable=false;
         capIndependentHeader=false;
         capItemList=false;
         capJrnEmptySensor=true;  
         capJrnNearEndSensor=true;  
         capJrnPresent=true;    
         capMultiContractor=false;    
         capNonFiscalMode=true;   
         capOnlyVoidLastItem=false; 
         capOrderAdjustmentFirst=false;
         capPackageAdjustment=false;  
         capPercentAdjustment=false;   
         capPositiveAdjustment=false; 
         capPostPreLine=true; 
         capPowerLossReport=false;    
         capPredefinedPaymentLines=false;   
         capReceiptNotPaid=true;  
         capRecEmptySensor=true; 
         capRecNearEndSensor=true;  
         capRecPresent=true;         
         capRemainingFiscalMemory=false;      
         capReservedWord=true; 
         capSetCurrency=true; 
         capSetHeader=true; 
         capSetPOSID=false; 
         capSetStoreFiscalID=false; 
         capSetTrailer=false; 
         capSetVatTable=false;        
         // The six slip capabilities follow slipPresent, so they are all false while slipPresent
         // keeps its default of false.
         capSlpPresent=slipPresent; 
         capSlpEmptySensor=slipPresent; 
         capSlpFiscalDocument=slipPresent; 
         capSlpFullSlip=slipPresent; 
         capSlpNearEndSensor=slipPresent; 
         capSlpValidation=slipPresent; 
         capSubAmountAdjustment= true;   
         capSubPercentAdjustment=false; 
         capSubtotal=true; 
         capTotalizerType=true;  
         capTrainingMode=true;
         capValidateJournal=false;
         capXReport=false; 
         amountDecimalPlace=0; 
         asyncMode=false; 
       // Must come after the capCheckTotal assignment above so that checkTotal copies true rather
       // than an earlier value.
       checkTotal=capCheckTotal;
        descriptionLength = 0; 
        duplicateReceipt=false;
        errorLevel=FiscalPrinterConst.FPTR_EL_NONE;
        errorState=0;
        errorStation=0;  
        errorString="";    
        reservedWord = "TOTALE";
        flagWhenIdle=false;
        // Five header lines, matching the headerLines array and the 1 to 5 range in setHeaderLine.
        numHeaderLines=5;
        numTrailerLines=0;
        numVatRates=0;
        predefinedPaymentLines="";
        // printNormal does not read a station, so this value does not change where output appears.
        actualStation= FiscalPrinterConst.FPTR_S_JOURNAL_RECEIPT;
        printerState= FiscalPrinterConst.FPTR_PS_FISCAL_RECEIPT_TOTAL;
        actualCurrency = 0; 
        additionalHeader="";
        additionalTrailer="";
        amountDecimalPlace=0; 
        asyncMode=false; 
        changeDue="";
        checkTotal=capCheckTotal;
        contractorId=0; 
        countryCode=FiscalPrinterConst.FPTR_CC_ITALY; 
        coverOpen=false; 
        dateType=0; 
        dayOpened=false; 
        descriptionLength = 0; 
        duplicateReceipt=false;
        errorLevel=FiscalPrinterConst.FPTR_EL_NONE;
        errorOutID=0;         
        errorState=0;
        errorStation=0;                          
        errorString="";    
        fiscalReceiptStation=0;        
        fiscalReceiptType=0;       
        flagWhenIdle=false;           
        jrnEmpty=false;              
        jrnNearEnd=false;             
        // 40, the same width that formatLine applies through defaultRecLineChars.
        messageLength=40;             
        messageType=FiscalPrinterConst.FPTR_MT_FREE_TEXT;          
        numHeaderLines=5;            
        numTrailerLines=0;       
        numVatRates=0;          
        postLine="";          
        predefinedPaymentLines=""; 
        preLine=""; 
        // Replaces the FPTR_PS_FISCAL_RECEIPT_TOTAL assigned earlier in this method.
        printerState=FiscalPrinterConst.FPTR_PS_MONITOR;
        quantityDecimalPlaces=0; 
        quantityLength=0; 
        recEmpty=false;
        recNearEnd=false; 
        remainingFiscalMemory=0; 
        reservedWord = "TOTALE";
        slpEmpty=false;  
        slpNearEnd=false;
        slipSelection=0; 
        totalizerType=0; 
        trainingModeActive=false; 
        // All five set to 2, while initializeMembers sets them to 0.
        textLen1=2;
        textLen2=2; 
        textLen3=2; 
        textLen4=2;
        textLen5=2;
        
        // Also cleared in initializeMembers; setting them here means each open starts with these
        // flags false, whatever earlier calls left.
        recVoidFirst=false; 
        mfcCancel=false; 
        ESCsFlag=false;
        setEnablePropertyInit = false;
    }

    
    public void setPOSID(String POSID, String cashierID)
        throws JposException
    {
    }

    
    public void setPostLine(String text)
        throws JposException
    {
    }

    
    public void setPowerNotify(int mode)
        throws JposException
    {
    }

    
    public void setPreLine(String text)
        throws JposException
    {
    }

    
    public void setSlipSelection(int slipSelection)
        throws JposException
    {
    }

    
    public void setStoreFiscalID(String ID)
        throws JposException
    {
    }

    
    public void setTotalizerType(int totalizerType)
        throws JposException
    {
    }

    /**
     * Does nothing, unlike setHeaderLine: trailer text is neither printed nor stored, and
     * numTrailerLines stays 0.
     */
    public void setTrailerLine(int lineNumber, String data, boolean doubleWidth)
        throws JposException
    {
    }

    
    public void setVatTable()
        throws JposException
    {
    }

    
    public void setVatValue(int vatID, String vatValue)
        throws JposException
    {
    }

    /**
     * The code is neither stored nor forwarded as an event.
     */
    public void statusUpdateOccurred(int code)
    {
    }
    
    /**
     * Returns normally: je is neither logged nor thrown.
     */
    public void traceAndThrowJposException(JposException je)
        throws JposException
    {
    }

    
    protected void valueToTpbufferRight(int RecLineChars)
    {        
    }

    
    /**
     * Accepts any item name and vatID without a check or an exception.
     */
    public void verifyItem(String itemName, int vatID)
        throws JposException
    {
    }
    
    /**
     * Fits text to exactly defaultRecLineChars characters. Longer text is cut, so 45 characters
     * lose the last 5; shorter text is padded with spaces, so "" becomes 40 spaces. A null curText
     * throws NullPointerException.
     */
    public String formatLine(String curText)
    {
        String strng = curText;
        if (strng.length()>defaultRecLineChars) {
            strng = strng.substring(0,defaultRecLineChars);
        } else {
            // Appends one space per pass, so at most 40 passes are needed.
            while (strng.length()<defaultRecLineChars) {
                strng = strng + " ";
            }
        }
        return strng;
    }    


    /**
     * All four start as false in initializeMembers.
     */
    protected boolean  offlineFlag;
    protected boolean  mechErr;
    protected boolean  afterErrInitFlag;
    protected boolean  freezeEventFlag;


    protected  String   propQueuingMode;
    protected  int      propWaitDocStart;
    protected  String   propCodePageMapping;
    protected  int      propSpacePage;
    protected  String   propFiscalCounty;
    protected  String   propPrinterType; 

    protected boolean  queuingMode;

    /**
     * Read by setOpenProperty to set the six slip capabilities; the only assignment in this class
     * sets it to false.
     */
    protected boolean  slipPresent;

    protected int    codePageMapping;
    protected int    COMPort;     

    protected boolean  recVoidFirst;
    protected int    mfcFiscalDocumentType;
    protected int    mfcDocumentAmount;

    protected byte[]   cuBuff;
    protected byte[]   tpBuff;

    protected long   totalPayment;
    protected long   totalToBePaid;
    
    protected int    textLen1;
    protected int    textLen2;
    protected int    textLen3;
    protected int    textLen4;
    protected int    textLen5;

    protected byte[]   headerLine1 ;
    protected byte[]   headerLine2 ; 
    protected byte[]   headerLine3 ; 
    protected byte[]   headerLine4 ;
    protected byte[]   headerLine5 ;

    /**
     * Standard ASCII control codes: NUL 0, ENQ 5, LF 10, FF 12, CR 13, DLE 16, ESC 27, GS 29.
     */
    static final byte NUL   = 0;
    static final byte ENQ   = 5;
    static final byte LF    = 10;
    static final byte FF    = 12;
    static final byte CR    = 13;
    static final byte DLE   = 16;
    static final byte ESC   = 27;
    static final byte GS    = 29;
    /**
     * ASCII 32 is the space character.
     */
    static final byte BLANK = 32;

    static final int MFB  = 128;
    static final int MFB1 = 129;
    static final int MFB2 = 130;
    static final int MFE  = 131;

    static final int TIMER1   = 1000;
    static final int TIMER2   = 6000;
    static final int interval = 30;
    static final int tryNr    = 300;

    static final int ArticleSell_Len       = 28;
    static final int StornoComment_Len     = 18;
    static final int AdjustmentComment_Len = 22;
    static final int ResoComment_Len       = 24;
    
    static final int RecNotPaid_Len = 1   ;
    static final int TaxIdLen_Len  =  18  ; 
    static final int SetHeader_Num  = 5 ;
    static final int PrintLine_Len   = 31 ;
    static final int FreePrintRestricted_Len = 34 ;
    static final int Message_Len           = 34   ;
    static final int PrePostLine_Len     = 34     ;
    static final int ChangeDue_Len       = 34    ;
    static final int FreePrintNormal_Len_ND77 = 240   ;
    static final int FreePrintNormal_Len_THF  = 40    ;

    static final int GET_END_OF_DAY_DATE     = 2  ; 
    static final int SET_FISCAL_DOCUMENT_TYPE     = 3    ;

    static final int INIT_HWDATA              = 2081950 ;
    static final int INIT_FORMAT_MFMEM        = 2081951 ;
    static final int INIT_FORMAT_MFMEM_FULLY  = 2081952 ;
    static final int INIT_WRITE_SNO_BL        = 2081953 ;
    static final int SET_CURRENCY_CHANGE_DATE = 2081954 ;
    
    /**
     * Query codes for directIO command 4. Callers send them in hex after a two-character prefix,
     * so 32 arrives as "0x20".
     */
    public final static int TOTAL_AMOUNT_REGULAR_ITEM = 32;
    public final static int TOTAL_AMOUNT_DISCOUNTS = 33;
    public final static int TOTAL_AMOUNT_VOID_ITEMS = 34;
    public final static int TOTAL_AMOUNT_RETURNED_ITEMS = 35;
    public final static int TOTAL_AMOUNT_CASHED = 36;
    public final static int TOTAL_AMOUNT_NOT_CASHED = 37;
    public final static int TOTAL_AMOUNT = 38;
    public final static int PREVIOUS_GRAND_TOTAL = 39;
    public final static int CURRENT_GRAND_TOTAL = 40;
    public final static int VOID_TRANSACTIONS_COUNTER = 41;
    public final static int VOID_TRANSACTIONS_TOTAL_AMOUNT = 42;
    public final static int INVOICES_TOTAL_AMOUNT = 43;
    public final static int INVOICES_COUNTER = 44;
    public final static int RECEIPTS_TOTAL_AMOUNT = 45;
    public final static int RECEIPTS_COUNTER = 46;
    public final static int DELIVERY_NOTE_COUNTER = 47;
    public final static int A_CLASS_DOCUMENTS_COUNTER = 48;
    public final static int C_CLASS_DOCUMENTS_COUNTER = 49;
    public final static int FREE_RECORDS_COUNTER = 50;
    public final static int FAULT_RECORDS_COUNTER = 51;
    public final static int LAST_FISCAL_TICKET_NUMBER = 52;
    public final static int LAST_DAY_CLOSURE_NUMBER = 53;
    public final static int HARD_RESETS_COUNTER = 54;
    public final static int PRINTER_LINES_COUNTER = 55;
    public final static int RECEIPT_LINES_COUNTER = 56;
    public final static int JOURNAL_LINES_COUNTER = 57;
    public final static int LINES_FEED_COUNTER = 58;
    public final static int PAPER_JAM_COUNTER = 59;
    public final static int POWER_DOWN_COUNTER = 60;
    public final static int PAPER_CUT_COUNTER = 61;
    public final static int FISCAL_NUMBER = 62;
    public final static int FPU_INTERNAL_STATUS = 63;
    public final static int FIRMWARE_LEVEL = 64;
    /**
     * The numbering skips 65 and 66, which directIO answers through its default case.
     */
    public final static int LAST_RESET_DATE = 67;
    public final static int EURO_STATUS = 68;
    
    /**
     * The only code outside the 32 to 68 range; it is sent as "0x04".
     */
    public final static int SENSOR_STATUS = 4;
    /**
     * One array shared by every instance, because it is static. open fills all 5 slots, and
     * setHeaderLine replaces them one at a time.
     */
    private static String[] headerLines = new String[5];
}
