/*
 * Adapters that turn receiver-style suspend blocks into plain suspend functions taking the same
 * object as a parameter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the block and then sets the frozen flag on whichever repository the block returns.
 */
fun runAndMarkSet(block: suspend ChatRepository.() -> ChatRepository): suspend (ChatRepository) -> ChatRepository = { repository ->
    val changes = block(repository)
    (changes.frozenFlag.delegate as AtomicBoolean).set(true)
    changes
}

/**
 * Runs the block on a copy built from a new LinkedHashMap of the entries, which keeps insertion
 * order and leaves the original unchanged.
 */
fun copyAndRun(block: suspend ChatRepository.() -> Unit): suspend (ChatRepository) -> ChatRepository = { repository ->
    val copy = ChatRepository(LinkedHashMap(repository.asMap()), false)
    block(copy)
    copy
}

fun runScope(block: suspend z32.() -> Unit): suspend (z32) -> Unit = { scope ->
    block(scope)
}
