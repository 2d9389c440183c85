/*
 * Plain holder of five public long fields and twelve public String fields, with no methods or
 * validation. Each field starts at its Java default, 0 or null.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

public class consulate {
    public long babes;
    public long banking;
    public long crushed;
    public String gajendra;
    public long housewares;
    public String mach;
    public String neelambar11;
    public String neelambar12;
    public String neelambar21;
    public String neelambar22;
    public String neelambar31;
    public String neelambar32;
    public String neelambar41;
    public String neelambar42;
    public String southern;
    public String specials;
    public long vegas;

}
