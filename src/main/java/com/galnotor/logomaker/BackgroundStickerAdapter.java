/*
 * Handles a tap on an item in a dialog grid of background or sticker images. An item that needs a
 * reward opens the reward dialog and changes nothing else. In the background list, an item either
 * sets a plain color, starts a camera or gallery pick, opens a color picker, or applies the
 * drawable. Any other list adds the item as a sticker. The work is handed to the UI thread and the
 * dialog is then dismissed.
 */
package com.galnotor.logomaker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;

import logoesport.maker.yadesign.R;

class BackgroundStickerAdapter extends ResourceArrayAdapter {
final CreateTextActivity activity;
/**
 * Drawable ids in the same order as the adapter's items, so the tapped position indexes straight
 * into this array.
 */
final int[] resIds;
final Dialog dialog;

BackgroundStickerAdapter(CreateTextActivity activity, Context context, int resId, int[] adapterResIds, int[] resIds, Dialog dialog) {
    super(context, resId, adapterResIds);
    this.activity = activity;
    this.resIds = resIds;
    this.dialog = dialog;
}

@Override
public void onItemSelected(final int position) {
    // runOnUiThread runs the block at once when already on the UI thread and posts it otherwise,
    // so the dismiss below can come before or after it.
    activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {

            // Checked before anything else, so a locked item never touches the canvas or logs an
            // event.
            if (AppUtils.requiresReward(activity, resIds[position])) {
                activity.showRewardDialog(dialog);
                return;
            }

            // This is a reference comparison: only the very array LogoAssetIds.backgrounds counts
            // as the background list, and a copy with equal contents would go to the sticker
            // branch.
            if (resIds == LogoAssetIds.backgrounds) {
                if (resIds[position] == R.drawable.b0) {
                    activity.backgroundCanvas.setBgColorCode(0xFFFFFF);
                    activity.backgroundCanvas.setBackgroundEnabled(true);
                    activity.updatePrintLogoMode(resIds[position]);
                } else if (resIds[position] == R.drawable.b_camera) {
                    // The flag is set before the capture starts, so it is already in place when
                    // the result comes back. The camera and gallery paths both pass 1.
                    activity.pendingBackgroundCrop = true;
                    activity.startCameraCapture(1);
                } else if (resIds[position] == R.drawable.b_gallery) {
                    activity.pendingBackgroundCrop = true;
                    activity.startGalleryPick(1);
                } else if (resIds[position] == R.drawable.text_color_picker) {
                    activity.showColorPicker(4);

                } else {

                    if (activity.analytics != null){
                        Bundle  bundle = new Bundle();
                        bundle.putInt("with_resource", LogoProcessor.toResourceKey(resIds[position]));
                        activity.analytics.logEvent("bg_applied", bundle);
                    }


                    activity.backgroundCanvas.setBackgroundEnabled(true);
                    // The background is enabled before the drawable is set, the same order the
                    // plain-color branch uses.
                    activity.backgroundCanvas.setBackground(null,
                            resIds[position], true);

                    activity.imagePickView.setBackgroundColor(Color.TRANSPARENT);
                    activity.updatePrintLogoMode(resIds[position]);
                }

            } else { //stickers pressed

                if (activity.analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("with_resource", LogoProcessor.toStickerKey(resIds[position]));
                    activity.analytics.logEvent("sticker_added", bundle);
                }
                // Stickers are logged under their own key, made by toStickerKey rather than
                // toResourceKey.
                activity.stickerCanvas.addSticker(resIds[position]);
            }
        }
    });

    dialog.dismiss();
}
}
