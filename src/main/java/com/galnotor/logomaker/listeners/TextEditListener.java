package com.galnotor.logomaker.listeners;

import com.galnotor.logomaker.TextSticker;

/** Asked to edit a text sticker whose edit handle was touched. */
public interface TextEditListener {
    void onTextEdit(TextSticker textSticker);
}
