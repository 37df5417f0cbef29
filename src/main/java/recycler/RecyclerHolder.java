package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of every list of the app.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
