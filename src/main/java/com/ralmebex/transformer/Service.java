/*
 * An Android screen that sizes a single-dwelling electrical service. It adds demand watts from
 * floor area, heating or cooling, range, water heater, vehicle charger and other loads. It turns
 * the total into demand amps and rounds them to a standard overcurrent size, then fills read-only
 * fields with wire, pipe, ground and bond results from Helper. Inputs are restored from the
 * "service" preferences in onResume and written back under the same keys in onPause. onResume
 * attaches the spinner and text listeners, and onPause removes the text watcher. The wire and pipe
 * spinners and the results tab run fSolveChecked, while the voltage and amps fields only update
 * the helper wattage.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Every view field is bound once in onCreate and read by the other methods, so onCreate must run
 * before any listener, tab handler or solver touches them.
 */
public class Service extends Activity {
	
	/**
	 * Position 0 means square feet and any other position means square meters, both for the unit
	 * labels in fSetUnits and for the conversion factor in fSolve.
	 */
	private Spinner 	spinUnit;
	private EditText 	texAreaMain;
	private TextView 	unitAreaMain;
	private EditText 	texAreaUpper;
	private TextView 	unitAreaUpper;
	private EditText 	texAreaBase;
	private TextView 	unitAreaBase;
	/**
	 * When checked, fSolve adds heating and cooling together; when unchecked, it keeps only the
	 * larger of the two.
	 */
	private CheckBox 	cbSimul;
	private EditText 	texHeating;
	private EditText 	texCooling;
	private EditText 	texRange;
	private EditText 	texHWT;
	private EditText 	texEVC;
	private EditText 	texOtherLoads;
	/**
	 * The voltage and amps fields feed only fSolveHelper, which writes their product into
	 * texResWatt; fSolve never reads them.
	 */
	private EditText 	texVoltage;
	private EditText 	texAmps;
	private EditText 	texResWatt;
	/**
	 * Shows the weighted total area converted back to the unit the user picked, not the metric
	 * value fSolve works in.
	 */
	private EditText 	texTotalArea;
	private TextView 	unitTotalArea;
	private EditText 	texTotalWatt;
	private EditText 	texHvacWatt;
	private EditText 	texOtherWatt;
	private EditText 	texTotDemandWatt;
	private EditText 	texTotDemandAmp;
	private EditText	texServiceOC;
	private EditText 	texWireSize;
	private EditText	texWireAmps;
	/**
	 * The selected position plus one is the number of parallel runs passed to the wire lookup.
	 */
	private Spinner		spinRuns;
	private Spinner		spinWireType;
	private Spinner		spinWireMetal;
	private EditText 	texPipeSize;
	private Spinner		spinPipeType;
	private EditText 	texPipeNumWire;
	private Spinner		spinPipeWireType;
	/**
	 * fSolve always fills this with the same fixed text, whatever the service size.
	 */
	private EditText 	texMinGround;
	private EditText 	texMinBond;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_service);

        spinUnit = 			(Spinner)findViewById(R.id.spinUnit);        				
    	texAreaMain = 		(EditText)findViewById(R.id.texAreaMain);
    	unitAreaMain = 		(TextView)findViewById(R.id.unitAreaMain);
    	texAreaUpper = 		(EditText)findViewById(R.id.texAreaUpper);
    	unitAreaUpper = 	(TextView)findViewById(R.id.unitAreaUpper);
    	texAreaBase = 		(EditText)findViewById(R.id.texAreaBase);
    	unitAreaBase = 		(TextView)findViewById(R.id.unitAreaBase);
    	cbSimul = 			(CheckBox)findViewById(R.id.cbSimul);
    	texHeating = 		(EditText)findViewById(R.id.texHeating);
    	texCooling = 		(EditText)findViewById(R.id.texCooling);
    	texRange = 			(EditText)findViewById(R.id.texRange);
    	texHWT = 			(EditText)findViewById(R.id.texHWT);
    	texEVC = 			(EditText)findViewById(R.id.texEVC);
    	texOtherLoads = 	(EditText)findViewById(R.id.texOtherLoads);
    	texVoltage = 		(EditText)findViewById(R.id.texVoltage);
    	texAmps = 			(EditText)findViewById(R.id.texAmps);
    	texResWatt = 		(EditText)findViewById(R.id.texResWatt);
    	texTotalArea = 		(EditText)findViewById(R.id.texTotalArea);
    	unitTotalArea = 	(TextView)findViewById(R.id.unitTotalArea);
    	texTotalWatt = 		(EditText)findViewById(R.id.texTotalWatt);
    	texHvacWatt = 		(EditText)findViewById(R.id.texHvacWatt);
    	texOtherWatt = 		(EditText)findViewById(R.id.texOtherWatt);
    	texTotDemandWatt = 	(EditText)findViewById(R.id.texTotDemandWatt);
    	texTotDemandAmp = 	(EditText)findViewById(R.id.texTotDemandAmp);
    	texServiceOC = 		(EditText)findViewById(R.id.texServiceOC);
    	texWireSize = 		(EditText)findViewById(R.id.texWireSize);
    	texWireAmps = 		(EditText)findViewById(R.id.texWireAmps);
    	spinRuns = 			(Spinner)findViewById(R.id.spinRuns);
    	spinWireType = 		(Spinner)findViewById(R.id.spinWireType);
    	spinWireMetal = 	(Spinner)findViewById(R.id.spinWireMetal);
    	texPipeSize = 		(EditText)findViewById(R.id.texPipeSize);
    	spinPipeType = 		(Spinner)findViewById(R.id.spinPipeType);
    	texPipeNumWire = 	(EditText)findViewById(R.id.texPipeNumWire);
    	spinPipeWireType = 	(Spinner)findViewById(R.id.spinPipeWireType);
    	texMinGround = 		(EditText)findViewById(R.id.texMinGround);
    	texMinBond = 		(EditText)findViewById(R.id.texMinBond);

        // -----------------------------------------------
        // Initialize AdMob ads as needed
        // -----------------------------------------------
        
        if (getResources().getText(R.string.sFree).toString().equalsIgnoreCase("yes"))
        { 
        	// Create the adView
        	AdView adView = new AdView(this);
        	// The banner is built only when the sFree string resource equals "yes", ignoring case;
        	// size and unit id are set before loadAd, as the ads library requires.
        	adView.setAdSize(AdSize.SMART_BANNER);
        	adView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());
        
        	// Add the adView to it
        	LinearLayout layout = (LinearLayout)findViewById(R.id.mainLayout);
        	// The banner is appended after the existing children of mainLayout, so it sits at the
        	// end of that layout.
        	layout.addView(adView);
        
        	// Initiate a generic request to load it with an ad
        	AdRequest adRequest = new AdRequest.Builder().build();
        	adView.loadAd(adRequest);
        }
        
        Log.v("Keats_log", "Service loaded...");

	}
		
	@Override
	public void onResume() {

		super.onResume();

		// fSpecsClicked ignores its View argument, so any view can be passed; each resume returns
		// the user to the specs tab, scrolled to the top.
		ScrollView scrollViewSpecs = (ScrollView)findViewById(R.id.scrollView1);
		fSpecsClicked(scrollViewSpecs);
		scrollViewSpecs.scrollTo(0, 0);
		
    	// Result fields get the same opaque gray used for the inactive tab, which sets them apart
    	// from the editable inputs.
    	texResWatt.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texTotalArea.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texTotalWatt.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texHvacWatt.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texOtherWatt.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texTotDemandWatt.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texTotDemandAmp.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texServiceOC.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texWireSize.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texWireAmps.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texPipeSize.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texPipeNumWire.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texMinGround.setBackgroundColor(Color.argb(255, 170, 170, 170));
    	texMinBond.setBackgroundColor(Color.argb(255, 170, 170, 170));


    	// setOnItemSelectedListener replaces any earlier listener, so making new instances on
    	// every resume does not stack them.
    	spinUnit.setOnItemSelectedListener(new listUnit());
    	spinRuns.setOnItemSelectedListener(new listWire());
    	spinWireType.setOnItemSelectedListener(new listWire());
    	spinWireMetal.setOnItemSelectedListener(new listWire());
    	spinPipeType.setOnItemSelectedListener(new listPipe());
    	spinPipeWireType.setOnItemSelectedListener(new listPipe());

    	// The watcher is attached before the saved text is restored below, so the setText calls on
    	// voltage and amps run it straight away.
    	texVoltage.addTextChangedListener(watcherHelperChanged);
    	texAmps.addTextChangedListener(watcherHelperChanged);

    	
    	// Same file name and keys that onPause writes; on first run the default arguments supply
    	// the starting values, such as 1000/1000/700 for the areas.
    	SharedPreferences settings = getSharedPreferences("service", MODE_PRIVATE);
    	
    	// Saved values are adapter positions, not labels, so changing the order of a spinner's
    	// entries changes which item a stored number selects.
    	spinUnit.setSelection(settings.getInt("spinUnit", 0), true);
    	texAreaMain.setText(settings.getString("texAreaMain", "1000"));
    	texAreaUpper.setText(settings.getString("texAreaUpper", "1000"));
    	texAreaBase.setText(settings.getString("texAreaBase", "700"));
    	cbSimul.setChecked(settings.getBoolean("cbSimul", false));
    	texHeating.setText(settings.getString("texHeating", "0"));
    	texCooling.setText(settings.getString("texCooling", "3840")); 		
    	texRange.setText(settings.getString("texRange", "7680"));
    	texHWT.setText(settings.getString("texHWT", "0"));
    	texEVC.setText(settings.getString("texEVC", "0"));
    	texOtherLoads.setText(settings.getString("texOtherLoads", "0"));
    	// This setText runs the watcher while texAmps still holds its text from before the
    	// restore; the next line runs it again once amps is restored.
    	texVoltage.setText(settings.getString("texVoltage", "120"));
    	texAmps.setText(settings.getString("texAmps", "12"));
    	spinRuns.setSelection(settings.getInt("spinRuns", 0), true);
    	spinWireType.setSelection(settings.getInt("spinWireType", 1), true);
     	spinWireMetal.setSelection(settings.getInt("spinWireMetal", 0), true);
    	spinPipeType.setSelection(settings.getInt("spinPipeType", 8), true);
    	spinPipeWireType.setSelection(settings.getInt("spinPipeWireType", 28), true);
    	
      	// fSetUnits is called directly so the labels match the restored unit at once. fSolveHelper
      	// recomputes after both helper fields are set, which covers values the watcher skips, such
      	// as zero.
      	fSetUnits();
      	fSolveHelper();
    	
	}

	@Override
	public void onPause() {

		super.onPause();

		// Saves the inputs under the keys onResume reads.
		SharedPreferences settings = getSharedPreferences("service", MODE_PRIVATE);
		// Each input is stored under the same key onResume reads, so changing a key in one method
		// requires the same change in the other.
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("spinUnit", spinUnit.getSelectedItemPosition());
		editor.putString("texAreaMain", texAreaMain.getText().toString());
		editor.putString("texAreaUpper", texAreaUpper.getText().toString());
		editor.putString("texAreaBase", texAreaBase.getText().toString());
		editor.putBoolean("cbSimul", cbSimul.isChecked());
		editor.putString("texHeating", texHeating.getText().toString());
		editor.putString("texCooling", texCooling.getText().toString());
		editor.putString("texRange", texRange.getText().toString());
		editor.putString("texHWT", texHWT.getText().toString());
		editor.putString("texEVC", texEVC.getText().toString());
		editor.putString("texOtherLoads", texOtherLoads.getText().toString());
		editor.putString("texVoltage", texVoltage.getText().toString());
		editor.putString("texAmps", texAmps.getText().toString());
		editor.putInt("spinRuns", spinRuns.getSelectedItemPosition());
		editor.putInt("spinWireType", spinWireType.getSelectedItemPosition());
		editor.putInt("spinWireMetal", spinWireMetal.getSelectedItemPosition());
		editor.putInt("spinPipeType", spinPipeType.getSelectedItemPosition());
		editor.putInt("spinPipeWireType", spinPipeWireType.getSelectedItemPosition());

		// commit writes synchronously, so the values are on disk before onPause returns.
		editor.commit();

		// onResume attaches these again.
		texVoltage.removeTextChangedListener(watcherHelperChanged);
		// Without this removal, each resume would add another copy of the watcher, and
		// fSolveHelper would run once per copy on every edit.
		texAmps.removeTextChangedListener(watcherHelperChanged);

	}
	
	/**
	 * Its View parameter is never read; it only switches the visible scroll view and the tab
	 * colors.
	 */
	public void fSpecsClicked(View v)
	{
		
		// Show specs area, hide results area
		
		ScrollView scrollSpecs = (ScrollView)findViewById(R.id.scrollView1);
		ScrollView scrollResults = (ScrollView)findViewById(R.id.scrollView2);

		scrollSpecs.setVisibility(View.VISIBLE);
		scrollResults.setVisibility(View.GONE);

		// Select the specs button
		
		Button butTab1 = (Button)findViewById(R.id.butTab1);
		Button butTab2 = (Button)findViewById(R.id.butTab2);
		
		// The opaque light blue marks the active tab, and gray marks the inactive one;
		// fResultsClicked uses the same two colors swapped.
		butTab1.setBackgroundColor(0xFF99DDFF);
		butTab2.setBackgroundColor(Color.argb(255, 170, 170, 170));
		
	}

	/**
	 * Result fields are filled only here and from the wire and pipe spinners. Opening this tab is
	 * what refreshes them after the area or load inputs change.
	 */
	public void fResultsClicked(View v)
	{
		
		// Show results area, hide specs area
		
		ScrollView scrollSpecs = (ScrollView)findViewById(R.id.scrollView1);
		ScrollView scrollResults = (ScrollView)findViewById(R.id.scrollView2);

		scrollSpecs.setVisibility(View.GONE);
		scrollResults.setVisibility(View.VISIBLE);

		// Select the results button
		
		Button butTab1 = (Button)findViewById(R.id.butTab1);
		Button butTab2 = (Button)findViewById(R.id.butTab2);
		
		butTab1.setBackgroundColor(Color.argb(255, 170, 170, 170));
		butTab2.setBackgroundColor(0xFF99DDFF);

		// Solve circuit
		
		fSolveChecked();
		
	}

	/**
	 * Scans the ascending table and returns the first size at or above x; when bUseSmaller is true
	 * it returns the entry just before that one. For example, x = 163.3 gives 175, or 150 with
	 * bUseSmaller, and x = 200 gives 200, or 175.
	 */
	public double fGetCommonFuseSize(double x, boolean bUseSmaller)
	{

		// The table must stay in ascending order, because the scan stops at the first entry that
		// is not below x.
		double[] common = new double[]{60,100,125,150,175,200,225,250,300,350,400,450,500,600,601,650,700,750,800,900,1000,1200,1350,1400,1500,1600,1800,2000,2500,3000,3500,4000,5000,6000};
		int i;
		
		for (i=0;i<common.length;i++)
		{
			if (common[i]>=x)
			{
				if (!bUseSmaller)
				{
					return common[i];
				}
				else
				{
					return common[i-1];					
				}
			}
		}

		// Reached only when x is above the last entry, 6000; x then comes back unchanged, not
		// rounded.
		return x;

	}

	/**
	 * A unit change only relabels the fields; shown results stay in the old unit until fSolve runs
	 * again.
	 */
	public class listUnit implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    		Log.v("Keats_log", "listUnitChange...");
      		fSetUnits();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
    		Log.v("Keats_log", "listUnitChangeNothing...");
		}
	}
	
	public void fSetUnits()
	{
		
		Log.v("ecalc_log", "fSetUnits...");
    	if (spinUnit.getSelectedItemPosition()==0)
    	{
    		unitAreaBase.setText("ft\u00B2");
    		unitAreaMain.setText("ft\u00B2");
    		unitAreaUpper.setText("ft\u00B2");
    		unitTotalArea.setText("ft\u00B2");
    	}
    	else
    	{
    		unitAreaBase.setText("m\u00B2");
    		unitAreaMain.setText("m\u00B2");
    		unitAreaUpper.setText("m\u00B2");
    		unitTotalArea.setText("m\u00B2");
    	}		
		
	}
	
	/**
	 * Any change of runs, wire type or metal re-runs the whole solve through fSolveChecked, so a
	 * bad input field shows the error dialog here too.
	 */
	public class listWire implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    		Log.v("Keats_log", "listWireChange...");
      		fSolveChecked();
		}

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
    		Log.v("Keats_log", "listWireChangeNothing...");
		}
    }

	/**
	 * Behaves exactly like listWire; only the log text differs.
	 */
	public class listPipe implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    		Log.v("Keats_log", "listPipeChange...");
      		fSolveChecked();
		}

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
    		Log.v("Keats_log", "listPipeChangeNothing...");
		}
    }

	/**
	 * One watcher instance serves both texVoltage and texAmps, so s is whichever field was edited;
	 * fSolveHelper then reads both fields afresh.
	 */
	public TextWatcher watcherHelperChanged = new TextWatcher() {
	    @Override
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }

	    @Override
	    public void afterTextChanged(Editable s) {
	    	
      		Log.v("Keats_log", "watcherHelperChanged...");

    		// Empty text is skipped. Zero or negative values, and text that is not a number, leave
    		// the previous wattage on screen.
    		if (s.length()>0)
    		{
    			try {
    				double x = Double.parseDouble(s.toString());
    				// Only the edited field is checked. For example, with voltage "120", typing
    				// amps "0" leaves the old wattage, while typing "-5" into voltage also leaves
    				// it.
    				if (x>0)
    				{
    					fSolveHelper();
    				}
    			} catch (NumberFormatException e) {
    			}

    		}

	    }
	};
	
	/**
	 * Multiplies voltage by amps and truncates toward zero: 120 × 12 gives 1440, and 120 × 1.99 =
	 * 238.8 gives 238. A product beyond the int range is clamped to Integer.MAX_VALUE by the Java
	 * cast.
	 */
	public void fSolveHelper()
	{

  		Log.v("ecalc_log", "fSolveHelper...");

  		// Get the voltage and amperage values and calculate the result
  		
  		// A field that holds no number leaves the previous wattage on screen.
  		try {
  			// Unlike the watcher, no sign check is made here, so a negative field yields a
  			// negative wattage when called from onResume.
  			double ddVoltage = Double.valueOf(texVoltage.getText().toString());
  			double ddAmp = Double.valueOf(texAmps.getText().toString());
  		
  			int intWattage = (int)(ddVoltage * ddAmp);
  		
  			texResWatt.setText(Integer.toString(intWattage));
  		} catch (NumberFormatException e) {
  		}
		
	}
	
    /**
     * Finds the tapped view by comparing it with each label in turn; the first match picks the
     * text, and any view not listed gets the general module message.
     */
    public void fHelp(View v)
    {
    	
    	String myMessage;
    	
    	String myTitle = "Help";
    	
    	// The id is only logged; the choice below compares view objects, not ids.
    	int myID = v.getId();
    	
    	Log.v("ID","xxx-" + Integer.toString(myID));

    	// View does not override equals, so each test is an identity check against the view found
    	// in the current layout.
    	if (v.equals(findViewById(R.id.labAreas)))
     	{ 
    		myMessage = "     This section allows you to enter the area of your dwelling.  First make sure the unit is set correctly for square feet or square meters.  Then enter your main floor area, any upper floor areas that are used for living space and then your basement area.  You can view the overall calculated area on the results screen";
		}
    	else if (v.equals(findViewById(R.id.labUnit)))
     	{ 
    		myMessage = "     Select whether your entered areas are in square feet or square meters.  Your results will match.";
		}
    	else if (v.equals(findViewById(R.id.labAreaMain)))
    	{ 
    		myMessage = "     Enter the area of the main level of your dwelling unit.";
    	}
    	else if (v.equals(findViewById(R.id.labAreaUpper)))
    	{ 
    		myMessage = "     Enter the area of any liveable space that is above the main level.";
    	}
    	else if (v.equals(findViewById(R.id.labAreaBase)))
    	{ 
    		myMessage = "     Enter the area of the basement floor.";
    	}
    	else if (v.equals(findViewById(R.id.labHVAC)))
     	{ 
    		myMessage = "     This section allows you to enter your heating and cooling loads and whether they can operate at the same time.  Usually heating and cooling will operate independantly and so the switch can be left off.";
		}
    	else if (v.equals(findViewById(R.id.labSimul)))
     	{ 
    		myMessage = "     Check this box if heating and cooling can operate at the same time and/or simultaneously.";
		}
    	else if (v.equals(findViewById(R.id.labHeating)))
     	{ 
    		myMessage = "     Enter the wattage of your heating loads here.  You can use the wattage helper if you have amperage and voltage.";
		}
    	else if (v.equals(findViewById(R.id.labCooling)))
     	{ 
    		myMessage = "     Enter the wattage of your cooling loads here.  You can use the wattage helper if you have amperage and voltage.";
		}
    	else if (v.equals(findViewById(R.id.labOther)))
     	{ 
    		myMessage = "     This is the section where you enter all your other loads.  Enter the wattage of any electric range that is within the dwelling unit.  For a standard range simply enter 6000 watts as this is the minimum.  Then enter any electric water heater load  (this includes steamers, hot tubs, swimming pools and spas) and electric vehicle charging station load.  Then enter any other load that doesn't fit anywhere else and is in excess of 1500 watts.";
		}
    	else if (v.equals(findViewById(R.id.labRange)))
     	{ 
    		myMessage = "     Enter the wattage of any electric range here.";
		}
    	else if (v.equals(findViewById(R.id.labHWT)))
     	{ 
    		myMessage = "     Enter the wattage of any hot water heater here.  This includes steamers, hot tubs, swimming pools and spas.";
		}
    	else if (v.equals(findViewById(R.id.labEVC)))
     	{ 
    		myMessage = "     Enter the wattage of any electric vehicle charging station here.";
		}
    	else if (v.equals(findViewById(R.id.labOtherLoads)))
     	{ 
    		myMessage = "     Enter any other loads that are not covered by another category and are over 1500W.";
		}
    	else if (v.equals(findViewById(R.id.labWattage)))
    	{ 
    		myMessage = "     This section can usually just be ignored.  It is simply a helper section for calculating wattage when you only know the voltage and amperage of a load.";
    	}
    	else if (v.equals(findViewById(R.id.labVoltage)))
    	{ 
    		myMessage = "     Enter the voltage of a load here to instantly calculate it's wattage.";
    	}
    	else if (v.equals(findViewById(R.id.labAmps)))
    	{ 
    		myMessage = "     Enter the amperage of a load here to instantly calculate it's wattage.";
    	}
    	else if (v.equals(findViewById(R.id.labResWatt)))
    	{ 
    		myMessage = "     This is the wattage of your calculated load and is simply the product of the voltage and amperage fields from above.";
    	}
    	else if (v.equals(findViewById(R.id.labAreaAndWatts)))
     	{ 
    		myMessage = "     This section is all results and cannot be edited directly.  The section is the calculated values for the area, all the individual wattages and total wattage, and the total demand amps.  Total demand amps shows your exact service size however will have to be rounded up to the nearest overcurrent size.";
		}
    	else if (v.equals(findViewById(R.id.labTotalArea)))
    	{ 
    		myMessage = "     This is the result of your calculated areas based on your input values in the areas section.";
    	}
    	else if (v.equals(findViewById(R.id.labTotalWatt)))
    	{ 
    		myMessage = "     This is the calculated demand wattage of your area result.";
    	}
    	else if (v.equals(findViewById(R.id.labHvacWatt)))
    	{ 
    		myMessage = "     This is the calculated demand wattage of your hvac system based on the wattages you entered in the hvac input section.";
    	}
    	else if (v.equals(findViewById(R.id.labOtherWatt)))
    	{ 
    		myMessage = "     This is the calculated demand wattage of your other loads based on the wattages you entered in the other input section.";
    	}
    	else if (v.equals(findViewById(R.id.labTotDemandWatt)))
    	{ 
    		myMessage = "     This is the total demand wattage based on the addition of all your calculated demand wattages.";
    	}
    	else if (v.equals(findViewById(R.id.labTotDemandAmp)))
    	{ 
    		myMessage = "     This is the total demand amperage based on the total demand wattage and voltage.";
    	}
    	else if (v.equals(findViewById(R.id.labMinService)))
    	{ 
    		myMessage = "     This is your minimum service size based on the total demand load and then rounded up to the nearest available overcurrent size.";
    	}
    	else if (v.equals(findViewById(R.id.labWire)))
    	{ 
    		myMessage = "     This section shows your minimum suggested wire results.  Wire size and ampacity are result fields and cannot be edited directly.  The other fields allow for wire selection and parallel runs.";
    	}
    	else if (v.equals(findViewById(R.id.labWireSize)))
    	{ 
    		myMessage = "     This result field displays the suggested minimum wire size for your service.";
    	}
    	else if (v.equals(findViewById(R.id.labWireAmps)))
    	{ 
    		myMessage = "     This result field displays the allowable ampacity of the suggest minimum wire size.  No deration is being used.";
    	}
    	else if (v.equals(findViewById(R.id.texRuns)))
    	{ 
    		myMessage = "     This drop down box allows you to select multiple parallel runs.  Wire sizing and pipe sizing will be adjusting accordingly.";
    	}
    	else if (v.equals(findViewById(R.id.labWireType)))
    	{ 
    		myMessage = "     This drop down box allows you to select from different wire types.  This will affect your wire sizing and allowable ampacity.";
    	}
    	else if (v.equals(findViewById(R.id.labWireMetal)))
    	{ 
    		myMessage = "     This drop down allows to select between copper and aluminum wire types.";
    	}
    	else if (v.equals(findViewById(R.id.labPipe)))
     	{ 
    		myMessage = "     This section shows your minimum suggested pipe results.  The pipe size and number of wires are results and cannot be directly edited.  Pipe type and wire type drop downs allow you to select the pipe and wire you are using and the results will adjust accordingly.";
		}
    	else if (v.equals(findViewById(R.id.labPipeSize)))
    	{ 
    		myMessage = "     This result field is your minimum suggested pipe size.  This result cannot be directly edited but will change according to your pipe and wire type selections.";
    	}
    	else if (v.equals(findViewById(R.id.labPipeType)))
    	{ 
    		myMessage = "     This field allows you to select your pipe type from a drop down list.";
    	}
    	else if (v.equals(findViewById(R.id.labPipeNumWire)))
    	{ 
    		myMessage = "     This result field shows the number of wires you are required to pull into the pipe and the maximum the conduit can take.";
    	}
    	else if (v.equals(findViewById(R.id.labPipeWireType)))
    	{ 
    		myMessage = "     This field allows you to select your wire type from a drop down list.  This will affect your pipe sizing.";
    	}
    	else if (v.equals(findViewById(R.id.labGround)))
     	{ 
    		myMessage = "     This section shows your minimum suggested grounding and bonding requirements.  These fields are results and cannot be edited directly.";
		}
    	else if (v.equals(findViewById(R.id.labMinGround)))
    	{ 
    		myMessage = "     This field displays your suggested minimum ground wire size.  This field is a result and cannot be edited directly.";
    	}
    	else if (v.equals(findViewById(R.id.labMinBond)))
    	{ 
    		myMessage = "     This field displays your suggested minimum bond wire size.  This field is a result and cannot be edited directly.";
    	}
    	else
    	{
    		myMessage = "     The service module is used to calculate single dwelling residential service size.  The service module is one of E-Calc's more complicated so please tap the individual help buttons for detailed help or view the tutorial from the menu button in the top left.";
    	}

    	// The dialog cannot be dismissed by back or an outside tap; only the OK button closes it,
    	// and its listener does nothing beyond that default dismissal.
    	AlertDialog.Builder myAlert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT); 

    	myAlert.setTitle(myTitle);
    	myAlert.setMessage(myMessage);
    	myAlert.setCancelable(false);
    	myAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		@Override
    		public void onClick(DialogInterface dialog, int id) 
    		{
    		}
    	});
    	
    	myAlert.show();

    }

    /**
     * Runs fSolve. A field it reads that holds no number, or an invalid one, shows the error
     * dialog instead of ending the app.
     */
    public void fSolveChecked()
    {
    	// Only NumberFormatException is caught. fSolve writes fields as it goes, so a bad heating
    	// value leaves the new total area and area watts on screen while the HVAC and later
    	// results keep their old values.
    	try {
    		fSolve();
    	} catch (NumberFormatException e) {
    		AlertDialog.Builder myAlert = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
    		myAlert.setTitle("Error!");
    		myAlert.setMessage("A number format exception has occurred.  This is most likely caused by a number entry field with no number or an invalid number.");
    		myAlert.setCancelable(false);
    		myAlert.setPositiveButton("OK", null);
    		myAlert.show();
    	}
    }

    /**
     * Works in square meters: area watts, then HVAC watts, then other-load watts, summed into
     * demand watts and amps at 240 V. The service size comes from those amps and the living-area
     * minimum, and it drives the Helper lookups for wire, ampacity, pipe and bond. Each parse
     * throws NumberFormatException on empty or non-numeric text.
     */
    public void fSolve()
    {

    	Log.v("ecalc_log", "fSolve...");

    	// A new Helper is made on every solve; no Helper state is carried between calls.
    	Helper myHelper = new Helper();

    	double areaFactor;
    	
    	// Square feet are multiplied by 0.092903 to get square meters, so the 90 and 80 thresholds
    	// below are always compared in square meters.
    	if (spinUnit.getSelectedItemPosition()==0)
    	{
    		// Convert imperial to metric
    		areaFactor = 0.092903;
    		
    	}
    	else
    	{
    		// Metric
    		areaFactor = 1.00;
    	}

    	// Get all areas

    	double mainArea = Double.valueOf(texAreaMain.getText().toString());
    	double upperArea = Double.valueOf(texAreaUpper.getText().toString());
    	double basementArea = Double.valueOf(texAreaBase.getText().toString());
    	
    	double livingArea;
    	double totalArea;
    	double totalWatt;
    	
    	// ----------------------------------------
    	// -- Area calculation
    	// ----------------------------------------
    	
    	// Calc all areas (basement counts at 75%)
    	
    	livingArea = (mainArea*areaFactor) + (upperArea*areaFactor);
    	// Basement area counts at 75%. With the defaults 1000/1000/700 ft², living is 2000 ×
    	// 0.092903 = 185.81 m², and the total is that plus 48.77 m², or 234.58 m².
    	totalArea = livingArea + (basementArea*areaFactor * 0.75);
    	
    	// Determine correct load in watts
    	
    	if (totalArea <= 90) 
    	{ 
    		totalWatt = 5000; 
    	} 
    	else 
    	{ 
    		// The first 90 m² count as 5000 W, and each started 90 m² beyond that adds 1000 W.
    		// 234.58 m² gives ceil(144.58 / 90) = 2, so 7000 W; exactly 180 m² gives 6000 W.
    		totalWatt = 5000 + (Math.ceil( (totalArea-90) / 90) * 1000); 
    	}
    	
    	// Output areas
    	
    	texTotalArea.setText(String.valueOf((int)(totalArea / areaFactor)));
    	// The area above is divided back by the same factor, so feet round-trip to about 2000 +
    	// 700 × 0.75 = 2525 ft², then truncated; watts are truncated as well.
    	texTotalWatt.setText(String.valueOf((int)(totalWatt)));
    	
    	// ----------------------------------------
    	// -- HVAC calculation
    	// ----------------------------------------
    	
    	double heatingWatts = Double.valueOf(texHeating.getText().toString());
    	double coolingWatts = Double.valueOf(texCooling.getText().toString());
    	// heatingWatts is reused below to hold the combined HVAC result, and that combined value
    	// is what is added to the total.
    	boolean simultLoad = cbSimul.isChecked();

    	// Adjust larger heating loads
    	
    	if (heatingWatts > 10000)
    	{
    		// Heating above 10000 W counts 75% of the excess: 14000 W becomes 10000 + 3000 = 13000
    		// W. Cooling is never reduced.
    		heatingWatts = 10000 + ((heatingWatts-10000) * 0.75);	
    	}
    	
    	// Get the higher load between heating and cooling if not simultaneous
    	
    	if (simultLoad==false)
    	{
    		// With the defaults (heating 0, cooling 3840), HVAC demand is 3840 W; simultaneous
    		// loads would instead add after the heating adjustment.
    		heatingWatts = Math.max(heatingWatts, coolingWatts);
    	}
    	else
    	{
    		// Add them if they run at the same time
    		heatingWatts = heatingWatts + coolingWatts;
    	}
    	
    	// Output to texHvacWatt
    	
    	texHvacWatt.setText(String.valueOf((int)heatingWatts));
    	
    	// ------------------------------------------------------
    	// -- Other loads
    	// ------------------------------------------------------
    	
    	double dRange = Double.valueOf(texRange.getText().toString());
    	double dHWT = Double.valueOf(texHWT.getText().toString());
    	double dEVC = Double.valueOf(texEVC.getText().toString());
    	double dOther = Double.valueOf(texOtherLoads.getText().toString());
    	
    	// Stays 0 when there is no range, and no range means a zero or negative entry.
    	double dResult = 0;

    	// A range counts at least 6000 W; no range stays at zero
    	
    	if (dRange > 0) dResult = 6000;
    	
    	// Calculate range
    	
    	if (dRange > 12000) 
    	{ 
    		// Ranges up to 12000 W count a flat 6000 W, so 7680 gives 6000. Above that, 40% of the
    		// excess is added: 15000 gives 6000 + 1200 = 7200.
    		dResult = (6000) + ((dRange - 12000) * 0.40); 
    	}
    	
    	// Add the hwt and evc
    	
    	dResult = dResult + dHWT + dEVC;

    	// Calculate the other loads
    	
    	if (dRange > 0)
    	{
    		// Water heater and charger always count in full. With a range, other loads count at
    		// 25%; without one, the first 6000 W count in full and the rest at 25%, so 10000 W
    		// gives 6000 + 1000 = 7000.
    		dResult = dResult + (dOther * 0.25);
    	}
    	else if (dOther < 6000)
    	{
    		dResult = dResult + dOther;
    	}
    	else
    	{
    		dResult = dResult + (6000 + ((dOther-6000) * 0.25));
    	}
    	
    	// Output to texOtherWatt
    	
    	texOtherWatt.setText(String.valueOf((int)dResult));
    	
    	// Update total watt with hvac and other loads
    	
    	totalWatt = totalWatt + (heatingWatts + dResult);
    	
    	// Output to texTotDemandWatt
    	
    	texTotDemandWatt.setText(String.valueOf((int)totalWatt));
    	
    	// Calc demand amps and output
    	
    	double dAmps = totalWatt / 240;
    	// Demand amps use a fixed 240 V. With the defaults, 7000 + 3840 + 6000 = 16840 W gives
    	// 70.17 A, shown as 70. The untruncated value goes to the fuse lookup.
    	texTotDemandAmp.setText(String.valueOf((int)dAmps));
    	
    	// Calculate minimum required service size from the area above the basement
    	
    	double dMinService = 60;
    	
    	// Only main and upper floors, in square meters, set this minimum; the basement is
    	// excluded. The default 185.8 m² raises it to 100.
    	if (livingArea >= 80) 
    	{ 
    		// The service is the larger of this minimum and the demand amps rounded up by
    		// fGetCommonFuseSize. For the defaults, 70.17 A rounds to 100, so max(100, 100) = 100.
    		dMinService = 100; 
    	}

    	// Take the larger value between the minimum and demand load
    	
    	dMinService = Math.max(dMinService, fGetCommonFuseSize(dAmps, false));
    	
    	// Output service OC in exact size
    	
    	texServiceOC.setText(String.valueOf((int)dMinService));
    	
    	// Look up the index of the current wire size text
    	
    	myHelper.fGetWireSizeIndex(texWireSize.getText().toString());

    	// Get parallel wires
    	
    	int intWires = spinRuns.getSelectedItemPosition() + 1;
    	
    	// Calculate the wire size and get the result index
    	
    	int intWireType = spinWireType.getSelectedItemPosition();
    	// Spinner positions are passed as raw indices, and runs are position plus one. The wire
    	// index returned next feeds the ampacity, pipe and bond steps, so it must be found first.
    	int intWireConductor = spinWireMetal.getSelectedItemPosition();

    	int intWireResult = myHelper.fGetWireSizeIndex(dMinService, intWireType, intWires, intWireConductor);
    	
    	// Output wire size result to screen

    	texWireSize.setText(myHelper.fGetWireSizeDescription(intWireResult));
    	
    	// Calculate ampacity
    	
    	int intAmpacity = myHelper.fGetWireMaxAmps(intWireResult, intWireType, intWireConductor, 0);
    	
    	// Output ampacity result to screen
    	
    	texWireAmps.setText(String.valueOf(intAmpacity));

    	// Get the pipe type and pipe wire type selections
    	
    	int intPipeType = spinPipeType.getSelectedItemPosition();
    	// The pipe is sized for three conductors of the computed wire size; the count field shows
    	// "3/" followed by the maximum the chosen pipe and wire type allow.
    	int intPipeWireType = spinPipeWireType.getSelectedItemPosition();
    	
    	// Calculate the pipe size and get the result index (3 wires in pipe)
    	
    	int intPipeResult = myHelper.fGetPipeSizeIndex(intPipeType, intPipeWireType, intWireResult, 3);
    	
    	// Output pipe size result to screen

    	texPipeSize.setText(myHelper.fGetPipeSizeDescription(intPipeResult));

    	// Calculate maximum conductors
    	
    	int intPipeConduc = myHelper.fGetMaxConductorsInPipe(intPipeType, intPipeResult, intPipeWireType, intWireResult);
    	
    	// Output pipes results to screen
    	
    	texPipeNumWire.setText("3/" + String.valueOf(intPipeConduc));
    	
    	// Output min ground size
    	
    	texMinGround.setText("#6 awg");
    	
    	// Get min bond value
    	
    	String strMinBond = myHelper.fGetBondSize(myHelper.fGetWireSizeDescription(intWireResult));
    	
    	// The bond size is looked up from the wire size's description text, not its index, so it
    	// follows whatever text fGetWireSizeDescription returns.
    	texMinBond.setText(strMinBond);

    }

}
