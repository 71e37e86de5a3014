package unnamed;

import java.io.IOException;

public interface ImageDecoder2 {
    boolean canDecode(Object source, DecodeOptions decodeOptions) throws IOException;

    Resource decode(Object source, int width, int height, DecodeOptions decodeOptions) throws IOException;
}
