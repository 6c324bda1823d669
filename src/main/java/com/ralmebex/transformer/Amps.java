/*
 * Computes wire ampacity and sizing for copper or aluminum conductors in conduit or free air, and
 * shows the result as a three-by-three grid of derated ampacities around the chosen wire size and
 * insulation rating. onCreate binds the widgets. onResume restores the amps text and the spinner
 * positions from the "amps" preferences and attaches the spinner listeners, and onPause writes the
 * same keys back. The results tab runs fResultsClicked, which multiplies a temperature factor by a
 * wire-count factor. It then uses one of four static table methods, either to search for the first
 * row that carries the required amps or to read single ampacity cells. The two listener classes
 * only swap which input panels are visible.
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

public class Amps extends Activity {
	
	//general objects
	private Button bTab1;
	private Button bTab2;
	/**
	 * Position 0 means solve by amperage, which finds a wire size from amps; any other position
	 * means solve by wire size. fResultsClicked and listSolveWith both read it this way.
	 */
	private Spinner spSolveWith;
	/**
	 * Free text that is saved and restored as a string and parsed only when results are computed.
	 */
	private EditText texAmps;
	/**
	 * When solving by wire size, its position is used directly as a table row index from 0 to 27,
	 * so its item order must follow the row order of the four tables.
	 */
	private Spinner spWireSize;
	/**
	 * Its position, 0 to 5, is the ampacity table column. The same position plus one picks the
	 * column in the temperature factor table.
	 */
	private Spinner spWireType;
	/**
	 * Its position indexes the 17 rows of the temperature factor table built in fResultsClicked,
	 * so the spinner must not offer more items than that table has rows.
	 */
	private Spinner spAmbTemp;
	/**
	 * Position 0 leads to the first two table methods and position 1 with free air to
	 * methodTable3; every other pairing ends in methodTable4.
	 */
	private Spinner spMetal;
	/**
	 * Position 0 is conduit and position 1 is free air. It decides both the ampacity table and
	 * which wire-count spinner and factor table are read.
	 */
	private Spinner spMethod;
	/**
	 * Its position indexes the five-row conduit factor table, so valid positions are 0 to 4.
	 */
	private Spinner spNumWiresCond;
	/**
	 * Its position indexes the four-row free-air factor table, so valid positions are 0 to 3.
	 */
	private Spinner spNumWiresAir;
	/**
	 * Holds the amps entry and is visible only while solving by amperage; listSolveWith toggles it
	 * against layWireSize.
	 */
	private LinearLayout layAmps;
	private LinearLayout layWireSize;
	/**
	 * Holds the conduit wire-count spinner; listMethod shows it only for method position 0 and
	 * shows layNumWiresAir otherwise.
	 */
	private LinearLayout layNumWiresCond;
	private LinearLayout layNumWiresAir;
	/**
	 * Result headings that fResultsClicked fills with the temperature factor, the wire-count
	 * factor and their product rounded to two decimals.
	 */
	private EditText texCFTemp;
	private EditText texCFNofW;
	private EditText texCFTotal;
	/**
	 * Column and row headings of the grid, naming the wire types and wire sizes that the nine
	 * cells stand for.
	 */
	private EditText texCol1;
	private EditText texCol2;
	private EditText texCol3;
	private EditText texRow1;
	private EditText texRow2;
	private EditText texRow3;	
	/**
	 * Grid cells in row-major order. tex1 to tex3 use the row one above the computed row, tex4 to
	 * tex6 the computed row and tex7 to tex9 the row one below. Within each row the columns are
	 * the wire type one lower, the same and one higher.
	 */
	private EditText tex1;
	private EditText tex2;
	private EditText tex3;	
	private EditText tex4;
	private EditText tex5;
	private EditText tex6;
	private EditText tex7;
	private EditText tex8;
	private EditText tex9;	
	
	/***
	 * On create
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be inflated before the findViewById calls below; otherwise the lookups
	    // find nothing and the first colour call in onResume fails.
	    setContentView(R.layout.activity_amps);
	    
	    //Grab screen objects
	    bTab1 = (Button) findViewById(R.id.butTab1);
	    bTab2 = (Button) findViewById(R.id.butTab2);
	    spSolveWith = (Spinner) findViewById(R.id.Spinner01);
	    texAmps = (EditText) findViewById(R.id.EditText01);
	    spWireSize = (Spinner) findViewById(R.id.Spinner02);
		spWireType = (Spinner) findViewById(R.id.Spinner03);
		spAmbTemp = (Spinner) findViewById(R.id.Spinner04);
		spMetal = (Spinner) findViewById(R.id.Spinner05);
		spMethod = (Spinner) findViewById(R.id.Spinner06);
		spNumWiresCond = (Spinner) findViewById(R.id.Spinner07);
		spNumWiresAir = (Spinner) findViewById(R.id.Spinner08);		
	    layAmps = (LinearLayout) findViewById(R.id.Linear01);
	    layWireSize = (LinearLayout) findViewById(R.id.Linear02);
	    layNumWiresCond = (LinearLayout) findViewById(R.id.Linear03);
	    layNumWiresAir = (LinearLayout) findViewById(R.id.Linear04);	
	    texCFTemp = (EditText) findViewById(R.id.EditText02);
	    texCFNofW = (EditText) findViewById(R.id.EditText03);
	    texCFTotal = (EditText) findViewById(R.id.EditText04);
	    texCol1 = (EditText) findViewById(R.id.EditText06);
	    texCol2 = (EditText) findViewById(R.id.EditText07);
	    texCol3 = (EditText) findViewById(R.id.EditText08);
	    texRow1 = (EditText) findViewById(R.id.EditText09);
	    texRow2 = (EditText) findViewById(R.id.EditText13);
	    texRow3 = (EditText) findViewById(R.id.EditText17);	
	    tex1 = (EditText) findViewById(R.id.EditText10);
	    tex2 = (EditText) findViewById(R.id.EditText11);
	    tex3 = (EditText) findViewById(R.id.EditText12);	
	    tex4 = (EditText) findViewById(R.id.EditText14);
	    tex5 = (EditText) findViewById(R.id.EditText15);
	    tex6 = (EditText) findViewById(R.id.EditText16);	
	    tex7 = (EditText) findViewById(R.id.EditText18);
	    tex8 = (EditText) findViewById(R.id.EditText19);
	    tex9 = (EditText) findViewById(R.id.EditText20);
	    
	    
	    //Check to see if this is a free app and display ads.  
	    if (getResources().getText(R.string.sFree).toString().equalsIgnoreCase("yes")){
	        // Reached only when the sFree string resource equals "yes" ignoring case; otherwise no
	        // ad view is created.
	        AdView adView = new AdView(this);
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());
	        LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout); 
	        // The banner is appended as the last child of mainLayout, after whatever that layout
	        // already holds.
	        layout.addView(adView);
	        // The ad request starts only after the view has been attached to the layout.
	        adView.loadAd(new AdRequest.Builder().build());
	    }
	    
	    // Log
	    Log.v("Keats_log", "Amps loaded...");
	    
	}
     
	/***
	 * On resume
	 */
	@Override 
	public void onResume() {
		// Everything below runs on each return to the screen, not only the first time, so colours,
		// listeners and saved values are reapplied every time.
		super.onResume();
		
		//Set the default colors of the result boxes
		
		//constant headings
		texCFTemp.setBackgroundColor(Color.argb(255, 170, 170, 170));
		texCFNofW.setBackgroundColor(Color.argb(255, 170, 170, 170));
		texCFTotal.setBackgroundColor(Color.argb(255, 170, 170, 170));
		// Light blue marks headings, and the same colour marks the selected tab.
		texCol1.setBackgroundColor(0xFF99DDFF);
		texCol2.setBackgroundColor(0xFF99DDFF);
		texCol3.setBackgroundColor(0xFF99DDFF);
		texRow1.setBackgroundColor(0xFF99DDFF);
		texRow2.setBackgroundColor(0xFF99DDFF);
		texRow3.setBackgroundColor(0xFF99DDFF);
		
		//columns
		tex1.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex2.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex3.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex4.setBackgroundColor(Color.argb(255, 200, 200, 200));
		// tex5 is the centre cell holding the result for the chosen size and type, so it gets a
		// distinct green while its eight neighbours stay grey.
		tex5.setBackgroundColor(Color.argb(255, 170, 255, 170));
		tex6.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex7.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex8.setBackgroundColor(Color.argb(255, 200, 200, 200));
		tex9.setBackgroundColor(Color.argb(255, 200, 200, 200));		
		
		//Highlight the specs tab
		bTab1.setBackgroundColor(0xFF99DDFF);
		
		//Listeners
		spSolveWith.setOnItemSelectedListener(new listSolveWith());
		spMethod.setOnItemSelectedListener(new listMethod());
		
		//Values
    	SharedPreferences settings = getSharedPreferences("amps", MODE_PRIVATE);
    	// The "amps" file name and every key must match onPause. When nothing has been saved, the
    	// amps field shows 15 and every spinner goes to position 0.
    	texAmps.setText(settings.getString("texAmps", "15"));
	    // The stored ints are spinner positions written by onPause. Restoring by position means
	    // that reordering a spinner's items would bring back a different choice.
	    spSolveWith.setSelection(settings.getInt("spSolveWith", 0), true);       
	    spWireSize.setSelection(settings.getInt("spWireSize", 0), true);		
	    spWireType.setSelection(settings.getInt("spWireType", 0), true);		
	    spAmbTemp.setSelection(settings.getInt("spAmbTemp", 0), true);		
	    spMetal.setSelection(settings.getInt("spMetal", 0), true);		
	    spMethod.setSelection(settings.getInt("spMethod", 0), true);		
	    spNumWiresCond.setSelection(settings.getInt("spNumWiresCond", 0), true);		
	    spNumWiresAir.setSelection(settings.getInt("spNumWiresAir", 0), true);

	}

	/***
	 * On pause
	 */
	@Override
	public void onPause() {
		super.onPause();

	    //Save the user's current mode (by amp based or size based) and current values
		
	    SharedPreferences settings = getSharedPreferences("amps", MODE_PRIVATE);
	    // Every value is written on each pause, so the stored state reflects the screen at the
	    // last pause. commit below writes synchronously before onPause returns.
	    SharedPreferences.Editor editor = settings.edit();
	    
	    //Values
	    editor.putString("texAmps", texAmps.getText().toString());
	    // Only positions are stored, not item text, which matches how onResume restores them.
	    editor.putInt("spSolveWith", spSolveWith.getSelectedItemPosition());       
	    editor.putInt("spWireSize", spWireSize.getSelectedItemPosition());		
	    editor.putInt("spWireType", spWireType.getSelectedItemPosition());		
	    editor.putInt("spAmbTemp", spAmbTemp.getSelectedItemPosition());			
	    editor.putInt("spMetal", spMetal.getSelectedItemPosition());			
	    editor.putInt("spMethod", spMethod.getSelectedItemPosition());		
	    editor.putInt("spNumWiresCond", spNumWiresCond.getSelectedItemPosition());			
	    editor.putInt("spNumWiresAir", spNumWiresAir.getSelectedItemPosition());

		//Commit save settings
	    editor.commit();
	    
	}
		
	/***
	 * On specs clicked
	 * @param v
	 */
	public void fSpecsClicked(View v) {
		
		//Objects
	    ScrollView sc1 = (ScrollView) findViewById(R.id.scrollView1);
	    // The two scroll views act as the specs and results tabs, and this method and
	    // fResultsClicked keep exactly one of them visible.
	    ScrollView sc2 = (ScrollView) findViewById(R.id.scrollView2);		    

	    //Make the appropriate visible/invisible
	    sc1.setVisibility(View.VISIBLE);
	    // GONE rather than INVISIBLE takes the hidden tab out of layout, so the visible one gets
	    // all of the space.
	    sc2.setVisibility(View.GONE);
	    
	    //Change button appearance to selected
	    bTab1.setBackgroundColor(0xFF99DDFF);
	    // Grey marks the unselected tab, mirroring what fResultsClicked does in reverse.
	    bTab2.setBackgroundColor(Color.argb(255, 170, 170, 170));
	    
	}
	
	/***
	 * On results clicked
	 * @param v
	 */
	public void fResultsClicked(View v) {
			
		// The only exception caught is NumberFormatException, which here can come only from
		// parsing the amps text while solving by amperage.
		try{
			
			//Objects
		    ScrollView sc1 = (ScrollView) findViewById(R.id.scrollView1);
		    ScrollView sc2 = (ScrollView) findViewById(R.id.scrollView2);		    
			
		    //Change views
		    sc1.setVisibility(View.GONE);
		    // The tab switches before any calculation, so a failed parse leaves the results tab
		    // showing with the grid and headings from the last successful run.
		    sc2.setVisibility(View.VISIBLE);
		    
		    //Change button appearance to selected
		    bTab2.setBackgroundColor(0xFF99DDFF);
		    bTab1.setBackgroundColor(Color.argb(255, 170, 170, 170));
		    
			//Variables
			int iMetal;
			int iMethod;
			int iWireSize;
			int iWireType;		    
			int iWiresInBundle;
			int iDirection; // 0: Find wire size from amps 1: Find amperage from wire size
			int sWireSize_Rslt;
			int sAmbTemp_Rslt;
			double sAmps_Rslt;
			String sUnits;
			String[] aWireSize = {"na", "#14 awg", "#12 awg", "#10 awg", "#8 awg", "#6 awg",
					"#4 awg", "#3 awg","#2 awg", "#1 awg","1/0","2/0","3/0","4/0","250 mcm",
					"300 mcm","350 mcm","400 mcm","500 mcm","600 mcm","700 mcm","750 mcm",
					"800 mcm","900 mcm","1000 mcm","1250 mcm","1500 mcm","1750 mcm","2000 mcm", "na"};
			// Both heading arrays begin and end with "na" so that neighbours past either end still
			// get a heading. aWireSize[k] names table row k minus 1, and aWireTypes[k] names table
			// column k minus 1, which is why the headings below use offsets 0, 1 and 2.
			String[] aWireTypes = {"na", "60 C", "75 C", "90 C", "110 C", "125 C", "200 C", "na"};
			double sFactorTemp;
			double sFactorWiresInBundle;
			double sFactorTotal;
			
			//Assign values from objects
			iMetal = spMetal.getSelectedItemPosition();
			iMethod = spMethod.getSelectedItemPosition();
			iWireSize = spWireSize.getSelectedItemPosition();
			iWireType = spWireType.getSelectedItemPosition();
			// The amps text is read once here and parsed further down, after the factor tables are
			// built.
			sUnits = texAmps.getText().toString();
			// Any position other than 0 collapses to 1, so every option beyond the first behaves
			// as solving by wire size.
			iDirection = (spSolveWith.getSelectedItemPosition() == 0) ? 0 : 1;
			// Method position 1 reads the free-air count spinner and every other position reads
			// the conduit count spinner. This matches the factor table each branch below picks, so
			// a spinner position always indexes its own table.
			iWiresInBundle = (spMethod.getSelectedItemPosition() == 1) ? spNumWiresAir.getSelectedItemPosition() : spNumWiresCond.getSelectedItemPosition();
			
			//Derating factors for temperature correction (table 5A)
			//---[Ambient Temperature (degree C)|60° (140°F)|75° (167°F)|90° (194°F)|110° (230°F)|125° (257°F)|200° (392°F)]
			double[][]aDerateFactorD = {{30,1,1,1,1,1,1},
										{35,0.91,0.94,0.96,0.97,0.97,0.99},
										{40,0.82,0.88,0.91,0.94,0.95,0.97},
										{45,0.71,0.82,0.87,0.9,0.92,0.95},
										{50,0.58,0.75,0.82,0.87,0.89,0.94}, 
										{55,0.41,0.67,0.76,0.83,0.86,0.92}, 
										{60,0,0.58,0.71,0.79,0.83,0.91},
										{65,0,0.47,0.65,0.75,0.79,0.89},
										{70,0,0.33,0.58,0.71,0.76,0.87},
										{75,0,0,0.5,0.66,0.73,0.86},
										{80,0,0,0.41,0.61,0.69,0.84},
										{90,0,0,0,0.5,0.61,0.8},
										{100,0,0,0,0.35,0.51,0.77},
										{110,0,0,0,0,0.4,0.73},
										{120,0,0,0,0,0.23,0.69},
										{130,0,0,0,0,0,0.64},
										{140,0,0,0,0,0,0.59}};	 									
			
			//number of wires correction factors, free air (table 5B) and in conduit (table 5C)
			double[][]aDerateFactorWiresInBundleD = {{1,1}, {2,0.9}, {3,0.85}, {4,0.8}};			
			// Column 0 of each wire-count row is never read. The row is picked by spinner position
			// and only column 1 is used, so conduit position 1 gives 0.8 and free-air position 2
			// gives 0.85.
			double[][]aDerateFactorWiresInConduitD = {{1.3,1}, {4.6,0.8}, {7.24, 0.7}, {25.42, 0.6}, {43,0.5}};			
			
			//Amps entered by the user, 1.0 if the entry is not a number
			sAmps_Rslt = 1.0;
			// Solving by wire size reads no amps, so there a blank or non-numeric entry falls back
			// to 1.0. Solving by amperage passes it to the outer handler.
			try {
				sAmps_Rslt = Double.parseDouble(sUnits);
			} catch (NumberFormatException e) {
				if (iDirection == 0) throw e;
			}
			
			//Figure actual correction factors
			sAmbTemp_Rslt = spAmbTemp.getSelectedItemPosition();
			// Column 0 of the temperature table holds the ambient temperature itself, so the
			// insulation column is iWireType plus 1. For example, ambient position 2 with wire
			// type position 1 reads row {40, 0.82, 0.88, ...} at index 2 and gives 0.88. A 0 entry
			// here makes the whole total factor 0.
			sFactorTemp = aDerateFactorD[sAmbTemp_Rslt][iWireType + 1];
			// The single & evaluates both comparisons but gives the same result as && on booleans.
			// Copper in free air uses methodTable1, copper in conduit methodTable2, aluminum in
			// free air methodTable3, and every other pairing falls to methodTable4.
			if (iMetal == 0 & iMethod == 1){ //copper, free air
				sFactorWiresInBundle = aDerateFactorWiresInBundleD[iWiresInBundle][1]; 
				// Worked case: two wires in free air (0.9) with the 0.88 temperature factor give a
				// total of 0.792.
				sFactorTotal = sFactorWiresInBundle * sFactorTemp;										
				if (iDirection == 0){
					// The amps are divided by the total factor so that the table ampacity found
					// still covers the load after derating. With 100 A and 0.792 the search needs
					// at least 126.26 in column 1 and stops at row 6, whose 145 is the first to
					// reach it. The row argument is ignored in search mode. A total of 0 with
					// positive amps gives infinity, so no row qualifies and row 27 comes back.
					sWireSize_Rslt = methodTable1(iWireType, 1, sAmps_Rslt / sFactorTotal, false);			
				} else {
					// When solving by wire size, the spinner position becomes the row and the amps
					// value plays no part.
					sWireSize_Rslt = iWireSize;													
				}
				
				//fill in gridview
				tex1.setText(Integer.toString((int) (methodTable1(iWireType - 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex2.setText(Integer.toString((int) (methodTable1(iWireType, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex3.setText(Integer.toString((int) (methodTable1(iWireType + 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex4.setText(Integer.toString((int) (methodTable1(iWireType - 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex5.setText(Integer.toString((int) (methodTable1(iWireType, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex6.setText(Integer.toString((int) (methodTable1(iWireType + 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex7.setText(Integer.toString((int) (methodTable1(iWireType - 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex8.setText(Integer.toString((int) (methodTable1(iWireType, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex9.setText(Integer.toString((int) (methodTable1(iWireType + 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				
			} else if(iMetal == 0 & iMethod == 0){ //copper, conduit
				// Conduit uses the five-row wire-count table; conduit position 0 gives 1 and
				// leaves only the temperature factor.
				sFactorWiresInBundle = aDerateFactorWiresInConduitD[iWiresInBundle][1];					
				sFactorTotal = sFactorWiresInBundle * sFactorTemp;											
				if (iDirection == 0){
					// The same divided-amps search as in the free-air copper branch, run against
					// methodTable2.
					sWireSize_Rslt = methodTable2(iWireType, 1, sAmps_Rslt / sFactorTotal, false);			
				} else {
					sWireSize_Rslt = iWireSize;					
				}

				//fill in gridview
				tex1.setText(Integer.toString((int) (methodTable2(iWireType - 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex2.setText(Integer.toString((int) (methodTable2(iWireType, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex3.setText(Integer.toString((int) (methodTable2(iWireType + 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex4.setText(Integer.toString((int) (methodTable2(iWireType - 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex5.setText(Integer.toString((int) (methodTable2(iWireType, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex6.setText(Integer.toString((int) (methodTable2(iWireType + 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex7.setText(Integer.toString((int) (methodTable2(iWireType - 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex8.setText(Integer.toString((int) (methodTable2(iWireType, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex9.setText(Integer.toString((int) (methodTable2(iWireType + 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				
			} else if(iMetal == 1 & iMethod == 1){ //aluminum, free air
				// Aluminum in free air shares the four-row free-air wire-count table with copper;
				// only the ampacity table differs.
				sFactorWiresInBundle = aDerateFactorWiresInBundleD[iWiresInBundle][1]; 
				sFactorTotal = sFactorWiresInBundle * sFactorTemp;											
				if (iDirection == 0){
					// Row 0 of methodTable3 holds only zeros, so this search returns row 0 only
					// when the required amps are 0 or less; for positive amps the smallest result
					// is row 1.
					sWireSize_Rslt = methodTable3(iWireType, 1, sAmps_Rslt / sFactorTotal, false);			
				} else {
					sWireSize_Rslt = iWireSize;					
				}			

				//fill in gridview
				tex1.setText(Integer.toString((int) (methodTable3(iWireType - 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex2.setText(Integer.toString((int) (methodTable3(iWireType, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex3.setText(Integer.toString((int) (methodTable3(iWireType + 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex4.setText(Integer.toString((int) (methodTable3(iWireType - 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex5.setText(Integer.toString((int) (methodTable3(iWireType, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex6.setText(Integer.toString((int) (methodTable3(iWireType + 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex7.setText(Integer.toString((int) (methodTable3(iWireType - 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex8.setText(Integer.toString((int) (methodTable3(iWireType, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex9.setText(Integer.toString((int) (methodTable3(iWireType + 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));

			} else { // aluminum, conduit
				// Any metal and method pairing not matched above reaches this branch, not only
				// aluminum in conduit.
				sFactorWiresInBundle = aDerateFactorWiresInConduitD[iWiresInBundle][1];					
				sFactorTotal = sFactorWiresInBundle * sFactorTemp;											
				if (iDirection == 0){
					// Search against methodTable4, whose row 0 is also all zeros, so positive amps
					// never select row 0.
					sWireSize_Rslt = methodTable4(iWireType, 1, sAmps_Rslt / sFactorTotal, false);			
				} else {
					sWireSize_Rslt = iWireSize;					
				}		

				//fill in gridview
				tex1.setText(Integer.toString((int) (methodTable4(iWireType - 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex2.setText(Integer.toString((int) (methodTable4(iWireType, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex3.setText(Integer.toString((int) (methodTable4(iWireType + 1, sWireSize_Rslt - 1, sAmps_Rslt, true) * sFactorTotal)));
				tex4.setText(Integer.toString((int) (methodTable4(iWireType - 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex5.setText(Integer.toString((int) (methodTable4(iWireType, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex6.setText(Integer.toString((int) (methodTable4(iWireType + 1, sWireSize_Rslt, sAmps_Rslt, true) * sFactorTotal)));
				tex7.setText(Integer.toString((int) (methodTable4(iWireType - 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex8.setText(Integer.toString((int) (methodTable4(iWireType, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));
				tex9.setText(Integer.toString((int) (methodTable4(iWireType + 1, sWireSize_Rslt + 1, sAmps_Rslt, true) * sFactorTotal)));

			}
			
			//If the final derating is zero then presume we have 0 amps.  
			if (sFactorTotal <= 0){
				// The grid is already filled with zeros when this appears. show() does not block,
				// so the headings below are still written behind the dialog.
				AlertDialog.Builder zBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
	        	zBuilder.setTitle("Warning!");
				zBuilder.setMessage("Your total correction factor is calculated to zero.  This will cause all zeroes to be displayed in the result grid.  This is typically caused by an ambient temperature setting that is above and beyond the wire's insulation rating.");
				zBuilder.setCancelable(false);
				zBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
					} });
				zBuilder.show();
			}			
			
			//Fill in headings text for current selected wire type and size to highlight them to the user.
			
			// Column names
			texCol1.setText(aWireTypes[iWireType]);
			// With wire type position 1 the column headings read "60 C", "75 C" and "90 C", which
			// name table columns 0, 1 and 2 used by the grid.
			texCol2.setText(aWireTypes[iWireType + 1]);
			texCol3.setText(aWireTypes[iWireType + 2]);

			//Row names
			texRow1.setText(aWireSize[sWireSize_Rslt]);
			texRow2.setText(aWireSize[sWireSize_Rslt + 1]);
			texRow3.setText(aWireSize[sWireSize_Rslt + 2]);
			
			//build the heading (displays correction factors used)
			texCFTemp.setText(Double.toString(sFactorTemp));
			texCFNofW.setText(Double.toString(sFactorWiresInBundle));
			// Only the displayed total is rounded to two decimals: 0.792 times 100 is 79.2, which
			// rounds to 79 and shows as 0.79. The grid above used the unrounded product.
			sFactorTotal = Math.round(sFactorTemp * sFactorWiresInBundle*100);
			sFactorTotal = sFactorTotal / 100;
			texCFTotal.setText(Double.toString(sFactorTotal));
			
		} catch (NumberFormatException e) {
			
			// Notify people of the exception no matter what.
			AlertDialog.Builder zBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
			// Reports a failed amps parse while solving by amperage; nothing else in the try block
			// raises this exception.
			zBuilder.setTitle("Error!");
			zBuilder.setMessage("A number format exception has occured.  This is most likely caused by a number entry field with no number or an invalid number.");
			zBuilder.setCancelable(false);
			zBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
				} });
			zBuilder.show();
				
		}
		
	}	
	
	/**
	 * Convert string to double
	 * @param zStringNum
	 * @param sFormInfo
	 * @param zMutableObject
	 * @return the converted value, or 10.0 if the string is not a number
	 */
	private double fConvertStringToDouble(String zStringNum, String sFormInfo, EditText zMutableObject){
		// Parses zStringNum. On failure it shows an error naming sFormInfo, writes "10.0" into
		// zMutableObject and returns 10.0, so the field and the returned value agree.
		double sDoubleNum;
		try{
			//Convert the string value to double
			sDoubleNum = Double.parseDouble(zStringNum);
		} catch (NumberFormatException e) {
			
			// Notify people of the exception no matter what.
			AlertDialog.Builder zBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
			zBuilder.setTitle("Error!");
			zBuilder.setMessage("E-Calc could not convert the values in " + sFormInfo + " to a proper number format.\n\nThis is most likely caused by a number entry field with no number or an invalid number.  The value will default to 10.0 to avoid recurring errors.\n\nDo not trust these results until another error free calculation has been performed.\n\nAndroid Error:\n\n" + e.getMessage() );
			zBuilder.setCancelable(false);
			zBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
				} });
			//Reset the mutable object to a default value of 10.0
			zMutableObject.setText("10.0");
			// The substituted value matches the text just written into the field, so parsing that
			// field again succeeds.
			sDoubleNum = 10.0;
			
			//Show builder and exit error notice
			zBuilder.show();
					
		}	
		return sDoubleNum;
	}
	

	/**
	 * Method for table 1
	 * @param column
	 * @param row
	 * @param inamps
	 * @param byCol
	 * @return
	 */
	public static int methodTable1(int column, int row, double inamps, boolean byCol){	
		
		//Method variables
		int[] t14 = {14, 25, 30, 35, 40, 40, 50};
		// Element 0 of each row is never read, because every lookup uses column + 1. Elements 1 to
		// 6 are ampacities for wire type positions 0 to 5, and a 0 marks a pairing with no value,
		// which shows as 0 in the grid.
		int[] t12 = {12, 30, 35, 40, 45, 45, 55};
		int[] t10 = {10, 40, 50, 55, 65, 65, 80};
		int[] t8 = {8, 60, 70, 80, 90, 95, 115};
		int[] t6 = {6, 80, 95, 105, 120, 130, 155};
		int[] t4 = {4, 105, 125, 140, 160, 170, 205};
		int[] t3 = {3, 120, 145, 165, 185, 195, 240};
		int[] t2 = {2, 140, 170, 190, 215, 230, 280};
		int[] t1 = {1, 165, 195, 220, 245, 265, 320};
		int[] t1_0 = {0, 195, 230, 260, 290, 310, 375};
		int[] t2_0 = {0, 220, 265, 300, 335, 355, 435};
		int[] t3_0 = {0, 260, 310, 350, 390, 420, 510};
		int[] t4_0 = {0, 300, 360, 405, 455, 485, 590};
		int[] t250 = {250, 340, 405, 455, 510, 545, 0};
		int[] t300 = {300, 370, 445, 500, 560, 600, 0};
		int[] t350 = {350, 425, 505, 570, 640, 680, 0};
		int[] t400 = {400, 455, 545, 615, 690, 735, 0};
		int[] t500 = {500, 520, 620, 700, 785, 835, 0};
		int[] t600 = {600, 580, 690, 780, 870, 930, 0};
		int[] t700 = {700, 630, 755, 850, 955, 1020, 0};
		int[] t750 = {750, 655, 785, 885, 990, 1060, 0};
		int[] t800 = {800, 680, 815, 920, 1030, 1100, 0};
		int[] t900 = {900, 730, 870, 980, 1100, 1175, 0};
		int[] t1000 = {1000, 785, 935, 1055, 1180, 1260, 0};
		int[] t1250 = {1250, 890, 1065, 1200, 1345, 0, 0};
		int[] t1500 = {1500, 985, 1175, 1325, 1485, 0, 0};
		int[] t1750 = {1750, 1070, 1280, 1445, 1620, 0, 0};
		int[] t2000 = {2000, 1160, 1385, 1560, 1750, 0, 0};	
		// Rows follow the same order as aWireSize shifted by one, and ampacities rise down each
		// column apart from the 0 entries. The first qualifying row in search mode is therefore
		// the lowest-ampacity row that suffices.
		int[][] max = {t14, t12, t10, t8, t6, t4, t3, t2, t1, t1_0, t2_0, t3_0, t4_0, t250, t300, t350, t400, 
				t500, t600, t700, t750, t800, t900, t1000, t1250, t1500, t1750, t2000};	
		
		//Method body
		if (column < 0 || row < 0 || column > 5 || row > 27){
			//out of range returns 0
			column = 0;
		} else {
			// In lookup mode the result is an ampacity; in search mode it is a row index, so
			// callers must read it according to byCol. The column variable is reused to hold
			// whichever is returned. Out-of-range arguments give 0 in both modes, for example
			// column -1 for the grid cell beside the lowest wire type.
			if(byCol & row < 28){
				//return the table value for this row and column
				column = max[row][column + 1];
			} else {
				//need to find correct row within this range
				for (int i = 0; i < 28; i++){
					//first row whose ampacity in this column meets the required amps
					if(max[i][column + 1] >= inamps){
						// A row with 0 in this column never qualifies for positive amps, so such
						// rows are passed over.
						column = i;
						break;
					} else if (i == 27) {
						// When no row reaches the required amps, the last row, 27, is returned.
						// The grid then centres on the largest size even though its ampacity is
						// below the load.
						column = 27;
					}
				}
			}
		}
		return column;
	}	
	
	/**
	 * Method for table 2
	 * @param column
	 * @param row
	 * @param inamps
	 * @param byCol
	 * @return
	 */
	public static int methodTable2(int column, int row, double inamps, boolean byCol){	
		
		//Method variables
		int[] t14 = {14, 15, 20, 25, 25, 30, 35};
		// The rows carry their own values, but the range check, lookup and search below behave as
		// in methodTable1.
		int[] t12 = {12, 20, 25, 30, 30, 35, 40};
		int[] t10 = {10, 30, 35, 40, 45, 45, 60};
		int[] t8 = {8, 40, 50, 55, 65, 65, 80};
		int[] t6 = {6, 55, 65, 75, 80, 90, 110};
		int[] t4 = {4, 70, 85, 95, 105, 115, 140};
		int[] t3 = {3, 85, 100, 115, 125, 135, 165};
		int[] t2 = {2, 95, 115, 130, 145, 155, 190};
		int[] t1 = {1, 110, 130, 145, 165, 175, 215};
		int[] t1_0 = {0, 125, 150, 170, 190, 200, 245};
		int[] t2_0 = {0, 145, 175, 195, 220, 235, 290};
		int[] t3_0 = {0, 165, 200, 225, 255, 270, 330};
		int[] t4_0 = {0, 195, 230, 260, 290, 310, 380};
		int[] t250 = {250, 215, 255, 290, 320, 345, 0};
		int[] t300 = {300, 240, 285, 320, 360, 385, 0};
		int[] t350 = {350, 260, 310, 350, 390, 420, 0};
		int[] t400 = {400, 280, 335, 380, 425, 450, 0};
		int[] t500 = {500, 320, 380, 430, 480, 510, 0};
		int[] t600 = {600, 350, 420, 475, 530, 565, 0};
		int[] t700 = {700, 385, 460, 520, 580, 620, 0};
		int[] t750 = {750, 400, 475, 535, 600, 640, 0};
		int[] t800 = {800, 410, 490, 555, 620, 660, 0};
		int[] t900 = {900, 435, 520, 585, 655, 700, 0};
		int[] t1000 = {1000, 455, 545, 615, 690, 735, 0};
		int[] t1250 = {1250, 495, 590, 665, 745, 0, 0};
		int[] t1500 = {1500, 525, 625, 705, 790, 0, 0};
		int[] t1750 = {1750, 545, 650, 735, 820, 0, 0};
		int[] t2000 = {2000, 555, 665, 750, 840, 0, 0};	
		// Row order matches methodTable1, so a row index names the same aWireSize heading in every
		// table.
		int[][] max = {t14, t12, t10, t8, t6, t4, t3, t2, t1, t1_0, t2_0, t3_0, t4_0, t250, t300, t350, t400, 
				t500, t600, t700, t750, t800, t900, t1000, t1250, t1500, t1750, t2000};	
		
		//Method body
		if (column < 0 || row < 0 || column > 5 || row > 27){
			//out of range returns 0
			column = 0;
		} else {
			// Same contract as methodTable1: an ampacity when byCol is true, a row index
			// otherwise, and 0 for out-of-range arguments.
			if(byCol){
				//return the table value for this row and column
				column = max[row][column + 1];
			} else {
				//need to find correct row within this range
				for (int i = 0; i < 28; i++){
					//first row whose ampacity in this column meets the required amps
					if(max[i][column + 1] >= inamps){
						// The first row whose value in this column reaches inamps wins, so ties go
						// to the upper row.
						column = i;
						break;
					} else if (i == 27) {
						// Falls back to the last row when nothing qualifies, as in methodTable1.
						column = 27;
					}
				}
			}
		}
		return column;
		
	}	
	
	/**
	 * Method for table 3
	 * @param column
	 * @param row
	 * @param inamps
	 * @param byCol
	 * @return
	 */
	public static int methodTable3(int column, int row, double inamps, boolean byCol){	
		
		//Method variables
		int[] t14 = {14, 0, 0, 0, 0, 0, 0};
		// Row 0 is all zeros here, so lookup mode returns 0 for it, and search mode reaches it
		// only for amps of 0 or less.
		int[] t12 = {12, 25, 30, 35, 40, 40, 50};
		int[] t10 = {10, 35, 40, 45, 50, 55, 65};
		int[] t8 = {8, 45, 55, 60, 70, 75, 90};
		int[] t6 = {6, 65, 75, 85, 95, 100, 125};
		int[] t4 = {4, 85, 100, 115, 125, 135, 165};
		int[] t3 = {3, 95, 115, 130, 145, 155, 190};
		int[] t2 = {2, 115, 135, 150, 170, 180, 220};
		int[] t1 = {1, 130, 155, 175, 195, 210, 255};
		int[] t1_0 = {0, 150, 180, 205, 225, 245, 295};
		int[] t2_0 = {0, 175, 210, 235, 265, 285, 345};
		int[] t3_0 = {0, 200, 240, 270, 305, 325, 395};
		int[] t4_0 = {0, 235, 280, 315, 355, 375, 460};
		int[] t250 = {250, 265, 315, 355, 400, 425, 0};
		int[] t300 = {300, 295, 350, 395, 440, 470, 0};
		int[] t350 = {350, 330, 395, 445, 500, 535, 0};
		int[] t400 = {400, 355, 425, 480, 535, 575, 0};
		int[] t500 = {500, 405, 485, 545, 615, 655, 0};
		int[] t600 = {600, 455, 545, 615, 690, 735, 0};
		int[] t700 = {700, 500, 595, 670, 750, 800, 0};
		int[] t750 = {750, 520, 620, 700, 785, 835, 0};
		int[] t800 = {800, 540, 645, 725, 815, 870, 0};
		int[] t900 = {900, 585, 700, 790, 885, 945, 0};
		int[] t1000 = {1000, 630, 750, 845, 950, 1010, 0};
		int[] t1250 = {1250, 715, 855, 965, 1080, 0, 0};
		int[] t1500 = {1500, 795, 950, 1070, 1200, 0, 0};
		int[] t1750 = {1750, 880, 1050, 1185, 1325, 0, 0};
		int[] t2000 = {2000, 965, 1150, 1295, 1455, 0, 0};	
		// Same row order as the other tables, keeping one heading per row index.
		int[][] max = {t14, t12, t10, t8, t6, t4, t3, t2, t1, t1_0, t2_0, t3_0, t4_0, t250, t300, t350, t400, 
				t500, t600, t700, t750, t800, t900, t1000, t1250, t1500, t1750, t2000};	
		
		//Method body
		if (column < 0 || row < 0 || column > 5 || row > 27){
			//out of range returns 0
			column = 0;
		} else {
			// Same lookup and search contract as the other three table methods.
			if(byCol){
				//return the table value for this row and column
				column = max[row][column + 1];
			} else {
				//need to find correct row within this range
				for (int i = 0; i < 28; i++){
					//first row whose ampacity in this column meets the required amps
					if(max[i][column + 1] >= inamps){
						// Returns the first qualifying row index, which becomes sWireSize_Rslt in
						// fResultsClicked.
						column = i;
						break;
					} else if (i == 27) {
						column = 27;
					}
				}
			}
		}
		return column;
	
	}
	
	/**
	 * Method for table 4
	 * @param column
	 * @param row
	 * @param inamps
	 * @param byCol
	 * @return
	 */
	public static int methodTable4(int column, int row, double inamps, boolean byCol){	
		
		//Method variables
		int[] t14 = {14, 0, 0, 0, 0, 0, 0};
		// Row 0 above holds only zeros, as in methodTable3, so the search effectively starts at
		// row 1 for positive amps.
		int[] t12 = {12, 15, 20, 25, 25, 25, 35};
		int[] t10 = {10, 25, 30, 35, 40, 40, 50};
		int[] t8 = {8, 35, 40, 45, 50, 55, 65};
		int[] t6 = {6, 40, 50, 55, 65, 70, 80};
		int[] t4 = {4, 55, 65, 75, 80, 90, 105};
		int[] t3 = {3, 65, 75, 85, 95, 100, 125};
		int[] t2 = {2, 75, 90, 100, 115, 120, 150};
		int[] t1 = {1, 85, 100, 115, 125, 135, 165};
		int[] t1_0 = {0, 100, 120, 135, 150, 160, 195};
		int[] t2_0 = {0, 115, 135, 150, 170, 180, 220};
		int[] t3_0 = {0, 130, 155, 175, 195, 210, 255};
		int[] t4_0 = {0, 150, 180, 205, 225, 245, 295};
		int[] t250 = {250, 170, 205, 230, 260, 275, 0};
		int[] t300 = {300, 195, 230, 260, 290, 310, 0};
		int[] t350 = {350, 210, 250, 280, 315, 335, 0};
		int[] t400 = {400, 225, 270, 305, 340, 365, 0};
		int[] t500 = {500, 260, 310, 350, 390, 420, 0};
		int[] t600 = {600, 285, 340, 385, 430, 460, 0};
		int[] t700 = {700, 315, 375, 425, 475, 505, 0};
		int[] t750 = {750, 320, 385, 435, 485, 520, 0};
		int[] t800 = {800, 330, 395, 445, 500, 535, 0};
		int[] t900 = {900, 355, 425, 480, 535, 575, 0};
		int[] t1000 = {1000, 375, 445, 500, 560, 600, 0};
		int[] t1250 = {1250, 405, 485, 545, 615, 0, 0};
		int[] t1500 = {1500, 435, 520, 585, 655, 0, 0};
		int[] t1750 = {1750, 455, 545, 615, 690, 0, 0};
		int[] t2000 = {2000, 470, 560, 630, 710, 0, 0};	
		// Same row order as the other tables, so the headings in fResultsClicked fit every table.
		int[][] max = {t14, t12, t10, t8, t6, t4, t3, t2, t1, t1_0, t2_0, t3_0, t4_0, t250, t300, t350, t400, 
				t500, t600, t700, t750, t800, t900, t1000, t1250, t1500, t1750, t2000};	
		
		//Method body
		if (column < 0 || row < 0 || column > 5 || row > 27){
			//out of range returns 0
			column = 0;
		} else {
			// Same contract: an ampacity when byCol is true, otherwise the first row meeting
			// inamps, and 0 for out-of-range arguments.
			if(byCol){
				//return the table value for this row and column
				column = max[row][column + 1];
			} else {
				//need to find correct row within this range
				for (int i = 0; i < 28; i++){
					//first row whose ampacity in this column meets the required amps
					if(max[i][column + 1] >= inamps){
						// Search mode ends at the first row that reaches the required amps.
						column = i;
						break;
					} else if (i == 27) {
						column = 27;
					}
				}
			}
		}
		return column;
	
	}
	
	/***
	 * On Help button clicked
	 * @param v
	 */
	public void fHelp(View v) {
		
		//declare variables
		String sOutPut;	
		
	    //Log
	    Log.v("ID", "xxx-" + v.getId());
	    
		//find out which item was clicked
		if (v.equals(findViewById(R.id.TextView01))){
			// Each branch compares v with a view looked up by id. The chain is checked from the
			// top, the first match wins, and a clicked view not listed gets the general help text
			// at the end.
			sOutPut = "     Select here whether you want to enter a known amperage and find wire sizing or you want to select a wire size to obtain amperage.";
		} else if (v.equals(findViewById(R.id.TextView03))) {
			sOutPut = "     This slider is only active if solve for wire size is selected.  Select your desired wire size here.";		
		} else if (v.equals(findViewById(R.id.TextView02))) {
			sOutPut = "     This field is only active if solve for amperage is selected.  Enter your desired amperage here.";		
		} else if (v.equals(findViewById(R.id.TextView04))) {
			sOutPut = "     Select your wire type here based on it's temperature rating.";		
		} else if (v.equals(findViewById(R.id.TextView05))) {
			sOutPut = "     Select your ambient temperature here.  This number will effect the temperature correction factor of your results.\n\nRelevant Code Rules;\n  Table 5A";				
		} else if (v.equals(findViewById(R.id.TextView06))) {
			sOutPut = "     Select between copper and aluminum wire types here.";		
		} else if (v.equals(findViewById(R.id.TextView07))) {
			sOutPut = "     Select between either conduit (raceway or cable) installations or free air installations here.  This will effect which look up tables the app will use.\n\nRelevant Code Rules;\n  free air - Tables 1 and 3\n  in conduit - Tables 2 and 4";		
		} else if (v.equals(findViewById(R.id.TextView07)) || v.equals(findViewById(R.id.TextView08))) {
			sOutPut = "     Select the number of wires you are running here.  This component will change depending on whether you are running free air or not.  The number you select here will effect your number of wires correction factor.\n\nRelevant Code Rules;\n  free air - Tables 5B\n  in conduit - Table 5C";		
		} else if (v.equals(findViewById(R.id.TextView10))) {
			sOutPut = "     This section shows how much correction is being applied to your results based on the ambient temperature and number of wires you selected from the specs screen.  A total correction factor of .5 will half your results.\n\nRelevant Code Rules;\n  Table 5A, 5B, 5C";		
		} else if (v.equals(findViewById(R.id.TextView11))) {
			sOutPut = "     This shows how much correction is being applied to your results based on the ambient temperature you selected from the specs screen.  A correction factor of .5 will half your results.\n\nRelevant Code Rules;\n  Table 5A";		
		} else if (v.equals(findViewById(R.id.TextView12))) {
			sOutPut = "     This shows how much correction is being applied to your results based on the number of wires you selected from the specs screen.  A correction factor of .5 will half your results.\n\nRelevant Code Rules;\n  free air - Tables 5B\n  in conduit - Table 5C";		
		} else if (v.equals(findViewById(R.id.TextView13))) {
			sOutPut = "     This is the total correction being applied to your results.  This number is the product of the temperature correction factor and the number of wires correction factor.";		
		} else if (v.equals(findViewById(R.id.TextView14))) {
			sOutPut = "     This is the grid that shows you your corrected ampacities.  The blue boxes are simply the headings which show wire types for columns and wire sizes for rows.  The grey boxes are the closest results to the actual result and may be more desirable in some situations.  The center white box shows the actual calculated result based on your selections.";		
		} else {
			// Shown for any view not matched above.
			sOutPut = "     The ampacity calculator is used to find the maximum allowable ampacity of any wire.\n\n     There are two ways to use this screen and they are selectable with the first spinner control.  By amperage will allow you to enter desired amperage and find minimum wire size and by wire size will allow you to look up wire sizes and obtain amperage.\n\n     Once you have all your specs and conditions entered you can click the 'results' button at the top to view the calculated results.  The top of the results show your derating factors being applied to the chart.  The chart shows your calculated result in the center (a white box) and also shows the closest results to this so that you may make a decision to up or downsize (grey boxes).\n\n     The ampacity screen also features context sensitive help by clicking the title of each component to get further help.\n\n     All results are based on tables 1 to 5 of the CEC.  Be aware that allowable ampacity does not always reflect allowable overcurrent sizing.  See rule 14-104(2) inparticular for overcurrent sizing of #14, #12, and #10 awg wire sizes.";
		}
		
		//Show the dialog
		AlertDialog.Builder zBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		// Every help text uses the same dialog. The OK listener is empty, so pressing it only
		// dismisses the dialog, and setCancelable(false) leaves that button as the only way out.
		zBuilder.setTitle("Help");
		zBuilder.setMessage(sOutPut);
		zBuilder.setCancelable(false);
		zBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
			} });
		zBuilder.show();
		
	}	
		
	// list listener
	// Class for the mode listener
	public class listSolveWith implements AdapterView.OnItemSelectedListener {
		
		/**
		 * Reads the spinner itself rather than the position argument; both give the same value
		 * inside this callback. Position 0 shows the amps entry and hides the wire-size spinner,
		 * and any other position does the reverse.
		 */
		@Override
		public void onItemSelected(
			AdapterView<?> parent, View view, int position, long id) {
			
			//Change the screen depending on which option has been selected
			if (spSolveWith.getSelectedItemPosition() == 0){
				//convert amps screen
				layAmps.setVisibility(View.VISIBLE);
				layWireSize.setVisibility(View.GONE);
				
			} else {
				//convert by size screen
				layAmps.setVisibility(View.GONE);
				layWireSize.setVisibility(View.VISIBLE);
				
			}
		}
		
		/**
		 * With nothing selected the panels stay as they are.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}	
	
	// list listener
	// Class for the installation method listener
	public class listMethod implements AdapterView.OnItemSelectedListener {
		
		/**
		 * Keeps the visible wire-count spinner in step with the installation method, which is also
		 * the spinner fResultsClicked reads for that method.
		 */
		@Override
		public void onItemSelected(
			AdapterView<?> parent, View view, int position, long id) {
			
			//Change the screen depending on which option has been selected
			if (spMethod.getSelectedItemPosition() == 0){
				//conduit: number of wires in conduit
				layNumWiresCond.setVisibility(View.VISIBLE);
				// Position 0, conduit, shows the conduit count and hides the free-air count; any
				// other position swaps them.
				layNumWiresAir.setVisibility(View.GONE);
				
			} else {
				//free air: number of wires in free air
				layNumWiresCond.setVisibility(View.GONE);
				layNumWiresAir.setVisibility(View.VISIBLE);
				
			}
		}
		
		/**
		 * With nothing selected the wire-count panels stay as they are.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}	
}
