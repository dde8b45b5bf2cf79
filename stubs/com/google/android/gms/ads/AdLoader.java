// Stand-in for Google Mobile Ads (not served by any registry here): offline native ad loader, every load fails with ERROR_CODE_NETWORK_ERROR.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** One request for up to maxNumberOfAds ads; offline it fails once as a whole. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        AdRequest.failOnMainThread(adListener);
    }

    /** Always false: only the ad-loaded callback asks, and offline no ad ever loads. */
    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored; no request is sent.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** Offline no ad ever loads, so the listener is never called. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
