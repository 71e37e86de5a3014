package unnamed;

import java.util.Set;

public interface ResolveInput {

    Object get(Key2 key);

    boolean contains(Key2 key);

    Set getKeys();

    boolean isEmpty();
}
