/*
 * Runs the logo editor screen. It stacks a background canvas, an image layer, a paint layer and a
 * sticker canvas inside editingLayout, ties the toolbar buttons and sliders to them, and saves the
 * result as a gallery image plus a reloadable logo file. Text, fonts, colors, pictures,
 * backgrounds and purchases each use a dialog built on demand, which writes straight into the
 * selected sticker or the canvases. Camera and gallery images return through onActivityResult,
 * where pending flags set before each launch decide whether the image is cropped as a logo, used
 * as a background or added as a sticker. A saved or template logo is applied during the background
 * canvas's first layout, because scaling needs its measured width. Leaving goes through exitAction
 * and finishWithAction, which may first wait for an interstitial ad to close.
 */
package com.galnotor.logomaker;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.logomaker.language.FontAdapter;
import com.galnotor.logomaker.art.NativeAdUtils;
import com.galnotor.logomaker.layers.ItemDragListener;
import com.galnotor.logomaker.layers.LayerListAdapter;
import com.galnotor.logomaker.layers.LayerTouchCallback;
import com.galnotor.logomaker.listeners.ColorChangeListener;
import com.galnotor.logomaker.listeners.ImagePickListener;
import com.galnotor.logomaker.listeners.PositionChangeListener;
import com.galnotor.logomaker.listeners.TextEditListener;
import com.galnotor.logomaker.model.ArtFileChecker;
import com.galnotor.logomaker.model.ArtHistory;
import com.galnotor.logomaker.model.BackgroundData;
import com.galnotor.logomaker.model.FontItem;
import com.galnotor.logomaker.model.LogoData;
import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.model.LogoSize;
import com.galnotor.logomaker.model.StickerData;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;
import com.galnotor.logomaker.resources.UriCallback;
import com.galnotor.logomaker.viewgroups.ThreeLayoutCreateViewGroup;
import com.galnotor.logomaker.views.ColorTabview2;
import com.galnotor.logomaker.views.ImagePickView;
import com.galnotor.logomaker.views.MyCustomTextView;
import com.galnotor.logomaker.views.NameArtDialogSelectColorView;
import com.galnotor.logomaker.views.NameArtPopUpSliderView;
import com.galnotor.logomaker.views.NameArtPopUpSliderViewColorize;
import com.galnotor.logomaker.views.PageIndicatorView;
import com.galnotor.logomaker.views.PaintView;
import com.galnotor.logomaker.views.StickerCanvasView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

import logoesport.maker.yadesign.R;

public class CreateTextActivity extends Activity implements RewardedVideoAdListener, ItemDragListener {

    /**
     * Set before a background image is picked. onActivityResult reads it to send the image to
     * cropping under code 100, and clears it once that result arrives or the pick is cancelled.
     */
    boolean pendingBackgroundCrop;
    /**
     * True only between startCameraCapture and the next result, because the last line of
     * onActivityResult clears it for every result. While it is set, the image is read from
     * photoFile instead of from the returned Intent.
     */
    private boolean pendingCameraCapture;
    /**
     * Temp file the camera writes into through the FileProvider Uri; its absolute path is what the
     * crop screen or pickedImagePaths receives.
     */
    private File photoFile;
    /**
     * Two instances of the same canvas class, both created in onCreate rather than bound from the
     * layout. backgroundCanvas is flagged as the background layer and holds the logo's background;
     * stickerCanvas sits on top and holds pictures and text.
     */
    StickerCanvasView stickerCanvas, backgroundCanvas;
    private ThreeLayoutCreateViewGroup threeLayoutView;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private ImageView textureBgButton, paintButton, magicBrushButton, fontButton, textButton,
            stickerButton, symbolButton, rewardedVideoButton, opacityButton, textColorButton;
    /**
     * Free-hand paint layer drawn between the image layer and stickerCanvas. Its paint data is
     * saved with the logo as JSON and restored when a logo is loaded.
     */
    private PaintView paintView;
    private NameArtPopUpSliderView paintSizeSlider, magicBrushSizeSlider, paintSmoothSlider,
            opacitySlider;
    /**
     * Shown while a sticker is selected; its position sets the sticker's hue.
     */
    private NameArtPopUpSliderViewColorize colorizeSlider;
    FirebaseAnalytics analytics;
    /**
     * Built only after a successful gallery save. finishWithAction starts it when exitAction is
     * SHOW_PREVIEW and skips it while it is still null.
     */
    private Intent previewIntent;
    private LinearLayout layerItemsLayout;
    /**
     * Must be set before finishWithAction runs, since a switch on a null enum throws. back() sets
     * CANCEL_CREATING_LOGO and a successful save sets SHOW_PREVIEW.
     */
    private ExitAction exitAction;
    private RecyclerView layerItemsRecyclerView;
    /**
     * Logo read from an art file. onCreate reads it only for its proportions and then resets it to
     * null, so that the background canvas's first layout loads it again and applies it.
     */
    private LogoData currentLogo;
    /**
     * Created anew by each showLayers call. startDrag depends on it, so rows can only be dragged
     * after the layer panel has been opened at least once.
     */
    private ItemTouchHelper itemTouchHelper;
    private LinearLayout extraToolsLayout, toolsParentLayout, collageToolsLayout, paintOptionLayout, magicBrushOptionLayout, magicBrushEraserSizeLayout, magicBrushStyleLayout, undoRedoLayout, opacityOptionLayout;
    private ImageView paintBrushButton, eraseButton, magicBrushButton2, eraserSizeButton, brushStyleButton, colorPickerButton;
    /**
     * Container for the four layers; its pixel size is the size stored with a saved logo, and it
     * is the view captured for PNG output.
     */
    private RelativeLayout editingLayout;
    /**
     * Layer between the background and the paint layer. Its fill color is made transparent
     * whenever a background should show through, and set to white again when a background pick is
     * cancelled with no background in place.
     */
    ImagePickView imagePickView;
    private ViewPager mainPager;
    /**
     * pendingLogoPick is set by startGalleryForLogo and routes the next result to cropping under
     * code 321. pendingStickerPick routes the next result straight into stickerCanvas as a file
     * path. Both are checked before the plain request codes in onActivityResult.
     */
    private boolean pendingStickerPick, pendingLogoPick;
    /**
     * Text-editor state shared by every opening of the text dialog. A new text resets these
     * values, an edited text loads them from its sticker, and Done copies them onto the sticker.
     * Opacity runs from 0 to 1 and the shadow radius from 0 to 20.
     */
    float textShadowRadius = 0, textOpacity = 1;
    /**
     * selectedColorIndex keeps the index of the swatch selected at the last Done. Index 2 is the
     * default swatch for a new text.
     */
    int textShadowColor = Color.BLACK, selectedColorIndex = 2;
    /**
     * Paths gathered from results with request code 2000: either the camera photo file or the path
     * resolved from the gallery Uri.
     */
    private Vector<String> pickedImagePaths = new Vector<>();
    /**
     * Saved into the logo file together with the size, background, stickers and paint data.
     */
    private ArtHistory artHistory = new ArtHistory();
    /**
     * True while the layer panel is slid in. onBackPressed checks it first, so Back closes the
     * panel before any other step.
     */
    private boolean layersVisible = false;


    /**
     * Sets the editor's width-to-height ratio. The sticker canvas refresh is posted 1000 ms later
     * instead of running at once, so it runs on a later pass of the UI thread after the ratio
     * change.
     */
    private void applyAspectRatio(float widthRatio) {
        threeLayoutView.setAspectRatio(widthRatio);
        stickerCanvas.postDelayed(new Runnable() {
            @Override
            public void run() {
                stickerCanvas.refresh();
            }
        }, 1000);
    }

    /**
     * Sends a gallery pick to CropActivity, which reports back under rc. Only request codes 64
     * (ACTION_PICK) and 65 (chooser) are handled; any other code, or a result without a data Uri,
     * starts nothing. data must be non-null for those two codes because getData is called on it.
     * Example: a logo pick arrives as 64 and becomes a crop request with code 321.
     */
    private void launchCropForResult(int rc, int requestCode, Intent data) {
        Uri selectedImageUri = null;
        Intent cropIntent;
        // Both branches launch the same crop with the picked Uri; only the code the pick returned
        // under differs.
        if (requestCode == 65) {
            selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                cropIntent.putExtra("image_uri", selectedImageUri);
                startActivityForResult(cropIntent, rc);
            }
        } else if (requestCode == 64) {
            selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                cropIntent.putExtra("image_uri", selectedImageUri);
                startActivityForResult(cropIntent, rc);
            }
        }
    }


    /**
     * Copies the layout's views into fields. It must run after setContentView and before
     * setupListeners, which attaches listeners to these fields.
     */
    private void bindViews() {
        layerItemsRecyclerView = findViewById(R.id.layer_items_recyler_view);
        layerItemsLayout = findViewById(R.id.layer_items_layout);

        undoRedoLayout = findViewById(R.id.undoRedoLayout);
        opacityOptionLayout = findViewById(R.id.opacityOption);
        fontButton = findViewById(R.id.naBtnFont);
        textButton = findViewById(R.id.naBtnText);
        stickerButton = findViewById(R.id.naBtnSticker);
        opacityButton = findViewById(R.id.naBtnOpacity);
        symbolButton = findViewById(R.id.naBtnSymbol);
        textColorButton = findViewById(R.id.naBtnTextColor);
        paintButton = findViewById(R.id.naBtnPaint);
        magicBrushButton = findViewById(R.id.naBtnMagicBrush);
        textureBgButton = findViewById(R.id.naBtnTextureBg);

        eraserSizeButton = findViewById(R.id.btn_magic_paint_eraser_size);
        brushStyleButton = findViewById(R.id.btn_magic_paint_brush_style_image);
        eraseButton = findViewById(R.id.btnPaintErase);
        paintBrushButton = findViewById(R.id.naBtnPaintPaintBarush);
        colorPickerButton = findViewById(R.id.naBtnPaintColorPicker);
        magicBrushButton2 = findViewById(R.id.btn_magic_paint_brush);

        paintOptionLayout = findViewById(R.id.paintOption);
        magicBrushOptionLayout = findViewById(R.id.magicBrushOption);
        magicBrushEraserSizeLayout = findViewById(R.id.magicBrushEraserSizeOption);
        magicBrushStyleLayout = findViewById(R.id.magicBrushPaintBrushStyleOptions);
        toolsParentLayout = findViewById(R.id.toolsParentLayout);
        editingLayout = findViewById(R.id.editingLayout);
        extraToolsLayout = findViewById(R.id.extraToolsParentlayout);
        collageToolsLayout = findViewById(R.id.collageToolsLayout);
        opacitySlider = findViewById(R.id.opacitySlider);

        paintSizeSlider = findViewById(R.id.paintSizeSliderView);
        paintSmoothSlider = findViewById(R.id.paintSmoothSliderView);
        magicBrushSizeSlider = findViewById(R.id.magicBrushSizeSliderView);
        mainPager = findViewById(R.id.view_pager);
        threeLayoutView = findViewById(R.id.threeLayoutViewGroup1);
        rewardedVideoButton = findViewById(R.id.rewardedVideoAdBtn);
    }


    /**
     * Binds and loads the banner. It is called only for non-premium users on a fresh start, so
     * adView stays null in all other cases and the lifecycle methods skip it.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView);
        adView.loadAd(NativeAdUtils.createAdRequest());
    }


    /**
     * Loads the next rewarded video without showing it, and only while the user has neither an
     * unlock dated today nor a completed in-app purchase.
     */
    private void showRewardedAd() {
        long rewardUnlockTime = (long) AppPreferences.getPreferenceValue(AppPreferences.rewardUnlockTimeKey);
        if (!DateUtils.isToday(rewardUnlockTime) && !AppPreferences.isIapCompleted()) {
            // The ad instance lives in a static field of LogoMakerHomeActivity and is shared with
            // that screen. It is created here only if no instance exists yet.
            if (LogoMakerHomeActivity.rewardedAd == null) {
                LogoMakerHomeActivity.rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
            }
            LogoMakerHomeActivity.rewardedAd.loadAd(
                    getString(R.string.admob_mediation_rewarded),
                    NativeAdUtils.createAdRequest());
        }
    }

    /**
     * Opens a full-screen grid of fonts for one text sticker.
     */
    private void showFontPicker(final TextSticker textSticker) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.new_font_dialog_layout, null);
        dialog.setContentView(view);

        GridView gridView = dialog.findViewById(R.id.gridView);
        final FontAdapter fontAdapter = new FontAdapter(getApplicationContext(), R.layout.new_single_font_layout);
        gridView.setAdapter(fontAdapter);

        Button doneButton = dialog.findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done with no font tapped changes nothing and only closes the dialog.
                if (fontAdapter.getSelectedFont() != null) {
                    textSticker.setFont(fontAdapter.getSelectedFont());
                    stickerCanvas.invalidate();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs after the optional interstitial. SHOW_PREVIEW opens the saved image's preview and then
     * continues into CANCEL_CREATING_LOGO, which closes the editor. SHOW_CUSTOM_ART matches no
     * case and leaves the activity open.
     */
    private void finishWithAction() {
        switch (exitAction) {
            case SHOW_PREVIEW:
                if (previewIntent != null) {
                    startActivity(previewIntent);
                }
                // falls through: the editor closes after opening the preview
            case CANCEL_CREATING_LOGO:
                finish();
                break;
        }
    }

    /**
     * Removes the highlight from all 28 brush-style tiles by setting alpha 0, so that
     * magicBrushStyleClicked can then highlight exactly one tile.
     */
    private void clearMagicBrushStyles() {
        findViewById(R.id.magicBrushStyle1).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle2).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle3).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle4).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle5).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle6).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle7).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle8).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle9).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle10).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle11).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle12).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle13).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle14).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle15).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle16).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle17).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle18).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle19).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle20).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle21).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle22).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle23).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle24).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle25).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle26).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle27).setBackgroundColor(0x00FFFFFF);
        findViewById(R.id.magicBrushStyle28).setBackgroundColor(0x00FFFFFF);
    }


    /**
     * Writes a reloadable copy of the logo under the image name without its extension, so
     * MyLogo123.png is stored as MyLogo123. The stored size is editingLayout's current pixel size;
     * the loader later divides the new canvas width by it to rescale. Any exception, including a
     * name with no '.', which makes substring throw, is caught and yields null.
     */
    private String saveLogoData(String artFileName) {
        try {
            String realArtFileName = artFileName.substring(0, artFileName.indexOf('.'));
            LogoData logoData = new LogoData();
            LogoSize logoSize = new LogoSize();
            logoSize.width = editingLayout.getWidth();
            logoSize.height = editingLayout.getHeight();
            logoData.size = logoSize;
            logoData.background = backgroundCanvas.getBgClass();
            logoData.stickers = stickerCanvas.getStickersAndTextClassArray();
            logoData.history = artHistory;
            logoData.paintData = paintView.getJSONPaintData();
            return ArtFileChecker.saveArt(this, logoData, realArtFileName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Captures the canvas as a bitmap and saves it to the gallery. With asPng the capture is
     * editingLayout itself; otherwise it is the saveViewForJpeg view. The out-of-bounds touch goes
     * to both imagePickView and stickerCanvas first, and the capture waits 300 ms, so the redraw
     * after deselection happens before the drawing cache is built.
     */
    private void saveLogoImage(final boolean asPng) {
        // A touch far outside the canvas clears the current selection before capturing
        MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_DOWN, -1100.0f, -100.0f, 5363534);
        imagePickView.dispatchTouchEvent(motionEvent);
        stickerCanvas.dispatchTouchEvent(motionEvent);
        // Recycled once both views have received it, since obtain takes events from a shared pool.
        motionEvent.recycle();
        editingLayout.postInvalidate();

        // Cancelable, so the user can dismiss the spinner; the save itself carries on either way.
        final ProgressDialog progressDialog = new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getResources().getString(R.string.saving_logo));
        progressDialog.show();

        editingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // One timestamped name is shared by the logo file and the gallery image, and is
                // also passed to the preview as art_file_name.
                final String fileName = "MyLogo" + AppUtils.getTimeStamp() + ".png";
                saveLogoData(fileName);
                View saveView;
                if (asPng) {
                    saveView = editingLayout;
                } else {
                    saveView = findViewById(R.id.saveViewForJpeg);
                }
                // The drawing cache is switched on only for this capture and switched off again
                // afterwards, so later draws are not cached.
                saveView.setDrawingCacheEnabled(true);
                saveView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                saveView.buildDrawingCache();
                // The bitmap is created from the cache before destroyDrawingCache releases it.
                Bitmap bmp = Bitmap.createBitmap(saveView.getDrawingCache());
                saveView.destroyDrawingCache();
                saveView.setDrawingCacheEnabled(false);
                // Both outcomes go through runOnUiThread, because the dialog, the Toast and the
                // exit flow must run on the UI thread.
                AppUtils.saveImageToGallery("SweetLogoMaker", fileName, bmp, getApplicationContext(),
                        new UriCallback() {
                            @Override
                            public void onUriSelected(final Uri uri) {
                                if (uri != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A non-null Uri means the image was stored. The
                                            // preview intent is prepared, exitAction is set, and
                                            // the exit flow starts; it may show an interstitial
                                            // before the preview opens.
                                            previewIntent = new Intent(CreateTextActivity.this, FinalImagePreviewActivity.class);
                                            previewIntent.putExtra("extra_uri", uri);
                                            previewIntent.putExtra("art_file_name", fileName);
                                            previewIntent.putExtra("preview_only", true);
                                            exitAction = ExitAction.SHOW_PREVIEW;
                                            progressDialog.dismiss();
                                            showInterstitialOrFinish();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On failure the editor stays open with its content,
                                            // and only the spinner is closed.
                                            progressDialog.dismiss();
                                            Toast.makeText(CreateTextActivity.this,
                                                    getString(R.string.image_save_error), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
            }
        }, 300);
    }

    /**
     * Attaches every toolbar and slider listener. The callbacks use stickerCanvas, paintView and
     * imagePickView, which onCreate creates only after this method runs, so no callback may fire
     * before onCreate returns.
     */
    private void setupListeners() {
        opacitySlider = findViewById(R.id.opacitySlider);
        colorizeSlider = findViewById(R.id.colorizeSlider);
        colorizeSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                StickerItem sticker = stickerCanvas.getSelectedSticker();
                if (sticker != null) {
                    // The interpolated 0 to 360 value is shifted down by 180, giving a hue offset
                    // between -180 and 180. onStickerSelected sets the thumb to (hue + 180) / 360
                    // × 100, so hue 90 puts the thumb at 75.
                    int hueValue = (int) AppUtils.interpolate(0, 360f, pos) - 180;
                    sticker.setHue(hueValue);
                    stickerCanvas.postInvalidate();
                }
            }
        });
        opacitySlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                StickerItem sticker = stickerCanvas.getSelectedSticker();
                if (sticker != null) {
                    // Inverted, so a higher slider gives a lower alpha. The opacity button sets
                    // the thumb to (255 - alpha) / 255 × 100, so a sticker at alpha 51 shows its
                    // thumb at 80.
                    int alphaValue = 255 - (int) AppUtils.interpolate(0, 255, pos);
                    sticker.setOpacity(alphaValue);
                    stickerCanvas.postInvalidate();
                }
            }
        });
        // The magic brush size slider and the normal paint size slider both call setSize, so the
        // size applies to whichever mode paintView is in.
        magicBrushSizeSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                paintView.setSize(pos);
            }
        });
        paintSizeSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                Log.d("size change", "sizse " + pos);
                paintView.setSize(pos);
            }
        });
        // Sets how soft the paint stroke edges are, from the slider position.
        paintSmoothSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                paintView.setSmoothEdgePosition(pos);
            }
        });
        // Opens the text editor for a new text. null tells showTextEditor to create a sticker on
        // Done instead of editing an existing one.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collageToolsLayout.setVisibility(View.VISIBLE);
                showTextEditor(null);
            }
        });
        // The font and text color buttons need a selected text sticker; without one they only show
        // a Toast.
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collageToolsLayout.setVisibility(View.VISIBLE);
                TextSticker textSticker = stickerCanvas.getSelectedTextSticker();
                if (textSticker == null) {
                    Toast.makeText(CreateTextActivity.this, R.string.select_text_first, Toast.LENGTH_LONG).show();
                    return;
                }
                showFontPicker(textSticker);
            }
        });
        // Logo pictures and symbols use the same category dialog and differ only in the category
        // array passed.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStickerDialog(LogoAssetIds.logoCategories);
            }
        });
        symbolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStickerDialog(LogoAssetIds.symbolCategories);
            }
        });
        // Replaces the main toolbar with the opacity panel, and moves the thumb to the sticker's
        // current opacity before any drag.
        opacityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerItem sticker = stickerCanvas.getSelectedSticker();
                if (sticker == null) {
                    Toast.makeText(CreateTextActivity.this,
                            getString(R.string.select_sticker_first), Toast.LENGTH_LONG).show();
                } else {
                    toolsParentLayout.setVisibility(View.INVISIBLE);
                    paintOptionLayout.setVisibility(View.GONE);
                    collageToolsLayout.setVisibility(View.GONE);
                    opacityOptionLayout.setVisibility(View.VISIBLE);
                    extraToolsLayout.setVisibility(View.VISIBLE);
                    // Example: alpha 255 gives 0, and a fully transparent alpha of 0 gives 100.
                    float value = (((float) 255 - sticker.getOpacity()) / 255) * 100;
                    opacitySlider.setThumb(value);
                }
            }
        });

        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collageToolsLayout.setVisibility(View.VISIBLE);
                TextSticker textSticker = stickerCanvas.getSelectedTextSticker();
                if (textSticker == null) {
                    Toast.makeText(CreateTextActivity.this,
                            getString(R.string.select_text_first), Toast.LENGTH_LONG).show();
                } else {
                    // Mode 1 recolors the selected text on stickerCanvas.
                    showColorPicker(1);
                }
            }
        });

        // Enters magic brush mode. Touches on stickers are switched off so strokes reach
        // paintView, the colorize slider is hidden, and the magic brush row replaces the main
        // toolbar with the brush icon focused and the eraser icon plain.
        magicBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.colorizeSliderLayout).setVisibility(View.INVISIBLE);
                stickerCanvas.setTouchEnable(false);
                undoRedoLayout.setVisibility(View.VISIBLE);
                paintView.setMagicBrush(true);
                toolsParentLayout.setVisibility(View.INVISIBLE);
                extraToolsLayout.setVisibility(View.VISIBLE);
                magicBrushEraserSizeLayout.setVisibility(View.GONE);
                magicBrushOptionLayout.setVisibility(View.VISIBLE);
                magicBrushButton2.setImageResource(R.drawable.na_paint_brush_focus);
                eraserSizeButton.setImageResource(R.drawable.na_paint_eraser);
                paintOptionLayout.setVisibility(View.GONE);
                collageToolsLayout.setVisibility(View.GONE);
            }
        });

        // Enters normal paint mode with the brush selected. The label and the thumb show the brush
        // size, because the same slider also serves as the eraser size.
        paintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.colorizeSliderLayout).setVisibility(View.INVISIBLE);
                stickerCanvas.setTouchEnable(false);
                undoRedoLayout.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.paintEraserSizeTextForChange)).setText(R.string.brush_size);
                paintView.setPainting(true);
                paintSizeSlider.setThumb(paintView.getPaintPercentageSize());
                toolsParentLayout.setVisibility(View.INVISIBLE);
                extraToolsLayout.setVisibility(View.VISIBLE);
                paintOptionLayout.setVisibility(View.VISIBLE);
                eraseButton.setImageResource(R.drawable.na_paint_eraser);
                paintBrushButton.setImageResource(R.drawable.na_paint_brush_focus);
                collageToolsLayout.setVisibility(View.GONE);
            }
        });

        // Switches painting off and erasing on, and moves the shared size slider to the eraser's
        // own size percentage, so the brush and the eraser each keep their own size.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setPainting(false);
                paintView.setErase(true);
                ((TextView) findViewById(R.id.paintEraserSizeTextForChange)).setText(R.string.eraser_size);
                paintSizeSlider.setThumb(paintView.getEraserSizePercentage());
                eraseButton.setImageResource(R.drawable.na_paint_eraser_focus);
                paintBrushButton.setImageResource(R.drawable.na_paint_brush);
            }
        });


        // Mode 2 sends the chosen color to paintView.
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker(2);
            }
        });

        paintBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) findViewById(R.id.paintEraserSizeTextForChange)).setText(R.string.brush_size);
                paintSizeSlider.setThumb(paintView.getPaintPercentageSize());
                paintView.setErase(false);
                paintView.setPainting(true);
                paintBrushButton.setImageResource(R.drawable.na_paint_brush_focus);
                eraseButton.setImageResource(R.drawable.na_paint_eraser);
            }
        });

        // Returns the magic brush row from eraser to brush, with all three paint modes set so that
        // only the magic brush is on.
        magicBrushButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setErase(false);
                paintView.setPainting(false);
                paintView.setMagicBrush(true);
                magicBrushButton2.setImageResource(R.drawable.na_paint_brush_focus);
                eraserSizeButton.setImageResource(R.drawable.na_paint_eraser);
            }
        });

        // In magic brush mode this switches to erasing and opens the eraser size row, with its
        // slider starting at the current eraser size.
        eraserSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                magicBrushSizeSlider.setThumb(paintView.getEraserSizePercentage());
                paintView.setErase(true);
                paintView.setPainting(false);
                paintView.setMagicBrush(false);
                magicBrushButton2.setImageResource(R.drawable.na_paint_brush);
                eraserSizeButton.setImageResource(R.drawable.na_paint_eraser_focus);
                toolsParentLayout.setVisibility(View.INVISIBLE);
                extraToolsLayout.setVisibility(View.VISIBLE);
                magicBrushEraserSizeLayout.setVisibility(View.VISIBLE);
                collageToolsLayout.setVisibility(View.GONE);
            }
        });
        // Opens the style grid in place of the brush option row; Back or a reward returns from the
        // grid to the option row.
        brushStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.setErase(false);
                paintView.setPainting(false);
                paintView.setMagicBrush(true);
                magicBrushButton2.setImageResource(R.drawable.na_paint_brush_focus);
                eraserSizeButton.setImageResource(R.drawable.na_paint_eraser);
                toolsParentLayout.setVisibility(View.INVISIBLE);
                extraToolsLayout.setVisibility(View.VISIBLE);
                magicBrushStyleLayout.setVisibility(View.VISIBLE);
                magicBrushOptionLayout.setVisibility(View.GONE);
                magicBrushEraserSizeLayout.setVisibility(View.GONE);
                collageToolsLayout.setVisibility(View.GONE);
            }
        });

        // Backgrounds skip the category list; true opens the picture list directly.
        textureBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStickerDialogWith(LogoAssetIds.backgrounds, true, false);
            }
        });
    }

    /**
     * Marks only the swatch at idx as selected and clears the rest. An idx outside 0 to length-1
     * leaves none selected, and Done then falls back to black.
     */
    private void selectColorSwatch(NameArtDialogSelectColorView[] colors, int idx) {
        for (int i = 0; i < colors.length; i++) {
            if (i == idx) {
                colors[i].setSelected(true);
            } else {
                colors[i].setSelected(false);
            }
        }
    }

    /**
     * Turns the sticker canvas's small print-logo mode on only for backgrounds bg21 to bg41.
     * Callers pass 0 to turn it off, since 0 is never a valid resource id.
     */
    final void updatePrintLogoMode(int bgRes) {
        boolean printMode = bgRes == R.drawable.bg21 || bgRes == R.drawable.bg22 || bgRes == R.drawable.bg23
                || bgRes == R.drawable.bg24 || bgRes == R.drawable.bg25 || bgRes == R.drawable.bg26
                || bgRes == R.drawable.bg27 || bgRes == R.drawable.bg28 || bgRes == R.drawable.bg29
                || bgRes == R.drawable.bg30 || bgRes == R.drawable.bg31 || bgRes == R.drawable.bg32
                || bgRes == R.drawable.bg33 || bgRes == R.drawable.bg34 || bgRes == R.drawable.bg35
                || bgRes == R.drawable.bg36 || bgRes == R.drawable.bg37 || bgRes == R.drawable.bg38
                || bgRes == R.drawable.bg39 || bgRes == R.drawable.bg40 || bgRes == R.drawable.bg41;

        stickerCanvas.setPrintLogoSmall(printMode);
    }

    /**
     * Opens the color dialog without a preview view, so only modes 1, 2 and 4 are usable here;
     * mode 3 needs a TextView.
     */
    final void showColorPicker(final int mode) {
        showColorDialog(mode, null);
    }


    // Modes: 1 text color, 2 paint color, 3 hint text color, 4 background color
    private void showColorDialog(int mode, TextView hintTextView) {
        // Mode 3 is opened over the text editor and keeps the status bar; every other mode uses
        // the full-screen theme.
        int theme = mode == 3 ?
                android.R.style.Theme_Translucent_NoTitleBar
                : android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        final Dialog colorDialog = new Dialog(this, theme);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.color_picker_dialog, null);
        colorDialog.setContentView(view);

        ColorTabview2 colorView = view.findViewById(R.id.colorView);
        colorView.setOnView2ClickListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                // Each color change applies at once, before OK is pressed; OK only closes the
                // dialog. A background color makes imagePickView's fill transparent and turns off
                // print-logo mode.
                if (mode == 4) {
                    backgroundCanvas.setBgColorCode(color);
                    backgroundCanvas.setDrawBgColor(true);
                    imagePickView.setBackgroundColor(Color.TRANSPARENT);
                    updatePrintLogoMode(0);
                } else if (mode == 2) {
                    paintView.setPaintColor(color);
                } else if (mode == 1) {
                    stickerCanvas.setSelectedTextColor(color);
                } else if (mode == 3) {
                    // Resetting the text to its plain string drops any per-letter color spans, so
                    // the single color set next shows on every letter.
                    hintTextView.setText(hintTextView.getText().toString());
                    hintTextView.setTextColor(color);
                }
            }
        });

        Button okButton = colorDialog.findViewById(R.id.colorDialogOK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorDialog.dismiss();
            }
        });

        colorDialog.show();
    }

    /**
     * Same dialog as showColorDialog, except that a non-null listener replaces the built-in mode
     * handling entirely, leaving mode to choose only the theme. The built-in mode 4 here does not
     * reset print-logo mode.
     */
    final void showColorDialogWithListener(int mode, TextView hintTextView,
                                           ColorChangeListener colorChangeListener) {
        int theme = mode == 3 ?
                android.R.style.Theme_Translucent_NoTitleBar
                : android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        final Dialog colorDialog = new Dialog(this, theme);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.color_picker_dialog, null);
        colorDialog.setContentView(view);

        ColorTabview2 colorView = view.findViewById(R.id.colorView);
        colorView.setOnView2ClickListener(colorChangeListener == null ? new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (mode == 4) {
                    backgroundCanvas.setBgColorCode(color);
                    backgroundCanvas.setDrawBgColor(true);
                    imagePickView.setBackgroundColor(Color.TRANSPARENT);
                } else if (mode == 2) {
                    paintView.setPaintColor(color);
                } else if (mode == 1) {
                    stickerCanvas.setSelectedTextColor(color);
                } else if (mode == 3) {
                    hintTextView.setText(hintTextView.getText().toString());
                    hintTextView.setTextColor(color);
                }
            }
        } : colorChangeListener);

        View okButton = colorDialog.findViewById(R.id.colorDialogOK);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorDialog.dismiss();
            }
        });
        colorDialog.show();
    }

    private void setStickerDialogContent(final Dialog dialog, final int[] stickers) {
        // The header is chosen by array identity, so only the exact arrays from LogoAssetIds
        // match; any other array keeps the header text from the layout.
        if (stickers == LogoAssetIds.backgrounds) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_bg);
        } else if (stickers == LogoAssetIds.heartIcons) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_heart);
        } else if (stickers == LogoAssetIds.feathers) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_feather);
        } else if (stickers == LogoAssetIds.strokeIcons) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_strokes);
        } else if (stickers == LogoAssetIds.clipartExtra) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_smiley);
        } else if (stickers == LogoAssetIds.clipartIcons || stickers == LogoAssetIds.newYearIcons) {
            ((TextView) dialog.findViewById(R.id.stickerDialogHeaderText)).setText(R.string.choose_sticker);
        }


        // The picture list is rebuilt on each call, so choosing another category replaces the
        // previous pictures.
        ListView subListView = dialog.findViewById(R.id.stickersDialogListView);
        BackgroundStickerAdapter adapter = new BackgroundStickerAdapter(this,
                this, 0, stickers, stickers, dialog);
        subListView.setAdapter(adapter);
    }

    private void showInterstitialOrFinish() {
        // The interstitial is shown only for non-premium users, when interstitialAd exists and its
        // isLoaded() check passes. finishWithAction then runs from onAdClosed instead of here.
        if (!AppPreferences.isPremiumUser() && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finishWithAction();
        }
    }


    /**
     * Shows the add or edit text dialog. A live preview, hintTextView, takes every font, color,
     * opacity and shadow change, and Done copies the preview's settings to a new sticker or to the
     * given one. A null textSticker means a new text with the default font, swatch 2, full opacity
     * and no shadow; otherwise the values come from the sticker.
     */
    private void showTextEditor(final TextSticker textSticker) {
        final Dialog editorDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = editorDialog.getWindow();
        if (window != null) {
            // Pans the dialog so the keyboard does not cover the input field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.new_logo_art_add_text_dialog_layout, null);
        editorDialog.setContentView(dialogView);


        LinearLayout textEditorBottom, fontPagerButton, colorPagerButton,
                filterPagerButton, fontTextPagerLl, colorPagerLl, filterPagerLl;
        textEditorBottom = editorDialog.findViewById(R.id.textEditorBottom);
        fontPagerButton = editorDialog.findViewById(R.id.font_text_pager_btn);
        colorPagerButton = editorDialog.findViewById(R.id.color_text_pager_btn);
        filterPagerButton = editorDialog.findViewById(R.id.filter_text_pager_btn);


        fontTextPagerLl = editorDialog.findViewById(R.id.font_text_pager_ll_select);
        colorPagerLl = editorDialog.findViewById(R.id.color_text_pager_ll_select);
        filterPagerLl = editorDialog.findViewById(R.id.filter_text_pager_ll_select);


        // Serves the three pages already in the dialog's layout instead of inflating new ones.
        // destroyItem does nothing, so pages are never removed. Positions outside 0 to 2 cannot
        // occur with a count of 3.
        class TextPagesAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return o == view;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return editorDialog.findViewById(position == 0 ? R.id.page_one : (position == 1 ? R.id.page_two : (position == 2 ? R.id.page_three : 0)));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        final TextPagesAdapter pagerAdapter = new TextPagesAdapter();

        final ViewPager viewPager = editorDialog.findViewById(R.id.naTextMainPager);
        // A limit of 2 keeps all three pages alive at the same time.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Highlights the tab of the page now shown and resets the other two, whether the page
            // changed by a swipe or by a tab tap.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    fontTextPagerLl.setBackgroundResource(R.drawable.header_selection_slider_base);
                    colorPagerLl.setBackgroundColor(0x00FFFFFF);
                    filterPagerLl.setBackgroundColor(0x00FFFFFF);

                    ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                    ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                    ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                } else if (i == 1) {
                    colorPagerLl.setBackgroundResource(R.drawable.header_selection_slider_base);
                    fontTextPagerLl.setBackgroundColor(0x00FFFFFF);
                    filterPagerLl.setBackgroundColor(0x00FFFFFF);

                    ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                    ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                    ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                } else if (i == 2) {
                    filterPagerLl.setBackgroundResource(R.drawable.header_selection_slider_base);
                    fontTextPagerLl.setBackgroundColor(0x00FFFFFF);
                    colorPagerLl.setBackgroundColor(0x00FFFFFF);

                    ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                    ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                    ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                }
            }
        });

        // A tab tap scrolls the pager, and onPageSelected then sets the tab colors again as well.
        fontPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0, true);
                ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
            }
        });

        colorPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1, true);
                ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
                ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
            }
        });


        filterPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2, true);
                ((TextView) fontPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) colorPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_text_color));
                ((TextView) filterPagerButton.getChildAt(0)).setTextColor(getResources().getColor(R.color.header_bg_text_dialog));
            }
        });


        // Twenty swatches. Index 0 is the multicolor swatch and holds white. Index 1 opens a
        // custom color picker and holds 0xfffffffe, so it never equals Color.WHITE in the Done
        // handler. The remaining swatches are not given a color here.
        final NameArtDialogSelectColorView[] colors = new NameArtDialogSelectColorView[20];
        colors[0] = dialogView.findViewById(R.id.dialogSelectColorView1);
        colors[0].setColor(Color.WHITE);
        colors[1] = dialogView.findViewById(R.id.dialogSelectColorView2);
        colors[1].setColor(0xfffffffe);
        colors[2] = dialogView.findViewById(R.id.dialogSelectColorView3);
        colors[3] = dialogView.findViewById(R.id.dialogSelectColorView4);
        colors[4] = dialogView.findViewById(R.id.dialogSelectColorView5);
        colors[5] = dialogView.findViewById(R.id.dialogSelectColorView6);
        colors[6] = dialogView.findViewById(R.id.dialogSelectColorView7);
        colors[7] = dialogView.findViewById(R.id.dialogSelectColorView8);
        colors[8] = dialogView.findViewById(R.id.dialogSelectColorView9);
        colors[9] = dialogView.findViewById(R.id.dialogSelectColorView10);
        colors[10] = dialogView.findViewById(R.id.dialogSelectColorView11);
        colors[11] = dialogView.findViewById(R.id.dialogSelectColorView12);
        colors[12] = dialogView.findViewById(R.id.dialogSelectColorView13);
        colors[13] = dialogView.findViewById(R.id.dialogSelectColorView14);
        colors[14] = dialogView.findViewById(R.id.dialogSelectColorView15);
        colors[15] = dialogView.findViewById(R.id.dialogSelectColorView16);
        colors[16] = dialogView.findViewById(R.id.dialogSelectColorView17);
        colors[17] = dialogView.findViewById(R.id.dialogSelectColorView18);
        colors[18] = dialogView.findViewById(R.id.dialogSelectColorView19);
        colors[19] = dialogView.findViewById(R.id.dialogSelectColorView20);

        final MyCustomTextView hintTextView = dialogView.findViewById(R.id.hinttextView);
        // The preview starts black; a swatch or the loaded sticker's color replaces it.
        hintTextView.setTextColor(Color.BLACK);
        final EditText editText = dialogView.findViewById(R.id.addeditText);

        // Resets the shared editor fields, so a new text does not inherit opacity or shadow from
        // the previous dialog.
        if (textSticker == null) {
            FontItem defaultFont = new FontItem("font31.ttf", true);
            hintTextView.setLogoFont(defaultFont);
            selectColorSwatch(colors, 2);
            textOpacity = 1f;
            textShadowRadius = 0;
            textShadowColor = Color.BLACK;
        }

        // The shadow color button gets the preview so the chosen shadow color can be shown on it.
        dialogView.findViewById(R.id.btn_text_shadow_color_pick).setOnClickListener(
                new ShadowColorClickListener(this, hintTextView));

        final NameArtPopUpSliderView textOpacitySlider = editorDialog.findViewById(R.id.naSliderTextOpacity);
        // The thumb is set on a 0 to 100 scale as (1 - opacity) × 100, so opacity 0.75 puts it at
        // 25.
        textOpacitySlider.setThumb((1 - textOpacity) * 100);
        textOpacitySlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                // Reverse of the thumb formula: the higher the slider, the more transparent the
                // preview.
                textOpacity = 1 - AppUtils.interpolate(0, 255, pos) / 255;
                hintTextView.setAlpha(textOpacity);
                hintTextView.postInvalidate();
            }
        });

        final NameArtPopUpSliderView textShadowSlider = editorDialog.findViewById(R.id.naSliderTextShadow);
        // The thumb is placed at 5 × radius, the 0 to 100 counterpart of a 0 to 20 radius, so
        // radius 4 puts it at 20.
        textShadowSlider.setThumb(5 * textShadowRadius);
        textShadowSlider.setOnPositionChangeListener(new PositionChangeListener() {
            @Override
            public void onPositionChanged(float pos) {
                textShadowRadius = AppUtils.interpolate(0, 20, pos);
                hintTextView.setShadowLayer(textShadowRadius, 0, 0, textShadowColor);
                hintTextView.postInvalidate();
            }
        });

        // Editing: the preview, sliders, swatch and input are filled from the sticker. The thumbs
        // are set again because they were first placed from the previous session's values.
        if (textSticker != null) {
            hintTextView.setText(textSticker.getText());
            // Alpha 204 becomes opacity 0.8.
            textOpacity = textSticker.getTextAlpha() / 255f;
            textShadowColor = textSticker.getShadowColor();
            textShadowRadius = textSticker.getShadowRadius();
            hintTextView.setAlpha(textOpacity);
            hintTextView.setShadowLayer(textShadowRadius, 0, 0, textShadowColor);
            textOpacitySlider.setThumb((1 - textOpacity) * 100);
            textShadowSlider.setThumb(5 * textShadowRadius);

            // A text color of -1 marks multicolored text
            if (textSticker.getTextColor() == Color.WHITE) {
                // Letter k gets color colorIds[k mod n]; with n colors, letter n+1 starts the
                // sequence again. Each span covers exactly one character.
                String colorArrayString = hintTextView.getText().toString();
                Spannable colorArray = new SpannableString(colorArrayString);
                int[] colorIds = LogoAssetIds.colors;
                int i = 0;
                while (i < colorArrayString.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(colorIds[i % colorIds.length]);
                    i++;
                    colorArray.setSpan(span, i - 1, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                hintTextView.setText(colorArray);
            } else {
                hintTextView.setTextColor(textSticker.getTextColor());
            }
            // An out-of-range index selects no swatch.
            selectColorSwatch(colors, textSticker.getColorIndex());

            editText.setText(textSticker.getText());
            // Puts the cursor after the last character.
            editText.setSelection(textSticker.getText().length());
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // With the multicolor swatch selected, every edit rebuilds the per-letter spans;
                // otherwise the plain text keeps the preview's current single color.
                if (colors[0].isSelected()) {
                    String colorArrayString = s.toString();
                    Spannable colorArray = new SpannableString(colorArrayString);
                    int[] colorIds = LogoAssetIds.colors;
                    int i = 0;
                    while (i < colorArrayString.length()) {
                        ForegroundColorSpan span = new ForegroundColorSpan(colorIds[i % colorIds.length]);
                        i++;
                        colorArray.setSpan(span, i - 1, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    hintTextView.setText(colorArray);
                } else {
                    hintTextView.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final GridView fontGridView = editorDialog.findViewById(R.id.fontGridView);
        // Subclassed so that tapping a font also changes the preview's font at once.
        final FontAdapter fontAdapter = new FontAdapter(this, R.layout.new_single_font_layout) {

            @Override
            protected void selectFont(FontItem item) {
                super.selectFont(item);
                hintTextView.setLogoFont(getSelectedFont());
            }
        };
        fontGridView.setAdapter(fontAdapter);

        // l is copied into the final local i so each listener keeps its own index.
        for (int l = 0; l < 20; l++) {
            final NameArtDialogSelectColorView swatch = colors[l];
            final int i = l;
            View.OnClickListener clicklistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (i == 0) {
                        // The language comes from the first configured locale on Android N and
                        // later, and from the older single-locale field before that. The
                        // multicolor preview is drawn only when that language is English; other
                        // languages get black preview text.
                        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                getResources().getConfiguration().getLocales().get(0)
                                : getResources().getConfiguration().locale;
                        if (locale.getLanguage().equals(Locale.US.getLanguage())) {
                            String colorArrayString = hintTextView.getText().toString();
                            Spannable colorArray = new SpannableString(colorArrayString);
                            int[] colorIds = LogoAssetIds.colors;
                            int j = 0;
                            while (j < colorArrayString.length()) {
                                ForegroundColorSpan span = new ForegroundColorSpan(colorIds[j % colorIds.length]);
                                j++;
                                colorArray.setSpan(span, j - 1, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            hintTextView.setText(colorArray);
                        } else {
                            hintTextView.setText(hintTextView.getText().toString());
                            hintTextView.setTextColor(Color.BLACK);
                        }

                    } else if (i == 1) {
                        // Mode 3 with no listener colors the preview directly.
                        showColorDialogWithListener(
                                3, hintTextView, null);
                    } else {
                        hintTextView.setText(hintTextView.getText().toString());
                        hintTextView.setTextColor(swatch.getColor());
                    }
                    // The tapped swatch becomes the only selected one, which Done reads back.
                    selectColorSwatch(colors, i);
                }
            };
            colors[l].setOnClickListener(clicklistener);
        }

        LinearLayout doneButtonLayout = dialogView.findViewById(R.id.doneButtonLayout);
        doneButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Black remains the color if no swatch is selected, and selectedColorIndex then
                // keeps its old value.
                int color = Color.BLACK;
                for (int h = 0; h < colors.length; h++) {
                    if (colors[h].isSelected()) {
                        selectedColorIndex = h;
                        color = colors[h].getColor();
                        break;
                    }
                }

                // With no font tapped, a new text takes its preview's font and an edited text keeps its own.
                FontItem font = fontAdapter.getSelectedFont();
                // getFontObject is read from the preview, which holds either the default font or
                // the last font tapped in this dialog.
                if (font == null) {
                    font = textSticker == null ? hintTextView.getFontObject() : textSticker.getFont();
                }
                String quote = editText.getText().toString();
                // Empty text creates and changes nothing, yet the dialog still closes and the
                // Toast still shows.
                if (!TextUtils.isEmpty(quote)) {
                    if (textSticker == null) {
                        // The new sticker is sized from stickerCanvas's current width and height.
                        TextSticker mTextSticker = new TextSticker(editText.getText().toString(),
                                stickerCanvas.getWidth(), stickerCanvas.getHeight(), CreateTextActivity.this);
                        mTextSticker.setShadowColor(textShadowColor);
                        mTextSticker.setShadowRadius(textShadowRadius);
                        mTextSticker.setTextAlpha((int) (textOpacity * 255));
                        mTextSticker.setFont(font);
                        mTextSticker.setColorIndex(selectedColorIndex);
                        // The white marker is stored as it is for multicolor text; any other
                        // swatch, including the custom one, stores the preview's actual text
                        // color.
                        mTextSticker.setTextColor(color == Color.WHITE ? color : hintTextView.getCurrentTextColor());
                        stickerCanvas.addTextSticker(mTextSticker);
                    } else {
                        textSticker.setText(editText.getText().toString());
                        // A radius below 1 leaves the sticker's existing shadow as it was.
                        if (textShadowRadius >= 1) {
                            textSticker.setShadowColor(textShadowColor);
                            textSticker.setShadowRadius(textShadowRadius);
                        }
                        // Opacity 0.8 is stored as alpha 204; the cast truncates, so 0.999 gives
                        // 254.
                        textSticker.setTextAlpha((int) (textOpacity * 255));
                        textSticker.setFont(font);
                        textSticker.setColorIndex(selectedColorIndex);
                        textSticker.setTextColor(color == Color.WHITE ? color : hintTextView.getCurrentTextColor());
                        stickerCanvas.invalidate();
                    }
                }
                editorDialog.dismiss();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_added_msg), Toast.LENGTH_SHORT).show();
            }
        });


        editorDialog.show();

    }


    /**
     * Shows the unlock dialog. With a ready billing client it first offers the two in-app products
     * and reveals the rewarded-video part only when that option is tapped; otherwise it shows just
     * the rewarded-video part. If previousDialog is showing, it is closed when the ad starts. An
     * analytics event is logged first when analytics is set.
     */
    final void showRewardDialog(Dialog previousDialog) {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("clicked_home_premium", 1);
            analytics.logEvent("User_volunteer_action", bundle);
        }
        final Dialog rewardDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        rewardDialog.setContentView(R.layout.reward_dialog_unlock_watermark);
        Button button = rewardDialog.findViewById(R.id.reward_watch_ad_btn);
        Button rewardDilogCloseBtn = rewardDialog.findViewById(R.id.reward_dilog_close_btn);

        // Purchase options appear only with a billing client present and its isReady() check passing.
        // Otherwise only the rewarded-ad part is shown.
        if (LogoMakerHomeActivity.billingClient != null && LogoMakerHomeActivity.billingClient.isReady()) {
            rewardDialog.findViewById(R.id.iap_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.dismiss();
                }
            });
            rewardDialog.findViewById(R.id.in_app_options_layout).setVisibility(View.VISIBLE);
            rewardDialog.findViewById(R.id.llRewardMain).setVisibility(View.GONE);

            rewardDialog.findViewById(R.id.rewardedOptionLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
                    rewardDialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
                }
            });


            final TextView unlockedTitle = rewardDialog.findViewById(R.id.iap_button_title_unlocked);
            final TextView premiumTitle = rewardDialog.findViewById(R.id.iap_button_title_premium);
            final LinearLayout premiumLayout = rewardDialog.findViewById(R.id.iap_premium_layout);
            final LinearLayout unlockLayout = rewardDialog.findViewById(R.id.iap_unlock_layout);

            // The two tabs mirror each other: each swaps the tag line, the visible product layout,
            // the title colors and the icon set.
            rewardDialog.findViewById(R.id.iap_button_unlocked).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setBackgroundResource(R.drawable.gradient_iap_title_left_selected);
                    rewardDialog.findViewById(R.id.iap_button_premium).setBackgroundResource(R.drawable.gradient_iap_title_right);
                    ((TextView) rewardDialog.findViewById(R.id.iap_selected_tab_tag_line)).setText(R.string.unlock_logo_tag_line);
                    premiumLayout.setVisibility(View.GONE);
                    unlockLayout.setVisibility(View.VISIBLE);
                    unlockedTitle.setTextColor(Color.BLACK);
                    premiumTitle.setTextColor(Color.WHITE);
                    Drawable unlockedIcon, premiumIcon;
                    // Context.getDrawable(int) exists from API 21; older versions use the
                    // Resources call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        unlockedIcon = getDrawable(R.drawable.unlocked_icon);
                        premiumIcon = getDrawable(R.drawable.premium_icon);
                    } else {
                        unlockedIcon = getResources().getDrawable(R.drawable.unlocked_icon);
                        premiumIcon = getResources().getDrawable(R.drawable.premium_icon);
                    }
                    unlockedTitle.setCompoundDrawablesWithIntrinsicBounds(unlockedIcon, null, null, null);
                    premiumTitle.setCompoundDrawablesWithIntrinsicBounds(premiumIcon, null, null, null);
                }
            });
            rewardDialog.findViewById(R.id.iap_button_premium).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setBackgroundResource(R.drawable.gradient_iap_title_right_selected);
                    rewardDialog.findViewById(R.id.iap_button_unlocked).setBackgroundResource(R.drawable.gradient_iap_title_left);
                    ((TextView) rewardDialog.findViewById(R.id.iap_selected_tab_tag_line)).setText(R.string.premium_tag_line);
                    unlockLayout.setVisibility(View.GONE);
                    premiumLayout.setVisibility(View.VISIBLE);
                    unlockedTitle.setTextColor(Color.WHITE);
                    premiumTitle.setTextColor(Color.BLACK);
                    Drawable unlockedIcon, premiumIcon;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        unlockedIcon = getDrawable(R.drawable.unlocked_icon_white);
                        premiumIcon = getDrawable(R.drawable.premium_icon_focus);
                    } else {
                        unlockedIcon = getResources().getDrawable(R.drawable.unlocked_icon_white);
                        premiumIcon = getResources().getDrawable(R.drawable.premium_icon_focus);
                    }
                    unlockedTitle.setCompoundDrawablesWithIntrinsicBounds(unlockedIcon, null, null, null);
                    premiumTitle.setCompoundDrawablesWithIntrinsicBounds(premiumIcon, null, null, null);
                }
            });

            Button unlockButton = rewardDialog.findViewById(R.id.iap_purchase_unlock);
            // Prices come from the productDetails map on LogoMakerHomeActivity; a missing entry
            // shows " $$" in place of the price.
            SkuDetails unlockDetails = LogoMakerHomeActivity.productDetails.get("unlock_stickers_n_edit_feature");
            unlockButton.setText(getString(R.string.unlock_for) + (unlockDetails != null ? unlockDetails.getPrice() : " $$"));

            unlockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the purchase for the same product id. The result is logged and passed
                    // to AppUtils.handleBillingResult, and the dialog closes whatever the outcome.
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(LogoMakerHomeActivity.productDetails.get("unlock_stickers_n_edit_feature"));
                    BillingFlowParams purchaseParams = builder.build();
                    BillingResult result = LogoMakerHomeActivity.billingClient.launchBillingFlow(CreateTextActivity.this, purchaseParams);
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + result.getResponseCode());
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + result.getDebugMessage());
                    AppUtils.handleBillingResult(result);
                    rewardDialog.dismiss();
                }
            });


            Button premiumButton = rewardDialog.findViewById(R.id.iap_purchase_1);
            SkuDetails onetimeDetails = LogoMakerHomeActivity.productDetails.get("premium_user_main");
            premiumButton.setText(getString(R.string.become_premium_user) + (onetimeDetails != null ? onetimeDetails.getPrice() : " $$"));

            premiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    builder.setSkuDetails(LogoMakerHomeActivity.productDetails.get("premium_user_main"));
                    BillingFlowParams purchaseParams = builder.build();
                    BillingResult result = LogoMakerHomeActivity.billingClient.launchBillingFlow(CreateTextActivity.this, purchaseParams);
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + result.getResponseCode());
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + result.getDebugMessage());
                    AppUtils.handleBillingResult(result);

                    rewardDialog.dismiss();
                }
            });

        } else {
            rewardDialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
            rewardDialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
        }

        LinearLayout viewPagerLayout = rewardDialog.findViewById(R.id.reward_dialog_view_pager);
        ViewPager mViewPager = new ViewPager(this) {
            // Sizes the pager to its tallest page
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec); // ViewPager makes its pages here
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each page is measured with the parent's height spec to find its natural
                    // height.
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    int h = child.getMeasuredHeight();
                    if (h > height) height = h;
                }

                // The tallest page's height becomes an exact spec, so the pager is exactly as tall
                // as its tallest page.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // The indicator follows the pager through onPageSelected, starting on page 0.
        final PageIndicatorView mPageIndicatorView = new PageIndicatorView(this, true);
        mPageIndicatorView.setCurrentPage(0);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                mPageIndicatorView.setCurrentPage(i);
            }
        });
        // Pages are built from AppUtils' reward images and titles.
        mViewPager.setAdapter(new ImagePagerAdapter(this,
                AppUtils.getRewardPagerImages(),
                AppUtils.getRewardPagerTitles()));
        viewPagerLayout.addView(mViewPager);
        viewPagerLayout.addView(mPageIndicatorView);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video plays only when the shared ad is loaded; otherwise a Toast is shown.
                // The reward dialog closes in both cases, and the reward itself arrives later
                // through onRewarded.
                if (LogoMakerHomeActivity.rewardedAd != null && LogoMakerHomeActivity.rewardedAd.isLoaded()) {
                    if (previousDialog != null && previousDialog.isShowing()) {
                        previousDialog.dismiss();
                    }
                    LogoMakerHomeActivity.rewardedAd.show();
                } else {
                    Toast.makeText(CreateTextActivity.this, "Unable to Show Ad. Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }
                rewardDialog.dismiss();
            }
        });
        rewardDilogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.show();
    }

    private void showStickerDialog(final int[] stickers) {
        showStickerDialogWith(stickers, false, false);
    }

    /**
     * Opens the picture picker. In category mode the first list shows categories, and tapping one
     * reveals the llStickers panel with its pictures. With directlyShowStickers or printType the
     * panel is shown at once with the given array. The gallery button always starts a logo pick
     * and closes the dialog.
     */
    private void showStickerDialogWith(final int[] stickers,
                                       final boolean directlyShowStickers, boolean printType) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                // Back first closes the picture panel to return to the categories. In direct mode,
                // for new-year icons, or when the panel is hidden, Back closes the dialog.
                if (!directlyShowStickers && stickers != LogoAssetIds.newYearIcons &&
                        findViewById(R.id.llStickers).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.llStickers).setVisibility(View.GONE);
                } else {
                    super.onBackPressed();
                }
            }
        };

        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.sticker_select_dialog, null));

        dialog.findViewById(R.id.pickLogoFromGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGalleryForLogo(v);
                dialog.dismiss();
            }
        });

        final ListView mainListView = dialog.findViewById(R.id.stickersDialogMainListView);
        // printType fills the panel before the dialog is shown; directlyShowStickers fills it
        // after.
        if (printType) {
            dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
            setStickerDialogContent(dialog, stickers);
        } else {
            mainListView.setAdapter(new StickerCategoryAdapter(this, 0, stickers) {
                @Override
                public void onCategorySelected(int pos) {
                    dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
                    // Categories are matched by the drawable id of their icon; an icon not in the
                    // list opens the food icons.
                    if (stickers[pos] == R.drawable.logo_category_ny_christmas) {
                        setStickerDialogContent(dialog, LogoAssetIds.christmasLogos);
                    } else if (stickers[pos] == R.drawable.logo_category_agriculture) {
                        setStickerDialogContent(dialog, LogoAssetIds.agricultureIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_animal) {
                        setStickerDialogContent(dialog, LogoAssetIds.animalIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_entertainment) {
                        setStickerDialogContent(dialog, LogoAssetIds.entertainmentIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_food) {
                        setStickerDialogContent(dialog, LogoAssetIds.foodIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_shapes) {
                        setStickerDialogContent(dialog, LogoAssetIds.basicShapeIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_health) {
                        setStickerDialogContent(dialog, LogoAssetIds.healthIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_computer) {
                        setStickerDialogContent(dialog, LogoAssetIds.computerIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_sports) {
                        setStickerDialogContent(dialog, LogoAssetIds.sportIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_travels) {
                        setStickerDialogContent(dialog, LogoAssetIds.travelIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_art) {
                        setStickerDialogContent(dialog, LogoAssetIds.artIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_beauty) {
                        setStickerDialogContent(dialog, LogoAssetIds.beautyIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_cummunication) {
                        setStickerDialogContent(dialog, LogoAssetIds.communicationIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_event) {
                        setStickerDialogContent(dialog, LogoAssetIds.eventIcons);
                    } else if (stickers[pos] == R.drawable.logo_category_education) {
                        setStickerDialogContent(dialog, LogoAssetIds.educationIcons);
                    } else if (stickers[pos] == R.drawable.symbol_category_strokes) {
                        setStickerDialogContent(dialog, LogoAssetIds.strokeIcons);
                    } else if (stickers[pos] == R.drawable.symbol_category_stickers) {
                        setStickerDialogContent(dialog, LogoAssetIds.clipartIcons);
                    } else if (stickers[pos] == R.drawable.symbol_category_smileys) {
                        setStickerDialogContent(dialog, LogoAssetIds.clipartExtra);
                    } else if (stickers[pos] == R.drawable.symbol_category_heart) {
                        setStickerDialogContent(dialog, LogoAssetIds.heartIcons);
                    } else if (stickers[pos] == R.drawable.symbol_category_feather) {
                        setStickerDialogContent(dialog, LogoAssetIds.feathers);
                    } else if (stickers[pos] == R.drawable.symbol_category_new_year) {
                        setStickerDialogContent(dialog, LogoAssetIds.newYearIcons);
                    } else {
                        setStickerDialogContent(dialog, LogoAssetIds.foodIcons);
                    }
                }
            });
        }
        dialog.show();

        if (directlyShowStickers) {
            dialog.findViewById(R.id.llStickers).setVisibility(View.VISIBLE);
            setStickerDialogContent(dialog, stickers);
        }
    }

    /**
     * Starts the camera with a FileProvider Uri pointing at a new temp file, so the full photo
     * lands in photoFile and onActivityResult reads it from there. The authority string must match
     * a provider the app declares. If anything throws, a Toast is shown, and pendingCameraCapture
     * stays set until the next result clears it.
     */
    final void startCameraCapture(int requestCode) {
        pendingCameraCapture = true;
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = createImageFile();
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.galnotor.logomaker.fileprovider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, requestCode);

        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.unable_to_open_camera), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result always comes back under 64 on KitKat and later and under 65 before; requestCode
     * is only logged.
     */
    final void startGalleryPick(int requestCode) {
        Log.d("DEBUG", "startGallery " + requestCode);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        64);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,
                        getString(R.string.choose_image)), 65);
            }
        } catch (Exception e) {
            Log.e("LOGO_Art", "startGalleryForLogo: " + e);
            Toast.makeText(getApplicationContext(),
                    "Unable to launch Gallery to pick image..."
                    , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures folder. createTempFile adds a unique
     * part after the JPEG_<time>_ prefix, so two calls in the same second still differ. If
     * getExternalFilesDir returns null, createTempFile uses the system temp directory; an
     * IOException reaches the caller's catch.
     */
    public File createImageFile() throws IOException {
        // The time part uses the default locale's time-of-day format, without the date.
        String timeStamp = SimpleDateFormat.getTimeInstance().format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }


    // Back button pressed
    public void back(View view) {
        // Yes sets CANCEL_CREATING_LOGO and goes through the interstitial before finishing; No
        // only closes the dialog, leaving the editor as it was.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(getString(R.string.confirm_exit));
        alertDialog.setTitle(getString(R.string.exit));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes),
                new DialogInterface.OnClickListener() { // define the 'Yes' button
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exitAction = ExitAction.CANCEL_CREATING_LOGO;
                        showInterstitialOrFinish();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no),
                new DialogInterface.OnClickListener() { // define the 'No' button
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Undo and redo act only on the paint layer, not on stickers or text.
     */
    public void btnRedoClick(View view) {
        paintView.redo();
    }


    public void btnUndoClick(View view) {
        paintView.undo();

    }


    /**
     * Slides the layer panel right by its own width, off the screen edge; showLayers slides it
     * back to 0. onBackPressed calls this with a null view.
     */
    public void hideLayers(View view) {
        layersVisible = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(layerItemsLayout, "translationX",
                layerItemsLayout.getWidth());
        animator.setDuration(200);
        animator.start();

    }

    /**
     * Highlights the tapped tile after clearing all others, and passes the index from
     * AppUtils.getStyleIndex to paintView.
     */
    public void magicBrushStyleClicked(View view) {
        int style = AppUtils.getStyleIndex(view);
        clearMagicBrushStyles();
        view.setBackgroundResource(R.drawable.mgbg);
        paintView.setMagicBrushStyle(style);
    }


    /**
     * Routes each returned image. Branch order matters: code 1000 first, then the pending flags,
     * then the plain codes 2000, 100, 321 and 200, which are capture or crop results. Each flag is
     * cleared right after it launches CropActivity, so the crop's own result, such as 321 for a
     * logo, skips the flag branches and reaches its code branch. A cancelled result only resets
     * the flags and restores a white fill when a background pick left no background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // For code 1000, a camera result is read from photoFile and a gallery result from
                // its Uri; both are cropped under code 200.
                if (pendingCameraCapture) {
                    Intent cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                    cropIntent.putExtra("image", photoFile.getAbsolutePath());
                    startActivityForResult(cropIntent, 200);
                    pendingCameraCapture = false;
                } else {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        Intent cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                        cropIntent.putExtra("image_uri", selectedImageUri);
                        startActivityForResult(cropIntent, 200);
                    }
                }
            } else if (pendingLogoPick) {
                // The flag is cleared after the crop starts, so the crop's 321 result reaches the
                // placement branch below.
                launchCropForResult(321, requestCode, data);
                pendingLogoPick = false;
            } else if (pendingBackgroundCrop) {
                // A camera photo for the background is cropped from its file; a gallery image goes
                // through launchCropForResult. Both report back under 100.
                if (pendingCameraCapture) {
                    Intent cropIntent = new Intent(getApplicationContext(), CropActivity.class);
                    cropIntent.putExtra("image", photoFile.getAbsolutePath());
                    startActivityForResult(cropIntent, 100);
                    pendingCameraCapture = false;
                } else {
                    launchCropForResult(100, requestCode, data);
                }
                pendingBackgroundCrop = false;
            } else if (pendingStickerPick) {
                // The picked image goes to stickerCanvas as a file path, without cropping.
                String path = AppUtils.getPathFromUri(data.getData(), getApplicationContext());
                stickerCanvas.loadImage(path, 0, false);
                pendingStickerPick = false;
            } else if (requestCode == 2000) {
                if (pendingCameraCapture) {
                    pendingCameraCapture = false;
                    // Code 2000 stores the photo file path or the path resolved from the gallery
                    // Uri, without cropping.
                    pickedImagePaths.add(photoFile.getAbsolutePath());
                } else {
                    pickedImagePaths.add(AppUtils.getPathFromUri(data.getData(), this));
                }
            } else if (requestCode == 100) {
                // Background crop finished: the image layer loses its fill so the background shows
                // through, and print-logo mode is turned off.
                backgroundCanvas.loadImage(null, 0, false);
                imagePickView.setBackgroundColor(Color.TRANSPARENT);
                updatePrintLogoMode(0);
            } else if (requestCode == 321) {
                // Place the imported logo at a random position on the canvas
                Random rand = new Random();
                int x = 0;
                int y = 0;
                // CropActivity exposes its result through static fields, read here and in the code
                // 200 branch.
                Bitmap bmp = CropActivity.croppedBitmap;
                if (bmp != null) {
                    // Random top-left corner within the free space: a 1000-wide canvas and a
                    // 400-wide bitmap give a range of 601, so x falls in 0 to 600. The +1 keeps
                    // nextInt's bound positive when both sizes are equal. Without a bitmap the
                    // sticker stays at 0,0.
                    int range = Math.abs(stickerCanvas.getWidth() - bmp.getWidth()) + 1;
                    int xRange = range + (range > 0 ? 0 : 100);
                    int range2 = Math.abs(stickerCanvas.getHeight() - bmp.getHeight()) + 1;
                    int yRange = range2 + (range2 > 0 ? 0 : 100);
                    x = rand.nextInt(xRange);
                    y = rand.nextInt(yRange);
                }
                // Marked as a user image with its crop file path, instead of a resource picture.
                StickerItem sticker = new StickerItem(this, x, y, bmp, true);
                sticker.setFromResource(false);
                sticker.setImagePath(CropActivity.croppedFilePath);
                sticker.setUserImage(true);
                stickerCanvas.addSticker(sticker);
            } else if (requestCode == 200) {
                // Crop result for code 1000 picks: the cropped bitmap and its file path go to the
                // image layer.
                imagePickView.setImage(CropActivity.croppedBitmap, CropActivity.croppedFilePath);
            }
        } else {
            // A cancelled background pick with no background in place makes the image layer white
            // again.
            if (pendingBackgroundCrop && !backgroundCanvas.hasBackground()) {
                imagePickView.setBackgroundColor(Color.WHITE);
            }
            // A cancelled pick must not route the next result as a logo or background.
            pendingBackgroundCrop = false;
            pendingLogoPick = false;
        }
        // Cleared after every result, so the camera flag never outlives the capture it belongs to.
        pendingCameraCapture = false;
    }


    @Override
    public void onBackPressed() {
        if (layersVisible) {
            hideLayers(null);
        } else if (extraToolsLayout.getVisibility() == View.VISIBLE) {
            if (magicBrushStyleLayout.getVisibility() == View.VISIBLE) {
                magicBrushOptionLayout.setVisibility(View.VISIBLE);
                magicBrushStyleLayout.setVisibility(View.GONE);
                magicBrushEraserSizeLayout.setVisibility(View.GONE);
            } else {
                if (stickerCanvas.getSelectedSticker() != null) {
                    // The colorize slider comes back only if a sticker is still selected.
                    findViewById(R.id.colorizeSliderLayout).setVisibility(View.VISIBLE);
                }
                stickerCanvas.setTouchEnable(true);
                undoRedoLayout.setVisibility(View.INVISIBLE);
                extraToolsLayout.setVisibility(View.GONE);
                opacityOptionLayout.setVisibility(View.GONE);
                paintOptionLayout.setVisibility(View.GONE);
                magicBrushOptionLayout.setVisibility(View.GONE);
                toolsParentLayout.setVisibility(View.VISIBLE);
                paintView.setMagicBrush(false);
                paintView.setPainting(false);
                paintView.setErase(false);
            }
        } else {
            back(null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate, so the layout inflates in that language.
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_text_edit_screen_layout);
        analytics = FirebaseAnalytics.getInstance(this);

        // bindViews must come first, because setupListeners attaches to the fields it fills.
        bindViews();
        setupListeners();

        // Premium users get no ads: the rewarded button and the banner are hidden, and
        // interstitialAd stays null, so the exit flow finishes directly.
        if (AppPreferences.isPremiumUser()) {
            rewardedVideoButton.setVisibility(View.GONE);
            findViewById(R.id.adView).setVisibility(View.GONE);
        } else {
            interstitialAd = new InterstitialAd(this);
            // Closing the interstitial resumes the exit that showInterstitialOrFinish postponed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finishWithAction();
                }
            });
            interstitialAd.setAdUnitId(getString(R.string.admob_mediation_interstitial_save));
            interstitialAd.loadAd(NativeAdUtils.createAdRequest());

            // The banner loads only on a fresh start; after recreation adView stays null and the
            // lifecycle methods skip it.
            if (savedInstanceState == null) {
                loadBannerAd();
            }

            rewardedVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardDialog(null);
                }
            });

            // The rewarded button appears with its bobble animation only when a loaded ad exists
            // and the user has no purchase and no unlock dated today; this screen then becomes the
            // ad's listener.
            if ((LogoMakerHomeActivity.rewardedAd != null && LogoMakerHomeActivity.rewardedAd.isLoaded())
                    && !AppPreferences.isIapCompleted()
                    && !DateUtils.isToday((long) AppPreferences.getPreferenceValue(AppPreferences.rewardUnlockTimeKey))) {
                LogoMakerHomeActivity.rewardedAd.setRewardedVideoAdListener(this);

                Animation bobbleAnimation = AnimationUtils.loadAnimation(this, R.anim.bobble_anim);
                rewardedVideoButton.startAnimation(bobbleAnimation);
                rewardedVideoButton.setVisibility(View.VISIBLE);
            }
        }

        // Side padding and page margin let the neighbouring pages of the main pager peek in at the
        // edges.
        mainPager.setOffscreenPageLimit(2);
        mainPager.setPadding(20, 5, 20, 5);
        mainPager.setPageMargin(10);

        // Selecting a sticker shows the colorize slider and, for colorizable stickers, places its
        // thumb from the sticker's hue: hue -180 gives 0 and hue 0 gives 50.
        stickerCanvas = new StickerCanvasView(this) {

            @Override
            public void onStickerDeselected() {
                CreateTextActivity.this.findViewById(R.id.colorizeSliderLayout).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerSelected() {
                CreateTextActivity.this.findViewById(R.id.colorizeSliderLayout).setVisibility(View.VISIBLE);
                StickerItem selectedSticker = getSelectedSticker();
                if (selectedSticker != null && selectedSticker.isColorizable()) {
                    colorizeSlider.setThumb(((float) (selectedSticker.getHue() + 180))
                            / 360 * 100);
                }
            }

            @Override
            public void onStickersChanged() {
                // Any change to the stickers also redraws the image layer below them.
                imagePickView.postInvalidate();
            }
        };

        // Software rendering ends up forced on the sticker canvas in every language.
        if (!getResources().getConfiguration().locale.getLanguage().equals("en")) {
            stickerCanvas.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        stickerCanvas.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        stickerCanvas.setDrawBgColor(false);
        // Tapping to edit a text sticker reopens the text editor, filled from that sticker.
        stickerCanvas.setOnTextEditListener(new TextEditListener() {
            @Override
            public void onTextEdit(TextSticker textSticker) {
                showTextEditor(textSticker);
            }
        });

        // Loads the logo in the first layout that changes its bounds, because the scale needs the
        // canvas's measured width. currentLogo being non-null afterwards stops it from loading
        // again.
        backgroundCanvas = new StickerCanvasView(this) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                if (!changed) return;
                if (currentLogo == null
                        && (getIntent().getBooleanExtra("is path there", false))) {
                    String artFileName = getIntent().getStringExtra("path_string");
                    Log.d("LOGO_ART", "File Name of the art that is being opened: " + artFileName);
                    // user_text is split on spaces into words with empty pieces dropped, so "  Big
                    // Shop " becomes ["Big", "Shop"]; these are passed with the stickers to
                    // setStickersWithUserText.
                    String userTextString = getIntent().getStringExtra("user_text");
                    String[] userLines = null;
                    if (userTextString != null) {
                        userTextString = userTextString.trim();
                        String[] lines = userTextString.split(" ");
                        Vector<String> uLines = new Vector<>();
                        for (int i = 0; i < lines.length; i++) {
                            String l = lines[i].trim();
                            if (l.length() > 0) uLines.add(l);
                        }
                        userLines = new String[uLines.size()];
                        uLines.copyInto(userLines);
                    }
                    // from_assets chooses reading the art file from the APK assets instead of
                    // through ArtFileChecker.loadArt.
                    currentLogo = getIntent().getBooleanExtra("from_assets", false) ?
                            ArtFileChecker.loadArtFromAssets(getApplicationContext(), artFileName, getAssets()) :
                            ArtFileChecker.loadArt(getApplicationContext(), artFileName);

                    if (currentLogo != null) {
                        float multiplier;
                        if (currentLogo.size != null) {
                            // Scale factor from the saved width to the current width. Without a
                            // saved size, 1048 is used as the width, so a 524-pixel canvas gives
                            // 0.5.
                            multiplier = getWidth() / currentLogo.size.width;
                        } else {
                            multiplier = getWidth() / 1048f;
                        }

                        LogoProcessor.scale(currentLogo, multiplier);
                        backgroundCanvas.setBgClass(currentLogo.background);
                        // Only resource backgrounds can turn on print-logo mode; any background at
                        // all makes imagePickView's fill transparent so it shows through.
                        if (currentLogo.background.type == BackgroundData.TYPE_RESOURCE) {
                            int bgCode = LogoProcessor.getDrawableId(currentLogo.background.resource);
                            updatePrintLogoMode(bgCode);
                        }
                        if (currentLogo.background.type != BackgroundData.TYPE_NONE) {
                            imagePickView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        StickerData[] stickers = currentLogo.stickers;
                        if (userLines != null) {
                            stickerCanvas.setStickersWithUserText(stickers, userLines);
                        } else {
                            stickerCanvas.setStickersAndTextClassArray(stickers);
                        }
                        // Paint strokes come from the saved JSON, and all three layers are then
                        // redrawn.
                        paintView.setPaintDataFromJSON(currentLogo.paintData);
                        backgroundCanvas.postInvalidate();
                        stickerCanvas.postInvalidate();
                        paintView.postInvalidate();
                    }
                }
            }
        };
        // The order of addView is the drawing order: background, image layer, paint, then
        // stickerCanvas on top, which also receives touches first.
        backgroundCanvas.setBackgroundClass(true);
        editingLayout.addView(backgroundCanvas);

        imagePickView = new ImagePickView(this);
        imagePickView.setBackgroundColor(Color.TRANSPARENT);
        editingLayout.addView(imagePickView);

        paintView = new PaintView(this);
        editingLayout.addView(paintView);
        editingLayout.addView(stickerCanvas);

        if (!backgroundCanvas.hasBackground()) {
            imagePickView.setBackgroundColor(Color.TRANSPARENT);
        }

        imagePickView.setOnImagePickListener(new ImagePickListener() {
            @Override
            public void onImagePicked(float centerX, float centerY) {
            }
        });
        // The ratio defaults to 1, a square, unless the intent or the art file gives another; a
        // saved size of 800×400 gives 2.
        float widthRatio = getIntent().getFloatExtra("width_ratio", 1f);
        String artFileName = getIntent().getStringExtra("path_string");
        if (artFileName != null) {
            currentLogo = getIntent().getBooleanExtra("from_assets", false) ?
                    ArtFileChecker.loadArtFromAssets(getApplicationContext(), artFileName, getAssets()) :
                    ArtFileChecker.loadArt(getApplicationContext(), artFileName);
            if (currentLogo != null && currentLogo.size != null) {
                widthRatio = currentLogo.size.width / currentLogo.size.height;
            }
            // Reset so that the background canvas's first layout loads and applies the logo; here
            // it is read only for its proportions.
            currentLogo = null;
        }
        applyAspectRatio(widthRatio);
    }

    @Override
    public void onDestroy() {
        // adView is null for premium users and after recreation, hence the checks here and in
        // onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared rewarded ad follows this activity's pause and resume.
        if (LogoMakerHomeActivity.rewardedAd != null) {
            LogoMakerHomeActivity.rewardedAd.pause(this);
        }
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LogoMakerHomeActivity.rewardedAd != null) {
            LogoMakerHomeActivity.rewardedAd.resume(this);
        }
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Grants the day's unlock by storing the current time, which the DateUtils.isToday checks in
     * this class compare against. Any open tool panel is first closed as Back would close it. With
     * the brush-style grid open it only steps back to the brush options and returns.
     */
    @Override
    public void onRewarded(RewardItem item) {
        if (extraToolsLayout.getVisibility() == View.VISIBLE) {
            if (magicBrushStyleLayout.getVisibility() == View.VISIBLE) {
                magicBrushOptionLayout.setVisibility(View.VISIBLE);
                magicBrushStyleLayout.setVisibility(View.GONE);
                magicBrushEraserSizeLayout.setVisibility(View.GONE);
                return;
            }
            stickerCanvas.setTouchEnable(true);
            undoRedoLayout.setVisibility(View.INVISIBLE);
            extraToolsLayout.setVisibility(View.GONE);
            paintOptionLayout.setVisibility(View.GONE);
            magicBrushOptionLayout.setVisibility(View.GONE);
            toolsParentLayout.setVisibility(View.VISIBLE);
            paintView.setMagicBrush(false);
            paintView.setPainting(false);
            paintView.setErase(false);
        }

        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, System.currentTimeMillis());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        showRewardedAd();
        if (!AppUtils.requiresReward(this, LogoAssetIds.mixedClipartSubset[0])) {
            rewardedVideoButton.clearAnimation();
            rewardedVideoButton.setVisibility(View.GONE);
            Toast.makeText(this,
                    "Congratulations, Stickers and Backgrounds are Unlocked For One Day. Enjoy!!",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("", "onRewardedVideoAdLoaded: ");
        Animation bobbleAnimation = AnimationUtils.loadAnimation(this, R.anim.bobble_anim);
        rewardedVideoButton.startAnimation(bobbleAnimation);
        rewardedVideoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }


    // Save the logo; a logo without background can be saved as JPEG or PNG
    public void save(final View view) {
        // A logo with a background is always saved as JPEG; without one the user chooses JPEG, PNG
        // or cancel.
        if (backgroundCanvas.getBgClass().type == BackgroundData.TYPE_NONE) {
            final Dialog dialog = new Dialog(CreateTextActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.save_jpg_png_dialog);
            dialog.findViewById(R.id.saveJpeg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    saveLogoImage(false);
                }
            });
            dialog.findViewById(R.id.savePng).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    saveLogoImage(true);
                }
            });
            dialog.findViewById(R.id.saveDialogCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            saveLogoImage(false);
        }
    }

    public void share(View view) {

    }

    //Help button inside the app, show help about.
    public void showHelpVideo(View view) {
        // OK opens a vnd.youtube: Uri for the help video id and also passes the id as VIDEO_ID;
        // Cancel only closes the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.help_title));
        alertDialog.setMessage(getString(R.string.help_msg));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("vnd.youtube:" + "HelpVideo01"));
                        intent.putExtra("VIDEO_ID", "HelpVideo01");
                        dialog.dismiss();
                        startActivity(intent);
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getText(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Builds a fresh adapter and touch helper over stickerCanvas's sticker list each time the
     * panel opens, and each layer change redraws the canvas through onLayersChanged. With no
     * stickers it shows a Toast and does not open.
     */
    public void showLayers(View view) {
        final Vector stickers = stickerCanvas.getStickers();
        if (stickers.size() < 1) {
            Toast.makeText(this, R.string.add_more_items_to_rearrange, Toast.LENGTH_SHORT).show();
            return;
        }
        LayerListAdapter mRvAdapter = new LayerListAdapter(stickers, this) {
            @Override
            protected void onLayersChanged() {
                super.onLayersChanged();
                stickerCanvas.postInvalidate();
            }
        };
        Log.d("LOGO_Art", "showLayers: setting adaptor to the Recycler view...");
        LayerTouchCallback callback = new LayerTouchCallback(mRvAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerItemsRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layerItemsRecyclerView.setLayoutManager(layoutManager);
        layerItemsRecyclerView.setAdapter(mRvAdapter);

        layersVisible = true;
        // Slides the panel back to its resting place; hideLayers moves it off by its width.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layerItemsLayout, "translationX", 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Marks the next result as a logo pick. It arrives as 64 or 65, is cropped under code 321, and
     * is then placed at a random spot. If the launch fails, the flag stays set until a result or a
     * cancel clears it.
     */
    public void startGalleryForLogo(View view) {
        pendingLogoPick = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        64);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image)), 65);
            }
        } catch (Exception e) {
            Log.e("LOGO_Art", "startGalleryForLogo: " + e);
            Toast.makeText(getApplicationContext(), "Unable to launch Gallery to pick image...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides what finishWithAction does once the save or exit flow is done.
     */
    enum ExitAction {
        CANCEL_CREATING_LOGO,
        SHOW_PREVIEW,
        SHOW_CUSTOM_ART
    }
}
