package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipCallbackRunnable implements Runnable {
    public final RelationshipValidationHost owner;
    public final int relationType;
    public final Uri uri;
    public final boolean verified;
    public final Bundle extras;

    public RelationshipCallbackRunnable(RelationshipValidationHost owner, int relationType, Uri uri, boolean verified, Bundle extras) {
        this.owner = owner;
        this.relationType = relationType;
        this.uri = uri;
        this.verified = verified;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.owner.callback.onRelationshipValidationResult(this.relationType, this.uri, this.verified, this.extras);
    }
}
