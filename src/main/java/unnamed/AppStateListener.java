package unnamed;

public interface AppStateListener {
    /**
     * A method called when the detected AppState has changed
     */
    void onUpdateAppState(AppState appState);
}
