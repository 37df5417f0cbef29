// Stand-in for AndroidX core's obfuscated TypefaceCompat style extractor: weight and italic of an entry.
package d0;

public interface m_2 {
    int i(Object entry);

    boolean j(Object entry);
}
