package unnamed;

import co.vellezo.offerwall.common.utils.AODateUtils;

import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer();
    public static final AODateUtils formatter = AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ;
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Date date = (Date) value;
        encoder.encodeString(formatter.format(date));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String p = decoder.decodeString();
        return formatter.parseDate(p);
    }
}
