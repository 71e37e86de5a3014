/*
 * Wraps a later call to one of two composable functions as a two-argument function object that
 * takes a composer and an int. Each constructor stores that call's arguments and fixes `variant`:
 * 0 for the first constructor, 1 for the second. `invoke` switches on `variant` to choose
 * `ContentComposables.Content` or `AlternateContentComposables.AlternateContent`. Several fields
 * are typed `Any` so both constructors can share them, so `invoke` casts them back to the types
 * its own constructor stored.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda2 : Lambda<Unit>, Function2<ComposerScope, Int, Unit> {

    @JvmField
    val variant: Byte

    @JvmField
    val modifier: ContentModifier

    @JvmField
    val onValueChange: Function1<*, *>

    @JvmField
    val state: ContentState

    @JvmField
    val primaryHandler: Any

    @JvmField
    val secondaryHandler: Any

    @JvmField
    val config: Any

    @JvmField
    val content: ContentSlot

    @JvmField
    val changedFlags: Int

    constructor(
        modifier: ContentModifier,
        state: ContentState,
        onValueChange: Function1<*, *>,
        config: ContentOptions,
        primaryHandler: Function1<*, *>,
        secondaryHandler: Function1<*, *>,
        content: ContentSlot,
        changedFlags: Int,
    ) : super(2) {
        // Variant 0 routes to `Content`; the casts in `invoke` assume `config` holds
        // ContentOptions and both handlers hold functions, as stored here.
        this.variant = 0
        this.modifier = modifier
        this.state = state
        this.onValueChange = onValueChange
        this.config = config
        this.primaryHandler = primaryHandler
        this.secondaryHandler = secondaryHandler
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: ComposerScope, changed: Int) {
        // The `changed` argument is ignored; the stored flags always get their lowest bit set
        // before `ChangedFlags.update`, so a stored 6 becomes 7.
        val flags = ChangedFlags.update(changedFlags or 1)
        when (variant) {
            0.toByte() -> ContentComposables.Content(
                modifier, state, onValueChange, config as ContentOptions,
                primaryHandler as Function1<*, *>, secondaryHandler as Function1<*, *>, content, composer, flags
            )
            else -> AlternateContentComposables.AlternateContent(
                modifier, onValueChange, state, primaryHandler as ContentSpec,
                secondaryHandler as ContentSpecOptions, config as Function2<*, *, *>, content, composer, flags
            )
        }
    }

    constructor(
        modifier: ContentModifier,
        onValueChange: Function1<*, *>,
        state: ContentState,
        primaryHandler: ContentSpec,
        secondaryHandler: ContentSpecOptions,
        config: Function2<*, *, *>,
        content: ContentSlot,
        changedFlags: Int,
    ) : super(2) {
        // Variant 1 routes to `AlternateContent`; here `primaryHandler` holds a ContentSpec,
        // `secondaryHandler` a ContentSpecOptions and `config` a two-argument function.
        this.variant = 1
        this.modifier = modifier
        this.onValueChange = onValueChange
        this.state = state
        this.primaryHandler = primaryHandler
        this.secondaryHandler = secondaryHandler
        this.config = config
        this.content = content
        this.changedFlags = changedFlags
    }
}
