/*
 * Signs an outgoing HTTP request in place as one pipeline step. It gathers options from the
 * request attributes, falling back to config, picks how the payload is hashed, signs the request,
 * then merges the signed headers and query parameters back into the mutable request. For streaming
 * payload kinds it rewrites the framing headers before signing. Afterwards it swaps in a body that
 * signs each chunk using the signature just produced.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

class SigningRequestStage(
    val config: SigningConfig
): SequenceStage {
    override suspend fun process(signingRequest: CredentialsResult) {
        val request = signingRequest.identity
        // Any identity other than Credentials is reported through ErrorMessages.failWith, naming
        // the actual and expected types.
        if (request !is Credentials) {
            val builder = StringBuilder("invalid Identity type ").append(request::class)
            ErrorMessages.failWith("; expected ", Credentials::class, builder)
        }
        val attributes = signingRequest.attributes
        val httpRequest = signingRequest.httpRequest

        val body = httpRequest.body
        val chunkedEncoding = attributes.getOrNull(SigningAttributeKeys.ChunkStateKey)
        val signingMode = attributes.getOrNull(SigningAttributeKeys.AppState)
        var host = attributes[SigningAttributeKeys.SchedulingState]
        val regionSet = attributes.getOrNull(SigningAttributeKeys.PromptWaitState)
        val signedHeaders = attributes.getOrNull(SigningAttributeKeys.WaitingStateKey)
        val unsignedPayload = attributes.getOrNull(SigningAttributeKeys.EncryptedDataKey2)
        val followRedirects = attributes.getOrNull(SigningAttributeKeys.AddressState)
        val region = attributes.getOrNull(SigningAttributeKeys.MimeTypeState)
        val forcePathStyle = attributes.getOrNull(SigningAttributeKeys.CapiKey)
        val debugLogging = attributes.getOrNull(SigningAttributeKeys.ActionKey) ?: false

        val signingOptions = JwtToken()
        // The region from the attributes wins over the configured one; with neither,
        // Errors.illegalState is reached.
        signingOptions.region = region ?: config.region ?: Errors.illegalState("Required value was null.")
        signingOptions.credentials = request
        signingOptions.signingVersion = config.signingVersion

        // For the asymmetric algorithm, a non-empty signedHeaders list replaces host as a
        // comma-joined string; otherwise a non-empty regionSet does, so values a and b give a,b.
        if (signingOptions.signingVersion == SigningAlgorithm.SIGV4_ASYMMETRIC
            && signedHeaders?.isNotEmpty() == true
        ) {
            host = signedHeaders.joinToString(separator = ",")
        } else if (signingOptions.signingVersion == SigningAlgorithm.SIGV4_ASYMMETRIC) {
            if (regionSet?.isNotEmpty() == true) {
                host = regionSet.joinToString(separator = ",")
            }
        }

        signingOptions.host = host

        // An explicit Preset attribute wins; otherwise the value is the current time plus the
        // Clock attribute's offset, or plus zero.
        signingOptions.timeout =
            attributes.getOrNull(SigningAttributeKeys.Preset)
                ?: ExpirationTime.now() + (attributes.getOrNull(ClockAttributes.Clock) ?: Duration.ZERO)

        signingOptions.tokenProvider = config.tokenProvider
        signingOptions.forcePathStyle = forcePathStyle ?: false
        signingOptions.followRedirects = followRedirects ?: config.followRedirects
        signingOptions.chunkedEncoding = unsignedPayload ?: config.chunkedEncoding
        signingOptions.retryPolicy = null
        signingOptions.requestDecorator = config.retryPolicy
        signingOptions.aclMode = signingMode ?: config.aclMode
        val logMode = attributes.getOrNull(LoggingAttributes.KeyToken)
        signingOptions.debugLogging = logMode != null && (logMode.flags and 1) == 1

        // A ChunkStateKey attribute, when present, overrides the whole choice below.
        signingOptions.payloadHash = chunkedEncoding ?: when {
            body is EmptyBody -> EmptyBodyHash
            (body is SourceBody || body is ChannelBody) && body.contentLength != null -> {
                // Re-readable bodies of up to 1 MiB are hashed directly
                if (!body.isOneShot && body.contentLength!! <= 1048576L) {
                    CalculatedBodyHash
                } else if (debugLogging) {
                    // Large or one-shot bodies are streamed only when the ActionKey flag is set,
                    // using the trailer variant if the request carries an x-amz-trailer header.
                    if (httpRequest.headers.values.containsKey("x-amz-trailer")) {
                        TrailerPayload
                    } else {
                        StreamingPayloadHash
                    }
                } else {
                    // For example, a 2 MiB re-readable body with the flag unset lands here; bodies
                    // of other types or of unknown length also get UnsignedPayload.
                    UnsignedPayload
                }
            }
            else -> UnsignedPayload
        }

        val signingConfig = SigningSettings(signingOptions)

        when (signingConfig.payloadHash) {
            is StreamingPayloadHash, is TrailerPayload, is ChunkedPayload -> {
                // These header changes happen before httpRequest.build(), so the request handed to
                // the signer already carries them.
                httpRequest.headers.appendValue("aws-chunked", "Content-Encoding")
                val headers = httpRequest.headers
                headers.set("Transfer-Encoding", "chunked")

                // The decoded length comes from the Content-Length header, else from the body's
                // own length; with neither, RedirectValidationException is thrown.
                val contentLength = headers["Content-Length"]
                    ?: (httpRequest.body.contentLength?.toString()
                        ?: throw RedirectValidationException(
                            "Expected \"Content-Length\" header or `body.contentLength` to be set for aws-chunked",
                        ))

                headers.set("X-Amz-Decoded-Content-Length", contentLength)
                // Content-Length is removed once its value has moved into
                // X-Amz-Decoded-Content-Length, since the body is now sent chunked.
                headers.values.remove("Content-Length")
            }

            else -> {}
        }

        val signer = config.signer ?: Errors.illegalState("Required value was null.")

        val output = signer.signRequest(httpRequest.build(), signingConfig)
        val signedRequest = output.request
        val signatureResult = attributes.getOrNull(SigningAttributeKeys.SignatureResultKey)
        if (signatureResult != null) {
            (signatureResult as DeferredSignatureResult).complete(output.signature)
        }
        // Signed headers overwrite existing values of the same name, while a query parameter is
        // added only when its key is absent.
        signedRequest.headers.forEach { name, values -> httpRequest.headers.setAll(name, values) }
        for ((key, value) in signedRequest.url.parameters.values.entries) {
            if (!httpRequest.url.parameters.containsKey(key)) {
                httpRequest.url.parameters.appendAll(key, value)
            }
        }

        when (signingConfig.payloadHash) {
            is StreamingPayloadHash, is TrailerPayload, is ChunkedPayload -> {
                val chunkSigner = config.signer ?: Errors.illegalState("Required value was null.")
                val signature = output.signature
                val trailingHeaders = DeferredHeaders(httpRequest.trailingHeaders.values)
                val context = coroutineContext
                // The replacement body reports a length of -1 instead of the original size.
                val contentLength: Long? = -1L
                val originalBody = httpRequest.body
                val newBody: HttpBody
                if (originalBody is ChannelBody) {
                    val channel: ReadChannel? = when (originalBody) {
                        is EmptyBody -> null
                        is BytesBody -> {
                            val bytes = originalBody.bytes
                            val length = bytes.size
                            val bufferedChannel = BufferedByteChannel(length)
                            // Contents larger than the channel limit go to ArgumentChecks.fail
                            // before any write.
                            if (length > bufferedChannel.capacity.limit) {
                                ArgumentChecks.fail("Initial contents overflow maximum channel capacity")
                            }
                            bufferedChannel.buffer.write(bytes, 0, length)
                            val capacity = bufferedChannel.capacity
                            // The counter updates record the copied bytes as used and written so a
                            // reader can consume them, and close then ends the channel after them.
                            ChannelCapacity.availableUpdater.getAndAdd(capacity, -length)
                            ChannelCapacity.usedUpdater.getAndAdd(capacity, length)
                            BufferedByteChannel.writtenUpdater.getAndAdd(bufferedChannel, length)
                            bufferedChannel.afterWrite()
                            bufferedChannel.close(null)
                            bufferedChannel
                        }
                        else -> originalBody.channel
                    }
                    if (channel == null) {
                        Errors.illegalState("Required value was null.")
                    }
                    // The signing wrapper receives the request signature and the trailing headers;
                    // source bodies below take the same route, plus the coroutine context.
                    val signingChannel = ChunkedSigningChannel(channel, chunkSigner, signingConfig, signature, trailingHeaders)
                    newBody = ChannelBody(contentLength, signingChannel)
                } else {
                    if (originalBody !is SourceBody) {
                        // Bodies that are neither channel nor source types are rejected.
                        throw RedirectValidationException("HttpBody type is not supported")
                    }
                    val source = originalBody.readFrom()
                    val signingSource = ChunkedSigningSource(source, chunkSigner, signingConfig, signature, trailingHeaders, context)
                    newBody = StreamingSourceBody(contentLength, signingSource)
                }
                httpRequest.body = newBody
            }

            else -> {}
        }
    }
}
