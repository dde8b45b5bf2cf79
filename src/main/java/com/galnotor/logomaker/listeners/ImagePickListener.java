package com.galnotor.logomaker.listeners;

/** Told where the picture of an ImagePickView is centred after it is set or moved. */
public interface ImagePickListener {
    void onImagePicked(float centerX, float centerY);
}
