/*
 * Final ArchiveException subtype whose only constructor passes a ProtoMessageBase message to its
 * superclass.
 */
package unnamed;

public final class ArchiveBindingException extends ArchiveException {
    public ArchiveBindingException(ProtoMessageBase message) {
        super(message);
    }
}
