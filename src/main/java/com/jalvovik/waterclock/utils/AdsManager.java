package com.jalvovik.waterclock.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Process-wide singleton for the ads: each screen's banner and one interstitial shared by all
 * screens, kept on the application context.
 */
public class AdsManager {
    private static AdsManager instance;
    private final String TAG = "AdsManager";
    private final InterstitialAd interstitialAd;

    private AdsManager(Context context) {
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    public void createAndShowBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial once one has loaded; until then each call asks for another.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e(TAG, "showInterstitial: not loaded yet");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
