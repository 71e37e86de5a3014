/*
 * Abstract source of a KSerializer chosen from a list of type arguments.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerProvider {
	public abstract KSerializer serializerFor(List typeArgs);
}
