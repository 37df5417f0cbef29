package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

import app.effect.EffectUtils;

public final class PatternOneEffectListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternOneEffectListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Applies effect 1 to bgImage. PatternTwoEffectListener applies effect 2 to the same view.
        EffectUtils.applyEffect(activity.bgImage, 1);
    }
}
