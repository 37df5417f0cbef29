// Stand-in for Glide's obfuscated ByteBufferUtil: rewinds a buffer.
package a3;

import java.nio.ByteBuffer;

public final class c_2 {
    public static ByteBuffer c(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
