// Stand-in for Google Mobile Ads (not served by any registry here): the reward of a watched video.
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, unlike the real interface.
 */
public interface RewardItem {
}
