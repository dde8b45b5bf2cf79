/*
 * Lists the saved PNG logos newest first and, for users who are not premium, mixes in native ads
 * and shows an interstitial on leaving. onCreate shows a loading fragment and fills menuItems with
 * file paths. Premium users then see the collection at once; otherwise the interstitial and native
 * ads start loading, and the list appears only after every expected ad request has answered.
 * menuItems holds both path strings and ad objects and is handed to the collection fragment
 * through getMenuItems. finish() is overridden so any close first offers the interstitial, and the
 * ad's close handler calls the real finish.
 */
package com.galnotor.logomaker;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galnotor.logomaker.art.CollectionFragment;
import com.galnotor.logomaker.art.LoadingFragment;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LifecycleActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logoesport.maker.yadesign.R;

public class MyCollectionActivity extends LifecycleActivity {
    /**
     * resultCount counts ad responses, whether loaded or failed. expectedAdCount is how many ads
     * were requested. The menu is built once the two are equal.
     */
    private int resultCount, expectedAdCount;
    private List<Object> menuItems = new ArrayList<>();
    /**
     * Loaded ads, kept both for insertion into the menu and for destruction in onDestroy.
     */
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private AdLoader nativeAdLoader;

    private InterstitialAd interstitialAd;

    /**
     * Collects the absolute paths of the non-directory .png files in the app's folder under the
     * public Pictures directory. A missing folder or a null listing leaves menuItems unchanged.
     */
    private void loadPictureFiles() {

        File directory = new File (Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES) + File.separator + "SweetLogoMaker");

        if (directory.isDirectory ()) {
            File[] files = directory.listFiles();

            if (files != null) {

                DatedFile[] sortedFiles = new DatedFile[files.length];

                for (int i = 0; i < files.length; i++)
                    sortedFiles[i] = new DatedFile(files[i]);

                // Sorted oldest first by modification time, then walked backwards, so the newest
                // file is added first.
                Arrays.sort(sortedFiles);

                for (int i = sortedFiles.length - 1; i >= 0; i--) //reverse order
                    if (!sortedFiles[i].file.isDirectory()
                            && sortedFiles[i].file.getName().endsWith(".png")) {
                        File file = sortedFiles[i].file;
                        menuItems.add(file.getAbsolutePath());
                    }

            }
        }

    }


    private void insertAdsIntoMenu() {

        Log.d("LOGO_Art", "insertAdsInMenuItems: with total ads : " + nativeAds.size());

        // Called after each response, but it only goes on once every expected response is in.
        if (resultCount != expectedAdCount) {
            Log.d("LOGO_Art", "Returning without adding ads : result size : " + resultCount +
                    "     ads to load : " + expectedAdCount);
            return;
        }

        // an ad at every third position, cycling through the loaded ads
        if (nativeAds.size() > 0) {
            // Each insertion shifts the list, so stepping by three leaves two files between ads.
            // With files a, b, c, d the list becomes ad, a, b, ad, c, d, and the loop stops at i =
            // 6. j wraps around so the loaded ads take turns.
            for (int i = 0, j = 0; i < menuItems.size(); i += 3) {
                Object ad = nativeAds.get(j);
                menuItems.add(i, ad);
                j++;
                if (j >= nativeAds.size()) j = 0;
            }
        }
        // Also reached with no ads at all, when every request failed.
        showMenu();
    }

    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Calls the superclass finish directly, because the overridden finish would try to
                // show the ad again.
                MyCollectionActivity.super.finish();
            }
        });

        interstitialAd.setAdUnitId(getString(R.string.admob_mediation_interstitial_navigate));
        interstitialAd.loadAd(NativeAdUtils.createAdRequest());
    }

    private void showMenu() {

        Log.d("LOGO_Art", "loadMenu: ");

        LifecycleState state = getState();

        // The fragment is committed only while the activity is created, started or resumed, since
        // a commit after the state has been saved throws. In any other state the activity closes
        // instead.
        if (state == LifecycleState.STARTED || state == LifecycleState.CREATED || state ==
                LifecycleState.RESUMED) {

            CollectionFragment cf = new CollectionFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.fragment_container, cf);

            fragmentTransaction.commit();

        } else {
            // Goes through the overridden finish, so an interstitial that has already loaded may
            // still show.
            finish();
        }
    }

    private void loadNativeAds() {

        // The counters and the list are reset so that no earlier batch counts toward this one.
        resultCount = 0;
        nativeAds.clear();

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.admob_native_ad_my_work));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAds.add(unifiedNativeAd);
                resultCount++;

                // While the loader is still fetching more ads, insertion waits for a later
                // callback.
                if (!nativeAdLoader.isLoading()) insertAdsIntoMenu();
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                // A failure counts as a response, so the menu is not held back by an ad that never
                // arrives.
                resultCount++;

                // a network error: stop waiting for the remaining ads
                if (i == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    resultCount = expectedAdCount;
                }

                insertAdsIntoMenu();
            }
        });

        nativeAdLoader = builder.build();

        // One ad per two files plus one, capped at two. For example, 0 or 1 files request 1 ad,
        // and 2 or more files request 2.
        expectedAdCount = (menuItems.size() / 2) + 1;

        if (expectedAdCount > 2) expectedAdCount = 2;

        nativeAdLoader.loadAds(NativeAdUtils.createAdRequest(), expectedAdCount);
    }

    // shows the interstitial when it is ready, otherwise finishes at once
    public void showInterstitialOrFinish() {

        // Premium users never create the interstitial, so a null one falls through to a plain
        // finish.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }

    }

    public List<Object> getMenuItems() {
        // Returns the list itself, so the fragment sees the ads inserted into it.
        return menuItems;
    }

    @Override
    public void finish() {
        showInterstitialOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_collection_with_native_ad);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Only on a fresh start. After recreation, the fragment manager restores the fragments
        // that were already there.
        if (savedInstanceState == null) {

            LoadingFragment lf = new LoadingFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.fragment_container, lf);
            fragmentTransaction.commit();

            loadPictureFiles();

            if (AppPreferences.isPremiumUser()) {
                showMenu();
            } else {
                setupInterstitialAd();
                loadNativeAds();
            }

        }

    }

    /**
     * Pairs a file with its modification time, read once at construction, and orders such pairs by
     * that time ascending. Equal times compare as 0.
     */
    class DatedFile implements Comparable {
        public File file;
        public long lastModified;

        public DatedFile(File file) {
            this.file = file;
            lastModified = file.lastModified();
        }

        @Override
        public int compareTo(Object o) {
            long u = ((DatedFile) o).lastModified;
            return (lastModified < u ? -1 : (lastModified == u ? 0 : 1));
        }

    }

    @Override
    protected void onDestroy() {

        if (nativeAds.size() > 0) {
            for (UnifiedNativeAd nativeAd : nativeAds) {
                // Every loaded native ad is destroyed to release it, including ads that were never
                // inserted into the menu.
                nativeAd.destroy();
            }
        }
        super.onDestroy();
    }
}
