/*
 * Writes fields keyed by a FieldDescriptor, with overloads for objects and several primitive
 * types; each call returns a ValueWriter for chaining and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter
{

    public abstract ValueWriter writeObject(FieldDescriptor descriptor, Object obj) throws IOException;

    public abstract ValueWriter writeBoolean(FieldDescriptor descriptor, boolean flag) throws IOException;

    public abstract ValueWriter writeInt(FieldDescriptor descriptor, int i) throws IOException;

    public abstract ValueWriter writeDouble(FieldDescriptor descriptor, double d) throws IOException;

    public abstract ValueWriter writeLong(FieldDescriptor descriptor, long l) throws IOException;
}
