/*
 * Holds one native ad row for a RecyclerView. The constructor finds the UnifiedNativeAdView in the
 * item layout and registers one child view for each ad asset. Code that later binds an ad gets the
 * view through getAdView() and fills those registered views.
 */
package com.galnotor.logomaker.art;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import logoesport.maker.yadesign.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);

        // The media view is registered apart from the text and image assets below. Every id looked
        // up here must exist in the item layout, because findViewById returns null for a missing
        // id.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
