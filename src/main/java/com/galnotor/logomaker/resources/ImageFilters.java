/*
 * Builds an Android ColorFilter from brightness, contrast, saturation and hue slider values by
 * composing one colour matrix. Each apply step clamps its input, returns early at zero, and
 * post-concatenates its own matrix onto the shared one, so the steps stack in call order.
 */
package com.galnotor.logomaker.resources;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ImageFilters {
    /**
     * Contrast multipliers indexed by contrast 0 to 100. The 101 entries match the clamp range;
     * for example, index 50 holds 1.0 and index 100 holds 10.0.
     */
    private static double CURVE_TABLE[] = {0.0, 0.01, 0.02, 0.04, 0.05, 0.06, 0.07, 0.08, 0.1, 0.11, 0.12, 0.14, 0.15, 0.16, 0.17, 0.18, 0.2, 0.21, 0.22, 0.24, 0.25, 0.27, 0.28, 0.3, 0.32, 0.34, 0.36, 0.38, 0.4, 0.42, 0.44, 0.46, 0.48, 0.5, 0.53, 0.56, 0.59, 0.62, 0.65, 0.68, 0.71, 0.74, 0.77, 0.8, 0.83, 0.86, 0.89, 0.92, 0.95, 0.98, 1.0, 1.06, 1.12, 1.18, 1.24, 1.3, 1.36, 1.42, 1.48, 1.54, 1.6, 1.66, 1.72, 1.78, 1.84, 1.9, 1.96, 2.0, 2.12, 2.25, 2.37, 2.5, 2.62, 2.75, 2.87, 3.0, 3.2, 3.4, 3.6, 3.8, 4.0, 4.3, 4.7, 4.9, 5.0, 5.5, 6.0, 6.5, 6.8, 7.0, 7.3, 7.5, 7.8, 8.0, 8.4, 8.7, 9.0, 9.4, 9.6, 9.8, 10.0 };

    public static ColorFilter createColorFilter(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix cm = new ColorMatrix();

        // postConcat applies each new matrix after the earlier ones, so hue acts first and
        // saturation last; the matrices do not commute, so reordering changes the result.
        applyHue(cm, hue);
        applyContrast(cm, contrast);
        adjustBrightness(cm, brightness);
        applySaturation(cm, saturation);
        return new ColorMatrixColorFilter(cm);

    }

    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max((-1 * limit), value));
    }

    public static void applyContrast(ColorMatrix cm, int contrast) {
        /// -100 ... 100
        contrast = (int)clamp((contrast), 100);

        if (contrast == 0)
            return;

        float c;

        // Negative contrast scales linearly: -50 gives c = -0.5, then d = 63.5, scale 0.5 and
        // translate 31.75, pulling colours toward the middle.
        if (contrast < 0) {
            c = contrast / 100f;
        } else {
            float a = contrast % 1;

            if (a == 0) {
                // Positive contrast reads the curve: 50 gives c = 1.0, d = 254, scale 2.0 and
                // translate -63.5.
                c = (float) CURVE_TABLE[contrast];
            } else {
                c = (float) CURVE_TABLE[contrast << 0] * (1 - a);
                c += (float) CURVE_TABLE[(contrast << 0) + 1] * a;
            }
        }

        float d = 127 * (c + 1);

        c = d / 127f;
        float scale = c;
        float translate = (127 - d) * 0.5f;

        ColorMatrix m = new ColorMatrix( new float[] {
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1 });

        cm.postConcat(m);
    }


    public static void applyHue(ColorMatrix mat, float value) {
        /// -180 ... 180
        value = clamp(value, 180 );
        // Degrees become radians after clamping, so cos and sin below see -π to π.
        value = (value / 180f) * (float)(Math.PI);

        if (value == 0.0F)
            return;

        float cosVal = (float)(Math.cos(value));
        float sinVal = (float)(Math.sin(value));
        // These are luminance weights for red, green and blue. With cos 1 and sin 0, each m value
        // below reduces to the identity matrix.
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;

        float m00 = lumR+(cosVal*(1 - lumR)) + (sinVal*( -lumR));
        float m01 = (lumG+(cosVal*(-lumG))) + (sinVal*( -lumG));
        float m02 = (lumB+(cosVal*(-lumB))) + (sinVal*(1 - lumB));

        float m10 = (lumR+(cosVal*(-lumR))) + (sinVal*0.143f);
        float m11 = lumG+(cosVal*(1 - lumG)) + (sinVal*0.14f);
        float m12 = (lumB+(cosVal*(-lumB))) + (sinVal*(-0.283f));

        float m20 = (lumR+(cosVal*(-lumR))) + (sinVal*(-(1 - lumR)));
        float m21 = (lumG+(cosVal*(-lumG))) + (sinVal*lumG);
        float m22 = lumB+(cosVal*(1 - lumB)) + (sinVal*lumB);

        ColorMatrix m = new ColorMatrix( new float[] {
                m00, m01, m02, 0, 0,
                m10, m11, m12, 0, 0,
                m20, m21, m22, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1 });

        mat.postConcat(m);
    }

    /// -100 .... 100
    public static void applySaturation(ColorMatrix mat, float value) {
        value = clamp(value, 100);

        if (value == 0)
            return;

        // Positive values count three times as much as negative ones: 50 becomes 1.5, giving x =
        // 2.5, while -50 becomes -0.5, giving x = 0.5.
        value = (value > 0) ? 3 * value/100 : value/100;

        float x = 1 + value;
        float invX = 1 - x;

        // At value -100, x is 0 and invX is 1, so every output channel gets the same weighted sum
        // and the image turns grey.
        float r = ( 0.3086f * invX );
        float g = ( 0.6094f * invX );
        float b = ( 0.0820f * invX );

        ColorMatrix m = new ColorMatrix( new float[] {
                r + x, g, b, 0, 0,
                r, g + x, b, 0, 0,
                r, g, b + x, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1 });

        mat.postConcat(m);
    }

    public static void adjustBrightness(ColorMatrix cm, float value) {
        value = clamp(value, 100);

        if(value==0)
            return;

        // Adds the value straight to red, green and blue on the 0 to 255 scale, leaving alpha
        // untouched.
        float[] src={1,0,0,0,value,
                0,1,0,0,value,
                0,0,1,0,value,
                0,0,0,1,0,
                0,0,0,0,1};

        ColorMatrix m=new ColorMatrix(src);
        cm.postConcat(m);
    }
}
