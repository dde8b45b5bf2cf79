/*
 * Stacks three full-width children: child 0 at the top, child 1 at the bottom, and child 2 filling
 * the band between them. onMeasure gives the middle child whatever height the other two leave, and
 * onLayout places each child at those heights. With fewer than three children, neither method
 * touches them.
 */
package com.galnotor.logomaker.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CropViewGroup extends ViewGroup {

    public CropViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 2) {
            View topView = getChildAt(0);
            View bottomView = getChildAt(1);
            View middleView = getChildAt(2);
            topView.layout(0, 0, getMeasuredWidth(), topView.getMeasuredHeight());
            // Child 1 is pinned to the bottom edge, even though it comes before the middle child
            // in child order.
            bottomView.layout(0, getMeasuredHeight() - bottomView.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
           middleView.layout(0, topView.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight() - bottomView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 2) {
            View topView = getChildAt(0);
            View bottomView = getChildAt(1);
            View middleView = getChildAt(2);
            measureChild(topView, widthMeasureSpec, heightMeasureSpec);
            measureChild(bottomView, widthMeasureSpec, heightMeasureSpec);
            // Example: a 1000 px group with a 100 px top and a 150 px bottom leaves 750 px, so the
            // middle child spans y 100 to 850.
            int middleSize = getMeasuredHeight() - (getChildAt(0).getMeasuredHeight() + getChildAt(1).getMeasuredHeight());
            int middleMeasureSpec = MeasureSpec.makeMeasureSpec(middleSize, MeasureSpec.getMode(heightMeasureSpec));
            measureChild(middleView, widthMeasureSpec, middleMeasureSpec);
        }
    }
}
