package unnamed

/**
 * A reference to a screen (or one of its views) that the screen hands to a dialog or list;
 * kind tells which use it serves (4: BaseActivity's subscription offer dialog).
 */
class ActivityRef(val activity: Any?, val kind: Byte) : OptionDialogData
