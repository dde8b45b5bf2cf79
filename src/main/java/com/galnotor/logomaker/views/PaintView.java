package com.galnotor.logomaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.PaintPath;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The editor's paint layer: brush, eraser and magic brush strokes with undo and redo, saved as JSON.
 */
public class PaintView extends View {

    private static final int MODE_PAINT = 0;
    private static final int MODE_ERASE = 1;
    private static final int MODE_MAGIC = 2;
    private static final String[] MODE_NAMES = {"paint", "erase", "magic"};

    private static final int CIRCLE = 0, SQUARE = 1, STAR = 2, HEART = 3, BAR = 4, TRIANGLE = 5,
            DIAMOND = 6, SPARKLE = 7, RING = 8, FLOWER = 9;
    private static final int ROTATE_NONE = 0, ROTATE_PATH = 1, ROTATE_RANDOM = 2, ROTATE_SPIN = 3,
            ROTATE_ACROSS = 4;

    // Magic styles: shape, spacing (% of size), hue step per stamp (degrees), size jitter (%),
    // rotation, scatter (% of size).
    private static final int[][] MAGIC_STYLES = {
            {CIRCLE, 120, 0, 0, ROTATE_NONE, 0},
            {CIRCLE, 60, 24, 0, ROTATE_NONE, 0},
            {CIRCLE, 90, 0, 60, ROTATE_NONE, 80},
            {SQUARE, 110, 0, 0, ROTATE_PATH, 0},
            {SQUARE, 100, 30, 40, ROTATE_RANDOM, 40},
            {STAR, 130, 0, 0, ROTATE_SPIN, 0},
            {STAR, 110, 40, 50, ROTATE_RANDOM, 60},
            {HEART, 130, 0, 0, ROTATE_PATH, 0},
            {HEART, 120, 20, 50, ROTATE_RANDOM, 70},
            {BAR, 40, 0, 0, ROTATE_ACROSS, 0},
            {BAR, 30, 12, 0, ROTATE_ACROSS, 0},
            {TRIANGLE, 120, 0, 0, ROTATE_PATH, 0},
            {TRIANGLE, 100, 45, 30, ROTATE_RANDOM, 50},
            {DIAMOND, 100, 0, 0, ROTATE_NONE, 0},
            {DIAMOND, 70, 15, 0, ROTATE_PATH, 0},
            {SPARKLE, 140, 0, 70, ROTATE_RANDOM, 90},
            {SPARKLE, 90, 60, 40, ROTATE_SPIN, 30},
            {RING, 70, 0, 0, ROTATE_NONE, 0},
            {RING, 100, 20, 80, ROTATE_NONE, 100},
            {FLOWER, 140, 0, 0, ROTATE_SPIN, 0},
            {FLOWER, 120, 50, 40, ROTATE_RANDOM, 60},
            {CIRCLE, 20, 6, 0, ROTATE_NONE, 0},
            {SQUARE, 25, 0, 0, ROTATE_SPIN, 0},
            {STAR, 45, 8, 0, ROTATE_PATH, 0},
            {HEART, 60, 0, 30, ROTATE_SPIN, 0},
            {RING, 30, 10, 0, ROTATE_NONE, 0},
            {FLOWER, 60, 30, 0, ROTATE_SPIN, 0},
            {DIAMOND, 150, 90, 60, ROTATE_RANDOM, 120},
    };

    /** A stroke with what it needs to be drawn again and saved. */
    private static class Stroke extends PaintPath {
        final int mode;
        final float size;
        final float smooth;
        final List<PointF> points = new ArrayList<>();

        Stroke(int mode, int color, float size, float smooth, int style) {
            super(new Path(), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG), true);
            this.mode = mode;
            this.size = size;
            this.smooth = smooth;
            Paint paint = getPaint();
            paint.setColor(color);
            if (mode == MODE_MAGIC) {
                setBitmapAndIndex(createStamp(style, size), style);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(size);
            if (mode == MODE_ERASE) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else if (smooth > 0) {
                paint.setMaskFilter(new BlurMaskFilter(size / 2 * smooth / 100, BlurMaskFilter.Blur.NORMAL));
            }
        }

        void addPoint(float x, float y) {
            points.add(new PointF(x, y));
            Path path = getPath();
            path.reset();
            PointF first = points.get(0);
            path.moveTo(first.x, first.y);
            if (points.size() == 1) {
                // A tap still leaves a dot.
                path.lineTo(first.x + 0.1f, first.y);
                return;
            }
            for (int i = 1; i < points.size() - 1; i++) {
                PointF p = points.get(i);
                PointF next = points.get(i + 1);
                path.quadTo(p.x, p.y, (p.x + next.x) / 2, (p.y + next.y) / 2);
            }
            PointF last = points.get(points.size() - 1);
            path.lineTo(last.x, last.y);
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke currentStroke;
    private Bitmap layer;
    private Canvas layerCanvas;
    private final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private boolean painting, erase, magicBrush;
    private int paintColor = Color.BLACK;
    private float paintPercentageSize = 20;
    private float eraserSizePercentage = 40;
    private float smoothEdgePosition = 0;
    private int magicBrushStyle = 0;

    public PaintView(Context context) {
        super(context);
    }

    public void setPainting(boolean painting) {
        this.painting = painting;
    }

    public void setErase(boolean erase) {
        this.erase = erase;
    }

    public void setMagicBrush(boolean magicBrush) {
        this.magicBrush = magicBrush;
    }

    public void setMagicBrushStyle(int style) {
        magicBrushStyle = style;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    /** Sets the eraser size while erasing, otherwise the brush size; pos is 0..100. */
    public void setSize(float pos) {
        if (erase) {
            eraserSizePercentage = pos;
        } else {
            paintPercentageSize = pos;
        }
    }

    public float getPaintPercentageSize() {
        return paintPercentageSize;
    }

    public float getEraserSizePercentage() {
        return eraserSizePercentage;
    }

    /** Softness of the brush edge, 0 (hard) .. 100. */
    public void setSmoothEdgePosition(float pos) {
        smoothEdgePosition = pos;
    }

    public void undo() {
        for (int i = strokes.size() - 1; i >= 0; i--) {
            if (strokes.get(i).isActive()) {
                strokes.get(i).setActive(false);
                redrawLayer();
                invalidate();
                return;
            }
        }
    }

    public void redo() {
        for (Stroke stroke : strokes) {
            if (!stroke.isActive()) {
                stroke.setActive(true);
                redrawLayer();
                invalidate();
                return;
            }
        }
    }

    /**
     * A JSON array with one object per drawn stroke: "mode" ("paint", "erase" or "magic"), "color"
     * (ARGB int), "size" (pixels), "smooth" (0..100), "style" (magic style 0..27) and "points"
     * ([[x, y], ...] in pixels).
     */
    public String getJSONPaintData() {
        JSONArray array = new JSONArray();
        try {
            for (Stroke stroke : strokes) {
                if (!stroke.isActive()) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("mode", MODE_NAMES[stroke.mode]);
                object.put("color", stroke.getPaint().getColor());
                object.put("size", plain(stroke.size));
                object.put("smooth", plain(stroke.smooth));
                object.put("style", stroke.getIndex());
                JSONArray points = new JSONArray();
                for (PointF p : stroke.points) {
                    points.put(new JSONArray().put(plain(p.x)).put(plain(p.y)));
                }
                object.put("points", points);
                array.put(object);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** Replaces all strokes with those of getJSONPaintData's format; null or empty clears. */
    public void setPaintDataFromJSON(String json) {
        strokes.clear();
        currentStroke = null;
        if (json != null && !json.isEmpty()) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    int mode = MODE_PAINT;
                    for (int m = 0; m < MODE_NAMES.length; m++) {
                        if (MODE_NAMES[m].equals(object.optString("mode"))) {
                            mode = m;
                        }
                    }
                    Stroke stroke = new Stroke(mode, object.getInt("color"), (float) object.getDouble("size"),
                            (float) object.optDouble("smooth", 0), object.optInt("style", 0));
                    JSONArray points = object.getJSONArray("points");
                    for (int p = 0; p < points.length(); p++) {
                        JSONArray point = points.getJSONArray(p);
                        stroke.addPoint((float) point.getDouble(0), (float) point.getDouble(1));
                    }
                    if (!stroke.points.isEmpty()) {
                        strokes.add(stroke);
                    }
                }
            } catch (JSONException e) {
                strokes.clear();
            }
        }
        redrawLayer();
        invalidate();
    }

    /** Returns paint data (getJSONPaintData's format) with points and sizes multiplied by factor. */
    public static String scalePaintData(String json, float factor) {
        if (json == null || json.isEmpty()) {
            return json;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                object.put("size", object.getDouble("size") * factor);
                JSONArray points = object.getJSONArray("points");
                for (int p = 0; p < points.length(); p++) {
                    JSONArray point = points.getJSONArray(p);
                    point.put(0, point.getDouble(0) * factor);
                    point.put(1, point.getDouble(1) * factor);
                }
            }
            return array.toString();
        } catch (JSONException e) {
            return json;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layer = null;
        redrawLayer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A running eraser stroke clears an offscreen copy of the layer, not the layer itself.
        boolean erasing = currentStroke != null && currentStroke.mode == MODE_ERASE;
        int save = erasing ? canvas.saveLayer(null, null) : 0;
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        if (currentStroke != null) {
            drawStroke(canvas, currentStroke);
        }
        if (erasing) {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!painting && !erase && !magicBrush) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        moveStroke(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    moveStroke(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    moveStroke(x, y);
                    finishStroke();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void startStroke(float x, float y) {
        // A new stroke ends the redo history.
        for (int i = strokes.size() - 1; i >= 0; i--) {
            if (!strokes.get(i).isActive()) {
                strokes.remove(i);
            }
        }
        float density = getResources().getDisplayMetrics().density;
        if (erase) {
            currentStroke = new Stroke(MODE_ERASE, Color.BLACK,
                    AppUtils.interpolate(4 * density, 80 * density, eraserSizePercentage), 0, 0);
        } else if (magicBrush) {
            currentStroke = new Stroke(MODE_MAGIC, paintColor,
                    AppUtils.interpolate(8 * density, 80 * density, paintPercentageSize), 0, magicBrushStyle);
        } else {
            currentStroke = new Stroke(MODE_PAINT, paintColor,
                    AppUtils.interpolate(density, 50 * density, paintPercentageSize), smoothEdgePosition, 0);
        }
        currentStroke.addPoint(x, y);
    }

    private void moveStroke(float x, float y) {
        PointF last = currentStroke.points.get(currentStroke.points.size() - 1);
        if (Math.abs(x - last.x) < 2 && Math.abs(y - last.y) < 2) {
            return;
        }
        currentStroke.addPoint(x, y);
    }

    private void finishStroke() {
        strokes.add(currentStroke);
        // Drawn into the layer once, as setPaintDataFromJSON and undo draw it again; a view not
        // laid out yet has no layer.
        if (layerCanvas != null) {
            drawStroke(layerCanvas, currentStroke);
        }
        currentStroke = null;
    }

    private void redrawLayer() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (layer == null) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        } else {
            layer.eraseColor(Color.TRANSPARENT);
        }
        for (Stroke stroke : strokes) {
            if (stroke.isActive()) {
                drawStroke(layerCanvas, stroke);
            }
        }
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        if (stroke.mode == MODE_MAGIC) {
            drawMagicStroke(canvas, stroke);
        } else {
            canvas.drawPath(stroke.getPath(), stroke.getPaint());
        }
    }

    /** Stamps the stroke's shape along its path with the style's spacing, colours, size and turn. */
    private void drawMagicStroke(Canvas canvas, Stroke stroke) {
        int[] style = MAGIC_STYLES[stroke.getIndex()];
        Bitmap stamp = stroke.getBitmap();
        float maxScale = 1 + style[3] / 200f;
        float spacing = Math.max(1, stroke.size * style[1] / 100f);
        Random random = new Random(31 + stroke.getIndex());
        float[] hsv = new float[3];
        Color.colorToHSV(stroke.getPaint().getColor(), hsv);
        int alpha = Color.alpha(stroke.getPaint().getColor());
        stampPaint.set(stroke.getPaint());

        PathMeasure measure = new PathMeasure(stroke.getPath(), false);
        float length = measure.getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];
        Matrix matrix = new Matrix();
        int i = 0;
        for (float d = 0; d <= length; d += spacing, i++) {
            measure.getPosTan(d, pos, tan);
            float jitter = random.nextFloat() - 0.5f;
            float turn = random.nextFloat() * 360;
            float scatter = (random.nextFloat() - 0.5f) * stroke.size * style[5] / 100f;

            float scale = (1 + jitter * style[3] / 100f) / maxScale;
            float direction = (float) Math.toDegrees(Math.atan2(tan[1], tan[0]));
            float angle = 0;
            if (style[4] == ROTATE_PATH) {
                angle = direction;
            } else if (style[4] == ROTATE_ACROSS) {
                angle = direction + 90;
            } else if (style[4] == ROTATE_RANDOM) {
                angle = turn;
            } else if (style[4] == ROTATE_SPIN) {
                angle = i * 20;
            }
            if (style[2] != 0) {
                float[] cycled = {(hsv[0] + i * style[2]) % 360, Math.max(hsv[1], 0.7f), Math.max(hsv[2], 0.85f)};
                stampPaint.setColor(Color.HSVToColor(alpha, cycled));
            }
            matrix.setTranslate(-stamp.getWidth() / 2f, -stamp.getHeight() / 2f);
            matrix.postScale(scale, scale);
            matrix.postRotate(angle);
            // Scatter pushes the stamp sideways from the path.
            matrix.postTranslate(pos[0] - tan[1] * scatter, pos[1] + tan[0] * scatter);
            canvas.drawBitmap(stamp, matrix, stampPaint);
        }
    }

    /** An alpha mask of the style's shape, big enough for its largest jittered stamp. */
    private static Bitmap createStamp(int style, float size) {
        int[] params = MAGIC_STYLES[style];
        int side = Math.max(2, (int) Math.ceil(size * (1 + params[3] / 200f)));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ALPHA_8);
        Path shape = shapePath(params[0]);
        Matrix matrix = new Matrix();
        matrix.setScale(side / 2f * 0.95f, side / 2f * 0.95f);
        matrix.postTranslate(side / 2f, side / 2f);
        shape.transform(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Canvas(bitmap).drawPath(shape, paint);
        return bitmap;
    }

    /** The shape in -1..1 coordinates, pointing along +x where it has a direction. */
    private static Path shapePath(int shape) {
        Path path = new Path();
        switch (shape) {
            case SQUARE:
                path.addRect(-0.75f, -0.75f, 0.75f, 0.75f, Path.Direction.CW);
                break;
            case STAR:
                addStar(path, 5, 1f, 0.4f);
                break;
            case HEART:
                path.moveTo(0, 0.9f);
                path.cubicTo(-1.4f, 0.05f, -0.7f, -1.15f, 0, -0.4f);
                path.cubicTo(0.7f, -1.15f, 1.4f, 0.05f, 0, 0.9f);
                path.close();
                break;
            case BAR:
                path.addRect(-1f, -0.22f, 1f, 0.22f, Path.Direction.CW);
                break;
            case TRIANGLE:
                path.moveTo(1f, 0);
                path.lineTo(-0.8f, -0.8f);
                path.lineTo(-0.8f, 0.8f);
                path.close();
                break;
            case DIAMOND:
                path.moveTo(0, -1f);
                path.lineTo(0.6f, 0);
                path.lineTo(0, 1f);
                path.lineTo(-0.6f, 0);
                path.close();
                break;
            case SPARKLE:
                addStar(path, 4, 1f, 0.22f);
                break;
            case RING:
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(0, 0, 1f, Path.Direction.CW);
                path.addCircle(0, 0, 0.6f, Path.Direction.CW);
                break;
            case FLOWER:
                for (int i = 0; i < 5; i++) {
                    double a = Math.PI * 2 * i / 5;
                    path.addCircle((float) Math.cos(a) * 0.6f, (float) Math.sin(a) * 0.6f, 0.4f, Path.Direction.CW);
                }
                path.addCircle(0, 0, 0.35f, Path.Direction.CW);
                break;
            default:
                path.addCircle(0, 0, 1f, Path.Direction.CW);
                break;
        }
        return path;
    }

    private static void addStar(Path path, int points, float outer, float inner) {
        for (int i = 0; i < points * 2; i++) {
            double a = Math.PI * i / points - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) Math.cos(a) * r;
            float y = (float) Math.sin(a) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /** The float's own short decimal form, so 26.8f is saved as 26.8. */
    private static double plain(float value) {
        return Double.parseDouble(Float.toString(value));
    }
}
