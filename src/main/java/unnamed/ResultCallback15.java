package unnamed;

public abstract class ResultCallback15 {
    public abstract void onResult(CallbackResult result);
}
