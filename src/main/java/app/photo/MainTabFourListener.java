/*
 * Click handler that sets MainActivity.selectedTab to 4 and then calls the static openSelectedTab
 * with that activity.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.MainActivity;

public final class MainTabFourListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTabFourListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MainActivity mainActivity = this.activity;
        mainActivity.selectedTab = 4;
        MainActivity.openSelectedTab(mainActivity);
    }
}
