// Stand-in for an obfuscated base class of the measurement SDK (com.google.android.gms.internal.measurement).
package com.google.android.gms.internal.measurement;

public abstract class o0_2 {
}
