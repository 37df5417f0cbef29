// Stand-in for Glide's obfuscated ImageHeaderParserUtils.TypeReader.
package i2;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface i_2 {
    ImageHeaderParser.ImageType r(ImageHeaderParser parser) throws IOException;
}
