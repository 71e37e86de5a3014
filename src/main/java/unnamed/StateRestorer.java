/*
 * A saved-state provider with two modes, chosen by which constructor is used. Kind 0 wraps an
 * AppCompatActivity and saves an empty Bundle. Kind 1 keeps a LinkedHashSet and registers itself
 * with the given SavedStateRegistry under the restarter key. It saves the set's contents as a list
 * under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class StateRestorer implements SavedStateProvider {
    public final Object target;
    public final byte kind;

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Bundle bundle2 = new Bundle();
                ((AppCompatActivity) obj).getDelegate().getClass();
                return bundle2;
            default:
                EmptyMap.INSTANCE.getClass();
                // Builds an empty Bundle from zero pairs.
                Bundle f = ComposeLayout.bundleOf(Arrays.copyOf(new Pair[0], 0));
                // The list keeps the set's insertion order. An empty set saves an empty list.
                List list = CollectionsKt.toList((LinkedHashSet) obj);
                ClientCall.putList(f, "classes_to_restore", list);
                return f;
        }
    }

    public StateRestorer(AppCompatActivity appCompatActivity) {
        this.kind = (byte) 0;
        this.target = appCompatActivity;
    }

    public StateRestorer(SavedStateRegistry owner) {
        byte b = 1;
        this.kind = b;
        this.target = new LinkedHashSet();
        // Registration hands out this before the constructor returns, which is why kind and target
        // are assigned first: saveState can then already read both.
        owner.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }
}
