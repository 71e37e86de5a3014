/*
 * Applies the captured string to the argument, with the action picked by opcode. It can set
 * semantics text or role, test a pair's first element, store a query in a settings store, or set
 * an options value.
 */
package unnamed

class StringActionLambda(val text: String, val opcode: Byte) : Function1<Any?, Any?> {

    /**
     * This constructor always picks opcode 2.
     */
    constructor(queryProperties: QueryProperties, text: String): this(text, 2)

    override fun invoke(p1: Any?): Any? {
        return when (opcode.toInt()) {
            0 -> {
                (p1 as SemanticsReceiver).set(SemanticsProperties.stateKey, text)
                Unit
            }
            // Returns a Boolean instead of Unit.
            1 -> (p1 as Pair<*, *>).first == text
            2 -> {
                val store = p1 as SettingsStore
                store.put(QueryProperties.QUERY_KEY, text)
                QueryProperties.applyQuery(store, text)
                // Returns null, not Unit, after storing the text under the query key and applying
                // it.
                null
            }
            3 -> {
                SemanticsKeys.applyText(p1 as SemanticsReceiver, text)
                SemanticsKeys.applyRole(p1, 5)
                Unit
            }
            // Opcodes 3 and 4 do the same thing, setting the text and then role 5.
            4 -> {
                SemanticsKeys.applyText(p1 as SemanticsReceiver, text)
                SemanticsKeys.applyRole(p1, 5)
                Unit
            }
            5 -> {
                val options = p1 as DataProcessingOptionCompanion
                // The value is assigned before update(null) is called.
                options.value = text
                options.update(null)
                Unit
            }
            else -> {
                // Every other opcode only sets the text, with no role.
                SemanticsKeys.applyText(p1 as SemanticsReceiver, text)
                Unit
            }
        }
    }
}
