/*
 * Holds one object in value and implements several callback and factory interfaces over it. Each
 * method casts value to the type it needs, so a holder works only for the methods that match what
 * it was built with. The splash flow stores a BackgroundTask for goToMain, onFailure expects a
 * PatternActivity, a() expects a Type and zza_2 expects an a6_2.
 */
package app.photo;

import android.content.Intent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.du1;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.js1;
import com.google.android.gms.internal.ads.ks1;
import com.google.android.gms.internal.ads.n70;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.wo1;
import com.google.android.gms.internal.ads.xo1;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.yr1;
import com.huawei.hmf.tasks.OnFailureListener;

import app.callback.ResponseCallback;
import app.factory.Factory;
import app.sticker.ActionCallback;
import solneza.profilephoto.activities.MainActivity;
import solneza.profilephoto.activities.PatternActivity;
import solneza.profilephoto.activities.SplashActivity;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

public final class ResultHolder implements ActionCallback, OnFailureListener, retrofit2.e_2, js1, nq0, Factory {
    /**
     * Shared by every method; a wrong runtime type shows up as ClassCastException at the call, not
     * at construction.
     */
    public Object value;

    public ResultHolder() {
    }

    public ResultHolder(Object value) {
        this.value = value;
    }

    /**
     * Stores only key; the wo1 and long arguments are ignored.
     */
    public ResultHolder(wo1 value, Object key, long data) {
        this.value = key;
    }

    /**
     * Kind 1 gets a new Object of its own; any other kind stores hl0.a, so all those holders share
     * one instance.
     */
    public ResultHolder(int kind) {
        if (kind != 1) {
            ex0 shared = hl0.a;
            this.value = shared;
            return;
        }
        this.value = new Object();
    }


    /**
     * The heading flag is always false; the returned holder wraps the CollectionItemInfo from
     * obtain().
     */
    public static ResultHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo;
        collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
        return new ResultHolder(collectionItemInfo);
    }


    @Override
    public Object get() {
        return value;
    }

    @Override
    public final Type a() {
        return ((Type) value);
    }


    /**
     * The g_2 built from call is both handed to the ResponseCallback given to call.E and returned,
     * so the caller receives it straight away.
     */
    @Override
    public final Object c(retrofit2.z_2 call) {
        retrofit2.g_2 adapter = new retrofit2.g_2(call);
        call.E(new ResponseCallback(this, 0, adapter));
        return adapter;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(((PatternActivity) value).getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires value to be a BackgroundTask whose target is a SplashActivity, as built in task
     * type 1; it opens MainActivity and finishes the splash screen.
     */
    public void goToMain() {
        ((SplashActivity) ((BackgroundTask) value).target).startActivity(new Intent((SplashActivity) ((BackgroundTask) value).target, MainActivity.class));
        ((SplashActivity) ((BackgroundTask) value).target).finish();
    }

    @Override
    public final void zza(Object data) {
        ((xo1) data).o();
    }


    /**
     * The three arguments go to the du1 constructor unchanged.
     */
    public du1 create(n70 data, int[] data2, y21 data3) {

        return new du1(data, data2, data3);
    }

    /**
     * Returns 1 only when the candidate's b equals the reference's k or ks1.c(reference) and
     * candidate.h(reference, false) is true, else 0; h is not called when neither key matches.
     */
    @Override
    public int zza_2(Object data) {
        boolean matched;
        matched = false;
        a6_2 reference;
        yr1 candidate;
        boolean sameKey;
        keyCheck:
        {
            candidate = (yr1) data;
            Pattern pattern = ks1.a;
            reference = (a6_2) this.value;
            String referenceKey = reference.k;
            String candidateKey = candidate.b;
            if (!candidateKey.equals(referenceKey)) {
                if (!candidateKey.equals(ks1.c(reference))) {
                    sameKey = false;
                    break keyCheck;
                }
            }

            sameKey = true;
        }

        if (sameKey && candidate.h(reference, false)) {
            matched = true;
        }

        return matched ? 1 : 0;
    }
}
