/*
 * Places child 0 at the top, child 2 at the bottom and child 1 centered in the band between them.
 * Child 1 is sized to the largest box of the set aspect ratio that fits. onMeasure works out that
 * box from the leftover height and the full width, onLayout centers it, and setAspectRatio makes
 * both run again.
 */
package com.galnotor.logomaker.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ThreeLayoutCreateViewGroup extends ViewGroup {
    /**
     * Middle width divided by middle height; 1.0 gives a square.
     */
    private float aspectRatio = 1.0f;

    public ThreeLayoutCreateViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View topView = getChildAt(0);
            View middleView = getChildAt(1);
            View bottomView = getChildAt(2);
            topView.layout(0, 0, topView.getMeasuredWidth(), topView.getMeasuredHeight());
            int remainingSpace = getMeasuredHeight() - (getChildAt(0).getMeasuredHeight() + getChildAt(2).getMeasuredHeight());
            // Subtraction binds tighter than the shift, so this is half the unused vertical space.
            // With 1420 px left and a 720 px middle child it is 350, and adding a 200 px top gives
            // 550.
            int startY = remainingSpace - middleView.getMeasuredHeight() >> 1;
            startY += topView.getMeasuredHeight();
            int startX = getMeasuredWidth() - middleView.getMeasuredWidth() >>1;
            middleView.layout(startX, startY, startX + middleView.getMeasuredWidth(), startY + middleView.getMeasuredHeight());

            // A bottom child narrower than the group is centered horizontally; otherwise it spans
            // the full width. Either way its bottom edge meets the group's bottom edge.
            if (bottomView.getMeasuredWidth() < getWidth()) {
                int bottomStartX = (getWidth() - bottomView.getMeasuredWidth()) / 2;
                int bottomStartY = getMeasuredHeight() - bottomView.getMeasuredHeight();
                int bottomEndX = bottomStartX + bottomView.getMeasuredWidth();
                int bottomEndY = (getMeasuredHeight() - bottomView.getMeasuredHeight()) + bottomView.getMeasuredHeight();
                bottomView.layout(bottomStartX, bottomStartY, bottomEndX, bottomEndY);
            } else {
                bottomView.layout(0, getMeasuredHeight() - bottomView.getMeasuredHeight(), getWidth(), (getMeasuredHeight() - bottomView.getMeasuredHeight()) + bottomView.getMeasuredHeight());
            }


        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View topView = getChildAt(0);
            View middleView = getChildAt(1);
            View bottomView = getChildAt(2);

            measureChild(topView, widthMeasureSpec, heightMeasureSpec);
            measureChild(bottomView, widthMeasureSpec, heightMeasureSpec);
            int remainingHeight = getMeasuredHeight() - (getChildAt(0).getMeasuredHeight()+getChildAt(2).getMeasuredHeight());
            int remainingWidth = getMeasuredWidth();
            // The middle child starts as a square on the shorter of leftover height and width.
            // Example: a 1080 by 1920 group with a 200 px top and a 300 px bottom leaves 1420 by
            // 1080, so the square is 1080. A ratio of 1.5 cuts the height to 720, and 0.5 cuts the
            // width to 540.
            float height = (remainingHeight < remainingWidth) ? remainingHeight : remainingWidth;
            float width = height;
            if(aspectRatio>1.0f){
                height = height/aspectRatio;
            } else if(aspectRatio<1.0f){
                width = width*aspectRatio;
            }

            // The computed sizes keep the parent's spec modes, and measureChild then combines them
            // with the child's layout params.
            int middleWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int)width, MeasureSpec.getMode(widthMeasureSpec));
            int middleHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int)height, MeasureSpec.getMode(heightMeasureSpec));
            measureChild(middleView, middleWidthMeasureSpec, middleHeightMeasureSpec);
        }
    }

    public void setAspectRatio(float ar) {
        aspectRatio = ar;
        // requestLayout makes onMeasure and onLayout run again, so the middle child is resized to
        // the new ratio.
        requestLayout();
        forceLayout();
        postInvalidate();
    }
}
