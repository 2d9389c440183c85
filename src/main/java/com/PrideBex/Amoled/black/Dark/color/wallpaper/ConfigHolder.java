package com.PrideBex.Amoled.black.Dark.color.wallpaper;

/**
 * Holds a consulate value together with a long stamp, both public and assigned directly by
 * callers.
 */
public class ConfigHolder {
    public consulate config;
    public long stamp;
}
