/*
 * Opens a color dialog for a text's shadow. Each chosen color is stored on the activity and
 * applied at once as a centred shadow using the activity's current shadow radius.
 */
package com.galnotor.logomaker;

import android.view.View;

import com.galnotor.logomaker.listeners.ColorChangeListener;
import com.galnotor.logomaker.views.MyCustomTextView;

class ShadowColorClickListener implements View.OnClickListener {
final CreateTextActivity activity;
final MyCustomTextView textView;

ShadowColorClickListener(CreateTextActivity activity, MyCustomTextView textView) {
    this.activity = activity;
    this.textView = textView;
}

@Override
public void onClick(View v) {
    activity.showColorDialogWithListener(0,
            null, new ColorChangeListener() {
                @Override
                public void onColorChanged(int newColor) {
                    activity.textShadowColor = newColor;
                    // Offsets of 0, 0 keep the shadow centred under the text. postInvalidate
                    // requests a redraw and can be called from any thread.
                    textView.setShadowLayer(activity.textShadowRadius, 0, 0, newColor);
                    textView.postInvalidate();
                }
            });
}
}
