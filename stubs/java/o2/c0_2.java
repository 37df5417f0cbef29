// Stand-in for Glide's obfuscated UriLoader.LocalUriFetcherFactory.
package o2;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface c0_2 {
    e_2 f(Uri uri);
}
