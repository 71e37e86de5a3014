package unnamed;

import android.widget.Toast;

import com.google.gson.Gson;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.MainActivity;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;

import org.json.JSONObject;

// Handles the result of one request; the kind tells which request it was.
public final class FilterRequestCallback extends JsonCallback {
    public final byte kind;
    public final MainActivity activity;
    public final SearchParams params;

    public FilterRequestCallback(MainActivity mainActivity, SearchParams searchParams, byte kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.params = searchParams;
    }

    @Override
    public final void onError(int i, JSONObject json) {
        byte kind = this.kind;
        SearchParams searchParams = this.params;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userFaceRecommendation", i, json, searchParams.errorHandler);
                break;
            case 1:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 2:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 3:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 4:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 5:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 6:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 7:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("userUpdateFilter", i, json, searchParams.errorHandler);
                break;
            case 8:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("applyReadyUndo", i, json, searchParams.errorHandler);
                break;
            default:
                baseActivity.reloadState();
                ReportHelper.reportApiFailure("applyVibeMeetSettingInfo", i, json, searchParams.errorHandler);
                break;
        }
    }

    @Override
    public final void onSuccess(JSONObject json) {
        byte kind = this.kind;
        SearchParams searchParams = this.params;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                baseActivity.reloadState();
                if (json != null && json.has("matchedUsers")) {
                    searchParams.matchedUsers.emit(json);
                }
                break;
            case 1:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 0), 3);
                break;
            case 2:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 1), 3);
                break;
            case 3:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 2), 3);
                break;
            case 4:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 3), 3);
                break;
            case 5:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 4), 3);
                break;
            case 6:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 5), 3);
                break;
            case 7:
                baseActivity.reloadState();
                CoroutineLauncher.start(NavigationHelper.scopeOf(searchParams), null, null, new UserFetchLambda(searchParams, null, (byte) 6), 3);
                break;
            case 8:
                baseActivity.reloadState();
                if (json != null) {
                    if (json.has("undoableUser")) {
                        searchParams.undoableUser.emit(new User(json.optJSONObject("undoableUser")));
                    } else {
                        Toast.makeText(baseActivity, R.string.ids_renewal_01023, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                baseActivity.reloadState();
                if (json != null) {
                    searchParams.vibeMeetSettings.emit(new Gson().fromJson(json.toString(), VibeMeetSettingInfo.class));
                }
                break;
        }
    }
}
