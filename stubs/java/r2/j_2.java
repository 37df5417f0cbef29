// Stand-in for Glide's obfuscated DefaultImageHeaderParser.Reader.EndOfFileException.
package r2;

import java.io.IOException;

public class j_2 extends IOException {
    public j_2() {
        super("Unexpectedly reached end of a file");
    }
}
