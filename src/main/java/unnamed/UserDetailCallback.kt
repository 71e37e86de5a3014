package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.model.User

class UserDetailCallback(
    private val `this$0`: UserDetailActivity,
    private val `$user`: User,
    private val chief: Byte
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        when(chief.toInt()) {
            // Kind 0 opens the chat purchase dialog, passing the message on to the result builder.
            0 -> BuyChatNowDialog(this.`this$0`, this.`$user`, false, false, ResultBuilder(this.`this$0`, this.`$user`, message,
                25.toByte()
            )) .show()
            else -> {
                val animationView: LottieAnimationView =
                    this.`this$0`.viewBinding.specialLikeLottieView as LottieAnimationView
                // Visibility 0 makes the animation view visible before the listener is attached
                // and playback starts.
                animationView.setVisibility(0)
                // The listener is attached before playback starts so it sees the animation from
                // the start, and receives the message.
                animationView.addAnimatorListener(SpecialLikeSendListener(
                    this.`this$0`,
                    this.`$user`,
                    message
                ))
                animationView.playAnimation()
                return
            }
        }
    }

}
