package com.galnotor.logomaker.custom_art;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.galnotor.logomaker.art.ArtListFragment;
import com.galnotor.logomaker.art.LoadingFragment;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LifecycleActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logoesport.maker.yadesign.R;

/**
 * Lists the name-art designs shipped in assets/name_art, with native ads between them for
 * non-premium users, drawn with the user's words when "user_text" is given.
 */
public class ShowDifferentArt extends LifecycleActivity {
    public static final String ART_FOLDER = "name_art";

    private final List<Object> artList = new ArrayList<>();
    private final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private String userText;
    private AdLoader nativeAdLoader;
    private int resultCount, expectedAdCount;

    public List<Object> getArtList() {
        return artList;
    }

    public String getUserText() {
        return userText;
    }

    private void loadArtFiles() {
        try {
            String[] names = getAssets().list(ART_FOLDER);
            Arrays.sort(names);
            for (String name : names) {
                artList.add(ART_FOLDER + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAds() {
        resultCount = 0;
        nativeAds.clear();

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_ad_my_work));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAds.add(unifiedNativeAd);
                resultCount++;
                if (!nativeAdLoader.isLoading()) insertAdsIntoList();
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                resultCount++;
                // a network error: the rest will not come either
                if (i == AdRequest.ERROR_CODE_NETWORK_ERROR) resultCount = expectedAdCount;
                insertAdsIntoList();
            }
        });
        nativeAdLoader = builder.build();

        expectedAdCount = Math.min(artList.size() / 3 + 1, 3);
        nativeAdLoader.loadAds(NativeAdUtils.createAdRequest(), expectedAdCount);
    }

    // Once every requested ad has answered, puts an ad after every third art and shows the list.
    private void insertAdsIntoList() {
        if (resultCount < expectedAdCount) return;
        if (nativeAds.size() > 0) {
            for (int i = 3, j = 0; i < artList.size(); i += 4) {
                artList.add(i, nativeAds.get(j));
                j = (j + 1) % nativeAds.size();
            }
        }
        showArtList();
    }

    private void showArtList() {
        LifecycleState state = getState();
        if (state == LifecycleState.CREATED || state == LifecycleState.STARTED
                || state == LifecycleState.RESUMED) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, new ArtListFragment());
            transaction.commit();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(getApplicationContext(), this);
        // Set before super.onCreate, where a restored ArtListFragment already reads them.
        userText = getIntent().getBooleanExtra("keep_original_text", false)
                ? null : getIntent().getStringExtra("user_text");
        loadArtFiles();
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new LoadingFragment());
            transaction.commit();

            if (AppPreferences.isPremiumUser()) {
                showArtList();
            } else {
                loadNativeAds();
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (UnifiedNativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
