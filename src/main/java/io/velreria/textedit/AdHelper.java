/*
 * Initialises the Mobile Ads SDK and loads banner ads into MainActivity's ad view. initializeAd
 * must run first, because loadAd reuses the view it stores in MainActivity.mAdView.
 */
package io.velreria.textedit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AdHelper {

    public static void initializeAd()
    {
        MobileAds.initialize(MainActivity.context, "ca-app-pub-0000000000000000~0000000000");
        MainActivity.mAdView = MainActivity.activity.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.mAdView.loadAd(adRequest);
    }


    public static void loadAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.mAdView.loadAd(adRequest);
    }
}
