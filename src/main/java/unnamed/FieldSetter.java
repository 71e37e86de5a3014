/*
 * Interface for writing values keyed by a ConfigFlags source. Its setValue overloads take no
 * value, one to three ints, one or two longs, a ConfigValue or a boolean. It also has calls to
 * mark dirty, reset, finish and clear, the last with an optional int.
 */
package unnamed;

public interface FieldSetter {
    void markDirty (ConfigFlags flagSource);
    void reset (ConfigFlags flagSource);
    void finish (ConfigFlags flagSource);
    void setValue (ConfigFlags flagSource);
    void setValue (ConfigFlags flagSource, int value);
    void setValue (ConfigFlags flagSource, int value1, int value2);
    void setValue (ConfigFlags flagSource, int value1, int value2, int value3);
    void setValue (ConfigFlags flagSource, long value);
    void setValue (ConfigFlags flagSource, long value1, long value2);
    void setValue (ConfigFlags flagSource, ConfigValue value);
    void setValue (ConfigFlags flagSource, boolean value);
    void clearValue (ConfigFlags flagSource);
    void clearValue (ConfigFlags flagSource, int value);
}
