package app.photo;

import android.view.View;

import app.effect.EffectUtils;
import solneza.profilephoto.activities.ProfileActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileMenuClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click applies EffectUtils effect 1 to the profile background view.
        EffectUtils.applyEffect(this.activity.backgroundView, 1);
    }
}
