// Stands in for Firebase Performance's network request metric builder (Firebase Performance is not
// served here; its minified copy is not in the tree): the request's duration.
package unnamed;

public class MetricBuilder {
    public long durationMicros;

    public void setDuration(long micros) {
        this.durationMicros = micros;
    }
}
