package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class HandshakePayloadBuilder
{
    public static final Charset JSON_CHARSET = Charset.forName(StringFog.decrypt("", ""));
    public static final Charset HEADER_CHARSET = Charset.forName(StringFog.decrypt("", ""));
    public final RequestConfig requestConfig;
    public final RequestHandler requestHandler;
    public final TokenPair tokenPair;

    public HandshakePayloadBuilder(final RequestConfig requestConfig, final RequestHandler requestHandler, final TokenPair tokenPair) {
        super();
        this.requestConfig = requestConfig;
        this.requestHandler = requestHandler;
        this.tokenPair = tokenPair;
    }

    // Length-prefixed binary layout behind a fixed header; returns null when writing fails.
    public static byte[] encodePacket(final long value, final byte[] first, final byte[] second, final byte[] third, final byte[] payload) {
        try {
            final int size = first.length + 20 + second.length + 2 + third.length + 4 + payload.length;
            final ByteArrayOutputStream out = new ByteArrayOutputStream(size);
            final DataOutputStream out2 = new DataOutputStream(out);
            out2.write(StringFog.decrypt("", "").getBytes(HandshakePayloadBuilder.HEADER_CHARSET));
            out2.writeByte(1);
            out2.writeShort(1);
            out2.writeLong(value);
            out2.writeByte(2);
            out2.writeByte(2);
            out2.writeByte(1);
            out2.writeByte(first.length);
            out2.write(first);
            out2.writeByte(second.length);
            out2.write(second);
            out2.writeShort(third.length);
            out2.write(third);
            out2.writeInt(payload.length);
            out2.write(payload);
            out2.flush();
            return out.toByteArray();
        }
        catch (IOException ex) {
            PreconditionErrors.logError(StringFog.decrypt("", ""), ex);
            return null;
        }
    }

    public final byte[] buildJsonPayload(final String firstValue, final String secondValue, final long number, final Session session) {
        final TokenPair tokenPair = this.tokenPair;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt("", ""), firstValue);
            jsonObject.put(StringFog.decrypt("", ""), tokenPair.key);
            jsonObject.put(StringFog.decrypt("", ""), tokenPair.value);
            jsonObject.put(StringFog.decrypt("", ""), secondValue);
            jsonObject.put(StringFog.decrypt("", ""), number);
            jsonObject.put(StringFog.decrypt("", ""), session.toJsonValue());
            return jsonObject.toString().getBytes(HandshakePayloadBuilder.JSON_CHARSET);
        }
        catch (Exception ex) {
            PreconditionErrors.logError(StringFog.decrypt("", ""), ex);
            return null;
        }
    }
}
