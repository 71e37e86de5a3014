/*
 * Reflective task that, when its holder is present, calls a static method with the held
 * NetworkCapabilities and the start and end times. It parses the returned string into up to three
 * Long metrics and writes them into the RequestLog inside the callback builder. The builder stays
 * locked while being written, and copyOnWrite runs before each setter.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetworkCapabilitiesTask extends ReflectiveCallTask {

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // With no holder, the task does nothing.
        if (holder != null) {
            NetworkCapabilities value = (NetworkCapabilities) holder.value;
            // Passing null as the receiver works only because the reflected method is static.
            String metricsResp = (String) method.invoke(null, value, start, end);
            MetricsResult parsedMetrics = new MetricsResult();
            HashMap map = CoroutineUtils.parseMetrics(metricsResp);

            if (map != null) {
                // The keys are the boxed Integers 0, 1 and 2, so a missing key leaves that field
                // null.
                parsedMetrics.first = (Long) map.get(0);
                parsedMetrics.second = (Long) map.get(1);
                parsedMetrics.third = (Long) map.get(2);
            }

            AbstractRbgBase logRequestBuilder = callback;

            // Holding the lock keeps the three writes together with respect to other code that
            // locks the same builder.
            synchronized (logRequestBuilder) {
                logRequestBuilder.copyOnWrite();
                ((RequestLog) logRequestBuilder.instance).setFirstMetric(((Long) parsedMetrics.first));
                // The second and third metrics are written only when non-negative, so -1 leaves
                // them unset, while the first is always written.
                if ((Long) parsedMetrics.second >= 0L) {
                    logRequestBuilder.copyOnWrite();
                    ((RequestLog) logRequestBuilder.instance).setSecondMetric((Long) parsedMetrics.second);
                }
                if ((Long) parsedMetrics.third >= 0L) {
                    logRequestBuilder.copyOnWrite();
                    ((RequestLog) logRequestBuilder.instance).setThirdMetric((Long) parsedMetrics.third);
                }
            }
        }
    }

    public NetworkCapabilitiesTask(ReflectionSource holder2, MessageBuilder3 rbgRequestLogBuilder, int index, TaggedHolder3 networkCapabilitiesHolder, long start, long end) {
        super(holder2, "", "", rbgRequestLogBuilder, index, 11);
        holder = networkCapabilitiesHolder;
        this.start = start;
        this.end = end;
    }

    public final long start;
    public final long end;
    public final TaggedHolder3 holder;
}
