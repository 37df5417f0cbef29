// Stand-in for Glide's obfuscated ImageHeaderParser interface: the image type of a buffer.
package i2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface f_2 {
    ImageHeaderParser.ImageType a(ByteBuffer buffer) throws IOException;
}
