/*
 * Immutable pair of a font name and a flag saying whether that name is an asset file or a family
 * name.
 */
package com.galnotor.logomaker.model;

/**
 * A font choice: a bundled file in assets (isFile true, e.g. "font31.ttf") or the family name of a
 * language or custom font fetched as a downloadable font (isFile false).
 */
public class FontItem {
    public final String name;
    public final boolean isFile;

    public FontItem(String name, boolean isFile) {
        this.name = name;
        this.isFile = isFile;
    }
}
