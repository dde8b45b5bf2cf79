/*
 * Two float lengths that LogoProcessor.scale multiplies along with the stickers.
 */
package com.galnotor.logomaker.model;

/** Canvas size, in pixels, that a logo was saved at. */
public class LogoSize {
    public float width;
    public float height;
}
