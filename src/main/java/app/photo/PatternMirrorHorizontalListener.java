package app.photo;

import android.view.View;

import solneza.profilephoto.activities.PatternActivity;

import app.effect.EffectUtils;

public final class PatternMirrorHorizontalListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternMirrorHorizontalListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mirrors bgImage left to right. PatternMirrorVerticalListener mirrors the same view top to bottom.
        EffectUtils.mirror(activity.bgImage, 1);
    }
}
