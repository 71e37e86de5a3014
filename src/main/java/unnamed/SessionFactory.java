/*
 * Builds SessionInfo records: each call makes a fresh random UUID without dashes in lowercase,
 * carries the first id forward from the previous session, advances the index and stamps the
 * current time from the time source.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

import kotlin.text.StringsKt;

public final class SessionFactory {
    public final Settings2 idSource;
    public final Session timeSource;

    public SessionFactory(Session timeSource, Settings2 idSource) {
        timeSource.getClass();
        idSource.getClass();
        this.timeSource = timeSource;
        this.idSource = idSource;
    }

    public final SessionInfo nextSession(SessionInfo previous) {
        this.idSource.getClass();
        String withoutDashes = StringsKt.replace(UUID.randomUUID().toString(), "-", "", false);
        withoutDashes.getClass();
        String lowerCase = withoutDashes.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // The first id is carried over from the previous session, or is the new id
        String firstId;
        if (previous == null || (firstId = previous.firstId) == null) {
            firstId = lowerCase;
        }
        // Index is 0 when there is no previous session and otherwise one more, e.g. previous index
        // 2 gives 3.
        return new SessionInfo(lowerCase, previous != null ? previous.index + 1 : 0, firstId, ((SystemTimeProvider) this.timeSource).currentTime().timestamp);
    }
}
