package unnamed

// Straight code of the two coroutine bodies of this lambda.

suspend fun AdQualityTracker.runStartSession(sessionId: String) {
    startSession(sessionId)
}

suspend fun ProfileCardViewHolder.runProfileUpdate() {
    // Any failure from the timer or the animation is swallowed, including CancellationException,
    // so the coroutine ends quietly.
    try {
        updateBoostTimer()
        animateProfileScore()
    } catch (e: Throwable) {
        // the failure is dropped
    }
}
