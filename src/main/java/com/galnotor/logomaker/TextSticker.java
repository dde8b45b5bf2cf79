package com.galnotor.logomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import com.galnotor.logomaker.model.FontItem;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;

import java.util.HashMap;

/**
 * A text on the sticker canvas, one or more lines centred on each other. Text colour -1 draws the
 * letters in turn in LogoAssetIds.colors.
 */
public class TextSticker extends StickerItem {

    private static final HashMap<String, Typeface> assetFonts = new HashMap<>();

    private String text;
    private int textColor = Color.BLACK, colorIndex = 2, textAlpha = 255, shadowColor = Color.BLACK;
    private float shadowRadius;
    private FontItem font;

    /**
     * Starts centred on a canvas of the given size, its letters an eighth of the canvas width high
     * (the width taken as at least 400).
     */
    public TextSticker(String text, int canvasWidth, int canvasHeight, Context context) {
        super(context, 0, 0, null, false);
        this.text = text;
        paint.setTextSize(Math.max(canvasWidth, 400) / 8f);
        centerX = canvasWidth / 2f;
        centerY = canvasHeight / 2f;
    }

    /** Typeface of a font choice: a bundled asset file, or a downloaded font found by name. */
    public static Typeface getTypeface(Context context, FontItem font) {
        if (font == null) return Typeface.DEFAULT;
        Typeface typeface;
        if (font.isFile) {
            typeface = assetFonts.get(font.name);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), font.name);
                assetFonts.put(font.name, typeface);
            }
        } else {
            typeface = AppUtils.downloadedFonts.get(font.name);
            if (typeface == null) typeface = AppUtils.englishFonts.get(font.name);
        }
        return typeface == null ? Typeface.DEFAULT : typeface;
    }

    private String[] lines() {
        return text.split("\n", -1);
    }

    private float padding() {
        return shadowRadius + paint.getTextSize() * 0.1f;
    }

    @Override
    public float getContentWidth() {
        float max = 0;
        for (String line : lines()) max = Math.max(max, paint.measureText(line));
        return max + 2 * padding();
    }

    @Override
    public float getContentHeight() {
        return lines().length * paint.getFontSpacing() + 2 * padding();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        String[] lines = lines();
        float spacing = paint.getFontSpacing();
        float top = -getContentHeight() / 2 + padding() - paint.ascent();
        int alpha = textAlpha * getOpacity() / 255;
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        int index = 0;
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            float x = -paint.measureText(line) / 2;
            float y = top + l * spacing;
            if (isMulticolor()) {
                int[] colors = LogoAssetIds.colors;
                for (int i = 0; i < line.length(); ) {
                    int n = Character.charCount(line.codePointAt(i));
                    paint.setColor(colors[(index + i) % colors.length]);
                    paint.setAlpha(alpha);
                    canvas.drawText(line, i, i + n, x, y, paint);
                    x += paint.measureText(line, i, i + n);
                    i += n;
                }
            } else {
                paint.setColor(textColor);
                paint.setAlpha(alpha);
                canvas.drawText(line, x, y, paint);
            }
            index += line.length() + 1;
        }
    }

    public boolean isMulticolor() {
        return textColor == Color.WHITE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Letter size at scale 1. */
    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public FontItem getFont() {
        return font;
    }

    public void setFont(FontItem font) {
        this.font = font;
        paint.setTypeface(getTypeface(context, font));
    }
}
