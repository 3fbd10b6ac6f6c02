/*
 * Swing window that feeds text to a ScannerServiceSim as data events. Text in the Data field is
 * sent by the send button, or by any action on the field while AUTOSEND is checked. Two
 * timer-driven feeds write into that field and fire its action under inputLock. EanTimeListener
 * drains entries loaded from a semicolon-separated file, and InputFileListener reads the first
 * line of a polled file. JposEntry properties add error-condition toggles, whose states optionMap
 * keeps for getBoolOption, plus an on/off panel mapped to JavaPOS power states and the polled
 * file's path and period. tictac runs the once-per-second countdowns and the file poll, tactoc
 * drains the queue, and closeFrame cancels both.
 */
package com.norsarel.jpossim.gui;

import com.norsarel.jpossim.ScannerServiceSim;
import com.norsarel.jpossim.utils.VersionFile;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import jpos.JposConst;
import jpos.config.JposEntry;

public class ScannerFrame extends JFrame implements ActionListener,PowerCapable
{
    /**
     * Prefix letters for queue entries of the form prefix:waitMs:value; upper and lower case get
     * the same handling in EanTimeListener.
     */
    public static final char WARNING = 'W';
    public static final char warning = 'w';
    public static final char TESSERA = 'T';
    public static final char tessera = 't';

    /**
     * An exception from jbInit is only printed, and setup stops at that point. setVisible comes
     * last in jbInit, so the frame then stays hidden.
     */
    public ScannerFrame(ScannerServiceSim sc)
    {
        this.sc=sc;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
    	// With AUTOSEND checked, an action of the input field (Enter, a loaded file, the input
    	// file) forwards the current input text.
    	if (e.getSource() == input && autoSend.isSelected()){
    		System.out.println("DBG dentro autosend. this.input.getText(): "+this.input.getText());
    		text=this.input.getText();
    		if (text!=null){
    			System.out.println("DBG dentro autosend. invio il dato: " + this.text);
    			sc.generateDataEvent(this.text);
    		}
    	}    	
        // Each toggle click stores the button's new selected state under its key, and
        // getBoolOption reads that state.
        if (e.getSource() instanceof POSOptionButton)
        {
            POSOptionButton btn=(POSOptionButton)e.getSource();
            optionMap.put(btn.getKey(), btn.isSelected());
            sc.getLogger().finest(String.format("Option changed: %s->%b", btn.getKey(),btn.isSelected()));
        }
        else if (e.getSource() instanceof JButton && ((JButton)e.getSource()).getText().equalsIgnoreCase("SEND DATAy"))
        {
            // The send button is found by its text, ignoring case, so its label and this check
            // must change together. Unlike the AUTOSEND path, this clears the field after sending.
            text=this.input.getText();
            if(text!=null) sc.generateDataEvent(this.text);
            this.input.setText("");

            System.out.println("-----------"+ e.getActionCommand() +"--------------");
            System.out.println("-----------"+ e.paramString() +"--------------"); 
            System.out.println("-----------"+ text +"--------------");
            
        }

    }

    public void closeFrame()
    {
        // The frame is disposed before the timers are cancelled.
        dispose();
        tictac.cancel();
        tactoc.cancel();
    }
    
    private void jbInit() throws Exception
    {
    	VersionFile.writeVersionFile();
        // Three rows, ordered by the add calls: buildUpperPanel adds the first, then centerPanel
        // and lowerPanel are added further down.
        GridLayout gd=new GridLayout(3,1);
        setLayout(gd);


        buildUpperPanel();


        panelErrors=new JPanel();
        TitledBorder title = BorderFactory.createTitledBorder(" Error conditions ");
        title.setTitlePosition(TitledBorder.TOP);
        panelErrors.setBorder(title);
        panelLoad=new JPanel();
        TitledBorder titleLoad = BorderFactory.createTitledBorder(" Load Input ");
        titleLoad.setTitlePosition(TitledBorder.TOP);
        panelLoad.setBorder(titleLoad);
        panelSend       =new JPanel();
        TitledBorder titleSend = BorderFactory.createTitledBorder("SEND DATAyy");
        titleSend.setTitlePosition(TitledBorder.TOP);
        panelSend.setBorder(titleSend);

		// Instantiate timer
		tictac = new Timer(); 
        
		JposEntry entry = sc.getJposEntry();
		// List properties
		Enumeration en = entry.getPropertyNames();
		while (en.hasMoreElements()) {
			String prop = en.nextElement().toString();
			// The value has the form key,label,default,ttl. For example "E1,Paper out,Y,30" adds
			// toggle E1, starting selected, with a countdown of 30. With split limit 4, any extra
			// commas stay in the last part, so parseInt fails there and the entry is logged and
			// skipped. Fewer than four parts gives the parameter-count warning.
			if (prop.toLowerCase().startsWith("button_")) {
				// get property options
				String options[] = entry.getPropertyValue(prop).toString().split(",", 4);
				if (options.length == 4) {
					try {
						String key = options[0].trim();
						String name = options[1].trim();
						boolean defstate = options[2].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE");
						int ttl = Integer.parseInt(options[3].trim());
						addBoolOption(key, name, defstate, ttl);
					}
					catch (Exception e) {
						sc.getLogger().warning("Wrong error condition format in properties file (PROP = " + prop + ")");
					}
				}
				else {
					sc.getLogger().warning("WARNING: Wrong number of parameters in properties file (PROP = " + prop + ")");
				}
			}
			// Parsed the same way as in MSRFrame: flag,seconds. A malformed value is not caught
			// here and ends jbInit.
			if (prop.toLowerCase().equals("onoff")) {
				// get property options
				String options[] = entry.getPropertyValue(prop).toString().split(",", 2);
				panelOnOff.setOn(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				panelOnOff.setOnline(options[0].trim().toUpperCase().matches("Y|YES|1|S|\\+|ON|TRUE"));
				timeOff = Integer.parseInt(options[1].trim());
				panelOnOff.setCountdown(timeOff);
				powerStateChanged(true);
				lowerPanel.add(panelOnOff);
				// Set parent for Power State Changed management
				panelOnOff.setContainer(this);
			}
			// The value has the form path,seconds, for example "scan.txt,2". The checkbox label
			// and the poll schedule are built after this loop, so they use the final values.
			if (prop.toLowerCase().equals("inputfile")) {
				// get property options
				String options[] = entry.getPropertyValue(prop).toString().split(",", 2);
				inputFilePath = options[0].trim();
				inputFileTimer = Integer.parseInt(options[1].trim());
			}
		}

        lowerPanel.setLayout(new GridLayout(1,2));
        centerPanel.setLayout(new GridLayout(1,2));
        panelSend.setLayout(new BorderLayout());

        // The error panel is shown only if at least one button_ property made a toggle.
        if (panelErrors.getComponentCount() > 0) lowerPanel.add(panelErrors);


        panelLoad.add(btnLoad);
        btnSendData.addActionListener(this);
        panelSend.add(btnSendData, BorderLayout.WEST);
        btnLoad.addActionListener(new LoadBtnListener());
        panelLoad.add(defaultLoad);
        // With these defaults, Load reads article.csv with no file chooser, and queued or polled
        // values are sent as soon as they reach the field.
        defaultLoad.setSelected(true);
        panelLoad.add(autoSend);
        autoSend.setSelected(true);



        lowerPanel.add(panelLoad);
        centerPanel.add(panelSend);
        inputFileCheckEnabled = new JCheckBox("Check input file (" + inputFilePath + ") each " + inputFileTimer + " sec.");
        inputFileCheckEnabled.setSelected(true);
        centerPanel.add(inputFileCheckEnabled,BorderLayout.EAST);

        this.add(centerPanel);
        this.add(lowerPanel);

        tictac.schedule(new OptionTimeListener(), 0, 1000);
        // The queue starts draining one entry per 100 ms; a successful Load replaces this period
        // with the Delay value.
        tactoc.schedule(new EanTimeListener(), 0, 100);
        this.setSize(new Dimension(500, 370));
	GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
        Rectangle r = g.getMaximumWindowBounds();
	//Position to the right edge of the screen.
        this.setLocation(r.width-this.getSize().width,450);
        this.setTitle("Scanner SIM");
        
        this.setVisible(true);
	
        // The period is inputFileTimer*1000 ms, so the default 5 gives 5000. This shares tictac's
        // single thread with OptionTimeListener, so a slow file read delays the countdown ticks.
        tictac.schedule(new InputFileListener(), 0, inputFileTimer*1000);
    }

  
    /**
     * Listeners are added before doClick, so a starting click reaches actionPerformed and gets
     * logged there. The put that follows sets the entry to startvalue either way.
     */
    private void addBoolOption(String key, String text, boolean startvalue, int ttl)
    {
        POSOptionButton btnErr=new POSOptionButton(key, text);
        btnErr.setName("btn_"+key);
        btnErr.setCountdown(ttl);
        btnErr.addActionListener(this);
        if (startvalue) btnErr.doClick();
        panelErrors.add(btnErr);
        optionMap.put(key, startvalue);
        sc.getLogger().fine(String.format("Added option [%s]: text=%s, start=%b, ttl=%d",key,text,startvalue,ttl));
    }

    public boolean getBoolOption(String key)
    {
        // Keys that were never configured give false.
        return optionMap.containsKey(key)&&optionMap.get(key);
    }

	private class OptionTimeListener extends TimerTask {
        public void run() {
            // Ticks every toggle in the error panel once per second, then updates the on/off
            // countdown the same way MSRFrame does.
            for(Component optbtn: panelErrors.getComponents())
            {
                if (optbtn instanceof POSOptionButton) ((POSOptionButton)optbtn).tick();
            }
            
            if(panelOnOff.isOn() && panelOnOff.isOnline())
				panelOnOff.setCountdown(timeOff);
			else 
				panelOnOff.tick();
       }
    }

    
    private class EanTimeListener extends TimerTask {
    	
        /**
         * Each run takes at most the head entry of eans. A plain entry is sent as it is. An entry
         * starting with T, t, W or w must have three colon-separated parts with an integer second
         * part: "T:1500:12345" sends 12345 and then waits 1500 ms. Tasks on a java.util.Timer
         * share one thread with fixed-delay scheduling, so that wait adds to the gap before the
         * next entry. Entries from loadArticleList are never empty.
         */
        public void run() {
        	String[] token;
        	int attesa = 0;
            if (eans.size()>0){
            	String ean = eans.remove(0);
            	 if(ean!=null) {
            		 switch (ean.charAt(0)) {
             		 case TESSERA:
             		 case tessera:
             		 	// la lettura e' una tessera e contiene due parti (tempo di attesa e tessera)
             			token = ean.split(":");
             			System.out.println("DBG e' una tessera. Attesa: " + token[1] + " - Tessera: " + token[2]);
             			attesa = Integer.parseInt(token[1]);
             			ean = token[2];
             			break;
             		 case WARNING:
             		 case warning:
                    	// la lettura e' un warning e contiene due parti (tempo di attesa e avviso)
                		token = ean.split(":");
                		System.out.println("DBG e' un avviso. Attesa: " + token[1] + " - avviso: " + token[2]);
                		attesa = Integer.parseInt(token[1]);
                		ean = token[2];
                		break;
             		 }
            		 // Fires actionPerformed as if Enter was pressed in the field; the value
            		 // reaches the service only through the AUTOSEND branch there. The lock keeps
            		 // the input file poll from changing the field in between.
            		 synchronized (inputLock) {
            			 input.setText(ean);
            			 input.postActionEvent();
            		 }
            		 // The sleep happens after the lock is released, so the file poll on the other
            		 // timer can use the field meanwhile.
            		 try {
            			 Thread.sleep(attesa);
            		 } catch (Exception e) {
            			 System.out.println("DBG attesa fallita.");
            		 }  
            	 }
            }
       }
    }
    
    private class InputFileListener extends TimerTask {
        /**
         * Only the first line of the file is used, and the file is deleted afterwards so a new
         * file with the same name is picked up later. An empty file clears the field, and with
         * AUTOSEND an empty string is sent. If the delete fails, the same line is sent again at
         * every poll. If reading throws, the file stays for the next poll.
         */
        public void run() {
            
    		try {
    			if (inputFileCheckEnabled.isSelected()) {
	    			File articleFile = new File(inputFilePath);
	    			if(articleFile.exists()) {
	    				BufferedReader br = new BufferedReader(new FileReader(articleFile));
	    				String line = br.readLine();
            		 	synchronized (inputLock) {
            		 		input.setText(line);
            		 		input.postActionEvent();
            		 	}
            		 	br.close();
            		 	
            		 	if (!articleFile.delete()) {
    		    			System.out.println("Cannot delete file " + inputFilePath);
    		    			System.out.println("please check file permissions");
            		 	}
	    			}
    			}
    		} catch (Exception e) {
    			System.out.println("While reading file " + inputFilePath);
    			System.out.println("Exception " + e);
    		}
       }
    }
    
    private class LoadBtnListener implements java.awt.event.ActionListener
	{
		/**
		 * Reads article.csv from the working directory, or a chooser-selected file when Default is
		 * unchecked; cancelling the chooser does nothing. New entries are appended after any still
		 * queued.
		 */
		public void actionPerformed(ActionEvent e)
		{
			// load from file
			File articleFile = new File(ARTICLE_CSV_FILE);
			boolean loadFile = true;
			if(!defaultLoad.isSelected())
			{
				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setAcceptAllFileFilterUsed(false);
				fileChooser.setCurrentDirectory(new File("."));
				fileChooser.setFileFilter(new FileNameExtensionFilter("Comma Separated files", "csv"));
				int returnval = fileChooser.showOpenDialog((Component)e.getSource());
				if (returnval == JFileChooser.APPROVE_OPTION) 
					articleFile = fileChooser.getSelectedFile();
				else
					loadFile = false;
			}
			
			if(loadFile){
				if(!loadArticleList(articleFile))
				{
					JOptionPane.showMessageDialog(null, "Error Loading File", "Error",
							JOptionPane.ERROR_MESSAGE);
				}
				else{
					long delay;
					try
					{
						// A non-integer Delay falls back to 100 ms, not the field's default of
						// 1000; for example "abc" gives 100.
						delay = Long.parseLong(txtDelay.getText());
					}
					catch(NumberFormatException ne)
					{
						delay = 100;
					}

					// Restart the scan timer with the new delay
					tactoc.cancel();
					// A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer takes
					// its place.
					tactoc=new Timer();
					tactoc.schedule(new EanTimeListener(), 0, delay);
					
				}
			}
			
		}
		
	}
    
    /**
     * Each line is split on ';', and every non-empty token is queued in order, so "8001;T:500:123"
     * queues two entries. If reading fails, lines read before the error stay queued and false is
     * returned.
     */
    private boolean loadArticleList(File articleFile)
	{
		boolean result = true;
		String strLine = "";
		StringTokenizer st = null;
		try (BufferedReader br = new BufferedReader(new FileReader(articleFile))) {
			
			while((strLine = br.readLine())!= null)
			{
				st = new StringTokenizer(strLine, ";");
				// get next token and store it on the array
				while(st.hasMoreTokens())
				{
					eans.add(st.nextToken());
				}
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception while reading csv file: " + e);
			result = false;
		}
		
		return result;
	}

    /**
     * Builds three rows: the Data label and input field, an empty spacer label, and the Delay
     * label and field.
     */
    private void buildUpperPanel()
    {
        JPanel labelPanel = new JPanel();
        JPanel delayPanel = new JPanel();

        labelPanel.setLayout(new GridLayout(1, 2));
        delayPanel.setLayout(new GridLayout(1, 2));

        labelPanel.add(jlabel);
        labelPanel.add(input);
        input.addActionListener(this);
        
        // Add delay elements
        delayPanel.add(new JLabel("Delay"));
        delayPanel.add(txtDelay);
        
        upperPanel.setLayout(new GridLayout(3, 1));
        upperPanel.add(labelPanel);
        jlabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
        upperPanel.add(new JLabel(""));
        upperPanel.add(delayPanel);
       
        this.add(upperPanel);
  
    }

	/**
	 * Maps the flags: on and online gives ONLINE, on only gives OFFLINE, online only gives OFF,
	 * and neither gives OFF_OFFLINE.
	 */
	public void powerStateChanged(boolean escape) {
		int powerState;
		if(panelOnOff.isOn())
	        if(panelOnOff.isOnline()) 
	        	powerState = JposConst.JPOS_PS_ONLINE;
	        else
	        	powerState = JposConst.JPOS_PS_OFFLINE;
		else
			if(panelOnOff.isOnline())
	        	powerState = JposConst.JPOS_PS_OFF;
			else
	        	powerState = JposConst.JPOS_PS_OFF_OFFLINE;
		
		sc.setPowerState(powerState);
	}
	

    private JPanel upperPanel =new JPanel();
    private JPanel centerPanel =new JPanel();
    private JPanel lowerPanel =new JPanel();
    private JPanel panelErrors;
    private JPanel panelLoad;
    private JPanel panelSend;
    private Map<String, Boolean> optionMap = new HashMap<String, Boolean>();
    private ScannerServiceSim sc;

    private JTextField input=new JTextField();
    /**
     * Held by the two timers from setting the input text until it is sent.
     */
    private final Object inputLock = new Object();
    private String text;
		        
    /**
     * Synchronized because Load appends on the event thread while EanTimeListener removes on the
     * tactoc thread.
     */
    private List<String> eans = Collections.synchronizedList(new ArrayList<String>());
    private static final String ARTICLE_CSV_FILE = "article.csv";
    private static final String DEFAULT_DELAY = "1000";
    Timer tactoc = new Timer();
    Timer tictac = new Timer(); 
    JLabel jlabel=new JLabel("Data");
    JPanel jPanel=new JPanel();
    JButton btnLoad = new JButton("Load from file");
    JButton btnSendData = new JButton("SEND DATAy"); 
    /**
     * Read only when Load succeeds; it sets the queue period in milliseconds.
     */
    JTextField txtDelay=new JTextField(DEFAULT_DELAY);
    JCheckBox defaultLoad = new JCheckBox("Default [" + ARTICLE_CSV_FILE + "]");
    JCheckBox autoSend = new JCheckBox("AUTOSEND");
    public PanelOnOff panelOnOff = new PanelOnOff();
    private int timeOff = 10;
    public String inputFilePath = "ScanInput.dat";
    public int inputFileTimer = 5;
    private JCheckBox inputFileCheckEnabled;
}
