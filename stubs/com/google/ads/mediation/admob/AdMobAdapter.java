// Stand-in for Google Mobile Ads (not served by any registry here): the AdMob network, named as the key of its request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
