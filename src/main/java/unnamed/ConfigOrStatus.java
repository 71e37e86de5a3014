/*
 * Holds one of two outcomes, a config object or an error status; each constructor fills one field
 * and sets the other to null. toString prints the config when one is present and otherwise prints
 * the status under the label error.
 */
package unnamed;

import java.util.Objects;

public final class ConfigOrStatus {
  public final Object config;
  public final Status3 status;

  public ConfigOrStatus(Object config) {
    this.config = config;
    this.status = null;
  }

  public ConfigOrStatus(Status3 status) {
    this.config = null;
    // The status must be non-null and must not be OK, so an OK result has to go through the config
    // constructor.
    Checks2.checkNotNull(status, "status");
    this.status = status;
    Checks2.checkArgument(status, "cannot use OK status: %s", !status.isOk());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || this.getClass() != o.getClass()) {
      return false;
    }
    ConfigOrStatus that = (ConfigOrStatus) o;
    return Objects.equals(this.status, that.status) && Objects.equals(this.config, that.config);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, config);
  }

  @Override
  public String toString() {
    if (config != null) {
      DebugStringBuilder builder = DebugStrings.of(this);
      builder.add(config, "config");
      return builder.toString();
    } else {
      DebugStringBuilder builder = DebugStrings.of(this);
      builder.add(status, "error");
      return builder.toString();
    }
  }
}
