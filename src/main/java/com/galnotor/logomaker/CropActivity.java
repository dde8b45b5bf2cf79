/*
 * Loads an image from a content URI or a file path, decoding it against the screen's pixel size,
 * and shows it in a crop view with free or square ratio and left and right rotation. onCreate must
 * look up the buttons before wiring them. The ratio listeners are attached only once a crop view
 * exists, because they call into it. On save, a background task takes the crop, keeps the decoded
 * bitmap in the static croppedBitmap and frees the source. It then sets RESULT_OK, finishes, and
 * stores the written file's path in the static croppedFilePath for the caller to read.
 */
package com.galnotor.logomaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.views.CropView;

import logoesport.maker.yadesign.R;

public class CropActivity extends Activity {

    private CropView cropView;

    private RadioButton freeRatioButton, squareRatioButton;
    private ImageButton rotateLeftButton, rotateRightButton;

    /**
     * Static so the caller can still read the cropped result after this activity has gone. It
     * stays null until a save completes.
     */
    public static Bitmap croppedBitmap = null;
    public  static String croppedFilePath = null;
    private DisplayMetrics displayMetrics;


    /**
     * The full image loaded in onCreate. The save task recycles it once the crop bytes have been
     * taken.
     */
    private Bitmap sourceBitmap = null;

    private void findViews() {
        freeRatioButton = findViewById (R.id.freeAspectRatioRadioButton);
        squareRatioButton = findViewById(R.id.oneXoneAspectRatioRadioButton);

        rotateLeftButton = findViewById (R.id.cropRotateLeftImageButton);
        rotateRightButton = findViewById(R.id.cropRotateRightImageButton);

    }

    private void rotateLeft() {
        cropView.rotateLeft();
    }

    private void rotateRight() {
        cropView.rotateRight ();
    }

    private void setupRotateButtons() {
        rotateLeftButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Rotation fires on the press itself, not on release. Returning false lets the
                // button's own touch handling carry on.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rotateLeft();
                        break;
                }
                return false;
            }
        });

        rotateRightButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rotateRight();
                        break;
                }
                return false;
            }
        });
    }

    public void cancel(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_layout);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViews ();
        setupRotateButtons();

        // The screen's width and height in pixels serve as the target size when the source image
        // is decoded.
        displayMetrics = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);



        if (getIntent().hasExtra("image_uri")) {
            Uri uri = getIntent().getParcelableExtra("image_uri");


            // A failing URI load is only logged. It leaves sourceBitmap null, which leads to the
            // cancel branch below.
            try {
                sourceBitmap = AppUtils.loadBitmapFromUri (CropActivity.this, uri, displayMetrics.widthPixels, displayMetrics.heightPixels);
            } catch (Exception e) {
                Log.e ("LOGO_Art", "onCreate: Exception while fetching Image from URI  -- " + e);
            }

        } else if (getIntent().hasExtra("image")) {

            String path = getIntent().getStringExtra("image");
            sourceBitmap = AppUtils.loadBitmapFromPath (path, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }


        if (sourceBitmap != null) {
            cropView = new CropView(this, sourceBitmap);
            LinearLayout layout = findViewById(R.id.cropViewLayout);
            layout.addView(cropView);

            freeRatioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts. Unchecking the other button fires that
                    // button's listener with false, which does nothing.
                    if (isChecked) {
                        squareRatioButton.setChecked(false);
                        cropView.setAspectRatio(0);
                    }
                }
            });

            squareRatioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        freeRatioButton.setChecked (false);
                        cropView.setAspectRatio(1);
                    }
                }
            });

            // Square is the starting mode. If the button is already checked, setChecked fires no
            // listener, so the ratio is also set directly.
            squareRatioButton.setChecked(true);
            cropView.setAspectRatio(1);



        } else {
            // No image could be loaded, so the activity returns RESULT_CANCELED and closes at
            // once.
            cancel(null);
        }
    }

    public void save(View view) {
        new SaveCropTask().execute();
    }

    class SaveCropTask extends AsyncTask<Void, Void, Void> {

        private byte[] cropBytes;
        private ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {

            // The crop view hands the selection back as encoded bytes, which are decoded into the
            // bitmap that the caller reads.
            cropBytes = cropView.getCropBytes();
            croppedBitmap = BitmapFactory.decodeByteArray (cropBytes, 0, cropBytes.length);

            // The source is released here, off the UI thread, before onPostExecute closes the
            // activity.
            sourceBitmap.recycle ();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss ();

            // The result is set before finish() so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();

            // The saved file's path goes into the static croppedFilePath so the caller can use the
            // file as well as the bitmap.
            croppedFilePath = AppUtils.saveBitmapToFile(croppedBitmap, getFilesDir(), getApplicationContext());

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute ();

            // A spinner that cannot be cancelled blocks input while the crop is produced.
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog (CropActivity.this);
            progressDialog.setProgressStyle (ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable (false);
            progressDialog.show ();
        }


    }
}
