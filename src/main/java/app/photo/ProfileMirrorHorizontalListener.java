package app.photo;

import android.view.View;

import app.effect.EffectUtils;
import solneza.profilephoto.activities.ProfileActivity;

public final class ProfileMirrorHorizontalListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileMirrorHorizontalListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click mirrors the profile background view left to right, or turns it back.
        EffectUtils.mirror(this.activity.backgroundView, 1);
    }
}
