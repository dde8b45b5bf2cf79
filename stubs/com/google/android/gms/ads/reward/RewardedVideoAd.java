// Stand-in for Google Mobile Ads (not served by any registry here): offline device, every load fails with ERROR_CODE_NETWORK_ERROR.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
