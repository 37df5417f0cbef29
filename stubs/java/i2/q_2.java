// Stand-in for Glide's obfuscated Transformation interface.
package i2;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import k2.e0_2;

public interface q_2 {
    e0_2 b(h_2 context, e0_2 resource, int outWidth, int outHeight);

    void a(MessageDigest messageDigest);
}
