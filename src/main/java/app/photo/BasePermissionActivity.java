package app.photo;

import app.base.HostContext;

/**
 * Base activity that passes permission results on to its superclass before looking at request code
 * 52. A cancelled request delivers empty arrays.
 */
public abstract class BasePermissionActivity extends HostContext {
    public BasePermissionActivity() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 52 && grantResults.length > 0) {
            int grantResult = grantResults[0];
            String permission = permissions[0];
        }
    }
}
