/*
 * Copies frame counts onto a trace and writes a one-line summary to the shared PerfLogger.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

public abstract class ScreenTraceReporter {
    public static final PerfLogger logger = PerfLogger.getInstance();

    public static void putFrameMetrics(Trace trace, FrameMetrics frameMetrics) {
        int totalFrames = frameMetrics.totalFrames;
        int frozenFrames = frameMetrics.frozenFrames;
        int slowFrames = frameMetrics.slowFrames;

        // A counter is only added when it is positive, so zero counts are left out of the trace;
        // for example, 120 total, 3 slow and 0 frozen sets the total and slow metrics only.
        if (totalFrames > 0) {
            trace.putMetric(FrameCounterName.FRAMES_TOTAL.toString(), totalFrames);
        }
        if (slowFrames > 0) {
            trace.putMetric(FrameCounterName.FRAMES_SLOW.toString(), slowFrames);
        }
        if (frozenFrames > 0) {
            trace.putMetric(FrameCounterName.FRAMES_FROZEN.toString(), frozenFrames);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Screen trace: ");
        // The log line is built from trace.d and the total, followed by the slow and frozen
        // counts.
        StringBuilderHelpers.appendStringIntStrings(sb, trace.d, totalFrames, "", "");
        // concat slow/frozen portion
        String log = sb.append(slowFrames).append("")
                .append(frozenFrames).toString();
        logger.log(log);
    }
}
