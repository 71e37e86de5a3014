// Stands in for Jetpack Compose runtime's int state (MutableIntState; Compose is not served here):
// it holds the value.
package unnamed;

public class MutableStateHolder2 {
    private int value;

    public void setIntValue(int value) {
        this.value = value;
    }

    public int readInt() {
        return value;
    }
}
