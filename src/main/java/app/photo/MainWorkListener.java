/*
 * Click handler that starts WorkActivity from MainActivity with an explicit intent. MainActivity
 * stays on the back stack, so back returns to it.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import solneza.profilephoto.activities.MainActivity;
import solneza.profilephoto.activities.WorkActivity;

public final class MainWorkListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainWorkListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Context context = this.activity;
        context.startActivity(new Intent(context, WorkActivity.class));
    }
}
