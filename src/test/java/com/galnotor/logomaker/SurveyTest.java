/*
 * Checks the logo comparison screen. Setup writes five PNG logos and one notes.PNG through
 * SaveAndReopenTest's helpers, builds SurveyActivity and takes its grid. Selection goes through
 * the select button of tile views built by the grid's adapter, so the grid needs no layout, and
 * next and shareSurveyImage are called directly with a null view. The checks read the adapter's
 * selectedPaths, view visibility, the latest toast, the JPEG written for sharing and the chooser
 * intent the activity starts.
 */
package com.galnotor.logomaker;

import static com.galnotor.logomaker.SaveAndReopenTest.idle;
import static com.galnotor.logomaker.SaveAndReopenTest.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotor.logomaker.testing.ImageListAdapter;
import com.galnotor.logomaker.testing.SurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import logoesport.maker.yadesign.R;

/** Comparing saved logos: pick two to four, preview them side by side, share the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurveyTest {

    private File[] logos;
    private SurveyActivity survey;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        SaveAndReopenTest.useDeviceStorageLayout();
        logos = new File[5];
        for (int i = 0; i < 5; i++) {
            logos[i] = writePng("MyLogo" + i + ".png", 1000 * (i + 1));
        }
        writePng("notes.PNG", 9000);
        survey = Robolectric.buildActivity(SurveyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SurveyActivity.class)).setup().get();
        grid = survey.findViewById(R.id.gridViewForLogo);
    }

    @Test
    public void chosenLogosShowSideBySideAndTheirPreviewIsShared() throws Exception {
        // Five tiles, not six: notes.PNG is not listed.
        assertEquals(5, grid.getAdapter().getCount());
        select(0);
        select(2);
        select(3);
        // Position p shows logos[4 - p], so positions 0, 2 and 3 are logos 4, 2 and 1, kept in the
        // order tapped.
        assertEquals(Arrays.asList(logos[4].getPath(), logos[2].getPath(), logos[1].getPath()), adapter().selectedPaths);
        ((EditText) survey.findViewById(R.id.titleTextField)).setText("Which one?");

        survey.next(null);
        idle(100);
        assertEquals(View.VISIBLE, survey.findViewById(R.id.mainSurveyPreviewLayout).getVisibility());
        assertEquals("Which one?", ((TextView) survey.findViewById(R.id.previewTitle)).getText().toString());
        // Three chosen: the third slot shows and the fourth is INVISIBLE, which keeps its space in
        // the layout.
        assertEquals(View.VISIBLE, survey.findViewById(R.id.previewImageThreeLayout).getVisibility());
        assertEquals(View.INVISIBLE, survey.findViewById(R.id.previewImageFourLayout).getVisibility());
        assertTrue(((ImageView) survey.findViewById(R.id.surveyImageThree)).getDrawable() != null);

        survey.shareSurveyImage(null);
        File jpeg = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TempFolder/TempSurvey.jpg");
        assertTrue(jpeg.length() > 0);
        Intent chooser = shadowOf(survey).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file goes out through the app's FileProvider content URI, not a file path.
        assertEquals(Uri.parse("content://com.galnotor.logomaker.fileprovider/temp/TempSurvey.jpg"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", share.getType());
        // The activity finishes once the chooser is started.
        assertTrue(survey.isFinishing());
    }

    @Test
    public void twoToFourLogosCanBeCompared() {
        select(1);
        survey.next(null);
        // One logo is too few: a toast, and the preview stays GONE.
        assertEquals(survey.getString(R.string.select_more_logo_to_compare), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, survey.findViewById(R.id.mainSurveyPreviewLayout).getVisibility());

        select(0);
        select(2);
        select(3);
        select(4);
        // A fifth selection is refused with a toast, and four stay selected.
        assertEquals(survey.getString(R.string.logo_already_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(4, adapter().selectedPaths.size());
        // Tapping a chosen tile unselects it, freeing a place for position 4, which holds
        // logos[0].
        select(1);
        select(4);
        assertEquals(4, adapter().selectedPaths.size());
        assertTrue(adapter().selectedPaths.contains(logos[0].getPath()));
    }

    private ImageListAdapter adapter() {
        return (ImageListAdapter) grid.getAdapter();
    }

    /** A tap on the select button of the grid's tile at position (a second tap unselects). */
    private void select(int position) {
        // getView with no view to reuse builds a fresh tile; its button still acts on the
        // adapter's selectedPaths.
        adapter().getView(position, null, grid).findViewById(R.id.buttonSelectLogo).performClick();
    }
}
