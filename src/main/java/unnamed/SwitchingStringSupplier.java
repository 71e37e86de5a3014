/*
 * Lazy supplier that, when invoked, builds a result from its stored string according to the kind
 * byte. Most kinds put the string into a fixed log message about signing, a Date header, token
 * writes or HTTP traffic. The rest pass it to outside helpers or wrap it in a record.
 */
package unnamed;

import com.amplifyframework.auth.cognito.asf.UserContextDataProvider;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

import kotlin.jvm.functions.Function0;

public final class SwitchingStringSupplier implements Function0 {
    public final byte kind;
    public final String value;

    public SwitchingStringSupplier(String str, byte b) {
        this.kind = b;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        String str = this.value;
        // Kinds 0 and 13, and the default that covers every other value including negatives, hand
        // the string to outside helpers.
        switch (b) {
            case 0:
                return AndroidUpdateAdQualitySessionToken.a(str);
            case 1:
                // Kind 1 puts the header value in quotes inside the message.
                return ReportHelper.concatThreeStrings("Service returned malformed \"Date\" header value \"", str, "\", skipping skew calculation");
            case 2:
                // Kinds 2, 4 and 6 put the string after a newline, so it begins on its own line.
                return "Chunk trailer string to sign:\n".concat(str);
            case 3:
                return StringHelper.concatTwo("Calculated chunk signature: ", str);
            case 4:
                return "String to sign:\n".concat(str);
            case 5:
                return StringHelper.concatTwo("Calculated signature: ", str);
            case 6:
                return "Chunk string to sign:\n".concat(str);
            case 7:
                return StringHelper.concatTwo("Calculated chunk signature: ", str);
            case 8:
                return StringHelper.concatTwo("failed to write refreshed token back to disk at ", str);
            case 9:
                // Kind 9 returns a MessageRecord rather than a String, which is why invoke returns
                // Object.
                return new MessageRecord(str, null, null);
            case 10:
                return StringHelper.concatTwo("HttpRequest:\n", str);
            case 11:
                return StringHelper.concatTwo("HttpResponse:\n", str);
            case 12:
                // Kind 12 gives the same text as kind 8, and kind 7 the same as kind 3.
                return StringHelper.concatTwo("failed to write refreshed token back to disk at ", str);
            case 13:
                return UserContextDataProvider.a(str);
            default:
                return WebViewAdPlayer.b(str);
        }
    }
}
