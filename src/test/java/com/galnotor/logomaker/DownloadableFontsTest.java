package com.galnotor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.provider.FontsContractCompat;

import com.galnotor.logomaker.language.FontAdapter;
import com.galnotor.logomaker.model.FontItem;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.views.MyCustomTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import logoesport.maker.yadesign.R;

/** The home screen's downloadable-font requests, with and without the device's font provider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadableFontsTest {

    private static final int BUNDLED_FONTS = 41;

    @Before
    public void forgetEarlierDownloads() {
        // FontsContractCompat keeps fetched typefaces in a static cache that outlives a test.
        FontsContractCompat.resetTypefaceCache();
    }

    @Test
    public void downloadedFontReachesTheList() {
        FontProviderDevice.install();
        Activity home = startHome();

        String name = home.getResources().getStringArray(R.array.downloadable_font_names)[0];
        assertNotNull(AppUtils.downloadedFonts.get(name));
        int downloaded = AppUtils.downloadedFonts.size() + AppUtils.englishFonts.size();
        assertTrue(AppUtils.englishFonts.size() > 0);

        FontAdapter adapter = new FontAdapter(home, R.layout.new_single_font_layout);
        assertEquals(BUNDLED_FONTS + downloaded, adapter.getCount());
        FontItem first = adapter.getSelectedFont();
        assertFalse(first.isFile);
        MyCustomTextView row = adapter.getView(0, null, null).findViewById(R.id.customTextView);
        assertSame(AppUtils.downloadedFonts.get(first.name), row.getTypeface());
        assertEquals(home.getString(R.string.sample_text), row.getText().toString());
    }

    @Test
    public void failedRequestLeavesTheBundledList() {
        Activity home = startHome();

        assertTrue(AppUtils.downloadedFonts.isEmpty());
        assertTrue(AppUtils.englishFonts.isEmpty());
        FontAdapter adapter = new FontAdapter(home, R.layout.new_single_font_layout);
        assertEquals(BUNDLED_FONTS, adapter.getCount());
        assertTrue(adapter.getSelectedFont().isFile);
        assertEquals("font1.ttf", adapter.getSelectedFont().name);
    }

    /** Starts the home screen and lets its "fonts" thread answer, then delivers the callbacks. */
    private static Activity startHome() {
        Activity home = Robolectric.buildActivity(LogoMakerHomeActivity.class).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "fonts".equals(thread.getName()) && thread.isAlive()) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
