/*
 * Click handler that sets MainActivity.selectedTab to 3 and then calls the static openSelectedTab
 * with that activity.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.MainActivity;

public final class MainTabThreeListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTabThreeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MainActivity mainActivity = this.activity;
        mainActivity.selectedTab = 3;
        MainActivity.openSelectedTab(mainActivity);
    }
}
