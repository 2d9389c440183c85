/*
 * Shows a scrolling gallery of bundled images, decodes the selected full-size image in the
 * background, and lets the user set it as wallpaper, save it to Downloads or share it. onCreate
 * first decodes a raw resource into the "gangol" SharedPreferences, then reads most of its string
 * settings and numbers from there. It then compares the locally stored config version ("linux")
 * with a Firebase "stamp" to choose between the cached JSON config ("jaws") and a fresh download.
 * The applied config (consulate) decides whether warcraft is launched and when bites loads,
 * preloads or shows content, gated by daily counts and the "solar" and "expansys" prefs. prefs is
 * re-fetched after almost every apply, so each method reads the latest values.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class erected extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Thumbnail IDs shown by ImageAdapter, in the order of the "jargon" array.
     */
    private ArrayList<Integer> resIds;
    /**
     * Full-size image IDs from the "dhwani" array; every action indexes it by the gallery
     * position, so it must line up entry for entry with resIds.
     */
    private ArrayList<Integer> drawableIds;
    /**
     * At most one image load is tracked; onItemSelected cancels it before starting another, and
     * onPostExecute clears it when done.
     */
    private LoadImageTask loadTask;
    /**
     * Bitmap currently in wallpaperView; it is recycled when a newer load replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * Each value is read from prefs in onCreate and defaults to an empty string when its key is
     * absent; itemName is set by saveToDownloads.
     */
    String empty, dalapathiKey, brokersKey, editionKey, cheeksKey,
            timelinessKey, cloudKey, baseUrl, downKey, stabKey, upgradeMark,
            machValue, burrKey, wardrobe, launchTag, fileName,
            cacheDirName, prefixA, namePrefix, separateKey, lundKey, nithilanKey, chooserTitle,
            browseTag, lastPedro, defaultStr, accentKey,
            itemName, fileExt, resType, dataColumn, dateColumn, mimeColumn,
            postingKey, pathPart, extension;
    /**
     * Both parsed from prefs in onCreate; limit is the config version that saveDefaultConfig and
     * uploadDefaultConfig write, and the minimum local version that is applied without a download.
     */
    long limit, canoeingLimit;
    /**
     * Parsed from the same "stuart" entry as limit; it bounds every Random draw in onCreate and is
     * passed as the PNG quality in shareImage.
     */
    int charging;
    /**
     * Counts getView calls since the last showNextAd attempt; ImageAdapter resets it to 0 after
     * each attempt.
     */
    int viewCounter = 0;
    private Gallery gallery;
    /**
     * Passed to requestPermissions; it is not assigned here, so the request uses the int default
     * of 0.
     */
    int requestCode;
    private ImageView wallpaperView;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    FirebaseDatabase database;
    DatabaseReference chargeRef;
    /**
     * Set to true by both Firebase callbacks in onCreate once the stamp read finishes or fails.
     */
    boolean remoteLoaded;

    /**
     * The outcome is delivered to onRequestPermissionsResult, which replays the action stored in
     * permissionAction.
     */
    private void requestStoragePermission() {
        final int requestId = this.requestCode;
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestId);
    }

    /**
     * Only the write permission is checked; that one result decides whether save and share run at
     * once or ask first.
     */
    public boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Records which button asked for permission: 1 for save, 2 for share.
     */
    int permissionAction;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which matches the first entry requested (write
        // storage); a denial or an empty array does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int currentIdx;
            if (permissionAction == 1) {
                // The action uses the gallery position at the time permission was granted, not
                // when the button was pressed.
                currentIdx = gallery.getSelectedItemPosition();
                if (saveToDownloads(currentIdx)) {
                    onDownloaded();
                }
            }
            if (permissionAction == 2) {
                currentIdx = gallery.getSelectedItemPosition();
                shareImage(currentIdx);
            }


        }
    }

    /**
     * Stays 0 until the first ad attempt in getView; it picks whether config.housewares or
     * config.banking sets the threshold.
     */
    long adCounter = 0;
    /**
     * Fills the "gangol" prefs from R.raw.appetite: the whole file is decoded with decodeXor,
     * split into lines, and each line is split on double quotes, with part 1 as the key and part 3
     * as the value. For example, a line "a":"b" splits into empty, a, colon, b, so key a gets
     * value b. Lines with fewer than four parts are skipped.
     */
    private void loadPrefsFromRaw() {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = getResources().openRawResource(R.raw.appetite);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer is sized from available() and filled by a single read call.
            char[] buffer = new char[inputStream.available()];
            bufferedReader.read(buffer);
            bufferedReader.close();
            String fileContents = new String(buffer);

            String first = "com.PrideBex.Amoled.black.Dark.color.wallpaper";
            String last = "google";
            String secKey = "repapllaw.roloc.kraD.kcalb.delomA.repapllaW"
                    + "delomA.moc"   ;
            // hexXor turns the two strings into a hex key string, and decodeXor XORs each hex byte
            // of the file with that key.
            String decPrefs = decodeXor(fileContents,  hexXor(first+last, secKey));

            // Uses prefs as set by onCreate, so prefs must be assigned before this method runs.
            editor = prefs.edit();
            String[] rawPrefs = decPrefs.split("\n");
            for (int i = 0; i < rawPrefs.length; i++) {
                String pref = rawPrefs[i];

                String[] el = pref.split("\"");
                if (el.length > 3) {
                    String key = el[1];
                    String val = el[3];
                    editor.putString(key, val);
                }
            }
            editor.apply();

            prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    /**
     * config is the last parsed copy of "jaws"; defaultConfig is the one built by
     * saveDefaultConfig or uploadDefaultConfig.
     */
    consulate config, defaultConfig;
    /**
     * Holds the cached config and its version read in onCreate.
     */
    ConfigHolder wrapper;

    /**
     * localLimit is the stored version ("linux"); remoteCharter is the stamp read from Firebase.
     */
    Long localLimit, remoteCharter;

    /**
     * initResIds must run before the adapter is set, because getCount reads resIds. The three
     * buttons are routed to onClick, and wallpaperView receives the images loaded by
     * LoadImageTask.
     */
    private void setupViews() {
        viewCounter = 0;
        
        setContentView(R.layout.mankind);
        initResIds();
        setContentView(R.layout.mankind);
        gallery = (Gallery) this.findViewById(R.id.sort);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        View filters = findViewById(R.id.filters);
        View killed = findViewById(R.id.killed);
        View vibhat = findViewById(R.id.vibhat);
        filters.setOnClickListener(this);
        killed.setOnClickListener(this);
        vibhat.setOnClickListener(this);
        this.wallpaperView = (ImageView) this.findViewById(R.id.endocrine);

    }

    /**
     * Last ConfigHolder downloaded by fetchRemoteConfig.
     */
    ConfigHolder remoteData;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resumeCount = 0;
        adCounter = 0;
        // prefs must exist before loadPrefsFromRaw, which takes its editor from it.
        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadPrefsFromRaw();
        empty = "";
        defaultStr = prefs.getString("bamboo", "");
        wardrobe = prefs.getString("wardrobe", "");
        lastPedro = prefs.getString("jamaica", "");
        separateKey = prefs.getString("separate", "");
        lundKey = prefs.getString("lund", "");
        nithilanKey = prefs.getString("nithilan", "");
        launchTag = prefs.getString("benz", "");
        browseTag = prefs.getString("noticeable", "");
        dalapathiKey = prefs.getString("ropes", "");
        brokersKey = prefs.getString("brokers", "");
        editionKey = prefs.getString("edition", "");
        cheeksKey = prefs.getString("cheeks", "");
        timelinessKey = prefs.getString("fond", "");
        cloudKey = prefs.getString("slave", "");
        baseUrl = prefs.getString("qualified", "");
        downKey = prefs.getString("tote", "");
        stabKey = prefs.getString("antony", "");
        upgradeMark = prefs.getString("archit", "");
        machValue = prefs.getString("yields", "");
        burrKey = prefs.getString("burr", "");
        fileName = prefs.getString("nursing", "");
        cacheDirName = prefs.getString("influences", "");
        prefixA = prefs.getString("movement", "");
        namePrefix = prefs.getString("hugh", "");
        postingKey = prefs.getString("posing", "");
        pathPart = prefs.getString("groups", "");
        fileExt = prefs.getString("developers", "");
        extension = prefs.getString("hacking", "");
        dataColumn = prefs.getString("arrays", "");
        dateColumn = prefs.getString("manaal", "");
        mimeColumn = prefs.getString("greenberg", "");
        accentKey = prefs.getString("kuala", "");
        resType = prefs.getString("europa", "");
        chooserTitle = prefs.getString("majesty", "");
        // Long.parseLong throws NumberFormatException unless "stuart" (or "bamboo" when it is
        // absent) holds digits. If it holds 100, limit and charging are both 100.
        limit = Long.parseLong(prefs.getString("stuart",defaultStr));
        canoeingLimit = Long.parseLong(prefs.getString("canoeing",defaultStr));
        charging = Integer.parseInt(prefs.getString("stuart",defaultStr));

        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCounter = 0;
        bites.loadSettings(this);

        // nextInt needs charging of at least 1; drag falls in 1..charging. With charging 100 and
        // config.vegas 30, any draw from 31 to 100 later clears "solar" in applyConfig.
        drag = new Random().nextInt(charging)+1;

        editor = prefs.edit();

        // onResume reads "pedro" back.
        editor.putString("pedro", nithilanKey);

        // "chennai" counts launches; "readily", "selecting" and "recap" restart at 0 on every
        // launch.
        long chenn = prefs.getLong("chennai", 0)+1;

        editor.putLong("chennai", chenn);editor.putLong("readily", 0);

        editor.putLong("selecting", 0);

        editor.putLong("recap", 0);

        // Each tag gets its own "chew" entry holding a fresh random value from 1 to charging.
        int value = new Random().nextInt(charging)+1;editor.putLong("chew" + separateKey, value);

        int value1 = new Random().nextInt(charging)+1;editor.putLong("chew" + lundKey, value1);

        int value2 = new Random().nextInt(charging)+1;editor.putLong("chew" + launchTag, value2);

        int value3 = new Random().nextInt(charging)+1;editor.putLong("chew" + browseTag, value3);

        int value4 = new Random().nextInt(charging)+1;editor.putLong("chew" + brokersKey, value4);

        int value5 = new Random().nextInt(charging)+1;editor.putLong("chew" + editionKey, value5);

        int value6 = new Random().nextInt(charging)+1;editor.putLong("chew" + timelinessKey, value6);

        int value7 = new Random().nextInt(charging)+1;editor.putLong("chew" + cloudKey, value7);

        // "solar" starts true on each launch and only applyConfig can clear it; "upto" starts
        // false until the config's mach matches upgradeMark.
        editor.putBoolean("solar", true);

        editor.putBoolean("upto", false);

        editor.putString("wedding", prefs.getString("proofs", ""));
        editor.apply();
        // Re-fetched so later reads see the committed values before setupViews and the config
        // check.
        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        setupViews();

        Gson gson = new Gson();
        String json = prefs.getString("jaws", empty);
        wrapper = new ConfigHolder();


        localLimit = 0L;

        // A cached config exists only after saveDefaultConfig or fetchRemoteConfig has written
        // "jaws"; its version then comes from "linux".
        if (!json.equals(empty)) {

            wrapper.config = gson.fromJson(json, consulate.class);
            localLimit = prefs.getLong("linux", 0);
            wrapper.stamp = localLimit;
        }

        // With no cached config (or version 0), defaults are stored locally under version limit,
        // so localLimit becomes limit.
        if (localLimit == 0) {
            saveDefaultConfig();
            localLimit = limit;
        }

        // Offline, the cached config is applied only when its version is at least limit.
        if (isNetworkConnected()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteCharter = null;
                    database = FirebaseDatabase.getInstance();
                    chargeRef = database.getReference(baseUrl + prefs.getString("scroll", "")).child("stamp");
                    remoteLoaded = false;
                    // Reads the "stamp" child once under the path baseUrl plus the "scroll" pref.
                    database.getReference(baseUrl + prefs.getString("scroll", ""))
                            .child("stamp").addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        remoteLoaded = true;
                                        remoteCharter = snapshot.getValue(Long.class);
                                        // An empty server node is filled with defaults at version
                                        // limit, and the local version is then compared with
                                        // limit.
                                        if (remoteCharter == null) {
                                            uploadDefaultConfig();
                                            remoteCharter = new Long(limit);
                                        }

                                        // Long objects are compared with longValue. A stamp of 999
                                        // also keeps the cached config when the local version is
                                        // at least limit. For example, with limit 5, local 7 and
                                        // stamp 999, the cache is applied; with stamp 6, a
                                        // download is made.
                                        if (remoteCharter.longValue() == localLimit.longValue()) {
                                            applyConfig();
                                        } else if(remoteCharter == 999 && localLimit >= limit){
                                            applyConfig();
                                        } else {
                                            fetchRemoteConfig();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        remoteLoaded = true;
                                        // Error text is shown only when "upto" is true, which
                                        // applyConfig sets.
                                        boolean notify = getSharedPreferences("gangol", Context.MODE_PRIVATE).getBoolean("upto", false);
                                        if (notify) {
                                            Toast.makeText(erected.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                        // A failed read falls back to the cached config under the
                                        // same version rule as offline.
                                        if (localLimit >= limit) {
                                            applyConfig();
                                        }
                                    }
                                });
                } else {
                    // Without Play services, Firebase is skipped and the offline rule applies.
                    boolean notify = getSharedPreferences("gangol", Context.MODE_PRIVATE).getBoolean("upto", false);
                    if (notify) {
                        Toast.makeText(this, "golfing", Toast.LENGTH_LONG).show();
                    }
                    if (localLimit >= limit) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {
                // Any exception on the Firebase path falls back to the same rule.
                boolean notify = getSharedPreferences("gangol", Context.MODE_PRIVATE).getBoolean("upto", false);
                if (notify) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localLimit >= limit) {
                    applyConfig();
                }
            }

        } else {

            if (localLimit >= limit) {
                applyConfig();
            }
        }
    }

    /**
     * Writes the whole node at baseUrl + "scroll" with setValue, replacing both stamp and the
     * config beneath it. Any missing numeric pref makes parseLong throw NumberFormatException.
     */
    private void uploadDefaultConfig() {
        defaultConfig = new consulate();
        defaultConfig.vegas = Long.parseLong(prefs.getString("attractive", ""));
        defaultConfig.crushed = 0L;
        defaultConfig.housewares = Long.parseLong(prefs.getString("joshua", ""));
        defaultConfig.banking = Long.parseLong(prefs.getString("adapter", ""));
        defaultConfig.babes = Long.parseLong(prefs.getString("bilateral", ""));
        defaultConfig.southern = prefs.getString("giles", "");
        defaultConfig.specials = prefs.getString("essence", "");
        defaultConfig.gajendra = prefs.getString("civilians", "");
        defaultConfig.mach = machValue;
        defaultConfig.neelambar11 = empty;
        defaultConfig.neelambar12 = empty;
        defaultConfig.neelambar21 = empty;
        defaultConfig.neelambar22 = empty;
        defaultConfig.neelambar31 = empty;
        defaultConfig.neelambar32 = empty;
        defaultConfig.neelambar41 = empty;
        defaultConfig.neelambar42 = empty;

        ConfigHolder wrapper = new ConfigHolder();
        // The uploaded stamp equals limit, the same value onDataChange assumes after calling this.
        wrapper.stamp = limit;
        wrapper.config = defaultConfig;
        database.getReference(baseUrl + prefs.getString("scroll", "")).setValue(wrapper);
    }

    /**
     * Builds the same default config as uploadDefaultConfig but stores it locally as "jaws" with
     * version limit in "linux". All neelambar fields are empty, so each ConfigParser built from
     * them receives an empty string. A missing numeric pref makes parseLong throw.
     */
    private void saveDefaultConfig() {
        defaultConfig = new consulate();
        defaultConfig.vegas = Long.parseLong(prefs.getString("attractive", ""));
        defaultConfig.crushed = 0L;
        defaultConfig.housewares = Long.parseLong(prefs.getString("joshua", ""));
        defaultConfig.banking = Long.parseLong(prefs.getString("adapter", ""));
        defaultConfig.babes = Long.parseLong(prefs.getString("bilateral", ""));
        defaultConfig.southern = prefs.getString("giles", "");
        defaultConfig.specials = prefs.getString("essence", "");
        defaultConfig.gajendra = prefs.getString("civilians", "");
        defaultConfig.mach = machValue;
        defaultConfig.neelambar11 = empty;
        defaultConfig.neelambar12 = empty;
        defaultConfig.neelambar21 = empty;
        defaultConfig.neelambar22 = empty;
        defaultConfig.neelambar31 = empty;
        defaultConfig.neelambar32 = empty;
        defaultConfig.neelambar41 = empty;
        defaultConfig.neelambar42 = empty;

        Gson gJ = new Gson();
        String jsonConfig = gJ.toJson(defaultConfig);
        editor.putLong("linux", limit);
        editor.putString("jaws", jsonConfig);
        editor.apply();

        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);

    }

    /**
     * Downloads the whole node (stamp plus config) as a ConfigHolder. A null snapshot leaves
     * everything unchanged and applies nothing; a failed read only shows a toast.
     */
    private void fetchRemoteConfig() {
        database.getReference(baseUrl + prefs.getString("scroll", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteData = null;
                remoteData = dataSnapshot.getValue(ConfigHolder.class);
                if (remoteData != null) {

                    editor = prefs.edit();
                    Gson gJ = new Gson();
                    String jsonConfig = gJ.toJson(remoteData.config);
                    editor.putString("jaws", jsonConfig);
                    // The stored version becomes the server's stamp, so the next launch matches
                    // it and skips the download.
                    editor.putLong("linux", remoteData.stamp);
                    editor.apply();

                    prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(erected.this, "composers", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Re-parses config from the stored "jaws" rather than from wrapper, so it always uses the
     * latest save, whether default or downloaded. A missing or empty "jaws" leaves config null.
     */
    private void applyConfig() {
        Gson gson = new Gson();
        config = gson.fromJson(
                prefs.getString("jaws", empty),
                consulate.class);


        // Compares the launch draw with config.vegas; a draw above it disables the "solar" gate
        // until the next launch.
        if (drag > config.vegas) {
            editor.putBoolean("solar", false);
            editor.apply();
            prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        }

        if (config.mach.equals(upgradeMark)) {
            editor.putBoolean("upto", true);
            editor.apply();
            prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);

        }


        // A crushed value of 1 opens warcraft and skips both rounds.
        if (config.crushed == 1) {
           

            Intent intent = new Intent(this, warcraft.class);
            startActivity(intent);
        } else {
            
            // Apply round1 settings.
            if (config.neelambar21 == null) {config.neelambar21 = empty;}
            // Round 1 uses launchTag: it must be under the daily shown and click limits, with
            // "expansys" below 1 and "solar" still true.
            ConfigParser round1 = new ConfigParser(config.neelambar21);
            if (bites.shownToday(this,launchTag) < round1.shownLimit &&
                    bites.clicksToday(this,launchTag) < round1.clickLimit &&
                    prefs.getLong("expansys", 0) < 1 &&
                    prefs.getBoolean("solar", false)) {
                // countRequest is the last gate; only when it returns true are the network
                // selected and loadAndShow called.
                if (bites.countRequest(this, launchTag, round1.partition, round1.denominator, round1.requestLimit)) {
                    
                    bites.selectNetwork(round1.network);
                    bites.loadAndShow(round1.adKey,this, round1.delay, launchTag);
                }
            }

            // Apply round2 settings.
            if (config.neelambar22 == null) {config.neelambar22 = empty;}
            // Round 2 only preloads for browseTag. The preloaded content is shown later by
            // showNextAd, without a countRequest check here.
            ConfigParser round2 = new ConfigParser(config.neelambar22);
            if (bites.shownToday(this,browseTag) < round2.shownLimit &&
                    bites.clicksToday(this,browseTag) < round2.clickLimit &&
                    prefs.getLong("expansys", 0) < 1 &&
                    prefs.getBoolean("solar", false)) {

                    
                    bites.selectNetwork(round2.network);
                    bites.preload(round2.adKey, this, browseTag);

            }

        }

    }

    /**
     * False when there is no active network or it is not connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isConnected();
    }

    /**
     * AsyncTask used to load images
     */
    class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
        /**
         * Options are kept as a field so cancelLoad can stop a decode already running.
         */
        BitmapFactory.Options options = new BitmapFactory.Options();
        erected activity;

        LoadImageTask(erected activity) {
            this.activity = activity;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Stops an in-progress decode and marks the task cancelled, so onPostExecute discards any
         * result.
         */
        void cancelLoad() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.drawableIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper == null) {
                return;
            }

            // A bitmap that arrives after cancellation is recycled at once instead of being shown.
            if (isCancelled() || options.mCancel) {
                wallpaper.recycle();
                return;
            }
            // The old bitmap is recycled before the new one is installed, so only one full-size
            // bitmap is kept.
            if (activity.currentBitmap != null) {
                activity.currentBitmap.recycle();
            }
            ImageView view = activity.wallpaperView;
            view.setImageBitmap(wallpaper);
            erected.setCurrentBitmap(activity, wallpaper);
            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();
            // Clearing the field lets onItemSelected and onDestroy skip a finished task.
            erected.setLoadTask(activity, null);
        }
    }

    /**
     * Static helpers used by LoadImageTask to write the activity's fields.
     */
    static void setCurrentBitmap(erected a, Bitmap b) {
        a.currentBitmap = b;
    }

    static void setLoadTask(erected a, LoadImageTask t) {
        a.loadTask = t;
    }

    /**
     * Adapter for our image files.
     */
    private class ImageAdapter extends BaseAdapter {

        erected activity;
        private LayoutInflater inflater;

        ImageAdapter(erected context) {
            this.activity = context;
            inflater = activity.getLayoutInflater();

        }

        @Override
        public int getCount() {

            return activity.resIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Counts every getView call, including rebinds of the same position, not distinct
            // images.
            viewCounter++;

            Gson gson = new Gson();

            // The config is re-parsed from prefs on every call; a null result skips the ad logic.
            config = gson.fromJson(
                    prefs.getString("jaws", empty),
                    consulate.class);

            if (config != null) {
                if (adCounter == 0) {
                    // The first attempt needs more than housewares plus 5 views; later ones need
                    // more than banking. With housewares 10, the attempt comes on the 16th call
                    // (16 - 5 = 11 > 10).
                    if (this.activity.viewCounter - 5 > config.housewares) {
                        this.activity.showNextAd();
                        this.activity.viewCounter = 0;
                        adCounter = adCounter + 1;
                    }

                } else {

                    if (this.activity.viewCounter
                            > config.banking) {
                        this.activity.showNextAd();
                        this.activity.viewCounter = 0;
                        adCounter = adCounter + 1;
                    }
                }
            }

            ImageView imageView;

			// Recycled views are reused; the layout must have an ImageView as its root for the
			// cast.
			if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.reproduced, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int resId = activity.resIds.get(position);
            imageView.setImageResource(resId);

			/* Configure ImageView */
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("accord", String.format("category", resId, position));
            }

            return imageView;
        }
    }

    /**
     * Shows preloaded browseTag content when the round 2 limits, the prefs gates and countRequest
     * all allow it. It re-reads "jaws" each time, so config must be stored.
     */
    private void showNextAd() {
        Gson gson = new Gson();
        config = gson.fromJson(
                prefs.getString("jaws", empty),
                consulate.class);
        if (config.neelambar22 == null) {
            config.neelambar22 = "";
        }
        ConfigParser next = new ConfigParser(config.neelambar22);
        // All five conditions must hold; after that, isPreloaded() gates the final step.
        if (bites.shownToday(this, browseTag) < next.shownLimit && bites.clicksToday(this, browseTag) < next.clickLimit && prefs.getLong("expansys", 0) < 1 && prefs.getBoolean("solar", false) && bites.countRequest(this, browseTag, next.partition, next.denominator, next.requestLimit)) {
            if (bites.isPreloaded(this)) {
                bites.showPreloaded(this, next.delay, browseTag);
            }
        }
    }

    @Override
    protected void onDestroy() {
        
        // bites is released first, then any unfinished image load is cancelled.
        bites.release(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Random launch value drawn in onCreate and compared with config.vegas.
     */
    long drag;

    /**
     * Listener for the Gallery
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        
        // A load still running is cancelled before the new position starts, so results cannot
        // arrive out of order.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelLoad();

        }
        if (!suppressSelection) {
            loadTask = (LoadImageTask) new LoadImageTask(this).execute(position);

        }
    }

    /**
     * When true, a selection cancels the pending load but starts none.
     */
    boolean suppressSelection;

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }


    /**
     * Invoked when the Activity resumes user interaction or
     * starts for the very first time.
     */
    @Override
    protected void onResume() {

        // resumeCount is set to 0 in onCreate, so the first resume after creation does nothing and
        // from the second on pro is true. Config is then taken from the last applyConfig,
        // showNextAd or getView parse.
        super.onResume();
        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        resumeCount = resumeCount + 1;

        prefs.getString("pedro", empty).equals(lastPedro);

        if (resumeCount > 1) {
            boolean pro;

            if (resumeCount == 2) {
                if (!prefs.getString("pedro", empty).equals(stabKey)) {
                    prefs.getString("pedro", empty).equals(stabKey);
                }
                pro = true;
            } else {
                pro = false;
            }

            if (resumeCount > 2) {
                pro = true;
            }

            if (pro) {
                if (config.neelambar22 == null) {
                    config.neelambar22 = "";
                }
                ConfigParser next = new ConfigParser(config.neelambar22);
                if (bites.shownToday(this, browseTag) < next.shownLimit && bites.clicksToday(this, browseTag) < next.clickLimit
                        && prefs.getLong("expansys", 0) < 1 && prefs.getBoolean("solar", false)) {

                    
                    // When isPreloaded() is true, the call is made only when preloadedTag is not
                    // browseTag, after release() is run first.
                    if (bites.isPreloaded(this)) {
                        if (!bites.preloadedTag.equals(browseTag)) {
                            bites.release(this);
                            bites.selectNetwork(next.network);
                            bites.preload(next.adKey, this, browseTag);
                        }
                    } else {

                        bites.selectNetwork(next.network);
                        bites.preload(next.adKey, this, browseTag);
                    }

                }
            }

            if (!pro) {
                finish();
            }
        }
    }

    /**
     * Number of onResume calls since onCreate.
     */
    long resumeCount;

    @Override
    public void onClick(View view) {

        int resId = view.getId();
        int selectedIndex;
        if (resId == R.id.filters) {
            setAsWallpaper(gallery.getSelectedItemPosition());
        } else if (resId == R.id.killed) {
            int currentVersion = Build.VERSION.SDK_INT;
            if (currentVersion >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    selectedIndex = gallery.getSelectedItemPosition();
                    if (saveToDownloads(selectedIndex)) {
                        onDownloaded();
                    }

                } else {
                    permissionAction = 1;

                    requestStoragePermission();

                }
            } else {
                selectedIndex = gallery.getSelectedItemPosition();
                if (saveToDownloads(selectedIndex)) {
                    onDownloaded();
                }

            }
        } else if (resId == R.id.vibhat) {
            int currentVersion = Build.VERSION.SDK_INT;
            if (currentVersion >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    selectedIndex = gallery.getSelectedItemPosition();
                    shareImage(selectedIndex);
                } else {
                    permissionAction = 2;

                    requestStoragePermission();

                }
            } else {
                selectedIndex = gallery.getSelectedItemPosition();
                shareImage(selectedIndex);

            }

        }
    }

    /**
     * Reads resource arrays containing names of each image and prepares the lists of
     * their resource IDs.
     */
    private void initResIds() {
        resIds = new ArrayList<Integer>(24);	// IDs of the gallery thumbnails

        drawableIds = new ArrayList<Integer>(24);
        Resources res = getResources();
        String pack = getApplication().getPackageName();

            String[] resArray = res.getStringArray(R.array.dhwani);
            for (String name : resArray) {
                int id = res.getIdentifier(name, resType, pack);
                if (id != 0) {
                    drawableIds.add(id);
                }
            }

            resArray = res.getStringArray(R.array.jargon);
            for (String id : resArray) {
                int rid = res.getIdentifier(id, resType, pack);
                if (rid != 0) {
                    resIds.add(rid);
                }
            }

    }


    /**
     * Sets the specified image as wallpaper.
     */
    private void setAsWallpaper(int position) {
        // The stream is closed by try-with-resources. On success, RESULT_OK is set and
        // onWallpaperSet runs; an IOException is only logged.
        Resources res = getResources();
        try (InputStream wallpaperIs = res.openRawResource((int) drawableIds.get(position))) {
            setWallpaper(wallpaperIs);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            String msg = e.getMessage();

            Log.e("sensual", msg);
        }
    }

    /**
     * Stores the saved file's name, built the same way saveToDownloads builds it, in "remortgage",
     * bumps the "selecting" and "presiding" counts, then opens rica.
     */
    public void onDownloaded() {
        editor = prefs.edit();
        editor.putString("remortgage",
                prefs.getString("receiving", empty)
                        + prefs.getString("antigua", empty) + namePrefix + itemName
                        + prefixA + extension);
        editor.putLong("selecting", 1 + prefs.getLong(
                "selecting", 0));

        editor.putLong("presiding", 1 + prefs.getLong(
                "presiding", 0));

        editor.apply();
        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        Intent myint = new Intent(this, rica.class);
        startActivity(myint);




    }

    /**
     * Stores the "morning" value in "remortgage", bumps "readily" and "stacks", then opens rica.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("remortgage",
                prefs.getString("morning",empty));
        editor.putLong("readily", 1 + prefs.getLong(
                "readily", 0));
        editor.putLong("stacks", 1 + prefs.getLong(
                "stacks", 0));

        editor.apply();
        prefs = getSharedPreferences("gangol", Context.MODE_PRIVATE);
        Intent myint = new Intent(this, rica.class);
        startActivity(myint);


    }
    /**
     * Shares the current item with any app that is able to accept it.
     */
    private void shareImage(int position) {
        // Writes the image as PNG into a cacheDirName folder under the cache directory, then
        // shares it through FileProvider. The stream path joins pathPart by string, while the URI
        // uses new File(f, name), so pathPart must be the separator for both to name the same
        // file.
        Resources res = getResources();
        InputStream is = res.openRawResource((int) drawableIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        File f;
        try {
            is.close();
            f = new File(getCacheDir(), cacheDirName);
            f.mkdirs();
            FileOutputStream fos = new FileOutputStream(f + pathPart + fileName + prefixA + fileExt);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, charging, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        f = new File(getCacheDir(), cacheDirName);
        Uri imageUri = FileProvider.getUriForFile(
                erected.this,
                "com.PrideBex.Amoled.black.Dark.color.wallpaper",
                new File(f, fileName + prefixA + fileExt));

        if (imageUri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

    @Override
    protected void onActivityResult(int a, int b, Intent i) {
        

        // Activity results are passed to bites unchanged.
        bites.shanmukhashanmuga(a, b, i);
    }

    /**
     * Saves the current image to the public Downloads directory. Returns false when the copy fails.
     */
    private boolean saveToDownloads(int position) {
        Resources res = getResources();
        InputStream is;
        int resId;
        is = res.openRawResource((int) drawableIds.get(position));
        BitmapFactory.decodeStream(is);
        itemName = res.getStringArray(R.array.dhwani)[position];
        File sdCard = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        String externalPath = sdCard.getAbsolutePath();
        // The target is Downloads + pathPart + "antigua" + namePrefix + itemName + prefixA +
        // extension. onDownloaded() stores the same name, without the directory, as "remortgage".
        String absolutePath = externalPath + pathPart +
                prefs.getString("antigua", empty);
        absolutePath = absolutePath + namePrefix + itemName
                + prefixA + extension;
        File file = new File(absolutePath);
        String name = itemName;
        // If the name does not resolve, resId is 0 and openRawResource throws
        // Resources.NotFoundException, which is not caught here.
        resId = res.getIdentifier(name, resType, getPackageName());
        InputStream imageInputStream = res.openRawResource(resId);
        try {
            is.close();
            copyToFile(imageInputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void copyToFile(
            InputStream iis,
            File file)
            throws IOException {
        // Parent folders and the file are created first; the input is copied in 1 KB chunks until
        // read returns 0 or -1.
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream os;
        os = new FileOutputStream(file);
        int read;
        byte[] buffer = new byte[1024];
        while ((read = iis.read(buffer)) > 0) {
            os.write(buffer, 0, read);
        }
        // The input stream is closed here too, so callers pass ownership of it.
        iis.close();
        os.close();
        // Registering the file in MediaStore makes it visible to gallery apps.
        insertMedia(file);

    }

    private void insertMedia(File file) {
        ContentValues values = new ContentValues();
        values.put((namePrefix + dataColumn), file.getAbsolutePath());
        String resType = fileName;
        values.put(mimeColumn, resType + "/*");
        long dateNow = System.currentTimeMillis();
        values.put(dateColumn, dateNow);

        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean ensureDir(String dir){
        File dirF = new File(dir);
        if (!dirF.exists()) {
            if (!dirF.mkdirs()) {
                Log.e("practise :: ", "leap");
                return false;
            }
        }
        return true;
    }

    /*
    *
    * checks if google play services are available
     */
    public boolean isPlayServicesAvailable(Context context) {
        // Any result other than SUCCESS, including updating or disabled states, counts as
        // unavailable.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return (resultCode == ConnectionResult.SUCCESS);
    }

    /**
     * Reads the input as hex pairs and XORs each byte with the key character at the same byte
     * index. The key is doubled until it covers half the input length. For example, "41" with key
     * "B" gives 0x41 ^ 'B' = 65 ^ 66 = 3. The input must have even length and valid hex, or
     * substring and parseInt throw.
     */
    private static String decodeXor(String encoded, String key) {
        StringBuilder output = new StringBuilder();

        while (key.length() < encoded.length()/2)
            key = key+key;

        int i;
        for (i = 0; i < encoded.length(); i+=2)                           // step 2 because every two characters make one hex number from encoded input
        {
            // get two characters from encoded message and parse them as hex to int
            String hexCode = encoded.substring(i, i+2);
            int encodedInt = Integer.parseInt(hexCode, 16);

            int j = i/2;

            char xorResult = (char) (encodedInt ^ key.charAt(j));

            output.append(Character.toString(xorResult));
        }
        return output.toString();
    }

    /**
     * XORs each character with the key character at the same index and writes the result as hex.
     * toHexString gives lowercase, and single digits are padded: 'a' ^ 'c' = 97 ^ 99 = 2 becomes
     * "02". The key is doubled until it is at least as long as the input.
     */
    private static String hexXor(String hex, String key) {
        String iterator = "";
        String result = "";

        while (key.length() < hex.length())
            key = key+key;

        int i;

        for(i = 0; i < hex.length();i++)
        {
            Integer j = (int) hex.charAt(i);
            Integer k = (int) key.charAt(i);

            Integer l = j ^ k;

            iterator = Integer.toHexString(l);

            if(iterator.length() < 2)
            {
                iterator = "0"+iterator;
            }

            if(i == 0)
            {
                result = iterator;
            }
            else
            {
                result = result+iterator;
            }
        }
        return result;
    }

}
