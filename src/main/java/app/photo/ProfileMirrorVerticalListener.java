package app.photo;

import android.view.View;

import solneza.profilephoto.activities.ProfileActivity;

import app.effect.EffectUtils;

public final class ProfileMirrorVerticalListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileMirrorVerticalListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors backgroundView top to bottom, the same view the seek bars rotate and tint.
        EffectUtils.mirror(activity.backgroundView, 2);
    }
}
