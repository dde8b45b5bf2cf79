/*
 * Robolectric tests for LogoMakerHomeActivity and ChooseLanguageActivity. Buttons are found by
 * their visible text and clicked, popup menu items are fired through the shadow's listener, and
 * dialogs come from ShadowDialog. Started screens and returned results are read from, or fed into,
 * the shadow activity. Billing tests queue purchases with BillingClient.addPurchaseForTest before
 * startHome, then check the AppPreferences flags, acknowledgement, dialogs and log lines that
 * result.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.custom_art.ShowDifferentArt;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;
import com.galnotor.logomaker.views.PageIndicatorView;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import logoesport.maker.yadesign.R;

/** The home screen's buttons, menu, language choice, premium dialog and billing at start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    /**
     * The store page that the rate item, the share text and a premium user's home ad all lead to.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=logoesport.maker.yadesign";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Statics outlive a test in the reused sandbox; the billing stand-in's test purchases too. */
    @Before
    @After
    public void resetStatics() throws Exception {
        // productDetails, rewardedAd and billingClient are static on the home activity and would
        // otherwise carry one test's billing and ads into the next.
        LogoMakerHomeActivity.productDetails.clear();
        LogoMakerHomeActivity.rewardedAd = null;
        LogoMakerHomeActivity.billingClient = null;
        // The purchase list is private and static, so it is reached by reflection and emptied.
        Field purchases = BillingClient.class.getDeclaredField("purchases");
        purchases.setAccessible(true);
        ((List<?>) purchases.get(null)).clear();
    }

    @Test
    public void createMyWorkAndArtCollectionOpenTheirScreens() {
        LogoMakerHomeActivity home = startHome().get();
        // Each button leads to exactly one started intent, which opened checks before the next
        // click.
        click(home, R.string.ly_create_logo);
        assertEquals("mannualCollage", opened(home, CreateTextActivity.class).getStringExtra("collageType"));
        click(home, R.string.ly_my_work);
        opened(home, MyCollectionActivity.class);
        click(home, R.string.ly_logo_collection);
        // The art collection opens with keep_original_text set to true.
        assertTrue(opened(home, ShowDifferentArt.class).getBooleanExtra("keep_original_text", false));
    }

    @Test
    public void customNameOfUpToThreeWordsOpensItsArt() {
        LogoMakerHomeActivity home = startHome().get();
        // Four words are rejected with the enter_name_hint toast; the dialog stays open and no
        // screen starts.
        Dialog dialog = nameDialog(home, "one two three four");
        assertEquals(home.getString(R.string.enter_name_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Three words separated by extra spaces are accepted and passed on unchanged under
        // "user_text", spaces included, and the dialog closes.
        dialog = nameDialog(home, "  Sweet   Logo  Maker ");
        assertEquals("  Sweet   Logo  Maker ", opened(home, ShowDifferentArt.class).getStringExtra("user_text"));
        assertFalse(dialog.isShowing());

        // An empty name closes the dialog without starting anything.
        assertFalse(nameDialog(home, "").isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void menuOpensStorePagesShareAndLanguageChooser() {
        LogoMakerHomeActivity home = startHome().get();
        // more_apps and rate_app each start ACTION_VIEW on a store page.
        menu(home, R.id.more_apps);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=galnotor", more.getDataString());
        menu(home, R.id.rate_app);
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());

        // Sharing wraps an ACTION_SEND text intent in a chooser; its text is the share_text string
        // followed by the store page.
        menu(home, R.id.share_app);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.share_text) + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        menu(home, R.id.choose_language);
        // 579 is the request code the home uses for the language chooser.
        assertEquals(579, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void privacyPolicyOpensThePageOrSaysItCannot() {
        LogoMakerHomeActivity home = startHome().get();
        menu(home, R.id.privacy_policy);
        // While nothing can view the page, the unable_to_load_page toast shows and nothing starts.
        // Once a browser activity resolves the exact view intent, that intent starts.
        assertEquals(home.getString(R.string.unable_to_load_page), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(view, browser);
        menu(home, R.id.privacy_policy);
        // filterEquals compares action, data, type, component and categories, not extras.
        assertTrue(view.filterEquals(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void chosenLanguageIsStoredAndAppliedByEveryScreen() {
        ActivityController<LogoMakerHomeActivity> controller = startHome();
        LogoMakerHomeActivity home = controller.get();
        menu(home, R.id.choose_language);
        Intent chooserIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class, chooserIntent).setup().get();
        ListView list = chooser.findViewById(R.id.list_view_language);
        // Row 1 is Arabic. Clicking it gives that row the gradient background and leaves row 0
        // white.
        assertEquals(R.string.arabic, LogoAssetIds.languageNames[1]);
        list.getChildAt(1).performClick();
        assertEquals(R.drawable.background_gradient, shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        click(chooser, R.string.ly_done);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // Feeding the chooser's result back and idling stores "ar" under lang_code in lang_pref
        // and recreates the home. controller.get() then returns a new instance already in Arabic,
        // and a newly built MyCollectionActivity uses Arabic too.
        shadowOf(home).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ar", context.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).getString("lang_code", null));
        assertNotSame(home, controller.get());
        assertEquals("ar", language(controller.get()));
        assertEquals("ar", language(Robolectric.buildActivity(MyCollectionActivity.class).setup().get()));
    }

    @Test
    public void languageChooserCancelsWithoutAChoice() {
        // Done with no row picked, and cancel after picking row 2, both finish with
        // RESULT_CANCELED.
        ChooseLanguageActivity chooser = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        click(chooser, R.string.ly_done);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        chooser = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        ((ListView) chooser.findViewById(R.id.list_view_language)).getChildAt(2).performClick();
        click(chooser, R.string.cancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void premiumDialogTabsPricesPurchaseAndWatchAd() {
        LogoMakerHomeActivity home = startHome().get();
        Dialog dialog = premiumDialog(home);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.in_app_options_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llRewardMain).getVisibility());
        TextView unlockBuy = dialog.findViewById(R.id.iap_purchase_unlock);
        // With productDetails cleared, both purchase labels end in " $$" after their prefix
        // strings.
        assertEquals(home.getString(R.string.unlock_for) + " $$", unlockBuy.getText().toString());
        assertEquals(home.getString(R.string.become_premium_user) + " $$", text(dialog, R.id.iap_purchase_1));

        TextView premiumTitle = dialog.findViewById(R.id.iap_button_title_premium);
        // The premium tab shows its layout and tag line, swaps both tab backgrounds and makes its
        // title black with the focused icon. The unlock tab reverses all of these.
        dialog.findViewById(R.id.iap_button_premium).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iap_premium_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iap_unlock_layout).getVisibility());
        assertEquals(home.getString(R.string.premium_tag_line), text(dialog, R.id.iap_selected_tab_tag_line));
        assertEquals(R.drawable.gradient_iap_title_right_selected, backgroundRes(dialog, R.id.iap_button_premium));
        assertEquals(R.drawable.gradient_iap_title_left, backgroundRes(dialog, R.id.iap_button_unlocked));
        assertEquals(Color.BLACK, premiumTitle.getCurrentTextColor());
        assertEquals(R.drawable.premium_icon_focus, shadowOf(premiumTitle.getCompoundDrawables()[0]).getCreatedFromResId());

        dialog.findViewById(R.id.iap_button_unlocked).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iap_unlock_layout).getVisibility());
        assertEquals(R.drawable.gradient_iap_title_left_selected, backgroundRes(dialog, R.id.iap_button_unlocked));
        assertEquals(Color.WHITE, premiumTitle.getCurrentTextColor());
        assertEquals(R.drawable.premium_icon, shadowOf(premiumTitle.getCompoundDrawables()[0]).getCreatedFromResId());

        ShadowLog.clear();
        // Buying logs ITEM_UNAVAILABLE from handleBillingResult and closes the dialog.
        unlockBuy.performClick();
        assertTrue(logged("handleBillingResult: " + BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
        assertFalse(dialog.isShowing());

        dialog = premiumDialog(home);
        dialog.findViewById(R.id.iap_dialog_close_button).performClick();
        assertFalse(dialog.isShowing());

        dialog = premiumDialog(home);
        // The rewarded option swaps the purchase options for the reward panel. Watching the ad
        // there shows a toast and closes the dialog, and so does the panel's close button.
        dialog.findViewById(R.id.rewardedOptionLayout).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llRewardMain).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.in_app_options_layout).getVisibility());
        dialog.findViewById(R.id.reward_watch_ad_btn).performClick();
        assertEquals("Unable to Show Ad. Please Try Again Later.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = premiumDialog(home);
        dialog.findViewById(R.id.rewardedOptionLayout).performClick();
        dialog.findViewById(R.id.reward_dilog_close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void premiumDialogIndicatorFollowsThePage() {
        Dialog dialog = premiumDialog(startHome().get());
        dialog.findViewById(R.id.rewardedOptionLayout).performClick();
        // Idling lets the pager lay out, so its pages have height the first time they show.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = dialog.findViewById(R.id.reward_dialog_view_pager);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The banner holds the ViewPager and then the indicator, and each page's second child is
        // its title.
        PageIndicatorView indicator = (PageIndicatorView) banner.getChildAt(1);
        assertTrue("the pages show the first time", pager.getHeight() > 0);
        assertEquals(AppUtils.getRewardPagerTitles().length, pager.getAdapter().getCount());
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        assertEquals(dialog.getContext().getString(AppUtils.getRewardPagerTitles()[0]), ((TextView) page.getChildAt(1)).getText().toString());

        // The filled dot moves from 0 to 1 when the pager turns to page 1.
        assertEquals(0, filledDot(indicator));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, filledDot(indicator));
    }

    @Test
    public void startRequestsStorageAdsAndConnectsBilling() {
        LogoMakerHomeActivity home = startHome().get();
        // A non-premium start shows the animated premium button, loads a rewarded ad and connects
        // billing with no flags set. It also asks for WRITE_EXTERNAL_STORAGE with request code 56
        // and gives ad requests the "G" content rating.
        assertEquals(View.VISIBLE, home.findViewById(R.id.go_premium_user).getVisibility());
        assertNotNull(home.findViewById(R.id.go_premium_user).getAnimation());
        assertNotNull(LogoMakerHomeActivity.rewardedAd);
        assertTrue(LogoMakerHomeActivity.billingClient.isReady());
        assertFalse(AppPreferences.isPremiumUser() || AppPreferences.isIapCompleted());
        assertEquals(56, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("G", NativeAdUtils.createAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("max_ad_content_rating"));
    }

    @Test
    public void storagePermissionRationaleAsksFirst() {
        // When the rationale should show, the permission request waits for the alert's positive
        // button.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        LogoMakerHomeActivity home = startHome().get();
        assertNull(shadowOf(home).getLastRequestedPermission());
        clickButton((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(56, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void purchasedItemsSetTheFlagsAndGetAcknowledged() throws Exception {
        // In these tests a purchaseState of 1 sets each product's flag, and the unacknowledged
        // unlock gets acknowledged at start.
        Purchase unlock = purchase("unlock_stickers_n_edit_feature", 1, false);
        BillingClient.addPurchaseForTest(unlock);
        BillingClient.addPurchaseForTest(purchase("premium_user_main", 1, true));
        startHome();
        assertTrue(unlock.isAcknowledged());
        assertTrue(AppPreferences.isIapCompleted());
        assertTrue(AppPreferences.isPremiumUser());
    }

    @Test
    public void unspecifiedPurchasesClearTheFlags() throws Exception {
        AppPreferences.init(context);
        AppPreferences.setIapCompleted(true);
        AppPreferences.setPremiumUser(true);
        // A purchaseState of 0 clears flags that were set true before start.
        BillingClient.addPurchaseForTest(purchase("unlock_stickers_n_edit_feature", 0, true));
        BillingClient.addPurchaseForTest(purchase("premium_user_main", 0, true));
        startHome();
        assertFalse(AppPreferences.isIapCompleted());
        assertFalse(AppPreferences.isPremiumUser());
    }

    @Test
    public void pendingPurchaseAsksToGoAhead() throws Exception {
        // A purchaseState of 2 shows a dialog at start and sets no flag; the dialog's positive
        // button logs ITEM_UNAVAILABLE as the billing response.
        BillingClient.addPurchaseForTest(purchase("premium_user_main", 2, false));
        startHome();
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pending.isShowing());
        assertFalse(AppPreferences.isPremiumUser());
        ShadowLog.clear();
        clickButton(pending, DialogInterface.BUTTON_POSITIVE);
        assertTrue(logged("onClick: Billing Response Code : " + BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
    }

    @Test
    public void premiumUserSkipsAdsAndTheHomeAdOpensTheStore() throws Exception {
        AppPreferences.init(context);
        // A premium user gets no premium button, a hidden home ad and no interstitial loaded. The
        // home ad layout, though hidden, still opens the store page when clicked.
        AppPreferences.setPremiumUser(true);
        LogoMakerHomeActivity home = startHome().get();
        assertEquals(View.GONE, home.findViewById(R.id.go_premium_user).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.homeAdLayout).getVisibility());
        Field interstitial = LogoMakerHomeActivity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        assertNull(interstitial.get(home));

        home.findViewById(R.id.homeAdLayout).performClick();
        assertEquals(STORE, shadowOf(home).getNextStartedActivity().getDataString());
    }

    private ActivityController<LogoMakerHomeActivity> startHome() {
        // Robolectric's clock starts at the epoch, the day a never-claimed reward (time 0) reads as claimed.
        SystemClock.setCurrentTimeMillis(1_750_000_000_000L);
        // The launcher intent gives the home the same action and category as a start from the
        // launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<LogoMakerHomeActivity> controller =
                Robolectric.buildActivity(LogoMakerHomeActivity.class, launch).setup();
        // Idling runs the work posted during start before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(controller.get()).clearNextStartedActivities(); // the permission request
        return controller;
    }

    private static void click(Activity activity, int textRes) {
        View button = withText(activity.getWindow().getDecorView(), activity.getString(textRes));
        assertNotNull(button);
        button.performClick();
    }

    private static View withText(View view, String text) {
        // Depth-first search for the first TextView, buttons included, whose text equals the
        // string; contentEquals compares any CharSequence, spans included. Returns null when
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The next started intent is for this screen, and the screen starts from it. */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen must also start from the intent without finishing at once.
        assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing());
        return intent;
    }

    private static Dialog nameDialog(LogoMakerHomeActivity home, String name) {
        // Opens the name dialog, types the name and presses OK. It then idles so that any toast or
        // started screen happens before the caller checks.
        click(home, R.string.ly_name_art);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.popup_edit_text_name)).setText(name);
        dialog.findViewById(R.id.popup_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void menu(LogoMakerHomeActivity home, int itemId) {
        click(home, R.string.ly_menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the item found by id, not through a click on
        // a shown menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static Dialog premiumDialog(LogoMakerHomeActivity home) {
        home.findViewById(R.id.go_premium_user).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int backgroundRes(Dialog dialog, int id) {
        // Robolectric records which resource a drawable was created from, so tabs are compared by
        // that id.
        return shadowOf(dialog.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String language(Activity activity) {
        // The first locale in the activity's resource configuration.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static boolean logged(String text) {
        // Substring match over every log entry since the last ShadowLog.clear.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The index of the dot drawn in the selected (dark) colour. */
    private static int filledDot(PageIndicatorView indicator) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // Two dots 16 dp apart sit centred in the view, dot i at (width - spacing) / 2 + i *
        // spacing; at density 1 on a 100 px wide view, that is x 42 and 58. Only the middle row's
        // pixel is read, and -1 means neither dot is filled.
        float spacing = 16 * indicator.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            int x = (int) ((indicator.getWidth() - spacing) / 2f + i * spacing);
            if (bitmap.getPixel(x, indicator.getHeight() / 2) == 0xFF333333) return i;
        }
        return -1;
    }

    private static Purchase purchase(String sku, int state, boolean acknowledged) throws Exception {
        // Each purchase gets its own token built from its product id, and an empty signature.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + sku + "\",\"acknowledged\":" + acknowledged + "}", "");
    }
}
