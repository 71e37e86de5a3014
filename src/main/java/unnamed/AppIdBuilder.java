/*
 * Protobuf-lite builder for a message holding two app-ID strings. Each setter calls copyOnWrite
 * first, so the write lands on the builder's own mutable copy of the instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppIdBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	public final void setFirebaseAppId(String value) {
		this.copyOnWrite();
		((AppIdMessage)this.instance).setFirebaseAppId(value);
	}

	public final void setGoogleAppId2(String value) {
		// Despite this method's suffix, it writes the message's google app ID field.
		this.copyOnWrite();
		((AppIdMessage)this.instance).setGoogleAppId(value);
	}

	public AppIdBuilder(GeneratedMessageLite defaultInstance) {
		super(defaultInstance);
	}
}
