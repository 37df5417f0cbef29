package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

import app.effect.EffectUtils;

public final class PatternMirrorVerticalListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternMirrorVerticalListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors bgImage top to bottom. PatternMirrorHorizontalListener mirrors the same view left to right.
        EffectUtils.mirror(activity.bgImage, 2);
    }
}
