// Stand-in for Glide's obfuscated MultiModelLoaderFactory: returns the loader it holds for a model and data class.
package o2;

import java.util.Arrays;
import java.util.HashMap;

public class y_2 {
    public final HashMap<Object, s> loaders = new HashMap<>();

    public s b(Class model, Class data) {
        return loaders.get(Arrays.asList(model, data));
    }
}
