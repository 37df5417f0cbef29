// Stand-in for Glide's obfuscated ModelLoaderFactory: build from the registry, and teardown.
package o2;

public interface t_2 {
    s t(y_2 registry);

    void l();
}
