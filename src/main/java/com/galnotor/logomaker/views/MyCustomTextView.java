package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galnotor.logomaker.TextSticker;
import com.galnotor.logomaker.model.FontItem;

/**
 * A TextView drawn in a FontItem's typeface: a downloaded family from AppUtils' font maps, or a
 * bundled assets font file. In the font lists it highlights itself while its font is selected.
 */
public class MyCustomTextView extends TextView {

    private static final int SELECTED_BACKGROUND = 0x33E91E63;

    private FontItem font;
    private FontItem selectedFont;

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoFont(FontItem font) {
        this.font = font;
        setTypeface(TextSticker.getTypeface(getContext(), font));
        // A recycled list row may now show another font than the selected one.
        if (selectedFont != null) {
            onFontSelected(selectedFont);
        }
    }

    public FontItem getFontObject() {
        return font;
    }

    /** Highlights this view when the selected font is the one it shows. */
    public void onFontSelected(FontItem selected) {
        selectedFont = selected;
        boolean same = font != null && font.isFile == selected.isFile && font.name.equals(selected.name);
        setBackgroundColor(same ? SELECTED_BACKGROUND : Color.TRANSPARENT);
    }
}
