/*
 * Holds a reveal circle as a mutable center point and radius.
 */
package app.reveal;

public final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    /**
     * Copies the three float values, so later changes to either object leave the other unchanged.
     */
    public RevealInfo(RevealInfo revealInfo) {
        this(revealInfo.centerX, revealInfo.centerY, revealInfo.radius);
    }
}
