package unnamed

/** What the opener hands OptionDialog along with the screen; the dialog keeps it without reading it. */
interface OptionDialogData
