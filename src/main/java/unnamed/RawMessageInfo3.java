package unnamed;

/**
 * Raw message metadata: the default instance, the encoded info string and its objects.
 */
public final class RawMessageInfo3 {
    public final DescriptorHolder defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo3(DescriptorHolder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are encoded in the leading characters, 13 bits per character at or above 0xD800.
        char start = info.charAt(0);
        if (start < '\ud800') {
            this.flags = start;
            return;
        }
        int result = start & 8191;
        int shift = 13;
        int index = 1;
        char c;
        while (true) {
            c = info.charAt(index);
            if (c < '\ud800') {
                break;
            }
            result |= (c & 8191) << shift;
            shift += 13;
            index++;
        }
        this.flags = result | (c << shift);
    }

    /**
     * Returns the syntax of this message.
     */
    public final ProtoSyntax3 getSyntax() {
        if ((flags & 1) != 0) {
            // It is a proto2 message.
            return ProtoSyntax3.PROTO2;
        } else if ((flags & 4) == 4) {
            // It is an edition message.
            return ProtoSyntax3.EDITIONS;
        } else {
            // It is a proto3 message.
            return ProtoSyntax3.PROTO3;
        }
    }
}
