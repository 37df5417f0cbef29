// Stand-in for the datatransport library's event Scheduler.
package app.scheduling;

public interface Scheduler {
}
