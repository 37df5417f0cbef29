package host;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.editor.ui.DetailSelectionListener;
import app.photo.DripImageTarget;
import solneza.profilephoto.activities.DripActivity;
import solneza.profilephoto.model.Datum;

/**
 * Holds the activity a list hands its picks to. WorkActivity's FileAdapter reads activity on a
 * tap. As the drip editor's style listener, pick i loads style i's back layer (iDrip.json's first
 * list) into backImage and its front layer (the second list, same index) into frontImage.
 */
public final class ActivityHost implements DetailSelectionListener {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDetailSelected(int index) {
        // activity must be a DripActivity here, or this cast throws.
        DripActivity dripActivity = (DripActivity) this.activity;
        Datum back = dripActivity.dripModel.getData().get(0);
        Datum front = dripActivity.dripModel.getData().get(1);
        RequestBuilder backBuilder = Glide.with(dripActivity).asBitmap().load("https://i.postimg.cc/" + back.getProductDetails().get(index).getImage());
        backBuilder.into(new DripImageTarget(dripActivity, 0));
        RequestBuilder frontBuilder = Glide.with(dripActivity).asBitmap().load("https://i.postimg.cc/" + front.getProductDetails().get(index).getImage());
        frontBuilder.into(new DripImageTarget(dripActivity, 1));
    }
}
