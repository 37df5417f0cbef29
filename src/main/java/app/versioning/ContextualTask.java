/*
 * Resolves a component from a g4_2 container in one of two ways chosen by kind. Kind 0 treats
 * payload as an extractor whose selector a picks a string computed from the container's Context.
 * It then returns that string paired with name as a LibraryVersion. Any other kind treats payload
 * as a p6.b_2 and runs its factory f inside a Trace section labelled by name.
 */
package app.versioning;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.g4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import app.versioning.e_2;

public final class ContextualTask implements p6.e_2 {
    public final int kind;
    public final String name;
    /**
     * Its type depends on kind: a d3.b_2 extractor for kind 0, a p6.b_2 component otherwise; a
     * mismatch throws ClassCastException.
     */
    public final Object payload;

    @Override
    public final Object i(g4_2 container) {
        int kind = this.kind;
        String name = this.name;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                e_2 extractor = (e_2) payload;
                Context context = (Context) container.a(Context.class);
                String version;
                // Selector 12 gives the target SDK and 13 the minimum SDK. 14 gives the device
                // form factor, and any other value gives the installer package passed through
                // FirebaseCommonRegistrar.a.
                switch (((d3.b_2) extractor).a) {
                    case 12: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        // A missing ApplicationInfo yields an empty string, because LibraryVersion
                        // rejects a null version.
                        version = "";
                        break;
                    }
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion exists from API 24; older devices give "".
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        version = "";
                        break;
                    }
                    case 14: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in a fixed order (television, watch, automotive, then
                        // embedded on API 26+ only) and the first match wins; a device matching
                        // none yields "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                            break;
                        }
                        version = "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // getInstallerPackageName returns null when the installer is unknown,
                        // which maps to an empty string rather than a null version.
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        version = "";
                        break;
                    }
                }
                return new LibraryVersion(name, version);

            default:
                p6.b_2 component = (p6.b_2) payload;
                // The try/finally pairs endSection with beginSection even when the component
                // factory throws, so the trace section is always closed.
                try {
                    Trace.beginSection(name);
                    return component.f.i(container);
                }
                finally {
                    Trace.endSection();
                }
        }
    }

    public ContextualTask(int kind, String name, Object payload) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }
}
