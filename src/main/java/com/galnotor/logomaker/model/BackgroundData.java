/*
 * Plain data record whose type decides which one of color, resource or imagePath is read; the
 * other fields keep their defaults.
 */
package com.galnotor.logomaker.model;

/** The background of a logo: none, a flat colour, a drawable resource or a picture file. */
public class BackgroundData {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_COLOR = 1;
    public static final int TYPE_RESOURCE = 2;
    public static final int TYPE_IMAGE = 3;

    /**
     * Starts as TYPE_NONE, so a new logo has no background.
     */
    public int type = TYPE_NONE;
    /** ARGB colour for TYPE_COLOR. */
    public int color;
    /** LogoProcessor.toResourceKey of the drawable for TYPE_RESOURCE (not a raw R id). */
    public int resource;
    /** Picture file path for TYPE_IMAGE. */
    public String imagePath;
}
