/*
 * Wires each home-screen button to its listener and, through openSelectedTab, turns the editor
 * held in selectedTab into an "openFrom" string that starts the picker chain. The listeners
 * receive the activity itself, and selectedTab is the one piece of state openSelectedTab reads, so
 * it must hold the chosen tab before that method runs.
 */
package solneza.profilephoto.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.photo.BasePermissionActivity;
import app.photo.MainMoreAppsListener;
import app.photo.MainTabFiveListener;
import app.photo.MainTabFourListener;
import app.photo.MainTabThreeListener;
import app.photo.MainTabTwoListener;
import app.photo.MainWorkListener;

import solneza.profilephoto.R;
import solneza.profilephoto.picker.activities.AlbumSelectActivity;

/**
 * The home screen: a button per editor (tabs 2 profile, 3 drip, 4 pattern, 5 adjust), the saved
 * works and more apps.
 */
public class MainActivity extends BasePermissionActivity {
    /**
     * Read only by openSelectedTab: 2, 3 and 4 pick profile, drip and pattern; any other value,
     * including the default 0, falls through to "openEdit".
     */
    public int selectedTab;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnProfile).setOnClickListener(new MainTabTwoListener(this));
        findViewById(R.id.btnDrip).setOnClickListener(new MainTabThreeListener(this));
        findViewById(R.id.btnPattern).setOnClickListener(new MainTabFourListener(this));
        findViewById(R.id.btnEdit).setOnClickListener(new MainTabFiveListener(this));
        findViewById(R.id.btnWork).setOnClickListener(new MainWorkListener(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new MainMoreAppsListener(this));
    }

    /**
     * Without the permission to read images it asks for it (request code 52); with it, it opens
     * the album picker for the editor of selectedTab.
     */
    public static void openSelectedTab(MainActivity activity) {
        // From API 33 the image-only media permission is checked; below it, the general storage
        // read permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Returns right after the request, so a call without the permission only shows the
            // system prompt and the picker opens on a later call once it is granted.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 52);
            return;
        }
        String openFrom;
        switch (activity.selectedTab) {
            case 2:
                openFrom = "openProfile";
                break;
            case 3:
                openFrom = "openDrip";
                break;
            case 4:
                openFrom = "openPattern";
                break;
            // For example selectedTab 5, the adjust button in the class comment, ends here.
            default:
                openFrom = "openEdit";
                break;
        }
        // AlbumSelectActivity reads this extra under the same "openFrom" key and passes it on
        // unchanged.
        activity.startActivity(new Intent(activity, AlbumSelectActivity.class).putExtra("openFrom", openFrom));
    }
}
