/*
 * Clips its children to a rounded rectangle and then strokes a border of the same radius over
 * them. The clip is applied only while the children draw; the border follows the latest
 * borderColor on each draw.
 */
package solneza.profilephoto.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout with rounded corners: its children are clipped to the rounded rectangle and a
 * border in borderColor is drawn over them.
 */
public class CornerLayout extends FrameLayout {
    public int borderColor = Color.WHITE;
    public float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public CornerLayout(Context context) {
        this(context, null);
    }

    public CornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 8 dp corner radius and a 2 dp border, both converted to pixels with the screen density.
        radius = 8 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        setWillNotDraw(false);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save and restore limit the clip to the children, so the border below is drawn on an
        // unclipped canvas.
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        // Half the stroke width, so the centred stroke stays inside the view: at density 2 the
        // stroke is 4 px, the rect runs from 2 to width minus 2, and the border covers pixels 0 to
        // 4.
        float inset = paint.getStrokeWidth() / 2;
        rect.inset(inset, inset);
        // The colour is applied at draw time, so setBorderColor only needs to store the value and
        // invalidate.
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
