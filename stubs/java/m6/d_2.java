// Stand-in for Firebase's obfuscated @UiThread executor qualifier.
package m6;

public @interface d_2 {
}
