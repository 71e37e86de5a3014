/*
 * Converts GetConfigResult to and from kotlinx.serialization's encoded form as a structure of five
 * fields. The static descriptor fixes the field names and their indexes 0 to 4. childSerializers,
 * deserialize and serialize all rely on that same order: booleans at 0 and 4, nullable values at 1
 * to 3, with GetConfigResult.serializers[2] handling the button type. Decoding accepts fields in
 * whatever order the decoder reports them. It passes a bitmask of the fields that arrived to the
 * GetConfigResult constructor.
 */
package unnamed;

import co.vellezo.offerwall.VellezoButtonType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class GetConfigResultSerializer implements GeneratedSerializer {
    public static final GetConfigResultSerializer INSTANCE = new GetConfigResultSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 5 is the element count; the addElement calls below must match it and the index order
        // used when encoding and decoding.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("co.vellezo.offerwall.base.ui.web.result.GetConfigResult", INSTANCE, 5);
        serialDescriptor.addElement("prepareViewHidden", false);
        serialDescriptor.addElement("offerwallListTitle", false);
        serialDescriptor.addElement("navigationHelpButtonType", false);
        serialDescriptor.addElement("listType", false);
        serialDescriptor.addElement("enablePopupBannerExtension", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries line up with descriptor indexes, and positions 1 to 3 are wrapped as nullable,
        // so null values are allowed there.
        return new KSerializer[]{(KSerializer) BooleanSerializer.INSTANCE, (KSerializer) BuiltinSerializers.nullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializers.nullable((KSerializer) GetConfigResult.serializers[2]), (KSerializer) BuiltinSerializers.nullable(StringSerializer.INSTANCE), (KSerializer) BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        PluginGeneratedSerialDescriptor descriptor = GetConfigResultSerializer.descriptor;
        Decoder2 beginStructure = decoder.b(descriptor);
        KSerializer[] serializerArr = GetConfigResult.serializers;
        boolean decoding = true;
        // Each decoded field sets its own bit, index i giving 1 << i; if only fields 0 and 3
        // arrive, the mask is 1 | 8 = 9. The locals below keep their initial values for any field
        // whose bit stays clear.
        int seenMask = 0;
        boolean prepareViewHidden = false;
        boolean enablePopupBannerExtension = false;
        String offerwallListTitle = null;
        VellezoButtonType navigationHelpButtonType = null;
        String listType = null;
        while (decoding) {
            // The decoder chooses the field order, and -1 ends the loop, so a field may be skipped
            // or arrive after a later one.
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                prepareViewHidden = beginStructure.decodeBooleanElement(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                offerwallListTitle = (String) beginStructure.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, offerwallListTitle);
                seenMask |= 2;
            } else if (index == 2) {
                navigationHelpButtonType = (VellezoButtonType) beginStructure.decodeNullableElement(descriptor, 2, serializerArr[2], navigationHelpButtonType);
                seenMask |= 4;
            } else if (index == 3) {
                listType = (String) beginStructure.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, listType);
                seenMask |= 8;
            } else if (index == 4) {
                enablePopupBannerExtension = beginStructure.decodeBooleanElement(descriptor, 4);
                seenMask |= 16;
            } else {
                // An index outside 0 to 4 goes to SerializationErrors.unknownIndex, and the method
                // returns null without reaching endStructure.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        beginStructure.endStructure(descriptor);
        // seenMask is handed over together with the values, so the constructor receives which
        // fields were present.
        return new GetConfigResult(seenMask, prepareViewHidden, offerwallListTitle, navigationHelpButtonType, listType, enablePopupBannerExtension);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return INSTANCE.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        GetConfigResult value = (GetConfigResult) o;
        encoder.getClass();
        value.getClass();
        PluginGeneratedSerialDescriptor descriptor = GetConfigResultSerializer.descriptor;
        ArrayEncoder beginStructure = encoder.b(descriptor);
        KSerializer[] serializerArr = GetConfigResult.serializers;
        // Every field is handed to the encoder on each call, in index order, with nulls included
        // for indexes 1 to 3.
        beginStructure.encodeBooleanElement(descriptor, 0, value.prepareViewHidden);
        beginStructure.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, value.offerwallListTitle);
        beginStructure.encodeNullableElement(descriptor, 2, serializerArr[2], value.navigationHelpButtonType);
        beginStructure.encodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, value.listType);
        beginStructure.encodeBooleanElement(descriptor, 4, value.enablePopupBannerExtension);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // GetConfigResult takes no type parameters, so the shared empty array is returned.
        return SerializerArrays.EMPTY;
    }
}
