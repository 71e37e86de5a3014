package unnamed;

/**
 * Runnable that performs one view-model action on the fragment, chosen by opcode.
 */
public final class ConfigActionTask implements Runnable {
    public final byte opcode;
    public final ChatRoomDashboardFragment owner;

    public ConfigActionTask(ChatRoomDashboardFragment chatRoomDashboardFragment, byte opcode) {
        this.opcode = opcode;
        this.owner = chatRoomDashboardFragment;
    }

    @Override
    public final void run() {
        byte opcode = this.opcode;
        ChatRoomDashboardFragment frag = this.owner;
        // Even opcodes 0 to 6 select one fixed entity each. Odd opcodes, and any value outside 0
        // to 6, set status 1.
        // (The entity is an ad unit whose interstitial the main screen shows; status 1 is the
        // main screen's Find tab.)
        switch (opcode) {
            case 0:
                frag.getViewModel().handleEvent(new InterstitialAdEvent("670e0457a2dad9230f15fb9b"));
                break;
            case 1:
                frag.getViewModel().selectTab(1);
                break;
            case 2:
                frag.getViewModel().handleEvent(new InterstitialAdEvent("670e048da2dad9230f15fb9c"));
                break;
            case 3:
                frag.getViewModel().selectTab(1);
                break;
            case 4:
                frag.getViewModel().handleEvent(new InterstitialAdEvent("670e0460e5f44e1153fc21ac"));
                break;
            case 5:
                frag.getViewModel().selectTab(1);
                break;
            case 6:
                frag.getViewModel().handleEvent(new InterstitialAdEvent("670e0450e5f44e1153fc21ab"));
                break;
            default:
                frag.getViewModel().selectTab(1);
                break;
        }
    }
}
