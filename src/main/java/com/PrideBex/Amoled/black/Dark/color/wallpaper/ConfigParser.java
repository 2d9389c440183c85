/*
 * Turns one comma-separated string into six long limits and two strings, which the ad screens read
 * straight from the fields after construction. The constructor does all the work and there is no
 * later parse call, so each new string needs a new instance.
 */
package com.PrideBex.Amoled.black.Dark.color.wallpaper;

/**
 * Parses "shownLimit,delay,clickLimit,partition,denominator,requestLimit,network,adKey". Fewer than
 * eight fields, or a failed check, gives zero limits and empty strings. Fields after the eighth
 * are ignored.
 */
public class ConfigParser {
    long shownLimit;
    long delay;
    long clickLimit;
    long partition, denominator, requestLimit;
    String network;
    String adKey;

    /**
     * split(",") drops trailing empty fields, so "1,2,3,4,5,6,net," has seven parts and falls to
     * the zero branch. Spaces are stripped from every field, the key included. An empty string
     * splits to one part and also gives zeros.
     */
    public ConfigParser(String configString) {
        String[] parts = configString.split(",");
        if(parts.length>7){
            // Fields 0–5 are checked as numbers before any is parsed.
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", ""))
                    && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", ""))
                    && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
                this.shownLimit = Long.parseLong(parts[0].replace(" ", ""));
                this.delay = Long.parseLong(parts[1].replace(" ", ""));
                this.clickLimit = Long.parseLong(parts[2].replace(" ", ""));
                this.partition = Long.parseLong(parts[3].replace(" ", ""));
                this.denominator = Long.parseLong(parts[4].replace(" ", ""));
                // denominator is raised to at least 1. For example, "5,2,3,1,0,4,Show,x" gives
                // denominator 1 and network "show".
                if (denominator<1){denominator=1;}
                this.requestLimit = Long.parseLong(parts[5].replace(" ", ""));
                this.network = parts[6].replace(" ", "").toLowerCase();
                this.adKey = parts[7].replace(" ", "");
            } else {
                // In this branch denominator stays 0, while the parsed branch keeps it at 1 or
                // more.
                this.shownLimit = 0;
                this.delay = 0;
                this.clickLimit = 0;
                this.partition = 0;
                this.denominator = 0;
                this.requestLimit = 0;
                this.network = "";
                this.adKey = "";
            }
        }else{
            this.shownLimit = 0;
            this.delay = 0;
            this.clickLimit = 0;
            this.partition = 0;
            this.denominator = 0;
            this.requestLimit = 0;
            this.network = "";
            this.adKey = "";
        }

    }

    /**
     * Checks by parsing and discards the value, so signed numbers such as "-3" or "+3" pass.
     * Decimals, empty strings and values outside the long range fail.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
