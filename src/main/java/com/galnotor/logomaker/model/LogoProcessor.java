/*
 * Maps drawable ids to keys and back, and rescales a loaded LogoData to a new canvas width.
 * loadNames reflects once over R.drawable and fills both maps, so every lookup calls it first.
 * toResourceKey and toStickerKey turn an id into a key when saving, getDrawableId turns a key back
 * into an id when loading, and scale multiplies every length in place.
 */
package com.galnotor.logomaker.model;

import com.galnotor.logomaker.views.PaintView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import logoesport.maker.yadesign.R;

/**
 * Stable keys for drawables and scaling of a loaded logo. A key is the hash of the drawable's
 * resource entry name, so it survives a rebuild that renumbers R; backgrounds and stickers share
 * one key space, which getDrawableId reads. Art files store the entry name itself.
 */
public class LogoProcessor {

    /**
     * Both maps stay null until loadNames runs and are then filled together.
     */
    private static Map<Integer, String> idToName;
    private static Map<Integer, Integer> keyToId;

    private static synchronized void loadNames() {
        if (idToName != null) return;
        idToName = new HashMap<>();
        keyToId = new HashMap<>();
        // Every public static int field of R.drawable is one drawable, and its field name is the
        // resource entry name that keys are hashed from.
        for (Field field : R.drawable.class.getFields()) {
            try {
                int id = field.getInt(null);
                String name = field.getName();
                idToName.put(id, name);
                keyToId.put(keyOf(name), id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Key of a background drawable id; 0 for an id that is no drawable. */
    public static int toResourceKey(int drawableId) {
        loadNames();
        String name = idToName.get(drawableId);
        return name == null ? 0 : keyOf(name);
    }

    /** Key of a sticker drawable id; same key space as toResourceKey. */
    public static int toStickerKey(int drawableId) {
        return toResourceKey(drawableId);
    }

    /** Drawable id of a key; 0 when this build has no such drawable. */
    public static int getDrawableId(int key) {
        loadNames();
        Integer id = keyToId.get(key);
        return id == null ? 0 : id;
    }

    /**
     * String.hashCode of the entry name, so the same name gives the same key in every build.
     */
    static int keyOf(String entryName) {
        return entryName.hashCode();
    }

    /**
     * Goes from key to id to name, and returns null when no drawable has that key.
     */
    static String getEntryName(int key) {
        loadNames();
        return idToName.get(keyToId.get(key));
    }

    /** Scales a loaded logo by multiplier (canvas width / saved width): size, stickers and paint. */
    public static void scale(LogoData logo, float multiplier) {
        // Example: saved width 1000 on a 500-pixel canvas gives 0.5, so a sticker at x 400 with
        // textSize 60 moves to 200 with size 30; angle, opacity and hue are not lengths and stay
        // as they are.
        if (logo.size != null) {
            logo.size.width *= multiplier;
            logo.size.height *= multiplier;
        }
        if (logo.stickers != null) {
            for (StickerData s : logo.stickers) {
                s.x *= multiplier;
                s.y *= multiplier;
                s.width *= multiplier;
                s.height *= multiplier;
                s.textSize *= multiplier;
                s.shadowRadius *= multiplier;
            }
        }
        logo.paintData = PaintView.scalePaintData(logo.paintData, multiplier);
    }
}
