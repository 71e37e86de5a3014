/*
 * Single-method callback that receives a PerfSession from the Firebase performance library.
 */
package unnamed;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionAcceptor {
    void accept(PerfSession perfSession);
}
