/*
 * Immutable description of one tool row: string and drawable resource ids for its label and icon,
 * plus the EditTool reported when it is tapped.
 */
package app.editor.ui;

import tools.EditTool;

public final class ToolItem {
    public final int titleRes;
    public final int iconRes;
    public final EditTool tool;

    public ToolItem(int titleRes, int iconRes, EditTool tool) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.tool = tool;
    }
}
