/*
 * Message with an optional label and a value that holds one of a long, boolean, double, string or
 * bytes at a time. Each setter records its case number in valueCase_ and replaces value. Each
 * getter returns value only when the case matches, and otherwise returns a default. After
 * setLongValue(5) and then setStringValue("a"), getLongValue returns 0 and getStringValue returns
 * "a".
 */
package unnamed;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessage2 {
  private static final ValueMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private Object value;
  private int valueCase_ = 0;
  private String label_ = "";

  static {
    ValueMessage defaultInstance = new ValueMessage();
    // The default instance is registered with GeneratedMessage2 before it is stored in
    // DEFAULT_INSTANCE.
    GeneratedMessage2.registerDefault(ValueMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static ValueMessageAdapter newBuilder() {
    return (ValueMessageAdapter) DEFAULT_INSTANCE.createBuilder();
  }

  public final void setLabel(String label) {
    Objects.requireNonNull(label);
    // Bit 1 of bitField0_ marks the label as set.
    this.bitField0_ = 1 | this.bitField0_;
    this.label_ = label;
  }

  public final void setLongValue(long value) {
    // The value is boxed, and setting any case discards the previous value.
    this.valueCase_ = 2;
    this.value = Long.valueOf(value);
  }

  public final void setBooleanValue(boolean value) {
    this.valueCase_ = 3;
    this.value = Boolean.valueOf(value);
  }

  public final void setDoubleValue(double value) {
    this.valueCase_ = 4;
    this.value = Double.valueOf(value);
  }

  public final void setStringValue(String value) {
    Objects.requireNonNull(value);
    this.valueCase_ = 5;
    this.value = value;
  }

  public final void setBytesValue(ImmutableBytes value) {
    Objects.requireNonNull(value);
    this.valueCase_ = 6;
    this.value = value;
  }

  // Maps the stored value case to its kind number; an unset value maps to 6.
  public final int getValueCase() {
    switch (this.valueCase_) {
      case 0:
        return 6;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 4;
      case 6:
        return 5;
      // Any stored case other than 0 and 2 to 6 maps to 0.
      default:
        return 0;
    }
  }

  @Override
  public final Object dispatch(int i) {
    // Dispatch codes are offset by one: 3 returns the layout, 4 a new empty message, 5 a builder,
    // 6 the shared default and 7 a parser; 1 and unknown codes return null.
    switch (i - 1) {
      default:
        return null;
      case 2: {
        Object[] objs = {"", "", "", ""};
        return new MessageLayout(DEFAULT_INSTANCE, "", objs);
      }
      case 5:
        return ValueMessage.DEFAULT_INSTANCE;
      case 3:
        return new ValueMessage();
      case 0:
        return null;
      case 4:
        return new ValueMessageAdapter(ValueMessage.DEFAULT_INSTANCE);
      case 6:
        return GeneratedMessage2.newParser(ValueMessage.class);
    }
  }

  public final String getLabel() {
    return this.label_;
  }

  public final long getLongValue() {
    return this.valueCase_ == 2 ? (Long) this.value : 0L;
  }

  public final boolean getBooleanValue() {
    return this.valueCase_ == 3 ? (Boolean) this.value : false;
  }

  public final double getDoubleValue() {
    return this.valueCase_ == 4 ? (Double) this.value : 0.0d;
  }

  public final String getStringValue() {
    return this.valueCase_ == 5 ? (String) this.value : "";
  }

  public final ImmutableBytes getBytesValue() {
    // An unset or different case returns ImmutableBytes.EMPTY rather than null.
    return this.valueCase_ == 6 ? (ImmutableBytes) this.value : ImmutableBytes.EMPTY;
  }
}
