package unnamed

// Yields one KeyValuePair per element of each list in the source's map, paired with that entry's key.
internal fun entryPairSequence(kind: Byte, source: Any) = sequence<KeyValuePair> {
    // Kind 0 reads the source as a ReadOnlyListMap; any other kind casts it to GroupedEntryHolderB
    // and throws ClassCastException if it is not one.
    val entries = when (kind.toInt()) {
        0 -> (source as ReadOnlyListMap).delegate
        else -> (source as GroupedEntryHolderB).delegate
    }

    // An entry with an empty list yields nothing, so keys without values never appear in the
    // output.
    for ((key, values) in entries) {
        for (value in values) yield(KeyValuePair(key, value))
    }
}
