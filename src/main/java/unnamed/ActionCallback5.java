/*
 * Handles a JSON response for a settings view model. A type code fixed at construction chooses
 * which part of the response to keep, and the kept part is stored by a coroutine launched in the
 * view model's scope. Codes 0, 1 and 2 act only when their expected key is present. Any other code
 * hands the whole response on to the saver.
 */
package unnamed;

import org.json.JSONObject;

public final class ActionCallback5 extends OptionalResponseListener {
    /**
     * Selects the branch in onSuccess; 0, 1 and 2 check for a specific key, and every other value
     * falls to the default branch.
     */
    public final byte type;
    public final SettingsViewModel owner;

    public ActionCallback5(SettingsViewModel settingsViewModel, byte b) {
        super();
        this.type = b;
        this.owner = settingsViewModel;
    }

    @Override // unnamed.OptionalResponseListener
    public final void onSuccess(JSONObject jSONObject) {
        SettingsViewModel settingsViewModel;
        JSONObject jSONObjectOptJSONObject;
        switch (this.type) {
            case 0:
                // A null response, or a missing or non-object "data" entry, launches nothing, so
                // nothing is saved.
                if (jSONObject != null && (jSONObjectOptJSONObject = jSONObject.optJSONObject("data")) != null) {
                    settingsViewModel = this.owner;
                    CoroutineLauncher.launch(NavigationHelper.viewModelScope(settingsViewModel), null, null, new SaveBoostReportLambda(settingsViewModel, null, jSONObjectOptJSONObject), 3);
                }
                break;
            case 1:
                // Passes the whole response rather than a nested object, and only when the
                // promotion flag key exists.
                if (jSONObject != null && jSONObject.has("isPromotionChecked")) {
                    settingsViewModel = this.owner;
                    CoroutineLauncher.launch(NavigationHelper.viewModelScope(settingsViewModel), null, null, new JsonResultSaver(settingsViewModel, jSONObject, null, (byte) 0), 3);
                }
                break;
            case 2:
                if (jSONObject != null) {
                    JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("todayReport");
                    if (jSONObjectOptJSONObject2 != null) {
                        settingsViewModel = this.owner;
                        CoroutineLauncher.launch(NavigationHelper.viewModelScope(settingsViewModel), null, null, new TodayReportSaver(settingsViewModel, null, jSONObjectOptJSONObject2), 3);
                    }
                }
                break;
            default:
                settingsViewModel = this.owner;
                // This branch has no null check, so the saver is launched even for a null
                // response; it uses the variant code 1 where case 1 uses 0.
                CoroutineLauncher.launch(NavigationHelper.viewModelScope(settingsViewModel), null, null, new JsonResultSaver(settingsViewModel, jSONObject, null, (byte) 1), 3);
                break;
        }
    }
}
