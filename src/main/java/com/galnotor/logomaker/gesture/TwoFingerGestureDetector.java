package com.galnotor.logomaker.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Abstract class for two finger gestures detection
 */
public abstract class TwoFingerGestureDetector extends TouchGestureDetector {

    //Current Vectors - (x & y) components
    protected float currVectorY, currVectorX;

    //Previous Vectors - (x & y) components
    protected float prevVectorY, prevVectorX;
    public TwoFingerGestureDetector(Context context) {
        super(context);
    }


    // when new event is generated
    @Override
    protected void updateCurrEvent(MotionEvent event) {

        // The super call must run first so that currEvent and the pressures are current. Both
        // events must carry at least two pointers, because index 1 is read.
        super.updateCurrEvent(event);

        // Previous vectors from the first finger to the second, per x and y

        MotionEvent prev = prevEvent;

        final float fpx0 = prev.getX(0);
        final float fpy0 = prev.getY(0);
        final float spx0 = prev.getX(1);
        final float spy0 = prev.getY(1);


        // This is the vector from finger 0 to finger 1. Fingers at (100,200) and (300,250) give
        // (200,50).
        prevVectorY = spy0 - fpy0;
        prevVectorX = spx0 - fpx0;


        // current vectors from the first finger to the second
        final float fcx0 = event.getX(0);
        final float fcy0 = event.getY(0);
        final float scx0 = event.getX(1);
        final float scy0 = event.getY(1);


        currVectorY = scy0 - fcy0;
        currVectorX = scx0 - fcx0;

    }


    // gestures are never treated as sloppy here
    protected boolean isSloppyGesture(MotionEvent event) {

        // Always false, so a subclass can begin its gesture on the first event it handles.
        return false;
    }
}
