package com.galnotor.logomaker.testing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.UriCallback;

import java.io.File;

import logoesport.maker.yadesign.R;

/**
 * Lets the user pick two to four saved logos, shows them in a preview with an optional title, and
 * shares a JPEG of that preview. The selection lives in the adapter, and next copies it into the
 * fixed preview slots. shareSurveyImage renders the preview layout's drawing cache, saves it
 * through AppUtils and sends the returned Uri to a share chooser. It relies on onCreate having
 * enabled the drawing cache.
 */
public class SurveyActivity extends Activity {

    private ImageListAdapter adapter;
    private RelativeLayout previewLayout;
    private LinearLayout previewImagesLayout;
    private EditText titleField;
    private FirebaseAnalytics analytics;
    public void cancel(View v){
        finish();
    }
    public void next(View v) {
        // At least two selections are needed. The adapter caps the list at four, so the slot
        // arrays below never run short.
        if (adapter.selectedPaths.size() > 1) {
            RelativeLayout relativeLayouts[] = {
                    findViewById(R.id.previewImageOneLayout),
                    findViewById(R.id.previewImageTwoLayout),
                    findViewById(R.id.previewImageThreeLayout),
                    findViewById(R.id.previewImageFourLayout)
            };

            // All slots are hidden first, so a slot filled by an earlier, larger selection does
            // not stay visible.
            for (RelativeLayout layout : relativeLayouts) {
                layout.setVisibility(View.INVISIBLE);
            }

            ImageView imageViews[] = {
                    findViewById(R.id.surveyImageOne),
                    findViewById(R.id.surveyImageTwo),
                    findViewById(R.id.surveyImageThree),
                    findViewById(R.id.surveyImageFour)
            };

            // Slot i shows the i-th pick, so the slots follow the order of selection.
            for (int i = 0; i < adapter.selectedPaths.size(); i++) {
                relativeLayouts[i].setVisibility(View.VISIBLE);
                imageViews[i].setImageURI(Uri.fromFile(new File(adapter.selectedPaths.get(i))));
            }

            String title = titleField.getText().toString();

            // An empty title leaves whatever text the preview title already shows.
            if (!title.isEmpty()) {
                ((TextView) findViewById(R.id.previewTitle)).setText(title);
            }

            previewLayout.setVisibility(View.VISIBLE);

        } else {
            Toast.makeText(this, getResources().getString(R.string.select_more_logo_to_compare), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        GridView gridView = findViewById(R.id.gridViewForLogo);
        // 8 dp is converted to pixels for this screen's density and used for both grid gaps.
        int padding = AppUtils.dpToPx(this, 8);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        adapter = new ImageListAdapter(this, R.layout.image_selection_layout);
        gridView.setAdapter(adapter);
        titleField = findViewById(R.id.titleTextField);
        previewLayout = findViewById(R.id.mainSurveyPreviewLayout);
        previewImagesLayout = findViewById(R.id.surveyImagePreviewLayout);
        // Needed so that getDrawingCache in shareSurveyImage returns a bitmap of the preview image
        // area.
        previewImagesLayout.setDrawingCacheEnabled(true);

        analytics = FirebaseAnalytics.getInstance(this);
    }

    public void shareSurveyImage(View view) {
        Bundle bundle = new Bundle();
        // The number of logos is logged as a string.
        bundle.putString("total_logos", "" + adapter.selectedPaths.size());
        analytics.logEvent("logo_survey", bundle);
        AppUtils.saveImageToGallery("TempFolder", "TempSurvey.jpg", previewImagesLayout.getDrawingCache(), this, new UriCallback() {
            @Override
            public void onUriSelected(Uri uri) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/jpeg");
                startActivity(Intent.createChooser(share, getResources().getString(R.string.logo_survey_title)));
                // The activity closes once the chooser has been started, which ends the survey.
                finish();

            }
        });
    }
}
