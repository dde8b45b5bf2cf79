package com.galnotor.logomaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.galnotor.logomaker.resources.ImageFilters;
import com.galnotor.logomaker.views.StickerView;

/**
 * A picture on the sticker canvas: a drawable resource or a user image file. Carries opacity
 * (0..255) and hue (-180..180).
 */
public class StickerItem extends StickerView {

    protected final Context context;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private final boolean colorizable;
    private int opacity = 255;
    private int hue;
    private int resourceId;
    private boolean userImage;
    private String imagePath;

    /** (x, y) is the top left corner of the bitmap at scale 1. */
    public StickerItem(Context context, int x, int y, Bitmap bitmap, boolean colorizable) {
        this.context = context;
        this.bitmap = bitmap;
        this.colorizable = colorizable;
        centerX = x + (bitmap == null ? 0 : bitmap.getWidth() / 2f);
        centerY = y + (bitmap == null ? 0 : bitmap.getHeight() / 2f);
    }

    @Override
    public float getContentWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public float getContentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (bitmap == null) return;
        paint.setAlpha(opacity);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isColorizable() {
        return colorizable;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
        paint.setColorFilter(hue == 0 ? null : ImageFilters.createColorFilter(0, 0, 0, hue));
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Nothing reads it: a picture's kind is told by isUserImage. */
    public void setFromResource(boolean fromResource) {
    }

    public boolean isUserImage() {
        return userImage;
    }

    public void setUserImage(boolean userImage) {
        this.userImage = userImage;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
