// Stand-in for Firebase's obfuscated @Blocking executor qualifier.
package m6;

public @interface b_2 {
}
