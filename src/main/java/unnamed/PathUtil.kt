package unnamed

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

internal val slash = "/".encodeUtf8()

internal val backslash = "\\".encodeUtf8()

internal val anySlash = "/\\".encodeUtf8()

internal val dot = ".".encodeUtf8()

internal val dotDot = "..".encodeUtf8()

internal fun Path.resolve(
  child: Path,
  normalize: Boolean,
): Path {
  // A child with its own root (leading separator, drive or network prefix) replaces this path
  // instead of being appended.
  if (child.rootLength() != -1 || child.root != null) return child

  // Join with the separator used by either path, else the platform separator.
  val preferSlash = rootSeparatorOf(this) ?: rootSeparatorOf(child) ?: separatorFromString(Path.DIRECTORY_SEPARATOR)

  // "a/b" resolved with "c" gives "a/b/c"; an empty base gives "c" with no leading separator.
  val buffer = Buffer()
  buffer.write(bytes)
  if (buffer.size > 0L) {
    buffer.write(preferSlash)
  }
  buffer.write(child.bytes)
  return buffer.normalizeBuffer(normalize)
}

internal fun rootSeparatorOf(path: Path): ByteString? {
  val bytes = path.bytes
  if (bytes.indexOf(slash) != -1) return slash
  if (bytes.indexOf(backslash) != -1) return backslash
  return null
}

internal fun Path.rootLength(): Int {
  val bytes = this.bytes
  if (bytes.size == 0) return -1
  if (bytes[0] == '/'.code.toByte()) return 1 // Absolute root.
  if (bytes[0] == '\\'.code.toByte()) {
    // Network root on Windows: runs up to the next backslash.
    if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
      // For "\\host\share" the root ends at index 6, the backslash after the host; with no later
      // backslash the whole path is root.
      val uncRootEnd = bytes.indexOf(backslash, 2)
      if (uncRootEnd == -1) return bytes.size
      return uncRootEnd
    }
    return 1 // Absolute root on Windows.
  }

  // Drive letter root on Windows.
  if (bytes.size > 2 &&
    bytes[1] == ':'.code.toByte() &&
    bytes[2] == '\\'.code.toByte()
  ) {
    val c = bytes[0].toChar()
    if (c in 'a'..'z' || c in 'A'..'Z') {
      // "C:\" is three bytes: letter, colon, backslash.
      return 3
    }
  }
  return -1
}

internal fun Buffer.normalizeBuffer(normalize: Boolean): Path {
  val result = Buffer()

  // Get the root, if there is an absolute component.
  var root: ByteString? = null
  var rootCount = 0
  // Consumes every leading separator, so "///a" keeps a single root separator; the first one
  // decides its kind.
  while (true) {
    if (rangeEquals(0L, slash)) {
      val slash = readByte()
      if (root == null) {
        root = separatorFromByte(slash)
      }
      rootCount++
    } else if (rangeEquals(0L, backslash)) {
      val backslash = readByte()
      if (root == null) {
        root = separatorFromByte(backslash)
      }
      rootCount++
    } else {
      break
    }
  }

  // Two or more leading backslashes make a network path.
  val isNetwork = rootCount >= 2 && root == backslash
  if (isNetwork) {
    result.write(root!!)
    result.write(root)
  } else if (rootCount > 0) {
    result.write(root!!)
  } else {
    // The path is relative. Take the separator from the first one in the path.
    val separator = indexOfElement(anySlash)
    if (root == null) {
      if (separator == -1L) {
        root = separatorFromString(Path.DIRECTORY_SEPARATOR) // The path has no slash!
      } else {
        root = separatorFromByte(this[separator])
      }
    }
    if (root == backslash && size >= 2 && this[1L] == ':'.code.toByte()) {
      val c = this[0L].toChar()
      if (c in 'a'..'z' || c in 'A'..'Z') {
        // Keep the drive root "A:\" or "A:".
        if (separator == 2L) {
          // Buffer.write(source, n) moves bytes out of this buffer, so the drive prefix is not
          // read again as a segment.
          result.write(this, 3L)
        } else {
          result.write(this, 2L)
        }
      }
    }
  }

  // Anything written so far is a root or drive prefix, so ".." must not climb above it.
  val startedWithSlash = result.size > 0L

  val segments = mutableListOf<ByteString>()
  while (!exhausted()) {
    val separator = indexOfElement(anySlash)

    // Read the next segment.
    // separator is the index of the separator that follows the segment, or -1L if there is none.
    val segment: ByteString
    if (separator == -1L) {
      segment = readByteString(size)
    } else {
      segment = readByteString(separator)
      readByte()
    }

    // Canonicalize the segment.
    if (segment == dotDot) {
      when {
        startedWithSlash && segments.isEmpty() -> {
          // Ignore `..` if path would start with `/..`
        }
        // A ".." cancels only a preceding name, never another ".."; "a/./b/../c" becomes "a/c",
        // while "../.." stays.
        normalize && (startedWithSlash || (segments.isNotEmpty() && segments.last() != dotDot)) -> {
          // Keep the host segment of a network path.
          if (!isNetwork || segments.size != 1) {
            segments.removeLastOrNull()
          }
        }
        else -> {
          segments.add(segment)
        }
      }
    } else if (segment != dot && segment != ByteString.EMPTY) {
      // Dropping empty and "." segments turns "a//b" and "a/./b" into "a/b".
      segments.add(segment)
    }
  }

  // Join and return the resulting segments.
  for (i in segments.indices) {
    if (i > 0) result.write(root!!)
    result.write(segments[i])
  }
  // An empty result, such as from "a/.." when normalizing, becomes ".".
  if (result.size == 0L) {
    result.write(dot)
  }

  return Path(result.readByteString())
}

internal fun separatorFromByte(b: Byte): ByteString {
  return when (b) {
    '/'.code.toByte() -> slash
    '\\'.code.toByte() -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $b")
  }
}

/**
 * Path.DIRECTORY_SEPARATOR must be "/" or "\", or this throws IllegalArgumentException.
 */
internal fun separatorFromString(s: String): ByteString {
  return when (s) {
    "/" -> slash
    "\\" -> backslash
    else -> throw IllegalArgumentException("not a directory separator: $s")
  }
}
