package app.photo;

import android.view.View;

import solneza.profilephoto.activities.ProfileActivity;

import app.effect.EffectUtils;

public final class ProfileTwoEffectListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileTwoEffectListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Applies effect 2 to backgroundView, the same view the seek bars rotate and tint.
        EffectUtils.applyEffect(activity.backgroundView, 2);
    }
}
