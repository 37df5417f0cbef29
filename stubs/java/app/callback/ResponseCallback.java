// Stand-in for Retrofit's future-completing Callback: keeps its owner, kind and adapter.
package app.callback;

public final class ResponseCallback {
    public final Object owner;
    public final int kind;
    public final Object adapter;

    public ResponseCallback(Object owner, int kind, Object adapter) {
        this.owner = owner;
        this.kind = kind;
        this.adapter = adapter;
    }
}
