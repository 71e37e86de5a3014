package unnamed

import kotlin.jvm.internal.Ref

val springSpec = SpringSpecProvider()

val defaultSpec = DefaultSpecProvider()

val tweenSpec = TweenSpecProvider()

suspend fun scrollByOffset(controller: ScrollController, offset: Long): PackedOffset {
    // The scroll block writes the consumed distance into this holder
    val consumed = Ref.FloatRef()
    controller.scroll(ScrollPriority.Default, OffsetScrollBlock(controller, offset, consumed, null))
    return PackedOffset(controller.toOffset(consumed.element))
}
