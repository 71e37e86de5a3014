/*
 * Turns the body of a failed service response into a typed error object, with one static parser
 * per error kind kept in the companion and exposed to Java as statics. Most parsers read a JSON
 * object and keep only its message field. Three walk an XML document's child tags instead, and two
 * read Code, Logref and Message into a builder. Every parser accepts a null body and then builds
 * the error with nothing read. The message-only parsers also tag the new error's metadata
 * attributes with the client error type.
 */
package unnamed

/**
 * Has no members of its own here; all the work is in the companion's methods.
 */
abstract class ErrorResponseParsers : ErrorResponseParser {

    companion object {

        /**
         * Builds a BadRequestError from an optional JSON body. The loop asks the deserializer for
         * the next field index until it returns null. The message index yields a string, and any
         * other index goes to skipValue so the reader moves past that value. If message appears
         * twice, the later value overwrites the earlier one. With a null body nothing is read, and
         * the error carries a null message.
         */
        @JvmStatic
        fun parseBadRequestError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): BadRequestError {
            // Stays null when the body is null or has no message key.
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                // Ties the JSON key message to a string value; its index is what the when below
                // compares each reported field index against.
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                // Only this one descriptor is registered, so any index other than
                // messageField.index falls to skipValue.
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    // For {"message":"bad id","extra":1}, the message index sets the message to
                    // bad id, the extra key is skipped, and then a null index breaks out.
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            // Built after the loop, so the error sees the final message value.
            val errMetadata = BadRequestError(deserialized_message)
            // Stores LogType.Client under the ERROR_TYPE key of the new error's metadata
            // attributes.
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Same JSON read as parseBadRequestError, producing an InvalidUserPoolConfigurationError.
         * A body of {} leaves the message null, but a tagged error is still returned.
         */
        @JvmStatic
        fun parseInvalidUserPoolConfigurationError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): InvalidUserPoolConfigurationError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = InvalidUserPoolConfigurationError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds an InputRejectedError from the body's message key. Nothing here catches
         * exceptions, so a body the JsonPayloadReader or deserializer cannot handle fails the call
         * as they do.
         */
        @JvmStatic
        fun parseInputRejectedError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): InputRejectedError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = InputRejectedError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a LexiconNotFoundError. With {"message":"no lexicon","name":"x"}, the name key is
         * skipped and the message is no lexicon.
         */
        @JvmStatic
        fun parseLexiconNotFoundError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): LexiconNotFoundError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = LexiconNotFoundError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a LimitReachedError. The reader, descriptor and deserializer are made fresh on
         * each call, so no parse state carries over between calls.
         */
        @JvmStatic
        fun parseLimitReachedError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): LimitReachedError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = LimitReachedError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Reads an XML body instead of JSON. It walks the root element's child tags in order and
         * takes the text of each one named message. Every child, matched or not, is dropped before
         * the next nextTag call, and a null tag ends the walk. If reading a message tag's text
         * fails, the cause is wrapped in InvalidResponseException and thrown, so no error object
         * is returned. For a root holding a message child with text too long and a Code child, the
         * message becomes too long and Code is only dropped.
         */
        @JvmStatic
        fun parseMalformedPolicyDocumentError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): MalformedPolicyDocumentError {
            var deserialized_message: String? = null
            if (body != null) {
                val root = XmlTagReaders.rootTag(XmlReaders.streamReader(body))
                while (true) {
                    val t = root.nextTag() ?: break
                    // Matches the exact tag name message; a later message tag overwrites an
                    // earlier one.
                    if (t.tagName() == "message") {
                        val rethrowing = XmlReaders.tryReadData(t)
                        // tryReadData hands back a Result, so its failure is checked here rather
                        // than caught.
                        if (rethrowing.isFailure) {
                            // Cannot be null here, because the Result has already been seen to be
                            // a failure.
                            val e = rethrowing.exceptionOrNull()!!
                            throw InvalidResponseException("expected (string: `com.amazonaws.sts#malformedPolicyDocumentMessage`)", e)
                        }
                        // Reached only on success, so getOrThrow returns the value here and does
                        // not throw.
                        val coalesced = rethrowing.getOrThrow()
                        deserialized_message = coalesced
                    }
                    // Runs for the matched tag too, after its data has been read.
                    t.drop()
                }
            }
            val errMetadata = MalformedPolicyDocumentError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Same single-field JSON read, for MarksNotSupportedError. An empty byte array is not
         * null, so it is still handed to the reader; only a null body skips reading.
         */
        @JvmStatic
        fun parseMarksNotSupportedError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): MarksNotSupportedError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = MarksNotSupportedError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a LengthExceededError. Only a string read from the message key reaches the
         * constructor; every other value is passed over by skipValue.
         */
        @JvmStatic
        fun parseLengthExceededError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): LengthExceededError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = LengthExceededError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds an ItemMissingError. The metadata tag is set on the error after it is built, so
         * it is applied whether or not a body was read.
         */
        @JvmStatic
        fun parseItemMissingError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ItemMissingError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = ItemMissingError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * XML parser of the same shape as parseMalformedPolicyDocumentError, for
         * PackedPolicyTooLargeError. A root with no child tags leaves the message null, and the
         * error is still returned.
         */
        @JvmStatic
        fun parsePackedPolicyTooLargeError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): PackedPolicyTooLargeError {
            var deserialized_message: String? = null
            if (body != null) {
                val root = XmlTagReaders.rootTag(XmlReaders.streamReader(body))
                while (true) {
                    val t = root.nextTag() ?: break
                    if (t.tagName() == "message") {
                        val rethrowing = XmlReaders.tryReadData(t)
                        if (rethrowing.isFailure) {
                            val e = rethrowing.exceptionOrNull()!!
                            // The thrown exception keeps the read failure as its cause, and its
                            // text names the expected string shape.
                            throw InvalidResponseException("expected (string: `com.amazonaws.sts#packedPolicyTooLargeMessage`)", e)
                        }
                        val coalesced = rethrowing.getOrThrow()
                        deserialized_message = coalesced
                    }
                    t.drop()
                }
            }
            val errMetadata = PackedPolicyTooLargeError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a ParameterRejectedError. The loop has no count limit; it ends only when
         * nextFieldIndex returns null or an exception escapes.
         */
        @JvmStatic
        fun parseParameterRejectedError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ParameterRejectedError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = ParameterRejectedError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a PasswordResetRequiredError. For {"message":"reset","message":"again"}, both
         * values are read in turn and the error gets again.
         */
        @JvmStatic
        fun parsePasswordResetRequiredError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): PasswordResetRequiredError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = PasswordResetRequiredError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Reads three JSON keys, Code, Logref and Message, into a ProvisionedErrorFields builder,
         * and then hands the whole builder to the error's constructor. Keys missing from the body
         * leave their builder fields as the builder started. For {"Code":"E1","Message":"slow"},
         * code and message are set and logRef keeps its starting value. Unlike the message-only
         * parsers, this one sets no ERROR_TYPE attribute.
         */
        @JvmStatic
        fun parseProvisionedThroughputExceededError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ProvisionedThroughputExceededError {
            var builder = ProvisionedErrorFields()
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val codeField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Code"))
                val logrefField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Logref"))
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Message"))
                // All three descriptors are registered together, so each key gets its own index
                // for the when below.
                val deserializer = StructReaders.read(MultiFieldDescriptors.of(codeField, logrefField, messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        codeField.index -> builder.code = deserializer.readString()
                        logrefField.index -> builder.logRef = deserializer.readString()
                        messageField.index -> builder.message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val exception = ProvisionedThroughputExceededError(builder)
            return exception
        }

        /**
         * XML parser for RegionDisabledError. A null body creates no XML reader, so the error is
         * returned with a null message and the client tag.
         */
        @JvmStatic
        fun parseRegionDisabledError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): RegionDisabledError {
            var deserialized_message: String? = null
            if (body != null) {
                val root = XmlTagReaders.rootTag(XmlReaders.streamReader(body))
                while (true) {
                    val t = root.nextTag() ?: break
                    if (t.tagName() == "message") {
                        val rethrowing = XmlReaders.tryReadData(t)
                        if (rethrowing.isFailure) {
                            val e = rethrowing.exceptionOrNull()!!
                            // Thrown before any error object is built, so the caller gets this
                            // exception instead of a RegionDisabledError.
                            throw InvalidResponseException("expected (string: `com.amazonaws.sts#regionDisabledMessage`)", e)
                        }
                        val coalesced = rethrowing.getOrThrow()
                        deserialized_message = coalesced
                    }
                    t.drop()
                }
            }
            val errMetadata = RegionDisabledError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a ResourceConflictError and returns it rather than throwing it, as every parser
         * here does, leaving the throw to the caller.
         */
        @JvmStatic
        fun parseResourceConflictError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ResourceConflictError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = ResourceConflictError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a ServiceFailedError with the same single-field read. A body of {"detail":"x"}
         * yields only a skipped key and a null message.
         */
        @JvmStatic
        fun parseServiceFailedError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ServiceFailedError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = ServiceFailedError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Builds a ThrottledRequestError. Key order within the body does not matter, since each
         * key is dispatched by its index as it arrives.
         */
        @JvmStatic
        fun parseThrottledRequestError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): ThrottledRequestError {
            var deserialized_message: String? = null
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("message"))
                val deserializer = StructReaders.read(SingleFieldDescriptors.of(messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        messageField.index -> deserialized_message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val errMetadata = ThrottledRequestError(deserialized_message)
            errMetadata.sdkErrorMetadata.attributes[LogCategory.ERROR_TYPE] = LogType.Client
            return errMetadata
        }

        /**
         * Same three-key read as parseProvisionedThroughputExceededError, but into an
         * ErrorFieldsBuilder for CodedServiceError. For {"Logref":"r1","Code":"C"}, code and
         * logRef are set while message keeps the builder's starting value. No ERROR_TYPE attribute
         * is set.
         */
        @JvmStatic
        fun parseCodedServiceError(attributes: AttributeContainer, response: HttpResponseHolder, body: ByteArray?): CodedServiceError {
            var builder = ErrorFieldsBuilder()
            if (body != null) {
                val payload = JsonPayloadReader(body)
                val codeField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Code"))
                val logrefField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Logref"))
                val messageField = FieldDescriptor(ValueKind.STRING, JsonFieldName("Message"))
                val deserializer = StructReaders.read(MultiFieldDescriptors.of(codeField, logrefField, messageField), payload)
                while (true) {
                    val fieldSymbol = deserializer.nextFieldIndex() ?: break
                    when (fieldSymbol) {
                        codeField.index -> builder.code = deserializer.readString()
                        logrefField.index -> builder.logRef = deserializer.readString()
                        messageField.index -> builder.message = deserializer.readString()
                        else -> deserializer.skipValue()
                    }
                }
            }
            val exception = CodedServiceError(builder)
            return exception
        }
    }
}
