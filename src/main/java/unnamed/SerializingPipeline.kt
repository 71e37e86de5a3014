/*
 * Wraps a downstream Collector stage so that an outgoing operation request is serialized before
 * the stage runs, or the stage's response is deserialized after it runs; the public constructor
 * used sets kind to 1 or 0 for these. Both paths pass values through the context's modify hooks
 * and call every interceptor before and after the conversion. The serializing path stores the
 * input and the built protocol request on the shared PipelineContext. The deserializing path needs
 * context.input already set, or checkNotNull throws IllegalStateException.
 */
package unnamed

class SerializingPipeline private constructor(
    val kind: Byte,
    val stage : Collector,
    val payload : Any?,
    val context : PipelineContext
) : Collector {

    constructor(stage: Collector, serializer: OperationSerializer<*>, context: PipelineContext) : this(1, stage, serializer, context)

    constructor(stage: Collector, deserializer: ResponseDeserializer<*>, context: PipelineContext) : this(0, stage, deserializer, context)

    override suspend fun emit(value: Any?): Any? {
        // A value that is not an OperationRequest throws ClassCastException.
        return process(value as OperationRequest)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun process(request : OperationRequest) : Any? {
        var r = request
        val i = context.interceptors
        val x = context.executionContext
        return when(kind) {
            0.toByte() -> {
                val pkg = payload as ResponseDeserializer<*>
                // Here the stage runs first, and modifyResponse may replace the response in the
                // returned pair before interceptors see it.
                val p = stage.emit(r) as KeyPair
                val q = context.modifyResponse(p)
                val c = KeyPair.withResponse(p, q)
                val response = c.response
                val b = c.request
                val input = checkNotNull(context.input)
                val d = ProtocolResponseInterceptorContext(input, b, response, x)
                for (m in i)
                    (m as OperationInterceptor).readBeforeDeserialization(d)
                // Plain deserializers get the whole body read into memory; streaming ones receive
                // only the context and the pair.
                val readed = when (pkg) {
                    is Deserializer<*> -> pkg.deserialize(r.context, c, HttpBodyUtils.readAll(response.body))
                    is StreamingDeserializer<*> -> pkg.deserialize(r.context, c)
                    else -> throw NoWhenBranchMatchedException()
                }
                val currentInput = checkNotNull(context.input)
                val e = ResponseInterceptorContext(currentInput, Result.success(readed), c, x)
                for (m in i)
                    (m as OperationInterceptor).readAfterDeserialization(e)
                readed
            }
            else -> {
                val modified = context.modifyInput(r.subject)
                val updated = OperationRequest.withSubject(r, modified)
                val v = updated.subject
                context.input = v
                // v!! throws NullPointerException if modifyInput returned null.
                val beforeContext = ProtocolInterceptContext(x, v!!)
                for (m in i) (m as OperationInterceptor).readBeforeSerialization(beforeContext)
                r.context.put(AttributeKeys.operationInput, v)
                val new_bytebuf = (payload as OperationSerializer<Any?>).serialize(updated.context, v)
                val c = RequestBuilderUtils.toImmutableRequest(new_bytebuf)
                context.protocolRequest = c
                val typeKey = checkNotNull(context.input)
                val b = ProtocolRequestInterceptorContext(typeKey, c, x)
                for (m in i) (m as OperationInterceptor).readAfterSerialization(b)
                // The stage gets the serialized output as the new subject, carried with the
                // updated request's context, and its result is returned.
                r = OperationRequest(updated.context, new_bytebuf)
                stage.emit(r)
            }
        }
    }

}
