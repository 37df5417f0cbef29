// Stand-in for Glide's obfuscated ByteArrayLoader: keeps its converter.
package o2;

public final class d0_2 implements s {
    public final c_2 converter;

    public d0_2(c_2 converter) {
        this.converter = converter;
    }
}
