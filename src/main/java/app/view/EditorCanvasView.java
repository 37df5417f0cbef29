package app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.gesture.MultiTouchGestureDetector;
import app.touch.TransformListener;
import app.utils.ImageUtils;
import solneza.profilephoto.activities.EraseActivity;

/**
 * The erase canvas. It keeps its own copy of the photo, padded by 42 dp and scaled like
 * EraseActivity's mask, and changes it by mode: 0 none (pan/zoom belongs to the parent), 1 erases
 * under a round brush, 2 erases the colour region around the touched point within threshold,
 * 3 draws a lasso that cutSelection erases inside or outside, 4 paints back from
 * EraseActivity.maskShader. Brushes act offsetPx above the finger. Each change can be undone.
 */
public final class EditorCanvasView extends View implements View.OnTouchListener {
    /** The image before the last auto erase; a threshold change erases it again (MaskLoadTask). */
    public static Bitmap maskSource;
    public final Context context;
    public Bitmap image;
    public Canvas imageCanvas;
    public boolean isUpdating;
    public Dialog dialog;
    public int mode;
    public boolean editing = true;
    public boolean touchEnabled;
    public int threshold = 30;
    /** Brush offset in dp (seek bars hold it + 150) and in image pixels at the current scale. */
    public int offsetDp;
    public int offsetPx;
    /** Brush radius and outline width in image pixels; the base values are for scale 1. */
    public int baseBrushSize;
    public int brushSize;
    public int baseEraserSize;
    public int eraserSize;
    public boolean scaleEnabled = true;
    public boolean rotateEnabled = false;
    public boolean translateEnabled = true;
    public float minScale = 0.5f;
    public float maxScale = 8.0f;
    public int autoX;
    public int autoY;
    public float touchX = -1.0f;
    public float touchY;
    public boolean lassoClosed;
    public final Path lassoPath = new Path();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList<Bitmap> undoList = new ArrayList<>();
    public final ArrayList<Bitmap> redoList = new ArrayList<>();
    public final MultiTouchGestureDetector gestureDetector = new MultiTouchGestureDetector(new TransformListener(this));
    public UndoRedoListener undoRedoListener;
    public ActionListener actionListener;

    /** Told how many steps undo and redo have after each change. */
    public interface UndoRedoListener {
        void onHistoryChanged(int undoCount, int redoCount);
    }

    /** Told when a lasso closes. */
    public interface ActionListener {
        void onLassoClosed();
    }

    public EditorCanvasView(Context context) {
        super(context);
        this.context = context;
        this.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.erasePaint.setStrokeCap(Paint.Cap.ROUND);
        this.erasePaint.setStrokeJoin(Paint.Join.ROUND);
        this.restorePaint.setStrokeCap(Paint.Cap.ROUND);
        this.restorePaint.setStrokeJoin(Paint.Join.ROUND);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setColor(Color.RED);
        this.baseEraserSize = ImageUtils.dpToPx(context, 2.0f);
        this.eraserSize = this.baseEraserSize;
        setRadius(20);
        setOnTouchListener(this);
    }

    /** Pads the bitmap by 42 dp on each side and scales it into the activity's canvas area. */
    public void setImageBitmap(Bitmap bitmap) {
        int padding = ImageUtils.dpToPx(this.context, 42.0f);
        Bitmap padded = Bitmap.createBitmap(bitmap.getWidth() + padding + padding, bitmap.getHeight() + padding + padding, Bitmap.Config.ARGB_8888);
        new Canvas(padded).drawBitmap(bitmap, padding, padding, null);
        EraseActivity activity = (EraseActivity) this.context;
        setImage(ImageUtils.scaleBitmap(padded, activity.screenWidth, activity.viewHeight).copy(Bitmap.Config.ARGB_8888, true));
        requestLayout();
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        this.imageCanvas = new Canvas(bitmap);
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        return this.image;
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.lassoPath.reset();
        this.lassoClosed = false;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public int getOffset() {
        return this.offsetDp;
    }

    public void setOffset(int offset) {
        this.offsetDp = offset;
        this.offsetPx = (int) (ImageUtils.dpToPx(this.context, offset) / getScaleX());
    }

    /** Radius in dp. */
    public void setRadius(int radius) {
        this.baseBrushSize = ImageUtils.dpToPx(this.context, radius);
        this.brushSize = (int) (this.baseBrushSize / getScaleX());
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        this.undoRedoListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** Keeps a copy of the image for undo (10 steps at most) and drops the redo steps. */
    public void addHistory() {
        this.undoList.add(this.image.copy(Bitmap.Config.ARGB_8888, true));
        if (this.undoList.size() > 10) {
            this.undoList.remove(0);
        }
        this.redoList.clear();
        notifyHistory();
    }

    public void undo() {
        step(this.undoList, this.redoList);
    }

    public void redo() {
        step(this.redoList, this.undoList);
    }

    /** Moves the image onto `to` and takes the last image of `from`. */
    public void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(this.image);
        setImage(from.remove(from.size() - 1));
        notifyHistory();
    }

    public void notifyHistory() {
        if (this.undoRedoListener != null) {
            this.undoRedoListener.onHistoryChanged(this.undoList.size(), this.redoList.size());
        }
    }

    /** Erases inside or outside the closed lasso. */
    public void cutSelection(boolean inside) {
        if (!this.lassoClosed) {
            return;
        }
        addHistory();
        Paint paint = new Paint(this.erasePaint);
        paint.setStyle(Paint.Style.FILL);
        this.lassoPath.setFillType(inside ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
        this.imageCanvas.drawPath(this.lassoPath, paint);
        setMode(this.mode);
        invalidate();
    }

    /**
     * A copy of source where the 4-connected region around (autoX, autoY) whose colour is within
     * threshold of that point's colour in every channel (alpha, red, green, blue) is transparent.
     */
    public Bitmap autoErase(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (this.autoX < 0 || this.autoY < 0 || this.autoX >= width || this.autoY >= height || pixels[this.autoY * width + this.autoX] == 0) {
            return result;
        }
        int color = pixels[this.autoY * width + this.autoX];
        int[] stack = new int[width * height];
        int size = 0;
        stack[size++] = this.autoY * width + this.autoX;
        pixels[this.autoY * width + this.autoX] = 0;
        while (size > 0) {
            int index = stack[--size];
            int x = index % width;
            int[] next = {x > 0 ? index - 1 : -1, x < width - 1 ? index + 1 : -1, index - width, index + width};
            for (int neighbour : next) {
                if (neighbour >= 0 && neighbour < pixels.length && pixels[neighbour] != 0 && near(pixels[neighbour], color)) {
                    pixels[neighbour] = 0;
                    stack[size++] = neighbour;
                }
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    public boolean near(int pixel, int color) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs(((pixel >>> shift) & 255) - ((color >>> shift) & 255)) > this.threshold) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!this.touchEnabled || !this.editing || this.image == null) {
            return false;
        }
        this.gestureDetector.onTouchEvent(view, event);
        if (event.getPointerCount() > 1 || this.gestureDetector.inProgress) {
            return true;
        }
        float x = event.getX();
        float y = event.getY() - this.offsetPx;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.mode == 1 || this.mode == 4) {
                addHistory();
            } else if (this.mode == 3) {
                this.lassoPath.reset();
                this.lassoClosed = false;
                this.lassoPath.moveTo(x, y);
            }
            stroke(x, y, x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            stroke(this.touchX, this.touchY, x, y);
        } else if (action == MotionEvent.ACTION_UP) {
            if (this.mode == 2) {
                addHistory();
                this.autoX = (int) x;
                this.autoY = (int) y;
                maskSource = this.image;
                setImage(autoErase(maskSource));
            } else if (this.mode == 3 && !this.lassoPath.isEmpty()) {
                this.lassoPath.close();
                this.lassoClosed = true;
                if (this.actionListener != null) {
                    this.actionListener.onLassoClosed();
                }
            }
            x = -1.0f;
        }
        this.touchX = x;
        this.touchY = y;
        invalidate();
        return true;
    }

    /** Modes 1 and 4 erase or restore along the segment; mode 3 extends the lasso. */
    public void stroke(float fromX, float fromY, float toX, float toY) {
        if (this.mode == 3) {
            this.lassoPath.lineTo(toX, toY);
        } else if (this.mode == 1 || this.mode == 4) {
            Paint paint = this.mode == 1 ? this.erasePaint : this.restorePaint;
            paint.setShader(this.mode == 4 ? EraseActivity.maskShader : null);
            paint.setStyle(Paint.Style.FILL);
            this.imageCanvas.drawCircle(toX, toY, this.brushSize, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.brushSize * 2);
            this.imageCanvas.drawLine(fromX, fromY, toX, toY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.image == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(this.image.getWidth(), this.image.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.image == null) {
            return;
        }
        canvas.drawBitmap(this.image, 0.0f, 0.0f, null);
        this.outlinePaint.setStrokeWidth(this.eraserSize);
        if (this.mode == 3) {
            canvas.drawPath(this.lassoPath, this.outlinePaint);
        } else if (this.mode != 0 && this.touchX >= 0.0f) {
            canvas.drawCircle(this.touchX, this.touchY, this.brushSize, this.outlinePaint);
        }
    }
}
