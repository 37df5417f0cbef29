package app.gesture;

import android.graphics.PointF;

/**
 * A point used as a vector between two fingers.
 */
public final class Vector2D extends PointF {
    public Vector2D() {
    }

    /** The int is ignored. */
    public Vector2D(int ignored) {
    }

    /**
     * Angle in degrees that turns the first vector onto the second, for example 90 from (1, 0)
     * to (0, 1).
     */
    public static float getAngle(Vector2D from, Vector2D to) {
        return (float) Math.toDegrees(Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x));
    }
}
