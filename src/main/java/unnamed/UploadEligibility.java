/*
 * Generated-style message with three int-backed enum fields and a presence bit mask. A static
 * block builds and registers one default instance, which newBuilder and dispatch use for builders
 * and the parser. Getters map stored numbers back to enum numbers and fall back to a default.
 * Setters store the value and set a bit: 1 for kind, 2 for eligibility and 4 for state.
 */
package unnamed;

public final class UploadEligibility extends GeneratedMessage2 {
  private int bitField0_;
  private int eligibility_;
  private int kind_;
  private int state_;

  private static final UploadEligibility DEFAULT_INSTANCE;

  static {
    UploadEligibility defaultInstance = new UploadEligibility();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage2.registerDefaultInstance(UploadEligibility.class, defaultInstance);
  }

  public static UploadEligibilityBuilder newBuilder() {
    return (UploadEligibilityBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static UploadEligibility getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(
      int methodToInvoke) {
    // The request is shifted down by one, so 3 reaches case 2 and returns the field-info table.
    // Requests that map outside 2 to 6 return null.
    switch (methodToInvoke - 1) {
      case 2 -> {
        Object[] objects = new Object[] {
            "",
            "",
            FieldVerifiers.KIND_VERIFIER,
            "",
            FieldVerifiers.STATE_VERIFIER,
            "",
            FieldVerifiers.ELIGIBILITY_VERIFIER,
        };
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3 -> {
        return new UploadEligibility();
      }
      case 4 -> {
        return new UploadEligibilityBuilder(DEFAULT_INSTANCE);
      }
      case 5 -> {
        return DEFAULT_INSTANCE;
      }
      case 6 -> {
        return GeneratedMessage2.getParserFor(UploadEligibility.class);
      }
      default -> {
        return null;
      }
    }
  }

  public final int getKind() {
    // A stored 0 to 4 maps to 1 to 5, and anything else maps to 0, which the return turns into 1.
    // Example: kind_ 2 gives 3, and kind_ 7 gives 0 and then 1.
    int kind = switch (this.kind_) {
      case 0 -> 1;
      case 1 -> 2;
      case 2 -> 3;
      case 3 -> 4;
      case 4 -> 5;
      default -> 0;
    };
    return kind == 0 ? 1 : kind;
  }

  public final void setKind(int value) {
    // Stores value minus one, the inverse of getKind for 1 to 5: setKind(3) stores 2, and getKind
    // then returns 3. setKind(0) stores -1, which getKind reports as 1.
    this.kind_ = value - 1;
    this.bitField0_ |= 1;
  }

  public final int getState() {
    // Same mapping with six values: 0 to 5 becomes 1 to 6, and any other stored number becomes 1.
    int state = switch (this.state_) {
      case 0 -> 1;
      case 1 -> 2;
      case 2 -> 3;
      case 3 -> 4;
      case 4 -> 5;
      case 5 -> 6;
      default -> 0;
    };
    return state == 0 ? 1 : state;
  }

  public final void setState(int value) {
    this.state_ = value - 1;
    this.bitField0_ |= 4;
  }

  public final EligibilityType getEligibility() {
    // When forNumber yields null for the stored number, the getter reports
    // CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN instead.
    EligibilityType eligibility = EligibilityType.forNumber(this.eligibility_);
    return eligibility == null ? EligibilityType.CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN : eligibility;
  }

  public final void setEligibility(EligibilityType value) {
    // Stores the enum's number with no offset, unlike kind and state; a null value throws
    // NullPointerException here.
    this.eligibility_ = value.getNumber();
    this.bitField0_ |= 2;
  }
}
