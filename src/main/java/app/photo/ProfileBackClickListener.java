/*
 * Forwards a click to the ProfileActivity's onBackPressed, so this view behaves like the system
 * back button.
 */
package app.photo;

import android.view.View;

import solneza.profilephoto.activities.ProfileActivity;

public final class ProfileBackClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
