/*
 * Text helpers: a display-width count that treats characters in one ideograph range as double
 * width, and a hex-string to byte-array decoder.
 */
package com.jd.battery.utils;

import java.util.regex.Pattern;

public final class TextMetrics {

    public static int getDisplayWidth(CharSequence str) {
        String temp;
        int i;
        int len = 0;
        for (i = 0; i < str.length(); i++) {
            temp = str.charAt(i)+"";
            String chinese = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(chinese);
            // Characters from U+4E00 to U+9FA5 count as 2 and all others as 1, so "a中" has width
            // 3.
            if(Pattern.matches(chinese,temp)) {
                len+=2;
            } else {
                len+=1;
            }
        }
        return len;
    }

    public static byte[] hexToBytes(String string) {

        // Two hex digits make one byte, and an odd trailing character is ignored, so "1F2" gives a
        // single byte, 0x1F.
        byte[] bytes = new byte[string.length() / 2];

        int i, j;

        for (i = 0, j = 0; i < bytes.length; i++) {
            int c0 = Character.digit(string.charAt(j++), 16) << 4;
            int c1 = Character.digit(string.charAt(j++), 16);

            bytes[i] = (byte) (c0 | c1);
        }

        return bytes;
    }

}
