/*
 * JSON callback bound to a VisitorDashboardViewModel, in which kind chooses which of two loads it
 * tracks. Kind 0 clears rowsLoading and processes only successful responses that contain "rows".
 * Any other kind clears dataLoading and processes any non-null response. Processing launches a
 * ResponseHandlerBlock, tagged with the same kind, in the view model's scope on the background
 * dispatcher.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResponseCallback extends JsonCallback {

    @Override
    public final void onError(final int responseCode, final org.json.JSONObject jsonResponse) {
        // On error only the loading flag is cleared; the response code and body are not read.
        switch (kind) {
            case 0:
                // Clearing the flag lets a new load of the same kind start.
                owner.rowsLoading = false;
                break;

            default:
                owner.dataLoading = false;
                break;
        }
    }

    @Override
    public final void onSuccess(final org.json.JSONObject jsonResponse) {
        switch (kind) {
            case 0:
                // The flag is cleared before launching, so it already reads false while the
                // handler is still working in the background.
                owner.rowsLoading = false;
                // A null body, or one without a "rows" key, is dropped once the flag is cleared.
                if (jsonResponse != null && jsonResponse.has("rows")) {
                    ViewModelScope viewModelScope = NavigationHelper.scopeOf(owner);
                    DefaultsHolder2 defaultsHolder2 = DispatcherProvider.defaultDispatcher;
                    CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background, null, new ResponseHandlerBlock(jsonResponse, owner, null, (byte) 0), 2);
                }
                break;

            default:
                owner.dataLoading = false;
                if (jsonResponse != null) {
                    ViewModelScope viewModelScope = NavigationHelper.scopeOf(owner);
                    DefaultsHolder2 defaultsHolder2 = DispatcherProvider.defaultDispatcher;
                    CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.background, null, new ResponseHandlerBlock(jsonResponse, owner, null, (byte) 1), 2);
                }
                break;
        }
    }

    public JsonResponseCallback(VisitorDashboardViewModel visitorDashboardViewModel, byte kind) {
        super();
        this.kind = kind;
        owner = visitorDashboardViewModel;
    }

    public final byte kind;
    public final VisitorDashboardViewModel owner;
}
