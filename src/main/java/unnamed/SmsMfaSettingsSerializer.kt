/*
 * Function-reference object whose invoke writes an SmsMfaSettingsType to the given Serializer as a
 * struct with two boolean fields, Enabled and PreferredMfa, and returns Unit. INSTANCE presents it
 * as serializeSmsMfaSettingsTypeDocument on ServiceFunctions.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class SmsMfaSettingsSerializer(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val serializer = p1 as Serializer
        val settings = p2 as SmsMfaSettingsType
        val kind = SerialKindValues.BOOLEAN
        val enabledField = FieldDescriptor(kind, SerialNameTrait("Enabled"))
        val preferredMfaField = FieldDescriptor(kind, SerialNameTrait("PreferredMfa"))
        // The descriptor is rebuilt on every call. Fields are written between beginStruct and
        // endStruct, using the same descriptor objects that make up the struct's field set.
        val fields = SdkUtils.fieldSetOf(enabledField, preferredMfaField)
        val struct = serializer.beginStruct(ObjectDescriptor(fields))
        struct.field(enabledField, settings.enabled)
        struct.field(preferredMfaField, settings.preferredMfa)
        struct.endStruct()
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SmsMfaSettingsSerializer(
            2,
            ServiceFunctions::class.java,
            "serializeSmsMfaSettingsTypeDocument",
            "serializeSmsMfaSettingsTypeDocument(Laws/smithy/kotlin/runtime/serde/Serializer;Laws/sdk/kotlin/services/cognitoidentityprovider/model/SmsMfaSettingsType;)V",
            1
        )
    }
}
