/*
 * Immutable fill colour, as a packed ARGB int, for one ColorAdapter row.
 */
package app.editor.ui;

public final class FillColorItem {
    public final int color;

    public FillColorItem(int color) {
        this.color = color;
    }
}
