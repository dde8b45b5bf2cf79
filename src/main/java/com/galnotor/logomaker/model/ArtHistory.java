package com.galnotor.logomaker.model;

/**
 * The editor's history slot in LogoData. Undo and redo act on paint strokes inside PaintView, so
 * the logo itself keeps no history and nothing of this is written to the art file.
 */
public class ArtHistory {
}
