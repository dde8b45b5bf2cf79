/*
 * Lets the user choose a rectangle of a picture. crop stays in the bitmap's own pixels, while
 * scale and the offsets set by updateMapping map it to the screen for drawing and map touches
 * back. A touch either resizes the frame from a corner or moves the whole frame, and both are
 * clamped to the bitmap. Rotations turn the bitmap and carry the frame with it, and getCropBytes
 * encodes the framed part. The caller's bitmap is never recycled here; rotated copies are.
 */
package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

/**
 * Shows a picture fitted in the view with a crop frame that a finger moves and resizes by its
 * corners. Ratio 1 keeps the frame square, 0 leaves it free.
 */
public class CropView extends View {

    /**
     * Drag modes other than these two are the corner numbers 0 to 3 returned by findCorner.
     */
    private static final int DRAG_NONE = -2;
    private static final int DRAG_MOVE = -1;

    private final Bitmap sourceBitmap;
    private Bitmap bitmap;
    // The frame in the picture's own pixels.
    private final RectF crop = new RectF();
    private int aspectRatio = 1;

    /**
     * Screen pixels per bitmap pixel; a screen position is the offset plus the bitmap coordinate
     * times scale.
     */
    private float scale = 1;
    private float offsetX, offsetY;
    private final float density;

    private int dragMode = DRAG_NONE;
    private float lastX, lastY;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dst = new RectF();

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.sourceBitmap = bitmap;
        this.bitmap = bitmap;
        density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.WHITE);
        resetCrop();
    }

    /** 1 keeps the frame square (it shrinks to a square in its middle), 0 frees it. */
    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
        // Only square mode reshapes the frame, and the centred square fits inside the old frame,
        // so it stays inside the bitmap.
        if (ratio == 1) {
            float side = Math.min(crop.width(), crop.height());
            float cx = crop.centerX();
            float cy = crop.centerY();
            crop.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        }
        invalidate();
    }

    public void rotateLeft() {
        float w = bitmap.getWidth();
        // A quarter turn anticlockwise sends a point (x, y) to (y, w - x), so the new left is the
        // old top and the new top is w minus the old right; the frame keeps covering the same
        // content.
        crop.set(crop.top, w - crop.right, crop.bottom, w - crop.left);
        rotate(-90);
    }

    public void rotateRight() {
        float h = bitmap.getHeight();
        // A quarter turn clockwise sends (x, y) to (h - y, x), where h is the height before
        // rotation.
        crop.set(h - crop.bottom, crop.left, h - crop.top, crop.right);
        rotate(90);
    }

    /** The part inside the frame, at the picture's own resolution, as PNG bytes. */
    public byte[] getCropBytes() {
        // Rounding and clamping keep the region inside the bitmap and at least 1 x 1, because
        // createBitmap throws for bounds outside it.
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height())));
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        part.compress(Bitmap.CompressFormat.PNG, 100, out);
        // createBitmap can return the bitmap itself when the region covers all of it, so only a
        // separate copy is recycled.
        if (part != bitmap) {
            part.recycle();
        }
        return out.toByteArray();
    }

    private void rotate(float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Only the rotated copies made here are recycled; the source belongs to the caller.
        if (bitmap != sourceBitmap) {
            bitmap.recycle();
        }
        bitmap = rotated;
        // Width and height have swapped, so the fit and offsets must be recomputed before the next
        // draw.
        updateMapping();
        invalidate();
    }

    private void resetCrop() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // A centred frame of 80 percent of each side; for example, 1000 x 500 gives 800 x 400, or
        // in square mode 400 x 400 from (300, 50) to (700, 450).
        float cw = w * 0.8f;
        float ch = h * 0.8f;
        if (aspectRatio == 1) {
            cw = ch = Math.min(cw, ch);
        }
        crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    private void updateMapping() {
        // Leaves one handle radius around the picture so the corner circles are not cut off at the
        // view's edge.
        float pad = handleRadius();
        // Kept at least 1, so a view not yet laid out gives a small positive scale instead of zero
        // or a negative value.
        float availableW = Math.max(1, getWidth() - 2 * pad);
        float availableH = Math.max(1, getHeight() - 2 * pad);
        // The smaller ratio fits the whole picture, and the offsets centre it along the other
        // axis.
        scale = Math.min(availableW / bitmap.getWidth(), availableH / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    private float handleRadius() {
        return 8 * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMapping();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dst.set(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint);

        float l = offsetX + crop.left * scale;
        float t = offsetY + crop.top * scale;
        float r = offsetX + crop.right * scale;
        float b = offsetY + crop.bottom * scale;
        // Four strips shade everything outside the frame: full width above and below, then left
        // and right between its top and bottom.
        canvas.drawRect(dst.left, dst.top, dst.right, t, shadePaint);
        canvas.drawRect(dst.left, b, dst.right, dst.bottom, shadePaint);
        canvas.drawRect(dst.left, t, l, b, shadePaint);
        canvas.drawRect(r, t, dst.right, b, shadePaint);

        framePaint.setStrokeWidth(density);
        // Thin lines at one and two thirds of the frame, then a thicker border and a handle on
        // each corner.
        for (int i = 1; i < 3; i++) {
            float x = l + (r - l) * i / 3;
            float y = t + (b - t) * i / 3;
            canvas.drawLine(x, t, x, b, framePaint);
            canvas.drawLine(l, y, r, y, framePaint);
        }
        framePaint.setStrokeWidth(2 * density);
        canvas.drawRect(l, t, r, b, framePaint);
        float radius = handleRadius();
        canvas.drawCircle(l, t, radius, handlePaint);
        canvas.drawCircle(r, t, radius, handlePaint);
        canvas.drawCircle(r, b, radius, handlePaint);
        canvas.drawCircle(l, b, radius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch points are converted to bitmap pixels, the same unit as crop, lastX and lastY.
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = findCorner(x, y);
                // Corners take priority over the interior, so a touch near a corner resizes even
                // when it is inside the frame; a touch near neither starts no drag.
                if (dragMode == DRAG_NONE && crop.contains(x, y)) {
                    dragMode = DRAG_MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
            // UP also applies its final movement before ending the drag.
            case MotionEvent.ACTION_UP:
                if (dragMode == DRAG_MOVE) {
                    // Clamps the step so the frame stays inside the bitmap; for example, left 10
                    // and right 90 in a 100-wide bitmap allow dx only from -10 to 10.
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, x - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, y - lastY));
                    crop.offset(dx, dy);
                } else if (dragMode >= 0) {
                    dragCorner(dragMode, x, y);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragMode = DRAG_NONE;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
        }
        // Stored on every event, so each move's delta is measured from the previous event.
        lastX = x;
        lastY = y;
        return true;
    }

    /** Corners are 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private int findCorner(float x, float y) {
        // 24 dp converted to bitmap pixels, so the grab area looks the same on screen whatever the
        // scale.
        float reach = 24 * density / scale;
        int found = DRAG_NONE;
        float best = reach * reach;
        for (int corner = 0; corner < 4; corner++) {
            float cx = isRight(corner) ? crop.right : crop.left;
            float cy = isBottom(corner) ? crop.bottom : crop.top;
            float d = (x - cx) * (x - cx) + (y - cy) * (y - cy);
            // Keeps the nearest corner within reach; when two are equally near, the later corner
            // wins.
            if (d <= best) {
                best = d;
                found = corner;
            }
        }
        return found;
    }

    /** Moves one corner to the finger while the opposite corner stays, keeping the frame inside. */
    private void dragCorner(int corner, float x, float y) {
        boolean right = isRight(corner);
        boolean bottom = isBottom(corner);
        float anchorX = right ? crop.left : crop.right;
        float anchorY = bottom ? crop.top : crop.bottom;
        float maxW = right ? bitmap.getWidth() - anchorX : anchorX;
        float maxH = bottom ? bitmap.getHeight() - anchorY : anchorY;
        // 40 dp in bitmap pixels, but never more than the picture's shorter side.
        float minSize = Math.min(40 * density / scale, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        // A finger that crosses past the anchor gives a negative size, which the minimum below
        // raises, so the frame never flips.
        float w = right ? x - anchorX : anchorX - x;
        float h = bottom ? y - anchorY : anchorY - y;
        if (aspectRatio == 1) {
            // Square mode takes the larger side and then clamps it; for example, anchor (20, 20),
            // finger (70, 50) and a 100 x 100 bitmap give 50 and 30, so 50, which fits the room of
            // 80.
            w = h = Math.min(Math.max(Math.max(w, h), minSize), Math.min(maxW, maxH));
        } else {
            w = Math.min(Math.max(w, minSize), maxW);
            h = Math.min(Math.max(h, minSize), maxH);
        }
        crop.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h,
                right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }

    private static boolean isRight(int corner) {
        // Corners 1 and 2 are on the right and corners 2 and 3 at the bottom, matching the
        // numbering used by findCorner.
        return corner == 1 || corner == 2;
    }

    private static boolean isBottom(int corner) {
        return corner >= 2;
    }
}
