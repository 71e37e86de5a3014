// Stands in for Jetpack Compose runtime's MutableState interface (Compose is not served here).
package unnamed;

public interface ObservableState {
    Object getValue();

    void setValue(Object value);
}
