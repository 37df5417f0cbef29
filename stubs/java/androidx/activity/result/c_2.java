// Stand-in for an obfuscated AndroidX holder (androidx.activity.result.c_2) used as the pre-API-25 InputContentInfoCompat: keeps its values.
package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;

public final class c_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public c_2(Uri a, ClipDescription b, Uri c, int d, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
