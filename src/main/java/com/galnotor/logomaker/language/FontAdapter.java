/*
 * Lists fonts for a picker and keeps one selected font in step across every row view it has
 * created. The constructor calls populateFonts once to build the list: AppUtils.downloadedFonts
 * keys first, then AppUtils.englishFonts keys, then the bundled font file names, with only the
 * bundled entries flagged true. getView binds a FontItem to each MyCustomTextView and picks a
 * language or English sample text by position. A tap calls selectFont, which stores the choice and
 * notifies every created view. The list lives in its own field rather than in ArrayAdapter
 * storage, so getCount reports its size.
 */
package com.galnotor.logomaker.language;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galnotor.logomaker.model.FontItem;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.views.MyCustomTextView;

import java.util.ArrayList;
import java.util.Set;
import java.util.Vector;

import logoesport.maker.yadesign.R;

public class FontAdapter extends ArrayAdapter {

    private FontItem selectedFont = null;
    private Context context;
    /**
     * Holds every MyCustomTextView that getView has inflated; selectFont pushes each new selection
     * to all of them.
     */
    private Vector<MyCustomTextView> fontViews = new Vector<MyCustomTextView>();
    /**
     * Bundled font file names, appended last and flagged true in their FontItem: 41 entries, one
     * of them an .otf file.
     */
    private String[] fontFileNames = {
            "font1.ttf",
            "font2.ttf",
            "font3.ttf",
            "font4.ttf",
            "font5.ttf",
            "font6.ttf",

            "font7.ttf",
            "font8.ttf",
            "font9.ttf",
            "font10.ttf",
            "font11.ttf",
            "font12.ttf",
            "font13.ttf",
            "font14.ttf",
            "font15.ttf",
            "font16.ttf",
            "font17.ttf",
            "font18.ttf",
            "font19.ttf",
            "font20.ttf",
            "font21.ttf",
            "font22.ttf",
            "font23.otf",
            "font24.ttf",
            "font25.ttf",
            "font26.ttf",
            "font27.ttf",
            "font28.ttf",
            "font29.ttf",
            "font30.ttf",
            "font31.ttf",
            "font32.ttf",
            "font33.ttf",
            "font34.ttf",
            "font35.ttf",
            "font36.ttf",
            "font37.ttf",
            "font38.ttf",
            "font39.ttf",
            "font40.ttf",
            "font41.ttf",
    };
    /**
     * Display order is language fonts, then custom English fonts, then bundled files; the position
     * test in getView depends on this order.
     */
    private ArrayList<FontItem> fonts = new ArrayList<>();

    public FontAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        populateFonts(context);
    }

    /**
     * Rebuilds the list from scratch. Entries within each AppUtils map follow that map's key
     * iteration order. No font is selected until one is tapped.
     */
    private void populateFonts(Context context) {
        fonts.clear();
        Set<String> currentLanguageFonts = AppUtils.downloadedFonts.keySet();
        for (String str : currentLanguageFonts) {
            FontItem it = new FontItem(str, false);
            fonts.add(it);
        }

        Set<String> customFonts = AppUtils.englishFonts.keySet();
        for (String str : customFonts) {
            FontItem it = new FontItem(str, false);
            fonts.add(it);
        }

        for (String str : fontFileNames) {
            FontItem it = new FontItem(str, true);
            fonts.add(it);
        }
    }

    public FontItem getSelectedFont() {
        return selectedFont;
    }

    /**
     * Called from each row's click listener; every recorded view is notified, even when the same
     * font is selected again.
     */
    protected void selectFont(FontItem font) {
        selectedFont = font;

        for (MyCustomTextView view : fontViews) {
            view.onFontSelected(font);
        }
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyCustomTextView customTextView = null;
        // A freshly inflated view is recorded in fontViews once; recycled views are already there,
        // so the vector grows only with the views actually inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the layout params of the layout's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.new_single_font_layout, null);
            customTextView = convertView.findViewById(R.id.customTextView);
            // just save it into the vector
            fontViews.add(customTextView);
        } else {
            customTextView = convertView.findViewById(R.id.customTextView);
        }

        FontItem font = fonts.get(position);
        customTextView.setLogoFont(font);

        Log.d("LOGO_Art", "getView: Total fonts available for the current Language --- "+AppUtils.downloadedFonts.size());
        // Positions 0 to downloadedFonts.size()-1 are language fonts. For example, with 3 language
        // fonts, positions 3 and up (custom and bundled) show the English sample. This assumes
        // downloadedFonts has not changed since populateFonts.
        if (position > AppUtils.downloadedFonts.size() - 1) {
            customTextView.setText(R.string.sample_text_english);
            Log.d("LOGO_Art", "getView: Setting English sample ");
        } else {
            // sample_string feeds only the log line below; the view's text is set from the
            // resource id directly.
            String sample_string = context.getString(R.string.sample_text);
            customTextView.setText(R.string.sample_text);
            Log.d("LOGO_Art", "getView: Setting language specific sample "+sample_string);
        }

        // The listener reads the font from the tapped view through getFontObject rather than
        // capturing the position, so a recycled view reports the font it was last bound to.
        customTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCustomTextView customTextView = (MyCustomTextView) v;
                FontItem item = customTextView.getFontObject();
                selectFont(item);
            }
        });

        return convertView;
    }
}
