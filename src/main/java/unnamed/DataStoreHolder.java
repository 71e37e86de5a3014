package unnamed;

public final class DataStoreHolder {

    public final DataStore2 store;

    public DataStoreHolder(DataStore2 store) {
        this.store = store;
    }
}
