package app.editor.ui;

/**
 * Marks the host of StickerAdapter's colour-swatch mode; SwatchHolder applies a picked colour to it.
 */
public interface ColorSource {
}
