/*
 * Wraps an in-memory OkioBuffer as both sink and source, forwarding each call to it. Most
 * operations catch EOFException, logging it as a warning, and other IOExceptions, logging them as
 * errors, then return 0, false or null where a value is expected instead of throwing. The two
 * ByteBuffer channel methods and the object methods forward without that guard.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer

class SafeBuffer(
    @JvmField val buffer: OkioBuffer
) : BufferSink, BufferSource {
    constructor() : this(OkioBuffer())

    /**
     * A failure is logged and swallowed, so the caller gets no signal that the transfer stopped.
     */
    override fun writeFromBuffer(source: SafeBuffer, byteCount: Long) {
        try {
            buffer.writeFrom(source.buffer, byteCount)
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
        }
    }

    /**
     * Returns the count read from buffer, or 0 after a logged failure, which callers cannot tell
     * apart from reading nothing.
     */
    override fun readToBuffer(sink: SafeBuffer, byteCount: Long): Long {
        return try {
            buffer.read(sink.buffer, byteCount)
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
            0L
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
            0L
        }
    }

    override fun close() {
        try {
            buffer.close()
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
        }
    }

    override fun emit() {
        // Nothing to emit: the data already lives in the in-memory buffer.
    }

    /**
     * Two wrappers are equal when their underlying buffers are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SafeBuffer -> false
        else -> buffer == other.buffer
    }

    /**
     * A failure reports false, meaning not exhausted.
     */
    override fun exhausted(): Boolean {
        return try {
            buffer.exhausted()
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
            false
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
            false
        }
    }

    override fun flush() {
        try {
            buffer.flush()
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
        }
    }

    override fun getBuffer(): SafeBuffer = this

    override fun hashCode(): Int = buffer.hashCode()

    /**
     * Always true, even after close().
     */
    override fun isOpen(): Boolean = true

    /**
     * Unguarded: any exception from the buffer reaches the caller.
     */
    override fun read(buffer: ByteBuffer): Int = this.buffer.read(buffer)

    /**
     * Reads buffer.size bytes, which is everything currently held, or returns null after a logged
     * failure.
     */
    override fun readByteArray(): ByteArray? {
        return try {
            buffer.readByteArray(buffer.size)
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
            null
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
            null
        }
    }

    fun readUtf8(): String? {
        return try {
            buffer.readUtf8()
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
            null
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
            null
        }
    }

    override fun toString(): String = buffer.toString()

    /**
     * Writes the characters of s from index 0 up to endIndex; endIndex comes before the string in
     * the parameter list.
     */
    override fun writeUtf8(endIndex: Int, s: String) {
        try {
            buffer.writeRange(0, endIndex, s)
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
        }
    }

    fun write(source: ByteArray, offset: Int, byteCount: Int) {
        try {
            buffer.write(source, offset, byteCount)
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
        }
    }

    /**
     * Drains the source handle into the buffer and returns the byte count, or 0 after a logged
     * failure.
     */
    override fun writeAllFrom(source: SourceHandle): Long {
        return try {
            buffer.writeAll(source.toSource())
        } catch (e: EOFException) {
            LogCompat.warn(e.message, e)
            0L
        } catch (e: IOException) {
            ErrorLog.error(ThrowableText.appendMessage(e, StringBuilder("Okio operation failed: ")), e)
            0L
        }
    }

    override fun write(buffer: ByteBuffer): Int = this.buffer.write(buffer)
}
