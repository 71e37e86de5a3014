package unnamed;

import java.util.Calendar;

public final class TimestampedWriter extends Task4 {
    public final String key;
    public final ChatSendCallback store;
    public final String value;

    public TimestampedWriter(ChatSendCallback chatSendCallback, String str, String str2) {
        this.store = chatSendCallback;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void writeTimestamp() {
        String str = this.value;
        ChatSendCallback chatSendCallback = this.store;
        String str2 = this.key;
        chatSendCallback.put(str2, str);
        chatSendCallback.put(StringHelper.appendEncoded(new StringBuilder().append(str2), "", ""), Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
