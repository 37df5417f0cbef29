// Stand-in for Material's CircularRevealWidget delegate interface.
package app.reveal;

public interface CircularRevealDelegate {
}
