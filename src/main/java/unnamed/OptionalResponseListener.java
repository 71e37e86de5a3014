package unnamed;

/** A JsonCallback whose callers need not handle errors (onError does nothing unless overridden). */
public abstract class OptionalResponseListener extends JsonCallback {
}
