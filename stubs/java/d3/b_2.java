// Stand-in for Firebase's obfuscated version extractor; a chooses the value read from the Context.
package d3;

import app.versioning.e_2;

public final class b_2 implements e_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
