/*
 * Stateless ComparisonStrategy built with argument 0, kept as a single instance across Java
 * serialization.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableNoop extends ComparisonStrategy implements Serializable {
    public static final SerializableNoop INSTANCE = new SerializableNoop();
    private static final long serialVersionUID = 1;

    /**
     * Deserializing returns the shared INSTANCE rather than a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    public SerializableNoop() {
        super(0);
    }
}
