/*
 * Click handler that sets MainActivity.selectedTab to 5 and then calls the static openSelectedTab
 * with that activity.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.MainActivity;

public final class MainTabFiveListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTabFiveListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MainActivity mainActivity = this.activity;
        mainActivity.selectedTab = 5;
        MainActivity.openSelectedTab(mainActivity);
    }
}
