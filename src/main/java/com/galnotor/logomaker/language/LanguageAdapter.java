/*
 * Shows one row for each entry of LogoAssetIds.languageNames and highlights a single selected row.
 * Each row layout is tagged with its position. A tap reads that tag and calls setSelectedPosition,
 * which repaints every row layout created so far: the match gets the gradient and the rest turn
 * white. selectedPosition starts at -1, so no row matches until the first tap.
 */
package com.galnotor.logomaker.language;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Vector;

import com.galnotor.logomaker.resources.LogoAssetIds;

import logoesport.maker.yadesign.R;

public class LanguageAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Holds every row layout ever inflated; setSelectedPosition walks all of them and compares
     * each tag with the selection.
     */
    private Vector<LinearLayout> layoutViews = new Vector<LinearLayout>();
    private int selectedPosition = -1;

    public LanguageAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void setSelectedPosition(int position) {
        selectedPosition = position;
        for (LinearLayout view : layoutViews) {
            Integer tag_v = (Integer) view.getTag();

            // tag_v is unboxed for this comparison, so it compares int values rather than Integer
            // identity.
            if (tag_v == selectedPosition) {
                view.setBackgroundResource(R.drawable.background_gradient);
            } else {
                view.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getCount() {
        // The count comes from the static name array, not from ArrayAdapter storage.
        return LogoAssetIds.languageNames.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout lay = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.single_language_layout, null);
            lay = convertView.findViewById(R.id.language_layout);
            // just save it into the vector
            layoutViews.add(lay);
            Log.d("LOGO_Art-D", "getView: Setting for the first time : " + lay+"    "+convertView);
        } else {
            lay = convertView.findViewById(R.id.language_layout);
            // A recycled row takes its background from selectedPosition here, because its tag
            // still holds the old position until it is reset below.
            if (position == selectedPosition) {
                lay.setBackgroundResource(R.drawable.background_gradient);
            } else {
                lay.setBackgroundColor(Color.WHITE);
            }
            Log.d("LOGO_Art-D", "getView: Setting with already there : " + lay+"    "+convertView);
        }

        // The tag is reset at every bind, so a recycled layout reports its new position both when
        // tapped and when repainted.
        lay.setTag(position);
        TextView title = lay.findViewById(R.id.language_title_text_view);
        title.setText(LogoAssetIds.languageNames[position]);

        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer tag = (Integer) v.getTag();
                setSelectedPosition(tag);
            }
        });

        return convertView;
    }
}
