package unnamed

/**
 * Sequence body that walks the table's groups in steps of six and yields each running
 * offset for which the table holds an entry.
 */
fun indexSequence(table: IndexTable): suspend SequenceScope<Int>.() -> Unit = {
    var offset = 0
    for (group in table.groups) {
        // Offsets advance by six per step across all groups, e.g. groups of size 12 and 6 probe 0,
        // 6 and 12.
        var i = 0
        while (i < group.size) {
            if (table.lookup(offset) != -1) {
                yield(offset)
            }
            i += 6
            offset += 6
        }
    }
}
