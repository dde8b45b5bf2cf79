/*
 * Draws a fixed table of 96 colours, eight rows of twelve, as rounded swatches sized from the view
 * width, and reports the touched swatch to a listener. The constructor builds the table once, and
 * onMeasure makes the view tall enough for every row. onDraw and indexAt use the same cell size
 * and padding, so drawn cells and touch hits line up. select stores the pick, redraws and notifies
 * the listener.
 */
package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.logomaker.listeners.ColorChangeListener;

/**
 * The colour picker's palette: a grid of swatches (a grey row, then tints and shades of twelve
 * hues). Touching a swatch selects it and hands its colour to the ColorChangeListener.
 */
public class ColorTabview2 extends View {

    private static final int COLUMNS = 12;
    /** Saturation and value of each hue row, lightest first. */
    private static final float[][] ROW_SV = {
            {0.25f, 1f}, {0.5f, 1f}, {0.75f, 1f}, {1f, 1f}, {1f, 0.8f}, {1f, 0.6f}, {1f, 0.4f}};

    private final int[] colors;
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final float gap;
    /**
     * -1 means nothing is selected, so no ring is drawn before the first touch.
     */
    private int selected = -1;
    private ColorChangeListener listener;

    public ColorTabview2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = 2 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);

        // One grey row plus one row per ROW_SV entry: 1 + 7 = 8 rows, or 96 colours.
        int rows = ROW_SV.length + 1;
        colors = new int[rows * COLUMNS];
        for (int c = 0; c < COLUMNS; c++) {
            // Runs from white to black across the row; for example, column 0 gives 255, column 6
            // gives 116 and column 11 gives 0.
            int grey = 255 - Math.round(255f * c / (COLUMNS - 1));
            colors[c] = Color.rgb(grey, grey, grey);
        }
        for (int r = 0; r < ROW_SV.length; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                // Hue advances 30 degrees per column (360 / 12); row 0 holds the greys, so the hue
                // rows start at row 1.
                colors[(r + 1) * COLUMNS + c] =
                        Color.HSVToColor(new float[]{c * 360f / COLUMNS, ROW_SV[r][0], ROW_SV[r][1]});
            }
        }
    }

    public void setOnView2ClickListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    private float cellSize() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = colors.length / COLUMNS;
        // Cells are square, so the height is the cell width times the row count; for example, 600
        // px with no padding gives 50 x 8 = 400, which resolveSize then fits to the parent's
        // constraint.
        int height = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS * rows
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        for (int i = 0; i < colors.length; i++) {
            float left = getPaddingLeft() + (i % COLUMNS) * size;
            float top = getPaddingTop() + (i / COLUMNS) * size;
            cell.set(left + gap, top + gap, left + size - gap, top + size - gap);
            cellPaint.setColor(colors[i]);
            canvas.drawRoundRect(cell, gap, gap, cellPaint);
            if (i == selected) {
                // A dark ring on light colours, a white one on dark colours.
                ringPaint.setColor(isLight(colors[i]) ? Color.BLACK : Color.WHITE);
                // Shrinks the reused rect by one more gap so the ring sits inside the swatch; the
                // next cell resets the rect with set.
                cell.inset(gap, gap);
                canvas.drawRoundRect(cell, gap, gap, ringPaint);
            }
        }
    }

    private static boolean isLight(int color) {
        // Weighted brightness whose weights sum to 1000, so the threshold means brightness above
        // 160 out of 255; for example, pure yellow scores 225930 and counts as light.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 160000;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Stops a scrolling parent from taking over the gesture, so the selection follows the
            // finger.
            getParent().requestDisallowInterceptTouchEvent(true);
            select(indexAt(event.getX(), event.getY()));
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // UP only reports a click for accessibility; the colour was already chosen on DOWN or
            // MOVE.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private int indexAt(float x, float y) {
        float size = cellSize();
        // Before layout the width is 0, so touches are ignored.
        if (size <= 0) {
            return -1;
        }
        int col = (int) ((x - getPaddingLeft()) / size);
        int row = (int) ((y - getPaddingTop()) / size);
        // The padding checks are needed because the int cast truncates toward zero, so a touch
        // slightly left of or above the grid would otherwise land in column or row 0.
        if (x < getPaddingLeft() || y < getPaddingTop() || col >= COLUMNS || row >= colors.length / COLUMNS) {
            return -1;
        }
        return row * COLUMNS + col;
    }

    private void select(int index) {
        // Repeats are ignored, so sliding within one swatch notifies the listener only once.
        if (index < 0 || index == selected) {
            return;
        }
        selected = index;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(colors[index]);
        }
    }
}
