/*
 * Handles a tap on a tool row. It sets the owning OptionAdapter's selection to the row's layout
 * position and reports that row's EditTool to the ToolSelectionListener kept in the adapter's data
 * field. It then rebinds all rows so the mainColor tint moves to the tapped row.
 */
package app.editor.ui;

import android.view.View;

import java.util.List;

public final class ToolClickListener implements View.OnClickListener {
    public final ToolHolder holder;

    public ToolClickListener(ToolHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ToolHolder toolHolder = this.holder;
        toolHolder.owner.selectedIndex = toolHolder.getLayoutPosition();
        OptionAdapter owner = toolHolder.owner;
        ((ToolSelectionListener) owner.data).onToolSelected(((ToolItem) ((List) owner.items).get(owner.selectedIndex)).tool);
        toolHolder.owner.notifyDataSetChanged();
    }
}
