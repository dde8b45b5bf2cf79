/*
 * Drives the logo editor through touches, clicks and dialog lookups, and checks the stickers,
 * backgrounds and texts that result. Each test builds a fresh editor through start(), which fixes
 * the clock and preferences before the activity exists. The helpers find the latest dialog, tap
 * grid items laid out four to a row, press palette cells and slider positions, and send one- or
 * two-finger gestures. Pixel checks draw views into bitmaps. Many assertions only hold after
 * idle() has run the work the editor posts.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnotor.logomaker.model.BackgroundData;
import com.galnotor.logomaker.model.FontItem;
import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.CategoryNameMapper;
import com.galnotor.logomaker.resources.LogoAssetIds;
import com.galnotor.logomaker.views.NameArtPopUpSliderView;
import com.galnotor.logomaker.views.StickerCanvasView;
import com.galnotor.logomaker.views.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import logoesport.maker.yadesign.R;

/** The logo editor as the home screen opens it: canvas, stickers, backgrounds, text, opacity, hue, layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoEditorTest {

    /** Robolectric's clock starts in 1970, where a never-claimed reward (time 0) would count as today's. */
    private static final long NOW = 1_750_000_000_000L;
    /**
     * RED is what pickRed yields. SWATCH4 is the colour the fourth swatch gives text.
     */
    private static final int RED = 0xFFFF0000, SWATCH4 = 0xFFF44336;

    @Test
    public void canvasSelectsMovesScalesRotatesAndDeletesStickers() {
        CreateTextActivity a = start();
        View area = a.findViewById(R.id.editingLayout), hue = a.findViewById(R.id.colorizeSliderLayout);
        StickerItem s = addSticker(a, R.id.naBtnSticker, 2, 0);
        assertEquals(View.VISIBLE, hue.getVisibility());
        float cx = s.getCenterX(), cy = s.getCenterY();

        // A point near the top-left corner lies outside any sticker, so it clears the selection
        // and hides the hue slider.
        tap(area, 2, 2);
        assertNull(a.stickerCanvas.getSelectedSticker());
        assertEquals(View.INVISIBLE, hue.getVisibility());
        tap(area, cx, cy);
        assertSame(s, a.stickerCanvas.getSelectedSticker());

        // Cleared so that the later check sees only the redraw caused by this drag.
        shadowOf(a.imagePickView).clearWasInvalidated();
        drag(area, cx, cy, cx + 30, cy + 20);
        assertEquals(cx + 30, s.getCenterX(), 0.01);
        assertEquals(cy + 20, s.getCenterY(), 0.01);
        // The image view's redraw happens only once the looper runs, so the check waits for idle.
        idle();
        assertTrue("onStickersChanged", shadowOf(a.imagePickView).wasInvalidated());

        float scale = s.getScale();
        float[] corner = handle(s, 1, 1);
        // The target is centre + 1.5 × (corner − centre), so the corner's distance from the centre
        // grows by half. For example, centre 100 and corner 150 give target 175, and the distance
        // goes from 50 to 75.
        drag(area, corner[0], corner[1], 1.5f * corner[0] - s.getCenterX() / 2, 1.5f * corner[1] - s.getCenterY() / 2);
        assertEquals(1.5 * scale, s.getScale(), 0.01);

        rotateQuarter(area, s.getCenterX(), s.getCenterY());
        assertEquals(90, s.getAngle(), 0.5);

        // The top-left handle deletes the sticker and leaves nothing selected.
        corner = handle(s, -1, -1);
        tap(area, corner[0], corner[1]);
        assertTrue(a.stickerCanvas.getStickers().isEmpty());
        assertNull(a.stickerCanvas.getSelectedSticker());
    }

    @Test
    public void canvasTakesNoTouchesWhilePaintingAndRefreshKeepsStickersOnIt() {
        CreateTextActivity a = start();
        View area = a.findViewById(R.id.editingLayout);
        StickerItem s = addSticker(a, R.id.naBtnSticker, 2, 0);
        float cx = s.getCenterX(), cy = s.getCenterY();

        a.findViewById(R.id.naBtnPaint).performClick();
        // Entering paint mode drops the selection, and the drag below neither selects nor moves
        // the sticker.
        assertNull(a.stickerCanvas.getSelectedSticker());
        drag(area, cx, cy, cx + 30, cy);
        assertNull(a.stickerCanvas.getSelectedSticker());
        assertEquals(cx, s.getCenterX(), 0.01);

        // Back leaves paint mode, so the next drag selects the sticker again and pushes it far
        // past the canvas.
        a.onBackPressed();
        drag(area, cx, cy, cx + 400, cy + 400);
        assertSame(s, a.stickerCanvas.getSelectedSticker());
        // refresh is expected to pull the off-canvas centre back to the canvas's right and bottom
        // edges.
        a.stickerCanvas.refresh();
        assertEquals(a.stickerCanvas.getWidth(), s.getCenterX(), 0.01);
        assertEquals(a.stickerCanvas.getHeight(), s.getCenterY(), 0.01);
    }

    @Test
    public void stickersAndSymbolsComeFromCategoriesAndBackReturnsToThem() {
        CreateTextActivity a = start();
        a.findViewById(R.id.naBtnSticker).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> categories = d.findViewById(R.id.stickersDialogMainListView);
        assertEquals(LogoAssetIds.logoCategories.length, categories.getAdapter().getCount());
        // Row 2 is checked by its label to be the shapes category, so the item indices below refer
        // to basicShapeIcons.
        ViewGroup shapes = (ViewGroup) categories.getAdapter().getView(2, null, categories);
        assertEquals(a.getString(CategoryNameMapper.getCategoryNameRes(R.drawable.logo_category_shapes)),
                ((TextView) shapes.getChildAt(1)).getText().toString());
        shapes.performClick();
        View items = d.findViewById(R.id.llStickers);
        assertEquals(View.VISIBLE, items.getVisibility());
        // Back inside the dialog first closes the item grid and keeps the dialog open.
        d.onBackPressed();
        assertEquals(View.GONE, items.getVisibility());
        assertTrue(d.isShowing());

        shapes.performClick();
        tapItem(d, 5);
        assertFalse(d.isShowing());
        assertEquals(LogoAssetIds.basicShapeIcons[5], a.stickerCanvas.getSelectedSticker().getResourceId());

        // With analytics null, adding a sticker must still work.
        a.analytics = null; // a sticker is added with no analytics too
        assertEquals(LogoAssetIds.clipartIcons[0], addSticker(a, R.id.naBtnSymbol, 0, 0).getResourceId());
        assertEquals(2, a.stickerCanvas.getStickers().size());
    }

    @Test
    public void lockedStickerOpensPremiumDialogInsteadOfBeingAdded() {
        CreateTextActivity a = start();
        LogoMakerHomeActivity.billingClient = null; // no store: the rewarded panel shows at once
        // In category 0, item 75 is locked and adds nothing, while item 74 below is free and adds
        // christmasLogos[74].
        assertNull(addSticker(a, R.id.naBtnSticker, 0, 75));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.reward_watch_ad_btn));
        // The pager is laid out only after idle, and its first page must already have a height.
        idle();
        ViewGroup pager = ShadowDialog.getLatestDialog().findViewById(R.id.reward_dialog_view_pager);
        assertTrue("the pages show the first time", pager.getChildAt(0).getHeight() > 0);
        assertEquals(LogoAssetIds.christmasLogos[74], addSticker(a, R.id.naBtnSticker, 0, 74).getResourceId());
    }

    @Test
    public void backgroundsSetWhiteTextureOrFlatColour() {
        CreateTextActivity a = start();
        StickerCanvasView bg = a.backgroundCanvas;
        View logo = a.findViewById(R.id.saveViewForJpeg);
        Dialog d = openBackgrounds(a);
        assertEquals(View.VISIBLE, d.findViewById(R.id.llStickers).getVisibility());
        assertEquals(a.getString(R.string.choose_bg),
                ((TextView) d.findViewById(R.id.stickerDialogHeaderText)).getText().toString());
        // Item 30 is row 7, column 2. It maps to bg7, so the logo corner is no longer white.
        tapItem(d, 30);
        assertEquals(BackgroundData.TYPE_RESOURCE, bg.getBgClass().type);
        assertEquals(R.drawable.bg7, LogoProcessor.getDrawableId(bg.getBgClass().resource));
        assertNotEquals(Color.WHITE, pixel(logo, 5, 5));

        // Item 0 removes the background, and item 1 opens a colour picker that sets a flat colour.
        tapItem(openBackgrounds(a), 0);
        assertEquals(BackgroundData.TYPE_NONE, bg.getBgClass().type);
        assertEquals(Color.WHITE, pixel(logo, 5, 5));

        tapItem(openBackgrounds(a), 1);
        pickRed();
        assertEquals(BackgroundData.TYPE_COLOR, bg.getBgClass().type);
        assertEquals(RED, bg.getBgClass().color);
        assertEquals(RED, pixel(logo, 5, 5));
    }

    @Test
    public void textEditorAddsStyledTextAndUpdatesTheEditedOne() {
        CreateTextActivity a = start();
        Dialog d = openTextEditor(a);
        assertEquals(3, ((ViewPager) d.findViewById(R.id.naTextMainPager)).getAdapter().getCount());
        TextView hint = d.findViewById(R.id.hinttextView);
        ((EditText) d.findViewById(R.id.addeditText)).setText("LOGO");
        assertEquals("LOGO", hint.getText().toString());
        // Grid position 4 is expected to be font5.ttf, because font names count from 1.
        TextView font5 = pickFont(d, R.id.fontGridView, 4);
        assertSame(font5.getTypeface(), hint.getTypeface());
        d.findViewById(R.id.dialogSelectColorView4).performClick();
        assertEquals(SWATCH4, hint.getCurrentTextColor());
        // Position 50 gives alpha 127, that is 255 × 50 / 100 = 127.5 cut down. Shadow position 20
        // gives radius 4.
        slide(d.findViewById(R.id.naSliderTextOpacity), 50);
        slide(d.findViewById(R.id.naSliderTextShadow), 20);
        assertEquals(4, hint.getShadowRadius(), 0.01);
        d.findViewById(R.id.btn_text_shadow_color_pick).performClick();
        pickRed();
        d.findViewById(R.id.doneButtonLayout).performClick();

        TextSticker t = a.stickerCanvas.getSelectedTextSticker();
        assertEquals("LOGO", t.getText());
        assertEquals(SWATCH4, t.getTextColor());
        assertEquals(3, t.getColorIndex());
        // Swatch 4 is stored as colour index 3, since the index counts from 0.
        assertEquals(127, t.getTextAlpha());
        assertEquals(4, t.getShadowRadius(), 0.01);
        assertEquals(RED, t.getShadowColor());
        assertEquals("font5.ttf", t.getFont().name);
        assertEquals(a.getString(R.string.text_added_msg), ShadowToast.getTextOfLatestToast());

        // The top-right handle (sx 1, sy −1) reopens the editor for this sticker rather than
        // adding a new one.
        float[] edit = handle(t, 1, -1);
        tap(a.findViewById(R.id.editingLayout), edit[0], edit[1]);
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText text = editor.findViewById(R.id.addeditText);
        assertEquals("LOGO", text.getText().toString());
        text.setText("LOGO TWO");
        editor.findViewById(R.id.dialogSelectColorView2).performClick();
        pickRed();
        editor.findViewById(R.id.doneButtonLayout).performClick();
        // Done edits the same TextSticker object in place: the count stays 1, and the font chosen
        // earlier is kept.
        assertEquals(1, a.stickerCanvas.getStickers().size());
        assertEquals("LOGO TWO", t.getText());
        assertEquals(RED, t.getTextColor());
        assertEquals(1, t.getColorIndex());
        assertEquals("font5.ttf", t.getFont().name);

        // Done with no text typed adds no sticker.
        openTextEditor(a).findViewById(R.id.doneButtonLayout).performClick();
        assertEquals(1, a.stickerCanvas.getStickers().size());
    }

    @Test
    public void fontAndTextColourButtonsNeedASelectedText() {
        CreateTextActivity a = start();
        String selectText = a.getString(R.string.select_text_first);
        // The selected item is an image sticker, so both text buttons only show the select-text
        // toast.
        addSticker(a, R.id.naBtnSticker, 2, 0);
        a.findViewById(R.id.naBtnFont).performClick();
        assertEquals(selectText, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        a.findViewById(R.id.naBtnTextColor).performClick();
        assertEquals(selectText, ShadowToast.getTextOfLatestToast());

        Dialog d = openTextEditor(a);
        ((EditText) d.findViewById(R.id.addeditText)).setText("ABC");
        d.findViewById(R.id.doneButtonLayout).performClick();
        TextSticker t = a.stickerCanvas.getSelectedTextSticker();
        a.findViewById(R.id.naBtnFont).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Done without tapping a font leaves the text on font31.ttf.
        assertEquals("no font tapped", "font31.ttf", t.getFont().name);
        a.findViewById(R.id.naBtnFont).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        pickFont(fonts, R.id.gridView, 6);
        // Cleared so the check below proves that Done redraws the canvas with the new font.
        shadowOf(a.stickerCanvas).clearWasInvalidated();
        fonts.findViewById(R.id.done).performClick();
        assertEquals("font7.ttf", t.getFont().name);
        assertTrue(shadowOf(a.stickerCanvas).wasInvalidated());

        a.findViewById(R.id.naBtnTextColor).performClick();
        pickRed();
        assertEquals(RED, t.getTextColor());
        assertEquals(1, t.getColorIndex());
    }

    @Test
    public void opacityAndHueActOnTheSelectedSticker() {
        CreateTextActivity a = start();
        a.findViewById(R.id.naBtnOpacity).performClick();
        assertEquals(a.getString(R.string.select_sticker_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.opacityOption).getVisibility());

        StickerItem s = addSticker(a, R.id.naBtnSticker, 2, 0);
        a.findViewById(R.id.naBtnOpacity).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.opacityOption).getVisibility());
        slide(a.findViewById(R.id.opacitySlider), 60);
        // Position 60 maps to 153, that is 255 × 60 / 100, and the opacity left is 255 − 153 =
        // 102.
        assertEquals(255 - 153, s.getOpacity());

        int before = pixel(a.stickerCanvas, (int) s.getCenterX(), (int) s.getCenterY());
        slide(a.findViewById(R.id.colorizeSlider), 75);
        // Position 75 maps to hue 90. The pixel at the sticker's centre must change colour.
        assertEquals(90, s.getHue());
        assertNotEquals(before, pixel(a.stickerCanvas, (int) s.getCenterX(), (int) s.getCenterY()));
    }

    @Test
    public void layersListStickersAndDraggingAHandleReordersTheCanvas() {
        CreateTextActivity a = start();
        // With no stickers there is nothing to reorder, so only a toast shows and the panel stays
        // closed. Back therefore goes to the leave dialog.
        a.showLayers(null);
        assertEquals(a.getString(R.string.add_more_items_to_rearrange), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertNotNull("Back asks to leave", ShadowAlertDialog.getLatestAlertDialog());

        StickerItem first = addSticker(a, R.id.naBtnSticker, 2, 0), second = addSticker(a, R.id.naBtnSticker, 2, 1);
        a.showLayers(null);
        idle();
        View panel = a.findViewById(R.id.layer_items_layout);
        RecyclerView list = a.findViewById(R.id.layer_items_recyler_view);
        // Translation 0 means the panel has slid fully into view. One row is shown per sticker.
        assertEquals(0, panel.getTranslationX(), 0.01);
        assertEquals(2, list.getChildCount());

        ViewGroup lowRow = (ViewGroup) list.getChildAt(1);
        // Child 2 of a row is its drag grip. x and y are its centre in list coordinates.
        View grip = lowRow.getChildAt(2);
        float x = grip.getLeft() + grip.getWidth() / 2f, y = lowRow.getTop() + grip.getTop() + grip.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of a third of a row each lift the grip 4/3 rows, past the row above, so the
        // two rows swap.
        for (int i = 1; i <= 4; i++) touch(list, MotionEvent.ACTION_MOVE, x, y - i * lowRow.getHeight() / 3f);
        touch(list, MotionEvent.ACTION_UP, x, y - lowRow.getHeight() * 4 / 3f);
        idle();
        // Index 0 of getStickers is the bottom layer, so second is now drawn first, with first
        // above it.
        assertSame(second, a.stickerCanvas.getStickers().get(0));
        assertSame(first, a.stickerCanvas.getStickers().get(1));
        // Clearing the selection keeps the selection frame out of the rendered bitmap compared
        // below.
        tap(a.findViewById(R.id.editingLayout), 2, 2);
        assertDrawnInOrder(a.stickerCanvas, second, first);

        a.onBackPressed();
        idle();
        // Back slides the panel out by its own width.
        assertEquals(panel.getWidth(), panel.getTranslationX(), 0.01);
    }

    @Test
    public void backAsksToLeaveAndHelpShowsItsDialog() {
        CreateTextActivity a = start();
        a.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirm_exit), shadowOf(leave).getMessage().toString());
        // The negative button keeps the editor open. The positive one, used below after back(),
        // finishes it.
        clickAndIdle(leave.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());

        a.showHelpVideo(null);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.help_title), shadowOf(help).getTitle().toString());
        clickAndIdle(help.getButton(AlertDialog.BUTTON_POSITIVE));
        // The help dialog's positive button launches a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

        a.back(null);
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void hitTestingFollowsStackingRotationAndPrintScale() {
        CreateTextActivity a = start();
        View area = a.findViewById(R.id.editingLayout);
        StickerItem lower = addSticker(a, R.id.naBtnSticker, 2, 0), upper = addSticker(a, R.id.naBtnSticker, 2, 1);
        float cx = upper.getCenterX(), cy = upper.getCenterY();
        tap(area, 2, 2);
        // Both stickers sit at the same spot, so the one added last, on top, takes the tap.
        tap(area, cx, cy);
        assertSame("the top one wins", upper, a.stickerCanvas.getSelectedSticker());

        // upper moves 60 right, so points left of cx are covered only by lower.
        drag(area, cx, cy, cx + 60, cy);
        tap(area, 2, 2);
        upper.setAngle(45);
        // hw is the frame's half-extent, with the handle margin y0, minus 2. At 45° the point (hw,
        // hw) lies along the rotated axis at about 1.41·hw, outside the frame. For example, hw 50
        // gives 70.7.
        float hw = upper.getWidth() / 2 + StickerView.y0 - 2;
        tap(area, upper.getCenterX() + hw, upper.getCenterY() + hw);
        assertNull("outside the turned frame", a.stickerCanvas.getSelectedSticker());
        // Rotated back, (0.6·hw, 0) lies at about (0.42·hw, −0.42·hw), inside the turned frame.
        tap(area, upper.getCenterX() + hw * 0.6f, upper.getCenterY());
        assertSame(upper, a.stickerCanvas.getSelectedSticker());
        tap(area, 2, 2);
        tap(area, cx - lower.getWidth() / 3, cy);
        assertSame(lower, a.stickerCanvas.getSelectedSticker());

        // Item 44 is bg21. The half-size print shrinks the hit box to a quarter width each side of
        // centre, so 0.4·width misses and 0.15·width hits.
        tapItem(openBackgrounds(a), 44);
        tap(area, 2, 2);
        tap(area, cx - lower.getWidth() * 0.4f, cy);
        assertNull("bg21 prints the stickers at half size", a.stickerCanvas.getSelectedSticker());
        tap(area, cx - lower.getWidth() * 0.15f, cy);
        assertSame(lower, a.stickerCanvas.getSelectedSticker());

        tapItem(openBackgrounds(a), 0);
        tap(area, 2, 2);
        tap(area, cx - lower.getWidth() * 0.4f, cy);
        assertSame("b0 ends print mode", lower, a.stickerCanvas.getSelectedSticker());
        // bg21 is set again first, so the colour background after it is what must end print mode.
        tapItem(openBackgrounds(a), 44);
        tapItem(openBackgrounds(a), 1);
        pickRed();
        tap(area, 2, 2);
        tap(area, cx - lower.getWidth() * 0.4f, cy);
        assertSame("a colour ends print mode", lower, a.stickerCanvas.getSelectedSticker());
    }

    @Test
    public void lockingEndsWithPurchaseOrTodaysReward() {
        Context c = start();
        int locked = LogoAssetIds.heartIconsSubset[0];
        assertTrue(AppUtils.requiresReward(c, locked));
        assertFalse(AppUtils.requiresReward(c, LogoAssetIds.heartIcons[0]));
        // 86 400 000 ms is one day, so a reward two days old no longer unlocks the icon.
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, NOW - 2 * 86400000L);
        assertTrue("an older reward is over", AppUtils.requiresReward(c, locked));
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, NOW);
        assertFalse(AppUtils.requiresReward(c, locked));
        // With the reward time reset to 0, the purchase flag alone unlocks the icon, and so does
        // the premium flag.
        AppPreferences.setPreferenceValue(AppPreferences.rewardUnlockTimeKey, 0L);
        AppPreferences.setIapCompleted(true);
        assertFalse(AppUtils.requiresReward(c, locked));
        AppPreferences.setIapCompleted(false);
        AppPreferences.setPremiumUser(true);
        assertFalse(AppUtils.requiresReward(c, locked));
    }

    @Test
    public void multicolourTextCyclesTheColoursInEditorAndOnCanvas() {
        CreateTextActivity a = start();
        Dialog d = openTextEditor(a);
        // Swatch 1 makes the text multicolour, stored as colour index 0.
        d.findViewById(R.id.dialogSelectColorView1).performClick();
        ((EditText) d.findViewById(R.id.addeditText)).setText("ILLLLLLLLLLLLI");
        // Each of the 14 letters must get its own span, coloured by its position in the colour
        // list.
        assertSpanColours(d.findViewById(R.id.hinttextView), 14);
        d.findViewById(R.id.doneButtonLayout).performClick();
        TextSticker t = a.stickerCanvas.getSelectedTextSticker();
        assertTrue(t.isMulticolor());
        assertEquals(0, t.getColorIndex());

        float[] edit = handle(t, 1, -1);
        tap(a.findViewById(R.id.editingLayout), edit[0], edit[1]);
        assertSpanColours(ShadowDialog.getLatestDialog().findViewById(R.id.hinttextView), 14);

        t.setText("IIIIII");
        t.setFont(new FontItem("font1.ttf", true));
        // The row through the sticker's centre is scanned. Each of the first six list colours must
        // appear for the six letters.
        Bitmap b = render(a.stickerCanvas);
        Set<Integer> seen = new HashSet<>();
        for (int x = 0; x < b.getWidth(); x++) seen.add(b.getPixel(x, (int) t.getCenterY()));
        for (int i = 0; i < 6; i++) assertTrue("letter " + i, seen.contains(LogoAssetIds.colors[i]));
    }

    // ---- helpers ----

    private static CreateTextActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // The clock is set before the preferences are read, so reward times are compared with NOW
        // and not with 1970.
        SystemClock.setCurrentTimeMillis(NOW);
        AppPreferences.init(app);
        // The collageType extra is given as the home screen passes it.
        Intent intent = new Intent(app, CreateTextActivity.class).putExtra("collageType", "mannualCollage");
        CreateTextActivity a = Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Runs every task posted up to 1.1 s ahead, including delayed layout and animation work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void clickAndIdle(View button) {
        button.performClick();
        idle();
    }

    /** Opens the button's dialog, a category, then taps an item; the sticker added, or null. */
    private static StickerItem addSticker(CreateTextActivity a, int button, int category, int item) {
        int before = a.stickerCanvas.getStickers().size();
        a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> categories = d.findViewById(R.id.stickersDialogMainListView);
        categories.getAdapter().getView(category, null, categories).performClick();
        tapItem(d, item);
        // A grown sticker count means the item was added and is now selected. Otherwise the result
        // is null, as for a locked item.
        return a.stickerCanvas.getStickers().size() > before ? a.stickerCanvas.getSelectedSticker() : null;
    }

    private static Dialog openBackgrounds(CreateTextActivity a) {
        a.findViewById(R.id.naBtnTextureBg).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Items sit four to a row. */
    private static void tapItem(Dialog d, int item) {
        AdapterView<?> items = d.findViewById(R.id.stickersDialogListView);
        ((ViewGroup) items.getAdapter().getView(item / 4, null, items)).getChildAt(item % 4).performClick();
        idle();
    }

    private static Dialog openTextEditor(CreateTextActivity a) {
        a.findViewById(R.id.naBtnText).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static TextView pickFont(Dialog d, int grid, int position) {
        AdapterView<?> fonts = d.findViewById(grid);
        TextView row = fonts.getAdapter().getView(position, null, fonts).findViewById(R.id.customTextView);
        row.performClick();
        return row;
    }

    /** Touches the palette's pure red cell (row 4: full saturation and value, hue 0) and closes the picker. */
    private static void pickRed() {
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View palette = picker.findViewById(R.id.colorView);
        // The palette is twelve square cells wide inside its padding. x is the centre of column 0,
        // and y the centre of row 4 when rows count from 0.
        float size = (palette.getWidth() - palette.getPaddingLeft() - palette.getPaddingRight()) / 12f;
        float x = palette.getPaddingLeft() + size / 2, y = palette.getPaddingTop() + 4.5f * size;
        touch(palette, MotionEvent.ACTION_DOWN, x, y);
        touch(palette, MotionEvent.ACTION_UP, x, y);
        picker.findViewById(R.id.colorDialogOK).performClick();
    }

    private static void slide(NameArtPopUpSliderView slider, float pos) {
        // The slider is laid out only after idle, so its width and height are real.
        idle();
        float r = 10 * slider.getResources().getDisplayMetrics().density;
        float start = slider.getPaddingLeft() + r, end = slider.getWidth() - slider.getPaddingRight() - r;
        // The track is inset by a 10 dp thumb radius at each end. For example, start 30, end 330
        // and pos 50 give x = 180.
        float x = start + (end - start) * pos / 100;
        touch(slider, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f);
    }

    /** Centre of a frame corner (sx, sy = -1 or 1) of a sticker, where its handles sit. */
    private static float[] handle(StickerView s, int sx, int sy) {
        // The corner offset is rotated by the sticker's angle around its centre. At 90° with lx =
        // ly = 60 the handle is at (cx − 60, cy + 60).
        float lx = sx * (s.getWidth() / 2 + StickerView.y0), ly = sy * (s.getHeight() / 2 + StickerView.y0);
        double r = Math.toRadians(s.getAngle());
        return new float[]{(float) (s.getCenterX() + lx * Math.cos(r) - ly * Math.sin(r)),
                (float) (s.getCenterY() + lx * Math.sin(r) + ly * Math.cos(r))};
    }

    private static void assertSpanColours(TextView view, int length) {
        Spanned text = (Spanned) view.getText();
        // getSpans returns the spans overlapping the range. Exactly one per letter is required,
        // each coloured by its start with the colour list wrapping.
        ForegroundColorSpan[] spans = text.getSpans(0, length, ForegroundColorSpan.class);
        assertEquals(length, spans.length);
        for (ForegroundColorSpan span : spans) {
            int i = text.getSpanStart(span);
            assertEquals(LogoAssetIds.colors[i % LogoAssetIds.colors.length], span.getForegroundColor());
        }
    }

    /** The canvas looks exactly like the stickers drawn bottom to top in the given order. */
    private static void assertDrawnInOrder(View canvas, StickerItem... order) {
        Bitmap b = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        for (StickerItem s : order) s.draw(new Canvas(b));
        assertTrue(b.sameAs(render(canvas)));
        Bitmap reversed = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // The reversed order must look different, so the check proves that the stickers overlap
        // and the order matters.
        for (int i = order.length - 1; i >= 0; i--) order[i].draw(new Canvas(reversed));
        assertFalse(reversed.sameAs(b));
    }

    private static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int pixel(View v, int x, int y) {
        return render(v).getPixel(x, y);
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // One move at the midpoint before the end point gives the gesture a path, not just a jump.
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant. The meta state is 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two fingers across the point, turned a quarter clockwise. */
    private static void rotateQuarter(View v, float cx, float cy) {
        // Pointer index 1 goes in the action's index bits, so the pointer down and pointer up
        // refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        fingers(v, MotionEvent.ACTION_DOWN, 1, cx - 30, cy, cx + 30, cy);
        fingers(v, MotionEvent.ACTION_POINTER_DOWN | second, 2, cx - 30, cy, cx + 30, cy);
        // The fingers pass the 45° diagonal and end vertical. Right-to-down is clockwise on
        // screen, where y grows downward.
        fingers(v, MotionEvent.ACTION_MOVE, 2, cx - 21, cy - 21, cx + 21, cy + 21);
        fingers(v, MotionEvent.ACTION_MOVE, 2, cx, cy - 30, cx, cy + 30);
        fingers(v, MotionEvent.ACTION_POINTER_UP | second, 2, cx, cy - 30, cx, cy + 30);
        fingers(v, MotionEvent.ACTION_UP, 1, cx, cy - 30, cx, cy + 30);
    }

    private static void fingers(View v, int action, int count, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids 0 and 1 stay fixed across the gesture, so the view can track each finger between
            // events.
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // The event is built with count pointers, no buttons or meta state, and a precision of 1.
        MotionEvent e = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
