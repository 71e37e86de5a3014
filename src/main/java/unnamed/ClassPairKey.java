/*
 * Holds two Class objects and a TypeConverter in final fields, each assigned once by the
 * constructor.
 */
package unnamed;

public final class ClassPairKey {

    public ClassPairKey(Class firstClass, Class secondClass, TypeConverter converter) {
        this.converter = converter;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    public final TypeConverter converter;
    public final Class firstClass;
    public final Class secondClass;
}
