// Stand-in for Firebase's obfuscated LibraryVersionComponent.VersionExtractor.
package app.versioning;

public interface e_2 {
}
