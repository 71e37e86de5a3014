// Stands in for Firebase Performance's metric reporting (Firebase Performance is not served here):
// with no Firebase there is nowhere to send a metric.
package unnamed;

public final class MetricReporter {
    public static void report(MetricBuilder metric) {
    }
}
