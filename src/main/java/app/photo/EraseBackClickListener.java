/*
 * Forwards a click to the EraseActivity's onBackPressed, so this view behaves like the system back
 * button.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.EraseActivity;

public final class EraseBackClickListener implements View.OnClickListener {
    public final EraseActivity activity;

    public EraseBackClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
