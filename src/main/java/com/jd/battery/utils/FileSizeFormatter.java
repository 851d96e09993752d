/*
 * Formats a byte count as a short string with one decimal place and a B, K, M or G suffix, using
 * 1024-based units.
 */
package com.jd.battery.utils;

import java.text.DecimalFormat;

public final class FileSizeFormatter {

    /**
     * The pattern keeps at least one integer digit and one decimal place, so 2 prints as "2.0".
     */
    public static DecimalFormat formatter = new DecimalFormat("#####0.0");

    public static String formatSize(float size) {
        float KB = 1024;
        float MB = 1024 * 1024;
        float GB = 1024 * 1024 * 1024;

        // Negative sizes print as "0.0B".
        if (size < 0)
            return formatter.format(0) + "B";

        if (size < KB) {
            return formatter.format(size) + "B";
        }
        else if (size < MB) {
            // E.g. 1536 falls between KB and MB and prints as "1.5K".
            float kbSize = size / KB;
            return formatter.format(kbSize) + "K";
        }
        else if (size < GB) {
            float mbSize = size / MB;
            return formatter.format(mbSize) + "M";
        }
        else {
            float gbSize = size / GB;
            return formatter.format(gbSize) + "G";
        }
    }

}
