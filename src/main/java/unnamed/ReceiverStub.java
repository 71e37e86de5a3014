/*
 * Declares an empty final subclass of BaseLoader that adds no members.
 */
package unnamed;

public final class ReceiverStub extends BaseLoader {}
