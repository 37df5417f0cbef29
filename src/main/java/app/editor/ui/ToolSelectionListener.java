/*
 * Receives the EditTool of the tool row that a ToolClickListener tap selected.
 */
package app.editor.ui;

import tools.EditTool;

public interface ToolSelectionListener {
    void onToolSelected(EditTool tool);
}
