/*
 * Root of a saved logo that ties together its size, background, stickers, history slot and paint
 * strokes; arrays and objects start empty rather than null.
 */
package com.galnotor.logomaker.model;

/** Everything needed to reopen a logo in the editor; stored as JSON by ArtFileChecker. */
public class LogoData {
    public LogoSize size;
    public BackgroundData background = new BackgroundData();
    public StickerData[] stickers = new StickerData[0];
    public ArtHistory history = new ArtHistory();
    /** PaintView.getJSONPaintData: the paint strokes as JSON text, or null. */
    public String paintData;
}
