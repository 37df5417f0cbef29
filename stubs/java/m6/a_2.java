// Stand-in for Firebase's obfuscated @Background executor qualifier.
package m6;

public @interface a_2 {
}
