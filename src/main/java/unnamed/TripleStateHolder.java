package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Holds three {@link MutableResult} instances.
 */
public final class TripleStateHolder extends ViewModel {
    public final MutableResult first;

    public final MutableResult second;

    public final MutableResult third;

    /**
     * Constructs a new {@link TripleStateHolder} with three independent {@link MutableResult} objects.
     */
    public TripleStateHolder() {
        // Each field gets its own instance, so a change through one holder never shows up in
        // another holder or in a sibling field.
        this.first = new MutableResult();
        this.second = new MutableResult();
        this.third = new MutableResult();
    }
}
