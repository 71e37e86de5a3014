/*
 * Holds shared default codec instances, plus a factory that returns a new LongValueHolder set to 0
 * on each call.
 */
package unnamed;

public final class ConstantsHolder4 {

    public static final TaggedDispatcher2 DEFAULT_BYTE_CODEC = new TaggedDispatcher2((byte) 24);

    public static LongValueHolder createZeroLongValue() {
        return new LongValueHolder(0L);
    }

    public static final ValueCodec DEFAULT_CODEC = new ValueCodec();

}
