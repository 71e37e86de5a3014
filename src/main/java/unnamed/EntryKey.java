package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EntryKey {
  public final byte[] payload;
  public final String name;
  public final long timestampMillis;

  public EntryKey(String name, byte[] payload, long timestampMillis) {
    this.name = name;
    this.payload = payload;
    this.timestampMillis = timestampMillis;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof EntryKey)) {
      return false;
    }
    EntryKey other = (EntryKey) object;
    return this.name.equals(other.name);
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.appendAndClose(new StringBuilder()
        .append(StringFog.decrypt("", ""))
        .append(name)
        .append('\'')
        .append(StringFog.decrypt("", ""))
        .append(1)
        .append(StringFog.decrypt("", ""))
        .append(2)
        .append(StringFog.decrypt("", "")),
        timestampMillis,
        '}');
  }
}
