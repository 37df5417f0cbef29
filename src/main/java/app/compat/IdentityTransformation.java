package app.compat;

import com.bumptech.glide.h_2;

import i2.q_2;

import java.security.MessageDigest;

import k2.e0_2;

/** A transformation that returns the given resource unchanged. */
public final class IdentityTransformation implements q_2 {

  /**
   * Shared instance. The class holds no state, so one object serves every caller.
   */
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final e0_2 b(h_2 context, e0_2 resource,
                            int outWidth, int outHeight) {
    // Returns the same resource whatever outWidth and outHeight are.
    return resource;
  }

  @Override
  public final void a(MessageDigest messageDigest) {
    // Do nothing.
  }
}
