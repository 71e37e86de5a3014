package unnamed;

import kotlin.jvm.functions.Function0;

public final class BodyEventMessage implements Function0<String> {
    public final long $bytesTotal;
    public final byte kind;

    public BodyEventMessage(byte kind, long bytesTotal) {
        this.kind = kind;
        this.$bytesTotal = bytesTotal;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        switch (this.kind) {
            case 0:
                return "finished sending request body: bytesSent=" + this.$bytesTotal;
            default:
                return "response body finished: bytesConsumed=" + this.$bytesTotal;
        }
    }
}
