package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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
    private float centerX, centerY, lastX, lastY;
    private boolean dragging;
    private ImagePickListener listener;

    public ImagePickView(Context context) {
        super(context);
    }

    public void setOnImagePickListener(ImagePickListener listener) {
        this.listener = listener;
    }

    /** Shows the picture in the middle of the view (the path of its file is not needed). */
    public void setImage(Bitmap bitmap, String path) {
        image = bitmap;
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        if (image != null && listener != null) listener.onImagePicked(centerX, centerY);
        invalidate();
    }

    private RectF imageRect() {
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
