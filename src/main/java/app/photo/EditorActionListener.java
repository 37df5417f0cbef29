package app.photo;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.view.EditorCanvasView;
import solneza.profilephoto.activities.EraseActivity;

/**
 * The erase canvas's action listener: when a lasso closes, the cut inside / cut outside buttons
 * pulse until one of them is pressed.
 */
public final class EditorActionListener implements EditorCanvasView.ActionListener {
    public final EraseActivity activity;

    public EditorActionListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLassoClosed() {
        Animation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(400L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        this.activity.cutInView.startAnimation(animation);
        this.activity.cutOutView.startAnimation(animation);
    }
}
