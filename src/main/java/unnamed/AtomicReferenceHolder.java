package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceHolder extends AtomicReference {
    private static final long serialVersionUID = 3949248817947090603L;
}
