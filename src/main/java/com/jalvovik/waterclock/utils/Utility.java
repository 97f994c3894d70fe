package com.jalvovik.waterclock.utils;

import android.content.Context;

/**
 * State shared by the screens for the life of the process.
 */
public class Utility {
    // Application context, set by MainActivity.
    public static Context CONTEXT;
    // Actions counted toward the next interstitial; above clicksPerAd each action asks for one.
    public static int clicksCount = 0;
    public static int clicksPerAd = 5;
}
