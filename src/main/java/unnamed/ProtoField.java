package unnamed;

public abstract class ProtoField {
    public final int index;
    public final FieldTable descriptor;
    public final int number;
    public final FieldInfo fieldDescriptor;

    public ProtoField(int index, FieldTable descriptor, int number) {
        this.index = index;
        this.descriptor = descriptor;
        this.number = number;
        this.fieldDescriptor = descriptor.fields[number];
    }

    public boolean matches(ProtoField other) {
        TypedProtoField typedOther = (TypedProtoField) other;
        return false;
    }

    public abstract int getTag();

}
