/*
 * Shows a full-screen black-text-free screen with one line of white 20sp text centered on it, and
 * after a delay passed in milliseconds finishes with RESULT_OK. bites.showPreloaded() and
 * bites.showDirect() start it with startActivityForResult, passing the delay as "flies" and the
 * text as "wedding". bites.shanmukhashanmuga() shows the ad when that RESULT_OK comes back. With
 * no extras, or a delay of zero or less, no timer starts, so the screen stays until the user
 * leaves it and no RESULT_OK is set.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class biggest extends Activity {

    Bundle bundle;
    SharedPreferences prefs;

    /**
     * Delay in milliseconds before the screen closes itself; it is 0 when the intent carries no
     * extras.
     */
    long flies;

    /**
     * wedding is the text shown. ponnan is read from the "ponnan" preference and becomes the key
     * of the one empty extra in the returned intent.
     */
    String wedding, ponnan;

    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getIntent().getExtras();
        // Without extras both defaults apply, so the text is empty and the timer check below skips
        // the timer.
        if (bundle == null) {
            flies = 0;
            wedding = "";
        } else {
            flies = bundle.getLong("flies");
            wedding = bundle.getString("wedding");

        }

        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        ponnan = prefs.getString("ponnan", "");
        // Copies the "antony" preference into "pedro" on every open; bites.showDirect()
        // makes the same copy before launching it.
        prefs.edit().putString("pedro", prefs.getString("antony", "")).apply();

        // requestWindowFeature must run before setContentView, which Android requires, so this has
        // to stay ahead of the layout code.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams1);
        textView.setText(wedding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, relativeLayoutParams);

        setContentView(relativeLayout);

        // after the given delay, return RESULT_OK so the caller shows the ad
        if (flies > 0) {

            // The tick interval equals the total time, so onTick does nothing and onFinish fires
            // once; for example flies 3000 returns RESULT_OK after about three seconds.
            timer = new CountDownTimer(flies, flies) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // shanmukhashanmuga() ignores the returned data and checks only the request
                    // and result codes.
                    returnIntent.putExtra(ponnan, "");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }.start();
        }


    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from calling setResult and finish after the activity is gone,
        // for example when the user backs out before the delay ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
