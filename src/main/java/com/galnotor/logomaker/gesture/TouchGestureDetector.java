/*
 * Routes each touch event to a start handler until a subclass sets inProgress, then to an
 * in-progress handler. It also owns the MotionEvent copies that subclasses compare.
 */
package com.galnotor.logomaker.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureDetector {

    /**
     * These are copies made with MotionEvent.obtain and recycled in resetTouchState and
     * updateCurrEvent.
     */
    protected MotionEvent currEvent, prevEvent;

    protected float prevPressure, currPressure;
    protected boolean inProgress;

    public TouchGestureDetector(Context context) {

    }

    public boolean onTouchEvent( MotionEvent event ){
        final int action = event.getAction();

        // Masking strips the pointer index bits, so a second finger's ACTION_POINTER_DOWN arrives
        // as the plain action code.
        final int actionCode = action & MotionEvent.ACTION_MASK;

        if (!inProgress){
            handleStartEvent(actionCode, event);
        }else {
            handleInProgressEvent(actionCode, event);
        }
        // Returning true keeps the view sending the rest of the gesture here.
        return true;
    }

    // handle start event in new gesture detection
    protected abstract void handleStartEvent(int actionCode, MotionEvent event);


    // handle progress event in new gesture detection
    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);


    // to reset the start of gesture event
    protected void resetTouchState() {

        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }

        // recycling the current touch event
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }

        inProgress = false;
    }
    protected void updateCurrEvent(MotionEvent event) {

        MotionEvent prev = prevEvent;

        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        currEvent = MotionEvent.obtain(event);

        // Each pressure is read at its event's action index. prevEvent must already be set before
        // this call.
        currPressure = event.getPressure(event.getActionIndex());
        prevPressure = prev.getPressure(prev.getActionIndex());
    }

}
