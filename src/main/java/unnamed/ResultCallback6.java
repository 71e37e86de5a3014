package unnamed;

public interface ResultCallback6 {
    void onResult(WorkKey workKey, boolean z);
}
