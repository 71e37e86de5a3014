package unnamed

/** The app's crash-report calls (getInstance().log / recordException) are FirebaseCrashlytics's. */
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
