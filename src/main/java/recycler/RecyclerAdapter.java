package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base of the app's lists: rows are created by the one-argument onCreateViewHolder, which
 * gets the RecyclerView the rows go in.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    public abstract RecyclerHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }
}
