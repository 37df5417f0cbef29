/*
 * Receives the index of the sticker row that a StickerHolder tap selected.
 */
package app.editor.ui;

public interface ItemSelectionListener {
    void onItemSelected(int index);
}
