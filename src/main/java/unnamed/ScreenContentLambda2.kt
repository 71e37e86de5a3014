/*
 * Wraps a call to BaseData2.ScreenContent so it can be passed as a two-argument function,
 * supplying the values captured at construction.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScreenContentLambda2(
    val stateHolder: wa5,
    val navigator: ScreenNavigator,
    val theme: Modifier2,
    val modifier: ScreenModifier,
    val flags: Int,
    val changedBits: Int
) : Lambda(2), Function2<gt1, Int, Unit>  {

    override fun invoke(p1: gt1, p2: Int) {
        // Forwards p1 and the captured values, with bit 0x1 forced on in flags. The Int argument
        // p2 is not used, and changedBits passes through unchanged.
        BaseData2.ScreenContent(
            stateHolder,
            navigator,
            theme,
            modifier,
            p1,
            flags or 0x00000001,
            changedBits
        )
    }
}
