package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.logomaker.listeners.ImagePickListener;

/**
 * A layer showing one picked picture, fitted inside the view; a finger drags it around. The
 * listener hears the picture's centre when it is set and after each drag.
 */
public class ImagePickView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap image;
    private String imagePath;
    private float centerX = -1, centerY = -1, lastX, lastY;
    private boolean dragging;
    private ImagePickListener listener;

    public ImagePickView(Context context) {
        super(context);
    }

    public ImagePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImagePickListener(ImagePickListener listener) {
        this.listener = listener;
    }

    /** Shows the picture (from the file at path) in the middle of the view. */
    public void setImage(Bitmap bitmap, String path) {
        image = bitmap;
        imagePath = path;
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        if (image != null && listener != null) listener.onImagePicked(centerX, centerY);
        invalidate();
    }

    public String getImagePath() {
        return imagePath;
    }

    private RectF imageRect() {
        if (centerX < 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / image.getWidth(),
                (float) getHeight() / image.getHeight()));
        float hw = image.getWidth() * scale / 2, hh = image.getHeight() * scale / 2;
        return new RectF(centerX - hw, centerY - hh, centerX + hw, centerY + hh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) canvas.drawBitmap(image, null, imageRect(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = imageRect().contains(x, y);
                if (!dragging) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    centerX += x - lastX;
                    centerY += y - lastY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) listener.onImagePicked(centerX, centerY);
                dragging = false;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
