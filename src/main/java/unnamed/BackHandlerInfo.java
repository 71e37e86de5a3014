package unnamed;

public final class BackHandlerInfo extends SceneBase {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(Object owner, long compositeKey) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BackHandlerInfo) {
                BackHandlerInfo info = (BackHandlerInfo)other;
                if (this.owner.equals(info.owner)) {
                    if (this.compositeKey == info.compositeKey) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ownerHash = this.owner.hashCode() * 31;
        return Long.hashCode(this.compositeKey) + ownerHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackHandlerInfo(owner=")
                .append(this.owner)
                .append(", compositeKey=");
        return StringHelper.appendLongAndChar(sb, this.compositeKey, ')');
    }
}
