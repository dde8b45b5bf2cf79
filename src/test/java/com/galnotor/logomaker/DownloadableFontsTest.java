/*
 * Robolectric tests of how fonts fetched when the home screen starts reach the editor's font
 * lists. Each test starts LogoMakerHomeActivity, runs the queue of its "fonts" HandlerThread and
 * then the main looper, and only after that builds CreateTextActivity. The editor's grids read
 * AppUtils.downloadedFonts and AppUtils.englishFonts as they stand at that point. With
 * FontProviderDevice installed, four language and four English fonts arrive; without it both maps
 * stay empty and only the bundled fonts show.
 */
package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.core.provider.FontsContractCompat;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.views.MyCustomTextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import logoesport.maker.yadesign.R;

/** The editor's font lists after the home screen's downloadable-font requests, with and without the provider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadableFontsTest {

    /**
     * Number of bundled file fonts in each list. A successful fetch adds 4 + 4 = 8, making 49.
     */
    private static final int BUNDLED_FONTS = 41;

    @Before
    @After
    public void forgetEarlierDownloads() {
        // FontsContractCompat keeps fetched typefaces, and AppUtils the fonts it was handed, in
        // static fields that outlive a test.
        FontsContractCompat.resetTypefaceCache();
        // Cleared before and after each test so that fonts from one test never show up in the next
        // test's counts.
        AppUtils.downloadedFonts.clear();
        AppUtils.englishFonts.clear();
    }

    @Test
    public void downloadedFontReachesTheEditorsListsAndTheSticker() {
        // Must run before the home screen starts, so that its font requests find a provider.
        FontProviderDevice.install();
        CreateTextActivity editor = startEditorFromHome();
        int languageFonts = AppUtils.downloadedFonts.size();
        assertEquals(4, languageFonts);
        assertEquals(4, AppUtils.englishFonts.size());

        // Text editor: its fonts page starts with a language font, drawn in it with the language sample.
        Dialog textEditor = openTextEditor(editor);
        GridView fontPage = textEditor.findViewById(R.id.fontGridView);
        assertEquals(BUNDLED_FONTS + 8, fontPage.getAdapter().getCount());
        MyCustomTextView row = row(fontPage, 0);
        // Downloaded fonts are not files, and the row draws with the very Typeface object stored
        // in downloadedFonts under its name.
        assertFalse(row.getFontObject().isFile);
        Typeface languageFont = AppUtils.downloadedFonts.get(row.getFontObject().name);
        assertSame(languageFont, row.getTypeface());
        assertEquals(editor.getString(R.string.sample_text), row.getText().toString());
        // Picking the row before adding text gives the new sticker that font's name and the same
        // Typeface on its paint.
        row.performClick();
        addText(textEditor, "Logo");
        TextSticker sticker = editor.stickerCanvas.getSelectedTextSticker();
        assertEquals(row.getFontObject().name, sticker.getFont().name);
        assertSame(languageFont, sticker.paint.getTypeface());

        // Font button: the first English font follows the language ones, with the English sample.
        editor.findViewById(R.id.naBtnFont).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // In the font button's grid, the English fonts follow the four language ones, so position
        // 4 is the first English font, shown with the English sample.
        row = row((GridView) picker.findViewById(R.id.gridView), languageFonts);
        Typeface englishFont = AppUtils.englishFonts.get(row.getFontObject().name);
        assertSame(englishFont, row.getTypeface());
        assertEquals(editor.getString(R.string.sample_text_english), row.getText().toString());
        row.performClick();
        // Done applies the choice to the selected sticker.
        picker.findViewById(R.id.done).performClick();
        assertEquals(row.getFontObject().name, sticker.getFont().name);
        assertSame(englishFont, sticker.paint.getTypeface());
    }

    @Test
    public void secondStartListsEachFontOnce() {
        FontProviderDevice.install();
        startEditorFromHome();
        // The second start fetches again. Equal row and name counts show that no font is listed
        // twice.
        GridView fontPage = openTextEditor(startEditorFromHome()).findViewById(R.id.fontGridView);
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < fontPage.getAdapter().getCount(); i++) {
            names.add(row(fontPage, i).getFontObject().name);
        }
        assertEquals(BUNDLED_FONTS + 8, fontPage.getAdapter().getCount());
        assertEquals(BUNDLED_FONTS + 8, names.size());
    }

    @Test
    public void failedRequestLeavesTheBundledList() {
        // Without the provider the requests fail and no fonts are added.
        CreateTextActivity editor = startEditorFromHome();

        assertTrue(AppUtils.downloadedFonts.isEmpty());
        assertTrue(AppUtils.englishFonts.isEmpty());
        Dialog textEditor = openTextEditor(editor);
        GridView fontPage = textEditor.findViewById(R.id.fontGridView);
        assertEquals(BUNDLED_FONTS, fontPage.getAdapter().getCount());
        MyCustomTextView row = row(fontPage, 0);
        // The text editor's grid then starts with the bundled font1.ttf and the English sample.
        assertTrue(row.getFontObject().isFile);
        assertEquals("font1.ttf", row.getFontObject().name);
        assertEquals(editor.getString(R.string.sample_text_english), row.getText().toString());
        addText(textEditor, "Logo");

        editor.findViewById(R.id.naBtnFont).performClick();
        GridView picker = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        assertEquals(BUNDLED_FONTS, picker.getAdapter().getCount());
        // The text added without a font choice carries font31.ttf, not the grid's first font.
        assertEquals("font31.ttf", editor.stickerCanvas.getSelectedTextSticker().getFont().name);
    }

    /** Starts the home screen, lets its "fonts" thread answer, then opens the editor as its create button does. */
    private static CreateTextActivity startEditorFromHome() {
        Robolectric.buildActivity(LogoMakerHomeActivity.class).setup();
        // Finds the live HandlerThread named "fonts" and runs its queued work. The main looper is
        // then idled for callbacks posted back from that thread.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "fonts".equals(thread.getName()) && thread.isAlive()) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTextActivity.class);
        intent.putExtra("collageType", "mannualCollage");
        return Robolectric.buildActivity(CreateTextActivity.class, intent).setup().get();
    }

    private static Dialog openTextEditor(CreateTextActivity editor) {
        editor.findViewById(R.id.naBtnText).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void addText(Dialog textEditor, String text) {
        ((EditText) textEditor.findViewById(R.id.addeditText)).setText(text);
        textEditor.findViewById(R.id.doneButtonLayout).performClick();
    }

    /** The list's row at a position, as the grid asks its adapter for it. */
    private static MyCustomTextView row(GridView grid, int position) {
        ListAdapter adapter = grid.getAdapter();
        // getView with a null convertView builds a fresh row, as the grid would for a new
        // position.
        return adapter.getView(position, null, grid).findViewById(R.id.customTextView);
    }
}
