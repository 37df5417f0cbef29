package app.editor.ui;

/**
 * One swatch of StickerAdapter's colour mode.
 */
public final class ColorItem {
    public final int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
