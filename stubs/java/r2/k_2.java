// Stand-in for Glide's obfuscated DefaultImageHeaderParser.Reader: skip, unsigned byte, unsigned short, read.
package r2;

import java.io.IOException;

public interface k_2 {
    long d(long count) throws IOException;

    short g() throws IOException;

    int m() throws IOException;

    int q(int length, byte[] buffer) throws IOException;
}
