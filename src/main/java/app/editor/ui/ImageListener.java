package app.editor.ui;

/**
 * Marks an editor screen that receives images; it declares no members.
 */
public interface ImageListener {
}
