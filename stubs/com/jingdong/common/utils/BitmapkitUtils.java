package com.jingdong.common.utils;

import android.content.Context;

/**
 * Stand-in for the maker's native decoder (libjdbitmapkit.so, not available). No library is
 * shipped, so the call throws UnsatisfiedLinkError and the app-integrity check never passes.
 */
public class BitmapkitUtils {
    public static native byte[] encodeJni(byte[] data, boolean decode, Context context);
}
