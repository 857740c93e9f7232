/*
 * Counts calls in the shared static Constant.AD_COUNT and, on reaching Constant.AD_COUNT_SHOW,
 * resets the count to 0 and loads and shows a new interstitial.
 */
package com.example.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Paces the interstitial: every Constant.AD_COUNT_SHOW-th call shows one.
 */
public class PopUpAds {

    public static void ShowInterstitialAds(Context mContext) {
        Constant.AD_COUNT++;
        // Example: with AD_COUNT_SHOW at 3 and the count at 0, the first two calls only count and
        // the third shows an ad.
        if (Constant.AD_COUNT == Constant.AD_COUNT_SHOW) {
            Constant.AD_COUNT = 0;
            InterstitialAd interstitialAd = new InterstitialAd(mContext);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.show();
        }
    }
}
