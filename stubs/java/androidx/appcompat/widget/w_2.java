// Stand-in for the Google Mobile Ads SDK's obfuscated ad query info (R8 put it in this package): query, pubId, extras, app version.
package androidx.appcompat.widget;

public class w_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
}
