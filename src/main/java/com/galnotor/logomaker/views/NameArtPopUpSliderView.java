package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.logomaker.listeners.PositionChangeListener;

/**
 * Horizontal slider whose position runs from 0 to 100. Dragging moves the thumb, shows the value
 * in a bubble above it and reports each new position to the PositionChangeListener.
 */
public class NameArtPopUpSliderView extends View {

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float thumbRadius;
    private final float trackHeight;
    private final float bubbleHeight;
    private float position;
    private boolean dragging;
    private PositionChangeListener listener;

    public NameArtPopUpSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
        bubbleHeight = 24 * density;
        trackPaint.setColor(0xFFCCCCCC);
        progressPaint.setColor(0xFFE91E63);
        thumbPaint.setColor(0xFFE91E63);
        bubbleTextPaint.setColor(0xFFFFFFFF);
        bubbleTextPaint.setTextSize(12 * density);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnPositionChangeListener(PositionChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to pos (0 to 100) without telling the listener. */
    public void setThumb(float pos) {
        position = Math.max(0, Math.min(100, pos));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (bubbleHeight + 2 * thumbRadius + 4 * density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float centerY() {
        return getHeight() - getPaddingBottom() - thumbRadius - 2 * density;
    }

    /** Draws the track between start and end at height cy; subclasses may paint it differently. */
    protected void drawTrack(Canvas canvas, float start, float end, float cy, float thumbX) {
        canvas.drawRoundRect(new RectF(start, cy - trackHeight / 2, end, cy + trackHeight / 2),
                trackHeight / 2, trackHeight / 2, trackPaint);
        canvas.drawRoundRect(new RectF(start, cy - trackHeight / 2, thumbX, cy + trackHeight / 2),
                trackHeight / 2, trackHeight / 2, progressPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = trackStart();
        float end = trackEnd();
        float cy = centerY();
        float thumbX = start + (end - start) * position / 100f;
        drawTrack(canvas, start, end, cy, thumbX);
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);

        if (dragging) {
            float top = cy - thumbRadius - 2 * density - bubbleHeight;
            float halfWidth = 16 * density;
            canvas.drawRoundRect(new RectF(thumbX - halfWidth, top, thumbX + halfWidth, top + bubbleHeight),
                    4 * density, 4 * density, thumbPaint);
            float textY = top + bubbleHeight / 2 - (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(Math.round(position)), thumbX, textY, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding pager or scroll view from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float start = trackStart();
        float end = trackEnd();
        float pos = end > start ? (x - start) / (end - start) * 100f : 0;
        pos = Math.max(0, Math.min(100, pos));
        boolean changed = pos != position;
        position = pos;
        invalidate();
        if (changed && listener != null) {
            listener.onPositionChanged(position);
        }
    }
}
