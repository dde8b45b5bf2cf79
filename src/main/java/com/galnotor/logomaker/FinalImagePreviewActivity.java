/*
 * Shows a finished logo from the "extra_uri" extra and offers sharing, rating, more apps and,
 * where allowed, re-editing. The name used for re-editing comes from "art_file_name", or is cut
 * out of "extra_path". The edit button appears only when "preview_only" is false and
 * ArtFileChecker accepts that name. Users who are not premium also get one native ad, loaded
 * asynchronously into the ad container and destroyed along with the activity. The rate and edit
 * clicks are logged to analytics.
 */
package com.galnotor.logomaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.model.ArtFileChecker;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.testing.SurveyActivity;

import logoesport.maker.yadesign.R;

public class FinalImagePreviewActivity extends Activity {

    /**
     * A base name with no folder or extension. It stays null when neither name extra is present.
     */
    String fileName = null;
    Uri imageUri = null;
    boolean previewOnly = false;

    private FirebaseAnalytics analytics;


    private AdLoader adLoader;
    private UnifiedNativeAd nativeAd;
    private LinearLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.save_dialog);


        // "art_file_name" wins. Otherwise the name is cut from "extra_path" between the last
        // '/' and the first '.' after it, or the end, e.g. "/dir/logo7.png" gives "logo7".
        if (getIntent().getStringExtra("art_file_name") != null) {
            fileName = getIntent().getStringExtra("art_file_name");
        } else {
            String extra_path = getIntent().getStringExtra("extra_path");
            if (extra_path != null) {
                fileName = extra_path.substring(extra_path.lastIndexOf('/') + 1);
                if (fileName.indexOf('.') >= 0) {
                    fileName = fileName.substring(0, fileName.indexOf('.'));
                }
            }
        }
        // The same URI feeds both the preview image and the shared stream.
        imageUri = getIntent().getParcelableExtra("extra_uri");
        previewOnly = getIntent().getBooleanExtra("preview_only", false);
        // The click listeners set up here read analytics, which is assigned a few lines below.
        // Clicks can only arrive after onCreate returns, so by then it is set.
        setupViews();
        if (!AppPreferences.isPremiumUser()) {
            loadNativeAd();
        }

        analytics = FirebaseAnalytics.getInstance(this);

        Log.d("LOGO_ART", "onCreate: File name is : " + fileName);
    }

    /**
     * Replaces whatever the container holds with a freshly inflated ad layout filled from the
     * given ad. If the inflater service is unavailable, nothing changes.
     */
    private void populateAdView(ViewGroup view, UnifiedNativeAd ad) {
        LayoutInflater inflater =
                (LayoutInflater) view.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View adView = inflater
                    .inflate(R.layout.native_ad_banner, null);
            UnifiedNativeAdView nativeAdView =
                    adView.findViewById(R.id.ad_view);

            NativeAdUtils.populateNativeAdView(ad, nativeAdView);
            view.removeAllViews();
            view.addView(adView);

        }
    }

    /**
     * Requests a single native ad from the preview-screen unit. A failure is only logged: the
     * container keeps its contents and no new request is made.
     */
    private void loadNativeAd() {
        adContainer = findViewById(R.id.saveDialogAdView);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_ad_preview_screen));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Kept in a field so onDestroy can destroy it.
                nativeAd = unifiedNativeAd;
                populateAdView(adContainer, nativeAd);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
            }
        });
        adLoader = builder.build();
        adLoader.loadAd(NativeAdUtils.createAdRequest());
    }

    private void setupViews() {

        ImageView imageViewMainImage = findViewById(R.id.afterSaveMainImage);
        imageViewMainImage.setImageURI(imageUri);

        LinearLayout share = findViewById(R.id.imageButtonShareCollage);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An ACTION_SEND carrying the image stream plus a text made of the share_text
                // string followed by the app's store address, offered through a chooser.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share_text)
                                + "https://play.google" +
                        ".com/store/apps/details?id" +
                                "=logoesport.maker.yadesign"
                );
                shareIntent.setType("image/jpeg");

                startActivity(Intent.createChooser(shareIntent,
                        getResources().getString(R.string.share_app)));

            }
        });

        LinearLayout rateLayout = findViewById(R.id.imageButtonRateApp);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("user_clicked_rate", null);
                AppUtils.openStoreListing(FinalImagePreviewActivity.this, true);
            }
        });

        LinearLayout moreAppsLayout = findViewById(R.id.imageButtonMoreApps);
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openStoreListing(FinalImagePreviewActivity.this, false);
            }
        });

        final LinearLayout editButton = findViewById(R.id.imageButtonEditNameArt);
        // Hidden in preview-only mode. Otherwise ArtFileChecker decides from fileName, which can
        // be null at this point.
        if (previewOnly || !ArtFileChecker.canEditArtFile(this, fileName)) {
            editButton.setVisibility(View.GONE);
        }
        else {
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analytics.logEvent("own_logo_edited", null);


                    Intent intent = new Intent(FinalImagePreviewActivity.this,
                            CreateTextActivity.class);
                    // The editor gets fileName under "path_string", together with the flag and
                    // collage-type extras it reads.
                    intent.putExtra("is path there", true);
                    intent.putExtra("path_string", fileName);
                    intent.putExtra("collageType", "mannualCollage");
                    FinalImagePreviewActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // nativeAd is null when no ad loaded or the user is premium. Otherwise it is destroyed to
        // release its resources.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void startSurvey(View view) {
        Intent intent = new Intent(this, SurveyActivity.class);
        startActivity(intent);
    }
}
