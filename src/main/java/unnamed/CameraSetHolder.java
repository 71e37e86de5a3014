/*
 * Copies fifteen references out of a listener registry into final fields. Fourteen are cast to
 * HashSet and one to ContentViewHolder. The fields point to the registry's own objects, so changes
 * made through either side are seen by both.
 */
package unnamed;

import java.util.HashSet;

public final class CameraSetHolder {
    public final HashSet firstSet;
    public final HashSet secondSet;
    public final HashSet thirdSet;
    public final HashSet fourthSet;
    public final HashSet fifthSet;
    public final HashSet sixthSet;
    public final HashSet seventhSet;
    public final HashSet eighthSet;
    public final HashSet ninthSet;
    public final HashSet tenthSet;
    public final HashSet eleventhSet;
    public final HashSet twelfthSet;
    /**
     * Despite its name, this field holds the registry's content view, not a set.
     */
    public final ContentViewHolder thirteenthSet;
    public final HashSet fourteenthSet;
    public final HashSet fifteenthSet;
    /**
     * The constructor does not set this field, so it is null until assigned elsewhere.
     */
    public ListenerCallback callback;

    /**
     * If any registry field holds an object of another type, its cast throws ClassCastException
     * here.
     */
    public CameraSetHolder(ListenerRegistry listenerRegistry) {
        this.firstSet = (HashSet) listenerRegistry.fullscreenListeners;
        this.secondSet = (HashSet) listenerRegistry.adListeners;
        this.thirdSet = (HashSet) listenerRegistry.rewardListeners;
        this.fourthSet = (HashSet) listenerRegistry.unusedListeners;
        this.fifthSet = (HashSet) listenerRegistry.appEventListeners;
        this.sixthSet = (HashSet) listenerRegistry.pendingListeners;
        this.seventhSet = (HashSet) listenerRegistry.callbacks;
        this.eighthSet = (HashSet) listenerRegistry.adEventListeners;
        this.ninthSet = (HashSet) listenerRegistry.lifecycleListeners;
        this.tenthSet = (HashSet) listenerRegistry.dismissListeners;
        this.eleventhSet = (HashSet) listenerRegistry.appEventSinks;
        this.twelfthSet = (HashSet) listenerRegistry.cancelListeners;
        this.thirteenthSet = (ContentViewHolder) listenerRegistry.contentView;
        this.fourteenthSet = (HashSet) listenerRegistry.shownListeners;
        this.fifteenthSet = (HashSet) listenerRegistry.subscribers;
    }
}
