/*
 * Shows a promotion screen of eight image tiles. Each tile has texts from preferences and opens a
 * store listing for a package name read from its own preference key, and the same "mahavir" text
 * labels every tile's button. On create, the screen stores cheeks in "pedro" and may load and show
 * an ad using the neelambar41 settings under the fond tag, passing the same five tests as rica's
 * first ad check. The share menu item sends pumped plus this app's package name as text, with the
 * MIME type from "expires".
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class shenzhen extends Activity {
	/**
	 * Prefix for both the fallback store link and the shared text.
	 */
	String pumped;
	SharedPreferences prefs;
	/**
	 * Written to "pedro" in onCreate; rica's onResume later compares that value with its screen
	 * values.
	 */
	String cheeks;
	SharedPreferences.Editor editor;

	/**
	 * Tag passed to every bites call for this screen's ad.
	 */
	String fond;
	String shameek;
	String dixon;
	String tune;
	String hugh;
	String expires;
	String equalsKey;

	String empty;


	/**
	 * Public, void and taking a View, which is the signature a layout's android:onClick attribute
	 * requires; it only finishes the screen.
	 */
	public void exits(View view){
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battle);

		prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
   		empty="";

		cheeks = prefs.getString("cheeks", empty);
		fond = prefs.getString("fond", empty);
		shameek = prefs.getString("shameek", empty);
		pumped = prefs.getString("pumped", empty);
		dixon = prefs.getString("dixon", empty);
		equalsKey = prefs.getString("equals", empty);
		tune = prefs.getString("tune", empty);
		expires = prefs.getString("expires", empty);
		hugh = prefs.getString("hugh", empty);


		// Overwrites the homeScreen value that rica stored, so rica's onResume sees cheeks when
		// the user returns.
		SharedPreferences.Editor editor = getSharedPreferences(
				"gangol", Context.MODE_PRIVATE).edit();
		editor.putString("pedro", cheeks);
		editor.apply();

		TextView pp1_text1 = (TextView) findViewById(R.id.glazed);
		pp1_text1.setText(prefs.getString("wheels", ""));

		TextView pp1_text2 = (TextView) findViewById(R.id.chick);
		pp1_text2.setText(prefs.getString("burden", ""));

		final ImageView pp1_img = (ImageView) findViewById(R.id.powerpc);

		TextView pp1_btn_0 = (TextView) findViewById(R.id.vaageesh);
		pp1_btn_0.setText(prefs.getString("mahavir", ""));

		// Each tile reads its package preference when clicked, not during setup, so a changed
		// value is used without recreating the screen.
		pp1_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("akshay", empty));
			}
		});


		TextView pp2_text1 = (TextView) findViewById(R.id.history);
		pp2_text1.setText(prefs.getString("jersey", ""));

		final ImageView pp2_img = (ImageView) findViewById(R.id.scots);

		TextView pp2_btn_0 = (TextView) findViewById(R.id.ujwalujjala);
		pp2_btn_0.setText(prefs.getString("mahavir", ""));

		pp2_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("overdose", empty));
			}
		});

		TextView pp3_text1 = (TextView) findViewById(R.id.farm);
		pp3_text1.setText(prefs.getString("reader", ""));

		final ImageView pp3_img = (ImageView) findViewById(R.id.fuck);

		TextView pp3_btn_0 = (TextView) findViewById(R.id.metasearch);
		pp3_btn_0.setText(prefs.getString("mahavir", ""));

		pp3_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("dalton", empty));
			}
		});

		TextView pp5_text1 = (TextView) findViewById(R.id.wash);
		pp5_text1.setText(prefs.getString("wear", ""));

		final ImageView pp5_img = (ImageView) findViewById(R.id.play);

		TextView pp5_btn_0 = (TextView) findViewById(R.id.interrupt);
		pp5_btn_0.setText(prefs.getString("mahavir", ""));

		pp5_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("slovenia", empty));
			}
		});

		TextView pp6_text1 = (TextView) findViewById(R.id.tathagata);
		pp6_text1.setText(prefs.getString("debates", ""));

		final ImageView pp6_img = (ImageView) findViewById(R.id.deepinder);

		TextView pp6_btn_0 = (TextView) findViewById(R.id.findlaw);
		pp6_btn_0.setText(prefs.getString("mahavir", ""));

		pp6_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openStoreListing(shenzhen.this, prefs.getString("teerthankar", empty));
			}
		});

		TextView pp7_text1 = (TextView) findViewById(R.id.abhay);
		pp7_text1.setText(prefs.getString("prolyte", ""));

		final ImageView pp7_img = (ImageView) findViewById(R.id.accurately);

		TextView pp7_btn_0 = (TextView) findViewById(R.id.chats);
		pp7_btn_0.setText(prefs.getString("mahavir", ""));

		pp7_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("laabh", empty));
			}
		});

		TextView pp8_text1 = (TextView) findViewById(R.id.traveller);
		pp8_text1.setText(prefs.getString("valves", ""));

		final ImageView pp8_img = (ImageView) findViewById(R.id.naked);

		TextView pp8_btn_0 = (TextView) findViewById(R.id.anymore);
		pp8_btn_0.setText(prefs.getString("mahavir", ""));

		pp8_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("bansilal", empty));
			}
		});

		TextView pp9_text1 = (TextView) findViewById(R.id.spaces);
		pp9_text1.setText(prefs.getString("cool", ""));

		final ImageView pp9_img = (ImageView) findViewById(R.id.chandan);

		TextView pp9_btn_0 = (TextView) findViewById(R.id.potent);
		pp9_btn_0.setText(prefs.getString("mahavir", ""));

		pp9_img.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				openStoreListing(shenzhen.this, prefs.getString("prey", empty));
			}
		});

		RelativeLayout promotion = (RelativeLayout) findViewById(R.id.mainLL);
		promotion.setBackgroundColor(Color.rgb(0, 0, 0));
		// The bitmap drawable replaces the black colour set on the line before.
		promotion.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.pablo)));

		consulate jares = new Gson().fromJson(
				prefs.getString("jaws", empty),
				consulate.class);
		// Gson returns null for an absent or empty "jaws" string, and a new consulate takes its
		// place. A null neelambar41 then becomes empty, which ConfigParser turns into zero limits.
		if(jares == null){jares = new consulate();}
		if(jares.neelambar41 == null){jares.neelambar41 = "";}

		// Called before this screen's first bites query.
		bites.loadSettings(this);

		ConfigParser configParser = new ConfigParser(jares.neelambar41);

		// The same five tests as rica's first check, with fond and the neelambar41 settings. With
		// zero limits, the first test fails for any non-negative shownToday.
		if (bites.shownToday(this, fond) < configParser.shownLimit && bites.clicksToday(this, fond) < configParser.clickLimit  && prefs.getLong("expansys", 0) <1 && prefs.getBoolean("solar", false) && bites.countRequest(this, fond, configParser.partition, configParser.denominator, configParser.requestLimit)) {
			bites.selectNetwork(configParser.network);
			bites.loadAndShow(configParser.adKey, this, configParser.delay, fond);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// Only action_share is handled here; other items go to the superclass.
		if (id == R.id.action_share) {

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, pumped + getPackageName());
			// The MIME type comes from the "expires" preference.
			shareIntent.setType(expires);
			startActivity(shareIntent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The same lookup as rica.openStoreListing, using this screen's own copies of shameek, tune
	 * and pumped.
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
