/*
 * Keeps app-wide purchase and premium flags and one reward timestamp in a single private
 * SharedPreferences file, held statically so callers need no Context. init must run first; before
 * it the getters return false or a fallback time and the boolean setters do nothing.
 */
package com.galnotor.logomaker.resources;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences
{
    public static String rewardUnlockTimeKey = "REWARD_UNLOCK_TIME";
    private static String iapCompletedKey = "iap_completed";
    /**
     * Null until init runs; setPreferenceValue is the one method that needs it to be set.
     */
    static SharedPreferences preferences;
    static String preferencesName = "SharedPreferenceKeyLogo";

    /*
        Shared Preferences Initialize
    */
    public static void init(Context context)
    {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static boolean isIapCompleted() {
        if (preferences != null) {
            return preferences.getBoolean(iapCompletedKey, false);
        }
        return false;
    }

    public static void setIapCompleted(boolean isCompleted) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(iapCompletedKey, isCompleted);
            editor.apply();
        }
    }

    public static Object getPreferenceValue(String key)
    {
        if (preferences != null && key.equalsIgnoreCase(rewardUnlockTimeKey)) {
            // Gives 0 when no time is stored yet, boxed as a Long.
            return preferences.getLong(rewardUnlockTimeKey, 0);
        }
        // Other keys, or no init, get the current time minus 172,800,000 ms, which is two days
        // earlier.
        return System.currentTimeMillis() - (2 * 24 * 60 * 60 * 1000);
    }

    public static void setPreferenceValue(String key, Object value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        // Only the reward key is written, and its value must be a Long for the cast to succeed.
        if (key.equalsIgnoreCase(rewardUnlockTimeKey)) {
            editor.putLong(key, (long) value);
        }
        editor.apply();
    }


    public static void setPremiumUser(boolean isPremiumUser)
    {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("PREMIUM_USER", isPremiumUser);
            editor.apply();
        }
    }

    public static boolean isPremiumUser()
    {
        if (preferences != null) {
            return preferences.getBoolean("PREMIUM_USER", false);
        }
        return false;
    }

}
