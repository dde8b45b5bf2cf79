package com.galnotor.logomaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.BitmapCache;

/**
 * Shows drawable ids as square tiles, COLUMNS to a list row, with bitmaps from BitmapCache. A tap
 * on a tile calls onItemSelected with its index in the id array.
 */
public abstract class ResourceArrayAdapter extends ArrayAdapter {

    private static final int COLUMNS = 4;

    private final Context context;
    private final int[] resIds;

    public ResourceArrayAdapter(Context context, int resource, int[] resIds) {
        super(context, resource);
        this.context = context;
        this.resIds = resIds;
    }

    public abstract void onItemSelected(int position);

    @Override
    public int getCount() {
        return (resIds.length + COLUMNS - 1) / COLUMNS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int pad = AppUtils.dpToPx(context, 4);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < COLUMNS; i++) {
                ImageView tile = new ImageView(context) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                    }
                };
                tile.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tile.setPadding(pad, pad, pad, pad);
                row.addView(tile, new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        for (int i = 0; i < COLUMNS; i++) {
            ImageView tile = (ImageView) row.getChildAt(i);
            final int index = position * COLUMNS + i;
            if (index >= resIds.length) {
                tile.setImageDrawable(null);
                tile.setOnClickListener(null);
                tile.setClickable(false);
                continue;
            }
            tile.setImageBitmap(BitmapCache.loadBitmap(context, resIds[index]));
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(index);
                }
            });
        }
        return row;
    }
}
