/*
 * Manages a set of child media sources keyed by integer id and passes this source's lifecycle on
 * to each of them. prepareChildSource registers a child with a ChildSourceCaller and a
 * ComingSoonBinding, hooks the binding into the child's event and DRM listener lists together with
 * this source's handler, and then prepares the child. onEnable, onDisable, checkSourceErrors and
 * onRelease walk the childSources map afterwards. Subclasses supply onChildSourceInfoChanged and
 * may override filterTimeline, adjustPosition and adjustIndex, whose defaults here pass their
 * values through.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CompositeMediaSource extends MediaSource {
    public Handler handler;
    public TransferObserver transferListener;

    /**
     * Keyed by child id; each entry keeps the child, the caller it was prepared with and the
     * binding attached to its listener lists, so the same objects are reused to enable, disable
     * and release it.
     */
    public final HashMap<Integer, ChildSourceEntry> childSources = new HashMap<>();

    @Override // unnamed.MediaSource
    public final void onDisable() {
        for (ChildSourceEntry child : this.childSources.values()) {
            child.source.disable(child.listener);
        }
    }

    @Override // unnamed.MediaSource
    public final void onEnable() {
        for (ChildSourceEntry child : this.childSources.values()) {
            child.source.enable(child.listener);
        }
    }

    @Override // unnamed.MediaSource
    public void checkSourceErrors() {
        for (ChildSourceEntry child : this.childSources.values()) {
            child.source.checkSourceErrors();
        }
    }

    @Override // unnamed.MediaSource
    public void onRelease() {
        HashMap<Integer, ChildSourceEntry> mediaSourceAndListener = this.childSources;
        for (ChildSourceEntry child : mediaSourceAndListener.values()) {
            final MediaSource source = child.source;
            final ComingSoonBinding caster = child.binding;
            // Release goes through the same caller used in prepareChildSource, then the binding
            // registered there is taken off the child's event and DRM listener lists.
            source.release(child.listener);
            source.removeEventListener(caster);
            source.removeDrmEventListener(caster);
        }
        // Emptying the map after the loop lets a later prepareChildSource use any of these ids
        // again.
        mediaSourceAndListener.clear();
    }

    /**
     * The default keeps the value only for child id 0 and returns null for any other id; unboxing
     * childId means a null id throws NullPointerException.
     */
    public ConfigValue filterTimeline(Integer childId, ConfigValue configValue) {
        if (childId == 0) {
            return configValue;
        }
        return null;
    }

    /**
     * Default identity mapping: the position, like the window index in adjustIndex, comes back
     * unchanged whatever the child id.
     */
    public long adjustPosition(long position, Integer num) {
        return position;
    }

    public int adjustIndex(int windowIndex, Integer num) {
        return windowIndex;
    }

    public abstract void onChildSourceInfoChanged(Integer childId, MediaSource mediaSource, BaseTimeline baseTimeline);

    /**
     * Requires handler and playerId to be set; handler.getClass() and mediaSource2.getClass()
     * throw NullPointerException when the handler or the child is null.
     */
    public final void prepareChildSource(final Integer id, MediaSource mediaSource2) {

        HashMap map = this.childSources;

        // Each id may be prepared only once until onRelease clears the map; checkCondition gets
        // false for an id already present.
        StateChecks.checkCondition(!map.containsKey(id));
        ChildSourceCaller caller = new ChildSourceCaller(this, id);
        ComingSoonBinding comingSoonBinding = new ComingSoonBinding();
        comingSoonBinding.owner = this;
        // The binding holds dispatchers over this source's own event and DRM listener lists, plus
        // the child id, so it can tie a child's callbacks to this source's listeners.
        comingSoonBinding.observerHolder = new SourceEventDispatcher((CopyOnWriteArrayList) this.eventDispatcher.listeners, 0, null);
        comingSoonBinding.taskHolder = new DrmEventDispatcher(this.drmEventDispatcher.listeners, 0, null);
        comingSoonBinding.childId = id;

        map.put(id, new ChildSourceEntry(mediaSource2, caller, comingSoonBinding));

        Handler handler =this.handler;
        handler.getClass();
        mediaSource2.getClass();
        // The binding is added to the child's event listener list paired with this source's
        // handler; the DRM list below gets the same binding and handler.
        CopyOnWriteArrayList eventListenerList = (CopyOnWriteArrayList) mediaSource2.eventDispatcher.listeners;
        HandlerHolder eventHandlerHolder = new HandlerHolder();
        eventHandlerHolder.handler = handler;
        eventHandlerHolder.callbacks = comingSoonBinding;
        eventListenerList.add(eventHandlerHolder);

        Handler handler2 =this.handler;
        handler2.getClass();
        CopyOnWriteArrayList drmSessionListenerList = mediaSource2.drmEventDispatcher.listeners;
        DrmHandlerHolder drmHandlerHolder = new DrmHandlerHolder();
        drmHandlerHolder.handler = handler2;
        drmHandlerHolder.callbacks = comingSoonBinding;
        drmSessionListenerList.add(drmHandlerHolder);

        TransferObserver transferListener = this.transferListener;
        SampleStream playerId = this.playerId;
        // The caller passed to prepare is the one stored in the entry, so later enable, disable
        // and release calls on the child match it.
        StateChecks.requireNonNull(playerId);

        mediaSource2.prepare(caller, transferListener, playerId);
        // A freshly prepared child stays disabled while this source has no enabled callers.
        if (true ^ enabledCallers.isEmpty()) {
            return;
        }
        mediaSource2.disable(caller);
    }
}
