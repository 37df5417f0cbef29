package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sticker view laid over an editor's canvas. Its bitmap is drawn through matrix; in edit mode a
 * frame is drawn round it with a delete handle on the top left corner and a scale/rotate handle
 * on the bottom right one. A drag on the sticker moves it, a drag of the scale/rotate handle scales
 * and turns it about its centre, a touch on the delete handle asks the listener to delete it and
 * a touch on the sticker asks the listener to make it the sticker in edit mode. Touches outside
 * the sticker are not taken, so they reach the views under it.
 */
public final class EditModeView extends View {

    /** The editor's side of a sticker: 6, 8 and 10 of app.dialog.DialogWrapper. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(EditModeView view);
    }

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener listener;
    /** 0 none, 1 drag, 2 scale/rotate. */
    public int mode;
    public float lastX, lastY, lastDistance, lastAngle;
    public final float handleRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public EditModeView(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public final void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
        invalidate();
    }

    public final void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public final void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /** A new bitmap starts centred, its longer side half the view's shorter side. */
    public final void place() {
        int size = Math.min(getWidth(), getHeight());
        if (bitmap == null || size == 0) {
            return;
        }
        float scale = size / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            place();
        }
    }

    /** The sticker's corners (top left, top right, bottom right, bottom left) then its centre. */
    public final float[] points() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        float[] pts = points();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(pts[i], pts[i + 1], pts[(i + 2) % 8], pts[(i + 3) % 8], paint);
        }
        float radius = handleRadius, arm = radius / 2;
        paint.setColor(Color.RED);
        canvas.drawCircle(pts[0], pts[1], radius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(pts[4], pts[5], radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(pts[0] - arm, pts[1] - arm, pts[0] + arm, pts[1] + arm, paint);
        canvas.drawLine(pts[0] - arm, pts[1] + arm, pts[0] + arm, pts[1] - arm, paint);
        canvas.drawCircle(pts[4], pts[5], arm, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] pts = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && Math.hypot(x - pts[0], y - pts[1]) <= handleRadius) {
                    mode = 0;
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && Math.hypot(x - pts[4], y - pts[5]) <= handleRadius) {
                    mode = 2;
                } else {
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    float[] local = {x, y};
                    inverse.mapPoints(local);
                    if (local[0] < 0 || local[1] < 0 || local[0] > bitmap.getWidth() || local[1] > bitmap.getHeight()) {
                        return false;
                    }
                    mode = 1;
                    if (listener != null) {
                        listener.onEdit(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    float distance = (float) Math.hypot(x - pts[8], y - pts[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - pts[9], x - pts[8]));
                    matrix.postScale(distance / lastDistance, distance / lastDistance, pts[8], pts[9]);
                    matrix.postRotate(angle - lastAngle, pts[8], pts[9]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                return true;
        }
        lastX = x;
        lastY = y;
        lastDistance = (float) Math.hypot(x - pts[8], y - pts[9]);
        lastAngle = (float) Math.toDegrees(Math.atan2(y - pts[9], x - pts[8]));
        return true;
    }
}
