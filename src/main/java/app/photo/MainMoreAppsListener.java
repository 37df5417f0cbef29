/*
 * Click handler on MainActivity that opens a fixed web page with an ACTION_VIEW intent, using the
 * activity as the context.
 */
package app.photo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import solneza.profilephoto.activities.MainActivity;

public final class MainMoreAppsListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMoreAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Context context = this.activity;
        // Logs a debug line under the tag "qq" on every click.
        Log.d("qq", "moreApp");
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.developer.example/apps/index.html")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.developer.example/apps/index.html")));
        }
    }
}
