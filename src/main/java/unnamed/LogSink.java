/*
 * Receives log output as one line per call.
 */
package unnamed;

public interface LogSink {
    void log(String line);
}
