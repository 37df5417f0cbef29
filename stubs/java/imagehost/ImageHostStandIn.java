// Stand-in for the remote image host https://i.postimg.cc/ (not reachable here): serves its paths from stubs/imagehost/.
package imagehost;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A Glide ModelLoader that answers "https://i.postimg.cc/&lt;path&gt;" with the file
 * stubs/imagehost/&lt;path&gt; (relative to the working directory, the project root) and fails for a
 * path it doesn't have. Installed by the launcher and by tests, never by main code. GlideUrl loads
 * are replaced rather than prepended, so a failed path never falls through to a network fetch.
 */
public final class ImageHostStandIn<M> implements ModelLoader<M, InputStream> {
    public static final String HOST = "https://i.postimg.cc/";
    public static final File ROOT = new File("stubs/imagehost");

    public static void install(Context context) {
        Registry registry = Glide.get(context).getRegistry();
        registry.prepend(String.class, InputStream.class, new Factory<String>());
        registry.replace(GlideUrl.class, InputStream.class, new Factory<GlideUrl>());
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull M model, int width, int height, @NonNull Options options) {
        String url = model.toString();
        return new LoadData<>(new ObjectKey(url), new Fetcher(url));
    }

    @Override
    public boolean handles(@NonNull M model) {
        return model.toString().startsWith(HOST);
    }

    static final class Factory<M> implements ModelLoaderFactory<M, InputStream> {
        @NonNull
        @Override
        public ModelLoader<M, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ImageHostStandIn<>();
        }

        @Override
        public void teardown() {
        }
    }

    static final class Fetcher implements DataFetcher<InputStream> {
        final String url;
        InputStream stream;

        Fetcher(String url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            File file = url.startsWith(HOST) ? new File(ROOT, url.substring(HOST.length())) : null;
            if (file == null || !file.isFile()) {
                callback.onLoadFailed(new FileNotFoundException("image host has no " + url));
                return;
            }
            try {
                stream = new FileInputStream(file);
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
