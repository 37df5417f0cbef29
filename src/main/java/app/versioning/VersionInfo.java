/*
 * Builds a version string of name/version tokens from a fixed set captured at construction. It
 * appends any entries currently held in a shared CompositeHandler's set each time the full version
 * is asked for. The handler's target must be a non-null Set of LibraryVersion, since it is used
 * both as the lock and as the data; a handler built with kind 17 has a null target and makes
 * getFullVersion throw.
 */
package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final CompositeHandler lock;
    public final String versionString;

    public VersionInfo(Set<LibraryVersion> versions, CompositeHandler handler) {
        // Computed once, so later changes to the versions set passed in do not alter this string.
        this.versionString = joinVersions(versions);
        this.lock = handler;
    }

    /**
     * Joins entries as name/version separated by single spaces with no trailing space; {a/1, b/2}
     * gives "a/1 b/2", and an empty set gives "". Token order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder.append(version.libraryName).append('/').append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String getFullVersion() {
        Set<LibraryVersion> libraryVersions;
        CompositeHandler handler = this.lock;
        synchronized (handler.target) {
            libraryVersions = Collections.unmodifiableSet((Set<LibraryVersion>) handler.target);
        }
        // With no dynamic entries the fixed string is returned unchanged, avoiding a trailing
        // space.
        if (libraryVersions.isEmpty()) {
            return this.versionString;
        }
        // Example: a fixed string "a/1" and a shared set holding only b/2 produce "a/1 b/2".
        StringBuilder builder = new StringBuilder().append(this.versionString).append(' ');
        CompositeHandler compositeHandler = this.lock;
        synchronized (compositeHandler.target) {
            libraryVersions = Collections.unmodifiableSet((Set<LibraryVersion>) compositeHandler.target);
        }
        return builder.append(joinVersions(libraryVersions)).toString();
    }
}
