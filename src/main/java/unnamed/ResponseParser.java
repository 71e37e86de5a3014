/*
 * Turns an optional JSON error body into one of four client error response types. Each parser
 * reads only the string field named message, skips every other field, wraps the message in its own
 * response type and sets that response's error type attribute to Client before returning it. A
 * null body gives a response whose message is null.
 */
package unnamed;

public abstract class ResponseParser implements ErrorResponseParser {
    /**
     * With a body, a reader is opened over a one-entry record whose single field is the string
     * message, and fields are pulled until nextFieldIndex returns null.
     */
    public static ClientErrorResponse parseClientError(AttributeContainer attributeContainer, HttpResponseHolder httpResponseHolder, byte[] bArr) {
        String str = null;
        if (bArr != null) {
            ByteArrayReader byteArrayReader = new ByteArrayReader(bArr);
            FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[]{new JsonSerialNameKey("message")});
            ProtoReader reader = ToStringUtils.openReader(ReportHelper.createSingleEntryRecord(fieldDescriptor2), byteArrayReader);
            while (true) {
                Integer fieldIndex = reader.nextFieldIndex();
                int i = fieldDescriptor2.index;
                // Null marks the end of input; a matching index reads the string, so a repeated
                // message keeps the last value, and skipValue moves past other fields, e.g.
                // {"code":4,"message":"bad"} yields bad.
                if (fieldIndex == null) {
                    break;
                } else if (fieldIndex != null && fieldIndex.intValue() == i) {
                    str = reader.readString();
                } else {
                    reader.skipValue();
                }
            }
        }
        ClientErrorResponse clientErrorResponse = new ClientErrorResponse(str);
        // The error type is set on the new response's own metadata, so callers receive it already
        // classified as a client error.
        clientErrorResponse.metadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client);
        return clientErrorResponse;
    }

    /**
     * Same parse as parseClientError; a body with no message field gives a UserNotFoundException
     * whose message is null.
     */
    public static UserNotFoundException parseUserNotFound(AttributeContainer attributeContainer, HttpResponseHolder httpResponseHolder, byte[] bArr) {
        String str = null;
        if (bArr != null) {
            ByteArrayReader byteArrayReader = new ByteArrayReader(bArr);
            FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[]{new JsonSerialNameKey("message")});
            ProtoReader reader = ToStringUtils.openReader(ReportHelper.createSingleEntryRecord(fieldDescriptor2), byteArrayReader);
            while (true) {
                Integer fieldIndex = reader.nextFieldIndex();
                int i = fieldDescriptor2.index;
                if (fieldIndex == null) {
                    break;
                } else if (fieldIndex != null && fieldIndex.intValue() == i) {
                    str = reader.readString();
                } else {
                    reader.skipValue();
                }
            }
        }
        UserNotFoundException userNotFoundException = new UserNotFoundException(str);
        userNotFoundException.metadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client);
        return userNotFoundException;
    }

    /**
     * Same parse, with the message wrapped in a RejectedRequestResponse marked as a client error.
     */
    public static RejectedRequestResponse parseRejectedRequest(AttributeContainer attributeContainer, HttpResponseHolder httpResponseHolder, byte[] bArr) {
        String str = null;
        if (bArr != null) {
            ByteArrayReader byteArrayReader = new ByteArrayReader(bArr);
            FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[]{new JsonSerialNameKey("message")});
            ProtoReader reader = ToStringUtils.openReader(ReportHelper.createSingleEntryRecord(fieldDescriptor2), byteArrayReader);
            while (true) {
                Integer fieldIndex = reader.nextFieldIndex();
                int i = fieldDescriptor2.index;
                if (fieldIndex == null) {
                    break;
                } else if (fieldIndex != null && fieldIndex.intValue() == i) {
                    str = reader.readString();
                } else {
                    reader.skipValue();
                }
            }
        }
        RejectedRequestResponse rejectedRequestResponse = new RejectedRequestResponse(str);
        rejectedRequestResponse.metadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client);
        return rejectedRequestResponse;
    }

    /**
     * Same parse, with the message wrapped in a FailedRequestResponse; reader failures are not
     * caught here and reach the caller.
     */
    public static FailedRequestResponse parseFailedRequest(AttributeContainer attributeContainer, HttpResponseHolder httpResponseHolder, byte[] bArr) {
        String str = null;
        if (bArr != null) {
            ByteArrayReader byteArrayReader = new ByteArrayReader(bArr);
            FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(PrimitiveTypeSpec.STRING, new SerialField[]{new JsonSerialNameKey("message")});
            ProtoReader reader = ToStringUtils.openReader(ReportHelper.createSingleEntryRecord(fieldDescriptor2), byteArrayReader);
            while (true) {
                Integer fieldIndex = reader.nextFieldIndex();
                int i = fieldDescriptor2.index;
                if (fieldIndex == null) {
                    break;
                } else if (fieldIndex != null && fieldIndex.intValue() == i) {
                    str = reader.readString();
                } else {
                    reader.skipValue();
                }
            }
        }
        FailedRequestResponse failedRequestResponse = new FailedRequestResponse(str);
        failedRequestResponse.metadata.attributes.set(LogCategory.ERROR_TYPE, LogType.Client);
        return failedRequestResponse;
    }
}
