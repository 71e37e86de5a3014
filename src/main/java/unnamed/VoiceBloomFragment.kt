package unnamed

/**
 * The main screen's Find tab (page 1 of MainTabsPagerAdapter; MainActivity removes it with the other
 * leftover tab fragments). Neither its class nor a layout or binding for it is in the app, so it is
 * written from these callers only: a tab page with no views of its own.
 */
class VoiceBloomFragment : BaseFragment2()
