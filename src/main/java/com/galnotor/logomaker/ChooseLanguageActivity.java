/*
 * Shows a list of languages and returns the chosen language-name resource id to the caller under
 * "selected_language_res_id". When no valid row is selected it returns a cancelled result instead.
 */
package com.galnotor.logomaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galnotor.logomaker.language.LanguageAdapter;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.LogoAssetIds;

import logoesport.maker.yadesign.R;

public class ChooseLanguageActivity extends Activity {

    private ListView listView;
    private LanguageAdapter adapter;

    /***
     * Closes the activity
     * @param view View
     */
    public void cancel(View view) {

        setResult(RESULT_CANCELED);
        finish();

    }

    public void done(View view) {
        // The wait view is shown before the result is built and the activity finishes.
        findViewById (R.id.wait_dialog).setVisibility (View.VISIBLE);

        int position = adapter.getSelectedPosition();
        // A negative or too-large position gives RESULT_CANCELED, so the lookup below cannot index
        // outside languageNames.
        if (position >= 0 && position < LogoAssetIds.languageNames.length) {

            int resId = LogoAssetIds.languageNames[position];
            
            Intent data = new Intent();
            data.putExtra("selected_language_res_id", resId);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish ();
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies to the context is
        // in place when the layout is inflated.
        AppUtils.applyLanguage(getApplicationContext(), this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_language_dialog);

        listView = findViewById(R.id.list_view_language);
        // An anonymous subclass, so that every selection change also scrolls the list to that row.
        adapter = new LanguageAdapter(this, R.layout.single_language_layout) {
            @Override
            protected void setSelectedPosition(int position) {
                super.setSelectedPosition(position);
                listView.setSelection(position);
            }
        };

        listView.setAdapter(adapter);
    }
}
