/*
 * Function0 supplier for a PluginGeneratedSerialDescriptor. The kind byte picks what it computes:
 * 0 gives the child serializers, 1 gives the type-parameter descriptors, and any other value gives
 * DescriptorUtils.combine applied to the descriptor and its type-parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorSupplier implements Function0 {
    public final byte kind;
    public final PluginGeneratedSerialDescriptor owner;

    public DescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, byte kind) {
        this.kind = kind;
        this.owner = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KSerializer[] serializers;
        switch (this.kind) {
            case 0:
                GeneratedSerializer generatedSerializer = this.owner.owner;
                // Falls back to ConnectionCallback.EMPTY_SERIALIZERS when there is no generated
                // serializer or its array is null.
                return (generatedSerializer == null || (serializers = generatedSerializer.childSerializers()) == null) ? ConnectionCallback.EMPTY_SERIALIZERS : serializers;
            case 1:
                GeneratedSerializer generatedSerializer2 = this.owner.owner;
                ArrayList arrayList;
                // Maps each type-parameter serializer to its descriptor, keeping their order; a
                // missing serializer or array passes null to toDescriptorArray.
                if (generatedSerializer2 != null && (serializers = generatedSerializer2.typeParametersSerializers()) != null) {
                    arrayList = new ArrayList(serializers.length);
                    for (KSerializer kSerializer : serializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                } else {
                    arrayList = null;
                }
                return CoroutineUtils2.toDescriptorArray(arrayList);
            default:
                // Reading typeParameterDescriptors through getValue also forces that lazy value to
                // be computed if it has not been yet.
                return DescriptorUtils.combine(this.owner, (SerialDescriptor[]) this.owner.typeParameterDescriptors.getValue());
        }
    }
}
