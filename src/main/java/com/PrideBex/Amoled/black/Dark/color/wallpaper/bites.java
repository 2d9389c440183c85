package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper shared by all activities, with one network active at a time as picked by
 * recalled(). Call search() and recalled() first. Before search() dateSeparator is null and every
 * date key throws. Before recalled() network is null, so stop, fragile, calling, electron and desc
 * fall into their catch blocks.
 */
public class bites {

    private static Activity adActivity, hostActivity;

    public static InterstitialAd brook;
    private static InterstitialAd stopAdmob;
    private static com.facebook.ads.InterstitialAd facebook, stopFacebook;
    private static SharedPreferences prefs;
    private static AdRequest adRequest;
    public static String chimney = "", wives = "", victoria = "", frau = "", mitch, waterfall, disciples, cliffs;
    private static int requestCode;
    private static boolean usePrimary; //true when the ad loaded by stop() is shown, false for the one loaded by fragile()

    private static String admobName, facebookName, unityName, network, empty, bambooDefault, errorSuffix, dateSeparator;
    private static String hosting;
    private static int shownCount;
    private static Context appContext, toastContext;

    /**
     * Only the selected name is lowercased. The names loaded in search() are compared as stored,
     * so they must already be lowercase to match.
     */
    public static void recalled(String network) {
        bites.network = network.toLowerCase();
    }

    /**
     * Runs once per process, with a non-null facebookName marking it done, so later edits to these
     * preferences are not picked up. parseInt throws if "volvo" (or the "bamboo" fallback) is not
     * an integer. facebookName is already set by then, so the parse is not retried and requestCode
     * stays 0.
     */
    public static void search(Activity activity) {
        if (facebookName == null) {
            prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
            shownCount = 0;
            empty = "";
            errorSuffix = prefs.getString("burr", empty);
            bambooDefault = prefs.getString("bamboo", empty);
            facebookName = prefs.getString("deceased", empty);
            admobName = prefs.getString("naming", empty);
            unityName = prefs.getString("mahaj", empty);
            requestCode = Integer.parseInt(prefs.getString("volvo", bambooDefault));
            dateSeparator = "-";
        }
    }

    // number of ads shown today for the given tag
    static public long guys(Activity activity, String placement) {
        // The key is "bras", then the local date as yyyymmdd (java.sql.Date prints yyyy-mm-dd and
        // the dashes are removed), then the placement. Counts therefore start over each local day.
        // electron() and wastes() write this key.
        String key = "bras" + (new Date(System.currentTimeMillis()).toString()).replace(dateSeparator, empty) + placement;
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // number of ad clicks today for the given tag
    static public long judges(Activity activity, String placement) {
        // Same day key with a "tack" prefix, written by the click callbacks and the Unity finish
        // callbacks.
        String key = "tack" + (new Date(System.currentTimeMillis()).toString()).replace(dateSeparator, empty) + placement;
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // counts a request for the placement; true after the first "partition" requests,
    // on every "denominator"-th one, while the stored count is below "limit"
    static public Boolean tive(Activity activity, String placement, Long partition, Long denominator, Long limit) {
        // The request count is stored before the check, so every call counts even when false is
        // returned. A denominator of 0 throws ArithmeticException, and a null argument throws on
        // unboxing. Nothing here writes the "chew" key, so shown stays at whatever is stored.
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "announces" + placement;
        Long count = Long.valueOf(prefs.getLong(key, 0)) + 1;
        editor.putLong(key, count);
        editor.apply();
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        String key1 = "chew" + placement;
        Long shown = prefs.getLong(key1, 0);
        // n is only tested once count > partition, so it is never negative there. With partition 2
        // and denominator 3, calls 3, 6 and 9 return true (n = 0, 3, 6) and the others false.
        Long n = count - partition - 1;
        if (count > partition && (n % denominator == 0) && shown < limit) {
            return true;
        }
        return false;
    }

    // loads an interstitial of the selected network and shows it as soon as it is loaded
    public static void stop(String networkKey, Activity a, Long flies, String tag) {
        // flies reaches wastes() only on the AdMob path; Facebook and Unity show directly on load
        // with no waiting screen. tag is kept in the static mitch for click counts, so a later
        // stop() call moves the clicks of an earlier ad to the newer tag.
        prefs = a.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        try {
            adActivity = a;
            toastContext = a;
            mitch = tag;
            disciples = tag;
            hosting = hosting;
            // Counts load attempts from stop() and fragile(), not ads shown. calling() only checks
            // that it is non-zero.
            shownCount++;
            // equals against a null admobName is false, so before search() no branch matches.
            if (network.equals(admobName)) {
                stopAdmob = new InterstitialAd(a);
                stopAdmob.setAdUnitId(networkKey);
                adRequest = new AdRequest.Builder().build();

                stopAdmob.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // wastes() gets the activity of the latest stop() or fragile() call, which
                        // may differ from a.
                        if (stopAdmob != null) {
                            wastes(adActivity, flies, tag);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Toasts appear only while the "upto" preference is true; the console line
                        // is always printed.
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // A click adds one to today's "tack" count for mitch and to the aggregate
                        // count whose suffix is the "rick" preference.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                    }
                });


                stopAdmob.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                stopFacebook = new com.facebook.ads.InterstitialAd(a, networkKey);

                stopFacebook.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad arg0) {

                    }

                    @Override
                    public void onError(Ad arg0, AdError arg1) {
                        System.out.println(arg1.getErrorMessage());
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, arg1.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad arg0) {
                        if (stopFacebook != null) {
                            stopFacebook.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad arg0) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                    }
                });
                stopFacebook.loadAd();
            } else if (network.equals(unityName)) {
                // key is "<game id>#<placement id>"
                String[] k = networkKey.split("#");

                chimney = "";
                wives = "";
                // split drops trailing empty strings, so "game#" gives one part and "a#b#c" gives
                // three. Both skip Unity and only toast "aqueous".
                if (k.length == 2) {
                    chimney = k[0];
                    wives = k[1];
                    // The last argument is Unity's test-mode flag, tied here to "upto".
                    UnityAds.initialize(adActivity, chimney, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {
                            // Only the placement after "#" is shown; readiness of any other
                            // placement is ignored.
                            if (placementId.equals(wives)) {
                                UnityAds.show(adActivity, wives);
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                            // A completed finish and an errored finish both add to the "tack"
                            // counts; a skipped one adds nothing.
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            System.out.println(s);
                            if (prefs.getBoolean("upto", false)) {
                                Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, prefs.getBoolean("upto", false));
                    UnityAds.load(wives);
                } else {
                    if (prefs.getBoolean("upto", false)) {
                        Toast.makeText(toastContext, prefs.getString("aqueous", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a null network, ends here. The load is dropped and the
            // error is only logged.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // preloads an interstitial of the selected network to be shown later by electron()
    public static void fragile(String networkKey, Activity a, String tag) {

        // Same as stop(), but the ad is never shown on load; it waits for calling() and
        // electron(). waterfall holds the tag for AdMob and Facebook click counts, while the Unity
        // listener counts under mitch.
        prefs = a.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        try {
            adActivity = a;
            toastContext = a;
            hosting = hosting;
            waterfall = tag;
            disciples = tag;
            shownCount++;
            if (network.equals(admobName)) {
                brook = new InterstitialAd(a);
                brook.setAdUnitId(networkKey);
                adRequest = new AdRequest.Builder().build();

                brook.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("kara", errorCode + errorSuffix);
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String ky = "tack" + date.replace(dateSeparator, empty) + waterfall;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);

                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);

                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                    }
                });

                brook.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                facebook = new com.facebook.ads.InterstitialAd(a, networkKey);

                facebook.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad arg0) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad arg0) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("kara", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad arg0) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String ky = "tack" + date.replace(dateSeparator, empty) + waterfall;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                    }
                });
                facebook.loadAd();
            } else if (network.equals(unityName)) {
                // key is "<game id>#<placement id>"
                String[] k = networkKey.split("#");

                victoria = "";
                frau = "";
                // Unlike stop(), a malformed Unity key is ignored here without a toast.
                if (k.length == 2) {
                    victoria = k[0];
                    frau = k[1];

                    UnityAds.initialize(adActivity, victoria, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {
                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + mitch;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            System.out.println(s);
                            if (prefs.getBoolean("upto", false)) {
                                Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, prefs.getBoolean("upto", false));
                    UnityAds.load(frau);
                }
            } else if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, toastContext.getSharedPreferences("gangol", Context.MODE_PRIVATE).getString("aqueous", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("kara", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // whether the ad preloaded by fragile() for this activity is ready
    public static boolean calling(Activity activity) {
        // True only when the preload came from an activity of the same class, at least one load
        // was started, and the current network reports its ad as loaded.
        if (adActivity == null) {
            return false;
        } else {
            if (activity == null) {
                return false;
            } else {
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                // Compares class names, not instances, so a recreated instance of the same
                // activity still matches the preload.
                if (!adActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                    return false;
                } else {
                    try {
                        if (shownCount == 0) {
                            return false;
                        } else {
                            if (network.equals(admobName)) {

                                if (brook == null) {
                                    return false;
                                }
                                return brook.isLoaded();
                            } else if (network.equals(facebookName)) {
                                if (facebook == null) {
                                    return false;
                                }
                                return facebook.isAdLoaded();
                            } else if (network.equals(unityName)) {
                                // Unity holds no ad object, so readiness is asked for the
                                // placement id kept in frau.
                                return UnityAds.isReady(frau);
                            } else {
                                if (prefs.getBoolean("upto", false)) {
                                    Toast.makeText(appContext, prefs.getString("aqueous", empty), Toast.LENGTH_LONG).show();
                                }
                                return false;
                            }
                        }

                    } catch (Exception ex) {

                        Log.e("kara", ex.getMessage() + errorSuffix);
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        return false;
                    }
                }
            }
        }

    }

    // shows the ad preloaded by fragile(), after the waiting screen when flies is non-zero
    public static void electron(Activity activity, long flies, String placement) {
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // Marks the fragile() ad as the one desc() will show. shanmukhashanmuga relies on this
        // flag still being set when the waiting screen returns.
        usePrimary = false;

        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // adActivity is null until stop() or fragile() runs, and the resulting exception lands
            // in the catch. A different activity class gets the "thickness" toast and nothing is
            // counted.
            if (!adActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("upto", false)) {
                    Toast.makeText(appContext, prefs.getString("thickness", empty), Toast.LENGTH_LONG).show();
                }
            } else {
                cliffs = placement;
                SharedPreferences.Editor editor = prefs.edit();

                String date = new Date(System.currentTimeMillis()).toString();
                String key = "bras" + date.replace(dateSeparator, empty) + placement;

                // The impression is counted before showing, even when desc() then finds no ad to
                // show.
                editor.putLong(key, prefs.getLong(key, 0) + 1);
                String keyy = "bras" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                editor.putLong(keyy, prefs.getLong(keyy, 0) + 1);
                editor.apply();
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);


                // Any non-zero value opens the waiting screen, including a negative one. biggest
                // only starts its timer for positive values, so a negative delay never returns
                // RESULT_OK. The host activity must forward onActivityResult to shanmukhashanmuga
                // for the ad to appear.
                if (flies != 0) {
                    Intent intent = new Intent(appContext, biggest.class);
                    intent.putExtra("flies", flies);
                    intent.putExtra("wedding", prefs.getString("wedding", empty));
                    hostActivity.startActivityForResult(intent, requestCode);
                } else {
                    desc();
                }
            }
        } catch (Exception ex) {

            Log.e("kara", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    * shows the ad loaded by stop(), after the waiting screen when flies is non-zero, otherwise immediately
    */
    public static void wastes(Activity activity, long flies, String placement) {

        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // Called from stop()'s AdMob load callback, where activity is adActivity.
        usePrimary = true;

        try {
                cliffs = placement;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();

                String key = "bras" + date.replace(dateSeparator, empty) + placement;

                editor.putLong(key, prefs.getLong(key, 0) + 1);
                String keyy = "bras" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                editor.putLong(keyy, prefs.getLong(keyy, 0) + 1);
                editor.apply();
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);


                if (flies != 0) {
                    // Same copy that biggest makes in onCreate, done here before the screen opens.
                    prefs.edit().putString("pedro", prefs.getString("antony", empty)).apply();
                    Intent intent = new Intent(toastContext, biggest.class);
                    intent.putExtra("flies", flies);
                    intent.putExtra("wedding", prefs.getString("wedding", empty));
                    // Launched from adActivity, so that activity's onActivityResult must forward
                    // to shanmukhashanmuga.
                    adActivity.startActivityForResult(intent, requestCode);
                } else {
                    desc();
                }
        } catch (Exception ex) {

            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the ads for the current network. AdMob objects are only dropped. Facebook ones are
     * destroyed but their references are kept. Unity needs nothing here, and a null network does
     * nothing.
     */
    public static void exact(Activity a) {
        try {
            if (network != null) {
                if (network.equals(admobName)) {
                    if (brook != null)
                        brook = null;

                    if (stopAdmob != null)
                        stopAdmob = null;

                } else if (network.equals(facebookName)) {
                    if (facebook != null)
                        facebook.destroy();
                    if (stopFacebook != null)
                        stopFacebook.destroy();

                } else if (!network.equals(unityName)) {
                    if (prefs.getBoolean("upto", false)) {
                        Toast.makeText(a, prefs.getString("aqueous", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {

            Log.e("kara", ex.getMessage());
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(a, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // to be called from onActivityResult; shows the ad once the waiting screen has finished
    static void shanmukhashanmuga(int requestCode, int resultCode, Intent data) {
        // Only the code read from "volvo" in search() is handled. Any other code, and any result
        // other than RESULT_OK, is ignored, so leaving the waiting screen with back shows no ad.
        if (requestCode == bites.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                desc();
            }
        }
    }

    /**
     * Shows whichever ad usePrimary points to, using the activity and placements from the latest
     * stop() or fragile() call. Before each show, "pedro" is set to the "tote" preference. prefs
     * must already be set by another method of this class.
     */
    static void desc() {
        try {
            String pl = prefs.getString("tote", empty);
            if (network.equals(admobName)) {
                // True after wastes() and false after electron().
                if (usePrimary) {
                    if (stopAdmob != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        stopAdmob.show();
                    }
                } else {
                    if (brook != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        brook.show();
                    }
                }
            } else if (network.equals(facebookName)) {
                if (usePrimary) {
                    if (stopFacebook != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        stopFacebook.show();
                    }
                } else {
                    if (facebook != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        facebook.show();
                    }
                }

            } else if (network.equals(unityName)) {
                // Unity shows by placement id alone, so readiness is not checked on this path.
                if (usePrimary) {
                    prefs.edit().putString("pedro", pl).apply();
                    UnityAds.show(adActivity, wives);
                } else {
                    prefs.edit().putString("pedro", pl).apply();
                    UnityAds.show(adActivity, frau);
                }
            } else if (prefs.getBoolean("upto", false)) {
                Toast.makeText(appContext, prefs.getString("aqueous", empty), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            Log.e("kara", ex.getMessage());
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

}
