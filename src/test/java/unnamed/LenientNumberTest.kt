package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** A number kept as its JSON text reads a fraction or an exponent as an int or long by truncating it. */
class LenientNumberTest {
    @Test
    fun fractionAndExponentTruncateToIntAndLong() {
        assertEquals(2L, LenientNumber("2.75").toLong())
        assertEquals(150, LenientNumber("1.5e2").toInt())
    }
}
