// Stands in for the AWS SDK for Kotlin's object descriptor builder (smithy-kotlin's
// SdkObjectDescriptor.Builder, kind 13 of a minified merged class not in the tree): the fields of one
// object, each tagged by its position.
package unnamed;

import java.util.ArrayList;

public class DocumentBuilder {
    public final ArrayList<FieldDescriptor2> fields = new ArrayList<>();

    public DocumentBuilder(byte kind) {
    }

    public void add(FieldDescriptor2 field) {
        field.tag = fields.size() + 1;
        fields.add(field);
    }
}
