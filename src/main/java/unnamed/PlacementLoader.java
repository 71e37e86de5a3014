/*
 * Loads a Placement from a Repository given as argument 0, using the placement id string given as
 * argument 1.
 */
package unnamed;

import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.ArrayList;

public final class PlacementLoader implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        // get() unwraps the load result; a wrong argument type throws ClassCastException.
        return (Placement) ((Repository) args.get(0)).load((String) args.get(1), Placement.class).get();
    }
}
