package com.galnotor.logomaker.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Reads and writes the editable data of a logo: JSON in public Documents/<name>.txt beside the
 * picture in Pictures/SweetLogoMaker/<name>.png, or a name-art file in the app's assets.
 */
public class ArtFileChecker {

    public static final String SEPARATOR = File.separator;

    /** Writes the logo as Documents/<name>.txt and returns that file's path. */
    public static String saveArt(Context context, LogoData logo, String name) throws IOException, JSONException {
        File file = artFile(name);
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(toJson(logo).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /** Reads the data saved for a logo name (with or without its extension); null if none. */
    public static LogoData loadArt(Context context, String name) {
        try {
            return fromJson(readText(new FileInputStream(artFile(name))));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Reads a name-art file at path in the assets (context's when assets is null); null on failure. */
    public static LogoData loadArtFromAssets(Context context, String path, AssetManager assets) {
        try {
            if (assets == null) assets = context.getAssets();
            return fromJson(readText(assets.open(path)));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** True when editable data exists for the logo name (with or without its extension). */
    public static boolean canEditArtFile(Context context, String name) {
        return name != null && artFile(name).isFile();
    }

    private static File artFile(String name) {
        int dot = name.indexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()
                + SEPARATOR + base + ".txt");
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static JSONObject toJson(LogoData logo) throws JSONException {
        JSONObject json = new JSONObject();
        if (logo.size != null) {
            json.put("size", new JSONObject().put("width", logo.size.width).put("height", logo.size.height));
        }
        BackgroundData bg = logo.background;
        JSONObject background = new JSONObject().put("type", bg.type);
        if (bg.type == BackgroundData.TYPE_COLOR) background.put("color", colorString(bg.color));
        if (bg.type == BackgroundData.TYPE_RESOURCE) background.put("resource", LogoProcessor.getEntryName(bg.resource));
        if (bg.type == BackgroundData.TYPE_IMAGE) background.put("imagePath", bg.imagePath);
        json.put("background", background);

        JSONArray stickers = new JSONArray();
        for (StickerData s : logo.stickers) {
            JSONObject o = new JSONObject()
                    .put("type", s.type)
                    .put("x", s.x).put("y", s.y)
                    .put("width", s.width).put("height", s.height)
                    .put("angle", s.angle)
                    .put("opacity", s.opacity)
                    .put("hue", s.hue);
            if (s.type == StickerData.TYPE_RESOURCE) o.put("resource", LogoProcessor.getEntryName(s.resource));
            if (s.type == StickerData.TYPE_IMAGE) o.put("imagePath", s.imagePath);
            if (s.type == StickerData.TYPE_TEXT) {
                o.put("text", s.text)
                        .put("textSize", s.textSize)
                        .put("textColor", colorString(s.textColor))
                        .put("colorIndex", s.colorIndex)
                        .put("shadowColor", colorString(s.shadowColor))
                        .put("shadowRadius", s.shadowRadius)
                        .put("textAlpha", s.textAlpha);
                if (s.font != null) {
                    o.put("font", new JSONObject().put("name", s.font.name).put("isFile", s.font.isFile));
                }
            }
            stickers.put(o);
        }
        json.put("stickers", stickers);
        if (logo.paintData != null) {
            json.put("paint", new JSONTokener(logo.paintData).nextValue());
        }
        return json;
    }

    private static LogoData fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        LogoData logo = new LogoData();
        JSONObject size = json.optJSONObject("size");
        if (size != null) {
            logo.size = new LogoSize();
            logo.size.width = (float) size.getDouble("width");
            logo.size.height = (float) size.getDouble("height");
        }
        JSONObject background = json.optJSONObject("background");
        if (background != null) {
            BackgroundData bg = logo.background;
            bg.type = background.optInt("type");
            bg.color = readColor(background, "color", Color.WHITE);
            String resource = background.optString("resource", null);
            if (resource != null) bg.resource = LogoProcessor.keyOf(resource);
            bg.imagePath = background.optString("imagePath", null);
        }
        JSONArray stickers = json.optJSONArray("stickers");
        if (stickers != null) {
            logo.stickers = new StickerData[stickers.length()];
            for (int i = 0; i < stickers.length(); i++) {
                JSONObject o = stickers.getJSONObject(i);
                StickerData s = new StickerData();
                s.type = o.optInt("type", s.type);
                String resource = o.optString("resource", null);
                if (resource != null) s.resource = LogoProcessor.keyOf(resource);
                s.imagePath = o.optString("imagePath", null);
                s.x = (float) o.optDouble("x", 0);
                s.y = (float) o.optDouble("y", 0);
                s.width = (float) o.optDouble("width", 0);
                s.height = (float) o.optDouble("height", 0);
                s.angle = (float) o.optDouble("angle", 0);
                s.opacity = o.optInt("opacity", s.opacity);
                s.hue = o.optInt("hue", s.hue);
                s.text = o.optString("text", null);
                s.textSize = (float) o.optDouble("textSize", 0);
                s.textColor = readColor(o, "textColor", s.textColor);
                s.colorIndex = o.optInt("colorIndex", s.colorIndex);
                s.shadowColor = readColor(o, "shadowColor", s.shadowColor);
                s.shadowRadius = (float) o.optDouble("shadowRadius", 0);
                s.textAlpha = o.optInt("textAlpha", s.textAlpha);
                JSONObject font = o.optJSONObject("font");
                if (font != null) s.font = new FontItem(font.getString("name"), font.optBoolean("isFile", true));
                logo.stickers[i] = s;
            }
        }
        Object paint = json.opt("paint");
        if (paint != null) logo.paintData = paint.toString();
        return logo;
    }

    private static String colorString(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    /** A colour written as "#RRGGBB" / "#AARRGGBB" text. */
    private static int readColor(JSONObject o, String key, int fallback) {
        String value = o.optString(key, null);
        return value == null ? fallback : Color.parseColor(value);
    }
}
