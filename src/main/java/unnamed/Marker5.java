package unnamed;

public enum Marker5 {
    VALUE
}
