package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/** Shared start of the tests: a fresh app, and bites' statics as a new process has them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppState {
    Application app;
    SharedPreferences prefs;

    @Before
    public void knownState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("gangol", 0);
        // the preview's decode runs at once; its result still arrives through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Field field : bites.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                field.set(null, !type.isPrimitive() ? null : type == boolean.class ? (Object) false : (Object) 0);
            }
        }
        bites.directUnityGame = bites.directUnityPlacement = bites.unityGame = bites.unityPlacement = "";
    }

    ActivityController<erected> launch() {
        ActivityController<erected> controller = Robolectric.buildActivity(erected.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    String setting(String key) {
        return prefs.getString(key, "");
    }

    /** The remote config node, as erected addresses it (settings must be loaded). */
    DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(setting("qualified") + setting("scroll"));
    }

    static <T> T read(DatabaseReference reference, Class<T> type) {
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return type.cast(value[0]);
    }

    void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    /** A config whose rounds always pass the random "solar" draw. */
    static consulate config(String round1, String round2) {
        consulate config = new consulate();
        config.vegas = Long.MAX_VALUE;
        config.housewares = 1000;
        config.banking = 1000;
        config.mach = "";
        config.southern = "";
        config.specials = "";
        config.neelambar21 = round1;
        config.neelambar22 = round2;
        return config;
    }

    /** Stores config as the cached one, at a version no bundled version exceeds. */
    void cache(consulate config, long version) {
        prefs.edit().putString("jaws", new Gson().toJson(config)).putLong("linux", version).commit();
    }

    /** An ad round that passes its limits and every request. */
    static String round(long flies, String network, String adKey) {
        return "5," + flies + ",5,0,1,1000000," + network + "," + adKey;
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
