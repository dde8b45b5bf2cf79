/*
 * Robolectric tests for cropping a picture, and for the editor's route from gallery or camera to a
 * logo sticker or a background. Each test writes a 2000 x 1000 PNG and opens CropActivity on it,
 * either by file path under "image" or by Uri under "image_uri". CropView is driven with synthetic
 * touch drags, and the picture and frame are located by drawing the view into a bitmap and
 * scanning for exact pixel colours. A save is observed through the statics
 * CropActivity.croppedBitmap and croppedFilePath, which save() resets and then polls for. Editor
 * tests consume the queue of activities started for result in order: the pick first, then the crop
 * it starts, then the crop's result handed back.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.galnotor.logomaker.model.BackgroundData;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.views.CropView;
import com.galnotor.logomaker.views.StickerCanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import logoesport.maker.yadesign.R;

/** The crop screen, and pictures from the gallery or camera as imported logo and background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * Pixel scans compare against this exact value, so the picture's green must stay fully opaque
     * and unblended wherever the frame leaves it unshaded.
     */
    private static final int GREEN = Color.GREEN;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void init() throws Exception {
        AppPreferences.init(app);
        // Gives ShadowEnvironment an external storage directory, taken from the path of the public
        // external storage directory, before any activity asks for it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps its roots in a static cache, which would still point at an earlier test's files
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers FileProvider under the manifest's entry for this authority, with its
        // meta-data, so that getUriForFile and the content resolver can serve this test's files.
        // It must come after the cache is cleared so that the roots are read again.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider("com.galnotor.logomaker.fileprovider", PackageManager.GET_META_DATA));
    }

    @Test
    public void cropSquareThenFree() throws Exception {
        CropActivity crop = crop(new Intent().putExtra("image_uri", Uri.fromFile(picture("a.png"))));
        RadioButton square = crop.findViewById(R.id.oneXoneAspectRatioRadioButton);
        RadioButton free = crop.findViewById(R.id.freeAspectRatioRadioButton);
        // Square aspect is the starting choice.
        assertTrue(square.isChecked() && !free.isChecked());
        CropView view = cropView(crop);
        Rect pic = shown(view);
        // The 2000 x 1000 picture keeps its 2:1 shape on screen, within 0.05.
        assertEquals(2.0, pic.width() / (double) pic.height(), 0.05);

        // square: the bottom right corner pulled sideways grows the frame both ways, up to the picture's edge
        Rect f = frame(view);
        assertEquals(f.width(), f.height(), 2);
        // The picture is half as tall as it is wide, so a growing square frame reaches the bottom
        // edge before the right one and stops there. The drag ends 60 px past the picture to prove
        // the clamp.
        drag(view, f.right, f.bottom, pic.right + 60, f.bottom);
        Rect g = frame(view);
        assertEquals(g.width(), g.height(), 2);
        assertTrue(g.width() > f.width());
        assertEquals(pic.bottom, g.bottom, 2);

        // Switching to free unchecks square. The next two drags pull each corner 60 px beyond the
        // picture, and the clamp leaves the frame on the picture's bounds within 2 px.
        free.performClick();
        assertFalse(square.isChecked());
        g = frame(view);
        drag(view, g.left, g.top, pic.left - 60, pic.top - 60);
        g = frame(view);
        drag(view, g.right, g.bottom, pic.right + 60, pic.bottom + 60);
        assertNear(pic, frame(view));

        // the whole picture at its own (sampled) resolution, not at its size on the screen
        Bitmap out = save(crop);
        // With the whole picture framed, 2000 x 1000 comes out at 1000 x 500, half each way. The
        // 200 x 200 red block therefore fills the output's top left 100 x 100, and the opposite
        // corner (999, 499) is green.
        assertEquals(1000, out.getWidth());
        assertEquals(500, out.getHeight());
        assertEquals(Color.RED, out.getPixel(0, 0));
        assertEquals(GREEN, out.getPixel(999, 499));
        // The crop is also written to a file directly in the app's files directory, and that file
        // decodes at the same width.
        assertEquals(app.getFilesDir(), new File(CropActivity.croppedFilePath).getParentFile());
        assertEquals(1000, BitmapFactory.decodeFile(CropActivity.croppedFilePath).getWidth());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }

    @Test
    public void rotateTurnsPictureAndFrame() throws Exception {
        // This test passes a plain file path under "image" instead of a Uri.
        CropActivity crop = crop(new Intent().putExtra("image", picture("a.png").getPath()));
        CropView view = cropView(crop);
        crop.findViewById(R.id.freeAspectRatioRadioButton).performClick();
        // Drag targets far outside the view stretch the free frame over the whole picture, since
        // the frame stops at the picture's edges.
        drag(view, frame(view).left, frame(view).top, 0, 0);
        drag(view, frame(view).right, frame(view).bottom, 2000, 2000);

        // After one right turn the shown picture is twice as tall as it is wide, and the frame,
        // which covered the whole picture, still covers it.
        press(crop, R.id.cropRotateRightImageButton);
        Rect turned = shown(view);
        assertEquals(2.0, turned.height() / (double) turned.width(), 0.05);
        assertNear(turned, frame(view));
        // A clockwise turn carries the top left red block to the top right. The block then spans
        // 200/1000, a fifth, of the turned width and 200/2000, a tenth, of its height. So the
        // point a tenth of the width in from the right and a twentieth of the height down lies
        // inside it.
        assertEquals(Color.RED, render(view).getPixel(turned.right - turned.width() / 10, turned.top + turned.height() / 20));

        // Two left turns after the right one leave a net single left turn, which moves the red
        // block to the bottom left. The 500 x 1000 output therefore has red at (0, 999) and green
        // at the top right (499, 0).
        press(crop, R.id.cropRotateLeftImageButton);
        press(crop, R.id.cropRotateLeftImageButton);
        Bitmap out = save(crop);
        assertEquals(500, out.getWidth());
        assertEquals(1000, out.getHeight());
        assertEquals(Color.RED, out.getPixel(0, 999));
        assertEquals(GREEN, out.getPixel(499, 0));
    }

    @Test
    public void frameStaysInsidePictureAndSquare() throws Exception {
        CropActivity crop = crop(new Intent().putExtra("image", picture("a.png").getPath()));
        CropView view = cropView(crop);
        Rect pic = shown(view);
        Rect f = frame(view);
        // moved far past the top left corner, the frame stops at the picture's edges
        drag(view, f.centerX(), f.centerY(), f.centerX() - 500, f.centerY() - 500);
        Rect g = frame(view);
        assertNear(new Rect(pic.left, pic.top, pic.left + f.width(), pic.top + f.height()), g);
        // a corner pushed past the opposite one leaves a small square frame
        drag(view, g.right, g.bottom, g.left - 100, g.top - 100);
        g = frame(view);
        // The frame keeps a size above 10 px instead of collapsing or flipping.
        assertTrue(g.width() > 10);
        assertEquals(g.width(), g.height(), 2);
        // free makes a wide frame; square again squares it in its middle
        crop.findViewById(R.id.freeAspectRatioRadioButton).performClick();
        // In free mode, pulling the bottom right corner to the picture's right edge widens the
        // frame only, so its width passes three times its small height.
        drag(view, g.right, g.bottom, pic.right, g.bottom);
        assertTrue(frame(view).width() > 3 * frame(view).height());
        crop.findViewById(R.id.oneXoneAspectRatioRadioButton).performClick();
        Bitmap out = save(crop);
        // Choosing square again for a wide frame makes the saved output square.
        assertEquals(out.getWidth(), out.getHeight());
    }

    @Test
    public void cancelOrUnreadablePictureReturnsCancelled() throws Exception {
        CropActivity crop = crop(new Intent().putExtra("image", picture("a.png").getPath()));
        // The activity's layout root is the first child of the content view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick(); // the top bar's cancel
        assertCancelled(crop);

        // A file holding text bytes cannot be decoded as a picture, so the crop screen ends at
        // start with RESULT_CANCELED. A content Uri naming a file absent from the files directory
        // does the same.
        File text = new File(app.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        assertCancelled(crop(new Intent().putExtra("image", text.getPath())));
        assertCancelled(crop(new Intent().putExtra("image_uri",
                Uri.parse("content://com.galnotor.logomaker.fileprovider/files/missing.png"))));
    }

    @Test
    public void importedLogoBecomesUserImageSticker() throws Exception {
        CreateTextActivity editor = editor();
        // The sticker button opens a dialog whose gallery option starts an ACTION_PICK. Answering
        // that pick starts a crop with request code 321, which carries the picked content Uri
        // unchanged under "image_uri".
        editor.findViewById(R.id.naBtnSticker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pickLogoFromGallery).performClick();
        Uri picked = picked("logo.png");
        Intent crop = answer(editor, Intent.ACTION_PICK, new Intent().setData(picked), 321);
        assertEquals(picked, crop.getParcelableExtra("image_uri"));

        Bitmap cropped = runCrop(editor, crop);
        // The new sticker is the last element of the canvas's stickers. It is flagged as a user
        // image, points at the crop's file and has the cropped bitmap's width.
        StickerItem sticker = editor.stickerCanvas.getStickers().lastElement();
        assertTrue(sticker.isUserImage());
        assertEquals(CropActivity.croppedFilePath, sticker.getImagePath());
        assertEquals(cropped.getWidth(), sticker.getBitmap().getWidth());

        // After saving as PNG and reopening from the saved file name, the sticker still refers to
        // the same cropped file.
        CreateTextActivity reopened = saveAndReopen(editor, R.id.savePng);
        StickerItem back = reopened.stickerCanvas.getStickers().lastElement();
        assertTrue(back.isUserImage());
        assertEquals(sticker.getImagePath(), back.getImagePath());
    }

    @Test
    public void galleryAndCameraPicturesBecomeBackground() throws Exception {
        CreateTextActivity editor = editor();
        // printLogoSmall is private, so the test reads it by reflection.
        Field printSmall = StickerCanvasView.class.getDeclaredField("printLogoSmall");
        printSmall.setAccessible(true);
        backgroundTile(editor, 44); // bg21, a print
        assertTrue(printSmall.getBoolean(editor.stickerCanvas));
        // Tile 3, the gallery, leads to a crop with request code 100. Its result turns print mode
        // off and sets an image background from the cropped file.
        backgroundTile(editor, 3);
        Intent crop = answer(editor, Intent.ACTION_PICK, new Intent().setData(picked("bg.png")), 100);
        runCrop(editor, crop);
        assertFalse("a picture ends print mode", printSmall.getBoolean(editor.stickerCanvas));
        BackgroundData bg = editor.backgroundCanvas.getBgClass();
        assertEquals(BackgroundData.TYPE_IMAGE, bg.type);
        assertEquals(CropActivity.croppedFilePath, bg.imagePath);
        Bitmap shown = render(editor.backgroundCanvas);
        // Two pixels in from the bottom right corner, the rendered background shows the picture's
        // green.
        assertEquals(GREEN, shown.getPixel(shown.getWidth() - 2, shown.getHeight() - 2));

        // Tile 2 starts ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT set to a FileProvider content Uri.
        // The test writes a blue picture there as a camera would and answers RESULT_OK with no
        // data intent, so the editor must read the picture from the output it chose.
        backgroundTile(editor, 2);
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galnotor.logomaker.fileprovider", output.getAuthority());
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The crop started after a capture gets a file path under "image", not a Uri.
        assertNotNull(crop.getStringExtra("image"));
        runCrop(editor, crop);
        assertEquals(CropActivity.croppedFilePath, editor.backgroundCanvas.getBgClass().imagePath);
        shown = render(editor.backgroundCanvas);
        // The centre of the rendered background, well away from the red block, is blue, so the
        // camera picture has replaced the gallery one.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Button 0 means the editor saves here without a format dialog. After reopening, the
        // background is still the cropped image.
        CreateTextActivity reopened = saveAndReopen(editor, 0);
        bg = reopened.backgroundCanvas.getBgClass();
        assertEquals(BackgroundData.TYPE_IMAGE, bg.type);
        assertEquals(CropActivity.croppedFilePath, bg.imagePath);
    }

    @Test
    public void cancelledPicksLeaveNoTrace() throws Exception {
        CreateTextActivity editor = editor();
        // Answering the gallery pick with RESULT_CANCELED leaves imagePickView white and sets no
        // background.
        backgroundTile(editor, 3);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Color.WHITE, ((ColorDrawable) editor.imagePickView.getBackground()).getColor());
        assertFalse(editor.backgroundCanvas.hasBackground());

        // a cancelled crop adds nothing; the logo imported after the cancelled background pick is placed
        int before = editor.stickerCanvas.getStickers().size();
        // startGalleryForLogo is called directly with a null View. The crop it leads to is
        // cancelled and adds no sticker, while the completed crop that follows adds exactly one.
        editor.startGalleryForLogo(null);
        Intent crop = answer(editor, Intent.ACTION_PICK, new Intent().setData(picked("logo.png")), 321);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals(before, editor.stickerCanvas.getStickers().size());
        editor.startGalleryForLogo(null);
        runCrop(editor, answer(editor, Intent.ACTION_PICK, new Intent().setData(picked("logo.png")), 321));
        assertEquals(before + 1, editor.stickerCanvas.getStickers().size());

        // after a cancelled logo pick, a gallery background still crops as background
        editor.startGalleryForLogo(null);
        pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        backgroundTile(editor, 3);
        // answer asserts that the crop's request code is 100, so the cancelled logo pick has not
        // made the next crop count as a logo.
        answer(editor, Intent.ACTION_PICK, new Intent().setData(picked("bg.png")), 100);
    }

    @Test
    public void stickerPickedAsFileLoadsOnCanvas() throws Exception {
        CreateTextActivity editor = editor();
        // pendingStickerPick is private, so it is set by reflection.
        Field pending = CreateTextActivity.class.getDeclaredField("pendingStickerPick");
        pending.setAccessible(true);
        pending.setBoolean(editor, true); // nothing in this part of the program sets it
        // Request code 7 with a picked content Uri goes straight to a sticker, with no crop step.
        // The sticker's image path lies in the files directory, and the 2000-wide picture arrives
        // 1000 wide.
        editor.onActivityResult(7, Activity.RESULT_OK, new Intent().setData(picked("s.png")));
        StickerItem sticker = editor.stickerCanvas.getStickers().lastElement();
        assertTrue(sticker.isUserImage());
        assertEquals(app.getFilesDir(), new File(sticker.getImagePath()).getParentFile());
        assertEquals(1000, sticker.getBitmap().getWidth());
    }

    // ---- helpers ----

    private static Bitmap picture(int color) {
        // Every test picture is 2000 x 1000, with a 200 x 200 red block at the origin: a tenth of
        // the width and a fifth of the height. The size and colour assertions above rest on these
        // numbers.
        Bitmap b = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(color);
        Paint red = new Paint();
        red.setColor(Color.RED);
        c.drawRect(0, 0, 200, 200, red);
        return b;
    }

    /** A 2000 x 1000 green picture with a red block in its top left corner. */
    private File picture(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so decoded pixels equal exactly GREEN and RED, which
            // the scans and getPixel checks require.
            picture(GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picture as a gallery hands it over: a content Uri. */
    private Uri picked(String name) throws IOException {
        // A freshly written picture under the app's FileProvider authority, so the activity
        // receives a content Uri rather than a path.
        return FileProvider.getUriForFile(app, "com.galnotor.logomaker.fileprovider", picture(name));
    }

    private CreateTextActivity editor() {
        // "mannualCollage" is the collageType the home screen's create button sends. setup() takes
        // the activity through create, start and resume.
        Intent intent = new Intent(app, CreateTextActivity.class).putExtra("collageType", "mannualCollage");
        return Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
    }

    private static CropActivity crop(Intent intent) {
        // setClass makes an intent without a component target CropActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), CropActivity.class);
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    private static CropView cropView(CropActivity crop) {
        // The CropView is the first child of cropViewLayout.
        return (CropView) ((ViewGroup) crop.findViewById(R.id.cropViewLayout)).getChildAt(0);
    }

    private static void assertCancelled(Activity activity) {
        // A cancelled screen is one that is finishing with RESULT_CANCELED as its result code.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** Taps the tile at index in the backgrounds dialog (2 camera, 3 gallery). */
    private static void backgroundTile(CreateTextActivity editor, int index) {
        // The dialog's list holds four tiles per row, so index 44 is row 11, column 0, and index 3
        // is row 0, column 3. getView with a null convertView builds a fresh row whose tiles act
        // on the editor. Idling then runs any work the tap posted.
        editor.findViewById(R.id.naBtnTextureBg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.stickersDialogListView);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(index / 4, null, list);
        row.getChildAt(index % 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery pick and returns the crop it starts, checking its request code. */
    private static Intent answer(Activity editor, String action, Intent result, int cropRequest) {
        // Activities started for result are consumed in order. The first must be the pick with the
        // given action, answered with RESULT_OK and result. The next must be CropActivity with the
        // expected request code.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(action, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, result);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(cropRequest, crop.requestCode);
        return crop.intent;
    }

    /** Saves the crop as started and hands its result back to the editor. */
    private static Bitmap runCrop(Activity editor, Intent cropIntent) throws Exception {
        // The crop is built from the very intent the editor started. Its result code is then
        // handed back with a null data intent, so the editor takes the crop without any result
        // data, and idling lets posted work finish.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        Bitmap out = save(crop);
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    private static Bitmap save(CropActivity crop) throws Exception {
        // Clearing the static first keeps a bitmap left by an earlier save from passing as this
        // one's result.
        CropActivity.croppedBitmap = null;
        crop.save(null);
        // Polls for up to 200 rounds of 10 ms, about two seconds, idling the main looper each
        // round so work posted back to it can finish the activity. The assertion below fails if
        // the activity never finishes.
        for (int i = 0; i < 200 && !crop.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(crop.isFinishing());
        return CropActivity.croppedBitmap;
    }

    /** Saves through the editor's save button (png, or 0 when it saves at once) and opens the logo again. */
    private CreateTextActivity saveAndReopen(CreateTextActivity editor, int button) {
        // A nonzero button is clicked in the dialog that save opens. Idling a virtual second lets
        // delayed posts run before the preview screen's intent is read.
        editor.save(null);
        if (button != 0) {
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent preview = shadowOf(editor).getNextStartedActivity();
        // The preview intent names the saved art under "art_file_name". The editor reopens from
        // that name with "is path there" and "path_string".
        String name = preview.getStringExtra("art_file_name");
        assertNotNull(name);
        Intent intent = new Intent(app, CreateTextActivity.class).putExtra("is path there", true)
                .putExtra("path_string", name).putExtra("collageType", "mannualCollage");
        return Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
    }

    private static Bitmap render(View v) {
        // Draws the view at its laid-out size. Bitmap.createBitmap throws if the view has zero
        // width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Where the picture shows: its opaque pixels, leaving out the white corner handles. */
    private static Rect shown(View v) {
        return bounds(render(v), false);
    }

    /** Where the frame shows: the picture's unshaded green pixels. */
    private static Rect frame(View v) {
        return bounds(render(v), true);
    }

    private static Rect bounds(Bitmap b, boolean unshaded) {
        Rect r = null;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // In unshaded mode only exact GREEN counts, and the shading outside the frame
                // changes that colour. Otherwise any fully opaque pixel except pure white counts,
                // which skips transparent areas and the white handles.
                if (unshaded ? p == GREEN : Color.alpha(p) == 255 && p != Color.WHITE) {
                    // The first hit starts a one-point rect, and union grows it to cover every
                    // later hit, inclusive at both ends.
                    if (r == null) r = new Rect(x, y, x, y);
                    else r.union(x, y);
                }
            }
        }
        // Right and bottom move out by one to follow Rect's exclusive convention: a lone hit at
        // (5, 7) gives (5, 7, 6, 8), which is 1 x 1. A null result means no pixel matched.
        if (r != null) r.set(r.left, r.top, r.right + 1, r.bottom + 1);
        return r;
    }

    private static void assertNear(Rect expected, Rect actual) {
        // Each edge may differ by up to 2 px, and the failure message prints both rects.
        assertTrue(expected + " vs " + actual, Math.abs(expected.left - actual.left) <= 2
                && Math.abs(expected.top - actual.top) <= 2 && Math.abs(expected.right - actual.right) <= 2
                && Math.abs(expected.bottom - actual.bottom) <= 2);
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Eleven events share one down time: DOWN at step 0, MOVE at steps 1 to 9 and UP at
            // step 10, each 10 ms apart at evenly spaced tenths. A drag from x 0 to 100 passes 0,
            // 10, ..., 100.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0);
            v.dispatchTouchEvent(e);
            // obtain takes events from a pool, so each one is recycled after dispatch.
            e.recycle();
        }
    }

    private static void press(Activity activity, int button) {
        // A drag that starts and ends at (5, 5) is a tap delivered through the button's touch
        // handling, not through performClick.
        drag(activity.findViewById(button), 5, 5, 5, 5);
    }
}
