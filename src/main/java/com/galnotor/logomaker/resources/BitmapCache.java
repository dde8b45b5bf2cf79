/*
 * Decodes drawable resources into bitmaps once and returns the same Bitmap instance for later
 * requests with the same resource id.
 */
package com.galnotor.logomaker.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class BitmapCache {
    /**
     * Shared by both loaders and keyed by resource id; nothing removes entries, so each decoded
     * bitmap lives as long as the class.
     */
    private static HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    public static Bitmap loadBitmapWithOptions(Context context, int resId) {

        Bitmap bitmap;
        if (bitmapCache.containsKey(resId)) {
            bitmap = bitmapCache.get(resId);
        } else {
            // Options are left at their defaults, so either loader decodes an id the same way and
            // can serve the other's cached entry.
            BitmapFactory.Options options = new BitmapFactory.Options();
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
            bitmapCache.put(resId, bitmap);
        }

        return bitmap;
    }

    public static Bitmap loadBitmap(Context context, int resId) {

        Bitmap bitmap;
        if (bitmapCache.containsKey(resId)) {
            bitmap = bitmapCache.get(resId);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            bitmapCache.put(resId, bitmap);
        }

        return bitmap;
    }
}
