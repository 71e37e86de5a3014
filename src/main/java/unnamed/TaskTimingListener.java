/*
 * Times tasks and writes the results to a MetricsStore. onTaskStarted saves the elapsed-realtime
 * start per task. On success or failure the duration is written under "task.<name>". If the
 * finished task is a NamedSources fallback key, the time measured from that entry's primary task
 * is also written under "label.<name>". Durations are recorded only for tasks whose start was
 * recorded before, so start events must come first.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskTimingListener implements TaskListener {
    public final MetricsStore metrics;
    public final HashMap startTimes;
    public final HashMap labels;
    public final Clock clock;

    public TaskTimingListener(MetricsStore metricsStore, Set set, Clock clock) {
        this.metrics = metricsStore;
        this.startTimes = new HashMap();
        this.labels = new HashMap();
        // Each NamedSources is keyed by its fallback task. If two share a fallback, the later one
        // replaces the earlier, and which one is later depends on the set's iteration order.
        for (NamedSources namedSources : (Set<NamedSources>) set) {
            this.labels.put(namedSources.fallback, namedSources);
        }
        this.clock = clock;
    }

    @Override
    public final void onTaskSubmitted(String str) {
    }

    @Override
    public final void onTaskSucceeded(TaskKey task, String str) {
        // Without an earlier onTaskStarted call for this task, no task duration is written.
        if (this.startTimes.containsKey(task)) {
            ((ElapsedClock) this.clock).getClass();
            // For example, a start at 1000 ms and a success at 1250 ms writes "250" under
            // "task.<str>". A null str gives the key "task.null".
            long elapsed = SystemClock.elapsedRealtime() - ((Long) this.startTimes.get(task)).longValue();
            ConcurrentHashMap concurrentHashMap = this.metrics.values;
            String concat = "task.".concat(String.valueOf(str));
            String l = Long.toString(elapsed);
            concurrentHashMap.put(concat, "".concat(String.valueOf(l)));
        }
        if (this.labels.containsKey(task)) {
            // Here z is true, and onTaskFailed passes false, but both paths write the same text.
            recordLabel(task, true);
        }
    }

    public final void recordLabel(TaskKey task, boolean z) {
        NamedSources namedSources = (NamedSources) this.labels.get(task);
        if (namedSources == null) {
            return;
        }
        TaskKey primaryTask = namedSources.primary;
        // The label time runs from the primary task's start, not from the finished task's start,
        // and nothing is written if the primary never started.
        if (this.startTimes.containsKey(primaryTask)) {
            ((ElapsedClock) this.clock).getClass();
            long elapsed = SystemClock.elapsedRealtime() - ((Long) this.startTimes.get(primaryTask)).longValue();
            String str = namedSources.name;
            ConcurrentHashMap concurrentHashMap = this.metrics.values;
            String concat = "label.".concat(str);
            String str2 = true != z ? "" : "";
            StringBuilder sb = new StringBuilder(String.valueOf(elapsed).length() + 2);
            sb.append(elapsed);
            sb.append(str2);
            // A later completion for the same label name overwrites the earlier value in the map.
            concurrentHashMap.put(concat, sb.toString());
        }
    }

    @Override
    public final void onTaskFailed(TaskKey task, String str, Throwable th) {
        if (this.startTimes.containsKey(task)) {
            ((ElapsedClock) this.clock).getClass();
            // Failures are timed and stored under the same "task." key as successes, so the map
            // cannot tell them apart.
            long elapsed = SystemClock.elapsedRealtime() - ((Long) this.startTimes.get(task)).longValue();
            ConcurrentHashMap concurrentHashMap = this.metrics.values;
            String concat = "task.".concat(String.valueOf(str));
            String l = Long.toString(elapsed);
            concurrentHashMap.put(concat, "".concat(String.valueOf(l)));
        }
        if (this.labels.containsKey(task)) {
            recordLabel(task, false);
        }
    }

    @Override
    public final void onTaskStarted(TaskKey task, String str) {
        ((ElapsedClock) this.clock).getClass();
        // A second start for the same task replaces the earlier start time.
        this.startTimes.put(task, Long.valueOf(SystemClock.elapsedRealtime()));
    }
}
