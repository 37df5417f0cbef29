// Stand-in for a callback interface of the app's bundled libraries (R8 merged it into ResultHolder); no members are called.
package app.sticker;

public interface ActionCallback {
}
