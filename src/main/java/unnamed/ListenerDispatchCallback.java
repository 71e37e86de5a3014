/*
 * Handler callback that delivers pending events to each unreleased listener in the owner's set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatchCallback implements Handler.Callback
{
	public final ListenerSet2 owner;

	public ListenerDispatchCallback(ListenerSet2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		ListenerSet2 owner = this.owner;
		for (ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerHolder>) owner.listeners)
		{
			SuccessHandler callback = (SuccessHandler) owner.callback;
			// The flags are taken and the builder and pending flag are reset before onEvent, so
			// any events recorded during the callback collect in a fresh builder.
			if (!listenerHolder.released && listenerHolder.needsIterationFinished)
			{
				FlagSet flags = listenerHolder.flagsBuilder.build();
				listenerHolder.flagsBuilder = new FlagSetBuilder((byte) 0);
				listenerHolder.needsIterationFinished = false;
				callback.onEvent(listenerHolder.listener, flags);
			}
			// Stop early when another message is already queued
			if (((HandlerWrapper) owner.handler).handler.hasMessages(0))
			{
				break;
			}
		}
		// Returning true marks the message as handled.
		return true;
	}

}
