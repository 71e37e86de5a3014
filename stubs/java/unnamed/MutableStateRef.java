// Stands in for Jetpack Compose runtime's value state (SnapshotMutableState; Compose is not served
// here): it holds the value.
package unnamed;

public class MutableStateRef implements ObservableState {
    private Object value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }
}
