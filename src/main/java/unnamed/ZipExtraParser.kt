/*
 * Parses one zip extra-field block from its header id and size, writing any timestamps it finds
 * into three shared refs for modification, access and creation time. Both constructors take the
 * same four values, so the parameter order alone sets the mode. Mode 0 reads extended timestamp
 * blocks as little-endian ints, and the other mode reads NTFS attribute 0x0001 as little-endian
 * longs. Header ids that neither mode recognises read nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Reads one zip extra field block: mode 0 handles the extended timestamp block,
 * otherwise the NTFS block.
 */
public class ZipExtraParser : Function2<Any?, Any?, Any?> {
    public val mode: Byte
    public val modTime: Ref.ObjectRef<Any?>
    public val source: BufferedInput
    public val accessTime: Ref.ObjectRef<Any?>
    public val createTime: Ref.ObjectRef<Any?>

    public constructor(
        source: BufferedInput,
        modTime: Ref.ObjectRef<Any?>,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) {
        mode = 0
        this.source = source
        this.modTime = modTime
        this.accessTime = accessTime
        this.createTime = createTime
    }

    public constructor(
        modTime: Ref.ObjectRef<Any?>,
        source: BufferedInput,
        accessTime: Ref.ObjectRef<Any?>,
        createTime: Ref.ObjectRef<Any?>
    ) {
        mode = 1
        this.modTime = modTime
        this.source = source
        this.accessTime = accessTime
        this.createTime = createTime
    }

    override fun invoke(
        tag: Any?,
        extraSize: Any?
    ): Any? {
        when (mode.toInt()) {
            0 -> {
                val headerId = tag as Int
                val size = extraSize as Long

                // headerId 0x5455: extended timestamp extra block
                if (headerId == 21589) {
                    // A block shorter than one byte cannot hold the flag byte.
                    if (size < 1L) {
                        ZipErrors.fail("bad zip: extended timestamp extra too short")
                        return null
                    }

                    val flags = source.readByte().toInt()
                    val hasModTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreateTime = (flags and 4) == 4

                    // one flag byte plus four bytes per present timestamp
                    var required = 1L
                    // For example, flags 5 sets modification and creation time, so required
                    // becomes 5 and the check below needs a size of at least 9.
                    if (hasModTime) {
                        required = 5L
                    }
                    if (hasAccessTime) {
                        required += 4L
                    }
                    if (size < (if (hasCreateTime) required + 4L else required)) {
                        ZipErrors.fail("bad zip: extended timestamp extra too short")
                        return null
                    }

                    // The values are read in flag-bit order (modification, access, creation), each
                    // as a little-endian int.
                    if (hasModTime) modTime.element = source.readIntLe()

                    if (hasAccessTime) accessTime.element = source.readIntLe()

                    if (hasCreateTime) createTime.element = source.readIntLe()
                }

                // Header ids other than the timestamp id leave both the refs and the source
                // untouched.
                return Unit
            }
            else -> {
                val headerId = tag as Int
                val size = extraSize as Long

                // NTFS attribute tag 0x0001
                if (headerId == 1) {
                    // Any value already in modTime makes this fail, so the attribute may appear
                    // only once.
                    if (modTime.element != null) {
                        ZipErrors.fail("bad zip: NTFS extra attribute tag 0x0001 repeated")
                        return null
                    }

                    // 24 bytes is exactly the size of the three little-endian longs read below.
                    if (size != 24L) {
                        ZipErrors.fail("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                        return null
                    }

                    modTime.element = source.readLongLe()
                    accessTime.element = source.readLongLe()
                    createTime.element = source.readLongLe()
                }

                return Unit
            }
        }
    }
}
