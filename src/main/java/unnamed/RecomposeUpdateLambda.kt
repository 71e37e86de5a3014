/*
 * Renders again with the five captured values and with flags taken from ChangedFlags.update on
 * changedFlags with its lowest bit set. The incoming changed argument is not used; only the
 * composer comes from each call.
 */
package unnamed

// Calls MapUtils.render again with the captured arguments.
class RecomposeUpdateLambda(
    val owner: ProviderHolder,
    val state: Modifier2,
    val onChange: PairKey,
    val onDismiss: Function1<Long, Unit>,
    val modifier: ContentFunction,
    val changedFlags: Int,
) : Function2<UiComposer?, Int, Unit> {
    override fun invoke(
        composer: UiComposer?,
        changed: Int,
    ) {
        val flags = ChangedFlags.update(changedFlags or 1)
        MapUtils.render(owner, state, onChange, onDismiss, modifier, composer, flags)
    }
}
