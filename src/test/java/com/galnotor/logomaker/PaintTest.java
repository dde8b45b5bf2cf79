/*
 * Drives the editor's paint layer the way a user would. Setup builds CreateTextActivity with the
 * manual collage extra and finds the PaintView among the editing layout's children. Every gesture
 * is dispatched through the window's root view, so any overlay or panel sees it first. Helpers tap
 * toolbar buttons, drag slider thumbs and palette swatches, then draw the paint layer into an ARGB
 * bitmap whose colours and alpha the checks read. The fingerDown field is shared between drag
 * calls, so a drag that does not lift is carried on by the next one, and each helper that changes
 * the UI idles the main looper so posted work has run before anything is rendered.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galnotor.logomaker.model.LogoData;
import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.LogoAssetIds;
import com.galnotor.logomaker.views.PaintView;
import com.galnotor.logomaker.views.StickerCanvasView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import logoesport.maker.yadesign.R;

/**
 * The editor's paint layer, used as the home screen opens the editor: the paint, eraser and magic
 * brush buttons, the size and smoothness sliders, the colour picker, undo and redo, back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {
    /**
     * Opaque red as an ARGB int; the checks expect column 0 of the palette's hue row to give
     * exactly this value, so a swatch that is even slightly off fails them.
     */
    private static final int RED = 0xFFFF0000;

    private CreateTextActivity editor;
    private ViewGroup editing;
    private PaintView paint;
    /**
     * Set after a drag that did not lift; while it holds, the next drag sends no ACTION_DOWN and
     * carries on the same gesture with moves.
     */
    private boolean fingerDown;

    @Before
    public void openEditor() {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTextActivity.class)
                .putExtra("collageType", "mannualCollage");
        // setup() takes the activity through create, start and resume, and the idle after it runs
        // whatever those steps posted, so the views are laid out before any coordinates are read.
        editor = Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
        idle();
        editing = editor.findViewById(R.id.editingLayout);
        // The PaintView is found by type, not by id; if none is among the children, paint stays
        // null and each test stops at its first drag.
        for (int i = 0; i < editing.getChildCount(); i++) {
            if (editing.getChildAt(i) instanceof PaintView) paint = (PaintView) editing.getChildAt(i);
        }
    }

    @Test
    public void strokePaintsInChosenColourSizeAndSoftness() {
        paintRedAtFullSize();
        // line(80) runs from x 20 to 220 at y 80; with the hard edge, y 100 is still red but y 112
        // is clear, so the stroke's half-width at full size lies between 20 and 32 pixels.
        drag(paint, line(80));
        Bitmap hard = render();
        assertEquals(RED, hard.getPixel(120, 80));
        assertEquals(RED, hard.getPixel(120, 100));
        assertEquals(0, Color.alpha(hard.getPixel(120, 112)));
        assertEquals(0, Color.alpha(hard.getPixel(120, 190)));

        // Smoothness changes only strokes drawn after it: the first stroke stays solid red at y
        // 100, while 20 pixels below the new stroke's centre the alpha is partial.
        slide(R.id.paintSmoothSliderView, 100);
        drag(paint, line(180));
        Bitmap soft = render();
        assertEquals(RED, soft.getPixel(120, 100));
        int edge = Color.alpha(soft.getPixel(120, 200));
        assertTrue("soft edge alpha " + edge, edge > 0 && edge < 200);
    }

    @Test
    public void erasersClearPaintWithTheirOwnSize() {
        paintRedAtFullSize();
        drag(paint, line(60));
        click(R.id.btnPaintErase);
        // With the eraser active, the size slider sets the eraser's size, not the brush's.
        slide(R.id.paintSizeSliderView, 0);
        // The eraser shows while the finger still moves.
        drag(paint, new float[][]{{120, 20}, {120, 60}}, false);
        assertEquals(0, Color.alpha(render().getPixel(120, 40)));
        drag(paint, new float[][]{{120, 100}, {120, 100}}, true);
        Bitmap erased = render();
        assertEquals(0, Color.alpha(erased.getPixel(120, 60)));
        // At size 0 the erased path is under 10 pixels wide on each side, so x 130 keeps the red
        // of the first stroke.
        assertEquals(RED, erased.getPixel(130, 60));

        // The brush keeps its own size.
        click(R.id.naBtnPaintPaintBarush);
        drag(paint, line(170));
        // y 190 is 20 pixels from the new stroke, reached only at the brush's size of 100.
        assertEquals(RED, render().getPixel(120, 190));

        // The magic brush panel's eraser clears painting too, at its own slider's size.
        editor.onBackPressed();
        click(R.id.naBtnMagicBrush);
        click(R.id.btn_magic_paint_eraser_size);
        slide(R.id.magicBrushSizeSliderView, 100);
        drag(paint, new float[][]{{200, 20}, {200, 120}, {200, 220}});
        Bitmap cleared = render();
        // The magic eraser runs down x 200 at size 100, so pixels 20 to the left are cleared on
        // both painted lines, while x 130, 70 pixels away, keeps its red.
        assertEquals(0, Color.alpha(cleared.getPixel(180, 60)));
        assertEquals(0, Color.alpha(cleared.getPixel(180, 170)));
        assertEquals(RED, cleared.getPixel(130, 170));
    }

    @Test
    public void magicStylesStampDifferently() {
        click(R.id.naBtnMagicBrush);
        click(R.id.btn_magic_paint_brush_style_image);
        List<Bitmap> drawn = new ArrayList<>();
        // Buttons are found by the names magicBrushStyle1 to magicBrushStyle28; each style must
        // ink more than 500 pixels and must differ from every earlier style's render.
        for (int style = 1; style <= 28; style++) {
            View button = editor.findViewById(editor.getResources()
                    .getIdentifier("magicBrushStyle" + style, "id", editor.getPackageName()));
            button.performClick();
            drag(paint, line(120));
            Bitmap bitmap = render();
            assertTrue("style " + style, inkedPixels(bitmap) > 500);
            for (int other = 0; other < drawn.size(); other++) {
                assertFalse("style " + style + " draws as style " + (other + 1), bitmap.sameAs(drawn.get(other)));
            }
            drawn.add(bitmap);
            // Undo removes the stamp, so the next style is drawn on an empty layer and the bitmaps
            // compare only one stroke each.
            undo();
        }
    }

    @Test
    public void undoAndRedoStepThroughStrokes() {
        // No colour is picked here, so strokes are the default black.
        click(R.id.naBtnPaint);
        drag(paint, line(40));
        drag(paint, line(200));
        click(R.id.btnPaintErase);
        drag(paint, new float[][]{{120, 10}, {120, 40}, {120, 70}});
        assertEquals(0, Color.alpha(render().getPixel(120, 40)));

        // Three undos step back through the eraser (y 40 is black again), the stroke at y 200,
        // then the one at y 40, which leaves no ink; the one redo brings back only the y 40
        // stroke.
        undo();
        assertEquals(Color.BLACK, render().getPixel(120, 40));
        assertEquals(Color.BLACK, render().getPixel(120, 200));
        undo();
        assertEquals(0, Color.alpha(render().getPixel(120, 200)));
        undo();
        assertEquals(0, inkedPixels(render()));
        redo();
        assertEquals(Color.BLACK, render().getPixel(120, 40));
        assertEquals(0, Color.alpha(render().getPixel(120, 200)));

        // A new stroke ends the redo history: the undone strokes stay gone.
        click(R.id.naBtnPaintPaintBarush);
        drag(paint, line(120));
        Bitmap before = render();
        redo();
        assertTrue(render().sameAs(before));
        assertEquals(0, Color.alpha(before.getPixel(120, 200)));
    }

    @Test
    public void jsonPaintDataDrawsTheSameStrokesAgain() {
        click(R.id.naBtnPaint);
        // Column 8 of the hue row, 240 degrees from the red of column 0 by the 30-degree spacing.
        pickColour(4, 8);
        slide(R.id.paintSmoothSliderView, 60);
        drag(paint, line(50));
        drag(paint, line(210));
        // The stroke at y 210 is undone before saving; the copy must show nothing there, so undone
        // strokes are not part of the JSON.
        undo();
        click(R.id.btnPaintErase);
        drag(paint, new float[][]{{60, 10}, {60, 50}, {60, 90}});
        editor.onBackPressed();
        click(R.id.naBtnMagicBrush);
        editor.findViewById(R.id.magicBrushStyle9).performClick();
        drag(paint, line(140));

        PaintView copy = new PaintView(editor);
        // The copy is measured and laid out at the paint layer's size because sameAs also compares
        // bitmap sizes.
        copy.measure(View.MeasureSpec.makeMeasureSpec(paint.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(paint.getHeight(), View.MeasureSpec.EXACTLY));
        copy.layout(0, 0, paint.getWidth(), paint.getHeight());
        copy.setPaintDataFromJSON(paint.getJSONPaintData());
        assertTrue(render(copy).sameAs(render()));
        assertEquals(0, Color.alpha(render(copy).getPixel(120, 210)));

        // A logo saved without paint has none.
        copy.setPaintDataFromJSON(null);
        assertEquals(0, inkedPixels(render(copy)));
    }

    @Test
    public void touchesReachPaintLayerOnlyInPaintModes() {
        // The sticker canvas is the editing layout's last child, so it is drawn over the paint
        // layer and gets touches first.
        StickerCanvasView stickers = (StickerCanvasView) editing.getChildAt(editing.getChildCount() - 1);
        stickers.addSticker(LogoAssetIds.clipartIcons[0]);
        idle();
        // Starts on the sticker, which sits in the middle.
        float[][] acrossSticker = new float[10][];
        for (int i = 0; i < acrossSticker.length; i++) {
            acrossSticker[i] = new float[]{paint.getWidth() / 2f + i * 10, paint.getHeight() / 2f};
        }

        // Before any paint mode is chosen, a drag leaves no ink.
        drag(paint, line(30));
        assertEquals(0, inkedPixels(render()));

        click(R.id.naBtnPaint);
        // In paint mode the stroke is drawn even though it begins on the sticker.
        drag(paint, acrossSticker);
        int painted = inkedPixels(render());
        assertTrue(painted > 0);

        editor.onBackPressed();
        drag(paint, line(30));
        assertEquals(painted, inkedPixels(render()));

        // Back from the style panel only steps back to the magic brush options.
        click(R.id.naBtnMagicBrush);
        click(R.id.btn_magic_paint_brush_style_image);
        // This back closes only the style panel; the magic brush stays active and the next drag
        // adds ink.
        editor.onBackPressed();
        drag(paint, line(30));
        int stamped = inkedPixels(render());
        assertTrue(stamped > painted);
        editor.onBackPressed();
        drag(paint, line(200));
        assertEquals(stamped, inkedPixels(render()));
        // Two strokes are saved, the one across the sticker and the magic stamp; the drags outside
        // paint modes added none.
        assertEquals(2, jsonStrokes(paint.getJSONPaintData()).length());
    }

    @Test
    public void logoScaleScalesPaintPointsAndSizes() throws Exception {
        paintRedAtFullSize();
        drag(paint, line(100));
        LogoData logo = new LogoData();
        logo.paintData = paint.getJSONPaintData();

        // Scaling by 0.5 halves each saved point: point 3 of line(100) is (50, 100) and becomes
        // (25, 50).
        LogoProcessor.scale(logo, 0.5f);
        JSONArray before = jsonStrokes(paint.getJSONPaintData()).getJSONObject(0).getJSONArray("points");
        JSONArray after = jsonStrokes(logo.paintData).getJSONObject(0).getJSONArray("points");
        assertEquals(before.getJSONArray(3).getDouble(0) / 2, after.getJSONArray(3).getDouble(0), 1e-4);
        assertEquals(before.getJSONArray(3).getDouble(1) / 2, after.getJSONArray(3).getDouble(1), 1e-4);
        PaintView copy = new PaintView(editor);
        copy.layout(0, 0, paint.getWidth(), paint.getHeight());
        copy.setPaintDataFromJSON(logo.paintData);
        Bitmap half = render(copy);
        // The halved stroke spans x 10 to 110 at y 50; y 60 is red and y 68 clear, a half-width
        // between 10 and 18, half the original 20 to 32, so sizes are scaled too; nothing is left
        // at the old y 100.
        assertEquals(RED, half.getPixel(60, 50));
        assertEquals(RED, half.getPixel(60, 60));
        assertEquals(0, Color.alpha(half.getPixel(60, 68)));
        assertEquals(0, Color.alpha(half.getPixel(120, 100)));

        LogoData unpainted = new LogoData();
        // A logo whose paintData is null keeps it null after scaling.
        LogoProcessor.scale(unpainted, 0.5f);
        assertNull(unpainted.paintData);
    }

    /**
     * Turns the checked JSONException into an AssertionError so callers need no throws clause.
     */
    private static JSONArray jsonStrokes(String json) {
        try {
            return new JSONArray(json);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private void idle() {
        // Runs every task queued on the main looper, which Robolectric holds until asked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Paint mode, the picker's red, brush size 100. */
    private void paintRedAtFullSize() {
        click(R.id.naBtnPaint);
        pickColour(4, 0);
        slide(R.id.paintSizeSliderView, 100);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private void undo() {
        ((ViewGroup) editor.findViewById(R.id.undoRedoLayout)).getChildAt(0).performClick();
    }

    private void redo() {
        ((ViewGroup) editor.findViewById(R.id.undoRedoLayout)).getChildAt(1).performClick();
    }

    /** Picks a swatch of the colour dialog (row 4 holds the pure hues, 30 degrees apart). */
    private void pickColour(int row, int column) {
        click(R.id.naBtnPaintColorPicker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View palette = dialog.findViewById(R.id.colorView);
        // The palette is a grid of square cells, 12 across, touched at a cell's centre; with a
        // 600-pixel-wide palette, row 4 column 0 is touched at (25, 225).
        float cell = palette.getWidth() / 12f;
        float[] at = {(column + 0.5f) * cell, (row + 0.5f) * cell};
        // Down and up at one point, a tap.
        drag(palette, new float[][]{at, at});
        dialog.findViewById(R.id.colorDialogOK).performClick();
        idle();
    }

    /** Drags a slider's thumb to pos (0..100). */
    private void slide(int id, float pos) {
        View slider = editor.findViewById(id);
        // The thumb is inset 10 dp at each end and pos maps linearly onto the track between, so at
        // density 1 a 220-pixel slider puts pos 60 at x 10 + 200 × 0.6 = 130.
        float thumb = 10 * editor.getResources().getDisplayMetrics().density;
        float x = thumb + (slider.getWidth() - 2 * thumb) * pos / 100;
        float y = slider.getHeight() - thumb;
        // A down one pixel short of x and the up on x, so the thumb ends at x.
        drag(slider, new float[][]{{x - 1, y}, {x, y}});
    }

    /** Sends a finger down, moves and up through the target's window, in target coordinates. */
    private void drag(View target, float[][] points) {
        drag(target, points, true);
    }

    /** As drag; without lift the finger stays down, and a later drag goes on with moves. */
    private void drag(View target, float[][] points, boolean lift) {
        int[] at = new int[2];
        // Points are shifted by the target's window position because the events go to the root
        // view and pass through normal dispatch, including any view drawn on top.
        target.getLocationInWindow(at);
        View root = target.getRootView();
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is a down unless a finger is already down, the last is an up only
            // when lifting, and all others are moves.
            int action = i == 0 && !fingerDown ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 && lift ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time; event times step 10 ms per point.
            MotionEvent event = MotionEvent.obtain(time, time + i * 10, action,
                    at[0] + points[i][0], at[1] + points[i][1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        fingerDown = !lift;
        idle();
    }

    /** A horizontal stroke across the paint layer at height y. */
    private static float[][] line(float y) {
        float[][] points = new float[21][];
        for (int i = 0; i < points.length; i++) {
            points[i] = new float[]{20 + i * 10, y};
        }
        return points;
    }

    private Bitmap render() {
        return render(paint);
    }

    private static Bitmap render(View view) {
        // ARGB_8888 keeps alpha, so unpainted pixels read alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int inkedPixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 0) count++;
            }
        }
        return count;
    }
}
