// Stands in for the AWS SDK for Kotlin's serde field descriptor (smithy-kotlin's SdkFieldDescriptor;
// the AWS SDK for Kotlin and its minified copy are not in the build): a field's kind, traits and tag.
package unnamed;

public class FieldDescriptor2 {
    public final Object kind;
    public final Object traits;
    public int tag;

    public FieldDescriptor2(Object kind, Object traits) {
        this.kind = kind;
        this.traits = traits;
    }
}
