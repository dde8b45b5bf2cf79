/*
 * Static helpers that hold no state apart from the two font caches, which callers fill and read by
 * family name. Language setup reads the preferences the home screen writes and updates the
 * resources of both contexts. The bitmap loaders share sampleSize to decode large pictures at a
 * reduced power-of-two scale. requiresReward combines the preference flags with the locked id sets
 * to decide whether an item needs an unlock.
 */
package com.galnotor.logomaker.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;

import logoesport.maker.yadesign.R;

/**
 * Shared helpers: language, screen size, images on storage, store pages, billing and locked items.
 */
public class AppUtils {
    /**
     * Must equal the authority the FileProvider is declared with, or getUriForFile in
     * saveImageToGallery throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.galnotor.logomaker.fileprovider";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String MAKER_PAGE = "https://play.google.com/store/apps/developer?id=galnotor";

    /** Downloadable fonts of the chosen language, then the English ones, by family name. */
    public static HashMap<String, Typeface> downloadedFonts = new HashMap<>();
    public static HashMap<String, Typeface> englishFonts = new HashMap<>();

    /** Items of the *Subset arrays stay locked until the user pays or claims a reward today. */
    private static final int[][] LOCKED_SETS = {
            LogoAssetIds.christmasLogosSubset, LogoAssetIds.agricultureIconsSubset, LogoAssetIds.animalIconsSubset,
            LogoAssetIds.beautyIconsSubset, LogoAssetIds.educationIconsSubset, LogoAssetIds.entertainmentIconsSubset,
            LogoAssetIds.artIconsSubset, LogoAssetIds.eventIconsSubset, LogoAssetIds.foodIconsSubset,
            LogoAssetIds.healthIconsSubset, LogoAssetIds.computerIconsSubset, LogoAssetIds.basicShapeIconsSubset,
            LogoAssetIds.sportIconsSubset, LogoAssetIds.travelIconsSubset, LogoAssetIds.communicationIconsSubset,
            LogoAssetIds.mixedClipartSubset, LogoAssetIds.clipartExtraSubset, LogoAssetIds.featherSubset,
            LogoAssetIds.heartIconsSubset};

    /** Applies the language stored by the home screen to both contexts; returns whether one is stored. */
    public static boolean applyLanguage(Context appContext, Activity activity) {
        // Without is_lang_set nothing is changed and false is returned.
        SharedPreferences prefs = appContext.getSharedPreferences("lang_pref", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("is_lang_set", false)) {
            return false;
        }
        // Missing values fall back to English with no country; for example, lang_code fr with no
        // country_code gives the locale fr.
        Locale locale = new Locale(prefs.getString("lang_code", "en"), prefs.getString("country_code", ""));
        // setDefault changes formatting for the whole process. The loop then updates each
        // context's own Resources, because the application and the activity hold separate
        // configurations.
        Locale.setDefault(locale);
        for (Context context : new Context[]{appContext, activity}) {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return true;
    }

    /**
     * Calls applyLanguage, so asking the question also applies the stored language to both
     * contexts.
     */
    public static boolean isLanguageSet(Context appContext, Activity activity) {
        return applyLanguage(appContext, activity);
    }

    /**
     * Reads the system display metrics, which need no Context.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel; for example, 16 dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** pos runs from 0 to 100, as the sliders give it. */
    public static float interpolate(float start, float end, float pos) {
        // Linear blend; for example, start 10, end 30 and pos 50 give 20, and a pos outside 0..100
        // extrapolates.
        return start + (end - start) * pos / 100f;
    }

    /** magicBrushStyle1 .. magicBrushStyle28 give 0 .. 27. */
    public static int getStyleIndex(View view) {
        // The view's id entry name must be magicBrushStyle followed by a number, or parseInt
        // throws NumberFormatException; for example, magicBrushStyle12 gives 11.
        String name = view.getResources().getResourceEntryName(view.getId());
        return Integer.parseInt(name.substring("magicBrushStyle".length())) - 1;
    }

    public static String getTimeStamp() {
        // Milliseconds since the epoch as text, used below to give file names distinct suffixes.
        return String.valueOf(System.currentTimeMillis());
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra details; only the NameNotFoundException signals that the
            // package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** rate: this app's store page; otherwise the maker's page with its other apps. */
    public static void openStoreListing(Context context, boolean rate) {
        String url = rate ? STORE_PAGE + context.getPackageName() : MAKER_PAGE;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The launch result only says whether the purchase screen opened; purchases come to the listener. */
    public static void handleBillingResult(BillingResult result) {
        // Only logs; a failed launch is not reported to the caller.
        Log.d("LOGO_Art", "handleBillingResult: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    public static boolean requiresReward(Context context, int resId) {
        // Premium, a completed purchase or a reward claimed today unlocks every item, so the sets
        // are not searched.
        if (AppPreferences.isPremiumUser() || AppPreferences.isIapCompleted()
                || DateUtils.isToday((Long) AppPreferences.getPreferenceValue(AppPreferences.rewardUnlockTimeKey))) {
            return false;
        }
        // Linear search through every locked set; an id found in any set needs a reward, and an id
        // in none is free.
        for (int[] set : LOCKED_SETS) {
            for (int id : set) {
                if (id == resId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int[] getRewardPagerImages() {
        // Parallel to getRewardPagerTitles: the same index pairs an image with its title.
        return new int[]{R.drawable.unlocked_icon, R.drawable.premium_icon};
    }

    public static int[] getRewardPagerTitles() {
        return new int[]{R.string.unlock_logo_tag_line, R.string.premium_tag_line};
    }

    /**
     * Writes the bitmap to public Pictures/folder/name (JPEG for .jpg, else PNG) and hands back its
     * content Uri from the app's FileProvider, or null when it could not be written.
     */
    public static void saveImageToGallery(String folder, String name, Bitmap bitmap, Context context, UriCallback callback) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        File file = new File(dir, name);
        // The check ignores case under a fixed locale, so LOGO.JPG is written as JPEG and any
        // other ending as PNG.
        boolean jpeg = name.toLowerCase(Locale.US).endsWith(".jpg");
        // The result of mkdirs is ignored; a directory that cannot be made surfaces as the
        // IOException from FileOutputStream.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 only matters for JPEG, because PNG is lossless.
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("LOGO_Art", "saveImageToGallery: " + e);
            // The callback runs exactly once on each path, on the calling thread, with null when
            // writing failed.
            callback.onUriSelected(null);
            return;
        }
        callback.onUriSelected(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file));
    }

    /** Saves a cropped picture in dir and returns its path, or null. */
    public static String saveBitmapToFile(Bitmap bitmap, File dir, Context context) {
        // The name is crop_ plus the current millisecond, always PNG, inside the given dir.
        File file = new File(dir, "crop_" + getTimeStamp() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("LOGO_Art", "saveBitmapToFile: " + e);
            return null;
        }
    }

    /** A file Uri gives its path; other content is copied into the app's files and that path is given. */
    public static String getPathFromUri(Uri uri, Context context) {
        // A file Uri already names a readable path, so nothing is copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri need not have a path, so its bytes are copied into a new picked_ file in
        // the app's files dir.
        File file = new File(context.getFilesDir(), "picked_" + getTimeStamp());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("LOGO_Art", "getPathFromUri: " + e);
            return null;
        }
    }

    /** Decodes the picture sampled down by powers of two to about width x height. */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // The stream is opened a second time because the bounds pass has consumed the first one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Same two-pass decode as loadBitmapFromUri, except that a path can simply be read twice.
     */
    public static Bitmap loadBitmapFromPath(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // Doubles the sample while one more halving still leaves both sides at least the target.
        // For example, 4000 x 3000 aimed at 1000 x 750 gives 4 and decodes 1000 x 750; a picture
        // already smaller than the target keeps sample 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
