/*
 * Walks the given listener iterator once and treats each listener as a BlindMatchViewModel. For a
 * received message, it sets that message on every listener whose channel id matches the event's
 * channel.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

/**
 * Runnable that hands a message event of one channel to every listener on that channel; kind 8 is
 * a received message, which becomes the listener's latest message.
 */
public final class MessageEventTask implements Runnable {
    public final Iterator<?> listeners;
    public final Channel channel;
    public final ChatMessage2 message;
    public final int kind;

    public MessageEventTask(Iterator<?> listeners, Channel channel, ChatMessage2 message, int kind) {
        this.listeners = listeners;
        this.channel = channel;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Running the task uses up the iterator, so running it again delivers nothing.
        while (listeners.hasNext()) {
            BlindMatchViewModel holder = (BlindMatchViewModel) listeners.next();
            // Other kinds still walk the listeners but change nothing; TextUtils.equals treats two
            // null ids as equal.
            if (kind == 8 && TextUtils.equals(channel.getChannelId(), holder.channelId)) {
                holder.messageData.setValue(message);
            }
        }
    }
}
