package com.galnotor.logomaker.listeners;

/** Receives a slider's thumb position, 0..100. */
public interface PositionChangeListener {
    void onPositionChanged(float pos);
}
