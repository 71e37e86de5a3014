package unnamed

// Yields the producer's values until it returns null.
internal fun generate(producer: () -> Any?): Sequence<Any?> = sequence {
    // The producer runs lazily, once per element pulled, so a producer that never returns null
    // makes an endless sequence.
    while (true){
        // Null marks the end, so a null value can never be yielded.
        val next = producer() ?: break
        yield(next)
    }

}
