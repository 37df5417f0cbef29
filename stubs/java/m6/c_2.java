// Stand-in for Firebase's obfuscated @Lightweight executor qualifier.
package m6;

public @interface c_2 {
}
