// Stand-in for the datatransport library's time source (Clock).
package app.time;

public interface Clock {
}
