/*
 * A function object that serializes a Cognito UserContextDataType by delegating to
 * serializeUserContextDataTypeDocument; the companion object holds one shared instance for reuse.
 */
package unnamed

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserContextDataType
import unnamed.Serializer

class UserContextDataTypeSerializer : (Serializer, UserContextDataType) -> Unit {
    override fun invoke(serializer: Serializer, value: UserContextDataType) {
        serializeUserContextDataTypeDocument(serializer, value)
    }

    companion object {
        @JvmField
        val serializer: UserContextDataTypeSerializer = UserContextDataTypeSerializer()
    }
}
