/*
 * Holds one drawn stroke: its Path, the Paint used to draw it, an active flag, and an optional
 * bitmap paired with an int index.
 */
package com.galnotor.logomaker.resources;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

public class PaintPath
{
    private Paint paint;
    private Path path;
    private boolean active;
    private Bitmap bitmap;
    private int index;

    /**
     * The bitmap stays null and the index stays 0 until setBitmapAndIndex is called.
     */
    public PaintPath(Path path, Paint paint, boolean active)
    {
        setPaint(paint);
        setPath(path);
        setActive(active);
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public int getIndex()
    {
        return index;
    }

    public Paint getPaint()
    {
        return paint;
    }

    public Path getPath()
    {
        return path;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    /**
     * Sets both together, so the bitmap and index always come from the same call.
     */
    public void setBitmapAndIndex(Bitmap bitmap, int index)
    {
        this.bitmap = bitmap;
        this.index = index;
    }

    public void setPaint(Paint paint)
    {
        this.paint = paint;
    }

    public void setPath(Path path)
    {
        this.path = path;
    }
}
