/*
 * Opens the erase activity on the pattern activity's output bitmap. The bitmap is passed through
 * the static EraseActivity.cachedBitmap, which is assigned before the intent is sent. The extra
 * openFrom=openPattern marks where the request came from, and the result returns to the pattern
 * activity under request code 1024.
 */
package app.photo;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import solneza.profilephoto.activities.EraseActivity;
import solneza.profilephoto.activities.PatternActivity;

public final class OpenErasePatternListener implements View.OnClickListener {
    public final PatternActivity activity;

    public OpenErasePatternListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The assignment shares the same Bitmap object; it does not copy it.
        EraseActivity.cachedBitmap = PatternActivity.outputBitmap;
        ComponentActivity host = this.activity;
        Intent intent = new Intent(host, EraseActivity.class);
        intent.putExtra("openFrom", "openPattern");
        host.startActivityForResult(intent, 1024);
    }
}
