/*
 * Runs the app's home screen, which starts setup when first created and routes its buttons to
 * other screens. On a fresh start, onCreate loads downloadable fonts into the shared AppUtils
 * maps, loads a rewarded ad and connects the Play Billing client. The billing client then caches
 * product details and passes every purchase, whether already owned or just made, through
 * handlePurchases, which stores the unlock flags in AppPreferences. The navigation buttons first
 * set the shared nextScreen field and then call showAdThenNextScreen. That method either shows a
 * loaded interstitial, whose close callback opens the screen, or opens the screen at once.
 * showRewardDialog offers either the two in-app products or a rewarded ad.
 */
package com.galnotor.logomaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.custom_art.ShowDifferentArt;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.utils.FontQueryBuilder;
import com.galnotor.logomaker.resources.PermissionHelper;
import com.galnotor.logomaker.views.PageIndicatorView;
import com.galnotor.logomaker.views.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import logoesport.maker.yadesign.R;

public class LogoMakerHomeActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Set in onCreate from AppUtils.getScreenWidth() and kept static so that other classes can
     * read it after this activity is created.
     */
    public static int screenWidth;
    /**
     * Static so that other screens can reach the same rewarded ad. It is only created in a fresh
     * onCreate when the reward unlock time is not today and no purchase is completed, so it may
     * stay null.
     */
    public static RewardedVideoAd rewardedAd;
    /**
     * Maps each product id to the SkuDetails returned by querySkuDetailsAsync. It stays empty
     * until that reply arrives, so lookups made earlier return null.
     */
    public static HashMap<String, SkuDetails> productDetails = new HashMap();
    private InterstitialAd interstitialAd;
    /**
     * Created lazily by getFontHandler, so every font request shares one background looper, which
     * onDestroy stops.
     */
    private Handler fontHandler;
    /**
     * Static and built only in a fresh onCreate. After recreate() it keeps the client from the
     * earlier instance instead of building a new one.
     */
    public static BillingClient billingClient;
    /**
     * Holds the destination chosen by the last button press. openNextScreen reads it later,
     * possibly only when the interstitial closes, so it must be set before showAdThenNextScreen
     * runs.
     */
    private NextScreen nextScreen;
    private FirebaseAnalytics firebaseAnalytics;


    /**
     * Requests every font named in downloadable_font_names and fills AppUtils.downloadedFonts as
     * each typeface arrives. Each success also adds the font name to the "downloaded_font_names"
     * set in the "lang_pref" preferences, which loadEnglishFonts reads next.
     */
    private void loadDownloadableFonts() {
        Log.d("LOGO_Art", "checkForDownloadableFonts: on HomeActivity");
        SharedPreferences sharedPrefs = getSharedPreferences("lang_pref", MODE_PRIVATE);
        // Copied into a new HashSet because the set returned by getStringSet must not be changed
        // in place. The callbacks add to this copy and save it again.
        final Set<String> downloadedFontNames = new HashSet<String>(sharedPrefs.getStringSet("downloaded_font_names", new HashSet<String>()));
        // Cleared before the requests so that the map only holds typefaces retrieved in this run.
        AppUtils.downloadedFonts.clear();
        String[] fonts = getResources().getStringArray(R.array.downloadable_font_names);
        for (final String fontName : fonts) {
            // Each callback captures its own fontName, so its log line and map key refer to the
            // font that was requested.
            FontsContractCompat.FontRequestCallback landingCallback =
                    new FontsContractCompat.FontRequestCallback() {
                        @Override
                        public void onTypefaceRequestFailed(int reason) {
                            Log.d("LOGO_Art", "onTypefaceRequestFailed: Unable to load this font : " + fontName + "  for the reason : " + reason);
                            super.onTypefaceRequestFailed(reason);
                        }

                        @Override
                        public void onTypefaceRetrieved(Typeface typeface) {
                            Log.d("LOGO_Art", "onTypefaceRetrieved: We have retrieved the font - " + fontName);
                            AppUtils.downloadedFonts.put(fontName, typeface);
                            downloadedFontNames.add(fontName);
                            // Saves the whole set after each success, so the names persist even if
                            // other requests fail or never return.
                            sharedPrefs.edit().putStringSet("downloaded_font_names", downloadedFontNames).apply();
                            super.onTypefaceRetrieved(typeface);
                        }
                    };
            requestFont(this, fontName, landingCallback);
        }
        // Writes the names back before any request may have returned. The stored set is then at
        // least what was read at the start.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putStringSet("downloaded_font_names", downloadedFontNames);
        editor.apply();
    }

    /**
     * Requests the union of the saved "downloaded_font_names" and the
     * downloadable_font_names_english array, and puts each result into AppUtils.englishFonts.
     * Names that also appear in downloadable_font_names are skipped, because loadDownloadableFonts
     * already requests them.
     */
    private void loadEnglishFonts() {
        Log.d("LOGO_Art", "checkForDownloadableFonts: on HomeActivity");
        AppUtils.englishFonts.clear();
        String[] fonts = getResources().getStringArray(R.array.downloadable_font_names_english);
        List<String> languageFonts = Arrays.asList(getResources().getStringArray(R.array.downloadable_font_names));
        SharedPreferences sharedPrefs = getSharedPreferences("lang_pref", MODE_PRIVATE);
        Set<String> downloadedFontNames = new HashSet<String>(sharedPrefs.getStringSet("downloaded_font_names", new HashSet<String>()));
        // Adding to a set merges duplicates. A name that is both saved and in the English array is
        // therefore requested only once.
        downloadedFontNames.addAll(Arrays.asList(fonts));
        for (final String fontName : downloadedFontNames) {
            // Example: if the saved set is {A, B}, the English array is {B, C} and the language
            // array is {A}, then only B and C are requested here.
            if (languageFonts.contains(fontName))
                continue;
            FontsContractCompat.FontRequestCallback landingCallback =
                    new FontsContractCompat.FontRequestCallback() {
                        @Override
                        public void onTypefaceRequestFailed(int reason) {
                            Log.d("LOGO_Art", "onTypefaceRequestFailed: Unable to load this font : " + fontName + "  for the reason : " + reason);
                            super.onTypefaceRequestFailed(reason);
                        }

                        @Override
                        public void onTypefaceRetrieved(Typeface typeface) {
                            Log.d("LOGO_Art", "onTypefaceRetrieved: We have retrieved the font - " + fontName);
                            AppUtils.englishFonts.put(fontName, typeface);
                            super.onTypefaceRetrieved(typeface);
                        }
                    };
            requestFont(this, fontName, landingCallback);
        }
    }

    /**
     * The billing client built in onCreate is given its own anonymous listener, which forwards
     * updates to handlePurchases. Purchase updates from that client arrive there, not through this
     * method.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * Applies each purchase state to the stored flags for the two known product ids and ignores
     * any other id. This method is called both for purchases already on the account, from the
     * billing setup callback, and for new updates from the builder's listener.
     */
    private void handlePurchases(List<Purchase> list) {
        for (final Purchase purchase : list) {
            Log.d("LOGO_Art", "onPurchasesUpdated - purchase : " + purchase);
            // purchase state: 1 is purchased, 2 is pending
            switch (purchase.getPurchaseState()) {
                // State 0 clears the stored flag for that product, so a product in this state no
                // longer counts as unlocked.
                case 0:
                    switch (purchase.getSku()) {
                        case "unlock_stickers_n_edit_feature":
                            AppPreferences.setIapCompleted(false);
                            break;
                        case "premium_user_main":
                            AppPreferences.setPremiumUser(false);
                            break;
                    }
                    break;
                case 1:
                    switch (purchase.getSku()) {
                        case "unlock_stickers_n_edit_feature":
                            // An unacknowledged purchase only sets the flag after the
                            // acknowledgement returns response code 0 (OK). If the acknowledgement
                            // fails, the flag stays unset until the purchase is seen again.
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParamsBuilder = AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParamsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                                AcknowledgePurchaseParams acknowledgePurchaseParams = acknowledgePurchaseParamsBuilder.build();
                                AcknowledgePurchaseResponseListener mListener = new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
                                        Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage());
                                        if (billingResult.getResponseCode() == 0) {
                                            AppPreferences.setIapCompleted(true);
                                            Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: Setting purchase successfull..... unlocking all the stickers..");
                                        }
                                    }
                                };
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, mListener);
                            } else {
                                AppPreferences.setIapCompleted(true);
                                Log.d("LOGO_Art", "checkPurchases : Setting purchase successfull..... unlocking all the stickers..");
                            }
                            break;
                        // Follows the same acknowledge-then-grant path as the unlock product, but
                        // sets the premium flag.
                        case "premium_user_main":
                            if (!purchase.isAcknowledged()) {
                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParamsBuilder = AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParamsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                                AcknowledgePurchaseParams acknowledgePurchaseParams = acknowledgePurchaseParamsBuilder.build();
                                AcknowledgePurchaseResponseListener mListener = new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
                                        Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage());
                                        if (billingResult.getResponseCode() == 0) {
                                            AppPreferences.setPremiumUser(true);
                                            Log.d("LOGO_Art", "onAcknowledgePurchaseResponse: Setting purchase successfull..... unlocking all the stickers..");
                                        }
                                    }
                                };
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, mListener);
                            } else {
                                AppPreferences.setPremiumUser(true);
                                Log.d("LOGO_Art", "checkPurchases : Setting purchase successfull..... unlocking all the stickers..");
                            }
                            break;
                    }
                    break;
                // For a pending purchase, shows one dialog per pending item that offers to start
                // the billing flow again for the same product id.
                case 2:
                    AlertDialog dialog = new AlertDialog.Builder(LogoMakerHomeActivity.this).create();
                    dialog.setTitle("Purchase Pending...");
                    dialog.setMessage("Dear User, you have an purchase pending on your account. Do you want to go ahead with the purchase ?");
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            // Uses the cached SkuDetails for this id, so the details must already
                            // have arrived from querySkuDetailsAsync.
                            flowParamsBuilder.setSkuDetails(productDetails.get(purchase.getSku()));
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            BillingResult responseCode = billingClient.launchBillingFlow(LogoMakerHomeActivity.this, flowParams);
                            Log.d("LOGO_Art-D", "onClick: Billing Response Code : " + responseCode.getResponseCode());
                            Log.d("LOGO_Art-D", "onClick: Billing Response Code : " + responseCode.getDebugMessage());

                            // The codes are only logged: 0 (OK) and 7 (ITEM_ALREADY_OWNED) share a
                            // branch, and 1 is user cancellation. The result of the flow itself
                            // comes back through the purchases listener.
                            switch (responseCode.getResponseCode()) {
                                case 7:
                                case 0:
                                    Log.d("LOGO_Art-D", "onClick: Billing Response Code : OK or ITEM_ALREADY_OWNED");
                                    break;
                                case 1:
                                    Log.d("LOGO_Art-D", "onClick: Billing Response Code : USER_CANCELLED");
                                    break;
                            }
                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
            }
        }

    }


    /**
     * Starts the "fonts" HandlerThread on first use and wraps its looper. Later calls return the
     * same handler, so all font fetches run in sequence on that one thread.
     */
    private Handler getFontHandler() {
        if (fontHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            fontHandler = new Handler(handlerThread.getLooper());
        }
        return fontHandler;
    }

    /**
     * Only called for non-premium users, so interstitialAd stays null for premium users.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext());
        // Navigation waits for the ad to close. If the listener did not open the next screen,
        // pressing a button while the ad is showing would lead nowhere after it closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openNextScreen();
            }
        });
        interstitialAd.setAdUnitId(getString(R.string.admob_mediation_interstitial_start));
        interstitialAd.loadAd(NativeAdUtils.createAdRequest());
    }

    /**
     * Builds the Intent for the destination stored in nextScreen. A null nextScreen would throw
     * when the switch reads it, so callers set it first.
     */
    private void openNextScreen() {
        Intent intent = null;
        switch (nextScreen) {
            case CREATE_LOGO:
                intent = new Intent(LogoMakerHomeActivity.this, CreateTextActivity.class);
                // The extras are read by the target activities. Their exact values must match what
                // those screens expect.
                intent.putExtra("collageType", "mannualCollage");
                break;
            case SHOW_CUSTOM_ART:
                intent = new Intent(LogoMakerHomeActivity.this, ShowDifferentArt.class);
                intent.putExtra("keep_original_text", true);
                break;
            case SHOW_MY_WORK:
                intent = new Intent(LogoMakerHomeActivity.this, MyCollectionActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Builds the query string with FontQueryBuilder and asks the Google Play services font
     * provider for it, checked against the certificate array resource. The fetch runs on the
     * shared font handler, and the result goes to the given callback.
     */
    private void requestFont(final Context context, String fontName, FontsContractCompat.FontRequestCallback landingCallback) {
        FontQueryBuilder request =
                new FontQueryBuilder(fontName);
        String query = request.build();
        Log.d("LOGO_Art", "Requesting a font. Query: " + query);
        FontsContractCompat.requestFont(
                context,
                new FontRequest(
                        "com.google.android.gms.fonts",
                        "com.google.android.gms",
                        query,
                        R.array.com_google_android_gms_fonts_certs),
                landingCallback,
                getFontHandler());
    }

    /**
     * Request code 579 is matched again in onActivityResult, so the two values must stay equal.
     */
    private void openLanguageChooser() {
        Intent languageChooserIntent = new Intent(LogoMakerHomeActivity.this, ChooseLanguageActivity.class);
        startActivityForResult(languageChooserIntent, 579);

    }

    /**
     * Sets the destination first, because showAdThenNextScreen may delay navigation until the
     * interstitial closes.
     */
    public void btnCreateClick(View view) {
        nextScreen = NextScreen.CREATE_LOGO;
        showAdThenNextScreen();
    }

    public void btnDrawingActivity(View view) {
        nextScreen = NextScreen.SHOW_MY_WORK;
        showAdThenNextScreen();
    }

    public void showAdThenNextScreen() {
        // Premium users, or a missing or not-yet-loaded ad, go straight to the next screen, so a
        // slow ad load never blocks navigation.
        if (!AppPreferences.isPremiumUser() && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openNextScreen();
        }
    }

    public void moreApps(View view) {
        firebaseAnalytics.logEvent("user_clicked_more_apps", null);
        AppUtils.openStoreListing(this, false);
    }

    /**
     * Saves the language and country codes to the "lang_pref" preferences and recreates the
     * activity. For example, new Locale("hi", "IN") stores "hi" and "IN", while Locale.GERMAN
     * stores "de" and an empty country.
     */
    public void setLocale(Locale locale) {
        String lang_code = locale.getLanguage();
        String country_code = locale.getCountry();
        Log.d("LOGO_Art", "updateLocaleDataFor:  putting these into Preference : " + lang_code + "  -- " + country_code);
        SharedPreferences shp = getSharedPreferences("lang_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString("lang_code", lang_code);
        editor.putString("country_code", country_code);
        // Marks that a language has been chosen explicitly. The saved codes are read elsewhere.
        editor.putBoolean("is_lang_set", true);
        editor.apply();
        // recreate() passes saved state to the new instance, so the fresh-start block in onCreate
        // is skipped on the way back.
        recreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful return from the language chooser. Cancelling, or any other
        // request code, changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 579) {
            int language_res_id = data.getIntExtra("selected_language_res_id", 0);
            Log.d("LOGO_Art", "onActivityResult: Got the result form Language Screen------" + getString(language_res_id));
            Locale locale = null;
            // Maps the string resource id of the chosen language to a Locale. Languages that need
            // a region get a country code, for example Hindi becomes "hi" with "IN", and Chinese
            // uses the Java constants for Traditional (zh_TW) and Simplified (zh_CN).
            switch (language_res_id) {
                case R.string.arabic:
                    locale = new Locale("ar");
                    break;
                case R.string.german:
                    locale = Locale.GERMAN;
                    break;
                case R.string.english:
                    locale = Locale.ENGLISH;
                    break;
                case R.string.french:
                    locale = Locale.FRENCH;
                    break;
                case R.string.japanese:
                    locale = Locale.JAPANESE;
                    break;
                case R.string.spanish:
                    locale = new Locale("es");
                    break;
                case R.string.russian:
                    locale = new Locale("ru");
                    break;
                case R.string.chinese_tr:
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                case R.string.chinese_si:
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case R.string.korean:
                    locale = Locale.KOREAN;
                    break;
                case R.string.hindi:
                    locale = new Locale("hi", "IN");
                    break;
                case R.string.bengali:
                    locale = new Locale("bn", "IN");
                    break;
                case R.string.italian:
                    locale = new Locale("it");
                    break;
                case R.string.dutch:
                    locale = new Locale("nl");
                    break;
                case R.string.hungarian:
                    locale = new Locale("hu");
                    break;
                case R.string.persian:
                    locale = new Locale("fa");
                    break;
                case R.string.portuguese:
                    locale = new Locale("pt");
                    break;
                case R.string.turkish:
                    locale = new Locale("tr");
                    break;
                case R.string.vietnamese:
                    locale = new Locale("vi");
                    break;
                case R.string.greek:
                    locale = new Locale("el");
                    break;
                case R.string.tamil:
                    locale = new Locale("ta", "IN");
                    break;
                case R.string.telugu:
                    locale = new Locale("te", "IN");
                    break;
                case R.string.gujarati:
                    locale = new Locale("gu", "IN");
                    break;
                case R.string.indonesian:
                    locale = new Locale("in");
                    break;
                case R.string.gurumukhi:
                    locale = new Locale("pa", "IN");
                    break;
                case R.string.polish:
                    locale = new Locale("pl");
                    break;
                case R.string.hebrew:
                    locale = new Locale("iw");
                    break;
                case R.string.malay:
                    locale = new Locale("ms");
                    break;
                case R.string.thai:
                    locale = new Locale("th");
                    break;
                case R.string.czech:
                    locale = new Locale("cs");
                    break;
                case R.string.khmer:
                    locale = new Locale("km");
                    break;
                case R.string.filipino:
                    locale = new Locale("tl");
                    break;
                case R.string.romanian:
                    locale = new Locale("ro");
                    break;
                // An id not listed here returns without saving anything or recreating.
                default:
                    return;
            }
            setLocale(locale);
        }
    }

    /**
     * Shows ads and the premium button for non-premium users and sets the shared sizes. On a fresh
     * start only, it loads the rewarded ad, fonts and billing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("LOGO_Art", "onCreate LogoMakerHomeActivity: isLanguage Set : " + AppUtils.isLanguageSet(getApplicationContext(), this));
        super.onCreate(savedInstanceState);
        // Called before any AppPreferences read below, such as isPremiumUser.
        AppPreferences.init(this);

        NativeAdUtils.populateNativeAdView(this);
        setContentView(R.layout.activity_name_art_home);

        Typeface titleTf = Typeface.createFromAsset(getAssets(), "font12.ttf");
        TextView title = findViewById(R.id.title_home);
        title.setTypeface(titleTf);

        // Non-premium users get the ad area, the animated premium button, Mobile Ads
        // initialisation and a preloaded interstitial. Premium users get none of these.
        if (!AppPreferences.isPremiumUser()) {
            findViewById(R.id.homeAdLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.go_premium_user).setVisibility(View.VISIBLE);
            MobileAds.initialize(this);
            setupInterstitialAd();
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.bobble_anim);
            findViewById(R.id.go_premium_user).startAnimation(shakeAnim);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(LogoMakerHomeActivity.this);

        screenWidth = AppUtils.getScreenWidth();
        AppUtils.getScreenHeight();
        // Both offsets scale with the screen width. For example, a width of 1080 gives x0 ≈ 63.0
        // and y0 ≈ 13.0.
        StickerView.x0 = screenWidth * 0.058333F;
        StickerView.y0 = screenWidth * 0.012037F;
        // Hides the home ad area when the package named in this check is already installed, even
        // for non-premium users.
        if (AppUtils.isPackageInstalled(this, "logoesport.maker.yadesign"))
            findViewById(R.id.homeAdLayout).setVisibility(View.GONE);

        // Skipped when the activity is restored from saved state, including after setLocale's
        // recreate(). The static rewardedAd, billingClient and productDetails from the earlier run
        // are kept instead.
        if (savedInstanceState == null) {
            // The stored reward unlock time must be a Long, or the cast fails. A reward already
            // unlocked today, or a completed purchase, means no rewarded ad is loaded.
            if (!DateUtils.isToday((Long) AppPreferences.getPreferenceValue(AppPreferences.rewardUnlockTimeKey)) && !AppPreferences.isIapCompleted()) {
                Log.d("LOGO_Art", "onCreate: Creating a Rewarded ad and loading it.....");
                rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
                rewardedAd.loadAd(getString(R.string.admob_mediation_rewarded), NativeAdUtils.createAdRequest());
            }
            PermissionHelper.requestPermissionsWithRationale(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.permission_required));
            // Must run before loadEnglishFonts, which reads the font-name set this method saves
            // and skips the names it already requests.
            loadDownloadableFonts();
            loadEnglishFonts();
            BillingClient.Builder builder = BillingClient.newBuilder(this);
            // Pending purchases must be enabled for state-2 purchases to reach handlePurchases.
            builder.enablePendingPurchases();
            builder.setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                    Log.d("LOGO_Art", "onPurchasesUpdated: " + billingResult.getResponseCode());
                    Log.d("LOGO_Art", "onPurchasesUpdated: " + billingResult.getDebugMessage());
                    if (list != null)
                        handlePurchases(list);
                }
            });
            billingClient = builder.build();
            // Setup is asynchronous. Until onBillingSetupFinished reports OK,
            // billingClient.isReady() is false and showRewardDialog hides the in-app options.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Response code 0 means OK. On any other code, nothing is queried,
                    // productDetails stays empty and no purchase is restored.
                    if (billingResult.getResponseCode() == 0) {
                        List<String> skuList = new ArrayList<>();
                        skuList.add("premium_user_main");
                        skuList.add("unlock_stickers_n_edit_feature");
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        params.setSkusList(skuList);
                        params.setType("inapp");
                        // purchases already on the account
                        List<Purchase> list = billingClient.queryPurchases("inapp").getPurchasesList();
                        if (list != null)
                            handlePurchases(list);
                        // Fills productDetails, which the reward dialog uses to show prices and
                        // start purchases, and which the pending-purchase dialog uses to restart a
                        // flow.
                        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                if (list != null)
                                    for (SkuDetails details : list) {
                                        String productId = details.getSku();
                                        productDetails.put(productId, details);
                                    }
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    /**
     * Destroys the rewarded ad and stops the font thread. quitSafely lets messages that are
     * already due finish, but drops later ones.
     */
    @Override
    protected void onDestroy() {
        if (rewardedAd != null)
            rewardedAd.destroy(this);
        if (fontHandler != null)
            fontHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    /**
     * The destinations that openNextScreen can open. Each button stores one here before calling
     * showAdThenNextScreen.
     */
    enum NextScreen {
        CREATE_LOGO,
        SHOW_MY_WORK,
        SHOW_CUSTOM_ART,
    }

    public void rateApp(View view) {
        firebaseAnalytics.logEvent("user_clicked_rate", null);
        AppUtils.openStoreListing(this, true);
    }

    public void shareApp(View view) {
        firebaseAnalytics.logEvent("user_clicked_share_app", null);
        NativeAdUtils.shareApp(LogoMakerHomeActivity.this);
    }

    /**
     * Opens the custom art screen through the same path as the other buttons, so the interstitial
     * may appear first.
     */
    public void showArtCollection(View view) {
        nextScreen = NextScreen.SHOW_CUSTOM_ART;
        showAdThenNextScreen();
    }

    /**
     * Shows a dialog that asks for text, checks that it has at most three words, and opens
     * ShowDifferentArt with the text as entered.
     */
    public void showCustomArt(View item_view) {
        runOnUiThread(new Runnable() {
            public void run() {
                // custom dialog
                final Dialog dialog = new Dialog(LogoMakerHomeActivity.this);
                dialog.setContentView(R.layout.enter_text_layout);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                final EditText text = dialog.findViewById(R.id.popup_edit_text_name);
                View dialogButton = dialog.findViewById(R.id.popup_btn_cancel);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogButton = dialog.findViewById(R.id.popup_btn_ok);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String input = text.getText().toString();
                        // Empty input just dismisses the dialog without opening anything.
                        if (input != null && input.length() > 0) {
                            // Runs of spaces give empty pieces, which are dropped. For example, "
                            // my  logo text " counts as 3 words and goes through, while "a b c d"
                            // counts as 4 and is rejected.
                            String words[] = input.split(" ");
                            Vector<String> vector = new Vector<String>();
                            String tempWord;
                            for (int j = 0; j < words.length; j++) {
                                tempWord = words[j].trim();
                                if (tempWord.length() > 0)
                                    vector.add(tempWord);
                            }
                            // The return skips dismiss(), so the dialog stays open and the user
                            // can edit the text after the toast.
                            if (vector.size() > 3) {
                                Toast.makeText(LogoMakerHomeActivity.this, R.string.enter_name_hint, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(LogoMakerHomeActivity.this, ShowDifferentArt.class);
                                    // Passes the original, untrimmed input, not the cleaned words.
                                    intent.putExtra("user_text", input);
                                    startActivity(intent);
                                }
                            });

                        }
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Logs the click and opens the store page in a new task, so the store is not stacked on top of
     * this activity.
     */
    public void showHomeAd(View view) {
        firebaseAnalytics.logEvent("home_ad_clicked", null);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=logoesport.maker.yadesign"));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(marketIntent);
    }

    /**
     * Builds the overflow menu and sends each item to the matching handler. moreApps, shareApp and
     * rateApp are called with a null view, which they never read.
     */
    public void showPopup(View v) {
        PopupMenu popupMenu = new PopupMenu(LogoMakerHomeActivity.this, v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.action_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.more_apps:
                        moreApps(null);
                        return true;
                    case R.id.share_app:
                        shareApp(null);
                        return true;
                    case R.id.privacy_policy:
                        firebaseAnalytics.logEvent("user_clicked_privacy_policy", null);
                        Uri uri = Uri.parse("https://privacy.example/policy");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Checks that some app can open the link before starting it. Without this
                        // check, startActivity would throw when no browser is available.
                        if (intent.resolveActivity(getPackageManager()) != null)
                            startActivity(intent);
                        else
                            Toast.makeText(LogoMakerHomeActivity.this, getResources().getString(R.string.unable_to_load_page), Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.rate_app:
                        rateApp(null);
                        return true;
                    case R.id.choose_language:
                        openLanguageChooser();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

    /**
     * Shows a full-screen dialog offering either the two in-app products or a rewarded ad. Which
     * one is shown first depends on whether the billing client is ready.
     */
    public void showRewardDialog(View view) {
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("clicked_home_premium", 1);
            firebaseAnalytics.logEvent("User_volunteer_action", bundle);
        }

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.reward_dialog_unlock_watermark);
        final Button watchAdButton = dialog.findViewById(R.id.reward_watch_ad_btn);
        Button cancelButton = dialog.findViewById(R.id.reward_dilog_close_btn);
        // Without a connected billing client, the purchase options cannot work, so only the
        // rewarded-ad layout is shown.
        if (billingClient == null || !billingClient.isReady()) {
            Log.d("LOGO_Art", "showRewardDialog: Billing Client not available");
            dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
            dialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
        } else {
            {
                dialog.findViewById(R.id.iap_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.llRewardMain).setVisibility(View.GONE);
                // Switches from the purchase options to the rewarded-ad layout inside the same
                // dialog.
                dialog.findViewById(R.id.rewardedOptionLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
                    }
                });

                {
                    final TextView unlockedTitle = dialog.findViewById(R.id.iap_button_title_unlocked);
                    final TextView premiumTitle = dialog.findViewById(R.id.iap_button_title_premium);
                    final LinearLayout premiumLayout = dialog.findViewById(R.id.iap_premium_layout);
                    final LinearLayout unlockLayout = dialog.findViewById(R.id.iap_unlock_layout);

                    // The two tab listeners mirror each other. Each highlights its own tab, shows
                    // its own product layout, hides the other layout and swaps the title colours
                    // and icons.
                    dialog.findViewById(R.id.iap_button_unlocked).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setBackgroundResource(R.drawable.gradient_iap_title_left_selected);
                            dialog.findViewById(R.id.iap_button_premium).setBackgroundResource(R.drawable.gradient_iap_title_right);
                            ((TextView) dialog.findViewById(R.id.iap_selected_tab_tag_line)).setText(R.string.unlock_logo_tag_line);
                            premiumLayout.setVisibility(View.GONE);
                            unlockLayout.setVisibility(View.VISIBLE);
                            unlockedTitle.setTextColor(Color.BLACK);
                            premiumTitle.setTextColor(Color.WHITE);

                            Drawable unlockedTitlePic = null;
                            Drawable premiumTitlePic = null;
                            // getDrawable(int) on Context needs API 21. Older devices use the
                            // Resources overload instead.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                unlockedTitlePic = getDrawable(R.drawable.unlocked_icon);
                                premiumTitlePic = getDrawable(R.drawable.premium_icon);

                            } else {
                                unlockedTitlePic = getResources().getDrawable(R.drawable.unlocked_icon);
                                premiumTitlePic = getResources().getDrawable(R.drawable.premium_icon);
                            }
                            unlockedTitle.setCompoundDrawablesWithIntrinsicBounds(unlockedTitlePic, null, null, null);
                            premiumTitle.setCompoundDrawablesWithIntrinsicBounds(premiumTitlePic, null, null, null);

                        }
                    });
                    dialog.findViewById(R.id.iap_button_premium).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setBackgroundResource(R.drawable.gradient_iap_title_right_selected);
                            dialog.findViewById(R.id.iap_button_unlocked).setBackgroundResource(R.drawable.gradient_iap_title_left);
                            ((TextView) dialog.findViewById(R.id.iap_selected_tab_tag_line)).setText(R.string.premium_tag_line);
                            unlockLayout.setVisibility(View.GONE);
                            premiumLayout.setVisibility(View.VISIBLE);
                            unlockedTitle.setTextColor(Color.WHITE);
                            premiumTitle.setTextColor(Color.BLACK);

                            Drawable unlockedTitlePic = null;
                            Drawable premiumTitlePic = null;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                unlockedTitlePic = getDrawable(R.drawable.unlocked_icon_white);
                                premiumTitlePic = getDrawable(R.drawable.premium_icon_focus);

                            } else {
                                unlockedTitlePic = getResources().getDrawable(R.drawable.unlocked_icon_white);
                                premiumTitlePic = getResources().getDrawable(R.drawable.premium_icon_focus);
                            }
                            unlockedTitle.setCompoundDrawablesWithIntrinsicBounds(unlockedTitlePic, null, null, null);
                            premiumTitle.setCompoundDrawablesWithIntrinsicBounds(premiumTitlePic, null, null, null);

                        }
                    });

                    Button premiumButton = dialog.findViewById(R.id.iap_purchase_unlock);
                    SkuDetails skuDetails = productDetails.get("unlock_stickers_n_edit_feature");
                    // Shows the cached price, or " $$" when the product details have not arrived
                    // yet.
                    premiumButton.setText(getString(R.string.unlock_for) + (skuDetails != null ? skuDetails.getPrice() : " $$"));
                    premiumButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            flowParamsBuilder.setSkuDetails(productDetails.get("unlock_stickers_n_edit_feature"));
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            // Only starts the purchase flow. The result of the purchase arrives
                            // later through the billing client's listener, which calls
                            // handlePurchases to acknowledge it and set the flag.
                            AppUtils.handleBillingResult(billingClient.launchBillingFlow(LogoMakerHomeActivity.this, flowParams));
                            dialog.dismiss();
                        }
                    });

                    premiumButton = dialog.findViewById(R.id.iap_purchase_1);
                    skuDetails = productDetails.get("premium_user_main");
                    premiumButton.setText(getString(R.string.become_premium_user) + (skuDetails != null ? skuDetails.getPrice() : " $$"));
                    premiumButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            flowParamsBuilder.setSkuDetails(productDetails.get("premium_user_main"));
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            AppUtils.handleBillingResult(billingClient.launchBillingFlow(LogoMakerHomeActivity.this, flowParams));
                            dialog.dismiss();
                        }
                    });
                }
            }
        }

        LinearLayout bannerContainer = dialog.findViewById(R.id.reward_dialog_view_pager);
        // pager as tall as its tallest page
        final ViewPager viewPager = new ViewPager(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec); // ViewPager makes its pages here
                // Example: pages measuring 300 px and 420 px give a height of 420. With no pages
                // yet, the height is 0.
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each page is measured with the pager's own specs so that its natural height
                    // can be read.
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    int h = child.getMeasuredHeight();
                    if (h > height) height = h;
                }
                // The second measure pass fixes the pager to the tallest height found, so
                // switching pages never changes the dialog's size.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Keeps the neighbouring page attached as a child, so it is counted when the height is
        // measured.
        viewPager.setOffscreenPageLimit(1);
        final PageIndicatorView indicator = new PageIndicatorView(this, true);
        indicator.setCurrentPage(0);
        // Only page selection matters here. It moves the indicator to match the page on screen.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPage(position);
            }
        });
        // The image and title lists come from AppUtils and give the adapter its pages.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, AppUtils.getRewardPagerImages(), AppUtils.getRewardPagerTitles());
        viewPager.setAdapter(pagerAdapter);
        bannerContainer.addView(viewPager);
        bannerContainer.addView(indicator);

        // Shows the rewarded ad only if it was created and has loaded. Otherwise a toast is shown,
        // and the dialog closes in both cases.
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    rewardedAd.show();
                } else
                    Toast.makeText(LogoMakerHomeActivity.this, "Unable to Show Ad. Please Try Again Later.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
