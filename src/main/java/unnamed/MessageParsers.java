/*
 * Turns an optional encoded error body into a typed error object. Each static method reads the
 * body with a ProtoStream whose schema lists string fields by name, and loops until readTag
 * returns null. It keeps the last value seen for each known field, skips every other field, and
 * wraps the result in its own type. Twelve methods tag their result's metadata with the ENVELOPE
 * category (one as Server, the rest as Client); the two that also read a Code field fill a builder
 * and set no tag. A null body is not an error: the loop is skipped and the result carries null
 * fields.
 */
package unnamed;

public abstract class MessageParsers implements ErrorResponseParser {
    /**
     * The only parser that tags its result as Server; context and response must both be non-null.
     */
    public static ServiceFailureException parseServerMessage (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        // getClass() on each argument throws NullPointerException for null before the body is
        // read; context has no other use here.
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            // The schema holds only the message field, so every other tag in the body counts as
            // unknown in the loop below.
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            // Example: a body with message "Bad" followed by one unknown field stores "Bad" on the
            // first tag and skips the second value. The next readTag returns null and the loop
            // ends. A repeated message field keeps only the last value read.
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        // A null body, or one without a message field, still yields an exception whose message is
        // null.
        ServiceFailureException parsed = new ServiceFailureException (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Server);
        return parsed;
    }

    /**
     * Same single-field pattern, tagged Client; only response is null-checked, so a null context
     * is accepted.
     */
    public static ClientMessage parseClientMessage (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        ClientMessage parsed = new ClientMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Checks both arguments, reads the message field and returns a ClientResponseMessage tagged
     * Client.
     */
    public static ClientResponseMessage parseClientResponse (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        ClientResponseMessage parsed = new ClientResponseMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Builds a TextLengthExceededException from the message field, tagged Client; context and
     * response must be non-null.
     */
    public static TextLengthExceededException parseClientEvent (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        TextLengthExceededException parsed = new TextLengthExceededException (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Reads a field named "Message" with a capital M, unlike the lower-case name in most sibling
     * methods, into a ClientNoticeMessage tagged Client.
     */
    public static ClientNoticeMessage parseClientNotice (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        ClientNoticeMessage parsed = new ClientNoticeMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Reads the string fields Code, Logref and Message into ProfileInfo.first, second and third,
     * and wraps it in a ResultWithLogref. A field missing from the body keeps the value
     * ProfileInfo starts with, and no envelope tag is set.
     */
    public static ResultWithLogref parseResultWithLogref (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        ProfileInfo parsed = new ProfileInfo ();
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 codeField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Code")});
            FieldDescriptor2 logrefField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Logref")});
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Message")});
            // buildList3 registers all three descriptors in the schema, so their tags are
            // recognised and not skipped.
            ProtoStream stream = AdLogger.createReader (
                    StringBuilderHelpers.buildList3 (codeField, logrefField, messageField), reader);
            // The code and logref tests each guard against null themselves. A null tag fails both
            // and reaches the break before the unguarded message comparison. Example: tags code,
            // message, then null fill first and third and leave second untouched.
            while (true) {
                Integer tag = stream.readTag ();
                if (tag != null && tag == codeField.tag) {
                    parsed.first = stream.readString ();
                } else if (tag != null && tag == logrefField.tag) {
                    parsed.second = stream.readString ();
                } else if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    parsed.third = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        return new ResultWithLogref (parsed);
    }

    /**
     * Checks only response, then reads the message field into a ClientAlertMessage tagged Client.
     */
    public static ClientAlertMessage parseClientAlert (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        ClientAlertMessage parsed = new ClientAlertMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Same steps as parseClientAlert but returns TooManyRequestsException2; context may be null.
     */
    public static TooManyRequestsException2 parseClientStatus (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        TooManyRequestsException2 parsed = new TooManyRequestsException2 (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Checks both arguments and returns a TooManyRequestsException3 built from the message field
     * and tagged Client.
     */
    public static TooManyRequestsException3 parseClientUpdate (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        TooManyRequestsException3 parsed = new TooManyRequestsException3 (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Checks both arguments and returns a ClientRequestMessage built from the message field and
     * tagged Client.
     */
    public static ClientRequestMessage parseClientRequest (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        ClientRequestMessage parsed = new ClientRequestMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Reads Code and Message into a ResultCodeBuilder and wraps it in a ResultCodeMessage. Only
     * response is null-checked, and no envelope tag is set.
     */
    public static ResultCodeMessage parseCodedResult (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        response.getClass();
        ResultCodeBuilder parsed = new ResultCodeBuilder ();
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 codeField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Code")});
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Message")});
            // createPair registers both descriptors. As in parseResultWithLogref, the guarded code
            // test and the null break both come before the unguarded message test.
            ProtoStream stream = AdLogger.createReader (
                    AdLogger.createPair (codeField, messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag != null && tag == codeField.tag) {
                    parsed.code = stream.readString ();
                } else if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    parsed.message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        return new ResultCodeMessage (parsed);
    }

    /**
     * Checks both arguments, reads the capitalised "Message" field and returns a
     * ClientFailureMessage tagged Client.
     */
    public static ClientFailureMessage parseClientFailure (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("Message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }

        ClientFailureMessage parsed = new ClientFailureMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Only response is null-checked; reads the message field into a ClientHintMessage tagged
     * Client.
     */
    public static ClientHintMessage parseClientHint (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        ClientHintMessage parsed = new ClientHintMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }

    /**
     * Checks both arguments and returns a ClientSignalMessage built from the message field and
     * tagged Client.
     */
    public static ClientSignalMessage parseClientSignal (
            AttributeContainer context,
            HttpResponseHolder response,
            byte[] encoded) {
        context.getClass();
        response.getClass();
        String message = null;
        if (encoded != null) {
            bu5 reader = new bu5 (encoded);
            FieldDescriptor2 messageField =
                    new FieldDescriptor2 (
                            PrimitiveTypeSpec.KIND_S,
                            new FieldAttribute[] {new FieldNameAttribute ("message")});
            ProtoStream stream = AdLogger.createReader (
                    ReportHelper.createSingleEntryRecord (messageField), reader);
            while (true) {
                Integer tag = stream.readTag ();
                if (tag == null) {
                    break;
                } else if (tag == messageField.tag) {
                    message = stream.readString ();
                } else {
                    stream.skipValue ();
                }
            }
        }
        ClientSignalMessage parsed = new ClientSignalMessage (message);
        parsed.metadata.attributes.set (LogCategory.ENVELOPE, LogType.Client);
        return parsed;
    }
}
