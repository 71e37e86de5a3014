/*
 * Collects static helpers that chain appends onto a StringBuilder or join strings, plus a few that
 * register a value and return a new object, fill request attributes, or pass text on to another
 * call. Each helper changes the builder, list or container it is given in place, and those
 * returning text call toString after appending. Argument order in a signature does not always
 * match output order, so read each body before reusing one.
 */
package unnamed

import kotlin.Pair
import kotlin.jvm.internal.ClassReference

abstract class StringBuilderHelpers() {
    companion object {
        @JvmStatic
        fun appendFloatPair(arg0: StringBuilder, arg1: Float, arg2: String, arg3: Float, arg4: String) {
            arg0.append(arg1)
            arg0.append(arg2)
            arg0.append(arg3)
            arg0.append(arg4)
        }

        @JvmStatic
        fun appendFourStrings(arg0: StringBuilder, arg1: String, arg2: String, arg3: String, arg4: String) {
            arg0.append(arg1)
            arg0.append(arg2)
            arg0.append(arg3)
            arg0.append(arg4)
        }

        @JvmStatic
        fun addWithDefault(arg0: ArrayList<ModifyingInterceptorHost>, arg1: ModifyingInterceptorHost) {
            // A ModifyingInterceptorHost(0) is added after arg1 on every call, so the list grows
            // by two.
            arg0.add(arg1)
            arg0.add(ModifyingInterceptorHost(0))
        }

        @JvmStatic
        fun appendStringIntStrings(arg0: StringBuilder, arg1: String, arg2: Int, arg3: String, arg4: String) {
            // The output order is arg1, arg3, the int arg2, then arg4: for ("a", 5, "b", "c") the
            // builder gets "ab5c".
            arg0.append(arg1)
            arg0.append(arg3)
            arg0.append(arg2)
            arg0.append(arg4)
        }

        @JvmStatic
        fun mapValue(arg0: Float, arg1: Float, arg2: Float, arg3: Float): Float {
            // Shifts arg0 by arg1, scales the result by arg2 and adds arg3: (5 - 1) * 2 + 3 = 11.
            return (arg0 - arg1) * arg2 + arg3
        }

        @JvmStatic
        fun buildList3(arg0: FieldDescriptor2, arg1: FieldDescriptor2, arg2: FieldDescriptor2): DocumentBuilder {
            val builder = DocumentBuilder(13)
            builder.add(arg0)
            builder.add(arg1)
            builder.add(arg2)
            return builder
        }

        @JvmStatic
        fun createWithKey(arg0: KeyedRegistry, arg1: String): QueryResult {
            // The key is registered first, and the QueryResult that comes back is built without
            // it.
            arg0.register(arg1)
            return QueryResult()
        }

        @JvmStatic
        fun createOperationTypeInfo(arg0: AttributeContainer, arg1: AttributeKey, arg2: String, arg3: ClassReference , arg4: ClassReference): OperationTypeInfo {
            // Setting the attribute is a side effect; the returned info holds only the two class
            // references.
            arg0.set(arg1, arg2)
            return OperationTypeInfo(arg3, arg4)
        }

        @JvmStatic
        fun makeKey(arg0: String, arg1: String, arg2: Char, arg3: String, arg4: UrlParser): RequestKey {
            // The char sits between arg1 and arg3, so ("a", "b", '/', "c") parses "ab/c".
            val str = arg0 + arg1 + arg2 + arg3
            return UrlParser.parseUrl(arg4, str)
        }

        @JvmStatic
        fun concatIntPair(arg0: Int, arg1: Int, arg2: String, arg3: String): String {
            // Each string comes before its int: (1, 2, "x=", ",y=") gives "x=1,y=2".
            return arg2 + arg0 + arg3 + arg1
        }

        @JvmStatic
        fun appendIntAndGet(arg0: Int, arg1: String, arg2: StringBuilder): String {
            arg2.append(arg0)
            arg2.append(arg1)
            return arg2.toString()
        }

        @JvmStatic
        fun appendExceptionMessage(arg0: Exception, arg1: StringBuilder): String {
            // A null message is appended as the text "null".
            arg1.append(arg0.message)
            return arg1.toString()
        }

        @JvmStatic
        fun concatObject(arg0: Any?, arg1: String): String {
            // arg1 comes first, and a null arg0 becomes the text "null".
            return arg1 + arg0
        }

        @JvmStatic
        fun concatWithChar(arg0: String, arg1: Char, arg2: String): String {
            return arg0 + arg1 + arg2
        }

        @JvmStatic
        fun concatStringChar(arg0: String, arg1: String, arg2: Char): String {
            return arg0 + arg1 + arg2
        }

        @JvmStatic
        fun concatBuilder(arg0: StringBuilder, arg1: String): String {
            // Puts arg1 in front of the builder's current text and leaves the builder unchanged.
            return arg1 + arg0
        }

        @JvmStatic
        fun appendIntAndBuild(arg0: StringBuilder, arg1: String, arg2: Int, arg3: String): String {
            arg0.append(arg1)
            arg0.append(arg2)
            arg0.append(arg3)
            return arg0.toString()
        }

        @JvmStatic
        fun appendTwoAndBuild(arg0: StringBuilder, arg1: String, arg2: String): String {
            arg0.append(arg1)
            arg0.append(arg2)
            return arg0.toString()
        }

        @JvmStatic
        fun chainBuilders(arg0: StringBuilder, arg1: String, arg2: StringBuilder, arg3: String): String {
            // arg0 is changed too: arg1 stays appended to it after its text is copied into arg2.
            arg0.append(arg1)
            arg2.append(arg0.toString())
            arg2.append(arg3)
            return arg2.toString()
        }

        @JvmStatic
        fun appendThrowableMessage(arg0: StringBuilder, arg1: Throwable): String {
            arg0.append(arg1.message)
            return arg0.toString()
        }

        @JvmStatic
        fun buildStringWithInt(arg0: String, arg1: Int, arg2: String, arg3: String, arg4: String): StringBuilder {
            return StringBuilder(arg0).append(arg1).append(arg2).append(arg3).append(arg4)
        }

        @JvmStatic
        fun concatTwo(arg0: String, arg1: String): StringBuilder {
            return StringBuilder().append(arg0).append(arg1)
        }

        @JvmStatic
        fun buildListText(arg0: StringBuilder, arg1: ArrayList<*>, arg2: Char, arg3: StringBuilder, arg4: String): StringBuilder {
            // arg0 gets the list's text and the char, and that whole text is then copied into
            // arg3; the returned builder is new and holds arg4 alone.
            arg0.append(arg1)
            arg0.append(arg2)
            arg3.append(arg0.toString())
            return StringBuilder(arg4)
        }

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun requireAndCreateList(arg0: Any?): ArrayList<Any?> {
            // rethrows when arg0 holds a failed result
            Result<Any?>(arg0).throwOnFailure()
            // The empty list is returned only when arg0 holds no failure.
            return ArrayList()
        }

        @JvmStatic
        fun pairOf(arg0: String, arg1: String): Pair<String, List<Any?>> {
            // The pair's first item is arg1 and its second is a one-item list holding arg0
            // wrapped.
            return arg1 to listOf(ValueWrapper.wrap(arg0))
        }

        @JvmStatic
        fun appendDuration(arg0: Long, arg1: String, arg2: StringBuilder) {
            // The Long is formatted by Color2.colorToString before arg1 is appended.
            arg2.append(Color2.colorToString(arg0))
            arg2.append(arg1)
        }

        @JvmStatic
        fun configureCognitoRequest(arg0: CognitoConfig, arg1: AttributeContainer, arg2: FlowerReceiveBinding) {
            // Fills the container with fixed operation and service names plus values from
            // arg0.config, where hostPrefix feeds two keys, and then adds a ConnectionHeaderAction
            // to arg2.
            val conf = arg0.config
            arg1.putIfNotNull(AttributeKeys.attemptDurationKey, null)
            arg1.putIfNotNull(AttributeKeys.callDurationKey, null)
            arg1.putValue(SdkAttributeKeys.operationNameKey, "Cognito Identity Provider")
            arg1.putValue(SdkAttributeKeys.logModeKey, conf.logMode)
            arg1.putIfNotNull(ClientOptionKeys.hostPrefixKey, conf.hostPrefix)
            arg1.putIfNotNull(AwsSdkConstantsKeys.hostKey, conf.hostPrefix)
            arg1.putValue(AwsSdkConstantsKeys.serviceKey, "cognito-idp")
            arg1.putValue(AwsSdkConstantsKeys.providerKey, conf.provider)
            arg1.putIfNotNull(AwsSdkConstants.APPLICATION_ID, conf.applicationId)
            arg2.add(ConnectionHeaderAction())
        }

        @JvmStatic
        fun registerAfterHook(arg0: PurchaseConfig, arg1: FlowerReceiveBinding, arg2: FlowerReceiveBinding) {
            // The task is scheduled before the hook is inserted; arg2.value must be a
            // CrossFilterBinding whose inner is a Source, or the casts throw.
            arg0.scheduleTask(arg1)
            val holder = DataHolder(19)
            val source = (arg2.value as CrossFilterBinding).inner as Source
            // The new Source wraps a DataHolder and is placed with HookPosition.After relative to
            // the existing source.
            source.insert(Source(holder, 2), HookPosition.After)
        }

        @JvmStatic
        fun sendWithName(name: String, sink: AttributeSink, value: String) {
            // A new AttributeKey is built from name on every call.
            sink.set(AttributeKey(name), value)
        }

        @JvmStatic
        fun trackEvent(prefix: String, suffix: String, tag: String) {
            // Joins prefix and suffix and passes that text, with tag, to q0.b.
            com.mbridge.msdk.foundation.tools.q0.b(tag, prefix + suffix)
        }
    }
}
