/*
 * Holds a sticker's centre, uniform scale and angle in degrees, and draws subclass content around
 * (0, 0) through translate, rotate and scale. Hit testing and handle placement reuse the same
 * transform: contains rotates points into the sticker's frame, and handleCenter rotates frame
 * corners out onto the canvas. The frame is the content size times scale, padded by y0 on each
 * side, and contains, drawFrame and handleCenter all share it.
 */
package com.galnotor.logomaker.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Base of everything placed on a StickerCanvasView: centre, scale and angle, hit testing, and the
 * frame and handles drawn around the selected one. x0 is the handle size, y0 the frame padding.
 */
public abstract class StickerView {

    /**
     * These are shared by every sticker and are not final, so changing them resizes all frames and
     * handle hit areas at once.
     */
    public static float x0 = 63f, y0 = 13f;

    public static final int HANDLE_NONE = 0, HANDLE_DELETE = 1, HANDLE_EDIT = 2, HANDLE_SCALE = 3;

    private static final float MIN_SIZE = 20f;

    protected float centerX, centerY, scale = 1f, angle;

    /** Unscaled size of what drawContent draws around (0, 0). */
    public abstract float getContentWidth();

    public abstract float getContentHeight();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angle);
        // The content is transformed in reverse order: scaled first, then rotated, then moved to
        // the centre.
        canvas.scale(scale, scale);
        drawContent(canvas);
        canvas.restore();
    }

    /** True when (x, y) falls on the sticker, rotation taken into account. */
    public boolean contains(float x, float y) {
        float[] p = toLocal(x, y);
        // The hit box is the frame with its y0 padding, so taps just outside the drawn content
        // still select the sticker.
        return Math.abs(p[0]) <= getWidth() / 2 + y0 && Math.abs(p[1]) <= getHeight() / 2 + y0;
    }

    /** Which handle (x, y) is on, checked on the selected sticker only. */
    public int handleAt(float x, float y, boolean editable) {
        int[] handles = editable ? new int[]{HANDLE_DELETE, HANDLE_EDIT, HANDLE_SCALE}
                : new int[]{HANDLE_DELETE, HANDLE_SCALE};
        for (int h : handles) {
            float[] c = handleCenter(h);
            float dx = x - c[0], dy = y - c[1];
            // A hit lies within 0.7 * x0 of a handle centre, about 44 px with the default 63,
            // which is wider than the drawn 31.5 px radius; delete is tested first where handles
            // overlap.
            if (dx * dx + dy * dy <= x0 * x0 * 0.49f) return h;
        }
        return HANDLE_NONE;
    }

    public void drawFrame(Canvas canvas, boolean editable) {
        float hw = getWidth() / 2 + y0, hh = getHeight() / 2 + y0;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // With the default y0 of 13 the stroke is 2.6 px.
        paint.setStrokeWidth(Math.max(2f, y0 / 5));
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 0, 0, Color.BLACK);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angle);
        // The frame is drawn in rotated space, while the handles below stay upright at the rotated
        // corner points.
        canvas.drawRect(-hw, -hh, hw, hh, paint);
        canvas.restore();

        drawHandle(canvas, HANDLE_DELETE, 0xFFE53935, "\u2715");
        if (editable) drawHandle(canvas, HANDLE_EDIT, 0xFF1E88E5, "\u270E");
        drawHandle(canvas, HANDLE_SCALE, 0xFF43A047, "\u2922");
    }

    private void drawHandle(Canvas canvas, int handle, int color, String glyph) {
        float[] c = handleCenter(handle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(c[0], c[1], x0 / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(x0 * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of ascent plus descent centres the glyph vertically in the
        // circle.
        canvas.drawText(glyph, c[0], c[1] - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** Handles sit on the frame's corners: delete top left, edit top right, scale bottom right. */
    private float[] handleCenter(int handle) {
        float hw = getWidth() / 2 + y0, hh = getHeight() / 2 + y0;
        float lx = handle == HANDLE_DELETE ? -hw : hw;
        float ly = handle == HANDLE_DELETE || handle == HANDLE_EDIT ? -hh : hh;
        double a = Math.toRadians(angle);
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        // Rotates the local corner by angle about the centre, in the same direction Canvas.rotate
        // turns the drawing.
        return new float[]{centerX + lx * cos - ly * sin, centerY + lx * sin + ly * cos};
    }

    private float[] toLocal(float x, float y) {
        // Rotating by -angle undoes the sticker's rotation, giving the point relative to an
        // unrotated centre.
        double a = Math.toRadians(-angle);
        float dx = x - centerX, dy = y - centerY;
        float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
        return new float[]{dx * cos - dy * sin, dx * sin + dy * cos};
    }

    /** On-canvas size, scale included. */
    public float getWidth() {
        return getContentWidth() * scale;
    }

    public float getHeight() {
        return getContentHeight() * scale;
    }

    public void moveBy(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    /** Keeps the smaller side at least MIN_SIZE pixels. */
    public void setScale(float s) {
        // Example: 200x100 content gives min = 20 / 100 = 0.2, so the short side never drops below
        // 20 px; content under 1 px is divided by 1 instead.
        float min = MIN_SIZE / Math.max(1f, Math.min(getContentWidth(), getContentHeight()));
        scale = Math.max(min, s);
    }

    public float getScale() {
        return scale;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public float getAngle() {
        return angle;
    }

    /** Degrees, kept within -180..180. */
    public void setAngle(float a) {
        // Java's % keeps the sign of a. Example: 370 becomes 10, -190 becomes 170, and 540 becomes
        // exactly 180, which stays as it is.
        a = a % 360;
        if (a > 180) a -= 360;
        if (a < -180) a += 360;
        angle = a;
    }
}
