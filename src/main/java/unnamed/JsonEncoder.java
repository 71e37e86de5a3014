/*
 * Extends the kotlinx.serialization Encoder with a codec accessor and a method that writes a JSON
 * element directly.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, ArrayEncoder {
  JsonCodec getCodec();

  public void encodeJsonElement(kotlinx.serialization.json.b element);
}
