package app.editor.ui;

/**
 * Callback for the chosen row index in OptionAdapter mode 0.
 */
public interface SelectionListener {
    void onIndexSelected(int index);
}
