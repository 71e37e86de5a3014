package unnamed;

import java.util.Set;

public final class SetWrapper2 extends DigestBase {
    public SetWrapper2(Set set) {
        super(set);
    }
}
