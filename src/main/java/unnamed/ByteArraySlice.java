/*
 * Byte view limited to a window of length bytes that starts at offset inside the array held by the
 * parent wrapper. Each read adds offset to the index, and the window is checked once, in the
 * constructor.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayWrapper2 {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // The window's start, end and the array length go to the parent's range check before the
        // fields are stored.
        ByteArrayWrapper2.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int i = this.length;
        // One test covers 0 <= index < length, because the OR is negative when either index or
        // length-1-index is negative. For length 4, index 4 gives -1 and fails, while index 3
        // gives 0|3 and passes.
        if (((i - (index + 1)) | index) >= 0) {
            int i2 = this.offset + index;
            return this.bytes[i2];
        }
        // Each out-of-range branch passes a message naming the bound that was crossed to the
        // helper, then returns 0.
        if (index < 0) {
            ExceptionHelper.makeAIOOBEWithKey(HashUtils.appendInt(index, "Index < 0: "));
            return (byte) 0;
        }
        ExceptionHelper.makeAIOOBEWithKey(StringBuilderHelpers.concatIntPair(index, i, "Index > length: ", ", "));
        return (byte) 0;
    }

    @Override
    public final byte unsafeByteAt(int index) {
        // No bounds test is done here, so callers must pass an index inside the window.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes from the window start into target at position 0. Count is not
        // compared with length here.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }
}
