// Stand-in for the Play Core library's tagged Logger.
package app.logging;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
