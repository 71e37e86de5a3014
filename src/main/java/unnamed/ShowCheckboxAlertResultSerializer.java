package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShowCheckboxAlertResultSerializer implements StructSerializer {
    public static final ShowCheckboxAlertResultSerializer INSTANCE = new ShowCheckboxAlertResultSerializer();
    public static final GeneratedClassDescriptor DESCRIPTOR;

    static {
        GeneratedClassDescriptor descriptor = new GeneratedClassDescriptor("co.vellezo.offerwall.base.ui.web.result.ShowCheckboxAlertResult", INSTANCE, 2);
        descriptor.addElement("isChecked", false);
        descriptor.addElement("result", false);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BoolSerializer.INSTANCE, BoolSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        GeneratedClassDescriptor descriptor = DESCRIPTOR;
        StructureDecoder c = decoder.beginStructure(descriptor);
        boolean reading = true;
        int mask = 0;
        boolean isChecked = false;
        boolean result = false;
        while (reading) {
            int o = c.decodeElementIndex(descriptor);
            if (o == -1) {
                reading = false;
            } else if (o == 0) {
                isChecked = c.decodeBooleanElement(descriptor, 0);
                mask |= 1;
            } else if (o == 1) {
                result = c.decodeBooleanElement(descriptor, 1);
                mask |= 2;
            } else {
                SerializationErrors.throwUnknownField(o);
                return null;
            }
        }
        c.endStructure(descriptor);
        return new ShowCheckboxAlertResult(mask, isChecked, result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShowCheckboxAlertResult showCheckboxAlertResult = (ShowCheckboxAlertResult) value;
        encoder.getClass();
        showCheckboxAlertResult.getClass();
        GeneratedClassDescriptor descriptor = DESCRIPTOR;
        StructureEncoder c = encoder.beginStructure(descriptor);
        c.encodeBooleanElement(descriptor, 0, showCheckboxAlertResult.isChecked);
        c.encodeBooleanElement(descriptor, 1, showCheckboxAlertResult.result);
        c.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
