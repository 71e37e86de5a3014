// Stands in for a kotlinx.serialization format's decoder (a minified copy not in the tree): the
// descriptor of the value it reads.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class TypedDecoder {
    public SerialDescriptor descriptor;
}
