package app.editor.ui;

/**
 * Callback for the chosen row index in OptionAdapter mode 2 (item_bg rows).
 */
public interface DetailSelectionListener {
    void onDetailSelected(int index);
}
