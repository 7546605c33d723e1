/*
 * Loads one interstitial ad through the Google Mobile Ads SDK as soon as an instance is built, and
 * shows it on request. The constructor stores the context and runs the setup. The setup registers
 * test devices, starts the SDK and requests an ad. The load callback fills mInterstitialAd and
 * sets the shared adLoaded flag. displayAd clears that flag, shows the held ad if there is one,
 * and drops the reference once the ad has appeared.
 */
package com.eldarel.imageload;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class AdDisplay {
    Context context;
    /**
     * Static, so the flag is shared by every instance; each new instance resets it to false, and
     * only a successful load sets it true.
     */
    static boolean adLoaded;
    /**
     * Null until the load callback delivers an ad, and null again after a failed load or after the
     * ad has been shown.
     */
    InterstitialAd mInterstitialAd;

    AdDisplay(Context context){
        this.context=context;
        adLoaded=false;
        adInit();
    }

    /**
     * API call to make device 'ready' to show ads
     */
    private void adInit(){
        String adUnitId=context.getResources().getString(R.string.actual_interstitial_adunit_id);

        //Test devices ids for creating and testing ads
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("26F13A4707C22BD0220B5B101EB1A92B"))
                        .build());

        // The completion listener does nothing, and the ad load below is issued straight away
        // without waiting for it.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        //Load the InterstitialAd
        InterstitialAd.load(context, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Runs asynchronously after the request, so a displayAd call before this
                        // point finds a null ad and shows nothing.
                        mInterstitialAd = interstitialAd;
                        //Set boolean value for actual display call
                        adLoaded=true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    public void destroyAd(){

    }

    /**
     * Clears adLoaded even when no ad is held, and only the constructor loads a new ad.
     */
    public void displayAd(){
        adLoaded=false;
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown; the ad can only be shown once
                    mInterstitialAd = null;
                }
            });
            //Function call to display ad
            mInterstitialAd.show((Activity)context);
        }

    }

}
