package sorting;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Order of the saved works; kind 2 puts the newest file (last modified) first.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;
    public final Context context;

    public FileComparator(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
