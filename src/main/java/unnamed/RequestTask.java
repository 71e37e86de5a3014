package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class RequestTask extends Task4 {
    public final RequestContext request;
    public final String key;

    public RequestTask(RequestContext request, String key) {
        this.request = request;
        this.key = key;
    }

    @Override
    public final void execute() {
        if (!this.request.holder.cancelled.get()) {
            DebugLog.log(StringFog.decrypt("", ""),
                    StringFog.decrypt("", "") + this.key);
            try {
                RequestContext owner = this.request;
                owner.holder.fetch(owner.data, owner.name, this.key, owner.host, owner.extra);
            } catch (Throwable th) {
                Throwable th2 = th;
                RequestListener listener = this.request.holder.listener;
                if (listener != null) {
                    String str3 = this.key;
                    RequestState state = RequestState.FAILED;
                    MainHandler.post(new ListenerNotification(listener, str3, state));
                }
                ListenerHolder2 listenerHolder22 = this.request.holder;
                HashMap hashMap;
                synchronized (listenerHolder22) {
                    hashMap = listenerHolder22.errors;
                }
                String str4 = this.request.name;
                // Record the innermost cause
                while (th2.getCause() != null) {
                    th2 = th2.getCause();
                }
                hashMap.put(str4, th2.toString());
                ErrorLogger2.logError(StringFog.decrypt("", ""),
                        StringFog.decrypt("", "") + this.key, th, true, true, true);
            }
        }
    }
}
