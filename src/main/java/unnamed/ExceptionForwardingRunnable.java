/*
 * Wraps a Runnable and reports how it ends to the ResultSink held by a PopupConfig, with the kind
 * byte choosing the policy. Kind 0 records an exception and rethrows it, kind 1 records it and
 * swallows it, and any other kind also records a null result on success. Only Exception is caught,
 * so an Error thrown by the task propagates without being recorded.
 */
package unnamed;

public final class ExceptionForwardingRunnable implements Runnable {
    public final byte kind;
    public final PopupConfig resultCallback;
    public final Runnable run;

    public ExceptionForwardingRunnable(Runnable runnable, PopupConfig popupConfig, byte b) {
        this.kind = b;
        this.run = runnable;
        this.resultCallback = popupConfig;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        PopupConfig popupConfig = this.resultCallback;
        Runnable runnable = this.run;
        switch (b) {
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((ResultSink) popupConfig.resultSink).setException(e);
                    throw e;
                }
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e2) {
                    ((ResultSink) popupConfig.resultSink).setException(e2);
                    return;
                }
            default:
                ResultSink resultSink = (ResultSink) popupConfig.resultSink;
                try {
                    runnable.run();
                    // The null result is recorded only after run returns normally.
                    resultSink.setResult(null);
                    return;
                } catch (Exception e3) {
                    resultSink.setException(e3);
                    return;
                }
        }
    }
}
