package unnamed;

/** What the explore-history purchase dialogs ask their opener for: one more history quota. */
public interface HistoryListener {
    void requestHistoryQuota();
}
