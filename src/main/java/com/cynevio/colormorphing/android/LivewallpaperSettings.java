/*
 * Shows a main settings screen and three checkbox screens for modes, shapes and centers, and saves
 * each choice to one SharedPreferences file as soon as it is made. Screens switch by replacing the
 * content view. Each goTo method reads the stored values into the newly inflated controls and
 * starts a fresh ad request. All checkbox clicks go to one handler that maps the view id to a
 * preference key. Spinner choices go to onItemSelected, which stores cloud chance as a float and
 * the other two as label text. The class has no instance fields, so the preferences file is the
 * only shared state, and reads and writes must agree on key names and defaults.
 */
package com.cynevio.colormorphing.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity whose screens are swapped in place instead of being opened as separate activities. It
 * is also the item-selected listener for all three spinners, which makeAdapters registers.
 */
public class LivewallpaperSettings extends Activity implements AdapterView.OnItemSelectedListener {
	
	/**
	 * Every method here opens this same preferences file, in MODE_PRIVATE. Anything that reads
	 * these settings must use the same name to see them.
	 */
	public static final String PREFS_NAME = "CCFullPrefs";

	/**
	 * Inflates the main settings layout first, because fillPrimarySettingsInfo and the ad lookup
	 * both call findViewById and would get null before the layout exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		fillPrimarySettingsInfo();
		
		// Every layout this class shows holds its own adView, so each screen switch looks it up
		// again and issues a new AdRequest; the previous view went away with the old layout.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	/**
	 * Public with a single View parameter, the signature Android requires for a method named in a
	 * layout's onClick attribute; the view argument is not used. It does the same work as
	 * onCreate, so returning to the main screen rebuilds the spinners and reloads their stored
	 * values.
	 */
	public void goToSettings(View view){
		// setContentView replaces the whole view tree, so controls from the previous screen are
		// gone and the spinners need new adapters, which fillPrimarySettingsInfo creates.
		setContentView(R.layout.settings);
		fillPrimarySettingsInfo();
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	/**
	 * Shows the mode screen and sets each of its five boxes from the stored mode flags. Nothing is
	 * written here; stored values change only through onCheckboxClicked.
	 */
	public void goToModeSelect(View view){
		setContentView(R.layout.mode_select);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Default true: a key never written reads as enabled, so on a first run every mode box
		// appears checked. Any other code reading these flags must use the same default to agree
		// with what the box shows.
		boolean bModeWhirl = settings.getBoolean("modeWhirl", true);

		final CheckBox cbWhirl = (CheckBox) findViewById(R.id.checkbox_whirl);
		// The if/else has the same effect as setChecked(bModeWhirl), and every box on these
		// screens follows this pattern. setChecked does not fire the onClick handler, so filling
		// the boxes never calls onCheckboxClicked or writes anything back.
		if ( bModeWhirl ) {
			cbWhirl.setChecked(true);
		} else {
			cbWhirl.setChecked(false);
		}	

		boolean bModeSpiral = settings.getBoolean("modeSpiral", true);

		final CheckBox cbSpiral = (CheckBox) findViewById(R.id.checkbox_spiral);
		if ( bModeSpiral ) {
			cbSpiral.setChecked(true);
		} else {
			cbSpiral.setChecked(false);
		}	


		// Key names here must match the ones written in onCheckboxClicked character for character;
		// for example, checkbox_explosion writes modeExplosion. A mismatched key would leave the
		// box showing the default no matter what was saved.
		boolean bModeExplosion = settings.getBoolean("modeExplosion", true);

		final CheckBox cbExplosion = (CheckBox) findViewById(R.id.checkbox_explosion);
		if ( bModeExplosion ) {
			cbExplosion.setChecked(true);
		} else {
			cbExplosion.setChecked(false);
		}	

		boolean bModeLaser = settings.getBoolean("modeLaser", true);

		final CheckBox cbLaser = (CheckBox) findViewById(R.id.checkbox_laser);
		if ( bModeLaser ) {
			cbLaser.setChecked(true);
		} else {
			cbLaser.setChecked(false);
		}	

		// findViewById searches the mode layout set above, so each id read here must exist in that
		// layout; a null result would make the following setChecked call throw a
		// NullPointerException.
		boolean bModeFireworks = settings.getBoolean("modeFireworks", true);

		final CheckBox cbFireworks = (CheckBox) findViewById(R.id.checkbox_fireworks);
		if ( bModeFireworks ) {
			cbFireworks.setChecked(true);
		} else {
			cbFireworks.setChecked(false);
		}	
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}	
	
	/**
	 * Shows the shape screen and sets its twelve boxes from the shape keys, each read with default
	 * true, the same way goToModeSelect handles modes.
	 */
	public void goToShapeSelect(View view){
		setContentView(R.layout.shape_select);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolean bShapeSmallcross = settings.getBoolean("shapeSmallcross", true);

		final CheckBox cbSmallcross = (CheckBox) findViewById(R.id.checkbox_smallcross);
		if ( bShapeSmallcross ) {
			cbSmallcross.setChecked(true);
		} else {
			cbSmallcross.setChecked(false);
		}	
		
		boolean bShapeCrossoutline = settings.getBoolean("shapeCrossoutline", true);

		final CheckBox cbCrossoutline = (CheckBox) findViewById(R.id.checkbox_crossoutline);
		if ( bShapeCrossoutline ) {
			cbCrossoutline.setChecked(true);
		} else {
			cbCrossoutline.setChecked(false);
		}	
		
		boolean bShapeDove1 = settings.getBoolean("shapeDove1", true);

		final CheckBox cbDove1 = (CheckBox) findViewById(R.id.checkbox_dove1);
		if ( bShapeDove1 ) {
			cbDove1.setChecked(true);
		} else {
			cbDove1.setChecked(false);
		}	
		
		boolean bShapeDove2 = settings.getBoolean("shapeDove2", true);

		final CheckBox cbDove2 = (CheckBox) findViewById(R.id.checkbox_dove2);
		if ( bShapeDove2 ) {
			cbDove2.setChecked(true);
		} else {
			cbDove2.setChecked(false);
		}	
		
		// The local names here are lower case (bShapeheart), but the key keeps its capital,
		// shapeHeart, which matches what onCheckboxClicked writes for checkbox_heart.
		boolean bShapeheart = settings.getBoolean("shapeHeart", true);

		final CheckBox cbheart = (CheckBox) findViewById(R.id.checkbox_heart);
		if ( bShapeheart ) {
			cbheart.setChecked(true);
		} else {
			cbheart.setChecked(false);
		}	
		
		boolean bShapeheartoutline = settings.getBoolean("shapeHeartoutline", true);

		final CheckBox cbheartoutline = (CheckBox) findViewById(R.id.checkbox_heartoutline);
		if ( bShapeheartoutline ) {
			cbheartoutline.setChecked(true);
		} else {
			cbheartoutline.setChecked(false);
		}	
		
		boolean bShapestar1 = settings.getBoolean("shapeStar1", true);

		final CheckBox cbstar1 = (CheckBox) findViewById(R.id.checkbox_star1);
		if ( bShapestar1 ) {
			cbstar1.setChecked(true);
		} else {
			cbstar1.setChecked(false);
		}	
		
		boolean bShapestar2 = settings.getBoolean("shapeStar2", true);

		final CheckBox cbstar2 = (CheckBox) findViewById(R.id.checkbox_star2);
		if ( bShapestar2 ) {
			cbstar2.setChecked(true);
		} else {
			cbstar2.setChecked(false);
		}	

		boolean bShapestar3 = settings.getBoolean("shapeStar3", true);

		final CheckBox cbstar3 = (CheckBox) findViewById(R.id.checkbox_star3);
		if ( bShapestar3 ) {
			cbstar3.setChecked(true);
		} else {
			cbstar3.setChecked(false);
		}	
		
		boolean bShapepeace = settings.getBoolean("shapePeace", true);

		final CheckBox cbpeace = (CheckBox) findViewById(R.id.checkbox_peace);
		if ( bShapepeace ) {
			cbpeace.setChecked(true);
		} else {
			cbpeace.setChecked(false);
		}	

		boolean bShapediamond = settings.getBoolean("shapeDiamond", true);

		final CheckBox cbdiamond = (CheckBox) findViewById(R.id.checkbox_diamond);
		if ( bShapediamond ) {
			cbdiamond.setChecked(true);
		} else {
			cbdiamond.setChecked(false);
		}	

		boolean bShapesmile1 = settings.getBoolean("shapeSmile1", true);

		final CheckBox cbSmile1 = (CheckBox) findViewById(R.id.checkbox_smile1);
		if ( bShapesmile1 ) {
			cbSmile1.setChecked(true);
		} else {
			cbSmile1.setChecked(false);
		}	

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	/**
	 * Shows the center screen and sets every center box from its center key, each read with
	 * default true, so boxes the user has never touched appear checked.
	 */
	public void goToCenterSelect(View view){
		setContentView(R.layout.center_select);
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Unlike the other screens, one boolean and one CheckBox variable are reused for every
		// key. Each pair is read and applied before the next assignment, so the reuse never mixes
		// values between boxes.
		boolean bTest = settings.getBoolean("centerCross2", true);

		CheckBox cbTester = (CheckBox) findViewById(R.id.checkbox_centercross2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerDove1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerdove1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerDove2", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerdove2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerHeart", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerheart);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerBaseball", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbaseball);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerBasketball", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbasketball);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerBike2", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbike2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerBridge", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbridge);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerButterfly1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbutterfly1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerButterfly3", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerbutterfly3);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerEarth", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerearth);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower2", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower3", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower3);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower4", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower4);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower5", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower5);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower6", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower6);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFlower7", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerflower7);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerFootball", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerfootball);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerGolfball", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centergolfball);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerHome1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerhome1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerNote", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centernote);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerPeace", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerpeace);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerPrism", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centerprism);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSmile", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersmile);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSoccerball", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersoccerball);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSun1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersun1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSun2", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersun2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSunflower", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersunflower);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerSunset1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centersunset1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerTheater", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centertheater);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerTree1", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centertree1);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerTree2", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centertree2);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerTree3", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centertree3);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		bTest = settings.getBoolean("centerTree4", true);

		cbTester = (CheckBox) findViewById(R.id.checkbox_centertree4);
		if ( bTest ) {
			cbTester.setChecked(true);
		} else {
			cbTester.setChecked(false);
		}	
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * Single click handler for the checkboxes on all four layouts, called with the clicked box.
	 * For a CheckBox the click arrives after the toggle, so checked is the new state, and it is
	 * stored under the key tied to the box's id. Each change is committed at once, so leaving a
	 * screen or the activity needs no separate save step.
	 */
	public void onCheckboxClicked(View view) {

		// The cast assumes the handler is only attached to CheckBox views; any other view type
		// would throw ClassCastException here.
		boolean checked = ((CheckBox) view).isChecked();
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// One editor per click, used by the single putBoolean in the matching case. An id with no
		// case leaves the editor unused, so nothing is written.
		SharedPreferences.Editor editor = settings.edit();
		
		// Each branch stores exactly the value of checked, so every if/else has the same effect as
		// putBoolean(key, checked) followed by commit. For example, unticking checkbox_centerearth
		// writes centerEarth=false, and goToCenterSelect then shows that box unticked.
		switch(view.getId()) {
			case R.id.checkbox_centercross2:
				if (checked) {
					editor.putBoolean("centerCross2", true);
					// commit writes synchronously and returns whether the write succeeded. The
					// result is not checked, so a failed write is not reported here.
					editor.commit();
				} else {
					editor.putBoolean("centerCross2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerdove1:
				if (checked) {
					editor.putBoolean("centerDove1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerDove1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerdove2:
				if (checked) {
					editor.putBoolean("centerDove2", true);
					editor.commit();
				} else {
					editor.putBoolean("centerDove2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerheart:
				if (checked) {
					editor.putBoolean("centerHeart", true);
					editor.commit();
				} else {
					editor.putBoolean("centerHeart", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerbaseball:
				if (checked) {
					editor.putBoolean("centerBaseball", true);
					editor.commit();
				} else {
					editor.putBoolean("centerBaseball", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerbasketball:
				if (checked) {
					editor.putBoolean("centerBasketball", true);
					editor.commit();
				} else {
					editor.putBoolean("centerBasketball", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerbridge:
				if (checked) {
					editor.putBoolean("centerBridge", true);
					editor.commit();
				} else {
					editor.putBoolean("centerBridge", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerbutterfly1:
				if (checked) {
					editor.putBoolean("centerButterfly1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerButterfly1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerbutterfly3:
				if (checked) {
					editor.putBoolean("centerButterfly3", true);
					editor.commit();
				} else {
					editor.putBoolean("centerButterfly3", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerearth:
				if (checked) {
					editor.putBoolean("centerEarth", true);
					editor.commit();
				} else {
					editor.putBoolean("centerEarth", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower1:
				if (checked) {
					editor.putBoolean("centerFlower1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower2:
				if (checked) {
					editor.putBoolean("centerFlower2", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower3:
				if (checked) {
					editor.putBoolean("centerFlower3", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower3", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower4:
				if (checked) {
					editor.putBoolean("centerFlower4", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower4", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower5:
				if (checked) {
					editor.putBoolean("centerFlower5", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower5", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower6:
				if (checked) {
					editor.putBoolean("centerFlower6", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower6", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerflower7:
				if (checked) {
					editor.putBoolean("centerFlower7", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFlower7", false);
					editor.commit();
				}
				break;	
			case R.id.checkbox_centerfootball:
				if (checked) {
					editor.putBoolean("centerFootball", true);
					editor.commit();
				} else {
					editor.putBoolean("centerFootball", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centergolfball:
				if (checked) {
					editor.putBoolean("centerGolfball", true);
					editor.commit();
				} else {
					editor.putBoolean("centerGolfball", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerhome1:
				if (checked) {
					editor.putBoolean("centerHome1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerHome1", false);
					editor.commit();
				}
				break;
			// checkbox_centerbike2 sits after home1 here but between the sports balls in
			// goToCenterSelect. Switch cases match by id, so the order of cases has no effect;
			// only the key strings must agree.
			case R.id.checkbox_centerbike2:
				if (checked) {
					editor.putBoolean("centerBike2", true);
					editor.commit();
				} else {
					editor.putBoolean("centerBike2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centernote:
				if (checked) {
					editor.putBoolean("centerNote", true);
					editor.commit();
				} else {
					editor.putBoolean("centerNote", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerpeace:
				if (checked) {
					editor.putBoolean("centerPeace", true);
					editor.commit();
				} else {
					editor.putBoolean("centerPeace", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centerprism:
				if (checked) {
					editor.putBoolean("centerPrism", true);
					editor.commit();
				} else {
					editor.putBoolean("centerPrism", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersmile:
				if (checked) {
					editor.putBoolean("centerSmile", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSmile", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersoccerball:
				if (checked) {
					editor.putBoolean("centerSoccerball", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSoccerball", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersun1:
				if (checked) {
					editor.putBoolean("centerSun1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSun1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersun2:
				if (checked) {
					editor.putBoolean("centerSun2", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSun2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersunflower:
				if (checked) {
					editor.putBoolean("centerSunflower", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSunflower", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centersunset1:
				if (checked) {
					editor.putBoolean("centerSunset1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerSunset1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centertheater:
				if (checked) {
					editor.putBoolean("centerTheater", true);
					editor.commit();
				} else {
					editor.putBoolean("centerTheater", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centertree1:
				if (checked) {
					editor.putBoolean("centerTree1", true);
					editor.commit();
				} else {
					editor.putBoolean("centerTree1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centertree2:
				if (checked) {
					editor.putBoolean("centerTree2", true);
					editor.commit();
				} else {
					editor.putBoolean("centerTree2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centertree3:
				if (checked) {
					editor.putBoolean("centerTree3", true);
					editor.commit();
				} else {
					editor.putBoolean("centerTree3", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_centertree4:
				if (checked) {
					editor.putBoolean("centerTree4", true);
					editor.commit();
				} else {
					editor.putBoolean("centerTree4", false);
					editor.commit();
				}
				break;

			// Mode boxes shown by goToModeSelect; their keys carry the mode prefix and are read
			// there with default true.
			case R.id.checkbox_explosion:
				if (checked) {
					editor.putBoolean("modeExplosion", true);
					editor.commit();
				} else {
					editor.putBoolean("modeExplosion", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_fireworks:
				if (checked) {
					editor.putBoolean("modeFireworks", true);
					editor.commit();
				} else {
					editor.putBoolean("modeFireworks", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_laser:
				if (checked) {
					editor.putBoolean("modeLaser", true);
					editor.commit();
				} else {
					editor.putBoolean("modeLaser", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_spiral:
				if (checked) {
					editor.putBoolean("modeSpiral", true);
					editor.commit();
				} else {
					editor.putBoolean("modeSpiral", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_whirl:
				if (checked) {
					editor.putBoolean("modeWhirl", true);
					editor.commit();
				} else {
					editor.putBoolean("modeWhirl", false);
					editor.commit();
				}
				break;
			
			// This box lives on the main settings layout. Its key is the only one in this switch
			// that starts with a capital letter, and fillPrimarySettingsInfo reads it with default
			// false, unlike the default of true used for every mode, shape and center key.
			case R.id.checkbox_pauseontouch:
				if (checked) {
					editor.putBoolean("PauseOnTouch", true);
					editor.commit();
				} else {
					editor.putBoolean("PauseOnTouch", false);
					editor.commit();
				}
				break;
			// Shape boxes shown by goToShapeSelect. Each key must match the read there; for
			// example, checkbox_smile1 writes shapeSmile1.
			case R.id.checkbox_smallcross:
				if (checked) {
					editor.putBoolean("shapeSmallcross", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeSmallcross", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_crossoutline:
				if (checked) {
					editor.putBoolean("shapeCrossoutline", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeCrossoutline", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_dove1:
				if (checked) {
					editor.putBoolean("shapeDove1", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeDove1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_dove2:
				if (checked) {
					editor.putBoolean("shapeDove2", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeDove2", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_heart:
				if (checked) {
					editor.putBoolean("shapeHeart", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeHeart", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_heartoutline:
				if (checked) {
					editor.putBoolean("shapeHeartoutline", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeHeartoutline", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_smile1:
				if (checked) {
					editor.putBoolean("shapeSmile1", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeSmile1", false);
					editor.commit();
				}
				break;
			case R.id.checkbox_star1:
				if (checked) {
					editor.putBoolean("shapeStar1", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeStar1", false);
					editor.commit();
				}
				break;
				
			case R.id.checkbox_star2:
				if (checked) {
					editor.putBoolean("shapeStar2", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeStar2", false);
					editor.commit();
				}
				break;
		
			case R.id.checkbox_star3:
				if (checked) {
					editor.putBoolean("shapeStar3", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeStar3", false);
					editor.commit();
				}
				break;
	
			case R.id.checkbox_peace:
				if (checked) {
					editor.putBoolean("shapePeace", true);
					editor.commit();
				} else {
					editor.putBoolean("shapePeace", false);
					editor.commit();
				}
				break;
		
			case R.id.checkbox_diamond:
				if (checked) {
					editor.putBoolean("shapeDiamond", true);
					editor.commit();
				} else {
					editor.putBoolean("shapeDiamond", false);
					editor.commit();
				}
				break;
		}
    }
	
	
	/**
	 * Shared by the three spinners that makeAdapters registers, told apart by parent.getId().
	 * Cloud chance is stored as a float, while background and max speed are stored as the exact
	 * label text so that fillPrimarySettingsInfo can find them again by comparing labels.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
		
		switch (parent.getId()) {
			case R.id.clouds_spinner:
				// Each selection is logged at error level with its label text before it is stored.
				Log.e("SpinnerValue:", (String) parent.getItemAtPosition(pos));
				String cloud_level = (String) parent.getItemAtPosition(pos);
				// Starting at 0.0f means a label that matches none of the five strings stores
				// 0.0f, the same as Off. The comparison uses the visible text, so these literals
				// must equal the cloud level array entries exactly; for example, choosing "Cloud
				// Chance: 75%" stores CloudChance=0.75f.
				float fCloudChance = 0.0f;
				if (cloud_level.equals("Cloud Chance: 100%")) { fCloudChance = 1.0f; } else 
				if (cloud_level.equals("Cloud Chance: 75%")) { fCloudChance = 0.75f; } else 
				if (cloud_level.equals("Cloud Chance: 50%")) { fCloudChance = 0.5f; } else 
				if (cloud_level.equals("Cloud Chance: 25%")) { fCloudChance = 0.25f; } else 
				if (cloud_level.equals("Cloud Chance: Off")) { fCloudChance = 0.0f; }
				Log.e("CloudChance:", Float.toString(fCloudChance));
			    // Stored as a number rather than the label, so fillPrimarySettingsInfo has to map
			    // it back to a spinner position by value.
			    editor.putFloat("CloudChance", fCloudChance);
			    editor.commit();
				break;
			case R.id.background_spinner:
				Log.e("SpinnerValue:", (String) parent.getItemAtPosition(pos));
				// The label itself is saved. If the text of a background array entry changes, a
				// value saved earlier matches no entry, and fillPrimarySettingsInfo then leaves
				// the spinner where it was.
				String bgcolor = (String) parent.getItemAtPosition(pos);
				editor.putString("BGColor", bgcolor);
			    editor.commit();
				break;
			case R.id.max_speed_spinner:
				Log.e("SpinnerValue:", (String) parent.getItemAtPosition(pos));
				// Max speed is also stored as its label, such as "Max Speed: Medium", which is the
				// default fillPrimarySettingsInfo uses when nothing has been saved.
				String max_speed = (String) parent.getItemAtPosition(pos);
				editor.putString("MaxSpeed", max_speed);
			    editor.commit();
				break;			
		}
	}

	/**
	 * Required by AdapterView.OnItemSelectedListener; when the selection is cleared, the stored
	 * values stay as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	
	/**
	 * Gives each spinner on the settings layout an adapter built from its string-array resource,
	 * the standard item and dropdown row layouts, and this activity as its listener. It must run
	 * after the settings layout is set, since findViewById would return null otherwise.
	 */
	public void makeAdapters (){
		
		Spinner spinner = (Spinner) findViewById(R.id.clouds_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.cloud_level_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		
		Spinner backgroundspinner = (Spinner) findViewById(R.id.background_spinner);
		ArrayAdapter<CharSequence> backgroundadapter = ArrayAdapter.createFromResource(
				this, R.array.background_array, android.R.layout.simple_spinner_item);
		backgroundadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		backgroundspinner.setAdapter(backgroundadapter);
		backgroundspinner.setOnItemSelectedListener(this);
		
		Spinner max_speed_spinner = (Spinner) findViewById(R.id.max_speed_spinner);
		ArrayAdapter<CharSequence> max_speed_adapter = ArrayAdapter.createFromResource(
				this, R.array.max_speed_array, android.R.layout.simple_spinner_item);
		max_speed_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		max_speed_spinner.setAdapter(max_speed_adapter);
		max_speed_spinner.setOnItemSelectedListener(this);
	}
	
	/**
	 * Loads the stored cloud chance, background, max speed and PauseOnTouch values into the
	 * settings layout. It is called from onCreate, goToSettings and onResume, each time while the
	 * settings layout is showing.
	 */
	public void fillPrimarySettingsInfo(){
		// Adapters come first because getItemAtPosition and setSelection below read their items.
		makeAdapters();
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// With nothing stored, the default 0.0f selects position 4.
		float fCloudChance = settings.getFloat("CloudChance", 0.0f);
		Spinner spinner = (Spinner) findViewById(R.id.clouds_spinner);
		// Positions run opposite to the value: 1.0f is position 0 and 0.0f is position 4, so the
		// cloud array is expected in the order 100%, 75%, 50%, 25%, Off. For example, a stored
		// 0.5f selects position 2. Exact float comparison works because onItemSelected only ever
		// stores these five literals; any other value matches none of them, and the spinner keeps
		// its current position.
		if ( fCloudChance == 0.0f ) { spinner.setSelection(4); }
		if ( fCloudChance == 0.25f ) { spinner.setSelection(3); }
		if ( fCloudChance == 0.5f ) { spinner.setSelection(2); }
		if ( fCloudChance == 0.75f ) { spinner.setSelection(1); }
		if ( fCloudChance == 1.0f ) { spinner.setSelection(0); }
		
		Spinner backgroundSpinner  = (Spinner) findViewById(R.id.background_spinner);
		// The default label is used only when no BGColor was saved, and it selects a position only
		// if some entry has exactly that text.
		String currentBG = settings.getString("BGColor", "Background: Random");
		// Checks positions 0 to 8 one by one against the saved label, so the background array
		// needs at least nine entries. String.equals matches only an item that is itself a String
		// with the same characters, and if two entries were equal the later position would win.
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(0))) { backgroundSpinner.setSelection(0); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(1))) { backgroundSpinner.setSelection(1); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(2))) { backgroundSpinner.setSelection(2); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(3))) { backgroundSpinner.setSelection(3); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(4))) { backgroundSpinner.setSelection(4); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(5))) { backgroundSpinner.setSelection(5); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(6))) { backgroundSpinner.setSelection(6); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(7))) { backgroundSpinner.setSelection(7); }
		if ( currentBG.equals(backgroundSpinner.getItemAtPosition(8))) { backgroundSpinner.setSelection(8); }
		
		
		Spinner max_speed_spinner  = (Spinner) findViewById(R.id.max_speed_spinner);
		// Same label matching as the background spinner, over positions 0 to 2, so the max speed
		// array needs at least three entries.
		String currentMaxSpeed = settings.getString("MaxSpeed", "Max Speed: Medium");
		if ( currentMaxSpeed.equals(max_speed_spinner.getItemAtPosition(0))) { max_speed_spinner.setSelection(0); }
		if ( currentMaxSpeed.equals(max_speed_spinner.getItemAtPosition(1))) { max_speed_spinner.setSelection(1); }
		if ( currentMaxSpeed.equals(max_speed_spinner.getItemAtPosition(2))) { max_speed_spinner.setSelection(2); }

		
		// Defaults to false, so the box starts unticked on a first run. onCheckboxClicked writes
		// this key whenever the box is clicked.
		boolean bPauseOnTouch = settings.getBoolean("PauseOnTouch", false);

		final CheckBox PauseOnTouch = (CheckBox) findViewById(R.id.checkbox_pauseontouch);
		if ( bPauseOnTouch ) {
			PauseOnTouch.setChecked(true);
		} else {
			PauseOnTouch.setChecked(false);
		}	
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the activity, so the controls show the stored values again.
        // fillPrimarySettingsInfo uses findViewById, so it runs only while the settings layout
        // shows; the Modes, Shapes and Centers screens keep the boxes they already show.
        if (findViewById(R.id.clouds_spinner) != null) {
            fillPrimarySettingsInfo();
        }
    }
	
	
	/**
	 * Only passes through to the superclass. Nothing needs saving here because every change is
	 * committed when it happens.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

}
