package unnamed;

import android.content.Context;

import java.io.File;

public final class DirectorySizer {
    public final Context context;

    // Size in bytes of a file, or the summed size of everything below a directory.
    public static long directorySize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] children = file.listFiles();
        long size = 0;
        if (children != null) {
            for (File child : children) {
                size += directorySize(child);
            }
        }
        return size;
    }

    public DirectorySizer(Context context) {
        this.context = context;
    }
}
