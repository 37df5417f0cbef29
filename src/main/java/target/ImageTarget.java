package target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of the app: a loaded resource is handed to the one-argument onResourceReady.
 */
public abstract class ImageTarget extends CustomTarget<Object> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }
}
