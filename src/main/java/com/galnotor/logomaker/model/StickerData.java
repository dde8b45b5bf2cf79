/*
 * One record serves three kinds of element: type selects whether resource, imagePath or the text
 * fields apply, while position, size, angle, opacity and hue are shared by all of them.
 */
package com.galnotor.logomaker.model;

import android.graphics.Color;

/**
 * One sticker or text of a logo, in canvas pixels. Positions and sizes are scaled by
 * LogoProcessor.scale, so they all share the unit of LogoData.size.
 */
public class StickerData {
    public static final int TYPE_RESOURCE = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;

    /**
     * Defaults to TYPE_RESOURCE, so a sticker built without setting type is looked up by resource.
     */
    public int type = TYPE_RESOURCE;
    /** LogoProcessor.toStickerKey of the drawable for TYPE_RESOURCE (not a raw R id). */
    public int resource;
    /** Picture file path for TYPE_IMAGE. */
    public String imagePath;

    /** Centre of the sticker on the canvas. */
    public float x, y;
    /** Drawn size before rotation; a text is sized by textSize instead. */
    public float width, height;
    /** Rotation in degrees, clockwise. */
    public float angle;
    /** 0..255. */
    public int opacity = 255;
    /** -180..180, for ImageFilters.createColorFilter. */
    public int hue;

    public String text;
    /**
     * A length in canvas pixels, so LogoProcessor.scale scales it together with the positions.
     */
    public float textSize;
    /** -1 marks multicolour text. */
    public int textColor = Color.BLACK;
    public int colorIndex = 2;
    public int shadowColor = Color.BLACK;
    public float shadowRadius;
    /** 0..255. */
    public int textAlpha = 255;
    public FontItem font;
}
