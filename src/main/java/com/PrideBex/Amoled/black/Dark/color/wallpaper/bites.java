/*
 * Loads and shows full-screen interstitials from AdMob, Facebook Audience Network or Unity Ads,
 * picking the branch by comparing the selected network with three names read from the "gangol"
 * preferences. loadAndShow() fills a direct slot and shows the ad once it loads, while preload()
 * fills a second slot that isPreloaded() checks and showPreloaded() shows later. Both show paths
 * add a per-day impression count, then call showAd() at once or start biggest, whose RESULT_OK
 * reaches showAd() through shanmukhashanmuga(). Listeners add per-day click counts, and
 * countRequest() sets how often a placement may ask for an ad.
 */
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
 * selectNetwork(). Call loadSettings() and selectNetwork() first. Before loadSettings() every date
 * key throws. Before selectNetwork() loadAndShow, preload, isPreloaded, showPreloaded and showAd
 * fall into their catch blocks.
 */
public class bites {

    /**
     * adActivity is the activity of the latest loadAndShow() or preload(). Listeners, Unity shows
     * and the class-name checks in isPreloaded() and showPreloaded() all use it. hostActivity is
     * set only by showPreloaded(), which starts the waiting screen from it.
     */
    private static Activity adActivity, hostActivity;

    /**
     * The preloaded AdMob slot, filled by preload(). Each call replaces it, and release() sets it
     * to null.
     */
    public static InterstitialAd admob;
    /**
     * The AdMob slot filled by loadAndShow(); showAd() shows it when usePrimary is true.
     */
    private static InterstitialAd directAdmob;
    /**
     * facebook is the slot filled by preload() and directFacebook the one filled by loadAndShow().
     * release() calls destroy() on both but keeps the references.
     */
    private static com.facebook.ads.InterstitialAd facebook, directFacebook;
    private static SharedPreferences prefs;
    private static AdRequest adRequest;
    /**
     * Each load call splits its network key into a Unity game id and placement id: loadAndShow()
     * sets the direct pair and preload() the other pair. directTag and preloadedTag are the
     * placement suffixes of the click keys the listeners write.
     */
    public static String directUnityGame = "", directUnityPlacement = "", unityGame = "", unityPlacement = "", directTag, preloadedTag, lastTag, shownPlacement;
    /**
     * The request code used to start biggest, parsed in loadSettings(); shanmukhashanmuga() acts
     * only on results that carry it. It stays 0 until loadSettings() parses it.
     */
    private static int requestCode;
    private static boolean usePrimary; //true when the ad loaded by loadAndShow() is shown, false for the one loaded by preload()

    /**
     * The three names come from preferences and are matched against network with equals, so a name
     * left empty matches only an empty selected network. empty is the default for every string
     * read, and dateSeparator is the character removed from dates in the day keys.
     */
    private static String admobName, facebookName, unityName, network, empty, bambooDefault, errorSuffix, dateSeparator;
    /**
     * Incremented once for each loadAndShow() or preload() call inside the try, so it also grows
     * when the load fails later.
     */
    private static int loadCount;
    /**
     * appContext is the application context set by showPreloaded(), used for toasts in
     * isPreloaded() and showAd(). toastContext is the activity of the latest load call, used for
     * toasts in the listeners and in showDirect().
     */
    private static Context appContext, toastContext;

    /**
     * Only the selected name is lowercased. Names loaded in loadSettings() are compared as stored,
     * so they must already be lowercase to match.
     */
    public static void selectNetwork(String network) {
        // A null argument throws NullPointerException here. The value stays in the static field
        // until the next call.
        bites.network = network.toLowerCase();
    }

    public static void loadSettings(Activity activity) {
        // The block runs only while facebookName is null, and getString returns the non-null
        // default when the key is missing, so settings are read once and a later activity does not
        // reload them.
        if (facebookName == null) {
            prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("burr", empty);
            bambooDefault = prefs.getString("bamboo", empty);
            facebookName = prefs.getString("deceased", empty);
            admobName = prefs.getString("naming", empty);
            unityName = prefs.getString("mahaj", empty);
            // parseInt reads "volvo", falling back to the "bamboo" string when that key is absent.
            // If the result is not a decimal integer, for instance an empty string when both are
            // missing, NumberFormatException reaches the caller. The names above are already set
            // by then, so a later call skips the block, leaving requestCode at 0 and dateSeparator
            // null.
            requestCode = Integer.parseInt(prefs.getString("volvo", bambooDefault));
            dateSeparator = "-";
        }
    }

    // number of ads shown today for the given tag
    static public long shownToday(Activity activity, String placement) {
        // The key is "bras", then the local date as yyyymmdd (java.sql.Date prints yyyy-mm-dd and
        // the dashes are removed), then the placement. Counts therefore start over each local day.
        // showPreloaded() and showDirect() write this key.
        String key = "bras" + (new Date(System.currentTimeMillis()).toString()).replace(dateSeparator, empty) + placement;
        // The shared static prefs is replaced with this activity's preferences on each call, as in
        // most public methods here.
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // getLong returns 0 when nothing was stored for that day and placement.
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // number of ad clicks today for the given tag
    static public long clicksToday(Activity activity, String placement) {
        String key = "tack" + (new Date(System.currentTimeMillis()).toString()).replace(dateSeparator, empty) + placement;
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // counts a request for the placement; true after the first "partition" requests,
    // on every "denominator"-th one, while the stored count is below "limit"
    static public Boolean countRequest(Activity activity, String placement, Long partition, Long denominator, Long limit) {
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "announces" + placement;
        // The counter is stored before the test, so every call advances it whether or not it
        // returns true.
        Long count = Long.valueOf(prefs.getLong(key, 0)) + 1;
        editor.putLong(key, count);
        editor.apply();
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        String key1 = "chew" + placement;
        // The "chew" count defaults to 0 when absent, so any limit above 0 then lets the request
        // through.
        Long shown = prefs.getLong(key1, 0);
        // Unboxing throws NullPointerException here if partition is null. n is 0 on request
        // partition + 1, the first one that can return true.
        Long n = count - partition - 1;
        // Because of &&, the modulo runs only once count exceeds partition. A denominator of 0
        // then throws ArithmeticException, which nothing here catches.
        if (count > partition && (n % denominator == 0) && shown < limit) {
            return true;
        }
        return false;
    }

    // loads an interstitial of the selected network and shows it as soon as it is loaded
    public static void loadAndShow(String networkKey, Activity a, Long flies, String tag) {
        // flies reaches showDirect() only on the AdMob path; Facebook and Unity show directly on
        // load with no waiting screen. tag is kept in the static directTag for click counts, so a
        // later loadAndShow() call moves the clicks of an earlier ad to the newer tag.
        prefs = a.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // A null network or any exception thrown while building or requesting the ad ends in the
        // catch below. The listener callbacks run later, outside this try.
        try {
            adActivity = a;
            toastContext = a;
            directTag = tag;
            lastTag = tag;
            // Counts loads by loadAndShow() and preload(), not ads shown. isPreloaded() only checks
            // that it is non-zero.
            loadCount++;
            // equals against a null admobName is false, so before loadSettings() no branch matches.
            if (network.equals(admobName)) {
                // Each call replaces directAdmob with a new ad object and a new listener.
                directAdmob = new InterstitialAd(a);
                directAdmob.setAdUnitId(networkKey);
                adRequest = new AdRequest.Builder().build();

                directAdmob.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // showDirect() gets the activity of the latest loadAndShow() or preload(),
                        // which may differ from a.
                        if (directAdmob != null) {
                            showDirect(adActivity, flies, tag);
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
                        // The "upto" preference turns on toasts for errors here and in the other
                        // listeners and catch blocks. Without it, errors go only to standard
                        // output or the log.
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // A click adds one to today's "tack" count for directTag and to the total
                        // count whose suffix is the "rick" preference.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // The key is "tack", then the day as yyyymmdd, then directTag, so a tag of
                        // "home" adds to the count that clicksToday(activity, "home") reads back.
                        String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                        editor.apply();
                        // prefs is re-read from adActivity after each write, so the shared field
                        // follows the activity of the latest load.
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                    }
                });


                directAdmob.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                // The Facebook constructor takes the placement id directly, with no separate
                // request object.
                directFacebook = new com.facebook.ads.InterstitialAd(a, networkKey);

                directFacebook.setAdListener(new InterstitialAdListener() {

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
                        if (directFacebook != null) {
                            // The ad is shown as soon as it loads. onAdClicked below counts clicks
                            // the same way the AdMob branch does.
                            directFacebook.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad arg0) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                    }
                });
                directFacebook.loadAd();
            } else if (network.equals(unityName)) {
                // key is "<game id>#<placement id>"
                String[] k = networkKey.split("#");

                // Both ids are cleared first, so a malformed key leaves them empty for a later
                // showAd().
                directUnityGame = "";
                directUnityPlacement = "";
                if (k.length == 2) {
                    directUnityGame = k[0];
                    directUnityPlacement = k[1];
                    // Each call initializes Unity Ads again with a new listener bound to the
                    // current direct ids.
                    UnityAds.initialize(adActivity, directUnityGame, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {
                            // Ready events arrive per placement id. Only the placement parsed from
                            // this key is shown, and it is shown each time that event arrives for
                            // it.
                            if (placementId.equals(directUnityPlacement)) {
                                UnityAds.show(adActivity, directUnityPlacement);
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                            // COMPLETED and ERROR both add one to the day's "tack" counts, while
                            // SKIPPED adds nothing.
                            if (finishState == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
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
                    // load() requests the placement, and onUnityAdsReady above then shows it.
                    UnityAds.load(directUnityPlacement);
                } else {
                    // split drops trailing empty parts, so "game#" or "game" gives one part and
                    // "a#b#c" gives three. None of these initializes Unity, and only the optional
                    // "aqueous" toast reports it.
                    if (prefs.getBoolean("upto", false)) {
                        Toast.makeText(toastContext, prefs.getString("aqueous", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // preloads an interstitial of the selected network to be shown later by showPreloaded()
    public static void preload(String networkKey, Activity a, String tag) {

        // Same as loadAndShow(), but the ad is never shown on load; it waits for isPreloaded() and
        // showPreloaded(). preloadedTag holds the tag for AdMob and Facebook click counts, while
        // the Unity listener counts under directTag.
        prefs = a.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        try {
            adActivity = a;
            toastContext = a;
            preloadedTag = tag;
            lastTag = tag;
            loadCount++;
            if (network.equals(admobName)) {
                // Replaces the preloaded AdMob slot. Unlike loadAndShow(), onAdLoaded below does
                // nothing, so the ad waits until showAd() runs with usePrimary false.
                admob = new InterstitialAd(a);
                admob.setAdUnitId(networkKey);
                adRequest = new AdRequest.Builder().build();

                admob.setAdListener(new AdListener() {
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
                        // Errors here go to the log under the tag "kara" with the "burr" suffix,
                        // while loadAndShow() prints them to standard output.
                        Log.e("kara", errorCode + errorSuffix);
                        if (prefs.getBoolean("upto", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        // Clicks on the preloaded AdMob ad are counted under preloadedTag, the tag
                        // of the latest preload() call.
                        String ky = "tack" + date.replace(dateSeparator, empty) + preloadedTag;
                        editor.putLong(ky, prefs.getLong(ky, 0) + 1);

                        String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                        editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);

                        editor.apply();
                        prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                    }
                });

                admob.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                // Replaces the preloaded Facebook slot. Its onAdLoaded is empty, so the ad only
                // appears through showAd().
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
                        String ky = "tack" + date.replace(dateSeparator, empty) + preloadedTag;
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

                unityGame = "";
                unityPlacement = "";
                // Unlike loadAndShow(), a malformed Unity key is ignored here without a toast.
                if (k.length == 2) {
                    unityGame = k[0];
                    unityPlacement = k[1];

                    // onUnityAdsReady is empty here, so a ready placement waits for showAd().
                    // isPreloaded() checks it through UnityAds.isReady.
                    UnityAds.initialize(adActivity, unityGame, new IUnityAdsListener() {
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
                                String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
                                editor.putLong(ky, prefs.getLong(ky, 0) + 1);
                                String kyy = "tack" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                                editor.putLong(kyy, prefs.getLong(kyy, 0) + 1);
                                editor.apply();
                                prefs = adActivity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
                            } else if (finishState == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor editor = prefs.edit();
                                String date = new Date(System.currentTimeMillis()).toString();
                                String ky = "tack" + date.replace(dateSeparator, empty) + directTag;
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
                    UnityAds.load(unityPlacement);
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

    // whether the ad preloaded by preload() for this activity is ready
    public static boolean isPreloaded(Activity activity) {
        // Returns false instead of throwing when nothing has been loaded yet or no activity is
        // given.
        if (adActivity == null) {
            return false;
        } else {
            if (activity == null) {
                return false;
            } else {
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);

                // Only local class names are compared. A new instance of the same activity class
                // still sees the ad preloaded by an earlier one, while a different class gets
                // false.
                if (!adActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                    return false;
                } else {
                    try {
                        if (loadCount == 0) {
                            return false;
                        } else {
                            if (network.equals(admobName)) {

                                if (admob == null) {
                                    return false;
                                }
                                // A null slot, as after release() for AdMob, counts as not ready.
                                return admob.isLoaded();
                            } else if (network.equals(facebookName)) {
                                if (facebook == null) {
                                    return false;
                                }
                                return facebook.isAdLoaded();
                            } else if (network.equals(unityName)) {
                                // Unity holds no ad object, so readiness is asked for the
                                // placement id kept in unityPlacement.
                                return UnityAds.isReady(unityPlacement);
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
                        // Any exception, such as network still being null, counts as not ready.
                        return false;
                    }
                }
            }
        }

    }

    // shows the ad preloaded by preload(), after the waiting screen when flies is non-zero
    public static void showPreloaded(Activity activity, long flies, String placement) {
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // Marks the preload() ad as the one showAd() will show. shanmukhashanmuga relies on this
        // flag still being set when the waiting screen returns.
        usePrimary = false;

        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // adActivity is null until loadAndShow() or preload() runs; the exception then lands
            // in the catch. A different activity class gets the "thickness" toast and nothing is
            // counted.
            if (!adActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("upto", false)) {
                    Toast.makeText(appContext, prefs.getString("thickness", empty), Toast.LENGTH_LONG).show();
                }
            } else {
                shownPlacement = placement;
                SharedPreferences.Editor editor = prefs.edit();

                String date = new Date(System.currentTimeMillis()).toString();
                // The day key matches shownToday(): "bras", then the date as yyyymmdd, then the
                // placement.
                String key = "bras" + date.replace(dateSeparator, empty) + placement;

                // The impression is counted before showing, even when showAd() then finds no ad to
                // show.
                editor.putLong(key, prefs.getLong(key, 0) + 1);
                // A second count under the "rick" preference suffix adds up impressions from every
                // placement shown through showPreloaded() or showDirect().
                String keyy = "bras" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                editor.putLong(keyy, prefs.getLong(keyy, 0) + 1);
                editor.apply();
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);


                // Any non-zero flies opens the waiting screen, including a negative one. biggest
                // starts no timer for a negative value, so it never returns RESULT_OK by itself
                // and no ad follows.
                if (flies != 0) {
                    Intent intent = new Intent(appContext, biggest.class);
                    intent.putExtra("flies", flies);
                    intent.putExtra("wedding", prefs.getString("wedding", empty));
                    // The host activity must pass onActivityResult on to shanmukhashanmuga() for
                    // the ad to show after the wait.
                    hostActivity.startActivityForResult(intent, requestCode);
                } else {
                    showAd();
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
    * shows the ad loaded by loadAndShow(), after the waiting screen when flies is non-zero,
    * otherwise immediately
    */
    public static void showDirect(Activity activity, long flies, String placement) {

        // Unlike showPreloaded(), there is no activity class check. The waiting screen starts from
        // adActivity with toastContext, not from the activity passed in.
        prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);
        // Called from loadAndShow()'s AdMob load callback, where activity is adActivity.
        usePrimary = true;

        try {
                shownPlacement = placement;
                SharedPreferences.Editor editor = prefs.edit();
                String date = new Date(System.currentTimeMillis()).toString();

                String key = "bras" + date.replace(dateSeparator, empty) + placement;

                // As in showPreloaded(), the impression is counted before anything is shown.
                editor.putLong(key, prefs.getLong(key, 0) + 1);
                String keyy = "bras" + date.replace(dateSeparator, empty) + prefs.getString("rick", empty);
                editor.putLong(keyy, prefs.getLong(keyy, 0) + 1);
                editor.apply();
                prefs = activity.getSharedPreferences("gangol", Context.MODE_PRIVATE);


                if (flies != 0) {
                    prefs.edit().putString("pedro", prefs.getString("antony", empty)).apply();
                    Intent intent = new Intent(toastContext, biggest.class);
                    intent.putExtra("flies", flies);
                    intent.putExtra("wedding", prefs.getString("wedding", empty));
                    // requestCode ties the result to shanmukhashanmuga(), which then calls
                    // showAd() with usePrimary still true.
                    adActivity.startActivityForResult(intent, requestCode);
                } else {
                    showAd();
                }
        } catch (Exception ex) {

            // This catch writes nothing to the log; only the optional toast reports the error.
            if (prefs.getBoolean("upto", false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the slots of the selected network. AdMob references are set to null, Facebook ads
     * get destroy() while the fields keep them, Unity needs nothing, and any other name gets the
     * "aqueous" toast.
     */
    public static void release(Activity a) {
        try {
            // Before selectNetwork() the method does nothing.
            if (network != null) {
                if (network.equals(admobName)) {
                    if (admob != null)
                        admob = null;

                    if (directAdmob != null)
                        directAdmob = null;

                } else if (network.equals(facebookName)) {
                    if (facebook != null)
                        facebook.destroy();
                    if (directFacebook != null)
                        directFacebook.destroy();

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
        // Only the code read from "volvo" by loadSettings() is handled. Any other code, or result
        // other than RESULT_OK, is ignored, so leaving the waiting screen with back shows no ad.
        if (requestCode == bites.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows whichever ad usePrimary points to, using the activity and placements from the latest
     * loadAndShow() or preload(). Before each show, "pedro" is set to the "tote" preference. prefs
     * must already be set by another method of this class.
     */
    static void showAd() {
        try {
            // The "tote" value is read once. It is written to "pedro" just before a show call,
            // which happens only when the chosen slot is non-null or the network is Unity.
            String pl = prefs.getString("tote", empty);
            if (network.equals(admobName)) {
                // True after showDirect() and false after showPreloaded().
                if (usePrimary) {
                    // A null slot, as after release() for AdMob, skips both the "pedro" write and
                    // the show.
                    if (directAdmob != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        directAdmob.show();
                    }
                } else {
                    if (admob != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        admob.show();
                    }
                }
            } else if (network.equals(facebookName)) {
                if (usePrimary) {
                    if (directFacebook != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        directFacebook.show();
                    }
                } else {
                    if (facebook != null) {
                        prefs.edit().putString("pedro", pl).apply();
                        facebook.show();
                    }
                }

            } else if (network.equals(unityName)) {
                // Unity has no local slot, so there is no null check. The placement id is shown on
                // adActivity whether or not UnityAds reports it ready.
                if (usePrimary) {
                    prefs.edit().putString("pedro", pl).apply();
                    UnityAds.show(adActivity, directUnityPlacement);
                } else {
                    prefs.edit().putString("pedro", pl).apply();
                    UnityAds.show(adActivity, unityPlacement);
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
