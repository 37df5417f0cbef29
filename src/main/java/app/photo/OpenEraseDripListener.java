/*
 * Opens the erase activity on the drip activity's edited bitmap. The bitmap is passed through the
 * static EraseActivity.cachedBitmap, which is assigned before the intent is sent. The extra
 * openFrom=openDrip marks where the request came from, and the result returns to the drip activity
 * under request code 1024.
 */
package app.photo;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.activities.EraseActivity;

public final class OpenEraseDripListener implements View.OnClickListener {
    public final DripActivity activity;

    public OpenEraseDripListener(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The assignment shares the same Bitmap object; it does not copy it.
        EraseActivity.cachedBitmap = DripActivity.editedBitmap;
        ComponentActivity host = this.activity;
        Intent intent = new Intent(host, EraseActivity.class);
        intent.putExtra("openFrom", "openDrip");
        host.startActivityForResult(intent, 1024);
    }
}
