// Stand-in for Glide's obfuscated ByteArrayLoader.Converter: data class and conversion of bytes.
package o2;

public interface c_2 {
    Class b();

    Object o(byte[] bytes);
}
