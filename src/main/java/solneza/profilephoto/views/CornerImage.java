/*
 * Clips the image to a rounded rectangle as large as the view before the normal image drawing
 * runs. The path is rebuilt on every draw from the current size.
 */
package solneza.profilephoto.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class CornerImage extends AppCompatImageView {
    public float radius;
    public final Path path = new Path();

    public CornerImage(Context context) {
        this(context, null);
    }

    public CornerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, e.g. 24 px at density 2.
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt each time, so a change of size is followed without extra hooks.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
