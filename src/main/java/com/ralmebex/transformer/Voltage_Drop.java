/*
 * Hosts a voltage-drop calculator screen with three tabbed panes: wire and power inputs, derating
 * choices, and results. onResume colours the fields, attaches spinner listeners, restores inputs
 * from the "vd" preferences file, computes results once, and then shows the wire pane; onPause
 * writes the same keys back. fResultsClicked does all of the arithmetic when its tab is pressed.
 * The two inner listeners only refresh the derating field. fHelp picks a help text by comparing
 * the tapped title view against known views.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Voltage_Drop extends Activity
{
/**
 * The three panes switched by the tab buttons; exactly one is visible after any tab handler runs.
 */
private ScrollView svWire;
private ScrollView svDerating;
private ScrollView svResults;
private Button bTab1;
private Button bTab2;
private Button bTab3;
private Spinner spWireSize;
private Spinner spMetal;
private Spinner spPhases;
private EditText texVolts;
private EditText texAmps;
private EditText texLength;
private Spinner spUnits;
private Spinner spWireTempRating;
private Spinner spPercentAmps;
private EditText texDeratingFactor;

/**
 * The result outputs: volt drop and percent, the distance chart's heading cells (only coloured
 * here), and the feet and metre distance cells filled by fResultsClicked.
 */
private EditText texVD;
private EditText texPercentVD;
private EditText texCol1;
private EditText texCol2;
private EditText texRow1;
private EditText texRow2;
private EditText texRow3;
private EditText texFT1;
private EditText texFT3;
private EditText texFT5;
private EditText texM1;
private EditText texM3;
private EditText texM5;

@Override
public void onCreate(Bundle savedInstanceState) 
	{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_voltage_drop);

	bTab1 = (Button) findViewById(R.id.butTab1);
	bTab2 = (Button) findViewById(R.id.butTab2);
	bTab3 = (Button) findViewById(R.id.butTab3);
	svWire = (ScrollView) findViewById(R.id.scrollView1);
	svDerating = (ScrollView) findViewById(R.id.scrollView2);
	svResults = (ScrollView) findViewById(R.id.ScrollView3);
	spWireSize = (Spinner) findViewById(R.id.Spinner01);
	spMetal = (Spinner) findViewById(R.id.Spinner02);
	spPhases = (Spinner) findViewById(R.id.Spinner03);
	texVolts = (EditText) findViewById(R.id.EditText01);
	texAmps = (EditText) findViewById(R.id.EditText02);
	texLength = (EditText) findViewById(R.id.EditText03);
	spUnits = (Spinner) findViewById(R.id.Spinner05);
	spWireTempRating = (Spinner) findViewById(R.id.Spinner06);
	spPercentAmps = (Spinner) findViewById(R.id.Spinner07);
	texDeratingFactor = (EditText) findViewById(R.id.EditText04);
	texVD = (EditText) findViewById(R.id.EditText05);
	texPercentVD = (EditText) findViewById(R.id.EditText06);
	texCol1 = (EditText) findViewById(R.id.EditText08);
	texCol2 = (EditText) findViewById(R.id.EditText09);
	texRow1 = (EditText) findViewById(R.id.EditText10);
	texRow2 = (EditText) findViewById(R.id.EditText13);
	texRow3 = (EditText) findViewById(R.id.EditText16);
	texFT1 = (EditText) findViewById(R.id.EditText11);
	texFT3 = (EditText) findViewById(R.id.EditText14);
	texFT5 = (EditText) findViewById(R.id.EditText17);
	texM1 = (EditText) findViewById(R.id.EditText12);
	texM3 = (EditText) findViewById(R.id.EditText15);
	texM5 = (EditText) findViewById(R.id.EditText18);


	// The banner is added only when the sFree string resource equals "yes", ignoring case; it is
	// appended as the last child of mainLayout.
	if(getResources().getText(R.string.sFree).toString().equalsIgnoreCase("yes"))
		{
		// Create the adView
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainLayout);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		}
	
	Log.v("Calc_log","Voltage drop loaded...");

	}

@Override
public void onResume() 
	{
	super.onResume();
	
	texDeratingFactor.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	texVD.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	texPercentVD.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	
	texCol1.setBackgroundColor(Color.argb(255,170, 170,255));	//blue
	texCol2.setBackgroundColor(Color.argb(255,170, 170,255));	//blue
	texRow1.setBackgroundColor(Color.argb(255,170, 170,255));	//blue
	texRow2.setBackgroundColor(Color.argb(255,170, 170,255));	//blue
	texRow3.setBackgroundColor(Color.argb(255,170, 170,255));	//blue
	
	
	texFT1.setBackgroundColor(Color.argb(255,200, 200,200));	//light gray
	texFT3.setBackgroundColor(Color.argb(255,200, 200,200));		//light gray
	texFT5.setBackgroundColor(Color.argb(255,200, 200,200));		//light gray
	texM1.setBackgroundColor(Color.argb(255,200, 200,200));		//light gray
	texM3.setBackgroundColor(Color.argb(255,200, 200,200));		//light gray
	texM5.setBackgroundColor(Color.argb(255,200, 200,200));		//light gray
	
	bTab1.setBackgroundColor(0xff99ddff);
	
	// The listeners are attached before the saved selections are restored below, so restoring a
	// selection can refresh the derating field.
	spWireTempRating.setOnItemSelectedListener(new listWireTempRating());
	spPercentAmps.setOnItemSelectedListener(new listPercentAmps());

	
	// The keys and defaults here must match the keys written in onPause; a missing key falls back
	// to the first spinner item, 120 V, 10 A, 100 length units, or a visible pane.
	SharedPreferences settings = getSharedPreferences("vd", MODE_PRIVATE);                        
	svWire.setVisibility(settings.getInt("svWire", View.VISIBLE));
	svDerating.setVisibility(settings.getInt("svDerating", View.VISIBLE));
	svResults.setVisibility(settings.getInt("svResults", View.VISIBLE));
	
	spWireSize.setSelection(settings.getInt("spWireSize", 0), true);
	spMetal.setSelection(settings.getInt("spMetal", 0), true);
	spPhases.setSelection(settings.getInt("spPhases", 0), true);
	
	texVolts.setText(settings.getString("texVolts", "120"));
	texAmps.setText(settings.getString("texAmps", "10"));
	texLength.setText(settings.getString("texLength", "100"));
	
	spUnits.setSelection(settings.getInt("spUnits", 0), true);
	spWireTempRating.setSelection(settings.getInt("spWireTempRating", 0), true);
	spPercentAmps.setSelection(settings.getInt("spPercentAmps", 0), true);
	
	// Computing the results runs the calculation on the restored inputs and may raise the error
	// dialog if the saved text does not parse; fWireClicked then overrides the restored pane
	// visibility, so the screen always opens on the wire tab.
	fResultsClicked(svResults);
	fWireClicked(null);
	
	
	}
@Override
public void onPause() 
	{
	super.onPause();

	// commit writes synchronously, so the values are stored before the activity can be stopped.
	SharedPreferences settings = getSharedPreferences("vd", MODE_PRIVATE);          
	Editor e = settings.edit();
	
	e.putInt("spWireSize", this.spWireSize.getSelectedItemPosition());
	e.putInt("spMetal", this.spMetal.getSelectedItemPosition());
	e.putInt("spPhases", this.spPhases.getSelectedItemPosition());
	
	e.putString("texVolts", this.texVolts.getText().toString());
	e.putString("texAmps", this.texAmps.getText().toString());
	e.putString("texLength", this.texLength.getText().toString());

	e.putInt("spUnits", this.spUnits.getSelectedItemPosition());
	e.putInt("spWireTempRating", this.spWireTempRating.getSelectedItemPosition());
	e.putInt("spPercentAmps", this.spPercentAmps.getSelectedItemPosition());
	
	e.putInt("svWire", this.svWire.getVisibility());
	e.putInt("svDerating", this.svDerating.getVisibility());
	e.putInt("svResults", this.svResults.getVisibility());
	e.commit();
	}

/**
 * Each tab handler hides the other two panes and highlights its own button in light blue while
 * greying the others; the View argument is ignored, which is why null can be passed.
 */
public void fWireClicked(View v) 
	{
	svWire.setVisibility(View.VISIBLE);
	svDerating.setVisibility(View.GONE);
	svResults.setVisibility(View.GONE);
	
	bTab1.setBackgroundColor(0xff99ddff);
	bTab2.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	bTab3.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray

	}

public void fDeratingClicked(View v) 
	{
	svWire.setVisibility(View.GONE);
	svDerating.setVisibility(View.VISIBLE);
	svResults.setVisibility(View.GONE);

	bTab2.setBackgroundColor(0xff99ddff);
	bTab1.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	bTab3.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray

	}

/**
 * Shows the results pane and then recomputes everything from the current inputs. The pane switch
 * happens before parsing, so a parse failure still leaves the results tab showing with its old
 * values.
 */
public void fResultsClicked(View v) 
	{
	try
	{
	svWire.setVisibility(View.GONE);
	svDerating.setVisibility(View.GONE);
	svResults.setVisibility(View.VISIBLE);
	
	bTab3.setBackgroundColor(0xff99ddff);
	bTab2.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray
	bTab1.setBackgroundColor(Color.argb(255, 170, 170,170));		//gray

	//* *setup values
	double dAmps=Double.parseDouble(texAmps.getText().toString());
	double dVolts=Double.parseDouble(texVolts.getText().toString());
	
	double dK;
	// The multiplier is 1.73 for spinner position 1 and 2.00 for any other position.
	if(spPhases.getSelectedItemPosition()==1)
		{//3 phase
		dK=1.73;
		}
	else
		{//single phase
		dK=2.00;
		}
	
	double dD=Double.parseDouble(texLength.getText().toString());
	// Position 1 is metres, and the length is converted to feet, since the formula works in feet;
	// for example, 30 m becomes about 98.42 ft.
	if(spUnits.getSelectedItemPosition()==1)
		{//1 = M
		dD=dD*3.28083;
		}

	//cm values
	double adCmMilfeet[]=new double[]{404.0, 640.0, 1020.0, 1620.0, 2580.0 ,4107.0,6530.0,10380.0,
				16510.0,26250.0,41740.0,52630.0,66370.0,83690.0,105500.0,133100.0,167800.0, 211600.0,
				250000.0,
				300000.0,
				350000.0,
				400000.0,
				450000.0,
				500000.0,
				600000.0,
				700000.0,
				750000.0,
				800000.0,
				900000.0,
				1000000.0,	//1m
				1250000.0,
				1500000.0,
				1750000.0,
				2000000.0};	
		// The wire-size spinner position indexes this array directly, so the spinner's item order
		// must match the array's order and length.
		double dCM=adCmMilfeet[spWireSize.getSelectedItemPosition()];
		
		//cm factor
		double dCmFactor;
		if(spMetal.getSelectedItemPosition()==1)
			{// 1=aluminum
			dCmFactor=18.3;
			}
		else
			{//0=copper
			dCmFactor=12.23;
			}
		
	//* *do the calculations
	double dVoltDrop=dK*dCmFactor*dD*dAmps/dCM;
	
	//percent volt drop
	double dPercenDrop=(dVoltDrop/dVolts)*100.0;
	
	//derating values
	double adDerateTable[][]={
			{60.0,		1.0,	1.02,	1.04,	1.06,	1.07,	1.09,	1.10},
			{75.0,		.96,		1.0,		1.0,		1.03,	1.06,	1.07,	1.09},
			{85.9,		.91,		.95,		1.0,		1.0,		1.04,	1.06,	1.08},
			{110.0,		.85,		.90,		.95,		1.0,		1.02,	1.05,	1.07},
			{125.0,		.82,		.87,		.92,		.97,		1.0,		1.04,	1.07},
			{200.0,		.68,		.76,		.83,		.90,		.96,		1.0,		1.04}};
	// For example, temperature position 1 with percent position 0 reads row 1, column 1, giving
	// 0.96; the factor scales only the distance chart, not the volt-drop figures.
	double dDerating=adDerateTable[spWireTempRating.getSelectedItemPosition()][spPercentAmps.getSelectedItemPosition()+1];
	
	//table values
	double dFT1=.01*dVolts*dCM/dCmFactor/dK/dAmps;
	dFT1=dFT1*dDerating;
	double dFT3=.03*dVolts*dCM/dCmFactor/dK/dAmps;
	dFT3=dFT3*dDerating;
	double dFT5=.05*dVolts*dCM/dCmFactor/dK/dAmps;
	dFT5=dFT5*dDerating;
	
	
	//rounding of voltage values to two decimals
	double dVoltDrop10=Math.round(dVoltDrop*100.0);
	double dVoltDropFinal=dVoltDrop10/100.0;
	
	dVoltDrop10=Math.round(dPercenDrop*100.0);
	double dPercentVDFinal=dVoltDrop10/100.0;
	
	//output
	this.texVD.setText(Double.toString(dVoltDropFinal));
	this.texPercentVD.setText(Double.toString(dPercentVDFinal));

	// The int casts truncate toward zero rather than round. A zero amps entry makes the distances
	// infinite, and the cast then yields Integer.MAX_VALUE.
	this.texFT1.setText(Integer.toString((int)dFT1));
	this.texFT3.setText(Integer.toString((int)dFT3));
	this.texFT5.setText(Integer.toString((int)dFT5));
	// The metre values are derived from the unrounded feet distances divided by 3.28083 feet per
	// metre, so 1.98 ft shows as 0 m.
	this.texM1.setText(Integer.toString((int)(dFT1/3.28083)));
	this.texM3.setText(Integer.toString((int)(dFT3/3.28083)));
	this.texM5.setText(Integer.toString((int)(dFT5/3.28083)));
	
	}
catch(NumberFormatException nfe)
	{

	// The dialog cannot be cancelled by tapping outside or pressing back, so the user must press
	// OK; the OK handler does nothing beyond the dialog's default dismissal.
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
	alertDialog.setTitle("Error!");
	alertDialog.setMessage("A number format exception has occured.  This is most likely caused by a number entry field with no number or an invalid number.");
	alertDialog.setCancelable(false);
	
	alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
	  public void onClick(DialogInterface dialog, int which) 
		  {
		   
		  }
	});
	
	
	// Showing Alert Message
	alertDialog.show();	
	}

	}

	//*******************
public void fHelp(View v)
	{
	Log.v("ID","xxx-"+v.getId());
	// This derating-section text stays only for the TextView07 and TextView100 branches, which
	// leave it unchanged; any unmatched view falls to the final else and gets the general screen
	// help instead.
	String sHelp="     This section allows you to make selections that will effect derating.  The overall derating factor is show at the bottom and is a calculated result and therefore not edittable.";
	
	// Each test looks up the title view by id and compares it with the tapped view, so a title
	// needs its own branch here to get specific help.
	if(v.equals(findViewById(R.id.TextView01)))
		{
		sHelp="     This section allows you to select the wire you are working with as well as the power requirements.  These values are crucial to your results.";
		}

	else if(v.equals(findViewById(R.id.TextView02)))
		{
		sHelp="     Select the size of wire you are calculating voltage drop for here.";
		}
	else if(v.equals(findViewById(R.id.TextView03)))
		{
		sHelp="     Select either aluminum wire or copper wire here.  The voltage drop difference is substantial between the two different metals.";
		}
	else if(v.equals(findViewById(R.id.TextView04)))
	{
	sHelp="     Select wether the power system you are working with is single phase or three phase.";
	}
	else if(v.equals(findViewById(R.id.TextView05)))
	{
	sHelp="     Enter your voltage in this field.  Simply touch the field and enter any value from the virtual keyboard and then touch the enter button.";
	}
	else if(v.equals(findViewById(R.id.TextView06)))
	{
	sHelp="     Enter your amperage in this field.  Simply touch the field and enter any value from the virtual keyboard and then touch the enter button.  This is the amperage of your load and not the maximum allowable ampacity of your wire.";
	}
	else if(v.equals(findViewById(R.id.TextView07)))
	{
	}
	else if(v.equals(findViewById(R.id.TextView08)))
	{
	sHelp="     Enter the length of your run in this field.  Simply touch the field and enter any value from the virtual keyboard and then touch the enter button.";
	}
	else if(v.equals(findViewById(R.id.TextView09)))
	{
	sHelp="     Select your unit of measurement here.  This value goes hand in hand with the length value from above it.";
	}
	else if(v.equals(findViewById(R.id.TextView100)))
	{
	}
	else if(v.equals(findViewById(R.id.TextView10)))
	{
	sHelp="     Select the temperature rating of your wire with this spinner.  This result will effect the derating value to be applied based on Table D3 of the CEC.";
	}
	else if(v.equals(findViewById(R.id.TextView11)))
	{
	sHelp="     Select the percentage of the full load of your wire with this spinner.  If you don't know this value then look it up in the allowable ampacity screen.  This result will effect the derating value to be applied based on Table D3 of the CEC.";
	}
	else if(v.equals(findViewById(R.id.TextView12)))
	{
	sHelp="     This field shows the calculated derating factor and can not be editted.  This value is calculated by using the temperature rating of the wire and the percent of allowable ampacity.  The result is based on Table D3 of the CEC.";
	}
	else if(v.equals(findViewById(R.id.TextView13)))
	{
	sHelp="     This section shows the voltage drop results including voltage drop in volts and percent plus a graph showing maximum distances.";
	}
	else if(v.equals(findViewById(R.id.TextView14)))
	{
	sHelp="     This is the calculated voltage drop based on the criteria that you input.  This value is calculated using the standard voltage drop formula.";
	}
	else if(v.equals(findViewById(R.id.TextView15)))
	{
	sHelp="     This is the calculated percent voltage drop.  This is the percent of 'dropped voltage' from your total voltage.";
	}
	else if(v.equals(findViewById(R.id.TextView16)))
	{
	sHelp="     This chart shows the maximum distances you can run your wire and stay within the listed voltage drop percentage.  The chart gives 1, 3, and 5% voltage drop values in feet and meters.  Since the voltage drop calculation is linear you can simply double the 1% voltage drop to get your 2% voltage drop if required.";
	}

	else
		{
		sHelp="     The voltage drop screen is used to calculate voltage drop, percent voltage drop, and maximum distances.  Simply input your wire specs and power requirements and the app will instantly return the calculated values.";
		sHelp+="\n\n     To quickly move between the sections of this screen use the three buttons labelled 'wire', 'derating', and 'results'.";
		sHelp+="\n\n     Context sensitive help is also available by touching any component title to give you further assistance and code references.";
		}
	
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
	alertDialog.setTitle("Help");
	alertDialog.setMessage(sHelp);
	alertDialog.setCancelable(false);
	alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
	  public void onClick(DialogInterface dialog, int which)
		  {
		  }
	});
	// Showing Alert Message
	alertDialog.show();	
	}


/**
 * Recomputes the derating field whenever the temperature spinner changes; it reads both spinners'
 * current positions rather than iPos, so the value is right whichever spinner fired.
 */
public class listWireTempRating implements OnItemSelectedListener
	{
	public void onItemSelected(AdapterView<?> parent, View view, 
					int iPos, long id) 
		{
		double adDerateTable[][]={
				{60.0,		1.0,	1.02,	1.04,	1.06,	1.07,	1.09,	1.10},
				{75.0,		.96,		1.0,		1.0,		1.03,	1.06,	1.07,	1.09},
				{85.9,		.91,		.95,		1.0,		1.0,		1.04,	1.06,	1.08},
				{110.0,		.85,		.90,		.95,		1.0,		1.02,	1.05,	1.07},
				{125.0,		.82,		.87,		.92,		.97,		1.0,		1.04,	1.07},
				{200.0,		.68,		.76,		.83,		.90,		.96,		1.0,		1.04}};
			double dDerating=adDerateTable[spWireTempRating.getSelectedItemPosition()][spPercentAmps.getSelectedItemPosition()+1];
			texDeratingFactor.setText(Double.toString(dDerating));
		}
		
	public void onNothingSelected(AdapterView<?> parent) 
		{
		// Do nothing.
		}
	}
	
/**
 * Mirrors listWireTempRating for the percent-amps spinner, doing the same two-spinner lookup so
 * both orders of change give the same factor.
 */
public class listPercentAmps implements OnItemSelectedListener
	{
	public void onItemSelected(AdapterView<?> parent, View view, 
					int iPos, long id) 
		{
		double adDerateTable[][]={
				{60.0,		1.0,	1.02,	1.04,	1.06,	1.07,	1.09,	1.10},
				{75.0,		.96,		1.0,		1.0,		1.03,	1.06,	1.07,	1.09},
				{85.9,		.91,		.95,		1.0,		1.0,		1.04,	1.06,	1.08},
				{110.0,		.85,		.90,		.95,		1.0,		1.02,	1.05,	1.07},
				{125.0,		.82,		.87,		.92,		.97,		1.0,		1.04,	1.07},
				{200.0,		.68,		.76,		.83,		.90,		.96,		1.0,		1.04}};
			double dDerating=adDerateTable[spWireTempRating.getSelectedItemPosition()][spPercentAmps.getSelectedItemPosition()+1];
			texDeratingFactor.setText(Double.toString(dDerating));
		}
		
	public void onNothingSelected(AdapterView<?> parent) 
		{
		// Do nothing.
		}
	}

	}
