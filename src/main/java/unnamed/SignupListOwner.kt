package unnamed

/**
 * The sign-up list step (native language or nationality, kind 20) that a CheckableListAdapter
 * reports its selection to.
 */
class SignupListOwner(val fragment: BaseFragment2, val kind: Byte)
