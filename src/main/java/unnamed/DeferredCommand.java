/*
 * Zero-argument function with two modes chosen by the constructor: kind 0 writes an integer as
 * text to a binding's source and returns Unit, and kind 1 builds a message about a nonzero exit
 * code.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCommand implements Function0 {
    public final byte kind;
    public final int exitCode;
    public final Object payload;

    public DeferredCommand(ItemBinding itemBinding, int i) {
        this.kind = 0;
        this.payload = itemBinding;
        this.exitCode = i;
    }

    public DeferredCommand(int i, String str) {
        this.kind = 1;
        this.exitCode = i;
        this.payload = str;
    }

    @Override
    public final Object invoke() {
        int i = this.exitCode;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                // Kind 0 writes the decimal string of the int, so 42 is written as "42", to the
                // source of the binding's factory.
                BufferSource.write(((FactoryWrapper) ((ItemBinding) obj).factory).source, Integer.valueOf(i).toString());
                return Unit.INSTANCE;
            default:
                // Kind 1 hands the exit code, both fixed fragments and the string payload to
                // ReportHelper and returns its result.
                return ReportHelper.concatIntThreeStrings(i, "Command completed with nonzero exit code ", ": ", (String) obj);
        }
    }
}
