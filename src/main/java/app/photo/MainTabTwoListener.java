/*
 * Click handler that sets MainActivity.selectedTab to 2 and then calls the static openSelectedTab
 * with that activity.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.MainActivity;

public final class MainTabTwoListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTabTwoListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MainActivity mainActivity = this.activity;
        mainActivity.selectedTab = 2;
        MainActivity.openSelectedTab(mainActivity);
    }
}
