/*
 * A base activity that records the last lifecycle callback it received, so subclasses can read it
 * through getState.
 */
package com.galnotor.logomaker.resources;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LifecycleActivity extends AppCompatActivity
{
    /**
     * Null until onCreate runs; each callback sets it after calling super, so it names the latest
     * callback whose super call has finished.
     */
    private LifecycleState state;

    /**
     * Declared order is not callback order, since RESUMED comes before STARTED, so compare values
     * by equality, not by ordinal.
     */
    public enum LifecycleState
    {
        CREATED,
        RESUMED,
        STARTED,
        PAUSED,
        STOPPED,
        DESTROYED
    }

    protected LifecycleState getState()
    {
        return state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        state = LifecycleState.CREATED;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        state = LifecycleState.DESTROYED;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        state = LifecycleState.PAUSED;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        state = LifecycleState.RESUMED;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        state = LifecycleState.STARTED;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        state = LifecycleState.STOPPED;
    }
}
