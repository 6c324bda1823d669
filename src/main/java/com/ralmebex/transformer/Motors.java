/*
 * Calculates motor branch-circuit values from a full load amps entry and a set of spinner choices:
 * overcurrent device size and percentage, overload amps and percentage, wire size and ampacity,
 * conduit size with its conductor count, and bond wire size. onCreate loads the layout and, when
 * the sFree string resource is yes, appends an ad banner. onResume binds the views, restores the
 * inputs from the motors preferences and attaches the spinner listener, and onPause writes the
 * same keys back. Two scroll views act as specs and results tabs, and fSolve fills the result
 * boxes when the results tab opens or a listened spinner changes while it is visible. fHelp shows
 * a help dialog chosen by which label was tapped.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Motors extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * Only texFLA is typed by the user; the others receive results from fSolve, and all but
	 * texWireAmps are greyed in onResume. All are bound in onResume, so they stay null until the
	 * first resume.
	 */
	private EditText texFLA, texWireAmps, texOCAmps, texOCPercent, texOLAmps, texOLPercent, texWire, texPipe,
	                 texPipeRequiredWire, texBond;	
	/**
	 * Each spinner's selected position is used directly as a count or table index in fSolve, so
	 * the order of items in each spinner's list decides the result.
	 */
	private Spinner spNumCond, spDC, spMR, spOC, spMotorType, spSF, spinRuns, spinWireType, spinMetal, spPipeType,
	                spPipeWireType; 

	/**
	 * The open tab is coloured 0xFF99DDFF and the closed one gets the same grey as the result
	 * boxes.
	 */
	private Button bTab1, bTab2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//load layout xml file
		setContentView(R.layout.activity_motors);      
        
		// Compared without regard to case, so only yes in any case adds the banner; any other
		// value leaves the layout without an ad view.
		final String sFree = getResources().getText(R.string.sFree).toString(); //free or paid (yes / no)        
        if(sFree.equalsIgnoreCase("yes") ){
        	//set up ad banner        	
            //dynamically create admob ad                      
            AdView mAdView;
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());            
                             
            //add ad view to linear layout        
            LinearLayout linearLayoutAd = (LinearLayout)findViewById(R.id.mainLayout); 
            // addView appends, so the banner sits after the existing children of mainLayout.
            linearLayoutAd.addView(mAdView);
            
            //create ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            //start loading ad in background
            mAdView.loadAd(adRequest);        
        } 
        
        Log.v("Keats_log","Motors loaded...");         
	}

	/**
	 * onStart, onStop and onDestroy only log and call through; saving and restoring happen in
	 * onPause and onResume.
	 */
	@Override
	public void onStart() {
	    Log.v("Keats_log","onStart...");
		super.onStart();
	}

	@Override
	public void onResume() {
	    Log.v("Keats_log","onResume...");
		super.onResume();


		// The same preferences file and keys are written in onPause; a key renamed in one place
		// must be renamed in the other, or the value falls back to its default here.
		SharedPreferences settings = getSharedPreferences("motors", MODE_PRIVATE);
		        
        // Views are bound on every resume rather than in onCreate; onPause and fSolve read these
        // fields and rely on a resume having run first.
        bTab1 = (Button) findViewById(R.id.butTab1);
        bTab2 = (Button) findViewById(R.id.butTab2);
        texFLA = (EditText)findViewById(R.id.EditText01);
        spNumCond = (Spinner)findViewById(R.id.Spinner01);       
        spDC = (Spinner)findViewById(R.id.Spinner02);
        spMR = (Spinner)findViewById(R.id.Spinner03);         
        spOC = (Spinner)findViewById(R.id.Spinner04); 
        spMotorType = (Spinner)findViewById(R.id.Spinner05);
	    spSF = (Spinner)findViewById(R.id.Spinner06); 
	    texWireAmps = (EditText)findViewById(R.id.texWireAmps);
	    spinRuns = (Spinner)findViewById(R.id.spinWireRuns);
	    spinWireType = (Spinner)findViewById(R.id.spinWireType);
	    spinMetal = (Spinner)findViewById(R.id.spinWireMetal);        
	    texOCAmps = (EditText)findViewById(R.id.EditText02);        
        texOCPercent = (EditText)findViewById(R.id.EditText03);
        texOLAmps = (EditText)findViewById(R.id.EditText04);
        texOLPercent = (EditText)findViewById(R.id.EditText05);
        texWire = (EditText)findViewById(R.id.EditText06);        
	    texPipe = (EditText)findViewById(R.id.resPipeMinSize);
	    spPipeType = (Spinner)findViewById(R.id.spinPipeType);
	    texPipeRequiredWire = (EditText)findViewById(R.id.resPipeNumWire);
	    spPipeWireType = (Spinner)findViewById(R.id.spinPipeWireType);			            
        texBond = (EditText)findViewById(R.id.EditText08);	        
        
        //grey out text boxes that cannot be edited
        texOCAmps.setBackgroundColor(Color.argb(255,170,170,170));
        texOCPercent.setBackgroundColor(Color.argb(255,170,170,170));
        texOLAmps.setBackgroundColor(Color.argb(255,170,170,170));
        texOLPercent.setBackgroundColor(Color.argb(255,170,170,170));
        texWire.setBackgroundColor(Color.argb(255,170,170,170));                                    
        texPipe.setBackgroundColor(Color.argb(255,170,170,170));         
        texPipeRequiredWire.setBackgroundColor(Color.argb(255,170,170,170));         
        texBond.setBackgroundColor(Color.argb(255,170,170,170));        
        
	    //setup tab buttons; a resume on the results tab keeps its highlight
	    if (findViewById(R.id.scrollView2).getVisibility() != View.VISIBLE) bTab1.setBackgroundColor(0xFF99DDFF);
	    	    
	    //restore saved values 
	    texFLA.setText(settings.getString("texFLA", "10"));
	    // Each default is a list position, not a value: on a first run the spinners open at
	    // position 0, except wire type at 1, pipe type at 8 and pipe wire type at 28, and the FLA
	    // box shows 10.
	    spNumCond.setSelection(settings.getInt("spNumCond",0), true);
	    spDC.setSelection(settings.getInt("spDC",0), true);
	    spMR.setSelection(settings.getInt("spMR",0), true);	    	    
	    spOC.setSelection(settings.getInt("spOC",0), true);
	    spMotorType.setSelection(settings.getInt("spMotorType",0), true);
	    spSF.setSelection(settings.getInt("spSF",0), true);
	    spinRuns.setSelection(settings.getInt("spinRuns",0), true);
	    spinWireType.setSelection(settings.getInt("spinWireType",1), true);
	    spinMetal.setSelection(settings.getInt("spinMetal",0), true);
	    	    
	    spPipeType.setSelection(settings.getInt("spPipeType",8), true);
	    spPipeWireType.setSelection(settings.getInt("spPipeWireType",28), true);	    
	    	    	    
	    // Only these five spinners re-solve on change; changing spNumCond, spDC, spMR, spOC,
	    // spMotorType or spSF updates the results only on the next results-tab press or a change
	    // to one of these five.
	    spinRuns.setOnItemSelectedListener(this);
	    spinWireType.setOnItemSelectedListener(this);
	    spinMetal.setOnItemSelectedListener(this);
	    spPipeWireType.setOnItemSelectedListener(this);
	    spPipeType.setOnItemSelectedListener(this);	    	    
	}

	@Override
	public void onPause() {
	    Log.v("Keats_log","onPause...");
		super.onPause();
		// Saves the FLA text as typed even when it is not a valid number; after the next resume a
		// solve then shows the number-format dialog.
		SharedPreferences settings = getSharedPreferences("motors", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("texFLA", texFLA.getText().toString());
	    editor.putInt("spNumCond", spNumCond.getSelectedItemPosition());
	    editor.putInt("spDC", spDC.getSelectedItemPosition());
	    editor.putInt("spMR", spMR.getSelectedItemPosition());
	    editor.putInt("spOC", spOC.getSelectedItemPosition());	    
	    editor.putInt("spMotorType", spMotorType.getSelectedItemPosition());	    	    
	    editor.putInt("spSF", spSF.getSelectedItemPosition());
	    editor.putInt("spinRuns", spinRuns.getSelectedItemPosition());
	    editor.putInt("spinWireType", spinWireType.getSelectedItemPosition());
	    editor.putInt("spinMetal", spinMetal.getSelectedItemPosition());
	    	    
	    editor.putInt("spPipeType", spPipeType.getSelectedItemPosition());
	    editor.putInt("spPipeWireType", spPipeWireType.getSelectedItemPosition());					    	    
		// commit writes synchronously before onPause returns; its boolean result is not checked.
		editor.commit();		

	}

	@Override
	public void onStop() {
	    Log.v("Keats_log","onStop...");
		super.onStop();

	}

	@Override
	public void onDestroy() {
	    Log.v("Keats_log","onDestroy...");
		super.onDestroy();
	}
	
	/**
	 * Hides the results pane, which also stops spinner changes from triggering fSolve.
	 */
	public void fSpecsClicked(View eventSource) {
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1); 
		ScrollView scrollView2 = (ScrollView) findViewById(R.id.scrollView2);

		scrollView1.setVisibility(View.VISIBLE);
		scrollView2.setVisibility(View.GONE);

	    bTab1.setBackgroundColor(0xFF99DDFF);
	    bTab2.setBackgroundColor(Color.argb(255,170,170,170));	    		
	}

	/**
	 * Opens the results pane and solves at once, so results are recomputed from the current inputs
	 * each time the tab is pressed.
	 */
	public void fResultsClicked(View eventSource) {
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		ScrollView scrollView2 = (ScrollView) findViewById(R.id.scrollView2);

		scrollView1.setVisibility(View.GONE);
		scrollView2.setVisibility(View.VISIBLE);
		
	    bTab1.setBackgroundColor(Color.argb(255,170,170,170));
	    bTab2.setBackgroundColor(0xFF99DDFF);

		fSolve();	
	}
	
	//returns the first standard fuse size not below the amps, or the size under it when bSizeDown is set
	public double Method_Get_Fuse_Size(double dblAmps, boolean bSizeDown) {
		// Sizes must stay in ascending order, since the loop returns at the first entry that is at
		// least the requested amps.
		double[] dblFuseSize = {.1,.15,.2,.4,.5,.6,.8,1,1.125,1.25,1.4,1.6,1.8,2,2.25,2.5,2.8,3,3.2,3.5,4,4.5,5,5.6,6,6.25,
				7,8,9,10,12,15,17.5,20,25,30,35,40,45,50,60,70,75,80,90,100,110,125,150,175,200,225,250,300,350,400,
				450,500,600,601,650,700,750,800,900,1000,1200,1350,1400,1500,1600,1800,2000,2500,3000,3500,4000,
				5000,6000};

		// For 26.25 A the first entry not below it is 30, and with bSizeDown the entry before it,
		// 25, is returned; an exact match such as 30 A also steps down to 25 when bSizeDown is
		// set.
		for (int i=0; i<dblFuseSize.length; i++) {
			if (dblFuseSize[i] >= dblAmps) {
				if (!bSizeDown) {
					return dblFuseSize[i];					
				} else {
					// Math.max holds the index at 0 for amps at or below the smallest entry, so
					// 0.05 A sized down returns 0.1 rather than reading index -1.
					return dblFuseSize[Math.max(i-1, 0)];		
				}							
			}
		}
		// Above the largest entry, 6000, the requested amps are returned unchanged whether or not
		// bSizeDown is set.
		return dblAmps;
	}
		
	/**
	 * Computes overcurrent, overload, wire, pipe and bond results in that order, with a new Helper
	 * per call whose wire size index feeds the pipe lookups. daFactors has 4 rows by 5 columns
	 * indexed by the spDC and spMR positions, and daOCFactors 3 rows by 6 columns indexed by spOC
	 * and spMotorType, so those spinners must not offer more items than that.
	 */
	public void fSolve()	{
		Log.v("ecalc_log","fSolve...");		
		Helper helper = new Helper();
		
		//conductor factors by duty cycle (row) and time rating (column)
		final double daFactors[][] = { {1.1,0.85,0.85,1.1,1.25},
				                       {1.2,0.85,0.9,1.2,1.25},
				                       {1.5,0.9,0.95,1.5,1.25},
				                       {2.0,1.4,1.4,2.0,1.25}};
		
		//max overcurrent factors by overcurrent device (row) and motor type (column)
		final double daOCFactors[][] = { {1.75,1.75,1.75,1.75,1.5,1.5},
				                         {3,3,2.5,2.0,1.5,1.5},
				                         {2.5,2.5,2.0,2.0,1.5,1.5}};	
        		         
		// Solving always shows the results pane; spinner changes solve only while it is shown.
		// Only fResultsClicked also recolours the tab buttons.
		ScrollView scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		ScrollView scrollView2 = (ScrollView) findViewById(R.id.scrollView2);
		// The results pane is shown before parsing, so an invalid FLA leaves the previous results
		// visible behind the error dialog.
		scrollView1.setVisibility(View.GONE);
		scrollView2.setVisibility(View.VISIBLE);
		
		String sFLA = texFLA.getText().toString();
		// Position 0 means two conductors, so the count used for pipe sizing and shown before the
		// slash is position plus two.
		int iMotor_Num_Cond=spNumCond.getSelectedItemPosition()+2;
	    int iMotor_DC=spDC.getSelectedItemPosition();
	    int iMotor_Max_Rating=spMR.getSelectedItemPosition();
	    int iOC_Type=spOC.getSelectedItemPosition();
	    int iMotor_Type=spMotorType.getSelectedItemPosition();
	    int iSF = spSF.getSelectedItemPosition();
	    // Position 0 means one run.
	    int iWire_Runs=spinRuns.getSelectedItemPosition()+1;
	    
        int iWireType=spinWireType.getSelectedItemPosition();
        int iWireMetal=spinMetal.getSelectedItemPosition();
	    
        // These locals look up the same views as the fields and shadow them for the rest of the
        // method; texWireAmps is not looked up again and uses the field.
        EditText texOCAmps = (EditText)findViewById(R.id.EditText02);        
        EditText texOCPercent = (EditText)findViewById(R.id.EditText03);
        EditText texOLAmps = (EditText)findViewById(R.id.EditText04);
        EditText texOLPercent = (EditText)findViewById(R.id.EditText05);
        EditText texWire = (EditText)findViewById(R.id.EditText06);        
 	    EditText texPipe = (EditText)findViewById(R.id.resPipeMinSize);	    
 	    int iPipeType=spPipeType.getSelectedItemPosition();	    
 	    EditText texPipeRequiredWire = (EditText)findViewById(R.id.resPipeNumWire);	    
 	    int iPipeWireType=spPipeWireType.getSelectedItemPosition();	    	    
        EditText texBond = (EditText)findViewById(R.id.EditText08);	    	
	    
	// Double.parseDouble is the first statement in the try, so when it fails no result box has
	// been changed yet.
	try {
		// A blank or invalid FLA goes to the NumberFormatException handler below.
		double dFLA = Double.parseDouble(sFLA);

		// All four values are reassigned below before display, so the starting 15 for dOCAmps is
		// never shown.
		double dOCPercent=0,dOCAmps=15,dOLPercent=0,dOLAmps=0;				 
		double dWire = 0;
	
		//OC Trip
		dOCPercent=daOCFactors[iOC_Type][iMotor_Type];

		// The product is rounded down to the next smaller standard size: FLA 10 with a factor of 3
		// gives 30 A, an exact table match that bSizeDown turns into 25; FLA 5 with 1.75 gives
		// 8.75 A, stepping down from 9 to 8.
		dOCAmps = Method_Get_Fuse_Size(dFLA * dOCPercent,true);
		// The result is never below 15, so the 8 A case above shows 15.
		if (dOCAmps<15) { dOCAmps = 15; }
		
		//OL Trip percentage from service factor
	    if (iSF==1) {
	    	// Only position 1 of the service factor spinner gives 115 percent; every other
	    	// position, including 0, gives 125 percent.
	    	dOLPercent = 1.15;
	    } else {
	    	dOLPercent = 1.25;
	    } 	
		// With FLA 10 and 125 percent this is 12.5 A, which Math.round displays as 13.
		dOLAmps = dFLA * dOLPercent;

		// Minimum conductor amps, FLA times the factor for the duty cycle row and time rating
		// column; FLA 10 with row 0, column 0 gives 11 A.
		dWire = dFLA * daFactors[iMotor_DC][iMotor_Max_Rating];
		
		//get wire size
		int iWireIndex = helper.fGetWireSizeIndex(dWire, iWireType,iWire_Runs, iWireMetal);
		// The index and the text come from separate Helper calls with the same four arguments.
		texWire.setText(helper.fGetWireSize(dWire, iWireType,iWire_Runs, iWireMetal));		
	    texWireAmps.setText(helper.fGetWireAmps(dWire, iWireType,iWire_Runs, iWireMetal));
	    
	    //get pipe size
	    int iPipeIndex = helper.fGetPipeSizeIndex(iPipeType,iPipeWireType,iWireIndex,iMotor_Num_Cond);
	    texPipe.setText(helper.fGetPipeSizeDescription(iPipeIndex));
	    
	    int iTotalNumPipeWire = helper.fGetMaxConductorsInPipe(iPipeType,iPipeIndex,iPipeWireType,iWireIndex);
	    // Shows the conductors needed against the count returned for the chosen pipe, as
	    // needed/allowed; with spNumCond at position 1 the text starts with 3/.
	    String sNumWire = Integer.toString(iMotor_Num_Cond) + "/" + Integer.toString(iTotalNumPipeWire);
        texPipeRequiredWire.setText(sNumWire);
         

	    //get bond wire based on wire
	    String sBond = helper.fGetBondSize(texWire.getText().toString());
	    	    	    
	    //display results										
		texOCAmps.setText(Double.toString(Math.round(dOCAmps)));  
		// Math.round returns a long that Double.toString widens, so each box shows a whole number
		// followed by .0; a factor of 1.75 shows as 175.0.
		texOCPercent.setText(Double.toString(Math.round(dOCPercent*100)));
		texOLAmps.setText(Double.toString(Math.round(dOLAmps)));
		texOLPercent.setText(Double.toString(Math.round(dOLPercent*100)));  	    		
		texBond.setText(sBond);	
		
		}
		catch (NumberFormatException nfe) {			
			AlertDialog.Builder alertNot1 = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
			alertNot1.setTitle("Error!");
			alertNot1.setMessage("A number format exception has occurred.  This is most likely caused by a number entry field with no number or an invalid number.");
			// Not cancelable, so only OK closes it; the empty listener is enough because a dialog
			// button press dismisses the dialog.
			alertNot1.setCancelable(false);
			alertNot1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});		
			alertNot1.show();
		}						
	}

	/**
	 * Compares the tapped view with each label in turn, each match replacing sMot; a view matching
	 * none falls through to the general text.
	 */
	public void fHelp(View eventSource) {		
		Log.v("ID", "xxx-"+eventSource.getId());
		
		String sMot = "";
		if (eventSource.equals(findViewById(R.id.TextView01))) {sMot = "     This is the bare minimum data the app needs to make accurate calculations.";}
		if (eventSource.equals(findViewById(R.id.TextView02))) {sMot = "     Enter the full load amps of your motor here.  Simply click the white box and enter the value (including decimal if required) then click the return button.  This value is usually labeled FLA on the motor's nameplate.";}		
		if (eventSource.equals(findViewById(R.id.TextView03))) {sMot = "     Enter the number of wires feeding the motor.  This number only effects the calculations done for conduit sizing.";}		
		if (eventSource.equals(findViewById(R.id.TextView04))) {sMot = "     The following user input values will effect conductor sizing.";}		
		if (eventSource.equals(findViewById(R.id.TextView05))) {sMot = "     Choose the correct duty cycle of your motor.  The different duties are described in the 2012 CEC in section 0 on page 4.";}				
		if (eventSource.equals(findViewById(R.id.TextView06))) {sMot = "     This is the time rating of the motor and can usually be found on the nameplate.  This is the amount of time a motor will run before turning off at which time cooling can occur.";}				
		if (eventSource.equals(findViewById(R.id.TextView07))) {sMot = "     The following user input values will effect overcurrent (breaker/fuse) sizing.";}				
		if (eventSource.equals(findViewById(R.id.TextView08))) {sMot = "     Select the type of overcurrent device you are using here.  The type of overcurrent device will determine the size of the overcurrent device as per Table 29 (page 347) of the CEC.";}						
		if (eventSource.equals(findViewById(R.id.TextView09))) {sMot = "    Select the type of motor you are calculating for here.  The type of motor will effect the overcurrent size as per Table 29 (page 347) of the CEC.";}								
		if (eventSource.equals(findViewById(R.id.TextView10))) {sMot = "     The following user input values will effect overload sizing.";}								
		if (eventSource.equals(findViewById(R.id.TextView11))) {sMot = "     Select the service factor rating here which can be found on the motor's nameplate.  The service factor will determine the overload size for the motor as per rule 28-306 (page 165).";}										
		if (eventSource.equals(findViewById(R.id.TextView12))) {sMot = "     This is the calculated maximum overcurrent size.  The results are shown in amp rating of common fuse/breaker size and in percentage of full load amperage.  This value is calculated based on Table 29 (page 347) of the CEC.";}														
		if (eventSource.equals(findViewById(R.id.TextView13))) {sMot = "     This is the calculated maximum overload size.  The results are shown in amp rating and in percentage of full load amperage.  This value is calculated based on service factor and rule 28-306 of the CEC.";}																		
		if (eventSource.equals(findViewById(R.id.TextView14))) {sMot = "     This is the recommended minimum wire size based on 90 degree celcius wire from Table 2 (page 303) of the CEC.  This value is calculated based on copper wire in conduit with no derating.";}																				
		if (eventSource.equals(findViewById(R.id.labWireAmps))) {sMot = "     This box shows the maximum allowable ampacity of the selected wire.  The figure is based on wire in conduit with no derating.";}																						
		if (eventSource.equals(findViewById(R.id.labNumOfRuns))) {sMot = "     Select the number of parallel runs you are using for the motor feeders here.  This setting will effect your wire and pipe sizing calculation.  Be aware that the app will allow for parallel runs of any size however the 2012 CEC only allows parallel runs with 1 ought and larger wire as per rule 12-108.";}																								
		if (eventSource.equals(findViewById(R.id.labWireType))) {sMot = "     This spinner allows you to select the type of wire for the app to use when calculating wire size.";}																										
		if (eventSource.equals(findViewById(R.id.labWireMetal))) {sMot = "     This spinner allows you to select the wire metal (copper or aluminum).";}																												
		if (eventSource.equals(findViewById(R.id.labPipeMinSize))) {sMot = "     This is the recommended minimum conduit size based on Table 6 (page 319) of the CEC.  This value is calculated based on T90 wire type.";}																														
		if (eventSource.equals(findViewById(R.id.TextView16))) {sMot = "     This is the minimum bond wire size based on Table 16 (page 334) of the CEC.  The full load amperage is used for this calculation.";}																														
		//general help for any other view
		if (sMot.isEmpty()) {sMot = 
			"     The motor calculator is used to find the maximum overcurrent size, the maximum overload size, the minimum wire size, the minimum pipe size, and the minimum bond wire size for any motor.  This calculation is limited to single motors on a dedicated branch circuit.\n\n"
			+ "     Most of the data the motor calculator requires will be pulled right from the motor's nameplate or spec sheet.  Once you have the specs entered then click the 'results' button and the calculated results will display.  Each of the specs and results have context sensitive help by clicking the title of each component if you need further help.\n\n"
			+ "     Be aware that the app uses 90 degree celcius wire for wire sizing and T90 wire type for pipe sizing.";}
		
		AlertDialog.Builder alertNot = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		alertNot.setTitle("Help");
		alertNot.setMessage(sMot);
		alertNot.setCancelable(false);
		alertNot.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
			}
		});		
		alertNot.show();
	}

	/**
	 * Any selection change on the listened spinners recomputes the results while they are shown.
	 * Selections made while restoring on the specs tab leave it there; fResultsClicked solves.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {		
		// The visibility of scrollView2 is the only tab state kept: fSpecsClicked hides it, and
		// fResultsClicked and fSolve show it.
		if (findViewById(R.id.scrollView2).getVisibility() == View.VISIBLE) fSolve();
	}

	/**
	 * Required by the listener interface; nothing needs doing when a selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}		
}
