/*
 * Draws a colour swatch as two circles of the same radius: a fill, then a ring on top of it. Both
 * colours start white and change through the setters, which redraw the view.
 */
package solneza.profilephoto.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a filled circle with a ring around it.
 */
public class CircleView extends View {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels, e.g. 6 px when the density is 2.
        strokePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Subtracting the full stroke width, although a stroke is centred on its path, keeps the
        // ring inside the view: in a 48x48 view with a 6 px stroke, cx is 24, r is 18, and the
        // ring runs from 15 to 21, 3 px short of the edge.
        float r = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, fillPaint);
        // Drawn after the fill, so the ring covers the circle's edge.
        canvas.drawCircle(cx, cy, r, strokePaint);
    }
}
