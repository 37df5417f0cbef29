/*
 * Immutable stroke colour, as a packed ARGB int, for one ColorAdapter row.
 */
package app.editor.ui;

public final class StrokeColorItem {
    public final int color;

    public StrokeColorItem(int color) {
        this.color = color;
    }
}
