package unnamed

import com.quaranex.meeff.GlobalApplication

class UserFetchLambda(val selfRef: SearchParams, val phase: Byte) {
    // Phases 0 to 6 publish the current user, any other phase sends a plain signal
    suspend operator fun invoke() {
        // Phases 0 to 6 use userEvents; all other phases use signalEvents.
        if (phase >= 0 && phase < 7) {
            val data = GlobalApplication.instance.dataHandler.getMe()
            selfRef.userEvents.send(data)
        } else {
            selfRef.signalEvents.send(Unit)
        }
    }
}
