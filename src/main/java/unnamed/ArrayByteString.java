/*
 * Presents a slice of a byte array, given by an offset and a length, as a ByteString without
 * copying the bytes. Reads, hashing, copying, coded input and writing all work on bytes from
 * offset up to offset plus length. substring returns another view over the same array, so later
 * changes to the array show through every view.
 */
package unnamed;

import java.io.IOException;

public final class ArrayByteString extends ByteString {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ArrayByteString(byte[] bArr, int i, int i2) {
        // The check gets the start, the end (offset plus length) and the array length, e.g. 4, 10
        // and 10 for offset 4 and length 6 on a 10-byte array.
        ByteString3.checkRange(i, i + i2, bArr.length);
        this.bytes = bArr;
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ByteString3
    public final byte byteAt(int i) {
        // Index i counts from the slice start, so byteAt(0) reads bytes[offset].
        return this.bytes[this.offset + i];
    }

    @Override // unnamed.ByteString3
    public final int partialHash(int i, int i2) {
        return HashUtil.hashRange(i, this.bytes, this.offset, i2);
    }

    @Override // unnamed.ByteString3
    public final void copyTo(int i, byte[] bArr) {
        // Copies the first i bytes of the slice to the start of bArr.
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override // unnamed.ByteString3
    public final CodedInputStream newCodedInput() {
        return CodedInputs.newInstance(this.offset, this.length, this.bytes);
    }

    @Override // unnamed.ByteString3
    public final boolean equalsBytes(ByteString3 byteString3) {
        // Only ByteData and ArrayByteString are compared here, directly on their arrays; any other
        // kind is asked to compare itself against this one, which reverses the call.
        boolean z = byteString3 instanceof ByteData;
        if (z || (byteString3 instanceof ArrayByteString)) {
            // When this slice is longer than the other, Validation.checkSize is called with this
            // size and the result is false.
            if (size() <= byteString3.size()) {
                if (size() <= byteString3.size()) {
                    byte[] bArr = this.bytes;
                    int i = this.offset;
                    if (z) {
                        // Compares size() bytes starting at this slice's offset with the other's
                        // array starting at index 0.
                        return ByteString3.rangeEquals(i, bArr, 0, ((ByteData) byteString3).bytes, size());
                    }
                    if (!(byteString3 instanceof ArrayByteString)) {
                        return byteString3.substring(0, size()).equals(substring(i, size() + i));
                    }
                    ArrayByteString arrayByteString2 = (ArrayByteString) byteString3;
                    byte[] bArr2 = arrayByteString2.bytes;
                    return ByteString3.rangeEquals(i, bArr, arrayByteString2.offset, bArr2, size());
                }
                ExceptionHelper.throwIllegalArgument(StringBuilderHelpers.concatIntPair(size(), byteString3.size(), "Ran off end of other: 0, ", ", "));
                return false;
            }
            Validation.checkSize(size());
            return false;
        }
        return byteString3.equalsBytes(this);
    }

    @Override // unnamed.ByteString3
    public final void writeTo(AdapterBase adapterBase) throws IOException {
        adapterBase.write(this.bytes, this.offset, this.length);
    }

    @Override // unnamed.ByteString3
    public final int size() {
        return this.length;
    }

    @Override // unnamed.ByteString3
    public final ByteString substring(int i, int i2) {
        // The value checkRange returns is taken as the new length; zero gives the shared EMPTY,
        // otherwise a view shifted by offset, e.g. substring(2, 5) on a view at offset 10 gives
        // offset 12 and length 3 over the same array.
        int a = ByteString3.checkRange(i, i2, this.length);
        return a == 0 ? ByteString3.EMPTY : new ArrayByteString(this.bytes, this.offset + i, a);
    }
}
