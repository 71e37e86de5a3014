/*
 * A decoder that also gives access to its JSON configuration and its underlying reader.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public interface JsonInputDecoder extends Decoder, Decoder2 {
    JsonCodec getJson();

    kotlinx.serialization.json.b getReader();
}
