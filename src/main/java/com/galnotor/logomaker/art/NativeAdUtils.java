/*
 * Static helpers for ads and sharing. createAdRequest builds a request capped at G-rated content.
 * The two-argument populateNativeAdView fills a native ad layout by finding its children by id.
 * The one-argument overload uses both of these to load an ad and swap it into an activity's ad
 * slot. shareApp stands apart and sends a plain-text share through a chooser.
 */
package com.galnotor.logomaker.art;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Random;

import logoesport.maker.yadesign.R;

public class NativeAdUtils {
    private static Random random = new Random();
    public static AdRequest createAdRequest() {
        Bundle extras = new Bundle();
        // Sent as AdMob network extras, a max_ad_content_rating of "G" limits the ads served to
        // content rated for general audiences.
        extras.putString("max_ad_content_rating", "G");

        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Finds each asset view by id inside adView rather than through registered getters. The layout
     * must therefore contain every id used here, because the lookups are used without null checks.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        String hl = nativeAd.getHeadline();
        String adv = nativeAd.getAdvertiser();
        String bd = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        String price = nativeAd.getPrice();
        String store = nativeAd.getStore();
        Double rating = nativeAd.getStarRating();
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getHeadline()---" + hl);
        // Headline, body and call-to-action are set only when present; a null value leaves the
        // view's existing text in place.
        if (hl != null) {
            TextView headline = adView.findViewById(R.id.ad_headline);
            headline.setText(hl);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getBody()---" + bd);
        if (bd != null) {
            TextView body = adView.findViewById(R.id.ad_body);
            body.setText(bd);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getCallToAction()---" + cta);
        if (cta != null) {
            Button callToAction = adView.findViewById(R.id.ad_call_to_action);
            callToAction.setText(cta);
        }
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();
        // The media view is registered before setNativeAd so the SDK can place the ad's main image
        // or video in it.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        if (icon == null) {
            adView.findViewById(R.id.ad_icon).setVisibility(View.GONE);
        } else {
            ((ImageView) adView.findViewById(R.id.ad_icon)).setImageDrawable(icon.getDrawable());
            adView.findViewById(R.id.ad_icon).setVisibility(View.VISIBLE);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getPrice()---" + price);
        if (price == null) {
            // A missing price uses INVISIBLE instead of the GONE used for the other optional
            // assets, so the price keeps its space in the layout.
            adView.findViewById(R.id.ad_price).setVisibility(View.INVISIBLE);
        } else {
            adView.findViewById(R.id.ad_price).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.ad_price)).setText(price);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getStore()---" + store);
        if (store == null) {
            adView.findViewById(R.id.ad_store).setVisibility(View.GONE);
        } else {
            adView.findViewById(R.id.ad_store).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.ad_store)).setText(store);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getStarRating()---" + rating);
        if (rating == null) {
            adView.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.findViewById(R.id.ad_stars))
                    .setRating(rating.floatValue());
            adView.findViewById(R.id.ad_stars).setVisibility(View.VISIBLE);
        }
        Log.d("LOGO_Art", "populateNativeAdView: nativeAd.getAdvertiser()---" + adv);
        if (adv == null) {
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.GONE);
        } else {
            ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(adv);
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one native ad and shows it in the activity's homeAdLayout once it arrives, so it may
     * be called before setContentView.
     */
    public static void populateNativeAdView(final Activity activity) {
        // The ad unit id comes from a string resource; every call builds a new loader and makes
        // one request.
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.admob_native_ad_my_work));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                ViewGroup slot = activity.findViewById(R.id.homeAdLayout);
                // Inflated with the slot as parent, so the slot's layout params apply, but not
                // attached; it is added only after the slot is cleared.
                View adLayout = activity.getLayoutInflater().inflate(R.layout.native_ad_banner, slot, false);
                // The generic findViewById is inferred as UnifiedNativeAdView here, so the
                // layout's ad_view element must be of that type or a ClassCastException is thrown.
                populateNativeAdView(unifiedNativeAd, adLayout.findViewById(R.id.ad_view));
                // Clearing first means a later call replaces the shown ad instead of stacking a
                // second one beside it.
                slot.removeAllViews();
                slot.addView(adLayout);
            }
        });
        // Loading is asynchronous, so this returns before the listener runs; no failure listener
        // is set, so a failed load leaves the slot as it was.
        builder.build().loadAd(createAdRequest());
    }

    /** Shares the app's store link as text through a chooser. */
    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The message is the share_text string followed directly by the store listing address
        // built from this app's package name, with no separator added.
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_app)));
    }
}
