// Stands in for the ads SDK's InterstitialAd (play-services ads is not served): there is no ad
// network here, so a request loads nothing and show() covers the screen with a blank page that
// Back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * This stub always shows, while the SDK's show does nothing until an ad has loaded.
     */
    public void show() {
        new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
