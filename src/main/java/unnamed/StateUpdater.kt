/*
 * A function object whose kind byte picks one of three updates on owner. Kind 0 builds a layout
 * result from owner's cache with a merged style, appends it to the given list and returns whether
 * one was built. Kind 1 puts in new text, either resetting the existing substitution's layout
 * cache or creating a substitution and a cache. Any other kind sets a Boolean on the existing
 * substitution. Kind 1 always ends by calling w1f.n, ozg.l and sae.k on owner, and the last branch
 * does so only when a substitution exists.
 */
package unnamed

class StateUpdater(
    val owner: ppa,
    val kind: Byte,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (kind) {
                0.toByte() -> {
                    val list = o as MutableList<Any?>
                    val cache = owner.H0()
                    val style = owner.p
                    val colorProducer = owner.v
                    // qpa.e receives the style together with the colour from colorProducer, or
                    // en1.i when colorProducer is null. The remaining arguments are fixed
                    // constants.
                    val mergedStyle = qpa.e(style, colorProducer?.a() ?: en1.i, 0L, null, null, 0L,
                        0, 0L, 16777214)
                    var result: voa? = null
                    val layoutDirection = cache.o
                    // A result is built only when cache.o, cache.i, cache.j and cache.n are all
                    // non-null. If any of them is null, nothing is added to the list and false is
                    // returned.
                    if (layoutDirection != null) {
                        val density = cache.i
                        if (density != null) {
                            val annotated = uq(cache.a)
                            if (cache.j != null && cache.n != null) {
                                // clear bits 2..32 of the packed value
                                val constraints = cache.p and 0x1fffffffcL.inv()
                                val text = annotated
                                val placeholders: List<Any> = emptyList()
                                val softWrap = cache.e
                                val layoutDensity = density
                                val fontResolver = cache.c
                                // The same text, merged style, empty placeholder list, density and
                                // resolver feed both the uoa part and the bh5 part, so both parts
                                // describe one layout. cache.l is carried along as the third
                                // value.
                                result = voa(
                                    uoa(text, mergedStyle, placeholders, cache.f, softWrap, cache.d, layoutDensity,
                                        layoutDirection, fontResolver, constraints),
                                    n97(bh5(text, mergedStyle, placeholders, layoutDensity, fontResolver, softWrap),
                                        constraints, cache.f, cache.d),
                                    cache.l,
                                )
                            }
                        }
                    }
                    if (result != null) { list.add(result) }
                    result != null
                }
                1.toByte() -> {
                    val text = (o as uq).b
                    val substitution = owner.z
                    if (substitution != null) {
                        // Equal text leaves the substitution untouched, but the three calls at the
                        // end still run and true is returned.
                        if (text != substitution.b) {
                            substitution.b = text
                            val layoutCache = substitution.d
                            if (layoutCache != null) {
                                val style = owner.p
                                val resolver = owner.q
                                val overflow = owner.r
                                val softWrap = owner.s
                                val maxLines = owner.t
                                val option = owner.u
                                layoutCache.a = text; layoutCache.b = style; layoutCache.c = resolver
                                layoutCache.d = overflow; layoutCache.e = softWrap; layoutCache.f = maxLines
                                layoutCache.g = option
                                // q is shifted left by two and bit 1 is set; for example, q = 1
                                // becomes 6 (binary 110).
                                layoutCache.q = (layoutCache.q shl 2) or 2L
                                // Clearing j and n means kind 0 builds nothing for this cache
                                // until those fields are set again.
                                layoutCache.j = null; layoutCache.n = null; layoutCache.o = null
                                layoutCache.p = c02.g(0, 0, 0, 0)
                                layoutCache.l = 0L; layoutCache.k = false
                            }
                        }
                    } else {
                        // With no substitution yet, a new one is made from owner.o and the text.
                        // It gets a fresh u08 cache, with owner.u passed as 1 or 0 and
                        // owner.H0().i fed in. It is then stored in owner.z, so later calls take
                        // the branch above.
                        val newSubstitution = opa(owner.o, text)
                        val layoutCache = u08(text, owner.p, owner.q, owner.r, owner.s, owner.t,
                            if (owner.u) 1 else 0)
                        layoutCache.b(owner.H0().i)
                        newSubstitution.d = layoutCache
                        owner.z = newSubstitution
                    }
                    w1f.n(owner)
                    ozg.l(owner)
                    sae.k(owner)
                    true
                }
                else -> {
                    val substitution = owner.z
                    if (substitution != null) {
                        // A non-Boolean input throws at this cast. With no substitution the input
                        // is ignored and false is returned.
                        substitution.c = o as Boolean
                        w1f.n(owner); ozg.l(owner); sae.k(owner); true
                    } else {
                        false
                    }
                }
            }
}
