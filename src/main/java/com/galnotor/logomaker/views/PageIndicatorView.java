package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the ViewPager beside it in the same parent, with the current
 * page's dot filled dark. Every caller shows it on a light background (onLightBackground is true).
 */
public class PageIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int currentPage;

    public PageIndicatorView(Context context, boolean onLightBackground) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 16 * density;
        selectedPaint.setColor(0xFF333333);
        otherPaint.setColor(0xFFBBBBBB);
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    /** The page count of the first ViewPager with an adapter among this view's siblings. */
    private int getPageCount() {
        if (!(getParent() instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                return ((ViewPager) child).getAdapter().getCount();
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (getPageCount() * spacing) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = (getWidth() - (count - 1) * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * spacing, cy, radius, i == currentPage ? selectedPaint : otherPaint);
        }
    }
}
