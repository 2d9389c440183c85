package com.PrideBex.Amoled.black.Dark.color.wallpaper;

/**
 * Parses "guysLimit,stopValue,judgesLimit,tiveA,tiveB,tiveC,actionName,actionArg". Fewer than
 * eight fields, or a failed check, gives zero limits and empty strings. Fields after the eighth
 * are ignored.
 */
public class ConfigParser {
    long guysLimit;
    long stopValue;
    long judgesLimit;
    long tiveA, tiveB, tiveC;
    String actionName;
    String actionArg;

    public ConfigParser(String configString) {
        // split drops trailing empty fields, so "1,2,3,4,5,6,a," yields seven parts and falls back
        // to the defaults.
        String[] parts = configString.split(",");
        if(parts.length>7){
            // Fields 0–5 are checked as numbers before any is parsed.
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", ""))
                    && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", ""))
                    && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
                // Spaces are removed everywhere, so " 1 0" reads as 10.
                this.guysLimit = Long.parseLong(parts[0].replace(" ", ""));
                this.stopValue = Long.parseLong(parts[1].replace(" ", ""));
                this.judgesLimit = Long.parseLong(parts[2].replace(" ", ""));
                this.tiveA = Long.parseLong(parts[3].replace(" ", ""));
                this.tiveB = Long.parseLong(parts[4].replace(" ", ""));
                // tiveB is raised to at least 1. For example, "5,2,3,1,0,4,Show,x" gives tiveB 1
                // and actionName "show".
                if (tiveB<1){tiveB=1;}
                this.tiveC = Long.parseLong(parts[5].replace(" ", ""));
                this.actionName = parts[6].replace(" ", "").toLowerCase();
                this.actionArg = parts[7].replace(" ", "");
            } else {
                this.guysLimit = 0;
                this.stopValue = 0;
                this.judgesLimit = 0;
                this.tiveA = 0;
                this.tiveB = 0;
                this.tiveC = 0;
                this.actionName = "";
                this.actionArg = "";
            }
        }else{
            this.guysLimit = 0;
            this.stopValue = 0;
            this.judgesLimit = 0;
            this.tiveA = 0;
            this.tiveB = 0;
            this.tiveC = 0;
            this.actionName = "";
            this.actionArg = "";
        }

    }

    /**
     * True only for text Long.parseLong accepts: an optional sign and digits within long range. ""
     * returns false.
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
