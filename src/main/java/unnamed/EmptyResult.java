/*
 * A ForwardingTask subtype that adds nothing of its own.
 */
package unnamed;

public final class EmptyResult extends ForwardingTask {
}
