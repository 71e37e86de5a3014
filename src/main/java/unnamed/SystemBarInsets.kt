package unnamed

/** The system bars' insets that an offerwall screen pads its content by. */
data class SystemBarInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
