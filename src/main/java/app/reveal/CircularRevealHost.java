/*
 * Adds a setter for the overlay drawable to the reveal delegate contract.
 */
package app.reveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealHost extends CircularRevealDelegate {
    void setCircularRevealOverlayDrawable(Drawable drawable);
}
