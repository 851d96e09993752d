/*
 * Reads the printLog setting once and exposes it as one flag per log level; the log methods only
 * test these flags and produce no output.
 */
package com.jd.battery.log;

import com.jd.battery.config.Config;

public final class LogFlags {
    /**
     * Evaluated at class load with default false, so any value other than "true"
     * (case-insensitive) disables every level.
     */
    public static final boolean printLogEnabled = Boolean.parseBoolean(Config.getConfig("printLog", "false"));

    public static final boolean infoEnabled  = printLogEnabled;
    public static final boolean warnEnabled  = printLogEnabled;
    public static final boolean debugEnabled = printLogEnabled;
    public static final boolean errorEnabled = printLogEnabled;

    // The log output itself is compiled out; only the flag checks remain.
    public static void logInfo () {
        if(!infoEnabled);
    }

    public static void logError () {
        if(!errorEnabled);
    }

    public static void logDebug () {
        if(!printLogEnabled);
    }

    public static void logVerbose () {
        if(!errorEnabled);
    }

    public static void logWarn () {
        if(!warnEnabled);
    }
}
