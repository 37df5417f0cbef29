package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

import app.effect.EffectUtils;

public final class PatternTwoEffectListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternTwoEffectListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Applies effect 2 to bgImage. PatternOneEffectListener applies effect 1 to the same view.
        EffectUtils.applyEffect(activity.bgImage, 2);
    }
}
