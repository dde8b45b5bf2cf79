package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * The 0 to 100 slider drawn over a hue spectrum, for a sticker's hue (-180 at 0, 180 at 100).
 */
public class NameArtPopUpSliderViewColorize extends NameArtPopUpSliderView {

    private static final int[] SPECTRUM = {
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN};

    public NameArtPopUpSliderViewColorize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawTrack(Canvas canvas, float start, float end, float cy, float thumbX) {
        float half = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setShader(new LinearGradient(start, 0, end, 0, SPECTRUM, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(start, cy - half, end, cy + half), half, half, trackPaint);
    }
}
