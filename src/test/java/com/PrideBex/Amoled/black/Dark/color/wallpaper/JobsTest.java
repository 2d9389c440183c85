/*
 * Drives each job a person does in the wallpaper app through the real screens under Robolectric:
 * launching erected, setting, downloading and sharing a wallpaper, the ad rounds at launch and
 * while browsing, the waiting screen biggest, the prompt rica and the promo screen shenzhen.
 * Almost every test launches erected first, which loads the app's settings into the preferences
 * that setting() and node() read, and only then reads keys or caches a config. Ad tests cache a
 * config at version Long.MAX_VALUE so that it is the one applied, relaunch, and read the outcome
 * from bites' per-tag daily counters and from the activities started.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job in JOBS.md, started where a person starts it. */
public class JobsTest extends AppState {

    /**
     * Maps a gallery position to its drawable: the name at that index of the dhwani array is
     * resolved with the resource type held in the "europa" setting, so settings must already be
     * loaded by a launch; Resources.getIdentifier yields 0 for a name it cannot find.
     */
    private int image(int index) {
        Resources res = app.getResources();
        return res.getIdentifier(res.getStringArray(R.array.dhwani)[index], setting("europa"), app.getPackageName());
    }

    /**
     * Native graphics make BitmapFactory decode real pixels, which the preview pixel comparison
     * below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchLoadsSettingsAndShowsTheSelectedWallpaper() {
        // Resolves the launcher intent the way the home screen does, so the first match shows the
        // manifest names erected as the entry point.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo start = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(erected.class.getName(), start.activityInfo.name);

        erected a = launch().get();
        // After one launch the "chennai" count is 1, the stored version "linux" equals the bundled
        // "stuart" setting, and the cached config's crushed is 0, so no kill switch applies.
        assertEquals(1, prefs.getLong("chennai", 0));
        assertEquals(Long.parseLong(setting("stuart")), prefs.getLong("linux", 0));
        assertEquals(0, new Gson().fromJson(setting("jaws"), consulate.class).crushed);
        Gallery gallery = a.findViewById(R.id.sort);
        // The gallery's adapter holds one item per entry of the jargon array.
        assertEquals(app.getResources().getStringArray(R.array.jargon).length, gallery.getAdapter().getCount());

        gallery.setSelection(2);
        // AppState runs the decode inline, but its result is posted to the main looper, so idling
        // is needed before the preview holds the bitmap; the top-left pixel of the preview must
        // match a fresh decode of image(2).
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = a.findViewById(R.id.endocrine);
        assertEquals(BitmapFactory.decodeResource(app.getResources(), image(2)).getPixel(0, 0),
                ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));

        // A second launch raises "chennai" to 2, so the value counts launches.
        launch();
        assertEquals(2, prefs.getLong("chennai", 0));
    }

    @Test
    public void remoteConfigSeedsAnEmptyNodeAndDownloadsAnotherVersion() {
        // The first launch loads the settings node() needs to address the config; clearing the
        // node and installing Play services makes the next launch find it empty and seed it.
        launch();
        node().setValue(null);
        installPlayServices();
        launch();
        // The seeded node carries the bundled version as its stamp and a config whose vegas comes
        // from the "attractive" setting.
        ConfigHolder seeded = read(node(), ConfigHolder.class);
        assertEquals(prefs.getLong("linux", 0), seeded.stamp);
        assertEquals(Long.parseLong(setting("attractive")), seeded.config.vegas);

        // A node one version ahead with crushed 1 is downloaded on the next launch: its stamp is
        // stored, it replaces the cached config, and its kill switch opens warcraft.
        ConfigHolder other = new ConfigHolder();
        other.stamp = seeded.stamp + 1;
        other.config = config("", "");
        other.config.crushed = 1;
        node().setValue(other);
        launch();
        assertEquals(other.stamp, prefs.getLong("linux", 0));
        assertEquals(1, new Gson().fromJson(setting("jaws"), consulate.class).crushed);
        assertEquals(warcraft.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void killSwitchOpensWarcraftAndRunsNoAdRound() {
        // The first launch loads the settings the round needs; the killed config has a launch
        // round waiting 3000 ms that would otherwise start the waiting screen.
        launch();
        consulate killed = config(round(3000, setting("naming"), "unit"), "");
        killed.crushed = 1;
        cache(killed, Long.MAX_VALUE);
        erected a = launch().get();
        assertEquals(warcraft.class.getName(), nextStarted().getComponent().getClassName());
        // Nothing starts after warcraft and the "benz" tag counts no show today, so no ad round
        // ran.
        assertNull(nextStarted());
        assertEquals(0, bites.shownToday(a, setting("benz")));
    }

    @Test
    public void setAsWallpaperSetsItCountsAndOpensThePrompt() {
        erected a = launch().get();
        // Clicking "filters" puts a bitmap on the system wallpaper, sets "readily" and "stacks" to
        // 1, copies the "morning" setting into "remortgage" for the prompt to show, and opens
        // rica.
        a.findViewById(R.id.filters).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, prefs.getLong("readily", 0));
        assertEquals(1, prefs.getLong("stacks", 0));
        assertEquals(setting("morning"), setting("remortgage"));
        assertEquals(rica.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void downloadCopiesTheImageIntoDownloadsAndRegistersIt() throws Exception {
        // Granting storage beforehand skips the permission request, so the click saves at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        erected a = launch().get();
        a.findViewById(R.id.killed).performClick();

        // Exactly one file is saved, byte for byte the raw resource of gallery position 0, the
        // selection right after launch.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        byte[] imageBytes = app.getResources().openRawResource(image(0)).readAllBytes();
        assertArrayEquals(imageBytes, Files.readAllBytes(saved[0].toPath()));
        // The file is also registered in MediaStore's external images with its path, an image MIME
        // type and a date added.
        ShadowContentResolver.InsertStatement insert =
                shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved[0].getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertTrue(insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE).startsWith("image/"));
        assertTrue(insert.getContentValues().containsKey(MediaStore.Images.Media.DATE_ADDED));
        // The save sets "selecting" and "presiding" to 1, records the file name at the end of
        // "remortgage", and opens rica.
        assertEquals(1, prefs.getLong("selecting", 0));
        assertEquals(1, prefs.getLong("presiding", 0));
        assertTrue(setting("remortgage").endsWith(saved[0].getName()));
        assertEquals(rica.class.getName(), nextStarted().getComponent().getClassName());

        // A second click leaves the first file's bytes as they were.
        a.findViewById(R.id.killed).performClick();
        assertArrayEquals(imageBytes, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void shareAsksForStorageThenSendsThePngThroughTheFileProvider() throws Exception {
        erected a = launch().get();
        // Without storage granted the click only asks for it: Robolectric records the request as a
        // started ACTION_REQUEST_PERMISSIONS intent, and nothing else starts.
        a.findViewById(R.id.vibhat).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this reports every
        // permission granted.
        int[] granted = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // Once granted, a chooser wraps an ACTION_SEND of a PNG whose URI authority is the package
        // name and which carries a read grant for the receiving app.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), image.getAuthority());
        assertEquals("image/png", send.getType());
        // The URI's last segment names a file in the "influences" folder of the cache directory,
        // which must decode as a bitmap.
        File png = new File(new File(app.getCacheDir(), setting("influences")), image.getLastPathSegment());
        assertNotNull(BitmapFactory.decodeFile(png.getPath()));
    }

    @Test
    public void adsAtLaunchShowAfterTheWaitingScreenAndPreloadForLater() {
        // Round 1 waits 3000 ms at launch and round 2, with no wait, is only preloaded, both on
        // the network named by "naming"; round(3000, n, k) builds "5,3000,5,0,1,1000000,n,k", read
        // as shown limit 5, delay 3000, click limit 5, partition 0, denominator 1 and request
        // limit 1000000.
        launch();
        cache(config(round(3000, setting("naming"), "unit-1"), round(0, setting("naming"), "unit-2")), Long.MAX_VALUE);
        erected a = launch().get();
        // The waiting screen is started for a result, with the round's delay passed as "flies",
        // while round 2's ad is already preloaded.
        ShadowActivity.IntentForResult waiting = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(biggest.class.getName(), waiting.intent.getComponent().getClassName());
        assertEquals(3000, waiting.intent.getLongExtra("flies", 0));
        assertTrue(bites.isPreloaded(a));

        // A RESULT_OK from the waiting screen shows round 1's ad: "pedro" takes the "tote" setting
        // and the "benz" tag counts one show.
        shadowOf(a).callOnActivityResult(waiting.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals(setting("tote"), setting("pedro"));
        assertEquals(1, bites.shownToday(a, setting("benz")));
    }

    @Test
    public void browsingShowsThePreloadedAdAfterEnoughBinds() {
        launch();
        // Only round 2 runs here, with housewares 20 and banking 2.
        consulate browsing = config("", round(0, setting("naming"), "unit"));
        browsing.housewares = 20;
        browsing.banking = 2;
        cache(browsing, Long.MAX_VALUE);
        ActivityController<erected> controller = launch();
        erected a = controller.get();
        Gallery gallery = a.findViewById(R.id.sort);
        String tag = setting("noticeable");

        // The loop tops the binds up to 25 from the viewCounter the launch left; nothing shows
        // until the 26th bind, which shows the preloaded ad under the "noticeable" tag.
        for (int bind = a.viewCounter; bind < 25; bind++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(0, bites.shownToday(a, tag));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, bites.shownToday(a, tag));

        // After a pause and resume the loop tops binds up to 2 with no show, and the third bind
        // shows a second ad.
        controller.pause().resume();
        for (int bind = a.viewCounter; bind < 2; bind++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(1, bites.shownToday(a, tag));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(2, bites.shownToday(a, tag));
    }

    @Test
    public void dailyLimitStopsShowsOnceReached() {
        launch();
        // Shown limit 1 with no wait: the second launch shows the ad and the third is refused, so
        // today's count stays 1.
        cache(config("1,0,1,0,1,1000000," + setting("naming") + ",unit", ""), Long.MAX_VALUE);
        launch();
        erected a = launch().get();
        assertEquals(1, bites.shownToday(a, setting("benz")));
    }

    @Test
    public void waitingScreenShowsItsTextAndReturnsOkAfterTheDelay() {
        launch();
        // The waiting screen is started by hand with a 1500 ms delay and the "wedding" setting;
        // its first text view shows the "proofs" setting and its window is fullscreen.
        Intent wait = new Intent(app, biggest.class).putExtra("flies", 1500L).putExtra("wedding", setting("wedding"));
        biggest b = Robolectric.buildActivity(biggest.class, wait).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) b.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(setting("proofs"), ((TextView) screen.getChildAt(0)).getText().toString());
        assertTrue((b.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // At 1400 ms it is still open; at 1500 ms it finishes with RESULT_OK and an extra keyed by
        // the "ponnan" setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(b.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertTrue(shadowOf(b).getResultIntent().hasExtra(setting("ponnan")));
    }

    @Test
    public void promptRatesThenPromotesAndClosesWhenLeftForThePromo() {
        erected a = launch().get();
        a.findViewById(R.id.filters).performClick();
        // rica is built from the intent that setting the wallpaper started, and shows "remortgage"
        // in its bauer view.
        ActivityController<rica> controller = Robolectric.buildActivity(rica.class, nextStarted()).setup();
        rica r = controller.get();
        assertEquals(setting("remortgage"), ((TextView) r.findViewById(R.id.bauer)).getText().toString());

        // The first rate click opens the store page at "pumped" plus the package name and sets
        // "expansys" to 1; coming back does not close the prompt.
        r.findViewById(R.id.expanded).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(setting("pumped") + app.getPackageName(), store.getDataString());
        assertEquals(1, prefs.getLong("expansys", 0));
        controller.pause().resume();
        assertFalse(r.isFinishing());

        // The second click opens shenzhen instead; once that screen has been created, resuming the
        // prompt closes it.
        r.findViewById(R.id.expanded).performClick();
        assertEquals(shenzhen.class.getName(), nextStarted().getComponent().getClassName());
        Robolectric.buildActivity(shenzhen.class).setup();
        controller.pause().resume();
        assertTrue(r.isFinishing());

        // A prompt built with no intent closes when trophy is clicked.
        rica next = Robolectric.buildActivity(rica.class).setup().get();
        next.findViewById(R.id.trophy).performClick();
        assertTrue(next.isFinishing());
    }

    @Test
    public void promoScreenOpensEachTileSharesTheAppAndCloses() {
        launch();
        // Title and body come from the "wheels" and "burden" settings.
        shenzhen s = Robolectric.buildActivity(shenzhen.class).setup().get();
        assertEquals(setting("wheels"), ((TextView) s.findViewById(R.id.glazed)).getText().toString());
        assertEquals(setting("burden"), ((TextView) s.findViewById(R.id.chick)).getText().toString());

        // Tiles and setting keys pair by index: each tile opens "pumped" plus the package name
        // stored under its key.
        int[] tiles = {R.id.powerpc, R.id.scots, R.id.fuck, R.id.play, R.id.deepinder, R.id.accurately, R.id.naked, R.id.chandan};
        String[] apps = {"akshay", "overdose", "dalton", "slovenia", "teerthankar", "laabh", "bansilal", "prey"};
        for (int i = 0; i < tiles.length; i++) {
            s.findViewById(tiles[i]).performClick();
            assertEquals(setting("pumped") + setting(apps[i]), nextStarted().getDataString());
        }

        // The share menu item sends "pumped" plus this app's package as text, typed by the
        // "expires" setting.
        shadowOf(s).clickMenuItem(R.id.action_share);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("pumped") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("expires"), share.getType());

        // The exit button is the last child of the view nested two levels inside mainLL; clicking
        // it finishes the screen.
        ViewGroup tiled = (ViewGroup) ((ViewGroup) ((ViewGroup) s.findViewById(R.id.mainLL)).getChildAt(0)).getChildAt(0);
        View exit = tiled.getChildAt(tiled.getChildCount() - 1);
        exit.performClick();
        assertTrue(s.isFinishing());

        // Building the screen again with no cached "jaws" config checks that it still starts.
        prefs.edit().remove("jaws").commit();
        Robolectric.buildActivity(shenzhen.class).setup();
    }

    @Test
    public void leavingTheGalleryReleasesThePreloadedAd() {
        launch();
        // Round 2 names the "deceased" network; the launch preloads its ad, and destroying erected
        // releases it.
        cache(config("", round(0, setting("deceased"), "placement")), Long.MAX_VALUE);
        ActivityController<erected> controller = launch();
        assertTrue(bites.isPreloaded(controller.get()));
        controller.pause().stop().destroy();
        assertFalse(bites.isPreloaded(controller.get()));
    }

    @Test
    public void configStringIsParsedAsItsCommentsSay() {
        // Fields are trimmed, the network is lower-cased, a denominator of 0 reads as 1, and the
        // ninth field is ignored.
        ConfigParser parsed = new ConfigParser("5, 2,3,1,0,4,Show, x,ignored");
        assertEquals(5, parsed.shownLimit);
        assertEquals(2, parsed.delay);
        assertEquals(3, parsed.clickLimit);
        assertEquals(1, parsed.partition);
        assertEquals(1, parsed.denominator);
        assertEquals(4, parsed.requestLimit);
        assertEquals("show", parsed.network);
        assertEquals("x", parsed.adKey);
    }
}
