/*
 * Exposes the DefaultShapeSet singleton as a shared default constant.
 */
package unnamed;

public interface ProvidedValues {
    public static final DefaultShapeSet DEFAULT_VALUE = DefaultShapeSet.INSTANCE;
}
