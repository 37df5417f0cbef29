// Stand-in for the datatransport library's WorkInitializer.
package app.uploader;

public class WorkInitializer {
}
