package unnamed;

import java.io.IOException;

public interface SectionWriter {
    void write(DataSink sink, int value) throws IOException;
}
