/*
 * A task that, when run, posts a ListSubmitTask for the controller's session store to the main
 * handler and then reports an event with an empty JSON object.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class SessionResetTask extends Task4 {
    public final AdQualityController owner;

    public SessionResetTask(AdQualityController owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        AdQualityController owner = this.owner;
        SessionStore session = owner.session;
        String key = StringFog.decrypt("", "");
        // getClass throws NullPointerException here for a null session, before anything is posted
        // or reported.
        session.getClass();
        MainHandler.post(new ListSubmitTask(session, key));
        owner.report(StringFog.decrypt("", ""), new JSONObject(), null, null);
    }
}
