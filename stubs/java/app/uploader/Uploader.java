// Stand-in for the datatransport library's Uploader.
package app.uploader;

public class Uploader {
}
