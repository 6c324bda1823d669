/*
 * Lets the user identify a receptacle either by choosing specs on spinners or by paging through a
 * five-slot carousel of receptacle pictures, and keeps the two in step. Spinner listeners call
 * fSolveImage, which looks the chosen lockable, poles, voltage and amperage up in per-family
 * tables and recentres the carousel on the match. The arrow handlers move the shared index iCount,
 * redraw the five slots through fSetNemaImage and push matching values back into the spinners with
 * fSetSliders. Spinner positions are saved to a private preferences file in onPause and restored
 * in onResume after the listeners are attached, so restored selections go through the same
 * listeners.
 */
package com.ralmebex.transformer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Receptacles extends Activity {	
	
	/**
	 * The five carousel slots: fSetNemaImage draws slot 0 into img1 through slot 4 into img5, so
	 * img3 is the centre slot, which fSolveImage also sets directly.
	 */
	private ImageView img1;
	private ImageView img2;
	private ImageView img3;
	private ImageView img4;
	private ImageView img5;

	/**
	 * Position 0 of spLockable pairs with spPolesA and spVoltageA/B, position 1 with spPolesB and
	 * spVoltageC/D/E, matching the tables in fSolveImage; spAmperage is shared by every table.
	 */
	private Spinner spLockable;
	private Spinner spPolesA;
	private Spinner spPolesB;
	private Spinner spVoltageA;
	private Spinner spVoltageB;
	private Spinner spVoltageC;
	private Spinner spVoltageD;
	private Spinner spVoltageE;
	private Spinner spAmperage;
	
	/**
	 * Index into sNema of the centre picture, kept within 0..77; the neighbours are drawn from
	 * iCount-2 to iCount+2, so the starting value 2 makes the neighbours indices 0 to 4.
	 */
	private int iCount = 2;

	/**
	 * 78 mipmap names in carousel order, each family a contiguous run (0-4, 5-9, 10-13, 14-17,
	 * 18-22, 23-27, 28-32, 33-37, 38-42, 43-46, 47-50, 51-54, 55-58, 59-62, 63-65, 66-69, 70-73,
	 * 74-77); the thresholds in fSetSliders and the wrap arithmetic using 78 depend on this order
	 * and length.
	 */
	private String[] sNema = {"r000_5_15r","r001_5_20r","r004_5_20ra","r002_5_30r","r003_5_50r","r005_6_15r","r006_6_20r","r009_6_20ra","r007_6_30r","r008_6_50r","r010_7_15r","r011_7_20r","r012_7_30r","r013_7_50r","r014_24_15r","r015_24_20r","r016_24_30r","r017_24_50r","r018_14_15r","r019_14_20r","r020_14_30r","r021_14_50r","r022_14_60r","r023_15_15r","r024_15_20r","r025_15_30r","r026_15_50r","r027_15_60r","r028_l5_15r","r029_l5_20r","r030_l5_30r","r031_l5_50r","r032_l5_60r","r033_l6_15r","r034_l6_20r","r035_l6_30r","r036_l6_50r","r037_l6_60r","r038_l7_15r","r039_l7_20r","r040_l7_30r","r041_l7_50r","r042_l7_60r","r043_l8_20r","r044_l8_30r","r045_l8_50r","r046_l8_60r","r047_l9_20r","r048_l9_30r","r049_l9_50r","r050_l9_60r","r051_l14_20r","r052_l14_30r","r053_l14_50r","r054_l14_60r","r055_l15_20r","r056_l15_30r","r057_l15_50r","r058_l15_60r","r059_l16_20r","r060_l16_30r","r061_l16_50r","r062_l16_60r","r063_l17_30r","r064_l17_50r","r065_l17_60r","r066_l21_20r","r067_l21_30r","r068_l21_50r","r069_l21_60r","r070_l22_20r","r071_l22_30r","r072_l22_50r","r073_l22_60r","r074_l23_20r","r075_l23_30r","r076_l23_50r","r077_l23_60r"};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The layout must be inflated before the findViewById calls below, which otherwise find
		// nothing.
		setContentView(R.layout.activity_receptacles);
		
		
		spLockable = (Spinner) findViewById(R.id.Spinner01);
		spPolesA = (Spinner) findViewById(R.id.Spinner2a);
		spPolesB = (Spinner) findViewById(R.id.Spinner2b);
		spVoltageA = (Spinner) findViewById(R.id.Spinner3a);
		spVoltageB = (Spinner) findViewById(R.id.Spinner3b);
		spVoltageC = (Spinner) findViewById(R.id.Spinner3c);
		spVoltageD = (Spinner) findViewById(R.id.Spinner3d);
		spVoltageE = (Spinner) findViewById(R.id.Spinner3e);
		spAmperage = (Spinner) findViewById(R.id.Spinner04);
		

		img1 = (ImageView) findViewById(R.id.imageView2);
		img2 = (ImageView) findViewById(R.id.imageView3);
		img3 = (ImageView) findViewById(R.id.imageView01);
		img4 = (ImageView) findViewById(R.id.imageView4);
		img5 = (ImageView) findViewById(R.id.imageView5);
		
		//setting up ads on free version.
		String sFree = getResources().getText(R.string.sFree).toString();
		// Whether this is a free build comes from a string resource, compared without regard to
		// case.
		if (sFree.equalsIgnoreCase("yes")){
		    AdView mAdView = new AdView(this);
		    mAdView.setAdSize(AdSize.SMART_BANNER);
		    mAdView.setAdUnitId(getResources().getText(R.string.AdmobBannerId).toString());
	
		    
		    // The banner is created in code and appended as the last child of mainLayout.
		    LinearLayout linLay = (LinearLayout) findViewById(R.id.mainLayout);
			
		    linLay.addView(mAdView);
		    
		    AdRequest adRequest = new AdRequest.Builder()
	        .build();
		    
		    mAdView.loadAd(adRequest);
		    
	 
		}
		Log.v("Dev_log", "Receptacles loaded...");

	}

	@Override	
	public void onResume() {
		super.onResume();

		// The same "recs" file is written in onPause.
		SharedPreferences prefs = getSharedPreferences("recs", MODE_PRIVATE);
		

	
		
		// Listeners are attached before the saved positions are restored so that restoring goes
		// through the visibility logic and fSolveImage; only spLockable uses listLockable, since
		// it alone switches which poles spinner is shown.
		spLockable.setOnItemSelectedListener(new listLockable());
		spPolesA.setOnItemSelectedListener(new listPoles());
		spPolesB.setOnItemSelectedListener(new listPoles());
		spVoltageA.setOnItemSelectedListener(new listPoles());
		spVoltageB.setOnItemSelectedListener(new listPoles());
		spVoltageC.setOnItemSelectedListener(new listPoles());
		spVoltageD.setOnItemSelectedListener(new listPoles());
		spVoltageE.setOnItemSelectedListener(new listPoles());
		spAmperage.setOnItemSelectedListener(new listPoles());

				
		// Keys must match those written in onPause; a missing key restores position 0.
		spLockable.setSelection(prefs.getInt("spLockable", 0), true);
		spPolesA.setSelection(prefs.getInt("spPolesA", 0), true);
		spPolesB.setSelection(prefs.getInt("spPolesB", 0), true);
		spVoltageA.setSelection(prefs.getInt("spVoltageA", 0), true);
		spVoltageB.setSelection(prefs.getInt("spVoltageB", 0), true);
		spVoltageC.setSelection(prefs.getInt("spVoltageC", 0), true);
		spVoltageD.setSelection(prefs.getInt("spVoltageD", 0), true);
		spVoltageE.setSelection(prefs.getInt("spVoltageE", 0), true);
		spAmperage.setSelection(prefs.getInt("spAmperage", 0), true);
		
		
	}

	@Override	
	public void onPause() {
		super.onPause();
		
		SharedPreferences prefs = getSharedPreferences("recs", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		// Only spinner positions are stored; iCount is not, and is set again when fSolveImage
		// runs.
		editor.putInt("spLockable", spLockable.getSelectedItemPosition());
		editor.putInt("spPolesA", spPolesA.getSelectedItemPosition());
		editor.putInt("spPolesB", spPolesB.getSelectedItemPosition());
		editor.putInt("spVoltageA", spVoltageA.getSelectedItemPosition());
		editor.putInt("spVoltageB", spVoltageB.getSelectedItemPosition());
		editor.putInt("spVoltageC", spVoltageC.getSelectedItemPosition());
		editor.putInt("spVoltageD", spVoltageD.getSelectedItemPosition());
		editor.putInt("spVoltageE", spVoltageE.getSelectedItemPosition());
		editor.putInt("spAmperage", spAmperage.getSelectedItemPosition());
		
		// commit writes synchronously, so the values are stored before onPause returns.
		editor.commit();
	}
	
	/**
	 * Moves the centre back five pictures, wrapping below zero, e.g. iCount 2 becomes -3 and then
	 * 78 + -3 = 75; since iCount starts within 0..77 the result is never below -5, so one
	 * correction suffices.
	 */
	public void fLeftPage(View view){
		
		
		iCount -= 5;
		
		if (iCount < 0){
			
			iCount = 78 + iCount;
		}
		
		fSetNemaImage(iCount-2, 0);
		fSetNemaImage(iCount-1, 1);
		fSetNemaImage(iCount, 2);
		fSetNemaImage(iCount +1, 3);
		fSetNemaImage(iCount +2, 4);
		fSetSliders(iCount);
		
		
		
	}
	
	/**
	 * Steps back one picture; from 0 the only out-of-range result is -1, which wraps to the last
	 * index.
	 */
	public void fLeft(View view){

		iCount -= 1;
	
		if (iCount == -1){
			iCount = 77;
	}
		
		fSetNemaImage(iCount-2, 0);
		fSetNemaImage(iCount-1, 1);
		fSetNemaImage(iCount, 2);
		fSetNemaImage(iCount +1, 3);
		fSetNemaImage(iCount +2, 4);
		fSetSliders(iCount);

			
	}
	
	/**
	 * Steps forward one picture; from 77 the only out-of-range result is 78, which wraps to 0.
	 */
	public void fRight(View view){
		Log.v("Test", "Right button pressed...");
		
		iCount += 1;
	
		if (iCount == 78){
			iCount = 0;
	}
		
		fSetNemaImage(iCount-2, 0);
		fSetNemaImage(iCount-1, 1);
		fSetNemaImage(iCount, 2);
		fSetNemaImage(iCount +1, 3);
		fSetNemaImage(iCount +2, 4);
		fSetSliders(iCount);
	
			
	}
	
	/**
	 * Moves forward five pictures, e.g. iCount 75 becomes 80 and then 80 - 78 = 2.
	 */
	public void fRightPage(View view){
		
		
		iCount += 5;
	
		if (iCount > 77){
			iCount = iCount - 78;
	}
			
		fSetNemaImage(iCount-2, 0);
		fSetNemaImage(iCount-1, 1);
		fSetNemaImage(iCount, 2);
		fSetNemaImage(iCount +1, 3);
		fSetNemaImage(iCount +2, 4);
		fSetSliders(iCount);
			
	}
	
/**
 * Picks the help text by comparing the clicked view with four label views; any other view gets the
 * general explanation.
 */
public void fHelp(View view){
		
		Log.v("ID", "xxx-" + view.getId());
		
		String message = "";
		
		if (view.equals(findViewById(R.id.TextView01))){
			message = "     Choose wether you are looking for twist lock or straight blade receptacles here.";
		}else if (view.equals(findViewById(R.id.TextView02))){
			message = "     Choose the number of poles and wires you desire here.";
		}else if (view.equals(findViewById(R.id.TextView03))){
			message = "     Choose the voltage of the receptacle here.";
		}else if (view.equals(findViewById(R.id.TextView04))){
			message = "     Choose the amperage of the receptacle here.";
		}else{			
			
			message = "     There is two ways to use the receptacle screen.  The first is to enter the specs to find the receptacle configuration and nema number and the other is to search by picture to find the specs.  "  + 
					"To enter the specs simply select from the spinner options to match what you are looking for.  The app will display the correct picture and nema number as you adjust the specs of the receptacle you desire.  "  + 
					"To browse the pictures use the arrow buttons.  The single arrow button slides the pictures one position at a time and the double arrow slides an entire page or five at a time." +
					"\n\n     The receptacle screen is based on diagram 1 and 2 in appendix B of the CEC.";
		}
		
		AlertDialog.Builder ad = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		ad.setTitle("Help");
		ad.setMessage(message);
		// Not cancelable, so only OK closes it; the empty click listener is enough because an
		// AlertDialog button dismisses the dialog itself.
		ad.setCancelable(false);
		ad.setPositiveButton("OK",new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {}
         });
		ad.show();}

	
	/**
	 * Builds one table per family, each indexed [voltage][amperage], looks up the picture for the
	 * current spinner choices and recentres the carousel on it.
	 */
	public void fSolveImage(){
				
		String nemaVal = "";
		
		//[voltage][amperage]
		String[][] straightBlade2Pole3Wire = {{"r000_5_15r","r001_5_20r","r002_5_30r","r003_5_50r","NA"},{"r005_6_15r","r006_6_20r","r007_6_30r","r008_6_50r","NA"},
				{"r010_7_15r","r011_7_20r","r012_7_30r","r013_7_50r","NA"},{"r014_24_15r","r015_24_20r","r016_24_30r","r017_24_50r","NA"}};

		//[voltage][amperage]
		String[][] straightBlade3Pole4Wire = {{"r018_14_15r","r019_14_20r","r020_14_30r","r021_14_50r","r022_14_60r"},{"r023_15_15r","r024_15_20r","r025_15_30r","r026_15_50r","r027_15_60r"}};

		//[voltage][amperage]
		String[][] twistLock2Pole3Wire = {{"r028_l5_15r","r029_l5_20r","r030_l5_30r","r031_l5_50r","r032_l5_60r"},{"r033_l6_15r","r034_l6_20r","r035_l6_30r","r036_l6_50r","r037_l6_60r"},
				{"r038_l7_15r","r039_l7_20r","r040_l7_30r","r041_l7_50r","r042_l7_60r"},{"NA","r043_l8_20r","r044_l8_30r","r045_l8_50r","r046_l8_60r"},
				{"NA","r047_l9_20r","r048_l9_30r","r049_l9_50r","r050_l9_60r"}};



		//[voltage][amperage]
		String[][] twistLock3Pole4Wire = {{"NA","r051_l14_20r","r052_l14_30r","r053_l14_50r","r054_l14_60r"},{"NA","r055_l15_20r","r056_l15_30r","r057_l15_50r","r058_l15_60r"},
				{"NA","r059_l16_20r","r060_l16_30r","r061_l16_50r","r062_l16_60r"},{"NA","NA","r063_l17_30r","r064_l17_50r","r065_l17_60r"}};
		
		//[voltage][amperage]
		String[][] twistLock4Pole5Wire = {{"NA","r066_l21_20r","r067_l21_30r","r068_l21_50r","r069_l21_60r"},{"NA","r070_l22_20r","r071_l22_30r","r072_l22_50r","r073_l22_60r"},
				{"NA","r074_l23_20r","r075_l23_30r","r076_l23_50r","r077_l23_60r"}};
		
		// The table comes from spLockable and the visible poles spinner, the row from the voltage
		// spinner paired with that table, the column from spAmperage; each voltage spinner's
		// position must stay within its table's rows (4, 2, 5, 4 and 3) and amperage within 0..4.
		// Any lockable value other than 0, with spPolesB at neither 0 nor 1, ends in the last
		// branch.
		if (spLockable.getSelectedItemPosition() == 0 & spPolesA.getSelectedItemPosition() == 0){
			nemaVal = straightBlade2Pole3Wire[spVoltageA.getSelectedItemPosition()][spAmperage.getSelectedItemPosition()];

		}else if (spLockable.getSelectedItemPosition() == 0 & spPolesA.getSelectedItemPosition() == 1){
			nemaVal = straightBlade3Pole4Wire[spVoltageB.getSelectedItemPosition()][spAmperage.getSelectedItemPosition()];

		}else if (spLockable.getSelectedItemPosition() == 1 & spPolesB.getSelectedItemPosition() == 0){
			nemaVal = twistLock2Pole3Wire[spVoltageC.getSelectedItemPosition()][spAmperage.getSelectedItemPosition()];

		}else if (spLockable.getSelectedItemPosition() == 1 & spPolesB.getSelectedItemPosition() == 1){
			nemaVal = twistLock3Pole4Wire[spVoltageD.getSelectedItemPosition()][spAmperage.getSelectedItemPosition()];

		}else{
			nemaVal = twistLock4Pole5Wire[spVoltageE.getSelectedItemPosition()][spAmperage.getSelectedItemPosition()];
		}
		

		
		
		// An "NA" cell marks a combination with no receptacle: only the centre slot shows the
		// no_match picture, while iCount and the neighbour slots keep their previous values.
		if (nemaVal == "NA"){
			String uri = "com.ralmebex.transformer:mipmap/no_match";
			int imageResource = getResources().getIdentifier(uri,null,null);
			img3.setImageResource(imageResource);
		}else{
			
			// The picture's place in the carousel is the new position for the neighbouring slots.
			// For example, "r002_5_30r" gives 3, since "r004_5_20ra" comes before it.
			iCount = Arrays.asList(sNema).indexOf(nemaVal);

			// Neighbours go through fSetNemaImage so they wrap: a match at index 0 puts indices 76
			// and 77 on its left. The names ending in "ra" (indices 2 and 7) appear in no table,
			// so this path never centres on them.
			fSetNemaImage(iCount-2, 0);
			fSetNemaImage(iCount-1, 1);
			
			// getIdentifier is given the fully qualified "package:type/name" form, so the type and
			// package arguments are null.
			String uri = "com.ralmebex.transformer:mipmap/" + nemaVal;
			int imageResource = getResources().getIdentifier(uri,null,null);
			img3.setImageResource(imageResource);
			
			fSetNemaImage(iCount +1, 3);
			fSetNemaImage(iCount +2, 4);
			
		}

	}

	/**
	 * Draws the picture at sNema index nVal into carousel slot nImg after wrapping nVal back into
	 * range.
	 */
	public void fSetNemaImage(int nVal, int nImg){
		
		String uri;
		
		// wrap indices that fall outside the 78 images
		if (nVal == -1){
			nVal = 77;
		}else if (nVal < -1){
			nVal = 76;
		}else if (nVal == 78){
			nVal = 0;
		}else if (nVal > 78){
			nVal = 1;
		}

		
		// nImg 0 to 3 select img1 to img4; any other value, including 4, selects img5.
		if (nImg == 0){
			
			uri = "com.ralmebex.transformer:mipmap/" + sNema[nVal];
			int imageResource = getResources().getIdentifier(uri,null,null);
			img1.setImageResource(imageResource);
			
		}else if(nImg == 1){

			uri = "com.ralmebex.transformer:mipmap/" + sNema[nVal];
			int imageResource = getResources().getIdentifier(uri,null,null);
			img2.setImageResource(imageResource);
			
		}else if(nImg == 2){			


			uri = "com.ralmebex.transformer:mipmap/" + sNema[nVal];
			int imageResource = getResources().getIdentifier(uri,null,null);
			img3.setImageResource(imageResource);
			
		}else if(nImg == 3){		


			uri = "com.ralmebex.transformer:mipmap/" + sNema[nVal];
			int imageResource = getResources().getIdentifier(uri,null,null);
			img4.setImageResource(imageResource);
			
		}else{
			
			uri = "com.ralmebex.transformer:mipmap/" + sNema[nVal];
			int imageResource = getResources().getIdentifier(uri,null,null);

			img5.setImageResource(imageResource);
		}
	}

	public void fSetSliders(int iCount){
		// The listeners that setSelection below fires may reassign the field iCount, so the
		// position given is read through this parameter of the same name.
		spVoltageA.setVisibility(View.GONE);
		spVoltageB.setVisibility(View.GONE);
		spVoltageC.setVisibility(View.GONE);
		spVoltageD.setVisibility(View.GONE);
		spVoltageE.setVisibility(View.GONE);
		spPolesA.setVisibility(View.GONE);
		spPolesB.setVisibility(View.GONE);
			
		// The thresholds follow the runs in sNema: below 28 is straight blade, and within it below
		// 18 uses spPolesA position 0 and spVoltageA; every voltage spinner and spPolesA/B is
		// hidden first so only the pair for this family stays visible.
		if (iCount < 28){
			spLockable.setSelection(0);
			spPolesA.setVisibility(View.VISIBLE);
		
			if (iCount < 18){

				spPolesA.setSelection(0);								
				spVoltageA.setVisibility(View.VISIBLE);
				
				// Within the family the voltage row follows the run boundaries, e.g. iCount 12 is
				// not below 10 but below 14, so spVoltageA gets 2.
				if (iCount < 5){
					spVoltageA.setSelection(0);

				}else if (iCount < 10){
					spVoltageA.setSelection(1);
					
				}else if (iCount < 14){
					spVoltageA.setSelection(2);
					
				}else{
					spVoltageA.setSelection(3);
					
				}
					
			}else{	
				
				spPolesA.setSelection(1);
				spVoltageB.setVisibility(View.VISIBLE);

				if (iCount < 23){
					spVoltageB.setSelection(0);

				}else{
					spVoltageB.setSelection(1);
				}			
			}
		
		}else{
			spLockable.setSelection(1);
			spPolesB.setVisibility(View.VISIBLE);

			// Twist lock: below 51 is spPolesB 0 with spVoltageC, below 66 is 1 with spVoltageD,
			// the rest 2 with spVoltageE.
			if (iCount < 51){
				spPolesB.setSelection(0);
				spVoltageC.setVisibility(View.VISIBLE);
						
				if (iCount < 33){
					spVoltageC.setSelection(0);

				}else if (iCount < 38){
					spVoltageC.setSelection(1);
					
				}else if (iCount < 43){
					spVoltageC.setSelection(2);
					
				}else if (iCount < 47){
					spVoltageC.setSelection(3);
					
				}else{
					spVoltageC.setSelection(4);
				}
				
			}else if (iCount < 66){
				spPolesB.setSelection(1);
				spVoltageD.setVisibility(View.VISIBLE);

				if (iCount < 55){
					spVoltageD.setSelection(0);

				}else if (iCount < 59){
					spVoltageD.setSelection(1);
					
				}else if (iCount < 63){
					spVoltageD.setSelection(2);
					
				}else{
					spVoltageD.setSelection(3);
				}
						
			}else{
				spPolesB.setSelection(2);
				spVoltageE.setVisibility(View.VISIBLE);

				if (iCount < 70){
					spVoltageE.setSelection(0);

				}else if (iCount < 74){
					spVoltageE.setSelection(1);
					
				}else{
					spVoltageE.setSelection(2);
					
				}
				
			}
			
		}
		
		// The amperage is read from the name: the last three characters, then the first two of
		// those, e.g. "r002_5_30r" gives "30r" then "30", selecting position 2.
		String sTemp = sNema[iCount];

		sTemp = sTemp.substring(sTemp.length() - 3);

		sTemp = sTemp.substring(0, 2);

		Log.v("Dev", "string..."+sTemp);

		if (sTemp.contentEquals("15")){
			spAmperage.setSelection(0);

		}else if (sTemp.contentEquals("20")){
			spAmperage.setSelection(1);
			
		}else if (sTemp.contentEquals("30")){
			spAmperage.setSelection(2);
			
		}else if (sTemp.contentEquals("50")){
			spAmperage.setSelection(3);
			
		}else if (sTemp.contentEquals("60")){
			spAmperage.setSelection(4);
			
		}else{
			// Names ending in "ra" give "0ra" and then "0r", which matches no case, so they fall
			// here and get position 1, the same as 20.
			spAmperage.setSelection(1);
			
		}

	}

	/**
	 * Shows the poles spinner for the chosen family, then exactly one voltage spinner chosen by
	 * that family's current poles selection, and finally resolves the picture.
	 */
	public class listLockable implements AdapterView.OnItemSelectedListener{


		@Override
		public void onItemSelected(AdapterView<?> parent,
				View view, int position, long id) {
			
			if (position == 0){
				spPolesA.setVisibility(View.VISIBLE);
				spPolesB.setVisibility(View.GONE);
				
			}else{
				spPolesA.setVisibility(View.GONE);
				spPolesB.setVisibility(View.VISIBLE);
		
			}
			
			spVoltageA.setVisibility(View.GONE);
			spVoltageB.setVisibility(View.GONE);
			spVoltageC.setVisibility(View.GONE);
			spVoltageD.setVisibility(View.GONE);
			spVoltageE.setVisibility(View.GONE);
					
			if (spLockable.getSelectedItemPosition() == 0){
				if (spPolesA.getSelectedItemPosition() == 0){
					spVoltageA.setVisibility(View.VISIBLE);	
					
				}else{
					spVoltageB.setVisibility(View.VISIBLE);
				}
							
			}else{
				
				if (spPolesB.getSelectedItemPosition() == 0){
					spVoltageC.setVisibility(View.VISIBLE);
					
				}else if (spPolesB.getSelectedItemPosition() == 1){
					spVoltageD.setVisibility(View.VISIBLE);
					
				}else{
					spVoltageE.setVisibility(View.VISIBLE);
				}

			}
			
			fSolveImage();
		
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}}

/**
 * Shared by the poles, voltage and amperage spinners; it only recomputes which voltage spinner is
 * visible, leaving poles visibility to listLockable and fSetSliders, then resolves the picture.
 */
public class listPoles implements AdapterView.OnItemSelectedListener{
	
		
	@Override
	public void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		
		Log.v("Dev", "listen");
		
		spVoltageA.setVisibility(View.GONE);
		spVoltageB.setVisibility(View.GONE);
		spVoltageC.setVisibility(View.GONE);
		spVoltageD.setVisibility(View.GONE);
		spVoltageE.setVisibility(View.GONE);
				
		if (spLockable.getSelectedItemPosition() == 0){
			if (spPolesA.getSelectedItemPosition() == 0){
				spVoltageA.setVisibility(View.VISIBLE);	
				
			}else{
				spVoltageB.setVisibility(View.VISIBLE);
			}
						
		}else{
			
			if (spPolesB.getSelectedItemPosition() == 0){
				spVoltageC.setVisibility(View.VISIBLE);
				
			}else if (spPolesB.getSelectedItemPosition() == 1){
				spVoltageD.setVisibility(View.VISIBLE);
				
			}else{
				spVoltageE.setVisibility(View.VISIBLE);
			}

		}
		
		fSolveImage();
	
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}}

}
