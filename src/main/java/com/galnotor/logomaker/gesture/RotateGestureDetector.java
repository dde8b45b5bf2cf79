/*
 * Turns a two-finger touch stream into rotation callbacks. When a second finger goes down, the
 * detector copies that event as the baseline, fixes a pivot and asks the listener whether to
 * begin. Later moves refresh the current event and call onRotate, and a lifted finger or a cancel
 * ends the gesture. getAngle compares the finger-to-finger vector of the baseline with the current
 * one. The baseline only advances when onRotate returns true, so the listener's return value
 * decides whether each angle is a step or a running total.
 */
package com.galnotor.logomaker.gesture;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

public class RotateGestureDetector extends TwoFingerGestureDetector {

    /**
     * With the inherited isSloppyGesture, which returns false, this stays false and onRotateBegin
     * is called as soon as the second finger lands.
     */
    private boolean sloppyGesture;
    private final OnRotateGestureListener listener;

    private float pivotX;
    private float pivotY;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {

        switch (actionCode) {
            // Any pointer lifting ends the rotation, even with more than two down. The event is
            // copied first, so onRotateEnd sees the final vectors.
            case MotionEvent.ACTION_POINTER_UP:
                updateCurrEvent(event);
                if (!sloppyGesture) {
                    listener.onRotateEnd(this);
                }
                resetTouchState();
                break;

            case MotionEvent.ACTION_MOVE:

                // processing the current motion event
                updateCurrEvent(event);

                // only rotate while the pressure ratio stays above the threshold
                float pressureRatio = currPressure / prevPressure;
                // Example: a previous pressure of 0.6 and a current one of 0.5 give 0.83, so the
                // move is reported; a current 0.3 gives 0.5, so the move is dropped and the
                // baseline is kept.
                if (pressureRatio >0.67f) {
                    // Because prevEvent is replaced only on true, a listener that returns false
                    // gets later angles measured from the older baseline, so they grow.
                    if (listener.onRotate(this)) {

                        // recycle previous event
                        prevEvent.recycle();

                        // setting the previous event
                        prevEvent = MotionEvent.obtain(event);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                if (!sloppyGesture) {
                    listener.onRotateEnd(this);
                }
                resetTouchState();
                break;
        }
    }

    @Override
    protected void handleStartEvent(int actionCode, MotionEvent event) {

        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:

                // reset all the touch parameters and change the start event
                resetTouchState();

                // The copy must exist before updateCurrEvent, which reads pressure and coordinates
                // from prevEvent.
                prevEvent = MotionEvent.obtain(event);  //make a copy of initial event

                // This is the midpoint of the first two pointers: (100,200) and (300,400) give
                // (200,300). It is set only here and does not follow the fingers.
                pivotX = (event.getX(1)+event.getX(0))/2;
                pivotY = (event.getY(0)+event.getY(1))/2;
                Log.d("DEBUG", "handleStartProgressEvent Pivot Calculated : "+pivotX+"   "+pivotY);
                updateCurrEvent(event);

                // finding the gesture
                sloppyGesture = isSloppyGesture(event);
                if (!sloppyGesture) {

                    // not a sloppy gesture
                    inProgress = listener.onRotateBegin(this);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (sloppyGesture) {
                    //a sloppy gesture , lets check
                    sloppyGesture = isSloppyGesture(event);

                    if (!sloppyGesture) {
                        //no longer a sloppy gesture
                        inProgress = listener.onRotateBegin(this);
                    }
                    break;
                }
        }
    }

    @Override
    protected void resetTouchState() {
        super.resetTouchState();
        sloppyGesture = false;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getAngle() {
        // The result is the baseline angle minus the current angle, in degrees. A previous vector
        // (1,0) and a current (0,1) return -90. Each atan2 lies in (-180,180], so the difference
        // can pass ±180 when a vector crosses the negative x axis.
        double angle = Math.atan2(prevVectorY, prevVectorX) - Math.atan2(currVectorY, currVectorX);
        return (float) (angle * 180 / Math.PI);
    }

    public interface OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector);
        public boolean onRotateBegin(RotateGestureDetector detector);
        public void onRotateEnd(RotateGestureDetector detector);
    }
}
