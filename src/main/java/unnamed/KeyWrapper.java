/*
 * Wraps a KeyData with equality delegated to the key and a hash taken from its value field;
 * loading the class first runs the Initializer registry's init.
 */
package unnamed;

public final class KeyWrapper {
  public final KeyData key;

  static {
    // Triggers the initialization this class depends on.
    new Initializer().registry.init();
    String name = SharedConstants.NAME;
  }

  public KeyWrapper(KeyData key) {
    this.key = key;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof KeyWrapper)) {
      return false;
    }
    KeyWrapper that = (KeyWrapper) o;
    return key.equals(that.key);
  }

  @Override
  public final int hashCode() {
    return key.value.hashCode();
  }
}
