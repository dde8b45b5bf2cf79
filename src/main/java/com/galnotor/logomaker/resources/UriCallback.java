/*
 * A callback interface through which a selected Uri is passed to its listener.
 */
package com.galnotor.logomaker.resources;

import android.net.Uri;

public interface UriCallback {
    void onUriSelected(Uri uri);
}
