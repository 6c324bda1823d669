/*
 * Runs a conduit-fill calculator screen. The user picks a wire type, wire size, count and pipe
 * type, builds a list of up to 20 wire bundles, and then sees the total wire count, the total
 * area, the allowed fill percentage, the smallest pipe size that holds the list and how full each
 * of 14 pipe sizes would be. The add, delete and arrow buttons edit listWires and the 1-based
 * _list_index, and add and delete end by calling fSolve, which sums the list and searches
 * dPipeFillValues in the column chosen on spPipeType. A second mode fills the same 14 result
 * fields with per-size conductor limits from Helper through fSolveTable6; which mode is active is
 * held only in the text of labPipeListTitle, and every refresh path reads that text to choose.
 * onCreate binds the views; onResume sets colours, attaches spinner listeners, restores inputs
 * from the pipe_fill preferences and solves; onPause writes the inputs back.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose state is the view references bound in onCreate plus listWires and _list_index.
 * The wire list lives only in this instance's memory, because onPause saves the input controls but
 * not the list.
 */
public class Pipe_Fill extends Activity {

	/**
	 * Resources handle set in onResume. Both mode buttons read their label strings through it, so
	 * they rely on onResume having run before any click.
	 */
	Resources myRes;
	// Button onClick menu
	private Button bPercFill;
	private Button bMaxWires;
	private Button bTab1;
	private Button bTab2;
	private Button bTab3;
	/**
	 * Bundles added with the add button, kept in the order they were added. fAddClick caps the
	 * size at 20, and fSolve sums every entry's count and area.
	 */
	private List<saWireBundle> listWires = new ArrayList<saWireBundle>();
	/**
	 * Shows _list_index, the 1-based position of the bundle currently shown in texListDisplay.
	 */
	private TextView labWireIndex;
	/**
	 * Its text doubles as the mode flag. "Number of Conductors" means max-wires mode and
	 * "Percentage Fill" means percent-fill mode, and the handlers compare these literals against
	 * text that was set from string resources.
	 */
	private TextView labPipeListTitle;
	/**
	 * Shows the list length. fAddClick writes the new index here because right after an add it
	 * equals the new size.
	 */
	private TextView labWireIndexTotal;

	/**
	 * Only one of the three scroll views is visible at a time. The tab handlers switch them and
	 * highlight the matching tab button.
	 */
	private ScrollView svWireList;
	private ScrollView svWireResults;
	private ScrollView svPipeResults;

	private Spinner spWireType;
	private Spinner spWireSize1;
	private Spinner spPipeType;

	/**
	 * Count for the next bundle. fAddClick parses it as an int, treating unparseable text as 0,
	 * and onPause saves it as raw text.
	 */
	private EditText texNumberOfWires;

	private EditText texListDisplay;

	/**
	 * Wire results tab fields. onResume gives them a grey background, and every fSolve writes them
	 * at its end.
	 */
	private EditText texTotalNumberOfWires;
	private EditText texAreaOfAllWire;
	private EditText texPercentFillAllowed;
	private EditText texPipeSize;
	private EditText texPercentFillOfMinPipe;

	/**
	 * Fourteen result fields, one per pipe size. texN shows row N-1 of dPipeFillValues and
	 * sPipeSizes and holds either conductor limits or fill percentages, depending on the mode.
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
	private EditText tex10;
	private EditText tex11;
	private EditText tex12;
	private EditText tex13;
	private EditText tex14;

	/**
	 * 1-based index of the displayed bundle, and 0 when the list is empty. The add, delete and
	 * arrow handlers keep it between 1 and listWires.size() whenever the list has entries.
	 */
	int _list_index = 0;
	/**
	 * Label of the smallest fitting pipe. fSolve resets it to this text before searching, so this
	 * text remains when no searched size is large enough.
	 */
	String _pipe_required = "too much wire!";


	// process create
	@Override public void onCreate(Bundle savedInstanceState) {
		// Each view is looked up once here, and the handlers use the fields without null checks.
		// Every id below must therefore exist in activity_pipe_fill.
		super.onCreate(savedInstanceState);

        // call screen layout
        setContentView(R.layout.activity_pipe_fill);

        bTab1 = (Button) findViewById(R.id.butTab1);
        bTab2 = (Button) findViewById(R.id.butTab2);
        bTab3 = (Button) findViewById(R.id.butTab3);

        svWireList = (ScrollView) findViewById(R.id.scrollView1);
        svWireResults = (ScrollView) findViewById(R.id.scrollView2);
        svPipeResults = (ScrollView) findViewById(R.id.scrollView3);

        spWireType = (Spinner) findViewById(R.id.Spinner01);
        spWireSize1 = (Spinner) findViewById(R.id.Spinner03);

        texNumberOfWires = (EditText) findViewById(R.id.EditText01);

        texListDisplay = (EditText) findViewById(R.id.EditText02);

        labWireIndex = (TextView) findViewById(R.id.TextView32);
        labWireIndexTotal = (TextView) findViewById(R.id.TextView34);

        texTotalNumberOfWires = (EditText) findViewById(R.id.EditText03);
        texAreaOfAllWire = (EditText) findViewById(R.id.EditText04);
        texPercentFillAllowed = (EditText) findViewById(R.id.EditText05);
        texPipeSize = (EditText) findViewById(R.id.EditText06);
        texPercentFillOfMinPipe = (EditText) findViewById(R.id.EditText07);

        bMaxWires = (Button) findViewById(R.id.butMaxWires);
        bPercFill = (Button) findViewById(R.id.butPercFill);
        spPipeType = (Spinner) findViewById(R.id.spinPipeType);
        labPipeListTitle = (TextView) findViewById(R.id.TextView18);

        // The order of these lookups fixes the mapping from field to pipe size index: tex1 is
        // index 0 through tex14 at index 13, matching the calls in fSolveTable6 and the rows used
        // in fSolve.
        tex1 = (EditText) findViewById(R.id.texPipe12);
        tex2 = (EditText) findViewById(R.id.EditText09);
        tex3 = (EditText) findViewById(R.id.EditText10);
        tex4 = (EditText) findViewById(R.id.EditText11);
        tex5 = (EditText) findViewById(R.id.EditText12);
        tex6 = (EditText) findViewById(R.id.EditText13);
        tex7 = (EditText) findViewById(R.id.EditText14);
        tex8 = (EditText) findViewById(R.id.EditText15);
        tex9 = (EditText) findViewById(R.id.EditText16);
        tex10 = (EditText) findViewById(R.id.EditText17);
        tex11 = (EditText) findViewById(R.id.EditText18);
        tex12 = (EditText) findViewById(R.id.EditText19);
        tex13 = (EditText) findViewById(R.id.EditText20);
        tex14 = (EditText) findViewById(R.id.EditText21);

        // show a banner ad in the free version
        if(getResources().getText(R.string.sFree).toString().equalsIgnoreCase("yes")) {
			// The banner is built in code and appended to mainLayout, so it is placed after the
			// layout's existing children. Its unit id comes from a string resource.
			AdView mAdView = new AdView(this);
	        mAdView.setAdSize(AdSize.SMART_BANNER);
	        mAdView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());
	        LinearLayout layout = (LinearLayout)findViewById(R.id.mainLayout);
	        layout.addView(mAdView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
        }		

        Log.v("App_log","Pipe fill loaded...");
	}

    //Life cycles
    @Override
	public void onResume() {
       // Runs on every return to the screen, not only the first. The colours, listeners and
       // restored inputs below are therefore reapplied each time.
       super.onResume();

       myRes = getResources();

       // Grey marks output fields. Percent-fill mode later recolours tex1 to tex14 red or green,
       // and the fSolve call at the end of this method recolours them again if that mode is
       // active.
       texListDisplay.setBackgroundColor(Color.argb(255, 170, 170, 170));

       texTotalNumberOfWires.setBackgroundColor(Color.argb(255, 170, 170, 170));
       texAreaOfAllWire.setBackgroundColor(Color.argb(255, 170, 170, 170));
       texPercentFillAllowed.setBackgroundColor(Color.argb(255, 170, 170, 170));
       texPipeSize.setBackgroundColor(Color.argb(255, 170, 170, 170));
       texPercentFillOfMinPipe.setBackgroundColor(Color.argb(255, 170, 170, 170));

       tex1.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex2.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex3.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex4.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex5.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex6.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex7.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex8.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex9.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex10.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex11.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex12.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex13.setBackgroundColor(Color.argb(255, 170, 170, 170));
       tex14.setBackgroundColor(Color.argb(255, 170, 170, 170));

       // The handlers set these when a tab or mode is picked; a resume keeps the ones shown.
       if (svWireList.getVisibility() == View.VISIBLE) bTab1.setBackgroundColor(0xFF99DDFF);
       if (labPipeListTitle.getText().toString().contentEquals("Number of Conductors")) bMaxWires.setBackgroundColor(0xFF99DDFF);

       // spinners recalculate on selection
       spWireType.setOnItemSelectedListener(new listWireType() );
       // Both spinners get their own instance of the same listener. spWireSize1 gets none, so
       // changing only the wire size does not refresh the max-wires fields until another handler
       // calls fSolveTable6.
       spPipeType.setOnItemSelectedListener(new listWireType() );

       // On first run the defaults apply: position 0 for each spinner and "1" for the count.
       SharedPreferences settings = getSharedPreferences("pipe_fill", MODE_PRIVATE);

       // The listeners are attached before these calls, so a changed position can fire
       // onItemSelected and trigger a recompute. fSolve below runs in any case, so the results
       // match the restored inputs.
       spWireType.setSelection(settings.getInt("spWireType", 0), true);
       spWireSize1.setSelection(settings.getInt("spWireSize1", 0), true);
       texNumberOfWires.setText(settings.getString("texNumberOfWires", "1"));
       spPipeType.setSelection(settings.getInt("spPipeType", 0), true);

       fSolve(); 	
	}

	@Override
	public void onPause() {
	       super.onPause();

	       // Writes under the same keys that onResume reads, plus the visibility of the three
	       // sections. apply() saves in the background, so the pause does not wait on storage.
	       SharedPreferences settings = getSharedPreferences("pipe_fill", MODE_PRIVATE);
	       SharedPreferences.Editor editor = settings.edit();
	       editor.putInt("spWireType", spWireType.getSelectedItemPosition());
	       editor.putInt("spWireSize1", spWireSize1.getSelectedItemPosition());
	       editor.putString("texNumberOfWires", texNumberOfWires.getText().toString());
	       editor.putInt("spPipeType", spPipeType.getSelectedItemPosition());

	       editor.putInt("svWireList", svWireList.getVisibility());
	       editor.putInt("svWireResults", svWireResults.getVisibility());
	       editor.putInt("svPipeResults", svPipeResults.getVisibility());
	       
	       // Commit the edits!
	       editor.apply(); 
	}
	
	// get the ID of the sender and pick the right help text
	public void fHelp(View view) {
		// Each branch compares the tapped view with a title view found by id. View equality is
		// object identity here, so a match needs that exact view; any view that matches none gets
		// the screen-wide help text.
		String sTitle = "Help";
		String sMessage;

		// Logs the sender id, which helps trace which title was tapped when a message does not
		// match.
		Log.v("ID","xxx-" + view.getId());

		if(view.equals(findViewById(R.id.TextView01))) {
			sMessage = "     Select the specs of your wire you wish to calculate for here.  Number of conductors" +
					" can be ignored if you are simply trying to find maximum number of similar sized wires.";
		} else if (view.equals(findViewById(R.id.TextView02))) {
			sMessage = "     Choose the type of wire you are calculating for here.  For certain wire types the" +
					" wire insulation selection will be required.  If wire insulation is not required then" +
					" it will be disabled.";
		} else if (view.equals(findViewById(R.id.TextView03))) {
			sMessage = "     Choose the wire insulation of the wire you are calculating for here.  Many wire" +
					" types don't require this component in which case the component will be disabled.";
		} else if (view.equals(findViewById(R.id.TextView04))) {
			sMessage = "     Select the size of the wire you are calculating for here.";
		} else if (view.equals(findViewById(R.id.TextView05))) {
			sMessage = "     Enter the number of wires you want to add to the list here.  This number is only for" +
					" the bundle you are adding and not the total.  The total will be calculated by the" +
					" app.  For example you can use this box to enter 6 #10 wires and then 3 #6 wires" +
					" if you desire.";
		}  else if (view.equals(findViewById(R.id.TextView07))) {
			sMessage = "     The wire list represents the wires and wire bundles you desire to pull into a single" +
					" pipe.  If this list is empty then the app will calculate an empty pipe.  You must" +
					" add at least 1 bundle of wires to obtain results unless you are only interested in" +
					" maximum number of similar wires in each pipe size.\n\n" +
					"     To add the selected bundle of wire simply click the 'add' button.  To delete a bundle" +
					" simply select it using the '<' and '>' buttons and then click the 'del' button.  The" +
					" numbers below the wire list displays which bundle you are viewing and how many total" +
					" bundles you have added to your pipe.";
		} else if (view.equals(findViewById(R.id.TextView08))) {
			sMessage = "     This sections shows the results based on your wire list.  If there are no wires in your" +
					" list then these values will be 0.";
		}  else if (view.equals(findViewById(R.id.TextView09))) {
			sMessage = "     This is the total number of individual wires that are in your pipe based on the wire" +
					" list.";
		}  else if (view.equals(findViewById(R.id.TextView11))) {
			sMessage = "     This is the total area (in square millimeters) of all the wires that are in your pipe" +
					" based on the wire list.";
		} else if (view.equals(findViewById(R.id.TextView13))) {
			sMessage = "     This is the maximum allowable fill percent based on the CEC.  This is the percentage" +
					" of the cross sectional pipe area allowed to be filled by wire.";
		} else if (view.equals(findViewById(R.id.TextView15))) {
			sMessage = "     This is the minimum pipe size required for your wire list to safely fit in.  To view" +
					" exact percentages of each pipe size view the pipe results section.";
		} else if (view.equals(findViewById(R.id.TextView16))) {
			sMessage = "     This is the percent of the minimum pipe size that your wire list is consuming.  For" +
					" percentages of all pipe sizes view the pipe results section.";
		} else if (view.equals(findViewById(R.id.TextView18))) {
			sMessage = "     The 'pipe results' section has two sub sections selected from the buttons at the top." +
					"  The 'max. wires' section displays the maximum number of wires allowed in each pipe" +
					" size based on the wire type selected in the 'wire list' section.  This list does" +
					" not use your wire list.  The '% fill' section shows the percentage fill of each" +
					" pipe size based on your total wire list.  Red results represent pipes that are" +
					" over 40% fill and green results represent pipes that are within 40% fill.\n\n" +
					"     All the results on the pipe screen are based on table 6, 8, 9, and 10A of the CEC.";
		} else if (view.equals(findViewById(R.id.TextView19))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 1/2''(16mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 1/2''(16mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView20))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 3/4''(21mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 3/4''(21mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView21))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 1''(27mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 1''(27mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView22))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 1-1/4''(35mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 1-1/4''(35mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView23))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 1-1/2''(41mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 1-1/2''(41mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView24))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 2''(53mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 2''(53mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView25))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 2-1/2''(63mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 2-1/2''(63mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView26))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 3''(78mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 3''(78mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		}  else if (view.equals(findViewById(R.id.TextView27))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 3-1/2''(91mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 3-1/2''(91mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView28))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 4''(103mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 4''(103mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView29))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 4-1/2''(116mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 4-1/2''(116mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";		
		} else if (view.equals(findViewById(R.id.TextView30))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 5''(129mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 5''(129mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else if (view.equals(findViewById(R.id.TextView31))) {
			sMessage = "     If 'max wires' is selected then this result shows the maximum allowable number of" +
					" selected wire type allowed in 6''(155mm) conduit.  Otherwise '% fill' is selected" +
					" and this result shows the percentage of 6''(155mm) conduit filled by the wires in" +
					" the wire list.  The result will be red if over 40% and green if 40% or less.";
		} else {
			sMessage = "     The pipe fill screen is used to find how many similar sized wires can fit in a pipe.  Also you can" +
					" build a list of wire bundles and the app will calculate pipe fill.  This screen has context sensitive" +
					" help by clicking the title of any component you need help for.  The three sections of this screen are selected" +
					" by the three buttons along the top labelled 'wire list', 'wire results', and 'pipe results'.\n\n" +
					"     The 'wire list' section is where you can select the type and size of wire you are working" +
					" with.  You can stop at that if you simply need to know the maximum number of wires that fit" +
					" in each pipe size or you can add wire bundles to a list in order to calculate different types" +
					" and sizes of wire.\n\n" +
					"     The 'wire results' section is only active once you add wires to the wire list.  At this point" +
					" it will calculate all the pertinent information based on all the wire within your list.\n\n" +
					"     The 'pipe results' section has two sub sections selected from the buttons at the top.  The" +
					" 'max. wires' section displays the maximum number of wires allowed in each pipe size based on the" +
					" wire type selected in the 'wire type' section.  The '% fill' section shows the percentage fill of" +
					" each pipe size based on your total wire list.  Red results represent pipes that are" +
					" over 40% fill   and green results represent pipes that are within 40% fill.\n\n" +
					"     All the results on the pipe screen are based on table 6, 8, 9, and 10A of the CEC.";
		}

		// help
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(sTitle);
		builder.setMessage(sMessage);
		// The dialog is non-cancelable, so a back press or an outside tap does not close it. The
		// empty OK handler works because an AlertDialog dismisses itself when one of its buttons
		// is pressed.
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int id) {}
		});		    
		builder.show();
	}

	/**
	 * Shows only the wire list section and highlights tab 1. Unlike the other two tabs it does not
	 * recompute, since this section shows inputs and the current bundle only.
	 */
	public void fWireListClick(View view) {
		svWireList.setVisibility(View.VISIBLE);
		svWireResults.setVisibility(View.GONE);
		svPipeResults.setVisibility(View.GONE);

		bTab1.setBackgroundColor(0xFF99DDFF);
		bTab2.setBackgroundColor(Color.argb(255, 170, 170, 170));
		bTab3.setBackgroundColor(Color.argb(255, 170, 170, 170));
		
	}
	
	/**
	 * Shows the wire results section, then recomputes so the totals reflect the current list and
	 * pipe type.
	 */
	public void fWireResultsClick(View view) {
		svWireList.setVisibility(View.GONE);
		svWireResults.setVisibility(View.VISIBLE);
		svPipeResults.setVisibility(View.GONE);

		bTab2.setBackgroundColor(0xFF99DDFF);
		bTab1.setBackgroundColor(Color.argb(255, 170, 170, 170));
		bTab3.setBackgroundColor(Color.argb(255, 170, 170, 170));
		
		fSolve();
	}
	
	/**
	 * Shows the pipe results section and refreshes whichever mode the label names. The max-wires
	 * path goes through fMaxWiresClick, so the mode button highlight and the grey field
	 * backgrounds are reapplied as well.
	 */
	public void fPipeResultsClick(View view) {
		svWireList.setVisibility(View.GONE);
		svWireResults.setVisibility(View.GONE);
		svPipeResults.setVisibility(View.VISIBLE);

		bTab3.setBackgroundColor(0xFF99DDFF);
		bTab2.setBackgroundColor(Color.argb(255, 170, 170, 170));
		bTab1.setBackgroundColor(Color.argb(255, 170, 170, 170));
		
		if(labPipeListTitle.getText().toString().contentEquals("Number of Conductors")){ 
			fMaxWiresClick(view);
		} else {
			fSolve();
		}
	}
	
	/**
	 * Switches to max-wires mode. It sets the label that the other handlers test, which only
	 * matches their literal "Number of Conductors" if the resource text reads the same. It then
	 * clears any red or green left by fill mode and writes conductor limits into the 14 fields.
	 */
	public void fMaxWiresClick(View view) {
		// change selection
		bMaxWires.setBackgroundColor(0xFF99DDFF);
		bPercFill.setBackgroundColor(Color.argb(255, 170, 170, 170));

		// show labels
		labPipeListTitle.setText(myRes.getString(R.string.sNumberOfConductors));

		// colour text fields
		tex1.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex2.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex3.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex4.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex5.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex6.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex7.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex8.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex9.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex10.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex11.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex12.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex13.setBackgroundColor(Color.argb(255, 170, 170, 170));
		tex14.setBackgroundColor(Color.argb(255, 170, 170, 170));

		// run calculations
		fSolveTable6();	
	}


	
	/**
	 * Switches to percent-fill mode. The label set here must read "Percentage Fill" for fSolve to
	 * overwrite the 14 fields; otherwise those fields keep the conductor limits from before and
	 * only the wire results change.
	 */
	public void fPercentFillClick(View view) {
		// change selection
		bPercFill.setBackgroundColor(0xFF99DDFF);
		bMaxWires.setBackgroundColor(Color.argb(255, 170, 170, 170));

		// show labels
		labPipeListTitle.setText(myRes.getString(R.string.sPercentageFill));

		// run calculations
		fSolve();	
	}
	/**
	 * Reads the three spinner positions and asks Helper once per pipe size index, 0 to 13, for a
	 * conductor limit. The argument order is pipe type, pipe size index, wire type, wire size. It
	 * uses neither listWires nor the count field.
	 */
	public void fSolveTable6(){
		Helper helper = new Helper();

		int iTypeOfWire = spWireType.getSelectedItemPosition();
		int iSizeOfWire = spWireSize1.getSelectedItemPosition();
		int iPipeType   = spPipeType.getSelectedItemPosition();

		tex1.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,0,iTypeOfWire,iSizeOfWire)));
		tex2.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,1,iTypeOfWire,iSizeOfWire)));
		tex3.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,2,iTypeOfWire,iSizeOfWire)));
		tex4.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,3,iTypeOfWire,iSizeOfWire)));
		tex5.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,4,iTypeOfWire,iSizeOfWire)));
		tex6.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,5,iTypeOfWire,iSizeOfWire)));
		tex7.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,6,iTypeOfWire,iSizeOfWire)));
		tex8.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,7,iTypeOfWire,iSizeOfWire)));
		tex9.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,8,iTypeOfWire,iSizeOfWire)));
		tex10.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,9,iTypeOfWire,iSizeOfWire)));
		tex11.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,10,iTypeOfWire,iSizeOfWire)));
		tex12.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,11,iTypeOfWire,iSizeOfWire)));
		tex13.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,12,iTypeOfWire,iSizeOfWire)));
		tex14.setText(Integer.toString(helper.fGetMaxConductorsInPipe(iPipeType,13,iTypeOfWire,iSizeOfWire)));

	}
	
		/**
		 * Pipe areas indexed as [pipe size][pipe type]. Rows follow sPipeSizes and tex1 to tex14,
		 * and columns follow spPipeType positions, so that spinner must offer at most 10 items.
		 * fSolve multiplies an entry by the fill allowance and compares the product with the
		 * summed bundle areas, so the entries share the unit of those areas. A zero entry never
		 * passes that search test against a non-negative total, and in the per-size display it
		 * divides by zero.
		 */
		static final double[][] dPipeFillValues = {
				{ 0,    71,      0,   0, 0,     0, 119,   114,   0,   0                },
				{ 202, 198,    167,   0, 234, 112, 196,   188, 186, 167               },
				{ 354, 334,    307,   0, 402, 263, 341,   328, 330, 304               },
				{ 573, 507,    507,   0, 676, 477, 549,   527, 539, 506               },
				{ 985, 792,    792,   0, 1140,754, 965,   937, 940, 894               },
				{ 1336,1140, 1140, 0, 1534,1095, 1257, 1257, 1288,1230  },
				{ 2199,2027, 2027,2027,2486,1986, 2068, 2098, 2132, 2057 },
				{ 3139,3167, 2951,0,3805,3117,3116,0,3783,0},
				{ 4839,4560, 4560,4560,5653,4500, 4776, 0, 5701,0   },
				{ 6458,6207, 6138,6138,0,6136,6207,0,7451,0   },
				{ 8311,8107, 7870,7870,  9455,8026,8107,0,9503,0   },
				{ 0,0,12439, 10261, 0, 10169,0,0,0,0                  },
				{ 13039,0,12439, 12538, 14557, 12517, 0, 0,0,0        },
				{ 18811,0,17613,17613,20625,0,0,0,0,0                 },
				{ 0,0,31225,0,0,0,0,0,0,0                             },
		};
		/**
		 * Labels for pipe size rows 0 to 13, in the same order as the table rows. fSolve copies
		 * the chosen label into _pipe_required for the wire results tab.
		 */
		static final String[] sPipeSizes = {
			"3/8 inch (12 mm)",
			"1/2 inch (16 mm)",
			"3/4 inch (21 mm)",
			"1 inch (27 mm)",
			"1-1/4 inch (35mm)",
			"1-1/2 inch (41 mm)",
			"2 inch (53 mm)",
			"2-1/2 inch (63 mm)",
			"3 inch (78mm)",
			"3-1/2 inch (91 mm)",
			"4 inch (103 mm)",
			"4-1/2 inch (116 mm)",
			"5 inch (129 mm)",
		"6 inch (155 mm)",		};

	/**
	 * Sums listWires, picks the fill allowance from the wire count, and finds the smallest fitting
	 * pipe for the selected pipe type. It writes per-size percentages only when the label names
	 * percent-fill mode, and always writes the five wire results fields. Its only inputs are
	 * listWires, spPipeType and the label, so callers must change the list before calling it.
	 */
	public void fSolve() {

		int iPipeType = spPipeType.getSelectedItemPosition();
		_pipe_required = "too much wire!";

		// how many wires total in list
		int iNumberOfWires = 0;
		// what is the total area of all wire when in the pipe
		double dAreaOfAllWire = 0;

		for (saWireBundle temp : listWires)
		{
			iNumberOfWires += temp.getiNumberOfWires();
			dAreaOfAllWire += temp.getdAreaOfWires();
		}

		// The allowance depends on the total wire count: 0 or 1 wire gets 0.53, exactly 2 get
		// 0.31, and 3 or more get 0.40. An empty list therefore uses 0.53.
		double dFillPercentAllowed;
		if(iNumberOfWires < 2){
			dFillPercentAllowed = 0.53;
		} else if(iNumberOfWires < 3){
			dFillPercentAllowed = 0.31;
		} else {
			dFillPercentAllowed = 0.40;
		}

		// find the smallest pipe that holds all the wire
		int i = 0;
		String sPercentLeft = "";
		// Rows are tried from the smallest upward with a strict greater-than test. Example with
		// column 0, three wires and a total area of 150: rows 0 to 2 give 0, 80.8 and 141.6, none
		// above 150; row 3 gives 573 × 0.40 = 229.2, so the result is "1 inch (27 mm)".
		while(i < 13){
			// With an empty list the total is 0, so the first non-zero entry in the column wins
			// and the percentage reads 0.
			if (dPipeFillValues[i][iPipeType]*dFillPercentAllowed > dAreaOfAllWire) {
				_pipe_required = sPipeSizes[i];
				// The percentage is truncated toward zero; in the example, 100 × 150 / 573 = 26.18
				// becomes 26.
				sPercentLeft = Integer.toString((int)(100*(dAreaOfAllWire/dPipeFillValues[i][iPipeType])));
				// Setting i to 13 ends the loop after the i++ below, so the first fitting row is
				// kept and larger rows are not checked.
				i = 13;
			}
			i++;
		}

		// colour and fill wire results
		if(labPipeListTitle.getText().toString().contentEquals("Percentage Fill")){ 
			// Each field first gets the raw percentage as a double string, then turns red when the
			// area ratio exceeds the allowance and green otherwise. With 150 area in a 573 pipe at
			// 0.40, the ratio 0.262 gives green. A NaN ratio fails the comparison and turns green,
			// while Infinity turns red.
			tex1.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[0][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[0][iPipeType]> dFillPercentAllowed)
				tex1.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex1.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex2.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[1][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[1][iPipeType] > dFillPercentAllowed)
				tex2.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex2.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex3.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[2][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[2][iPipeType] > dFillPercentAllowed)
				tex3.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex3.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex4.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[3][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[3][iPipeType] > dFillPercentAllowed)
				tex4.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex4.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex5.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[4][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[4][iPipeType] > dFillPercentAllowed)
				tex5.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex5.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex6.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[5][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[5][iPipeType] > dFillPercentAllowed)
				tex6.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex6.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex7.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[6][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[6][iPipeType] > dFillPercentAllowed)
				tex7.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex7.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex8.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[7][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[7][iPipeType] > dFillPercentAllowed)
				tex8.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex8.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex9.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[8][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[8][iPipeType] > dFillPercentAllowed)
				tex9.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex9.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex10.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[9][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[9][iPipeType] > dFillPercentAllowed)
				tex10.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex10.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex11.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[10][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[10][iPipeType] > dFillPercentAllowed)
				tex11.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex11.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex12.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[11][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[11][iPipeType] > dFillPercentAllowed)
				tex12.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex12.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex13.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[12][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[12][iPipeType] > dFillPercentAllowed)
				tex13.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex13.setBackgroundColor(Color.argb(255, 170, 255, 170));
			tex14.setText(Double.toString(100*(dAreaOfAllWire / dPipeFillValues[13][iPipeType])));
			if(dAreaOfAllWire / dPipeFillValues[13][iPipeType] > dFillPercentAllowed)
				tex14.setBackgroundColor(Color.argb(255, 255, 170, 170));
			else
				tex14.setBackgroundColor(Color.argb(255, 170, 255, 170));



			// round up, cap at 100% and add percent signs
			int i1 = (int)Double.parseDouble(tex1.getText().toString());
			int i2 = (int)Double.parseDouble(tex2.getText().toString());
			int i3 = (int)Double.parseDouble(tex3.getText().toString());
			int i4 = (int)Double.parseDouble(tex4.getText().toString());
			int i5 = (int)Double.parseDouble(tex5.getText().toString());
			int i6 = (int)Double.parseDouble(tex6.getText().toString());
			int i7 = (int)Double.parseDouble(tex7.getText().toString());
			int i8 = (int)Double.parseDouble(tex8.getText().toString());
			int i9 = (int)Double.parseDouble(tex9.getText().toString());
			int i10 = (int)Double.parseDouble(tex10.getText().toString());
			int i11 = (int)Double.parseDouble(tex11.getText().toString());
			int i12 = (int)Double.parseDouble(tex12.getText().toString());
			int i13 = (int)Double.parseDouble(tex13.getText().toString());
			int i14 = (int)Double.parseDouble(tex14.getText().toString());

			// The text round-trip keeps special values. Infinity casts to the largest int and
			// shows as 100%, as does any fill of 99% or more. NaN casts to 0 and shows as 1%.
			if(i1 > 99) i1 = 99;
			if(i2 > 99) i2 = 99;
			if(i3 > 99) i3 = 99;
			if(i4 > 99) i4 = 99;
			if(i5 > 99) i5 = 99;
			if(i6 > 99) i6 = 99;
			if(i7 > 99) i7 = 99;
			if(i8 > 99) i8 = 99;
			if(i9 > 99) i9 = 99;
			if(i10 > 99) i10 = 99;
			if(i11 > 99) i11 = 99;
			if(i12 > 99) i12 = 99;
			if(i13 > 99) i13 = 99;
			if(i14 > 99) i14 = 99;

			// Adding 1 after the cap keeps every result between 1% and 100%. A zero area ratio, as
			// with an empty list, shows 1%.
			tex1.setText(Integer.toString(i1 + 1)+"%");
			tex2.setText(Integer.toString(i2 + 1)+"%");
			tex3.setText(Integer.toString(i3 + 1)+"%");
			tex4.setText(Integer.toString(i4 + 1)+"%");
			tex5.setText(Integer.toString(i5 + 1)+"%");
			tex6.setText(Integer.toString(i6 + 1)+"%");
			tex7.setText(Integer.toString(i7 + 1)+"%");
			tex8.setText(Integer.toString(i8 + 1)+"%");
			tex9.setText(Integer.toString(i9 + 1)+"%");
			tex10.setText(Integer.toString(i10 + 1)+"%");
			tex11.setText(Integer.toString(i11 + 1)+"%");
			tex12.setText(Integer.toString(i12 + 1)+"%");
			tex13.setText(Integer.toString(i13 + 1)+"%");
			tex14.setText(Integer.toString(i14 + 1)+"%");
		}

		// fill results on wire list screen
		texTotalNumberOfWires.setText(Integer.toString(iNumberOfWires));
		texAreaOfAllWire.setText(Integer.toString((int)dAreaOfAllWire));
		texPercentFillAllowed.setText(Integer.toString((int) (dFillPercentAllowed*100)));
		texPipeSize.setText(_pipe_required);
		// Left blank when no searched pipe fits, because sPercentLeft keeps its empty starting
		// value.
		texPercentFillOfMinPipe.setText(sPercentLeft);

		
	}


	/**
	 * Builds a bundle from the current spinners and count and appends it. A warning rejects the
	 * bundle when Helper reports zero area for the chosen size and type, and another warning
	 * refuses any add once 20 bundles exist. fSolve runs on every path, including the warning
	 * ones.
	 */
	public void fAddClick(View view) {
		// check cap of 20
		if(listWires.size() < 20) {
			// build the wire bundle
			Helper helper = new Helper();
			saWireBundle temp = new saWireBundle();
			temp.setiSizeOfWire(spWireSize1.getSelectedItemPosition());
			temp.setiTypeOfWire(spWireType.getSelectedItemPosition());
			// Helper gives the area of one wire for the selected size and type. A result of zero
			// is treated as a size/type pair that does not exist.
			temp.setdAreaOfOneWire(helper.fGetWireArea(spWireSize1.getSelectedItemPosition(), spWireType.getSelectedItemPosition(), 1));

			if(temp.getdAreaOfOneWire()==0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
				builder.setTitle("Warning!");
				builder.setMessage("The wire size/type you selected doesn't exist.");
				builder.setCancelable(false);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {}
				});		    
				builder.show();					
			} else {
				// check if valid number
				// number of wires in this bundle
				int iTemp;
				// Text that is not an int, including an empty field, becomes 0. The bundle is
				// still added and contributes nothing to the totals.
				try{
					iTemp = Integer.parseInt(texNumberOfWires.getText().toString());
				}catch(NumberFormatException e){
					iTemp = 0;
				}
				temp.setiNumberOfWires(iTemp);

				// The bundle area is one wire's area times the count; for example, area 10 with
				// count 3 gives 30.
				temp.setdAreaOfWires((temp.getdAreaOfOneWire()) * iTemp);
				// The display name joins the raw count text and the two spinners' item text,
				// separated by three spaces.
				String sTemp = texNumberOfWires.getText().toString() + "   " + spWireSize1.getSelectedItem().toString() + "   " + spWireType.getSelectedItem().toString();
				temp.setsName(sTemp);


				// change index to show on screen which wire bundle is being displayed: the new last one
				_list_index = listWires.size() + 1;
				labWireIndex.setText(Integer.toString(_list_index));

				// put list index in right place, also this is the list length
				labWireIndexTotal.setText(Integer.toString(_list_index));

				// show what was just added
				texListDisplay.setText(sTemp);

				// The bundle is appended only after the index and labels have been set from the
				// old size.
				listWires.add(temp);
			}
		} else {
			// list is full
			AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
			builder.setTitle("Warning!");
			builder.setMessage("No more than 20 items allowed in list.  Sorry.");
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {}
			});		    
			builder.show();				

		}

		fSolve();
	}	
	
	
	/**
	 * Deletes the bundle at _list_index, then shows the bundle that moved into that slot, or the
	 * new last one when the last was deleted. It relies on the index being at least 1 whenever the
	 * list is non-empty. Example with 3 bundles: deleting at index 3 leaves 2 and moves the index
	 * to 2; deleting at index 2 keeps the index at 2, which now shows the former third bundle.
	 */
	public void fMinusClick(View view) {
		if(listWires.size() > 0) {
			listWires.remove(_list_index-1);
			if(_list_index > listWires.size())
				_list_index -= 1;

			if(_list_index < 0)
				_list_index = 0;
		} else {
			_list_index = 0;
		}
		labWireIndexTotal.setText(Integer.toString(listWires.size()));
		labWireIndex.setText(Integer.toString(_list_index));
		// Removing the only bundle drops the index to 0, so the display is cleared instead of
		// reading position -1.
		if (listWires.size()==0)
			texListDisplay.setText("");
		else
		    texListDisplay.setText(listWires.get(_list_index-1).getsName());

		fSolve();
	}

	
	/**
	 * Steps toward the first bundle and stops at 1, and does nothing when the list is empty. The
	 * totals do not depend on which bundle is shown, so no recompute follows.
	 */
	public void fLeftClick(View view) {
		if(listWires.size() > 0) {
			if(_list_index > 1)
				_list_index -= 1;

			labWireIndex.setText(Integer.toString(_list_index));

			texListDisplay.setText(listWires.get(_list_index-1).getsName());
		}
	}	
	
	
	/**
	 * Steps toward the last bundle, clamped to the list size so that index - 1 stays a valid
	 * position.
	 */
	public void fRightClick(View view) {
		if(listWires.size() > 0) {
			_list_index += 1;
			if(_list_index > listWires.size())
				_list_index = listWires.size();

			labWireIndex.setText(Integer.toString(_list_index));

			texListDisplay.setText(listWires.get(_list_index-1).getsName());
		}
	}	
	
	
	
// spinner event listener
public class listWireType implements AdapterView.OnItemSelectedListener {

    /**
     * The listener is a non-static inner class so it can reach the label and the solve methods of
     * the enclosing activity. A new selection recomputes whichever mode the label names; with any
     * other label text it goes to fSolve.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
        // number of conductors selected, change values
        if(labPipeListTitle.getText().toString().contentEquals("Number of Conductors")){ 
        	fSolveTable6();
        } else {
        	fSolve();
        }
    }

	/**
	 * When nothing is selected, the last results stay on screen.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

	
}
