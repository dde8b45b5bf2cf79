package com.galnotor.logomaker.custom_art;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galnotor.logomaker.model.ArtFileChecker;
import com.galnotor.logomaker.model.LogoData;
import com.galnotor.logomaker.model.LogoProcessor;
import com.galnotor.logomaker.views.StickerCanvasView;

/**
 * One name-art preview in the list: the art file's background and texts drawn at the view's width,
 * the texts optionally showing the user's words.
 */
public class NameArtPreviewLayout extends FrameLayout {

    /** The drawn art; takes the click. */
    public final View artView;
    private final StickerCanvasView canvas;
    private LogoData pendingArt;
    private String[] pendingWords;
    private float aspectRatio = 1f;

    public NameArtPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        canvas = new StickerCanvasView(context);
        // The canvas takes no touches, so they reach artView and make its clicks.
        canvas.setBackgroundClass(true);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(canvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        artView = frame;
    }

    /**
     * Draws the art file at path in the assets (the context's when assets is null). With words,
     * the texts show them in order; without, their own text.
     */
    public void loadNameArt(String path, String[] words, AssetManager assets) {
        LogoData art = ArtFileChecker.loadArtFromAssets(getContext(), path, assets);
        canvas.setBgClass(null);
        canvas.setStickersAndTextClassArray(null);
        if (art == null) {
            pendingArt = null;
            return;
        }
        pendingArt = art;
        pendingWords = words;
        aspectRatio = art.size.height / art.size.width;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width * aspectRatio);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingArt == null || canvas.getWidth() == 0) return;
        LogoData art = pendingArt;
        pendingArt = null;
        // Art coordinates are in the file's size; scale them to the canvas, as the editor does.
        LogoProcessor.scale(art, canvas.getWidth() / art.size.width);
        canvas.setBgClass(art.background);
        canvas.setStickersWithUserText(art.stickers, pendingWords);
    }
}
