/*
 * Builds a screen from strings and counters stored in the "gangol" preferences and from a JSON
 * consulate stored under "jaws". onCreate makes two passes. The neelambar31 settings with openTag
 * may load and show an ad at once, and the neelambar32 settings with continueTag may preload one.
 * Between the passes it decides whether to show the rating layout. The "pedro" preference is reset
 * to homeScreen on create, resume and destroy. onResume compares it with the screen values to
 * decide whether to preload again or finish. The trophy button shows a preloaded ad or finishes,
 * and the expanded button opens the store listing, a view link or shenzhen.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class rica extends Activity {
	/**
	 * onResume compares the four screen values against "pedro". homeScreen is what most writes of
	 * "pedro" in this class store, and returnScreen is stored only by rateClickListener.
	 */
	String homeScreen;
	String screenOne;
	String screenTwo;
	String returnScreen;

	String openTag;
	String continueTag;
	String equalsKey;
	String wardrobe;
	String accent;

	/**
	 * Parsed from "corning", falling back to the wardrobe string. Integer.parseInt throws if
	 * neither holds an integer, so onCreate fails then. The value is added to the view intent in
	 * rateClickListener.
	 */
	int flags;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	private InterstitialAd interstitialAd;

	String tune;
	String rick;
	String groups;
	String hacking;
	String shameek;
	String pumped;
	String dixon;
	String nigerian;
	String produces;
	String empty;
	String nursing;
	String burr;
	String movement;
	String posing;
	String developers;

	Button trophyButton, expandedButton;

	long wallpapersSet = 0;
	long downloads;
	// Number of times the store listing was opened
	long rateClicks;
	// Number of times the close button was offered
	long recapCount;
	/**
	 * Totals read from "stacks" and "presiding"; they are used only in the second rating test.
	 */
	long totalWallpapersSet, totalDownloads;
	long chennai;

	consulate settings;

	/**
	 * Counts onResume calls for this instance. The first call, which follows onCreate, only
	 * increments it.
	 */
	long resumeCount=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settings = new consulate();
		empty = "";
		// Every read and write in this class goes to the "gangol" preferences file.
		prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);

		// Get All details
		homeScreen = prefs.getString("ropes", empty);
		openTag = prefs.getString("brokers", empty);
		continueTag = prefs.getString("edition", empty);
		screenOne = prefs.getString("antony", empty);
		screenTwo = prefs.getString("tote", empty);
		returnScreen = prefs.getString("backward", empty);
		rick = prefs.getString("rick", empty);
		produces = prefs.getString("produces", empty);
		nigerian = prefs.getString("nigerian", empty);
		tune = prefs.getString("tune", empty);
		empty = "";
		burr = prefs.getString("burr", empty);
		nursing = prefs.getString("nursing", empty);
		movement = prefs.getString("movement", empty);
		posing = prefs.getString("posing", empty);
		groups = prefs.getString("groups", empty);
		developers = prefs.getString("developers", empty);
		hacking = prefs.getString("hacking", empty);
		shameek = prefs.getString("shameek", empty);
		pumped = prefs.getString("pumped", empty);
		dixon = prefs.getString("dixon", empty);
		equalsKey = prefs.getString("equals", empty);
		wardrobe = prefs.getString("wardrobe", empty);
		accent = prefs.getString("kuala", empty);
		flags = Integer.parseInt(prefs.getString("corning", wardrobe));

		// Stores homeScreen in "pedro" as soon as the screen opens. rateClickListener and shenzhen
		// write other values into the same key.
		SharedPreferences.Editor pedroEditor = getSharedPreferences(
				"gangol", Context.MODE_PRIVATE).edit();
		pedroEditor.putString("pedro", homeScreen);
		pedroEditor.apply();

		// The same "jaws" JSON is parsed again at each later use, so each use sees the value
		// stored at that moment.
		consulate jares = new Gson().fromJson(
				prefs.getString("jaws", empty),
				consulate.class);

		// Get All Counts and details
		wallpapersSet = prefs.getLong("readily", 0);
		downloads = prefs.getLong("selecting", 0);
		rateClicks = prefs.getLong("expansys", 0);
		recapCount = prefs.getLong("recap", 0);
		totalWallpapersSet = prefs.getLong("stacks", 0);
		totalDownloads = prefs.getLong("presiding", 0);
		chennai = prefs.getLong("chennai", 0);

		setContentView(R.layout.naathim);

		expandedButton = (Button) findViewById(R.id.expanded);
		expandedButton.setText(prefs.getString("able", ""));
		trophyButton = (Button) findViewById(R.id.trophy);
		trophyButton.setText(prefs.getString("quarter", ""));
		rateClickListener rtClkLstnrObj = new rateClickListener(this);
		ContinueClickListener contClkLstnrObj = new ContinueClickListener(this);

		// The expanded button runs the rating and promotion path, and the trophy button runs the
		// continue path.
		expandedButton.setOnClickListener(rtClkLstnrObj);
		trophyButton.setOnClickListener(contClkLstnrObj);
		ImageView rate_5star_img = (ImageView) findViewById(R.id.rate_5star_img);

		Button convenient = (Button) findViewById(R.id.convenient);

		// The close button starts hidden and is made visible only when the second rating test
		// below passes.
		convenient.setVisibility(View.GONE);
		CloseClickListener cloClkLstnrObj = new CloseClickListener(this);
		convenient.setOnClickListener(cloClkLstnrObj);

		// Process Configuration
		if(jares.neelambar31 == null){jares.neelambar31 = "";}

		// Called before the first bites query, and every later bites call in this method follows
		// it.
		bites.loadSettings(this);

		ConfigParser configParser = new ConfigParser(jares.neelambar31);

		// Handle 1
		boolean createAd = false;

		// All five must hold: today's shown and click counts are under the limits, "expansys" is
		// below 1, "solar" is true, and countRequest returns true. Because && short-circuits,
		// countRequest runs only when the first four pass.
		if (bites.shownToday(this, openTag) < configParser.shownLimit && bites.clicksToday(this, openTag) < configParser.clickLimit && prefs.getLong("expansys", 0) <1 && prefs.getBoolean("solar", false) && bites.countRequest(this, openTag, configParser.partition, configParser.denominator, configParser.requestLimit)) {
			createAd = true;
		}

		// Handle 2

		if (bites.shownToday(this, rick) == 0&& createAd == false && rateClicks < 1 && recapCount < 5) {
			// Reached only when no ad is due now, nothing was shown today under rick, the listing
			// was never opened and the close button was offered fewer than five times.
			rate_5star_img.setImageResource(R.drawable.sigh);
			jares = new Gson().fromJson(
					prefs.getString("jaws", empty),
					consulate.class);
			if(jares.neelambar32 == null){jares.neelambar32 = "";}
			// Replacing configParser here does not affect the ad block below, because this branch
			// requires createAd to be false.
			configParser = new ConfigParser(jares.neelambar32);

			// Grouping is (first three tests) OR (over 15 wallpapers and downloads in all, and more
			// than one this launch). For example, totalWallpapersSet 10 + totalDownloads 6 = 16
			// with wallpapersSet 1 + downloads 1 = 2 passes whatever the first group says.
			if (((!prefs.getBoolean("solar", false)
					|| (bites.shownToday(this, rick) == 0))
					&& (wallpapersSet + downloads > jares.babes)
					&& (jares.southern.equals(accent)))
					|| ((totalWallpapersSet + totalDownloads > 15)
							&& (wallpapersSet + downloads > 1))) {

				trophyButton = (Button) findViewById(R.id.trophy);
				trophyButton.setVisibility(View.GONE);
				expandedButton = (Button) findViewById(R.id.expanded);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expandedButton
						.getLayoutParams();
				// Only the expanded button remains, so it moves from the right edge to the centre.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				expandedButton.setLayoutParams(params);
				Button remindLater = (Button) findViewById(R.id.convenient);
				remindLater.setVisibility(View.VISIBLE);

				// "recap" is incremented both in storage and in recapCount. After five offers, the
				// rating branch is no longer entered, here or in rateClickListener.
				editor = prefs.edit();
				editor.putLong("recap", prefs.getLong("recap", 0) + 1);
				editor.apply();

				prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);

				recapCount++;
			}
		} else {
			// Set when an ad is due now or any of the rating conditions fails.
			rate_5star_img.setImageResource(R.drawable.declining);
		}

		TextView titleTextView = (TextView) findViewById(R.id.bauer);
		titleTextView.setText(prefs.getString("remortgage", ""));

		// When createAd is true, the rating branch was skipped, so configParser still holds the
		// neelambar31 settings here.
		if (createAd) {
			bites.selectNetwork(configParser.network);
			bites.loadAndShow(configParser.adKey, this, configParser.delay, openTag);
		}

		// Process Configuration
		if(jares.neelambar32 == null){jares.neelambar32 = "";}
		// Second pass with continueTag and neelambar32; unlike Handle 1, no countRequest check.
		configParser = new ConfigParser(jares.neelambar32);

		// Handle 1
		createAd = false;

		// Uses the same first four tests as Handle 1, with continueTag. A pass only preloads;
		// showing happens in ContinueClickListener.
		if (bites.shownToday(this, continueTag) < configParser.shownLimit
				&& bites.clicksToday(this, continueTag) < configParser.clickLimit
				&& prefs.getLong("expansys", 0) < 1
				&& prefs.getBoolean("solar", false)) {
			createAd = true;
		}
		if (createAd) {
			bites.selectNetwork(configParser.network);
			bites.preload(configParser.adKey, this, continueTag);
		}
	}

	@Override
	protected void onDestroy() {
		// Resets "pedro" to homeScreen when this instance is destroyed.
		SharedPreferences.Editor editor = getSharedPreferences(
				"gangol", Context.MODE_PRIVATE).edit();
		editor.putString("pedro", homeScreen);
		editor.apply();
		super.onDestroy();
	}

	/**
	 * From the second resume on, the screen value stored in "pedro" decides what happens.
	 * screenOne and homeScreen qualify, and screenTwo qualifies only when bites.shownPlacement
	 * equals openTag. If none qualifies, the activity finishes. Either way, "pedro" is then reset
	 * to homeScreen. For example, after rateClickListener stores returnScreen and opens the link,
	 * the next resume finds returnScreen there, and the screen finishes unless returnScreen equals
	 * one of the three values.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumeCount++;
		if(resumeCount>1){

		boolean create = false;
		if(resumeCount>1) {
			if (getSharedPreferences("gangol", Context.MODE_PRIVATE).getString("pedro", "").equals(screenOne)) {
				create = true;
			} else if (getSharedPreferences("gangol", Context.MODE_PRIVATE).getString("pedro", "").equals(screenTwo)) {
				// For screenTwo, this counts only when bites.shownPlacement equals openTag.
				if (bites.shownPlacement.equals(openTag)) {
					create = true;
				}
			} else if (getSharedPreferences("gangol", Context.MODE_PRIVATE).getString("pedro", "").equals(homeScreen)) {
				create = true;
			}
		}
		if(create){
			consulate jares = new Gson().fromJson(
					prefs.getString("jaws", empty),
					consulate.class);
			if(jares.neelambar32 == null){jares.neelambar32 = "";}

			ConfigParser configParser = new ConfigParser(jares.neelambar32);


			if (bites.shownToday(this, continueTag) < configParser.shownLimit
					&& bites.clicksToday(this, continueTag) < configParser.clickLimit
					&& prefs.getLong("expansys", 0) < 1
					&& prefs.getBoolean("solar", false)) {

				if (bites.isPreloaded(this)) {
					// If isPreloaded() is true and bites.preloadedTag is continueTag, nothing is
					// shown.
					if (!bites.preloadedTag.equals(continueTag)) {
						// A preload under a different tag is released before a continueTag preload
						// replaces it.
						bites.release(this);
						bites.selectNetwork(configParser.network);
						bites.preload(configParser.adKey, this, continueTag);
					}
				} else {
					bites.selectNetwork(configParser.network);
					bites.preload(configParser.adKey, this, continueTag);
				}
			}
		}


		// "pedro" is reset in both branches, so a later resume starts from homeScreen unless
		// another screen writes the key first.
		if(!create) {
			SharedPreferences.Editor editor = getSharedPreferences(
					"gangol", Context.MODE_PRIVATE).edit();
			editor.putString("pedro", homeScreen);
			editor.apply();
			finish();
		}else{
			SharedPreferences.Editor editor = getSharedPreferences(
					"gangol", Context.MODE_PRIVATE).edit();
			editor.putString("pedro", homeScreen);
			editor.apply();
		}
	}
	}

	/**
	 * Bound to the convenient button, which only the rating branch makes visible.
	 */
	class CloseClickListener implements View.OnClickListener {

		final rica activity;

		CloseClickListener(rica activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View arg0) {
			activity.finish();

		}

	}

	/**
	 * Bound to the trophy button.
	 */
	class ContinueClickListener implements View.OnClickListener {

		final rica activity;

		ContinueClickListener(rica activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {

			// Re-read on every click, so config changes made since onCreate are seen. The screen
			// finishes unless all ad conditions hold and bites.isPreloaded is true; in that case
			// bites.showPreloaded takes over.
			consulate jares = new Gson().fromJson(
					prefs.getString("jaws", empty),
					consulate.class);
			if(jares.neelambar32 == null){jares.neelambar32 = "";}
			ConfigParser configParser = new ConfigParser(jares.neelambar32);
			boolean createAd = false;
			// Unlike the onResume test, this one also requires countRequest, so it can turn down a
			// preload that is ready.
			if (bites.shownToday(activity, continueTag) < configParser.shownLimit
					&& bites.clicksToday(activity, continueTag) < configParser.clickLimit
					&& prefs.getLong("expansys", 0) < 1
					&& prefs.getBoolean("solar", false) && bites.countRequest(activity, continueTag, configParser.partition, configParser.denominator, configParser.requestLimit)) {
				createAd = true;
			}
			if (createAd) {
				if (bites.isPreloaded(activity)) {
					bites.showPreloaded(activity, configParser.delay, continueTag);
				} else {
					activity.finish();
				}
			} else {
				activity.finish();
			}



		}

	}

	class rateClickListener implements View.OnClickListener {

		final rica activity;


		/**
		 * Parsed once, when onCreate builds the listener, from the outer prefs that onCreate has
		 * already set. jares.specials therefore reflects the JSON at that time, unlike
		 * ContinueClickListener, which parses again on every click.
		 */
		consulate jares = new Gson().fromJson(
				prefs.getString("jaws", empty),
				consulate.class);

		rateClickListener(rica activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opening the listing increments "expansys" and rateClicks. A second click therefore
			// takes the else path, and every ad test that needs "expansys" below 1 stops passing.
			if (bites.shownToday(activity, rick) == 0 && activity.rateClicks < 1 && activity.recapCount < 5) {
				try {
					openStoreListing(activity, activity.getPackageName());
					editor = activity.prefs.edit();
					editor.putLong("expansys", activity.prefs.getLong("expansys", 0) + 1);
					editor.apply();

					prefs = getSharedPreferences(
							"gangol", Context.MODE_PRIVATE);
					activity.rateClicks = activity.rateClicks + 1;

				} catch (ActivityNotFoundException anfe) {
					// No handler for the listing or the fallback link: the screen finishes before
					// the click is counted.
					activity.finish();
				}
			} else {
				// specials is lowercased, but produces and nigerian are compared as stored, so
				// they must already be lowercase to match. For example, 3 wallpapers + 1 download
				// = 4 is even, so a produces match counts; at 5, only nigerian does.
				if (((activity.wallpapersSet + activity.downloads) % 2 == 0 && jares.specials
						.toLowerCase().equals(produces)) || jares.specials
						.toLowerCase().equals(nigerian)) {

					// The URI is dixon followed by the "civilians" string, and the intent flags
					// come from "corning".
					Intent activeSherAppfIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(dixon + activity.prefs.getString("civilians", "")));
					activeSherAppfIntent.addFlags(flags);
					try {
						// Stores returnScreen in "pedro" before leaving, so onResume compares that
						// value on return.
						rica.this.getSharedPreferences(
								"gangol", Context.MODE_PRIVATE).edit().putString("pedro", returnScreen).apply();
						activity.startActivity(activeSherAppfIntent);
					} catch (ActivityNotFoundException anfe) {
						activity.finish();
					}

				} else {
					// Any other case starts shenzhen on top of this activity, which stays open.
					activity.startActivity(new Intent(activity,
							shenzhen.class));
				}
			}

		}

	}

	/**
	 * Among the handlers of shameek + packageName, looks for one whose package equals tune and
	 * launches that component directly. With no match, or no handlers at all, it opens pumped +
	 * packageName with a plain view intent. That launch can throw ActivityNotFoundException to the
	 * caller.
	 */
	public void openStoreListing(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shameek + packageName));
		boolean marketFound = false;
		// find all applications able to handle our rateIntent
		final List<ResolveInfo> otherApps = context.getPackageManager()
				.queryIntentActivities(intent, 0);
		for (ResolveInfo otherApp : otherApps) {

			// look for the preferred store application
			if (otherApp.activityInfo.applicationInfo.packageName
					.equals(tune)) {

				ActivityInfo otherAppActivity = otherApp.activityInfo;
				ComponentName componentName = new ComponentName(
						otherAppActivity.applicationInfo.packageName,
						otherAppActivity.name
				);
				// make sure it does NOT open in the stack of your activity
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// task reparenting if needed
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(componentName);
				context.startActivity(intent);
				marketFound = true;
				break;

			}
		}

		// if the store app is not present on device, open the fallback link
		if (!marketFound) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pumped + packageName));
			context.startActivity(webIntent);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
									final Intent data) {
		// Every activity result goes to bites.shanmukhashanmuga; super is not called.
		bites.shanmukhashanmuga(requestCode, resultCode, data);
	}

}
