/*
 * Maps ByteArray values onto tf8's element-by-element hooks. The size is the array length, and
 * writeContent sends each of the first size bytes to the encoder. Reading appends each decoded
 * byte to a yx0 builder that toBuilder seeds from an existing array.
 */
package unnamed

import kotlinx.serialization.KSerializer

class ByteArraySerializer(serializer: KSerializer<*>) : tf8(serializer) {

   override fun getSize(content: Any?): Int {
      val bytes = content as ByteArray
      return bytes.size
   }

   override fun writeElement(decoder: nt1, index: Int, builder: Any?) {
      val byteBuilder = builder as yx0
      val value: Byte = decoder.j(b, index)
      rf8.c(byteBuilder)
      // yx0.b is the next write position. toBuilder sets it to the array length, and each decoded
      // byte is stored there before the position moves up by one.
      byteBuilder.a[byteBuilder.b++] = value
   }

   override fun toBuilder(content: Any?): Any? {
      val bytes = content as ByteArray
      val byteBuilder = yx0()
      byteBuilder.a = bytes
      byteBuilder.b = bytes.size
      byteBuilder.b(10)
      return byteBuilder
   }

   override fun empty(): Any? {
      return ByteArray(0)
   }

   override fun writeContent(encoder: pt1, content: Any?, size: Int) {
      val bytes = content as ByteArray
      for (index in 0 until size) {
         encoder.h(b, index, bytes[index])
      }
   }

   companion object {
      @JvmField
      val INSTANCE: ByteArraySerializer = ByteArraySerializer(b01.a)
   }
}
