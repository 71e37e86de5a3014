package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class MessageReader {

    public final byte mode;
    public Object userData;
    public int recursionDepth;
    public int currentLimit;

    public MessageReader(byte mode) {
        this.mode = mode;
    }

    public static ArrayInputReader wrapBuffer(int bufferSize, int bufferCapacity, byte[] data) {
        ArrayInputReader nioStream = new ArrayInputReader(data, bufferSize, bufferCapacity);
        try {
            // keeps the checked exception catchable
            if (false) {
                throw (ApiException2) null;
            }
            nioStream.pushLimit(bufferCapacity);
            return nioStream;
        } catch (ApiException2 e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    public static BufferInputReader wrapBufferFast(int bufferSize, int bufferCapacity, byte[] data) {
        BufferInputReader nioStream = new BufferInputReader(data, bufferSize, bufferCapacity);
        try {
            // keeps the checked exception catchable
            if (false) {
                throw (BufferReadException) null;
            }
            nioStream.pushLimit(bufferCapacity);
            return nioStream;
        } catch (BufferReadException e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    public static MessageReader newStreamReader(InputStream inputStream) {
        if (inputStream == null) {
            byte[] data = ProtoUtil3.DEFAULT_BYTES;
            ArrayMessageReader stream = new ArrayMessageReader(data);
            try {
                // keeps the checked exception catchable
                if (false) {
                    throw (MessageReadException) null;
                }
                stream.readTagWithLimit(0);
                return stream;
            } catch (MessageReadException e) {
                ExceptionHandler.handle(e);
                return null;
            }
        }
        return new StreamMessageReader(inputStream);
    }

    public static int decodeZigZag32(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    public static long decodeZigZag64(long n) {
        return ((n >>> 1) ^ -(n & 1L));
    }

    public abstract byte[] readRawBytes() throws IOException;

    public abstract byte[] readRawBytesOfSize(int size) throws IOException;

    public abstract void skipBytes(int count) throws IOException;

    public abstract int readRawBytesInto(int offset, int length, byte[] buffer) throws IOException;

    public abstract int readTag();

    public abstract int readTagWithLimit(int limit);

    public abstract void checkLastTag(int lastTag);

    public abstract boolean skipField(int field) throws IOException;

    public abstract ByteData readMessageLite();

    public abstract ByteChunk readByteString() throws IOException;

    public abstract boolean readBool();

    public abstract int readInt32();

    public abstract int readUInt32();

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readEnum();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract long readUInt64();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract String readStringUtf8();

    public abstract String readStringLite();

    public abstract ValueSink readStreamBuffer() throws IOException;

    public abstract long readSInt64Zig();

    public abstract void resetRecursionDepth();

    public abstract boolean isInputStreamEmpty();

    public abstract double readDoubleAlt();

    public abstract long readRawVarint64Zig();

    public abstract int readLength();

    public abstract void setCurrentLimit(int newLimit);

    public abstract int readTagZig();

    public abstract int getRecursionDepth();

    public abstract float readFloatAlt();

    public abstract long readFixedLongAlt();

    public abstract int readTagAlt();

    public abstract void skipRawBytes(int count) throws IOException;

    public abstract long readFixed64Little();

    public abstract int readRawVarint32();

    public abstract int readRawVarint32Zig();

    public abstract long readRawVarint64();

    public abstract int readRawLittleEndian32();

    public abstract long readRawLittleEndian64();

    public abstract boolean hasMoreData();

    public abstract int pushLimit(int limit);

    public abstract int pushLimitAlt(int limit);

    public abstract void popLimit(int oldLimit);

    public abstract int getBytesUntilLimit();

    public abstract int getPosition();

    public abstract boolean isAtEnd();

    public abstract int getBufferPosition();

    public abstract int getBufferSize();

    public abstract int getTotalBytesRead();

    public abstract int getCurrentLimit();

    public abstract boolean isAtEndOfBuffer();

    public abstract int readRawVarint32Alt();

    public final void skipMessage() throws IOException {
        int tag;
        do {
            tag = this.readTag();
            if (tag == 0) {
                return;
            }
            this.enforceRecursionLimit();
            this.recursionDepth++;
            boolean skipField = this.skipField(tag);
            this.recursionDepth--;
            if (!skipField) {
                return;
            }
        } while (true);
    }

    public final void enforceRecursionLimit() throws IOException {
        byte b = this.mode;
        switch (b) {
            case 0:
                if (this.currentLimit + this.recursionDepth < 100) {
                    return;
                }
                ProtocolErrors.reject("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return;
            default:
                int tag;
                do {
                    tag = this.readTag();
                    if (tag == 0) {
                        return;
                    }
                    if (this.currentLimit + this.recursionDepth >= 100) {
                        ProtocolErrors.abort("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        return;
                    } else {
                        this.recursionDepth++;
                        boolean skipField = this.skipField(tag);
                        this.recursionDepth--;
                        if (!skipField) {
                            return;
                        }
                    }
                } while (true);
        }
    }
}
