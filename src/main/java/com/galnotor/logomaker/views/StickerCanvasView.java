/*
 * Keeps an ordered list of StickerItem layers and one background record, and paints them so that
 * the list index is the stacking order. Touches are mapped into sticker coordinates by toCanvas.
 * touchDown then either acts on a handle of the selected sticker or picks the topmost sticker
 * under the finger, ACTION_MOVE drags or scales the selection, and the rotate detector turns it
 * with two fingers. The background fields and the sticker list are written out as BackgroundData
 * and StickerData records and rebuilt from them. The empty on… methods are hooks called after
 * selection and list changes.
 */
package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.logomaker.CropActivity;
import com.galnotor.logomaker.StickerItem;
import com.galnotor.logomaker.TextSticker;
import com.galnotor.logomaker.gesture.RotateGestureDetector;
import com.galnotor.logomaker.listeners.TextEditListener;
import com.galnotor.logomaker.model.BackgroundData;
import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.model.StickerData;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.BitmapCache;

import java.util.Vector;

/**
 * Draws a background (flat colour, drawable resource or picture) and stickers and texts in list
 * order. Stickers are selected by a tap, dragged, rotated with two fingers, and scaled,
 * deleted or edited through the handles of the selected one. The editor uses one instance as
 * background canvas (setBackgroundClass) and one on top for the stickers.
 */
public class StickerCanvasView extends View {

    /** Share of the canvas the stickers are drawn into in small print mode. */
    private static final float PRINT_SCALE = 0.5f;

    /**
     * Gesture state for one touch sequence: MODE_DRAG moves the selection by each move's delta,
     * MODE_SCALE resizes it by the finger's distance from its centre, and MODE_NONE ignores moves.
     */
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_SCALE = 2;

    private final Vector<StickerItem> stickers = new Vector<>();
    /**
     * Null when nothing is selected; only select and deselect change it.
     */
    private StickerItem selected;
    private TextEditListener textEditListener;
    private final RotateGestureDetector rotateDetector;
    /**
     * backgroundClass makes onTouchEvent refuse every touch; drawBgColor decides both whether
     * bgColor is painted and whether getBgClass reports it.
     */
    private boolean touchEnable = true, printLogoSmall, backgroundClass, drawBgColor;
    private int bgColor = Color.TRANSPARENT;
    private Bitmap bgBitmap;
    /**
     * bgResId is non-zero only for a drawable background and bgPath is set only for a picture one;
     * setBackground keeps both in step with bgBitmap.
     */
    private int bgResId;
    private String bgPath;
    private final Paint bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private int mode = MODE_NONE;
    /**
     * changed records whether the current gesture altered anything, so onStickersChanged fires
     * once at ACTION_UP rather than on every move; lastX and lastY hold the previous touch point
     * in sticker coordinates.
     */
    private boolean changed;
    private float lastX, lastY, startDistance, startScale;

    public StickerCanvasView(Context context) {
        super(context);
        rotateDetector = new RotateGestureDetector(context, new RotateGestureDetector.OnRotateGestureListener() {
            @Override
            public boolean onRotateBegin(RotateGestureDetector detector) {
                // Returning false when nothing is selected keeps the detector from starting a
                // rotation.
                return selected != null;
            }

            @Override
            public boolean onRotate(RotateGestureDetector detector) {
                if (selected == null) return false;
                // setAngle wraps the result into -180..180, so repeated turns never make the
                // stored angle grow.
                selected.setAngle(selected.getAngle() - detector.getAngle());
                // Only marked here; the change is reported once, at ACTION_UP.
                changed = true;
                invalidate();
                return true;
            }

            @Override
            public void onRotateEnd(RotateGestureDetector detector) {
            }
        });
    }

    /** Called after a sticker gets selected. */
    public void onStickerSelected() {
    }

    /** Called after the selection is cleared. */
    public void onStickerDeselected() {
    }

    /** Called after stickers were added, removed, moved, turned, resized or restyled. */
    public void onStickersChanged() {
    }

    public void setOnTextEditListener(TextEditListener listener) {
        textEditListener = listener;
    }

    // ---- stickers ----

    /** The live list in drawing order; reordering it reorders the layers. */
    public Vector<StickerItem> getStickers() {
        return stickers;
    }

    public StickerItem getSelectedSticker() {
        return selected;
    }

    public TextSticker getSelectedTextSticker() {
        return selected instanceof TextSticker ? (TextSticker) selected : null;
    }

    /** Adds a drawable resource as a sticker, a third of the canvas wide, in the middle. */
    public void addSticker(int resId) {
        // A null bitmap, from an unknown or undecodable resource, adds nothing.
        Bitmap bitmap = BitmapCache.loadBitmap(getContext(), resId);
        if (bitmap == null) return;
        StickerItem sticker = new StickerItem(getContext(), 0, 0, bitmap, true);
        sticker.setResourceId(resId);
        // Example: on a 900x1200 canvas side is 300, so a 600x400 drawable gets scale 300 / 600 =
        // 0.5 and its longer side ends up 300 wide.
        float side = Math.min(getWidth(), getHeight()) / 3f;
        // Before layout the width and height are 0, so the scale is left as it is and the centre
        // becomes (0, 0).
        if (side > 0) sticker.setScale(side / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        sticker.setCenter(getWidth() / 2f, getHeight() / 2f);
        addSticker(sticker);
    }

    /** Adds a sticker on top and selects it; one bigger than the canvas is shrunk to fit. */
    public void addSticker(StickerItem sticker) {
        if (getWidth() > 0 && getHeight() > 0) {
            // sticker.getWidth already includes the current scale, and fit is the factor that
            // would bring the sticker to 90% of the canvas. Example: a 2000x1000 sticker on a
            // 1000x1000 canvas gives min(0.45, 0.9) = 0.45, so it is scaled by 0.45; a fit of 1 or
            // more never enlarges it.
            float fit = Math.min(getWidth() * 0.9f / sticker.getWidth(), getHeight() * 0.9f / sticker.getHeight());
            if (fit < 1) sticker.setScale(sticker.getScale() * fit);
            keepInside(sticker);
        }
        // Appended last, so it is drawn over all earlier stickers and hit-tested before them.
        stickers.add(sticker);
        select(sticker);
        onStickersChanged();
        invalidate();
    }

    public void addTextSticker(TextSticker textSticker) {
        addSticker(textSticker);
    }

    /**
     * Loads a picture from a file path or, with a null path, the crop screen's last result (the
     * callers pass fromResource false). The background canvas takes it as background, the sticker
     * canvas adds it as a user image sticker.
     */
    public void loadImage(String path, int resId, boolean fromResource) {
        if (backgroundClass) {
            setBackground(path, resId, fromResource);
            return;
        }
        // A null path takes CropActivity's static croppedBitmap, so the crop screen must already
        // have produced a picture; a failed load adds nothing.
        Bitmap bitmap = path == null ? CropActivity.croppedBitmap : loadPicture(path);
        if (bitmap == null) return;
        StickerItem sticker = new StickerItem(getContext(), 0, 0, bitmap, true);
        sticker.setUserImage(true);
        // toData saves this path, so a cropped picture is stored by its file path.
        sticker.setImagePath(path == null ? CropActivity.croppedFilePath : path);
        sticker.setCenter(getWidth() / 2f, getHeight() / 2f);
        addSticker(sticker);
    }

    /** Sets the colour of the selected text sticker, as the picker swatch (index 1) would. */
    public void setSelectedTextColor(int color) {
        TextSticker text = getSelectedTextSticker();
        if (text == null) return;
        text.setTextColor(color);
        text.setColorIndex(1);
        onStickersChanged();
        invalidate();
    }

    /** Off while painting: touches pass through and the selection is cleared. */
    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
        // Dropping the selection hides the frame and handles while touches are off.
        if (!enable) deselect();
    }

    /** Draws the stickers inside the middle PRINT_SCALE of the canvas (print backgrounds). */
    public void setPrintLogoSmall(boolean small) {
        printLogoSmall = small;
        invalidate();
    }

    /** After the canvas size changed: brings every sticker's centre back onto the canvas. */
    public void refresh() {
        // Before layout the width is 0, and clamping then would push every centre to the left
        // edge.
        if (getWidth() == 0) return;
        for (StickerItem sticker : stickers) keepInside(sticker);
        invalidate();
    }

    private void keepInside(StickerItem sticker) {
        // Only the centre is clamped, so a sticker may hang over an edge by up to half its size.
        // Example: on a 1000-wide canvas, a centre at x = 1200 becomes 1000 and one at x = -50
        // becomes 0.
        sticker.setCenter(Math.max(0, Math.min(getWidth(), sticker.getCenterX())),
                Math.max(0, Math.min(getHeight(), sticker.getCenterY())));
    }

    private void select(StickerItem sticker) {
        selected = sticker;
        onStickerSelected();
        invalidate();
    }

    private void deselect() {
        // The early return keeps onStickerDeselected from firing when nothing was selected.
        if (selected == null) return;
        selected = null;
        onStickerDeselected();
        invalidate();
    }

    // ---- background ----

    /** Marks this canvas as the background one: it keeps the background record and takes no touches. */
    public void setBackgroundClass(boolean backgroundClass) {
        this.backgroundClass = backgroundClass;
    }

    /** The callers only pass true and the background is always shown: this just redraws. */
    public void setBackgroundEnabled(boolean enabled) {
        invalidate();
    }

    /** Whether the flat colour is drawn. */
    public void setDrawBgColor(boolean draw) {
        drawBgColor = draw;
        invalidate();
    }

    /** A flat colour replaces any background picture; a transparent one leaves no background. */
    public void setBgColorCode(int color) {
        bgColor = color;
        // Dropping the picture along with its resource id and path means getBgClass can afterwards
        // report only a colour.
        bgBitmap = null;
        bgResId = 0;
        bgPath = null;
        invalidate();
    }

    /** Background from a drawable resource, a picture file, or with a null path the last crop. */
    public void setBackground(String path, int resId, boolean fromResource) {
        // Picks the source: a cached drawable when fromResource is true, otherwise CropActivity's
        // croppedBitmap for a null path or the decoded file. If loading fails, the previous
        // background stays.
        Bitmap bitmap = fromResource ? BitmapCache.loadBitmap(getContext(), resId)
                : path == null ? CropActivity.croppedBitmap : loadPicture(path);
        if (bitmap == null) return;
        bgBitmap = bitmap;
        // Exactly one of bgResId and bgPath ends up set, and getBgClass relies on this to tell a
        // drawable background from a picture one.
        bgResId = fromResource ? resId : 0;
        bgPath = fromResource ? null : path == null ? CropActivity.croppedFilePath : path;
        // With the colour switched off, getBgClass reports the picture and not a colour beneath
        // it.
        drawBgColor = false;
        invalidate();
    }

    public boolean hasBackground() {
        // A fresh record is built on every call, so this always agrees with getBgClass.
        return getBgClass().type != BackgroundData.TYPE_NONE;
    }

    public BackgroundData getBgClass() {
        BackgroundData bg = new BackgroundData();
        // Checked in order: a bitmap with a resource id is a drawable, a bitmap without one is a
        // picture, and a colour counts only when it is drawn and not fully transparent; otherwise
        // no type is set here.
        if (bgBitmap != null && bgResId != 0) {
            bg.type = BackgroundData.TYPE_RESOURCE;
            // Drawables are saved by key rather than by id, and setBgClass maps the key back with
            // getDrawableId.
            bg.resource = LogoProcessor.toResourceKey(bgResId);
        } else if (bgBitmap != null) {
            bg.type = BackgroundData.TYPE_IMAGE;
            bg.imagePath = bgPath;
        } else if (drawBgColor && Color.alpha(bgColor) != 0) {
            bg.type = BackgroundData.TYPE_COLOR;
            bg.color = bgColor;
        }
        return bg;
    }

    public void setBgClass(BackgroundData bg) {
        // Picture, resource, path and colour are cleared first, so a null or unrecognised record
        // leaves no background.
        setBgColorCode(Color.TRANSPARENT);
        drawBgColor = false;
        if (bg == null) return;
        if (bg.type == BackgroundData.TYPE_COLOR) {
            bgColor = bg.color;
            drawBgColor = true;
        } else if (bg.type == BackgroundData.TYPE_RESOURCE) {
            // A key that maps to no drawable (id 0) leaves the canvas without a background.
            int id = LogoProcessor.getDrawableId(bg.resource);
            if (id != 0) setBackground(null, id, true);
        } else if (bg.type == BackgroundData.TYPE_IMAGE && bg.imagePath != null) {
            setBackground(bg.imagePath, 0, false);
        }
        invalidate();
    }

    private Bitmap loadPicture(String path) {
        // Passes the screen width and height as the target size for decoding.
        return AppUtils.loadBitmapFromPath(path, AppUtils.getScreenWidth(), AppUtils.getScreenHeight());
    }

    // ---- saved data ----

    public StickerData[] getStickersAndTextClassArray() {
        // Index order is kept, so the saved array restores the same layering.
        StickerData[] data = new StickerData[stickers.size()];
        for (int i = 0; i < data.length; i++) data[i] = toData(stickers.get(i));
        return data;
    }

    public void setStickersAndTextClassArray(StickerData[] data) {
        setStickersWithUserText(data, null);
    }

    /**
     * Restores saved stickers; with words, the texts show them in order instead of their own text,
     * the last text taking any words left over. Texts beyond the words keep their own.
     */
    public void setStickersWithUserText(StickerData[] data, String[] words) {
        // Clearing first and deselecting second leaves no selection pointing at a sticker that is
        // no longer drawn.
        stickers.clear();
        deselect();
        Vector<TextSticker> texts = new Vector<>();
        if (data != null) {
            for (StickerData d : data) {
                StickerItem sticker = fromData(d);
                // Stickers whose picture or drawable cannot be loaded are skipped, and the rest
                // keep their saved order.
                if (sticker == null) continue;
                stickers.add(sticker);
                if (sticker instanceof TextSticker) texts.add((TextSticker) sticker);
            }
        }
        if (words != null) {
            // Example: with two texts and the words {"Acme", "Coffee", "Shop"}, the first text
            // shows "Acme" and the last "Coffee Shop"; with three texts and one word, only the
            // first text changes.
            for (int i = 0; i < texts.size() && i < words.length; i++) {
                String text = words[i];
                if (i == texts.size() - 1) {
                    // Only the last text collects the remaining words, joined by single spaces.
                    for (int w = i + 1; w < words.length; w++) text += " " + words[w];
                }
                texts.get(i).setText(text);
            }
        }
        onStickersChanged();
        invalidate();
    }

    private StickerData toData(StickerItem sticker) {
        StickerData d = new StickerData();
        d.x = sticker.getCenterX();
        d.y = sticker.getCenterY();
        // width and height are on-canvas sizes with the scale included; fromData divides width by
        // the bitmap width to get the scale back.
        d.width = sticker.getWidth();
        d.height = sticker.getHeight();
        d.angle = sticker.getAngle();
        d.opacity = sticker.getOpacity();
        d.hue = sticker.getHue();
        if (sticker instanceof TextSticker) {
            TextSticker t = (TextSticker) sticker;
            d.type = StickerData.TYPE_TEXT;
            d.text = t.getText();
            // Text size and shadow radius are stored with the scale multiplied in, and fromData
            // sets no scale on a text, so the stored size alone carries it. Example: size 40 at
            // scale 1.5 is saved as 60.
            d.textSize = t.getTextSize() * t.getScale();
            d.textColor = t.getTextColor();
            d.colorIndex = t.getColorIndex();
            d.shadowColor = t.getShadowColor();
            d.shadowRadius = t.getShadowRadius() * t.getScale();
            d.textAlpha = t.getTextAlpha();
            d.font = t.getFont();
        } else if (sticker.isUserImage()) {
            d.type = StickerData.TYPE_IMAGE;
            d.imagePath = sticker.getImagePath();
        } else {
            d.type = StickerData.TYPE_RESOURCE;
            // Drawable stickers are saved by key rather than by resource id; fromData maps the key
            // back with getDrawableId.
            d.resource = LogoProcessor.toStickerKey(sticker.getResourceId());
        }
        return d;
    }

    /** null when the sticker's picture or drawable cannot be found. */
    private StickerItem fromData(StickerData d) {
        StickerItem sticker;
        if (d.type == StickerData.TYPE_TEXT) {
            // A missing text is restored as an empty string, and the canvas size is passed to the
            // new TextSticker.
            TextSticker t = new TextSticker(d.text == null ? "" : d.text, getWidth(), getHeight(), getContext());
            t.setFont(d.font);
            // A saved size of 0 or less leaves the TextSticker with its own size.
            if (d.textSize > 0) t.setTextSize(d.textSize);
            t.setTextColor(d.textColor);
            t.setColorIndex(d.colorIndex);
            t.setShadowColor(d.shadowColor);
            t.setShadowRadius(d.shadowRadius);
            t.setTextAlpha(d.textAlpha);
            sticker = t;
        } else {
            boolean image = d.type == StickerData.TYPE_IMAGE;
            // A picture needs a saved path, and a drawable needs a key that maps to a non-zero id;
            // if either is missing or fails to load, null is returned and the entry is dropped.
            int resId = image ? 0 : LogoProcessor.getDrawableId(d.resource);
            Bitmap bitmap = image ? (d.imagePath == null ? null : loadPicture(d.imagePath))
                    : resId == 0 ? null : BitmapCache.loadBitmap(getContext(), resId);
            if (bitmap == null) return null;
            sticker = new StickerItem(getContext(), 0, 0, bitmap, true);
            sticker.setUserImage(image);
            sticker.setImagePath(d.imagePath);
            sticker.setResourceId(resId);
            // Recovers the scale from the saved on-canvas width. Example: a saved width of 600
            // over a 300-wide bitmap gives scale 2, and setScale still enforces its minimum size.
            if (d.width > 0) sticker.setScale(d.width / bitmap.getWidth());
        }
        // Centre, angle, opacity and hue apply to texts and pictures alike.
        sticker.setCenter(d.x, d.y);
        sticker.setAngle(d.angle);
        sticker.setOpacity(d.opacity);
        sticker.setHue(d.hue);
        return sticker;
    }

    // ---- drawing and touch ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is painted first, and the picture, which fills the whole view, goes over it.
        if (drawBgColor) canvas.drawColor(bgColor);
        if (bgBitmap != null) drawCentreCrop(canvas, bgBitmap);
        canvas.save();
        // Only the stickers and the frame are scaled about the centre, inside save/restore; the
        // background stays full size.
        if (printLogoSmall) canvas.scale(PRINT_SCALE, PRINT_SCALE, getWidth() / 2f, getHeight() / 2f);
        for (StickerItem sticker : stickers) sticker.draw(canvas);
        // The frame is drawn last so it stays visible over every layer; texts also get the edit
        // handle.
        if (selected != null) selected.drawFrame(canvas, selected instanceof TextSticker);
        canvas.restore();
    }

    private void drawCentreCrop(Canvas canvas, Bitmap bitmap) {
        // Centre crop: the larger ratio makes the bitmap cover the view, then a source rectangle
        // with the view's shape is cut from the bitmap's middle. Example: a 1000x1000 bitmap on a
        // 1080x1920 view gives scale 1.92, w = 563, h = 1000, left = 218 and top = 0.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = Math.round(getWidth() / scale), h = Math.round(getHeight() / scale);
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h),
                new RectF(0, 0, getWidth(), getHeight()), bgPaint);
    }

    /** Touch x or y in sticker coordinates, undoing the small print scaling. */
    private float toCanvas(float v, float size) {
        // Inverts the drawing scale about the centre. Example: with width 1000, x = 750 maps to
        // 500 + 250 / 0.5 = 1000, the right edge of sticker space.
        return printLogoSmall ? size / 2 + (v - size / 2) / PRINT_SCALE : v;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the views below this one.
        if (backgroundClass || !touchEnable) return false;
        float x = toCanvas(event.getX(), getWidth()), y = toCanvas(event.getY(), getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                changed = false;
                mode = MODE_NONE;
                // Returning false on a down event that hits nothing makes Android send the rest of
                // the gesture elsewhere, so empty areas pass touches through; the rotate detector
                // does not see that event either.
                if (!touchDown(x, y)) return false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger stops dragging and scaling so that only the rotate detector
                // acts; moves are then ignored until the next down event.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) break;
                if (mode == MODE_DRAG) {
                    selected.moveBy(x - lastX, y - lastY);
                    changed = true;
                } else if (mode == MODE_SCALE && startDistance > 0) {
                    selected.setScale(startScale * distance(x, y) / startDistance);
                    changed = true;
                }
                // Updated on every move, even in MODE_NONE, so a drag delta is always measured
                // from the previous event.
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                // Listeners hear about a gesture's changes once, at its end.
                if (changed) onStickersChanged();
                changed = false;
                break;
        }
        // Every event that gets this far reaches the rotate detector, after the drag or scale
        // handling.
        rotateDetector.onTouchEvent(event);
        return true;
    }

    /** Handles first, then the stickers from the top down; false when the touch hits nothing. */
    private boolean touchDown(float x, float y) {
        lastX = x;
        lastY = y;
        // Handles are tried before any sticker, so a handle lying over another sticker still wins.
        if (selected != null) {
            boolean text = selected instanceof TextSticker;
            switch (selected.handleAt(x, y, text)) {
                case StickerView.HANDLE_DELETE:
                    stickers.remove(selected);
                    // The sticker leaves the list first, so both onStickerDeselected and
                    // onStickersChanged see it gone.
                    deselect();
                    onStickersChanged();
                    return true;
                case StickerView.HANDLE_EDIT:
                    // The cast holds because handleAt returns HANDLE_EDIT only when editable is
                    // true, and editable is passed as true only for a TextSticker.
                    if (textEditListener != null) textEditListener.onTextEdit((TextSticker) selected);
                    return true;
                case StickerView.HANDLE_SCALE:
                    mode = MODE_SCALE;
                    // startDistance and startScale set the baseline that ACTION_MOVE scales
                    // against.
                    startDistance = distance(x, y);
                    startScale = selected.getScale();
                    return true;
            }
        }
        // Searched from the end of the list, topmost layer first, so overlapping stickers yield
        // the one drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (sticker.contains(x, y)) {
                // Tapping the sticker that is already selected starts a drag without firing
                // onStickerSelected again.
                if (sticker != selected) select(sticker);
                mode = MODE_DRAG;
                return true;
            }
        }
        // A miss clears the selection.
        deselect();
        return false;
    }

    private float distance(float x, float y) {
        // Measured in sticker coordinates from the selected sticker's centre, so callers need a
        // non-null selection.
        return (float) Math.hypot(x - selected.getCenterX(), y - selected.getCenterY());
    }
}
