/*
 * Suspend function object whose work depends on `variant`. Variant 0 shows a SubscriptionDialog,
 * variant 1 sets up Amplify with the Cognito auth plugin, and any other value asks the activity to
 * show an ad.
 */
package unnamed

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.quaranex.meeff.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class StartupLambda(
    @JvmField val activity: MainActivity,
    @JvmField val variant: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        when (variant) {
            0.toByte() -> {
                SubscriptionDialog(activity, 2.toByte()).show()
            }
            1.toByte() -> {
                try {
                    // The plugin is added before `configure` because Amplify needs registered
                    // plugins at configuration time. Any exception from either call is printed and
                    // swallowed, so the coroutine still finishes normally.
                    Amplify.addPlugin(AWSCognitoAuthPlugin())
                    Amplify.configure(activity.applicationContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                activity.showAdUnlessBlocked("670e0450e5f44e1153fc21ab")
            }
        }
    }
}
