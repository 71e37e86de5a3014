package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeBase actionModeBase);

    void onSupportActionModeStarted(ActionModeBase actionModeBase);

    ActionModeBase onWindowStartingSupportActionMode(ActionModeCallback callback);
}
