/*
 * Works out electrical box fill in two ways. The volume side subtracts the volume of wires, wire
 * nuts, devices, fixture studs and other items from a container volume, then shows what is filled
 * and what remains in millilitres and percent. The wire side looks up a maximum wire count per
 * wire size for the chosen box and subtracts whole filler wires. onResume restores every input
 * from the "box_fill" preferences, attaches the listeners and solves both sides once; onPause
 * saves the inputs and detaches the text watchers, so the two must stay paired. Edits flow from a
 * watcher or spinner listener into fSetVolumeV or fSetVolumeW, which rewrite the container volume
 * and then call fSolveV or fSolveW; toggles call the solvers directly, and parse failures open a
 * shared error dialog instead of throwing.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Box_Fill extends Activity{
	/**
	 * Fields with V in the name are read or written by fSetVolumeV and fSolveV, and fields with W
	 * by fSetVolumeW and fSolveW. All are bound once in onCreate and used from onResume onward.
	 */
	private ToggleButton tbVStuds;
	private ToggleButton tbWStuds;
	private EditText texV14;
	private EditText texV12;
	private EditText texV10;
	private EditText texV8;
	private EditText texV6;
	private EditText texVWireNuts;
	private EditText texVDevices;
	private EditText texVOther;
	private EditText texW14;
	private EditText texW12;
	private EditText texW10;
	private EditText texW8;
	private EditText texW6;
	private EditText texVFilled;
	private EditText texVRemaining;
	private EditText texVRemainingPer;
	private EditText texVFilledPer;
	private EditText texVQuantity;
	private Spinner spVBoxType;
	private EditText texVVolume;
	private EditText texWVolume;
	private EditText texWQuantity;
	private Spinner spWBoxType;
	private EditText texWWireNuts;
	private EditText texWDevices;
	/**
	 * Once a tab handler has run, only one of the two scroll views is VISIBLE and the other is
	 * GONE.
	 */
	private ScrollView svVolume;
	private ScrollView svWire;
	private Button	   bTab1;
	private Button	   bTab2;
	/**
	 * Holds the volume-side quantity input. It is hidden whenever the custom volume entry (spinner
	 * position 30) is selected or a volume is typed by hand, because the quantity multiplier does
	 * not apply then.
	 */
	private LinearLayout llVQuantity;
	
    
	@Override
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_fill);
        
		// Each cast must match the widget type in activity_box_fill. The two ToggleButtons are
		// looked up under ids named EditText10 and EditText20, so the ids and the declared types
		// do not line up by name.
		bTab1 = (Button)findViewById(R.id.butTab1);
		bTab2 = (Button)findViewById(R.id.butTab2);
		svVolume = (ScrollView)findViewById(R.id.scrollView1);
		svWire = (ScrollView)findViewById(R.id.scrollView2);
		llVQuantity = (LinearLayout)findViewById(R.id.llQuantity);
		spVBoxType = (Spinner) findViewById(R.id.Spinner01);
		texVQuantity = (EditText) findViewById(R.id.EditText01);
		texVVolume = (EditText) findViewById(R.id.EditText02);
		texV14 = (EditText) findViewById(R.id.EditText03);
		texV12 = (EditText) findViewById(R.id.EditText04);
		texV10 = (EditText) findViewById(R.id.EditText05);
		texV8 = (EditText) findViewById(R.id.EditText06);
		texV6 = (EditText) findViewById(R.id.EditText07);
		texVWireNuts = (EditText) findViewById(R.id.EditText08);
		texVDevices = (EditText) findViewById(R.id.EditText09);
		tbVStuds = (ToggleButton)findViewById(R.id.EditText10);
		texVOther = (EditText) findViewById(R.id.EditText09b);
		texVFilled = (EditText) findViewById(R.id.EditText11);
		texVFilledPer = (EditText) findViewById(R.id.EditText12);
		texVRemaining = (EditText) findViewById(R.id.EditText13);
		texVRemainingPer = (EditText) findViewById(R.id.EditText14);
		spWBoxType = (Spinner) findViewById(R.id.Spinner02);
		texWQuantity = (EditText) findViewById(R.id.EditText16);
		texWVolume = (EditText) findViewById(R.id.EditText17);
		texWWireNuts = (EditText) findViewById(R.id.EditText18);
		texWDevices = (EditText) findViewById(R.id.EditText19);
		tbWStuds = (ToggleButton)findViewById(R.id.EditText20);
		texW14 = (EditText) findViewById(R.id.EditText21);
		texW12 = (EditText) findViewById(R.id.EditText22);
		texW10 = (EditText) findViewById(R.id.EditText23);
		texW8 = (EditText) findViewById(R.id.EditText24);
		texW6 = (EditText) findViewById(R.id.EditText25);   	 
		
        //advert display based on string var
        if(this.getResources().getText(R.string.sFree).toString().equalsIgnoreCase("yes")){
        	// Only built when the sFree string resource equals "yes", ignoring case. The banner is
        	// added as the last child of mainLayout, after the existing content, and a load
        	// request goes out at once.
        	AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());
            LinearLayout iLayout = (LinearLayout)findViewById(R.id.mainLayout);
            iLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        
        Log.v("Marlow_log","Box fill loaded...");
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Log.v("Marlow","onResume...");
		// Uses the same file and the same keys as onPause. A key renamed on only one side silently
		// falls back to the default given here.
		SharedPreferences preferences = getSharedPreferences("box_fill", MODE_PRIVATE);
		
		// Restored before any listener is attached, so these writes compute nothing by themselves;
		// the fSolveV and fSolveW calls at the end do that once.
		spVBoxType.setSelection(preferences.getInt("spVBoxType", 0), true);
		texVQuantity.setText(preferences.getString("texVQuantity", "1"));
		// The defaults agree with each other: spinner position 0 has a table volume of 245 and the
		// default quantity is 1, so 245 × 1 = 245 is what fSetVolumeV would write anyway.
		texVVolume.setText(preferences.getString("texVVolume", "245"));
		texV14.setText(preferences.getString("texV14", "0"));
		texV12.setText(preferences.getString("texV12", "0"));
		texV10.setText(preferences.getString("texV10", "0"));
		texV8.setText(preferences.getString("texV8", "0"));
		texV6.setText(preferences.getString("texV6", "0"));
		texVWireNuts.setText(preferences.getString("texVWireNuts", "0"));
		texVDevices.setText(preferences.getString("texVDevices", "0"));
		tbVStuds.setChecked(preferences.getBoolean("tbVStuds", false));
		texVOther.setText(preferences.getString("texVOther", "0"));
		
		spWBoxType.setSelection(preferences.getInt("spWBoxType", 0), true);
		texWQuantity.setText(preferences.getString("texWQuantity", "1"));
		texWVolume.setText(preferences.getString("texWVolume", "245"));
		texWWireNuts.setText(preferences.getString("texWWireNuts", "0"));
		texWDevices.setText(preferences.getString("texWDevices", "0"));
		tbWStuds.setChecked(preferences.getBoolean("tbWStuds", false));
		
		// Gray marks the fields that the solvers overwrite on every recompute. This includes the
		// wire-side volume, which fSetVolumeW rewrites, so a value typed there would be replaced.
		texVFilled.setBackgroundColor(Color.argb(255,170,170,170));
		texVFilledPer.setBackgroundColor(Color.argb(255,170,170,170));
		texVRemaining.setBackgroundColor(Color.argb(255,170,170,170));
		texVRemainingPer.setBackgroundColor(Color.argb(255,170,170,170));
		texWVolume.setBackgroundColor(Color.argb(255,170,170,170));
		texW14.setBackgroundColor(Color.argb(255,170,170,170));
		texW12.setBackgroundColor(Color.argb(255,170,170,170));
		texW10.setBackgroundColor(Color.argb(255,170,170,170));
		texW8.setBackgroundColor(Color.argb(255,170,170,170));
		texW6.setBackgroundColor(Color.argb(255,170,170,170));
		
		// The tab handlers set both colours; a resume on the wire tab keeps its highlight.
		if (svWire.getVisibility() != View.VISIBLE) bTab1.setBackgroundColor(0xFF99DDFF);
		
		// Spinner and toggle setters replace the previous listener, so creating fresh objects on
		// each resume is harmless; text watchers accumulate instead, which is why onPause removes
		// each one added here. The volume field gets its own watcher, separate from the filler
		// one, so that a hand-typed volume switches to the custom entry instead of being
		// recomputed.
		spVBoxType.setOnItemSelectedListener(new listSpinnerV());
		texVQuantity.addTextChangedListener(watcherTextV);
		texVVolume.addTextChangedListener(watcherTextVolumeChange);
		texV14.addTextChangedListener(watcherTextV);
		texV12.addTextChangedListener(watcherTextV);
		texV10.addTextChangedListener(watcherTextV);
		texV8.addTextChangedListener(watcherTextV);
		texV6.addTextChangedListener(watcherTextV);
		texVWireNuts.addTextChangedListener(watcherTextV);
		texVDevices.addTextChangedListener(watcherTextV);
		tbVStuds.setOnCheckedChangeListener(new listToggleV());
		texVOther.addTextChangedListener(watcherTextV);
		spWBoxType.setOnItemSelectedListener(new listSpinnerW());
		// The wire side uses one watcher for quantity and fillers alike. Its volume field is not
		// given the watcher here; fSetVolumeW attaches it there.
		texWQuantity.addTextChangedListener(watcherTextW);
		texWWireNuts.addTextChangedListener(watcherTextW);
		texWDevices.addTextChangedListener(watcherTextW);
		tbWStuds.setOnCheckedChangeListener(new listToggleW());
		
		// Needed because the restore above ran with no watchers attached; without these calls the
		// result fields would keep stale values until the first edit.
		fSolveV();
		fSolveW();
		
		//update scrollView to the top
		svVolume.smoothScrollTo(0, 0);
		svWire.smoothScrollTo(0, 0);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		Log.v("Marlow","onPause...");
		SharedPreferences preferences = getSharedPreferences("box_fill", MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Every input is stored as raw text, even when empty or not a number. onResume can then
		// restore a field in a state that makes the next solve show the number format error.
		editor.putInt("spVBoxType", spVBoxType.getSelectedItemPosition());
		editor.putString("texVQuantity",texVQuantity.getText().toString());
		editor.putString("texVVolume",texVVolume.getText().toString());
		editor.putString("texV14", texV14.getText().toString());
		editor.putString("texV12", texV12.getText().toString());
		editor.putString("texV10", texV10.getText().toString());
		editor.putString("texV8", texV8.getText().toString());
		editor.putString("texV6", texV6.getText().toString());
		editor.putString("texVWireNuts", texVWireNuts.getText().toString());
		editor.putString("texVDevices", texVDevices.getText().toString());
		editor.putBoolean("tbVStuds", tbVStuds.isChecked());
		editor.putString("texVOther", texVOther.getText().toString());
		editor.putInt("spWBoxType", spWBoxType.getSelectedItemPosition());
		editor.putString("texWQuantity", texWQuantity.getText().toString());
		editor.putString("texWVolume", texWVolume.getText().toString());
		editor.putString("texWWireNuts", texWWireNuts.getText().toString());
		editor.putString("texWDevices", texWDevices.getText().toString());
		editor.putBoolean("tbWStuds", tbWStuds.isChecked());
		editor.putInt("svVolume", svVolume.getVisibility());
		editor.putInt("svWire", svWire.getVisibility());
		// The watchers come off here, so that onResume restores the fields before it attaches them
		// again, once each.
		texVQuantity.removeTextChangedListener(watcherTextV);
		// Removal must pass the same watcher objects that onResume added; a different TextWatcher
		// instance would not match, and the old one would stay attached.
		texVVolume.removeTextChangedListener(watcherTextVolumeChange);
		texV14.removeTextChangedListener(watcherTextV);
		texV12.removeTextChangedListener(watcherTextV);
		texV10.removeTextChangedListener(watcherTextV);
		texV8.removeTextChangedListener(watcherTextV);
		texV6.removeTextChangedListener(watcherTextV);
		texVWireNuts.removeTextChangedListener(watcherTextV);
		texVDevices.removeTextChangedListener(watcherTextV);
		texVOther.removeTextChangedListener(watcherTextV);
		texWQuantity.removeTextChangedListener(watcherTextW);
		texWWireNuts.removeTextChangedListener(watcherTextW);
		texWDevices.removeTextChangedListener(watcherTextW);
		// commit writes synchronously, so the values are stored before onPause returns; its
		// boolean result is not checked.
		editor.commit();
	}
	
	/**
	 * Works in two steps: the view is matched to a category label, then the label is matched to a
	 * message. Both chains compare the same label texts, ignoring case, so a label added or
	 * renamed in one chain needs identical text in the other.
	 */
	public void fHelp(View view){
		
		Log.v("ID","xxx-" + view.getId() );
		Log.v("Marlow","fHelp...");
		String sCategory = "main";
		
		// Each branch looks the view up again with findViewById and compares it with equals. A
		// view that matches none keeps the "main" category and gets the general overview text.
		if(view.equals(findViewById(R.id.TextView01))){
			sCategory = "Container Selection";
		}else if(view.equals(findViewById(R.id.TextView02))){
			sCategory = "Box Type Volume";
		}else if(view.equals(findViewById(R.id.TextView03))){
			sCategory = "Volume Quantity";
		}else if(view.equals(findViewById(R.id.TextView05))){
			sCategory = "Total Volume";
		}else if(view.equals(findViewById(R.id.TextView07))){
			sCategory = "Volume Number of Wires";
		}else if(view.equals(findViewById(R.id.TextView08))){
			sCategory = "Volume #14 Wires";
		}else if(view.equals(findViewById(R.id.TextView10))){
			sCategory = "Volume #12 Wires";
		}else if(view.equals(findViewById(R.id.TextView12))){
			sCategory = "Volume #10 Wires";
		}else if(view.equals(findViewById(R.id.TextView14))){
			sCategory = "Volume #8 Wires";
		}else if(view.equals(findViewById(R.id.TextView16))){
			sCategory = "Volume #6 Wires";
		}else if(view.equals(findViewById(R.id.TextView18))){
			sCategory = "Volume Wires Nuts";
		}else if(view.equals(findViewById(R.id.TextView20))){
			sCategory = "Volume Devices";
		}else if(view.equals(findViewById(R.id.TextView22))){
			sCategory = "Volume Fixture Studs";
		}else if(view.equals(findViewById(R.id.TextView20b))){
			sCategory = "Volume Large Devices";
		}else if(view.equals(findViewById(R.id.TextView24))){
			sCategory = "Main Filler";
		}else if((view.equals(findViewById(R.id.TextView25))) | (view.equals(findViewById(R.id.TextView27)))){
			sCategory = "Volume Percent Filled";
		}else if((view.equals(findViewById(R.id.TextView29))) | (view.equals(findViewById(R.id.TextView31)))){
			sCategory = "Volume Percent Remaining";
		}else if(view.equals(findViewById(R.id.TextView33))){
			sCategory = "Wire Container Selection";
		}else if(view.equals(findViewById(R.id.TextView34))){
			sCategory = "Wire Box Type Volume";
		}else if(view.equals(findViewById(R.id.TextView35))){
			sCategory = "Wire Volume Quantity";
		}else if(view.equals(findViewById(R.id.TextView37))){
			sCategory = "Total Container Volume";
		}else if(view.equals(findViewById(R.id.TextView39))){
			sCategory = "Wire Filler Section";
		}else if(view.equals(findViewById(R.id.TextView40))){
			sCategory = "Wire Volume Number of Wire Nuts";
		}else if(view.equals(findViewById(R.id.TextView42))){
			sCategory = "Wire Volume Number of Devices";
		}else if(view.equals(findViewById(R.id.TextView44))){
			sCategory = "Wire Volume Fixture Studs";
		}else if(view.equals(findViewById(R.id.TextView46))){
			sCategory = "Wire Result Section";
		}else if(view.equals(findViewById(R.id.TextView47))){
			sCategory = "Wire Maximum #14 wires";
		}else if(view.equals(findViewById(R.id.TextView49))){
			sCategory = "Wire Maximum #12 wires";
		}else if(view.equals(findViewById(R.id.TextView51))){
			sCategory = "Wire Maximum #10 wires";
		}else if(view.equals(findViewById(R.id.TextView53))){
			sCategory = "Wire Maximum #8 wires";
		}else if(view.equals(findViewById(R.id.TextView55))){
			sCategory = "Wire Maximum #6 wires";
		}
		
    	// If no branch below matches the category, this initial value is shown as the dialog text.
    	String sMessage = "main_0";
    	
    	// The labels compared here must match those assigned above, letter for letter apart from
    	// case.
    	if(sCategory.equalsIgnoreCase("main")){
    		sMessage = "     There are two ways to use the box fill calculator.  The first is by volumes and the second is by wires.  The two methods can be selected by the buttons at the top of the main screen.\n\n" +
    			    "Both methods first allow you to enter the box you are using and how many of that box you are using in order to obtain your volume.  You then enter 'fillers' which are the items that will be in your box (ie. wire nuts, devices, etc.).  Then the results section will show the volume results or the maximum allowable wire results depending on the section you are using.  \n\n" +
    			    "Context sensitive help can be obtained by press and holding any heading or title.  A pop up will show what the particular section or field does and any relevant code rules.";
    	}else if(sCategory.equalsIgnoreCase("Container Selection")){
    		sMessage = "     The container section is where you will layout what you are calculating fill for.  You can select predefined boxes from the slider or simply type in a volume of your own.  You can also use the quantity number field to allow you to calculate large multigang boxes, extension ring situations, or for depth when using through boxes or concrete rings.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Box Type Volume")){
    		sMessage = "     Adjust the slider to obtain the desired box you are using.  The volume field will display the box volume as you adjust the slider.  The total volume displayed by the volume field is also multiplied by the quantity number field.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Quantity")){
    		sMessage = "     This number field allows you to apply a multiplication factor to the selected box's volume.  This value can be any number except zero.  This field allows you to adjust for extension rings, multigang boxes, and depths for through boxes or concrete rings.";
    	}else if(sCategory.equalsIgnoreCase("Total Volume")){
    		sMessage = "     This number field shows the total volume of the container you are calculating for.  This field will automatically adjust as you change your box type and your quantity fields.  You can also edit this field directly to input a custom volume.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Number of Wires")){
    		sMessage = "     Enter the number of wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume #14 Wires")){
    		sMessage = "     Enter the number of #14 awg wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume #12 Wires")){
    		sMessage = "     Enter the number of #12 awg wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume #10 Wires")){
    		sMessage = "     Enter the number of #10 awg wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume #8 Wires")){
    		sMessage = "     Enter the number of #8 awg wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume #6 Wires")){
    		sMessage = "     Enter the number of #6 awg wires that either enter the box or pass straight through the box.  Do not include wire tails or #18 awg/#16 awg fixture wires.\n\nsee rule 12-3034 of the CEC\nsee Table 22 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Wires Nuts")){
    		sMessage = "     Enter the number of wire nuts in the box.  Every 2 wire nuts counts for 1 wire (rounded down).  The size of wire used is based on the wire volume of the maximum number of wires.  For example if your box has 6 #14's and 2 #12's then the wire nut volume will be based on the #14's.\n\nsee rule 12-3034(2)(b) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Devices")){
    		sMessage = "     Enter the number of devices in the box.  Each device counts for 2 wires.  This field is only for devices 2.54cm and less in depth as measured from the mounting straps (ears) to the back of the device.  Any larger devices (usually dimmers, timers, motor controls) should be entered in the 'other' field.\n\nsee rule 12-3034(2)(c) of the CEC\nsee rule 12-3034(3) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Fixture Studs")){
    		sMessage = "     If you are mounting a fixture to the box which includes fixture studs or hickeys then turn this switch on.  This will include 1 extra wire to the calculation.\n\nsee rule 12-3034(2)(a) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Volume Large Devices")){
    		sMessage = "     This field is used to add volumes that don't fit into the other categories and specifically for large devices.";
    	}else if(sCategory.equalsIgnoreCase("Main Filler")){
    		sMessage = "     This section shows the results based on your selections and numbers entered.  These fields are for results only and can not be editted.  The results show the volume occupied by your 'filler section' in milliliters and by percent.  Also the remaining volume not yet filled is shown in milliliters and by percent.";
    	}else if(sCategory.equalsIgnoreCase("Volume Percent Filled")){
    		sMessage = "     These results show the amount of total volume that is filled by milliliters and by percent.  This is a result of the volume of all the 'fillers'.  These fields are calculated results and cannot be editted.";
    	}else if(sCategory.equalsIgnoreCase("Volume Percent Remaining")){
    		sMessage = "     These results show the amount of volume that is not yet filled by milliliters and by percent.  This is a result of the total volume minus the volume of all the 'fillers'.  These fields are calculated results and cannot be editted.";
    	}else if(sCategory.equalsIgnoreCase("Wire Container Selection")){
    		sMessage = "     The container section is where you will layout what you are calculating fill for.  You can select predefined boxes from the slider and use the quantity number field to calculate large multigang boxes, extension ring situations, or for depth when using through boxes or concrete rings.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Box Type Volume")){
    		sMessage = "     Adjust the slider to obtain the desired box you are using.  The volume field will display the box volume as you adjust the slider.  The total volume displayed by the volume field is also multiplied by the quantity number field.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Volume Quantity")){
    		sMessage = "     This number field allows you to apply a multiplication factor to the selected box's volume.  This value can be any number except zero.  This field allows you to adjust for extension rings, multigang boxes, and depths for through boxes or concrete rings.";
    	}else if(sCategory.equalsIgnoreCase("Total Container Volume")){
    		sMessage = "     This number field shows the total volume of the container you are calculating for.  This field will automatically adjust as you change your box type and your quantity fields.  This field is a calculated value and cannot be modified.\n\nsee Table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Filler Section")){
    		sMessage = "     The filler section is used to enter how many wire nuts, how many devices and whether fixture studs are being used in the box to fill.\n\nsee rule 12-3034 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Volume Number of Wire Nuts")){
    		sMessage = "     Enter the number of wire nuts in the box.  Every 2 wire nuts counts for 1 wire (rounded down).  For example 3 wire nuts would count for 1 wire.\n\nsee rule 12-3034(2)(b) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Volume Number of Devices")){
    		sMessage = "     Enter the number of devices in the box.  Each device counts for 2 wires.  This field is only for devices 2.54cm and less in depth as measured from the mounting straps (ears) to the back of the device.  Any larger devices (usually dimmers, timers, motor controls) will require a volume style calculation.\n\nsee rule 12-3034(2)(c) of the CEC\nsee rule 12-3034(3) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Volume Fixture Studs")){
    		sMessage = "     If you are mounting a fixture to the box which includes fixture studs or hickeys then turn this switch on.  This will include 1 extra wire to the calculation.\n\nsee rule 12-3034(2)(a) of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Result Section")){
    		sMessage = "     The results section shows the maximum number of wires allowed for each wire size.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Maximum #14 wires")){
    		sMessage = "     This result shows the maximum number of #14 awg wires allowed in the selected box after subtracting the 'fillers'.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Maximum #12 wires")){
    		sMessage = "     This result shows the maximum number of #12 awg wires allowed in the selected box after subtracting the 'fillers'.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Maximum #10 wires")){
    		sMessage = "     This result shows the maximum number of #10 awg wires allowed in the selected box after subtracting the 'fillers'.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Maximum #8 wires")){
    		sMessage = "     This result shows the maximum number of #8 awg wires allowed in the selected box after subtracting the 'fillers'.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}else if(sCategory.equalsIgnoreCase("Wire Maximum #6 wires")){
    		sMessage = "     This result shows the maximum number of #6 awg wires allowed in the selected box after subtracting the 'fillers'.  This includes any wire entering the box and any wire passing through the box.  Wire tails and #16 awg/#18 awg fixture wires do not count towards fill.\n\nsee rule 12-3034 of the CEC\nsee table 23 of the CEC";
    	}

	    // Built fresh on each call with the dark Holo theme; nothing keeps a reference to it.
	    Builder builder = new Builder(this, AlertDialog.THEME_HOLO_DARK);
	    		
	    builder.setTitle("Help");
	    builder.setMessage(sMessage);
	    // Not cancelable, so back or an outside touch does not close it. The OK button still
	    // dismisses it, because an AlertDialog button dismisses the dialog after running its
	    // listener, which here does nothing.
	    builder.setCancelable(false);
	    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        }
	    });
	    
	    builder.show();

    }
	
	
	/**
	 * Shows the volume scroll view and hides the wire one with GONE, so it takes no layout space,
	 * then highlights this tab and grays the other. The view argument is not used.
	 */
	public void fVolumeClicked(View view){
		Log.v("Marlow","fVolumeClicked...");
		
		svVolume.setVisibility(View.VISIBLE);
		svWire.setVisibility(View.GONE);
		
		bTab1.setBackgroundColor(0xFF99DDFF);
		bTab2.setBackgroundColor(Color.argb(255,170,170,170));

	}
	
	/**
	 * Mirror of fVolumeClicked for the wire tab, with the two scroll views and the two highlights
	 * swapped.
	 */
	public void fWireClicked(View view){
		Log.v("Marlow","fWireClicked...");
		svVolume.setVisibility(View.GONE);
		svWire.setVisibility(View.VISIBLE);
		
		bTab2.setBackgroundColor(0xFF99DDFF);
		bTab1.setBackgroundColor(Color.argb(255,170,170,170));
	}
	
	/**
	 * Container volume in millilitres of each box type, indexed by the spinner position of either
	 * tab. Index 30 is the custom-volume entry.
	 */
	private static final double[] aBoxVolume = { 245.000, 344.000, 344.000, 491.000, 491.000, 
	        688.000, 81.000, 131.000, 163.000, 163.000,
	        204.000, 245.000, 147.000, 229.000, 262.000,
	        229.000, 344.000, 331.000, 364.000, 3.8,
	        7.7, 229.000, 557.000, 426.000, 
	        671.000, 917.000, 368.000, 671.000, 983.000, 
	        1392.000, 245.000 }; 
	
	/**
	 * Rewrites the volume-tab container volume from the box type and quantity, then re-solves. A
	 * custom volume (entry 30) is kept as typed.
	 */
	public void fSetVolumeV(){
		// Detached so that the programmatic write below does not run watcherTextVolumeChange. That
		// watcher would treat the write as a hand-typed volume, jump the spinner to the custom
		// entry and hide the quantity row.
		texVVolume.removeTextChangedListener(watcherTextVolumeChange);
		double dBoxVolume;

		try{
			// At the custom entry, the typed volume stays in the field untouched and only the
			// re-solve below runs.
			if(spVBoxType.getSelectedItemPosition() != 30){
				// Example: position 3 is 491, so a quantity of 2 gives 982; position 0 with a
				// quantity of 1.5 gives 367.5.
				dBoxVolume =  aBoxVolume[spVBoxType.getSelectedItemPosition()] * Double.parseDouble(texVQuantity.getText().toString());
				// The int cast truncates toward zero, so 367.5 is written as "367", and a negative
				// quantity writes a negative volume.
				texVVolume.setText(Integer.toString((int)dBoxVolume));
			}
		}catch(NumberFormatException e){
			// The volume keeps its previous text. The watcher is still reattached and fSolveV
			// still runs on the old volume.
			fNumberFormatError();
		}

		// Reattached before solving so that later hand edits of the volume are seen again.
		texVVolume.addTextChangedListener(watcherTextVolumeChange);
		fSolveV();
	}
	
	/**
	 * Rewrites the wire-tab container volume from the box type and quantity, then re-solves the
	 * wire counts. The volume written here is for display only; fSolveW uses the box index, not
	 * this volume.
	 */
	public void fSetVolumeW(){
		// The listener is detached around the programmatic write so that writing the volume
		// cannot re-enter watcherTextW.
		texWVolume.removeTextChangedListener(watcherTextW);
		double dBoxVolume;

		try{
			// Uses the same table-times-quantity product as the volume side, but with no
			// custom-entry check. Example: position 5 is 688, so quantity 1 writes "688".
			dBoxVolume =  aBoxVolume[spWBoxType.getSelectedItemPosition()] * Double.parseDouble(texWQuantity.getText().toString());
			texWVolume.setText(Integer.toString((int)dBoxVolume));
		}catch(NumberFormatException e){
			// On a bad quantity the old volume remains, and fSolveW still runs, since it reads
			// neither the quantity nor the volume.
			fNumberFormatError();
		}

		// This is the only place the watcher is added to the volume field. After the first call it
		// stays attached, and this method removes and re-adds it around each write.
		texWVolume.addTextChangedListener(watcherTextW);
		fSolveW();
	}
	
	/**
	 * Attached to the volume-tab quantity field and to every filler field, so any filler edit
	 * also rewrites the volume, except a custom volume, which is kept as typed.
	 */
	public TextWatcher watcherTextV = new TextWatcher(){
	    @Override
	    public void afterTextChanged(Editable s) {
			Log.v("Marlow","watcherTextV...");
            
	        // An empty field does nothing. Clearing a field to retype it leaves the last results
	        // showing until a character is entered; a non-numeric entry is caught later, in the
	        // parse.
	        if(s.length() > 0){
	        	fSetVolumeV();
	        }
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }
	};
	
	public TextWatcher watcherTextVolumeChange = new TextWatcher(){
	    @Override
	    public void afterTextChanged(Editable s) {
			Log.v("Marlow","watcherTextVolumeChange...");
	        // Same empty-field rule as the filler watcher: a volume is treated as custom only once
	        // it has at least one character.
	        if(s.length() > 0){
	        
	        	// The spinner listener keeps the volume on entry 30, so the typed volume stays.
	        	if (spVBoxType.getSelectedItemPosition() != 30) spVBoxType.setSelection(30);
	        	// Hidden here directly because, when position 30 is already selected, the line
	        	// above makes no setSelection call and listSpinnerV does not run.
	        	llVQuantity.setVisibility(View.GONE);

		        // Solves with the typed volume. fSetVolumeV is not called, so nothing overwrites
		        // the entry.
		        fSolveV();
	        }

	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }
	};
	
	/**
	 * Attached to the wire-tab quantity and filler fields.
	 */
	public TextWatcher watcherTextW = new TextWatcher(){
	    @Override
	    public void afterTextChanged(Editable s) {
			Log.v("Marlow","watcherTextW...");
	        // Runs for quantity and filler edits alike, so a filler change also rewrites the
	        // displayed volume before the counts are solved.
	        if(s.length() > 0){
	        	fSetVolumeW();
	        }
	    }

	    @Override
	    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
	    }

	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }
	};
	
	/**
	 * Any wire-side box change rewrites the displayed volume and re-solves through fSetVolumeW.
	 * Unlike listSpinnerV, it has no custom entry or quantity row to handle.
	 */
	public class listSpinnerW implements OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
			Log.v("Marlow","listSpinnerW...");
			fSetVolumeW();
        }
		
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	}
    
	/**
	 * A change of volume-tab box type shows or hides the quantity row, rewrites the volume from the
	 * table (the custom entry keeps the volume in the field), and re-solves.
	 */
	public class listSpinnerV implements OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
			Log.v("Marlow","listSpinnerV...");
	        
	        //the last entry is the custom volume, which has no quantity
	        if(spVBoxType.getSelectedItemPosition() == 30){
	        	llVQuantity.setVisibility(View.GONE);
	        } else {
	        	llVQuantity.setVisibility(View.VISIBLE);
	        }
	        
			// Runs after the row visibility is set, so the quantity row matches the entry that
			// fSetVolumeV is about to use.
			fSetVolumeV();
        }

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		
	}
	
	/**
	 * A stud toggle only changes the filler sum, so it re-solves without touching the volume.
	 */
	public class listToggleV implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			Log.v("Marlow","watcherToggleV...");

			fSolveV();
		}
	}
	
	/**
	 * Calls fSolveW directly for the same reason; on that side the stud adds one filler wire.
	 */
	public class listToggleW implements OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			Log.v("Marlow","watcherTextW...");
			
			fSolveW();
		}
	}
	
	
	/**
	 * Shows the number format error dialog for a field that is empty or not a number.
	 */
	public void fNumberFormatError(){
		// Each failure opens a new dialog, so a path that fails in two parse steps, such as
		// fSetVolumeV and then fSolveV, stacks two of them.
		Builder builder = new Builder(this, AlertDialog.THEME_HOLO_DARK);
		builder.setTitle("Error!");
		builder.setMessage("A number format exception has occured.  This is most likely caused by a number entry field with no number or an invalid number.");
		builder.setCancelable(false);
		// A null listener still lets OK dismiss the dialog.
		builder.setPositiveButton("OK", null);
		builder.show();
	}
	
	/**
	 * Sums the filler volumes and rounds the sum to one decimal, then shows filled and remaining
	 * amounts and their percentages. Example: volume 245, two #14 wires, three wire nuts, one
	 * device, studs off and other 0 give 49.2 + 24.6 + 49.2 = 123.0 filled and 122.0 remaining,
	 * shown as 50 and 49 percent.
	 */
	public void fSolveV(){
		//get volume total of box
		//minus all fillers and display amounts and percentages
		Log.v("Marlow","fSolveV...");
		
		try{
			// Volume taken by one conductor of each size, in the same millilitre units as the
			// container volume.
			double dL14 = 24.6;
			double dL12 = 28.7;
			double dL10 = 36.9;
			double dL8 = 45.1;
			double dL6 = 73.7;
			// Read from the field as shown, so a custom volume and a table volume are treated the
			// same way.
			double dXTotal = Double.parseDouble(texVVolume.getText().toString());
							
			//Total the fillers together and display them
			double d14 = Double.parseDouble(texV14.getText().toString()) * dL14;
			double d12 = Double.parseDouble(texV12.getText().toString()) * dL12;
			double d10 = Double.parseDouble(texV10.getText().toString()) * dL10;
			double d8 = Double.parseDouble(texV8.getText().toString()) * dL8;
			double d6 = Double.parseDouble(texV6.getText().toString()) * dL6;
			// A device counts as two #14 conductors whatever wire sizes are in the box, so one
			// device takes 49.2.
			double dDevice = Double.parseDouble(texVDevices.getText().toString()) * (dL14 * 2);
			// Added as a raw volume, not as a count.
			double dOther = Double.parseDouble(texVOther.getText().toString());
			
			double dStud = 0;
			// The stud adds one #14 conductor volume, 24.6.
			if (tbVStuds.isChecked()){
				//switch is on
				dStud = dL14;
			} else {
				//switch is off
				dStud = 0;
			}
			
			//Calculate the volume required for the wire nuts
			double dN;
			double dW;
			boolean b12isBiggest;
			boolean b10isBiggest;
			boolean b8isBiggest;
			boolean b6isBiggest;
			
			// Two wire nuts count as one conductor, rounded down: 3 nuts give 1, 1 nut gives 0,
			// and a fractional entry such as 5.5 gives 2.
			int nNumberWireNuts = (int)(Double.parseDouble(texVWireNuts.getText().toString()) / 2);
			
			//Figure out what has the most volume
			b12isBiggest = (d12 > d14) & (d12 > d10) & (d12 > d8) & (d12 > d6);
			b10isBiggest = (d10 > d14) & (d10 > d12) & (d10 > d8) & (d10 > d6);
			b8isBiggest = (d8 > d14) & (d8 > d12) & (d8 > d10) & (d8 > d6);
			b6isBiggest = (d6 > d14) & (d6 > d12) & (d6 > d10) & (d6 > d8);
			// Wire nuts use the per-conductor volume of the size with the largest total volume,
			// not the largest count. Example: two #12 (57.4) beat two #14 (49.2), so 28.7 is used.
			// Comparisons are strict, so a tie for largest, including no wires at all, falls to
			// the #14 volume.
			if (b12isBiggest){
			    dN = dL12;
            } else if (b10isBiggest){
			    dN = dL10;
            } else if (b8isBiggest){
			    dN = dL8;
            } else if (b6isBiggest){
			    dN = dL6;
            } else {  //#14 is biggest, or no single size is biggest
			    dN = dL14;
			}
			// Example: one counted nut with #12 as the largest size takes 28.7.
			dW = nNumberWireNuts * dN;
			// Multiplying by 10, rounding and dividing by 10.0 keeps one decimal, so 49.26 becomes
			// 49.3.
			double dSumFillers = Math.round((d14 + d12 + d10 + d8 + d6 + dW + dDevice + dStud + dOther)*10)/10.0;
			texVFilled.setText(Double.toString(dSumFillers));
			// Uses the rounded sum, so filled plus remaining equals the volume, apart from the
			// second rounding on the line after.
			double dRemainder =  dXTotal - dSumFillers;
			double dRemainderRounded =  Math.round(dRemainder*10)/10.0;
			texVRemaining.setText(Double.toString(dRemainderRounded));
	
			double dA;
			// Truncated by the int cast, not rounded, so 50.2 shows 50. A zero volume throws
			// nothing: double division gives infinity or NaN, and the cast turns these into an int
			// extreme or 0.
			dA =  (dSumFillers / dXTotal) * 100;
			texVFilledPer.setText(Integer.toString((int)dA));
									
			// Uses the unrounded remainder; in the example, 122.0 / 245 × 100 is 49.79, shown as
			// 49, so the two percentages can add to 99.
			dA =  (dRemainder / dXTotal) * 100;
			texVRemainingPer.setText(Integer.toString((int)dA));
								
		}catch(NumberFormatException e){
			// All parsing happens before the first write, so any empty or non-numeric input leaves
			// every result field as it was.
			fNumberFormatError();
		}
		

	}
	
	/**
	 * Counts filler wires as whole conductors, subtracts them from the table maximum for each wire
	 * size of the chosen box, and writes five counts. The container volume and quantity fields are
	 * not read.
	 */
	public void fSolveW(){
		//get maximum number of wires in box 
		//minus all filler wires
		
		Log.v("Marlow","fSolveW...");
		try{
			// Example: 3 wire nuts give 1, one device gives 2 and a stud gives 1, for 4 filler
			// wires.
			int nNumberFillerWires = 0;
			double dAvailableWires14;
			double dAvailableWires12;
			double dAvailableWires10;
			double dAvailableWires8;
			double dAvailableWires6;

			//include material for the wire nuts
			nNumberFillerWires = (int)(Double.parseDouble(texWWireNuts.getText().toString()) / 2);

			//include material for the devices
			nNumberFillerWires = nNumberFillerWires + (int)(Double.parseDouble(texWDevices.getText().toString()) * 2);
			
			// Devices count two each, truncated after doubling, so 1.25 devices add 2. The stud
			// adds exactly one.
			if (tbWStuds.isChecked()){
				//Switch is on
				nNumberFillerWires = nNumberFillerWires + 1; //add stud
			}
			
			//Calculate number of available wires for the size of wire
			dAvailableWires14 = fGetMaxNumberOfWiresInBox(0, spWBoxType.getSelectedItemPosition());
			// The #14 maximum fetched above has the fillers subtracted after these lines; the
			// order makes no difference, since every size subtracts the same count.
			dAvailableWires12 = fGetMaxNumberOfWiresInBox(1, spWBoxType.getSelectedItemPosition()) - nNumberFillerWires;
			dAvailableWires10 = fGetMaxNumberOfWiresInBox(2, spWBoxType.getSelectedItemPosition()) - nNumberFillerWires;
			dAvailableWires8 = fGetMaxNumberOfWiresInBox(3, spWBoxType.getSelectedItemPosition()) - nNumberFillerWires;
			dAvailableWires6 = fGetMaxNumberOfWiresInBox(4, spWBoxType.getSelectedItemPosition()) - nNumberFillerWires;
			
			//Subtract the fillers and display the results
			dAvailableWires14 = dAvailableWires14 - nNumberFillerWires;
			// Nothing clamps the results: position 0 (10, 8, 6, 5, 3) with 4 filler wires shows 6,
			// 4, 2, 1 and -1.
			texW14.setText(Integer.toString((int)dAvailableWires14));
			texW12.setText(Integer.toString((int)dAvailableWires12));
			texW10.setText(Integer.toString((int)dAvailableWires10));
			texW8.setText(Integer.toString((int)dAvailableWires8));
			texW6.setText(Integer.toString((int)dAvailableWires6));
			
		}catch(NumberFormatException e){
			// All parsing precedes the lookups and writes, so a bad input leaves the five counts
			// as they were.
			fNumberFormatError();
		}
	}
    
    /**
     * Looks up the maximum wire count for a box row and a wire size column, where column 0..4 are
     * #14, #12, #10, #8 and #6. Rows are indexed by the wire-tab spinner position and must stay in
     * the same order as the box volume table.
     */
    public double fGetMaxNumberOfWiresInBox(int nSizeOfWire, int nBox){
        //nSizeOfWire = (int0 = #14, 1 = #12, 2 = #10 ... etc)
    	Log.v("Marlow","fGetMaxNumberOfWiresInBox...");
    	//one row per box type, one column per wire size
    	double[][] mNumberOfWires = {
    			{10 , 8 , 6 , 5 , 3 },
                {14 , 12 , 9 , 7 , 4 },
                {14 , 12 , 9 , 7 , 4 },
                {20 , 17 , 13 , 10 , 6 },
                {20 , 17 , 13 , 10 , 6 },
                {28 , 24 , 18 , 15 , 9 },
                {3 , 2 , 2 , 1 , 1 },
                {5 , 4 , 3 , 2 , 1 },
                {6 , 5 , 4 , 3 , 2 },
                {6 , 5 , 4 , 3 , 2 },
                {8 , 7 , 5 , 4 , 2 },
                {10 , 8 , 6 , 5 , 3 },
                {6 , 5 , 4 , 3 , 2 },
                {9 , 8 , 6 , 5 , 3 },
                {10 , 9 , 7 , 5 , 3 },
                {9 , 8 , 6 , 5 , 3 },
                {14 , 12 , 9 , 7 , 4 },
                {13 , 11 , 9 , 7 , 4 },
                {14 , 12 , 9 , 8 , 4 },
                {4 , 3 , 2 , 2 , 1 },
                {8 , 6 , 5 , 4 , 2 },
                {9 , 8 , 6 , 5 , 3 },
                {22 , 19 , 15 , 12 , 7 },
                {17 , 14 , 11 , 9 , 5 },
                {27 , 23 , 18 , 14 , 9 },
                {37 , 32 , 24 , 20 , 12 },
                {15 , 12 , 10 , 8 , 5 },
                {27 , 23 , 18 , 14 , 9 },
                {40 , 34 , 26 , 21 , 13 },
                {56 , 48 , 37 , 30 , 18 }
    	};
    	
        // Both indices are used without checks, so each must fall within the table: rows are box
        // types and columns are wire sizes.
        return mNumberOfWires[nBox][nSizeOfWire];
    }
}
