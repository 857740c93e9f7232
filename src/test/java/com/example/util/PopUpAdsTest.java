/*
 * Calls PopUpAds four times from a count of 0 and expects no dialog after two calls, a shown
 * dialog and a count of 0 after the third, and a count of 1 after the fourth.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PopUpAdsTest {

    @Test
    public void showsOnTheAdCountShowthCallThenCountsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AD_COUNT is static and shared, so it is set to 0 first; a leftover count would change
        // which call shows the ad.
        Constant.AD_COUNT = 0;
        PopUpAds.ShowInterstitialAds(activity);
        PopUpAds.ShowInterstitialAds(activity);
        assertNull(ShadowDialog.getLatestDialog());

        PopUpAds.ShowInterstitialAds(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Constant.AD_COUNT);
        PopUpAds.ShowInterstitialAds(activity);
        assertEquals(1, Constant.AD_COUNT);
    }
}
