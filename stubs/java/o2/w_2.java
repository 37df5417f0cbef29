// Stand-in for Glide's obfuscated ResourceLoader: keeps its resources and the uri loader it wraps.
package o2;

import android.content.res.Resources;

public final class w_2 implements s {
    public final Resources resources;
    public final s uriLoader;

    public w_2(Resources resources, s uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
