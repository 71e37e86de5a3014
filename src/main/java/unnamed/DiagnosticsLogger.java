/*
 * Builds diagnostics reports and hands each one to a continuation of a shared start-up task, so
 * that no report is processed before that task finishes. create() submits a runnable to the
 * executor that completes a TaskCompletionSource, and the resulting task is kept by the logger.
 * The three public log methods all go through logInternal, which either chains a disabled
 * continuation or fills a DiagnosticsReport builder and chains a LogContinuation. The static
 * diagnosticLevel is read at every log call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ExecutorService;

public class DiagnosticsLogger {
    /**
     * Shared across threads and read fresh by each logInternal call, so a change affects only
     * reports built after it; it starts at 1.
     */
    public static volatile byte diagnosticLevel = 1;

    public final Context context;
    /**
     * Completed by the runnable that create() submits, and every log call returns a continuation
     * of it.
     */
    public final Task task;
    public final ExecutorService executorService;
    public final boolean enabled;

    public DiagnosticsLogger(Context context, ExecutorService executorService, Task task, boolean enableDiagnostics) {
        this.context = context;
        this.executorService = executorService;
        this.task = task;
        enabled = enableDiagnostics;
    }

    /**
     * Returns at once without waiting for the submitted runnable, and only the enabled branch
     * gives the runnable the context.
     */
    public static DiagnosticsLogger create(Context context, ExecutorService executorService, boolean enableDiagnostics) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        if (enableDiagnostics) {
            executorService.execute(new ContextSourceRunnable(context, taskCompletionSource, (byte) 22));
        } else {
            executorService.execute(new SourceRunnable(taskCompletionSource, (byte) 1));
        }

        return new DiagnosticsLogger(context, executorService, taskCompletionSource.getTask(), enableDiagnostics);
    }

    public void logEvent(int eventType, long adUnitId) {
        logInternal(eventType, adUnitId, null, null, null);
    }

    public void logException(int eventType, long adUnitId, Exception exception) {
        logInternal(eventType, adUnitId, exception, null, null);
    }

    /**
     * The JSON text is stored as the report's request extras, with the ad unit id set to 0.
     */
    public void logMessage(int eventCode, String diagnosticsJson) {
        logInternal(eventCode, 0L, null, null, diagnosticsJson);
    }

    /**
     * When diagnostics are disabled, no report is built and only the whenDisabled continuation is
     * chained.
     */
    public final Task logInternal(int eventType, long adUnitId, Exception exception, String details, String requestExtras) {
        if (!enabled) {
            return task.continueWith(executorService, DiagnosticsContinuations.whenDisabled);
        }
        Context context = this.context;

        MessageBuilder builder = DiagnosticsReport.newBuilder();
        String packageName = context.getPackageName();
        // Every write to builder.instance is preceded by ensureMutable(); keep that pairing for
        // any field added here.
        builder.ensureMutable();
        ((DiagnosticsReport) builder.instance).setPackageName(packageName);
        builder.ensureMutable();
        ((DiagnosticsReport) builder.instance).setAdUnitId(adUnitId);
        byte level = DiagnosticsLogger.diagnosticLevel;
        builder.ensureMutable();
        ((DiagnosticsReport) builder.instance).setLevel(level);
        if (exception != null) {
            Object marker = ThrowableUtils.marker;
            StringWriter stringWriter = new StringWriter();
            // Captures the full stack trace, including causes, as text by printing it into a
            // StringWriter.
            exception.printStackTrace(new PrintWriter(stringWriter));
            String printStackTrace = stringWriter.toString();
            builder.ensureMutable();
            ((DiagnosticsReport) builder.instance).setStackTrace(printStackTrace);
            String exceptionName = exception.getClass().getName();
            builder.ensureMutable();
            ((DiagnosticsReport) builder.instance).setExceptionName(exceptionName);
        }

        if (requestExtras != null) {
            builder.ensureMutable();
            ((DiagnosticsReport) builder.instance).setRequestExtras(requestExtras);
        }

        if (details != null) {
            builder.ensureMutable();
            ((DiagnosticsReport) builder.instance).setDetails(details);
        }
        // The continuation runs on the executor after the start-up task completes, carrying the
        // builder and the event type.
        Task continueWithTask = task.continueWith(executorService, new LogContinuation(builder, eventType, (byte) 13));
        return continueWithTask;
    }
}
