/*
 * Checks the rules the jobs rely on: how ConfigParser falls back, how bites.countRequest spaces
 * out requests, how the remote version chooses between the cached and the downloaded config, the
 * storage gate on download, which store the rate button opens, when the prompt offers remind
 * later, the prompt's continue ad, and picking an ad network by name. It builds on AppState's
 * helpers and uses the kill switch as a visible mark of which config a launch applied.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppState {

    /**
     * A config with crushed 1 makes the launch open warcraft, so seeing it next shows that config
     * was the one applied.
     */
    private void assertKillSwitchApplied() {
        assertEquals(warcraft.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void configStringFallsBackToDefaultsWhenShortOrNotNumeric() {
        // One bad field voids the whole string: even "1,2,3,4,5,6,a," with six good numbers and a
        // trailing empty key parses to all zeros with an empty network and key, and a fallback
        // denominator stays 0, unlike a parsed 0, which reads as 1.
        for (String bad : new String[]{"", "1,2,3,4,5,6,a,", "x,2,3,4,5,6,a,b", "1,2,3, ,5,6,a,b", "1,2,3,x,5,6,a,b", "1,2,3,4,5,,a,b"}) {
            ConfigParser parsed = new ConfigParser(bad);
            assertEquals(bad, 0, parsed.shownLimit + parsed.delay + parsed.clickLimit
                    + parsed.partition + parsed.denominator + parsed.requestLimit);
            assertEquals(bad, "", parsed.network + parsed.adKey);
        }
    }

    @Test
    public void countRequestLetsThroughEveryNthRequestAfterTheFirstOnesBelowTheLimit() {
        erected a = launch().get();
        String tag = setting("benz");
        // The value under "chew" plus the tag is taken as today's shows; one more than it as the
        // last argument leaves room, while exactly it makes the call return false.
        long shown = prefs.getLong("chew" + tag, 0);
        StringBuilder passed = new StringBuilder();
        // With 2 and 3 as arguments, requests 1 to 11 pass only at 3, 6 and 9.
        for (int request = 1; request <= 11; request++) {
            if (bites.countRequest(a, tag, 2L, 3L, shown + 1)) {
                passed.append(request).append(' ');
            }
        }
        assertEquals("3 6 9 ", passed.toString());
        assertFalse(bites.countRequest(a, tag, 2L, 3L, shown));
    }

    @Test
    public void remoteVersionDecidesBetweenCachedAndDownloadedConfig() {
        // The first launch loads settings, and the second, with Play services and an empty node,
        // seeds the node at the bundled version.
        launch();
        node().setValue(null);
        installPlayServices();
        launch();
        long bundled = prefs.getLong("linux", 0);
        // The killed config marks whether the cached config is the one applied.
        consulate killed = config("", "");
        killed.crushed = 1;

        // same version: the cached config is applied, the node's is not downloaded
        cache(killed, bundled);
        launch();
        assertKillSwitchApplied();

        // 999: the cached config is applied
        ConfigHolder remote = read(node(), ConfigHolder.class);
        // A stamp of 999 is not downloaded: the cached config stays and the stored version stays
        // bundled.
        remote.stamp = 999;
        node().setValue(remote);
        launch();
        assertKillSwitchApplied();
        assertEquals(bundled, prefs.getLong("linux", 0));

        // no Play services: the cached config counts only from the bundled version up
        remote.stamp = bundled + 1;
        node().setValue(remote);
        // Without Play services a cache at bundled minus 1 is ignored, so nothing starts; at the
        // bundled version it applies.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        cache(killed, bundled - 1);
        launch();
        assertNull(nextStarted());
        cache(killed, bundled);
        launch();
        assertKillSwitchApplied();

        // no network: the same
        installPlayServices();
        // With no active network the cache applies as well, though the node is one version ahead,
        // and the stored version does not move.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertKillSwitchApplied();
        assertEquals(bundled, prefs.getLong("linux", 0));
    }

    @Test
    public void downloadSavesOnlyOnceStorageIsGranted() {
        erected a = launch().get();
        // Without storage granted the click only requests it; a denial saves nothing and leaves
        // "selecting" at 0, and the Downloads list can be null while the folder does not exist.
        a.findViewById(R.id.killed).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        assertTrue(saved == null || saved.length == 0);
        assertEquals(0, prefs.getLong("selecting", 0));

        // Clicking again asks again, and granting now saves one file and sets "selecting" to 1.
        a.findViewById(R.id.killed).performClick();
        request = shadowOf(a).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length);
        assertEquals(1, prefs.getLong("selecting", 0));
    }

    @Test
    public void rateOpensThePreferredStoreAppWhenInstalled() {
        launch();
        // Registers an activity in the package named by "tune" that handles VIEW for the scheme of
        // the "shameek" setting.
        ComponentName store = new ComponentName(setting("tune"), setting("tune") + ".Store");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter listing = new IntentFilter(Intent.ACTION_VIEW);
        listing.addCategory(Intent.CATEGORY_DEFAULT);
        listing.addDataScheme(Uri.parse(setting("shameek")).getScheme());
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, listing);

        rica r = Robolectric.buildActivity(rica.class).setup().get();
        // With it installed, rate targets that component directly, at "shameek" plus the package
        // name, in a new task, and still sets "expansys" to 1.
        r.findViewById(R.id.expanded).performClick();
        Intent opened = nextStarted();
        assertEquals(store, opened.getComponent());
        assertEquals(setting("shameek") + app.getPackageName(), opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, prefs.getLong("expansys", 0));
    }

    @Test
    public void promptOffersRemindLaterOnlyAfterEnoughUse() {
        erected a = launch().get();
        // After one set the prompt hides remind later.
        a.findViewById(R.id.filters).performClick();
        rica first = Robolectric.buildActivity(rica.class).setup().get();
        assertEquals(View.GONE, first.findViewById(R.id.convenient).getVisibility());

        // The loop adds "bilateral" more sets, bilateral plus 1 in all; the next prompt then shows
        // remind later, hides trophy, and closes when remind later is clicked.
        for (long use = 1; use <= Long.parseLong(setting("bilateral")); use++) {
            a.findViewById(R.id.filters).performClick();
        }
        rica later = Robolectric.buildActivity(rica.class).setup().get();
        assertEquals(View.VISIBLE, later.findViewById(R.id.convenient).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.trophy).getVisibility());
        later.findViewById(R.id.convenient).performClick();
        assertTrue(later.isFinishing());
    }

    @Test
    public void continueShowsTheAdPreloadedForThePrompt() {
        launch();
        consulate prompt = config("", "");
        // neelambar32 holds the prompt's round; the prompt preloads it, and trophy shows it under
        // the "edition" tag instead of closing.
        prompt.neelambar32 = round(0, setting("naming"), "unit");
        cache(prompt, Long.MAX_VALUE);
        rica r = Robolectric.buildActivity(rica.class).setup().get();
        r.findViewById(R.id.trophy).performClick();
        assertFalse(r.isFinishing());
        assertEquals(1, bites.shownToday(r, setting("edition")));
    }

    @Test
    public void adNetworkIsChosenByNameAndUnityShowsTheLoadedPlacement() {
        launch();
        // A launch round on the "mahaj" network with "game#placement" as key runs at once and
        // records one click for "benz" today.
        cache(config(round(0, setting("mahaj"), "game#placement"), ""), Long.MAX_VALUE);
        erected a = launch().get();
        assertEquals(1, bites.clicksToday(a, setting("benz")));

        // A network name that matches none, here "none", starts no waiting screen and preloads
        // nothing.
        cache(config(round(3000, "none", "unit"), round(0, "none", "unit")), Long.MAX_VALUE);
        erected b = launch().get();
        assertNull(shadowOf(b).getNextStartedActivityForResult());
        assertFalse(bites.isPreloaded(b));
    }
}
