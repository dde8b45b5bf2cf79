package com.galnotor.logomaker.listeners;

/** Receives each colour picked in a colour picker. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
