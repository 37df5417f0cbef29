/*
 * Acts as one adapter behind many callback interfaces, keeping a single untyped target that each
 * method casts to the type it needs. Depending on the caller, the target is an InputStream for the
 * byte-reading methods, a ByteBuffer, ContentResolver or Resources for loader methods, a menu
 * presenter or Toolbar for menu callbacks, a SideSheetBehavior, a DripActivity, or a Set of
 * LibraryVersion used by VersionInfo. The kind tag chosen by the constructor is read only by t and
 * logEvent. Calling a method whose cast does not match the stored target throws
 * ClassCastException.
 */
package app.versioning;

import a0.x_2;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p1_2;

import c0.g_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.internal.ads.qv;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import d0.m_2;

import solneza.profilephoto.activities.DripActivity;

import i2.i_2;

import j.c0_2;
import j.j0_2;
import j.n_2;
import j.p_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import o2.d0_2;
import o2.s;
import o2.t_2;
import o2.w_2;
import o2.y_2;

import p4.i3_2;
import p4.k5_2;
import p4.m2_2;
import p4.x2_2;
import p4.x3_2;

import r2.j_2;
import r2.k_2;

public final class CompositeHandler implements p1_2, c0_2, n_2, m_2, i_2, o2.c_2, t_2, o2.c0_2, k_2, u6_2, y3.k_2, a5.a_2, r7.b_2, OnSuccessListener {
    /**
     * Volatile, so a reference written by one thread is seen by readers on other threads.
     */
    public static volatile CompositeHandler instance;
    /**
     * Holds no fixed type; every method casts it, and a null target makes any dereferencing method
     * throw NullPointerException.
     */
    public Object target;
    public int kind;

    /**
     * Kind 26 with a null target, so every method that uses target fails until the field is set.
     */
    public CompositeHandler() {
        this.kind = 26;
    }

    public CompositeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CompositeHandler(MaterialButtonToggleGroup target) {
        this(24, target);
    }

    public CompositeHandler(SideSheetBehavior target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Preconditions.checkNotNull throws at construction if target is null, instead of failing
     * later in logEvent.
     */
    public CompositeHandler(x2_2 target) {
        this.kind = 21;
        Preconditions.checkNotNull(target);
        this.target = target;
    }

    /**
     * Kind 17 keeps target null; every other kind gets an empty HashSet, the shape VersionInfo
     * locks on and reads as a Set of LibraryVersion.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        if (kind != 17) {
            this.target = new HashSet();
        } else {
            this.target = null;
        }
    }

    /**
     * Kind 7; the API level decides which holder wraps the same three arguments, with o0.f_2 used
     * from API 25 upward.
     */
    public CompositeHandler(Uri target, ClipDescription clipDescription, Uri uri) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new o0.f_2(target, clipDescription, uri);
        } else {
            this.target = new androidx.activity.result.c_2(target, clipDescription, uri, 6, 0);
        }
    }

    /**
     * For a j0_2 menu, calls c(false) on menu.k() first, then forwards the close to the
     * presenter's callback e when one is set.
     */
    @Override
    public final void a(p_2 menu, boolean closing) {
        if (menu instanceof j0_2) {
            menu.k().c(false);
        }
        c0_2 callback = ((androidx.appcompat.widget.m_2) this.target).e;
        if (callback != null) {
            callback.a(menu, closing);
        }
    }

    @Override
    public final Class b() {
        return ByteBuffer.class;
    }

    @Override
    public final void c() {
    }

    /**
     * Loops because InputStream.skip may skip fewer bytes than asked. When skip makes no progress,
     * it reads one byte to tell end of stream from a stall and counts that byte as skipped.
     * Example: count 10 with skip returning 4, then 0, then a successful read, then skip returning
     * 5 leaves remaining 0 and returns 10. A negative count returns 0 without touching the stream.
     */
    @Override
    public final long d(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = ((InputStream) this.target).skip(remaining);
            if (skip <= 0) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    @Override
    public final void e(w6_2 value) {
        ((qv) this.target).c(value);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 f(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Returns one unsigned byte in 0..255 and throws j_2 at end of stream instead of returning -1.
     */
    @Override
    public final short g() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new j_2();
    }

    /**
     * Takes the width m minus l and n, clamped at zero. For example m=300, l=20 and n=10 give 270,
     * and any case where l+n exceeds m gives 0.
     */
    public final int getAvailableHeight() {
        return Math.max(0, getSheetWidth() - ((SideSheetBehavior) this.target).l - ((SideSheetBehavior) this.target).n);
    }

    public final int getSheetWidth() {
        return ((SideSheetBehavior) this.target).m;
    }

    @Override
    public final void h(float value) {
    }

    @Override
    public final int i(Object obj) {
        return ((g_2) obj).b;
    }

    @Override
    public final boolean j(Object obj) {
        return ((g_2) obj).c;
    }

    /**
     * Returns false for the presenter's own menu c. Otherwise it casts menu to j0_2, throwing
     * ClassCastException for other types, and returns the callback's answer, or false when no
     * callback is set.
     */
    @Override
    public final boolean k(p_2 menu) {
        if (menu == ((androidx.appcompat.widget.m_2) this.target).c) {
            return false;
        }
        androidx.appcompat.widget.m_2 menuPresenter = (androidx.appcompat.widget.m_2) this.target;
        j0_2 localMenu = (j0_2) menu;
        localMenu.A.getClass();
        menuPresenter.getClass();
        c0_2 callback = ((androidx.appcompat.widget.m_2) this.target).e;
        return callback != null && callback.k(menu);
    }

    @Override
    public final void l() {
    }

    /**
     * Big-endian 16-bit read that relies on Java evaluating the left g() first. Bytes 0x12 then
     * 0x34 give 0x1234 (4660), and end of stream on either byte throws j_2.
     */
    @Override
    public final int m() throws IOException {
        return (g() << 8) | g();
    }

    @Override
    public final void n(p_2 menu) {
        // The iterator runs over a newly created empty list, so the loop body and its throw are
        // never reached.
        if (!((Toolbar) this.target).isOverflowMenuShowing()) {
            // This Toolbar version keeps no menu providers to prepare.
            Iterator it = new CopyOnWriteArrayList().iterator();
            if (it.hasNext()) {
                Object next = it.next();
                x_2.w(next);
                throw null;
            }
        }
        ((Toolbar) this.target).getClass();
    }

    @Override
    public final Object o(byte[] bytes) {
        // ByteBuffer.wrap shares the array, so later writes to bytes show through the returned
        // buffer.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * A non-null segmentation result publishes its foreground in the static
     * DripActivity.editedBitmap and displays it. A null result only shows a short "Fail" toast,
     * leaving editedBitmap unchanged.
     */
    @Override
    public final void onSuccess(Object obj) {
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        if (segmentation != null) {
            Bitmap foreground = segmentation.getForeground();
            DripActivity.editedBitmap = foreground;
            DripActivity dripActivity = (DripActivity) this.target;
            dripActivity.resultImage.setImageBitmap(foreground);
            return;
        }
        Toast.makeText(((DripActivity) this.target).getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean p(p_2 menu, MenuItem item) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * Fills buffer from offset 0 up to length bytes, looping over short reads and stopping at end
     * of stream. It throws j_2 only if the stream ended before any byte arrived. Example: length 8
     * with reads of 5 and then -1 returns 5. Length 0 skips the loop, leaves read at 0 and returns
     * 0 without throwing.
     */
    @Override
    public final int q(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        while (total < length) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new j_2();
        }
        return total;
    }

    /**
     * The finally block runs a3.c_2.c on the buffer even when getType throws.
     */
    @Override
    public final ImageHeaderParser.ImageType r(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType((ByteBuffer) this.target);
        } finally {
            a3.c_2.c((ByteBuffer) this.target);
        }
    }

    /**
     * Kind 14 builds a w_2 from the Resources target and the registry's
     * Uri-to-ParcelFileDescriptor loader; every other kind returns a d0_2 around this handler.
     */
    @Override
    public final s t(y_2 registry) {
        switch (this.kind) {
            case 14:
                return new w_2((Resources) this.target, registry.b(Uri.class, ParcelFileDescriptor.class));
            default:
                return new d0_2(this);
        }
    }

    /**
     * Kind 22 rejects a non-empty appId with IllegalStateException and otherwise records the event
     * with origin "auto" at the current time. Other kinds drop an empty-appId event, logging a
     * warning only when host l exists. A non-empty appId is posted as a j.g_2 task to zzl().w
     * rather than logged inline.
     */
    public final void logEvent(String appId, Bundle bundle, String eventName) {
        switch (this.kind) {
            case 22:
                if (!TextUtils.isEmpty(appId)) {
                    ((i3_2) ((x3_2) this.target).a).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                x3_2 source = (x3_2) this.target;
                ((d4.b_2) source.zzb()).getClass();
                source.E("auto", eventName, bundle, true, true, System.currentTimeMillis());
                return;
            default:
                if (TextUtils.isEmpty(appId)) {
                    i3_2 host = ((k5_2) this.target).l;
                    if (host != null) {
                        m2_2 logger = host.i;
                        i3_2.d(logger);
                        logger.f.c(eventName, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                ((k5_2) this.target).zzl().w(new j.g_2(this, appId, eventName, bundle, 8));
                return;
        }
    }
}
