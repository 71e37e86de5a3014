package unnamed;

import java.io.File;

public interface FileCallback {
    void onFile(File file);
}
