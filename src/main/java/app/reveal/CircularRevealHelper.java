/*
 * Sets up drawing state for a view that is its own reveal delegate: it casts the delegate to View,
 * turns on drawing and creates an anti-aliased overlay paint that starts transparent.
 */
package app.reveal;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class CircularRevealHelper {
    public final CircularRevealDelegate delegate;
    public Drawable overlayDrawable;
    public final Paint overlayPaint;
    public RevealInfo revealInfo;
    public final View view;

    public CircularRevealHelper(CircularRevealDelegate delegate) {
        this.delegate = delegate;
        // The delegate must be a View subclass, or this cast throws ClassCastException.
        View view = (View) delegate;
        this.view = view;

        // setWillNotDraw(false) makes the view run onDraw even when it has no background.
        view.setWillNotDraw(false);
        new Path();
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.overlayPaint = paint;
        // Fully transparent, so this paint shows nothing until recolored.
        paint.setColor(Color.TRANSPARENT);
    }
}
