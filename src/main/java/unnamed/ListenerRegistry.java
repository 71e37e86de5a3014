/*
 * Holds fifteen untyped fields whose contents depend on the constructor. The first constructor
 * stores fifteen views. The kind-7 constructor fills fourteen fields with HashSets, and the add
 * methods put listener-and-executor entries into those sets. Any other kind fills only three
 * fields with helper objects.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.admanager.AppEventListener;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistry {

	public Object callbacks;
	public Object subscribers;
	public Object registry;
	public Object fullscreenListeners;
	public Object adListeners;
	public Object appEventListeners;
	public Object rewardListeners;
	public Object unusedListeners;
	public Object pendingListeners;
	public Object adCallbackListeners;
	public Object dismissListeners;
	public Object appEventSinks;
	public Object lateListeners;
	public Object eventListeners;
	public Object contentView;

	/**
	 * Views are stored in parameter order except rubyCount, which goes to registry. The field
	 * names do not describe what this constructor puts in them.
	 */
	public ListenerRegistry(ViewGroup bottomSendArea, TextView shadow,
						 View cancel, View sendMenu, View peopleNearby, View nopeByTouch, View noMessageEmail, View recentMatch,
						 View sendFlowerBg, View sendFlowerCount, View switchToRuby, View rubyCount, View switchToSend1,
						 ViewGroup switchToSend2, TextView roomTitle1) {
		callbacks = bottomSendArea;
		subscribers = shadow;
		registry = rubyCount;
		fullscreenListeners = cancel;
		adListeners = sendMenu;
		appEventListeners = peopleNearby;
		rewardListeners = nopeByTouch;
		unusedListeners = noMessageEmail;
		pendingListeners = recentMatch;
		adCallbackListeners = sendFlowerBg;
		dismissListeners = sendFlowerCount;
		appEventSinks = switchToRuby;
		lateListeners = switchToSend1;
		eventListeners = switchToSend2;
		contentView = roomTitle1;
	}

	public ListenerRegistry() {
	}

	public ListenerRegistry(byte kind) {
		switch (kind) {
			// Only this branch creates the sets that the add methods cast to HashSet. With any
			// other constructor, those methods throw ClassCastException or NullPointerException.
			case 7: {
				this.callbacks = new HashSet();
				this.subscribers = new HashSet();
				this.fullscreenListeners = new HashSet();
				this.adListeners = new HashSet();
				this.appEventListeners = new HashSet();
				this.rewardListeners = new HashSet();
				this.unusedListeners = new HashSet();
				this.pendingListeners = new HashSet();
				this.adCallbackListeners = new HashSet();
				this.dismissListeners = new HashSet();
				this.appEventSinks = new HashSet();
				this.registry = new HashSet();
				this.lateListeners = new HashSet();
				this.eventListeners = new HashSet();
				break;
			}
			// Fields not set here stay null, including every field that an add method writes to.
			default: {
				this.callbacks = new TaggedHolder3(0);
				this.subscribers = new DeleteCredentialBuilder((byte) 14);
				this.registry = new DigestBase((byte) 18);
			}
		}
	}

	/**
	 * Each add method pairs the callback with the executor in a ListenerEntry and adds it to one
	 * set. addCallback uses adCallbackListeners, addAppEventListener uses appEventSinks,
	 * addFullscreenListener uses adListeners and addSubscriber uses subscribers.
	 */
	public final void addCallback(AdCallback callback, Executor executor) {
		ListenerEntry entry = new ListenerEntry(callback, executor);
		((HashSet) this.adCallbackListeners).add(entry);
	}

	public final void addAppEventListener(AppEventListener callback, Executor executor) {
		ListenerEntry entry = new ListenerEntry(callback, executor);
		((HashSet) this.appEventSinks).add(entry);
	}

	public final void addFullscreenListener(FullscreenListener callback, Executor executor) {
		ListenerEntry entry = new ListenerEntry(callback, executor);
		((HashSet) this.adListeners).add(entry);
	}

	public final void addSubscriber(AdEventListener callback, Executor executor) {
		ListenerEntry entry = new ListenerEntry(callback, executor);
		((HashSet) this.subscribers).add(entry);
	}
}
