/*
 * Holds an immutable pair of library name and version string, rejecting nulls at construction.
 * Equality and hashing both use the two fields, so equal instances collapse to one entry in a
 * HashSet.
 */
package app.versioning;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
        } else {
            throw new NullPointerException("Null libraryName");
        }
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) obj;
        return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the constant 1000003 in wrapping int arithmetic as ((h ^
        // 1000003) * 1000003) ^ v, which keeps it consistent with equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as LibraryVersion{libraryName=a, version=1}.
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return sb.append(this.version).append("}").toString();
    }
}
