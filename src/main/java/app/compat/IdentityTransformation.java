/*
 * A Glide transformation that returns the resource it receives, ignoring the context and requested
 * size, so it fits anywhere a Transformation is required.
 */
package app.compat;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** A transformation that returns the given resource unchanged. */
public final class IdentityTransformation implements Transformation<Object> {

  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final Resource<Object> transform(Context context, Resource<Object> resource,
                            int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Writes no bytes into the digest, so this transformation adds nothing to the cache key.
   */
  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
