// Stand-in for the datatransport library's WorkScheduler.
package app.uploader;

public interface WorkScheduler {
}
