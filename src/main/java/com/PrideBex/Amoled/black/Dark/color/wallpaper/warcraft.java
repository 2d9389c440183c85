package com.PrideBex.Amoled.black.Dark.color.wallpaper;

import android.app.Activity;

/**
 * Opened by erected.applyConfig instead of any ad round when the config's crushed is 1.
 */
public class warcraft extends Activity {
}
