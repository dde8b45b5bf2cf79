package com.galnotor.logomaker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.CategoryNameMapper;

/**
 * One row per category drawable: its icon and its CategoryNameMapper name. A tap calls
 * onCategorySelected with the row's position.
 */
public abstract class StickerCategoryAdapter extends ArrayAdapter {

    private final Context context;
    private final int[] categories;

    public StickerCategoryAdapter(Context context, int resource, int[] categories) {
        super(context, resource);
        this.context = context;
        this.categories = categories;
    }

    public abstract void onCategorySelected(int position);

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int pad = AppUtils.dpToPx(context, 8);
            int iconSize = AppUtils.dpToPx(context, 56);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);

            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView name = new TextView(context);
            name.setTextSize(18);
            name.setPadding(2 * pad, 0, pad, 0);
            row.addView(name, new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        ((ImageView) row.getChildAt(0)).setImageResource(categories[position]);
        ((TextView) row.getChildAt(1)).setText(CategoryNameMapper.getCategoryNameRes(categories[position]));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategorySelected(position);
            }
        });
        return row;
    }
}
